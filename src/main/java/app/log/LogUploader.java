package app.log;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.collect.LogCollector;
import app.util.FileUtils;

/**
 * 日志上传器
 */
public class LogUploader {

    public File logDir = null;
    public LogCollector logCollector = null;

    public LogUploader(String filePath, LogCollector logCollector) {
        logDir = new File(filePath);
        this.logCollector = logCollector;
    }

    /**
     * Wrap the given content into an error JSON string, or "" when that fails.
     */
    public static String buildErrorJson(String error) {
        JSONObject jso = new JSONObject();
        try {
            // set error type
            jso.put("type", "id");

            // set error.
            jso.put("error", error);
        } catch (Exception e) {
            // A failed put gives "" rather than partial JSON.
            return "";
        }

        return jso.toString();
    }

    public static void runUpload(LogUploader uploader) throws JSONException {
        // Any JSONException from uploadLogs reaches the caller, which UploadTask logs.
        uploader.uploadLogs();
    }

    /**
     * Send the most recent finished log file and delete the older ones.
     */
    public final synchronized void uploadLogs() throws JSONException {
        if (logDir == null)
            return;

        // no files to see.
        if (!logDir.exists() || !logDir.isDirectory() || logDir.list().length == 0)
            return;

        List<String> logFileNameList = new ArrayList<String>();
        for (String fileName : logDir.list()) {
            logFileNameList.add(fileName);
        }

        // sort the log file list by file name.
        // and get the most recent log file.
        Collections.sort(logFileNameList);
        String fileName = logFileNameList.get(logFileNameList.size() - 1);

        int fileCount = logFileNameList.size();

        // Today's file is never sent or deleted; with only today's file present, nothing happens.
        if (fileName.equals(todayLogFileName())) {
            if (logFileNameList.size() < 2) {
                return;
            } else {
                // this is the second recent log file.
                fileName = logFileNameList.get(logFileNameList.size() - 2);

                // fileCount now covers only the files up to and including the one being sent.
                fileCount--;
            }
        }

        // read file content
        String fileContent = FileUtils.readFileText(logDir.getAbsolutePath(), fileName);

        String error = buildErrorJson(fileContent);

        // keep the file that was not sent.
        if (!logCollector.logCollect(error)) {
            // On failure the sent candidate, which is the last counted file, drops out of the
            // delete range.
            fileCount--;
        }

        // delete sent log files.
        for (int i = 0; i < fileCount; i++) {
            fileName = logFileNameList.get(i);
            File file = new File(logDir, fileName);
            file.delete();
        }
    }

    /**
     * Get today log file name.
     */
    public static String todayLogFileName() {
        Date now = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String format = simpleDateFormat.format(now);
        return format + ".log";
    }

    public void startUpload(Context context) {
        //启动单独线程用于处理上传任务
        UploadTask uploadTask = new UploadTask(this);
        Thread thread = new Thread(uploadTask);
        thread.start();
    }

}
