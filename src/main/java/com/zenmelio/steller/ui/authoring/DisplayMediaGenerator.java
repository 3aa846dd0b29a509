/*
 * Builds cropped, scaled-down display copies of a picture or video layer's original media, and
 * renders a draft's first page into a cover image. Each media generate defers its work to
 * subscription time. It runs computeDisplayMedia to fill a fresh display media and get a crop
 * rectangle normalized to the media's size. It then crops or transcodes the original into a new
 * draft media path, or copies bundled empty assets when the crop has no area. Finally it attaches
 * the display media to the layer, which is mutated and emitted. Media work subscribes on the io
 * scheduler. Cover rendering subscribes on the main-thread scheduler because it measures, lays out
 * and snapshots a View.
 */
package com.zenmelio.steller.ui.authoring;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.zenmelio.common.rx.Observables;
import com.zenmelio.common.rx.RxFile;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.common.utils.Urls;
import com.zenmelio.common.utils.Videos;
import com.zenmelio.common.utils.video.VideoTranscoder;
import com.zenmelio.steller.common.Images;
import com.zenmelio.steller.common.Layers;
import com.zenmelio.steller.common.MediaSettings;
import com.zenmelio.steller.data.common.model.page.Layer;
import com.zenmelio.steller.data.common.model.page.Page;
import com.zenmelio.steller.data.common.model.page.layer.Picture;
import com.zenmelio.steller.data.common.model.page.layer.Video;
import com.zenmelio.steller.data.common.model.page.layer.media.BaseMedia;
import com.zenmelio.steller.data.common.model.page.layer.media.PictureMedia;
import com.zenmelio.steller.data.common.model.page.layer.media.VideoMedia;
import com.zenmelio.steller.data.db.draft.Draft;
import com.zenmelio.steller.data.service.common.ModelCloner;
import com.zenmelio.steller.ui.common.Dimension;
import com.zenmelio.steller.ui.player.page.LayoutItem;
import com.zenmelio.steller.ui.player.page.PageFactory;
import com.zenmelio.steller.ui.player.page.PageLayoutItem;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Generates display media for media layers and cover images for drafts.
 */
public class DisplayMediaGenerator {
    private static final Logger logger = LoggerFactory.getLogger(DisplayMediaGenerator.class);

    /**
     * The scale factor that is applied when drawing cover.
     */
    private static final int COVER_SCALE = 2;
    private static final String EMPTY_PICTURE = "media/empty.jpeg";
    private static final String EMPTY_VIDEO = "media/empty.mp4";
    /**
     * Smallest side a transcoded display video may have; scaleToMin raises shorter sides up to
     * this.
     */
    public static final int MIN_VIDEO_DIMENSION = 64;

    private final RxFile files;
    private final Images images;
    private final Videos videos;
    private final PageFactory pageFactory;
    private final SchedulerManager schedulers;

    @Inject
    public DisplayMediaGenerator(RxFile files, Images images, Videos videos,
                                 PageFactory pageFactory, SchedulerManager schedulers) {
        this.files = files;
        this.images = images;
        this.videos = videos;
        this.pageFactory = pageFactory;
        this.schedulers = schedulers;
    }

    /**
     * Dispatches on the runtime type. Any other layer, including null since instanceof is false
     * for it, throws at call time rather than through the returned Observable.
     */
    public Observable<? extends Layer> generate(final Draft draft, final Layer layer) {
        if (layer instanceof Picture) {
            return generate(draft, (Picture)layer);
        }
        if (layer instanceof Video) {
            return generate(draft, (Video)layer);
        }
        throw new IllegalArgumentException("layer " + layer + " is not a media layer");
    }

    public Observable<Picture> generate(final Draft draft, final Picture picture) {
        // Deferred so the crop math and file work start only on subscription, and run again for
        // each subscriber.
        return Observable.defer(new Func0<Observable<Picture>>() {
            @Override
            public Observable<Picture> call() {
                final PictureMedia display = new PictureMedia();
                PictureMedia original = picture.getOriginal();
                // The reciprocal of the display image scale acts as a floor on the zoom:
                // computeDisplayMedia uses the larger of it and the original's zoom.
                final RectF windowSrc = computeDisplayMedia(picture, original, display,
                        1.0F / MediaSettings.getDisplayImageScale());

                Observable<String> cropped;
                // A zero side arises when the layer window misses the media, so the intersected
                // bounds are empty, or when the size rounds down to zero; a placeholder image is
                // copied instead of cropping.
                if (display.getWidth() != 0 && display.getHeight() != 0) {
                    cropped = images.crop(
                            original.getImageSrc(), draft.newMediaPath(),
                            display.getWidth(), display.getHeight(), windowSrc);
                } else {
                    // The new media path takes the asset's extension so the copied file keeps its
                    // type.
                    final String ext = Urls.getExtension(EMPTY_PICTURE);
                    cropped = files.copyAsset(EMPTY_PICTURE, draft.newMediaPath(ext));
                }

                return cropped.map(new Func1<String, Picture>() {
                    @Override
                    public Picture call(String path) {
                        display.replaceImageSrc(path);
                        // The size is the byte length of the file just written by the crop or
                        // copy, so it must be read inside map, after the file exists.
                        display.setSize(new File(display.getImageSrc()).length());
                        picture.setDisplay(display);

                        logger.info("Generated display media for {} in container {}x{} --> {}",
                                original, picture.getWidth(), picture.getHeight(), display);
                        return picture;
                    }
                });
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<Video> generate(final Draft draft, final Video video) {
        return Observable.defer(new Func0<Observable<Video>>() {
            @Override
            public Observable<Video> call() {
                final VideoMedia display = new VideoMedia();
                VideoMedia original = video.getOriginal();
                final RectF windowSrc = computeDisplayMedia(video, original, display,
                        1.0F / MediaSettings.getDisplayVideoScale());

                Observable<VideoTranscoder.Result> transcoded;
                if (display.getWidth() != 0 && display.getHeight() != 0) {
                    // Only the transcode target is enlarged; the display media keeps the unscaled
                    // width and height from computeDisplayMedia.
                    Dimension dimension = scaleToMin(display.getWidth(), display.getHeight());
                    transcoded = videos.transcode(original.getVideoSrc(), draft.newMediaPath(),
                            dimension.width, dimension.height, windowSrc, 0, Long.MAX_VALUE);
                } else {
                    final String imgExt = Urls.getExtension(EMPTY_PICTURE);
                    final String vidExt = Urls.getExtension(EMPTY_VIDEO);
                    // zip waits for both placeholder copies and pairs the image and video paths
                    // into one result, mirroring what a transcode emits.
                    transcoded = Observable.zip(
                            files.copyAsset(EMPTY_PICTURE, draft.newMediaPath(imgExt)),
                            files.copyAsset(EMPTY_VIDEO, draft.newMediaPath(vidExt)),
                            new Func2<String, String, VideoTranscoder.Result>() {
                                @Override
                                public VideoTranscoder.Result call(String image, String video) {
                                    return new VideoTranscoder.Result(video, image, 0, 0);
                                }
                            });
                }

                return transcoded.map(new Func1<VideoTranscoder.Result, Video>() {
                    @Override
                    public Video call(VideoTranscoder.Result result) {
                        display.replaceVideoSrc(result.getVideo());
                        display.replaceImageSrc(result.getImage());

                        File poster = new File(display.getImageSrc());
                        File source = new File(display.getVideoSrc());
                        // Size counts both files, the poster image plus the video.
                        display.setSize(poster.length() + source.length());
                        video.setDisplay(display);

                        logger.info("Generated display media for {} in container {}x{} --> {}", original,
                                video.getWidth(), video.getHeight(), display);
                        return video;
                    }
                });
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<String> generateCover(final Draft draft) {
        return Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                List<Page> pages = draft.getPages();
                // Thrown inside defer, so it reaches the subscriber as onError instead of escaping
                // the call.
                if (pages.isEmpty()) {
                    throw new IllegalArgumentException("Draft must contain at least 1 page");
                }

                // This changes the shared pageFactory, and the code here never restores the
                // earlier scale.
                pageFactory.setScale(COVER_SCALE);

                // Copy the first page so that we don't modify the original draft models
                Page page = ModelCloner.INSTANCE.clone(pages.get(0));
                // Convert any videos to pictures
                Layers.transform(page.getLayers(), new Func1<Layer, Layer>() {
                    @Override
                    public Layer call(Layer layer) {
                        return Layers.videoToPicture(layer);
                    }
                });

                final PageLayoutItem item = pageFactory.createPage(page);
                item.setState(LayoutItem.State.PLAYING);

                final View view = item.getView();
                // Measuring and laying out at a fixed exact 640x960 gives the snapshot the same
                // logical size regardless of the screen.
                int measuredWidth = View.MeasureSpec.makeMeasureSpec(
                        640, View.MeasureSpec.EXACTLY);
                int measuredHeight =  View.MeasureSpec.makeMeasureSpec(
                        960, View.MeasureSpec.EXACTLY);
                view.measure(measuredWidth, measuredHeight);
                view.layout(
                        0, 0,
                        640, 960);

                // Loading is reduced to one item, defaulting to null, so flatMap takes the
                // snapshot once, after the page has loaded.
                return item.loaded()
                        .compose(Observables.<Void>singleOrDefault(null))
                        .flatMap(new Func1<Void, Observable<String>>() {
                            @Override
                            public Observable<String> call(Void aVoid) {
                                return images.snapshot(view, draft.newMediaPath());
                            }
                        })
                        .doOnNext(new Action1<String>() {
                            @Override
                            public void call(String path) {
                                logger.info("Generated cover {}", path);
                                // Records the snapshot path on the draft as a side effect of each
                                // emitted path.
                                draft.setCoverSrc(path);
                            }
                        });
            }
        }).subscribeOn(schedulers.forMainThread());
    }

    /**
     * Take a media layer and return the cropped version of it for display
     */
    private RectF computeDisplayMedia(Layer layer, BaseMedia base, final BaseMedia display,
                                      float scale) {

        // Get properties for the base media, dimensions can be multiplied by zoom
        float left = base.getX();
        float top = base.getY();
        // Sizes are in zoomed units; for example, a 1000x500 media at zoom 2 becomes 2000x1000.
        float baseWidth = base.getWidth() * base.getZoom();
        float baseHeight = base.getHeight() * base.getZoom();

        // Shift the offset by half the difference to a square that covers the media after any rotation
        float circumscribe = Math.max(baseWidth, baseHeight);
        // For 1000x500, circumscribe is 1000, so left is unchanged and top moves up by 250.
        left -= (circumscribe - baseWidth) / 2;
        top -= (circumscribe - baseHeight) / 2;

        Path cropPath = new Path();
        // The whole zoomed media, in its own coordinates starting at the origin.
        cropPath.addRect(0, 0, baseWidth, baseHeight, Path.Direction.CW);

        // The container/parent that the layer will exist in
        RectF window = new RectF(0, 0, layer.getWidth(), layer.getHeight());
        window.offset(left, top);

        // Rotate the layer window into the coordinates of the base media
        Path gridPath = new Path();
        gridPath.addRect(window, Path.Direction.CW);
        Matrix rotate = new Matrix();
        // Rotating by the negative angle about the media's center undoes its rotation, so the
        // window is expressed in unrotated media coordinates.
        rotate.setRotate(-base.getAngle(), baseWidth / 2, baseHeight / 2);
        gridPath.transform(rotate);

        // Get the region of the base media that is visible in the window
        cropPath.op(gridPath, Path.Op.INTERSECT);

        // Get center and square width of the bounds of the visible region
        RectF rotatedCrop = new RectF();
        // If the window misses the media, these bounds are empty, giving a zero display size and
        // the placeholder path in generate.
        cropPath.computeBounds(rotatedCrop, false);
        // The longer side of the bounds is used as a square side when centering the offset below.
        float rotatedWidth = Math.max(rotatedCrop.width(), rotatedCrop.height());
        float[] rotatedCenter = { rotatedCrop.left + rotatedCrop.width() / 2,
                rotatedCrop.top + rotatedCrop.height() / 2 };

        // Map the center of the cropped bounding rectangle back with the media rotation
        Matrix unrotate = new Matrix();
        unrotate.setRotate(base.getAngle(), baseWidth / 2, baseHeight / 2);
        unrotate.mapPoints(rotatedCenter);
        // Example at angle 0: a 400x400 media at x=-50, y=0 in a 200x200 layer gives window
        // (-50,0,150,200) and crop (0,0,150,200). rotatedWidth is 200 and the center is (75,100),
        // so xOffset = -50+100-75 = -25 and yOffset = 0.
        float xOffset = window.left + rotatedWidth / 2 - rotatedCenter[0];
        float yOffset = window.top + rotatedWidth / 2 - rotatedCenter[1];

        // Round the zoom before using it
        float zoom = roundDisplayScale(Math.max(base.getZoom(), scale));

        // Display media will have real dimensions which can be zoomed
        display.setWidth(Math.round(rotatedCrop.width() / zoom));
        // Dividing by zoom turns zoomed units into pixels; for example, a 150-wide crop at zoom 2
        // gives a display width of 75.
        display.setHeight(Math.round(rotatedCrop.height() / zoom));
        display.setX(Math.round(xOffset));
        display.setY(Math.round(yOffset));
        // The stored zoom is the rounded one, matching the pixel sizes above.
        display.setZoom(zoom);
        // Display media keeps the rotation of the base media
        display.setAngle(base.getAngle());
        // Display media keeps the source of the base media
        display.setOriginalUri(base.getOriginalUri());
        display.setOriginalAlbumId(base.getOriginalAlbumId());

        // Return the crop normalized to the size of the base media
        rotatedCrop.left /= baseWidth;
        // The result lies in fractions of the zoomed media, as images.crop and videos.transcode
        // receive it as their window.
        rotatedCrop.top /= baseHeight;
        rotatedCrop.right /= baseWidth;
        rotatedCrop.bottom /= baseHeight;
        return rotatedCrop;
    }

    /**
     * generate only calls this with both sides non-zero. For example, 32x48 gives scale 2 and
     * becomes 64x96. The int casts truncate, so non-integral scales can land a pixel short.
     */
    private static Dimension scaleToMin(int width, int height) {
        int minDimension = Math.min(width, height);
        if (minDimension < MIN_VIDEO_DIMENSION) {
            float scale = (float)MIN_VIDEO_DIMENSION / minDimension;
            int scaledWidth = (int)(width * scale);
            int scaledHeight = (int)(height * scale);
            logger.info("scaling display video from ({}x{}) to ({}x{})",
                    width, height, scaledWidth, scaledHeight);

            return new Dimension(scaledWidth, scaledHeight);
        }

        return new Dimension(width, height);
    }

    /**
     * Snaps the scale to 20/n for a whole n; for example, 0.37 gives 20/0.37 ≈ 54.05, which rounds
     * to 54, giving about 0.3704.
     */
    private static float roundDisplayScale(float scale) {
        final float decimal = 20;
        return decimal / Math.round(decimal / scale);
    }
}
