/*
 * Stores a width and a height as final ints. It converts them to and from the JSON string form
 * "w:h" and compares them term by term. fromString is the JSON creator, and toString is the JSON
 * value, so the two must stay inverse. It is also parcelable, writing width then height and
 * reading them back in that order.
 */
package com.zenmelio.steller.data.common.model.element.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * A width to height ratio such as 16:9, written in JSON as the string "16:9". Two ratios are equal
 * only when both terms are, so 2:3 and 4:6 differ.
 */
public class AspectRatio implements Parcelable {
    private final int width;
    private final int height;

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    protected AspectRatio(Parcel in) {
        this.width = in.readInt();
        this.height = in.readInt();
    }

    /**
     * Reads "w:h"; null stays null.
     */
    @JsonCreator
    public static AspectRatio fromString(String value) {
        // A JSON null reaches the creator as null and yields no ratio instead of an exception.
        if (value == null) {
            return null;
        }
        // A value without a colon gives -1 here, and substring then throws
        // StringIndexOutOfBoundsException. Non-numeric terms throw NumberFormatException.
        int colon = value.indexOf(':');
        // Each term is trimmed, so " 16 : 9 " reads as 16:9.
        return new AspectRatio(Integer.parseInt(value.substring(0, colon).trim()),
                Integer.parseInt(value.substring(colon + 1).trim()));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * @return height divided by width, e.g. 0.5625 for 16:9.
     */
    public float getRatio() {
        // The cast comes before the division, so 9 / 16 gives 0.5625 rather than integer 0. A zero
        // width gives Infinity, or NaN for 0:0, instead of throwing.
        return (float) height / width;
    }

    @JsonValue
    @Override
    public String toString() {
        // Inverse of fromString: 16:9 writes "16:9", which reads back as an equal ratio.
        return width + ":" + height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a subclass instance is never equal to a plain
        // AspectRatio.
        if (o == null || getClass() != o.getClass()) return false;
        AspectRatio that = (AspectRatio) o;
        return width == that.width && height == that.height;
    }

    @Override
    public int hashCode() {
        // Consistent with equals because it uses both terms: 16:9 gives 31*16+9 = 505, while 2:3
        // gives 65 and 4:6 gives 130.
        return 31 * width + height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    /**
     * Android finds this field by name; createFromParcel uses the protected constructor, which
     * reads width then height.
     */
    public static final Parcelable.Creator<AspectRatio> CREATOR = new Parcelable.Creator<AspectRatio>() {
        @Override
        public AspectRatio createFromParcel(Parcel source) {
            return new AspectRatio(source);
        }

        @Override
        public AspectRatio[] newArray(int size) {
            return new AspectRatio[size];
        }
    };
}
