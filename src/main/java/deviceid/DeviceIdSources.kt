package deviceid

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

/**
 * The device identifiers DeviceInfoUtils tries in turn. Each one the system withholds (no
 * permission, not a phone) comes back empty.
 */
@SuppressLint("HardwareIds", "MissingPermission")
object DeviceIdSources {

    /** The telephony device id (IMEI or MEID). */
    fun deviceId(context: Context): String? = try {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.deviceId
    } catch (e: SecurityException) {
        null
    }

    fun androidId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    fun serialNumber(): String? = try {
        Build.getSerial()
    } catch (e: SecurityException) {
        null
    }

    fun getIMEI(context: Context): String = try {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.imei ?: ""
    } catch (e: SecurityException) {
        ""
    }
}
