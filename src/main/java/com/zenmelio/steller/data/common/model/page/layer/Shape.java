/*
 * Adds a color to the base layer box for Rectangle and Ellipse, and parcels it right after the
 * base fields so both subclasses read it in the same place.
 */
package com.zenmelio.steller.data.common.model.page.layer;

import android.os.Parcel;

import com.zenmelio.steller.data.common.model.page.Layer;

/**
 * A plain shape layer filled with the background of its color.
 */
public abstract class Shape extends Layer {
    private LayerColor color;

    public Shape() {
    }

    protected Shape(Parcel in) {
        super(in);
        // A null color is written and read back as null.
        this.color = in.readParcelable(LayerColor.class.getClassLoader());
    }

    public LayerColor getColor() {
        return color;
    }

    public void setColor(LayerColor color) {
        this.color = color;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.color, flags);
    }
}
