/*
 * Holds two precomputed double constants and clamp helpers for int, long and float values.
 */
package com.zenmelio.common.utils;

public class MoreMath {

	public static final double PI_1_4 = 0.78539816339744830961566084581987572104929234984377;
	public static final double PI_3_4 = 2.3561944901923448370695825374596271631478770495313;

	public static int clamp(int value, int min, int max) {
		// If min exceeds max, the result is min. For example, clamp(15, 0, 10) returns 10.
		return Math.max(min, Math.min(max, value));
	}

	public static long clamp(long value, long min, long max) {
		return Math.max(min, Math.min(max, value));
	}

	public static float clamp(float value, float min, float max) {
		return Math.max(min, Math.min(max, value));
	}
}
