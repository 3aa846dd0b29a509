/*
 * Renders a Paragraph model as a bordered container view that holds a height-capped scroll view
 * wrapping a text view, and swaps in an editable EntityEditText while the paragraph is being
 * edited in authoring. The container is built once from the model's background, size and borders,
 * while updateContainer rebuilds the scroll view and text view whenever the state or the editing
 * flag changes. Edits flow back into the model in endEditing, link dialogs write URL entities into
 * the model and reformat the text, and a long-press drag moves the container and stores its
 * unscaled position. The font loads asynchronously, and loaded() replays its completion or error
 * to late subscribers.
 */
package com.zenmelio.steller.ui.player.page;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.common.base.CharMatcher;
import com.zenmelio.common.data.model.Entities;
import com.zenmelio.common.ui.text.Spans;
import com.zenmelio.common.utils.Keyboard;
import com.zenmelio.common.utils.validators.ValidationStatus;
import com.zenmelio.steller.R;
import com.zenmelio.steller.common.Text;
import com.zenmelio.steller.common.Validators;
import com.zenmelio.steller.data.common.model.page.TextAlignment;
import com.zenmelio.steller.data.common.model.page.layer.Paragraph;
import com.zenmelio.steller.data.service.font.FontService;
import com.zenmelio.steller.ui.common.Constants;
import com.zenmelio.steller.ui.common.Point;
import com.zenmelio.steller.ui.common.view.EntityEditText;
import com.zenmelio.steller.ui.player.view.GroupLayout;
import com.zenmelio.steller.ui.player.view.MaxHeightScrollView;
import com.zenmelio.steller.ui.player.view.ParagraphContainerView;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.ReplaySubject;
import rx.subscriptions.SerialSubscription;

/**
 * A text paragraph layout.
 */
public class ParagraphLayoutItem extends LayerLayoutItem<Paragraph> implements EntityEditText.EntityEditTextListener {
    private final Context context;
    /**
     * The one view returned by getView; only its children are rebuilt, so the background and
     * borders set in getContainerView persist across state changes.
     */
    private final ParagraphContainerView container;
    private final FontService fontService;
    /**
     * Holds the font load so that onDestroy can cancel it before the callback touches the view.
     */
    private final SerialSubscription subscription = new SerialSubscription();
    /**
     * Replays the terminal event of the font load, so subscribers that arrive after the font is
     * set still receive onCompleted or onError.
     */
    private final ReplaySubject<Void> loaded = ReplaySubject.createWithSize(1);

    /**
     * Selects the text view class, the padding, the line-break handling and the outline in
     * updateTextView and updateContainer, and guards beginEditing and endEditing against repeated
     * calls.
     */
    private boolean isEditing;
    /**
     * True from a long press until the touch is released or cancelled; onLayerTouchedForMove
     * ignores events while it is false.
     */
    private boolean isMoving;
    /**
     * Replaced on every updateContainer call, so a reference kept across a state change or an
     * editing toggle points to a detached view.
     */
    private TextView textView;
    /**
     * Cached so that text views rebuilt later get the loaded font; it is null until the font
     * arrives.
     */
    private Typeface typeface;
    /**
     * Raw touch location of the previous drag event; it is reset to null when a drag ends.
     */
    private Point lastLocation;
    private ParagraphLayoutItem nextEditableItem;
    private ParagraphLayoutItem prevEditableItem;


    /**
     * A TextWatcher used to manipulate the model text.
     */
    public class DefaultTextWatcher implements TextWatcher {
        private boolean ignoreTextChange;

        public void setIgnoreTextChange(boolean ignore) {
            ignoreTextChange = ignore;
        }

        public boolean getIgnoreTextChange() {
            return ignoreTextChange;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (!ignoreTextChange) {
                Entities entities = model.getEntities();
                if (entities != null) {
                    // Reports that `before` characters at `start` were replaced by `count`
                    // characters, so the entities can shift or trim their ranges.
                    entities.onTextChanged(start, before, count);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Once the user edits, the placeholder is dropped from both the model and the hint, so
            // onUpdateModelText will save the view text from then on, even if it is empty.
            if (!ignoreTextChange && !model.getDefaultText().isEmpty()) {
                model.setDefaultText("");
                textView.setHint("");
            }
        }
    }

    public ParagraphLayoutItem(final FontService fontService,
                               final Context context,
                               Paragraph model,
                               float density) {

        // The container must exist before updateContainer adds children to it, and loadFont runs
        // last because its callback writes to textView.
        super(context, model, density);
        this.context = context;
        this.fontService = fontService;
        this.container = getContainerView(context, model);
        updateContainer();
        loadFont();
    }

    public ParagraphLayoutItem getNextEditableItem() {
        return nextEditableItem;
    }

    public void setNextEditableItem(ParagraphLayoutItem nextEditableItem) {
        this.nextEditableItem = nextEditableItem;
    }

    public ParagraphLayoutItem getPrevEditableItem() {
        return prevEditableItem;
    }

    public void setPrevEditableItem(ParagraphLayoutItem prevEditableItem) {
        this.prevEditableItem = prevEditableItem;
    }

    /**
     * The flag is set before toggleTextView so that the rebuild creates an EntityEditText in
     * authoring. The cursor then moves to the end of the text, for example to index 12 for a
     * 12-character text. The watcher is attached after the text is set, so the initial text is not
     * treated as an edit.
     */
    public void beginEditing() {
        if (!isEditing) {
            isEditing = true;
            toggleTextView();
            textView.requestFocus();

            final Editable text = (Editable) textView.getText();
            Selection.setSelection(text, text.length());
            Keyboard.show(textView);
            ((EntityEditText) textView).setTextWatcher(new DefaultTextWatcher());
        }
    }

    /**
     * Writes the text, letter spacing, line height (converted back from pixels) and the line
     * breaks of the current layout into the model before toggleTextView replaces the view, because
     * the new view reads only the model.
     */
    public void endEditing() {
        if (isEditing) {
            isEditing = false;
            textView.clearFocus();
            onUpdateModelText();
            model.setLetterSpacing(textView.getLetterSpacing());
            model.setLineHeight(unscale(textView.getLineSpacingExtra()));
            model.setLineBreaks(Text.extractLineBreaks(textView));
            toggleTextView();
        }
    }

    private void onUpdateModelText() {
        String text = textView.getText().toString();
        // If the parsed textView text is not empty or the model defaultText is empty,
        // save the parsed textView text as the model text. Otherwise, leaves the last set
        // text into the model intact.
        if (!text.isEmpty() || model.getDefaultText().isEmpty()) {
            model.setText(text);
        }
    }

    @Override
    public Observable<Void> loaded() {
        return loaded;
    }

    /**
     * Only DID_BECOME_ACTIVE enables the text view; every other event disables it, so taps and
     * links work only on the active page.
     */
    @Override
    public void onPageEvent(Event event) {
        switch(event) {
            case DID_BECOME_ACTIVE:
                textView.setEnabled(true);
                break;
            default:
                textView.setEnabled(false);
                break;
        }
    }

    @Override
    public void onDestroy() {
        subscription.unsubscribe();
    }

    /**
     * Positions and sizes the layer in scaled pixels; with auto-shrink the height wraps the
     * content instead of using the model height.
     */
    @Override
    public GroupLayout.LayoutParams getLayoutParams() {
        int width = scale(model.getWidth());
        int height = model.isAutoShrink() ? ViewGroup.LayoutParams.WRAP_CONTENT : scale(model.getHeight());

        GroupLayout.LayoutParams lp = new GroupLayout.LayoutParams(
                scale(model.getX()),
                scale(model.getY()),
                width,
                height);

        // Lets the GroupLayout map these params back to this item.
        lp.setLayerLayoutItem(this);
        return lp;
    }

    /**
     * Rebuilds only on a real change, because the view class, the line height, the formatting and
     * the gesture listeners all depend on the state.
     */
    @Override
    public void setState(State state) {
        if(state != getState()) {
            super.setState(state);
            container.removeAllViews();
            updateContainer();
        }
    }

    @Override
    public View getView() {
        return container;
    }

    private void updateContainer() {
        // The inner size is the scaled outer size minus each scaled border, e.g. scale(width) -
        // scale(borderLeft) - scale(borderRight); the same is done for the height.
        int width = scale(model.getWidth())
                    - scale(model.getBorderLeft())
                    - scale(model.getBorderRight());
        int height  = scale(model.getHeight())
                    - scale(model.getBorderBottom())
                    - scale(model.getBorderTop());

        updateTextView();
        // Fixed-size paragraphs fill their box, while auto-shrink paragraphs let the text view
        // wrap its content.
        if (!model.isAutoShrink()) {
            textView.setMinHeight(height);
        }
        textView.setMaxWidth(width);

        // Caps the visible height at the inner height, so longer text scrolls inside the box
        // instead of growing past it.
        MaxHeightScrollView scrollView = new MaxHeightScrollView(context);
        scrollView.setMaxHeight(height);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        scrollView.addView(textView, new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        lp.gravity = Gravity.NO_GRAVITY;
        // Margins equal to the border widths keep the text inside the borders drawn by the
        // container.
        lp.setMargins(
                scale(model.getBorderLeft()),
                scale(model.getBorderTop()),
                scale(model.getBorderRight()),
                scale(model.getBorderBottom()));

        // && binds tighter than ||, so the outline shows while editing, or in authoring when the
        // text is empty, which keeps an empty paragraph visible.
        boolean shouldOutline = isEditing
                || getState() == State.AUTHORING && textView.getText().length() == 0;
        container.setOutlined(shouldOutline);
        container.addView(scrollView, lp);
    }

    private void loadFont() {
        // The font is delivered on the main thread; the first typeface sets the view font and
        // completes loaded, and an error is forwarded to loaded. If the source completes without
        // emitting a value, loaded stays open.
        subscription.set(fontService.get(model.getTextFont())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Typeface>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        loaded.onError(e);
                    }

                    @Override
                    public void onNext(Typeface typeface) {
                        setTypeFace(typeface);
                        loaded.onCompleted();
                    }
                }));
    }

    private void updateTextView() {
        // An editable view is created only while editing in the authoring state; in every other
        // case a plain TextView is used.
        textView = (isEditing && getState() == State.AUTHORING) ?
                new EntityEditText(context, this) : new TextView(context);
        textView.setBackgroundColor(Color.TRANSPARENT);
        // Makes tappable spans such as links respond to touches.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setGravity(getGravity());
        // The size is already scaled to pixels, so the pixel unit avoids a second density
        // conversion.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(model.getTextSize()));
        textView.setElegantTextHeight(true);
        textView.setTypeface(typeface);

        int color = parseColor(model.getColor() == null ? null : model.getColor().getText());
        textView.setTextColor(color);
        textView.setLinkTextColor(color);
        textView.setHintTextColor(color);
        textView.setText(formatText());
        // formatText returns the raw model text while editing, so an empty model text shows the
        // default text as a hint rather than as content.
        if (isEditing && !model.getDefaultText().isEmpty() && textView.getText().length() == 0) {
            /**
             * Sets the text view hint with default text
             */
            textView.setHint(model.getDefaultText());
        }

        if (model.getLetterSpacing() != null) {
            textView.setLetterSpacing(model.getLetterSpacing());
        }


        // Compute the line height and pad the TextView so that the first line is vertically
        // centered in its line height.
        int paddingX = scale(8);
        Float lineHeight = null;
        // An explicit model line height takes priority; otherwise the font spacing is used,
        // multiplied by the model multiplier outside the PLAYING state.
        if (model.getLineHeight() != null) {
            lineHeight = scale(model.getLineHeight());
        } else {
            // If the lineHeight is not set use the font spacing.
            lineHeight = textView.getPaint().getFontSpacing();
            if (getState() != State.PLAYING && model.getLineHeightMultiplier() != null) {
                lineHeight *= model.getLineHeightMultiplier();
            }
        }

        // With a multiplier of 0, each line advance equals exactly lineHeight instead of the font
        // spacing plus an extra amount.
        textView.setLineSpacing(lineHeight, 0);

        // Half of the extra leading goes above and half below: with paddingX 16, lineHeight 60 and
        // font spacing 40, paddingY is 16 + round(20 / 2) = 26.
        int paddingY = paddingX + Math.round((lineHeight - textView.getPaint().getFontSpacing()) / 2);

        // Exclude the font's extra top and bottom padding.
        textView.setIncludeFontPadding(false);

        if (isEditing) {
            textView.setPadding(paddingX, paddingY, paddingX, paddingY);

        } else {
            // When saved line breaks exist, only the padding on the side the text aligns to is
            // kept: left for LEFT and JUSTIFIED, right for RIGHT, and none for CENTER.
            if (model.getLineBreaks() != null && !model.getLineBreaks().isEmpty()) {
                switch (model.getTextAlign()) {
                    case LEFT:
                    case JUSTIFIED:
                        textView.setPadding(paddingX, paddingY, 0, paddingY);
                        break;
                    case CENTER:
                        textView.setPadding(0, paddingY, 0, paddingY);
                        break;
                    case RIGHT:
                        textView.setPadding(0, paddingY, paddingX, paddingY);
                        break;
                }

            } else {
                textView.setPadding(paddingX, paddingY, paddingX, paddingY);
            }
        }

        // Click and long-press handlers are attached only in the authoring or editing states, only
        // while the text is not being edited, and only for editable models.
        if (shouldEnableGestureListeners()) {
            setGestureListeners();
        }
    }

    private boolean shouldEnableGestureListeners() {
        return (getState() == State.AUTHORING || getState() == State.EDITING) &&
                !isEditing && model.isEditable();
    }



    /**
     * Reformats because PLAYING text gets its entity click handlers from the listener; text built
     * before the listener was set has none.
     */
    @Override
    public void setListener(LayerLayoutItemListener listener) {
        super.setListener(listener);
        textView.setText(formatText());
    }

    /**
     * For CENTER alignment each call removes one trailing whitespace character from the model text
     * itself, e.g. "Hi  " becomes "Hi ", so repeated calls can remove more.
     */
    private Editable formatText() {
        SpannableStringBuilder text;

        // Remove the last whitespace trailing
        if (model.getTextAlign() == TextAlignment.CENTER) {
            String str = model.getText();
            if (!str.isEmpty() && CharMatcher.whitespace().matches(str.charAt(str.length() - 1))) {
                model.setText(str.substring(0, str.length() - 1));
            }
        }

        // While playing, the entities are linked to the listener's click handler with every entity
        // underlined, and the saved line breaks are always applied.
        if (getState() == State.PLAYING) {
            // Use the text as given and insert line breaks.
            if (listener != null && model.getEntities() != null) {
                text = Spans.linkify(model.getText(), model.getEntities(),
                        listener::onEntityClick,
                        Spans.UnderlineStyle.ALL);
            } else {
                text = new SpannableStringBuilder(model.getText());
            }
            insertLineBreaks(text);

        } else {
            String str = model.getText();

            // Only show the default text if not editing.
            if (!isEditing && str.isEmpty()) {
                str = model.getDefaultText();

                if (str == null) {
                    str = model.getText();
                }
            }

            if (model.getEntities() != null) {
                // Don't do anything for entity clicks.
                // Don't underline text. Only underline urls.
                text = Spans.linkify(str, model.getEntities(),
                        null, Spans.UnderlineStyle.URL_ONLY);
            } else {
                text = new SpannableStringBuilder(str);
            }

            // Line breaks are left out while editing so the user edits the raw text; endEditing
            // extracts fresh breaks from the layout afterwards.
            if (!isEditing) {
                insertLineBreaks(text);
            }
        }
        return text;
    }

    /**
     * Rebuilds the whole subtree because the text view class itself may change between TextView
     * and EntityEditText.
     */
    private void toggleTextView() {
        container.removeAllViews();
        updateContainer();
    }

    /**
     * Each border side gets its own scaled width and parsed color; the maximum height and the
     * width come from the model size.
     */
    private ParagraphContainerView getContainerView(Context context, Paragraph model) {
        ParagraphContainerView view = new ParagraphContainerView(context);
        view.setBackgroundColor(parseColor(model.getColor() == null ?
                null : model.getColor().getBackground()));
        view.setMaxHeight(scale(model.getHeight()));
        view.setWidth(scale(model.getWidth()));
        view.setLeftBorder(
                scale(model.getBorderLeft()),
                parseColor(model.getBorderLeftColor()));
        view.setTopBorder(
                scale(model.getBorderTop()),
                parseColor(model.getBorderTopColor()));
        view.setRightBorder(
                scale(model.getBorderRight()),
                parseColor(model.getBorderRightColor()));
        view.setBottomBorder(
                scale(model.getBorderBottom()),
                parseColor(model.getBorderBottomColor()));

        return view;
    }

    private int getGravity() {
        // Horizontal gravity comes from the text alignment and vertical gravity is ORed in, e.g.
        // CENTER with MIDDLE gives CENTER_HORIZONTAL | CENTER_VERTICAL; JUSTIFIED is treated as
        // START.
        int gravity = Gravity.NO_GRAVITY;
        switch (model.getTextAlign()) {
            case LEFT:
            case JUSTIFIED:
                gravity = Gravity.START;
                break;
            case CENTER:
                gravity = Gravity.CENTER_HORIZONTAL;
                break;
            case RIGHT:
                gravity = Gravity.END;
                break;
        }

        switch (model.getVerticalAlignment()) {
            case TOP:
                gravity |= Gravity.TOP;
                break;
            case MIDDLE:
                gravity |= Gravity.CENTER_VERTICAL;
                break;
            case BOTTOM:
                gravity |= Gravity.BOTTOM;
                break;
        }

        return gravity;
    }

    private void setTypeFace(Typeface typeface) {
        // Stored for views rebuilt later and applied to the current view at once.
        this.typeface = typeface;
        textView.setTypeface(typeface);
    }

    /**
     * Adds line breaks to the given text based on the model's line breaks.
     * @param text Text to add line breaks to.
     */
    private void insertLineBreaks(Editable text) {
        // The break offsets index the text without the inserted newlines. In "hello world" a break
        // at 6 finds a space at index 5 and replaces it, giving "hello\nworld" with no shift. A
        // break at 5 finds 'o' at index 4, so a newline is inserted and later breaks move forward
        // by one. Offsets of 0 or less, and offsets at or past the end, are skipped.
        List<Integer> lineBreaks = model.getLineBreaks();
        if (lineBreaks == null || lineBreaks.isEmpty()) {
            return;
        }

        // Track the number of inserted newlines to shift subsequent line breaks.
        int numInsertedNewLines = 0;
        for (int lineBreak : lineBreaks) {
            lineBreak += numInsertedNewLines;

            // Ignore out of range line breaks.
            if (lineBreak <= 0 || lineBreak >= text.length()) {
                continue;
            }

            // Replacing the whitespace keeps the length unchanged, so the shift counter is not
            // incremented.
            if (Character.isWhitespace(text.charAt(lineBreak - 1))) {
                text.replace(lineBreak - 1, lineBreak, "\n");
            } else {
                text.insert(lineBreak, "\n");
                numInsertedNewLines++;
            }
        }
    }

    private void setGestureListeners() {
        // Taps are always reported, but long-press dragging is enabled only for movable models.
        textView.setOnClickListener(this::onClick);

        if (model.isMovable()) {
            textView.setLongClickable(true);
            textView.setOnLongClickListener(this::onLongClick);
        }
    }

    /**
     * Taps are ignored while editing, so a tap inside the edit field does not re-trigger layer
     * selection.
     */
    final void onClick(View v) {
        if (isEditing) {
            return;
        }

        if (v.equals(textView)) {
            listener.onLayerTapped(this, null);
        }
    }

    /**
     * Returns false, so the long click is not reported as consumed even when a drag starts.
     */
    final boolean onLongClick(View v) {
        if (isEditing) {
            return false;
        }

        if (v.equals(textView)) {
            beginMoving();
        }

        return false;
    }

    /**
     * Highlights the container, routes the text view touches to the drag handler and stops
     * ancestors from taking the gesture; a group parent stops clipping so the drag stays visible
     * outside the group bounds.
     */
    private void beginMoving() {
        isMoving = true;
        listener.onBeginMoving(this);
        container.setBackgroundColor(Constants.PARAGRAPH_MOVEMENT_BG_COLOR);

        // Route touches on the textView to the move handler.
        textView.setOnTouchListener(this::onLayerTouchedForMove);
        // Keep parents from intercepting touch events while moving.
        textView.getParent().requestDisallowInterceptTouchEvent(true);

        // if parent belongs to a group layer then dis allow
        // clip child
        ContainerLayoutItem parent = getParent();
        if (parent != null && parent instanceof GroupLayoutItem) {
            parent.setClipChildren(false);
        }
    }

    /**
     * Undoes the beginMoving setup in reverse, restoring the model background color and the
     * default touch handling.
     */
    private void endMoving() {
        isMoving = false;
        container.setBackgroundColor(
                parseColor(model.getColor() == null ? null : model.getColor().getBackground()));

        // Re-enable the listener for click.
        textView.setOnTouchListener(null);
        // Re-enable intercepting touch events.
        textView.getParent().requestDisallowInterceptTouchEvent(false);
        // Save new location in model.

        model.setX(Math.round(unscale(container.getX())));
        model.setY(Math.round(unscale(container.getY())));

        listener.onEndMoving(this);

        ContainerLayoutItem parent = getParent();
        // Restores clipping and compares the view position with the stored position scaled back;
        // any mismatch after that round trip asks the listener to move the layer out of its group.
        if (parent != null && parent instanceof GroupLayoutItem) {
            parent.setClipChildren(true);

            // check the position
            if (container.getX() != scale(model.getX()) ||
                    container.getY() != scale(model.getY())) {
                // tell the listener that layer wants to escape
                listener.onLayerWantsToEscapeParent(this);
            }
        }
    }

    /**
     * The first event only seeds lastLocation. Each move shifts the container from its current
     * position by the delta between the previous and the current touch, and then records the
     * current touch.
     */
    final boolean onLayerTouchedForMove(View v, MotionEvent e) {
        if (!isMoving) {
            return false;
        }

        if (lastLocation == null) {
            lastLocation = new Point(e);
        }

        switch (e.getActionMasked()) {
            // Ending the drag clears lastLocation so the next drag starts from a fresh anchor.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endMoving();
                lastLocation = null;
                break;
            case MotionEvent.ACTION_MOVE:
                final Point newPoint = new Point(getView())
                        .offset(lastLocation.delta(new Point(e)));
                container.setX(newPoint.x);
                container.setY(newPoint.y);
                lastLocation = new Point(e);

        }
        // Consume the event while moving.
        return true;
    }

    /**
     * EntityEditTextListener implementation
     */
    @Override
    public boolean canShowLinkActions() {
        // Link actions are offered only in authoring, only for editable models, and only once no
        // default text is pending.
        return ((getState() == State.AUTHORING) &&
                model.isEditable() && model.getDefaultText().isEmpty());
    }

    @Override
    public Entities getEntities() {
        return model.getEntities();
    }

    @Override
    public void onAddLinkInRange(Entities.Range range) {
        // A null message puts the dialog in add mode.
        onPresentLinkDialog(null, range);
    }

    @Override
    public void onReplaceLinkInRange(Entities.Range range) {
        // Edits the first URL found in the range, widening the range to that URL's full range and
        // prefilling the canonical URL when it is present, else the raw URL.
        if (model.getEntities() != null) {
            List<Entities.Url> urls = model.getEntities().urlsInRange(range);
            if (urls.size() > 0) {
                Entities.Url url = urls.get(0);
                range = url.getRange();
                onPresentLinkDialog(
                        url.getCanonicalUrl() == null || url.getCanonicalUrl().isEmpty() ?
                                url.getUrl() :  url.getCanonicalUrl(), range);
            }
        }
    }

    @Override
    public void onRemoveLinkInRange(Entities.Range range) {
        if (model.getEntities() != null) {
            model.getEntities().removeUrlsInRange(range);
        }
        // Refreshes the text after the removal so the link spans disappear.
        onUpdatedLink();
    }

    @Override
    public void onDispatchTouchEvent(MotionEvent ev) {
        // Walks up to the nearest ScrollView ancestor, blocks its interception on ACTION_DOWN and
        // releases it on ACTION_UP; all other actions leave it unchanged.
        ViewParent parent = container.getParent();
        while (parent != null) {
            if (!(parent instanceof ScrollView)) {
                // Walk up to the nearest ScrollView ancestor.
                parent = parent.getParent();
            } else {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    parent.requestDisallowInterceptTouchEvent(true);
                } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                break;
            }
        }
    }

    private void onPresentLinkDialog(String msg, Entities.Range range) {
        // Determine whether the user is adding a link or
        // replacing a link in range.
        boolean isAdd = msg == null;

        // The root view's context is used to build the dialog.
        Context context = textView.getRootView().getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(isAdd ? R.string.link_add : R.string.link_replace);
        builder.setMessage(R.string.link_dialog_message);

        EditText editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setText(msg);
        builder.setView(editText);

        // Validates again on confirm and creates the entity container on the first link before
        // inserting the URL over the range.
        builder.setPositiveButton(isAdd ? R.string.add : R.string.replace, (dialog, which) -> {
            String url = validateUrl(editText.getText().toString());
            if (url != null) {
                if (model.getEntities() == null) {
                    model.setEntities(new Entities());
                }
                model.getEntities().insertUrlAtRange(url, range);
                onUpdatedLink();
            }
        });

        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());
        final AlertDialog dialog = builder.create();

        // Enables the confirm button only while the typed text validates as a URL.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String url = validateUrl(s.toString());
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(url != null);
            }
        });

        // Always show the keyboard.
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // AlertDialog creates its buttons only when shown, so the positive button can be disabled
        // only after this call.
        dialog.show();

        // If we're adding a link, the positive button should be
        // disabled on dialog creation and re-enabled when a valid
        // link is added.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(!isAdd);
    }

    /**
     * Tests whether the url is valid.
     * @param url String to test.
     * @return The url ready for use in model if the String url is a valid url,
     *         null otherwise.
     */
    private String validateUrl(String url) {
        Uri uri = Uri.parse(url);
        if (uri != null) {
            if (uri.getScheme() == null || uri.getScheme().isEmpty()) {
                url = "http://" + url;
            }
        }
        return Validators.validateURL(url) == ValidationStatus.OK ? url : null;
    }

    /**
     * Updates state when a link is modified.
     */
    void onUpdatedLink() {
        textView.clearFocus();
        onUpdateModelText();
        textView.setText(formatText());
    }

    /**
     * Calculates the basic duration for paragraph layout, default duration is 5s + 1s for every 20
     * characters
     */
    @Override
    protected void calculateDuration() {
        // Uses integer division: 45 characters give 45 / 20 = 2, so 2000 + 5000 = 7000 ms, and 19
        // characters give 5000 ms.
        long basicDuration = 5000;
        long charZoneDuration;

        // Measures the formatted text, so the inserted newlines and any shown default text count
        // toward the length; the centered-text trimming in formatText also applies here.
        CharSequence content = formatText();
        int length = content.length();

        charZoneDuration = (length / 20) * 1000L;
        long totalDuration = (charZoneDuration + basicDuration);

        // Total duration for Paragraph Item
        Log.e("ParagraphLayout", "Duration -->" + totalDuration);

        // Pass the total duration to page item
        durationListener.onDuration(totalDuration);
    }
}
