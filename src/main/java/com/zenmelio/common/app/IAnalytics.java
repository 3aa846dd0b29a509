/*
 * Declares the analytics events the app reports: starting and finishing sign-in and registration,
 * sign-out, story actions and views, deep-link opens, posted comments, screen views, app lifecycle
 * changes, exceptions and the current user id. Callers depend only on this contract, and the
 * implementing class decides how each event is recorded.
 */
package com.zenmelio.common.app;

public interface IAnalytics {
    void init();

    void finishSignInWithAccountProvider(String value);
    void startSignIn();

    void finishRegistrationWithAccountProvider(String value);
    void startRegistration();

    void signedOut();

    void storyCreate();
    void storyEdit(long storyId);
    void storyDraft();
    void storyUnlike(long storyId);
    void storyLike(long storyId);
    void storyPublish(long storyId);

    void storyDeepLinkOpened();
    void storyPageView(long storyId, long pageId, long position);

    void topicDeepLinkOpened(long topicId);

    void commentPosted(long rootCommentId);
    /**
     * Two overloads: one identifies the failure by exception class plus message, the other by
     * message plus a single extra key and value.
     */
    void logException(Class<?> exceptionClass, String message);
    void logException(String message, String extraKey, String extraValue);

    void pageView(String className);
    void storyView(long storyId, String method, String referrer);
    void commentsView(long topicId, long storyId);
    void feedView(long userId, String method);
    void profileView(long userId, String method);
    void collectionView(long userId, String method, String referrer);

    void profileDeepLinkOpened();
    void collectionDeepLinkOpened();

    void applicationLaunched();
    void applicationForegrounded();
    void applicationBackgrounded();

    void setUserId(String userId);
}
