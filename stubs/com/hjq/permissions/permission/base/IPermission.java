/*
 * Stand-in for XXPermissions (com.github.getActivity:XXPermissions), which no registry here
 * serves: a permission is its Android permission name.
 */
package com.hjq.permissions.permission.base;

public interface IPermission {
    String getPermissionName();
}
