package com.zenmelio.steller.data.service.info;

/**
 * General server information.
 */
public class Info {
    /**
     * Holds the server information that InfoService builds from an InfoDto through ModelMapper and
     * caches: feature flags, feed layout and API versions. Each part stays null until its setter
     * is called.
     */
    private FeatureFlags featureFlags;
    private FeedLayout feedLayout;
    private ApiVersions apiVersions;

    public FeatureFlags getFeatureFlags() {
        return featureFlags;
    }

    public void setFeatureFlags(FeatureFlags featureFlags) {
        this.featureFlags = featureFlags;
    }

    public FeedLayout getFeedLayout() {
        return feedLayout;
    }

    public void setFeedLayout(FeedLayout feedLayout) {
        this.feedLayout = feedLayout;
    }

    public ApiVersions getApiVersions() {
        return apiVersions;
    }

    public void setApiVersions(ApiVersions apiVersions) {
        this.apiVersions = apiVersions;
    }
}
