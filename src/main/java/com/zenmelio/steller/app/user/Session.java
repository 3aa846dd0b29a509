/*
 * Holds process-wide static login state: setUser runs the given component's startup tasks,
 * publishes it and copies its authentication flag and user id into static fields that other code
 * reads directly. The Steller id and request headers are separate static slots that stay null
 * until set.
 */
package com.zenmelio.steller.app.user;

import static com.zenmelio.steller.data.common.Constants.ANONYMOUS_USER_ID;

import java.util.Map;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class Session {

    /**
     * As a BehaviorSubject, it gives each new subscriber the most recent component first, then
     * every later one.
     */
    private static final BehaviorSubject<UserComponent> userComponents = BehaviorSubject.create();

    private static boolean authenticated = false;

    private static long authUserId = ANONYMOUS_USER_ID;

    private static String stellerId ;

    private static Map<String, String> headers;

    /**
     * Observes the current UserComponent; subscribers receive each UserComponent that is set.
     */
    public static Observable<UserComponent> observe() {
        return userComponents.onBackpressureBuffer();
    }

    /**
     * Sets the UserComponent tree, whether authenticated or not.
     */
    public static void setUser(UserComponent user) {
        user.startupTasks().run();
        // Subscribers are notified before the two fields below change, so reading isAuthenticated
        // inside onNext still returns the previous user's value.
        userComponents.onNext(user);
        authenticated = user.isAuthenticated();
        authUserId = user.getAuthUserId();
    }

    /**
     * Is authenticated.
     */
    public static boolean isAuthenticated() {
        return authenticated;
    }

    /**
     * Authenticated user id.
     */
    public static long getAuthUserId() {
        return authUserId;
    }

    public static String getStellerId() {
        return stellerId;
    }

    public static void setStellerId(String stellerId) {
        Session.stellerId = stellerId;
    }

    public static void setHeaders(Map<String,String> requestHeaders){
       headers = requestHeaders;
    }

    public static Map getHeaders(){
        return headers;
    }
}
