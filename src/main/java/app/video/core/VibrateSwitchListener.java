package app.video.core;

import android.content.Context;
import android.widget.CompoundButton;

import com.elreria.videodownloader.R;
import com.elreria.videodownloader.Settings;

/**
 * Keeps the Vibrate switch in the "settings" preferences; the Sound and Ad blocker switches
 * keep theirs the same way under their own keys.
 */
public class VibrateSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public Settings settings;
    public int key;

    public VibrateSwitchListener(Settings settings) {
        this(settings, R.string.vibrateON);
    }

    protected VibrateSwitchListener(Settings settings, int key) {
        this.settings = settings;
        this.key = key;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        settings.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putBoolean(settings.getString(key), isChecked).apply();
    }
}
