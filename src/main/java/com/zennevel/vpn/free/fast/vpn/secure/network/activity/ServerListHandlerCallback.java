/*
 * Runs the server-list loading steps on the main activity's handler, keyed by message.arg1. Step 0
 * shows an error string resource taken from arg2 and stops the spinner. Step 1 shows the
 * downloading text, and step 2 does nothing. Step 3 schedules step 4 after 500 ms. Step 4 reads
 * the servers, reveals the main controls, loads the banner and picks a random server. Other values
 * are ignored, and every message is reported as handled.
 */
package com.zennevel.vpn.free.fast.vpn.secure.network.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zennevel.vpn.free.fast.vpn.secure.network.R;

import java.util.Random;

class ServerListHandlerCallback implements Handler.Callback {
    final MainActivity activity;

    ServerListHandlerCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean handleMessage(Message message) {
        int step = message.arg1;
        if (step != 0) {
            if (step != 1) {
                if (step != 2) {
                    if (step != 3) {
                        if (step == 4) {
                            // Reads the static repository created in
                            // BaseDrawerActivity.setContentView, so step 4 must not arrive before
                            // that call.
                            this.activity.servers = BaseDrawerActivity.serverRepository.getServers();
                            this.activity.commentsText.setVisibility(View.GONE);
                            this.activity.progressBar.setVisibility(View.GONE);
                            this.activity.connectButton.setVisibility(View.VISIBLE);
                            this.activity.shareCard.setVisibility(View.VISIBLE);
                            this.activity.statusText.setVisibility(View.VISIBLE);
                            this.activity.loadBannerAd();
                            // With an empty list the controls still appear, but no server is
                            // chosen, so chosenServer keeps its earlier value.
                            if (this.activity.servers.size() > 0) {
                                // nextInt(n) returns 0 to n-1. With 3 servers, the index is 0, 1
                                // or 2.
                                int nextInt = new Random().nextInt(this.activity.servers.size());
                                this.activity.chosenServer = this.activity.servers.get(nextInt);
                                this.activity.flagImage.setImageResource(this.activity.getResources().getIdentifier(this.activity.chosenServer.getFlagName().toLowerCase(), "drawable", this.activity.getPackageName()));
                                this.activity.countryText.setText(this.activity.chosenServer.getCountryName());
                            }
                        }
                    } else {
                        Message message2 = new Message();
                        message2.arg1 = 4;
                        this.activity.handler.sendMessageDelayed(message2, 500);
                    }
                }
            } else {
                this.activity.commentsText.setText(R.string.downloading_csv_text);
            }
        } else {
            this.activity.commentsText.setText(message.arg2);
            this.activity.progressBar.setVisibility(View.GONE);
        }
        return true;
    }
}
