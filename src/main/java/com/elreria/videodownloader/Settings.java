/*
 * Shows a settings screen with three preference switches, a back button and two external links.
 * onCreate starts PrefsLoader, which reads the "settings" preferences on a background thread, then
 * sets the switches on the main thread. onPostExecute is posted to the main thread, which is still
 * running onCreate, so the switch fields are assigned before it uses them. The switch listeners
 * are given this activity.
 */
package com.elreria.videodownloader;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Switch;

import app.video.core.AdBlockSwitchListener;
import app.video.core.SoundSwitchListener;
import app.video.core.VibrateSwitchListener;

import androidx.appcompat.app.AppCompatActivity;

public class Settings extends AppCompatActivity
                  implements View.OnClickListener {

    public ImageView backButton;
    public Switch vibrateSwitch, soundSwitch, adBlockSwitch;
    public boolean vibrateOn, soundOn, adBlockOn;
    /**
     * prefs and the three booleans are written by PrefsLoader off the main thread.
     */
    public SharedPreferences prefs;

    private class PrefsLoader extends AsyncTask<String, Void, String>{
        @Override
        public void onPreExecute() {
        }

        @Override
        public String doInBackground(String... params) {
            prefs = getSharedPreferences("settings", MODE_PRIVATE);
            // A missing key defaults to true, so a fresh install shows all three switches on.
            vibrateOn = prefs.getBoolean(getString(R.string.vibrateON), true);
            soundOn = prefs.getBoolean(getString(R.string.soundON), true);
            adBlockOn = prefs.getBoolean(getString(R.string.adBlockON), true);
            return "Executed";
        }

        @Override
        public void onPostExecute(String result) {
            // setChecked calls the change listeners registered in onCreate when the state changes.
            // For example, an unchecked switch set to true fires its listener.
            vibrateSwitch.setChecked(vibrateOn);
            soundSwitch.setChecked(soundOn);
            adBlockSwitch.setChecked(adBlockOn);
        }

        @Override
        public void onProgressUpdate(Void... values) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.settings);

        PrefsLoader pf = new PrefsLoader();
        pf.execute("");

        backButton = findViewById(R.id.btn_settings_back);
        backButton.setOnClickListener(this);

        vibrateSwitch = findViewById(R.id.vibrateSwitch);
        vibrateSwitch.setOnCheckedChangeListener(new VibrateSwitchListener(this));
        soundSwitch = findViewById(R.id.soundSwitch);
        soundSwitch.setOnCheckedChangeListener(new SoundSwitchListener(this));
        adBlockSwitch = findViewById(R.id.adBlockerSwitch);
        adBlockSwitch.setOnCheckedChangeListener( new AdBlockSwitchListener(this));

        findViewById(R.id.rateApp).setOnClickListener(this);
        findViewById(R.id.privacyPolicy).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_settings_back :
                // Uses the activity's normal back handling, which finishes this screen.
                onBackPressed();
                break;
            case R.id.privacyPolicy :
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_link))));
                break;
            case R.id.rateApp :
                // Both links use ACTION_VIEW; startActivity throws ActivityNotFoundException if
                // nothing on the device handles the URI.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.elreria.videodownloader")));
                break;
            default:
                break;
        }
    }
}
