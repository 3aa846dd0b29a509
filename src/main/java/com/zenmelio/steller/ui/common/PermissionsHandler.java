/*
 * Asks for one runtime permission on behalf of an activity or a fragment, and the Target interface
 * lets both be handled through the same calls. READ_EXTERNAL_STORAGE is the permission used by
 * every factory here. Each static factory builds a handler and checks at once. If the permission
 * is held, it calls OnGranted synchronously and returns null; otherwise it shows a rationale
 * dialog and returns the handler. A caller that gets a handler back must keep it and pass its
 * permission results to onRequestPermissionsResult, since only that method reports a later grant.
 */
package com.zenmelio.steller.ui.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class PermissionsHandler {
    private final Target target;
    private final OnGranted onGranted;
    private final OnRequest onRequest;
    /**
     * Two request codes tag the system request, so the result can tell whether the platform
     * already wanted a rationale when the request was made.
     */
    private final int initialRequestCode;
    private final int rationaleRequestCode;
    private final String permission;

    private PermissionsHandler(Target target, OnGranted onGranted, OnRequest onRequest, int initialRequestCode, int rationaleRequestCode, String permission) {
        this.target = target;
        this.onGranted = onGranted;
        this.onRequest = onRequest;
        this.initialRequestCode = initialRequestCode;
        this.rationaleRequestCode = rationaleRequestCode;
        this.permission = permission;
    }

    /**
     * Same as the five-argument overload, with no OnRequest callback.
     */
    public static PermissionsHandler checkStorage(Activity activity, OnGranted onGranted, int initialRequestCode, int rationaleRequestCode) {
        return checkStorage(activity, onGranted, null, initialRequestCode, rationaleRequestCode);
    }

    public static PermissionsHandler checkStorage(Activity activity, OnGranted onGranted, OnRequest onRequest, int initialRequestCode, int rationaleRequestCode) {
        return check(
                new ActivityTarget(activity),
                onGranted,
                onRequest,
                initialRequestCode,
                rationaleRequestCode,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static PermissionsHandler checkStorage(Fragment fragment, OnGranted onGranted, int initialRequestCode, int rationaleRequestCode) {
        return checkStorage(fragment, onGranted, null, initialRequestCode, rationaleRequestCode);
    }

    public static PermissionsHandler checkStorage(Fragment fragment, OnGranted onGranted, OnRequest onRequest, int initialRequestCode, int rationaleRequestCode) {
        return check(new FragmentTarget(fragment), onGranted, onRequest, initialRequestCode, rationaleRequestCode,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * A null result means the permission was already granted and onGranted has already run, so
     * there is nothing to keep.
     */
    private static PermissionsHandler check(Target target, OnGranted onGranted, OnRequest onRequest, int initialRequestCode, int rationaleRequestCode, String permission) {
        PermissionsHandler permissionsHandler = new PermissionsHandler(target, onGranted, onRequest, initialRequestCode, rationaleRequestCode, permission);
        if (permissionsHandler.check()) {
            return null;
        }
        return permissionsHandler;
    }

    /**
     * When the permission is held, it calls onGranted(false) and returns true. Otherwise it calls
     * onRequest, shows the rationale dialog and returns false. It can be called again later with
     * the same codes.
     */
    public boolean check() {
        if (target.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            if (onRequest != null) {
                onRequest.call();
            }

            int requestCode;
            // The chosen code records whether a rationale was due before this request, and
            // onRequestPermissionsResult uses it to decide on the settings dialog.
            if (target.shouldShowRationale(permission)) {
                requestCode = rationaleRequestCode;
            } else {
                requestCode = initialRequestCode;
            }

            // The system prompt starts only from the listener handed to the dialog, not here, so
            // no result arrives until that listener runs.
            PermissionRationaleDialog.show(target.getContext(), (dialog, which) ->
                    target.requestPermissions(new String[]{permission}, requestCode));
            return false;
        } else {
            // false marks a grant found during check itself rather than in a later permission
            // result.
            onGranted.onGranted(false);
        }

        return true;
    }

    /**
     * Returns true when requestCode belongs to this handler, so a host can offer a result to
     * several handlers and stop at the first that claims it. The permissions array is not read. An
     * empty grantResults counts as a denial. For example, with codes 1 and 2, a denied result for
     * code 2 returns true and calls nothing.
     */
    public boolean onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == initialRequestCode) {
            if (granted) {
                onGranted.onGranted(true);
            } else if (!target.shouldShowRationale(permission)) {
                // Prompt user to change permissions if "Don't ask again" was set.
                PermissionSettingsDialog.show(target.getContext());
            }
            return true;
        } else if (requestCode == rationaleRequestCode) {
            // Reached only when the two request codes differ, since an equal code always matches
            // the initial branch first.
            if (granted) {
                onGranted.onGranted(true);
            } // Don't prompt with settings since rationale was shown.

            return true;
        }
        return false;
    }

    /**
     * asynchronous is false when called from check and true when called from a permission result.
     */
    public interface OnGranted {
        void onGranted(boolean asynchronous);
    }

    public interface OnRequest {
        void call();
    }

    /**
     * Requests go through the wrapped component, so the system delivers results to that
     * component's own callback, which has to forward them to this handler.
     */
    public interface Target {
        Context getContext();

        void requestPermissions(String[] permissions, int requestCode);

        int checkSelfPermission(String permission);

        boolean shouldShowRationale(String permission);
    }

    private static class ActivityTarget implements Target {
        private final Activity activity;

        public ActivityTarget(Activity activity) {
            this.activity = activity;
        }

        @Override
        public Context getContext() {
            return activity;
        }

        @Override
        public void requestPermissions(String[] permissions, int requestCode) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }

        @Override
        public int checkSelfPermission(String permission) {
            return ContextCompat.checkSelfPermission(activity, permission);
        }

        @Override
        public boolean shouldShowRationale(String permission) {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
    }

    /**
     * getContext returns the host activity, which is null while the fragment is detached, and
     * requests go through the fragment so its own result callback receives them.
     */
    private static class FragmentTarget implements Target {
        private final Fragment fragment;

        public FragmentTarget(Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public Context getContext() {
            return fragment.getActivity();
        }

        @Override
        public void requestPermissions(String[] permissions, int requestCode) {
            fragment.requestPermissions(permissions, requestCode);
        }

        @Override
        public int checkSelfPermission(String permission) {
            return ContextCompat.checkSelfPermission(fragment.getContext(), permission);
        }

        @Override
        public boolean shouldShowRationale(String permission) {
            return fragment.shouldShowRequestPermissionRationale(permission);
        }
    }
}
