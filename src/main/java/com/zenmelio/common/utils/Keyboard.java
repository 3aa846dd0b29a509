/*
 * Shows and hides the soft keyboard through the InputMethodManager taken from a view's context.
 */
package com.zenmelio.common.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class Keyboard {

	public static void show(View view) {
		Context context = view.getContext();
		// Focus is requested first because showSoftInput acts on the view that currently has
		// focus.
		view.requestFocus();
		InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.showSoftInput(view, 0);
	}

	public static void showForced(View view) {
		Context context = view.getContext();
		InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Beyond its context the view is unused. toggleSoftInput toggles, so calling this while
		// the keyboard is already shown can hide it.
		inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}

	public static void hide(View view) {
		Context context = view.getContext();
		InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
