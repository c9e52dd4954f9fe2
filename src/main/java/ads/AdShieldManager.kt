package ads

import com.tencent.mmkv.MMKV

/** Whether the user shields the resident ads (MMKV "ad_shield", read by the ad settings screen). */
object AdShieldManager {

    fun setOpenResidentAd(shield: Boolean) {
        MMKV.defaultMMKV().encode("ad_shield", shield)
    }
}
