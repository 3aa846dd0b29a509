/*
 * Shows a full-screen rationale with two buttons. Continue reports BUTTON_POSITIVE to the caller's
 * listener and then dismisses the dialog, while not-now only dismisses it. The layout is set in
 * onCreate and ButterKnife binds the buttons right after, so the handlers are wired only once the
 * dialog is shown.
 */
package com.zenmelio.steller.ui.common;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmelio.steller.R;

public class PermissionRationaleDialog extends AppCompatDialog {

    private final DialogInterface.OnClickListener listener;

    public static void show(Context context, DialogInterface.OnClickListener listener) {
        new PermissionRationaleDialog(context, listener).show();
    }

    public PermissionRationaleDialog(Context context, DialogInterface.OnClickListener listener) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_permissions_rationale);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.request_storage_continue_btn)
    public void onClickOk() {
        // Only the continue path calls the listener, so the listener must be non-null; declining
        // gives the caller no callback.
        this.listener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        dismiss();
    }

    @OnClick(R.id.request_storage_not_now_btn)
    public void onClickCancel() {
        dismiss();
    }


}
