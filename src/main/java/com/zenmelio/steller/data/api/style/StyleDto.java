/*
 * Groups one style: its identity and revision, global settings, per-element styles and the list of
 * frames. Each nested part is its own DTO, so the mapper builds the tree in one pass from the
 * JSON. id and revision are primitives and read as 0 when missing. frames stays null, not an empty
 * list, when the JSON has no frames key.
 */
package com.zenmelio.steller.data.api.style;

import java.util.List;

/**
 * A story style: global settings, one style per element kind, and the frames offered.
 */
public class StyleDto {
    private long id;
    private long revision;
    private String name;
    private GlobalStyleDto global;
    private ElementStyleDto styles;
    /**
     * Null when absent, so callers iterating it must check first.
     */
    private List<FrameDto> frames;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getRevision() {
        return revision;
    }

    public void setRevision(long revision) {
        this.revision = revision;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public GlobalStyleDto getGlobal() {
        return global;
    }

    public void setGlobal(GlobalStyleDto global) {
        this.global = global;
    }

    public ElementStyleDto getStyles() {
        return styles;
    }

    public void setStyles(ElementStyleDto styles) {
        this.styles = styles;
    }

    public List<FrameDto> getFrames() {
        return frames;
    }

    public void setFrames(List<FrameDto> frames) {
        this.frames = frames;
    }
}
