/*
 * Static logger, synchronized on the class, that appends one comma-joined line per call to a
 * single file under a configured directory. setConfig supplies the directory, file name and line
 * prefix; while the name or prefix is blank, every write is silently skipped. log and logException
 * wrap their text in a list and hand it to writeLines. writeLines creates the directory and file
 * as needed and caps the file near 50 KB by truncating it.
 */
package app.log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

/**
 * 本地日志
 */
public abstract class FileLogger {
    public static String logDir = "";
    public static String logFileName = "";
    public static String logPrefix = "";

    public static synchronized void log(String info) {
        List<String> infoList = new ArrayList<>();
        infoList.add(info);
        writeLines(infoList);
    }

    public static synchronized void setConfig(String logDir, String logFileName, String logPrefix) {
        FileLogger.logDir = logDir;
        FileLogger.logFileName = logFileName;
        FileLogger.logPrefix = logPrefix;
    }

    public static synchronized void logException(Throwable ex) {
        List<String> infoList = new ArrayList<>();
        infoList.add(stackTraceToString(ex));
        writeLines(infoList);
    }

    public static synchronized void writeLines(List<String> infoList) {
        if (StringUtils.isBlank(logFileName) || StringUtils.isBlank(logPrefix))
            return;

        // Line shape is the prefix, then ", " before each entry, then a newline: prefix P with
        // entries a and b gives "P, a, b".
        StringBuffer sb = new StringBuffer();
        sb.append(logPrefix);
        for (String info : infoList) {
            sb.append(", " + info);
        }
        sb.append("\n");

        try {
            File logDirObj = new File(logDir);
            if (!logDirObj.exists()) {
                logDirObj.mkdirs();
            }

            File file = new File(logDir, logFileName);
            if (!file.exists()) {
                file.createNewFile();
            }

            // append while the file stays within 50 KB, otherwise start it over
            FileWriter fileWriter = null;
            long originLength = file.length();
            // The sum compares file bytes with the line's character count: 51000 bytes plus a
            // 300-character line gives 51300, which exceeds 51200, so the file is overwritten with
            // just this line.
            if (originLength + sb.length() <= 1024 * 50) {
                fileWriter = new FileWriter(file, true);
            } else {
                fileWriter = new FileWriter(file);
            }
            try {
                fileWriter.write(sb.toString());
                fileWriter.flush();
            } finally {
                fileWriter.close();
            }
        } catch (Exception e) {
        }
    }

    public static String stackTraceToString(Throwable ex) {
        String result = "";
        if (ex != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            ex.printStackTrace(pw);
            result = sw.toString();
        }

        return result;
    }
}
