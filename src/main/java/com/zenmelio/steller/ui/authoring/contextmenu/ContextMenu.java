/*
 * Shows a floating bar with crop and replace buttons over a media layer. showMenu adds the bar to
 * a container at a point, and onLayout moves it so it sits centered above that point while staying
 * a margin inside the parent. onMeasure rebuilds a background outline with a downward pointer at
 * the bottom center, and onDraw fills it. A button click passes the target layer to the listener,
 * if one is set.
 */
package com.zenmelio.steller.ui.authoring.contextmenu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.common.Point;
import com.zenmelio.steller.ui.player.page.LayerLayoutItem;
import com.zenmelio.steller.ui.player.page.PictureLayoutItem;
import com.zenmelio.steller.ui.player.page.VideoLayoutItem;
import com.zenmelio.steller.ui.player.view.GroupLayout;

@SuppressLint("ViewConstructor")
public class ContextMenu extends FrameLayout {
    @BindView(R.id.crop_media_btn) LinearLayout cropMediaButton;
    @BindView(R.id.crop_media_tv) TextView cropMediaLabel;
    @BindView(R.id.replace_media_btn) LinearLayout replaceMediaButton;
    @BindView(R.id.replace_media_img) ImageView replaceMediaIcon;
    @BindView(R.id.replace_media_tv) TextView replaceMediaLabel;
    private final LayerLayoutItem target;
    private final Paint paint;
    private final Path path;

    @BindColor(R.color.context_menu_background) int backgroundColor;
    @BindDimen(R.dimen.context_menu_button_spacing) int buttonSpacing;
    @BindDimen(R.dimen.context_menu_bar_height) int barHeight;
    @BindDimen(R.dimen.context_menu_button_height) int buttonHeight;

    /**
     * Stays null until setListener is called; clicks before then do nothing.
     */
    private ContextMenuListener listener;

    /**
     * The point becomes the layout position, the width wraps the content and the height is fixed
     * to the bar height. onLayout treats that position as the spot the pointer tip should touch,
     * not as the top-left corner.
     */
    public static ContextMenu showMenu(ViewGroup container, Point point, LayerLayoutItem target) {
        ContextMenu menu = new ContextMenu(container.getContext(), target);
        GroupLayout.LayoutParams params = new GroupLayout.LayoutParams(
                Math.round(point.x), Math.round(point.y), FrameLayout.LayoutParams.WRAP_CONTENT,
                Math.round(menu.getResources().getDimension(R.dimen.context_menu_bar_height))
        );
        container.addView(menu, params);
        return menu;
    }

    public ContextMenu(Context context, LayerLayoutItem target) {
        super(context);
        this.target = target;

        inflate(context, R.layout.view_context_menu, this);
        // Binding must come before the paint setup, because it fills backgroundColor and the
        // dimension fields; before binding they are still zero.
        ButterKnife.bind(this);

        paint = new Paint();
        paint.setColor(backgroundColor);
        paint.setStrokeWidth(2);

        path = new Path();

        // FrameLayout skips onDraw by default; without this the background path would never be
        // painted.
        setWillNotDraw(false);

        // Set icon that fits media type
        if (target instanceof PictureLayoutItem) {
            // Layer types other than picture and video keep the icon set in the layout.
            replaceMediaIcon.setImageResource(R.drawable.ic_photo_camera_18dp);
        } else if (target instanceof VideoLayoutItem) {
            replaceMediaIcon.setImageResource(R.drawable.ic_video_camera_18dp);
        }

        // Adjust button widths to normalize text margins between the label and the button border.
        // Use the longer label width plus 20 percent.
        int textWidth = (int) (1.2 *
                Math.max(cropMediaLabel.getPaint().measureText(cropMediaLabel.getText().toString()),
                        replaceMediaLabel.getPaint().measureText(replaceMediaLabel.getText().toString())));

        // Both buttons get the same width so the bar looks even. For example, labels measuring 50
        // and 80 px give 96 px, and both buttons get 96 px if either minimum is below that.
        if (cropMediaButton.getMinimumWidth() < textWidth || replaceMediaButton.getMinimumWidth() < textWidth) {
            cropMediaButton.setMinimumWidth(textWidth);
            replaceMediaButton.setMinimumWidth(textWidth);
        }

    }

    public void setListener(ContextMenuListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // buttonOffset is the strip below the buttons that the pointer fills. For example, a
        // measured height of 48 with a bar of 48 and buttons of 40 gives an offset of 8: the
        // rectangle ends at y=40, and the pointer tip is at y=48 at the center on a 16 px wide
        // base.
        int buttonOffset = barHeight - buttonHeight;
        int width = getMeasuredWidth(), height = getMeasuredHeight() - buttonOffset;

        // onMeasure can run many times, so without the reset each pass would add another outline
        // to the path.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo((width / 2f) + buttonOffset, height);
        path.lineTo(width / 2f, height + buttonOffset);
        path.lineTo((width / 2f) - buttonOffset, height);
        path.lineTo(0, height);
        path.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        ViewGroup parent = (ViewGroup) getParent();
        int buffer = 2 * buttonSpacing;

        // On every layout pass the parent only gives us the target location
        // We want to center the menu horizontally on the target, and keep it
        // on the screen
        int centerOffset = Math.round((right - left) / 2f);
        left -= centerOffset;
        right -= centerOffset;

        int heightOffset = bottom - top;
        top -= heightOffset;
        bottom -= heightOffset;

        // Check if we are outside the left boundary
        if (left < buffer) left = buffer;

        // Check if we are outside the top boundary
        if (top < buffer) top = buffer;

        // Check if we are outside the right boundary
        if (right > parent.getWidth() - buffer) {
            int xOffset = right - parent.getWidth() + buffer;
            left -= xOffset;
            right -= xOffset;
        }

        // Check if we are outside the bottom boundary
        if (bottom > parent.getHeight() - buffer) {
            int yOffset = bottom - parent.getHeight() + buffer;
            top -= yOffset;
            bottom -= yOffset;
        }

        // The adjusted position is applied through setX and setY, and the adjusted bounds are then
        // passed to FrameLayout to place the children.
        setX(left);
        setY(top);

        super.onLayout(changed, left, top, right, bottom);
    }

    @OnClick(R.id.replace_media_btn)
    public void onClickReplaceMedia() {
        if (listener != null) listener.onReplaceMedia(target);
    }

    @OnClick(R.id.crop_media_btn)
    public void onClickCropMedia() {
        if (listener != null) listener.onCropMedia(target);
    }
}
