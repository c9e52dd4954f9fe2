/*
 * Stand-in for XUpdate (com.github.xuexiangjys:XUpdate, not served by the registries here), under
 * the name the app calls and with the members it calls: the global settings (get() ... init) and,
 * per check or download, an Update made by newBuild(context).
 * update() asks the update URL for XUpdate's JSON ({"Code":0,"UpdateStatus":1,"VersionCode":..,
 * "VersionName":..,"ModifyContent":..,"DownloadUrl":..,"ApkSize":<KB>}), offers a version code
 * above the installed one in a dialog, downloads the APK with OkHttp into
 * <apkCacheDir>/<VersionName>/ showing the progress, and hands it to the installer. download()
 * saves into <apkCacheDir>/unknown_version/ and reports to its DownloadCallback. Failures reach the
 * failure listener as UpdateError (2004: no newer version). Callbacks run on the main thread.
 */
package updater;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norbelia.total.xupdate.entity.UpdateError;
import download.DownloadCallback;
import installer.ApkInstaller;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Updater {

    public interface OnUpdateFailureListener {
        void onFailure(UpdateError error);
    }

    public interface Logger {
        void log(int priority, String tag, String message, Throwable t);
    }

    private static final Updater INSTANCE = new Updater();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService WORKER = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "updater");
        t.setDaemon(true);
        return t;
    });

    private boolean debug;
    private boolean wifiOnly;
    private boolean get = true;
    private boolean autoMode;
    private OnUpdateFailureListener failureListener;
    private UpdateHttpService httpService = new UpdateHttpService();
    private Logger logger;
    private Context appContext;

    private Updater() {
    }

    public static Updater get() {
        return INSTANCE;
    }

    public static Update newBuild(Context context) {
        return new Update(context);
    }

    public Updater debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public Updater isWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
        return this;
    }

    /** GET (true) or POST for the update check. */
    public Updater isGet(boolean get) {
        this.get = get;
        return this;
    }

    /** true: a newer version downloads and installs without asking. */
    public Updater isAutoMode(boolean autoMode) {
        this.autoMode = autoMode;
        return this;
    }

    public Updater setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        this.failureListener = listener;
        return this;
    }

    /** A silent install needs system rights no store app has; the platform installer always asks. */
    public Updater supportSilentInstall(boolean silent) {
        return this;
    }

    public Updater setUpdateHttpService(UpdateHttpService service) {
        this.httpService = service;
        return this;
    }

    public void init(Application application) {
        appContext = application;
        log(Log.INFO, "initialised", null);
    }

    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    private void log(int priority, String message, Throwable t) {
        // Nothing is logged until setLogger has supplied a logger, even with debug on, whereas
        // XUpdate's debug switch alone sends its log to Logcat through a built-in logger.
        if (debug && logger != null) logger.log(priority, "Updater", message, t);
    }

    private void fail(int code, String message) {
        log(Log.WARN, "failed " + code + ": " + message, null);
        MAIN.post(() -> {
            if (failureListener != null) failureListener.onFailure(new UpdateError(code, message));
        });
    }

    /** One update check or download. */
    public static final class Update {
        private final Context context;
        private String apkCacheDir;
        private String updateUrl;
        private int themeColor;
        private int buttonTextColor;
        private float widthRatio;

        Update(Context context) {
            this.context = context;
        }

        public Update apkCacheDir(String dir) {
            apkCacheDir = dir;
            return this;
        }

        public Update updateUrl(String url) {
            updateUrl = url;
            return this;
        }

        public Update promptThemeColor(int color) {
            themeColor = color;
            return this;
        }

        public Update promptButtonTextColor(int color) {
            buttonTextColor = color;
            return this;
        }

        public Update promptWidthRatio(float ratio) {
            widthRatio = ratio;
            return this;
        }

        public Update build() {
            return this;
        }

        public void update() {
            Updater u = INSTANCE;
            if (u.wifiOnly && !onWifi()) {
                u.fail(2001, "not on Wi-Fi");
                return;
            }
            u.log(Log.DEBUG, "checking " + updateUrl, null);
            WORKER.execute(() -> {
                JsonObject info;
                try {
                    info = JsonParser.parseString(u.httpService.fetch(updateUrl, u.get)).getAsJsonObject();
                } catch (IOException e) {
                    u.fail(2000, e.toString());
                    return;
                } catch (RuntimeException e) {
                    u.fail(2006, e.toString());
                    return;
                }
                if (number(info, "Code") != 0 || number(info, "UpdateStatus") == 0
                        || number(info, "VersionCode") <= installedVersionCode()) {
                    u.fail(2004, "no newer version");
                    return;
                }
                MAIN.post(() -> {
                    if (u.autoMode) {
                        download(info, new Installing(null));
                    } else {
                        prompt(info);
                    }
                });
            });
        }

        /** Asks whether to update; the dialog then shows the download's progress. */
        private void prompt(JsonObject info) {
            // The prompt is a plain AlertDialog with the version, size in KB and change notes, and
            // Installing later writes the download's percentage into its message text, unlike
            // XUpdate's own prompt dialog, which shows the download in a progress bar.
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle("是否升级到" + text(info, "VersionName") + "版本？")
                    .setMessage("新版本大小：" + number(info, "ApkSize") + "KB\n\n" + text(info, "ModifyContent"))
                    .setPositiveButton("升级", null)
                    .setNegativeButton("取消", null)
                    .setCancelable(false)
                    .show();
            if (widthRatio > 0) {
                dialog.getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * widthRatio),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if (themeColor != 0) ok.setBackgroundColor(themeColor);
            if (buttonTextColor != 0) ok.setTextColor(buttonTextColor);
            ok.setOnClickListener(v -> {
                ok.setEnabled(false);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setEnabled(false);
                download(info, new Installing(dialog));
            });
        }

        private void download(JsonObject info, DownloadCallback callback) {
            download(text(info, "DownloadUrl"), text(info, "VersionName"), callback);
        }

        public void download(String url, DownloadCallback callback) {
            download(url, null, callback);
        }

        private void download(String url, String versionName, DownloadCallback callback) {
            Updater u = INSTANCE;
            File dir = new File(apkCacheDir, versionName == null || versionName.isEmpty() ? "unknown_version" : versionName);
            dir.mkdirs();
            String name = url.substring(url.lastIndexOf('/') + 1);
            File file = new File(dir, name.endsWith(".apk") ? name : "update.apk");
            callback.onStart();
            WORKER.execute(() -> {
                try {
                    int[] shown = {-1};
                    u.httpService.download(url, file, (done, total) -> {
                        int percent = total > 0 ? (int) (done * 100 / total) : -1;
                        if (percent == shown[0]) return;
                        shown[0] = percent;
                        MAIN.post(() -> callback.onProgress(total > 0 ? done / (float) total : 0f, total));
                    });
                } catch (IOException e) {
                    MAIN.post(() -> callback.onError(e));
                    u.fail(4000, e.toString());
                    return;
                }
                u.log(Log.DEBUG, "downloaded " + file, null);
                MAIN.post(() -> {
                    if (callback.onCompleted(file)) {
                        try {
                            ApkInstaller.install(u.appContext != null ? u.appContext : context, file);
                        } catch (RuntimeException e) {
                            u.fail(5000, e.toString());
                        }
                    }
                });
            });
        }

        private boolean onWifi() {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
            return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        }

        private int installedVersionCode() {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                return 0;
            }
        }

        private static long number(JsonObject o, String key) {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0;
        }

        private static String text(JsonObject o, String key) {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
        }
    }

    /** The update's own download: progress in the prompt (if any), then the installer. */
    private static final class Installing implements DownloadCallback {
        private final AlertDialog dialog;

        Installing(AlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onStart() {
            if (dialog != null) dialog.setMessage("下载中…");
        }

        @Override
        public void onProgress(float progress, long total) {
            if (dialog != null) dialog.setMessage("下载中 " + Math.round(progress * 100) + "%");
        }

        @Override
        public boolean onCompleted(File file) {
            if (dialog != null) dialog.dismiss();
            return true;
        }

        @Override
        public void onError(Throwable throwable) {
            if (dialog != null) dialog.dismiss();
        }
    }
}
