package com.zenmelio.steller.data.api.story;

/**
 * The story's music; src is its audio URL.
 */
public class SoundtrackDto {
    private String src;

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
