package com.zenmelio.steller.data.service.info;

import java.util.Set;

/**
 * The API versions the server supports and those it has deprecated.
 */
public class ApiVersions {

    private Set<Integer> supported;
    private Set<Integer> deprecated;

    public void setSupported(Set<Integer> supported) {
        this.supported = supported;
    }

    public void setDeprecated(Set<Integer> deprecated) {
        this.deprecated = deprecated;
    }
}
