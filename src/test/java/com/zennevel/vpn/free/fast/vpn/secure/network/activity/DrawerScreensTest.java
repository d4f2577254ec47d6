/*
 * Robolectric tests of the drawer screens: the navigation items of MainActivity, the settings
 * switch, and the FAQ and About texts. Drawer items go through tap, which opens the drawer without
 * animation, performs the item's action, steps the drawer until it is shut, and returns the next
 * intent the activity started. Each tap consumes the intent it returns, so items that start
 * nothing give null.
 */
package com.zennevel.vpn.free.fast.vpn.secure.network.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.zennevel.vpn.free.fast.vpn.secure.network.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    // Taps the item in the open drawer; returns what it started, after checking that the drawer
    // closes. Nothing draws here, so the test runs the drawer's animation as drawing would.
    private static Intent tap(MainActivity main, int item) throws Exception {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // false opens it at once, without animation, so one idle of the main looper lets it
        // settle.
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // runUntil allows up to 500 turns of 100 ms of looper time; if the drawer never closes,
        // assertTrue fails the test.
        assertTrue(Host.runUntil(() -> {
            drawer.computeScroll();
            return !drawer.isDrawerOpen(GravityCompat.START);
        }));
        // getNextStartedActivity removes the intent it returns, so each tap sees only what that
        // tap started, or null.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void menuItemsStartWhatTheySayAndCloseTheDrawer() throws Exception {
        // The launcher loads the server list on start, so a list is served even here; an empty one
        // is enough.
        Host.serveServers("[]");
        MainActivity main = Host.startLauncher();

        // Help us wraps a SENDTO mail intent in a chooser; the address is the scheme-specific part
        // of its data.
        Intent help = tap(main, R.id.nav_helpus);
        assertEquals(Intent.ACTION_CHOOSER, help.getAction());
        Intent mail = help.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("help@example.com", mail.getData().getSchemeSpecificPart());

        // Rate opens a market: URI naming this package's id.
        assertEquals("market://details?id=" + main.getPackageName(), tap(main, R.id.nav_rate).getDataString());

        Intent share = tap(main, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        assertEquals(SettingsActivity.class.getName(), tap(main, R.id.nav_setting).getComponent().getClassName());
        assertEquals(Faq.class.getName(), tap(main, R.id.nav_faq).getComponent().getClassName());
        // Upgrade and Like us start nothing, yet tap still requires the drawer to close.
        assertNull(tap(main, R.id.nav_upgrade));
        assertNull(tap(main, R.id.nav_likeus));
    }

    @Test
    public void theSettingsSwitchToastsAndStoresOnAndOff() {
        // setup runs create, start and resume, so the switch has already been set from
        // preferences.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // A second key, to show that storing the switch leaves other keys in place.
        settings.preferences.edit().putString("other", "kept").apply();
        Switch settingsSwitch = settings.findViewById(R.id.settingsSwitch);
        assertFalse(settingsSwitch.isChecked());
        // performClick toggles the switch, which fires its checked-change listener.
        settingsSwitch.performClick();
        assertEquals("The Switch is on", ShadowToast.getTextOfLatestToast());
        assertEquals("on", settings.preferences.getString("switch", null));
        assertEquals("kept", settings.preferences.getString("other", null));
        settingsSwitch.performClick();
        assertEquals("The Switch is off", ShadowToast.getTextOfLatestToast());
        assertEquals("off", settings.preferences.getString("switch", null));
        // A new screen reads the stored "off" and starts unchecked.
        Switch reopened = Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.settingsSwitch);
        assertFalse(reopened.isChecked());
        // The other listener of this switch stores the same way.
        reopened.setOnCheckedChangeListener(new SettingsSwitchCheckListener(settings));
        // The listener was built on the first screen, but both screens open the same "settings"
        // file, so its writes are read back here.
        reopened.performClick();
        assertEquals("on", settings.preferences.getString("switch", null));
        assertEquals("kept", settings.preferences.getString("other", null));
        reopened.performClick();
        assertEquals("off", settings.preferences.getString("switch", null));
    }

    @Test
    public void faqAndAboutShowTheirText() {
        Faq faq = Robolectric.buildActivity(Faq.class).setup().get();
        // textOf reads the first child of activity_content, so the text view must stay first in
        // each layout.
        assertEquals(faq.getString(R.string.faq_text), textOf(faq.findViewById(R.id.activity_content)));
        AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();
        assertEquals(about.getString(R.string.about_text), textOf(about.findViewById(R.id.activity_content)));
        // Only the listener type is checked, through the package-private field.
        assertTrue(about.interstitialAd.getAdListener() instanceof AboutUsAdListener);
    }

    /**
     * Casts the first child to TextView; a layout with another view first throws
     * ClassCastException.
     */
    private static String textOf(ViewGroup content) {
        return ((TextView) content.getChildAt(0)).getText().toString();
    }
}
