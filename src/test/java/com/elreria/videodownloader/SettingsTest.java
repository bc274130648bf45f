/*
 * Robolectric checks of the Settings activity. The first test shows that its three switches start
 * on unless a stored value says otherwise, that changes are written at once under their keys, and
 * that a fresh open shows the stored value. The second covers the pressed background, the two
 * links and the back button. Each test goes through open() to get its activity.
 */
package com.elreria.videodownloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Same preferences file the activity reads and writes, as the assertions below show; mode 0 is
     * private.
     */
    SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0);

    Settings open() {
        // AsyncTask work now runs inline on the calling thread, so anything the activity loads in
        // the background has finished by the time setup returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        MainActivityTest.idle();
        return settings;
    }

    @Test
    public void switchesAreOnByDefaultAndKeptUnderTheirKeys() {
        // Only sound gets a stored false; the other two keys stay absent, so they must fall back
        // to on.
        prefs.edit().putBoolean("soundON", false).commit();
        Settings settings = open();
        assertTrue(settings.vibrateSwitch.isChecked());
        assertFalse(settings.soundSwitch.isChecked());
        assertTrue(settings.adBlockSwitch.isChecked());
        settings.vibrateSwitch.setChecked(false);
        settings.soundSwitch.setChecked(true);
        settings.adBlockSwitch.setChecked(false);
        // Each read's default is the opposite of the expected value, so a switch that wrote
        // nothing would fail here.
        assertFalse(prefs.getBoolean("vibrateON", true));
        assertTrue(prefs.getBoolean("soundON", false));
        assertFalse(prefs.getBoolean("adBlockON", true));
        // A second, fresh activity reads the stored false back from preferences.
        assertFalse(open().adBlockSwitch.isChecked());
    }

    @Test
    public void buttonsShowPressesOpenThePolicyAndStoreAndGoBack() {
        Settings settings = open();
        View rate = settings.findViewById(R.id.rateApp);
        // The background's current drawable follows the view state, so its colour before and after
        // pressing must differ.
        int normal = ((ColorDrawable) rate.getBackground().getCurrent()).getColor();
        rate.setPressed(true);
        assertNotEquals(normal, ((ColorDrawable) rate.getBackground().getCurrent()).getColor());
        settings.findViewById(R.id.privacyPolicy).performClick();
        // Started intents come out in launch order, so the policy link is checked before the store
        // link.
        assertEquals(settings.getString(R.string.privacy_policy_link), shadowOf(settings).getNextStartedActivity().getDataString());
        rate.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.elreria.videodownloader",
                shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.btn_settings_back).performClick();
        assertTrue(settings.isFinishing());
    }
}
