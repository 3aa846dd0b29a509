package com.zenmelio.steller.data.api.info;

import java.util.Set;

/**
 * API versions the server still supports, and those it will drop.
 */
public class ApiVersionsDto {
    private Set<Integer> supported;
    private Set<Integer> deprecated;

    public Set<Integer> getSupported() {
        return supported;
    }

    public void setSupported(Set<Integer> supported) {
        this.supported = supported;
    }

    public Set<Integer> getDeprecated() {
        return deprecated;
    }

    public void setDeprecated(Set<Integer> deprecated) {
        this.deprecated = deprecated;
    }
}
