/*
 * Turns Android permissions into readable label and description text for permission prompts. An
 * init block fills two private tables once, when the object is first used. The first maps a
 * permission string or group name to a label resource, and the second maps that label resource to
 * a description resource. getLabelRes resolves a permission against the first table, and
 * getPermissionLabel combines the label and description into one string. getPermissionLabels and
 * joinPermissionLabels apply that to a list, dropping empty and repeated results; the tables are
 * only read after init, so every lookup sees the same mappings.
 */
package app.ui.permission

import android.content.Context
import android.os.Build
import app.resources.ResourceIds
import com.hjq.permissions.permission.base.IPermission

object PermissionDescriptions {
    // Permission name or group name -> label string resource
    private val permissionLabelRes: MutableMap<String, Int> = LinkedHashMap()

    // Label string resource -> description string resource
    private val labelDescriptionRes: MutableMap<Int, Int> = LinkedHashMap()

    init {
        // Keys mix raw permission strings and group names such as "storage_group". Lookup tries
        // the permission's group first, then its permissionName, and putting the same key twice
        // keeps only the later value.
        permissionLabelRes["storage_group"] = ResourceIds.storageGroupLabel
        // Entries are written in pairs, and the description map is keyed by the same label
        // resource, so getDescriptionRes finds the description through whatever label getLabelRes
        // returned.
        labelDescriptionRes[ResourceIds.storageGroupLabel] = ResourceIds.storageGroupDescription

        permissionLabelRes["image_and_video_media_group"] = ResourceIds.imageAndVideoMediaGroupLabel
        labelDescriptionRes[ResourceIds.imageAndVideoMediaGroupLabel] = ResourceIds.imageAndVideoMediaGroupDescription

        // Raw permission keys must equal permissionName exactly, and they are consulted only when
        // the group lookup is skipped or finds nothing.
        permissionLabelRes["android.permission.READ_MEDIA_AUDIO"] = ResourceIds.readMediaAudioLabel
        labelDescriptionRes[ResourceIds.readMediaAudioLabel] = ResourceIds.readMediaAudioDescription

        permissionLabelRes["android.permission.CAMERA"] = ResourceIds.cameraLabel
        labelDescriptionRes[ResourceIds.cameraLabel] = ResourceIds.cameraDescription

        permissionLabelRes["android.permission.RECORD_AUDIO"] = ResourceIds.recordAudioLabel
        labelDescriptionRes[ResourceIds.recordAudioLabel] = ResourceIds.recordAudioDescription

        permissionLabelRes["nearby_devices_group"] = ResourceIds.nearbyDevicesGroupLabel
        labelDescriptionRes[ResourceIds.nearbyDevicesGroupLabel] = ResourceIds.nearbyDevicesGroupDescription

        permissionLabelRes["location_group"] = ResourceIds.locationGroupLabel
        labelDescriptionRes[ResourceIds.locationGroupLabel] = ResourceIds.locationGroupDescription

        permissionLabelRes["android.permission.ACCESS_BACKGROUND_LOCATION"] =
            ResourceIds.backgroundLocationLabel
        labelDescriptionRes[ResourceIds.backgroundLocationLabel] =
            ResourceIds.backgroundLocationDescription

        permissionLabelRes["sensors_group"] = ResourceIds.sensorsGroupLabel
        labelDescriptionRes[ResourceIds.sensorsGroupLabel] =
            ResourceIds.sensorsGroupDescription

        permissionLabelRes["android.permission.BODY_SENSORS_BACKGROUND"] =
            ResourceIds.bodySensorsBackgroundLabel
        labelDescriptionRes[ResourceIds.bodySensorsBackgroundLabel] =
            ResourceIds.bodySensorsBackgroundDescription

        permissionLabelRes["call_log_group"] = ResourceIds.callLogGroupLabel
        labelDescriptionRes[ResourceIds.callLogGroupLabel] =
            ResourceIds.callLogGroupDescription

        permissionLabelRes["phone_group"] = ResourceIds.phoneGroupLabel
        labelDescriptionRes[ResourceIds.phoneGroupLabel] =
            ResourceIds.phoneGroupDescription

        permissionLabelRes["contacts_group"] = ResourceIds.contactsGroupLabel
        labelDescriptionRes[ResourceIds.contactsGroupLabel] =
            ResourceIds.contactsGroupDescription

        permissionLabelRes["calendar_group"] = ResourceIds.calendarGroupLabel
        labelDescriptionRes[ResourceIds.calendarGroupLabel] =
            ResourceIds.calendarGroupDescription

        // The label is picked once, from the device's SDK level at object initialization: API
        // level 30 or higher uses activityRecognitionLabel, and older devices use the legacy
        // label.
        val activityRecognitionLabelRes =
            if (Build.VERSION.SDK_INT >= 30) {
                ResourceIds.activityRecognitionLabel
            } else {
                ResourceIds.activityRecognitionLabelLegacy
            }
        permissionLabelRes["android.permission.ACTIVITY_RECOGNITION"] =
            activityRecognitionLabelRes
        // Keying the description by the chosen label keeps getDescriptionRes working for either
        // variant; the label not chosen never gets a description entry.
        labelDescriptionRes[activityRecognitionLabelRes] =
            ResourceIds.activityRecognitionDescription

        permissionLabelRes["android.permission.ACCESS_MEDIA_LOCATION"] =
            ResourceIds.mediaLocationLabel
        labelDescriptionRes[ResourceIds.mediaLocationLabel] =
            ResourceIds.mediaLocationDescription

        permissionLabelRes["sms_group"] = ResourceIds.smsGroupLabel
        labelDescriptionRes[ResourceIds.smsGroupLabel] =
            ResourceIds.smsGroupDescription

        permissionLabelRes["com.android.permission.GET_INSTALLED_APPS"] = ResourceIds.installedAppsLabel
        labelDescriptionRes[ResourceIds.installedAppsLabel] =
            ResourceIds.installedAppsDescription

        permissionLabelRes["android.permission.MANAGE_EXTERNAL_STORAGE"] =
            ResourceIds.manageExternalStorageLabel
        labelDescriptionRes[ResourceIds.manageExternalStorageLabel] =
            ResourceIds.manageExternalStorageDescription

        permissionLabelRes["android.permission.REQUEST_INSTALL_PACKAGES"] =
            ResourceIds.installPackagesLabel
        labelDescriptionRes[ResourceIds.installPackagesLabel] =
            ResourceIds.installPackagesDescription

        permissionLabelRes["android.permission.SYSTEM_ALERT_WINDOW"] = ResourceIds.systemAlertWindowLabel
        labelDescriptionRes[ResourceIds.systemAlertWindowLabel] =
            ResourceIds.systemAlertWindowDescription

        permissionLabelRes["android.permission.WRITE_SETTINGS"] = ResourceIds.writeSettingsLabel
        labelDescriptionRes[ResourceIds.writeSettingsLabel] =
            ResourceIds.writeSettingsDescription

        permissionLabelRes["android.permission.NOTIFICATION_SERVICE"] =
            ResourceIds.notificationServiceLabel
        labelDescriptionRes[ResourceIds.notificationServiceLabel] =
            ResourceIds.notificationServiceDescription

        permissionLabelRes["android.permission.POST_NOTIFICATIONS"] =
            ResourceIds.postNotificationsLabel
        labelDescriptionRes[ResourceIds.postNotificationsLabel] =
            ResourceIds.postNotificationsDescription

        permissionLabelRes["android.permission.BIND_NOTIFICATION_LISTENER_SERVICE"] =
            ResourceIds.notificationListenerLabel
        labelDescriptionRes[ResourceIds.notificationListenerLabel] =
            ResourceIds.notificationListenerDescription

        permissionLabelRes["android.permission.PACKAGE_USAGE_STATS"] =
            ResourceIds.packageUsageStatsLabel
        labelDescriptionRes[ResourceIds.packageUsageStatsLabel] =
            ResourceIds.packageUsageStatsDescription

        permissionLabelRes["android.permission.SCHEDULE_EXACT_ALARM"] =
            ResourceIds.scheduleExactAlarmLabel
        labelDescriptionRes[ResourceIds.scheduleExactAlarmLabel] =
            ResourceIds.scheduleExactAlarmDescription

        permissionLabelRes["android.permission.ACCESS_NOTIFICATION_POLICY"] =
            ResourceIds.notificationPolicyLabel
        labelDescriptionRes[ResourceIds.notificationPolicyLabel] =
            ResourceIds.notificationPolicyDescription

        permissionLabelRes["android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"] =
            ResourceIds.ignoreBatteryOptimizationsLabel
        labelDescriptionRes[ResourceIds.ignoreBatteryOptimizationsLabel] =
            ResourceIds.ignoreBatteryOptimizationsDescription

        permissionLabelRes["android.permission.BIND_VPN_SERVICE"] = ResourceIds.vpnServiceLabel
        labelDescriptionRes[ResourceIds.vpnServiceLabel] =
            ResourceIds.vpnServiceDescription

        permissionLabelRes["android.permission.PICTURE_IN_PICTURE"] =
            ResourceIds.pictureInPictureLabel
        labelDescriptionRes[ResourceIds.pictureInPictureLabel] =
            ResourceIds.pictureInPictureDescription

        permissionLabelRes["android.permission.USE_FULL_SCREEN_INTENT"] = ResourceIds.fullScreenIntentLabel
        labelDescriptionRes[ResourceIds.fullScreenIntentLabel] =
            ResourceIds.fullScreenIntentDescription

        permissionLabelRes["android.permission.BIND_DEVICE_ADMIN"] = ResourceIds.deviceAdminLabel
        labelDescriptionRes[ResourceIds.deviceAdminLabel] =
            ResourceIds.deviceAdminDescription

        permissionLabelRes["android.permission.BIND_ACCESSIBILITY_SERVICE"] =
            ResourceIds.accessibilityServiceLabel
        labelDescriptionRes[ResourceIds.accessibilityServiceLabel] =
            ResourceIds.accessibilityServiceDescription
    }

    @JvmStatic
    fun getPermissionLabel(
        context: Context,
        permission: IPermission,
    ): String {
        // Null here means neither the permission's group nor its name has an entry; returning an
        // empty string lets getPermissionLabels filter the permission out.
        val labelRes = getLabelRes(context, permission) ?: return ""
        // A zero resource id is treated as no label and returns early, before getString is ever
        // called with it.
        if (labelRes == 0) return ""
        val label = context.getString(labelRes)
        // A missing or zero description still gives a non-empty result, because the label and the
        // separator are returned with nothing after them.
        val descRes = getDescriptionRes(labelRes)
        val desc =
            if (descRes == null || descRes == 0) {
                ""
            } else {
                context.getString(descRes)
            }
        // For a label "Camera", a separator ": " and a description "Take photos", the result is
        // "Camera: Take photos".
        return label + context.getString(ResourceIds.labelDescriptionSeparator) + desc
    }

    /**
     * Keeps the input order. Permissions with no label are dropped, and distinct keeps only the
     * first of identical strings, so two permissions whose lookups land on the same group label
     * appear once.
     */
    @JvmStatic
    fun getPermissionLabels(
        context: Context,
        permissions: List<IPermission>,
    ): List<String> =
        permissions
            .mapNotNull { permission ->
                getPermissionLabel(context, permission).takeIf { it.isNotEmpty() }
            }.distinct()

    /**
     * Puts one label per line; an empty list, or one where nothing is mapped, gives an empty
     * string.
     */
    @JvmStatic
    fun joinPermissionLabels(
        context: Context,
        permissions: List<IPermission>,
    ): String =
        getPermissionLabels(context, permissions).joinToString("\n")

    /**
     * Returns the label resource stored under the permission's group, else under permissionName,
     * or null when neither has an entry.
     */
    @JvmStatic
    fun getLabelRes(
        context: Context,
        permission: IPermission,
    ): Int? {
        // Background permissions and permissions with an empty name skip the group lookup and are
        // matched only by permissionName. A permission that reports itself as background, such as
        // one with its own entry like ACCESS_BACKGROUND_LOCATION, therefore gets that entry
        // instead of its group's label.
        val name = permission.permissionName
        val groupLabel =
            if (permission.isBackgroundPermission(context) || name.isEmpty()) {
                null
            } else {
                permissionLabelRes[permission.getPermissionGroup(context)]
            }
        // If the group was skipped or has no entry, the name lookup decides; for example, a CAMERA
        // permission whose group is not in the table is still found under its raw name.
        return groupLabel ?: permissionLabelRes[name]
    }

    /**
     * Returns null for any label resource that init never registered.
     */
    @JvmStatic
    fun getDescriptionRes(labelRes: Int): Int? = labelDescriptionRes[labelRes]
}
