/*
 * Sits at the top of the default-template tree, with one page group for the cover and one for
 * ordinary pages. flatten turns this tree into a single list: seven cover entries followed by
 * seven page entries. The Parcel round trip writes and reads cover before page.
 */
package com.zenmelio.steller.data.common.model.theme;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DefaultTemplates implements Parcelable {
    /**
     * Initial capacity for flatten: 2 page groups × (3 image + 3 video + 1 text) = 14, so the list
     * never has to grow.
     */
    public static final int MAX_TEMPLATES = 14;

    private DefaultPageTemplates cover;
    private DefaultPageTemplates page;

    public DefaultTemplates() {}

    /**
     * Reads cover and then page, in the order writeToParcel writes them.
     */
    protected DefaultTemplates(Parcel in) {
        cover = in.readParcelable(DefaultPageTemplates.class.getClassLoader());
        page = in.readParcelable(DefaultPageTemplates.class.getClassLoader());
    }

    public DefaultPageTemplates getCover() {
        return cover;
    }

    public void setCover(DefaultPageTemplates cover) {
        this.cover = cover;
    }

    public DefaultPageTemplates getPage() {
        return page;
    }

    public void setPage(DefaultPageTemplates page) {
        this.page = page;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(cover, flags);
        dest.writeParcelable(page, flags);
    }

    /**
     * Both cover and page must be non-null. Indexes 0–6 come from cover and 7–13 from page. Within
     * each half the order is image portrait, landscape, square, then video in the same order, then
     * text. Each call builds a new list.
     */
    public List<DefaultTemplate> flatten() {
        List<DefaultTemplate> templates = new ArrayList<>(MAX_TEMPLATES);
        cover.addTemplates(templates);
        page.addTemplates(templates);

        return templates;
    }

    public static final Creator<DefaultTemplates> CREATOR = new Creator<DefaultTemplates>() {
        @Override
        public DefaultTemplates createFromParcel(Parcel in) {
            return new DefaultTemplates(in);
        }

        @Override
        public DefaultTemplates[] newArray(int size) {
            return new DefaultTemplates[size];
        }
    };
}
