/*
 * Defines the part every page layer shares: an id, matching classes, a box in whole page units,
 * edit flags and an edit order. Jackson reads the "type" property to choose one of the six listed
 * subclasses. Android parceling writes these base fields first, so each subclass can append its
 * own after them. Layer has no CREATOR of its own, so a layer is rebuilt through the CREATOR of
 * its concrete class.
 */
package com.zenmelio.steller.data.common.model.page;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.zenmelio.steller.data.common.model.page.layer.Ellipse;
import com.zenmelio.steller.data.common.model.page.layer.Group;
import com.zenmelio.steller.data.common.model.page.layer.Paragraph;
import com.zenmelio.steller.data.common.model.page.layer.Picture;
import com.zenmelio.steller.data.common.model.page.layer.Rectangle;
import com.zenmelio.steller.data.common.model.page.layer.Video;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the layers of a page: a box in page units (320 wide) with its edit flags. The "type"
 * property picks the subclass; an unknown or missing type reads as null.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
        property = "type", defaultImpl = Void.class)
@JsonSubTypes({
        // Each name here is the "type" value in the JSON, so renaming one stops JSON that uses the
        // old name from reading as that subclass.
        @JsonSubTypes.Type(value = Group.class, name = "group"),
        @JsonSubTypes.Type(value = Paragraph.class, name = "paragraph"),
        @JsonSubTypes.Type(value = Picture.class, name = "picture"),
        @JsonSubTypes.Type(value = Video.class, name = "video"),
        @JsonSubTypes.Type(value = Rectangle.class, name = "rectangle"),
        @JsonSubTypes.Type(value = Ellipse.class, name = "ellipse")
})
public abstract class Layer implements Parcelable {
    private int id;
    /**
     * Template matching classes; a leading "!" marks an important one.
     */
    private List<String> classes = new ArrayList<>();
    // Positions and sizes are whole page units, so no fractional position is kept.
    private int x;
    private int y;
    private int width;
    private int height;
    private boolean editable;
    private boolean movable;
    private int editOrder;

    public Layer() {
    }

    /**
     * Reads in the order writeToParcel writes; subclasses read their own fields after these.
     */
    protected Layer(Parcel in) {
        this.id = in.readInt();
        // createStringArrayList returns null when null was written, so a null classes list does
        // not come back as the empty default.
        this.classes = in.createStringArrayList();
        this.x = in.readInt();
        this.y = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
        // Each flag travels as a byte, 1 for true and 0 for false, and any nonzero byte reads as
        // true.
        this.editable = in.readByte() != 0;
        this.movable = in.readByte() != 0;
        this.editOrder = in.readInt();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<String> getClasses() {
        return classes;
    }

    public void setClasses(List<String> classes) {
        this.classes = classes;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isMovable() {
        return movable;
    }

    public void setMovable(boolean movable) {
        this.movable = movable;
    }

    public int getEditOrder() {
        return editOrder;
    }

    public void setEditOrder(int editOrder) {
        this.editOrder = editOrder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here must be written at the same position the constructor reads it from,
        // or every subclass field after it would read shifted.
        dest.writeInt(this.id);
        dest.writeStringList(this.classes);
        dest.writeInt(this.x);
        dest.writeInt(this.y);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeByte(this.editable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.movable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.editOrder);
    }
}
