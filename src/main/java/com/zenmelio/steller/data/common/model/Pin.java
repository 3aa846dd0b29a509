/*
 * Pins a named place with coordinates and lets both pass between Android components as
 * Parcelables. A Pin writes its name and then delegates the location to Location's own
 * writeToParcel. Reading follows the same order through each class's CREATOR. The read order in
 * each protected constructor must match the write order exactly, or later values are read from the
 * wrong bytes.
 */
package com.zenmelio.steller.data.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A named place shown on a story or a media layer, e.g. {"name": "Paris", "location": {"lat":
 * 48.85, "lon": 2.35}}.
 */
public class Pin implements Parcelable {
    private String name;
    private Location location;

    public Pin() {
    }

    /**
     * Reads in the order writeToParcel writes: name, then location. readString returns null for a
     * null name, and readParcelable returns null for a location written as null.
     */
    protected Pin(Parcel in) {
        this.name = in.readString();
        // Location's class loader is passed so the nested Parcelable can be found when
        // unparcelling.
        this.location = in.readParcelable(Location.class.getClassLoader());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // Passes flags down so the nested location is written with the same options as the pin.
        dest.writeParcelable(this.location, flags);
    }

    /**
     * Android looks up this static field by name to rebuild pins and pin arrays from a parcel.
     */
    public static final Creator<Pin> CREATOR = new Creator<Pin>() {
        @Override
        public Pin createFromParcel(Parcel source) {
            return new Pin(source);
        }

        @Override
        public Pin[] newArray(int size) {
            return new Pin[size];
        }
    };

    /**
     * Latitude and longitude in degrees.
     */
    public static class Location implements Parcelable {
        private double lat;
        private double lon;

        public Location() {
        }

        /**
         * Must read lat before lon because writeToParcel writes them in that order; swapping
         * either side would exchange the coordinates.
         */
        protected Location(Parcel in) {
            this.lat = in.readDouble();
            this.lon = in.readDouble();
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(this.lat);
            dest.writeDouble(this.lon);
        }

        public static final Creator<Location> CREATOR = new Creator<Location>() {
            @Override
            public Location createFromParcel(Parcel source) {
                return new Location(source);
            }

            @Override
            public Location[] newArray(int size) {
                return new Location[size];
            }
        };
    }
}
