/*
 * A text element with no fields of its own: TextElement parcels the text, and this class only
 * chooses the block-quote holders for the editor and the player.
 */
package com.zenmelio.steller.data.common.model.element;

import android.os.Parcel;

import com.zenmelio.steller.ui.authoring.v2.element.EditableBlockQuoteElementHolder;
import com.zenmelio.steller.ui.player.v5.element.BlockQuoteElementHolder;

public class BlockQuoteElement extends TextElement {
    /** Default constructor */
    public BlockQuoteElement() {}

    /**
     * Reads exactly what the inherited writeToParcel wrote, so a new field needs a matching write
     * override in the same order.
     */
    protected BlockQuoteElement(Parcel in) {
        super(in);
    }

    public static final Creator<BlockQuoteElement> CREATOR = new Creator<BlockQuoteElement>() {
        @Override
        public BlockQuoteElement createFromParcel(Parcel source) {
            return new BlockQuoteElement(source);
        }

        @Override
        public BlockQuoteElement[] newArray(int size) {
            return new BlockQuoteElement[size];
        }
    };

    @Override
    public EditableBlockQuoteElementHolder createEditableHolder() {
        return new EditableBlockQuoteElementHolder(this);
    }

    @Override
    public BlockQuoteElementHolder createHolder() {
        return new BlockQuoteElementHolder(this);
    }
}
