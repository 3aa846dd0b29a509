/*
 * Builds the layout items that render a page and its layers, each from its model. Every item gets
 * the activity context, the current scale factor, and whichever of the image loader, font service
 * or video service it needs. The scale should be set through setScale before pages are created,
 * because each item receives the value current at its creation as a plain float. Pages and groups
 * also receive the factory itself so they can build their child layers through create, which picks
 * the item type from the layer model's runtime class.
 */
package com.zenmelio.steller.ui.player.page;

import android.content.Context;

import com.bumptech.glide.RequestManager;
import com.zenmelio.common.di.ForActivity;
import com.zenmelio.steller.data.common.model.page.Layer;
import com.zenmelio.steller.data.common.model.page.Page;
import com.zenmelio.steller.data.common.model.page.layer.Ellipse;
import com.zenmelio.steller.data.common.model.page.layer.Group;
import com.zenmelio.steller.data.common.model.page.layer.Paragraph;
import com.zenmelio.steller.data.common.model.page.layer.Picture;
import com.zenmelio.steller.data.common.model.page.layer.Rectangle;
import com.zenmelio.steller.data.common.model.page.layer.Video;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.service.font.FontService;
import com.zenmelio.steller.data.service.video.VideoService;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Factory class to help create the various allowed view layout item types.
 */
public class PageFactory {

    private static final Logger logger = LoggerFactory.getLogger(PageFactory.class);

    private final Context context;
    private final VideoService videoService;
    private final RequestManager glideManager;
    private final FontService fontService;

    /**
     * Multiplier from story layout units to pixels; it stays 0 until setScale is called, which
     * createPage only warns about.
     */
    private float scale;

    @Inject
    public PageFactory(@ForActivity Context context,
                       RequestManager glideManager,
                       FontService fontService,
                       VideoService videoService) {
        this.context = context;
        this.glideManager = glideManager;
        this.fontService = fontService;
        this.videoService = videoService;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public PageLayoutItem createPage(Story story, Page model) {
        // Any scale within 0.01 of zero is treated as unset and logged, yet the page is still
        // built with that value.
        if (Math.abs(scale) < 0.01) {
            logger.warn("Creating page with scale factor of zero!");
        }
        return new PageLayoutItem(context, story, model, this, scale);
    }

    /**
     * Same as the overload above but with no story, so the page falls back to the default layout
     * height.
     */
    public PageLayoutItem createPage(Page model) {
        if (Math.abs(scale) < 0.01) {
            logger.warn("Creating page with scale factor of zero!");
        }
        return new PageLayoutItem(context, null, model, this, scale);
    }

    /**
     * Groups get the factory as well so they can build their own nested layers.
     */
    public GroupLayoutItem createGroup(Group model) {
        return new GroupLayoutItem(context, model, scale, this);
    }

    public ParagraphLayoutItem createParagraph(Paragraph model) {
        return new ParagraphLayoutItem(fontService, context, model, scale);
    }

    public PictureLayoutItem createPicture(Picture model) {
        return new PictureLayoutItem(context, glideManager, model, scale);
    }

    public RectangleLayoutItem createRectangle(Rectangle model) {
        return new RectangleLayoutItem(context, model, scale);
    }

    public EllipseLayoutItem createEllipse(Ellipse model) {
        return new EllipseLayoutItem(context, model, scale);
    }

    public VideoLayoutItem createVideo(Video model) {
        return new VideoLayoutItem(videoService, context, glideManager, model, scale);
    }

    /**
     * Checks the model's runtime type in this fixed order and delegates to the matching create
     * method. A layer of any other type yields null, so callers must cope with a missing item.
     */
    public LayerLayoutItem create(Layer model) {
        if (model instanceof Group) {
            return createGroup((Group) model);
        } else if (model instanceof Picture) {
            return createPicture((Picture) model);
        } else if (model instanceof Video) {
            return createVideo((Video) model);
        } else if (model instanceof Paragraph) {
            return createParagraph((Paragraph) model);
        } else if (model instanceof Rectangle) {
            return createRectangle((Rectangle) model);
        } else if (model instanceof Ellipse) {
            return createEllipse((Ellipse) model);
        }
        return null;
    }
}
