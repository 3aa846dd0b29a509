/*
 * Shows a text element in a single StyledTextView that fills the width. On each show() it takes
 * the TextStyle from the holder's subclass, applies that style's capitalization to the text, and
 * rebuilds the spannable text when the condition on the previous item and the shown text calls for
 * it. Each entity of the text item becomes an EntitySpan that reports to the EntitySpan.Listener.
 * Link movement is enabled only when at least one entity was set.
 */
package com.zenmelio.steller.ui.player.v5.element;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenmelio.common.data.model.Entities;
import com.zenmelio.steller.data.common.model.element.item.TextItem;
import com.zenmelio.steller.data.db.style.Style;
import com.zenmelio.steller.data.db.style.TextStyle;
import com.zenmelio.steller.ui.authoring.v2.element.ServiceContext;
import com.zenmelio.steller.ui.player.v5.view.EntitySpan;
import com.zenmelio.steller.ui.player.v5.view.StyledTextView;

import java.util.Objects;

public class TextElementView extends FrameLayout implements ElementView<TextElementHolder> {
    private StyledTextView textView;

    /**
     * The text item from the previous show(), kept so the next call can compare against it.
     */
    private TextItem textItem;

    private EntitySpan.Listener listener;

    public TextElementView(Context context) {
        super(context);

        textView = new StyledTextView(context);
        textView.setBackground(null);
        addView(textView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setListener(EntitySpan.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void show(ServiceContext services, TextElementHolder holder, Style style) {
        // The compare runs before textItem is overwritten, so it checks the new element's text
        // against the previously shown item.
        boolean textEquals = Objects.equals(textItem, holder.getElement().getText());
        textItem = holder.getElement().getText();

        TextStyle textStyle = holder.getTextStyle(style.getStyles());
        textView.setStyle(services, textStyle);

        // Entity ranges are later applied to this capitalized string as they stand, with no offset
        // adjustment.
        final String value = textStyle.getCapitalization().apply(textItem.getValue());

        if (textEquals || !value.equals(textView.getText().toString())) {
            SpannableString spannableStr = new SpannableString(value);

            boolean hasEntities = false;
            if (textItem.getEntities() != null) {
                for (Entities.Entity entity : textItem.getEntities().all()) {
                    Entities.Range range = entity.getRange();
                    // Range start and end are used directly as character offsets into value;
                    // setSpan throws IndexOutOfBoundsException if a range reaches past the
                    // string's length.
                    spannableStr.setSpan(new EntitySpan(entity, listener), range.getStart(), range.getEnd(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    hasEntities = true;
                }
            }

            textView.setText(spannableStr);

            if (hasEntities) {
                // Enable the link to be clickable
                textView.setLinksClickable(true);
                // Without LinkMovementMethod, link can not click
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    @Override
    public void clear() {

    }
}
