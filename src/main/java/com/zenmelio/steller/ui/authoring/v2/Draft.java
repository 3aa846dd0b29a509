/*
 * Parcelable holder for a story draft's style and its ordered element list, written and read so it
 * can cross process or saved-state boundaries. writeToParcel writes the style and then the list.
 * The Parcel constructor reads them back in that same order, so the two must change together.
 */
package com.zenmelio.steller.ui.authoring.v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmelio.steller.data.common.model.element.Element;
import com.zenmelio.steller.data.db.style.Style;

import java.util.ArrayList;
import java.util.List;

public class Draft implements Parcelable {
  private Style style;
  private List<Element> elements;

  /**
   * Leaves style and elements null until the setters are called.
   */
  public Draft() {
  }

  /**
   * Always builds a fresh ArrayList to receive the elements, using Element's class loader to
   * rebuild each entry.
   */
  protected Draft(Parcel in) {
    style = in.readParcelable(Style.class.getClassLoader());
    elements = new ArrayList<>();
    in.readList(elements, Element.class.getClassLoader());
  }

  public List<Element> getElements() {
    return elements;
  }

  public void setElements(List<Element> elements) {
    this.elements = elements;
  }

  /**
   * Throws IndexOutOfBoundsException when pos is outside the list, as List.get does.
   */
  public Element getElement(int pos) {
    return elements.get(pos);
  }

  public Style getStyle() {
    return style;
  }

  public void setStyle(Style style) {
    this.style = style;
  }

  @Override
  public int describeContents() {
    // Returns no special-content flags; only the style and list are written.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(style, flags);
    dest.writeList(elements);
  }

  public static final Creator<Draft> CREATOR = new Creator<Draft>() {
    @Override
    public Draft createFromParcel(Parcel in) {
      return new Draft(in);
    }

    @Override
    public Draft[] newArray(int size) {
      return new Draft[size];
    }
  };
}
