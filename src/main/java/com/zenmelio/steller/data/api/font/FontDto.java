/*
 * One downloadable font: a name used as its key, a name to show users, and the remote URLs of its
 * OpenType and TrueType files.
 */
package com.zenmelio.steller.data.api.font;

public class FontDto {
    /**
     * Used as the font's key, as opposed to displayName, which is the text meant for display.
     */
    private String name;
    private String displayName;
    /**
     * Remote URL of the OpenType file.
     */
    private String otf;
    /**
     * Remote URL of the TrueType file.
     */
    private String ttf;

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

    public String getOtf() {
        return otf;
    }

    public void setOtf(String otf) {
        this.otf = otf;
    }

    public String getTtf() {
        return ttf;
    }

    public void setTtf(String ttf) {
        this.ttf = ttf;
    }
}
