/*
 * Runs one of several unrelated jobs as a Callable, chosen by the selector given at construction,
 * on a target and an argument that call() casts to the types the chosen case expects. Selectors 0
 * to 11 each pick a case, and any other value falls through to the remote config case. Some cases
 * only hand both values to a static helper. Others build a fully configured WebView and wrap it in
 * a new BrowserTab, build a bloom filter for ad blocking and save it to a file, or look up
 * suggestions, allow-list, download, history or bookmark data. The cases share no state other than
 * the three final fields.
 */
package com.google.firebase.database.core;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.fastvideodownloader.free.video.downloader.view.MovableImageView;
import com.google.android.gms.internal.ads.WebViewClientProviders;
import com.google.firebase.database.core.view.QuerySpec;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.Query;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import adblock.AdBlocker;
import adblock.BloomFilterAdBlocker;
import allowlist.AllowListDatabase;
import allowlist.AllowListEntry;
import binding.WallMainBinding;
import bloom.BloomFilter;
import bookmarks.BookmarkDatabase;
import bookmarks.BookmarkQuery;
import bookmarks.BookmarkRepository;
import browser.DialogBuilder;
import browser.UiController;
import compat.ViewCompatHelper;
import di.DependencyProvider;
import downloader.DownloadHandler;
import downloads.DownloadEntry;
import downloads.DownloadsDatabase;
import files.FileLocator;
import filter.ContentFilter;
import gestures.TouchTracker;
import hashing.Hasher;
import history.HistoryDatabase;
import instances.InstanceHolder;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

import media.MediaDetector;
import model.Folder;
import model.HistoryEntry;
import model.PageEntry;
import model.RootFolder;
import modules.AdBlockerProvider;
import modules.MediaDetectorProvider;
import modules.UiControllerProvider;
import network.NetworkState;
import permissions.PermissionHandler;
import platform.Results;
import prefs.UserPreferences;
import props.Property;
import reactive.DeferredValue;
import storage.PageRepository;
import suggestions.SuggestionsRepository;
import tabs.BrowserTab;
import tabs.TabChromeClient;
import tabs.TabController;
import tabs.TabFactory;
import tabs.TabInitializer;
import tabs.TabWebViewClient;
import tabs.TabsManager;
import tabs.WebViewFactory;
import tabs.WebViewRegistry;
import useragent.UserAgentBuilder;

/**
 * Runs one of several tasks, chosen by the selector, on the given target and argument.
 */
public final class BrowserTasks implements Callable {
  /**
   * Fixed at construction and read only by the switch in call(), so one instance always runs the
   * same case.
   */
  public final int selector;

  /**
   * Cast in call() to a different type for each selector, for example a TabsManager target with a
   * TabInitializer argument for selector 5; a wrong pairing throws ClassCastException.
   */
  public final Object target;
  public final Object argument;

    public BrowserTasks(int selector, Object target, Object argument) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() throws IOException {
        switch (selector) {
            // Selectors 0 to 4 only cast the target and the argument, pass both to a static helper
            // on the target's class and return its result unchanged.
            case 0: {
                SyncTree syncTree = (SyncTree) target;
                QuerySpec querySpec = (QuerySpec) argument;
                return SyncTree.a(syncTree, querySpec);
            }
            case 1: {
                FirestoreClient firestoreClient = (FirestoreClient) target;
                Query query = (Query) argument;
                return FirestoreClient.h(firestoreClient, query);
            }
            case 2: {
                FirestoreClient firestoreClient2 = (FirestoreClient) target;
                DocumentKey documentKey = (DocumentKey) argument;
                return FirestoreClient.t(firestoreClient2, documentKey);
            }
            case 3: {
                Context context = (Context) target;
                Intent intent = (Intent) argument;
                return FcmBroadcastProcessor.b(context, intent);
            }
            case 4: {
                return ConfigCacheClient.b((ConfigCacheClient) target, (ConfigContainer) argument);
            }
            case 5: {
                // Builds a new WebView from the manager's factory settings, registers it, wraps it
                // in a BrowserTab, appends the tab to the manager's list and returns the tab.
                TabsManager tabsManager = (TabsManager) this.target;
                TabInitializer tabInitializer = (TabInitializer) this.argument;
                WebViewFactory webViewFactory = tabsManager.webViewFactory;
                Activity context = webViewFactory.activity;
                WebView webView = new WebView(context);
                // The generated id and the TouchTracker kept as the view tag let other code find
                // the view and its touch state again.
                webView.setId(View.generateViewId());
                TouchTracker touchTracker = new TouchTracker();
                webView.setOnTouchListener(touchTracker);
                webView.setTag(touchTracker);
                webView.setFocusableInTouchMode(true);
                webView.setFocusable(true);
                // Below Android M the animation and drawing caches are turned off. From Android O
                // on, the view also gets the helper's Oreo settings.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    webView.setAnimationCacheEnabled(false);
                    webView.setAlwaysDrawnWithCacheEnabled(false);
                }
                webView.setBackgroundColor(Color.WHITE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ViewCompatHelper.applyOreoSettings(webView);
                }
                webView.setScrollbarFadingEnabled(true);
                webView.setSaveEnabled(true);
                webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                webView.setNetworkAvailable(true);
                WebSettings settings = webView.getSettings();
                settings.setMediaPlaybackRequiresUserGesture(true);
                boolean incognito = webViewFactory.incognito;
                // The incognito flag drives several settings below: mixed content, storage and
                // cache, geolocation, saving form data and DOM storage.
                if (incognito) {
                    // Incognito pages never load mixed content.
                    settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                } else {
                    settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }
                if (incognito && !Results.isEnabled()) {
                    // Without full incognito support nothing of the page is kept.
                    settings.setDomStorageEnabled(false);
                    settings.setDatabaseEnabled(false);
                    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                } else {
                    settings.setDomStorageEnabled(true);
                    settings.setDatabaseEnabled(true);
                    settings.setCacheMode(WebSettings.LOAD_DEFAULT);
                }
                settings.setSupportZoom(true);
                settings.setBuiltInZoomControls(true);
                settings.setDisplayZoomControls(false);
                settings.setAllowContentAccess(true);
                settings.setAllowFileAccess(true);
                settings.setAllowFileAccessFromFileURLs(false);
                settings.setAllowUniversalAccessFromFileURLs(false);
                // Geolocation data goes to a private "geolocation" directory of the app, which
                // getDir creates if it does not exist.
                settings.setGeolocationDatabasePath(context.getDir("geolocation", Context.MODE_PRIVATE).getPath());
                UserPreferences preferences = webViewFactory.preferences;
                // True when any privacy header preference is on. It is used further down to turn
                // off multiple-window support even when popups are allowed.
                boolean privacyHeaders = preferences.doNotTrack() || preferences.saveData() || preferences.removeIdentifyingHeaders();
                WebSettings settings2 = webView.getSettings();
                Property[] properties = UserPreferences.delegatedProperties;
                // Each preference read passes the preferences object together with its matching
                // entry of delegatedProperties, and the result is cast to the expected type.
                settings2.setDefaultTextEncodingName((String) preferences.textEncoding.readString(preferences, properties[33]));
                if (incognito) {
                    webView.getSettings().setGeolocationEnabled(false);
                } else {
                    // Geolocation follows the location preference, except in incognito, where it
                    // is always off.
                    webView.getSettings().setGeolocationEnabled(((Boolean) preferences.location.readBoolean(preferences, properties[12])).booleanValue());
                }
                WebSettings settings3 = webView.getSettings();
                Application application = context.getApplication();
                settings3.setUserAgentString(UserAgentBuilder.build(preferences, application));
                // Form data is saved only when the preference is on and the tab is not incognito.
                webView.getSettings().setSaveFormData(((Boolean) preferences.saveFormData.readBoolean(preferences, properties[16])).booleanValue() && !incognito);
                webView.getSettings().setDomStorageEnabled(!incognito || Results.isEnabled());
                if (((Boolean) preferences.javaScript.readBoolean(preferences, properties[11])).booleanValue()) {
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                } else {
                    webView.getSettings().setJavaScriptEnabled(false);
                    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
                }
                // With text reflow on, NORMAL is set first so the layout stays valid if the
                // TEXT_AUTOSIZING attempt throws; the failure is then only logged.
                if (preferences.textReflow()) {
                    webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                    try {
                        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
                    } catch (Exception unused) {
                        webViewFactory.logger.log("WebViewFactory", "Problem setting LayoutAlgorithm to TEXT_AUTOSIZING");
                    }
                } else {
                    webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                }
                webView.getSettings().setBlockNetworkImage(((Boolean) preferences.blockImages.readBoolean(preferences, properties[2])).booleanValue());
                // For example, with popups allowed but Do Not Track on, privacyHeaders is true and
                // multiple windows stay off.
                webView.getSettings().setSupportMultipleWindows(((Boolean) preferences.popups.readBoolean(preferences, properties[14])).booleanValue() && !privacyHeaders);
                webView.getSettings().setUseWideViewPort(((Boolean) preferences.wideViewport.readBoolean(preferences, properties[21])).booleanValue());
                webView.getSettings().setLoadWithOverviewMode(((Boolean) preferences.overviewMode.readBoolean(preferences, properties[13])).booleanValue());
                // Maps the stored text size index to a zoom percentage: 0 gives 200, 3 gives the
                // normal 100, and 5 gives 50. Any other index throws IllegalArgumentException and
                // stops the tab from being created.
                webView.getSettings().setTextZoom(switch (((Number) preferences.textSize.readInt(preferences, properties[20])).intValue()) {
                    case 0 -> 200;
                    case 1 -> 150;
                    case 2 -> 125;
                    case 3 -> 100;
                    case 4 -> 75;
                    case 5 -> 50;
                    default -> throw new IllegalArgumentException("Unsupported text size");
                });
                // Third-party cookies are set for this WebView only and are accepted unless the
                // block preference is on.
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, !((Boolean) preferences.blockThirdPartyCookies.readBoolean(preferences, properties[27])).booleanValue());
                WebViewRegistry webViewRegistry = tabsManager.webViewRegistry;
                // The view is registered before the tab is built, so the registry also holds views
                // whose tab creation fails later on.
                webViewRegistry.webViews.add(webView);
                TabFactory tabFactory = tabsManager.tabFactory;
                WebViewFactory factory = tabFactory.webViewFactory;
                // Extra request headers come from the tab factory's preferences. For example, Do
                // Not Track adds "DNT: 1" and Save Data adds "Save-Data: on". The same map
                // instance goes to both the WebViewClient and the BrowserTab.
                LinkedHashMap requestHeaders = new LinkedHashMap();
                UserPreferences headerPreferences = factory.preferences;
                if (headerPreferences.doNotTrack()) {
                    requestHeaders.put("DNT", "1");
                } else {
                    requestHeaders.remove("DNT");
                }
                if (headerPreferences.saveData()) {
                    requestHeaders.put("Save-Data", "on");
                } else {
                    requestHeaders.remove("Save-Data");
                }
                if (headerPreferences.removeIdentifyingHeaders()) {
                    // Removing identifying headers is done by sending these two headers with empty
                    // values.
                    requestHeaders.put("X-Requested-With", "");
                    requestHeaders.put("X-Wap-Profile", "");
                } else {
                    requestHeaders.remove("X-Requested-With");
                    requestHeaders.remove("X-Wap-Profile");
                }
                WebViewClientProviders providers = tabFactory.clientProviders.providers;
                // Every dependency of the client is taken from the factory's providers: some come
                // from stored instances and others from get() calls.
                TabWebViewClient webViewClient = new TabWebViewClient(
                        (Activity) ((InstanceHolder) providers.activityProvider).instance,
                        (UiController) ((UiControllerProvider) providers.uiControllerProvider).get(),
                        (RelativeLayout) ((InstanceHolder) providers.containerProvider).instance,
                        (PageRepository) ((DependencyProvider) providers.pageRepositoryProvider).get(),
                        (MovableImageView) ((InstanceHolder) providers.imageViewProvider).instance,
                        (AdBlocker) ((AdBlockerProvider) providers.adBlockerProvider).get(),
                        (ContentFilter) ((DependencyProvider) providers.contentFilterProvider).get(),
                        (TabController) ((WallMainBinding) providers.tabControllerProvider).get(),
                        requestHeaders,
                        (NetworkState) ((DependencyProvider) providers.networkStateProvider).get(),
                        (UserPreferences) ((DependencyProvider) providers.preferencesProvider).get(),
                        (PermissionHandler) ((DependencyProvider) providers.permissionHandlerProvider).get(),
                        (MediaDetector) ((MediaDetectorProvider) providers.mediaDetectorProvider).get(),
                        (DownloadHandler) ((DependencyProvider) providers.downloadHandlerProvider).get(),
                        (DialogBuilder) ((com.google.firebase.messaging.p_2) providers.dialogBuilderProvider).get(),
                        (Boolean) ((InstanceHolder) providers.incognitoProvider).instance);
                // The tab gets the prepared WebView, the headers, the client, a chrome client from
                // its provider and the factory's shared state.
                BrowserTab browserTab = new BrowserTab(tabFactory.container, tabInitializer, webView, requestHeaders, webViewClient, (TabChromeClient) tabFactory.chromeClientProvider.get(), tabFactory.preferences, tabFactory.title, tabFactory.favicon, tabFactory.networkState, tabFactory.incognito);
                // CollectionsKt.plus returns a new list, so the field is replaced rather than
                // changed in place.
                tabsManager.tabs = CollectionsKt.plus(tabsManager.tabs, browserTab);
                return browserTab;
            }
            case 6: {
                BloomFilterAdBlocker adBlocker = (BloomFilterAdBlocker) this.target;
                List list = (List) this.argument;
                adBlocker.logger.log("BloomFilterAdBlocker", "Constructing bloom filter from list");
                // The filter is sized by the number of list entries. Every entry is hashed once
                // and then sets several bits in the filter.
                int size = list.size();
                BloomFilter bloomFilter = new BloomFilter(size, new Hasher(5));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    int hash = bloomFilter.hasher.hash(next);
                    // Bit positions are derived from the low and high 16 bits of the hash.
                    int shifted = hash << 16;
                    // Example: hash 0x00030005 gives position 5 and step 196608, which is the high
                    // half kept in place.
                    int position = shifted >>> 16;
                    int step = (hash >>> 16) << 16;
                    BitSet bitSet = bloomFilter.bits;
                    int bitCount = bitSet.size();
                    for (int round = 0; round < bloomFilter.hashCount; round++) {
                        // Masking with Integer.MAX_VALUE clears the sign bit, so a position that
                        // overflowed to a negative value still gives an index from 0 to bitCount -
                        // 1.
                        bitSet.set((position & Integer.MAX_VALUE) % bitCount);
                        position += step;
                    }
                }
                FileLocator fileLocator = adBlocker.filterFileLocator;
                File filterFile = fileLocator.getFile();
                // The filter file is overwritten, not appended to. Opening it, or writing the
                // stream header, can throw IOException out of call().
                FileOutputStream fileOutputStream = new FileOutputStream(filterFile, false);
                ObjectOutputStream objectOutputStream;
                try {
                    objectOutputStream = new ObjectOutputStream(fileOutputStream);
                } catch (IOException headerError) {
                    fileOutputStream.close();
                    throw headerError;
                }
                // A failure while writing or closing is caught and logged, not thrown. The filter
                // built in memory is returned either way.
                try {
                    objectOutputStream.writeObject(bloomFilter);
                    try {
                        CloseableKt.closeFinally(objectOutputStream, null);
                    } catch (Throwable closeError) {
                        Log.e("Closeable", "Unable to parse results", closeError);
                    }
                } catch (Throwable writeError) {
                    try {
                        throw writeError;
                    } catch (Throwable rethrown) {
                        try {
                            CloseableKt.closeFinally(objectOutputStream, writeError);
                            throw rethrown;
                        } catch (Throwable error) {
                            Log.e("Closeable", "Unable to parse results", error);
                        }
                    }
                }
                return bloomFilter;
            }
            case 7: {
                SuggestionsRepository repository = (SuggestionsRepository) this.target;
                String searchQuery = (String) this.argument;
                // Title matches lowercase only the title, with the default locale, and check
                // whether it starts with the query as given.
                ArrayList titleMatches = new ArrayList();
                for (Object entry : (Iterable) repository.entries) {
                    String title = ((PageEntry) entry).title;
                    String lowerTitle = title.toLowerCase(Locale.getDefault());
                    if (lowerTitle.startsWith(searchQuery)) {
                        titleMatches.add(entry);
                    }
                }
                ArrayList urlMatches = new ArrayList();
                for (Object entry : (Iterable) repository.entries) {
                    // URL matches use a case-sensitive substring check.
                    if (((PageEntry) entry).url.contains(searchQuery)) {
                        urlMatches.add(entry);
                    }
                }
                // URL matches come first and title matches after them. The set drops duplicates
                // but keeps the first order seen, and at most five are returned. Example: 4 URL
                // matches and 3 title matches with one in common give 6 distinct entries, and the
                // first 5 are returned.
                return CollectionsKt.take(CollectionsKt.toList(CollectionsKt.toSet(CollectionsKt.plus(urlMatches, titleMatches))), 5);
            }
            case 8: {
                AllowListDatabase allowListDatabase = (AllowListDatabase) this.target;
                String host = (String) this.argument;
                // Looks up the newest row for the host, ordered by "created" with a limit of one.
                Cursor query = allowListDatabase.getDatabase().query("allowList", null, "url=?", new String[]{host}, null, null, "created DESC", "1");
                AllowListEntry allowListEntry = null;
                // With no matching row the result stays null. A failure while reading closes the
                // cursor before the error is passed on.
                if (query.moveToFirst()) {
                    try {
                        // Reads the second and third columns of the row, as a string and as a
                        // long.
                        String string = query.getString(1);
                        allowListEntry = new AllowListEntry(string, query.getLong(2));
                    } catch (Throwable error) {
                        CloseableKt.closeFinally(query, error);
                        throw error;
                    }
                }
                CloseableKt.closeFinally(query, null);
                return allowListEntry;
            }
            case 9: {
                DownloadsDatabase downloadsDatabase = (DownloadsDatabase) this.target;
                DownloadEntry download = (DownloadEntry) this.argument;
                SQLiteDatabase database = downloadsDatabase.getDatabase();
                String url = download.url;
                // Checks only whether a row with the same URL exists. The cursor is closed before
                // any insert.
                Cursor cursor = database.query("download", null, "url=?", new String[]{url}, null, null, "1");
                boolean found;
                try {
                    found = cursor.moveToFirst();
                } catch (Throwable error) {
                    CloseableKt.closeFinally(cursor, error);
                    throw error;
                }
                CloseableKt.closeFinally(cursor, null);
                // A URL that is already stored is not added again, and FALSE is returned.
                if (found) {
                    return Boolean.FALSE;
                }
                SQLiteDatabase writableDatabase = downloadsDatabase.getDatabase();
                ContentValues contentValues = new ContentValues(3);
                contentValues.put("title", download.title);
                contentValues.put("url", url);
                contentValues.put("size", download.size);
                // SQLiteDatabase.insert returns -1 on failure, so TRUE means the row was inserted.
                return Boolean.valueOf(writableDatabase.insert("download", null, contentValues) != -1);
            }
            case 10: {
                String searchTerm = (String) this.target;
                HistoryDatabase historyDatabase = (HistoryDatabase) this.argument;
                // The term is wrapped in % on both sides, so it matches anywhere in the title or
                // the URL; any % or _ inside the term also act as wildcards. The newest five rows
                // come first.
                Cursor cursor = historyDatabase.getDatabase().query("history", null, "title LIKE ? OR url LIKE ?", new String[]{"%" + searchTerm + "%", "%" + searchTerm + "%"}, null, null, "time DESC", "5");
                ArrayList arrayList;
                try {
                    arrayList = new ArrayList();
                    // Each row becomes a HistoryEntry built from columns 1, 2 and 3: title, URL
                    // and time.
                    while (cursor.moveToNext()) {
                        String title = cursor.getString(1);
                        String url = cursor.getString(2);
                        arrayList.add(new HistoryEntry(title, url, cursor.getLong(3)));
                    }
                } catch (Throwable error) {
                    CloseableKt.closeFinally(cursor, error);
                    throw error;
                }
                CloseableKt.closeFinally(cursor, null);
                return arrayList;
            }
            case 11: {
                Folder folder = (Folder) this.target;
                BookmarkRepository bookmarkRepository = (BookmarkRepository) this.argument;
                // Only the root folder gets a deferred bookmark query. The repository must then be
                // a BookmarkDatabase, or the cast throws.
                if (folder.equals(RootFolder.INSTANCE)) {
                    BookmarkDatabase bookmarkDatabase = (BookmarkDatabase) bookmarkRepository;
                    BookmarkQuery bookmarkQuery = new BookmarkQuery(bookmarkDatabase, 2);
                    return new DeferredValue(bookmarkQuery, 5);
                }
                // Any other folder gets a deferred empty list.
                return new DeferredValue(CollectionsKt.emptyList(), 6);
            }
            default:
                // Any selector outside 0 to 11 reaches this case, which casts its values to remote
                // config types and passes them to a static helper.
                return FirebaseRemoteConfig.a((FirebaseRemoteConfig) this.target, (FirebaseRemoteConfigSettings) this.argument);
        }
    }
}
