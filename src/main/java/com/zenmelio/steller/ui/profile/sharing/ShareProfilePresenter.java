/*
 * Runs the profile sharing dialog. load lists every activity that takes a plain-text ACTION_SEND,
 * and when the user has a landscape share image it also downloads that image into
 * shareImageSubject and adds Instagram activities that take a JPEG stream. A click runs getIntent,
 * which builds a send intent, and starts it for result: most targets get a subject and
 * network-specific text, while Instagram waits for the downloaded image. onActivityResult then
 * records the share for the chosen network through userService and dismisses the dialog. onCreate
 * and setView must run before load or a click, because those methods read the user and view they
 * store.
 */
package com.zenmelio.steller.ui.profile.sharing;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.google.common.base.Joiner;
import com.zenmelio.common.di.ForApplication;
import com.zenmelio.common.rx.BackgroundObserver;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.common.rx.RxHttp;
import com.zenmelio.common.ui.sharing.ActivityItem;
import com.zenmelio.common.ui.sharing.ShareType;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.data.service.user.UserService;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.ReplaySubject;

public class ShareProfilePresenter extends UserScopedPresenter {

    /**
     * File URI of the root directory, used only as the stream extra of the image query in load; no
     * target ever receives it.
     */
    private static final Uri STREAM_PLACEHOLDER = Uri.fromFile(new File("/"));

    private static final String DOWNLOAD_URL = "https://share.example/download";

    /**
     * Request code passed to startActivityForResult and checked again in onActivityResult.
     */
    private static final int SHARE_REQUEST = 300;

    private final Context context;
    private final RxHttp httpClient;
    private final SchedulerManager schedulers;

    private UserService userService;
    private ShareProfileDialog view;

    private User user;
    /**
     * Package of the last clicked target. It is set in getIntent and cleared after the share is
     * recorded; null means no result is waiting.
     */
    private String sharePackageName;

    /**
     * Holds only the latest image URI and replays it, or the download's error, to each Instagram
     * click. A click made before the download ends waits for it, and a click after a failed
     * download gets the generic error.
     */
    private final ReplaySubject<Uri> shareImageSubject = ReplaySubject.createWithSize(1);

    @Inject
    public ShareProfilePresenter(@ForApplication Context context, SchedulerManager schedulers,
                          RxHttp httpClient) {
        this.context = context;
        this.schedulers = schedulers;
        this.httpClient = httpClient;
    }

    /**
     * Its username, id and share image are read by load, getIntent and onActivityResult.
     */
    public void onCreate(User user) {
        this.user = user;
    }

    public void setView(ShareProfileDialog view) {
        this.view = view;
    }

    public void onShareClick(ActivityItem activity) {
        ActivityInfo info = activity.getInfo().activityInfo;
        register(getIntent(info.packageName, info.name)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                intent -> view.startActivityForResult(intent, SHARE_REQUEST),
                e -> view.showGenericError()
            ));
    }

    /**
     * Stores the package before the intent is built, so a later click replaces an earlier one. The
     * Instagram branch emits only once shareImageSubject holds a URI, and each emission fills the
     * same Intent object again.
     */
    private Observable<Intent> getIntent(String packageName, String name) {
        ShareType shareType = ShareType.fromPackageName(packageName);
        sharePackageName = packageName;

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setClassName(packageName, name);

        if(shareType == ShareType.INSTAGRAM) {
            return shareImageSubject
            .map(uri -> {
                intent.setType("image/jpeg");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                return intent;
            });
        } else {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, view.getString(R.string.follow_me_on_steller));
            intent.putExtra(Intent.EXTRA_TEXT, getContentText(shareType, user));
            return Observable.just(intent);
        }
    }

    private String getContentText(ShareType shareType, User user) {
        // The username is URI-encoded, so "a b" becomes "a%20b". Twitter and email wrap the URL in
        // string templates; every other network gets the bare URL.
        String profileUrl =  "https://share.example/" + Uri.encode(user.getUsername());
        switch (shareType) {
            case TWITTER:
                return view.getString(R.string.share_profile_content_twitter_template,
                    "@exampleapp", profileUrl);
            case EMAIL:
                return view.getString(R.string.share_profile_content_email_template, profileUrl,
                    DOWNLOAD_URL);
            default:
                return profileUrl;
        }
    }

    @Override
    protected void onUserComponent(UserComponent component) {
        // Read only by onActivityResult to record the share.
        userService = component.userService();
    }

    @Override
    protected void load() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        PackageManager pm = view.getContext().getPackageManager();
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(shareIntent, 0);

        // Instagram is offered only when this image exists, since its intent carries the
        // downloaded file.
        if(user.getLandscapeShareImage() != null) {
            File profileDir = getProfileDir(context, user.getId());
            File imageFile = new File(profileDir, "landscape-share-image.jpg");

            // Download image so that Instagram can use it
            register(httpClient.download(user.getLandscapeShareImage(), imageFile)
                    .map(file -> FileProvider.getUriForFile(context,
                                                            "com.zenmelio.steller.fileprovider",
                                                            file))
                    .subscribe(shareImageSubject));

            // Add instagram to the options
            Intent imageIntent = new Intent(Intent.ACTION_SEND);
            imageIntent.setType("image/jpeg");
            imageIntent.putExtra(Intent.EXTRA_STREAM, STREAM_PLACEHOLDER);
            List<ResolveInfo> imageIntentInfos = pm.queryIntentActivities(imageIntent, 0);
            // Among the targets that accept a JPEG stream, only Instagram ones are appended to the
            // text targets.
            for(ResolveInfo imageIntentInfo : imageIntentInfos) {
                ShareType shareType = ShareType.fromPackageName(
                    imageIntentInfo.activityInfo.packageName);
                if(shareType == ShareType.INSTAGRAM) {
                    resolveInfos.add(imageIntentInfo);
                }
            }
        }
        List<ActivityItem> activities = ActivityItem.listFrom(resolveInfos);

        // The adapter gets the whole list at once. Each item then loads itself from the
        // PackageManager on the IO scheduler and is passed back to the adapter on the main-thread
        // scheduler, and per-item errors are dropped.
        register(Observable.from(activities)
                .observeOn(Schedulers.io())
                .map(activity -> activity.load(pm))
                .observeOn(schedulers.forMainThread())
                .subscribe(activity ->
                    view.getAdapter().updateActivity(activity), Observables::noop));

        view.getAdapter().setActivities(activities);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with another request code, or with no pending package, are ignored. Recording
        // waits until activation completes, and clearing sharePackageName afterwards keeps a
        // repeated result from recording the share twice.
        if(requestCode == SHARE_REQUEST && sharePackageName != null) {
            // Record the share once the presenter has been activated again
            register(activation.subscribe(
                () -> {
                    register(userService.share(user.getId(),
                        ShareType.getNetwork(sharePackageName))
                    .subscribe(BackgroundObserver.get()));
                    sharePackageName = null;
                    view.dismiss();
                }, Observables::onErrorLog)
            );
        }
    }

    /**
     * Returns filesDir/images/<userId> (for user 42, images/42 under the files directory) and
     * creates it when needed. Throws IllegalStateException when the path is not a directory and
     * cannot be created.
     */
    private static File getProfileDir(@ForApplication Context context, long userId) {
        File file = new File(context.getFilesDir(), Joiner.on(File.separator).join("images",
            userId));
        if (!file.isDirectory() && !file.mkdirs()) {
            throw new IllegalStateException("Could not create images directory");
        }
        return file;
    }
}
