/*
 * Subtype of Story that adds no fields or methods of its own.
 */
package com.zenmelio.steller.data.common;

import com.zenmelio.steller.data.db.story.Story;

public class RateUsViewModel extends Story {
}
