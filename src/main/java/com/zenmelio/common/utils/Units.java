/*
 * Formats a byte count with one decimal and an SI (1000) or binary (1024) prefix. Binary 1536
 * gives "1.5 KiB", and values below the base print as plain bytes.
 */
package com.zenmelio.common.utils;

public class Units {

	public static String humanReadableByteCount(long bytes, boolean si) {
		int unit = si ? 1000 : 1024;
		if (bytes < unit) {
			return bytes + " B";
		}
		int exp = (int) (Math.log(bytes) / Math.log(unit));
		String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
		return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
	}
}
