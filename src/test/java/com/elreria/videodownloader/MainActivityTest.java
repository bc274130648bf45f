/*
 * Drives MainActivity end to end under Robolectric, acting through its views, listeners and
 * fragment manager. Fragment transactions only run when idle drains the main looper, so steps that
 * open or close a screen are followed by it. The helpers lay out lists to reach their rows, read
 * the newest tab's address and hand downloads to the real service, and a local HTTP server
 * supplies the files.
 */
package com.elreria.videodownloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.elreria.videodownloader.download_feature.DownloadManager;
import com.elreria.videodownloader.whatsapp_feature.StatusView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.net.InetSocketAddress;

import app.video.core.browser.BrowserTab;
import app.video.core.downloads.ui.DownloadsFragment;
import app.video.core.whatsapp.WhatsAppFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new instance per test, so every test gets its own created, started and resumed
     * activity.
     */
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();

    /**
     * Fragment commits are posted to the main looper; without this, a screen opened by a click
     * would not exist yet when checked.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A list that was never measured has no children; laying it out at 480 by 800 makes it create
     * its rows.
     */
    View row(int id, int position) {
        View list = activity.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return ((ViewGroup) list).getChildAt(position);
    }

    /**
     * Tabs are kept newest last, so this is the tab just opened.
     */
    WebView lastTab() {
        return activity.browserFragment.tabs.get(activity.browserFragment.tabs.size() - 1).webView;
    }

    String lastUrl() {
        return shadowOf(lastTab()).getLastLoadedUrl();
    }

    void go(String text) {
        activity.searchBar.setText(text);
        activity.onEditorAction(activity.searchBar, EditorInfo.IME_ACTION_GO, null);
        idle();
    }

    Object shown() {
        return activity.fragmentManager.findFragmentById(R.id.main_content);
    }

    /**
     * Row 3 of the site list opens its site; interstitialAd.a() reads false right after the tap
     * and true once the looper has run, and the bottom bar is hidden while the tab shows.
     */
    @Test
    public void siteTapOpensItInATabWithTheInterstitial() {
        assertTrue(activity.adView.isShown());
        assertTrue(activity.interstitialAd.a());
        row(R.id.rvSocial, 3).performClick();
        assertFalse(activity.interstitialAd.a());
        idle();
        assertEquals("https://m.facebook.com", activity.searchBar.getText().toString());
        assertEquals("https://m.facebook.com", lastUrl());
        assertEquals(View.GONE, activity.bottomNav.getVisibility());
        assertTrue(activity.interstitialAd.a());
    }

    @Test
    public void searchBarOpensAddressesAndSearchesWords() {
        go("example.com/a");
        assertEquals("http://example.com/a", lastUrl());
        go("https://example.com");
        assertEquals("https://example.com", lastUrl());
        go("funny cats");
        assertEquals("https://google.com/search?q=funny%20cats", lastUrl());
        assertTrue(activity.searchCancelButton.isShown());
        activity.searchCancelButton.performClick();
        assertEquals("", activity.searchBar.getText().toString());
        assertFalse(activity.searchCancelButton.isShown());
    }

    /**
     * Opening b.test hides a.test's view; popping destroys b.test's tab, which leaves tabs and
     * shows a.test again. Home then removes every tab and empties the search bar.
     */
    @Test
    public void tabsHideTheOlderAndHomeButtonClosesThemAll() {
        go("a.test");
        go("b.test");
        BrowserTab first = activity.browserFragment.tabs.get(0);
        assertFalse(first.getView().isShown());
        activity.fragmentManager.popBackStack();
        idle();
        assertTrue(first.getView().isShown());
        go("c.test");
        activity.findViewById(R.id.btn_home).performClick();
        idle();
        assertTrue(activity.browserFragment.tabs.isEmpty());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.main_content)).getChildCount());
        assertEquals("", activity.searchBar.getText().toString());
    }

    @Test
    public void historyListsLoadedPagesOpensAndDeletesThem() {
        assertTrue(activity.findViewById(R.id.llNoHistory).isShown());
        go("a.test");
        go("b.test");
        // Each tab's client is called by hand, as if its page had finished, so each address is
        // recorded once.
        for (BrowserTab tab : activity.browserFragment.tabs)
            shadowOf(tab.webView).getWebViewClient().onPageFinished(tab.webView, shadowOf(tab.webView).getLastLoadedUrl());
        assertTrue(activity.findViewById(R.id.llShowHistory).isShown());
        assertFalse(activity.findViewById(R.id.llNoHistory).isShown());
        assertEquals(2, activity.historyEntries.size());

        // Rows follow the order the pages were added: row 1 is b.test, so tapping it opens b.test.
        row(R.id.rvHistoryList, 1).performClick();
        idle();
        assertEquals("http://b.test", lastUrl());

        // Deleting row 0 through the popup's only item removes a.test, leaving b.test first.
        row(R.id.rvHistoryList, 0).findViewById(R.id.row_history_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        assertEquals("http://b.test", activity.historyDb.getVisitedPages().get(0).subtitle);
        assertEquals(1, activity.historyEntries.size());

        activity.findViewById(R.id.btn_delete_history).performClick();
        assertTrue(activity.historyDb.getVisitedPages().isEmpty());
        assertTrue(activity.findViewById(R.id.llNoHistory).isShown());
    }

    /**
     * Downloads sets showingFragment and, with an empty folder, shows the empty view; back pops it
     * and clears the flag, and the home item likewise removes WhatsApp.
     */
    @Test
    public void bottomNavigationOpensScreensOverHomeAndBackReturns() {
        activity.bottomNav.setSelectedItemId(R.id.navigation_downloads);
        idle();
        assertTrue(activity.showingFragment);
        assertTrue(shown() instanceof DownloadsFragment);
        assertTrue(activity.findViewById(R.id.file_list_empty).isShown());
        activity.onBackPressed();
        idle();
        assertFalse(activity.showingFragment);
        assertNull(shown());
        activity.bottomNav.setSelectedItemId(R.id.navigation_whatsapp);
        idle();
        assertTrue(shown() instanceof WhatsAppFragment);
        activity.bottomNav.setSelectedItemId(R.id.navigation_home);
        idle();
        assertNull(shown());
    }

    /**
     * Returns the latest dialog, which is the rating prompt shown after leaving a site.
     */
    Dialog backFromSite() {
        row(R.id.rvSocial, 0).performClick();
        idle();
        activity.onBackPressed();
        idle();
        assertTrue(activity.browserFragment.tabs.isEmpty());
        assertTrue(activity.bottomNav.isShown());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Buttons are found by index in the dialog's first content child: 1 rates, 2 defers and 3
     * declines; each must dismiss the dialog.
     */
    void click(Dialog dialog, int button) {
        ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(button).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Each return from a site adds one to launch_count, giving 3 after the third. After No thanks,
     * no new dialog appears and the count stays at 3.
     */
    @Test
    public void backFromASitePromptsForARatingUntilNoThanks() {
        SharedPreferences prefs = activity.getSharedPreferences("apprater", 0);
        click(backFromSite(), 1);
        assertEquals(1, prefs.getLong("launch_count", 0));
        assertEquals("https://play.google.com/store/apps/details?id=com.elreria.videodownloader",
                shadowOf(activity).getNextStartedActivity().getDataString());
        click(backFromSite(), 2);
        Dialog dialog = backFromSite();
        assertEquals(3, prefs.getLong("launch_count", 0));
        click(dialog, 3);
        assertSame(dialog, backFromSite());
        assertEquals(3, prefs.getLong("launch_count", 0));
    }

    /**
     * The negative button only cancels the prompt; the positive one finishes the activity.
     */
    @Test
    public void backOnHomeAsksBeforeExiting() {
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * A view intent opens the app on its address; after a full stop and restart there is still one
     * tab, so the address isn't opened twice.
     */
    @Test
    public void linkStartsTheAppOnThatPageOnce() {
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/v"))).setup();
        activity = controller.get();
        assertEquals("https://example.com/v", lastUrl());
        activity.findViewById(R.id.btn_settings).performClick();
        assertEquals(Settings.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().restart().start().resume();
        idle();
        assertEquals(1, activity.browserFragment.tabs.size());
    }

    /**
     * Runs DownloadManager on the intent the WebView's download produced, then polls every 10 ms,
     * at most 500 times, until the service stops itself.
     */
    void handOff(String url) throws InterruptedException {
        shadowOf(lastTab()).getDownloadListener().onDownloadStart(url, "", "", "video/mp4", 5);
        Intent intent = shadowOf(activity).getNextStartedService();
        DownloadManager service = Robolectric.buildService(DownloadManager.class, intent).create().startCommand(0, 1).get();
        for (int i = 0; i < 500 && !shadowOf(service).isStoppedBySelf(); i++)
            Thread.sleep(10);
    }

    @Test
    public void linkHandedToDownloadIsListedInDownloads() throws Exception {
        // Port 0 takes any free port. Only /clip.mp4 answers 200 with 5 bytes; other paths get 404
        // with no body, as -1 asks.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/clip.mp4");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? 5 : -1);
            exchange.getResponseBody().write(found ? "video".getBytes() : new byte[0]);
            exchange.close();
        });
        server.start();
        String address = "http://127.0.0.1:" + server.getAddress().getPort();
        Vibrator vibrator = activity.getSystemService(Vibrator.class);
        go("a.test");
        handOff(address + "/missing.mp4");
        activity.getSharedPreferences("settings", 0).edit().putBoolean("vibrateON", false).commit();
        handOff(address + "/clip.mp4");
        // With vibrateON false the download succeeds but the vibrator stays unused; set true, it
        // runs for 500 ms.
        assertEquals(0, shadowOf(vibrator).getMilliseconds());
        activity.getSharedPreferences("settings", 0).edit().putBoolean("vibrateON", true).commit();
        handOff(address + "/clip.mp4");
        assertEquals(500, shadowOf(vibrator).getMilliseconds());
        server.stop(0);

        activity.bottomNav.setSelectedItemId(R.id.navigation_downloads);
        idle();
        ListView list = activity.findViewById(R.id.file_list);
        // Both downloads of clip.mp4 share one name, so one 5-byte entry is listed.
        assertEquals(1, list.getCount());
        assertEquals("clip.mp4", list.getItemAtPosition(0));
        assertEquals(5, ((DownloadsFragment) shown()).files[0].length());
    }

    @Test
    public void adBlockerAnswersAdHostsEmptyWhileOn() {
        go("a.test");
        WebViewClient client = shadowOf(lastTab()).getWebViewClient();
        // The test writes adBlockON as plain text, relying on the resource string the code reads
        // having that value.
        assertNotNull(client.shouldInterceptRequest(lastTab(), "https://ads.doubleclick.net/ad.js"));
        assertNull(client.shouldInterceptRequest(lastTab(), "https://example.com/ad.js"));
        activity.getSharedPreferences("settings", 0).edit().putBoolean("adBlockON", false).commit();
        assertNull(client.shouldInterceptRequest(lastTab(), "https://ads.doubleclick.net/ad.js"));
    }

    @Test
    public void whatsAppListsStatusesOnceAllowedAndOpensThem() throws Exception {
        File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        new File(statuses, "a.mp4").createNewFile();
        new File(statuses, "b.jpg").createNewFile();
        activity.bottomNav.setSelectedItemId(R.id.navigation_whatsapp);
        idle();
        // The fragment asked for storage on opening; a denial puts the word permission in the
        // empty view.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        TextView empty = activity.findViewById(R.id.file_list_empty);
        assertTrue(empty.isShown());
        assertTrue(empty.getText().toString().contains("permission"));

        // The grant is recorded first because load checks the permission again.
        shadowOf(activity.getApplication()).grantPermissions(asked);
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        WhatsAppFragment fragment = (WhatsAppFragment) shown();
        assertEquals(2, fragment.list.getCount());
        for (int i = 0; i < 2; i++) {
            fragment.list.performItemClick(null, i, i);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            String path = fragment.files[i].getPath();
            assertEquals(path, intent.getStringExtra("path"));
            // The format is the extension with its dot, the last four characters here.
            assertEquals(path.substring(path.length() - 4), intent.getStringExtra("format"));
            StatusView status = Robolectric.buildActivity(StatusView.class, intent).setup().get();
            assertEquals(path.endsWith(".mp4") ? path : null, shadowOf(status.videoView).getVideoPath());
        }
    }

    @Test
    public void permissionResultReachesTheFragmentThatAsked() {
        activity.bottomNav.setSelectedItemId(R.id.navigation_whatsapp);
        idle();
        // The delegate is replaced by one that does nothing, yet the denial still reaches the
        // fragment that asked.
        activity.setPermissionDelegate((code, permissions, results) -> { });
        ((WhatsAppFragment) shown()).requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(((TextView) activity.findViewById(R.id.file_list_empty)).getText().toString().contains("permission"));
    }
}
