/*
 * Mirrors the reply's two top-level keys, so a caller can check meta's code or errorType before
 * trusting data.
 */
package com.zenmelio.steller.data.api.instagram;

/**
 * Instagram's reply to users/self: {"meta": {...}, "data": {"id": ..., "username": ...}}.
 */
public class InstagramUserDto {
    private DataDto data;
    private MetaDto meta;

    public DataDto getData() {
        return data;
    }

    public void setData(DataDto data) {
        this.data = data;
    }

    public MetaDto getMeta() {
        return meta;
    }

    public void setMeta(MetaDto meta) {
        this.meta = meta;
    }
}
