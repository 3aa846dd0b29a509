/*
 * Turns a past timestamp in milliseconds into a short localized age string. It picks the largest
 * unit the elapsed time exceeds and divides by it using integer division.
 */
package com.zenmelio.common.utils;

import android.content.Context;

import com.zenmelio.common.R;

public class RelativeTime {

	private static final long MINUTE = 60000;
	private static final long HOUR = 60 * MINUTE;
	private static final long DAY = 24 * HOUR;
	private static final long WEEK = 7 * DAY;
	private static final long MONTH = 30 * DAY;
	/**
	 * A year counts as 364 days and a month as 30.
	 */
	private static final long YEAR = 364 * DAY;

	public static String get(Context context, long time) {
		// A future time gives a negative difference and falls through to the now string.
		long difference = System.currentTimeMillis() - time;

		// The comparisons are strict, so exactly one hour elapsed reads as 60 minutes, while 90
		// minutes reads as 1 hour.
		if (difference > YEAR) {
			return context.getResources().getString(R.string.year_abbr, difference / YEAR);
		} else if (difference > MONTH) {
			return context.getResources().getString(R.string.month_abbr, difference / MONTH);
		} else if (difference > WEEK) {
			return context.getResources().getString(R.string.week_abbr, difference / WEEK);
		} else if (difference > DAY) {
			return context.getResources().getString(R.string.day_abbr, difference / DAY);
		} else if (difference > HOUR) {
			return context.getResources().getString(R.string.hour_abbr, difference / HOUR);
		} else if (difference > MINUTE) {
			return context.getResources().getString(R.string.minute_abbr, difference / MINUTE);
		} else {
			return context.getString(R.string.now);
		}
	}
}
