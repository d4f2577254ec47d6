/*
 * Receives the server-list download. A text body goes to the activity's parser, while any request
 * error becomes a handler message that carries the network error text.
 */
package com.zennevel.vpn.free.fast.vpn.secure.network.activity;

import android.os.Message;
import android.util.Log;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import com.zennevel.vpn.free.fast.vpn.secure.network.R;

class ServerListResponseListener implements StringRequestListener {
    final MainActivity activity;

    ServerListResponseListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onResponse(String response) {
        Log.i("mytag", "response: " + response);
        this.activity.parseServerList(response);
    }

    @Override
    public void onError(ANError error) {
        Message message = new Message();
        // Step 0 in ServerListHandlerCallback is the error step, which shows the string resource
        // from arg2 and hides the spinner.
        message.arg1 = 0;
        message.arg2 = R.string.network_error;
        this.activity.handler.sendMessage(message);
    }
}
