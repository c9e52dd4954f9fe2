/*
 * Stand-in for XXPermissions (com.github.getActivity:XXPermissions), which no registry here
 * serves: permission checks go to the platform's own check; a request shows its description and
 * answers with the permissions the platform holds as granted (no system prompt here).
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<IPermission> permissions = new ArrayList<>();
    private OnPermissionDescription description;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(IPermission permission) {
        permissions.add(permission);
        return this;
    }

    public XXPermissions description(OnPermissionDescription description) {
        this.description = description;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        Activity activity = (Activity) context;
        Runnable ask = () -> {
            if (description != null) description.onRequestPermissionStart(activity, permissions);
            List<IPermission> granted = new ArrayList<>();
            List<IPermission> denied = new ArrayList<>();
            for (IPermission permission : permissions) {
                (isGrantedPermissions(context, List.of(permission)) ? granted : denied).add(permission);
            }
            if (description != null) description.onRequestPermissionEnd(activity, permissions);
            callback.onResult(granted, denied);
        };
        if (description == null) ask.run();
        else description.askWhetherRequestPermission(activity, permissions, ask, () -> callback.onResult(new ArrayList<>(), permissions));
    }

    /** True when the user chose not to be asked again for one of the permissions. */
    public static boolean isDoNotAskAgainPermissions(Activity activity, List<IPermission> permissions) {
        for (IPermission permission : permissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.getPermissionName())) return true;
        }
        return false;
    }

    /** Opens the app's page in the system settings, where the permissions are granted by hand. */
    public static void startPermissionActivity(Context context, List<IPermission> permissions) {
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
    }

    public static boolean isGrantedPermissions(Context context, List<IPermission> permissions) {
        for (IPermission permission : permissions) {
            if (!permission.isGrantedPermission(context)) return false;
        }
        return true;
    }
}
