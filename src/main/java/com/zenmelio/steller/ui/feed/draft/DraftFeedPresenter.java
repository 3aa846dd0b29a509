/*
 * Drives the draft feed. It loads the persistent drafts from DraftService, keeps the grid in step
 * with draft changes, and handles cover taps and the create-story flow. When the user component
 * arrives, it stores the draft service and subscribes to draft changes on the main thread, pausing
 * while not resumed. A deletion removes that item from the adapter, and any other change triggers
 * a full refresh. Creating a story first runs a storage permission check, whose result comes back
 * through onRequestPermissionsResult, then goes to authoring or to sign-in depending on the
 * session.
 */
package com.zenmelio.steller.ui.feed.draft;

import android.widget.ImageView;

import com.zenmelio.common.feed.IdentifiableFeedAdapter;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.common.ui.Thumbnail;
import com.zenmelio.steller.app.user.Session;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.db.Change;
import com.zenmelio.steller.data.db.ChangeBus;
import com.zenmelio.steller.data.db.draft.Draft;
import com.zenmelio.steller.data.service.draft.DraftService;
import com.zenmelio.steller.ui.common.PermissionsHandler;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;
import com.zenmelio.steller.ui.feed.FeedPresenter;
import com.zenmelio.steller.ui.feed.SimpleLoader;

import javax.inject.Inject;

import rx.subscriptions.SerialSubscription;

public class DraftFeedPresenter
    extends FeedPresenter<Draft>
{
    private static final int SIGN_IN_CREATE_STORY_REQUEST = 201;
    private static final int CREATE_STORY_REQUEST = 202;

    private static final int REQUEST_AUTHORING_PERMISSIONS = 220;
    private static final int REQUEST_AUTHORING_PERMISSIONS_RATIONALE = 221;

    private DraftService draftService;
    /**
     * A SerialSubscription unsubscribes the previous subscription when set again, so a repeated
     * onUserComponent leaves only one live change subscription.
     */
    private final SerialSubscription changeSubscription;
    private PermissionsHandler checkStorage;

    @Inject
    public DraftFeedPresenter() {
        super(false);
        changeSubscription = new SerialSubscription();
        register(changeSubscription);
    }

    public void onCoverClick(final Draft draft, final ImageView image) {
        // Cover taps are ignored unless the presenter is ACTIVE.
        if(state!= UserScopedPresenter.State.ACTIVE)
            return;
        // Passes the cover source together with the image's current pixel width and height.
        navigator().navigateToDraftPlayer(draft.getId(), image,
            new Thumbnail(draft.getCoverSrc(), image.getWidth(), image.getHeight()));
    }

    @Override
    protected void onUserComponent(final UserComponent component) {
        final ChangeBus changeBus = component.changes();
        draftService = component.draftService();

        // Register for draft changes
        changeSubscription.set(changeBus.observeDrafts()
                .observeOn(schedulers.forMainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(change -> onDraftChanged(change),
                        throwable -> Observables.onErrorLog(throwable)));
    }

    @Override
    protected void load() {
        // draftService is assigned in onUserComponent, and each emitted list is wrapped in a
        // CursorableList.
        setLoader(new SimpleLoader<>(() -> draftService.persistent().map(CursorableList::new)));
    }

    final void onDraftChanged(final Change<Draft> change) {
        // Casts view to DraftFeedFragment, so this presenter only works with that fragment.
        final IdentifiableFeedAdapter<Draft> adapter = ((DraftFeedFragment)view).getAdapter();
        // Deletions are applied in place by id; any other change reloads the whole feed.
        if(change.isDeleted()) {
            adapter.remove(change.getId());
        } else {
            onRefresh();
        }
    }

    public void onCreateStory() {
        // The handler is kept so that permission results forwarded later can reach it.
        checkStorage = PermissionsHandler.checkStorage(view,(isGranted)->{createStory(isGranted);},REQUEST_AUTHORING_PERMISSIONS,REQUEST_AUTHORING_PERMISSIONS_RATIONALE);
    }

    final void createStory(boolean isGranted) {
        // The two request codes let the returning result tell a sign-in started for story creation
        // apart from authoring itself.
        if(Session.isAuthenticated()) {
            activityNavigator.navigateToAuthoring(CREATE_STORY_REQUEST);
        } else {
            activityNavigator.navigateToSignIn(SIGN_IN_CREATE_STORY_REQUEST);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        // Null until onCreateStory has run, so any result arriving earlier is dropped.
        if(checkStorage != null){
            checkStorage.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
    }
}
