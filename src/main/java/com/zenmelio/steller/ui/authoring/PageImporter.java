/*
 * Turns picked media into story pages for a draft. It picks a default template from the draft's
 * theme by cover flag, media type and orientation, clones its layers into a new Page, and takes a
 * page id from a shared counter. An image is then copied, or a video transcoded, into the draft's
 * media path. Every editable picture or video layer is filled with the result and scaled and
 * centred to cover the layer. The replace methods do the same for one cloned layer, and every
 * media result arrives as an rx Observable.
 */
package com.zenmelio.steller.ui.authoring;

import android.graphics.RectF;

import com.zenmelio.common.rx.Observables;
import com.zenmelio.common.rx.RxFile;
import com.zenmelio.common.utils.Urls;
import com.zenmelio.common.utils.Videos;
import com.zenmelio.common.utils.video.VideoTranscoder;
import com.zenmelio.steller.common.Layers;
import com.zenmelio.steller.data.common.model.page.Layer;
import com.zenmelio.steller.data.common.model.page.Page;
import com.zenmelio.steller.data.common.model.page.layer.Picture;
import com.zenmelio.steller.data.common.model.page.layer.Video;
import com.zenmelio.steller.data.common.model.page.layer.media.BaseMedia;
import com.zenmelio.steller.data.common.model.page.layer.media.PictureMedia;
import com.zenmelio.steller.data.common.model.page.layer.media.VideoMedia;
import com.zenmelio.steller.data.common.model.theme.DefaultMediaTemplates;
import com.zenmelio.steller.data.common.model.theme.DefaultPageTemplates;
import com.zenmelio.steller.data.common.model.theme.DefaultTemplates;
import com.zenmelio.steller.data.db.draft.Draft;
import com.zenmelio.steller.data.db.template.Template;
import com.zenmelio.steller.data.service.common.ModelCloner;
import com.zenmelio.steller.ui.common.Dimension;
import com.zenmelio.steller.ui.common.Point;
import com.zenmelio.steller.ui.mediapicker.MediaEntry;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;

public class PageImporter {
    private static final Logger logger = LoggerFactory.getLogger(PageImporter.class);
    /**
     * 15 * 1000000 = 15,000,000 microseconds, a 15-second limit passed to every transcode call;
     * the product still fits in an int before widening.
     */
    private static final long MAX_VIDEO_DURATION_US = 15 * 1000000;

    /**
     * Starts at 1; getAndIncrement hands each value out once, even across threads, and importPage,
     * importTextPage and assignPageIds all draw from it.
     */
    private final AtomicInteger nextPageId = new AtomicInteger(1);
    private final Videos videos;
    private final RxFile rxFile;

    @Inject
    public PageImporter(Videos videos, RxFile rxFile) {
        this.videos = videos;
        this.rxFile = rxFile;
    }

    public int getNextPageId() {
        return nextPageId.get();
    }

    /**
     * Overwrites the counter, so the next page created gets exactly this id, then id + 1, and so
     * on.
     */
    public void setNextPageId(int nextPageId) {
        this.nextPageId.set(nextPageId);
    }

    /**
     * Renumbers pages in list order, replacing existing ids: with the counter at 5, three pages
     * get 5, 6 and 7 and the counter is left at 8.
     */
    public void assignPageIds(List<Page> pages) {
        for (Page page : pages) {
            page.setPageId(nextPageId.getAndIncrement());
        }
    }

    /**
     * Returns an empty Observable when no template matches. The id is taken before the media step,
     * so a template without editable layers still uses up an id even though no page is emitted.
     */
    public Observable<Page> importPage(Draft draft, MediaEntry entry, boolean isCover) {
        Template template = findTemplate(draft.getTheme().getDefaultTemplates(), entry, isCover);
        if (template == null) {
            logger.warn("Could not find template for media: {}", entry.getPath());
            return Observable.empty();
        }

        Page page = new Page();
        page.setPageId(nextPageId.getAndIncrement());
        // Cloning keeps edits to this page's layers away from the theme's shared template.
        page.setLayers(ModelCloner.INSTANCE.cloneLayers(template.getLayers()));
        Layers.<Layer>transform(page.getLayers(), Layers::replaceDefaultText);
        page.setTemplateId(template.getId());

        Observable<Page> result;
        if (entry.getType() == MediaEntry.Type.IMAGE) {
            result = importPicture(draft, page, entry);
        } else if (entry.getType() == MediaEntry.Type.VIDEO) {
            result = importVideo(draft, page, entry);
        } else {
            result = Observable.empty();
        }
        return result.compose(Observables.time((duration) -> logger.info("Imported {} in {}ms", entry, duration)));
    }

    public Observable<Page> importTextPage(Draft draft) {
        Template template = findTextTemplate(draft.getTheme().getDefaultTemplates());
        if (template == null) {
            logger.warn("Could not find default text template.");
            return Observable.empty();
        }

        Page page = new Page();
        page.setPageId(nextPageId.getAndIncrement());
        page.setLayers(ModelCloner.INSTANCE.cloneLayers(template.getLayers()));
        Layers.<Layer>transform(page.getLayers(), Layers::replaceDefaultText);
        page.setTemplateId(template.getId());
        return Observable.just(page);
    }

    /**
     * Works on a clone, so the caller's picture is left unchanged; the clone is filled from the
     * copied file once the copy emits.
     */
    public Observable<Picture> replacePicture(final Draft draft, final MediaEntry entry, final Picture picture) {
        final Picture newPicture = ModelCloner.INSTANCE.clone(picture);
        return copy(draft, entry)
                .map((newEntry) -> importPicture(newPicture, newEntry));
    }

    public Observable<Video> replaceVideo(final Draft draft, final MediaEntry entry, final Video video) {
        final Video newVideo = ModelCloner.INSTANCE.clone(video);
        // Transcodes the entry into a new draft media path under the 15-second limit and fills a
        // clone of the given video layer from the result.
        return videos.transcode(entry.getPath(), draft.newMediaPath(), entry.getWidth(), entry.getHeight(), new RectF(0.0F, 0.0F, 1.0F, 1.0F), 0, MAX_VIDEO_DURATION_US)
                .compose(Observables.time((duration) -> logger.info("Transcoded {} in {}ms", entry, duration)))
                .map((result) -> importVideo(newVideo, entry, result));
    }

    //region Helpers

    public static void positionMedia(Layer layer, BaseMedia media) {
        // Sets zoom and offset so the media covers the layer; getScale and getCenterOffset show
        // worked numbers.
        Dimension srcSize = new Dimension(media.getWidth(), media.getHeight());
        Dimension dstSize = new Dimension(layer.getWidth(), layer.getHeight());
        float zoom = getScale(srcSize, dstSize);
        Point position = getCenterOffset(srcSize, dstSize, zoom);
        media.setX(position.x);
        media.setY(position.y);
        media.setZoom(zoom);
    }

    private Observable<Page> importVideo(final Draft draft, final Page page, final MediaEntry entry) {
        // Only editable video layers are filled; if there are none, the page is dropped as an
        // empty result. One transcode serves every matching layer.
        final List<Video> videoLayers = Layers.find(page.getLayers(), Layers.editableVideo());
        if (videoLayers.isEmpty()) {
            return Observable.empty();
        } else {
            return videos.transcode(entry.getPath(), draft.newMediaPath(), entry.getWidth(), entry.getHeight(), new RectF(0.0F, 0.0F, 1.0F, 1.0F), 0, MAX_VIDEO_DURATION_US)
                    .compose(Observables.time((duration) -> logger.info("Transcoded {} in {}ms", entry, duration)))
                    .map((result) -> {
                        for (Video videoLayer : videoLayers) {
                            importVideo(videoLayer, entry, result);
                        }
                        return page;
                    });
        }
    }

    private Video importVideo(Video videoLayer, MediaEntry entry, VideoTranscoder.Result result) {
        // Mutates the layer's original media in place from the transcoder result (image, video,
        // size) and resets the angle to 0. It then records where the media came from, including
        // duration.
        final VideoMedia media = videoLayer.getOriginal();
        media.replaceImageSrc(result.getImage());
        media.replaceVideoSrc(result.getVideo());
        media.setWidth(result.getWidth());
        media.setHeight(result.getHeight());
        media.setAngle(0);

        // Set original media info
        media.setOriginalUri(entry.getUri());
        media.setOriginalAlbumId(entry.getAlbumId());
        media.setSize(entry.getSize());
        media.setDuration(entry.getDuration());

        // Position media so no white space is shown.
        positionMedia(videoLayer, media);

        // Set volume to the default
        if (videoLayer.getVolume() == null) {
            videoLayer.setVolume(1.0F);
        }

        return videoLayer;
    }

    /**
     * Copies the file once into the draft, then points every editable picture layer at that copy;
     * with no such layers, the result is empty.
     */
    private Observable<Page> importPicture(final Draft draft, final Page page, final MediaEntry entry) {
        final List<Picture> pictureLayers = Layers.find(page.getLayers(), Layers.editablePicture());
        if (pictureLayers.isEmpty()) {
            return Observable.empty();
        } else {
            return copy(draft, entry)
                    .map((newEntry) -> {
                            for (Picture pictureLayer : pictureLayers) {
                                importPicture(pictureLayer, newEntry);
                            }
                            return page;
                    });
        }
    }

    private Picture importPicture(Picture pictureLayer, MediaEntry entry) {
        final PictureMedia media = pictureLayer.getOriginal();
        // The entry path here is the copied path that copy() substituted, not the picker's source
        // path.
        media.replaceImageSrc(entry.getPath());
        media.setWidth(entry.getWidth());
        media.setHeight(entry.getHeight());
        media.setAngle(0);

        // Set original media info
        media.setOriginalUri(entry.getUri());
        media.setOriginalAlbumId(entry.getAlbumId());
        media.setSize(entry.getSize());

        // Position media so no white space is shown.
        positionMedia(pictureLayer, media);

        return pictureLayer;
    }

    private Observable<MediaEntry> copy(final Draft draft, final MediaEntry entry) {
        // The destination keeps the source's extension via Urls.getExtension, and whatever
        // rxFile.copy emits is passed to entry.withNewPath.
        return rxFile.copy(entry.getPath(), draft.newMediaPath(Urls.getExtension(entry.getPath())))
                .compose(Observables.time((duration) -> logger.info("Copied {} in {}ms", entry, duration)))
                .map(entry::withNewPath);
    }

    private Template findTemplate(DefaultTemplates templates, MediaEntry entry, boolean isCover) {
        // Cover pages and ordinary pages come from separate template sets.
        if (isCover) {
            return findTemplate(templates.getCover(), entry);
        } else {
            return findTemplate(templates.getPage(), entry);
        }
    }

    private Template findTemplate(DefaultPageTemplates templates, MediaEntry entry) {
        // Only IMAGE and VIDEO are handled; any other type throws IllegalStateException, so
        // importPage fails right away rather than returning empty.
        switch (entry.getType()) {
            case IMAGE:
                return findTemplate(templates.getImage(), entry);
            case VIDEO:
                return findTemplate(templates.getVideo(), entry);
            default:
                throw new IllegalStateException("Unknown type: " + entry.getType());
        }
    }

    private Template findTemplate(DefaultMediaTemplates templates, MediaEntry entry) {
        // 1080x1920 picks portrait, 1920x1080 landscape and 1080x1080 square; a null template here
        // is caught by the null check in importPage.
        if (entry.getWidth() < entry.getHeight()) {
            return templates.getPortrait().getTemplate();
        } else if (entry.getWidth() > entry.getHeight()){
            return templates.getLandscape().getTemplate();
        } else {
            return templates.getSquare().getTemplate();
        }
    }

    /**
     * Lets the relatively wider side decide so the media covers the layer. For 4000x3000 into
     * 1080x1920, 0.5625 < 1.333, so scale = 1920 / 3000 = 0.64, giving 2560x1920, which also spans
     * 1080. Division is done in float, so a zero height gives an infinite or NaN aspect instead of
     * throwing.
     */
    private static float getScale(Dimension srcSize, Dimension dstSize) {
        float srcAspect = (float) srcSize.width / srcSize.height;
        float dstAspect = (float) dstSize.width / dstSize.height;

        if (dstAspect >= srcAspect) {
            return (float) dstSize.width / srcSize.width;
        } else {
            return (float) dstSize.height / srcSize.height;
        }
    }

    private static Point getCenterOffset(Dimension srcSize, Dimension dstSize, float scale) {
        // Uses the scaled longer source side for both axes: at scale 0.64 on 4000x3000 into a
        // 1080-wide layer, offX = (2560 - 1080) / 2 = 740.
        float shrinkAmount = scale * Math.max(srcSize.width, srcSize.height);
        float offX = (shrinkAmount - dstSize.width) / 2;
        float offY = (shrinkAmount - dstSize.height) / 2;
        return new Point(offX, offY);
    }

    private Template findTextTemplate(DefaultTemplates templates) {
        // Text pages always use the ordinary page set's text template, with no cover variant.
        return templates.getPage().getText().getTemplate();
    }

    //endregion
}
