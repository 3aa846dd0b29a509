/*
 * Renders one story page as a white container of layer items and coordinates them for playback and
 * authoring. The constructor sizes the page from the scaled story dimensions, builds the children
 * through the PageFactory, registers itself as each direct child's listener and links paragraphs
 * into a circular edit order. State changes, reload, pause and resume are forwarded to the direct
 * children, and loaded merges their load signals. Duration is found by asking the children one at
 * a time through callbacks and reporting the longest. Taps and menu actions from children become
 * context menu handling or calls on the PageLayoutItemListener.
 */
package com.zenmelio.steller.ui.player.page;

import static com.zenmelio.steller.ui.common.Constants.STORY_LAYOUT_HEIGHT;
import static com.zenmelio.steller.ui.common.Constants.STORY_LAYOUT_HEIGHT_2_3;
import static com.zenmelio.steller.ui.common.Constants.STORY_LAYOUT_HEIGHT_9_16;
import static com.zenmelio.steller.ui.common.Constants.STORY_LAYOUT_WIDTH;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.MoreObjects;
import com.zenmelio.common.data.model.Entities;
import com.zenmelio.common.ui.text.Spans;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.common.model.page.Page;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.ui.authoring.contextmenu.ContextMenu;
import com.zenmelio.steller.ui.authoring.contextmenu.ContextMenuListener;
import com.zenmelio.steller.ui.common.Point;
import com.zenmelio.steller.ui.common.Views;
import com.zenmelio.steller.ui.player.view.GroupLayout;
import com.zenmelio.steller.ui.player.view.LoadingView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;

public class PageLayoutItem extends ContainerLayoutItem implements LayerLayoutItemListener, ContextMenuListener {

    private static final Logger logger = LoggerFactory.getLogger(PageLayoutItem.class);

    /**
     * Assigned only at the end of the constructor, so it is null while the children are being
     * built.
     */
    private Page model;

    private LoadingView loadingView;
    private LayerLayoutItem movingLayer;
    private ContextMenu contextMenu;

    private PageLayoutItemListener listener;
    private Spans.EntityListener entityListener;

    /**
     * Only stored and read back through its accessors here.
     */
    private boolean selected;

    /**
     * Receives the page duration. It is separate from the field that
     * LayoutItem.calculateDuration(listener) stores, so a page reports only to the listener set
     * through setDurationListener.
     */
    private PageDurationListener durationListener;

    public PageLayoutItem(final Context context,
                          Story story,
                          Page model,
                          PageFactory factory,
                          float scale) {
        super(context);

        setLayerContainer(model);

        GroupLayout layout = getLayout();
        layout.setBackgroundColor(Color.WHITE);
        layout.setGravity(Gravity.NO_GRAVITY);
        // Example: with a scale of 0.5 the width is half of STORY_LAYOUT_WIDTH, rounded to whole
        // pixels. The height uses the default constant when there is no story, and otherwise the
        // 2:3 or 9:16 constant as the story's is2_3 flag chooses.
        int width = Math.round(STORY_LAYOUT_WIDTH * scale);
        int height;
        if (story == null)
            height = Math.round(STORY_LAYOUT_HEIGHT * scale);
        else
            height = story.is2_3()
                    ? Math.round(STORY_LAYOUT_HEIGHT_2_3 * scale)
                    : Math.round(STORY_LAYOUT_HEIGHT_9_16 * scale);
        layout.setLayoutParams(new ViewGroup.LayoutParams(width, height));

        // Children must exist before the listener loop and the paragraph linking below, since both
        // read getChildren.
        populateChildren(factory, model.getLayers());

        Log.e("duration children", "------");
        for (LayerLayoutItem child : getChildren()) {
            Log.e("duration child", child.getClass().getSimpleName());
            child.setListener(this);
        }

        List<ParagraphLayoutItem> childParagraphs = getChildrenOfType(ParagraphLayoutItem.class, true);
        int childParagraphsCount = childParagraphs.size();
        if (childParagraphsCount > 0) {
            // Sorting by EDIT_ORDERING first makes the links follow edit order. The indexes wrap
            // around: with three paragraphs, item 0 gets item 2 as previous and item 1 as next,
            // and item 2 gets item 0 as next. A single paragraph is linked to itself in both
            // directions.
            Collections.sort(childParagraphs, LayerLayoutItem.EDIT_ORDERING);
            for (int i = 0; i < childParagraphsCount; i++) {
                childParagraphs.get(i).setPrevEditableItem(
                        childParagraphs.get((i + childParagraphsCount -1) % childParagraphsCount));
                childParagraphs.get(i).setNextEditableItem(
                        childParagraphs.get((i + 1) % childParagraphsCount));
            }
        }

        this.model = model;
    }

    @Override
    protected void calculateDuration() {
        // Reached from LayoutItem.calculateDuration(listener); walks the direct children instead
        // of reporting the fixed 5000 default.
        calculateDuration(getChildren());
    }

    private void calculateDuration(List<LayerLayoutItem> children) {
        final Map<String, Long> durations = new HashMap<>();
        final Iterator<LayerLayoutItem> childIterator = children.iterator();
        Log.e("duration", "------");
        calculateSingleLayerDuration(childIterator, durations);
    }

    /**
     * Handles one child per call and recurses from that child's callback, so children are measured
     * strictly one after another and the result is sent only after every child has answered; a
     * child that never calls back stops the chain. The maximum is kept per layer model class name,
     * then the largest of those is reported. Example: pictures of 3000 and 7000 and a paragraph of
     * 5000 give a picture entry of 7000 and a paragraph entry of 5000, so 7000 is reported.
     */
    private void calculateSingleLayerDuration(final Iterator<LayerLayoutItem> childIterator,
                                              final Map<String, Long> durations) {
        if (childIterator.hasNext()) {
            final LayerLayoutItem child = childIterator.next();
            child.calculateDuration(
                    new PageDurationListener() {
                        @Override
                        public void onDuration(long duration) {
                            Log.e("duration "+child.getModel().getClass().getSimpleName(), ""+duration);
                            String className = child.model.getClass().getName();
                            if (durations.containsKey(className)) {
                                if (duration > durations.get(className))
                                    durations.put(className, duration);
                            } else {
                                durations.put(className, duration);
                            }
                            calculateSingleLayerDuration(childIterator, durations);
                        }
                    }
            );
        } else {
            // Starts at -1, which is the value reported when the page has no children.
            long duration = -1;
            for (String className : durations.keySet())
                if (durations.get(className) > duration)
                    duration = durations.get(className);
            // No result is delivered when no listener was set through setDurationListener.
            if (durationListener != null)
                durationListener.onDuration(duration);
        }
    }

    public void setListener(PageLayoutItemListener listener) {
        this.listener = listener;
    }

    public void setEntityListener(Spans.EntityListener entityListener) {
        this.entityListener = entityListener;
    }

    public void setDurationListener(PageDurationListener listener) {
        durationListener = listener;
    }

    public Page getModel() {
        return model;
    }

    public int getPageId() {
        return model.getPageId();
    }

    /**
     * Shows the loading progress, or fades it out and removes it.
     */
    public void showLoading(boolean visible) {
        // Calling with true while a loading view exists, or with false when none exists, does
        // nothing.
        if (visible) {
            if (loadingView != null) {
                return;
            }
            loadingView = new LoadingView(getView().getContext());
            loadingView.setId(R.id.page_loading_progress);
            getLayout().addView(loadingView);
        } else {
            if (loadingView == null) {
                return;
            }
            // The view stays referenced until the 300 fade ends; only then is it removed from the
            // layout and the field cleared.
            loadingView.animate()
                    .alpha(0.0f)
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            getLayout().removeView(loadingView);
                            loadingView = null;
                        }
                    });
        }
    }

    @Override
    public void setState(State state) {
        super.setState(state);

        // Propagate to children.
        for (LayoutItem child : getChildren()) {
            child.setState(state);
        }
    }

    @Override
    public void reload() {
        // Forwards to each direct child only, with no call to the superclass.
        for (LayoutItem child : getChildren()) {
            child.reload();
        }
    }

    /**
     * Aims the menu at the centre of the layer view, shifted down by half the context menu bar
     * height. The position is computed in the callback given to Views.onFirstLayout, not
     * immediately. Example: a view at screen point (100, 200) sized 80 by 40, with a 48 px bar,
     * gives (140, 244).
     */
    public void showContextMenu(final LayerLayoutItem targetLayer) {
        final View view = targetLayer.getView();
        final float yTouchOffsetPx = view.getContext().getResources()
                .getDimension(R.dimen.context_menu_bar_height) / 2;
        Views.onFirstLayout(view, () -> {
            // Calculate target location on screen
            int[] viewLoc = {0, 0};
            view.getLocationOnScreen(viewLoc);
            viewLoc[0] += Math.round(view.getWidth() / 2);
            viewLoc[1] += Math.round(view.getHeight() / 2) + yTouchOffsetPx;
            showContextMenu(targetLayer, new Point(viewLoc[0], viewLoc[1]));
        });
    }

    public void showContextMenu(final LayerLayoutItem targetLayer, final Point targetLoc) {
        // Only one menu is kept at a time; an open one is removed before the new one is shown.
        if (contextMenu != null) {
            hideContextMenu();
        }

        final Point targetLocRel = targetLoc.convert(null, getView());

        final GroupLayout layout = getLayout();
        final ContextMenu contextMenu = ContextMenu.showMenu(
                layout,
                targetLocRel,
                targetLayer);
        contextMenu.setListener(this);
        this.contextMenu = contextMenu;
        // While the menu is open, any touch on the page hides it; onTouch returns false, so the
        // touch is not consumed.
        layout.setOnTouchListener(this::onTouch);
    }

    public void hideContextMenu() {
        // Removes the touch listener installed by showContextMenu together with the menu view;
        // with no open menu it does nothing.
        if (contextMenu != null) {
            GroupLayout layout = getLayout();
            layout.setOnTouchListener(null);
            layout.removeView(contextMenu);
            contextMenu = null;
        }
    }

    public boolean isContextMenuVisible() {
        return contextMenu != null;
    }

    public boolean isLayerMoving() {
        return movingLayer != null;
    }

    final boolean onTouch(View view, MotionEvent event) {
        hideContextMenu();
        return false;
    }

    /**
     * Dispatches to the page listener by media type. The menu is hidden even when no listener is
     * set or the layer is neither a picture nor a video.
     */
    @Override
    public void onCropMedia(LayerLayoutItem layerLayoutItem) {
        if (listener != null) {
            if (layerLayoutItem instanceof PictureLayoutItem) {
                listener.onEditPicture((PictureLayoutItem) layerLayoutItem);
            } else if (layerLayoutItem instanceof VideoLayoutItem) {
                listener.onEditVideo((VideoLayoutItem) layerLayoutItem);
            }
        }
        hideContextMenu();
    }

    /**
     * Same dispatch as onCropMedia, but asks the listener to replace the media.
     */
    @Override
    public void onReplaceMedia(LayerLayoutItem layerLayoutItem) {
        if (listener != null) {
            if (layerLayoutItem instanceof PictureLayoutItem) {
                listener.onReplacePicture((PictureLayoutItem) layerLayoutItem);
            } else if (layerLayoutItem instanceof VideoLayoutItem) {
                listener.onReplaceVideo((VideoLayoutItem) layerLayoutItem);
            }
        }
        hideContextMenu();
    }

    @Override
    public void onBeginMoving(LayerLayoutItem layerLayoutItem) {
        // movingLayer is held from begin to end of a move and is what isLayerMoving reports.
        movingLayer = layerLayoutItem;
    }

    @Override
    public void onEndMoving(LayerLayoutItem layerLayoutItem) {
        movingLayer = null;
    }

    @Override
    public void onEntityClick(Entities.Entity entity) {
        if (entityListener != null) {
            entityListener.onClickEntity(entity);
        }
    }

    /**
     * Paragraph taps close any open menu and request editing. Picture and video taps toggle the
     * menu at the touch point, and taps on other layer types are ignored.
     */
    @Override
    public void onLayerTapped(final LayerLayoutItem layerLayoutItem, Point touchPoint) {
        if (layerLayoutItem instanceof ParagraphLayoutItem) {
            if (contextMenu != null) {
                hideContextMenu();
            }
            if (listener != null) {
                listener.onEditParagraph((ParagraphLayoutItem) layerLayoutItem);
            }
        } else if (layerLayoutItem instanceof PictureLayoutItem
                || layerLayoutItem instanceof VideoLayoutItem) {
            if (contextMenu == null) {
                showContextMenu(layerLayoutItem, touchPoint);
            } else {
                hideContextMenu();
            }
        }
    }

    /**
     * The layer must have a parent, since the log call reads it before the paragraph check. When a
     * paragraph asks to leave, every child of its parent, the paragraph included, is moved onto
     * the page. Iterating from the last index down keeps the remaining indexes valid as
     * removeLayer takes items out of the parent. Each item's location is converted from the old
     * parent's view into page coordinates before removal, and its translations are reset once it
     * is on the page.
     */
    @Override
    public void onLayerWantsToEscapeParent(final LayerLayoutItem layer) {
        // Only paragraphs move the parent's children up to the page.
        logger.info("onLayerWantsToEscapeParent: layer = {}, parent = {}, parent.children.size = {}",
                layer, layer.getParent(), layer.getParent().getChildren().size());
        if (layer instanceof ParagraphLayoutItem) {
            ContainerLayoutItem oldParent = layer.getParent();
            for (int i = oldParent.getChildren().size() - 1; i >= 0; i--) {
                LayerLayoutItem item = oldParent.getChildren().get(i);
                Point targetLoc = new Point(item.getView()).convert(oldParent.getView(), getLayout());
                logger.info("onLayerWantsToEscapeParent: removing child {}, oldParent = {}, newParent = {}, targetLoc = {}",
                        i, oldParent, PageLayoutItem.this, targetLoc);
                oldParent.removeLayer(item);
                item.setLocation(targetLoc);
                addLayer(item);
                item.getView().setTranslationX(0.0f);
                item.getView().setTranslationY(0.0f);
            }
        }
    }

    @Override
    public Observable<Void> loaded() {
        List<Observable<Void>> observables = new ArrayList<>();
        for (LayoutItem child : getChildren()) {
            observables.add(child.loaded());
        }
        return Observable.merge(observables);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void pause() {
        // Pauses this container first, then each direct child; resume follows the same order.
        super.pause();
        for (LayoutItem item : getChildren()) {
            item.pause();
        }
    }

    @Override
    public void resume() {
        super.resume();
        for (LayoutItem item : getChildren()) {
            item.resume();
        }
    }

    @Override
    public String toString() {
        // Needs the model, which the constructor assigns last.
        return MoreObjects.toStringHelper(this)
                .add("position", model.getPagePosition())
                .add("id", model.getPageId())
                .toString();
    }

    /**
     * Callback through which a layer or page reports its playback duration.
     */
    public interface PageDurationListener {
        void onDuration(long duration);
    }

}
