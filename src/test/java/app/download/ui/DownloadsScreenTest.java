/*
 * Tests the downloads screen of MainActivity and nearby screens under Robolectric. Rows are
 * written straight into the Room tables and the invalidation tracker is refreshed so the
 * fragment's observed list updates; await then idles the main looper until a condition holds. Row
 * state depends on TaskRegistry, which tests fill by hand and clear afterwards. Other tests cover
 * the start button's three outcomes, a progress query on the main thread, service self-stop, the
 * converter's file pick and message display.
 */
package app.download.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fastvideodownloader.free.video.downloader.MainActivity;
import com.fastvideodownloader.free.video.downloader.R;
import com.fastvideodownloader.free.video.downloader.converter.ConverterActivity;
import com.fastvideodownloader.free.video.downloader.fragments.DownloadingFragment;
import com.fastvideodownloader.free.video.downloader.fragments.room.DownloadingProgressDatabase_Impl;
import com.fastvideodownloader.free.video.downloader.fragments.model.FastDownloadModel;
import com.fastvideodownloader.free.video.downloader.fragments.service.DownloadService;
import com.freevideodownloader.video.downloader.converter.ui.convertaud.ConvertAudioFragment;

import downloadlist.DownloadItemHolder;
import downloads.TaskRegistry;
import main.MainViewModel;
import transfers.DownloadTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DownloadsScreenTest {
    private FragmentActivity activity;
    private DownloadingFragment fragment;

    @After
    public void clearTasks() {
        TaskRegistry.tasks.clear();
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 10 ms per round, so about five
     * seconds at most; the final assertion fails if the condition never became true.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first attached fragment of the type, or null when none is attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    private void openDownloads() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.main_pager)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        fragment = fragment(activity, DownloadingFragment.class);
        // The screen is ready once the repository's LiveData holds a first value, even an empty
        // list.
        await(() -> fragment.getRepository().downloads.getValue() != null);
    }

    private void insert(String table, ContentValues values) {
        DownloadingProgressDatabase_Impl db = fragment.getRepository().database;
        db.getDatabase().insert(table, SQLiteDatabase.CONFLICT_NONE, values);
        // Raw inserts go around Room, so the tracker must be told to recheck the tables or
        // observers would never see the new rows.
        db.getInvalidationTracker().refreshVersionsAsync();
    }

    private void addDownload(int id, String name) {
        ContentValues v = new ContentValues();
        v.put("id", id);
        v.put("fileName", name);
        v.put("headers", "{}");
        insert("downloads", v);
    }

    private void addProgress(int videoId) {
        ContentValues v = new ContentValues();
        v.put("videoId", videoId);
        v.put("progress", 40);
        // Sizes are stored as text and shown as downloadable / complete, giving 12 / 40 on a
        // running row.
        v.put("downloadableSize", "12");
        v.put("completeSize", "40");
        insert("DownloadProgress", v);
    }

    private RecyclerView list() {
        return fragment.requireView().findViewById(R.id.downloads_list);
    }

    private DownloadItemHolder row(int position) {
        // Measure and layout are forced so view holders exist; without them the lookup below finds
        // nothing.
        list().measure(0, 0);
        list().layout(0, 0, 480, 800);
        return (DownloadItemHolder) list().findViewHolderForAdapterPosition(position);
    }

    @Test
    public void listShowsStoredDownloadsAndDeleteRemovesOne() throws Exception {
        openDownloads();
        View empty = fragment.requireView().findViewById(R.id.empty_view);
        // With no rows the empty view is shown.
        assertEquals(View.VISIBLE, empty.getVisibility());
        addDownload(1, "a.mp4");
        addDownload(2, "b.mp4");
        addProgress(1);
        await(() -> list().getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, empty.getVisibility());
        // Rows keep insertion order here, so a.mp4 is first.
        assertEquals("a.mp4", row(0).binding.title.getText().toString());

        row(0).binding.deleteButton.performClick();
        await(() -> list().getAdapter().getItemCount() == 1);
        // Deleting a download also removes its progress row.
        assertEquals(0, fragment.getRepository().database.getDatabase().query("SELECT * FROM DownloadProgress").getCount());
    }

    @Test
    public void rowShowsProgressOnlyWhileItsTaskRuns() throws Exception {
        openDownloads();
        addDownload(7, "c.mp4");
        addProgress(7);
        await(() -> list().getAdapter().getItemCount() == 1);
        // With no task registered the size text stays empty even though progress is saved.
        assertEquals("", row(0).binding.sizeText.getText().toString());
        TaskRegistry.tasks.add(new DownloadTask(7, "s"));
        // A second progress insert causes a refresh now that the task is registered.
        addProgress(7);
        await(() -> row(0).binding.sizeText.getText().toString().equals("12 / 40"));
        assertEquals(40, row(0).binding.progressBar.getProgress());
    }

    @Test
    public void startBranches() throws Exception {
        openDownloads();
        addDownload(3, "new.mp4");
        await(() -> list().getAdapter().getItemCount() == 1);
        // A download with no saved progress is started as a new DownloadService carrying its model
        // in PARAMS.
        row(0).binding.startButton.performClick();
        await(() -> shadowOf(activity.getApplication()).peekNextStartedService() != null);
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        assertEquals(3, ((FastDownloadModel) started.getSerializableExtra("PARAMS")).id);

        DownloadTask task = new DownloadTask(3, "s");
        task.paused = true;
        TaskRegistry.tasks.add(task);
        addProgress(3);
        row(0).binding.startButton.performClick();
        // With saved progress and a paused task, start makes the row show resume and hide pause.
        await(() -> row(0).binding.resumeButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(0).binding.pauseButton.getVisibility());

        // saved progress whose task is gone: the download leaves the list
        TaskRegistry.tasks.clear();
        row(0).binding.startButton.performClick();
        await(() -> list().getAdapter().getItemCount() == 0);
    }

    @Test
    public void progressQueryRefusesTheMainThread() throws Exception {
        openDownloads();
        FastDownloadModel model = new FastDownloadModel(5, "{}", "s", "u", "d", "f");
        // Called straight from the test thread, which Robolectric treats as the main thread, the
        // query must throw IllegalStateException.
        LoadProgressTask task = new LoadProgressTask(fragment, model, new MutableLiveData<>(model), null, null);
        assertThrows(IllegalStateException.class, () -> task.invoke(null, null));
    }

    @Test
    public void serviceStopsWhenNoDownloadsRemain() throws Exception {
        ServiceController<DownloadService> controller = Robolectric.buildService(DownloadService.class).create();
        // With no stored downloads the service stops itself after create.
        await(() -> shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void converterPickSetsNamesAndCreatesTheFolder() throws Exception {
        FragmentActivity converter = Robolectric.buildActivity(ConverterActivity.class).setup().get();
        ConvertAudioFragment screen = fragment(converter, ConvertAudioFragment.class);
        Button pick = converter.findViewById(R.id.pick_button);
        pick.performClick();
        File folder = new File(converter.getCacheDir(), "picked");
        Intent result = new Intent().setData(Uri.fromFile(new File(folder, "clip.mp4")));
        // The pick button launches a picker for a result; -1 is RESULT_OK, and the file URI stands
        // for the chosen clip.
        shadowOf(converter).receiveResult(shadowOf(converter).getNextStartedActivityForResult().intent, -1, result);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("clip.mp4", pick.getText().toString());
        assertEquals("clip", screen.fileName);
        // The name without its extension is clip, and output goes to the download folder with an
        // mp3 extension.
        assertEquals(StoragePaths.downloadDir.getAbsolutePath() + "/", screen.outputDir);
        assertEquals(screen.outputDir + "clip.mp3", screen.outputPath);
        // The output text shows the name and then the full path on a second line.
        assertEquals("clip\n" + screen.outputPath, ((TextView) converter.findViewById(R.id.output_text)).getText().toString());
        // The picked file's parent folder is created as part of handling the pick.
        assertTrue(folder.isDirectory());
    }

    @Test
    public void mainScreenShowsMessages() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.main_pager)).setCurrentItem(1, false);
        // Setting the static LiveData from the test reaches the message view once the looper runs.
        MainViewModel.messages.setValue("Download finished");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Download finished", ((TextView) activity.findViewById(R.id.message)).getText().toString());
    }
}
