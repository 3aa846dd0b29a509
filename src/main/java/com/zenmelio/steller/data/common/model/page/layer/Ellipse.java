/*
 * Gives the ellipse its own shape class, so Jackson and parceling can tell it from a rectangle;
 * its only data is the inherited box and color.
 */
package com.zenmelio.steller.data.common.model.page.layer;

import android.os.Parcel;

public class Ellipse extends Shape {

    public Ellipse() {
    }

    protected Ellipse(Parcel in) {
        super(in);
    }

    public static final Creator<Ellipse> CREATOR = new Creator<Ellipse>() {
        @Override
        public Ellipse createFromParcel(Parcel source) {
            return new Ellipse(source);
        }

        @Override
        public Ellipse[] newArray(int size) {
            return new Ellipse[size];
        }
    };
}
