/*
 * Callbacks a navigation host implements; NavRootFragment finds it among its parents and calls it
 * after pushes and pops and for the first fragment.
 */
package com.zenmelio.steller.ui.common.navigation;

import androidx.fragment.app.Fragment;

public interface NavigationDelegate {

    void onFragmentPushed(Fragment fragment);

    void onFragmentPopped(Fragment fragment);

    Fragment getInitialFragment(String tag);

    void onTextEntryFocused(boolean focused);
}
