/*
 * Builds SMS and email invitations that carry a link to the current user's profile plus the
 * download link. When the user component arrives, onUserComponent takes the user service. load
 * then reads the current user from the cache and stores the username on the main thread. setView
 * must be called before either invite method, because both use the fragment to read strings and
 * start the compose activity. When no app can handle the intent, the failure is logged and nothing
 * more happens.
 */
package com.zenmelio.steller.ui.friends;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.service.authentication.AuthUser;
import com.zenmelio.steller.data.service.user.UserService;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscriber;

public class FindFriendsLocalPresenter extends UserScopedPresenter {
    private static final Logger logger = LoggerFactory.getLogger(FindFriendsLocalPresenter.class);
    private static final String DOWNLOAD_URL = "https://app.example/download";
    private UserService service;
    private FindFriendsLocalFragment view;
    private String username;

    @Inject
    public FindFriendsLocalPresenter() { }

    @Override
    protected void onUserComponent(UserComponent component) {
        this.service = component.userService();
    }

    @Override
    protected void load() {
        // CACHED_ONLY reads the stored user without a network fetch, and until onNext runs,
        // username stays null. observeOn makes the assignment happen on the main thread, where the
        // click handlers read username.
        register(service.self(FetchStrategy.CACHED_ONLY)
                .observeOn(schedulers.forMainThread())
                .subscribe(new Subscriber<AuthUser>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        logger.info("Error getting current user: {}", e);
                    }

                    @Override
                    public void onNext(AuthUser authUser) {
                        username = authUser.getUsername();
                    }
                }));
    }

    public void setView(FindFriendsLocalFragment view) {
        this.view = view;
    }

    public void onInviteViaSms() {
        // ACTION_SENDTO with an smsto: URI and no number offers messaging apps and leaves the
        // recipients to the user. sms_body fills in the message text.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", shareText());
        intent.putExtra("compose_mode", true);

        try {
            view.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            logger.info("No activity to send SMS: {}", e);
        }
    }

    public void onInviteViaEmail() {
        // A mailto: URI with no address offers email apps. The subject comes from a string
        // resource and the body from shareText.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, view.getString(R.string.follow_me_on_steller));
        intent.putExtra(Intent.EXTRA_TEXT, shareText());
        intent.putExtra("compose_mode", true);

        try {
            view.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            logger.info("No activity to send email: {}", e);
        }
    }

    /** Shared text for email and SMS */
    private String shareText() {
        // Uri.encode escapes the username into one path segment. For example, "a b" becomes
        // "a%20b".
        // Without a known username the download link stands in for the profile link.
        String contactUrl = username != null ? "https://app.example/" + Uri.encode(username) : DOWNLOAD_URL;
        // The template gets the profile link as its first argument and the download link as its
        // second. For username "ann", the first is the site address with "/ann" appended.
        return view.getString(R.string.share_content_follow_email_template, contactUrl, DOWNLOAD_URL);
    }
}
