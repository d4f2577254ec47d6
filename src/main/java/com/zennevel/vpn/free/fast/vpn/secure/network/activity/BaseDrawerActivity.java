/*
 * Base activity that wraps each subclass layout inside a drawer layout with a toolbar. The same
 * setContentView call also builds the shared server repository, records the screen size in pixels
 * and reads the settings map. Subclasses steer the toolbar and the home button through two
 * overridable flags. setContentView reads those flags, so overrides must return their answer by
 * the time that call runs. Pausing resets the VPN state helper.
 */
package com.zennevel.vpn.free.fast.vpn.secure.network.activity;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zennevel.vpn.free.fast.vpn.secure.network.R;
import com.zennevel.vpn.free.fast.vpn.secure.network.data.ServerRepository;
import com.zennevel.vpn.free.fast.vpn.secure.network.model.ServerInfo;
import com.zennevel.vpn.free.fast.vpn.secure.network.util.VpnStateHelper;

import java.util.Map;

import lib.config.core.store.Preferences;

public abstract class BaseDrawerActivity extends AppCompatActivity {

    /**
     * Servers are stored in this Repository object
     */
    static ServerRepository serverRepository;

    /**
     * Static, so one selection is shared by all instances and outlives any single activity.
     */
    public static ServerInfo selectedServer;

    boolean contentLoaded = false;

    // Screen size in pixels
    int screenWidth;
    int screenHeight;

    Map<String, String> settings;

    // Toolbar
    private Toolbar toolbar;

    //container for drawer layout holding the content of subclasses
    private DrawerLayout drawerLayout;

    /**
     * Check toolbar is be shown or hidden
     * If @return true then toolbar will be displayed
     */
    protected boolean isToolbarEnabled(){
        return true;
    }

    /**
     * if @return true then the home options of the action bar are enabled
     */
    protected boolean isHomeEnabled(){
        return true;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent, because it becomes the window's root view a few steps below.
        drawerLayout = (DrawerLayout) getLayoutInflater().inflate(R.layout.activity_base, null);
        FrameLayout contentFrame = drawerLayout.findViewById(R.id.activity_content);
        // Attaching to contentFrame puts the subclass layout inside the drawer's content area
        // rather than replacing the drawer.
        getLayoutInflater().inflate(layoutResID, contentFrame, true);
        super.setContentView(drawerLayout);
        // Looked up only after super.setContentView, because before that the drawer is not
        // attached to the window and findViewById would not find the toolbar.
        toolbar = findViewById(R.id.toolbar);
        if (isToolbarEnabled()) {
            setSupportActionBar(toolbar);
        } else {
            toolbar.setVisibility(View.GONE);
        }
        // The null check covers the case where the toolbar is disabled and no support action bar
        // may be present.
        if (isHomeEnabled() && getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        serverRepository = new ServerRepository(this);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        settings = Preferences.getSettings();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        VpnStateHelper.reset();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
