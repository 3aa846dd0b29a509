/*
 * Wraps the list of upload specs sent to generate; Jackson reads and writes it under the key urls,
 * not specs.
 */
package com.zenmelio.steller.data.api.upload;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class UploadSpecsDto {
    @JsonProperty("urls")
    private List<UploadSpecDto> specs;

    public List<UploadSpecDto> getSpecs() {
        return specs;
    }

    public void setSpecs(List<UploadSpecDto> specs) {
        this.specs = specs;
    }
}
