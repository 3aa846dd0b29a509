/*
 * Holds a page template as a Parcelable bean: identity, version, display name, sort position,
 * category and the layers a page starts from. writeToParcel and the Parcel constructor exchange
 * the seven fields in the same order, with the category sent through Java serialization and the
 * layers as an untyped list. CREATOR lets Android rebuild instances from that stream.
 */
package com.zenmelio.steller.data.db.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmelio.common.data.db.Identifiable;
import com.zenmelio.steller.data.api.template.TemplateCategory;
import com.zenmelio.steller.data.common.model.page.Layer;

import java.util.ArrayList;
import java.util.List;

/**
 * A page template of a theme: the layers a new page starts from. The layers are stored as JSON
 * text (see TemplateProjections).
 */
public class Template implements Identifiable, Parcelable {

    private long id;
    private long revision;
    private int version;
    private String name;
    private int order;
    private TemplateCategory category;
    private List<Layer> layers;

    public Template() {
    }

    /**
     * Reads in the same order writeToParcel writes. The layers keep their concrete classes
     * because writeList records each one's class name.
     */
    protected Template(Parcel in) {
        id = in.readLong();
        revision = in.readLong();
        version = in.readInt();
        name = in.readString();
        order = in.readInt();
        // readSerializable returns Object, so this cast depends on writeToParcel having put a
        // TemplateCategory at exactly this position; a null category comes back as null.
        category = (TemplateCategory) in.readSerializable();
        // The list is created first because readList adds into an existing list instead of
        // returning one; as a result a null layers list written by writeToParcel comes back as an
        // empty list, not null.
        layers = new ArrayList<>();
        // Layer's class loader resolves the class name stored with each element.
        in.readList(layers, Layer.class.getClassLoader());
    }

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

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public TemplateCategory getCategory() {
        return category;
    }

    public void setCategory(TemplateCategory category) {
        this.category = category;
    }

    public List<Layer> getLayers() {
        return layers;
    }

    public void setLayers(List<Layer> layers) {
        this.layers = layers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(revision);
        dest.writeInt(version);
        dest.writeString(name);
        dest.writeInt(order);
        // Must stay between the order int and the layers list, since the read side pulls values
        // back strictly by position.
        dest.writeSerializable(category);
        dest.writeList(layers);
    }

    /**
     * Android finds this field by the exact name CREATOR when unparcelling a Template.
     */
    public static final Creator<Template> CREATOR = new Creator<Template>() {
        @Override
        public Template createFromParcel(Parcel in) {
            return new Template(in);
        }

        @Override
        public Template[] newArray(int size) {
            return new Template[size];
        }
    };
}
