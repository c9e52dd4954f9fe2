/*
 * Uploads a file through the repository as a streamed request body that reports how much of the
 * file has been written, as a whole-number percentage. uploadFileByBig wraps the file in
 * ProgressBody and starts the request with launchCoroutineRequest. The server's reply goes through
 * checkNetDataResponse, and a thrown exception's message goes to fail.
 */
package com.norbelia.total.viewmodel

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.norbelia.total.interfacee.net.AGDomainApi
import com.norbelia.total.repository.AGFileRepository
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/** Uploads a file to the server's file store, reporting the percentage sent. */
class AGFileViewModel(
    private val repository: AGFileRepository,
    private val domainApi: AGDomainApi,
) : BaseNetViewModel() {

    /** On success ok gets the URL the file is served from; fail gets the reason. */
    fun uploadFileByBig(
        activity: Activity,
        owner: LifecycleOwner,
        file: File,
        path: String,
        ok: (String) -> Unit,
        fail: (String) -> Unit,
        progress: (Int) -> Unit,
    ) {
        // Progress is posted to the main looper, so the progress callback runs on the main thread
        // whatever thread writes the body.
        val main = Handler(Looper.getMainLooper())
        val body = ProgressBody(file) { percent -> main.post { progress(percent) } }
        launchCoroutineRequest({ repository.upload(path, body) }, {
            // A server refusal reaches fail with its message only, and the code is dropped.
            checkNetDataResponse(it, ok) { _, message -> fail(message) }
        }, { fail(it.message.toString()) })
    }

    /**
     * Reads the file in chunks of up to 8192 bytes and reports the running percentage after each
     * chunk.
     */
    private class ProgressBody(private val file: File, private val onProgress: (Int) -> Unit) : RequestBody() {
        override fun contentType() = "application/octet-stream".toMediaType()

        /**
         * This must equal the number of bytes writeTo sends, and here both come from the same
         * file.
         */
        override fun contentLength() = file.length()

        override fun writeTo(sink: BufferedSink) {
            // The floor of 1 keeps the division below from dividing by zero; an empty file hits
            // end-of-file on the first read, so no progress is reported for it.
            val total = file.length().coerceAtLeast(1)
            var sent = 0L
            // use closes the file source even when writing to the sink throws.
            file.source().use { source ->
                while (true) {
                    val read = source.read(sink.buffer, 8192)
                    if (read == -1L) break
                    sent += read
                    // Reading straight into sink.buffer skips the sink's own emitting, so without
                    // this flush the file would build up in memory instead of being sent chunk by
                    // chunk.
                    sink.flush()
                    // With 8192-byte reads of a 20000-byte file, this reports 40, then 81, then
                    // 100.
                    onProgress((sent * 100 / total).toInt())
                }
            }
        }
    }
}
