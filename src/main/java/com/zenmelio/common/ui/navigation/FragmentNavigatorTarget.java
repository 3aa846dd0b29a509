/*
 * Lets navigation code start activities through a held fragment by passing each call to it, so
 * request codes come back to the fragment rather than to its host activity.
 */
package com.zenmelio.common.ui.navigation;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Starts activities from a fragment; results come back to the fragment's onActivityResult.
 */
public class FragmentNavigatorTarget implements NavigatorTarget {
    private final Fragment fragment;

    public FragmentNavigatorTarget(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Context getContext() {
        // Null while the fragment is not attached to a host, e.g. before onAttach or after
        // onDetach.
        return fragment.getContext();
    }

    @Override
    public void startActivity(Intent intent) {
        fragment.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }
}
