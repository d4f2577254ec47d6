/*
 * Handles a pick in the server chooser: stores the chosen server, shows its flag and country, then
 * closes the dialog.
 */
package com.zennevel.vpn.free.fast.vpn.secure.network.activity;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

class ServerItemClickListener implements AdapterView.OnItemClickListener {
    final AlertDialog dialog;
    final ServerListClickListener parent;

    ServerItemClickListener(ServerListClickListener serverListClickListener, AlertDialog dialog) {
        this.parent = serverListClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        // Position i indexes the activity's servers list directly, so the adapter must show that
        // list in the same order.
        this.parent.activity.chosenServer = this.parent.activity.servers.get(i);
        // The flag name is lowercased and looked up as a drawable in this package. If nothing
        // matches, getIdentifier returns 0.
        this.parent.activity.flagImage.setImageResource(this.parent.activity.getResources().getIdentifier(this.parent.activity.chosenServer.getFlagName().toLowerCase(), "drawable", this.parent.activity.getPackageName()));
        this.parent.activity.countryText.setText(this.parent.activity.chosenServer.getCountryName());
        this.dialog.dismiss();
    }
}
