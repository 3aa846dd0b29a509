/*
 * Hosts the profile-sharing screen: getLaunchIntent builds the intent that opens it, and the
 * NavigationActivity base asks getInitialFragment for its first fragment, which is always a new
 * ShareProfileFragment.
 */
package com.zenmelio.steller.ui.profile.sharing;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zenmelio.steller.ui.common.navigation.NavigationActivity;

/**
 * Activity that handles sharing your profile
 */
public class ShareProfileActivity extends NavigationActivity {

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, ShareProfileActivity.class);
    }

    @Override
    public Fragment getInitialFragment(String intentAction) {
        return ShareProfileFragment.newInstance();
    }
}
