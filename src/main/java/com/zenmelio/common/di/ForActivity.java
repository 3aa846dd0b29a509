/*
 * Declares a javax.inject qualifier annotation, kept at runtime, for telling apart same-typed
 * bindings.
 */
package com.zenmelio.common.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForActivity {}
