/*
 * Static helpers walk a tree of page layers, where each Group holds child layers, and supply
 * predicates and selectors to pass into those walks. flatten and filter go level by level,
 * breadth-first, while transform, iterate, find and findFirst recurse depth-first, each in its own
 * order. find and findFirst test only non-Group layers, whereas iterate, flatten and filter also
 * reach the Group layers themselves. videoToPicture and replaceDefaultText each return a layer, so
 * either can serve as the selector given to transform.
 */
package com.zenmelio.steller.common;

import com.google.common.base.Predicate;
import com.zenmelio.steller.data.common.model.page.Layer;
import com.zenmelio.steller.data.common.model.page.layer.Group;
import com.zenmelio.steller.data.common.model.page.layer.Paragraph;
import com.zenmelio.steller.data.common.model.page.layer.Picture;
import com.zenmelio.steller.data.common.model.page.layer.Video;
import com.zenmelio.steller.data.service.common.ModelMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

public class Layers {

    /**
     * Returns every layer in the tree in breadth-first order, with each Group placed before its
     * children. For [A, G(B, C)], the first pass adds A and G and queues B and C, and the second
     * pass adds those, giving [A, G, B, C]. Null or empty input yields an immutable empty list.
     */
    public static List<Layer> flatten(List<Layer> layers) {
        if (layers == null || layers.isEmpty()) {
            return Collections.emptyList();
        }

        final List<Layer> results = new ArrayList<>();
        List<Layer> queue;
        List<Layer> temp = new ArrayList<>();
        // The input is copied so that clearing the queue after each level never empties the
        // caller's list.
        queue = new ArrayList<>(layers);
        while (!queue.isEmpty() || !temp.isEmpty()) {
            for (Layer layer : queue) {
                results.add(layer);
                if (layer instanceof Group) {
                    Group group = (Group) layer;
                    // Children are gathered into temp rather than added to queue, because queue is
                    // being iterated and changing it would throw.
                    temp.addAll(group.getLayers());
                }
            }
            queue.clear();
            // The gathered children become the next level, and a fresh list collects the level
            // after that.
            queue = temp;
            temp = new ArrayList<>();
        }
        return results;
    }

    /**
     * Replaces each layer in place with what selector returns, depth-first with a parent before
     * its children, so the list must support set. Recursion goes into the children of the returned
     * layer, not the original one, so a selector that swaps in another Group has that group's
     * children walked. Null input is ignored.
     */
    public static void transform(List<Layer> layers, Func1<Layer, Layer> selector) {
        if (layers == null) {
            return;
        }

        for (int i = 0; i < layers.size(); i++) {
            Layer layer = layers.get(i);
            layer = selector.call(layer);
            layers.set(i, layer);

            if (layer instanceof Group) {
                Group group = (Group) layer;
                transform(group.getLayers(), selector);
            }
        }
    }

    /**
     * Runs action on every layer, groups included, that predicate accepts, depth-first with a
     * group's children handled before the group itself: for [G(B)] the order is B, then G.
     */
    public static void iterate(List<Layer> layers, Predicate<Layer> predicate, Action1<Layer> action) {
        if (layers == null || layers.isEmpty()) {
            return;
        }

        for (Layer layer : layers) {
            if (layer instanceof Group) {
                Group group = (Group) layer;
                iterate(group.getLayers(), predicate, action);
            }
            if (predicate.apply(layer)) {
                action.call(layer);
            }
        }
    }

    /**
     * Appends to the caller's results every layer whose class is clazz or a subclass, in the same
     * breadth-first order as flatten. Results is not cleared first, so its earlier contents stay.
     */
    public static <T extends Layer> void filter(List<Layer> layers, List<T> results, Class<T> clazz) {
        if (layers == null || layers.isEmpty()) {
            return;
        }

        List<Layer> queue;
        List<Layer> temp = new ArrayList<>();
        // Copied for the same reason as in flatten, since queue is cleared after each level.
        queue = new ArrayList<>(layers);
        while (!queue.isEmpty() || !temp.isEmpty()) {
            for (Layer layer : queue) {
                if (clazz.isAssignableFrom(layer.getClass())) {
                    //noinspection unchecked
                    results.add((T) layer);
                }
                if (layer instanceof Group) {
                    Group group = (Group) layer;
                    temp.addAll(group.getLayers());
                }
            }
            queue.clear();
            queue = temp;
            temp = new ArrayList<>();
        }
    }

    /**
     * Collects, depth-first in document order, every non-Group layer that predicate accepts, and
     * groups are only descended into, never tested. The cast to T is unchecked, so if predicate
     * accepts layers of another type, the caller gets a ClassCastException on reading them as T.
     */
    public static <T extends Layer> List<T> find(List<Layer> layers, Predicate<Layer> predicate) {
        if (layers == null || layers.isEmpty()) {
            return Collections.emptyList();
        }

        final List<T> results = new ArrayList<>();
        for (Layer layer : layers) {
            if (layer instanceof Group) {
                Group group = (Group) layer;
                results.addAll(find(group.getLayers(), predicate));
            }
            else {
                if (predicate.apply(layer)) {
                    //noinspection unchecked
                    results.add((T) layer);
                }
            }
        }
        return results;
    }

    /**
     * Returns the first non-Group layer, in depth-first order, that predicate accepts, or null
     * when none does or the input is null or empty. A match inside a group wins over any later
     * sibling, and the same unchecked cast rule as in find applies.
     */
    public static <T extends Layer> T findFirst(List<Layer> layers, Predicate<Layer> predicate) {
        if (layers == null || layers.isEmpty()) {
            return null;
        }

        for (Layer layer : layers) {
            if (layer instanceof Group) {
                Group group = (Group) layer;
                final T result = findFirst(group.getLayers(), predicate);
                if (result != null) {
                    return result;
                }
            }
            else {
                if (predicate.apply(layer)) {
                    //noinspection unchecked
                    return (T) layer;
                }
            }
        }
        return null;
    }

    public static Predicate<Layer> editable() {
        return new Predicate<Layer>() {
            @Override
            public boolean apply(final Layer layer) {
                return layer.isEditable();
            }
        };
    }

    /**
     * Accepts editable layers, except that an editable Paragraph also needs non-null, non-empty
     * text. Non-editable layers are rejected.
     */
    public static Predicate<Layer> notEmptyAndEditable() {
        return new Predicate<Layer>() {
            @Override
            public boolean apply(final Layer layer) {
                if(layer.isEditable()) {
                    if (layer instanceof Paragraph) {
                        Paragraph paragraph = (Paragraph) layer;

                        return paragraph.getText() != null && paragraph.getText().length() != 0;
                    }
                    return true;
                }
                return false;
            }
        };
    }

    public static Predicate<Layer> editableParagraph() {
        return new Predicate<Layer>() {
            @Override
            public boolean apply(final Layer layer) {
                return layer instanceof Paragraph && layer.isEditable();
            }
        };
    }

    public static Predicate<Layer> editablePicture() {
        return new Predicate<Layer>() {
            @Override
            public boolean apply(final Layer layer) {
                return layer instanceof Picture && layer.isEditable();
            }
        };
    }

    public static Predicate<Layer> editableVideo() {
        return new Predicate<Layer>() {
            @Override
            public boolean apply(final Layer layer) {
                return layer instanceof Video && layer.isEditable();
            }
        };
    }

    public static Predicate<Layer> withId(final long id) {
        return new Predicate<Layer>() {
            @Override
            public boolean apply(final Layer layer) {
                return layer.getId() == id;
            }
        };
    }

    public static Predicate<Layer> editableMedia() {
        return new Predicate<Layer>() {
            @Override
            public boolean apply(final Layer layer) {
                return layer.isEditable() && (layer instanceof Picture || layer instanceof Video);
            }
        };
    }

    public static Predicate<Layer> media() {
        return new Predicate<Layer>() {
            @Override
            public boolean apply(final Layer layer) {
                return layer instanceof Picture || layer instanceof Video;
            }
        };
    }

    /**
     * Swaps a Video for the layer ModelMapper builds from it and passes any other layer through
     * unchanged, which fits the selector shape that transform expects.
     */
    public static Layer videoToPicture(final Layer layer) {
        return layer instanceof Video ? ModelMapper.INSTANCE.fromVideo((Video) layer) : layer;
    }

    /**
     * For an editable Paragraph, moves the current text into the default text and clears the text,
     * changing the layer in place: text "Title" becomes default text "Title" with text "". Other
     * layers come back untouched.
     */
    public static Layer replaceDefaultText(final Layer layer) {
        if(layer instanceof Paragraph && layer.isEditable()) {
            final Paragraph paragraph = (Paragraph) layer;
            paragraph.setDefaultText(paragraph.getText());
            paragraph.setText("");
        }
        return layer;
    }
}
