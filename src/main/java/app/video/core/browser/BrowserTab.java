/*
 * Builds each tab's WebView from the url argument BrowserFragment sets, with JavaScript on. Every
 * finished page is written to the history database and the activity's list is reloaded. Each
 * request is screened by isBlocked, and a file download is handed to the service named by VDApp's
 * launch intent, with the address as the intent's data. When its view is destroyed the tab takes
 * itself out of BrowserFragment's list and asks the activity to show the newest remaining entry.
 */
package app.video.core.browser;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.elreria.videodownloader.MainActivity;
import com.elreria.videodownloader.R;
import com.elreria.videodownloader.VDApp;

import java.io.ByteArrayInputStream;

/**
 * A browser tab: a WebView on its address, whose pages go into the history.
 */
public class BrowserTab extends Fragment {

    public WebView webView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getContext());
        webView.setBackgroundColor(Color.WHITE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                MainActivity mainActivity = (MainActivity) getActivity();
                MainActivity.getHistoryDb(mainActivity).addVisitedPage(view.getTitle(), url);
                mainActivity.reloadHistory();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // A blocked request gets an empty plain-text body instead of the network response;
                // null lets the WebView load it normally.
                return isBlocked(view.getContext(), Uri.parse(url))
                        ? new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0])) : null;
            }
        });
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) ->
                webView.getContext().startService(new Intent(VDApp.instance.getLaunchIntent()).setData(Uri.parse(url))));
        webView.loadUrl(getArguments().getString("url"));
        return webView;
    }

    /**
     * Whether Ad blocker is on and the address's host is one of ad_hosts or under one.
     */
    public static boolean isBlocked(Context context, Uri url) {
        String host = url.getHost();
        // A preference that was never written counts as on, so blocking starts enabled.
        if (host == null || !context.getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getBoolean(context.getString(R.string.adBlockON), true))
            return false;
        // Suffix match with a leading dot: if ad_hosts holds x.test, host a.x.test is blocked but
        // ax.test is not.
        for (String adHost : context.getResources().getStringArray(R.array.ad_hosts))
            if (host.equals(adHost) || host.endsWith("." + adHost))
                return true;
        return false;
    }

    /**
     * A tab that goes leaves the browser, and the newest tab left shows.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs for popped tabs too, so popping the back stack keeps tabs matching what is on
        // screen.
        BrowserFragment browser = ((MainActivity) getActivity()).getBrowserFragment();
        browser.tabs.remove(this);
        browser.getMainActivity().showLastEntry();
    }
}
