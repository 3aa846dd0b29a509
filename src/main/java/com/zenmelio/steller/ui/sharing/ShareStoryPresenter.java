/*
 * Drives a share dialog for one story: it lists the device's activities that accept plain-text
 * ACTION_SEND, builds a share intent for the one the user picks, and reports a finished share to
 * the story service. onCreate stores the story id and fills the list. load fetches the story into
 * storySubject, and the story's author is then fetched into userSubject. onShareClick zips both
 * subjects into an intent, starts it for a result and remembers the chosen package, which
 * onActivityResult uses to report the share. setView must run before onCreate, because listing
 * activities reads the view's context and adapter.
 */
package com.zenmelio.steller.ui.sharing;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.common.rx.BackgroundObserver;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.common.ui.sharing.ActivityItem;
import com.zenmelio.common.ui.sharing.ShareType;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.user.Session;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.data.service.story.StoryService;
import com.zenmelio.steller.data.service.user.UserService;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subjects.ReplaySubject;

@ActivityScope
public class ShareStoryPresenter extends UserScopedPresenter {

    private static final Logger logger = LoggerFactory.getLogger(ShareStoryPresenter.class);
    /**
     * Request code passed to startActivityForResult; onActivityResult reports a share only when
     * the returned request code matches it.
     */
    private static final int SHARE_REQUEST = 300;
    /**
     * Passed as the download link argument to both email templates in getContentText.
     */
    private static final String DOWNLOAD_URL = "https://app.example/download";

    private final SchedulerManager schedulers;

    private ShareStoryDialog view;
    private StoryService storyService;
    private UserService userService;
    private Long storyId;
    /**
     * Each subject keeps only the latest value and replays it to every later subscriber, so a
     * share click after loading gets the story and author at once; a load error is also kept and
     * replayed.
     */
    private ReplaySubject<Story> storySubject = ReplaySubject.createWithSize(1);
    private ReplaySubject<User> userSubject = ReplaySubject.createWithSize(1);
    /**
     * Package of the activity last chosen for sharing; getIntent sets it when the intent is built,
     * and onActivityResult clears it after reporting the share.
     */
    private String sharePackageName;

    @Inject
    public ShareStoryPresenter(SchedulerManager schedulers) {
        this.schedulers = schedulers;
    }

    /**
     * The view must already be set, since loadShareActivities reads its context and adapter.
     */
    public void onCreate(long storyId) {
        this.storyId = storyId;
        loadShareActivities();
    }

    @Override
    protected void onUserComponent(UserComponent component) {
        // load uses both services, which stay null until this has run.
        storyService = component.storyService();
        userService = component.userService();
    }

    @Override
    protected void load() {
        // Tries the cache first; only if the cache completes without a story does switchIfEmpty
        // fall back to the API fetch, and the story or the error ends up in storySubject.
        register(storyService.getCompact(storyId, FetchStrategy.CACHED_ONLY)
            .switchIfEmpty(storyService.getCompact(storyId, FetchStrategy.API_WITH_FALLBACK))
            .doOnNext(new Action1<Story>() {
                @Override
                public void call(Story story) {
                    logger.info("Story loaded (storyId = {})", story.getId());
                }
            })
            .doOnError(new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    logger.info("Failed loading story (storyId = {})", storyId, throwable);
                }
            })
            .subscribe(storySubject));

        // Derives the author from each story in storySubject, fetching the user from cache first
        // and then from the API, and pushes the result into userSubject; an error from the story
        // or user fetch ends userSubject with that error.
        register(storySubject.map(new Func1<Story, Long>() {
            @Override
            public Long call(Story story) {
                return story.getUserId();
            }
        }).flatMap(new Func1<Long, Observable<User>>() {
            @Override
            public Observable<User> call(Long userId) {
                return userService.get(userId, FetchStrategy.CACHED_ONLY)
                    .switchIfEmpty(userService.get(userId, FetchStrategy.API_WITH_FALLBACK))
                    .doOnNext(new Action1<User>() {
                        @Override
                        public void call(User user) {
                            logger.info("User loaded (userId = {})", userId);
                        }
                    })
                    .doOnError(new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            logger.info("Failed loading user (userId = {})", userId, throwable);
                        }
                    });
            }
        })
             .subscribe(userSubject));
    }

    /**
     * Only the request code and a remembered package are checked; the result code is not looked
     * at.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Report the share once the chosen share activity returns
        if (requestCode == SHARE_REQUEST && sharePackageName != null) {
            // Uses the replayed story, so the share can be reported although the story loaded
            // earlier; the network comes from the remembered package and the call's outcome goes
            // to BackgroundObserver.
            register(storySubject.flatMap(new Func1<Story, Observable<?>>() {
                @Override
                public Observable<?> call(Story story) {
                    return storyService.share(story.getId(), ShareType.getNetwork(sharePackageName));
                }
            }).subscribe(BackgroundObserver.get()));
            // Cleared only after subscribe returns, because a story already held is replayed
            // synchronously during subscribe and the flatMap function reads this field at that
            // moment.
            sharePackageName = null;
        }
    }

    public void setView(ShareStoryDialog view) {
        this.view = view;
    }

    /**
     * Builds the intent from the picked activity's package and class name and starts it on the
     * main thread; if the story or author failed to load, the zip fails and the view shows a
     * generic error instead.
     */
    public void onShareClick(ActivityItem item) {
        ActivityInfo activityInfo = item.getInfo().activityInfo;
        register(getIntent(activityInfo.packageName, activityInfo.name).observeOn(AndroidSchedulers.mainThread()).subscribe(
            new Action1<Intent>() {
                @Override
                public void call(Intent intent) {
                    view.startActivityForResult(intent, SHARE_REQUEST);
                }
            },
            new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    view.showGenericError();
                }
            }
        ));
    }

    /**
     * Lists the share activities and loads their icons and labels in the background.
     */
    private void loadShareActivities() {
        // Same action and type as the intent built in getIntent, so each listed activity can
        // receive that intent.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        final PackageManager packageManager = view.getContext().getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(shareIntent, 0);
        List<ActivityItem> activities = ActivityItem.listFrom(list);

        // Load activity icon and label on a separate thread then update the adapter on the main thread
        register(Observable.from(activities).observeOn(Schedulers.io()).map(new Func1<ActivityItem, ActivityItem>() {
            @Override
            public ActivityItem call(ActivityItem item) {
                return item.load(packageManager);
            }
        }).observeOn(schedulers.forMainThread()).subscribe(new Action1<ActivityItem>() {
            @Override
            public void call(ActivityItem item) {
                view.getAdapter().updateActivity(item);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Observables.noop(throwable);
            }
        }));

        // Display activities immediately while they're loaded
        view.getAdapter().setActivities(activities);
    }

    private Observable<Intent> getIntent(final String packageName, final String activityName) {

        // zip waits until both a story and its author are available and pairs them, so a click
        // made before loading finishes produces the intent once both arrive.
        return Observable.zip(storySubject, userSubject, new Func2<Story, User, Intent>() {
            @Override
            public Intent call(Story story, User user) {

                // Own-story wording is chosen by comparing the author's id with the signed-in
                // user's id.
                final boolean isOwnStory = user.getId() == Session.getAuthUserId();
                final ShareType shareType = ShareType.fromPackageName(packageName);
                // Store share package we're sharing with
                sharePackageName = packageName;

                // Create intent to share the story with the chosen activity
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getSubject(isOwnStory, user));
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                    getContentText(shareType, isOwnStory, user, story.getShareUrl()));
                // setClassName makes the intent explicit, so it goes straight to the chosen
                // activity.
                shareIntent.setClassName(packageName, activityName);
                return shareIntent;
            }
        });
    }

    /**
     * Own stories use a fixed subject; for other stories the author's display name is filled into
     * the template.
     */
    private String getSubject(boolean isOwnStory, User user) {
        return isOwnStory ?
            view.getString(R.string.share_subject_own_template) :
            view.getString(R.string.share_subject_template, user.getDisplayName());
    }

    /**
     * Picks a template by ownership and share type; email templates also take DOWNLOAD_URL, and
     * Twitter has its own wording. For example, another user's story shared to Twitter by an
     * author with no Twitter username fills the Twitter template with the display name and the
     * share URL.
     */
    private String getContentText(ShareType shareType, boolean isOwnStory, User user, String shareUrl) {
        if (isOwnStory)


        {
            switch (shareType) {
                case EMAIL:
                    // shareUrl, downloadUrl
                    return view.getString(R.string.share_content_own_email_template, shareUrl, DOWNLOAD_URL);
                case TWITTER:
                    // shareUrl
                    return view.getString(R.string.share_content_own_twitter_template, shareUrl);
                default:
                    // shareUrl
                    return view.getString(R.string.share_content_own_template, shareUrl);
            }
        }
        else

        {
            switch (shareType) {
                case EMAIL:
                    // displayName, shareUrl, downloadUrl
                    return view.getString(R.string.share_content_email_template, user.getDisplayName(), shareUrl, DOWNLOAD_URL);
                case TWITTER:
                    // Falls back to the display name when the author has no Twitter username.
                    String twitterUsernameOrDisplayName = user.getTwitterUsername() == null ? user.getDisplayName() : user.getTwitterUsername();
                    // twitterName, shareUrl
                    return view.getString(R.string.share_content_twitter_template, twitterUsernameOrDisplayName, shareUrl);
                default:
                    // displayName, shareUrl
                    return view.getString(R.string.share_content_template, user.getDisplayName(), shareUrl);
            }
        }
    }
}
