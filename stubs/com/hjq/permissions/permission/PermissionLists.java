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
}
