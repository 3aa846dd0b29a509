/*
 * Hosts the republish screen: the launch intent carries a story id, and the first fragment is a
 * RepublishFragment built from that id.
 */
package com.zenmelio.steller.ui.collection;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zenmelio.steller.ui.common.navigation.NavigationActivity;

public class RepublishActivity extends NavigationActivity {

    private static final String STORY_ID_PARAM = "story_id";

    public static Intent getLaunchIntent(Context context, long storyId) {
        return new Intent(context, RepublishActivity.class)
                .putExtra(STORY_ID_PARAM, storyId);
    }

    @Override
    public Fragment getInitialFragment(String tag) {
        // If the intent lacks the extra, getLongExtra falls back to 0, and the fragment is created
        // with story id 0.
        return RepublishFragment.newInstance(getIntent().getLongExtra(STORY_ID_PARAM,0));
    }

}
