package com.zenmelio.steller.common;

/**
 * Where in the app a request was made, sent as the Referer header. Retrofit writes the header
 * from toString() and leaves it out for none(), which is null.
 */
public final class RequestContext {

    private static final RequestContext ONBOARDING = new RequestContext("onboarding");

    private final String referrer;

    private RequestContext(String referrer) {
        this.referrer = referrer;
    }

    /**
     * No particular context: no Referer header is sent.
     */
    public static RequestContext none() {
        return null;
    }

    public static RequestContext onboarding() {
        return ONBOARDING;
    }

    @Override
    public String toString() {
        return referrer;
    }
}
