package com.zenmelio.steller.data.common.model.element;

import android.os.Parcel;

import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.ui.authoring.v2.element.EditableElementHolder;
import com.zenmelio.steller.ui.player.v5.element.StoryReferenceElementHolder;

/**
 * An element which references another story
 */
public class StoryReferenceElement extends Element {
    /** Default constructor */
    public StoryReferenceElement() {}

    /**
     * The title of the reference
     */
    private String title;

    /**
     * The unique identifier for the story being referenced
     */
    private long storyId;

    /**
     * The referenced story
     */
    private Story referencedStory;

    /**
     * Read order is title, storyId, referencedStory, matching writeToParcel. A long cannot be
     * null, so an unset id comes back as 0. title and referencedStory may be null.
     */
    protected StoryReferenceElement(Parcel in) {
        super(in);
        title = in.readString();
        storyId = in.readLong();
        // The whole Story is parcelled along with storyId. The two are set separately and never
        // checked against each other.
        referencedStory = in.readParcelable(Story.class.getClassLoader());
    }

    public static final Creator<StoryReferenceElement> CREATOR = new Creator<StoryReferenceElement>() {
        @Override
        public StoryReferenceElement createFromParcel(Parcel source) {
            return new StoryReferenceElement(source);
        }

        @Override
        public StoryReferenceElement[] newArray(int size) {
            return new StoryReferenceElement[size];
        }
    };

    /**
     * @return The title describing the reference
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title Sets the title describing the reference
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return The unique identifier for the story being referenced
     */
    public long getStoryId() {
        return storyId;
    }

    /**
     * @param storyId Sets the unique identifier for the story being referenced
     */
    public void setStoryId(long storyId) {
        this.storyId = storyId;
    }

    /**
     * @return The referenced story
     */
    public Story getReferencedStory() {
        return referencedStory;
    }

    /**
     * @param referencedStory Sets the referenced story
     */
    public void setReferencedStory(Story referencedStory) {
        this.referencedStory = referencedStory;
    }

    @Override
    public EditableElementHolder createEditableHolder() {
        return null;
    }

    @Override
    public StoryReferenceElementHolder createHolder() {
        return new StoryReferenceElementHolder(this);
    }

    /**
     * Must mirror the constructor: string, then long, then parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeLong(storyId);
        dest.writeParcelable(referencedStory, flags);
    }
}
