/*
 * A StellerException subtype that declares no fields, constructors or methods.
 */
package com.zenmelio.steller.data.service.draft;

import com.zenmelio.steller.common.StellerException;

public class ThemeMissingException extends StellerException {
}
