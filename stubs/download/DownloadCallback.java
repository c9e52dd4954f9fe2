/*
 * Stand-in for XUpdate's OnFileDownloadListener (see updater.Updater): the steps of an APK
 * download, each called on the main thread.
 */
package download;

import java.io.File;

public interface DownloadCallback {

    void onStart();

    /** progress is the fraction done, 0 to 1; total the file's length in bytes (-1 if unknown). */
    void onProgress(float progress, long total);

    /** Returns true to have the updater start the installer itself. */
    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
