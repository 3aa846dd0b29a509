/*
 * Holds a named style as a Parcelable bean whose global part, per-element part and list of frames
 * are themselves Parcelables. writeToParcel and the Parcel constructor move the six fields in one
 * matched order, and CREATOR rebuilds instances for Android.
 */
package com.zenmelio.steller.data.db.style;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmelio.common.data.db.Identifiable;

import java.util.List;

/**
 * Row model of the style table: a named set of global, per-element and frame styles. The nested
 * styles are stored as JSON text (see StyleProjections).
 */
public class Style implements Identifiable, Parcelable {

    private long id;
    private long revision;
    private String name;
    private GlobalStyle global;
    private ElementStyle styles;
    private List<Frame> frames;

    public Style() {
    }

    /**
     * Reads in the same order writeToParcel writes.
     */
    protected Style(Parcel in) {
        id = in.readLong();
        revision = in.readLong();
        name = in.readString();
        // Each nested object is read with its own class's loader, mirroring writeParcelable; a
        // null global or styles comes back as null.
        global = in.readParcelable(GlobalStyle.class.getClassLoader());
        styles = in.readParcelable(ElementStyle.class.getClassLoader());
        // Pairs with writeTypedList: each element is rebuilt through Frame.CREATOR with no class
        // name recorded, so any element comes back as a plain Frame, and a list written as null
        // comes back as null.
        frames = in.createTypedArrayList(Frame.CREATOR);
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getRevision() {
        return revision;
    }

    public void setRevision(long revision) {
        this.revision = revision;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public GlobalStyle getGlobal() {
        return global;
    }

    public void setGlobal(GlobalStyle global) {
        this.global = global;
    }

    public ElementStyle getStyles() {
        return styles;
    }

    public void setStyles(ElementStyle styles) {
        this.styles = styles;
    }

    public List<Frame> getFrames() {
        return frames;
    }

    public void setFrames(List<Frame> frames) {
        this.frames = frames;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(revision);
        dest.writeString(name);
        dest.writeParcelable(global, flags);
        dest.writeParcelable(styles, flags);
        // Writes only each element's data, not its class name, which is why the read side has to
        // name Frame.CREATOR.
        dest.writeTypedList(frames);
    }

    /**
     * Android finds this field by the exact name CREATOR when unparcelling a Style.
     */
    public static final Creator<Style> CREATOR = new Creator<Style>() {
        @Override
        public Style createFromParcel(Parcel in) {
            return new Style(in);
        }

        @Override
        public Style[] newArray(int size) {
            return new Style[size];
        }
    };
}
