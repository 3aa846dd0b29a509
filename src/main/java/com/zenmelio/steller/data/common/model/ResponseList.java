package com.zenmelio.steller.data.common.model;

import java.util.List;

/**
 * A whole list from the API, without a cursor: {"data": [...]}.
 */
public class ResponseList<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
