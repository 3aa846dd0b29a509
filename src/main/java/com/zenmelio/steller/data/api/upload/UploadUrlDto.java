package com.zenmelio.steller.data.api.upload;

/**
 * Where to PUT one file. The content type and MD5 must be sent back as headers.
 */
public class UploadUrlDto {
    private String url;
    private String contentType;
    private String md5;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
