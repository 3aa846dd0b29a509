/*
 * RecyclerView adapter that renders an edit session's holders as editable element views. It
 * registers itself as the session's ChangeListener, so each session edit arrives as the matching
 * notify call. Row ids are holder ids, which lets RecyclerView keep views matched across inserts,
 * removals and replacements. Every bind reads the holder through the session, so selection state
 * and the current style are applied when shown.
 */
package com.zenmelio.steller.ui.authoring.v2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmelio.common.ui.SimpleViewHolder;
import com.zenmelio.steller.ui.authoring.v2.element.EditableElementHolder;
import com.zenmelio.steller.ui.authoring.v2.element.EditableElementView;
import com.zenmelio.steller.ui.authoring.v2.element.EditableHeaderElementView;
import com.zenmelio.steller.ui.authoring.v2.element.EditableImageElementView;
import com.zenmelio.steller.ui.authoring.v2.element.EditableTextElementContainerView;
import com.zenmelio.steller.ui.authoring.v2.element.EditableVideoElementView;
import com.zenmelio.steller.ui.authoring.v2.element.ServiceContext;
import com.zenmelio.steller.ui.authoring.v2.view.EditableGutterView;

public class EditorAdapter extends RecyclerView.Adapter<SimpleViewHolder> implements DraftEditSession.ChangeListener {
  private EditableElementView.Listener elementListener;
  private DraftEditSession session;
  private ServiceContext services;

  public EditorAdapter() {
    // Stable ids let RecyclerView match rows by holder id, which replace keeps across swaps.
    setHasStableIds(true);
  }

  /**
   * Unhooks the old session so its edits stop notifying this adapter. A null session gets no
   * listener and no refresh.
   */
  public void setDraftEditSession(DraftEditSession session) {
    if (this.session != null) {
      this.session.setListener(null);
    }
    this.session = session;
    if (this.session != null) {
      this.session.setListener(this);
      this.notifyDataSetChanged();
    }
  }

  public void setElementListener(EditableElementView.Listener elementListener) {
    this.elementListener = elementListener;
  }

  public void setServices(ServiceContext services) {
    this.services = services;
  }

  @Override
  public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Every created view must be an EditableElementView, since the listener is set through that
    // cast.
    View view = onCreateView(parent.getContext(), viewType);
    // TODO: there should be an interface to avoid casting here
    ((EditableElementView) view).setListener(elementListener);
    view.setLayoutParams(new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return new SimpleViewHolder(view);
  }

  // view types are the element view types of the holders
  private View onCreateView(Context context, int viewType) {
    // Each supported holder view type maps to one view class. Any type without its own view case
    // throws.
    switch (viewType) {
      case 21:
        return new EditableGutterView(context);
      case 9: return new EditableImageElementView(context);
      case 4: return new EditableTextElementContainerView(context);
      case 10:
        return new EditableVideoElementView(context);
      case 1: return new EditableHeaderElementView(context);
      case 11:
      default:
        throw new IllegalArgumentException("view type: " + viewType + " not implemented.");
    }
  }

  @Override
  public void onBindViewHolder(SimpleViewHolder holder, int position) {
    // session.get also updates the holder's selected flag, and getStyle gives the pending style
    // when one is previewed.
    final EditableElementHolder elementHolder = session.get(position);
    // TODO: there should be an interface to avoid casting here
    ((EditableElementView) holder.itemView).show(services, elementHolder, session.getStyle());
  }

  @Override
  public int getItemViewType(int position) {
    return session.get(position).getViewType();
  }

  @Override
  public int getItemCount() {
    return session.size();
  }

  @Override
  public long getItemId(int position) {
    return session.get(position).getId();
  }

  @Override
  public void onViewRecycled(SimpleViewHolder holder) {
    ((EditableElementView) holder.itemView).clear();
  }
}
