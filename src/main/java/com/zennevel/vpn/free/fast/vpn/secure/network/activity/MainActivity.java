/*
 * Runs the main VPN screen: it downloads the server list, builds an OpenVPN profile for the chosen
 * server, asks for VPN permission and starts the tunnel, then reflects connection progress in the
 * UI. Server list results come back through ServerListResponseListener into parseServerList, which
 * reports progress to the Handler built in loadServers. Connecting goes prepareVpn, which loads
 * vpnProfile, then requestVpnPermission and onActivityResult, which launches OpenVPN with that
 * same profile. Status broadcasts from the VPN service reach handleStatusIntent through
 * VpnStatusReceiver. selectedServer, set when a connection is requested and cleared on reset,
 * decides whether isVpnConnected consults VpnStatus at all. Ads (banner, interstitial, native) are
 * loaded alongside and shown at set points such as a completed connection.
 */
package com.zennevel.vpn.free.fast.vpn.secure.network.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.navigation.NavigationView;

import com.zennevel.vpn.free.fast.vpn.secure.network.R;
import com.zennevel.vpn.free.fast.vpn.secure.network.model.ServerInfo;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ConfigParser;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VPNLaunchHelper;
import de.blinkt.openvpn.core.VpnStatus;

import okhttp3.OkHttpClient;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends BaseDrawerActivity  implements NavigationView.OnNavigationItemSelectedListener {
    TextView statusText,commentsText,countryText;
    MaterialProgressBar progressBar;
    CardView shareCard;
    ImageView flagImage;
    MaterialProgressBar connectingProgress;
    ImageButton connectButton;
    UnifiedNativeAd nativeAd;
    private final int stateDummy = 0;
    private final int stateBuildingConfig = 1;
    private final int stateWaitingNetwork = 2;
    private final int stateResolvingHosts = 3;
    private final int stateConnecting = 4;
    private InterstitialAd interstitialAd;
    private boolean paused;
    private boolean bound;
    /**
     * Ordered connection phases; a phase's index becomes the progress value on connectingProgress,
     * so reordering entries changes the progress shown.
     */
    private final String[] stateMessages = {
            "dummy",
            "building configuration",
            "waiting for usable network",
            "resolving host names",
            "connecting",
            "waiting for server reply",
            "authenticating",
            "getting client configuration",
            "assigning ip addresses"
    };
    Handler handler;
    List<ServerInfo> servers;
    private final String serverListUrl = "https://203.0.113.1/index.php/get_all_servers";

    // to determine whether vpn connection is being established
    boolean connecting = false;

    private VpnProfile vpnProfile;
    /**
     * Bound in onResume and unbound in onPause; the bound flag tracks whether unbinding is needed.
     */
    private ServiceConnection vpnConnection = new VpnServiceConnection(this);
    private BroadcastReceiver statusReceiver;
    /**
     * Static and possibly null; disconnectVpn checks it before use.
     */
    static OpenVPNService vpnService;
    ServerInfo chosenServer;

    /**
     * Shows the spinner, then builds the profile; on success it swaps to the disconnect icon and
     * after 500 ms hands over to ConnectionCheckRunnable, and on failure it hides the spinner and
     * shows a toast.
     */
    final void prepareVpn() {
        Log.i("mytag", "prepare securevpn");
            connectingProgress.setVisibility(View.VISIBLE);
            if (loadVpnProfile()) {
            connectButton.setImageResource(R.drawable.ic_btn_disconnect);
            Handler handler = new Handler();
            handler.postDelayed(new ConnectionCheckRunnable(this),500);
            } else
            {
                connectingProgress.setVisibility(View.GONE);
                Toast.makeText(MainActivity.this,getString(R.string.server_error_loading_profile),Toast.LENGTH_SHORT).show();
            }

    }

    private void rateApp() {
        // Tries the store app first through the market scheme; if no activity handles it, the
        // catch falls back to the store's web page for the same package.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK//FLAG_ACTIVITY_MULTIPLE_TASK = 0x8000000
        );
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    // Method to prepare properties and call request VPNIntent for vpn permission
    final void requestVpnPermission() {
        Log.i("mytag", "inside securevpn");
        // Copying chosenServer into selectedServer is what makes isVpnConnected start asking
        // VpnStatus, and handleStatusIntent reads its name.
        selectedServer = chosenServer;
        contentLoaded = true;
        // A null result means permission is already granted, so the else branch calls
        // onActivityResult directly with RESULT_OK and both paths start the VPN the same way.
        Intent intent = VpnService.prepare(this);

        if (intent != null) {
            VpnStatus.updateStateString("USER_VPN_PERMISSION", "",
                    R.string.state_user_vpn_permission,
                    VpnStatus.ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT);
            // Start the query
            try {
                // Request code 70 must match the check in onActivityResult or the VPN never
                // starts.
                startActivityForResult(intent, 70);
            } catch (ActivityNotFoundException ane) {
                VpnStatus.logError(R.string.no_vpn_support_image);
            }
        } else {
            onActivityResult(70, Activity.RESULT_OK, null);
        }
    }

    // Method to call for stopping vpn connection
    final void disconnectVpn() {
        // The profile is marked disconnected even when the service or its management interface is
        // absent and stopVPN is skipped.
        ProfileManager.setConntectedVpnProfileDisconnected(this);
       if ((vpnService!= null)&&(vpnService.getManagement() !=null))
        vpnService.getManagement().stopVPN(false);
    }

    // Method to determine state using for loop
    private int indexOfState (String message) {
        // Returns the first phase whose phrase appears in the lowercased message, or -1; for
        // example "Resolving host names" becomes "resolving host names", matches index 3, and the
        // progress bar is set to 3.
        for (int i = 0; i<stateMessages.length; i++) {
            if (message.toLowerCase().contains(stateMessages[i])){
                return i;
            }
        }
        return -1;
    }

    /**
     * Replaces whatever is in the placeholder inside the given view with a freshly inflated native
     * ad view; nativeAd must already be loaded or bindNativeAd fails on it.
     */
    void showNativeAd(View view){
        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_large, null);
        bindNativeAd(nativeAd, adView); //This method will populate the views with the loaded data.
        FrameLayout frameLayout = view.findViewById(R.id.fl_adplaceholder);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
    /**
     * Views are registered with the ad view first so the SDK can track them; setNativeAd runs
     * last, after every view is filled.
     */
    private void bindNativeAd(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        ((TextView)adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        if(unifiedNativeAd.getBody() == null){
            // INVISIBLE keeps the body's space in the layout, whereas a missing icon below uses
            // GONE and collapses it.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        }else{
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView)adView.getBodyView()).setText(unifiedNativeAd.getBody());
        }

        if(unifiedNativeAd.getCallToAction() == null){
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        }else{
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button)adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        }

        if(unifiedNativeAd.getIcon() == null){
            adView.getIconView().setVisibility(View.GONE);
        }else{
            ((ImageView) adView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);

        }
        // Assign native ad object to the native current.
        adView.setNativeAd(unifiedNativeAd);
    }

    private void handleVpnLevel(VpnStatus.ConnectionStatus level) {
        switch (level) {
            case LEVEL_CONNECTED: {
                Handler handler = new Handler();
                // The connected UI update is deferred 500 ms to ConnectedStateRunnable instead of
                // running here.
                handler.postDelayed(new ConnectedStateRunnable(this),500);
                break;
            }
            case LEVEL_NOTCONNECTED: {
                connectButton.setImageResource(R.drawable.ic_btn_connect);
                connecting = false;
                break;
            }
            // Any intermediate level counts as in progress: the disconnect icon and spinner stay
            // up so the user can cancel.
            default: {
                connectButton.setImageResource(R.drawable.ic_btn_disconnect);
                connecting = false;
                connectingProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns true only if an ad was already loaded and is now shown with the caller's listener;
     * otherwise it starts a new load and returns false, so the caller gets nothing shown this
     * time.
     */
    boolean showInterstitial(AdListener listener) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(listener);
            interstitialAd.show();
            return true;
        }
        loadInterstitialAd();
        return false;
    }

    private void setupDrawer(Toolbar toolbar) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        drawer.addDrawerListener(new DrawerStateListener(this));
        toggle.syncState();
    }

    /**
     * Reports to the Handler created in loadServers: arg1 2 before parsing, arg1 3 after every
     * server is added, or arg1 0 with an error string id in arg2 if anything throws;
     * ServerListHandlerCallback reacts to these.
     */
    void parseServerList(String response) {
        try {
            Message msg = new Message();
            msg.arg1 = 2;
            handler.sendMessage(msg);
            // The repository is emptied before parsing, so a failure partway through leaves only
            // the servers added before it.
            serverRepository.clearServers();
            JSONObject reader  = new JSONObject(response);
            JSONArray jsonArray = reader.getJSONArray("servers");
            Log.i("mytag", "server array length: "+jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject serverObject = jsonArray.getJSONObject(i);
                serverRepository.addServer(serverObject,0);
            }
            Message msg1 = new Message();
            msg1.arg1 = 3;
            handler.sendMessage(msg1);
        } catch(Exception e) {
            e.printStackTrace();
            Message msg1 = new Message();
            msg1.arg1 = 0;
            msg1.arg2 = R.string.csv_file_error;
            handler.sendMessage(msg1);
        }
    }

    // This function handles intents broadcasted by the service whenever the status
    // changes so that this Activity gets that info and the UI is updated
    // accordingly
    final void handleStatusIntent(Intent intent) {
        // Level and log-message handling runs only while a server is selected and VpnStatus
        // reports the VPN active.
        if (isVpnConnected()) {
            // The "status" extra must be a ConnectionStatus constant name for valueOf to succeed.
            handleVpnLevel(VpnStatus.ConnectionStatus.valueOf(intent.getStringExtra("status")));
            String logMessage = VpnStatus.getLastCleanLogMessage(getApplicationContext());
            Log.i("mytag", "log message: " + logMessage);
            if(logMessage.startsWith("Connected")) {
                // Getting the current server which has been connected and displaying it
                statusText.setText("Connected to " + selectedServer.getName());
                showInterstitial(new MainAdLoadListener(this));
            }
            else if (logMessage.startsWith("Waiting 2 ")) {
                // On this log message the tunnel is stopped and RefreshRunnable runs 1 second
                // later.
                disconnectVpn();
                Handler handler = new Handler();
                handler.postDelayed(new RefreshRunnable(this), 1000);
            }
            // Some extra notifications it has like "Waiting for network" and
            // a progress bar to show something is going on with intermediates
            else {
                statusText.setText("Connecting");
                // Reads the latest log message again and moves the progress bar to the matching
                // phase; unknown messages leave it unchanged.
                String stateMessage = VpnStatus.getLastCleanLogMessage(getApplicationContext());
                int index = indexOfState(stateMessage);
                if (index != -1) {
                    connectingProgress.setProgress(index);
                }
            }
        }

        // When the service reports no process, it waits a second and resets the UI only if the VPN
        // is still inactive then.
        if ((intent.getStringExtra("detailstatus").equals("NOPROCESS"))) {
            try {
                TimeUnit.SECONDS.sleep(1);
                if (!VpnStatus.isVPNActive()) {
                    resetConnectionState();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    // This function checks whether or not any openvpn connection has been
    // established or attempted by our current app
    final boolean isVpnConnected() {
        // With no server selected this returns false whatever the real VPN state is.
        if (selectedServer != null)
            return VpnStatus.isVPNActive();
        return false;
    }

    // This function loads the server list from the server
    final void loadServers() {
        // The connect button and server card stay hidden while the list loads; the Handler is
        // created before the request so parseServerList can post to it.
        progressBar.setIndeterminate(true);
        shareCard.setVisibility(View.GONE);
        connectButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        commentsText.setVisibility(View.VISIBLE);
        handler = new Handler(new ServerListHandlerCallback(this));

        // Okhttp request to get the server list

        OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
        clientBuilder.connectTimeout(60, TimeUnit.SECONDS);
        clientBuilder.readTimeout(60, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(60, TimeUnit.SECONDS);
        OkHttpClient client = clientBuilder.build();

        // A "server_list_url" setting overrides the built-in URL.
        ANRequest.GetRequestBuilder request = AndroidNetworking.get(settings.containsKey("server_list_url") ? settings.get("server_list_url") : serverListUrl);
        request.setTag("downloadCSV");
        request.setPriority(Priority.MEDIUM);
        // The custom client sets 60-second connect, read and write timeouts for this request.
        request.setOkHttpClient(client);
        request.build().getAsString(new ServerListResponseListener(this));

    }

    private void setupNavigation() {
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }
    private Toolbar setupToolbar(){
        Toolbar toolbar = findViewById(R.id.toolbarr);
        setSupportActionBar(toolbar);
        return toolbar;
    }

    private void initViews(){
        progressBar = findViewById(R.id.number_progress_bar);
        commentsText = findViewById(R.id.commentsText);
        shareCard = findViewById(R.id.CardViewShare);
        connectButton = findViewById(R.id.btnConnect);
        flagImage = findViewById(R.id.imageFlag);
        countryText = findViewById(R.id.textCountry);
        connectingProgress = findViewById(R.id.serverConnectingProgress);
        statusText = findViewById(R.id.tv_connection_status);
        Toolbar toolbar = setupToolbar();
        setTitle(getString(R.string.app_name));
        setupDrawer(toolbar);
        setupNavigation();
        loadInterstitialAd();

        // On start-up the UI is rebuilt from the live VPN state: connected shows the server name,
        // the "Waiting 2 " message stops the tunnel, and anything else shows the raw log message.
        if (isVpnConnected()){
            connectButton.setImageResource(R.drawable.ic_btn_disconnect);
            String logMessage = VpnStatus.getLastCleanLogMessage(getApplicationContext());
            if (logMessage!=null && logMessage.startsWith("Connected")) {
                statusText.setText(String.format("Connected to %s", selectedServer.getName()));
                connectButton.setVisibility(View.VISIBLE);
            }
            else if (logMessage!=null && logMessage.startsWith("Waiting 2 ")) {
                disconnectVpn();
            }
            else statusText.setText(logMessage);
        }
        else {
            connectButton.setImageResource(R.drawable.ic_btn_connect);
        }
    }
    final void loadBannerAd(){
        AdView mAdView = findViewById(R.id.admob_adview);
        mAdView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Registering AdListener here
        mAdView.setAdListener(new MainAdFailedListener(this));
        // Loading the banner ad by passing the default adRequest
        mAdView.loadAd(adRequest);
    }

    /**
     * Each call replaces interstitialAd with a new object and starts its load;
     * MainInterstitialAdListener is attached after loadAd is called.
     */
    final void loadInterstitialAd () {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new MainInterstitialAdListener(this));
    }

    final void loadNativeAd () {
        Log.i("mytag", "inside load native ad");
        // Video in the native ad starts muted; failures go to MainAdFailedListener, and the loaded
        // ad goes to NativeAdLoadedListener.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_ad_unit));
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this));
        VideoOptions nOpts = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(nOpts).build();
        builder.withNativeAdOptions(adOptions);
        builder.withAdListener(new MainAdFailedListener(this));
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());


    }
    /**
     * Decodes the server's Base64 config, parses it as an OpenVPN config, names the profile after
     * the server and registers it with ProfileManager; returns false on a decode, read or parse
     * error, leaving vpnProfile from any earlier call.
     */
    private boolean loadVpnProfile() {
        byte[] data;
        try {
            data = Base64.decode(chosenServer.getConfigData(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        ConfigParser cp = new ConfigParser();
        InputStreamReader is = new InputStreamReader(new ByteArrayInputStream(data));
        try {
            cp.parseConfig(is);
            vpnProfile = cp.convertProfile();
            // Final touch to the server profile, sets the server name
            vpnProfile.mName=chosenServer.getName();
            ProfileManager.getInstance(this).addProfile(vpnProfile);
            return true;
        } catch (IOException | ConfigParser.ConfigParseError e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the UI to disconnected and clears selectedServer, so isVpnConnected reports false
     * until a new connection is requested.
     */
    private void resetConnectionState() {
        connecting = false;
        connectingProgress.setVisibility(View.GONE);
        statusText.setText(R.string.server_not_connected);
        connectButton.setImageResource(R.drawable.ic_btn_connect);
        selectedServer=null;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        Intent intent;
        if (id == R.id.nav_upgrade) {

        } else if (id == R.id.nav_helpus) {
            String emailHelpUs=getString(R.string.Help_to_improve_Email);
            Intent mailHelpUs = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto",emailHelpUs, null));
            mailHelpUs.putExtra(Intent.EXTRA_SUBJECT, "Improve Comments");
            mailHelpUs.putExtra(Intent.EXTRA_TEXT, " ");
            Intent i3 = Intent.createChooser(mailHelpUs, "Send email");
            startActivity(i3);
        } else if (id == R.id.nav_rate) {
            rateApp();
        } else if (id == R.id.nav_likeus) {

        } else if (id == R.id.nav_share) {
            try {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_SUBJECT, "share app" );
                String sAux = "Luxury VPN is world best securevpn app its Super Faster Free VPN Unlimited Proxy Server lifetime free access ";
                sAux = sAux + "https://play.google.com/store/apps/details?id=com.zennevel.vpn.free.fast.vpn.secure.network" ;
                send.putExtra(Intent.EXTRA_TEXT, sAux);
                startActivity(Intent.createChooser(send, "choose one"));
            } catch(Exception e) {
            }
        } else if (id == R.id.nav_setting) {
            intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);

        } else if(id == R.id.nav_faq) {
            intent = new Intent(this, Faq.class);
            startActivity(intent);
        }

        // Every item, including ones with no action, closes the drawer and is reported as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // Starts OpenVPN with the vpnProfile set by loadVpnProfile; a refused permission or
            // another request code does nothing.
            if (resultCode == Activity.RESULT_OK && requestCode == 70 ) {
                VPNLaunchHelper.startOpenVpn(vpnProfile, getBaseContext());
            }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_2);
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        // Views are looked up before loadServers and the click listeners touch them.
        initViews();
        loadServers();
        shareCard.setOnClickListener(new ServerListClickListener(this));
        connectButton.setOnClickListener(new ConnectButtonClickListener(this));
        statusReceiver = new VpnStatusReceiver(this);
        // Receives the service's status broadcasts; onDestroy unregisters it.
        registerReceiver(statusReceiver, new IntentFilter("de.blinkt.openvpn.VPN_STATUS"));
        loadNativeAd();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(statusReceiver);
    }


    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        // Unbinds only when the last bind succeeded, since unbinding an unbound connection throws.
        if (bound) {
            bound = false;
            unbindService(vpnConnection);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean vpnState;
        paused = false;
        Intent intent = new Intent(this, OpenVPNService.class);
        intent.setAction("de.blinkt.openvpn.START_SERVICE");
        bound = bindService(intent, vpnConnection, Context.BIND_AUTO_CREATE);
        vpnState= isVpnConnected();
            // If the VPN looks active it waits one second and checks again: still active returns
            // and keeps the current UI, otherwise selectedServer is cleared and the code falls
            // through to the disconnected UI.
            if (vpnState) {
                Log.i("mytag", "check status true");
                statusText.setVisibility(View.VISIBLE);
                connectButton.setVisibility(View.VISIBLE);
                connecting=true;
                try {
                    TimeUnit.SECONDS.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (!isVpnConnected()) {
                    selectedServer = null;
                }
                else {
                    return;
                }

            }
            connecting = false;
            connectButton.setImageResource(R.drawable.ic_btn_connect);
            statusText.setText(R.string.server_not_connected);
    }
}
