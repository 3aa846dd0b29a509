/*
 * Top-level reply of the /info call, grouping feature flags, feed layout and API versions into
 * three nested objects. Any of them stays null when the JSON lacks its key, so callers need a null
 * check before reading, for example, a flag from getFeatureFlags.
 */
package com.zenmelio.steller.data.api.info;

public class InfoDto {

    private FeatureFlagsDto featureFlags;
    private FeedLayoutDto feedLayout;
    private ApiVersionsDto apiVersions;

    public FeatureFlagsDto getFeatureFlags() {
        return featureFlags;
    }

    public void setFeatureFlags(FeatureFlagsDto featureFlags) {
        this.featureFlags = featureFlags;
    }

    public FeedLayoutDto getFeedLayout() {
        return feedLayout;
    }

    public void setFeedLayout(FeedLayoutDto feedLayout) {
        this.feedLayout = feedLayout;
    }

    public ApiVersionsDto getApiVersions() {
        return apiVersions;
    }

    public void setApiVersions(ApiVersionsDto apiVersions) {
        this.apiVersions = apiVersions;
    }

}
