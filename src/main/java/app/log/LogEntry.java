/*
 * Holds one event record and renders it as a comma-separated line. Its first column is the time of
 * the toString call, formatted yyyyMMddHHmmssSSS, not the time the entry was built.
 */
package app.log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.util.StringUtils;

public class LogEntry {
    public String eventName;
    public String userId;
    public String deviceId;
    public String appVersion;

    //扩展
    public String detailOne;
    public String detailTwo;
    public String detailThree;

    public LogEntry(String eventName, String userId, String deviceId, String appVersion, String detailOne, String detailTwo, String detailThree) {
        this.eventName = eventName;
        this.userId = userId;
        this.deviceId = deviceId;
        this.appVersion = appVersion;
        this.detailOne = detailOne;
        this.detailTwo = detailTwo;
        this.detailThree = detailThree;
    }

    @Override
    public String toString() {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Date now = Calendar.getInstance().getTime();
        String format = simpleDateFormat.format(now);

        StringBuffer sb = new StringBuffer(format);
        // String concatenation prints a null field as "null".
        sb.append("," + eventName);
        sb.append("," + userId);
        sb.append("," + deviceId);
        sb.append("," + appVersion);
        // Each detail keeps at most 20 characters: a 25-character value is cut to its first 20,
        // and shorter or blank values pass through as they are.
        sb.append("," + (StringUtils.isBlank(detailOne) || detailOne.length() < 20 ? detailOne : detailOne.substring(0, 20)));
        sb.append("," + (StringUtils.isBlank(detailTwo) || detailTwo.length() < 20 ? detailTwo : detailTwo.substring(0, 20)));
        sb.append("," + (StringUtils.isBlank(detailThree) || detailThree.length() < 20 ? detailThree : detailThree.substring(0, 20)));

        return sb.toString();
    }
}
