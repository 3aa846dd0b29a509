package com.zenmelio.steller.data.common.model.element;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmelio.steller.data.common.model.element.item.TextItem;
import com.zenmelio.steller.ui.authoring.v2.element.EditableHeaderElementHolder;
import com.zenmelio.steller.ui.player.v5.element.HeaderElementHolder;

/**
 * The header element for the story
 */
public class HeaderElement extends Element {
    /**
     * The primary title for the story
     */
    private TextItem title;

    /**
     * The secondary title for the story
     */
    private TextItem subtitle;

    /**
     * The lead-in title for the story
     */
    private TextItem kicker;

    /**
     * The cover media element for the story
     */
    private MediaElement cover;

    /** Default constructor */
    public HeaderElement() {}

    /**
     * Read order title, subtitle, kicker, cover must match writeToParcel exactly. Swapping two
     * lines silently swaps those fields. Any of them may be null, because writeParcelable records
     * null and readParcelable returns it.
     */
    protected HeaderElement(Parcel in) {
        super(in);
        title = in.readParcelable(TextItem.class.getClassLoader());
        subtitle = in.readParcelable(TextItem.class.getClassLoader());
        kicker = in.readParcelable(TextItem.class.getClassLoader());
        // cover is declared as the abstract MediaElement. readParcelable uses the concrete class
        // name stored in the parcel, so the right subclass CREATOR runs.
        cover = in.readParcelable(MediaElement.class.getClassLoader());
    }

    public static final Parcelable.Creator<HeaderElement> CREATOR = new Parcelable.Creator<HeaderElement>() {
        @Override
        public HeaderElement createFromParcel(Parcel source) {
            return new HeaderElement(source);
        }

        @Override
        public HeaderElement[] newArray(int size) {
            return new HeaderElement[size];
        }
    };

    /**
     * @return The title for the story
     */
    public TextItem getTitle() {
        return title;
    }

    /**
     * Sets the title for the story
     */
    public void setTitle(TextItem title) {
        this.title = title;
    }

    /**
     * @return The subtitle for the story
     */
    public TextItem getSubtitle() {
        return subtitle;
    }

    /**
     * Sets the subtitle for the story
     */
    public void setSubtitle(TextItem subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * @return The kicker for the story
     */
    public TextItem getKicker() {
        return kicker;
    }

    /**
     * Sets the kicker for the story
     */
    public void setKicker(TextItem kicker) {
        this.kicker = kicker;
    }

    /**
     * @return The cover element for the story
     */
    public MediaElement getCover() {
        return cover;
    }

    /**
     * Sets the cover element for the story
     */
    public void setCover(MediaElement cover) {
        this.cover = cover;
    }

    @Override
    public EditableHeaderElementHolder createEditableHolder() {
        return new EditableHeaderElementHolder(this);
    }

    @Override
    public HeaderElementHolder createHolder() {
        return new HeaderElementHolder(this);
    }

    /**
     * Base data goes first, then the four fields in the order the constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(title, flags);
        dest.writeParcelable(subtitle, flags);
        dest.writeParcelable(kicker, flags);
        dest.writeParcelable(cover, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
