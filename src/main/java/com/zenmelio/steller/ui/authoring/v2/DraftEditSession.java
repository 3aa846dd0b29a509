/*
 * Editing model behind the draft editor. It wraps each draft element in an editable holder with a
 * session-unique id and keeps them in display order. Every structural change reports positions
 * through a ChangeListener, which the adapter implements. It tracks the selected holder by id and
 * an optional pending insert position. It also keeps a pending style that is only copied into the
 * draft by saveStyle. After most edits, fixGutters inserts gutter holders so no media holder sits
 * directly before another media holder or at the end.
 */
package com.zenmelio.steller.ui.authoring.v2;

import com.zenmelio.steller.data.common.model.element.Element;
import com.zenmelio.steller.data.common.model.element.GutterElement;
import com.zenmelio.steller.data.db.style.Frame;
import com.zenmelio.steller.data.db.style.Style;
import com.zenmelio.steller.ui.authoring.v2.element.EditableBodyTextElementHolder;
import com.zenmelio.steller.ui.authoring.v2.element.EditableElementHolder;
import com.zenmelio.steller.ui.authoring.v2.element.EditableGutterElementHolder;
import com.zenmelio.steller.ui.authoring.v2.element.EditableHeaderElementHolder;
import com.zenmelio.steller.ui.authoring.v2.element.EditableMediaElementHolder;

import java.util.ArrayList;
import java.util.List;

// editable version of draft to be used with editor. keeps track of its
//  own fixup and change notification for updating activity adapter
public class DraftEditSession {
  /**
   * Backing draft; receives the chosen style and frames only through saveStyle.
   */
  private final Draft draft;
  private final List<EditableElementHolder> holders;
  /**
   * Next id to hand out; it only grows, so ids are never reused within a session, including ids
   * given to gutters.
   */
  private int nextElementId;
  /**
   * Id of the selected holder, or -1 for none; may point at a removed holder, which getSelected
   * treats as none.
   */
  private long selectedId = -1;
  private ChangeListener listener;
  /**
   * Pending style under preview; null means the draft's own style is in effect.
   */
  private Style style = null;
  /**
   * Position for insertAtInsertIndex, or -1 when unset; cleared after each insert.
   */
  private int insertIndex = -1;

  /**
   * Selects the first holder, then adds any gutters needed, which consumes ids from nextElementId.
   */
  public DraftEditSession(Draft draft, List<EditableElementHolder> holders, int nextElementId) {
    this.draft = draft;
    this.holders = holders;
    this.nextElementId = nextElementId;
    if (holders.size() > 0) {
      selectedId = holders.get(0).getId();
    }
    fixGutters();
  }

  /**
   * Ids follow element order, so three elements get ids 0, 1 and 2, and the session starts with
   * nextElementId 3.
   */
  public static DraftEditSession create(Draft draft) {
    List<EditableElementHolder> holders = new ArrayList<>();
    int id = 0;
    for (Element element : draft.getElements()) {
      EditableElementHolder holder = element.createEditableHolder();
      holder.setEditable(true);
      holder.setId(id);
      holders.add(holder);
      id++;
    }
    return new DraftEditSession(draft, holders, id);
  }

  public void setListener(ChangeListener listener) {
    this.listener = listener;
  }

  /**
   * Returns null when nothing is selected or the selected id is no longer in the list.
   */
  public EditableElementHolder getSelected() {
    if (selectedId == -1) {
      return null;
    } else {
      int position = getHolderPosition(selectedId);
      if (position == -1) {
        return null;
      }
      return holders.get(position);
    }
  }

  /**
   * Null for the first holder or one not in this session.
   */
  public EditableElementHolder getPrevious(EditableElementHolder holder) {
    int position = getHolderPosition(holder.getId());
    if (position <= 0) {
      return null;
    }
    return holders.get(position - 1);
  }

  /**
   * Null for the last holder or one not in this session.
   */
  public EditableElementHolder getNext(EditableElementHolder holder) {
    int position = getHolderPosition(holder.getId());
    if (position == -1 || position >= holders.size() - 1) {
      return null;
    }
    return holders.get(position + 1);
  }

  /**
   * Needs at least two holders when index is 1, since holders 0 and 1 are inspected.
   */
  public void setInsertIndex(int index) {
    insertIndex = index;
    // if index is right after header but before body text, move it forward by one
    if (insertIndex == 1 && (
        holders.get(1) instanceof EditableBodyTextElementHolder
      && holders.get(0) instanceof EditableHeaderElementHolder)) {
      insertIndex += 1;
    }
  }

  public boolean hasInsertIndex() {
    return insertIndex != -1;
  }

  /**
   * Each element gets a new holder and id. An insert index at or beyond size appends. For example,
   * insert index 2 with three elements fills positions 2 to 4, selects the one at 2 and returns 4.
   * Needs a listener set and at least one element.
   */
  public int insertAtInsertIndex(List<? extends Element> elements) {
    List<EditableElementHolder> homeless = new ArrayList<>();
    for (Element element : elements) {
      EditableElementHolder holder = element.createEditableHolder();
      holder.setEditable(true);
      holder.setId(nextElementId++);
      homeless.add(holder);
    }

    if (insertIndex < holders.size()) {
      holders.addAll(insertIndex, homeless);
      listener.notifyItemRangeInserted(insertIndex, homeless.size());
    } else {
      insertIndex = holders.size();
      holders.addAll(homeless);
      listener.notifyItemRangeInserted(insertIndex, homeless.size());
    }
    // update selected item
    updateSelectedItem(homeless.get(0), insertIndex);
    final int position = insertIndex + homeless.size() - 1;
    insertIndex = -1;
    return position;
  }



  /**
   * The following gutter is removed before the holder, so position still points at the holder. If
   * the holder was selected, selection moves to the one before it, or to the new first holder when
   * it was first. fixGutters then separates any
   * media now left adjacent.
   */
  public boolean delete(EditableElementHolder holder) {
    int position = getHolderPosition(holder.getId());
    if (position != -1) {
      int forward = position + 1;
      int backward = position - 1;
      if ((holders.size() > forward) && holders.get(forward) instanceof EditableGutterElementHolder) {
        holders.remove(forward);
        if (listener != null) {
          listener.notifyItemRemoved(forward);
        }
      }
      holders.remove(position);
      if (listener != null) {
        listener.notifyItemRemoved(position);
      }
      // When the list is now empty, selection is left as is and getSelected will return null.
      if (holder.getId() == selectedId && !holders.isEmpty()) {
        backward = Math.max(backward, 0);
        EditableElementHolder item = holders.get(backward);
        if (listener != null) {
          listener.notifyItemChanged(backward);
        }
        updateSelectedItem(item, backward);
      }
      fixGutters();
      return true;
    } else {
      return false;
    }
  }

  /**
   * Puts the new holder at the target's position, pushing the target down one. Any id already on
   * the new holder is replaced.
   */
  public boolean insertBefore(EditableElementHolder after, EditableElementHolder before) {
    int position = getHolderPosition(after.getId());
    if (position != -1) {
      before.setId(nextElementId++);
      holders.add(position, before);
      if (listener != null) {
        listener.notifyItemInserted(position);
      }
      fixGutters();
      return true;
    }
    return false;
  }

  /**
   * The new holder gets a fresh id and lands right after the given holder.
   */
  public boolean insertAfter(EditableElementHolder before, EditableElementHolder after) {
    int position = getHolderPosition(before.getId());
    if (position != -1) {
      after.setId(nextElementId++);
      holders.add(position + 1, after);
      if (listener != null) {
        listener.notifyItemInserted(position + 1);
      }
      fixGutters();
      return true;
    }
    return false;
  }

  /**
   * Ids are assigned in list order before the whole list is inserted as one range.
   */
  public boolean insertAllAfter(EditableElementHolder before, List<EditableElementHolder> elements) {
    int position = getHolderPosition(before.getId());
    if (position != -1) {
      for (EditableElementHolder after : elements) {
        after.setId(nextElementId++);
      }
      holders.addAll(position + 1, elements);
      if (listener != null) {
        listener.notifyItemRangeInserted(position + 1, elements.size());
      }
      fixGutters();
      return true;
    }
    return false;
  }

  /**
   * A pending style wins over the draft's saved style.
   */
  public Style getStyle() {
    return style != null ? style : draft.getStyle();
  }

  public void setStyle(Style style) {

    // when setting a style for the first time, pick the frame matching the
    //  aspect ratio of each media element
    if (this.style == null) {
      for (EditableElementHolder holder : holders) {
        if (holder instanceof EditableMediaElementHolder) {
          EditableMediaElementHolder editableMediaElementHolder = (EditableMediaElementHolder) holder;
          editableMediaElementHolder.getElement().getMedia().getAspectRatio();
          // The first frame with an equal aspect ratio wins. Media holders with no match keep
          // whatever frame they had.
          for (Frame frame : style.getFrames()) {
            if (frame.getAspectRatio().equals(editableMediaElementHolder.getElement().getMedia().getAspectRatio())) {
              editableMediaElementHolder.setFrame(frame.getUuid());
              break;
            }
          }
        }
      }
    }
    this.style = style;
  }

  /**
   * Moves each media holder's chosen frame onto its element and clears the holder frame. It then
   * commits the style to the draft, so getStyle falls back to the draft. Does nothing when no
   * style is pending.
   */
  public void saveStyle() {
    if (style != null) {
      for (EditableElementHolder holder : holders) {
        if (holder instanceof EditableMediaElementHolder) {
          EditableMediaElementHolder mediaHolder = (EditableMediaElementHolder) holder;
          mediaHolder.getElement().setFrame(mediaHolder.getFrame());
          mediaHolder.setFrame(null);
        }
      }
      draft.setStyle(style);
      style = null;
    }
  }

  /**
   * Drops the previewed frames and pending style, leaving the draft untouched.
   */
  public void cancelStyle() {
    if (style != null) {
      for (EditableElementHolder holder : holders) {
        if (holder instanceof EditableMediaElementHolder) {
          EditableMediaElementHolder mediaHolder = (EditableMediaElementHolder) holder;
          mediaHolder.setFrame(null);
        }
      }
      style = null;
    }
  }

  /**
   * Refreshes the selected flag on every read, which is how a previously selected holder loses its
   * highlight when it is rebound.
   */
  public EditableElementHolder get(int pos) {
    // if id matches current selected id
    EditableElementHolder holder = holders.get(pos);
    holder.setSelected(selectedId == holder.getId());
    return holder;
  }

  /**
   * Keeps the old id, so the adapter's stable id for that row is unchanged. The row is reported as
   * changed rather than as removed and inserted. Returns -1 when the old holder is not in the
   * session.
   */
  public int replace(EditableElementHolder oldHolder, EditableElementHolder newHolder) {
    int position = getHolderPosition(oldHolder.getId());
    if (position != -1) {
      newHolder.setId(oldHolder.getId());
      holders.set(position, newHolder);
      if (listener != null) {
        listener.notifyItemChanged(position);
      }
      fixGutters();
      return position;
    }
    return -1;
  }

  public int size() {
    return holders.size();
  }

  /**
   * Ignored for holders no longer in the list.
   */
  public void onUpdate(EditableElementHolder holder) {
    int position = getHolderPosition(holder.getId());
    if (position != -1) {
      if (listener != null) {
        listener.notifyItemChanged(position);
      }
    }
  }

  public int getHolderPosition(EditableElementHolder holder) {
    return getHolderPosition(holder.getId());
  }

  /**
   * Re-selecting the current holder is skipped unless it is the header, which always triggers a
   * refresh.
   */
  public void select(EditableElementHolder holder) {
    if (selectedId != holder.getId() || (holder instanceof EditableHeaderElementHolder)) {
      updateSelectedItem(holder, -1);
    }
  }

  /**
   * A position of -1 means look it up by id. Both the old and new positions are refreshed. The old
   * holder's flag is not cleared here; get resets it on rebind.
   */
  private void updateSelectedItem(EditableElementHolder holder, int newSelectedPosition) {
    int oldSelectedPosition = getHolderPosition(selectedId);
    holder.setSelected(true);
    selectedId = holder.getId();
    newSelectedPosition = newSelectedPosition != -1 ? newSelectedPosition : getHolderPosition(selectedId);
    if (listener != null) {
      listener.notifyItemChanged(oldSelectedPosition);
      listener.notifyItemChanged(newSelectedPosition);
    }
  }

  /**
   * For example, two adjacent images become image, gutter, image. The last image, now at the end,
   * then gets a gutter after it too. The loop walks the growing list, so the newly added gutters
   * are visited as well.
   */
  private void fixGutters() {
    for (int i=0; i<holders.size(); i++) {
      EditableElementHolder holder = holders.get(i);
      if (requiresGutter(holder, i)) {
        EditableElementHolder gutter = (new GutterElement()).createEditableHolder();
        gutter.setId(nextElementId++);
        holders.add(i+1, gutter);
        if (listener != null) {
          listener.notifyItemInserted(i+1);
        }
      }
    }
  }

  /**
   * True for a media holder that is last or directly followed by another media holder.
   */
  private boolean requiresGutter(EditableElementHolder holder, int i) {
    return holder.isMedia() &&
      (holders.size() <= (i + 1) || holders.get(i + 1).isMedia());
  }

  /**
   * Linear scan by id; -1 when absent.
   */
  private int getHolderPosition(long id) {
    for (int i = 0; i < holders.size(); i++) {
      if (holders.get(i).getId() == id) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Mirrors RecyclerView's notify calls so positions from the session can be forwarded to an
   * adapter directly.
   */
  public interface ChangeListener {
    void notifyItemRangeInserted(int positionStart, int itemCount);
    void notifyItemChanged(int position);

    void notifyItemInserted(int position);

    void notifyItemRemoved(int position);
  }
}
