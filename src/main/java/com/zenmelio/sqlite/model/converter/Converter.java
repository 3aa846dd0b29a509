package com.zenmelio.sqlite.model.converter;

import java.lang.reflect.Type;

/**
 * Two-way mapping between DB value D and model value M. type is the model field's type, so one
 * converter can serve many classes.
 */
public interface Converter<D, M> {
    /**
     * Convert a model value into a DB value.
     *
     * @param modelValue model value
     * @param type type of the model field
     * @return DB table value
     */
    D toDb(M modelValue, Type type);

    /**
     * Convert a DB value into a model value.
     *
     * @param dbValue DB value
     * @param type type of the model field
     * @return model object
     */
    M toModel(D dbValue, Type type);
}
