/*
 * Holds the details a user supplies to register, and carries them between Android components as a
 * Parcelable. Callers fill the fields through setters, and every field may be left null.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. The grant type travels as its enum ordinal, so the
 * wire form depends on the order of the GrantType constants.
 */
package com.zenmelio.steller.data.service.authentication;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.common.base.MoreObjects;

/**
 * Registration details
 */
public class Registration implements Parcelable {
    private String username;
    private String email;
    private String displayName;
    private boolean newsletter;
    private GrantType grantType;
    private String twitterOAuthToken;
    private String twitterOAuthTokenSecret;
    private String facebookAccessToken;
    private String instagramAccessToken;
    private String password;

    @Nullable
    public String getUsername() {
        return username;
    }

    public void setUsername(@Nullable String username) {
        this.username = username;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    public void setEmail(@Nullable String email) {
        this.email = email;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(@Nullable String displayName) {
        this.displayName = displayName;
    }

    public boolean isNewsletter() {
        return newsletter;
    }

    public void setNewsletter(boolean newsletter) {
        this.newsletter = newsletter;
    }

    @Nullable
    public GrantType getGrantType() {
        return grantType;
    }

    public void setGrantType(@Nullable GrantType grantType) {
        this.grantType = grantType;
    }

    @Nullable
    public String getTwitterOAuthToken() {
        return twitterOAuthToken;
    }

    public void setTwitterOAuthToken(@Nullable String twitterOAuthToken) {
        this.twitterOAuthToken = twitterOAuthToken;
    }

    @Nullable
    public String getTwitterOAuthTokenSecret() {
        return twitterOAuthTokenSecret;
    }

    public void setTwitterOAuthTokenSecret(@Nullable String twitterOAuthTokenSecret) {
        this.twitterOAuthTokenSecret = twitterOAuthTokenSecret;
    }

    @Nullable
    public String getFacebookAccessToken() {
        return facebookAccessToken;
    }

    public void setFacebookAccessToken(@Nullable String facebookAccessToken) {
        this.facebookAccessToken = facebookAccessToken;
    }

    @Nullable
    public String getInstagramAccessToken() {
        return instagramAccessToken;
    }

    public void setInstagramAccessToken(@Nullable String instagramAccessToken) {
        this.instagramAccessToken = instagramAccessToken;
    }

    @Nullable
    public String getPassword() {
        return password;
    }

    public void setPassword(@Nullable String password) {
        this.password = password;
    }

    /**
     * The position of each constant is its parcel encoding, for example TWITTER is written as 3,
     * so inserting or reordering constants changes how already-written parcels are read back.
     */
    public enum GrantType {
        FACEBOOK,
        INSTAGRAM,
        PASSWORD,
        TWITTER
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("username", username)
                .add("email", email)
                .add("displayName", displayName)
                .add("newsletter", newsletter)
                .add("grantType", grantType)
                .add("twitterOAuthToken", twitterOAuthToken)
                .add("twitterOAuthTokenSecret", twitterOAuthTokenSecret)
                .add("facebookAccessToken", facebookAccessToken)
                .add("instagramAccessToken", instagramAccessToken)
                .add("password", password)
                .toString();
    }

    /**
     * Returns 0 because the object holds only strings, a boolean and an enum, and no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence of writes here must match the sequence of reads in the Parcel constructor
        // exactly, because parcels carry no field names and values are matched only by position.
        dest.writeString(this.username);
        dest.writeString(this.email);
        dest.writeString(this.displayName);
        // Parcel has no boolean writer here, so the flag goes out as a byte, 1 for true and 0 for
        // false.
        dest.writeByte(this.newsletter ? (byte) 1 : (byte) 0);
        // A null grant type is written as -1, and any other value as its ordinal, for example
        // PASSWORD as 2.
        dest.writeInt(this.grantType == null ? -1 : this.grantType.ordinal());
        dest.writeString(this.twitterOAuthToken);
        dest.writeString(this.twitterOAuthTokenSecret);
        dest.writeString(this.facebookAccessToken);
        dest.writeString(this.instagramAccessToken);
        dest.writeString(this.password);
    }

    /**
     * Starts with every field null and newsletter false, ready to be filled through the setters.
     */
    public Registration() {
    }

    protected Registration(Parcel in) {
        this.username = in.readString();
        this.email = in.readString();
        this.displayName = in.readString();
        // Any non-zero byte reads as true, which matches the 1 written for true.
        this.newsletter = in.readByte() != 0;
        int tmpGrantType = in.readInt();
        // Reverses the ordinal encoding, so -1 gives null and 2 gives GrantType.values()[2], which
        // is PASSWORD.
        this.grantType = tmpGrantType == -1 ? null : GrantType.values()[tmpGrantType];
        this.twitterOAuthToken = in.readString();
        this.twitterOAuthTokenSecret = in.readString();
        this.facebookAccessToken = in.readString();
        this.instagramAccessToken = in.readString();
        this.password = in.readString();
    }

    /**
     * Android uses this creator to rebuild Registration objects and arrays of them from a parcel.
     */
    public static final Creator<Registration> CREATOR = new Creator<Registration>() {
        @Override
        public Registration createFromParcel(Parcel source) {
            return new Registration(source);
        }

        @Override
        public Registration[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new Registration[size];
        }
    };
}
