/*
 * Builds preloaders that warm the image and video caches for a list of pages. create wraps the
 * list in an inner PagePreloader that shares this factory's RequestManager and VideoService.
 * preload walks the pages in order and, for each page, gathers one Observable per media file found
 * in its flattened layers. It runs them together and emits the page once all of them finish.
 */
package com.zenmelio.steller.ui.common.loader;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.zenmelio.steller.common.Layers;
import com.zenmelio.steller.data.common.model.page.Layer;
import com.zenmelio.steller.data.common.model.page.Page;
import com.zenmelio.steller.data.common.model.page.layer.Picture;
import com.zenmelio.steller.data.common.model.page.layer.Video;
import com.zenmelio.steller.data.common.model.page.layer.media.PictureMedia;
import com.zenmelio.steller.data.common.model.page.layer.media.VideoMedia;
import com.zenmelio.steller.data.service.video.VideoService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Makes preloaders that fetch the media of pages into the caches the page views read: pictures and
 * video posters into Glide's disk cache, videos into the VideoService's.
 */
public class PagePreloaderFactory {

    private final RequestManager glide;
    private final VideoService videoService;

    @Inject
    public PagePreloaderFactory(RequestManager glide, VideoService videoService) {
        this.glide = glide;
        this.videoService = videoService;
    }

    /**
     * Nothing is fetched here; work starts only when the Observable from preload is subscribed.
     */
    public PagePreloader create(List<Page> pages) {
        return new PagePreloader(pages);
    }

    public class PagePreloader {
        private final List<Page> pages;

        PagePreloader(List<Page> pages) {
            this.pages = pages;
        }

        /**
         * Loads the pages one after another, in list order, emitting each page once all of its
         * media is cached. The first failure ends the stream with that error.
         */
        public Observable<Page> preload() {
            // concatMap starts a page's loads only after the previous page completes, which keeps
            // list order. toList waits for all of a page's files, then map swaps them for the
            // page. A page with no media merges an empty list, completes at once and is still
            // emitted.
            return Observable.from(pages)
                    .concatMap(page -> Observable.merge(load(page)).toList().map(done -> page));
        }

        private List<Observable<File>> load(Page page) {
            List<Observable<File>> loads = new ArrayList<>();
            for (Layer layer : Layers.flatten(page.getLayers())) {
                if (layer instanceof Picture) {
                    Picture picture = (Picture) layer;
                    PictureMedia media = picture.getDisplay();
                    // The display rendition is preferred. For example, a display rendition with a
                    // null imageSrc and an original with one loads the original's image.
                    if (media == null || media.getImageSrc() == null) {
                        media = picture.getOriginal();
                    }
                    if (media != null) {
                        addImage(loads, media.getImageSrc());
                    }
                } else if (layer instanceof Video) {
                    Video video = (Video) layer;
                    VideoMedia media = video.getDisplay();
                    // For video the fallback keys on the video source, not the poster. A display
                    // rendition with a poster but no video is therefore replaced by the original.
                    if (media == null || media.getVideoSrc() == null) {
                        media = video.getOriginal();
                    }
                    if (media != null) {
                        addImage(loads, media.getImageSrc());
                        // The original can still lack a video source, so this is checked again
                        // after the fallback.
                        if (media.getVideoSrc() != null) {
                            loads.add(videoService.getVideo(media.getVideoSrc()));
                        }
                    }
                }
            }
            return loads;
        }

        private void addImage(List<Observable<File>> loads, String src) {
            if (src != null) {
                // fromCallable defers the download until subscription, and subscribeOn moves the
                // blocking get onto an io thread. The images of one page therefore load
                // concurrently under merge.
                loads.add(Observable.fromCallable(() -> {
                    // SIZE_ORIGINAL fetches the unresized source into Glide's cache. get blocks
                    // until the download is done and throws on failure, which ends preload with
                    // that error.
                    FutureTarget<File> target = glide.load(src).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                    return target.get();
                }).subscribeOn(Schedulers.io()));
            }
        }
    }
}
