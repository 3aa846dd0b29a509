/*
 * Maps User objects to and from database rows in two column sets: COMPACT for the list-sized
 * fields and FULL for every field. Each projection lists its columns, builds a User from a cursor
 * by reading those columns by position, and writes a User into ContentValues under the same column
 * names. toModel depends on the cursor's columns arriving in exactly the COLUMNS order, so any
 * column added, removed or reordered must change COLUMNS, toModel and bind together.
 */
package com.zenmelio.steller.data.db.user;

import android.content.ContentValues;
import android.database.Cursor;

import com.zenmelio.sqlite.model.Projection;

public class UserProjections {
    /**
     * Covers 16 columns; it leaves out the header images, bio, url, twitterUsername,
     * defaultHeader, defaultAvatar and landscapeShareImage.
     */
    public static final Projection<User> COMPACT = new Projection<User>() {
        // The order here is the index order toModel reads: id is 0, the four strings are 2 to 5,
        // the counts are 6 to 8, and the flags are 9 to 15.
        private final String[] COLUMNS = {
                "id",
                "revision",
                "displayName",
                "username",
                "avatarImageUrl",
                "avatarImageBg",
                "stories",
                "followers",
                "following",
                "explicitlyFollowed",
                "implicitlyFollowed",
                "followsYou",
                "blocked",
                "privateAccount",
                "followRequestSent",
                "followRequestReceived",
        };

        @Override
        public String[] getColumns() {
            return COLUMNS;
        }

        // Reads by position with a running index i rather than by column name, so the cursor must
        // have been queried with getColumns().
        @Override
        public User toModel(Cursor cursor) {
            final User m = new User();
            int i = 0;
            m.setId(cursor.getLong(i++));
            m.setRevision(cursor.getLong(i++));
            // On a NULL string column the setter is skipped and the field keeps its default of
            // null.
            if (!cursor.isNull(i)) {
                m.setDisplayName(cursor.getString(i));
            }
            // The index advances outside the null check so that it moves on whether or not the
            // column was NULL.
            i++;
            if (!cursor.isNull(i)) {
                m.setUsername(cursor.getString(i));
            }
            i++;
            if (!cursor.isNull(i)) {
                m.setAvatarImageUrl(cursor.getString(i));
            }
            i++;
            if (!cursor.isNull(i)) {
                m.setAvatarImageBg(cursor.getString(i));
            }
            i++;
            m.setStories(cursor.getLong(i++));
            m.setFollowers(cursor.getLong(i++));
            m.setFollowing(cursor.getLong(i++));
            // Flags are read as integers, so any stored value above 0 gives true and 0 gives
            // false.
            m.setExplicitlyFollowed(cursor.getInt(i++) > 0);
            m.setImplicitlyFollowed(cursor.getInt(i++) > 0);
            m.setFollowsYou(cursor.getInt(i++) > 0);
            m.setBlocked(cursor.getInt(i++) > 0);
            m.setPrivateAccount(cursor.getInt(i++) > 0);
            m.setFollowRequestSent(cursor.getInt(i++) > 0);
            // Index 15 is the last column, so i is not advanced.
            m.setFollowRequestReceived(cursor.getInt(i) > 0);
            return m;
        }

        // Writes only these 16 keys into v and returns the same object; keys already in v under
        // other names are left in place. Null strings are stored as null values, and toModel reads
        // the flags back as integers.
        @Override
        public ContentValues bind(ContentValues v, User m) {
            v.put("id", m.getId());
            v.put("revision", m.getRevision());
            v.put("displayName", m.getDisplayName());
            v.put("username", m.getUsername());
            v.put("avatarImageUrl", m.getAvatarImageUrl());
            v.put("avatarImageBg", m.getAvatarImageBg());
            v.put("stories", m.getStories());
            v.put("followers", m.getFollowers());
            v.put("following", m.getFollowing());
            v.put("explicitlyFollowed", m.isExplicitlyFollowed());
            v.put("implicitlyFollowed", m.isImplicitlyFollowed());
            v.put("followsYou", m.isFollowsYou());
            v.put("blocked", m.isBlocked());
            v.put("privateAccount", m.isPrivateAccount());
            v.put("followRequestSent", m.isFollowRequestSent());
            v.put("followRequestReceived", m.isFollowRequestReceived());
            return v;
        }
    };

    /**
     * Covers all 25 columns that User carries, in the same order the fields are declared.
     */
    public static final Projection<User> FULL = new Projection<User>() {
        // The strings take indexes 2 to 11, the counts 12 to 14, the nine flags 15 to 23, and
        // landscapeShareImage 24.
        private final String[] COLUMNS = {
                "id",
                "revision",
                "displayName",
                "username",
                "avatarImageUrl",
                "avatarImageBg",
                "headerImageUrl",
                "headerImageUrl1280x640",
                "headerImageBg",
                "bio",
                "url",
                "twitterUsername",
                "stories",
                "followers",
                "following",
                "explicitlyFollowed",
                "implicitlyFollowed",
                "followsYou",
                "blocked",
                "defaultHeader",
                "defaultAvatar",
                "privateAccount",
                "followRequestSent",
                "followRequestReceived",
                "landscapeShareImage",
        };

        @Override
        public String[] getColumns() {
            return COLUMNS;
        }

        @Override
        public User toModel(Cursor cursor) {
            final User m = new User();
            int i = 0;
            m.setId(cursor.getLong(i++));
            m.setRevision(cursor.getLong(i++));
            if (!cursor.isNull(i)) {
                m.setDisplayName(cursor.getString(i));
            }
            i++;
            if (!cursor.isNull(i)) {
                m.setUsername(cursor.getString(i));
            }
            i++;
            if (!cursor.isNull(i)) {
                m.setAvatarImageUrl(cursor.getString(i));
            }
            i++;
            if (!cursor.isNull(i)) {
                m.setAvatarImageBg(cursor.getString(i));
            }
            i++;
            if (!cursor.isNull(i)) {
                m.setHeaderImageUrl(cursor.getString(i));
            }
            i++;
            if (!cursor.isNull(i)) {
                m.setHeaderImageUrl1280x640(cursor.getString(i));
            }
            i++;
            if (!cursor.isNull(i)) {
                m.setHeaderImageBg(cursor.getString(i));
            }
            i++;
            if (!cursor.isNull(i)) {
                m.setBio(cursor.getString(i));
            }
            i++;
            if (!cursor.isNull(i)) {
                m.setUrl(cursor.getString(i));
            }
            i++;
            if (!cursor.isNull(i)) {
                m.setTwitterUsername(cursor.getString(i));
            }
            i++;
            m.setStories(cursor.getLong(i++));
            m.setFollowers(cursor.getLong(i++));
            m.setFollowing(cursor.getLong(i++));
            m.setExplicitlyFollowed(cursor.getInt(i++) > 0);
            m.setImplicitlyFollowed(cursor.getInt(i++) > 0);
            m.setFollowsYou(cursor.getInt(i++) > 0);
            m.setBlocked(cursor.getInt(i++) > 0);
            // defaultHeader and defaultAvatar sit between blocked and privateAccount here, which
            // shifts every later index by two compared with COMPACT.
            m.setDefaultHeader(cursor.getInt(i++) > 0);
            m.setDefaultAvatar(cursor.getInt(i++) > 0);
            m.setPrivateAccount(cursor.getInt(i++) > 0);
            m.setFollowRequestSent(cursor.getInt(i++) > 0);
            m.setFollowRequestReceived(cursor.getInt(i++) > 0);
            // landscapeShareImage is the last column at index 24; as with the other strings, it
            // stays null when the column is NULL.
            if (!cursor.isNull(i)) {
                m.setLandscapeShareImage(cursor.getString(i));
            }
            return m;
        }

        // Puts every FULL column into v under the names in COLUMNS.
        @Override
        public ContentValues bind(ContentValues v, User m) {
            v.put("id", m.getId());
            v.put("revision", m.getRevision());
            v.put("displayName", m.getDisplayName());
            v.put("username", m.getUsername());
            v.put("avatarImageUrl", m.getAvatarImageUrl());
            v.put("avatarImageBg", m.getAvatarImageBg());
            v.put("headerImageUrl", m.getHeaderImageUrl());
            v.put("headerImageUrl1280x640", m.getHeaderImageUrl1280x640());
            v.put("headerImageBg", m.getHeaderImageBg());
            v.put("bio", m.getBio());
            v.put("url", m.getUrl());
            v.put("twitterUsername", m.getTwitterUsername());
            v.put("stories", m.getStories());
            v.put("followers", m.getFollowers());
            v.put("following", m.getFollowing());
            v.put("explicitlyFollowed", m.isExplicitlyFollowed());
            v.put("implicitlyFollowed", m.isImplicitlyFollowed());
            v.put("followsYou", m.isFollowsYou());
            v.put("blocked", m.isBlocked());
            v.put("defaultHeader", m.isDefaultHeader());
            v.put("defaultAvatar", m.isDefaultAvatar());
            v.put("privateAccount", m.isPrivateAccount());
            v.put("followRequestSent", m.isFollowRequestSent());
            v.put("followRequestReceived", m.isFollowRequestReceived());
            v.put("landscapeShareImage", m.getLandscapeShareImage());
            return v;
        }
    };
}
