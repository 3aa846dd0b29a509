/*
 * Presents a fragment as an Activity, so code that needs an Activity can start other activities
 * and have the results delivered to the fragment's onActivityResult. The base context is taken
 * from the fragment at construction. isFinishing follows the host activity, and falls back to this
 * object's own state when the fragment has no activity.
 */
package com.zenmelio.steller.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class TwitterFragmentActivityWrapper extends Activity {
    private final Fragment fragment;

    public TwitterFragmentActivityWrapper(Fragment fragment) {
        this.fragment = fragment;
        this.attachBaseContext(fragment.getContext());
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        fragment.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public boolean isFinishing() {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            return activity.isFinishing();
        }
        return super.isFinishing();
    }
}
