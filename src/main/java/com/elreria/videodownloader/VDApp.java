/*
 * Publishes the Application object through the static instance when it is created, and prepares an
 * Intent aimed at DownloadManager for later callers.
 */
package com.elreria.videodownloader;

import android.app.Application;
import android.content.Intent;

import com.elreria.videodownloader.download_feature.DownloadManager;

public class VDApp extends Application {

    /**
     * Null until onCreate runs; MainActivity.registerCallback reads it.
     */
    public static VDApp instance;
    public Intent launchIntent;

    public Intent getLaunchIntent(){
        return launchIntent;
    }

    public void addListener(MainActivity.Listener listener) {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The intent is only built here, not started.
        launchIntent = new Intent(getApplicationContext(), DownloadManager.class);
    }
}
