/*
 * Abstract base for media attached to an element, holding a shared aspect ratio, background
 * colour, source URI, album id, crop rectangle and optional location. Subclasses extend its parcel
 * format by calling super.writeToParcel and super(in) first. That way these six values always lead
 * the stream in a fixed order.
 */
package com.zenmelio.steller.data.common.model.element.item;

import android.graphics.RectF;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class Media implements Parcelable {
    private AspectRatio aspectRatio;
    private String backgroundColor;
    /**
     * Parcelled with writeParcelable, so the concrete Uri subtype is recorded and restored.
     */
    private Uri originalUri;
    private String originalAlbumId;
    /**
     * The crop is kept as float bounds in a RectF and is only stored and parcelled here.
     */
    private RectF crop;
    /**
     * Typed as the concrete FeatureLocationItem rather than LocationItem, so only that subtype can
     * be attached.
     */
    private FeatureLocationItem locationItem;

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public Uri getOriginalUri() {
        return originalUri;
    }

    public void setOriginalUri(Uri originalUri) {
        this.originalUri = originalUri;
    }

    public String getOriginalAlbumId() {
        return originalAlbumId;
    }

    public void setOriginalAlbumId(String originalAlbumId) {
        this.originalAlbumId = originalAlbumId;
    }

    public RectF getCrop() {
        return crop;
    }

    public void setCrop(RectF crop) {
        this.crop = crop;
    }

    public FeatureLocationItem getLocationItem() {
        return locationItem;
    }

    public void setLocationItem(FeatureLocationItem locationItem) {
        this.locationItem = locationItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings use writeString and the other values use writeParcelable. Both accept null, so
        // any of the six may be unset.
        dest.writeParcelable(this.aspectRatio, flags);
        dest.writeString(this.backgroundColor);
        dest.writeParcelable(this.originalUri, flags);
        dest.writeString(this.originalAlbumId);
        dest.writeParcelable(this.crop, flags);
        dest.writeParcelable(this.locationItem, flags);
    }

    public Media() {
    }

    protected Media(Parcel in) {
        // Must read in exactly the written order. Strings and Parcelables are encoded differently,
        // so reordering these steps would misread the stream rather than just swap values.
        this.aspectRatio = in.readParcelable(AspectRatio.class.getClassLoader());
        this.backgroundColor = in.readString();
        this.originalUri = in.readParcelable(Uri.class.getClassLoader());
        this.originalAlbumId = in.readString();
        this.crop = in.readParcelable(RectF.class.getClassLoader());
        this.locationItem = in.readParcelable(FeatureLocationItem.class.getClassLoader());
    }
}
