/*
 * Hosts in-place editing of one paragraph layer on a page, with previous, next and done buttons.
 * The page, scale and starting layer id arrive as fragment arguments, and onAttach passes them to
 * the injected presenter. The presenter then builds the page's layout item and hands it to show(),
 * and afterwards picks the paragraph to edit through setParagraphLayoutItem(). The LAYER_ID_ARG
 * argument doubles as the current layer id: navigation rewrites it, and every lookup reads it
 * back. Done and back both end editing and return the presenter's page to the parent Listener.
 */
package com.zenmelio.steller.ui.authoring;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmelio.common.di.Components;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.BackButtonHandler;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.common.utils.Keyboard;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.common.model.page.Page;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.player.page.PageLayoutItem;
import com.zenmelio.steller.ui.player.page.PageLayoutItemListener;
import com.zenmelio.steller.ui.player.page.ParagraphLayoutItem;
import com.zenmelio.steller.ui.player.page.PictureLayoutItem;
import com.zenmelio.steller.ui.player.page.VideoLayoutItem;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ParagraphEditingFragment extends NavigatingFragment implements
        BackButtonHandler, PageLayoutItemListener {
    private static final Logger logger =
            LoggerFactory.getLogger(ParagraphEditingFragment.class);

    /**
     * Argument keys; LAYER_ID_ARG is rewritten at runtime by setParagraphLayoutItem, not only read
     * at creation.
     */
    private static final String PAGE_ARG = "page";
    private static final String LAYER_ID_ARG = "layer_id";
    private static final String SCALE_ARG = "scale";

    @BindView(R.id.paragraph_edit_root)
    LinearLayout root;
    @BindView(R.id.paragraph_edit_content)
    FrameLayout frame;
    @BindView(R.id.previous_btn)
    ImageButton previousButton;
    @BindView(R.id.next_btn)
    ImageButton nextButton;

    @Inject
    ParagraphEditingPresenter presenter;

    /**
     * Resolved from the parent in onAttach; it receives the page when editing finishes through
     * done or back.
     */
    private Listener listener;

    /**
     * Set by show(); getParagraphLayoutItem() searches its children, so that search needs show()
     * to have run first.
     */
    private PageLayoutItem pageLayoutItem;

    /**
     * The paragraph currently in edit mode; null until setParagraphLayoutItem finds a match for
     * the stored layer id.
     */
    private ParagraphLayoutItem paragraphLayoutItem;

    public interface Listener {
        void onFinishedEditing(Page page);
    }

    /**
     * Values go into the arguments bundle, which Android restores when it recreates the fragment,
     * so onAttach can read them again.
     */
    public static ParagraphEditingFragment newInstance(Page page, float scale, int layerId) {
        Bundle args = new Bundle();
        args.putParcelable(PAGE_ARG, page);
        args.putFloat(SCALE_ARG, scale);
        args.putInt(LAYER_ID_ARG, layerId);
        ParagraphEditingFragment fragment = new ParagraphEditingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    public Listener getListener() {
        return listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come before the presenter is used on the next lines, because the
        // presenter field is empty until inject() runs.
        Components.get(getActivity(), AuthoringComponent.class).inject(this);
        listener = Fragments.getParent(this, Listener.class);

        Bundle args = getArguments();
        presenter.onAttach((Page) args.getParcelable(PAGE_ARG), args.getFloat(SCALE_ARG),
                args.getInt(LAYER_ID_ARG));

        // Reads the default input method id from secure settings purely for logging.
        String defaultInputMethodKey = Settings.Secure.DEFAULT_INPUT_METHOD;
        String currentKeyboard = Settings.Secure.getString(context.getContentResolver(),
                defaultInputMethodKey);
        logger.info("Current keyboard: {}", currentKeyboard);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView();
        return inflater.inflate(R.layout.fragment_paragraph_edit, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter's onResume calls back into this view, and onActivityCreated runs before
        // onResume, so the view is set in time.
        presenter.setView(this);
    }

    @Override
    public Unbinder onBind(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    public void onEditParagraph(ParagraphLayoutItem paragraphLayoutItem) {
        presenter.onEditParagraph(paragraphLayoutItem);
    }

    @Override
    public void onEditPicture(PictureLayoutItem layoutItem) {
    }

    @Override
    public void onEditVideo(VideoLayoutItem layoutItem) {
    }

    @Override
    public void onReplacePicture(PictureLayoutItem layoutItem) {
    }

    @Override
    public void onReplaceVideo(VideoLayoutItem layoutItem) {
    }

    public void setVisible(boolean visible) {
        root.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Registers this fragment as the item's listener so paragraph taps reach onEditParagraph, and
     * clears the frame so only this page is shown.
     */
    public void show(PageLayoutItem pageLayoutItem) {
        this.pageLayoutItem = pageLayoutItem;
        pageLayoutItem.setListener(this);
        frame.removeAllViews();
        // Only width and height are copied into plain ViewGroup params, so any margins or gravity
        // in the original params are dropped.
        ViewGroup.LayoutParams originalLp = pageLayoutItem.getView().getLayoutParams();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(originalLp.width,
                originalLp.height);
        frame.addView(pageLayoutItem.getView(), params);
        updateNavigationButtons();
    }

    /**
     * Linear search over the page's paragraph children for the id stored in the arguments; for
     * example, id 7 among paragraphs 3, 7 and 9 returns the second one. Returns null when no
     * paragraph matches.
     */
    private ParagraphLayoutItem getParagraphLayoutItem() {
        int layerId = getArguments().getInt(LAYER_ID_ARG);
        List<ParagraphLayoutItem> paragraphLayoutItems =
                this.pageLayoutItem.getChildrenOfType(ParagraphLayoutItem.class, false);
        for (ParagraphLayoutItem item : paragraphLayoutItems) {
            if (item.getModel().getId() == layerId) {
                return item;
            }
        }

        return null;
    }

    /**
     * The id is stored first because getParagraphLayoutItem reads it from the arguments. The new
     * item begins editing before the old one ends. If nothing matches, the field becomes null, but
     * the old item is still ended.
     */
    public void setParagraphLayoutItem(int layerId) {
        final ParagraphLayoutItem oldItem = this.paragraphLayoutItem;
        getArguments().putInt(LAYER_ID_ARG, layerId);
        this.paragraphLayoutItem = getParagraphLayoutItem();
        if (this.paragraphLayoutItem != null) {
            this.paragraphLayoutItem.beginEditing();
        }
        if (oldItem != null) {
            oldItem.endEditing();
        }
    }

    /**
     * Ends editing on the active paragraph, hands the page back to the listener, and always
     * returns true.
     */
    @Override
    public boolean onBackPressed() {
        logger.info("onBackPressed()");
        if (paragraphLayoutItem != null) {
            paragraphLayoutItem.endEditing();
        }
        listener.onFinishedEditing(presenter.getPage());
        return true;
    }

    /**
     * Finds the current item from the stored id, then moves editing to its previous editable
     * neighbour; nothing happens when no current item is found.
     */
    @OnClick(R.id.previous_btn)
    public void onClickPrevious() {
        final ParagraphLayoutItem currentItem = getParagraphLayoutItem();
        if (currentItem != null) {
            final ParagraphLayoutItem prevItem = currentItem.getPrevEditableItem();
            setParagraphLayoutItem(prevItem.getModel().getId());
        }
    }

    @OnClick(R.id.next_btn)
    public void onClickNext() {
        final ParagraphLayoutItem currentItem = getParagraphLayoutItem();
        if (currentItem != null) {
            final ParagraphLayoutItem nextItem = currentItem.getNextEditableItem();
            setParagraphLayoutItem(nextItem.getModel().getId());
        }
    }

    /**
     * Falls back to a lookup by stored id when no item is in edit mode yet. The keyboard is hidden
     * using the item's view before editing ends.
     */
    @OnClick(R.id.done_btn)
    public void onClickDone() {
        ParagraphLayoutItem currentItem = paragraphLayoutItem != null ? paragraphLayoutItem :
                getParagraphLayoutItem();
        if (currentItem != null) {
            Keyboard.hide(currentItem.getView());
            currentItem.endEditing();
        }
        listener.onFinishedEditing(presenter.getPage());
    }

    /**
     * A button is disabled when its neighbour is null or is the current item itself, as with a
     * page holding a single paragraph. With no current item, both buttons keep their previous
     * state. It is called only from show().
     */
    private void updateNavigationButtons() {
        final ParagraphLayoutItem currentItem = getParagraphLayoutItem();
        if (currentItem != null) {
            final ParagraphLayoutItem prevItem = currentItem.getPrevEditableItem();
            previousButton.setEnabled(prevItem != null && prevItem != currentItem);
            final ParagraphLayoutItem nextEditableItem = currentItem.getNextEditableItem();
            nextButton.setEnabled(nextEditableItem != null &&
                    nextEditableItem != currentItem);
        }
    }


}
