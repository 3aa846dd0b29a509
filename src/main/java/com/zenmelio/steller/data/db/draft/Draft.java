/*
 * Holds one draft's state: ids linking it to a theme, a parent and a story, a cover source, an
 * ordered page list, an update time and a media folder path. Every page edit renumbers each page's
 * position to its list index, so lookups by position and by id agree. The object travels through a
 * Parcel, written and read in the same field order. getType picks the draft's kind from which link
 * ids are set.
 */
package com.zenmelio.steller.data.db.draft;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Preconditions;
import com.zenmelio.common.data.db.Identifiable;
import com.zenmelio.steller.data.common.model.page.Page;
import com.zenmelio.steller.data.common.model.page.PageContainer;
import com.zenmelio.steller.data.db.theme.Theme;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class Draft implements Identifiable, PageContainer, Parcelable {
    private long id;
    private Long themeId;
    private Theme theme;
    private boolean ephemeral;
    private Long parentId;
    private Long storyId;
    private String coverSrc;
    private List<Page> pages;
    private long updated;
    private String path;

    public Draft() {}

    protected Draft(Parcel in) {
        id = in.readLong();
        // readValue and writeValue carry the nullable Longs, so null survives the round trip.
        // Fields must be read in exactly the order writeToParcel writes them.
        themeId = (Long) in.readValue(Long.class.getClassLoader());
        theme = in.readParcelable(Theme.class.getClassLoader());
        ephemeral = in.readByte() != 0;
        parentId = (Long) in.readValue(Long.class.getClassLoader());
        storyId = (Long) in.readValue(Long.class.getClassLoader());
        coverSrc = in.readString();
        pages = in.createTypedArrayList(Page.CREATOR);
        updated = in.readLong();
        path = in.readString();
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

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getThemeId() {
        return themeId;
    }

    public void setThemeId(Long themeId) {
        this.themeId = themeId;
    }

    public Theme getTheme() {
        return theme;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    public boolean isEphemeral() {
        return ephemeral;
    }

    public void setEphemeral(boolean ephemeral) {
        this.ephemeral = ephemeral;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getStoryId() {
        return storyId;
    }

    public void setStoryId(Long storyId) {
        this.storyId = storyId;
    }

    /**
     * Get the current cover image to display for this draft
     */
    public String getCoverSrc() {
        return coverSrc;
    }

    public void setCoverSrc(String coverSrc) {
        this.coverSrc = coverSrc;
    }

    @Override
    public List<Page> getPages() {
        return pages;
    }

    public void setPages(List<Page> pages) {
        this.pages = pages;
        // The field holds the caller's own list, not a copy. It must not be null, because every
        // page is renumbered.
        setPagePositions();
    }

    public void insertPages(int index, List<Page> pages) {
        // With no current pages, the given list becomes the page list. Otherwise pages are spliced
        // in at index and the later positions shift.
        if (this.pages == null || this.pages.isEmpty()) {
            setPages(pages);
        } else {
            this.pages.addAll(index, pages);
            setPagePositions();
        }
    }

    public void movePage(int currentPosition, int newPosition) {
        // Example: for pages A, B, C, movePage(0, 2) removes A to leave B, C, then adds it at 2 to
        // give B, C, A, numbered 0, 1, 2.
        Page page = pages.remove(currentPosition);
        pages.add(newPosition, page);
        setPagePositions();
    }

    public void removePage(int position) {
        pages.remove(position);
        setPagePositions();
    }

    public long getUpdated() {
        return updated;
    }

    public void setUpdated(long updated) {
        this.updated = updated;
    }

    private void setPagePositions() {
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setPagePosition(i);
        }
    }

    @Override
    public int getPageCount() {
        return pages == null ? 0 : pages.size();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String newMediaPath() {
        // Guava's checkNotNull throws NullPointerException when no path was set.
        Preconditions.checkNotNull(path);
        // Example: path "d" gives "d/" followed by a random UUID, so each call names a fresh file
        // inside the draft's folder.
        return path + File.separator + UUID.randomUUID().toString();
    }

    public String newMediaPath(String extension) {
        if (extension == null || extension.isEmpty()) {
            return newMediaPath();
        }
        // With extension "jpg", the result ends in the UUID followed by ".jpg". A null or empty
        // extension adds no dot.
        return newMediaPath() + "." + extension;
    }

    public boolean isNew() {
        // An id of 0 marks a draft not yet inserted, and DraftQueries.save inserts rather than
        // updates in that case.
        return id == 0;
    }

    public int pageIdFromPagePosition(int pagePosition) {
        // Searches stored positions rather than indexing the list, and returns -1 when no page has
        // that position.
        for (Page page : pages) {
            if (page.getPagePosition() == pagePosition) {
                return page.getPageId();
            }
        }
        return -1;
    }

    public int pagePositionFromPageId(int pageId) {
        Page page = getPageById(pageId);
        return page == null ? -1 : page.getPagePosition();
    }

    public int getPageId(int pagePosition) {
        // Indexes the list directly. This matches pageIdFromPagePosition while positions equal
        // indexes, and an out-of-range position gives -1.
        return pagePosition >= 0 && pagePosition < pages.size() ?
                pages.get(pagePosition).getPageId() : -1;
    }

    public Page getPageById(int pageId) {
        for (Page page : pages) {
            if (page.getPageId() == pageId) {
                return page;
            }
        }
        return null;
    }

    public Type getType() {
        // parentId is checked first, so a draft with both parentId and storyId counts as
        // EDIT_DRAFT.
        if (parentId != null) {
            return Type.EDIT_DRAFT;
        } else if (storyId != null) {
            return Type.EDIT_STORY;
        } else {
            return Type.NEW_STORY;
        }
    }

    public enum Type {
        EDIT_DRAFT, EDIT_STORY, NEW_STORY
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeValue(themeId);
        dest.writeParcelable(theme, flags);
        dest.writeByte((byte) (ephemeral ? 1 : 0));
        dest.writeValue(parentId);
        dest.writeValue(storyId);
        dest.writeString(coverSrc);
        // Pages are written as a typed list and read back with Page.CREATOR.
        dest.writeTypedList(pages);
        dest.writeLong(updated);
        dest.writeString(path);
    }
}
