/*
 * Models a collection's availability state and turns state name strings into State values through
 * a lookup map built once when the enum is initialised.
 */
package com.zenmelio.steller.data.service.collection;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class CollectionAvailability {
    private State name;

    @Nullable
    public State getName() {
        return name;
    }

    public void setName(@Nullable State name) {
        this.name = name;
    }

    public enum State {
        AVAILABLE, TAKEN, RESERVED;

        /**
         * Filled from values() during enum initialisation, so every constant is present by the
         * time from is called.
         */
        private static final Map<String, State> ENUM_LOOKUP = initEnumLookup();

        /**
         * Matches exact, case-sensitive constant names, so "TAKEN" gives TAKEN while "taken", an
         * unknown name or null gives null.
         */
        @Nullable
        public static State from(String name) {
            return ENUM_LOOKUP.get(name);
        }

        private static Map<String, State> initEnumLookup() {
            final Map<String, State> map = new HashMap<>();
            for (State state : State.values()) {
                map.put(state.name(), state);
            }
            return map;
        }
    }
}
