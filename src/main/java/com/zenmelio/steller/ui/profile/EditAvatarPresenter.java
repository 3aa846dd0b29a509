/*
 * Runs the avatar editing screen. It loads the signed-in user, previews a picked media entry in a
 * crop view, and on import crops the shown image to a square avatar and saves it to that user.
 * Loading emits the cached user and then the API copy, and each one replaces the held user and
 * redraws the view. Import turns the image into a local path (remote sources are downloaded
 * through Glide on the io scheduler), crops it into a cache file, puts that path on the held user
 * and sends the update. The importing flag lets a back press cancel a running import. setView must
 * be called before any method that touches the view.
 */
package com.zenmelio.steller.ui.profile;

import static com.zenmelio.steller.ui.common.Constants.AVATAR_SIZE;

import android.graphics.RectF;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.common.rx.BackgroundObserver;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.common.rx.RxHttp;
import com.zenmelio.common.utils.ProgressListener;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.common.utils.Urls;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.common.Images;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.data.service.user.UserService;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;
import com.zenmelio.steller.ui.common.view.croppable.FillCropView;
import com.zenmelio.steller.ui.mediapicker.MediaEntry;

import java.io.File;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

public class EditAvatarPresenter extends UserScopedPresenter {
    private static final Logger logger = LoggerFactory.getLogger(EditAvatarPresenter.class);

    /**
     * Holds the user load. Setting a new inner subscription unsubscribes the previous one, so a
     * repeated load replaces the old one.
     */
    private final SerialSubscription subscription = new SerialSubscription();
    /**
     * Holds the running import. onBackPressed cancels it by swapping in an empty subscription.
     */
    private final SerialSubscription importMediaSubscription = new SerialSubscription();
    private final Images images;
    private final SchedulerManager schedulers;

    private EditAvatarActivity view;
    private UserService service;
    /**
     * Latest user emitted by load. Import mutates and uploads this same object, and a load error
     * sets it to null.
     */
    private User user;
    /**
     * True from the start of an import until its subscription is unsubscribed. It decides what
     * onBackPressed does.
     */
    private boolean importing;

    @Inject
    public EditAvatarPresenter(Images images,
                               RxHttp rxHttp,
                               SchedulerManager schedulers) {
        this.images = images;
        this.schedulers = schedulers;

        // Both holders are registered only here. Later loads and imports just swap their inner
        // subscriptions.
        register(subscription);
        register(importMediaSubscription);
    }

    public void setView(EditAvatarActivity view) {
        this.view = view;
    }

    /**
     * Shows the user handed in by the caller right away, before load has fetched its own copy, and
     * opens the media picker.
     */
    public void onCreate(User user) {
        view.show(user);
        view.showMediaPicker();
    }

    @Override
    protected void onUserComponent(UserComponent component) {
        // service is assigned only here, so load and import depend on this callback having run
        // first.
        this.service = component.userService();
    }

    @Override
    protected void load() {
        // concatWith subscribes to the API request only after the cached stream completes. For
        // example, a cached copy followed by a fresh one calls onUserLoaded twice and leaves the
        // fresh one held. An error from either stage goes through doOnError and then to
        // BackgroundObserver.
        subscription.set(service.self(FetchStrategy.CACHED_ONLY)
                .concatWith(service.self(FetchStrategy.API_WITH_FALLBACK))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> onUserLoadError(throwable))
                .doOnNext(authUser -> onUserLoaded((User) authUser))
                .subscribe(BackgroundObserver.get()));
    }

    final void onUserLoaded(User user) {
        this.user = user;
        this.view.show(user);
    }

    /**
     * Runs on the main thread because of observeOn in load. It shows an error and drops the held
     * user.
     */
    final void onUserLoadError(Throwable throwable) {
        logger.warn("Error loading user: {}", throwable);
        this.view.showGenericError();
        this.user = null;
    }

    public void onSelectedAvatarMediaChanged(MediaEntry media) {
        // Only previews the picked media by its path; no cropping happens until import.
        this.view.getAvatarPictureView().show(media.getPath(), null, null);
    }

    public void onImportAvatarMedia() {

        FillCropView avatarView = this.view.getAvatarPictureView();
        // With no image loaded there is nothing to crop, so the call returns before the progress
        // bar or the importing flag is set.
        if (!avatarView.isImageLoaded()) {
            return;
        }


        String src = avatarView.getImageSrc();

        // Remote images are downloaded to a local file before cropping
        Observable<String> localSrc = Urls.isLocalFile(src) ?
                Observable.just(src) :
                Observables
                        .from(Glide
                                      .with(view)
                                      .load(src)
                                      .downloadOnly(Target.SIZE_ORIGINAL,
                                                    Target.SIZE_ORIGINAL),
                              Schedulers.io())
                        .map(o -> o.getAbsolutePath());

        // The crop rectangle and target path are captured now, so later changes in the view do not
        // affect this import.
        RectF cropRect = avatarView.getCropRect();
        // Each import writes the same fixed file name in the cache directory and overwrites the
        // previous crop.
        String cropFile = new File(this.view.getCacheDir(), "profile-avatar-crop").getPath();

        // Pipeline: local path, then a crop to AVATAR_SIZE by AVATAR_SIZE into cropFile, then the
        // user update, then delivery on the main thread. Setting it unsubscribes any earlier
        // import that is still running.
        importMediaSubscription.set(localSrc
                                            .flatMap(localPath -> images.crop(localPath, cropFile, AVATAR_SIZE, AVATAR_SIZE, cropRect))
                                            .flatMap(avatarPath -> {
                                                // The avatar URL becomes the local crop file path,
                                                // and the default-avatar flag is cleared before
                                                // upload.
                                                user.setAvatarImageUrl(avatarPath);
                                                user.setDefaultAvatar(false);
                                                ProgressListener progressListener = new ProgressListener() {
                                                    @Override
                                                    public void onProgress(int progress) {
                                                    }
                                                };
                                                return service.update(user, progressListener);
                                            })
                                            .observeOn(schedulers.forMainThread())
                                            .doOnUnsubscribe(() -> {
                                                // doOnUnsubscribe runs after completion, after an
                                                // error, or after a cancel from onBackPressed, so
                                                // every outcome hides progress and resets the flag.
                                                this.view.hideProgressBar();
                                                this.importing = false;
                                            })
                                            .subscribe(new Subscriber<User>() {
                                                @Override
                                                public void onCompleted() {
                                                    view.hideProgressBar();
                                                    // The screen closes only once the update stream has
                                                    // completed.
                                                    view.finish();
                                                }

                                                @Override
                                                public void onError(Throwable throwable) {
                                                    // After an error the screen stays open and shows a
                                                    // generic error, so the user can import again.
                                                    view.hideProgressBar();
                                                    logger.info("Error updating avatar: {}", throwable);
                                                    view.showGenericError();
                                                }

                                                @Override
                                                public void onNext(User user) {

                                                }
                                            }));

        this.view.showProgressBar();
        // While this is true, a back press cancels the import instead of leaving the screen.
        this.importing = true;
    }

    public void onCancelMediaSelection() {
        this.view.finish();
    }

    /**
     * Returns true when the back press was used to cancel an import. Returns false so the caller
     * handles back normally.
     */
    public boolean onBackPressed() {
        if (importing) {
            // The empty subscription unsubscribes the running import, which triggers
            // doOnUnsubscribe in onImportAvatarMedia to hide progress and clear the flag.
            this.importMediaSubscription.set(Subscriptions.empty());
            return true;
        }
        return false;
    }

}
