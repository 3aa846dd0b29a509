/*
 * Value key holding the page id, the original media's source path, the layer's size and the
 * original's offset, size, angle and zoom. These cover every layer property that
 * computeDisplayMedia reads, so equal keys mean equal crop inputs for the same page and source.
 * from picks the constructor by layer type, and equals and hashCode compare all ten fields.
 */
package com.zenmelio.steller.ui.authoring;

import com.google.common.base.MoreObjects;
import com.zenmelio.steller.data.common.model.page.Layer;
import com.zenmelio.steller.data.common.model.page.Page;
import com.zenmelio.steller.data.common.model.page.layer.Picture;
import com.zenmelio.steller.data.common.model.page.layer.Video;
import com.zenmelio.steller.data.common.model.page.layer.media.PictureMedia;
import com.zenmelio.steller.data.common.model.page.layer.media.VideoMedia;

import java.util.Objects;

/**
 * Immutable: every field is final and set once in a constructor.
 */
public class DisplayMediaKey {
    private final int pageId;
    private final String mediaSrc;
    private final int layerWidth;
    private final int layerHeight;
    private final int width;
    private final int height;
    private final float x;
    private final float y;
    private final float angle;
    private final float zoom;

    public DisplayMediaKey(Page page, Picture picture) {
        pageId = page.getPageId();
        layerWidth = picture.getWidth();
        layerHeight = picture.getHeight();
        PictureMedia original = picture.getOriginal();
        // Pictures are keyed by their image source and videos by their video source, so a video's
        // poster image plays no part.
        mediaSrc = original.getImageSrc();
        x = original.getX();
        y = original.getY();
        width = original.getWidth();
        height = original.getHeight();
        angle = original.getAngle();
        zoom = original.getZoom();
    }

    public DisplayMediaKey(Page page, Video video) {
        pageId = page.getPageId();
        layerWidth = video.getWidth();
        layerHeight = video.getHeight();
        VideoMedia original = video.getOriginal();
        mediaSrc = original.getVideoSrc();
        x = original.getX();
        y = original.getY();
        width = original.getWidth();
        height = original.getHeight();
        angle = original.getAngle();
        zoom = original.getZoom();
    }

    public int getPageId() {
        return pageId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes rather than using instanceof means a subclass instance is never equal
        // to a plain key.
        if (o == null || getClass() != o.getClass()) return false;
        DisplayMediaKey that = (DisplayMediaKey) o;
        // Float.compare counts NaN as equal to NaN and 0.0 as different from -0.0, which agrees
        // with the boxed-float hashing in hashCode.
        return pageId == that.pageId &&
                layerWidth == that.layerWidth &&
                layerHeight == that.layerHeight &&
                width == that.width &&
                height == that.height &&
                Float.compare(that.x, x) == 0 &&
                Float.compare(that.y, y) == 0 &&
                Float.compare(that.angle, angle) == 0 &&
                Float.compare(that.zoom, zoom) == 0 &&
                Objects.equals(mediaSrc, that.mediaSrc);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, keeping equal keys in the same hash
        // bucket.
        return Objects.hash(pageId, mediaSrc, layerWidth, layerHeight, width, height, x, y, angle, zoom);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("pageId", pageId)
                .add("mediaSrc", mediaSrc)
                .add("layerWidth", layerWidth)
                .add("layerHeight", layerHeight)
                .add("width", width)
                .add("height", height)
                .add("x", x)
                .add("y", y)
                .add("angle", angle)
                .add("zoom", zoom)
                .toString();
    }

    /**
     * Mirrors the generator's dispatch: only a Picture or Video is accepted, and anything else,
     * including null, throws IllegalArgumentException.
     */
    public static DisplayMediaKey from(Page page, Layer layer) {
        if (layer instanceof Picture) {
            return new DisplayMediaKey(page, (Picture)layer);
        }
        if (layer instanceof Video) {
            return new DisplayMediaKey(page, (Video)layer);
        }
        throw new IllegalArgumentException("layer " + layer + " is not a media layer");
    }
}
