/*
 * Marks a type with its database name; with SOURCE retention it exists only while compiling and is
 * never visible through reflection.
 */
package com.zenmelio.sqlite.model.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.SOURCE)
public @interface Database {

    /**
     * The name of the database.
     */
    String name();

}
