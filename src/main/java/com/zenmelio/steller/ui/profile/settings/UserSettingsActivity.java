package com.zenmelio.steller.ui.profile.settings;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zenmelio.steller.ui.common.navigation.NavigationActivity;

/**
 * Activity that hosts the signed-in user's settings, starting at the settings list.
 */
public class UserSettingsActivity extends NavigationActivity {

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, UserSettingsActivity.class);
    }

    @Override
    public Fragment getInitialFragment(String intentAction) {
        return UserSettingsListFragment.newInstance();
    }
}
