/*
 * Formats counts for display by dividing by 1000 up to four times and adding a k, m, b or t
 * suffix, but only once the number reaches a caller-chosen power of ten.
 */
package com.zenmelio.common.utils;

import java.text.DecimalFormat;

public class AbbreviatedNumberFormat {

	private static final int MULTIPLIER = 1000;
	private static final String UNITS[] = {"", "k", "m", "b", "t"};

	/**
	 * DecimalFormat is not thread-safe, so each thread gets its own instance, capped at one
	 * fractional digit.
	 */
	private static ThreadLocal<DecimalFormat> format = new ThreadLocal<DecimalFormat>() {

		@Override
		protected DecimalFormat initialValue() {
			DecimalFormat format = new DecimalFormat();
			format.setMaximumFractionDigits(1);

			return format;
		}
	};

	public static String format(long number, int abbreviateAfter) {
		double scaled = number;

		int magnitude = 0;
		while (scaled >= MULTIPLIER && magnitude < (UNITS.length - 1)) {
			scaled /= MULTIPLIER;
			magnitude++;
		}

		// In an English locale, 1500 with abbreviateAfter 3 scales to 1.5 at magnitude 1 and gives
		// "1.5k", while abbreviateAfter 4 prints "1,500". Negative or sub-1000 numbers keep
		// magnitude 0.
		if (magnitude <= 0 || number < Math.pow(10, abbreviateAfter)) {
			return format.get().format(number);
		} else {
			return String.format("%s%s", format.get().format(scaled), UNITS[magnitude]);
		}
	}

	public static String format(long number) {
		return format.get().format(number);
	}
}
