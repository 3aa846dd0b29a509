/*
 * Parses a color string into an int, returning 0 for null and adding a missing leading # to six-
 * or eight-character values.
 */
package com.zenmelio.common.utils;

import android.graphics.Color;

public class Colors {

	public static int parse(String color) {
		if (color == null) {
			return 0;
		}

		if ((color.length() == 6 || color.length() == 8) && !color.startsWith("#")) {
			color = "#" + color;
		}

		return Color.parseColor(color);
	}
}
