/*
 * Hosts the story draft editor: a RecyclerView of editable elements fed by EditorAdapter, a
 * toolbar frame whose content changes with the selected element, bottom-sheet option menus, and
 * child fragments for crop, trim, media picking, location and publishing. Input from toolbars, the
 * style picker and child fragments goes to the injected EditorPresenter, which calls back the
 * public show, hide and update methods here to change the screen. The presenter and adapter are
 * set up in onAttach, the toolbars and style picker in onResume, and the PlayableManager lives
 * only from onResume to onPause. Child screens replace the content of R.id.root and go on the back
 * stack, so the hide methods return by popping it.
 */
package com.zenmelio.steller.ui.authoring.v2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zenmelio.common.di.Components;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.BackButtonHandler;
import com.zenmelio.common.utils.Colors;
import com.zenmelio.common.utils.Keyboard;
import com.zenmelio.common.utils.Range;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.common.model.element.MediaElement;
import com.zenmelio.steller.data.common.model.element.VideoElement;
import com.zenmelio.steller.data.common.model.element.item.AspectRatio;
import com.zenmelio.steller.data.common.model.element.item.Media;
import com.zenmelio.steller.data.db.style.Frame;
import com.zenmelio.steller.data.db.style.Style;
import com.zenmelio.steller.ui.authoring.v2.element.EditableElementHolder;
import com.zenmelio.steller.ui.authoring.v2.element.EditableHeaderElementHolder;
import com.zenmelio.steller.ui.authoring.v2.element.EditableMediaElementHolder;
import com.zenmelio.steller.ui.authoring.v2.element.EditableTextElementContainerView;
import com.zenmelio.steller.ui.authoring.v2.element.EditableTextElementHolder;
import com.zenmelio.steller.ui.authoring.v2.element.ServiceContext;
import com.zenmelio.steller.ui.authoring.v2.video.trim.TrimFragment;
import com.zenmelio.steller.ui.authoring.v2.view.CaptionToolbar;
import com.zenmelio.steller.ui.authoring.v2.view.MediaToolbar;
import com.zenmelio.steller.ui.authoring.v2.view.StylePickerView;
import com.zenmelio.steller.ui.authoring.v2.view.TextToolbar;
import com.zenmelio.steller.ui.authoring.v2.view.ToolbarListener;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.view.ConfirmRemoveUpdateBottomSheet;
import com.zenmelio.steller.ui.common.view.video.PlayableManager;
import com.zenmelio.steller.ui.mediapicker.MediaEntry;
import com.zenmelio.steller.ui.mediapicker.MediaPickerFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * Each listener interface lets a child fragment or view report back here; most of these callbacks
 * pass straight to the presenter and do no UI work of their own.
 */
public class EditorFragment extends NavigatingFragment
        implements
        BackButtonHandler,
        CropFragment.Listener,
        LocationPickerFragment.Listener,
        MediaPickerFragment.Listener,
        PublisherFragment.Listener,
        StylePickerView.Listener,
        ToolbarListener,
        TrimFragment.Listener
{
    /**
     * Each tag is both given to the transaction that adds its child fragment and looked up before
     * adding one, so a second show call while that screen is present does nothing.
     */
    private static final String CROP_FRAGMENT_TAG = "crop";
    private static final String LOCATION_PICKER_FRAGMENT_TAG = "location_picker";
    private static final String MEDIA_PICKER_FRAGMENT_TAG = "media_picker";
    private static final String PUBLISHER_FRAGMENT_TAG = "publisher";
    private static final String TRIM_FRAGMENT_TAG = "trim";

    /**
     * Created once in onAttach, so it outlives the view; onUnbind detaches it from the
     * RecyclerView and onResume attaches it again.
     */
    private EditorAdapter adapter;
    /**
     * The bottom sheet currently shown, or null when none is; both dismissDialog and the sheet's
     * own dismiss listener reset it.
     */
    private BottomSheetDialog dialog;
    /**
     * A new instance is built over the RecyclerView on each resume and released on pause, so it is
     * null while the fragment is paused.
     */
    private PlayableManager playableManager;

    /**
     * Null from onUnbind until the next onResume rebuilds it, along with the three toolbars.
     */
    private StylePickerView stylePicker;
    private MediaToolbar mediaToolbar;
    private TextToolbar textToolbar;
    private CaptionToolbar captionToolbar;

    @BindView(R.id.editor_rv)
    RecyclerView editorRecyclerView;
    @BindView(R.id.toolbar_frame)
    FrameLayout toolbarFrame;
    @Inject EditorPresenter presenter;

    View leftTrimSlider;

    public static Fragment newInstance() {
        return new EditorFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to come first: presenter stays null until the Authoring2Component fills
        // it, and setView is called on it straight after.
        Components.get(getActivity(), Authoring2Component.class).inject(this);
        presenter.setView(this);
        adapter = new EditorAdapter();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState)
    {
        super.onCreateView();
        leftTrimSlider = new View(getContext());
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_editor_2, container, false);
    }

    @Override
    public Unbinder onBind(View view) {
        // Fills editorRecyclerView and toolbarFrame from the inflated view; the returned Unbinder
        // goes back to the base class.
        return ButterKnife.bind(this, view);
    }

    @Override
    public void onUnbind() {
        // Listeners are cleared before the references are dropped, so neither the adapter nor the
        // toolbars keep calling into the presenter or this fragment after the view is gone. This
        // runs before super.onUnbind, while editorRecyclerView is still bound.
        adapter.setElementListener(null);
        editorRecyclerView.setAdapter(null);

        textToolbar.setListener(null);
        textToolbar = null;

        mediaToolbar.setListener(null);
        mediaToolbar = null;

        captionToolbar.setListener(null);
        captionToolbar = null;

        stylePicker.setListener(null);
        stylePicker = null;

        super.onUnbind();
    }

    @Override
    public void onResume() {
        // The toolbars and style picker are built on the first resume after binding, with this
        // fragment as listener, and kept across later resumes. updateToolbar, setStyles and the
        // style picker methods need onResume to have run, because onUnbind leaves these fields null.
        if (stylePicker == null) {
            textToolbar = new TextToolbar(getContext());
            textToolbar.setListener(this);
            mediaToolbar = new MediaToolbar(getContext());
            mediaToolbar.setListener(this);
            captionToolbar = new CaptionToolbar(getContext());
            captionToolbar.setListener(this);
            stylePicker = new StylePickerView(getContext());
            stylePicker.setListener(this);
        }

        // The element listener is set before the adapter is attached again, so element events from
        // the first bind already reach the presenter.
        adapter.setElementListener(presenter);
        super.onResume();
        editorRecyclerView.setAdapter(adapter);
        editorRecyclerView.getLayoutManager().setAutoMeasureEnabled(false);
        ((DefaultItemAnimator)editorRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Stops the RecyclerView from restoring focus to an item after layout, so focus moves only
        // when code or the user moves it.
        editorRecyclerView.setPreserveFocusAfterLayout(false);
        // Pairs with release in onPause; building a new one on every resume keeps each instance
        // bound to the current RecyclerView.
        playableManager = new PlayableManager(editorRecyclerView);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Released before the field is cleared; between pause and the next resume the field is
        // null.
        playableManager.release();
        playableManager = null;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    /**
     * Updates the UI to reflect the selected element.
     * @param holder the element holder
     * @param position the position of the element holder
     * @param animate whether or not to animate the scroll
     */
    public void updateSelectedItem(@Nullable EditableElementHolder holder, int position, boolean animate) {
        // The scroll is posted, so it runs after any pending layout, for example one caused by an
        // element just added to the adapter.
        if (animate) {
            editorRecyclerView.post(() -> editorRecyclerView.smoothScrollToPosition(position));
        } else {
            editorRecyclerView.post(() -> editorRecyclerView.scrollToPosition(position));
        }
        // The keyboard stays up for a text holder and for a media holder whose edit state is text;
        // every other case, a null holder included, hides it. For example, a media holder leaving
        // caption editing hides the keyboard, then updateToolbar picks its toolbar.
        if (holder instanceof EditableTextElementHolder) {
            // ignore - the keyboard stays shown for text elements
        } else if (holder instanceof EditableMediaElementHolder) {
            EditableMediaElementHolder mediaHolder = (EditableMediaElementHolder) holder;
            if (!mediaHolder.getEditState().isText()) {
                Keyboard.hide(editorRecyclerView);
            }
        } else {
            Keyboard.hide(editorRecyclerView);
        }
        updateToolbar(holder);
    }

    /**
     * Offers removing or updating the location of one media element in a bottom sheet.
     */
    public void showLocationOptions(MediaElement element) {
        ConfirmRemoveUpdateBottomSheet menu = new ConfirmRemoveUpdateBottomSheet(getContext());
        menu.setRemoveLabel(R.string.remove_location);
        menu.setUpdateLabel(R.string.update_location);
        menu.setListener(new ConfirmRemoveUpdateBottomSheet.Listener() {
            @Override
            public void onRemove() {
                // refreshSelected follows the removal so the selected element is redrawn without
                // its location; update passes the element to the presenter, which takes it from
                // there.
                presenter.onRemoveLocation(element);
                presenter.refreshSelected();
            }

            @Override
            public void onUpdate() {
                presenter.onUpdateLocation(element);
            }

            @Override
            public void onCancel() {
                presenter.onCancelChangeLocation();
            }
        });
        // The dismiss callback clears the sheet's listener, which drops the anonymous listener
        // holding the element and presenter.
        showDialog(menu, d -> menu.setListener(null));
    }

    /**
     * Same sheet as the location menu, but for frames and with no element; removing a frame does
     * not call refreshSelected here.
     */
    public void showFrameOptions() {
        ConfirmRemoveUpdateBottomSheet menu = new ConfirmRemoveUpdateBottomSheet(getContext());
        menu.setRemoveLabel(R.string.remove_frame);
        menu.setUpdateLabel(R.string.edit_frame);
        menu.setListener(new ConfirmRemoveUpdateBottomSheet.Listener() {
            @Override
            public void onRemove() {
                presenter.onRemoveFrame();
            }

            @Override
            public void onUpdate() {
                presenter.onEditFrame();
            }

            @Override
            public void onCancel() {
                presenter.onCancelFrameOptions();
            }
        });
        showDialog(menu, d -> menu.setListener(null));
    }

    /**
     * Wraps the caller's dismiss listener so the field is cleared after it runs, whether the user
     * closed the sheet or dismissDialog did.
     */
    private void showDialog(View view, DialogInterface.OnDismissListener listener) {
        dialog = new BottomSheetDialog(getContext());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> {
            listener.onDismiss(d);
            dialog = null;
        });
        dialog.show();
    }

    /**
     * Does nothing when no sheet is showing.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Updates the toolbar based on the selected element.
     * @param holder the selected element
     */
    public void updateToolbar(@Nullable EditableElementHolder holder) {
        toolbarFrame.setVisibility(View.VISIBLE);
        // The frame is emptied first because adding a view that already has a parent throws
        // IllegalStateException, and only one toolbar should show at a time.
        toolbarFrame.removeAllViews();
        if (holder instanceof EditableTextElementHolder) {
            EditableTextElementHolder textHolder = (EditableTextElementHolder) holder;
            // Icons are read from the holder each time, so they match the formatting of the
            // element just selected.
            textToolbar.setIcons(
                    textHolder.getTextSizeIcon(),
                    textHolder.getQuoteIcon(),
                    textHolder.getListIcon());
            toolbarFrame.addView(textToolbar);
        } else if (holder instanceof EditableHeaderElementHolder) {
            EditableHeaderElementHolder headerHolder = (EditableHeaderElementHolder) holder;
            if (headerHolder.isFocusInTitleOrSubtitle()) {
                toolbarFrame.addView(textToolbar);
            } else {
                toolbarFrame.addView(mediaToolbar);
            }
        } else if (holder instanceof EditableMediaElementHolder) {
            EditableMediaElementHolder mediaHolder = (EditableMediaElementHolder) holder;
            if (mediaHolder.getEditState() == EditableMediaElementHolder.EditState.TITLE) {
                captionToolbar.setHolder(mediaHolder);
                toolbarFrame.addView(captionToolbar);
            } else {
                toolbarFrame.addView(mediaToolbar);
            }
        } else if (holder == null) {
            toolbarFrame.addView(mediaToolbar);
        }
    }

    /**
     * Hides the toolbar.
     */
    public void hideToolbar() {
        // GONE takes the frame out of layout, so the RecyclerView can use its height.
        toolbarFrame.setVisibility(View.GONE);
        toolbarFrame.removeAllViews();
    }

    /**
     * Gets the edit position of the text element view at the given child index.
     * @param position the child index of the view to check
     * @return a size 2 array, { 0, 0 } if the view is not a text element
     */
    @NonNull
    public int[] getEditPosition(int position) {
        View v = editorRecyclerView.getChildAt(position);
        if (v instanceof EditableTextElementContainerView) {
            return ((EditableTextElementContainerView) v).getEditPosition();
        }
        return new int[] { 0, 0 };
    }

    public void showCrop(MediaElement element, List<Frame> frames, boolean cropOnly) {
        // A second tap while a crop screen is open would otherwise stack another one.
        if (getChildFragmentManager().findFragmentByTag(CROP_FRAGMENT_TAG) != null) {
            return;
        }

        // replace puts the crop screen over R.id.root and addToBackStack lets hideCrop or back
        // restore the previous content.
        CropFragment cropFragment = CropFragment.newInstance(element, frames, cropOnly);
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.root, cropFragment,
                        CROP_FRAGMENT_TAG)
                .addToBackStack(null)
                .commit();
    }

    public void showTrim(VideoElement element) {
        if (getChildFragmentManager().findFragmentByTag(TRIM_FRAGMENT_TAG) != null) {
            return;
        }

        // TrimFragment gets the element and a fixed Range; the same bounds are used for every
        // video.
        TrimFragment trimFragment = TrimFragment.newInstance(
                element,
                new Range<>(
                        1000000L,
                        30000000L));
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.root, trimFragment,
                        TRIM_FRAGMENT_TAG)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Shows the media picker for selecting a single media.
     * @param filter the filter for which items are selectable
     * @param current the current media
     */
    public void showMediaPicker(MediaPickerFragment.MediaFilter filter, Media current) {
        // Both media picker methods use the same tag, so while either picker is open, a call to
        // the other also returns without effect.
        if (getChildFragmentManager().findFragmentByTag(MEDIA_PICKER_FRAGMENT_TAG) != null) {
            return;
        }

        MediaPickerFragment mpf = MediaPickerFragment.newSingleSelectionInstance(filter, current);
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.root, mpf, MEDIA_PICKER_FRAGMENT_TAG)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Shows the media picker for the purpose of inserting media.
     * @param filter the filter for which items are selectable
     */
    public void showMediaPickerForInsert(MediaPickerFragment.MediaFilter filter, int maxSelectable, String selected) {
        if (getChildFragmentManager().findFragmentByTag(MEDIA_PICKER_FRAGMENT_TAG) != null) {
            return;
        }

        // Unlike showMediaPicker, this starts a multi-selection picker, limited by maxSelectable
        // and started from selected.
        MediaPickerFragment mpf = MediaPickerFragment.newMultiSelectionInstance(filter, maxSelectable, selected);
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.root, mpf, MEDIA_PICKER_FRAGMENT_TAG)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Must only be called while a media picker is present: otherwise findFragmentByTag returns
     * null and the first call on mpf throws NullPointerException. With visible true, picking and
     * buttons are disabled and progress shows; with false, the reverse.
     */
    public void showMediaImportProgress(boolean visible) {
        MediaPickerFragment mpf = (MediaPickerFragment)
                getChildFragmentManager().findFragmentByTag(MEDIA_PICKER_FRAGMENT_TAG);
        mpf.setPickerEnabled(!visible);
        mpf.setButtonsEnabled(!visible);
        mpf.setProgressVisible(visible);
    }

    public void showLocationPicker(MediaElement element) {
        FragmentManager fm = getChildFragmentManager();
        if (fm.findFragmentByTag(LOCATION_PICKER_FRAGMENT_TAG) != null) {
            return;
        }

        // Same guard and back stack pattern as the other child screens, with the element passed to
        // the picker.
        LocationPickerFragment menu = LocationPickerFragment.newInstance(element);
        fm.beginTransaction()
                .replace(R.id.root, menu, LOCATION_PICKER_FRAGMENT_TAG)
                .addToBackStack(null)
                .commit();
    }

    public void showPublisher() {
        FragmentManager fm = getChildFragmentManager();
        if (fm.findFragmentByTag(PUBLISHER_FRAGMENT_TAG) != null) {
            return;
        }

        PublisherFragment menu = PublisherFragment.newInstance();
        fm.beginTransaction()
                .replace(R.id.root, menu, PUBLISHER_FRAGMENT_TAG)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Dismisses the crop view.
     */
    public void hideCrop() {
        // Pops whatever entry is on top of the child back stack, not a crop entry by tag, and does
        // it at once so the previous content is back when this returns.
        getChildFragmentManager().popBackStackImmediate();
    }

    public void hideLocationPicker() {
        getChildFragmentManager().popBackStackImmediate();
    }

    public void hideTrim() {
        // Unlike the other hide methods, popBackStack is asynchronous, so the trim fragment stays
        // present until the fragment manager runs its pending operations.
        getChildFragmentManager().popBackStack();
    }

    /**
     * Dismisses the media picker.
     */
    public void hideMediaPicker() {
        getChildFragmentManager().popBackStackImmediate();
    }

    public void hidePublisher() {
        getChildFragmentManager().popBackStackImmediate();
    }

    /**
     * Handle the back button.
     * @return true if the back button press was handled, otherwise false
     */
    public boolean handleBackPressed() {
        // Back while the style picker is open counts as a cancel: the presenter reverts the style
        // and the frame shrinks back to the media toolbar.
        if (isShowingStylePicker()) {
            onCancelPickStyle();
            return true;
        }
        return false;
    }

    /**
     * Handles the back button press.
     * @return true if the back button press was handled, otherwise false
     */
    @Override
    public boolean onBackPressed() {
        // Whether back is consumed is left entirely to the presenter.
        return presenter.onBackPressed();
    }

    @Override
    public void onAddMedia() {
        // The cast assumes the RecyclerView's layout manager is a LinearLayoutManager.
        LinearLayoutManager llm = (LinearLayoutManager) editorRecyclerView.getLayoutManager();
        // New media goes at the last fully visible position: with items 3 to 5 on screen and 5 cut
        // off, the insert position is 4.
        int position = llm.findLastCompletelyVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            // no item is completely visible (e.g. a very tall item), so fall back to
            // the last visible item position.
            position = llm.findLastVisibleItemPosition();
            if (position == RecyclerView.NO_POSITION) {
                throw new IllegalStateException("Editor should always have at least one element.");
            }
        }
        // The position is a layout position from the manager, handed to the presenter as the
        // insert point.
        presenter.onInsertMedia(position);
    }

    @Override
    public void onUpdate(EditableElementHolder holder) {
        presenter.onUpdate(holder);
    }

    @Override
    public void onChangeTextSize() {
        presenter.changeTextSize();
    }

    @Override
    public void onChangeList() {
        presenter.changeList();
    }

    @Override
    public void onChangeQuote() {
        presenter.changeQuote();
    }

    @Override
    public void onPublish() {
        presenter.onPublish();
    }

    @Override
    public void onImportMedia(List<MediaEntry> entries) {
        presenter.onImportMedia(entries);
    }

    @Override
    public void onCancelMediaImport() {
        presenter.onCancelMediaImport();
    }

    public EditorAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onCancelCrop() {
        presenter.onCancelCrop();
    }

    @Override
    public void onCommitCrop(MediaElement element, RectF crop, AspectRatio aspectRatio, String title) {
        presenter.onCommitCrop(element, crop, aspectRatio, title);
    }

    @Override
    public void onLocationChanged(MediaElement element) {
        presenter.onLocationChanged(element);
    }

    @Override
    public void onLocationCancelled() {
        presenter.onLocationCancelled();
    }

    @Override
    public void onCommitTrim(VideoElement element) {
        presenter.onCommitTrim(element);
    }

    @Override
    public void onCancelTrim() {
        presenter.onCancelTrim();
    }

    public void showDraft(ServiceContext services, DraftEditSession session) {
        Style style = session.getStyle();
        // The background color is parsed from the style's global settings before the adapter gets
        // the services and session it binds elements from.
        editorRecyclerView.setBackgroundColor(Colors.parse(style.getGlobal().getBackgroundColor()));
        adapter.setServices(services);
        adapter.setDraftEditSession(session);
    }

    public void setStyles(ServiceContext services, List<Style> styles, Style selected) {
        stylePicker.setStyles(services, styles);
        // The selection is set after the list, so the picker already holds the style it is asked
        // to mark.
        stylePicker.setSelectedStyle(selected);
    }

    public void updateStyle(Style style) {
        editorRecyclerView.setBackgroundColor(Colors.parse(style.getGlobal().getBackgroundColor()));
        stylePicker.setSelectedStyle(style);
        // notifyDataSetChanged rebinds every holder so each element redraws with the new style.
        adapter.notifyDataSetChanged();
    }

    private boolean isShowingStylePicker() {
        // An identity check on the frame's children; true from onPickStyle until the end of the
        // hide animation removes the picker.
        for (int i = 0; i < toolbarFrame.getChildCount(); i++) {
            if (toolbarFrame.getChildAt(i) == stylePicker) {
                return true;
            }
        }
        return false;
    }

    private void showStylePicker() {
        // Collapse toolbar frame before animating
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0);
        toolbarFrame.setLayoutParams(params);
        toolbarFrame.requestLayout();

        // Get size at end of animation
        Resources r = getResources();
        int startHeight = (int) r.getDimension(R.dimen.nav_toolbar_height);
        // The end height is the picker list height plus the toolbar height: with 150 px and 300
        // px, for example, the animation goes from 150 to 450 px. The int casts drop any
        // fractional pixel.
        int endHeight = (int) r.getDimension(R.dimen.style_picker_recycler_height) + startHeight;
        ResizeAnimation animation = new ResizeAnimation(toolbarFrame, startHeight, endHeight);
        animation.setDuration(r.getInteger(R.integer.medium_animation));
        toolbarFrame.startAnimation(animation);
    }

    /**
     * Runs the opening heights in reverse, from list plus toolbar height down to the toolbar
     * height.
     */
    private void hideStylePicker() {
        // Get size at end of animation
        Resources r = getResources();
        int endHeight = (int) r.getDimension(R.dimen.nav_toolbar_height);
        int startHeight = (int) r.getDimension(R.dimen.style_picker_recycler_height) + endHeight;
        ResizeAnimation animation = new ResizeAnimation(toolbarFrame, startHeight, endHeight);
        animation.setDuration(r.getInteger(R.integer.medium_animation));
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Swapping views waits for the end of the animation so the picker stays visible
                // while the frame shrinks. The media toolbar is put back whichever toolbar was
                // showing before the picker opened.
                toolbarFrame.removeAllViews();
                // Restore width to match parent and height to wrap content
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                toolbarFrame.setLayoutParams(params);
                toolbarFrame.addView(mediaToolbar);
                toolbarFrame.requestLayout();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        toolbarFrame.startAnimation(animation);
    }

    @Override
    public void onPickStyle() {
        // The current toolbar is replaced by the picker before the frame grows, and the list
        // scrolls to the selected style so it is in view.
        toolbarFrame.removeAllViews();
        toolbarFrame.addView(stylePicker);
        showStylePicker();
        stylePicker.scrollToSelected();
    }

    @Override
    public void onPickStyle(Style style) {
        // Called for each style tapped in the picker; the presenter applies it and calls
        // updateStyle.
        presenter.onPickStyle(style);
    }

    @Override
    public void onDonePickStyle() {
        // The presenter is told first, then the frame collapses back to the media toolbar.
        presenter.onDonePickStyle();
        hideStylePicker();
    }

    @Override
    public void onCancelPickStyle() {
        presenter.onCancelPickStyle();
        hideStylePicker();
    }

    @Override
    public void onCancelPublish() {
        presenter.onCancelPublish();
    }

    public void setEnabled(boolean enabled) {
    }
}
