/*
 * Exception holding a set of URLs, copied from the constructor's list into an immutable set, so
 * duplicates collapse and later list changes don't show.
 */
package com.zenmelio.common.data.api.error;

import com.google.common.collect.ImmutableSet;

import java.util.List;
import java.util.Set;

public class InvalidMediaException extends ApiException {

    private final Set<String> urls;

    public InvalidMediaException(List<String> urls) {
        this.urls = ImmutableSet.copyOf(urls);
    }

    public Set<String> getUrls() {
        return urls;
    }

}
