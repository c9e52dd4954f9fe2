/*
 * Static helpers for strings: null-safe checks and defaults, stack trace text, an Android system
 * property lookup through reflection, SHA-1 hex digests, and gzip compression returned as Base64.
 * Failures inside these helpers are caught and become a fallback value (null, "" or the default)
 * instead of an exception.
 */
package app.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public abstract class StringUtils {

    /**
     * Captures the full printed stack trace, including causes, as one string; null gives "".
     */
    public static String stackTraceToString(Throwable throwable) {
        if (throwable != null) {
            StringWriter stringWriter = new StringWriter();
            throwable.printStackTrace(new PrintWriter(stringWriter));
            return stringWriter.toString();
        } else {
            return "";
        }
    }

    /**
     * A key mapped to null is treated the same as a missing key, and a null map also yields
     * defaultValue.
     */
    public static String getOrDefault(Map<String, String> m, String key, String defaultValue) {
        if (m != null) {
            String result = m.get(key);
            return result == null ? defaultValue : result;
        }
        return defaultValue;
    }

    /**
     * True for null, empty, or text made only of Character.isWhitespace chars, e.g. " \t\n" is
     * blank.
     */
    public static boolean isBlank(String s) {
        int len;
        if (s == null || (len = s.length()) == 0) {
            return true;
        }
        for (int i = 0; i < len; i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Null-safe equality: two nulls are equal, and null never equals a non-null string.
     */
    public static boolean isEqual(String s, String s2) {
        if (s == null) {
            return s2 == null;
        } else {
            return s.equals(s2);
        }
    }

    /**
     * Reads the property through reflection on android.os.SystemProperties; if the class or method
     * cannot be reached, as off Android, defaultValue is returned.
     */
    public static String getSystemProperty(String key, String defaultValue) {
        String value = defaultValue;
        try {
            Class c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            value = (String) (get.invoke(null, key, defaultValue));
        } catch (Exception e) {
            //nothing to do
        }
        return value;
    }

    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }

    /**
     * 检查是否不含特殊字符（控制字符）
     */
    public static boolean isAsciiPrintable(String content) {
        // Null counts as printable. Bytes come from the platform default charset (UTF-8 on
        // Android).
        if (content != null) {
            byte[] bytes = content.getBytes();
            for (byte aByte : bytes) {
                // Java bytes are signed, so every byte from 128 to 255 is negative and fails the
                // first test; "é" in UTF-8 gives two such bytes and returns false, while "A~"
                // passes.
                if (aByte <= 31 || aByte >= 127) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    public static String nullToEmpty(String string) {
        return string == null ? "" : string;
    }

    /**
     * Returns the SHA-1 digest of the UTF-8 bytes as lowercase hex, or null for blank input or any
     * failure.
     */
    public static String sha1(String origin) {
        try {
            if (isBlank(origin)) {
                return null;
            }
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(origin.getBytes("UTF-8"));
            byte[] messageDigest = md.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < messageDigest.length; i++) {
                // For a byte argument %x prints the unsigned value, so -1 becomes "ff"; the 20
                // digest bytes give 40 hex chars.
                sb.append(String.format("%02x", messageDigest[i]));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Produces Base64 of a 4-byte length prefix followed by the gzip data; any exception,
     * including null content, yields "".
     */
    public static String gzipWithLengthPrefix(String content) {
        try {
            // The prefix is the string's char count in little-endian order, e.g. 5 becomes 05 00
            // 00 00. It matches the UTF-8 byte count only for ASCII text: "é" gives 1 while 2
            // bytes are compressed.
            byte[] headers = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(content.length()).array();

            ByteArrayOutputStream bos = new ByteArrayOutputStream(content.length());
            GZIPOutputStream gzip = new GZIPOutputStream(bos);
            gzip.write(content.getBytes("UTF-8"));
            // Closing the gzip stream writes its trailer, so it must happen before bos is read
            // below.
            gzip.close();
            bos.close();

            byte[] buffer = new byte[headers.length + bos.toByteArray().length];

            System.arraycopy(headers, 0, buffer, 0, headers.length);

            System.arraycopy(bos.toByteArray(), 0, buffer, headers.length, bos.toByteArray().length);

            // URL_SAFE uses - and _ in place of + and /; without NO_WRAP the output keeps padding
            // and line breaks.
            return android.util.Base64.encodeToString(buffer, android.util.Base64.URL_SAFE);
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * gzip
     *
     * @return base64
     */
    public static String gzipBase64(String content) {
        // Blank input, whitespace-only included, returns "" without compressing.
        if (isBlank(content)) {
            return "";
        }
        try {
            // string to inputStream
            InputStream inputStream = new ByteArrayInputStream(content.getBytes("utf-8"));

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            GZIPOutputStream gos = new GZIPOutputStream(bos); // compress inputStream to GZIPOutputStream

            // inputStream  to  GZIPOutputStream
            byte[] buf = new byte[1024];
            int len;
            // Copies the UTF-8 bytes into the compressor in chunks of up to 1024 bytes.
            while ((len = inputStream.read(buf, 0, 1024)) != -1) {
                gos.write(buf, 0, len);
            }
            gos.flush();
            gos.close();
            // Read only after gos.close() has finished the gzip stream, so the bytes include the
            // trailer.
            byte[] gis = bos.toByteArray(); // GZIPOutputStream to byte
            bos.flush();
            bos.close();
            inputStream.close();

            // NO_WRAP gives a single line in the standard Base64 alphabet, unlike the URL-safe
            // output of gzipWithLengthPrefix.
            return new String(android.util.Base64.encode(gis, android.util.Base64.NO_WRAP));

        } catch (Exception e) {
        }
        return "";
    }
}
