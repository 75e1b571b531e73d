/*
 * Drives DownloadService and DownloadIntentJob against a local HTTP server, with each download
 * stored in the Room database first. Tests start the service through onStartCommand with a
 * FastDownloadModel in the PARAMS extra, wait with await, and check the saved file, the last
 * message, the stored progress and TaskRegistry. The registry is static, so it is cleared after
 * every test.
 */
package app.download.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static app.download.ui.DownloadsScreenTest.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fastvideodownloader.free.video.downloader.fragments.model.FastDownloadModel;
import com.fastvideodownloader.free.video.downloader.fragments.room.DownloadingProgressDatabase_Impl;
import com.fastvideodownloader.free.video.downloader.fragments.service.DownloadService;
import com.sun.net.httpserver.HttpServer;

import downloads.TaskRegistry;
import main.MainViewModel;
import transfers.DownloadTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class DownloadIntentJobTest {
    private HttpServer server;
    private DownloadService service;
    private File dir;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which store reads back to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // /file needs the header X-Token: abc; /open needs none
        server.createContext("/", exchange -> {
            boolean allowed = exchange.getRequestURI().getPath().equals("/open")
                    || (exchange.getRequestURI().getPath().equals("/file") && "abc".equals(exchange.getRequestHeaders().getFirst("X-Token")));
            // A length of -1 sends headers with no body, so a refused path gets an empty 404.
            exchange.sendResponseHeaders(allowed ? 200 : 404, allowed ? 20000 : -1);
            // 20000 zero bytes, matching the announced length and the file size checked later.
            if (allowed) exchange.getResponseBody().write(new byte[20000]);
            exchange.close();
        });
        server.start();
        dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "downloads");
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Tasks left in the static registry would carry into the next test, including tests in
        // other classes that use it.
        TaskRegistry.tasks.clear();
    }


    private FastDownloadModel store(String path, String headers) {
        // Id 9 links the model, the stored downloads row and the DownloadProgress row read back
        // later.
        FastDownloadModel model = new FastDownloadModel(9, headers, "page" + path, "http://127.0.0.1:" + server.getAddress().getPort() + path, dir.getPath(), "v.mp4");
        ContentValues v = new ContentValues();
        v.put("id", 9);
        DownloadingProgressDatabase_Impl.getInstance(RuntimeEnvironment.getApplication()).getDatabase().insert("downloads", SQLiteDatabase.CONFLICT_NONE, v);
        // the service starts once its download is stored
        service = Robolectric.buildService(DownloadService.class).create().get();
        return model;
    }

    private void start(FastDownloadModel model) {
        // The model travels as the PARAMS extra, with flags 0 and start id 1.
        service.onStartCommand(new Intent().putExtra("PARAMS", model), 0, 1);
    }

    @Test
    public void downloadsWithHeadersSavesProgressAndLeavesTheList() throws Exception {
        start(store("/file", "{\"X-Token\":\"abc\"}"));
        // Waits until the success message is posted and the service has also stopped itself.
        await(() -> "Downloaded v.mp4".equals(MainViewModel.messages.getValue()) && shadowOf(service).isStoppedBySelf());
        assertEquals(20000, new File(dir, "v.mp4").length());
        assertTrue(TaskRegistry.tasks.isEmpty());
        try (Cursor c = service.repository.database.getDatabase().query("SELECT progress FROM DownloadProgress WHERE videoId = 9")) {
            assertTrue(c.moveToFirst());
            // A finished download records progress 100.
            assertEquals(100, c.getInt(0));
        }
    }

    @Test
    public void unreadableHeadersStillDownload() throws Exception {
        // A headers string that is not JSON does not stop the download; /open needs no header
        // anyway.
        start(store("/open", "not json"));
        await(() -> new File(dir, "v.mp4").length() == 20000);
    }

    @Test
    public void httpErrorIsReportedAndUnregistered() throws Exception {
        // An empty header map leaves out the token, so the server answers 404.
        start(store("/file", "{}"));
        await(() -> String.valueOf(MainViewModel.messages.getValue()).startsWith("Download failed: HTTP 404"));
        assertTrue(TaskRegistry.tasks.isEmpty());
        // A failed download leaves no file behind.
        assertFalse(new File(dir, "v.mp4").exists());
    }

    @Test
    public void runningSourceIsNotDownloadedTwice() {
        FastDownloadModel model = store("/open", "{}");
        // A task already registered for this source makes the job skip, so the registry still
        // holds just this one entry.
        TaskRegistry.tasks.add(new DownloadTask(9, model.source));
        new DownloadIntentJob(new Intent().putExtra("PARAMS", model), service).run();
        assertEquals(1, TaskRegistry.tasks.size());
    }

    @Test
    public void missingParamsThrows() {
        store("/open", "{}");
        // Without the PARAMS extra the job fails with NullPointerException.
        assertThrows(NullPointerException.class, () -> new DownloadIntentJob(new Intent(), service).run());
    }
}
