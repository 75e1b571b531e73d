/*
 * A tab's web view client, built from the tab's collaborators. It uses the activity as the context
 * of its HTTP authentication dialog. The dialog collects a user name and password and passes them
 * to handler.proceed on OK. On cancel it hands the handler to a DialogClickListener.
 */
package tabs;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fastvideodownloader.free.video.downloader.view.MovableImageView;

import java.util.Map;

import adblock.AdBlocker;
import app.download.ui.DialogClickListener;
import browser.DialogBuilder;
import browser.UiController;
import downloader.DownloadHandler;
import filter.ContentFilter;
import media.MediaDetector;
import network.NetworkState;
import permissions.PermissionHandler;
import prefs.UserPreferences;
import storage.PageRepository;

/**
 * A tab's web view client.
 */
public final class TabWebViewClient extends WebViewClient {
    /**
     * The context for every view and dialog this client builds.
     */
    public final Activity activity;

    public TabWebViewClient(Activity activity, UiController uiController, RelativeLayout container, PageRepository pageRepository,
                            MovableImageView imageView, AdBlocker adBlocker, ContentFilter contentFilter, TabController tabController,
                            Map requestHeaders, NetworkState networkState, UserPreferences preferences, PermissionHandler permissionHandler,
                            MediaDetector mediaDetector, DownloadHandler downloadHandler, DialogBuilder dialogBuilder, Boolean incognito) {
        this.activity = activity;
    }

    // Asks for the user name and password; cancel turns the request down.
    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // New fields are built for each request, so every dialog opens empty.
        EditText name = new EditText(activity);
        EditText password = new EditText(activity);
        // Masks the typed password; the name field keeps the default input type.
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        LinearLayout fields = new LinearLayout(activity);
        // Vertical, so the name sits above the password in the order they are added.
        fields.setOrientation(LinearLayout.VERTICAL);
        fields.addView(name);
        fields.addView(password);
        // The realm becomes the title so the user sees which protected area asks. OK reads both
        // fields when pressed, not when the dialog opened, and passes them to handler.proceed.
        new AlertDialog.Builder(activity).setTitle(realm).setView(fields)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> handler.proceed(name.getText().toString(), password.getText().toString()))
                .setNegativeButton(android.R.string.cancel, new DialogClickListener(handler, 1))
                .show();
    }
}
