/*
 * Map display styles that translate between three forms: the lowercase JSON string, the Google
 * Maps type constant and an icon drawable. JSON reading goes through forJsonValue, which never
 * returns null and falls back to STREET for missing or unrecognised strings.
 */
package com.zenmelio.steller.data.common.model.element.item;

import androidx.annotation.DrawableRes;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.android.gms.maps.GoogleMap;
import com.google.common.collect.ImmutableMap;
import com.zenmelio.steller.R;

import java.util.Map;

public enum MapStyle {
    STREET("street"), HYBRID("hybrid"), SATELLITE("satellite");

    public static final MapStyle DEFAULT = MapStyle.STREET;

    /**
     * Built in the static initialiser after the constants exist, so each getJsonValue call already
     * sees its string. The keys are the JSON strings.
     */
    private static final Map<String, MapStyle> JSON_LOOKUP = ImmutableMap.<String, MapStyle>builder()
            .put(STREET.getJsonValue(), STREET)
            .put(HYBRID.getJsonValue(), HYBRID)
            .put(SATELLITE.getJsonValue(), SATELLITE)
            .build();

    private final String jsonValue;

    MapStyle(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    @JsonValue
    public String getJsonValue() {
        return jsonValue;
    }

    /**
     * Maps each style to a GoogleMap map type constant, for example HYBRID to MAP_TYPE_HYBRID. A
     * constant with no case here throws IllegalArgumentException.
     */
    public int googleMapType() {
        switch (this) {
            case STREET:
                return GoogleMap.MAP_TYPE_NORMAL;
            case HYBRID:
                return GoogleMap.MAP_TYPE_HYBRID;
            case SATELLITE:
                return GoogleMap.MAP_TYPE_SATELLITE;
            default:
                throw new IllegalArgumentException("Unknown MapStyle.");
        }
    }

    @DrawableRes
    public int imageResource() {
        switch (this) {
            case STREET:
                return R.drawable.ic_map_24dp;
            case HYBRID:
                return R.drawable.ic_terrain_24dp;
            case SATELLITE:
                return R.drawable.ic_satellite_24dp;
            default:
                throw new IllegalArgumentException("Unknown MapStyle.");
        }
    }

    @JsonCreator
    public static MapStyle forJsonValue(String value) {
        if (value == null) return DEFAULT;
        final MapStyle mapStyle = JSON_LOOKUP.get(value);
        return mapStyle == null ? DEFAULT : mapStyle;
    }
}
