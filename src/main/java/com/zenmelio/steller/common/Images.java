/*
 * Writes image files to disk, either by cropping a source image or by rendering a View, and
 * exposes each result as an Observable that emits the written path. Crops run on a shared
 * single-thread executor and are awaited on the io scheduler. A snapshot allocates a Bitmap, draws
 * the view into it on the main-thread scheduler, compresses it to a file on io, and recycles the
 * bitmap when the stream ends. Callers pass an output path without an extension, and the chosen
 * extension is appended.
 */
package com.zenmelio.steller.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.view.View;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.images.ImageUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

@Singleton
public class Images {

    private static final Logger logger = LoggerFactory.getLogger(Images.class);
    /**
     * The executor is static and single-threaded, so crops from every Images instance run one at a
     * time in submission order.
     */
    private static final ExecutorService IMAGE_EXECUTOR = Executors.newSingleThreadExecutor();
    private final SchedulerManager schedulers;

    @Inject
    public Images(final SchedulerManager schedulers) {
        this.schedulers = schedulers;
    }

    public Observable<String> crop(final String filePath, final String outputFile, final int canvasWidth,
                                   final int canvasHeight, final RectF cropRect)
    {
        // The crop starts when crop is called, not on subscription; the Observable only waits for
        // the Future's result on Schedulers.io.
        return Observable.from(
            IMAGE_EXECUTOR.submit(() -> performCrop(
                filePath, outputFile, canvasWidth, canvasHeight, cropRect)), Schedulers.io());
    }

    public Observable<String> snapshot(final View toRender, final String outputFile) {
        // Observable.using ties the bitmap's lifetime to the subscription; because eager is true,
        // recycle runs before the terminal event reaches downstream.
        return Observable.using(
                () -> createBitmapForSnapshot(toRender),
                (bitmap) -> snapshot(toRender, bitmap).observeOn(Schedulers.io()).map(bmp -> save(bmp, outputFile)),
                Bitmap::recycle,
                true);
    }

    private Bitmap createBitmapForSnapshot(final View view) {
        // Bitmap.createBitmap throws if the view has zero width or height, for example before
        // layout.
        final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(false);
        return bitmap;
    }

    private Observable<Bitmap> snapshot(final View view, final Bitmap bitmap) {
        return Observable.defer(() -> {
            final Canvas canvas = new Canvas(bitmap);
            // Marking the bitmap opaque makes save choose JPEG rather than PNG.
            bitmap.setHasAlpha(false);
            view.draw(canvas);
            return Observable.just(bitmap);
        }).subscribeOn(schedulers.forMainThread());
    }

    private String performCrop(final String filePath, final String outputFile, final int canvasWidth,
                               final int canvasHeight, final RectF cropRect) {
        final String actualOutputFile = outputFile + ".jpeg";

        if (!ImageUtil.crop(filePath, actualOutputFile, ImageUtil.Format.JPEG,
                MediaSettings.getJpegQuality(), getOrientation(filePath),
                canvasWidth, canvasHeight, cropRect)) {
            throw new IllegalStateException("Could not crop image");
        }
        return actualOutputFile;
    }

    private String save(final Bitmap bitmap, final String outpuFile) {
        final Bitmap.CompressFormat format = bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        // The extension comes from the format name, so "out" becomes "out.jpeg" or "out.png"; PNG
        // gets quality 0 because the value does not affect lossless PNG output.
        final String actualOutputFile = outpuFile + "." + format.name().toLowerCase();

        try (final FileOutputStream out = new FileOutputStream(actualOutputFile)) {
            if (!bitmap.compress(format, format == Bitmap.CompressFormat.JPEG ? MediaSettings.getJpegQuality() : 0, out)) {
                throw new IllegalStateException("Failed to compress bitmap");
            }
        } catch (final IOException e) {
            throw new RuntimeException(e);
        }
        return actualOutputFile;
    }

    private static int getOrientation(String filePath) {
        try {
            ExifInterface exif = new ExifInterface(filePath);
            // Falls back to 0 when the tag is missing or the file can't be read, and
            // ImageUtil.crop receives that 0 as the orientation.
            return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
        } catch (final IOException e) {
            logger.warn("Could not read orientation of: {}", filePath, e);
            return 0;
        }
    }
}
