/*
 * Runtime-retained injection qualifier that separates bindings of the same type tagged with it.
 */
package com.zenmelio.steller.data.db;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface DraftDb {
}
