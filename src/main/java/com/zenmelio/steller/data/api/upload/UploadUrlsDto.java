/*
 * Holds the UploadUrlDto list returned by generate; the list is null until set.
 */
package com.zenmelio.steller.data.api.upload;

import java.util.List;

public class UploadUrlsDto {
    private List<UploadUrlDto> urls;

    public List<UploadUrlDto> getUrls() {
        return urls;
    }

    public void setUrls(List<UploadUrlDto> urls) {
        this.urls = urls;
    }
}
