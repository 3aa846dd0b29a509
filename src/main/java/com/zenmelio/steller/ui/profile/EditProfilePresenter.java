/*
 * Presenter for a profile edit screen. It loads the signed-in user from the cache and then from
 * the API, shows the user in the view, and keeps it in step with later change events. Text and
 * focus callbacks store each field and validate it when the field loses focus, and new usernames
 * go to a subject whose availability lookups can mark the name taken. A header image is chosen
 * through a storage permission check, a media picker and a crop view. On save the fields are
 * validated, a picked header is cropped, and the user is sent to the service.
 */
package com.zenmelio.steller.ui.profile;

import static com.zenmelio.steller.ui.common.Constants.HEADER_IMAGE_HEIGHT;
import static com.zenmelio.steller.ui.common.Constants.HEADER_IMAGE_WIDTH;

import android.graphics.RectF;

import com.bumptech.glide.Glide;
import com.zenmelio.common.data.api.error.UsernameTakenException;
import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.common.rx.BackgroundObserver;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.common.utils.Pair;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.common.utils.Urls;
import com.zenmelio.common.utils.validators.UserValidator;
import com.zenmelio.common.utils.validators.ValidationStatus;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.common.Images;
import com.zenmelio.steller.common.Validators;
import com.zenmelio.steller.data.db.Change;
import com.zenmelio.steller.data.db.ChangeBus;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.data.db.user.UserChanges;
import com.zenmelio.steller.data.db.user.UserProjections;
import com.zenmelio.steller.data.service.user.UserAvailability;
import com.zenmelio.steller.data.service.user.UserService;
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

/**
 * Uses register, activityNavigator and pauseWhileNotResumed from the user-scoped base presenter.
 */
public class EditProfilePresenter extends UserScopedPresenter {
    private final Images images;
    private UserService service;
    private ChangeBus changeBus;
    /**
     * Setting a new subscription on a SerialSubscription unsubscribes the one it held, so each of
     * these tracks at most one running stream.
     */
    private final SerialSubscription userSubscription = new SerialSubscription();
    private final SerialSubscription userChangedSubscription = new SerialSubscription();
    private final SerialSubscription usernameAvailability = new SerialSubscription();
    private final SerialSubscription userHeaderLoad = new SerialSubscription();
    private final SchedulerManager schedulers;

    /**
     * The same object is shown in the view and mutated in place by onSave and updateHeaderUrl.
     */
    private User user;
    private EditProfileActivity view;

    private String name;
    /**
     * Each xChanged flag is set by a text edit and cleared on the next focus loss, so a field is
     * validated once per burst of edits.
     */
    private boolean nameChanged;
    private String username;
    private boolean usernameChanged;
    /**
     * Set by an availability result that is not AVAILABLE and cleared by any username edit; while
     * it is true, validateUsername blocks saving.
     */
    private boolean usernameTaken;
    private String website;
    private boolean websiteChanged;
    private String bio;
    private boolean bioChanged;
    private String headerUrl;

    /**
     * True after any field edit or header selection since the user was last displayed; onCancel
     * uses it to ask before discarding.
     */
    private boolean changed = false;
    /**
     * Set when the picker must wait for onResume rather than open at once.
     */
    private boolean showMediaPickerForHeader = false;

    private PermissionsHandler editAvatarPermHandler;
    private PermissionsHandler editHeaderPermHandler;

    private static final Logger logger = LoggerFactory.getLogger(EditProfilePresenter.class);
    /**
     * A BehaviorSubject also hands its latest username to a subscriber that arrives after the
     * value was pushed.
     */
    private final BehaviorSubject<String> usernameChanges = BehaviorSubject.create();
    /**
     * The four request codes are distinct, so each permission handler can recognise its own
     * results.
     */
    private static final int REQUEST_EDIT_HEADER_PERMISSIONS = 100;
    private static final int REQUEST_EDIT_HEADER_PERMISSIONS_RATIONALE = 101;
    private static final int REQUEST_EDIT_AVATAR_PERMISSIONS = 102;
    private static final int REQUEST_EDIT_AVATAR_PERMISSIONS_RATIONALE = 103;
    /**
     * Crop of the selected header, kept with headerUrl so a cancelled picker can restore both.
     */
    private RectF headerCrop;

    @Inject
    public EditProfilePresenter(Images images, SchedulerManager schedulers) {
        this.images = images;
        this.schedulers = schedulers;

        // Subscriptions
        register(userSubscription);
        register(userChangedSubscription);
        register(usernameAvailability);
        register(userHeaderLoad);
    }

    public void setView(EditProfileActivity view) {
        this.view = view;
    }

    public void onCreate(User user) {
        this.user = user;
        if (user != null) {
            // Shows the passed user before load runs, so the form is filled before any fetch
            // returns.
            view.show(user);
        } else {
            logger.info("onCreate: user was null.");
        }
        // Resets changed so the displayed user counts as unedited.
        changed = false;
    }

    @Override
    protected void onUserComponent(UserComponent userComponent) {
        service = userComponent.userService();
        changeBus = userComponent.changes();
    }

    @Override
    protected void load() {
        // The cached user is emitted first and then the API result, so onUserLoaded can run twice
        // and refresh the form with fresher data. Errors go to onUserLoadError.
        userSubscription.set(service.self(FetchStrategy.CACHED_ONLY)
                .concatWith(service.self(FetchStrategy.API_WITH_FALLBACK))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> this.onUserLoadError(e))
                .doOnNext(user -> EditProfilePresenter.this.onUserLoaded((User)user))
                .subscribe(BackgroundObserver.get()));

        // flatMap pairs each name with its lookup result, and replies may arrive out of order.
        // Only a reply for the name currently typed is applied. For example, blur on "ann" and
        // then on "anna": a late reply for "ann" is dropped because this.username is "anna".
        usernameAvailability.set(usernameChanges.onBackpressureBuffer()
            .flatMap(username -> service.availability(null, username)
                    .map(a -> Pair.of(username, a)))
            .observeOn(schedulers.forMainThread())
            .doOnNext(username -> {
                if (username.getFirst().equals(this.username)) {
                    // Any state other than AVAILABLE counts as taken.
                    if (username.getSecond().getUsername() != UserAvailability.State.AVAILABLE) {
                        usernameTaken = true;
                        view.showUsernameError(ValidationStatus.TAKEN);
                    } else {
                        view.hideUsernameError();
                    }
                }
            }).subscribe(BackgroundObserver.get()));
    }

    final void onUserLoaded(User user) {
        this.user = user;

        // Observe changes
        userChangedSubscription.set(changeBus.observeUser(user.getId())
                .observeOn(schedulers.forMainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(val -> onUserChanged(val), Observables::onErrorLog));

        // Display
        view.show(user);
        changed = false;
    }

    final void onUserChanged(Change<User> val) {
        // The form is redrawn and changed is reset only when apply reports that the change altered
        // the user.
        if (UserChanges.apply(user, UserProjections.FULL, val)) {
            view.show(user);
            changed = false;
        }
    }

    final void onUserLoadError(Throwable e) {
        logger.warn("Error loading user: {}", e);
        view.showGenericError();
    }

    public void onNameTextChanged(CharSequence text) {
        this.name = text.toString();
        this.nameChanged = true;
        this.changed = true;
        // An edit clears the field's error by passing OK; full validation waits for focus loss.
        view.showNameError(ValidationStatus.OK);
    }

    public void onNameFocusChanged(boolean focused) {
        if (!focused && nameChanged) {
            nameChanged = false;
            ValidationStatus result = UserValidator.validateName(name);
            if (result == ValidationStatus.OK) {
                view.hideNameError();
            } else {
                view.showNameError(result);
            }
        }
    }

    public void onUsernameTextChanged(CharSequence text) {
        this.username = text.toString();
        this.usernameChanged = true;
        this.usernameTaken = false;
        this.changed = true;
        view.showUsernameError(ValidationStatus.OK);
    }

    public void onUsernameFocusChanged(boolean focused) {
        if (!focused && usernameChanged) {
            usernameChanged = false;
            ValidationStatus result = UserValidator.validateUsername(username);
            if (result == ValidationStatus.OK) {
                // A valid name equal to the user's current username needs no lookup, so only a
                // different name is pushed to the availability stream.
                if (!username.equals(user.getUsername())) {
                    usernameChanges.onNext(username);
                }
            } else {
                view.showUsernameError(result);
            }
        }
    }

    public void onWebsiteTextChanged(CharSequence text) {
        this.website = text.toString();
        this.websiteChanged = true;
        this.changed = true;
        view.showWebsiteError(ValidationStatus.OK);
    }

    public void onWebsiteFocusChanged(boolean focused) {
        if (!focused && websiteChanged) {
            websiteChanged = false;
            ValidationStatus result = Validators.validateURL(website);
            if (result == ValidationStatus.OK) {
                view.hideWebsiteError();
            } else {
                view.showWebsiteError(result);
            }
        }
    }

    public void onBioTextChanged(CharSequence text) {
        this.bio = text.toString();
        this.bioChanged = true;
        this.changed = true;
        view.showBioError(ValidationStatus.OK);
    }

    public void onBioFocusChanged(boolean focused) {
        if (!focused && bioChanged) {
            bioChanged = false;
            ValidationStatus result = Validators.validateBio(bio);
            if (result == ValidationStatus.OK) {
                view.hideBioError();
            } else {
                view.showBioError(result);
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Check editAvatar permissions
        if (editAvatarPermHandler != null && editAvatarPermHandler.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            return;
        }

        if (editHeaderPermHandler != null) {
            editHeaderPermHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void onEditAvatar() {
        // The handler is kept so onRequestPermissionsResult can forward results to it; the
        // callback opens the avatar editor.
        editAvatarPermHandler = PermissionsHandler.checkStorage(view,
                accepted -> activityNavigator.navigateToEditAvatar(user),
                REQUEST_EDIT_AVATAR_PERMISSIONS, REQUEST_EDIT_AVATAR_PERMISSIONS_RATIONALE);
    }

    public void onEditHeader() {
        editHeaderPermHandler = PermissionsHandler.checkStorage(view,
                this::editHeader,
                REQUEST_EDIT_HEADER_PERMISSIONS, REQUEST_EDIT_HEADER_PERMISSIONS_RATIONALE);
    }

    final void editHeader(boolean accepted) {
        if (accepted) {
            // Defer showing the picker until onResume()
            showMediaPickerForHeader = true;
        } else {
            view.showMediaPickerForHeader();
        }
        // Runs in both branches, so the avatar edit view is hidden whether the picker opens now or
        // on resume.
        view.hideAvatarEditView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (showMediaPickerForHeader) {
            // The flag is cleared before showing, so the picker opens once per request.
            showMediaPickerForHeader = false;
            view.showMediaPickerForHeader();
        }
    }

    public void onSelectedHeaderMediaChanged(MediaEntry entry) {
        view.showProgressBar();
        // Show the picked image
        final FillCropView picView = view.getHeaderPictureView();
        // The picked file is shown with no background and no crop. Setting userHeaderLoad cancels
        // the load of any earlier pick. The bitmap is ignored, and the progress bar is hidden on
        // completion or error.
        picView.show(entry.getPath(), null, null);
        userHeaderLoad.set(picView.loaded()
                .subscribe(bitmap -> Observables.toVoid(bitmap),
                        e -> {
                            logger.info("Error loading header image: {}", e);
                            view.showGenericError();
                            view.hideProgressBar();
                        },
                        () -> view.hideProgressBar()));
    }

    public void onSelectHeaderMedia() {
        // Set the url and the crop rect
        FillCropView picView = view.getHeaderPictureView();
        // Only the chosen source and crop are recorded here; nothing is uploaded until onSave.
        headerUrl = picView.getImageSrc();
        headerCrop = picView.getCropRect();

        changed = true;
        view.showAvatarEditView();
        view.hidePicker();
    }

    public void onCancelMediaSelection() {
        view.showAvatarEditView();
        view.hidePicker();
        // Restore the previously selected header, or the user's own one
        if (headerUrl == null) {
            // With no header picked yet, the user's stored header and its background colour return
            // with no crop.
            view.getHeaderPictureView().show(user.getHeaderImageUrl(), user.getHeaderImageBg(), null);
        } else {
            view.getHeaderPictureView().show(headerUrl, null, headerCrop);
        }
    }

    public void onCancel(boolean transitionWillAnimate) {
        // If the user has unsaved changes, display a confirmation dialog
        if (changed && !transitionWillAnimate) {
            // When transitionWillAnimate is true the screen finishes directly, even with unsaved
            // changes.
            view.showDiscardDialog();
        } else {
            view.finish();
        }
    }

    public void onSave() {
        // The || chain stops at the first failing check, so only that field's error appears. For
        // example, with a bad name and a bad bio, only the name error is shown.
        if (!validateName() || !validateUsername() || !validateWebsite() || !validateBio()) {
            return;
        }

        // The form stays disabled while the request runs and is re-enabled on both success and
        // error.
        view.setFormEnabled(false);
        view.showProgressBar();

        // The user object is changed before the request, so these values stay on it even if the
        // update fails.
        user.setDisplayName(name);
        user.setUsername(username);
        user.setUrl(website);
        user.setBio(bio);
        // The chain first crops and attaches a picked header, then calls update with an empty
        // progress callback. Results arrive on the main thread.
        register(updateHeaderUrl()
                .flatMap(u -> service.update(u, p -> {}))
                .observeOn(schedulers.forMainThread())
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {
                        view.hideProgressBar();
                        view.setFormEnabled(true);
                        // The screen closes only on completion, not on onNext.
                        view.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.setFormEnabled(true);
                        logger.info("Error updating user: {}", e);
                        // A server-side username conflict is shown on the username field, not as a
                        // generic error.
                        if (e instanceof UsernameTakenException) {
                            view.showUsernameError(ValidationStatus.TAKEN);
                        } else {
                            view.showGenericError();
                        }
                    }

                    @Override
                    public void onNext(User u) {
                        /* unused */
                    }
                }));
    }

    private Observable<User> updateHeaderUrl() {
        // With no header picked, the user is emitted unchanged.
        if (headerUrl == null) {
            return Observable.just(user);
        }
        FillCropView picView = view.getHeaderPictureView();
        // Local paths are used as they are. Remote URLs are downloaded by Glide on the io
        // scheduler; Integer.MIN_VALUE for both sizes asks Glide for the original image size.
        Observable<String> img = Urls.isLocalFile(headerUrl)
                ? Observable.just(headerUrl)
                : Observables.from(Glide.with(view)
                        .load(headerUrl)
                        .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE), Schedulers.io())
                    .map(File::getAbsolutePath);
        // The crop rect is read from the view at save time rather than from headerCrop.
        RectF cropRect = picView.getCropRect();
        // A fixed file name in the cache directory, so each save overwrites the previous crop.
        String outFile = new File(view.getCacheDir(), "profile-header-crop").getPath();
        return img.flatMap(f -> images.crop(f, outFile, HEADER_IMAGE_WIDTH, HEADER_IMAGE_HEIGHT, cropRect)
                .map(path -> {
                    // The cropped file's path becomes the header URL, and the default-header flag
                    // is cleared so the custom image is used.
                    user.setHeaderImageUrl(path);
                    user.setDefaultHeader(false);
                    return user;
                }));
    }

    /**
     * Each validator shows the error for its own field and returns false when the status is not
     * OK.
     */
    private boolean validateName() {
        ValidationStatus status = UserValidator.validateName(name);
        if (status != ValidationStatus.OK) {
            view.showNameError(status);
            return false;
        } else {
            return true;
        }
    }

    private boolean validateUsername() {
        ValidationStatus status = UserValidator.validateUsername(username);
        if (status != ValidationStatus.OK) {
            view.showUsernameError(status);
            return false;
        } else {
            // A well-formed name still fails while usernameTaken is set; no error is shown here
            // because the TAKEN error is already visible from the availability check.
            return !usernameTaken;
        }
    }

    private boolean validateWebsite() {
        ValidationStatus status = Validators.validateURL(website);
        if (status != ValidationStatus.OK) {
            view.showWebsiteError(status);
            return false;
        } else {
            return !usernameTaken;
        }
    }

    private boolean validateBio() {
        ValidationStatus status = Validators.validateBio(bio);
        if (status != ValidationStatus.OK) {
            view.showBioError(status);
            return false;
        } else {
            return !usernameTaken;
        }
    }
}
