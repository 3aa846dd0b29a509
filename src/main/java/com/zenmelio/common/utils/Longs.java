/*
 * Parses a comma-separated list of longs, trimming entries and skipping empty ones, so " 1, ,2 "
 * yields [1, 2].
 */
package com.zenmelio.common.utils;

import com.google.common.base.Splitter;

import java.util.ArrayList;
import java.util.List;

public class Longs {

	public static List<Long> parseCommaSeparatedList(String value) {
		List<Long> longs = new ArrayList<>();

		for (String number : Splitter.on(',').trimResults().omitEmptyStrings().split(value)) {
			// An entry that is not a number throws NumberFormatException.
			longs.add(Long.parseLong(number));
		}

		return longs;
	}
}
