/*
 * Shows the developer settings screen and owns the SettingsComponent that its fragment reads
 * through component(). The component is built in onCreate before any fragment is restored or
 * added.
 */
package com.zenmelio.steller.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenmelio.common.di.HasComponent;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.ui.common.di.ActivityModule;

/**
 * Developer settings screen: hosts SettingsFragment, which picks the API endpoint.
 */
public class SettingsActivity extends AppCompatActivity implements HasComponent<SettingsComponent> {

    private SettingsComponent component;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    @Override
    public SettingsComponent component() {
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate, which may restore SettingsFragment, whose onCreate asks
        // for this component.
        component = StellerApp.component(this).settings(new ActivityModule(this));
        super.onCreate(savedInstanceState);
        // A saved state means the fragment manager restores the earlier SettingsFragment, so
        // adding another here would put a duplicate on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingsFragment())
                    .commit();
        }
    }
}
