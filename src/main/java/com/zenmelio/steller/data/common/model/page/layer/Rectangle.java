/*
 * Names the rectangle kind of shape, so Jackson and parceling can tell it from an ellipse; all its
 * data, the box and the color, comes from Shape and Layer.
 */
package com.zenmelio.steller.data.common.model.page.layer;

import android.os.Parcel;

public class Rectangle extends Shape {

    public Rectangle() {
    }

    protected Rectangle(Parcel in) {
        super(in);
    }

    public static final Creator<Rectangle> CREATOR = new Creator<Rectangle>() {
        @Override
        public Rectangle createFromParcel(Parcel source) {
            return new Rectangle(source);
        }

        @Override
        public Rectangle[] newArray(int size) {
            return new Rectangle[size];
        }
    };
}
