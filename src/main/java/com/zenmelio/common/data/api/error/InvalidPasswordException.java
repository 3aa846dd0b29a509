/*
 * Stateless ApiException subtype, recognised by its class.
 */
package com.zenmelio.common.data.api.error;

public class InvalidPasswordException extends ApiException {
}
