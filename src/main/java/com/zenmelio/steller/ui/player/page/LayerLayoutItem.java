/*
 * Base layout item for one page layer, pairing a layer model with its on-screen view. Positions
 * and sizes in the model are kept in unscaled units. They are multiplied by scale to build
 * GroupLayout parameters, and a moved view's position is divided by scale to store it back. The
 * item also works out how long the layer should play by asking each child for its duration in
 * turn, and forwards pause and resume to the children.
 */
package com.zenmelio.steller.ui.player.page;

import android.content.Context;
import android.util.Log;

import com.google.common.base.Function;
import com.google.common.collect.Ordering;
import com.zenmelio.common.utils.Colors;
import com.zenmelio.steller.data.common.model.page.Layer;
import com.zenmelio.steller.ui.common.Point;
import com.zenmelio.steller.ui.player.view.GroupLayout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class LayerLayoutItem<T extends Layer> extends ContainerLayoutItem {
  /**
   * Sorts by the model's id in natural order; populateChildren uses it to fix the order in which
   * children are added to the layout.
   */
  public static final Ordering<LayerLayoutItem> ID_ORDERING = Ordering
          .natural()
          .onResultOf(new Function<LayerLayoutItem, Comparable>() {
              @Override
              public Comparable apply(LayerLayoutItem layer) {
                  return layer.model.getId();
              }
          });

  public static final Ordering<LayerLayoutItem> EDIT_ORDERING = Ordering
          .natural()
          .onResultOf(new Function<LayerLayoutItem, Comparable>() {
              @Override
              public Comparable apply(LayerLayoutItem layer) {
                  return layer.model.getEditOrder();
              }
          });

  protected final T model;
  protected final float scale;
  protected LayerLayoutItemListener listener;

  protected LayerLayoutItem(Context context, T model, float scale) {
    super(context);
    this.model = model;
    this.scale = scale;
  }

  /**
   * Each model value is multiplied by scale and rounded; with scale 1.5, a model x of 3 gives 4.5,
   * which rounds to 5 pixels.
   */
  public GroupLayout.LayoutParams getLayoutParams() {
    GroupLayout.LayoutParams view = new GroupLayout.LayoutParams(
            scale(model.getX()),
            scale(model.getY()),
            scale(model.getWidth()),
            scale(model.getHeight()));
    view.setLayerLayoutItem(this);
    return view;
  }

  public void setLocation(Point point) {
    // The view position is divided by scale to store it in model units. With scale 2, a point x of
    // 41 gives 20.5, stored as 21, so a move can shift the model by up to half a unit.
    model.setX(Math.round(unscale(point.x)));
    model.setY(Math.round(unscale(point.y)));
    getView().setX(point.x);
    getView().setY(point.y);
    // Layout params are rebuilt from the just-updated model so the next layout pass keeps the view
    // at the new position.
    getView().setLayoutParams(getLayoutParams());
  }

  public void setListener(LayerLayoutItemListener listener) {
    this.listener = listener;
  }

  public T getModel() {
    return model;
  }

  protected int scale(int value) {
    return Math.round(scale * value);
  }

  protected float scale(float value) {
    return scale * value;
  }

  protected int unscale(int value) {
    return Math.round(value / scale);
  }

  protected float unscale(float value) {
    return value / scale;
  }

  protected int parseColor(String color) {
    return Colors.parse(color);
  }

  @Override
  protected void calculateDuration() {
    List<LayerLayoutItem> children = getChildren();
    calculateDuration(children);
  }

  private void calculateDuration(List<LayerLayoutItem> children) {
    final Iterator<LayerLayoutItem> it = children.iterator();
    Log.e("duration", "------");

    final Map<String, Long> durations = new HashMap<>();
    calculateSingleLayerDuration(it, durations);
  }

  // Walks the children one by one, keeping the longest duration per layer class.
  private void calculateSingleLayerDuration(Iterator<LayerLayoutItem> it, Map<String, Long> durations) {
    // The next child is asked only inside the previous child's callback, so the total is reported
    // only after every child has answered.
    if (it.hasNext()) {
      final LayerLayoutItem child = it.next();
      child.calculateDuration(new PageLayoutItem.PageDurationListener() {
        @Override
        public void onDuration(long durationMs) {
          Log.e("Group Layout duration " + child.getModel().getClass().getSimpleName(), "" + durationMs);
          String key = child.model.getClass().getName();
          if (durations.containsKey(key)) {
            long time = durations.get(key);
            if (durationMs > time) {
              durations.put(key, durationMs);
            }
          } else {
            durations.put(key, durationMs);
          }
          calculateSingleLayerDuration(it, durations);
        }
      });
    } else {
      // The result is the longest per-class duration, with a floor of 5000 ms. Children of 3000
      // and 8000 ms give 8000, while a single 2000 ms child or no children at all give 5000.
      long finalDuration = 5000L;
      for (String key : durations.keySet()) {
        long time = durations.get(key);
        if (time > finalDuration) {
          finalDuration = time;
        }
      }
      if (durationListener != null) {
        durationListener.onDuration(finalDuration);
      }
    }
  }

  @Override
  public void pause() {
    for (LayerLayoutItem child : getChildren()) {
      child.pause();
    }
  }

  @Override
  public void resume() {
    for (LayerLayoutItem child : getChildren()) {
      child.resume();
    }
  }
}
