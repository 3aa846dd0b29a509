/*
 * Lays out a Group layer as a container of child layout items built by the PageFactory. The group
 * becomes the container model, so later addLayer and removeLayer calls edit its layer list. State,
 * reload, listener and load signals are passed down to every child.
 */
package com.zenmelio.steller.ui.player.page;

import android.content.Context;
import android.view.Gravity;

import com.zenmelio.steller.data.common.model.page.layer.Group;
import com.zenmelio.steller.ui.player.view.GroupLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * The view of a {@link Group}.
 */
public class GroupLayoutItem extends LayerLayoutItem<Group> {

    public GroupLayoutItem(Context context,
                           Group group,
                           float scale,
                           PageFactory pageFactory) {
        super(context, group, scale);
        // This must be set before any addLayer or removeLayer call, since both update the
        // container model's layer list.
        setLayerContainer(group);
        GroupLayout layout = getLayout();
        layout.setId(model.getId());
        layout.setGravity(getGravity());
        populateChildren(pageFactory, group.getLayers());
    }

    private int getGravity() {
        // MIDDLE centres the children, BOTTOM pins them to the bottom, and any other alignment
        // falls back to the top.
        switch (model.getVerticalAlignment()) {
            case MIDDLE:
                return Gravity.CENTER;
            case BOTTOM:
                return Gravity.BOTTOM;
            default:
                return Gravity.TOP;
        }
    }

    @Override
    public void removeLayer(LayerLayoutItem child) {
        super.removeLayer(child);
        Group group = model;
        // Removing the last child also removes this group from its parent. If that parent is a
        // group that is now empty, the removal carries on upward.
        if (group.getLayers().isEmpty()) {
            // If all children removed delete the group
            getParent().removeLayer(this);
        }
    }

    @Override
    public void setState(State state) {
        super.setState(state);
        for (LayoutItem child : getChildren()) {
            child.setState(state);
        }
    }

    @Override
    public void reload() {
        for (LayoutItem child : getChildren()) {
            child.reload();
        }
    }

    @Override
    public void setListener(LayerLayoutItemListener listener) {
        super.setListener(listener);
        for (LayerLayoutItem child : getChildren()) {
            child.setListener(listener);
        }
    }

    @Override
    public Observable<Void> loaded() {
        final List<Observable<Void>> loaded = new ArrayList<>();
        for (LayoutItem child : getChildren()) {
            loaded.add(child.loaded());
        }
        // Emits each child's load signal as it arrives and completes once every child's observable
        // has completed; with no children it completes at once.
        return Observable.merge(loaded);
    }
}
