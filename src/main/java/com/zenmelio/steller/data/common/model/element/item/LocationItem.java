/*
 * Abstract root for locations, whose concrete class is chosen during JSON reading by the "type"
 * property, with "Feature" mapped to FeatureLocationItem. Its parcel methods are empty, so
 * subclasses hold every field and call these only to keep the base-first order.
 */
package com.zenmelio.steller.data.common.model.element.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, defaultImpl = Void.class, property = "type")
@JsonSubTypes({
        @JsonSubTypes.Type(value = FeatureLocationItem.class, name = "Feature")
})
public abstract class LocationItem implements Parcelable {
    public LocationItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected LocationItem(Parcel in) {
    }
}
