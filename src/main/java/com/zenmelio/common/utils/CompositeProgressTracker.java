/*
 * Merges several tasks' progress into one running total. Each child from track scales its task's
 * progress by a weight and adds only increases to a shared atomic counter, whose new value goes to
 * the parent listener.
 */
package com.zenmelio.common.utils;

import java.util.concurrent.atomic.AtomicInteger;

public class CompositeProgressTracker {

	private final AtomicInteger totalProgress = new AtomicInteger();
	private final ProgressListener listener;

	public CompositeProgressTracker(ProgressListener listener) {
		this.listener = listener;
	}

	public ProgressListener track(float weight) {
		return new ChildListener(weight);
	}

	private class ChildListener implements ProgressListener {

		private final float weight;
		private int weightedProgress;

		public ChildListener(float weight) {
			this.weight = weight;
		}

		@Override
		public void onProgress(int progress) {
			// With weight 0.5, reports of 40 and then 100 give 20 and then 50, so the total rises
			// by 20 and then by 30. A smaller report adds nothing.
			int newProgress = (int) Math.floor(progress * weight);
			int diff = newProgress - weightedProgress;
			weightedProgress = newProgress;

			if (diff > 0) {
				listener.onProgress(totalProgress.addAndGet(diff));
			}
		}
	}
}
