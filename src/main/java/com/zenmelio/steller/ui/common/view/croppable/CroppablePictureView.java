/*
 * Displays a PictureMedia bitmap in a matrix-scaled ImageView that the inherited touch gestures
 * pan, zoom and rotate. show sets the zoom limits, starts a Glide load, and creates a fresh
 * replaying subject that completes or errors when the load ends. invalidateTransform turns the
 * media's zoom, position and angle, plus a correction for the decoded bitmap size, into the image
 * matrix.
 */
package com.zenmelio.steller.ui.common.view.croppable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zenmelio.steller.data.common.model.page.layer.media.PictureMedia;

import java.io.IOException;

import rx.Observable;
import rx.subjects.ReplaySubject;

@SuppressLint("ViewConstructor")
public class CroppablePictureView extends CroppableMediaView<PictureMedia> {
    private final ImageView image;
    private final RequestManager glideManager;
    private PictureMedia media;
    private ReplaySubject<Void> loaded;
    /**
     * Ratio of media size to decoded bitmap size on each axis, applied in the matrix so a smaller
     * decoded bitmap still draws at media size.
     */
    private float fixScaleX = 1;
    private float fixScaleY = 1;

    public CroppablePictureView(Context context, RequestManager glideManager, float scale, int width, int height) {
        super(context, scale, width, height);
        this.glideManager = glideManager;

        image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.MATRIX);
        addView(image);
    }

    public void release() {
        Glide.clear(image);
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        image.setOnTouchListener(l);
    }

    public void show(PictureMedia media, boolean atMost) {
        this.media = media;
        // Determine max/min zoom
        float minImageSize = Math.min(width, height);

        // The fitted zoom lays the longer media side across the shorter view side: a 300×400 view,
        // 1000×800 media and scale 0.5 give 300 / 500 = 0.6, so zoom ranges from 0.012 to 30.
        float normalZoom = minImageSize / scaleF(Math.max(media.getWidth(), media.getHeight()));
        minZoom = normalZoom / ZOOM_LIMIT;
        maxZoom = normalZoom * ZOOM_LIMIT;

        // Setup image layout
        image.setLayoutParams(new FrameLayout.LayoutParams(width, height));

        // Reset loaded observable
        loaded = ReplaySubject.createWithSize(1);

        // Set new image
        String src = media.getImageSrc();
        // A null source fails the subject at once and starts no load.
        if (src == null) {
            Exception exception = new Exception("Attempt to load media with null image src.");
            loaded.onError(exception);
        } else {
            // Large views use Glide's atMost downsampling; otherwise approximate sizing is used.
            BitmapTypeRequest<String> bitmapRequest = glideManager.load(src)
                    .asBitmap();

            (atMost && width > 320 && height > 480 ? bitmapRequest.atMost() :
                    bitmapRequest.approximate()).into(new BitmapImageViewTarget(image) {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                    super.onResourceReady(resource, animation);
                    // Compensate when the decoded bitmap size differs from the media size
                    if (media.getWidth() == resource.getWidth() && media.getHeight() == resource.getHeight()) {
                        fixScaleY = fixScaleX = 1;
                    } else {
                        // Media 2000 wide decoded at 1000 gives fixScaleX 2, which doubles the
                        // bitmap back to media width in the matrix.
                        fixScaleX = (float) media.getWidth() / resource.getWidth();
                        fixScaleY = (float) media.getHeight() / resource.getHeight();
                    }

                    loaded.onCompleted();
                    invalidateTransform();
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    if (e == null) {
                        // Substitutes an exception so subscribers always receive a non-null error.
                        e = new IOException("Failed to load image.");
                    }
                    loaded.onError(e);
                }
            });
        }

        // Applies the matrix at once, before the bitmap arrives, with the fix scales left from the
        // previous load.
        invalidateTransform();
    }

    public Observable<Void> loaded() {
        // Null before the first show, and replaced by each show, so subscribe after the call of
        // interest; the replay buffer delivers the ending event even to late subscribers.
        return loaded;
    }

    @Override
    public PictureMedia getMedia() {
        return media;
    }

    @Override
    public void invalidateTransform() {
        // These are the media's zoomed width and height in view pixels.
        float mediaMaxScaleSize = scaleF(media.getZoom() * media.getWidth());
        float mediaMinScaleSize = scaleF(media.getZoom() * media.getHeight());
        float mediaRX = Math.max(mediaMaxScaleSize, mediaMinScaleSize) / 2; // The square enclosing the media

        float mediaPosX = mediaRX - scaleF(media.getX());
        float mediaPosY = mediaRX - scaleF(media.getY());

        // setScale replaces the old matrix; translating by the center minus half the size centers
        // the bitmap on the media center, and the rotation turns it about that center.
        transform.setScale(media.getZoom() * scale * fixScaleX, media.getZoom() * scale * (fixScaleY));
        // With zoom 1, scale 1, media 200×100 and x = y = 0, R = 100 and the center is (100, 100),
        // so the image spans x 0–200 and y 50–150.
        transform.postTranslate(mediaPosX - mediaMaxScaleSize / 2, mediaPosY - mediaMinScaleSize / 2);
        transform.postRotate(media.getAngle(), mediaPosX, mediaPosY);

        image.setImageMatrix(transform);
    }

}
