/*
 * Reads a whole UTF-8 text file into one string. It returns null when the file does not exist, and
 * on an I/O error it returns whatever was read before the error.
 */
package app.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public abstract class FileUtils {

    public static String readFileText(String path, String fileName) {
        StringBuilder result = new StringBuilder();
        BufferedReader br = null;
        try {
            File file = new File(path, fileName);    // 创建一个File文件对象
            if (!file.exists()) {
                return null;
            }
            br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            String s;
            // readLine strips line terminators and nothing is put back, so lines are joined
            // directly: a file holding "ab\ncd" yields "abcd".
            while ((s = br.readLine()) != null) {
                result.append(s);
            }
        } catch (IOException e) {
            //nothing to do
        } finally {
            // Closing happens in finally so the stream is released on both the normal and the
            // error path; a failure while closing is ignored.
            if (br != null) {
                try {
                    br.close(); // 关闭BufferedReader流
                } catch (Throwable e) {
                    //nothing to do
                }
            }
        }
        return result.toString();
    }
}
