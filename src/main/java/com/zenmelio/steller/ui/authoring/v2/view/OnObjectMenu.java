/*
 * Overlay menu built in code from a list of actions. The actions are split into rows of up to
 * three, and each row is a centred horizontal line of buttons, each an icon above a label. Tapping
 * a button logs the action's label and passes this menu and the action to the listener. Colour and
 * dimension resources are bound at construction and must be loaded before the layout reads them,
 * and setListener must be called before any tap.
 */
package com.zenmelio.steller.ui.authoring.v2.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.widget.TextViewCompat;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.common.collect.Lists;
import com.zenmelio.steller.R;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Silences the lint warning about a custom view without the standard constructors; this one
 * requires the action list.
 */
@SuppressLint("ViewConstructor")
public class OnObjectMenu extends LinearLayout {
    private static final Logger logger = LoggerFactory.getLogger(OnObjectMenu.class);

    /**
     * These fields are filled from resources by ButterKnife.bind in the constructor and are read
     * only after that call.
     */
    @BindColor(R.color.on_object_overlay_tint) int backgroundColor;
    @BindDimen(R.dimen.on_object_menu_button_width) int buttonWidth;
    @BindDimen(R.dimen.on_object_menu_button_label_top_padding) int buttonLabelTopPadding;
    @BindDimen(R.dimen.on_object_menu_row_spacing) int rowSpacing;

    private Listener listener;

    /**
     * Each action pairs a string resource for its label with a drawable for its icon. The order of
     * the list passed to the constructor, not the enum order, decides the on-screen order.
     */
    public enum Action {
        CROP(R.string.frames, R.drawable.ic_on_object_crop_24dp),
        REPOSITION(R.string.reposition, R.drawable.ic_on_object_reposition_24dp),
        CAPTION(R.string.caption, R.drawable.ic_on_object_text_24dp),
        REPLACE(R.string.replace, R.drawable.ic_on_object_replace_24dp),
        MAP(R.string.map, R.drawable.ic_on_object_map_24dp),
        DELETE(R.string.delete, R.drawable.ic_on_object_delete_24dp),
        TRIM(R.string.trim, R.drawable.ic_on_object_trim_24dp);

        private final int label;
        private final int icon;

        Action(@StringRes int label, @DrawableRes int icon) {
            this.label = label;
            this.icon = icon;
        }

        @StringRes
        public int getLabel() {
            return label;
        }

        @DrawableRes
        public int getIcon() {
            return icon;
        }
    }

    public interface Listener {
        void onActionClick(OnObjectMenu menu, Action action);
    }

    public OnObjectMenu(Context context, List<Action> actions) {
        super(context);
        // This must run first, because it loads the colour and dimensions that the following steps
        // read.
        ButterKnife.bind(this);

        setBackgroundColor(backgroundColor);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Lets the menu take focus while the device is in touch mode.
        setFocusableInTouchMode(true);

        // Guava's partition makes consecutive sublists of three, and the last one may be shorter.
        // For example, 7 actions give rows of 3, 3 and 1, and an empty list gives no rows and an
        // empty menu.
        List<List<Action>> rows = Lists.partition(actions, 3);

        for (int i = 0; i < rows.size(); i++) {
            List<Action> rowActions = rows.get(i);

            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(HORIZONTAL);
            rowLayout.setGravity(Gravity.CENTER);
            // Baseline alignment is off, so buttons whose labels wrap to different line counts are
            // not shifted to line up their text baselines.
            rowLayout.setBaselineAligned(false);
            addView(rowLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            for (final Action action : rowActions) {
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(action.getIcon());

                TextView label = new TextView(context);
                label.setText(action.getLabel());
                label.setGravity(Gravity.CENTER);
                label.setPadding(0, buttonLabelTopPadding, 0, 0);
                TextViewCompat.setTextAppearance(label, R.style.App_TextAppearance_Button_Small_White);

                LinearLayout buttonLayout = new LinearLayout(context);
                buttonLayout.setOrientation(VERTICAL);
                buttonLayout.setGravity(Gravity.CENTER);
                buttonLayout.setClickable(true);
                buttonLayout.addView(imageView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                buttonLayout.addView(label);

                buttonLayout.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // The label is resolved here only for the log message.
                        logger.info("onActionClick: {}", getResources().getString(action.getLabel()));
                        // The loop variable is final and captured, so each button reports its own
                        // action.
                        listener.onActionClick(OnObjectMenu.this, action);
                    }
                });

                // Every button gets the fixed width, so a row is buttonWidth times its button
                // count wide; for example, 3 buttons at 96 px give 288 px.
                rowLayout.addView(buttonLayout, buttonWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            // Spacing is added as bottom padding on every row except the last, so it appears only
            // between rows; for example, 3 rows get 2 gaps.
            if (i < rows.size() - 1) {
                rowLayout.setPadding(0, 0, 0, rowSpacing);
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
