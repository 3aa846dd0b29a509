/*
 * Copies picked images and transcodes picked videos into a per-user draft folder under the app's
 * files directory, then builds an ImageElement or VideoElement for each. importMediaEntries hands
 * every MediaEntry to importMedia, which copies images through RxFile and transcodes videos
 * through Videos. Each element gets an aspect ratio and a centered crop, and images carrying EXIF
 * coordinates also get a location. Results finish in any order and are put back into input order
 * before being emitted. The constructor creates the draft folder so that later writes have a place
 * to go.
 */
package com.zenmelio.steller.ui.authoring.v2;

import android.content.Context;
import android.graphics.RectF;
import android.media.ExifInterface;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.zenmelio.common.di.ForApplication;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.common.rx.RxFile;
import com.zenmelio.common.utils.Pair;
import com.zenmelio.common.utils.Urls;
import com.zenmelio.common.utils.Videos;
import com.zenmelio.steller.data.common.model.element.ImageElement;
import com.zenmelio.steller.data.common.model.element.MediaElement;
import com.zenmelio.steller.data.common.model.element.VideoElement;
import com.zenmelio.steller.data.common.model.element.item.AspectRatio;
import com.zenmelio.steller.data.common.model.element.item.BoundsItem;
import com.zenmelio.steller.data.common.model.element.item.FeatureLocationItem;
import com.zenmelio.steller.data.common.model.element.item.FeatureLocationProperties;
import com.zenmelio.steller.data.common.model.element.item.ImageMedia;
import com.zenmelio.steller.data.common.model.element.item.MapStyle;
import com.zenmelio.steller.data.common.model.element.item.PointGeometry;
import com.zenmelio.steller.data.common.model.element.item.VideoMedia;
import com.zenmelio.steller.ui.common.Constants;
import com.zenmelio.steller.ui.mediapicker.MediaEntry;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;

public class MediaImporter {

    private static final Logger logger = LoggerFactory.getLogger(MediaImporter.class);
    /**
     * 30 * 1,000,000 microseconds is 30 seconds. It is passed with a start of 0L to transcode,
     * bounding the range taken from each video.
     */
    private static final long MAX_VIDEO_DURATION_US = 30 * 1000000L;

    private final long userId;
    private final Context context;
    private final RxFile rxFile;
    private final Videos videos;

    @Inject
    public MediaImporter(@ForApplication Context context, RxFile rxFile, Videos videos) {
        // Used only to build the draft path, which gives users/1234567/drafts/1 under the files
        // directory.
        this.userId = 1234567L;
        this.context = context;
        this.rxFile = rxFile;
        this.videos = videos;

        // Create draft directory if it does not exist
        File draftDir = getDraftDir();
        // A failure is only logged, so construction still succeeds.
        if (!draftDir.isDirectory() && !draftDir.mkdirs()) {
            logger.error("Failed to create draft dir.");
        }
    }

    private File getDraftDir() {
        return new File(context.getFilesDir(), Joiner.on(File.separator).join("users", userId, "drafts", 1L));
    }

    private String newMediaPath() {
        // A random UUID name keeps imported files in the shared draft folder from overwriting each
        // other.
        return getDraftDir() + File.separator + UUID.randomUUID().toString();
    }

    private String newMediaPath(String extension) {
        // For example, extension "jpg" gives <draftDir>/<uuid>.jpg, while null or "" gives the
        // bare UUID name with no trailing dot.
        if (extension == null || extension.isEmpty()) {
            return newMediaPath();
        }
        return newMediaPath() + "." + extension;
    }

    private Observable<MediaEntry> copy(MediaEntry entry) {
        // The copy keeps the source's extension, logs its elapsed time, and yields the entry
        // re-pointed at the new file.
        return rxFile.copy(entry.getPath(), newMediaPath(Urls.getExtension(entry.getPath())))
                .compose(Observables.time(duration -> logger.info("Copied {} in {}ms", entry, duration)))
                .map(entry::withNewPath);
    }

    public Observable<List<MediaElement>> importMediaEntries(
            List<MediaEntry> mediaEntries, boolean hasHeader) {
        return Observable.from(mediaEntries)
                .flatMap(entry -> importMedia(entry, hasHeader && mediaEntries.indexOf(entry) == 0))
                .toList()
                .map(pairs -> {
                    // Create a map that maps MediaEntries to MediaElements.
                    Map<MediaEntry, MediaElement> mediaMap = new HashMap<>(pairs.size());
                    for (Pair<MediaEntry, MediaElement> pair : pairs) {
                        mediaMap.put(pair.getFirst(), pair.getSecond());
                    }

                    // Create an order list of MediaElements based on the order of MediaEntries.
                    List<MediaElement> elements = new ArrayList<>(pairs.size());
                    // Restores input order. For example, with entries [A, B] where B finishes
                    // first, pairs is [B, A] but elements is [A, B].
                    for (MediaEntry entry : mediaEntries) {
                        elements.add(mediaMap.get(entry));
                    }
                    return elements;
                });
    }

    private Observable<Pair<MediaEntry, MediaElement>> importMedia(MediaEntry entry, boolean isHeader) {
        // Any type other than IMAGE or VIDEO reaches the throw below. Because this runs inside the
        // flatMap in importMediaEntries, RxJava turns it into an error that ends that stream.
        if (entry.getType() == MediaEntry.Type.IMAGE) {
            return copy(entry).flatMap(e ->
                    Observable.just(new Pair<>(entry, importImage(e, isHeader))));
        } else if (entry.getType() == MediaEntry.Type.VIDEO) {
            // The output path has no extension. The entry is rebuilt from the result's file, width
            // and height while keeping its original size, so the aspect ratio and crop in
            // importVideo use the transcoded dimensions.
            return videos.transcode(entry.getPath(), newMediaPath(),
                    entry.getWidth(), entry.getHeight(),
                    new RectF(0, 0, 1, 1),
                    0L, MAX_VIDEO_DURATION_US)
                    .compose(Observables.time(duration -> logger.info("Transcoded {} in {}ms", entry, duration)))
                    .flatMap(result -> Observable.just(new Pair<>(entry, importVideo(
                            entry.withNewSize(result.getVideo(),
                                    result.getWidth(), result.getHeight(), entry.getSize()), isHeader))));
        }
        throw new IllegalArgumentException("Unknown type.");
    }

    private MediaElement importImage(MediaEntry entry, boolean isHeader) {
        // A header always gets the fixed header ratio; other media get the ratio nearest the
        // entry's own dimensions, and the crop is centered to that ratio.
        AspectRatio aspectRatio = isHeader
                ? AspectRatios.HEADER_ASPECT_RATIO
                : AspectRatios.findClosest(entry);
        RectF crop = Crop.center(aspectRatio, entry.getWidth(), entry.getHeight());
        ImageMedia media = new ImageMedia();
        media.setImageSrc(entry.getPath());
        media.setAspectRatio(aspectRatio);
        media.setOriginalUri(entry.getUri());
        media.setOriginalAlbumId(entry.getAlbumId());
        media.setCrop(crop);

        // Try to create a FeatureLocationItem for the media if it has location data.
        try {
            // EXIF is read from the copied file, since entry already points at the draft copy
            // here.
            ExifInterface exif = new ExifInterface(entry.getPath());
            float[] latLong = new float[2];
            // getLatLong fills the array as latitude then longitude and returns false when the
            // file has no GPS data, in which case no location is attached.
            if (exif.getLatLong(latLong)) {
                // For example, EXIF latitude 48.85 and longitude 2.35 give coordinates [2.35,
                // 48.85].
                PointGeometry geometry = new PointGeometry();
                // Coordinates are stored as longitude, latitude.
                geometry.setCoordinates(ImmutableList.of((double) latLong[1], (double) latLong[0]));

                FeatureLocationProperties properties = new FeatureLocationProperties();
                // The bounds are built around the photo's point using the app-wide default delta.
                properties.setBounds(new BoundsItem(geometry, Constants.DEFAULT_BOUNDS_DELTA.floatValue()));
                properties.setStyle(MapStyle.DEFAULT);

                FeatureLocationItem feature = new FeatureLocationItem();
                feature.setGeometry(geometry);
                feature.setProperties(properties);
                media.setLocationItem(feature);
            }
        } catch (IOException e) {
            // A file whose EXIF cannot be read still imports, just without a location item.
            logger.info("Couldn't read exif info: " + e.getLocalizedMessage());
        }

        ImageElement element = new ImageElement();
        element.setMedia(media);
        return element;
    }

    private MediaElement importVideo(MediaEntry entry, boolean isHeader) {
        // Mirrors importImage except that no location is read, so a video's media never gets a
        // location item here.
        AspectRatio aspectRatio = isHeader
                ? AspectRatios.HEADER_ASPECT_RATIO
                : AspectRatios.findClosest(entry);
        RectF crop = Crop.center(aspectRatio, entry.getWidth(), entry.getHeight());
        VideoMedia media = new VideoMedia();
        media.setVideoSrc(entry.getPath());
        media.setAspectRatio(aspectRatio);
        media.setOriginalUri(entry.getUri());
        media.setOriginalAlbumId(entry.getAlbumId());
        media.setCrop(crop);

        VideoElement element = new VideoElement();
        element.setMedia(media);
        return element;
    }
}
