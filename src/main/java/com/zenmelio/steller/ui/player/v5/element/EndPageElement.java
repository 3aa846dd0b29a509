/*
 * Closing-page element that carries a user and a list of suggested stories and can be parceled
 * through Android's Parcelable mechanism. Its holder reports END_PAGE_VIEW_TYPE, and it offers no
 * editable holder.
 */
package com.zenmelio.steller.ui.player.v5.element;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmelio.steller.data.common.model.element.Element;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.ui.authoring.v2.element.EditableElementHolder;

import java.util.ArrayList;
import java.util.List;

public class EndPageElement extends Element {

    private final User user;

    /**
     * Null after the public constructor until setSuggested is called; the parcel constructor
     * always fills it with a new list.
     */
    private List<Story> suggested;

    public EndPageElement(User user) {
        super();
        this.user = user;
    }

    @Override
    public ElementHolder createHolder() {
        return new EndPageHolder(this);
    }

    protected EndPageElement(Parcel parcel) {
        super(parcel);
        // Reads must follow the order in writeToParcel, the user first and then the story list;
        // the user is rebuilt with User's class loader.
        user = parcel.readParcelable(User.class.getClassLoader());
        suggested = new ArrayList<>();
        parcel.readTypedList(suggested, Story.CREATOR);
    }

    /**
     * Android looks up this static CREATOR field to rebuild the element from a parcel.
     */
    public static final Parcelable.Creator<EndPageElement> CREATOR
            = new Parcelable.Creator<EndPageElement>() {
        @Override
        public EndPageElement createFromParcel(Parcel in) {
            return new EndPageElement(in);
        }

        @Override
        public EndPageElement[] newArray(int size) {
            return new EndPageElement[size];
        }
    };

    public User getUser() {
        return user;
    }

    public List<Story> getSuggested() {
        return suggested;
    }

    public void setSuggested(List<Story> suggested) {
        this.suggested = suggested;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(user, flags);
        dest.writeTypedList(suggested);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public EditableElementHolder createEditableHolder() {
        // Callers get null, so an end page has no editable form.
        return null;
    }
}
