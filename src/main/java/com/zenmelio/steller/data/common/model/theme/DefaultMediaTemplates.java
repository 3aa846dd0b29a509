/*
 * Holds one default template for each of three media orientations (portrait, landscape and
 * square), and writes them to a Parcel and reads them back in that fixed order. addTemplates
 * appends the same three slots to a list the caller owns, always in the order portrait, landscape,
 * square. Callers that flatten nested template groups rely on that order, because each entry's
 * position in the list tells them its orientation.
 */
package com.zenmelio.steller.data.common.model.theme;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DefaultMediaTemplates implements Parcelable {
    private DefaultTemplate portrait;
    private DefaultTemplate landscape;
    private DefaultTemplate square;

    public DefaultMediaTemplates() {}

    /**
     * Adds three entries on every call, null slots included, so positions stay fixed. The list
     * must accept additions and nulls, as ArrayList does.
     */
    public void addTemplates(List<DefaultTemplate> templates) {
        templates.add(portrait);
        templates.add(landscape);
        templates.add(square);
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. If the two orders differ,
     * templates are restored into the wrong orientation slots.
     */
    protected DefaultMediaTemplates(Parcel in) {
        portrait = in.readParcelable(DefaultTemplate.class.getClassLoader());
        landscape = in.readParcelable(DefaultTemplate.class.getClassLoader());
        square = in.readParcelable(DefaultTemplate.class.getClassLoader());
    }

    public DefaultTemplate getPortrait() {
        return portrait;
    }

    public void setPortrait(DefaultTemplate portrait) {
        this.portrait = portrait;
    }

    public DefaultTemplate getLandscape() {
        return landscape;
    }

    public void setLandscape(DefaultTemplate landscape) {
        this.landscape = landscape;
    }

    public DefaultTemplate getSquare() {
        return square;
    }

    public void setSquare(DefaultTemplate square) {
        this.square = square;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order (portrait, landscape, square) must stay in step with the Parcel constructor.
        dest.writeParcelable(portrait, flags);
        dest.writeParcelable(landscape, flags);
        dest.writeParcelable(square, flags);
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays when a parent object calls
     * readParcelable.
     */
    public static final Creator<DefaultMediaTemplates> CREATOR = new Creator<DefaultMediaTemplates>() {
        @Override
        public DefaultMediaTemplates createFromParcel(Parcel in) {
            return new DefaultMediaTemplates(in);
        }

        @Override
        public DefaultMediaTemplates[] newArray(int size) {
            return new DefaultMediaTemplates[size];
        }
    };
}
