/*
 * Immutable pair of lower and upper bounds that can travel through an Android Parcel, written with
 * writeValue and read back in the same order.
 */
package com.zenmelio.common.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class Range<T> implements Parcelable {

	private final T lower;
	private final T upper;

	public Range(T lower, T upper) {
		this.lower = lower;
		this.upper = upper;
	}

	public T getLower() {
		return lower;
	}

	public T getUpper() {
		return upper;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue accepts only the value types Parcel supports, so other bound types fail when
		// parceled.
		dest.writeValue(this.lower);
		dest.writeValue(this.upper);
	}

	protected Range(Parcel in) {
		// Reads must mirror the write order, lower first and then upper.
		this.lower = (T) in.readValue(Range.class.getClassLoader());
		this.upper = (T) in.readValue(Range.class.getClassLoader());
	}

	public static final Creator<Range> CREATOR = new Creator<Range>() {

		@Override
		public Range createFromParcel(Parcel source) {
			return new Range(source);
		}

		@Override
		public Range[] newArray(int size) {
			return new Range[size];
		}
	};
}
