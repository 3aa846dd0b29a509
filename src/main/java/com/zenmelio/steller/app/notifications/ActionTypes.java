/*
 * String keys matched against a push notification's action field to choose which buttons to add.
 */
package com.zenmelio.steller.app.notifications;

public class ActionTypes {
    public static final String COMMENT_REPLY = "COMMENT_REPLY";
    public static final String FOLLOW_USER = "FOLLOW_USER";
    public static final String APPROVE_FOLLOW = "APPROVE_FOLLOW";
}
