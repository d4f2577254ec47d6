/*
 * Drawer screen that only sets the FAQ layout; its text is the first child of activity_content.
 */
package com.zennevel.vpn.free.fast.vpn.secure.network.activity;

import android.os.Bundle;

import com.zennevel.vpn.free.fast.vpn.secure.network.R;

public class Faq extends BaseDrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
    }
}
