/*
 * Hosts a single-selection media picker that lets the user swap the media of one picture or video
 * layer. The layer travels in the fragment arguments and is handed to ReplaceMediaPresenter on
 * attach. Once the activity exists, the presenter decides which picker to show. Picker callbacks
 * and back presses go to the presenter, which reports the outcome to the parent through Listener.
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
import com.zenmelio.steller.data.common.model.page.Layer;
import com.zenmelio.steller.data.common.model.page.layer.media.BaseMedia;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.mediapicker.MediaEntry;
import com.zenmelio.steller.ui.mediapicker.MediaPickerFragment;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReplaceMediaFragment extends NavigatingFragment implements MediaPickerFragment.Listener, BackButtonHandler {
    private static final Logger logger = LoggerFactory.getLogger(ReplaceMediaFragment.class);

    private static final String LAYER_ARG = "layer";

    /**
     * Keeping the layer in the arguments Bundle rather than in a field lets Android restore it
     * when the fragment is recreated. This requires the layer to be Parcelable.
     */
    public static ReplaceMediaFragment newInstance(Layer layer) {
        Bundle args = new Bundle();
        args.putParcelable(LAYER_ARG, layer);
        ReplaceMediaFragment fragment = new ReplaceMediaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Holds the picker currently on the child back stack, or null once it is hidden. The presenter
     * needs it to toggle the progress controls during an import.
     */
    private Listener listener;
    private MediaPickerFragment mediaPicker;
    @Inject
    ReplaceMediaPresenter presenter;

    public interface Listener {
        void onSelectReplacement(Layer layer);
        void onCancelReplacement();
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
        // Injection must run before the presenter call below, because this inject is what sets
        // presenter.
        Components.get(getActivity(), AuthoringComponent.class).inject(this);
        // The listener is looked up among the fragment's parents by type at attach time, so a
        // parent implementing Listener must already be in place.
        listener = Fragments.getParent(this, Listener.class);
        presenter.onAttach((Layer) getArguments().getParcelable(LAYER_ARG));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_replace_media, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setView must come before onCreate, because onCreate immediately calls back into this
        // view to show the picker or an error.
        presenter.setView(this);
        presenter.onCreate();
    }

    public void showSingleSelectionPicker(MediaPickerFragment.MediaFilter mediaFilter, BaseMedia selectedMedia) {
        mediaPicker = MediaPickerFragment.newSingleSelectionInstance(mediaFilter, selectedMedia);
        // The picker is added to the back stack so that a back press pops it through the child
        // fragment manager before the presenter sees the press.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.replace_media_root, mediaPicker)
                .addToBackStack(null)
                .commit();
    }

    public void hideMediaPicker() {
        getChildFragmentManager().popBackStack();
        mediaPicker = null;
    }

    @Override
    public boolean onBackPressed() {
        logger.info("onBackPressed()");
        // Child fragments get the first chance to consume back. Only if none does is the presenter
        // asked, and the presenter always returns true.
        return Fragments.onBackPressedHandled(getChildFragmentManager()) || presenter.onBackPressed();
    }

    @Override
    public void onImportMedia(List<MediaEntry> entries) {
        // Only the first entry is used because the picker was opened in single-selection mode, so
        // the list must hold at least one entry.
        presenter.onImportReplacementMedia(mediaPicker, entries.get(0));
    }

    @Override
    public void onCancelMediaImport() {
        presenter.onCancelMediaImport();
    }
}
