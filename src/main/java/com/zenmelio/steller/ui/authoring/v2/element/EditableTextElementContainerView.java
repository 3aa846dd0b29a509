/*
 * Hosts one child editor view for a text element and lets the holder choose that view's class.
 * show replaces the child whenever the current one is not an instance of the holder's view class.
 * It then hands the holder to the child, casting both by holder type. The listener is cached, so a
 * child created later receives it too.
 */
package com.zenmelio.steller.ui.authoring.v2.element;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zenmelio.steller.data.db.style.Style;

public class EditableTextElementContainerView extends FrameLayout implements EditableElementView<EditableTextElementHolder> {
    EditableTextElementHolder holder;

    public interface TextListener {
    }

    private Listener listener;
    EditableElementView textElementView;

    public EditableTextElementContainerView(Context context) {
        super(context);
    }

    @Override
    public void setListener(Listener listener) {
        // Forwards the listener to the current child and keeps it for any child created by a later
        // show.
        if (textElementView != null) {
            textElementView.setListener(listener);
        }
        this.listener = listener;
    }

    @Override
    public void show(ServiceContext serviceContext, EditableTextElementHolder holder, Style style) {
        this.holder = holder;
        // isInstance returns false for null, so the first show always creates a child.
        if (!holder.getTextViewClass().isInstance(textElementView)) {
            if (textElementView != null) {
                removeView((View) textElementView);
            }
            textElementView = holder.createTextView(getContext());
            textElementView.setListener(listener);
            addView((View) textElementView);
        }

        // The first matching branch wins. Each cast assumes that createTextView built the matching
        // view type for this holder; a mismatch throws ClassCastException.
        if (holder instanceof EditablePullQuoteElementHolder) {
            ((EditablePullQuoteElementView) textElementView).show(serviceContext, (EditablePullQuoteElementHolder) holder, style);

        } else if (holder instanceof EditableBlockQuoteElementHolder) {
            ((EditableBlockQuoteElementView) textElementView).show(serviceContext, (EditableBlockQuoteElementHolder) holder, style);

        } else if (holder instanceof EditableSingleTextElementHolder) {
            ((EditableTextElementView) textElementView).show(serviceContext, (EditableSingleTextElementHolder) holder, style);

        } else if (holder instanceof EditableUnorderedListElementHolder) {
            ((EditableUnorderedListElementView) textElementView).show(serviceContext, (EditableUnorderedListElementHolder) holder, style);

        } else if (holder instanceof EditableOrderedListElementHolder) {
            ((EditableOrderedListElementView) textElementView).show(serviceContext, (EditableOrderedListElementHolder) holder, style);

        } else {
            throw new IllegalArgumentException("view type: " + holder.getViewType() + " not implemented.");
        }
    }

    @Override
    public void clear() {
        // Requires a prior show, since the child view is only created there.
        textElementView.clear();
    }

    @NonNull
    public int[] getEditPosition() {
        // Delegates to the child when it is a list, single-text or pull-quote view. Any other
        // child, or no child at all, yields {0, 0}.
        if (textElementView instanceof EditableListElementView) {
            return ((EditableListElementView) textElementView).getEditPosition();
        } else if (textElementView instanceof EditableTextElementView) {
            return ((EditableTextElementView) textElementView).getEditPosition();
        } else if (textElementView instanceof EditablePullQuoteElementView) {
            return ((EditablePullQuoteElementView) textElementView).getEditPosition();
        }
        return new int[]{0, 0};
    }

}
