/*
 * Reuses VibrateSwitchListener's preference write, keyed by the soundON string that
 * DownloadManager reads.
 */
package app.video.core;

import com.elreria.videodownloader.R;
import com.elreria.videodownloader.Settings;

public class SoundSwitchListener extends VibrateSwitchListener {

    public SoundSwitchListener(Settings settings) {
        super(settings, R.string.soundON);
    }
}
