/*
 * Carries one hashtag string and how often it is used; a missing count reads as 0 because the
 * field is a primitive int.
 */
package com.zenmelio.steller.data.api.story;

public class HashtagDto {
    private String value;
    /**
     * How many stories carry the hashtag.
     */
    private int count;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
