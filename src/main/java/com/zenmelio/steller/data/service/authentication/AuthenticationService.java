/*
 * Logs a user in against an OAuth token endpoint, using either a password or a social-network
 * token, and turns the token that comes back into the current session. Each authenticate method
 * sends its grant type and client credentials, then passes the token response through updateToken.
 * updateToken fetches the user's own profile with a bearer header, stores the user id and token in
 * Preferences, and installs a new user-scoped component in Session. register creates the account
 * first and then logs in using the registration's grant type. load restores the session from saved
 * preferences, and signOut resets them to user 0 with no token.
 */
package com.zenmelio.steller.data.service.authentication;

import android.content.Context;

import com.zenmelio.common.app.IAnalytics;
import com.zenmelio.common.di.ForApplication;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.steller.app.AppComponent;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.app.user.Session;
import com.zenmelio.steller.app.user.UserModule;
import com.zenmelio.steller.data.Preferences;
import com.zenmelio.steller.data.api.oauth.AccessTokenDto;
import com.zenmelio.steller.data.api.oauth.OAuthApiService;
import com.zenmelio.steller.data.api.oauth.PasswordResetDto;
import com.zenmelio.steller.data.service.common.ModelMapper;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class AuthenticationService {

    private static final String PASSWORD_GRANT_TYPE = "password";
    private static final String FACEBOOK_GRANT_TYPE = "facebook";
    private static final String INSTAGRAM_GRANT_TYPE = "instagram";
    private static final String TWITTER_GRANT_TYPE = "twitter";

    /**
     * The trailing space matters: a token "abc" becomes the header value "Bearer abc" passed to
     * api.self.
     */
    private static final String ACCESS_TOKEN_PREFIX = "Bearer ";

    private static final String CLIENT_ID = "YOUR_CLIENT_ID";
    private static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";

    private final Preferences preferences;
    private final OAuthApiService api;
    private final IAnalytics analytics;

    private final AppComponent component;

    @Inject
    public AuthenticationService(
            @ForApplication Context context,
            Preferences preferences,
            OAuthApiService api,
            IAnalytics analytics) {
        this.preferences = preferences;
        this.api = api;
        this.analytics = analytics;
        // The app component is resolved once here and reused to build a fresh user component each
        // time the session changes.
        this.component = StellerApp.component(context);
    }

    /**
     * Emits only after the profile lookup has finished and the session has been stored; an error
     * from the token request or the profile call passes through without touching preferences.
     */
    public Observable<Void> authenticate(String username, String password) {
        return api.authenticate(
                PASSWORD_GRANT_TYPE,
                CLIENT_ID,
                CLIENT_SECRET,
                username,
                password)
                .compose(this::updateToken);
    }

    public Observable<Void> authenticateFacebook(String accessToken) {
        return api.authenticateFacebook(
                FACEBOOK_GRANT_TYPE,
                CLIENT_ID,
                CLIENT_SECRET,
                accessToken)
                .compose(this::updateToken);
    }

    public Observable<Void> authenticateInstagram(String accessToken) {
        return api.authenticateInstagram(
                INSTAGRAM_GRANT_TYPE,
                CLIENT_ID,
                CLIENT_SECRET,
                accessToken)
                .compose(this::updateToken);
    }

    public Observable<Void> authenticateTwitter(String oAuthToken, String oAuthTokenSecret) {
        return api.authenticateTwitter(
                TWITTER_GRANT_TYPE,
                CLIENT_ID,
                CLIENT_SECRET,
                oAuthToken,
                oAuthTokenSecret)
                .compose(this::updateToken);
    }

    /**
     * flatMap runs login only after account creation emits, so a failed create never triggers an
     * authentication call.
     */
    public Observable<Void> register(Registration registration) {
        return api.create(ModelMapper.INSTANCE.from(registration))
                .flatMap(userDto -> {
                    switch (registration.getGrantType()) {
                        case PASSWORD:
                            return authenticate(registration.getUsername(), registration.getPassword());
                        case FACEBOOK:
                            return authenticateFacebook(registration.getFacebookAccessToken());
                        case INSTAGRAM:
                            return authenticateInstagram(registration.getInstagramAccessToken());
                        case TWITTER:
                            return authenticateTwitter(registration.getTwitterOAuthToken(),
                                    registration.getTwitterOAuthTokenSecret());
                        // A grant type with no case above is thrown inside flatMap and reaches the
                        // subscriber as onError.
                        default:
                            throw new IllegalArgumentException(registration.getGrantType().toString());
                    }
                });
    }

    public Observable<Void> resetPassword(String username) {
        PasswordResetDto passwordResetDto = new PasswordResetDto();
        passwordResetDto.setUsername(username);
        // The response is mapped through Observables.toVoid, so this method returns
        // Observable<Void> like the login methods.
        return api.resetPassword(passwordResetDto)
                .map(Observables::toVoid);
    }

    /**
     * Analytics is notified first; then the stored credentials and the in-memory Session are both
     * set to user 0 with a null token, so the two stay in agreement.
     */
    public void signOut() {
        analytics.signedOut();
        this.preferences.setUserIdAndAccessToken(0L, null);
        Session.setUser(component.user(new UserModule(0L, null)));
    }

    /**
     * Rebuilds Session from whatever Preferences currently holds; after signOut this gives user 0
     * with a null token.
     */
    public void load() {
        Session.setUser(component.user(new UserModule(this.preferences.getUserId(), this.preferences.getAccessToken())));
    }

    /**
     * Used through compose by every login path; map pulls the raw token, and flatMap waits for the
     * profile call made with that token.
     */
    final Observable<Void> updateToken(Observable<AccessTokenDto> observable) {
        return observable.map(AccessTokenDto::getAccessToken)
                .flatMap(token -> api.self(ACCESS_TOKEN_PREFIX +token)
                .map(ModelMapper.INSTANCE::from)
                .map(user -> {
                    // Preferences is written before Session is replaced, so both end up holding
                    // the same id and token.
                    preferences.setUserIdAndAccessToken(user.getId(), token);
                    Session.setUser(component.user(new UserModule(user.getId(), token)));
                    // Returning null gives one null Void emission for each token received.
                    return null;
                }));
    }
}
