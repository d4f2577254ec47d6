/*
 * Opens the server chooser: a dialog holding a vertical list of the activity's servers, whose item
 * clicks go to ServerItemClickListener.
 */
package com.zennevel.vpn.free.fast.vpn.secure.network.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennevel.vpn.free.fast.vpn.secure.network.R;
import com.zennevel.vpn.free.fast.vpn.secure.network.adapter.ServerAdapter;

class ServerListClickListener implements View.OnClickListener {
    final MainActivity activity;

    ServerListClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        View dialogView = View.inflate(this.activity, R.layout.dialog_serverlist_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("Choose Server to Connect");
        builder.setView(dialogView);
        // Created before the adapter so that the item click listener can hold the dialog and
        // dismiss it after a pick.
        AlertDialog dialog = builder.create();
        RecyclerView recyclerView = dialogView.findViewById(R.id.homeCountryList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false));
        // Positions in this adapter are the indexes that ServerItemClickListener uses to read
        // activity.servers, so both must refer to the same list.
        recyclerView.setAdapter(new ServerAdapter(this.activity, this.activity.servers, new ServerItemClickListener(this, dialog)));
        dialog.show();
    }
}
