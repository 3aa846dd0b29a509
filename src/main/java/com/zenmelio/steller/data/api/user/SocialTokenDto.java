/*
 * Empty abstract base type for social token bodies such as InstagramTokenDto.
 */
package com.zenmelio.steller.data.api.user;

public abstract class SocialTokenDto {
}
