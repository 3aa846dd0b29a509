/*
 * Lays out the dialog full screen without a title and binds its two buttons by view id through
 * ButterKnife. Both buttons close the dialog.
 */
package com.zenmelio.steller.ui.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmelio.steller.R;

/**
 * Full-screen dialog shown after a permission was denied for good. It offers to open the app's
 * system settings, where the permission can still be granted.
 */
public class PermissionSettingsDialog extends AppCompatDialog {

    public static void show(Context context) {
        new PermissionSettingsDialog(context).show();
    }

    public PermissionSettingsDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_permissions_settings);
        // Binding must come after setContentView, because the click targets are looked up in that
        // layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.permission_settings_settings_btn)
    public void onClickSettings() {
        Context context = getContext();
        // Opens the details screen for this app's own package, named by a package URI.
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
        dismiss();
    }

    @OnClick(R.id.permission_settings_not_now_btn)
    public void onClickNotNow() {
        dismiss();
    }
}
