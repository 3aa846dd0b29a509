package com.zenmelio.steller.data.service.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmelio.steller.data.common.model.page.Layer;
import com.zenmelio.steller.data.common.model.page.Page;

import java.util.ArrayList;
import java.util.List;

/**
 * Deep copies of the editable models (pages, layers and their media). A copy is made by writing
 * the model to a Parcel and reading it back, so it shares no mutable state with the original and
 * keeps its concrete class.
 */
public class ModelCloner {

    public static final ModelCloner INSTANCE = new ModelCloner();

    private ModelCloner() {
    }

    /**
     * Returns null for null.
     */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T clone(T model) {
        if (model == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(model, 0);
            parcel.setDataPosition(0);
            return (T) parcel.readParcelable(model.getClass().getClassLoader());
        } finally {
            parcel.recycle();
        }
    }

    public List<Page> clonePages(List<Page> pages) {
        return cloneAll(pages);
    }

    public List<Layer> cloneLayers(List<Layer> layers) {
        return cloneAll(layers);
    }

    private <T extends Parcelable> List<T> cloneAll(List<T> models) {
        if (models == null) {
            return null;
        }
        List<T> out = new ArrayList<>(models.size());
        for (T model : models) {
            out.add(clone(model));
        }
        return out;
    }
}
