/*
 * Pairs a template id with an optional loaded Template. In JSON the object appears only as its id,
 * in string form, through toJsonString and fromString. The template field is therefore filled in
 * by other code or restored from a Parcel, never from JSON. The Parcel round trip writes the id
 * first and then the template.
 */
package com.zenmelio.steller.data.common.model.theme;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.zenmelio.steller.data.db.template.Template;

public class DefaultTemplate implements Parcelable {
    private long id;
    private Template template;

    public DefaultTemplate() {

    }

    /**
     * Reads id before template, matching writeToParcel.
     */
    protected DefaultTemplate(Parcel in) {
        id = in.readLong();
        template = in.readParcelable(Template.class.getClassLoader());
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Template getTemplate() {
        return template;
    }

    public void setTemplate(Template template) {
        this.template = template;
    }

    /**
     * Jackson writes the whole object as this string. For example, id 42 becomes "42", and the
     * template is dropped.
     */
    @JsonValue
    public String toJsonString() {
        return Long.toString(id);
    }

    /**
     * The inverse of toJsonString: "42" becomes an instance with id 42 and a null template. Input
     * that is not a number makes Long.parseLong throw NumberFormatException.
     */
    @JsonCreator
    public static DefaultTemplate fromString(final String id) {
        DefaultTemplate defaultTemplate = new DefaultTemplate();
        defaultTemplate.setId(Long.parseLong(id));
        return defaultTemplate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The long goes first, so the Parcel constructor must read it first.
        dest.writeLong(id);
        dest.writeParcelable(template, flags);
    }

    public static final Creator<DefaultTemplate> CREATOR = new Creator<DefaultTemplate>() {
        @Override
        public DefaultTemplate createFromParcel(Parcel in) {
            return new DefaultTemplate(in);
        }

        @Override
        public DefaultTemplate[] newArray(int size) {
            return new DefaultTemplate[size];
        }
    };
}
