/*
 * Groups the default templates for one kind of page: an orientation set for images, another for
 * videos, and a single text template. addTemplates walks these depth-first. It appends the image
 * set's three entries, then the video set's three, then the text template, so each call adds seven
 * entries. Parceling writes and reads the three fields in this same order.
 */
package com.zenmelio.steller.data.common.model.theme;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DefaultPageTemplates implements Parcelable {
    private DefaultMediaTemplates image;
    private DefaultMediaTemplates video;
    private DefaultTemplate text;

    public DefaultPageTemplates() {}

    /**
     * Precondition: image and video must be non-null, or this throws NullPointerException. text
     * may be null and is appended as is. For example, an empty list ends with entries 0–2 for
     * image portrait, landscape and square, entries 3–5 for video in the same order, and entry 6
     * for text.
     */
    public void addTemplates(List<DefaultTemplate> templates) {
        image.addTemplates(templates);
        video.addTemplates(templates);
        templates.add(text);
    }

    /**
     * Reads image, then video, then text, mirroring writeToParcel. The nested readParcelable calls
     * use DefaultMediaTemplates.CREATOR for the first two fields.
     */
    protected DefaultPageTemplates(Parcel in) {
        image = in.readParcelable(DefaultMediaTemplates.class.getClassLoader());
        video = in.readParcelable(DefaultMediaTemplates.class.getClassLoader());
        text = in.readParcelable(DefaultTemplate.class.getClassLoader());
    }

    public DefaultMediaTemplates getImage() {
        return image;
    }

    public void setImage(DefaultMediaTemplates image) {
        this.image = image;
    }

    public DefaultMediaTemplates getVideo() {
        return video;
    }

    public void setVideo(DefaultMediaTemplates video) {
        this.video = video;
    }

    public DefaultTemplate getText() {
        return text;
    }

    public void setText(DefaultTemplate text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order identical to the Parcel constructor, because a Parcel carries no field
        // names.
        dest.writeParcelable(image, flags);
        dest.writeParcelable(video, flags);
        dest.writeParcelable(text, flags);
    }

    public static final Creator<DefaultPageTemplates> CREATOR = new Creator<DefaultPageTemplates>() {
        @Override
        public DefaultPageTemplates createFromParcel(Parcel in) {
            return new DefaultPageTemplates(in);
        }

        @Override
        public DefaultPageTemplates[] newArray(int size) {
            return new DefaultPageTemplates[size];
        }
    };
}
