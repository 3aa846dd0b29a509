/*
 * Runs the publish screen. onResume labels the button for a new or an updated story and shows the
 * cover from AuthoringPresenter. onClickPublishStory checks connectivity, disables the button and
 * starts the publish stream, while a separate subject relays upload progress to the view. The
 * publishing flag, backPressEnabled and publishSubscription are shared state: onMediaUploaded
 * stops back press from cancelling, onBackPressed cancels a publish while that is still allowed,
 * and resetPublish restores all three after a failure or a cancel. setView must be called before
 * onResume or any handler, because each of them uses the view.
 */
package com.zenmelio.steller.ui.authoring;

import com.zenmelio.common.app.IAnalytics;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.R;
import com.zenmelio.steller.common.ConnectivityChecker;
import com.zenmelio.steller.data.common.model.page.Layer;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.service.draft.DraftService;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscriber;
import rx.subjects.PublishSubject;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

public class PublisherPresenter extends NavigatingPresenter implements DraftService.Listener {

    private static final Logger logger = LoggerFactory.getLogger(PublisherPresenter.class);

    private final SchedulerManager schedulers;
    private final AuthoringPresenter authoringPresenter;
    private final ConnectivityChecker connectivityChecker;
    private final IAnalytics analytics;
    private PublisherFragment view;

    /**
     * Holds only the current publish; setting a new value unsubscribes the one it replaces, which
     * is how onBackPressed cancels.
     */
    private final SerialSubscription publishSubscription = new SerialSubscription();
    /**
     * While true, back press can still abort a publish; onMediaUploaded sets it false and
     * resetPublish sets it true again.
     */
    private AtomicBoolean backPressEnabled = new AtomicBoolean(true);
    /**
     * Set when a publish starts and cleared only in resetPublish, so the success path leaves it
     * true.
     */
    private boolean publishing;

    @Inject
    public PublisherPresenter(SchedulerManager schedulers,
                              AuthoringPresenter authoringPresenter,
                              ConnectivityChecker connectivityChecker,
                              IAnalytics analytics) {
        this.schedulers = schedulers;
        this.authoringPresenter = authoringPresenter;
        this.connectivityChecker = connectivityChecker;
        this.analytics = analytics;

        register(publishSubscription);
    }

    public void setView(PublisherFragment view) {
        this.view = view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A draft that already has a story id is being republished, so a non-null id selects
        // publish_updates and null selects publish_story.
        boolean isUpdatingStory = authoringPresenter.getDraft().getStoryId() != null;
        view.setPublishButtonText(isUpdatingStory ? R.string.publish_updates : R.string.publish_story);

        // A new cover subscription is made on every resume; a failure is only logged, which leaves
        // the cover unset.
        register(authoringPresenter.generateStoryCover()
                .observeOn(schedulers.forMainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        logger.warn("Failed loading story cover", e);
                    }

                    @Override
                    public void onNext(String url) {
                        view.showCover(url);
                    }
                }));
    }

    public void onPreview() {
        logger.info("onPublish()");
        // No preview is loaded while a publish is running.
        if (publishing) {
            return;
        }

        register(authoringPresenter.displayMediaLoaded()
                .observeOn(schedulers.forMainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(new Subscriber<Layer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        logger.warn("Generating preview failed", e);
                        view.showFailedPreview();
                    }

                    @Override
                    public void onNext(Layer layer) {
                        view.showPreview();
                    }
                }));
    }

    public void onClickPublishStory() {
        // Checked before any state changes, so an offline tap shows the network error and leaves
        // the button and the flag untouched.
        if (!connectivityChecker.isConnected()) {
            view.showError(R.string.network_error);
            return;
        }
        // publish reports progress through a callback; this subject turns those values into a
        // stream the view can observe on the main thread.
        PublishSubject<Integer> progress = PublishSubject.create();
        view.showUploadingStatus();
        view.setPublishButtonEnabled(false);
        publishing = true;

        // publish receives progress::onNext and this as the listener that later calls
        // onMediaUploaded. doOnTerminate completes the progress subject on both error and
        // completion, which ends the progress subscription below.
        publishSubscription.set(authoringPresenter.publish(progress::onNext, this)
                .observeOn(schedulers.forMainThread())
                .doOnTerminate(progress::onCompleted)
                .lift(pauseWhileNotResumed())
                .subscribe(new Subscriber<Story>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        logger.warn("Failed publishing", e);

                        // Reset runs before the message is shown so the button is enabled again
                        // whichever error appears.
                        resetPublish();

                        if (connectivityChecker.isNetworkError(e)) {
                            view.showError(R.string.network_error);
                        } else {
                            view.showGenericError();
                        }
                    }

                    @Override
                    public void onNext(Story story) {
                        analytics.storyPublish(story.getId());
                        // Completing here and again in doOnTerminate is harmless, because a
                        // PublishSubject ignores events after its first completion.
                        progress.onCompleted();

                        authoringPresenter.onPublished(story);
                    }
                }));

        // debounce passes a value only after 10 ms without a newer one, so 40, 41 and 42 arriving
        // 5 ms apart reach the view as 42 alone; onBackpressureBuffer holds values while the main
        // thread lags.
        register(progress.debounce(10, TimeUnit.MILLISECONDS)
                .onBackpressureBuffer()
                .observeOn(schedulers.forMainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    // The subject only ever receives onNext and onCompleted, so there is no error
                    // to handle.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer integer) {
                        view.showUploadProgress(integer);
                    }
                }));
    }

    @Override
    public void onMediaUploaded() {
        // From this point a back press is still consumed while publishing but no longer cancels
        // the upload.
        backPressEnabled.set(false);
    }

    /**
     * Returns true throughout a publish so the host stays on screen. Before media upload finishes
     * it also cancels, by swapping in an empty subscription and resetting; after that it only
     * swallows the press.
     */
    public boolean onBackPressed() {
        if (publishing) {
            if (backPressEnabled.get()) {
                publishSubscription.set(Subscriptions.empty());
                resetPublish();
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the view, the flag and back-press cancellation to their state before the publish.
     */
    private void resetPublish() {
        view.clearUploadingStatus();
        view.setPublishButtonEnabled(true);
        publishing = false;
        backPressEnabled.set(true);
    }
}
