/*
 * Nests layers inside a layer: a Group parcels its base fields, then its children as a list of
 * values, then the ordinal of its vertical alignment. Children may themselves be Groups, so
 * writing and reading recurse down the tree.
 */
package com.zenmelio.steller.data.common.model.page.layer;

import android.os.Parcel;

import com.zenmelio.steller.data.common.model.page.Layer;
import com.zenmelio.steller.data.common.model.page.LayerContainer;
import com.zenmelio.steller.data.common.model.page.VerticalAlignment;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer holding child layers, stacked with the given vertical alignment.
 */
public class Group extends Layer implements LayerContainer {
    private List<Layer> layers = new ArrayList<>();
    /**
     * Starts at TOP, so a Group whose JSON lacks the field still has an alignment to parcel.
     */
    private VerticalAlignment verticalAlignment = VerticalAlignment.TOP;

    public Group() {
    }

    protected Group(Parcel in) {
        super(in);
        this.layers = new ArrayList<>();
        in.readList(this.layers, Layer.class.getClassLoader());
        // The ordinal indexes values(), so reordering VerticalAlignment's constants changes what a
        // written parcel reads back as; writing calls ordinal(), so the alignment must not be
        // null.
        this.verticalAlignment = VerticalAlignment.values()[in.readInt()];
    }

    @Override
    public List<Layer> getLayers() {
        return layers;
    }

    @Override
    public void setLayers(List<Layer> layers) {
        this.layers = layers;
    }

    public VerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setVerticalAlignment(VerticalAlignment verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.layers);
        dest.writeInt(this.verticalAlignment.ordinal());
    }

    public static final Creator<Group> CREATOR = new Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel source) {
            return new Group(source);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };
}
