package com.zennevel.vpn.free.fast.vpn.secure.network.activity;

import com.zennevel.vpn.free.fast.vpn.secure.network.R;

class ConnectedStateRunnable implements Runnable {
    final MainActivity activity;

    ConnectedStateRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.connecting = true;
        // 8 is View.GONE. Once connecting is set above, a later tap asks before disconnecting.
        this.activity.connectingProgress.setVisibility(8);
        this.activity.connectButton.setImageResource(R.drawable.ic_btn_disconnect);
    }
}
