/*
 * Robolectric tests for browser parts: tab creation from preferences, the HTTP auth dialog, the
 * written ad-block filter, suggestion matching, and SQLite-backed databases. newTab wires a
 * TabFactory by hand with providers that mostly supply null, so each test exercises only what it
 * wires. The database checks seed rows through insert, which stores every value as text.
 */
package com.google.firebase.database.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adblock.BloomFilterAdBlocker;
import allowlist.AllowListDatabase;
import allowlist.AllowListEntry;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import bloom.BloomFilter;
import bookmarks.BookmarkDatabase;
import browser.Logger;
import com.google.android.gms.internal.ads.WebViewClientProviders;
import com.google.firebase.database.core.view.QuerySpec;
import di.DependencyProvider;
import downloads.DownloadEntry;
import downloads.DownloadsDatabase;
import files.FileLocator;
import history.HistoryDatabase;
import instances.InstanceHolder;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.*;
import model.Folder;
import model.PageEntry;
import model.RootFolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboWebSettings;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import prefs.UserPreferences;
import suggestions.SuggestionsRepository;
import tabs.*;

@RunWith(RobolectricTestRunner.class)
public class BrowserTasksTest {
  /**
   * JUnit makes a new test instance per test method, so each test gets its own activity.
   */
  final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  /**
   * Clears the preferences file, writes the text size, location on and each named flag, then
   * builds a tab for one start URL and checks that it is the only tab, that its WebView is
   * registered, and that the URL was loaded.
   */
  BrowserTab newTab(int textSize, boolean incognito, String... on) throws Exception {
    SharedPreferences.Editor edit = activity.getSharedPreferences("p", 0).edit().clear().putInt("textSize", textSize).putBoolean("location", true);
    for (String key : on) edit.putBoolean(key, true);
    // commit writes synchronously, so UserPreferences sees the new values.
    edit.commit();
    UserPreferences prefs = new UserPreferences(activity.getSharedPreferences("p", 0));
    WebViewClientProviders p = new WebViewClientProviders();
    DependencyProvider none = new DependencyProvider(() -> null);
    p.activityProvider = new InstanceHolder(activity);
    // Both providers share one holder of null.
    p.containerProvider = p.imageViewProvider = new InstanceHolder(null);
    p.incognitoProvider = new InstanceHolder(incognito);
    p.pageRepositoryProvider = p.contentFilterProvider = p.networkStateProvider = p.preferencesProvider = p.permissionHandlerProvider = p.downloadHandlerProvider = none;
    p.uiControllerProvider = new modules.UiControllerProvider(() -> null);
    p.adBlockerProvider = new modules.AdBlockerProvider(() -> null);
    p.mediaDetectorProvider = new modules.MediaDetectorProvider(() -> null);
    p.tabControllerProvider = new binding.WallMainBinding(() -> null);
    p.dialogBuilderProvider = new com.google.firebase.messaging.p_2(() -> null);
    TabFactory factory = new TabFactory(new WebViewFactory(activity, incognito, prefs, new Logger()), new WebViewClientFactory(p), null,
        new DependencyProvider(TabChromeClient::new), null, null, null);
    TabsManager tabs = new TabsManager(factory);
    BrowserTab tab = (BrowserTab) tabs.newTab(new TabInitializer("https://example.com/")).get();
    assertEquals(List.of(tab), tabs.tabs);
    assertEquals(List.of(tab.webView), tabs.webViewRegistry.webViews);
    assertEquals("https://example.com/", shadowOf(tab.webView).getLastLoadedUrl());
    return tab;
  }

  @Test
  public void newTabFollowsPreferences() throws Exception {
    // text size, incognito, preferences on; zoom, geolocation, mixed content, popups, headers
    Object[][] rows = {
      {0, false, new String[0], 200, true, 2, true, Map.of()},
      {5, true, new String[] {"doNotTrack"}, 50, false, 1, false, Map.of("DNT", "1")},
      {3, false, new String[] {"saveData", "removeIdentifyingHeaders"}, 100, true, 2, false,
        Map.of("Save-Data", "on", "X-Requested-With", "", "X-Wap-Profile", "")},
    };
    // Text size 0 gives zoom 200, 3 gives 100 and 5 gives 50; mixed content mode 2 is the
    // compatibility mode and 1 never allows mixed content, which the incognito row expects along
    // with geolocation off.
    for (Object[] r : rows) {
      WebView view = newTab((int) r[0], (boolean) r[1], (String[]) r[2]).webView;
      RoboWebSettings s = (RoboWebSettings) view.getSettings();
      assertEquals(r[3], s.getTextZoom());
      assertEquals(r[4], s.getGeolocationEnabled());
      assertEquals(r[5], s.getMixedContentMode());
      assertEquals(r[6], s.supportMultipleWindows());
      // In the third row, removing identifying headers sends X-Requested-With and X-Wap-Profile
      // with empty values.
      assertEquals(r[7], shadowOf(view).getLastAdditionalHttpHeaders());
    }
    // A text size of 6 lies past the accepted sizes.
    assertThrows(IllegalArgumentException.class, () -> newTab(6, false));
    // Before Android 9 an incognito tab keeps no storage or cache.
    int sdk = Build.VERSION.SDK_INT;
    // The SDK level is forced through reflection, and the finally block restores it even if newTab
    // throws, so later tests see the real value.
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
    RoboWebSettings s;
    try {
      s = (RoboWebSettings) newTab(3, true).webView.getSettings();
    } finally {
      ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }
    // Cache mode 2 is WebSettings.LOAD_NO_CACHE.
    assertEquals(List.of(false, false, 2), List.of(s.getDomStorageEnabled(), s.getDatabaseEnabled(), s.getCacheMode()));
  }

  @Test
  public void authDialogCancelTurnsRequestDown() throws Exception {
    WebView view = newTab(3, false).webView;
    boolean[] cancelled = {false};
    // Calls the client the tab installed; the anonymous handler only records that cancel was
    // called.
    shadowOf(view).getWebViewClient().onReceivedHttpAuthRequest(view, new HttpAuthHandler() {
      @Override
      public void cancel() {
        cancelled[0] = true;
      }
    }, "example.com", "realm");
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    // Drains the main looper so callbacks posted by the button click run before the check.
    shadowOf(activity.getMainLooper()).idle();
    assertTrue(cancelled[0]);
  }

  @Test
  public void adBlockerWritesFilter() throws Exception {
    FileLocator file = new FileLocator(activity, "hosts.bloom");
    BloomFilter filter = (BloomFilter) new BloomFilterAdBlocker(new Logger(), file).buildFilter(List.of("ads.example", "track.example")).get();
    assertFalse(filter.bits.isEmpty());
    // The file holds a Java-serialized BloomFilter with the same bits, so building the filter also
    // writes it to disk.
    try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file.getFile()))) {
      assertEquals(filter.bits, ((BloomFilter) in.readObject()).bits);
    }
  }

  @Test
  public void suggestionsMatchTitleStartOrUrl() throws Exception {
    List<PageEntry> entries = new ArrayList<>();
    for (int i = 0; i < 3; i++) entries.add(new PageEntry("https://v" + i + ".example/cats", "Page"));
    for (int i = 0; i < 3; i++) entries.add(new PageEntry("https://t" + i + ".example/", "Cats " + i));
    entries.add(new PageEntry("https://x.example/", "Dogs and cats"));
    // The first three entries match by URL and the next three by a title start with different
    // case, while the last has cats only mid-title and is left out; only five are expected, in
    // entry order, so Cats 2 is dropped.
    List<?> found = (List<?>) new SuggestionsRepository(entries).suggest("cats").get();
    assertEquals(entries.subList(0, 5), found);
  }

  /**
   * Pairs columns with row values by index and stores each value as String.valueOf text, then
   * returns the same helper so it can be assigned in one line.
   */
  static <T extends SQLiteOpenHelper> T insert(T db, String table, Object[][] rows, String... columns) {
    for (Object[] row : rows) {
      ContentValues v = new ContentValues();
      for (int i = 0; i < columns.length; i++) v.put(columns[i], String.valueOf(row[i]));
      db.getWritableDatabase().insert(table, null, v);
    }
    return db;
  }

  @Test
  public void databasesAnswerTheirQueries() throws Exception {
    AllowListDatabase allow = insert(new AllowListDatabase(activity), "allowList", new Object[][] {{"a.com", 1}, {"a.com", 5}, {"b.com", 9}}, "url", "created");
    // Of the two rows for a.com, the one with created 5 is expected; it is both the later insert
    // and the larger value.
    assertEquals(5, ((AllowListEntry) allow.entryFor("a.com").get()).created);
    assertNull(allow.entryFor("c.com").get());

    DownloadsDatabase downloads = new DownloadsDatabase(activity);
    DownloadEntry entry = new DownloadEntry("https://a.com/v.mp4", "v", "10");
    assertEquals(true, downloads.addIfAbsent(entry).get());
    // Adding the same entry a second time reports false.
    assertEquals(false, downloads.addIfAbsent(entry).get());

    Object[][] visits = new Object[8][];
    for (int i = 0; i < 8; i++) visits[i] = new Object[] {"https://s" + i + ".com", i == 7 ? "other" : "Title " + i, i};
    HistoryDatabase history = insert(new HistoryDatabase(activity), "history", visits, "url", "title", "time");
    List<?> found = (List<?>) history.search("s").get();
    // Every visit URL contains s, yet only five results are expected, with visit 7, the latest
    // time, first.
    assertEquals(5, found.size());
    assertEquals("https://s7.com", ((PageEntry) found.get(0)).url);
    // Title 7 matches nothing, because row 7's title is other and its URL does not contain the
    // text.
    assertEquals(List.of(), history.search("Title 7").get());

    BookmarkDatabase bookmarks = insert(new BookmarkDatabase(activity), "bookmark", new Object[][] {{"https://a.com", "A", "", 2}, {"https://b.com", "B", "Work", 1}}, "url", "title", "folder", "position");
    assertEquals("https://a.com", ((PageEntry) ((List<?>) bookmarks.bookmarksIn(RootFolder.INSTANCE).get()).get(0)).url);
    // The row with an empty folder is the only one listed for the root folder.
    assertEquals(1, ((List<?>) bookmarks.bookmarksIn(RootFolder.INSTANCE).get()).size());
    assertEquals(List.of(), bookmarks.bookmarksIn(new Folder("Work")).get());
  }
}
