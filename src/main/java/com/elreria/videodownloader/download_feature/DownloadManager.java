/*
 * Runs each start command's download on its own thread, so onStartCommand returns at once, and
 * stops that start id when the thread ends, whether or not the download worked. download streams
 * an HTTP 200 body into a file named after the address's last path segment. notifyDone then
 * vibrates and plays the default notification sound, each only when its setting allows; settings
 * never written count as on.
 */
package com.elreria.videodownloader.download_feature;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.os.Vibrator;

import com.elreria.videodownloader.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the address it is started with into the download folder, then vibrates and sounds
 * as Settings says; it stops itself when the download ends.
 */
public class DownloadManager extends Service {

    /**
     * The app's download folder, which the Downloads screen lists.
     */
    public static File getDownloadFolder(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final Uri uri = intent.getData();
        new Thread(() -> {
            if (download(uri))
                notifyDone();
            stopSelf(startId);
        }).start();
        // START_NOT_STICKY: if the process is killed, the system does not restart the service to
        // redo the download.
        return START_NOT_STICKY;
    }

    public boolean download(Uri uri) {
        File folder = getDownloadFolder(this);
        folder.mkdirs();
        String name = uri.getLastPathSegment();
        // A repeated name overwrites, so downloading clip.mp4 twice leaves one file; with no last
        // segment the file is named download.
        File file = new File(folder, name == null ? "download" : name);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            // A non-200 answer returns before the file is opened, so nothing is written.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                return false;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; )
                    out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            // A failed transfer removes the partial file.
            file.delete();
            return false;
        }
    }

    public void notifyDone() {
        SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);
        if (prefs.getBoolean(getString(R.string.vibrateON), true))
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(500);
        Ringtone sound = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (sound != null && prefs.getBoolean(getString(R.string.soundON), true))
            sound.play();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
