/*
 * Holds an immutable content type and MD5 pair that compares by value, so equal specs match each
 * other in hash-based sets and maps.
 */
package com.zenmelio.steller.data.api.upload;

import com.google.common.base.MoreObjects;

import java.util.Objects;

public class UploadSpecDto {
    private final String contentType;
    private final String md5;

    public UploadSpecDto(String contentType, String md5) {
        this.contentType = contentType;
        this.md5 = md5;
    }

    public String getContentType() {
        return contentType;
    }

    public String getMd5() {
        return md5;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test, unlike instanceof, means a subclass instance is never equal to an
        // UploadSpecDto.
        if (o == null || getClass() != o.getClass()) return false;

        UploadSpecDto spec = (UploadSpecDto) o;

        if (!Objects.equals(contentType, spec.contentType)) return false;
        return Objects.equals(md5, spec.md5);

    }

    @Override
    public int hashCode() {
        // Objects.hash is null-safe and agrees with equals: two specs with both fields null are
        // equal, and each hashes to 31 * (31 * 1 + 0) + 0 = 961.
        return Objects.hash(contentType, md5);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("contentType", contentType)
                .add("md5", md5)
                .toString();
    }
}
