/*
 * Stand-in for XXPermissions (com.github.getActivity:XXPermissions), which no registry here
 * serves: permission checks go to the platform's own check. A request asks its description first,
 * then answers with the permissions the platform holds granted (it shows no system prompt).
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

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
        Runnable answer = () -> {
            if (description != null) description.onRequestPermissionStart(activity, permissions);
            List<IPermission> granted = new ArrayList<>();
            List<IPermission> denied = new ArrayList<>();
            for (IPermission permission : permissions) {
                (isGrantedPermissions(context, List.of(permission)) ? granted : denied).add(permission);
            }
            if (description != null) description.onRequestPermissionEnd(activity, permissions);
            callback.onResult(granted, denied);
        };
        if (description == null) answer.run();
        else description.askWhetherRequestPermission(activity, permissions, answer, () -> { });
    }

    /** Denied for good: the platform would show no rationale any more. */
    public static boolean isDoNotAskAgainPermissions(Activity activity, List<IPermission> permissions) {
        for (IPermission permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.getPermissionName())) return false;
        }
        return true;
    }

    /** Opens the app's page of the system settings, where the user grants what was denied. */
    public static void startPermissionActivity(Context context, List<IPermission> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isGrantedPermissions(Context context, List<IPermission> permissions) {
        for (IPermission permission : permissions) {
            // Since Android 10 an app writes its own pictures without this permission (scoped storage).
            if (android.Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission.getPermissionName())
                    && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) continue;
            if (!permission.isGrantedPermission(context)) return false;
        }
        return true;
    }
}
