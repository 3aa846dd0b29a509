package com.zenmelio.steller.data.service.story;

/**
 * A hashtag found by search, with the number of its uses.
 */
public class Hashtag {

    private String value;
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
