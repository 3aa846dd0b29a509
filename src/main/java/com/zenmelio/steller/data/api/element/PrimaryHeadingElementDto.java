/*
 * Subtype for the primary_heading type; all state is inherited from TextElementDto.
 */
package com.zenmelio.steller.data.api.element;

public class PrimaryHeadingElementDto extends TextElementDto {
}
