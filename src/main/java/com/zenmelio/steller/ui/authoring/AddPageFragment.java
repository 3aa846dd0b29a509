/*
 * Hosts a multi-selection media picker as a child fragment and passes picks and back presses to
 * AddPagePresenter, which does the import. The lifecycle order matters. onAttach injects the
 * presenter and gives it the position and page limit from the arguments. Only onActivityCreated
 * gives the presenter its view and starts it, and that start calls back into showMediaPicker. The
 * parent listener is looked up once on attach. It is used here when a pick is cancelled, and by
 * the presenter when pages are added or the screen is left.
 */
package com.zenmelio.steller.ui.authoring;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenmelio.common.di.Components;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.BackButtonHandler;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.common.model.page.Page;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.mediapicker.MediaEntry;
import com.zenmelio.steller.ui.mediapicker.MediaPickerFragment;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adds pages to the draft from media picked in a multi-selection picker, and reports the new pages
 * or a cancel to a parent that implements Listener.
 */
public class AddPageFragment extends NavigatingFragment implements MediaPickerFragment.Listener, BackButtonHandler {
    private static final Logger logger = LoggerFactory.getLogger(AddPageFragment.class);

    /**
     * Argument keys that newInstance writes and onAttach reads, so the two must stay in step.
     */
    private static final String POSITION_ARG = "position";
    private static final String MAX_NEW_PAGES_ARG = "max_new_pages";

    /**
     * @param position where the new pages go in the draft
     * @param maxNewPages how many pages may still be added
     */
    public static AddPageFragment newInstance(int position, int maxNewPages) {
        Bundle args = new Bundle();
        args.putInt(POSITION_ARG, position);
        args.putInt(MAX_NEW_PAGES_ARG, maxNewPages);
        AddPageFragment fragment = new AddPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private Listener listener;
    private MediaPickerFragment mediaPicker;
    @Inject
    AddPagePresenter presenter;

    public interface Listener {
        void onPagesAdded(List<Page> pages);
        void onCancelAddPage();
    }

    public Listener getListener() {
        return listener;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Components.get(getActivity(), AuthoringComponent.class).inject(this);
        // Resolved through Fragments.getParent. The presenter reaches it through getListener, so
        // it must be set before any import can finish.
        listener = Fragments.getParent(this, Listener.class);
        // Runs after injection, because the presenter field is still null until inject returns.
        presenter.onAttach(getArguments().getInt(POSITION_ARG), getArguments().getInt(MAX_NEW_PAGES_ARG));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView();
        return inflater.inflate(R.layout.fragment_add_page, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view is set before onCreate because onCreate calls showMediaPicker on it.
        presenter.setView(this);
        presenter.onCreate();
    }

    public void showMediaPicker(int maxNewPages, String albumId) {
        // Kept so the presenter can disable the picker's controls during an import. replace swaps
        // out any earlier picker in the root container.
        mediaPicker = MediaPickerFragment.newMultiSelectionInstance(
                MediaPickerFragment.MediaFilter.ALL, maxNewPages, albumId);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.add_page_root, mediaPicker)
                .commit();
    }

    @Override
    public boolean onBackPressed() {
        logger.info("onBackPressed()");
        // A child fragment that handles the press takes precedence. Otherwise the presenter always
        // consumes it, either cancelling a running import or leaving the screen.
        return Fragments.onBackPressedHandled(getChildFragmentManager()) || presenter.onBackPressed();
    }

    @Override
    public void onImportMedia(List<MediaEntry> entries) {
        presenter.onImportMedia(mediaPicker, entries);
    }

    @Override
    public void onCancelMediaImport() {
        listener.onCancelAddPage();
    }
}
