/*
 * Extends the text style with one int, the marker outset, which reads 0 when unset.
 */
package com.zenmelio.steller.data.api.style;

public class ListStyleDto extends TextStyleDto {
    private int markerOutset;

    public int getMarkerOutset() {
        return markerOutset;
    }

    public void setMarkerOutset(int markerOutset) {
        this.markerOutset = markerOutset;
    }
}
