/*
 * Callback that receives the current progress. CompositeProgressTracker passes its accumulated
 * weighted total.
 */
package com.zenmelio.common.utils;

public interface ProgressListener {

	void onProgress(int currentProgress);
}
