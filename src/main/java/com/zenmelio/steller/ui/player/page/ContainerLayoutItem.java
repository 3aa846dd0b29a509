package com.zenmelio.steller.ui.player.page;

import android.content.Context;
import android.view.View;

import com.google.common.base.Predicate;
import com.zenmelio.steller.data.common.model.page.Layer;
import com.zenmelio.steller.data.common.model.page.LayerContainer;
import com.zenmelio.steller.ui.player.view.GroupLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base for items that hold child layers. It keeps three things in step: the children list, the
 * child views in the GroupLayout, and the layers of containerModel.
 */
public abstract class ContainerLayoutItem extends LayoutItem {
    protected final Context context;
    private GroupLayout layout;
    private List<LayerLayoutItem> children;

    public ContainerLayoutItem(Context context) {
        this.context = context;
    }

    private LayerContainer containerModel;

    protected void setLayerContainer(LayerContainer model) {
        this.containerModel = model;
    }

    /**
     * The layout is created on first use. It copies the frozen flag from the current state,
     * because setState only updates a layout that already exists.
     */
    protected GroupLayout getLayout() {
        if (layout == null) {
            layout = new GroupLayout(context);
            layout.setFrozen(getState() == State.FROZEN);
        }
        return layout;
    }

    @Override
    public void setState(State state) {
        super.setState(state);
        if (layout != null) {
            layout.setFrozen(state == State.FROZEN);
        }
    }

    /**
     * Never returns null; the list is created on first use.
     */
    protected List<LayerLayoutItem> getChildren() {
        if (children == null) {
            children = new ArrayList<>();
        }
        return children;
    }

    /**
     * Get all nested children of a particular type, optionally including only
     * editable ones. This may bring back children of groups as well. This can
     * be used to get a particular type of child regardless of its depth within
     * the tree, e.g. all videos in the entire page.
     *
     * @param type the class type.
     * @param editableOnly whether to include only editable children.
     * @return a list of all children of the given type descended from this layer.
     */
    @SuppressWarnings("unchecked")
    public <T extends LayerLayoutItem> List<T> getChildrenOfType(Class<T> type, boolean editableOnly) {
        // Optimize to avoid allocating two lists in case we already know there are no children.
        List<LayerLayoutItem> children = getChildren();
        if (children == null || children.isEmpty()) {
            return Collections.emptyList();
        }

        final List<T> result = new ArrayList<T>();
        List<LayerLayoutItem> nextUp = new ArrayList<LayerLayoutItem>();
        // Breadth-first search, one depth level per pass, over a copy so the children list is
        // never changed. A matching group is returned itself and its descendants are not searched.
        // Results come in depth order, then list order.
        List<LayerLayoutItem> work = new ArrayList<LayerLayoutItem>(children);
        while (!work.isEmpty() || !nextUp.isEmpty()) {
            for (LayerLayoutItem layer : work) {
                if (type.isAssignableFrom(layer.getClass())) {
                    if (!editableOnly || layer.model.isEditable()) {
                        result.add((T) layer);
                    }
                } else if (layer instanceof GroupLayoutItem) {
                    // Process the children of a group in the next pass if we
                    // haven't found a type match for the group itself.
                    nextUp.addAll(layer.getChildren());
                }
            }
            // Swap to try again at the next level of depth.
            work.clear();
            // The two lists are reused by swapping. The loop ends after a pass that queues no
            // further groups.
            List<LayerLayoutItem> tmp = work;
            work = nextUp;
            nextUp = tmp;
        }
        return result;
    }

    /**
     * Get all nested children matching a predicate. This may bring back
     * children of groups as well.
     *
     * @param predicate the predicate.
     * @return a list of all children matching the predicate.
     */
    @SuppressWarnings("unchecked")
    public <T extends LayerLayoutItem> List<T> getChildren(Predicate<LayerLayoutItem> predicate) {
        // Optimize to avoid allocating two lists in case we already know there are no children.
        List<LayerLayoutItem> children = getChildren();
        if (children == null || children.isEmpty()) {
            return Collections.emptyList();
        }

        final List<T> result = new ArrayList<T>();
        List<LayerLayoutItem> nextUp = new ArrayList<LayerLayoutItem>();
        // Same level-by-level walk as getChildrenOfType. A group that matches the predicate is
        // returned without its descendants.
        List<LayerLayoutItem> work = new ArrayList<LayerLayoutItem>(children);
        while (!work.isEmpty() || !nextUp.isEmpty()) {
            for (LayerLayoutItem layer : work) {
                if (predicate.apply(layer)) {
                    result.add((T) layer);
                } else if (layer instanceof GroupLayoutItem) {
                    // Process the children of a group in the next pass if the
                    // group itself doesn't match the predicate.
                    nextUp.addAll(layer.getChildren());
                }
            }
            // Swap to try again at the next level of depth.
            work.clear();
            List<LayerLayoutItem> tmp = work;
            work = nextUp;
            nextUp = tmp;
        }
        return result;
    }

    /**
     * Matches picture and video layers.
     */
    public static Predicate<LayerLayoutItem> mediaLayoutItems() {
        return new Predicate<LayerLayoutItem>() {
            @Override
            public boolean apply(LayerLayoutItem layer) {
                return (layer instanceof PictureLayoutItem
                        || layer instanceof VideoLayoutItem);
            }
        };
    }

    @Override
    public View getView() {
        return getLayout();
    }

    /**
     * Applies the flag to this layout and to every ancestor up to the root.
     */
    public void setClipChildren(boolean clip) {
        getLayout().setClipChildren(clip);
        ContainerLayoutItem parent = getParent();
        if (parent != null) {
            parent.setClipChildren(clip);
        }
    }

    protected void populateChildren(PageFactory pageFactory, List<Layer> layers) {
        final List<LayerLayoutItem> children = getChildren();
        for (Layer layer : layers) {
            LayerLayoutItem page = pageFactory.create(layer);
            // Layers the factory returns null for are skipped.
            if (page != null) {
                page.setParent(this);
                children.add(page);
            }
        }
        // Views are added in layer id order, not in the order of the layers list.
        Collections.sort(children, LayerLayoutItem.ID_ORDERING);
        GroupLayout layout = getLayout();
        for (LayerLayoutItem layer : children) {
            layout.addView(layer.getView(), layer.getLayoutParams());
        }
    }

    public void addLayer(LayerLayoutItem layer) {
        // Detaching from the old parent first keeps a layer in only one container, and also drops
        // its model from the old container's layers.
        if (layer.getParent() != null) {
            layer.getParent().removeLayer(layer);
        }
        // Add to client list.
        getChildren().add(layer);
        // Add to ViewGroup.
        GroupLayout.LayoutParams layoutParams = layer.getLayoutParams();
        getLayout().addView(layer.getView(), layoutParams);
        // Add to the container model.
        layer.setParent(this);
        // containerModel must have been set through setLayerContainer before any layer is added or
        // removed.
        containerModel.getLayers().add(layer.model);
    }

    public void removeLayer(LayerLayoutItem layer) {
        getChildren().remove(layer);
        // Remove from ViewGroup.
        getLayout().removeView(layer.getView());
        // Remove from the container model.
        layer.setParent(null);
        containerModel.getLayers().remove(layer.model);
    }

    @Override
    public void onDestroy() {
        if (children != null) {
            // Detaches and destroys every child, then empties the list. The layout itself is kept.
            GroupLayout layout = getLayout();
            for (LayerLayoutItem child : children) {
                layout.removeView(child.getView());
                child.setParent(null);
                child.onDestroy();
            }
            children.clear();
        }
    }

    @Override
    public void onPageEvent(Event event) {
        // children stays null until first accessed; in that case there is nothing to forward.
        if (children != null) {
            for (LayoutItem child : children) {
                child.onPageEvent(event);
            }
        }
    }
}
