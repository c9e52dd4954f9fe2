package com.norbelia.total.bean;

import android.graphics.Color;

import java.io.Serializable;

/**
 * The signed-in user as the server's user-info endpoint returns it; stored as JSON by LoginUtils
 * and posted on the EventBus when it changes.
 */
public class AGV2UserInfo implements Serializable {
    public String user_id;
    public String nickname;
    public String avatar;
    public String email = "";
    public String phone_number = "";
    public String area_code;
    public String password;
    /** Date the VIP membership ends (yyyy-MM-dd); empty without one. */
    public String vip_expiry_time;
    private boolean isVip;
    private boolean isPermanentVIP;

    public boolean isVip() {
        return isVip;
    }

    public boolean isPermanentVIP() {
        return isPermanentVIP;
    }

    /** The phone with its area code, as the modify-phone screen shows it: "+86 13800000000". */
    public String getFormatPhone() {
        if (phone_number == null || phone_number.isEmpty()) return "";
        return area_code == null || area_code.isEmpty() ? phone_number : "+" + area_code + " " + phone_number;
    }

    public String getVipStatusMessage() {
        if (isPermanentVIP) return "永久会员";
        if (isVip) return "会员有效期至 " + vip_expiry_time;
        return "未开通会员";
    }

    /** A VIP's name shows in gold; others in the text colour of the day or night theme. */
    public int getNickNameColor(boolean isDay) {
        if (isVip || isPermanentVIP) return Color.parseColor("#E6A23C");
        return isDay ? Color.parseColor("#212121") : Color.WHITE;
    }

    public int getNickNameColor() {
        return getNickNameColor(true);
    }
}
