/*
 * A quote element with an attribution. TextElement parcels the quote text first and this class
 * appends the attribution, so a parcel holds the text followed by the attribution. Jackson maps it
 * from "pull_quote", and it creates the pull-quote holders for editing and playback.
 */
package com.zenmelio.steller.data.common.model.element;

import android.os.Parcel;

import com.zenmelio.steller.data.common.model.element.item.TextItem;
import com.zenmelio.steller.ui.authoring.v2.element.EditablePullQuoteElementHolder;
import com.zenmelio.steller.ui.player.v5.element.PullQuoteElementHolder;

public class PullQuoteElement extends TextElement {

    /**
     * The attribution text for the quote
     */
    private TextItem attribution;

    /** Default constructor */
    public PullQuoteElement() {}

    protected PullQuoteElement(Parcel in) {
        super(in);
        // Must follow super(in) because writeToParcel writes the attribution after the inherited
        // text; swapping either order would read the text into the attribution.
        attribution = in.readParcelable(TextItem.class.getClassLoader());
    }

    public static final Creator<PullQuoteElement> CREATOR = new Creator<PullQuoteElement>() {
        @Override
        public PullQuoteElement createFromParcel(Parcel source) {
            return new PullQuoteElement(source);
        }

        @Override
        public PullQuoteElement[] newArray(int size) {
            return new PullQuoteElement[size];
        }
    };

    /**
     * @return The attribution for the quote
     */
    public TextItem getAttribution() {
        return attribution;
    }

    /**
     * @param attribution Sets the attribution for the quote
     */
    public void setAttribution(TextItem attribution) {
        // A null attribution is allowed through parceling, since writeParcelable records null and
        // readParcelable restores it as null.
        this.attribution = attribution;
    }

    @Override
    public EditablePullQuoteElementHolder createEditableHolder() {
        return new EditablePullQuoteElementHolder(this);
    }

    @Override
    public PullQuoteElementHolder createHolder() {
        return new PullQuoteElementHolder(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Order here is the contract for the Parcel constructor: inherited text first, attribution
        // second.
        dest.writeParcelable(attribution, flags);
    }
}
