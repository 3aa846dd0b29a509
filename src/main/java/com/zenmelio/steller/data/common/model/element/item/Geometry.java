/*
 * Abstract root for geometries, whose concrete class is picked during JSON reading from the "type"
 * property, where "Point" maps to PointGeometry. Its parcel methods write and read nothing, so
 * subclasses carry all state and supply their own CREATOR.
 */
package com.zenmelio.steller.data.common.model.element.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, defaultImpl = Void.class, property = "type")
@JsonSubTypes({
        @JsonSubTypes.Type(value = PointGeometry.class, name = "Point")
})
public abstract class Geometry implements Parcelable {
    public Geometry() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected Geometry(Parcel in) {
    }
}
