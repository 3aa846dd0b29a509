/*
 * Media element view that shows an image inside the inherited media frame and reports when it has
 * loaded. show lets the parent class bind first, then gives the image view the Glide manager and
 * the media. The image view's load callback is forwarded to onMediaLoaded.
 */
package com.zenmelio.steller.ui.player.v5.element;

import android.content.Context;
import android.widget.LinearLayout;

import com.zenmelio.steller.data.db.style.Style;
import com.zenmelio.steller.ui.authoring.v2.element.ServiceContext;
import com.zenmelio.steller.ui.common.view.video.ImageMediaView;

@SuppressWarnings("deprecation")
public class ImageElementView    extends MediaElementView<ImageElementHolder>
        implements               ImageMediaView.OnLoadedListener {

    private final ImageMediaView imageView;

    public ImageElementView(Context context) {
        super(context);
        imageView = new ImageMediaView(context);
        imageView.setListener(this);
        // Index 0 puts the image first among the frame's children.
        mediaFrame.addView(imageView, 0, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void show(ServiceContext serviceContext, ImageElementHolder holder, Style style) {
        super.show(serviceContext, holder, style);
        // The Glide manager must be set before show loads the media.
        imageView.setGlideManager(serviceContext.getGlideManager());
        imageView.show(holder.getElement().getMedia());
    }

    @Override
    public void clear() {
        imageView.release();
    }

    @Override
    public void onLoaded(ImageMediaView imageView) {
        onMediaLoaded();
    }
}
