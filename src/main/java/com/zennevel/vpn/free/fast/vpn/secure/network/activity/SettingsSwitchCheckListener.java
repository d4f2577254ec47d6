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
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        StringBuilder sb = new StringBuilder();
        sb.append("The Switch is ");
        sb.append(z ? "on" : "off");
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity.getApplicationContext(), sb.toString(), 0).show();
        // clear() removes every other key in these preferences before "switch" is written. Turning
        // the switch off writes nothing, so a stored "on" remains.
        if (z) {
            SharedPreferences.Editor edit = this.activity.preferences.edit();
            edit.clear();
            edit.putString("switch", "on");
            edit.apply();
        }
    }
}
