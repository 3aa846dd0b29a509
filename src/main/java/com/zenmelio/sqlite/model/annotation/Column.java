package com.zenmelio.sqlite.model.annotation;

import com.zenmelio.sqlite.model.converter.Converter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * SOURCE retention: the annotation is gone at runtime, so only compile-time processing can read
 * it.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.SOURCE)
public @interface Column {

    /**
     * A projection name that can be listed in projections().
     */
    String FULL_PROJECTION = "FULL";

    /**
     * The name of the column corresponding to this field.
     */
    String name() default "";

    /**
     * Sqlite constraints on this column (e.g.: NOT NULL, UNIQUE, DEFAULT VALUE, ...)
     */
    String constraints() default "";

    /**
     * If true, this column generates its own value such as a primary key with the ROWID alias or AUTOINCREMENT.
     * Generated values are read from the database but not saved to the database.
     */
    boolean generatedValue() default false;

    /**
     * List of projection names to be included in.
     */
    String[] projections() default {};

    /**
     * Converter used to convert to and from a different column type.
     */
    Class<? extends Converter> converter() default Converter.class;

}
