/*
 * Starts one download from an intent's serialized "PARAMS" extra and wires callbacks back into the
 * given DownloadService. run() parses the stored header string into a map, then, inside the
 * handler for a NullPointerException from its first block, builds a request from URL, directory
 * and file name. It adds every parsed header, attaches progress, error, result and status
 * listeners, and starts the request. The ResultHolder is shared: the progress listener receives it
 * and the value returned by start() is stored in it afterward. Any other exception is swallowed,
 * so run() never reports failure to its caller.
 */
package app.download.task

import android.content.Intent
import android.os.Build
import android.support.v4.media.session.g_2
import com.fastvideodownloader.free.video.downloader.fragments.model.FastDownloadModel
import com.fastvideodownloader.free.video.downloader.fragments.service.DownloadService
import com.google.android.gms.internal.ads.za0
import com.google.android.gms.internal.measurement.DownloadFinishedListener
import com.google.firebase.components.DownloadStatusListener
import downloads.TaskRegistry

class DownloadIntentJob
    (
    private val intent: Intent?,
    private val service: DownloadService
) {
    fun run() {
        val params = intent?.extras?.getSerializable("PARAMS") as FastDownloadModel
        // Created before the request so the same holder can go to the progress listener and later
        // receive the start() result.
        val reponseObjectModel = ResultHolder(1)
        var requestHeaders: Map<String?, String?>? = null
        var headerBuilder: RequestBuilder.Builder

        // deserialize raw string to map
        try {
            // Any parse failure is ignored and leaves requestHeaders null, so the request is built
            // with no extra headers.
            requestHeaders =
                za0(2).d<Map<*, *>>(
                    Map::class.java,
                    params.headers
                ) as Map<String?, String?>
        } catch (ignored: Exception) {
        }

        try {
            try {
                val tag = service.tag
                params.toString()
                val tasks = TaskRegistry.tasks
                g_2.z(com.bumptech.glide.c_2.g(params.source).a)
            } catch (ignored: NullPointerException) {
                val tag = service.tag
                val regardless = ignored.message
                // The builder takes only URL, directory and file name; headers must be added
                // before build() below.
                headerBuilder = RequestBuilder.Builder(
                    params.downloadUrl,
                    params.dirPath,
                    params.fileName
                )
                // Map.forEach with a two-argument lambda uses the Java default method, which needs
                // API 24 (N); older devices take the plain loop. Both branches add the same pairs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (requestHeaders != null) requestHeaders.forEach(
                        { key: String?, value: String? ->
                            headerBuilder.addHeader(
                                key.toString(),
                                value.toString()
                            )
                        }
                    )
                } else if (requestHeaders != null) for ((key, value) in requestHeaders) {
                    // toString() on a null key or value adds the literal text "null", so
                    // {"Referer": null} becomes Referer: null.
                    headerBuilder.addHeader(key.toString(), value.toString())
                }

                val requestObject = headerBuilder.build()

                // start downloading and build the response callback
                requestObject.progressListener = DownloadProgressListener(
                    service,
                    reponseObjectModel,
                    params,
                    6
                )
                requestObject.errorListener = DownloadErrorListener(
                    service,
                    2
                )
                requestObject.resultCallback = ResultCallback(
                    8
                )
                requestObject.statusListener =
                    DownloadStatusListener(16, service, params)

                // give response object builder to reponse wrapper model class
                reponseObjectModel.result = requestObject.start(
                    DownloadFinishedListener(
                        19,
                        service,
                        params
                    )
                )
            }
        } catch (ignored: Exception) {
        }
    }

}
