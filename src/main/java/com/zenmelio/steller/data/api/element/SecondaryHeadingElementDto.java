/*
 * Subtype for the secondary_heading type; all state is inherited from TextElementDto.
 */
package com.zenmelio.steller.data.api.element;

public class SecondaryHeadingElementDto extends TextElementDto {
}
