/*
 * Routes bottom navigation taps to the activity: the home, downloads and WhatsApp items each call
 * their own MainActivity static helper.
 */
package app.video.core;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.elreria.videodownloader.MainActivity;
import com.elreria.videodownloader.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class NavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public MainActivity mainActivity;

    public NavigationListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Ids other than these three fall through and do nothing.
        switch (item.getItemId()) {
            case R.id.navigation_home:
                MainActivity.goHome(mainActivity);
                break;
            case R.id.navigation_downloads:
                MainActivity.launchDownloads(mainActivity);
                break;
            case R.id.navigation_whatsapp:
                MainActivity.launchWhatsapp(mainActivity);
                break;
        }
        // Returning true for every item, unknown ids included, tells the bar to show the tapped
        // item as selected.
        return true;
    }
}
