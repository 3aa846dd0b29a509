/*
 * Backs a media picker screen by querying the device media store for albums and for the images and
 * videos in each one, and passes the results to the attached fragment. onAttach stores the picker
 * settings and starts finding the row of any preselected item. load sets up the adapter's
 * selection limit, fetches albums and picks a starting album. onAlbumSelected then swaps in a
 * cursor for that album. When items are selected or imported, their rows are queried again and
 * their width, height and orientation are read from the files before they reach the fragment's
 * listeners. Queries run on the io scheduler and results are delivered on the main thread while
 * the presenter is resumed.
 */
package com.zenmelio.steller.ui.mediapicker;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.ArrayMap;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.google.common.base.Joiner;
import com.google.common.primitives.Longs;
import com.zenmelio.common.utils.Pair;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.common.utils.video.MediaFormatUtils;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.service.info.InfoService;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subjects.ReplaySubject;

/**
 * Keeps the picker mode, filter, preselected item and current album as mutable state shared by its
 * callbacks. onAttach must run before load or setView, because both read the mode, and the filter
 * it stores shapes every media query.
 */
public class MediaPickerPresenter extends UserScopedPresenter {

    /**
     * Selection limit used in multi-select mode when the info service fails to supply the feature
     * flag.
     */
    private static final int MAX_MEDIA_IMPORT_FALLBACK = 25;

    private static final Logger logger = LoggerFactory.getLogger(MediaPickerPresenter.class);

    /**
     * The generic files table, which holds both images and videos, so one query can return rows of
     * either type with a MEDIA_TYPE column telling them apart.
     */
    private static final Uri EXTERNAL_CONTENT_URI = MediaStore.Files.getContentUri("external");
    private static final File DCIM_DIRECTORY = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    /**
     * Compared against album paths, which are the parent folders of each bucket's cover file, to
     * choose a default album.
     */
    private static final File CAMERA_DIRECTORY = new File(DCIM_DIRECTORY, "Camera");

    private final ContentResolver contentResolver;
    private final SchedulerManager schedulers;
    /**
     * Replays the preselected item's row position to late subscribers, so the first album
     * selection still gets it even if the lookup finished earlier.
     */
    private final ReplaySubject<Integer> initialPosition;

    private InfoService infoService;
    private MediaPickerFragment view;
    private MediaPickerFragment.Mode mode;
    private MediaPickerFragment.MediaFilter filter;
    private String initialAlbumId;
    private Uri initialUri;
    /**
     * Null until the first album selection. While it is null, load picks a starting album and
     * onResume skips its refresh.
     */
    private String albumId;
    /**
     * A value of -1 means no custom label was given, and setView then picks one from the mode.
     */
    private int confirmationButtonText;
    private boolean backButtonEnabled;

    @Inject
    public MediaPickerPresenter(ContentResolver contentResolver, SchedulerManager schedulers) {
        this.initialPosition = ReplaySubject.create();
        this.backButtonEnabled = true;
        this.contentResolver = contentResolver;
        this.schedulers = schedulers;
    }

    /**
     * Starts the position lookup at once so it can run while the view is still loading. The result
     * lands in initialPosition rather than going straight to the view.
     */
    public void onAttach(MediaPickerFragment.Mode mode, MediaPickerFragment.MediaFilter filter,
                         Uri initialUri, String initialAlbumId, int confirmationButtonText) {
        this.mode = mode;
        this.filter = filter;
        this.initialUri = initialUri;
        this.initialAlbumId = initialAlbumId;
        this.confirmationButtonText = confirmationButtonText;
        register(getInitialPosition(initialUri)
                .subscribe(initialPosition));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The album list is refreshed on resume only after a first selection, because before that
        // load is still fetching it and will choose the album itself.
        if (albumId != null) {
            Observable<List<AlbumEntry>> albums = getAlbums();
            register(albums
                    .observeOn(schedulers.forMainThread())
                    .lift(pauseWhileNotResumed())
                    .subscribe(new Subscriber<List<AlbumEntry>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            logger.warn("Could not load album list", e);
                        }

                        @Override
                        public void onNext(List<AlbumEntry> albums) {
                            view.setAlbumList(albums);
                            // The saved album is selected again so the refreshed list keeps the
                            // user's current album highlighted.
                            if (albumId != null) {
                                view.selectAlbumId(albumId);
                            }
                        }
                    })
            );
        }
    }

    /**
     * Only the first selection scrolls to the preselected item. Every later selection uses -1,
     * which means no position.
     */
    public void onAlbumSelected(String albumId) {
        final Observable<Integer> defaultPosition =
                this.albumId == null ? initialPosition : Observable.just(-1);
        this.albumId = albumId;
        Observable<Pair<Cursor, Integer>> entries =
                defaultPosition
                        .flatMap(position -> {
                            Observable<Cursor> cursors = getMediaPickerCursor(albumId);
                            return cursors.map(cursor -> Pair.of(cursor, position));
                        });
        register(entries
                .observeOn(schedulers.forMainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(new Subscriber<Pair<Cursor, Integer>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        logger.warn("Could not load album media", e);
                        view.showGenericError();
                    }

                    @Override
                    public void onNext(Pair<Cursor, Integer> pair) {
                        // A newer album selection supersedes this one, so its cursor is discarded.
                        if (!albumId.equals(MediaPickerPresenter.this.albumId)) {
                            if (pair.getFirst() != null) {
                                pair.getFirst().close();
                            }
                            return;
                        }
                        // The view takes over the cursor from here, wrapped together with the
                        // album it belongs to.
                        view.setPickerCursor(new MediaPickerCursor(pair.getFirst(), albumId), pair.getSecond());
                    }
                })
        );
    }

    @Override
    protected void onUserComponent(UserComponent userComponent) {
        this.infoService = userComponent.infoService();
    }

    @Override
    protected void load() {
        // Single-select mode always allows one item. Multi-select reads the limit from the info
        // service and uses the fallback of 25 if that call fails.
        Observable<Integer> maxPhotos = mode == MediaPickerFragment.Mode.MULTI_SELECT ?
                getMaxMediaImport() : Observable.just(1);
        register(maxPhotos
                .observeOn(schedulers.forMainThread())
                .lift(pauseWhileNotResumed())
                .doOnNext(maxItems ->
                        view.configureAdapter(mode, maxItems, getInitialMediaEntry()))
                .flatMap(ignored -> getAlbums())
                .observeOn(schedulers.forMainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(new Subscriber<List<AlbumEntry>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        logger.warn("Could not load album list", e);
                    }

                    @Override
                    public void onNext(List<AlbumEntry> albums) {
                        view.setAlbumList(albums);
                        // A starting album is chosen only on the first load. An album given to
                        // onAttach wins, then Camera, then DCIM. This can still be null when
                        // neither folder has media.
                        if (albumId == null) {
                            if (initialAlbumId == null) {
                                initialAlbumId = getBestInitialAlbum(albums);
                            }
                            view.selectAlbumId(initialAlbumId);
                        }
                    }
                })
        );
    }

    /**
     * Matches album paths exactly against the public DCIM folder and its Camera subfolder. The
     * Camera folder is checked first, so a device with both picks Camera. The synthetic all-images
     * and all-videos entries have null paths and never match. If two buckets share a path, the
     * later one in the list replaces the earlier one in the map.
     */
    private String getBestInitialAlbum(List<AlbumEntry> albums) {
        final Map<String, String> albumIdsByPath = new ArrayMap<>(albums.size());
        for (AlbumEntry entry : albums) {
            albumIdsByPath.put(entry.getPath(), entry.getId());
        }
        final String cameraAlbumId = albumIdsByPath.get(CAMERA_DIRECTORY.getPath());
        if (cameraAlbumId != null) {
            return cameraAlbumId;
        }
        final String dcimAlbumId = albumIdsByPath.get(DCIM_DIRECTORY.getPath());
        if (dcimAlbumId != null) {
            return dcimAlbumId;
        }
        return null;
    }

    public void setView(MediaPickerFragment view) {
        this.view = view;
        // For example, with no custom label, single-select mode shows the select string and
        // multi-select shows the import string.
        if (confirmationButtonText == -1) {
            if (mode == MediaPickerFragment.Mode.SINGLE_SELECT) {
                view.setConfirmationButtonText(R.string.select);
            } else {
                view.setConfirmationButtonText(R.string.import_media);
            }
        } else {
            view.setConfirmationButtonText(confirmationButtonText);
        }
    }

    /**
     * Nothing is queried when no change listener is set. Otherwise the selected rows are read
     * again and normalized on io threads before the listener gets them on the main thread.
     */
    public void onSelectedItemsChanged(List<MediaEntry> selectedItems) {
        final MediaPickerFragment.OnChangeListener listener = view.getChangeListener();
        if (listener != null) {
            register(getMedia(selectedItems)
                    .observeOn(schedulers.forMainThread())
                    .lift(pauseWhileNotResumed())
                    .subscribe(new Subscriber<List<MediaEntry>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            logger.warn("Could not fetch media entries", e);
                        }

                        @Override
                        public void onNext(List<MediaEntry> mediaEntries) {
                            listener.onSelectedMediaChanged(mediaEntries);
                        }
                    })
            );
        }
    }

    /**
     * Uses the same query-and-normalize path as selection changes, but hands the result to the
     * main listener as the final import. Errors are only logged, so the listener gets no callback
     * on failure.
     */
    public void onImportClick() {
        logger.info("onImportClick(): count = {}", view.getSelectedMediaEntries().size());
        final MediaPickerFragment.Listener listener = view.getListener();
        if (listener != null) {
            register(getMedia(view.getSelectedMediaEntries())
                    .observeOn(schedulers.forMainThread())
                    .lift(pauseWhileNotResumed())
                    .subscribe(new Subscriber<List<MediaEntry>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            logger.warn("Could not fetch media entries", e);
                        }

                        @Override
                        public void onNext(List<MediaEntry> mediaEntries) {
                            listener.onImportMedia(mediaEntries);
                        }
                    })
            );
        }
    }

    /**
     * Returns true only when the back press was turned into a cancel callback. With the back
     * button disabled, or with no listener, the caller handles it as usual.
     */
    public boolean onBackPressed() {
        if (backButtonEnabled) {
            final MediaPickerFragment.Listener listener = view.getListener();
            if (listener != null) {
                listener.onCancelMediaImport();
                return true;
            }
        }
        return false;
    }

    public void setBackButtonEnabled(boolean backButtonEnabled) {
        this.backButtonEnabled = backButtonEnabled;
    }

    /**
     * Finds the row index the preselected item will have in the picker cursor. It uses the same
     * projection, selection and ordering as getMediaPickerCursor, so the index matches. The id is
     * the last path segment of the uri. For example, a uri ending in "/42" whose row is the fourth
     * one scanned gives position 3. The result is -1 if there is no uri, if no album has the
     * initial album id, or if the id is absent from that album.
     */
    private Observable<Integer> getInitialPosition(Uri initialUri) {
        if (initialUri == null) {
            return Observable.just(-1);
        }
        final long initialId = Long.parseLong(initialUri.getLastPathSegment());
        // Runs on the io scheduler set in getAlbums, so the query inside map stays off the main
        // thread.
        return getAlbums()
                .flatMap(Observable::from)
                .filter(entry -> entry.getId().equals(initialAlbumId))
                .map(entry -> {
                    final String selection = getMediaTypeSelection(filter) + " AND " + getAlbumSelection(entry.getId());
                    final Cursor cursor = contentResolver.query(EXTERNAL_CONTENT_URI, UriQuery.PROJECTION,
                            selection, null, UriQuery.ORDER_BY);
                    if (cursor != null) {
                        try {
                            while (cursor.moveToNext()) {
                                if (cursor.getLong(UriQuery.ID) == initialId) {
                                    return cursor.getPosition();
                                }
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                    return -1;
                })
                .defaultIfEmpty(-1);
    }

    /**
     * A placeholder built only from the uri and album id. The -1 values, and the null type and
     * path, show that these fields are unknown until the row is queried.
     */
    private MediaEntry getInitialMediaEntry() {
        if (initialUri == null) {
            return null;
        }
        return new MediaEntry(-1, initialAlbumId, null, null, initialUri, -1, -1, -1, -1, -1);
    }

    /**
     * The query runs lazily on an io thread when subscribed. The caller takes ownership of the
     * returned cursor, which may be null.
     */
    private Observable<Cursor> getMediaPickerCursor(String albumId) {
        return Observable.fromCallable(() -> {
            final String selection = getMediaTypeSelection(filter) + " AND " + getAlbumSelection(albumId);
            return contentResolver.query(EXTERNAL_CONTENT_URI, UriQuery.PROJECTION,
                    selection, null, UriQuery.ORDER_BY);
        }).subscribeOn(Schedulers.io());
    }

    private Observable<List<AlbumEntry>> getAlbums() {
        return Observable.fromCallable(this::queryAlbums).subscribeOn(Schedulers.io());
    }

    /**
     * Builds the album list with the synthetic all-media entries first, followed by one row per
     * media-store bucket, newest bucket first. If the bucket query returns a null cursor, only the
     * synthetic entries come back. The query blocks, so it is meant to run through getAlbums.
     */
    final List<AlbumEntry> queryAlbums() {
        // SELECTION is added straight after the media-type clause with no AND, because it only
        // adds grouping.
        String selection = getMediaTypeSelection(filter) + AlbumQuery.SELECTION;
        Cursor cursor = contentResolver.query(EXTERNAL_CONTENT_URI, AlbumQuery.PROJECTION,
                selection, null, AlbumQuery.ORDER_BY);
        List<AlbumEntry> allAlbums = getAllAlbums(filter);
        if (cursor != null) {
            try {
                final List<AlbumEntry> albums = new ArrayList<>(cursor.getCount() + allAlbums.size());
                albums.addAll(allAlbums);
                while (cursor.moveToNext()) {
                    albums.add(AlbumQuery.getAlbumEntry(cursor));
                }
                return albums;
            } finally {
                cursor.close();
            }
        }
        return allAlbums;
    }

    /**
     * With the ALL filter, an empty video library shows only the all-images entry, even when that
     * is empty too. Otherwise the images entry appears only if it has items, followed by videos.
     * For example, 0 images and 5 videos gives just the videos entry, and 3 images and 0 videos
     * gives just images.
     */
    private List<AlbumEntry> getAllAlbums(MediaPickerFragment.MediaFilter filter) {
        switch (filter) {
            case ALL:
                List<AlbumEntry> all = new ArrayList<>(2);
                AlbumEntry allImages = queryAllImagesAlbum();
                AlbumEntry allVideos = queryAllVideosAlbum();
                if (allVideos.getCount() == 0) {
                    all.add(allImages);
                } else {
                    if (allImages.getCount() != 0) {
                        all.add(allImages);
                    }
                    all.add(allVideos);
                }
                return all;
            case IMAGES_ONLY:
                return Collections.singletonList(queryAllImagesAlbum());
            case VIDEO_ONLY:
                return Collections.singletonList(queryAllVideosAlbum());
            default:
                throw new IllegalArgumentException("Unknown filter = " + filter);
        }
    }

    private AlbumEntry queryAllVideosAlbum() {
        return queryAllAlbum(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "ALL_VIDEOS",
                MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
    }

    private AlbumEntry queryAllImagesAlbum() {
        return queryAllAlbum(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "ALL_PICTURES",
                MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
    }

    /**
     * Makes two queries: a count, then, only if the count is positive, the newest item's id to use
     * as the cover. The first cursor is closed before the variable is reused, and the finally
     * block closes whichever cursor is current. An empty library, a null cursor or a failed cover
     * query gives an entry with count 0 and no cover.
     */
    private AlbumEntry queryAllAlbum(Uri baseEntryUri, String albumId, int coverType) {
        Cursor cursor = contentResolver.query(baseEntryUri, AllAlbumQuery.COUNT_PROJECTION,
                null, null, null);
        try {
            AlbumEntry albumEntry;
            if (cursor != null && cursor.moveToNext()) {
                int count = AllAlbumQuery.getCount(cursor);
                if (count <= 0) {
                    albumEntry = AllAlbumQuery.getAlbumEntry(albumId, null, 0, coverType, null);
                } else {
                    cursor.close();
                    cursor = contentResolver.query(baseEntryUri, AllAlbumQuery.COVER_PROJECTION,
                            null, null, AllAlbumQuery.ORDER_BY);
                    if (cursor != null && cursor.moveToNext()) {
                        albumEntry = AllAlbumQuery.getAlbumEntry(albumId, null, count, coverType, cursor);
                    } else {
                        albumEntry = AllAlbumQuery.getAlbumEntry(albumId, null, 0, coverType, null);
                    }
                }
            } else {
                albumEntry = AllAlbumQuery.getAlbumEntry(albumId, null, 0, coverType, null);
            }
            return albumEntry;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Entries come back in the order given by the selection. Images and videos get their
     * dimensions and orientation read from the file, and any other type passes through unchanged.
     * Because Observable.from emits in order and map is synchronous, toList keeps that order.
     */
    private Observable<List<MediaEntry>> getMedia(List<MediaEntry> selection) {
        return Observable.fromCallable(() -> queryMedia(selection))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(Observable::from)
                .map(entry -> {
                    if (entry.getType() == MediaEntry.Type.IMAGE) {
                        return normalizeImage(entry);
                    } else if (entry.getType() == MediaEntry.Type.VIDEO) {
                        return normalizeVideo(entry);
                    } else {
                        return entry;
                    }
                })
                .toList();
    }

    /**
     * If the file has no readable video track, the entry from the media store is returned as is.
     * Rotated streams have width and height swapped, so a 1920x1080 track with rotation 90 is
     * reported as 1080x1920. The duration from the format is divided by 1000, so 5,000,000 becomes
     * 5000.
     */
    private MediaEntry normalizeVideo(MediaEntry entry) {
        final MediaFormat format = getVideoFormat(entry);
        if (format == null) {
            return entry;
        }
        final int orientation = MediaFormatUtils.getRotation(format);
        final long duration = MediaFormatUtils.getDuration(format) / 1000;
        final int width;
        final int height;
        if (orientation % 180 == 0) {
            width = MediaFormatUtils.getWidth(format);
            height = MediaFormatUtils.getHeight(format);
        } else {
            width = MediaFormatUtils.getHeight(format);
            height = MediaFormatUtils.getWidth(format);
        }
        return new MediaEntry(entry.getId(), entry.getAlbumId(), entry.getType(), entry.getPath(),
                entry.getUri(), width, height, entry.getSize(), orientation, duration);
    }

    private MediaEntry normalizeImage(MediaEntry entry) {
        final int orientation = getExifOrientationDegrees(entry);
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding only the bounds fills outWidth and outHeight without loading the pixels. If the
        // file cannot be decoded, both values are -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(entry.getPath(), options);
        final int width;
        final int height;
        // Orientation is in degrees, so 90 or 270 swap the stored dimensions. A 4000x3000 file
        // tagged 90 is reported as 3000x4000.
        if (orientation % 180 == 0) {
            width = options.outWidth;
            height = options.outHeight;
        } else {
            width = options.outHeight;
            height = options.outWidth;
        }
        return new MediaEntry(entry.getId(), entry.getAlbumId(), entry.getType(), entry.getPath(),
                entry.getUri(), width, height, entry.getSize(), orientation, entry.getDuration());
    }

    /**
     * Returns the format of the first video track, or null on an IO error or when there is no
     * video track. The extractor is released on every path.
     */
    private MediaFormat getVideoFormat(MediaEntry entry) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(entry.getPath());
            int trackCount = extractor.getTrackCount();
            for (int i = 0; i < trackCount; ++i) {
                MediaFormat format = extractor.getTrackFormat(i);
                if (MediaFormatUtils.isVideo(format)) {
                    return format;
                }
            }
        } catch (IOException e) {
            logger.warn("Could not load video track", e);
            return null;
        } finally {
            extractor.release();
        }
        return null;
    }

    /**
     * A missing orientation tag defaults to normal, which maps to 0 degrees. A file whose EXIF
     * data cannot be read is also treated as unrotated.
     */
    private int getExifOrientationDegrees(MediaEntry entry) {
        try {
            return TransformationUtils.getExifOrientationDegrees(
                    new ExifInterface(entry.getPath()).getAttributeInt(
                            ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL));
        } catch (IOException e) {
            logger.warn("Could not read orientation", e);
            return 0;
        }
    }

    private Observable<Integer> getMaxMediaImport() {
        return infoService.get()
                .map(info -> info.getFeatureFlags().getMaxMediaImport())
                // Ignore any errors loading info
                .onErrorResumeNext(Observable.just(MAX_MEDIA_IMPORT_FALLBACK));
    }

    /**
     * Fetches fresh rows for the selected ids in one IN query, then rebuilds the list in selection
     * order. Ids the provider no longer returns are dropped, and an id listed twice appears twice.
     * Album ids come from the selection, keyed by the content uri rebuilt from each row's type and
     * id, so a row whose rebuilt uri differs from the one in its selection gets a null album id. A
     * null cursor gives an empty list.
     */
    private List<MediaEntry> queryMedia(List<MediaEntry> selection) {
        List<Long> remaining = new ArrayList<>(selection.size());
        Map<Uri, String> uriAlbumIds = new HashMap<>();
        for (MediaEntry entry : selection) {
            remaining.add(entry.getId());
            uriAlbumIds.put(entry.getUri(), entry.getAlbumId());
        }

        final Cursor cursor = contentResolver.query(EXTERNAL_CONTENT_URI, MediaQuery.PROJECTION,
                MediaStore.Files.FileColumns._ID + " IN (" + Joiner.on(',').join(remaining) + ")",
                null,
                null);
        if (cursor != null) {
            Map<Long, MediaEntry> map = new ArrayMap<>(cursor.getCount());
            try {
                while (cursor.moveToNext()) {
                    final Uri uri =
                            getContentUri(cursor.getInt(MediaQuery.TYPE), cursor.getInt(MediaQuery.ID));
                    final String albumId = uriAlbumIds.get(uri);
                    final MediaEntry entry = MediaQuery.getMediaEntry(cursor, uri, albumId);
                    map.put(entry.getId(), entry);
                }
            } finally {
                cursor.close();
            }

            List<MediaEntry> media = new ArrayList<>(map.size());
            for (long id : remaining) {
                final MediaEntry entry = map.get(id);
                if (entry != null) {
                    media.add(entry);
                }
            }
            return media;
        }
        return Collections.emptyList();
    }

    /**
     * Builds the per-type content uri for a row. For example, an image with id 42 becomes the
     * images media uri plus "/42". Any type other than image or video throws, which the media-type
     * selections prevent for queried rows.
     */
    private static Uri getContentUri(int type, long id) {
        switch (type) {
            case MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE:
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        String.valueOf(id));
            case MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO:
                return Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        String.valueOf(id));
            default:
                throw new IllegalArgumentException("Unknown type: " + type);
        }
    }

    /**
     * Any type other than image, including unknown ones, is reported as video.
     */
    private static MediaEntry.Type getMediaEntryType(int type) {
        return type == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE ?
                MediaEntry.Type.IMAGE : MediaEntry.Type.VIDEO;
    }

    private static String getMediaTypeSelection(MediaPickerFragment.MediaFilter filter) {
        switch (filter) {
            case ALL:
                return MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (" +
                        MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + "," +
                        MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + ")";
            case IMAGES_ONLY:
                return MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (" +
                        MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + ")";
            case VIDEO_ONLY:
                return MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (" +
                        MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + ")";
            default:
                throw new IllegalArgumentException("Unknown filter = " + filter);
        }
    }

    /**
     * The two synthetic album ids select by media type across all buckets. Any other id is parsed
     * as a numeric bucket id.
     */
    private static String getAlbumSelection(String albumId) {
        switch (albumId) {
            case "ALL_PICTURES":
                return MediaStore.Files.FileColumns.MEDIA_TYPE + "=" +
                        MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
            case "ALL_VIDEOS":
                return MediaStore.Files.FileColumns.MEDIA_TYPE + "=" +
                        MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
            default:
                return MediaStore.MediaColumns.BUCKET_ID + "=" + Longs.tryParse(albumId);
        }
    }

    /**
     * Column indexes below must match the order of PROJECTION. Rows are grouped into buckets, and
     * each bucket becomes an AlbumEntry whose cover is the file whose columns the grouped row
     * returns.
     */
    private static abstract class AlbumQuery {
        static final int BUCKET_ID = 0;
        static final int BUCKET_NAME = 1;
        static final int PATH = 2;
        static final int COVER_ID = 3;
        static final int COVER_TYPE = 4;
        static final int BUCKET_COUNT = 5;

        static final String[] PROJECTION = {
                MediaStore.MediaColumns.BUCKET_ID,
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
                "COUNT(" + MediaStore.Files.FileColumns._ID + ")"
        };
        /**
         * Groups the filtered rows by the first two projected columns, bucket id and bucket name,
         * so each result row is one album and the COUNT column holds its item count.
         */
        static final String SELECTION = ") GROUP BY 1,(2";
        /**
         * Orders albums by their most recent item, so the bucket with the newest photo or video
         * comes first.
         */
        static final String ORDER_BY = "MAX(" + MediaStore.MediaColumns.DATE_TAKEN + ") DESC";

        static AlbumEntry getAlbumEntry(Cursor c) {
            String path = c.getString(PATH);
            if (path != null) {
                // The album path is the folder holding the cover file, which getBestInitialAlbum
                // compares with the Camera and DCIM paths.
                path = new File(path).getParent();
            }
            return new AlbumEntry(String.valueOf(c.getLong(BUCKET_ID)), c.getString(BUCKET_NAME),
                    path, getContentUri(c.getInt(COVER_TYPE), c.getLong(COVER_ID)),
                    c.getInt(BUCKET_COUNT));
        }
    }

    private static abstract class AllAlbumQuery {
        static final int COUNT = 0;

        static final String[] COUNT_PROJECTION = {
                "COUNT(" + MediaStore.Files.FileColumns._ID + ")"
        };
        static final String[] COVER_PROJECTION = {
                MediaStore.Files.FileColumns._ID
        };

        static final int COVER_ID = 0;
        /**
         * The LIMIT clause rides on the sort order, so the cover query returns only the newest
         * item.
         */
        static final String ORDER_BY = MediaStore.MediaColumns.DATE_TAKEN + " DESC LIMIT 1";

        static int getCount(Cursor cursor) {
            return cursor.getInt(COUNT);
        }

        /**
         * The cover uri is built only when a cursor positioned on a cover row is passed. A null
         * cursor means the album has no cover.
         */
        static AlbumEntry getAlbumEntry(String albumId, String name, int bucketCount,
                                        int coverType, Cursor c) {
            return new AlbumEntry(albumId, name, null,
                    c == null ? null : getContentUri(coverType, c.getLong(COVER_ID)),
                    bucketCount);
        }
    }

    /**
     * Uses the same ordering as the picker cursor query, and getInitialPosition relies on this to
     * count rows the same way.
     */
    static class UriQuery {
        static final int ID = 0;
        static final int TYPE = 1;
        static final int DATA = 2;
        static final int DURATION = 3;

        static final String[] PROJECTION = {
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.MediaColumns.DURATION
        };
        static final String ORDER_BY = "datetaken DESC";

        static MediaEntry getMediaEntry(Cursor cursor, String albumId) {
            return new MediaEntry(
                    cursor.getLong(ID),
                    albumId,
                    getMediaEntryType(cursor.getInt(TYPE)),
                    cursor.getString(DATA),
                    getContentUri(cursor.getInt(TYPE), cursor.getLong(ID)),
                    0, 0, 0, 0,
                    cursor.getLong(DURATION));
        }
    }

    /**
     * Column indexes must match the order of PROJECTION. Rows include the provider's width,
     * height, size and orientation, which getMedia later replaces for images and videos with
     * values read from the files.
     */
    private static abstract class MediaQuery {
        static final int ID = 0;
        static final int TYPE = 1;
        static final int DATA = 2;
        static final int WIDTH = 3;
        static final int HEIGHT = 4;
        static final int SIZE = 5;
        static final int ORIENTATION = 6;
        static final int DURATION = 7;

        static final String[] PROJECTION = {
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.MediaColumns.WIDTH,
                MediaStore.MediaColumns.HEIGHT,
                MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.ORIENTATION,
                MediaStore.MediaColumns.DURATION
        };

        static MediaEntry getMediaEntry(Cursor cursor, android.net.Uri uri, String albumId) {
            final int orientation = cursor.getInt(ORIENTATION);
            final int width;
            final int height;
            // Any orientation other than 0 or 180 swaps the provider's dimensions. For example, a
            // 4000x3000 row with orientation 90 gives width 3000 and height 4000.
            if (orientation == 0 || orientation == 180) {
                width = cursor.getInt(WIDTH);
                height = cursor.getInt(HEIGHT);
            } else {
                width = cursor.getInt(HEIGHT);
                height = cursor.getInt(WIDTH);
            }
            return new MediaEntry(
                    cursor.getLong(ID),
                    albumId,
                    getMediaEntryType(cursor.getInt(TYPE)),
                    cursor.getString(DATA),
                    uri,
                    width,
                    height,
                    cursor.getLong(SIZE),
                    orientation,
                    cursor.getLong(DURATION));
        }
    }

}
