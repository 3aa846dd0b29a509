/*
 * Captures a full generic type at run time: an anonymous subclass such as new
 * TypeToken<List<String>>(){} makes getType return List<String>.
 */
package com.zenmelio.sqlite.model;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeToken<T> {
    private final Type type;

    protected TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        // A subclass that does not name a type argument directly makes this cast throw
        // ClassCastException.
        type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
