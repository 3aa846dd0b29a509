/*
 * Displays one item of type T.
 */
package com.zenmelio.common.feed;

public interface FeedItemView<T> {
  void show(T item);
}
