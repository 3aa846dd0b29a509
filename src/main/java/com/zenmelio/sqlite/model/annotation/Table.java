package com.zenmelio.sqlite.model.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * SOURCE retention: only compile-time processing can read it, never reflection.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.SOURCE)
public @interface Table {

    /**
     * The name of the table corresponding to this model class.
     */
    String name() default "";

    /**
     * Sqlite constraints on this table.
     */
    String constraints() default "";

}
