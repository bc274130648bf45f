package com.elreria.videodownloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import app.video.core.browser.BrowserTab;
import app.video.core.downloads.ui.DownloadsFragment;
import app.video.core.whatsapp.WhatsAppFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    View row(int id, int position) {
        RecyclerView list = activity.findViewById(id);
        layout(list);
        return list.getChildAt(position);
    }

    String lastUrl() {
        return shadowOf(activity.browserFragment.tabs.get(activity.browserFragment.tabs.size() - 1).webView).getLastLoadedUrl();
    }

    void go(String text) {
        activity.searchBar.setText(text);
        activity.onEditorAction(activity.searchBar, EditorInfo.IME_ACTION_GO, null);
        idle();
    }

    @Test
    public void siteTapOpensItInATabWithTheInterstitial() {
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        assertEquals("Ad", activity.adView.getText().toString());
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
        assertEquals(View.VISIBLE, activity.searchCancelButton.getVisibility());
        go("funny cats");
        assertEquals("https://google.com/search?q=funny%20cats", lastUrl());
        activity.searchCancelButton.performClick();
        assertEquals("", activity.searchBar.getText().toString());
        assertEquals(View.GONE, activity.searchCancelButton.getVisibility());
    }

    @Test
    public void homeButtonClosesEveryTab() {
        go("a.test");
        go("b.test");
        activity.findViewById(R.id.btn_home).performClick();
        idle();
        assertTrue(activity.browserFragment.tabs.isEmpty());
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.main_content)).getChildCount());
        assertEquals("", activity.searchBar.getText().toString());
    }

    @Test
    public void browserHidesOlderTabsAndShowsTheNewestLeft() {
        go("a.test");
        go("b.test");
        BrowserTab first = activity.browserFragment.tabs.get(0);
        assertEquals(View.GONE, first.getView().getVisibility());
        activity.fragmentManager.popBackStack();
        idle();
        assertEquals(1, activity.browserFragment.tabs.size());
        assertEquals(View.VISIBLE, first.getView().getVisibility());
    }

    @Test
    public void historyListsLoadedPagesOpensAndDeletesThem() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llNoHistory).getVisibility());
        go("a.test");
        go("b.test");
        for (BrowserTab tab : activity.browserFragment.tabs) {
            WebView web = tab.webView;
            shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llShowHistory).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.llNoHistory).getVisibility());
        assertEquals(2, activity.historyEntries.size());

        row(R.id.rvHistoryList, 1).performClick();
        idle();
        assertEquals("http://b.test", lastUrl());

        row(R.id.rvHistoryList, 0).findViewById(R.id.row_history_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        assertEquals(1, activity.historyEntries.size());
        assertEquals("http://b.test", activity.historyEntries.get(0).subtitle);
        assertEquals(1, activity.historyDb.getVisitedPages().size());

        activity.findViewById(R.id.btn_delete_history).performClick();
        assertTrue(activity.historyDb.getVisitedPages().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llNoHistory).getVisibility());
    }

    @Test
    public void bottomNavigationOpensScreensOverHomeAndBackReturns() {
        activity.bottomNav.setSelectedItemId(R.id.navigation_downloads);
        idle();
        assertTrue(activity.showingFragment);
        assertTrue(activity.fragmentManager.findFragmentById(R.id.main_content) instanceof DownloadsFragment);
        activity.onBackPressed();
        idle();
        assertFalse(activity.showingFragment);
        assertNull(activity.fragmentManager.findFragmentById(R.id.main_content));

        activity.bottomNav.setSelectedItemId(R.id.navigation_whatsapp);
        idle();
        assertTrue(activity.fragmentManager.findFragmentById(R.id.main_content) instanceof WhatsAppFragment);
        activity.bottomNav.setSelectedItemId(R.id.navigation_home);
        idle();
        assertFalse(activity.showingFragment);
        assertNull(activity.fragmentManager.findFragmentById(R.id.main_content));
    }

    Dialog backFromSite() {
        row(R.id.rvSocial, 0).performClick();
        idle();
        activity.onBackPressed();
        idle();
        assertTrue(activity.browserFragment.tabs.isEmpty());
        assertEquals(View.VISIBLE, activity.bottomNav.getVisibility());
        return ShadowDialog.getLatestDialog();
    }

    View ratingButton(Dialog dialog, int index) {
        return ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index);
    }

    @Test
    public void backFromASitePromptsForARatingUntilNoThanks() {
        SharedPreferences prefs = activity.getSharedPreferences("apprater", 0);
        Dialog dialog = backFromSite();
        assertTrue(dialog.isShowing());
        assertEquals(1, prefs.getLong("launch_count", 0));
        ratingButton(dialog, 1).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.elreria.videodownloader",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());

        dialog = backFromSite();
        assertEquals(2, prefs.getLong("launch_count", 0));
        ratingButton(dialog, 2).performClick();
        assertFalse(dialog.isShowing());

        dialog = backFromSite();
        ratingButton(dialog, 3).performClick();
        assertTrue(prefs.getBoolean("dontshowagain", false));
        assertSame(dialog, backFromSite());
        assertEquals(3, prefs.getLong("launch_count", 0));
    }

    @Test
    public void backOnHomeAsksBeforeExiting() {
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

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

    @Test
    public void appBuildsTheDownloadIntentAndButtonsShowPresses() {
        assertSame(activity.getApplication(), VDApp.instance);
        assertEquals("com.elreria.videodownloader.download_feature.DownloadManager",
                VDApp.instance.getLaunchIntent().getComponent().getClassName());
        com.elreria.videodownloader.utils.CustomButton button = new com.elreria.videodownloader.utils.CustomButton(activity);
        int normal = ((android.graphics.drawable.ColorDrawable) button.getBackground().getCurrent()).getColor();
        button.setPressed(true);
        assertNotEquals(normal, ((android.graphics.drawable.ColorDrawable) button.getBackground().getCurrent()).getColor());
    }
}
