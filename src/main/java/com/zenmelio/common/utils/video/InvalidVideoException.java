/*
 * Unchecked exception carrying a message about an unusable video.
 */
package com.zenmelio.common.utils.video;

public class InvalidVideoException extends RuntimeException {

    public InvalidVideoException(String message) {
        super(message);
    }

}
