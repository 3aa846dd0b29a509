/*
 * Holds whether an email and a username are each AVAILABLE or TAKEN, and turns a constant's exact
 * name string back into its State.
 */
package com.zenmelio.steller.data.service.user;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class UserAvailability {

    private State email;
    private State username;

    public State getEmail() {
        return email;
    }

    public void setEmail(State email) {
        this.email = email;
    }

    public State getUsername() {
        return username;
    }

    public void setUsername(State username) {
        this.username = username;
    }

    public enum State {
        AVAILABLE,
        TAKEN;

        /**
         * Filled once when the enum initializes, so every constant's name() maps to that constant.
         */
        private final static Map<String, State> ENUM_LOOKUP = initEnumLookup();

        @Nullable
        public static State from(String name) {
            return ENUM_LOOKUP.get(name);
        }

        private static Map<String, State> initEnumLookup() {
            final Map<String, State> lookup = new HashMap<>();
            for (final State value : values()) {
                lookup.put(value.name(), value);
            }
            return lookup;
        }
    }
}
