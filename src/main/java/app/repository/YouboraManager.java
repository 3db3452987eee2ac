/*
 * Reports ExoPlayer playback to the Youbora analytics plugin. init stores a context and, on the
 * injected executor, reads stored config to decide whether tracking is on and which environment
 * applies; most public methods return early until that switches the enabled flag on. Callers then
 * pass player objects through setPlayerData, after which adaptYoubora or restartYoubora build the
 * Options and Plugin once, attach an ad or content adapter, and fill content metadata, while user
 * metadata arrives later via the executor and a main-thread post. releaseYoubora detaches adapters
 * and drops plugin and options so the next start builds new ones.
 */
package app.repository;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.database.SdDao;
import app.database.SessionStore;
import logging.Logger;
import app.util.AppPreferences;
import app.util.AppUtils;

import com.npaw.youbora.lib6.adapter.AdAdapter;
import com.npaw.youbora.lib6.adapter.PlayerAdapter;
import com.npaw.youbora.lib6.exoplayer2.Exoplayer2Adapter;
import com.npaw.youbora.lib6.plugin.Options;
import com.npaw.youbora.lib6.plugin.Plugin;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.callarix.android.App;
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

import java.util.ArrayList;
import java.util.concurrent.Executor;


public class YouboraManager {

    /**
     * startYoubora compares the environment against this key to pick the dev account code; any
     * other value, or null, selects the production code.
     */
    private static String testKey = "test";
    private static String devAppCode = "YOUR_DEV_ACCOUNT_CODE";
    private static String appCode = "YOUR_ACCOUNT_CODE";
    private static String adsTitle = "Publicidad";
    private static String platformCode = "exampleapp_android";
    private static String provider = "ExampleTelco";
    private static String drmSystem = "Widevine";
    private static String operatorCode = "22";
    /**
     * Volatile because fetchEnvironment writes it on the executor thread while adaptYoubora and
     * restartYoubora read it on the caller's thread.
     */
    private volatile String environment;
    private PlayerDataModel playerData;
    private ExoPlayer exoPlayer;
    private DefaultTrackSelector playerListener;
    private Context context;
    private AppPreferences userSession;
    /**
     * Volatile for the same cross-thread reason: setEnvironment sets it on the executor thread,
     * and it gates init, setPlayerData and most public methods.
     */
    private volatile boolean enabled = false;
    private boolean adsEnabled = false;
    private boolean customMetadataSet = false;

    private Plugin youboraPlugin;
    private Options youboraOptions;
    /**
     * Built once here and handed to every content adapter that setContentAdapter creates.
     */
    private DefaultBandwidthMeter requestConfig;

    private final SdDao configRepository;
    private final SessionStore userRepository;
    private final Executor executor;

    public YouboraManager(SdDao configRepository, SessionStore userRepository, Executor networkExecutor) {
        // inject repositories
        this.configRepository = configRepository;
        this.userRepository = userRepository;
        this.executor = networkExecutor;

        // init vars
        requestConfig = new DefaultBandwidthMeter.Builder(null).build();
    }

    /**
     * Storing an environment also turns tracking on, so a config read that reaches this method
     * enables the manager.
     */
    private void setEnvironment(String environment) {
        this.environment = environment;
        setEnabled(true);
    }

    private String getStreamFormat(String urlAsset) {
        String mimeType = "OTHER";
        if (urlAsset != null) {
            if (urlAsset.contains(".mpd")) {
                mimeType = "DASH";
            } else if (urlAsset.contains(".m3u8")) {
                mimeType = "HLS";
            }
        } else {
            mimeType = "UNKNOWN";
        }

        return mimeType;
    }

    private String getEnvironment() {
        return this.environment;
    }

    /**
     * Runs on the executor. With no stored config nothing changes and tracking stays off;
     * otherwise it enables unless the flag is exactly "false", so "FALSE" still enables because
     * equals is case-sensitive.
     */
    private void fetchEnvironment() {
        // Youbora stays enabled unless the stored config explicitly turns it off
        com.callarix.android.models.database.entities.sDModel.Context context = configRepository.getContext();
        if (context != null) {
            if (context.getYoubora() == null) {
                setEnvironment(context.getEntornoYoubora());
            } else if (!context.getYoubora().equals("false")) {
                setEnvironment(context.getEntornoYoubora());
            }
        }
    }

    /**
     * Reads user data on the calling thread, then applies it on the main thread; the options check
     * skips the update if releaseYoubora cleared them before the post ran.
     */
    private void loadUserMetadata() {
        UserDataModel userData = userRepository.getUserData();
        if (userData != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (getYouboraOptions() != null) setCustomMetadata(userData);
            });
        }
    }

    /**
     * Needs playerData from setPlayerData and options from startYoubora. The title is chosen in
     * order ad, trailer, on-demand, live: with isAdaTag true and title "X" it becomes adsTitle + "
     * - X". getTypeOfContent is read for every non-ad call.
     */
    public void setPlayerMetadata(boolean isAdaTag, boolean isLive) {
        Logger.d("--> Youbora::setYouboraMetadataPlayer ");
        if (!isEnabled()) return;
        getYouboraOptions().setContentId(String.valueOf(playerData.getId()));

        if (isAdaTag) {
            getYouboraOptions().setContentTitle(adsTitle + " - " + playerData.getTitle());
            Logger.d("Youbora::setYouboraMetadataPlayer :: title ads = " + adsTitle + " - " + playerData.getTitle());

        } else if (playerData.getTypeOfContent().equals("TRAILER")) {
            getYouboraOptions().setContentTitle(playerData.getTitle() + " (Trailer)");

        } else if (!isLive) {
            getYouboraOptions().setContentTitle(playerData.getTitle());
        } else {
            // Live content uses the channel name, falling back to its code when the name is null,
            // as both channel and title, and moves the programme title to program.
            String channelName = playerData.getNameCadenaTv() != null ? playerData.getNameCadenaTv() : playerData.getCodCadenaTv();
            getYouboraOptions().setContentChannel(channelName);
            getYouboraOptions().setContentTitle(channelName);
            getYouboraOptions().setProgram(playerData.getTitle());

        }

        Logger.d("YB::setYouboraMetadataPlayer :: url = " + playerData.getUrl());
        getYouboraOptions().setContentResource(playerData.getUrl());
        getYouboraOptions().setContentCdn(provider);
        // Asset type is lowercased; a null asset type is reported as "live".
        getYouboraOptions().setContentType(playerData.getAssetType() != null ? playerData.getAssetType().toLowerCase() : "live");
        getYouboraOptions().setAppName(platformCode);
        getYouboraOptions().setContentStreamingProtocol(getStreamFormat(playerData.getUrl()));
        getYouboraOptions().setContentCustomDimension1("");
        getYouboraOptions().setContentDrm(drmSystem);
        getYouboraOptions().setAppReleaseVersion("9.5.4");

        // The network type is looked up twice, once for the connection type and again for custom
        // dimension 4.
        getYouboraOptions().setNetworkConnectionType(AppUtils.getNetworkType(App.appContext.getApplicationContext()));
        getYouboraOptions().setParseCdnNode(true);

        ArrayList<String> cdnList = new ArrayList<>();
        cdnList.add(provider);
        // CDN node parsing is limited to the single configured provider.
        getYouboraOptions().setParseCdnNodeList(cdnList);
        getYouboraOptions().setContentCustomDimension2(operatorCode);
        getYouboraOptions().setContentCustomDimension4(AppUtils.getNetworkType(App.appContext.getApplicationContext()));
    }

    /**
     * Builds only when both plugin and options are null, so repeated calls reuse the existing pair
     * until releaseYoubora clears them. The plugin uses the context stored by init.
     */
    public void startYoubora(String environment, Activity activity) {
        Logger.d("---> Youbora::startYoubora()");

        if (getYouboraPlugin() == null && getYouboraOptions() == null) {
            youboraOptions = new Options();

            if (environment == null) youboraOptions.setAccountCode(appCode);
            else {
                if (environment.equals(testKey)) {
                    youboraOptions.setAccountCode(devAppCode);
                } else {
                    youboraOptions.setAccountCode(appCode);
                }
            }
            youboraPlugin = new Plugin(youboraOptions, context);
            setYouboraPlugin(youboraPlugin);
            youboraPlugin.setActivity(activity);

            // Exceptions listed by class name are ignored by the plugin, and the listed codes are
            // reported as non-fatal.
            youboraOptions.setIgnoreErrors(new String[]{
                    "com.google.android.exoplayer2.drm.DrmSession$DrmSessionException",
                    "com.google.android.exoplayer2.mediacodec.MediaCodecRenderer$DecoderInitializationException",
                    "com.google.android.exoplayer2.video.MediaCodecVideoDecoderException",
                    "com.google.android.exoplayer2.mediacodec.MediaCodecDecoderException",
                    "com.google.android.exoplayer2.ParserException",
                    "java.lang.ArrayIndexOutOfBoundsException",
                    "com.google.android.exoplayer2.source.BehindLiveWindowException",
                    "com.google.android.exoplayer2.ExoTimeoutException"
            });

            youboraOptions.setNonFatalErrors(new String[]{"6000_NonFatal", "6001_NonFatal", "6002_NonFatal", "6003_NonFatal", "6005_NonFatal",
                    "6006_NonFatal", "6007_NonFatal", "6008_NonFatal", "6004_NonFatal", "4001_NonFatal", "4002_NonFatal",
                    "4003_NonFatal", "4004_NonFatal", "4005_NonFatal", "3004_NonFatal", "3002_NonFatal", "3003_NonFatal", "3001_NonFatal"
            });
        }
    }

    /**
     * Attaches exactly one adapter kind per call: ads when isAdaTag is true, content otherwise.
     */
    public void adaptYoubora(boolean isAdaTag, boolean isLive, Activity activity) {
        if (isEnabled()) {
            Logger.d("--> Youbora::adaptYoubora ");
            startYoubora(getEnvironment(), activity);
            if (isAdaTag) setAdsAdapter(isLive);
            else setContentAdapter(isLive);
        }
    }

    /**
     * Asynchronous: isEnabled may still return false right after this returns, until
     * fetchEnvironment has run.
     */
    public void checkYoubora() {
        Logger.d(" ---> Youbora checkYoubora");
        executor.execute(() -> {
            fetchEnvironment();
        });
    }

    /**
     * Ignored while disabled. Any null argument switches tracking off until something enables it
     * again, so later adapt, restart and release calls return early.
     */
    public void setPlayerData(PlayerDataModel playerData, ExoPlayer player, DefaultTrackSelector listener, AppPreferences userSession) {
        if (isEnabled()) {
            if (playerData == null || player == null || listener == null || userSession == null) {
                setEnabled(false);
            } else {
                this.exoPlayer = player;
                this.playerListener = listener;
                this.playerData = playerData;
                this.userSession = userSession;
            }
        }
    }

    public Plugin getYouboraPlugin() {
        return youboraPlugin;
    }

    public Options getYouboraOptions() {
        return youboraOptions;
    }

    /**
     * Acts only while disabled, so once enabled a repeated init keeps the first context and does
     * not reread the config.
     */
    public void init(Context context) {
        if (!enabled) {
            Logger.d(" ---> Youbora Init youbora");
            this.context = context;
            checkYoubora();
        }
    }

    public boolean isAdsEnabled() {
        return adsEnabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Unregisters and removes the ad adapter, then also unregisters the content adapter's
     * listeners; setContentAdapter re-registers them when called again. Any exception, such as
     * from a missing plugin, is logged and swallowed.
     */
    public void releaseAdsAdapter() {
        if (!isEnabled()) return;
        try {
            if (getYouboraPlugin().getAdsAdapter() != null) {
                Logger.d(" ---> Youbora releaseAdsAdapter");
                getYouboraPlugin().getAdsAdapter().unregisterListeners();
                getYouboraPlugin().removeAdsAdapter(false);
                if (getYouboraPlugin().getAdapter() != null) getYouboraPlugin().getAdapter().unregisterListeners();
            }
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * The ad adapter goes first, then the content adapter; clearing plugin and options lets the
     * next startYoubora build fresh ones.
     */
    public void releaseYoubora() {
        if (!isEnabled()) return;
        Logger.d("--> Youbora::releaseYoubora ");

        if (getYouboraPlugin() != null) {
            releaseAdsAdapter();
            if (getYouboraPlugin().getAdapter() != null) {
                getYouboraPlugin().removeAdapter(false);
            }
            youboraPlugin = null;
            youboraOptions = null;
        }
    }

    /**
     * For content, start and join are fired by hand on the adapter, whether it was just created or
     * only had its listeners re-registered.
     */
    public void restartYoubora(boolean isAdaTag, boolean isLive, Activity activity) {
        Logger.i("Youbora::restartYoubora");
        if (!isEnabled()) return;
        startYoubora(getEnvironment(), activity);
        if (isAdaTag) {
            setAdsAdapter(isLive);
        } else {
            setContentAdapter(isLive);
            if (getYouboraPlugin().getAdapter() != null) {
                getYouboraPlugin().getAdapter().fireStart();
                getYouboraPlugin().getAdapter().fireJoin();
            }
        }
    }

    /**
     * Not gated by the enabled flag; without a plugin or adapter the call fails inside the try and
     * is only logged.
     */
    public void sendError(String code, String msg, String level) {
        Logger.d("--> Youbora::sendError =  " + msg);
        try {
            this.getYouboraPlugin().getAdapter().fireError(code, msg, level);
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * Returns silently without a player. The ad adapter is attached only once per plugin; metadata
     * is written with isAdaTag true so the title gets the ad prefix.
     */
    public void setAdsAdapter(boolean isLive) {
        Logger.d(" ---> Youbora setYouboraAdsAdapter isLive = " + isLive);
        if (exoPlayer == null) return;
        // Attaches an adapter only once; the plugin must already exist, so startYoubora has to
        // run first.
        if (this.getYouboraPlugin().getAdsAdapter() == null) {
            AdAdapter<ExoPlayer> adsAdapter = new AdAdapter<>(exoPlayer);
            getYouboraPlugin().setAdsAdapter(adsAdapter);
            adsAdapter.registerListeners();

            this.setBasicOptions();
            getYouboraOptions().setContentIsLive(isLive);
            setPlayerMetadata(true, isLive);
        }
    }

    public void setAdsEnabled(boolean adsEnabled) {
        this.adsEnabled = adsEnabled;
    }

    /**
     * User data is loaded on the executor thread and applied later on the main thread, possibly
     * after setPlayerMetadata has run.
     */
    public void setBasicOptions() {
        Logger.d("---> Youbora::setBasicOptions()");
        if (!isEnabled()) return;
        // User data is loaded on the executor thread and applied later on the main thread,
        // possibly after setPlayerMetadata has run.
        executor.execute(() -> {
            loadUserMetadata();
        });
    }

    /**
     * A new adapter gets the shared bandwidth meter, the track selector from setPlayerData and
     * auto-start. The else branch only re-registers listeners on the existing adapter and leaves
     * metadata and the live flag as they were.
     */
    public void setContentAdapter(boolean isLive) {
        Logger.d(" ---> Youbora setYouboraContentAdapter isLive = " + isLive);
        if (exoPlayer == null) return;
        if (this.getYouboraPlugin().getAdapter() == null) {
            Exoplayer2Adapter contentAdapter = new Exoplayer2Adapter(exoPlayer);
            getYouboraPlugin().setAdapter(contentAdapter);
            contentAdapter.setCustomBandwidthMeter(requestConfig);
            contentAdapter.setCustomTrackSelector(playerListener);
            contentAdapter.setAutoStart(true);

            this.setBasicOptions();
            getYouboraOptions().setContentIsLive(isLive);
            setPlayerMetadata(false, isLive);

        } else {
            Logger.d(" ---> Youbora setYouboraContentAdapter Register Listeners");
            this.getYouboraPlugin().getAdapter().registerListeners();

        }
    }

    /**
     * Runs on the main thread from loadUserMetadata and reads userSession, so setPlayerData must
     * have supplied it. Dimension 5 takes the autologin state unless that is null or "U", in which
     * case the init data value is used.
     */
    public void setCustomMetadata(UserDataModel userData) {
        Logger.d("--> Youbora::setYouboraCustomMetadata ");
        if (!isEnabled()) return;

        getYouboraOptions().setUsername(userData.getInitDataModel().getAccountNumber());
        if (userSession.getStateAutologin() != null && !userSession.getStateAutologin().equals("U")) {
            getYouboraOptions().setContentCustomDimension5(userSession.getStateAutologin());
        } else {
            getYouboraOptions().setContentCustomDimension5(userData.getInitDataModel().getEf());
        }
        getYouboraOptions().setContentCustomDimension6(String.valueOf(userData.getCommonValuesModel().getSelectedProfileId()));
        getYouboraOptions().setContentCustomDimension3(userData.getDeviceIdModel().getDeviceId());
        getYouboraOptions().setUserType(userData.getInitDataModel().getIdPerfil());
    }

    public void setCustomMetadataSet(boolean customMetadataSet) {
        this.customMetadataSet = customMetadataSet;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setYouboraPlugin(Plugin youboraPlugin) {
        this.youboraPlugin = youboraPlugin;
    }

}
