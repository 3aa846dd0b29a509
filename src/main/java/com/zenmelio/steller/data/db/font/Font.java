/*
 * Holds one font record: its name, display name, and the local and remote locations of its TTF and
 * OTF files. isNew treats an id of 0 as not yet stored, which FontQueries uses to choose between
 * insert and update. getLocalPath prefers the TTF path over the OTF one. isDownloaded checks that
 * each format with a remote location also has a local one.
 */
package com.zenmelio.steller.data.db.font;

import com.google.common.base.MoreObjects;

public class Font {

    private long id;
    private String name;
    private String displayName;
    private String localTtf;
    private String remoteTtf;
    private String localOtf;
    private String remoteOtf;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getLocalTtf() {
        return localTtf;
    }

    public void setLocalTtf(String localTtf) {
        this.localTtf = localTtf;
    }

    public String getRemoteTtf() {
        return remoteTtf;
    }

    public void setRemoteTtf(String remoteTtf) {
        this.remoteTtf = remoteTtf;
    }

    public String getLocalOtf() {
        return localOtf;
    }

    public void setLocalOtf(String localOtf) {
        this.localOtf = localOtf;
    }

    public String getRemoteOtf() {
        return remoteOtf;
    }

    public void setRemoteOtf(String remoteOtf) {
        this.remoteOtf = remoteOtf;
    }

    /**
     * With both local paths set the TTF path wins; with neither set the result is null.
     */
    public String getLocalPath() {
        if (localTtf != null) {
            return localTtf;
        }
        if (localOtf != null) {
            return localOtf;
        }
        return null;
    }

    /**
     * FontQueries replaces a 0 id with the row id that the insert returns.
     */
    public boolean isNew() {
        return id == 0;
    }

    /**
     * Example: remoteTtf set and localTtf null gives false; no remote paths at all gives true;
     * remoteOtf and localOtf both set with no remoteTtf gives true.
     */
    public boolean isDownloaded() {
        return (remoteOtf == null || localOtf != null) &&
                (remoteTtf == null || localTtf != null);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("id", id)
                .add("name", name)
                .add("displayName", displayName)
                .add("localTtf", localTtf)
                .add("remoteTtf", remoteTtf)
                .add("localOtf", localOtf)
                .add("remoteOtf", remoteOtf)
                .toString();
    }
}
