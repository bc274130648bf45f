/*
 * Reuses VibrateSwitchListener's preference write, with the adBlockON string as the key.
 */
package app.video.core;

import com.elreria.videodownloader.R;
import com.elreria.videodownloader.Settings;

public class AdBlockSwitchListener extends VibrateSwitchListener {

    public AdBlockSwitchListener(Settings settings) {
        super(settings, R.string.adBlockON);
    }
}
