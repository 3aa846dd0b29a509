/*
 * Removes RxJava's OnNextValue wrapper from the end of an exception's cause chain by reflectively
 * resetting the cause field of the throwable before it.
 */
package com.zenmelio.common.utils;

import java.lang.reflect.Field;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.exceptions.OnErrorThrowable;

public class Throwables {

	private static final Logger logger = LoggerFactory.getLogger(Throwables.class);

	/**
	 * Resolved once when the class loads. If the field is absent, class initialization fails with
	 * the wrapped RuntimeException.
	 */
	private static final Field CAUSE_FIELD = getCauseField();

	public static void clearRxJavaCause(Throwable exception) {
		List<Throwable> causes = com.google.common.base.Throwables.getCausalChain(exception);

		Throwable lastCause = causes.get(causes.size() - 1);
		// getCausalChain starts with the exception itself, so a size above one means the
		// OnNextValue has a predecessor whose cause can be reset.
		if (lastCause instanceof OnErrorThrowable.OnNextValue && causes.size() > 1) {
			Throwable currentCause = causes.get(causes.size() - 2);
			try {
				// A Throwable whose cause field holds itself reports getCause as null, which
				// detaches the OnNextValue from the chain.
				CAUSE_FIELD.set(currentCause, currentCause);
			} catch (IllegalAccessException e) {
				logger.info("Could not clear RxJava cause", e);
			}
		}
	}

	private static Field getCauseField() {
		try {
			Field field = Throwable.class.getDeclaredField("cause");
			field.setAccessible(true);

			return field;
		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		}
	}

}
