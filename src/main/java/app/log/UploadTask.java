/*
 * Runnable that performs one LogUploader upload pass off the caller's thread and writes any
 * exception to FileLogger.
 */
package app.log;

public class UploadTask implements Runnable {

    public final LogUploader uploader;

    public UploadTask(LogUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public void run() {
        try {
            LogUploader.runUpload(uploader);
        } catch (Exception e) {
            FileLogger.logException(e);
        }
    }

}
