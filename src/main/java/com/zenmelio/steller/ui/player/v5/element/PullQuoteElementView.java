/*
 * Shows a pull quote as quote text above an optional attribution line, using two styled text views
 * in a vertical layout with their backgrounds cleared. show restyles both views on every call and
 * remembers the last items so it can decide whether to reset each text. When the element has no
 * attribution, that view is hidden and its remembered item dropped.
 */
package com.zenmelio.steller.ui.player.v5.element;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.widget.LinearLayout;

import com.zenmelio.steller.data.common.model.element.PullQuoteElement;
import com.zenmelio.steller.data.common.model.element.item.TextItem;
import com.zenmelio.steller.data.db.style.Style;
import com.zenmelio.steller.ui.authoring.v2.element.ServiceContext;
import com.zenmelio.steller.ui.player.v5.view.StyledTextView;

import java.util.Objects;

public class PullQuoteElementView extends LinearLayout implements ElementView<TextElementHolder> {
    private final StyledTextView textView;
    private final StyledTextView attributionView;
    private TextItem textItem;
    private TextItem attributionItem;

    public PullQuoteElementView(Context context) {
        super(context);
        setOrientation(VERTICAL);

        textView = new StyledTextView(context);
        textView.setBackground(null);
        addView(textView, new LayoutParams(MATCH_PARENT, WRAP_CONTENT));

        attributionView = new StyledTextView(context);
        attributionView.setBackground(null);
        addView(attributionView, new LayoutParams(MATCH_PARENT, WRAP_CONTENT));
    }

    @Override
    public void clear() {

    }

    @Override
    public void show(ServiceContext context, TextElementHolder viewHolder, Style style) {
        // Starts as whether the remembered item equals the new one. The check below then sets the
        // text unless the item changed while the view already shows the new value. So an equal
        // item, or a differing displayed string, always leads to setText.
        boolean updateText = Objects.equals(textItem, viewHolder.getElement().getText());
        textItem = viewHolder.getElement().getText();
        textView.setStyle(context, viewHolder.getTextStyle(style.getStyles()));
        if (!updateText && textItem.getValue().equals(textView.getText().toString())) {
            updateText = false;
        } else {
            updateText = true;
        }
        if (updateText) {
            textView.setText(viewHolder.getElement().getText().getValue());
        }

        // The holder's element must be a PullQuoteElement, otherwise this cast throws
        // ClassCastException.
        PullQuoteElement el = (PullQuoteElement) viewHolder.getElement();
        if (el.getAttribution() == null) {
            attributionView.setVisibility(GONE);
            attributionItem = null;
        } else {
            attributionView.setVisibility(VISIBLE);
            // The same rule as for the quote text decides whether the attribution text is reset.
            updateText = Objects.equals(attributionItem, el.getAttribution());
            attributionItem = el.getAttribution();
            attributionView.setStyle(context, style.getStyles().getPullQuoteAttribution());
            if (!updateText && attributionItem.getValue().equals(attributionView.getText().toString())) {
                updateText = false;
            } else {
                updateText = true;
            }
            if (updateText) {
                attributionView.setText(attributionItem.getValue());
            }
        }
    }
}
