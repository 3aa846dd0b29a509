/*
 * Stores enum constants by name(), so JPEG is saved as "JPEG" and renaming a constant makes rows
 * already saved unreadable.
 */
package com.zenmelio.sqlite.model.converter;

import java.lang.reflect.Type;

public class EnumConverter implements Converter<String, Enum> {
    @Override
    public Enum toModel(String dbValue, Type type) {
        // type must be the enum's Class; a stored name with no matching constant throws
        // IllegalArgumentException.
        return Enum.valueOf((Class) type, dbValue);
    }

    @Override
    public String toDb(Enum modelValue, Type type) {
        return modelValue.name();
    }
}
