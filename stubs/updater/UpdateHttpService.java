/*
 * Stand-in for the HTTP service handed to XUpdate (see Updater), over OkHttp: asks for the update
 * information and downloads the APK. Its calls block; Updater runs them off the main thread.
 */
package updater;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UpdateHttpService {

    /** Told after each chunk written: the bytes so far and the file's length (-1 if unknown). */
    interface Progress {
        void onProgress(long done, long total);
    }

    private final OkHttpClient client = new OkHttpClient();

    String fetch(String url, boolean get) throws IOException {
        Request.Builder request = new Request.Builder().url(url);
        if (!get) request.post(RequestBody.create(new byte[0], null));
        try (Response response = client.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + url);
            return response.body().string();
        }
    }

    void download(String url, File file, Progress progress) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + url);
            ResponseBody body = response.body();
            long total = body.contentLength();
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    progress.onProgress(done, total);
                }
            }
        }
    }
}
