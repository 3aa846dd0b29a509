/*
 * Marker interface for feed events carrying items of type T; it declares no methods, so
 * implementations such as LoadEvent add their own data.
 */
package com.zenmelio.steller.ui.feed.event;

public interface Event<T> {
}
