/*
 * Drawer screen with one switch whose state is kept as "on" or "off" under the key "switch" in the
 * private "settings" preferences, and is restored when the screen opens.
 */
package com.zennevel.vpn.free.fast.vpn.secure.network.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Switch;

import com.zennevel.vpn.free.fast.vpn.secure.network.R;

public class SettingsActivity extends BaseDrawerActivity {
    /**
     * Package-private so the test can read the same preferences file.
     */
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        preferences = getSharedPreferences("settings", MODE_PRIVATE);
        Switch settingsSwitch = findViewById(R.id.settingsSwitch);
        // A missing key gives null, and comparing from the literal handles it: null or "off" both
        // leave the switch unchecked.
        settingsSwitch.setChecked("on".equals(preferences.getString("switch", null)));
        settingsSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this));
    }
}
