/*
 * Shows the device media of one album in a grid where the user picks items to import. Factory
 * methods store the mode, filter and optional initial selection in the arguments. onAttach injects
 * the presenter, resolves the parent listeners and passes those arguments on; onCreateView builds
 * the grid and the album spinner; onActivityCreated gives the presenter this view. The presenter
 * then drives the view through setAlbumList, configureAdapter, setPickerCursor and the enabling
 * methods. Album choices, selection changes, confirm and back presses flow back to the presenter,
 * while cancel goes straight to the parent listener.
 */
package com.zenmelio.steller.ui.mediapicker;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.PreloadingGridLayoutManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.BackButtonHandler;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.common.utils.MoreMath;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.data.common.model.element.item.Media;
import com.zenmelio.steller.data.common.model.page.layer.media.BaseMedia;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.feed.DefaultEmptyPlaceholder;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Displays the media of the selected album in a grid for picking.
 */
public class MediaPickerFragment extends NavigatingFragment
        implements BackButtonHandler, MediaAdapter.Listener {

    private static final Logger logger = LoggerFactory.getLogger(MediaPickerFragment.class);

    public static final String ALBUM_ID_ALL_VIDEOS = "ALL_VIDEOS";
    public static final String ALBUM_ID_ALL_PICTURES = "ALL_PICTURES";

    public enum Mode {
        MULTI_SELECT,
        SINGLE_SELECT
    }

    public enum MediaFilter {
        ALL,
        IMAGES_ONLY,
        VIDEO_ONLY
    }

    /**
     * Argument keys (MEDIA_FILTER_PARAM is stored as "MEDIA_TYPE"); they must stay stable, because
     * a recreated fragment reads back the arguments it was given.
     */
    private static final String MODE_PARAM = "MODE";
    private static final String MEDIA_FILTER_PARAM = "MEDIA_TYPE";
    private static final String REMAINING_PAGES_PARAM = "REMAINING_PAGES";
    private static final String INITIAL_URI_PARAM = "INITIAL_SELECTION";
    private static final String INITIAL_ALBUM_PARAM = "INITIAL_ALBUM";
    private static final String CONFIRMATION_TEXT_PARAM = "CONFIRMATION_TEXT";
    private static final String INSTRUCTIONAL_TEXT_PARAM = "INSTRUCTIONAL_TEXT";

    // Minimum physical width of a grid column; the column count is derived from the screen width.
    private static final float MIN_SPAN_WIDTH_INCHES = 0.75f;

    @Inject MediaPickerPresenter presenter;
    @BindView(R.id.picker_recycler) RecyclerView recycler;
    @BindView(R.id.album_spinner) Spinner albumSpinner;
    @BindView(R.id.picker_progress) ProgressBar progressBar;
    @BindView(R.id.confirm_btn) Button confirmationButton;
    @BindView(R.id.cancel_btn) Button cancelButton;
    @BindView(R.id.picker_recycler_overlay) View recyclerOverlay;
    @BindDimen(R.dimen.picker_grid_spacing) int gridSpacing;

    /**
     * listener takes the cancel click directly; changeListener is resolved with getOptionalParent
     * and is only handed out through getChangeListener here.
     */
    private Listener listener;
    private OnChangeListener changeListener;
    private Unbinder unbinder;
    /**
     * Passed to both the adapter and the spacing decoration so they agree. Only the first
     * multi-selection factory can make it true; the single-selection factories leave it at the
     * Bundle default of false.
     */
    private boolean instructionalText;

    public interface Listener {
        void onCancelMediaImport();
        void onImportMedia(List<MediaEntry> uris);
    }

    public interface OnChangeListener {
        void onSelectedMediaChanged(List<MediaEntry> uris);
    }

    /**
     * Multi-selection picker with no page-limit argument, so configureAdapter never sets a
     * remaining page count for it.
     */
    public static MediaPickerFragment newMultiSelectionInstance(MediaFilter mediaFilterType,
                                                                boolean instructionalText,
                                                                String initialAlbumId) {
        Bundle extras = new Bundle();
        extras.putSerializable(MODE_PARAM, Mode.MULTI_SELECT);
        extras.putSerializable(MEDIA_FILTER_PARAM, mediaFilterType);
        extras.putString(INITIAL_ALBUM_PARAM, initialAlbumId);
        extras.putBoolean(INSTRUCTIONAL_TEXT_PARAM, instructionalText);
        MediaPickerFragment fragment = new MediaPickerFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * Multi-selection picker limited by remainingPages; the presence of REMAINING_PAGES_PARAM is
     * what makes configureAdapter pass the count to the adapter.
     */
    public static MediaPickerFragment newMultiSelectionInstance(MediaFilter mediaFilterType,
                                                                int remainingPages,
                                                                String initialAlbumId) {
        Bundle extras = new Bundle();
        extras.putSerializable(MODE_PARAM, Mode.MULTI_SELECT);
        extras.putSerializable(MEDIA_FILTER_PARAM, mediaFilterType);
        extras.putString(INITIAL_ALBUM_PARAM, initialAlbumId);
        extras.putInt(REMAINING_PAGES_PARAM, remainingPages);
        extras.putBoolean(INSTRUCTIONAL_TEXT_PARAM, false);
        MediaPickerFragment fragment = new MediaPickerFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    public static MediaPickerFragment newSingleSelectionInstance(MediaFilter mediaFilterType) {
        Bundle extras = new Bundle();
        extras.putSerializable(MODE_PARAM, Mode.SINGLE_SELECT);
        extras.putSerializable(MEDIA_FILTER_PARAM, mediaFilterType);
        // Only this factory sets a confirmation text; the others reach presenter.onAttach with the
        // default of -1.
        extras.putInt(CONFIRMATION_TEXT_PARAM, R.string.set);
        MediaPickerFragment fragment = new MediaPickerFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    public static MediaPickerFragment newSingleSelectionInstance(MediaFilter mediaFilterType,
                                                                 BaseMedia initialMedia) {
        Bundle extras = new Bundle();
        extras.putSerializable(MODE_PARAM, Mode.SINGLE_SELECT);
        extras.putSerializable(MEDIA_FILTER_PARAM, mediaFilterType);
        // Preselects the media's original URI in its original album; the Media overload below
        // stores the same two values.
        extras.putParcelable(INITIAL_URI_PARAM, initialMedia.getOriginalUri());
        extras.putString(INITIAL_ALBUM_PARAM, initialMedia.getOriginalAlbumId());
        MediaPickerFragment fragment = new MediaPickerFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    public static MediaPickerFragment newSingleSelectionInstance(MediaFilter mediaFilterType,
                                                                 Media initialMedia) {
        Bundle extras = new Bundle();
        extras.putSerializable(MODE_PARAM, Mode.SINGLE_SELECT);
        extras.putSerializable(MEDIA_FILTER_PARAM, mediaFilterType);
        extras.putParcelable(INITIAL_URI_PARAM, initialMedia.getOriginalUri());
        extras.putString(INITIAL_ALBUM_PARAM, initialMedia.getOriginalAlbumId());
        MediaPickerFragment fragment = new MediaPickerFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection must come first, because the presenter used below is an injected field.
        StellerApp.component(context)
                .mediaPicker(new FragmentModule(this))
                .inject(this);

        listener = Fragments.getParent(this, Listener.class);
        changeListener = Fragments.getOptionalParent(this, OnChangeListener.class);

        Bundle bundle = getArguments();
        // Every factory sets mode and filter. The initial URI is null except in the two
        // preselecting factories, the initial album is null for the plain single-selection
        // factory, and the confirmation text falls back to -1.
        instructionalText = bundle.getBoolean(INSTRUCTIONAL_TEXT_PARAM);
        presenter.onAttach(
                (Mode) bundle.getSerializable(MODE_PARAM),
                (MediaFilter) bundle.getSerializable(MEDIA_FILTER_PARAM),
                (Uri) bundle.getParcelable(INITIAL_URI_PARAM),
                bundle.getString(INITIAL_ALBUM_PARAM),
                bundle.getInt(CONFIRMATION_TEXT_PARAM, -1));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView();
        View root = inflater.inflate(R.layout.fragment_media_picker, container, false);
        unbinder = ButterKnife.bind(this, root);

        albumSpinner.setOnItemSelectedListener(new AlbumSelectedListener());

        // Read once and captured, so the span lookup, the layout manager and the spacing
        // decoration all use the same column count.
        final int spanCount = getSpanCount();
        GridLayoutManager layoutManager = new PreloadingGridLayoutManager(getContext(), spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 1 takes a single cell, every other type spans the full row.
                if (recycler.getAdapter().getItemViewType(position) != 1) {
                    return spanCount;
                }
                return 1;
            }
        });
        recycler.setLayoutManager(layoutManager);
        recycler.addItemDecoration(new GridSpacingItemDecoration(spanCount, gridSpacing, instructionalText));

        // Disable the default change animation
        ((SimpleItemAnimator) recycler.getItemAnimator()).setSupportsChangeAnimations(false);

        // Nothing is selected yet; onSelectedItemsChanged enables the button once the selection is
        // non-empty.
        confirmationButton.setEnabled(false);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cursor from the adapter while recycler is still bound; after unbind clears
        // the bound fields, recycler can no longer be reached.
        setPickerCursor(null, -1);
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Handed over only after onCreateView has bound the views that methods such as
        // setAlbumList and configureAdapter use.
        presenter.setView(this);
    }

    private int getSpanCount() {
        DisplayMetrics display = getResources().getDisplayMetrics();
        // widthPixels / xdpi is the screen width in inches. Dividing by the minimum column width
        // and truncating after clamping to 1..5 gives the column count. Example: 1080 px at 420
        // dpi is about 2.57 in, and 2.57 / 0.75 = 3.43, giving 3 columns; a screen 7.5 in wide
        // gives 10, which is capped at 5.
        return (int) MoreMath.clamp(display.widthPixels / display.xdpi / MIN_SPAN_WIDTH_INCHES, 1.0f, 5.0f);
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    public void setAlbumList(List<AlbumEntry> albumEntries) {
        albumSpinner.setAdapter(new AlbumAdapter(getContext(), albumEntries));
    }

    /**
     * Builds a fresh adapter on each call and sets it on the grid. The initial entry is
     * preselected only when non-null, and the page limit is applied only when the arguments carry
     * REMAINING_PAGES_PARAM.
     */
    public void configureAdapter(Mode mode, int spanCount, MediaEntry initialEntry) {
        MediaAdapter adapter = new MediaAdapter(
                getContext(),
                mode,
                spanCount,
                instructionalText,
                new DefaultEmptyPlaceholder(getString(R.string.no_media)));
        adapter.setListener(this);
        if (initialEntry != null) {
            adapter.setInitialSelection(initialEntry);
        }

        Bundle bundle = getArguments();
        if (bundle.containsKey(REMAINING_PAGES_PARAM)) {
            adapter.setRemainingPageCount(bundle.getInt(REMAINING_PAGES_PARAM));
        }

        recycler.setAdapter(adapter);
    }

    public void setPickerCursor(MediaPickerCursor cursor, int selectedIdx) {
        MediaAdapter adapter = (MediaAdapter) recycler.getAdapter();
        // Does nothing before configureAdapter has installed an adapter.
        if (adapter != null) {
            adapter.setCursor(cursor);
            if (selectedIdx != -1) {
                GridLayoutManager layout = (GridLayoutManager) recycler.getLayoutManager();
                // Treats cells as square, so a row is as tall as one column is wide, and offsets
                // the scroll to centre that row. Example: a width of 1080 with 3 columns gives 360
                // px rows, and a grid 1500 px tall gives an offset of (1500 - 360) / 2 = 570 px
                // from the top.
                int rowHeight = recycler.getWidth() / layout.getSpanCount();
                int offset = (recycler.getHeight() - rowHeight) / 2;
                layout.scrollToPositionWithOffset(selectedIdx, offset);
            }
        }
    }

    @Override
    public void onSelectedItemsChanged(List<MediaEntry> mediaEntries) {
        presenter.onSelectedItemsChanged(mediaEntries);
        // Confirm is enabled only while at least one entry is selected.
        confirmationButton.setEnabled(!mediaEntries.isEmpty());
    }

    /**
     * Searches the spinner's albums one by one by id; if none matches, the selection stays as it
     * was.
     */
    public void selectAlbumId(String id) {
        AlbumAdapter adapter = (AlbumAdapter) albumSpinner.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).getId().equals(id)) {
                // Setting a new selection fires AlbumSelectedListener, which reports the album to
                // the presenter; this check skips a position that is already selected.
                if (albumSpinner.getSelectedItemPosition() != i) {
                    albumSpinner.setSelection(i);
                }
                break;
            }
        }
    }

    @OnClick(R.id.cancel_btn)
    public void onCancelImportClick() {
        listener.onCancelMediaImport();
    }

    @OnClick(R.id.confirm_btn)
    public void onImportClick() {
        // Import goes through the presenter, which already has the selection from
        // onSelectedItemsChanged; cancel above bypasses the presenter.
        presenter.onImportClick();
    }

    @Override
    public boolean onBackPressed() {
        logger.info("onBackPressed()");
        return presenter.onBackPressed();
    }

    public void setBackButtonEnabled(boolean enable) {
        presenter.setBackButtonEnabled(enable);
    }

    public Listener getListener() {
        return listener;
    }

    public OnChangeListener getChangeListener() {
        return changeListener;
    }

    public List<MediaEntry> getSelectedMediaEntries(){
        // Requires configureAdapter to have run; before that the adapter is null.
        return ((MediaAdapter) recycler.getAdapter()).getSelectedMediaEntries();
    }

    public void setProgressVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so nothing shifts when
        // it toggles.
        progressBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setButtonsEnabled(boolean enabled) {
        confirmationButton.setEnabled(enabled);
        cancelButton.setEnabled(enabled);
    }

    public void setConfirmationButtonText(@StringRes int text) {
        confirmationButton.setText(text);
    }

    public void setPickerEnabled(boolean enabled) {
        albumSpinner.setEnabled(enabled);
        // Disabling also disables the album spinner and shows recyclerOverlay; enabling reverses
        // both.
        recyclerOverlay.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    private class AlbumSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Maps the spinner position back to its AlbumEntry and passes only the album id to the
            // presenter; this also runs when selectAlbumId changes the position.
            AlbumEntry selected = ((AlbumAdapter) albumSpinner.getAdapter()).getItem(position);
            presenter.onAlbumSelected(selected.getId());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Nothing to do here
        }
    }
}
