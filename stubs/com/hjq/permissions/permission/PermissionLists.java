/*
 * Stand-in for XXPermissions' PermissionLists (com.github.getActivity:XXPermissions), which no
 * registry here serves: the permissions the app asks about, by their Android names.
 */
package com.hjq.permissions.permission;

import android.Manifest;

import com.hjq.permissions.permission.base.IPermission;

public final class PermissionLists {
    private PermissionLists() {}

    public static IPermission getWriteExternalStoragePermission() {
        return () -> Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }

    public static IPermission getReadPhoneStatePermission() {
        return () -> Manifest.permission.READ_PHONE_STATE;
    }

    /** Reading the installed apps; granted by default where the system has no such permission. */
    public static IPermission getGetInstalledAppsPermission() {
        return new IPermission() {
            @Override
            public String getPermissionName() {
                return "com.android.permission.GET_INSTALLED_APPS";
            }

            @Override
            public boolean isGrantedPermission(android.content.Context context) {
                try {
                    context.getPackageManager().getPermissionInfo(getPermissionName(), 0);
                } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                    return true;
                }
                return IPermission.super.isGrantedPermission(context);
            }
        };
    }
}
