/*
 * A StellerException subtype adding no fields, constructors or behaviour of its own.
 */
package com.zenmelio.steller.data.service.story;

import com.zenmelio.steller.common.StellerException;

public class ElementsMissingException extends StellerException {
}
