/*
 * Signals a failed upload as an IOException whose message names both the source and destination
 * paths and keeps the underlying cause.
 */
package com.zenmelio.steller.data.service.upload;

import java.io.IOException;

/**
 * Thrown when uploading fails.
 */
public class FailedUploadException extends IOException {
    public FailedUploadException(String sourcePath, String destPath, Throwable cause) {
        super(String.format("failed uploading %s to %s", sourcePath, destPath), cause);
    }
}
