/*
 * Lets a fragment consume a back press, where returning true stops Fragments.onBackPressedHandled
 * from asking other fragments.
 */
package com.zenmelio.common.utils;

public interface BackButtonHandler {

	boolean onBackPressed();
}
