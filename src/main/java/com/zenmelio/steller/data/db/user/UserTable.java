/*
 * Describes the SQLite table named User: its column names and the CREATE TABLE statement built
 * from them. The column names are instance fields, not static ones, and the constructor is
 * private, so code reads them through the single INSTANCE. getCreateTableStatement combines
 * getName with every column field, so renaming a field's value renames the column it creates.
 */
package com.zenmelio.steller.data.db.user;

import com.zenmelio.sqlite.model.Table;

public class UserTable implements Table {

    /**
     * Because the column constants are non-static, this shared instance is the way other code
     * reaches them.
     */
    public static final UserTable INSTANCE = new UserTable();

    /**
     * Declared INTEGER PRIMARY KEY below, which in SQLite makes this column an alias of the rowid.
     */
    public final String ID = "id";
    public final String REVISION = "revision";
    public final String DISPLAY_NAME = "displayName";
    public final String USERNAME = "username";
    public final String AVATAR_IMAGE_URL = "avatarImageUrl";
    public final String AVATAR_IMAGE_BG = "avatarImageBg";
    public final String HEADER_IMAGE_URL = "headerImageUrl";
    public final String HEADER_IMAGE_URL_1280_X_640 = "headerImageUrl1280x640";
    public final String HEADER_IMAGE_BG = "headerImageBg";
    public final String BIO = "bio";
    public final String URL = "url";
    public final String TWITTER_USERNAME = "twitterUsername";
    public final String STORIES = "stories";
    public final String FOLLOWERS = "followers";
    public final String FOLLOWING = "following";
    public final String EXPLICITLY_FOLLOWED = "explicitlyFollowed";
    public final String IMPLICITLY_FOLLOWED = "implicitlyFollowed";
    public final String FOLLOWS_YOU = "followsYou";
    public final String BLOCKED = "blocked";
    public final String DEFAULT_HEADER = "defaultHeader";
    public final String DEFAULT_AVATAR = "defaultAvatar";
    public final String PRIVATE_ACCOUNT = "privateAccount";

    public final String FOLLOW_REQUEST_SENT = "followRequestSent";
    public final String FOLLOW_REQUEST_RECEIVED = "followRequestReceived";

    public final String LANDSCAPE_SHARE_IMAGE = "landscapeShareImage";

    private UserTable() {

    }

    @Override
    public String getName() {
        // Also quoted into the create statement, so changing it changes the table name that gets
        // created.
        return "User";
    }

    @Override
    public String getCreateTableStatement() {
        // Every identifier is wrapped in double quotes, which SQLite reads as quoted identifiers,
        // keeping camelCase names like displayName as written. IF NOT EXISTS turns this into a
        // no-op on a database that already has the table, so adding a column here does not alter
        // an existing table. The last column has no trailing comma before the closing parenthesis,
        // so a column appended after it needs a comma added to the previous entry.
        return "CREATE TABLE IF NOT EXISTS " +
                "\"" + getName() + "\"" +
                " (" +
                "\"" + ID + "\"" + " INTEGER PRIMARY KEY, " +
                "\"" + REVISION + "\"" + " INTEGER, " +
                "\"" + DISPLAY_NAME + "\"" + " TEXT, " +
                "\"" + USERNAME + "\"" + " TEXT, " +
                "\"" + AVATAR_IMAGE_URL + "\"" + " TEXT, " +
                "\"" + AVATAR_IMAGE_BG + "\"" + " TEXT, " +
                "\"" + HEADER_IMAGE_URL + "\"" + " TEXT, " +
                "\"" + HEADER_IMAGE_URL_1280_X_640 + "\"" + " TEXT, " +
                "\"" + HEADER_IMAGE_BG + "\"" + " TEXT, " +
                "\"" + BIO + "\"" + " TEXT, " +
                "\"" + URL + "\"" + " TEXT, " +
                "\"" + TWITTER_USERNAME + "\"" + " TEXT, " +
                "\"" + STORIES + "\"" + " INTEGER, " +
                "\"" + FOLLOWERS + "\"" + " INTEGER, " +
                "\"" + FOLLOWING + "\"" + " INTEGER, " +
                "\"" + EXPLICITLY_FOLLOWED + "\"" + " INTEGER, " +
                "\"" + IMPLICITLY_FOLLOWED + "\"" + " INTEGER, " +
                "\"" + FOLLOWS_YOU + "\"" + " INTEGER, " +
                "\"" + BLOCKED + "\"" + " INTEGER, " +
                "\"" + DEFAULT_HEADER + "\"" + " INTEGER, " +
                "\"" + DEFAULT_AVATAR + "\"" + " INTEGER, " +
                "\"" + PRIVATE_ACCOUNT + "\"" + " INTEGER, " +
                "\"" + FOLLOW_REQUEST_SENT + "\"" + " INTEGER, " +
                "\"" + FOLLOW_REQUEST_RECEIVED + "\"" + " INTEGER, " +
                "\"" + LANDSCAPE_SHARE_IMAGE + "\"" + " TEXT" +
                ")";
    }
}
