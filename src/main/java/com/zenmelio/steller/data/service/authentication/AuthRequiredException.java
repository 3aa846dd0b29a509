/*
 * Exception type with no members of its own beyond those inherited from StellerException.
 */
package com.zenmelio.steller.data.service.authentication;

import com.zenmelio.steller.common.StellerException;

public class AuthRequiredException extends StellerException {
}
