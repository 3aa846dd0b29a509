/*
 * Dagger scope for bindings kept once per UserComponent instance.
 */
package com.zenmelio.steller.app.user;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface UserScope {
}
