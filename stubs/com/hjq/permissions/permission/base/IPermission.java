/*
 * Stand-in for XXPermissions (com.github.getActivity:XXPermissions), which no registry here
 * serves: a permission is its Android permission name.
 */
package com.hjq.permissions.permission.base;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public interface IPermission {
    String getPermissionName();

    default boolean isGrantedPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, getPermissionName()) == PackageManager.PERMISSION_GRANTED;
    }

    /** A permission asked for apart from its foreground one, named ..._BACKGROUND... in Android. */
    default boolean isBackgroundPermission(Context context) {
        return getPermissionName().contains("BACKGROUND");
    }
}
