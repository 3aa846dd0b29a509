/*
 * Sends app events to Firebase Analytics and Fabric Answers, and tags crash reports with
 * Crashlytics keys and user identifiers. The three clients come in through the constructor, and
 * init starts Fabric with the context, Crashlytics and Answers. Most event methods build one
 * Bundle, log it to Firebase under an event name, then hand the same name and Bundle to
 * logToAnswers, which copies each value as a string attribute. Some interface methods have empty
 * bodies and record nothing, storyCreate and storyDraft reach Firebase only, and the two
 * logException overloads reach Answers only or Crashlytics only.
 */
package com.zenmelio.steller.app;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenmelio.common.app.IAnalytics;

import io.fabric.sdk.android.Fabric;

public class Analytics implements IAnalytics {

    /**
     * Held only so init can pass it to Fabric.
     */
    private Context context;
    private Crashlytics crashlytics;
    private Answers answers;
    private FirebaseAnalytics firebase;

    public Analytics(Context applicationContext, Crashlytics crashlytics, Answers answers, FirebaseAnalytics firebase) {
        this.context = applicationContext;
        this.crashlytics = crashlytics;
        this.answers = answers;
        this.firebase = firebase;
    }

    @Override
    public void init() {
        Fabric.with(this.context, this.crashlytics, this.answers);
    }

    @Override
    public void setUserId(String clientId) {
        // The same id goes to three places: a CLIENT_ID key on crash reports, the Firebase user id
        // and the Crashlytics user identifier; signedOut clears the last two but leaves the
        // CLIENT_ID key.
        Crashlytics.setString("CLIENT_ID", clientId);
        firebase.setUserId(clientId);
        crashlytics.core.setUserIdentifier(clientId);
    }

    @Override
    public void applicationLaunched() {
        Bundle params = new Bundle();
        // The device label is manufacturer and model joined by one space.
        params.putString("device", Build.MANUFACTURER + " " + Build.MODEL);

        firebase.logEvent("App_Launch", params);
        logToAnswers("App_Launch", params);
    }

    @Override
    public void applicationBackgrounded() {
    }

    @Override
    public void applicationForegrounded() {
    }

    @Override
    public void startSignIn() {
    }

    @Override
    public void startRegistration() {
    }

    @Override
    public void finishSignInWithAccountProvider(String accountProvider) {
        Bundle params = new Bundle();
        params.putString("provider", accountProvider);

        firebase.logEvent("Sign_in_Completed", params);
        logToAnswers("Sign_in_Completed", params);
    }

    @Override
    public void finishRegistrationWithAccountProvider(String accountProvider) {
        Bundle params = new Bundle();
        params.putString("provider", accountProvider);

        firebase.logEvent("Registration_Completed", params);
        logToAnswers("Registration_Completed", params);
    }

    @Override
    public void signedOut() {
        // Null params go to both Firebase and logToAnswers, which then adds no attributes.
        firebase.logEvent("Sign_Out", null);
        firebase.setUserId(null);
        crashlytics.core.setUserIdentifier(null);
        logToAnswers("Sign_Out", null);
    }

    @Override
    public void profileDeepLinkOpened() {
    }

    @Override
    public void commentsView(long parentStoryID, long contextId) {
        // For parentStoryID 42 and contextId 7 this builds stories/42/comments?context=7, and the
        // same string is stored under both context and sourceFeed.
        String context = String.format("stories/%1$s/comments?context=%2$s",
                String.valueOf(parentStoryID),
                String.valueOf(contextId));
        Bundle params = new Bundle();
        params.putString("context", context);
        params.putString("sourceFeed", context);
        params.putLong("id", parentStoryID);

        firebase.logEvent("Comments_View", params);
        logToAnswers("Comments_View", params);
    }

    @Override
    public void commentPosted(long storyID) {
        Bundle params = new Bundle();
        params.putLong("id", storyID);

        firebase.logEvent("Comment_Post", params);
        logToAnswers("Comment_Post", params);
    }

    @Override
    public void storyDeepLinkOpened() {
    }

    @Override
    public void collectionDeepLinkOpened() {
    }

    @Override
    public void topicDeepLinkOpened(long topicID) {
    }

    @Override
    public void profileView(long profileID, String origin) {
        Bundle params = new Bundle();
        params.putLong("id", profileID);
        // origin is stored under the key name.
        params.putString("name", origin);

        firebase.logEvent("Profile_View", params);
        logToAnswers("Profile_View", params);
    }

    @Override
    public void storyView(long storyID, String sourceFeed, String context) {
        Bundle params = new Bundle();
        params.putString("context", context);
        params.putString("sourceFeed", sourceFeed);
        params.putLong("id", storyID);

        // The event name embeds the story id, so story 42 logs Story_42 and each story gets its
        // own event name rather than one event with an id parameter.
        firebase.logEvent("Story_" + storyID, params);
        logToAnswers("Story_" + storyID, params);
    }

    @Override
    public void storyPageView(long storyID, long pageNum, long totalPages) {
        Bundle params = new Bundle();
        params.putLong("storyID", storyID);
        // Page number and total are cast to int before being stored.
        params.putInt("page", (int) pageNum);
        params.putInt("total", (int) totalPages);

        firebase.logEvent("Story_Page_View", params);
        logToAnswers("Story_Page_View", params);
    }

    @Override
    public void storyLike(long storyID) {
        Bundle params = new Bundle();
        // Like and unlike use the same storyLiked key, so only the event name tells them apart.
        params.putLong("storyLiked", storyID);

        firebase.logEvent("Story_Like", params);
        logToAnswers("Story_Like", params);
    }

    @Override
    public void storyUnlike(long storyID) {
        Bundle params = new Bundle();
        params.putLong("storyLiked", storyID);

        firebase.logEvent("Story_Unlike", params);
        logToAnswers("Story_Unlike", params);
    }

    @Override
    public void collectionView(long collectionID, String context, String sourceFeed) {
    }

    @Override
    public void pageView(final String page) {
    }

    @Override
    public void feedView(long profileID, final String feedName) {
        // Firebase gets spaces turned into underscores, so "Top Stories" becomes Feed_Top_Stories,
        // while Answers receives the name as passed, Feed_Top Stories.
        firebase.logEvent("Feed_" + feedName.replace(" ", "_"), null);
        logToAnswers("Feed_" + feedName, null);
    }

    @Override
    public void storyCreate() {
        // Firebase only, with no parameters and no Answers event.
        firebase.logEvent("Story_Started", null);
    }

    @Override
    public void storyDraft() {
        firebase.logEvent("Story_Draft", null);
    }

    @Override
    public void storyPublish(long storyID) {
        Bundle params = new Bundle();
        // Uses the storyEdit key, the same key storyEdit() uses, so published and edited stories
        // differ only by event name.
        params.putLong("storyEdit", storyID);

        firebase.logEvent("Story_Published", params);
        logToAnswers("Story_Published", params);
    }

    @Override
    public void storyEdit(long storyID) {
        Bundle params = new Bundle();
        params.putLong("storyEdit", storyID);

        firebase.logEvent("Story_Edit", params);
        logToAnswers("Story_Edit", params);
    }

    @Override
    public void logException(Class clazz, String exception) {
        Bundle params = new Bundle();
        params.putString("description", exception);

        // Answers only; the event name is Exception_ plus the class's simple name, for example
        // Exception_ImageUtil.
        logToAnswers("Exception_" + clazz.getSimpleName(), params);
    }

    @Override
    public void logException(final String section, final String identifier, final String message) {
        // Crashlytics only: sets a key made of section and identifier joined by a space, so a
        // later call with the same pair overwrites the message.
        Crashlytics.setString(section + " " + identifier, message);
    }

    /**
     * Log an event to fabric answers
     * @param event        Name of the event
     * @param parameters   Parameters of the event
     */
    private void logToAnswers(@NonNull String event, @Nullable Bundle parameters) {
        CustomEvent customEvent = new CustomEvent(event);
        if (parameters != null) {
            for (String key : parameters.keySet()) {
                // Each Bundle value is turned into text with toString, so a long id 42 becomes the
                // attribute "42".
                customEvent.putCustomAttribute(key, parameters.get(key).toString());
            }
        }
        answers.logCustom(customEvent);
    }

}
