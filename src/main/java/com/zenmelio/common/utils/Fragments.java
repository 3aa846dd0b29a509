/*
 * Finds the fragment or activity hosting a fragment that implements a given type, and passes back
 * presses to visible fragments. The lookups differ in how far they reach. The parent variants
 * check only the immediate parent fragment and the activity, the ancestor variants walk every
 * enclosing fragment before the activity, and the optional forms return null instead of throwing.
 */
package com.zenmelio.common.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class Fragments {

	/**
	 * Falls back to the activity even when a parent fragment exists but does not match. isInstance
	 * of null is false, so a fragment with neither host ends in the exception.
	 */
	public static <T> T getParent(Fragment fragment, Class<T> type) {
		Fragment parent = fragment.getParentFragment();

		if (type.isInstance(parent)) {
			return (T) parent;
		}

		FragmentActivity activity = fragment.getActivity();
		if (type.isInstance(activity)) {
			return (T) activity;
		}

		throw new IllegalArgumentException("Fragment's parent does not implement " + type.getCanonicalName());
	}

	public static <T> T getAncestor(Fragment fragment, Class<T> type) {
		Fragment parent = fragment.getParentFragment();
		while (parent != null) {
			if (type.isInstance(parent)) {
				return (T) parent;
			}

			parent = parent.getParentFragment();
		}

		FragmentActivity activity = fragment.getActivity();
		if (type.isInstance(activity)) {
			return (T) activity;
		}

		throw new IllegalArgumentException("Fragment has no ancestor that implements " + type.getCanonicalName());
	}

	public static <T> T getOptionalAncestor(Fragment fragment, Class<T> type) {
		Fragment parent = fragment.getParentFragment();
		while (parent != null) {
			if (type.isInstance(parent)) {
				return (T) parent;
			}

			parent = parent.getParentFragment();
		}

		FragmentActivity activity = fragment.getActivity();
		if (type.isInstance(activity)) {
			return (T) activity;
		}

		return null;
	}

	/**
	 * Unlike getParent, this checks the activity only when there is no parent fragment at all.
	 */
	public static <T> T getOptionalParent(Fragment fragment, Class<T> type) {
		Fragment parent = fragment.getParentFragment();
		if (parent != null) {
			if (type.isInstance(parent)) {
				return (T) parent;
			}
		} else {
			FragmentActivity activity = fragment.getActivity();
			if (type.isInstance(activity)) {
				return (T) activity;
			}
		}

		return null;
	}

	public static boolean onBackPressedHandled(FragmentManager fragmentManager) {
		return onBackPressedHandled(fragmentManager.getFragments());
	}

	public static boolean onBackPressedHandled(List<Fragment> fragments) {
		if (fragments == null) {
			return false;
		}

		// Fragments are asked in the manager's list order, and the first visible handler that
		// returns true ends the search. Child fragments are not visited here.
		for (Fragment fragment : fragments) {
			if (fragment instanceof BackButtonHandler && fragment.isVisible()) {
				boolean handled = ((BackButtonHandler) fragment).onBackPressed();

				if (handled) {
					return true;
				}
			}
		}

		return false;
	}
}
