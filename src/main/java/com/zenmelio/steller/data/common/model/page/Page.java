/*
 * Models a page as an id, a template id and an ordered list of layers, and parcels all of them
 * plus the page's position. Layers go into the parcel as a list of values, so each one is written
 * with its concrete class name. Each layer is then read back through that class's CREATOR.
 */
package com.zenmelio.steller.data.common.model.page;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a story or draft: its id, the template it was made from and its layers. The
 * position is not part of the JSON; the story or draft holding the page sets it from its list.
 */
public class Page implements LayerContainer, Parcelable {
    private int pageId;
    private long templateId;
    private List<Layer> layers = new ArrayList<>();
    /**
     * Left out of JSON but kept in the parcel, so a page passed through a Parcel still knows its
     * position even though its JSON would not.
     */
    @JsonIgnore
    private int pagePosition;

    public Page() {
    }

    protected Page(Parcel in) {
        this.pageId = in.readInt();
        this.templateId = in.readLong();
        // A fresh list is needed because readList adds into the list it is given, and the class
        // loader lets it find each layer's subclass.
        this.layers = new ArrayList<>();
        in.readList(this.layers, Layer.class.getClassLoader());
        this.pagePosition = in.readInt();
    }

    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    @Override
    public List<Layer> getLayers() {
        return layers;
    }

    @Override
    public void setLayers(List<Layer> layers) {
        this.layers = layers;
    }

    public int getPagePosition() {
        return pagePosition;
    }

    public void setPagePosition(int pagePosition) {
        this.pagePosition = pagePosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pageId);
        dest.writeLong(this.templateId);
        // Layer order in the list is kept, so the stacking order of layers survives parceling.
        dest.writeList(this.layers);
        dest.writeInt(this.pagePosition);
    }

    public static final Creator<Page> CREATOR = new Creator<Page>() {
        @Override
        public Page createFromParcel(Parcel source) {
            return new Page(source);
        }

        @Override
        public Page[] newArray(int size) {
            return new Page[size];
        }
    };
}
