/*
 * Holds one theme as a mutable record and lets it cross Android process or component boundaries as
 * a Parcel. Most fields mirror stored columns one to one. The example story object is the
 * exception: the projections never store it as a column, and ThemeQueries fills it in from
 * exampleStoryId. The Parcel constructor and writeToParcel read and write the same fields in the
 * same fixed order, so any field added to one must be added at the same position in the other.
 */
package com.zenmelio.steller.data.db.theme;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmelio.common.data.db.Identifiable;
import com.zenmelio.common.data.model.Entities;
import com.zenmelio.steller.data.common.model.theme.DefaultTemplates;
import com.zenmelio.steller.data.db.story.Story;

/**
 * Implements Identifiable so generic queries and repositories can address a theme by getId(), and
 * Parcelable so a whole theme, including its attached example story, can be put in an Intent or
 * Bundle.
 */
public class Theme implements Identifiable, Parcelable {
    private long id;
    private long revision;
    private String name;
    private String attribution;
    private Entities attributionEntities;
    private String description;
    private DefaultTemplates defaultTemplates;
    /**
     * Boxed so that null can mean the theme has no example story, which a primitive zero could not
     * express. The projections read and write it as a nullable column.
     */
    private Long exampleStoryId;
    /**
     * Not a database column: ThemeQueries.join sets it by looking up exampleStoryId, and the save
     * methods in ThemeQueries write it separately through StoryQueries with the COMPACT
     * projection.
     */
    private Story exampleStory;
    private long templatesUpdated;

    private String tileImageUrl;
    private String tileImageBg;

    private String bannerImageUrl;
    private String bannerImageBg;

    private boolean promoted;

    public Theme() {}

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getRevision() {
        return revision;
    }

    public void setRevision(long revision) {
        this.revision = revision;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAttribution() {
        return attribution;
    }

    public void setAttribution(String attribution) {
        this.attribution = attribution;
    }

    public Entities getAttributionEntities() {
        return attributionEntities;
    }

    public void setAttributionEntities(Entities attributionEntities) {
        this.attributionEntities = attributionEntities;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public DefaultTemplates getDefaultTemplates() {
        return defaultTemplates;
    }

    public void setDefaultTemplates(DefaultTemplates defaultTemplates) {
        this.defaultTemplates = defaultTemplates;
    }

    public Long getExampleStoryId() {
        return exampleStoryId;
    }

    public void setExampleStoryId(Long exampleStoryId) {
        this.exampleStoryId = exampleStoryId;
    }

    public Story getExampleStory() {
        return exampleStory;
    }

    public void setExampleStory(Story exampleStory) {
        this.exampleStory = exampleStory;
    }

    public long getTemplatesUpdated() {
        return templatesUpdated;
    }

    public void setTemplatesUpdated(long templatesUpdated) {
        this.templatesUpdated = templatesUpdated;
    }

    public String getTileImageUrl() {
        return tileImageUrl;
    }

    public void setTileImageUrl(String tileImageUrl) {
        this.tileImageUrl = tileImageUrl;
    }

    public String getTileImageBg() {
        return tileImageBg;
    }

    public void setTileImageBg(String tileImageBg) {
        this.tileImageBg = tileImageBg;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public String getBannerImageBg() {
        return bannerImageBg;
    }

    public void setBannerImageBg(String bannerImageBg) {
        this.bannerImageBg = bannerImageBg;
    }

    public boolean isPromoted() {
        return promoted;
    }

    public void setPromoted(boolean promoted) {
        this.promoted = promoted;
    }

    // Begin Parcelable
    protected Theme(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them; a parcel has no field
        // names, so swapping two reads here would silently load, for example, the name into
        // attribution.
        id = in.readLong();
        revision = in.readLong();
        name = in.readString();
        attribution = in.readString();
        attributionEntities = in.readParcelable(Entities.class.getClassLoader());
        description = in.readString();
        defaultTemplates = in.readParcelable(DefaultTemplates.class.getClassLoader());
        // Uses readValue to match writeValue, which records a type tag and so can carry a null
        // Long, where readLong could not.
        exampleStoryId = (Long) in.readValue(Long.class.getClassLoader());
        exampleStory = in.readParcelable(Story.class.getClassLoader());
        templatesUpdated = in.readLong();
        tileImageUrl = in.readString();
        tileImageBg = in.readString();
        bannerImageUrl = in.readString();
        bannerImageBg = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false, matching the write below.
        promoted = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(revision);
        dest.writeString(name);
        dest.writeString(attribution);
        dest.writeParcelable(attributionEntities, flags);
        dest.writeString(description);
        dest.writeParcelable(defaultTemplates, flags);
        // writeValue rather than writeLong keeps a null example story id null on the receiving
        // side.
        dest.writeValue(exampleStoryId);
        dest.writeParcelable(exampleStory, flags);
        dest.writeLong(templatesUpdated);
        dest.writeString(tileImageUrl);
        dest.writeString(tileImageBg);
        dest.writeString(bannerImageUrl);
        dest.writeString(bannerImageBg);
        dest.writeByte((byte) (promoted ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android locates this field by name to rebuild Theme objects and arrays from a parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final Creator<Theme> CREATOR = new Creator<Theme>() {
        @Override
        public Theme createFromParcel(Parcel in) {
            return new Theme(in);
        }

        @Override
        public Theme[] newArray(int size) {
            return new Theme[size];
        }
    };
    // End Parcelable
}
