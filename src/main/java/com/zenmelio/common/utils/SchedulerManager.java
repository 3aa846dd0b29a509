/*
 * Injectable singleton that hands out the Android main-thread scheduler, so callers can get it
 * through injection.
 */
package com.zenmelio.common.utils;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

@Singleton
public class SchedulerManager {

	@Inject
	public SchedulerManager() {
	}

	public Scheduler forMainThread() {
		return AndroidSchedulers.mainThread();
	}
}
