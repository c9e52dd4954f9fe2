/*
 * Stand-in for XUpdate's UpdateError (com.github.xuexiangjys:XUpdate, not served by the registries here, not
 * here), under the package the app imports: why an update check, download or install failed.
 * The codes are the library's: 2000 the check request failed, 2001 no Wi-Fi in Wi-Fi-only mode,
 * 2004 no newer version, 2006 the answer could not be read, 4000 the download failed, 5000 the
 * installer could not be started.
 */
package com.norbelia.total.xupdate.entity;

public class UpdateError extends Throwable {

    private final int code;

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "Code:" + code + ", msg:" + getMessage();
    }
}
