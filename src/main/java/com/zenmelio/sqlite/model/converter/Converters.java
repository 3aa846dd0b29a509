/*
 * Process-wide registry mapping a converter class to one shared instance; get returns null until
 * that class is registered, and registering it again replaces it.
 */
package com.zenmelio.sqlite.model.converter;

import java.util.HashMap;
import java.util.Map;

public class Converters {
    private final static Map<Class, Converter> CONVERTERS = new HashMap<>();

    public static <T extends Converter> void register(Class<T> clazz, T converter) {
        CONVERTERS.put(clazz, converter);
    }

    public static <D, M> Converter<D, M> get(Class<? extends Converter<D, M>> clazz) {
        return CONVERTERS.get(clazz);
    }
}
