/*
 * Gutter element view in the authoring editor: a single image button with no background whose icon
 * takes its tint from the style. A tap asks the listener to insert text at this gutter's holder.
 * show stores the holder that later taps use and applies the gutter margins and tint from the
 * style; clear does nothing.
 */
package com.zenmelio.steller.ui.authoring.v2.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenmelio.common.utils.Colors;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.db.style.GutterStyle;
import com.zenmelio.steller.data.db.style.Style;
import com.zenmelio.steller.ui.authoring.v2.Styles;
import com.zenmelio.steller.ui.authoring.v2.element.EditableElementView;
import com.zenmelio.steller.ui.authoring.v2.element.EditableGutterElementHolder;
import com.zenmelio.steller.ui.authoring.v2.element.ServiceContext;
import com.zenmelio.steller.ui.common.DrawableTinter;

public class EditableGutterView extends LinearLayout implements EditableElementView<EditableGutterElementHolder> {
    private EditableGutterElementHolder holder;
    private Listener listener;
    /**
     * Keeps the drawables added to it, so a later tint call recolours the gutter icon.
     */
    private final DrawableTinter tinter;

    public EditableGutterView(Context context) {
        super(context);

        tinter = new DrawableTinter(context);

        // An ImageButton held as an ImageView; the transparent background set below removes the
        // button's default backdrop.
        ImageView imageView = new ImageButton(context);
        imageView.setImageDrawable(tinter.add(R.drawable.ic_gutter_dp24));

        imageView.setClickable(true);
        // Taps are ignored until a listener is set, and a tap before show passes a null holder.
        imageView.setOnClickListener(v -> {
            if (listener != null) listener.onInsertText(holder);
        });
        imageView.setBackgroundColor(0);

        addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void show(ServiceContext context, EditableGutterElementHolder elementHolder, Style style) {
        this.holder = elementHolder;

        GutterStyle gutterStyle = style.getStyles().getGutter();
        Styles.setMargins(this, gutterStyle);

        // If the style has no colour, the icon keeps its earlier tint, or its own colours if no
        // tint was ever applied.
        if (gutterStyle.getColor() != null) tinter.tint(Colors.parse(gutterStyle.getColor()));
    }

    @Override
    public void clear() {
    }
}
