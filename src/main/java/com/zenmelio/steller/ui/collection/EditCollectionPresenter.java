/*
 * Runs an edit-collection screen: it keeps the form state for name, description and header image,
 * checks it when a field loses focus and again on save, and writes the collection back through the
 * collection service. Name checks go through a subject that load subscribes to; only the server
 * answer for the current text can flag a collision. onSave first builds the header image through
 * updateHeaderUrl, then creates or updates the collection and returns its id to the activity.
 * setView must come before onCreate, which calls the view, and service is only assigned in
 * onUserComponent, so load, onConfirmDelete and onSave depend on that having run.
 */
package com.zenmelio.steller.ui.collection;

import static com.zenmelio.steller.ui.common.Constants.HEADER_IMAGE_HEIGHT;
import static com.zenmelio.steller.ui.common.Constants.HEADER_IMAGE_WIDTH;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;

import com.bumptech.glide.Glide;
import com.zenmelio.common.data.api.error.DuplicateNameException;
import com.zenmelio.common.data.api.error.LimitExceededException;
import com.zenmelio.common.data.api.error.ReservedNameException;
import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.common.rx.BackgroundObserver;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.common.utils.Pair;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.common.utils.Urls;
import com.zenmelio.common.utils.validators.ValidationStatus;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.common.Images;
import com.zenmelio.steller.common.Validators;
import com.zenmelio.steller.data.db.collection.StoryCollection;
import com.zenmelio.steller.data.service.collection.CollectionAvailability;
import com.zenmelio.steller.data.service.collection.CollectionService;
import com.zenmelio.steller.ui.common.PermissionsHandler;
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
import rx.subjects.BehaviorSubject;
import rx.subscriptions.SerialSubscription;

public class EditCollectionPresenter extends UserScopedPresenter {

    private static final Logger logger = LoggerFactory.getLogger(EditCollectionPresenter.class);

    /**
     * Codes given to PermissionsHandler.checkStorage; onRequestPermissionsResult passes results to
     * the same handler, which matches them against these codes.
     */
    private static final int REQUEST_EDIT_HEADER_PERMISSIONS = 100;
    private static final int REQUEST_EDIT_HEADER_PERMISSIONS_RATIONALE = 101;

    private final Images images;
    private final SchedulerManager schedulers;

    /**
     * Both serial subscriptions are registered in the constructor; setting a new one unsubscribes
     * the previous, so calling load again replaces its streams instead of stacking them.
     */
    private final SerialSubscription subscription = new SerialSubscription();
    private final SerialSubscription collectionNameAvailability = new SerialSubscription();

    private EditCollectionActivity view;
    private CollectionService service;

    private StoryCollection collection;
    private String collectionName;
    /**
     * Fed by onCollectionNameFocusChanged with names that passed local validation and differ from
     * the stored name; being a BehaviorSubject, the latest name emitted before load subscribes is
     * still checked.
     */
    private final BehaviorSubject<String> collectionNameChanges = BehaviorSubject.create();

    /**
     * Stays null until the user confirms a header in onSelectHeaderMedia; null means the header is
     * unchanged for updateHeaderUrl and onCancelMediaSelection.
     */
    private String headerUrl;
    private RectF headerCrop;

    private boolean collectionNameChanged;
    private boolean collectionNameCollision;
    private boolean collectionDescriptionChanged;
    private String collectionDescription;
    /**
     * Drives the discard prompt in onCancel; it is reset whenever a collection is shown from
     * storage.
     */
    private boolean changed = false;

    private PermissionsHandler checkStorage;
    private boolean showMediaPickerForHeader;

    @Inject
    public EditCollectionPresenter(Images images, SchedulerManager schedulers) {
        this.images = images;
        this.schedulers = schedulers;
        register(subscription);
        register(collectionNameAvailability);
    }

    public void setView(EditCollectionActivity view) {
        this.view = view;
    }

    public void onCreate(StoryCollection collection) {
        // A null collection means a new one; load only fetches when the id is non-zero, and onSave
        // creates rather than updates when the id is 0.
        if (collection != null) {
            this.collection = collection;
            view.show(collection);
            changed = false;
        } else {
            this.collection = new StoryCollection();
        }
    }

    @Override
    protected void onUserComponent(UserComponent component) {
        service = component.collectionService();
    }

    @Override
    protected void load() {
        if (collection != null && collection.getId() != 0) {
            subscription.set(service.get(collection.getId(), FetchStrategy.API_WITH_FALLBACK)
                    .observeOn(schedulers.forMainThread())
                    .lift(pauseWhileNotResumed())
                    .subscribe(this::onCollectionLoaded, this::onCollectionLoadError));
        }

        // flatMap lets lookups overlap, so answers can arrive out of order; the name check below
        // discards any answer whose name is no longer the current text.
        collectionNameAvailability.set(collectionNameChanges
                .onBackpressureBuffer()
                .flatMap(s -> service.availability(s).map(a -> Pair.of(s, a)))
                .observeOn(schedulers.forMainThread())
                .lift(pauseWhileNotResumed())
                .doOnNext(pair -> {
                    // Example: the user blurs after typing "Trips", then types "Trips2"; the late
                    // answer for "Trips" is ignored because collectionName is now "Trips2".
                    if (pair.getFirst().equals(collectionName)) {
                        CollectionAvailability availability = pair.getSecond();
                        if (availability.getName() != CollectionAvailability.State.AVAILABLE) {
                            // The collision flag makes validateCollectionName fail on save; only a
                            // new text change clears it.
                            collectionNameCollision = true;
                            switch (availability.getName()) {
                                case TAKEN:
                                    view.showCollectionNameError(ValidationStatus.TAKEN);
                                    break;
                                case RESERVED:
                                    view.showCollectionNameError(ValidationStatus.RESERVED);
                                    break;
                            }
                        } else {
                            view.hideCollectionNameError();
                        }
                    }
                })
                .subscribe(BackgroundObserver.get()));
    }

    final void onCollectionLoadError(Throwable e) {
        logger.warn("Error loading collection: {}", e);
        view.showFatalError(R.string.collection_not_found);
    }

    final void onCollectionLoaded(StoryCollection collection) {
        this.collection = collection;
        view.show(collection);
        changed = false;
    }

    public void onCollectionNameTextChanged(CharSequence charSequence) {
        // Editing only clears the error and marks the form dirty; real validation waits for focus
        // loss or save.
        this.collectionName = charSequence.toString();
        collectionNameChanged = true;
        collectionNameCollision = false;
        changed = true;
        view.showCollectionNameError(ValidationStatus.OK);
    }

    public void onCollectionNameFocusChanged(boolean hasFocus) {
        // Runs once per edit when focus leaves the field; the server is only asked for names that
        // differ from the stored one.
        if (!hasFocus && collectionNameChanged) {
            collectionNameChanged = false;
            ValidationStatus status = Validators.validateCollectionName(collectionName);
            if (status == ValidationStatus.OK) {
                // For a new collection getName() may be null; String.equals returns false then, so
                // the availability check still runs.
                if (!collectionName.equals(collection.getName())) {
                    collectionNameChanges.onNext(collectionName);
                }
            } else {
                view.showCollectionNameError(status);
            }
        }
    }

    public void onCollectionDescriptionTextChanged(CharSequence charSequence) {
        this.collectionDescription = charSequence.toString();
        this.collectionDescriptionChanged = true;
        changed = true;
        view.showCollectionDescriptionError(ValidationStatus.OK);
    }

    public void onCollectionDescriptionFocusChanged(boolean hasFocus) {
        if (!hasFocus && collectionDescriptionChanged) {
            collectionDescriptionChanged = false;
            ValidationStatus status = Validators.validateCollectionDescription(collectionDescription);
            if (status == ValidationStatus.OK) {
                view.hideCollectionDescriptionError();
            } else {
                view.showCollectionDescriptionError(status);
            }
        }
    }

    /**
     * Combines local rules with the last server answer; before any answer arrives collisionFlag is
     * false, so save proceeds and server errors in onSave cover duplicates.
     */
    private boolean validateCollectionName() {
        ValidationStatus nameStatus = Validators.validateCollectionName(collectionName);
        if (nameStatus != ValidationStatus.OK) {
            view.showCollectionNameError(nameStatus);
            return false;
        } else {
            return !collectionNameCollision;
        }
    }

    private boolean validateCollectionDescription() {
        ValidationStatus status = Validators.validateCollectionDescription(collectionDescription);
        if (status != ValidationStatus.OK) {
            view.showCollectionDescriptionError(status);
            return false;
        } else {
            return true;
        }
    }

    public void onEditHeader() {
        // The handler is kept so that later permission results can be routed to it.
        checkStorage = PermissionsHandler.checkStorage(
                view, this::editHeader, REQUEST_EDIT_HEADER_PERMISSIONS,
                REQUEST_EDIT_HEADER_PERMISSIONS_RATIONALE);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (checkStorage != null) {
            checkStorage.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    final void editHeader(boolean all) {
        if (all) {
            // Show the media picker the next time the view is resumed.
            showMediaPickerForHeader = true;
        } else {
            // Just show media picker
            view.showMediaPicker();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before showing the picker so it opens once per grant.
        if (showMediaPickerForHeader) {
            showMediaPickerForHeader = false;
            view.showMediaPicker();
        }
    }

    public void onSelectedCollectionMediaChanged(MediaEntry entry) {
        // Preview only: headerUrl and changed are untouched, so cancelling can restore the
        // previous header.
        view.getHeaderPictureView().show(entry.getPath(), null, null);
    }

    public void onSelectHeaderMedia() {
        FillCropView view = this.view.getHeaderPictureView();
        // Commits the previewed image: the source and crop recorded here are what save and cancel
        // use later.
        this.headerUrl = view.getImageSrc();
        this.headerCrop = view.getCropRect();
        changed = true;
        this.view.hideMediaPicker();
    }

    public void onCancelMediaSelection() {
        view.hideMediaPicker();

        // Restores the header: with no confirmed pick, the stored image and its background;
        // otherwise the last confirmed image and crop.
        if (headerUrl == null) {
            view.getHeaderPictureView().show(
                    collection.getHeaderImageUrl(), collection.getHeaderImageBg(), null);
        } else {
            view.getHeaderPictureView().show(headerUrl, null, headerCrop);
        }
    }

    public void onCancel(boolean force) {
        // force skips the discard prompt even when there are unsaved edits.
        if (changed && !force) {
            view.showDiscardDialog();
        } else {
            view.finish();
        }
    }

    public void onMoreDialogCancel() {
        view.dismissDialog();
    }

    public void onMoreMenuSelected() {
        view.showMoreDialog();
    }

    public void onDelete() {
        view.dismissDialog();
        view.showConfirmDeleteDialog();
    }

    public void onCancelDelete() {
        view.dismissDialog();
    }

    public void onConfirmDelete() {
        // On success the activity finishes with result code 100; any error shows a generic message
        // and leaves the screen open.
        service.delete(collection.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        view.showGenericError();
                    }
                    @Override
                    public void onNext(Void aVoid) {
                        view.setResult(100);
                        view.finish();
                    }
                });
    }

    public void onSave() {
        // Short-circuit order: when the name is invalid, the description is not checked, so its
        // error only appears after the name is fixed.
        if (!validateCollectionName() || !validateCollectionDescription()) {
            return;
        }

        // The form stays disabled while the request runs and is re-enabled on both success and
        // error.
        view.setFormEnabled(false);
        view.showProgressBar();

        // The collection is changed in place before the request, so after a failure it keeps the
        // edited values for the next attempt.
        collection.setName(collectionName);
        collection.setDescription(collectionDescription);

        // register ties this subscription to the presenter's lifetime; each save adds one more
        // registration.
        register(updateHeaderUrl()
                .flatMap(collection -> {
                    // An id of 0 marks a collection that the service has not stored yet.
                    if (collection.getId() == 0) {
                        return service.create(collection, progress -> {});
                    } else {
                        return service.update(collection, progress -> {});
                    }
                })
                .observeOn(schedulers.forMainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(new Subscriber<StoryCollection>() {

                    @Override
                    public void onCompleted() {
                        view.hideProgressBar();
                        view.setFormEnabled(true);

                        // The id put here was copied from the service response in onNext, so a
                        // newly created collection returns its assigned id.
                        Intent intent = new Intent();
                        intent.putExtra("collection", collection.getId());
                        view.setResult(Activity.RESULT_OK, intent);
                        view.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.setFormEnabled(true);
                        logger.info("Error updating collection: {}", e);
                        // Server rejections are mapped to the same name errors the availability
                        // check shows, or to a limit message.
                        if (e instanceof ReservedNameException) {
                            view.showCollectionNameError(ValidationStatus.RESERVED);
                        } else if (e instanceof LimitExceededException) {
                            view.showError(R.string.collection_limit_error);
                        } else if (e instanceof DuplicateNameException) {
                            view.showCollectionNameError(ValidationStatus.TAKEN);
                        } else {
                            view.showGenericError();
                        }
                    }

                    @Override
                    public void onNext(StoryCollection collection) {
                        // Keep the id assigned by the service
                        EditCollectionPresenter.this.collection.setId(collection.getId());
                    }
                }));
    }

    /**
     * Emits the collection unchanged when no header was picked, otherwise after its header URL is
     * replaced by a locally cropped file.
     */
    private Observable<StoryCollection> updateHeaderUrl() {
        if (headerUrl == null) {
            // Header unchanged
            return Observable.just(collection);
        }

        FillCropView headerPictureView = view.getHeaderPictureView();
        // Local files are cropped directly; remote URLs are first downloaded through Glide on the
        // IO scheduler to get a file path.
        Observable<String> src = Urls.isLocalFile(headerUrl)
                ? Observable.just(headerUrl)
                : Observables.from(Glide.with(view)
                        .load(headerUrl)
                        .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE),
                        Schedulers.io())
                        .map(f -> f.getAbsolutePath());
        // The crop is read from the view at save time, not from headerCrop, which only serves
        // onCancelMediaSelection.
        final RectF cropRect = headerPictureView.getCropRect();
        // A fixed path in the cache directory, so each save overwrites the previous crop file.
        final String destination = new File(view.getCacheDir(), "collection-header-crop").getPath();
        return src
                .flatMap(p -> images.crop(p, destination, HEADER_IMAGE_WIDTH, HEADER_IMAGE_HEIGHT, cropRect))
                .map(p -> {
                    // Pointing the header at the cropped file and clearing the default-header flag
                    // marks the header as user-chosen.
                    collection.setHeaderImageUrl(p);
                    collection.setDefaultHeader(false);
                    return collection;
                });
    }
}
