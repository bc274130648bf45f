/*
 * Runs the home screen of a video downloader: a grid of eight site shortcuts, a search bar,
 * browsing history and bottom navigation, with downloads, WhatsApp and browser fragments placed
 * over it. onCreate builds the site lists, the ad views, a BrowserFragment kept under the tag
 * "BM", the click and editor listeners, and the history list. Picking a site or submitting the
 * search bar ends in BrowserFragment.openPage. The flags showingFragment and loadingUrl record
 * what is on top, and onBackPressed uses them to choose between clearing the back stack, showing a
 * rate dialog, or asking to exit. Static helpers hand fields and actions to listener classes that
 * are given the activity.
 */
package com.elreria.videodownloader;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.video.core.BannerListener;
import app.video.core.ExitCancelListener;
import app.video.core.ExitConfirmListener;
import app.video.core.HistoryItemClickListener;
import app.video.core.HistoryMenuClickListener;
import app.video.core.InterstitialListener;
import app.video.core.NavigationListener;
import app.video.core.SearchTextWatcher;
import app.video.core.browser.BrowserFragment;
import app.video.core.browser.BrowserTab;
import app.video.core.downloads.ui.DownloadsFragment;
import app.video.core.history.HistoryDatabase;
import app.video.core.history.HistoryEntry;
import app.video.core.listeners.NoThanksClickListener;
import app.video.core.listeners.RateClickListener;
import app.video.core.listeners.RemindLaterClickListener;
import app.video.core.listeners.SocialSiteSelectListener;
import app.video.core.whatsapp.WhatsAppFragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import c.c.b.a.a.g_2;
import c.c.b.a.g.um;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Serves as the click handler for its own buttons, the editor-action handler for the search bar,
 * and the site-selection listener for the grid adapter.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, TextView.OnEditorActionListener, SocialSiteSelectListener{

    /**
     * Built when the activity object is constructed, before onCreate, and attached to bottomNav in
     * onCreate.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navListener = new NavigationListener(this);

    public interface Listener {}

    /**
     * Fragment manager for the downloads, whatsapp and browser fragments
     */
    public FragmentManager fragmentManager;
    /**
     * Receives every permission result forwarded by onRequestPermissionsResult, so it must be set
     * through setPermissionDelegate before the first result arrives.
     */
    public ActivityCompat.OnRequestPermissionsResultCallback permissionDelegate;
    /**
     * Data URI of the launching intent; onStart opens it and then sets it to null.
     */
    public Uri launchUri;
    /**
     * Both flags are boxed Booleans read with unboxing in onBackPressed, so passing null to
     * setShowingFragment would make that check throw. clearBackStack resets both to false
     * together.
     */
    public Boolean showingFragment = false, loadingUrl = false;

    public RecyclerView socialList;
    /**
     * siteNames and siteIcons are parallel lists: index i in each describes the same site, and
     * that index is the position onSiteSelected receives.
     */
    public List<String> siteNames;
    public List<Integer> siteIcons;

    /**
     * History
     */
    public HistoryDatabase historyDb;
    /**
     * HistoryAdapter reads this list through getHistoryEntries on every count and bind, so
     * replacing or clearing it only needs notifyDataSetChanged.
     */
    public List<HistoryEntry> historyEntries;
    public RecyclerView historyList;

    /**
     * AdView
     */
    public AdView adView;
    public g_2 interstitialAd;

    /**
     * Search Bar
     */
    public EditText searchBar;
    /**
     * Either reused from the FragmentManager under tag "BM" or created in onCreate;
     * getBrowserFragment returns it.
     */
    public BrowserFragment browserFragment;
    public ImageView searchCancelButton;

    /**
     * Hidden by onSiteSelected and shown again by clearBackStack.
     */
    public BottomNavigationView bottomNav;


    public static void resetNavigation(MainActivity mActivity){
        mActivity.getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Forwards to VDApp.instance, which VDApp.onCreate assigns. showLastEntry and the home button
     * pass null.
     */
    public void registerCallback(Listener listener) {
        VDApp.instance.addListener(listener);
    }


    /**
     * Positions follow the order the lists were filled in onCreate. For example, tapping the
     * fourth cell gives position 3 and opens m.facebook.com. Each branch goes through loadUrl,
     * which sets loadingUrl, and then checks interstitialAd. A position outside 0 to 7 loads
     * nothing.
     */
    @Override
    public void onSiteSelected(int position) {
        if(position == 0) {
            loadUrl("https://www.pinterest.com/");
            if(interstitialAd.a())
                interstitialAd.a.b();
        }
        else if(position == 1) {
            loadUrl("https://pk.linkedin.com/");
            if(interstitialAd.a())
                interstitialAd.a.b();
        }
        else if(position == 2) {
            loadUrl("https://www.metacafe.com/");
            if(interstitialAd.a())
                interstitialAd.a.b();
        }
        else if(position == 3) {
            loadUrl("https://m.facebook.com");
            if(interstitialAd.a())
                interstitialAd.a.b();
        }
        else if(position == 4) {
            loadUrl("https://mobile.twitter.com");
            if(interstitialAd.a())
                interstitialAd.a.b();
        }
        else if(position == 5) {
            loadUrl("https://www.dailymotion.com/");
            if(interstitialAd.a())
                interstitialAd.a.b();
        }
        else if(position == 6) {
            loadUrl("https://www.tumblr.com/");
            if(interstitialAd.a())
                interstitialAd.a.b();
        }
        else if(position == 7) {
            loadUrl("https://www.tiktok.com/trending");
            if(interstitialAd.a())
                interstitialAd.a.b();
        }
        // Runs for every position, including one with no matching branch.
        bottomNav.setVisibility(View.GONE);
    }

    /**
     * Binds the parallel name and icon lists into grid cells. listener must be assigned before a
     * cell is tapped; onCreate sets it to the activity right after constructing the adapter.
     */
    public class SocialSitesAdapter extends RecyclerView.Adapter<SocialSitesAdapter.SocialSiteHolder>{

        public SocialSiteSelectListener listener;

        public List<String> siteNames;
        public List<Integer> siteIcons;

        public SocialSitesAdapter(List<String> siteNames, List<Integer> siteIcons) {
            this.siteNames = siteNames;
            this.siteIcons = siteIcons;
        }

        @Override
        public int getItemCount() {
            // The count comes from siteIcons, so siteNames must be at least as long, or get(i) in
            // onBindViewHolder throws IndexOutOfBoundsException.
            return this.siteIcons.size();
        }

        @NonNull
        @Override
        public SocialSiteHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.video_sites_item_grid,
                    viewGroup, false);
            return new SocialSiteHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SocialSiteHolder socialSiteHolder, final int i) {
            ImageView iconView = socialSiteHolder.iconView;
            iconView.setImageResource(siteIcons.get(i));
            TextView nameView = socialSiteHolder.nameView;
            nameView.setText(siteNames.get(i));

            // A new listener is set on each bind, capturing that bind's position. A recycled
            // holder therefore reports the site it currently shows.
            socialSiteHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSiteSelected(i);
                }
            });
        }

        class SocialSiteHolder extends RecyclerView.ViewHolder{
            public ImageView iconView;
            public TextView nameView;

            public SocialSiteHolder(@NonNull View v) {
                super(v);
                iconView = v.findViewById(R.id.ivVideoSiteIcon);
                nameView = v.findViewById(R.id.ivVideoSiteName);
            }
        }

    }

    /**
     * Keeps no copy of the entries; count and rows come straight from the activity's
     * historyEntries.
     */
    public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryHolder> {

        public class HistoryHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public TextView subtitleView;
            public HistoryHolder(View v){
                super(v);
                titleView = v.findViewById(R.id.row_history_title);
                subtitleView = v.findViewById(R.id.row_history_subtitle);
                // The row and its menu button each get a listener holding both this holder and the
                // adapter.
                v.setOnClickListener(new HistoryItemClickListener(this, HistoryAdapter.this));
                v.findViewById(R.id.row_history_menu).setOnClickListener(new HistoryMenuClickListener(this, HistoryAdapter.this));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull HistoryAdapter.HistoryHolder holder, int position) {
            // position must be below getHistoryEntries(...).size(), the count returned by getItemCount().
            HistoryEntry entry = getHistoryEntries(MainActivity.this).get(position);
            holder.titleView.setText(entry.title);
            holder.subtitleView.setText(entry.subtitle);
        }

        @NonNull
        @Override
        public HistoryAdapter.HistoryHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new HistoryHolder(LayoutInflater.from(getApplicationContext()).inflate(R.layout.history_item, viewGroup, false));
        }

        @Override
        public int getItemCount() {
            return getHistoryEntries(MainActivity.this).size();
        }

    }

    /**
     * Shows the newest tab, the last one in tabs. getView returns null when that tab has no view,
     * and then nothing changes. With no tabs it calls registerCallback(null) instead.
     */
    public void showLastEntry(){
        BrowserFragment b = getBrowserFragment();
        if(b.tabs.size() > 0) {
            List<BrowserTab> backStack = b.tabs;
            View last = backStack.get(backStack.size()-1).getView();
            if(last != null)
                last.setVisibility(View.VISIBLE);
        } else {
            b.getMainActivity().registerCallback(null);
        }
    }

    public final void clearBackStack(){
        FragmentManager manager = getSupportFragmentManager();
        // Pops one entry for every entry currently on the back stack
        for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
            // popBackStack is asynchronous, so the count read by the loop condition does not
            // change during the loop. Three entries give three pops.
            manager.popBackStack();
        }

        // Resetting both flags sends the next back press to the exit dialog. Showing the bar
        // undoes the hide in onSiteSelected.
        showingFragment = loadingUrl = false;
        bottomNav.setVisibility(View.VISIBLE);
    }

    /**
     * Checks three cases in order: a pushed fragment only clears the back stack; a loaded page
     * returns home and may offer the rate dialog; otherwise it asks to exit. super is never
     * called, so a back press alone does not finish the activity.
     */
    @Override
    public void onBackPressed() {
        if(showingFragment)
            clearBackStack();
        else if (loadingUrl){
            bottomNav.setSelectedItemId(R.id.navigation_home);
            searchBar.setText("");
            clearBackStack();

            // The rate dialog appears on every back press from a loaded page until "dontshowagain"
            // is true. Each showing adds one to launch_count, so a stored 2 becomes 3.
            SharedPreferences prefs = getSharedPreferences("apprater", MODE_PRIVATE);
            Boolean dontShowAgain = prefs.getBoolean("dontshowagain", false);
            if (!dontShowAgain) {
                SharedPreferences.Editor editor = prefs.edit();
                long launch_count = prefs.getLong("launch_count", 0) + 1;
                editor.putLong("launch_count", launch_count);
                Dialog dialog3 = new Dialog(this);
                dialog3.setTitle("Rate " + getResources().getString(R.string.app_name));
                LinearLayout ll = new LinearLayout(this);
                ll.setOrientation(LinearLayout.VERTICAL);

                TextView tv = new TextView(this);
                tv.setText("If you enjoy using " + getResources().getString(R.string.app_name) + ", please take a moment to rate it. Thanks for your support!");
                // These sizes and paddings are raw pixels, not density-independent units.
                tv.setWidth(200);
                tv.setHeight(240);
                tv.setPadding(50, 20, 50, 20);
                ll.addView(tv);

                Button b1 = new Button(this);
                b1.setText("Rate " + getResources().getString(R.string.app_name));
                b1.setOnClickListener(new RateClickListener(this, dialog3));
                ll.addView(b1);

                Button b2 = new Button(this);
                b2.setText("Remind me later");
                b2.setOnClickListener(new RemindLaterClickListener(dialog3));
                ll.addView(b2);

                Button b3 = new Button(this);
                b3.setText("No, thanks");
                // Of the three buttons, only this one receives the prefs editor.
                b3.setOnClickListener(new NoThanksClickListener(editor, dialog3));
                ll.addView(b3);

                dialog3.setContentView(ll);
                dialog3.show();
                // show does not block, so this synchronous write of launch_count runs as soon as
                // the dialog is shown.
                editor.commit();

            }
        }
        else     new AlertDialog.Builder(MainActivity.this)
                .setMessage("Are you sure you want to exit?")
                .setPositiveButton("YES", new ExitConfirmListener(this))
                .setNegativeButton("NO", new ExitCancelListener(this))
                .create().show();
    }

    /**
     * Handles the four views that onCreate registers with this activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_home : {
                getSearchBar(MainActivity.this).getText().clear();
                // Close every open browser tab
                BrowserFragment browser = getBrowserFragment();
                if (browser.tabs.size() > 0) {
                    // Removing through the iterator keeps the loop valid while it empties
                    // browser.tabs. Each tab is removed from the fragment manager in its own
                    // transaction.
                    Iterator<BrowserTab> iterator = browser.tabs.iterator();
                    while (iterator.hasNext()) {
                        BrowserTab tab = iterator.next();
                        FragmentTransaction transaction = browser.getFragmentManager().beginTransaction();
                        transaction.remove(tab);
                        transaction.commit();
                        iterator.remove();
                    }
                }
                // Runs after the tabs are closed, as showLastEntry does when no tabs remain.
                browser.getMainActivity().registerCallback(null);
                break;
            }
            case R.id.btn_settings :
                startActivity(new Intent(this, Settings.class));
                break;
            case R.id.btn_search_cancel :
                getSearchBar(MainActivity.this).getText().clear();
                break;
            case R.id.btn_delete_history:
                delete_browsing_history();
                break;
        }
    }

    /**
     * Deletes every row of visited_pages, then empties the in-memory list. That leaves
     * updateHistoryVisibility showing the "no history" panel.
     */
    private void delete_browsing_history() {
        historyDb.db.execSQL("DELETE FROM visited_pages");

        historyEntries.clear();
        historyList.getAdapter().notifyDataSetChanged();
        updateHistoryVisibility();
    }

    /**
     * Adds the fragment over main_content and pushes a back stack entry, so clearBackStack removes
     * it. showingFragment is not set here.
     */
    public final void showDownloads(){
        DownloadsFragment downloads = new DownloadsFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(R.id.main_content, downloads);
        transaction.addToBackStack("Downloads");
        transaction.commit();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView; Android throws if the content is
        // already set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        socialList = findViewById(R.id.rvSocial);

        // The order of these adds must match the position branches in onSiteSelected.
        siteNames = new ArrayList<>();
        siteIcons = new ArrayList<>();

        siteIcons.add(R.mipmap.pinterest);
        siteIcons.add(R.mipmap.linkedin);
        siteIcons.add(R.mipmap.metacafe);
        siteIcons.add(R.mipmap.facebook);
        siteIcons.add(R.mipmap.twitter);
        siteIcons.add(R.mipmap.dailymotion);
        siteIcons.add(R.mipmap.tumblr);
        siteIcons.add(R.mipmap.tiktok);

        siteNames.add("Pinterest");
        siteNames.add("LinkedIn");
        siteNames.add("MetaCafe");
        siteNames.add("Facebook");
        siteNames.add("Twitter");
        siteNames.add("dailymotion");
        siteNames.add("Tumblr");
        siteNames.add("TikTok");


        SocialSitesAdapter adapter = new SocialSitesAdapter(siteNames, siteIcons);
        // Four columns lay the eight sites out in two rows.
        socialList.setLayoutManager(new GridLayoutManager(this,4));
        socialList.setAdapter(adapter);
        adapter.listener = this;

        // AdView
        adView = findViewById(R.id.adView);
        c.c.b.a.a.c_2 bannerRequest = new c.c.b.a.a.c_2.a_2().a();
        adView.a(bannerRequest);
        adView.setAdListener( new BannerListener(this));


        // InterstitialAd
        String admobAppId = getString(R.string.app_admob_app_id);
        um.a().a(this, admobAppId, null);

        interstitialAd = new g_2(this);
        interstitialAd.a(getString(R.string.app_ad_interstitial_id));
        c.c.b.a.a.c_2 interstitialRequest = new c.c.b.a.a.c_2.a_2().a();
        interstitialAd.a.a(interstitialRequest.a);
        interstitialAd.a(new InterstitialListener(this));

        // launchUri is opened once, in the first onStart, and not again on a later start, such as after
        // returning from Settings.
        launchUri = getIntent().getData();

        fragmentManager = getSupportFragmentManager();

        // Reusing the fragment that the FragmentManager restores after recreation prevents adding
        // a second one under the same tag.
        browserFragment = (BrowserFragment) getSupportFragmentManager().findFragmentByTag("BM");
        if (browserFragment == null){
            // Instantiate fragment
            browserFragment = new BrowserFragment();
            // Add Fragment to activity
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Added with no container view. The commit runs later, but the field already points at
            // the fragment.
            transaction.add(browserFragment, "BM");
            transaction.commit();
        }

        bottomNav  = findViewById(R.id.nav_view);
        bottomNav.setOnNavigationItemSelectedListener(navListener);
        // A null tint list shows the icons in their own colours instead of a shared tint.
        bottomNav.setItemIconTintList(null);

        searchCancelButton = findViewById(R.id.btn_search_cancel);
        searchCancelButton.setOnClickListener(this);
        searchBar = findViewById(R.id.et_search_bar);
        searchBar.addTextChangedListener(new SearchTextWatcher(this));
        searchBar.setOnEditorActionListener(this);
        findViewById(R.id.btn_home).setOnClickListener(this);
        findViewById(R.id.btn_settings).setOnClickListener(this);
        findViewById(R.id.btn_delete_history).setOnClickListener(this);

        historyList = findViewById(R.id.rvHistoryList);
        HistoryAdapter h = new HistoryAdapter();
        historyList.setAdapter(h);

        historyDb = new HistoryDatabase(this);
        historyEntries = historyDb.getVisitedPages();
        // Picks the history or "no history" panel from the list just loaded.
        updateHistoryVisibility();

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            String query = searchBar.getText().toString();
            if (Patterns.WEB_URL.matcher(query).matches()) {
                if (!query.startsWith("http")) {
                    query = "http://" + query;
                }
            } else {
                query = "https://google.com/search?q=" + Uri.encode(query);
            }
            // Unlike loadUrl, this path does not set loadingUrl.
            getBrowserFragment().openPage(query);
        }
        // Returning false reports the action as not consumed, so the default editor handling still
        // runs.
        return false;
    }

    /**
     * Same as showDownloads, with a back stack entry named "Whatsapp".
     */
    public final void showWhatsapp(){
        WhatsAppFragment whatsApp = new WhatsAppFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(R.id.main_content, whatsApp);
        transaction.addToBackStack("Whatsapp");
        transaction.commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // super hands a result that a fragment asked for to that fragment. permissionDelegate must be
        // set through setPermissionDelegate before any result arrives, because it is called for
        // every result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void setPermissionDelegate(ActivityCompat.OnRequestPermissionsResultCallback delegate) {
        permissionDelegate = delegate;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (launchUri != null)
            browserFragment.openPage(launchUri.toString());
        launchUri = null;
    }

    /**
     * Sets loadingUrl first so a later back press takes the return-home branch. The search bar
     * shows the URL being opened.
     */
    public final void loadUrl(String url) {
        loadingUrl = true;
        searchBar.setText(url);
        getBrowserFragment().openPage(url);
    }

    /**
     * Opens a new HistoryDatabase and replaces historyEntries. The adapter picks up the new list
     * because it reads through getHistoryEntries.
     */
    public void reloadHistory(){
        historyDb = new HistoryDatabase(this);
        historyEntries = historyDb.getVisitedPages();
        historyList.getAdapter().notifyDataSetChanged();
        updateHistoryVisibility();
    }

    /**
     * These static helpers let classes holding a MainActivity read its fields and trigger its
     * actions.
     */
    public static ImageView getSearchCancelButton(MainActivity ma) {
        return ma.searchCancelButton;
    }

    public static List<HistoryEntry> getHistoryEntries(MainActivity ma) {
        return ma.historyEntries;
    }

    public static HistoryDatabase getHistoryDb(MainActivity ma) {
        return ma.historyDb;
    }

    /**
     * Stores the value and returns it unchanged.
     */
    public static Boolean setShowingFragment(MainActivity ma, Boolean ShowingFragment){
        ma.showingFragment = ShowingFragment;
        return ShowingFragment;
    }

    public static EditText getSearchBar(MainActivity ma) {
        return ma.searchBar;
    }

    public static g_2 getInterstitialAd(MainActivity ma) {
        return ma.interstitialAd;
    }

    public BrowserFragment getBrowserFragment() {
        return browserFragment;
    }

    public static void openUrl(MainActivity mainActivity, String url) {
        mainActivity.loadUrl(url);
    }

    /**
     * INVISIBLE keeps the hidden panel's space in the layout, unlike GONE.
     */
    public final void updateHistoryVisibility() {
        if(historyEntries.isEmpty()) {
            this.findViewById(R.id.llNoHistory).setVisibility(View.VISIBLE);
            this.findViewById(R.id.llShowHistory).setVisibility(View.INVISIBLE);
        } else {
            this.findViewById(R.id.llNoHistory).setVisibility(View.INVISIBLE);
            this.findViewById(R.id.llShowHistory).setVisibility(View.VISIBLE);}
    }

    /**
     * Does the same as a back press while a fragment is shown.
     */
    public static void goHome(MainActivity ma){
        ma.clearBackStack();
    }

    public static void launchDownloads(MainActivity ma){
        ma.showDownloads();
    }

    public static void launchWhatsapp(MainActivity ma){
        ma.showWhatsapp();
    }

}
