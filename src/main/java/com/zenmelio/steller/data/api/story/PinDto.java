/*
 * Transfer form of a pin: a name plus coordinates held in the model's parcelable Pin.Location, so
 * the API and the model share one location type.
 */
package com.zenmelio.steller.data.api.story;

import com.zenmelio.steller.data.common.model.Pin;

public class PinDto {
    private String name;
    private Pin.Location location;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Pin.Location getLocation() {
        return location;
    }

    public void setLocation(Pin.Location location) {
        this.location = location;
    }
}
