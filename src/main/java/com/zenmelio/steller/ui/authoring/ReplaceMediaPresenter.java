/*
 * Drives the replace-media flow for one picture or video layer. onAttach stores the layer and
 * setView stores the fragment. onCreate then opens a picker filtered to the layer's media type,
 * with its current media preselected. When the user picks an entry, the matching PageImporter
 * replace call runs against the current draft, and results come back on the main thread to the
 * fragment's Listener. The importing flag and importMediaSubscription are shared with
 * onBackPressed, which cancels a running import instead of leaving the screen.
 */
package com.zenmelio.steller.ui.authoring;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.data.common.model.page.Layer;
import com.zenmelio.steller.data.common.model.page.layer.Picture;
import com.zenmelio.steller.data.common.model.page.layer.Video;
import com.zenmelio.steller.data.common.model.page.layer.media.BaseMedia;
import com.zenmelio.steller.data.db.draft.Draft;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter;
import com.zenmelio.steller.ui.mediapicker.MediaEntry;
import com.zenmelio.steller.ui.mediapicker.MediaPickerFragment;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscriber;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

public class ReplaceMediaPresenter extends NavigatingPresenter {
    private static final Logger logger = LoggerFactory.getLogger(ReplaceMediaPresenter.class);

    private final AuthoringPresenter authoringPresenter;
    private final SchedulerManager schedulers;

    /**
     * Setting a new subscription unsubscribes the previous one, so at most one import chain is
     * live at a time.
     */
    private final SerialSubscription importMediaSubscription = new SerialSubscription();

    /**
     * True from the moment an import starts until its chain is unsubscribed. It decides whether
     * back cancels only the import or the whole replacement.
     */
    private boolean importing;
    private ReplaceMediaFragment view;
    private Layer layer;

    @Inject
    public ReplaceMediaPresenter(AuthoringPresenter authoringPresenter, SchedulerManager schedulers) {
        this.authoringPresenter = authoringPresenter;
        this.schedulers = schedulers;
        register(importMediaSubscription);
    }

    public void setView(ReplaceMediaFragment view) {
        this.view = view;
    }

    public void onAttach(Layer layer) {
        this.layer = layer;
    }

    /**
     * The display media is preferred, with a fall back to the original when the display is null or
     * has no original URI. For example, a picture whose display has a null original URI preselects
     * its original instead. A layer that is neither Picture nor Video leaves media null and shows
     * an error.
     */
    public void onCreate() {
        BaseMedia media = null;
        MediaPickerFragment.MediaFilter mediaFilter = null;
        if (layer instanceof Picture) {
            Picture image = (Picture) layer;
            media = image.getDisplay();
            if (media == null || media.getOriginalUri() == null) {
                media = image.getOriginal();
            }
            mediaFilter = MediaPickerFragment.MediaFilter.IMAGES_ONLY;
        } else if (layer instanceof Video) {
            Video video = (Video) layer;
            media = video.getDisplay();
            if (media == null || media.getOriginalUri() == null) {
                media = video.getOriginal();
            }
            mediaFilter = MediaPickerFragment.MediaFilter.VIDEO_ONLY;
        }

        if (media == null) {
            view.showGenericError();
        } else {
            view.showSingleSelectionPicker(mediaFilter, media);
        }
    }

    public void onImportReplacementMedia(MediaPickerFragment mediaPicker, MediaEntry entry) {
        // Progress is shown and importing is set before subscribing, so a back press during the
        // import is routed to cancellation.
        showProgress(mediaPicker, true);
        importing = true;

        PageImporter importer = authoringPresenter.getImporter();
        Draft draft = authoringPresenter.getDraft();
        if (layer instanceof Picture) {
            Picture original = (Picture) layer;
            importMediaSubscription.set(
                    importer.replacePicture(draft, entry, original)
                            .observeOn(schedulers.forMainThread())
                            .doOnUnsubscribe(() -> {
                                // Runs whenever the chain is unsubscribed, including the cancel
                                // from onBackPressed. It restores the picker controls and clears
                                // importing.
                                showProgress(mediaPicker, false);
                                importing = false;
                            })
                            .lift(this.<Picture>pauseWhileNotResumed())
                            .subscribe(new Subscriber<Picture>() {
                                @Override
                                public void onCompleted() {
                                    // The picker is closed only on completion, after onNext has
                                    // passed the replacement layer to the listener.
                                    view.hideMediaPicker();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    logger.info("Could not replace picture", e);
                                    view.showGenericError();
                                }

                                @Override
                                public void onNext(Picture picture) {
                                    // Delivers the new Picture layer to the parent through the
                                    // fragment's listener.
                                    view.getListener().onSelectReplacement(picture);
                                }
                            })
            );
        } else if (layer instanceof Video) {
            Video original = (Video) layer;
            // This is the same chain as the picture branch, using replaceVideo and Video-typed
            // callbacks.
            importMediaSubscription.set(
                    importer.replaceVideo(draft, entry, original)
                            .observeOn(schedulers.forMainThread())
                            .doOnUnsubscribe(() -> {
                                showProgress(mediaPicker, false);
                                importing = false;
                            })
                            .lift(this.<Video>pauseWhileNotResumed())
                            .subscribe(new Subscriber<Video>() {
                                @Override
                                public void onCompleted() {
                                    view.hideMediaPicker();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    logger.info("Could not replace video", e);
                                    view.showGenericError();
                                }

                                @Override
                                public void onNext(Video video) {
                                    view.getListener().onSelectReplacement(video);
                                }
                            })
            );
        } else {
            // Reached when the layer is neither a Picture nor a Video.
            logger.info("Invalid layer: {}", layer);
            view.showGenericError();
        }
    }

    public void onCancelMediaImport() {
        view.getListener().onCancelReplacement();
    }

    public boolean onBackPressed() {
        // During an import, swapping in an empty subscription unsubscribes the running chain. Its
        // unsubscribe hook then hides progress and clears importing, and the screen stays open.
        // Otherwise the whole replacement is cancelled.
        if (importing) {
            importMediaSubscription.set(Subscriptions.empty());
        } else {
            view.getListener().onCancelReplacement();
        }
        // The back press is always reported as handled, whichever branch ran.
        return true;
    }

    private void showProgress(MediaPickerFragment mediaPicker, boolean show) {
        // The picker controls are touched only while the fragment is visible. With show=true the
        // buttons, picker and back button are disabled and progress is shown, and show=false
        // reverses each of these.
        if (view.isVisible()) {
            mediaPicker.setButtonsEnabled(!show);
            mediaPicker.setProgressVisible(show);
            mediaPicker.setPickerEnabled(!show);
            mediaPicker.setBackButtonEnabled(!show);
        }
    }
}
