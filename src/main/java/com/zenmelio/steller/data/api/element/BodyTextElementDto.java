/*
 * Subtype for the body_text type; its fields and accessors come from TextElementDto.
 */
package com.zenmelio.steller.data.api.element;

public class BodyTextElementDto extends TextElementDto {
}
