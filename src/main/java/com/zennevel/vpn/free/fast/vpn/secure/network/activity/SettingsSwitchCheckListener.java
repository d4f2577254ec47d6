/*
 * Reacts to a toggle of a settings switch by showing a short on or off toast and saving the new
 * state. It behaves the same way as SettingsSwitchListener.
 */
package com.zennevel.vpn.free.fast.vpn.secure.network.activity;

import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.Toast;

class SettingsSwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsActivity activity;

    SettingsSwitchCheckListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Toast.makeText(this.activity.getApplicationContext(), "The Switch is " + (isChecked ? "on" : "off"), Toast.LENGTH_SHORT).show();
        // Only "switch" is written, as "on" or "off"; the other keys in these preferences stay.
        SharedPreferences.Editor edit = this.activity.preferences.edit();
        edit.putString("switch", isChecked ? "on" : "off");
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // this callback does not wait on storage.
        edit.apply();
    }
}
