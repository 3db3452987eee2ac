/*
 * Builds and sends one pixel per instance. PixelTrackerBuilder collects the values and injected
 * helpers, and build() starts the work at once from the constructor. The tracker reads the
 * monitoring and pixel flags from the service directory context, waits for user data when the
 * session is logged in, then turns its values into a Report through the injected PayloadBuilder,
 * serialises it with Gson and hands it to EndpointCallback to post. Type codes 1, 2 and 13 are
 * sent at once, while 79 is a monitoring pixel that may be buffered. Buffered monitoring pixels
 * share a static Handler and pending Report across all instances under the class lock, and later
 * trackers pass that Report to populate instead of scheduling their own post.
 */
package app.pixel;

import app.api2.TelemetryApi;
import app.repository.SessionState;
import app.repository.ServiceDirectoryRepository;
import app.tabs.PayloadBuilder;
import app.tabs.Report;
import app.util.AppPreferences;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.callarix.android.App;
import com.callarix.android.models.database.entities.sDModel.Context;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

import logging.Logger;

public class PixelTracker {
    /**
     * Package-private, as is executorThread, because EndpointCallback reads both through its
     * tracker reference to make the HTTP post.
     */
    final TelemetryApi pixelSource;
    private final ServiceDirectoryRepository pixelService;
    private final SessionState pixelRepository;
    private final CompositeDisposable disposables;
    private final PayloadBuilder requestBuilder;
    private final Gson jsonSerializer;
    private final AppPreferences appPreferences;
    final Executor executorThread;
    private String tab;
    private PixelView presenterView;
    /**
     * Static, so at most one monitoring buffer exists across all trackers; a non-null value means
     * a delayed flush is scheduled. It is read and written only under the PixelTracker class lock,
     * in scheduleDelayedPixel and in the flush runnable.
     */
    private static Handler pixelHandler;
    /**
     * An instance field, so only the tracker that opened the buffer holds the runnable that will
     * flush it.
     */
    private Runnable pendingRunnable;
    /**
     * Buffer window in milliseconds, taken from the context; 0 makes monitoring pixels go out
     * immediately.
     */
    private int monitorDelayMs;
    /**
     * The buffered monitoring Report shared by all trackers; it is null whenever no buffer is
     * open.
     */
    private static Report pendingRequest;
    /**
     * The constructor overwrites this with the builder's value, which is false unless setRetryFlag
     * is called. It becomes the secondary field of type 1 and type 2 payloads.
     */
    private Boolean sendAllowed = false;
    private final int pixelType;
    private final String pageName;
    private final String sectionName;
    private final String clickTarget;
    private final String eventName;
    private final String eventAction;
    private final String pixelRef;
    private String pixelPosition;
    private String pixelSeed;
    private String[] tagIds;
    private final String itemType;
    private final String itemName;
    private final Long contentStartTime;
    private int pageIndex;
    private int pixelCount;
    private final Long videoStartTime;
    private String userProfileTag;
    private String pixelPrefix;
    private String extraData;
    private String auxValue;
    /**
     * Holds "false" or "true" once the context arrives; type 79 pixels are dropped while it is
     * "false".
     */
    private String monitorState = "false";
    private String[] menuIds;
    private String pixelTag;
    /**
     * Filled only by setSessionTag. It is passed to the view as the last pixel and sent as the
     * push device id in type 13 payloads.
     */
    private String pendingBody;
    private String pageSection;
    private String contentId;

    private void loadMonitoringFlags() {
        // There is no observeOn here, so onSuccess, and the dispatch it starts, run on an io
        // scheduler thread.
        pixelService.findContext().subscribeOn(Schedulers.io())
                .subscribe(new DisposableSingleObserver<Context>() {
                    public void onSuccess(Context sDContext) {
                        try {
                            if (sDContext.getMonitorizacion() != null) {
                                // Any value other than the exact string "false" turns monitoring
                                // on; for example, "FALSE" or "0" both give "true".
                                monitorState = sDContext.getMonitorizacion().equals("false")?"false":"true";
                            } else {
                                monitorState = "false";
                            }

                            if (sDContext.getBufferMonitorizacion() == null) {
                                monitorDelayMs = 0;
                            } else {
                                // Converts seconds to milliseconds, so "5" gives 5000. A
                                // non-numeric value is treated as 0, so monitoring pixels are
                                // sent at once.
                                try {
                                    monitorDelayMs = Integer.parseInt(sDContext.getBufferMonitorizacion()) * 1000;
                                } catch (NumberFormatException e) {
                                    Logger.e(e);
                                    monitorDelayMs = 0;
                                }
                            }

                            Logger.d("Pixel:flag monitorizacion = " + monitorState + "delay = " + monitorDelayMs);
                            // A missing pixel flag counts as enabled. Only the exact string
                            // "false" stops this tracker from sending anything, monitoring pixels
                            // included.
                            if (sDContext.getPixelTfn() == null || !sDContext.getPixelTfn().equals("false")) {
                                dispatchPixel();
                            }
                        } finally {
                            this.dispose();
                        }

                    }

                    // If the lookup fails, the error is only logged and no pixel of any type is
                    // sent.
                    public void onError(Throwable throwable) {
                        try {
                            Logger.e(throwable);
                        } finally {
                            this.dispose();
                        }

                    }
                });
    }

    /**
     * Called from PostResponseCallback once the server answers, whatever the status code.
     */
    final void refreshView() {
        this.presenterView.refresh();
    }

    private void dispatchPixel() {
        // When no session tag was set, the view's last pixel is left unchanged.
        if (this.pendingBody != null) {
            this.presenterView.setLastPixel(this.pendingBody);
        }

        // A logged-in session waits for user data so the view has it before the view is handed to
        // the payload builder. Otherwise the pixel is built straight away on the current thread.
        if (this.pixelRepository.isLoggedIn()) {
            loadUserDataPixel();
        } else {
            sendPixelByType();
        }

    }

    /**
     * Type 13 payload. Values go out under other names: eventName becomes page, eventAction
     * becomes section, pendingBody becomes pushDeviceId and pixelRef becomes objectStatus.
     */
    private Report buildPixelRequest(PixelView pixelState, int pixelType, String pageName, String sectionName, String tab, String clickTarget, String eventName, String eventAction, String[] menuIds, String[] tagIds, String pixelPrefix, String pendingBody, String contentId, String pixelRef) {
        this.requestBuilder.setState(pixelState);
        this.requestBuilder.setType(pixelType);
        this.requestBuilder.setCategory(pageName);
        this.requestBuilder.setActionCode(sectionName);
        this.requestBuilder.setTab(tab);
        this.requestBuilder.setKeys(menuIds);
        this.requestBuilder.setValues(tagIds);
        this.requestBuilder.setMenuEntry(clickTarget);
        this.requestBuilder.setPage(eventName);
        this.requestBuilder.setSection(eventAction);
        this.requestBuilder.setSourceOrigin(pixelPrefix);
        this.requestBuilder.setPushDeviceId(pendingBody);
        this.requestBuilder.setUserContentId(contentId);
        this.requestBuilder.setObjectStatus(pixelRef);
        // createReporter and build turn the values set above into the Report that Gson serialises.
        return this.requestBuilder.createReporter().build();
    }

    /**
     * Payload for type 1. The caller passes itemName as pixelRef, so itemName ends up in video
     * info.
     */
    private Report buildLightRequest(PixelView pixelState, int pixelType, String pageName, String sectionName, String itemType, Long contentStartTime, Long videoStartTime, String userProfileTag, String pixelPosition, String pixelTag, String pixelRef, Boolean sendAllowed) {
        this.requestBuilder.setState(pixelState);
        this.requestBuilder.setType(pixelType);
        this.requestBuilder.setCategory(pageName);
        this.requestBuilder.setActionCode(sectionName);
        // userProfileTag goes out as the CDN field and itemType as the channel uid; pixelPosition
        // and pixelTag become the audio and subtitle language.
        this.requestBuilder.setCdn(userProfileTag);
        this.requestBuilder.setVideoStartTime(videoStartTime);
        this.requestBuilder.setContentStartTime(contentStartTime);
        this.requestBuilder.setChannelUid(itemType);
        this.requestBuilder.setSecondary(sendAllowed);
        this.requestBuilder.setAudioLanguage(pixelPosition);
        this.requestBuilder.setSubtitleLanguage(pixelTag);
        this.requestBuilder.setVideoInfo(pixelRef);
        return this.requestBuilder.createReporter().build();
    }

    /**
     * Type 2 payload, the widest one: pageSection becomes objectId, pixelCount the media type,
     * pageIndex the position and itemName the video info, alongside the key and value arrays.
     */
    private Report buildFullRequest(PixelView pixelState, int pixelType, String pageName, String sectionName, String pageSection, String contentId, int pixelCount, String pixelPosition, String pixelTag, String userProfileTag, Long videoStartTime, int pageIndex, String itemType, String itemName, Boolean sendAllowed, String[] menuIds, String[] tagIds) {

        this.requestBuilder.setState(pixelState);
        this.requestBuilder.setType(pixelType);
        this.requestBuilder.setCategory(pageName);
        this.requestBuilder.setActionCode(sectionName);
        this.requestBuilder.setObjectId(pageSection);
        this.requestBuilder.setUserContentId(contentId);
        this.requestBuilder.setMediaType(pixelCount);
        this.requestBuilder.setAudioLanguage(pixelPosition);
        this.requestBuilder.setSubtitleLanguage(pixelTag);
        this.requestBuilder.setCdn(userProfileTag);
        this.requestBuilder.setVideoStartTime(videoStartTime);
        this.requestBuilder.setPosition(pageIndex);
        this.requestBuilder.setChannelUid(itemType);
        this.requestBuilder.setVideoInfo(itemName);
        this.requestBuilder.setSecondary(sendAllowed);
        this.requestBuilder.setKeys(menuIds);
        this.requestBuilder.setValues(tagIds);
        return this.requestBuilder.createReporter().build();
    }

    private void onUserDataReady(UserDataModel userDataModel) {
        // Runs on the main thread because of observeOn in loadUserDataPixel. The view receives the
        // user data and preferences first, then the pixel is built from it.
        this.presenterView.onUserDataLoaded(userDataModel, this.appPreferences);
        sendPixelByType();
    }

    /**
     * Runs from the delayed runnable under the class lock. It posts whatever the shared
     * pendingRequest holds, then clears the static handler and report so the next type 79 pixel
     * opens a new buffer.
     */
    private void flushPendingPixel() {
        if (pixelHandler != null) {
            // Serialised before the fields are cleared. The flushing tracker is always the type 79
            // one that opened the buffer, so postPixel picks the monitoring endpoint field.
            this.postPixel(this.jsonSerializer.toJson(pendingRequest));
            // The runnable has already fired, so this only removes anything still queued on the
            // handler before the handler is dropped.
            pixelHandler.removeCallbacks(this.pendingRunnable);
            pixelHandler.removeMessages(0);
            pixelHandler = null;
            this.pendingRunnable = null;
            pendingRequest = null;
        }

    }

    private void loadUserDataPixel() {
        // User data is read on an io thread and delivered on the main thread; an error is only
        // logged, and then no pixel is sent.
        Disposable disposable = this.pixelRepository.getUserDataSingle().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userDataModel ->onUserDataReady(userDataModel), Logger::e);
        // Kept in the injected CompositeDisposable so its owner can cancel a pending load.
        this.disposables.add(disposable);
    }

    private void postPixel(String requestBody) {
        Logger.i("Pixel:POST pixelBody%s", requestBody);
        // Type 79 posts go to the endpoint stored under "monitorizacion" and all other types to
        // the one under "pixelTef"; the address is looked up again for each post.
        String fieldName = this.pixelType == 79 ? "monitorizacion" : "pixelTef";
        this.pixelService.observeEndpoint("movistarplus/devices", fieldName)
                .subscribeOn(Schedulers.io())
                .subscribe(new EndpointCallback(this, requestBody));
    }

    private void sendPixelByType() {
        // Any type other than 1, 2, 13 or 79 falls through the switch, and nothing is sent.
        switch (this.pixelType) {
            case 1:
                String body = this.jsonSerializer.toJson(this.buildLightRequest(this.presenterView, this.pixelType, this.pageName, this.sectionName, this.itemType, this.contentStartTime, this.videoStartTime, this.userProfileTag, this.pixelPosition, this.pixelTag, this.itemName, this.sendAllowed));
                this.postPixel(body);
                break;
            case 2:
                String fullRequestBody = this.jsonSerializer.toJson(this.buildFullRequest(this.presenterView, this.pixelType, this.pageName, this.sectionName, this.pageSection, this.contentId, this.pixelCount, this.pixelPosition, this.pixelTag, this.userProfileTag, this.videoStartTime, this.pageIndex, this.itemType, this.itemName, this.sendAllowed, this.menuIds, this.tagIds));
                this.postPixel(fullRequestBody);
                break;
            case 13:
                String pixelRequestBody = this.jsonSerializer.toJson(this.buildPixelRequest(this.presenterView, this.pixelType, this.pageName, this.sectionName, this.tab, this.clickTarget, this.eventName, this.eventAction, this.menuIds, this.tagIds, this.pixelPrefix, this.pendingBody, this.contentId, this.pixelRef));
                this.postPixel(pixelRequestBody);
                break;
            case 79:
                // The class lock guards the static handler and pending report against trackers on
                // other threads and against the flush runnable.
                synchronized (PixelTracker.class) {
                    this.scheduleDelayedPixel();
                }
        }

    }

    // Monitoring pixels are sent at once without a delay, otherwise buffered and sent when the delay runs out
    private void scheduleDelayedPixel() {
        // Monitoring switched off in the context drops the pixel silently.
        if (!this.monitorState.equals("false")) {
            // With no buffer window, the report is built with tab, url and error and posted at
            // once.
            if (this.monitorDelayMs == 0) {
                this.requestBuilder.setState(this.presenterView);
                this.requestBuilder.setType(this.pixelType);
                this.requestBuilder.setCategory(this.pageName);
                this.requestBuilder.setActionCode(this.sectionName);
                this.requestBuilder.setTab(this.tab);
                this.requestBuilder.setUrl(this.extraData);
                this.requestBuilder.setError(this.auxValue);
                Report immediateRequest = this.requestBuilder.createReporter().build();
                String requestBody = this.jsonSerializer.toJson(immediateRequest);
                this.postPixel(requestBody);
            } else if (pixelHandler == null) {
                pixelHandler = new Handler(Looper.getMainLooper());
                this.pendingRunnable = () -> {
                    synchronized (PixelTracker.class) {
                        this.flushPendingPixel();
                    }
                };
                this.requestBuilder.setState(this.presenterView);
                this.requestBuilder.setType(this.pixelType);
                this.requestBuilder.setCategory(this.pageName);
                this.requestBuilder.setActionCode(this.sectionName);
                this.requestBuilder.setTab(this.tab);
                this.requestBuilder.setUrl(this.extraData);
                this.requestBuilder.setError(this.auxValue);
                // Scheduling before pendingRequest is assigned is fine, because the runnable needs
                // the class lock, which the caller holds until this method returns. With a 5000 ms
                // delay, a pixel at t=0 opens the buffer, pixels at 1 s and 3 s take the branch
                // below, and at 5 s one post goes out.
                pixelHandler.postDelayed(this.pendingRunnable, (long) this.monitorDelayMs);
                pendingRequest = this.requestBuilder.createReporter().build();
            } else {
                // A window is already open, so only this tracker's url and error are set and the
                // shared pendingRequest is passed to populate; no new post is scheduled.
                this.requestBuilder.setUrl(this.extraData);
                this.requestBuilder.setError(this.auxValue);
                this.requestBuilder.createReporter().populate(pendingRequest);
            }
        }

    }

    /**
     * Copies every builder value, then starts the asynchronous context lookup, so building a
     * tracker is enough to send its pixel; there is no separate send call.
     */
    private PixelTracker(PixelTrackerBuilder builder) {
        this.pixelType = builder.pixelType;
        this.pageName = builder.pageName;
        this.sectionName = builder.sectionName;
        this.tab = builder.tab;
        this.menuIds = builder.menuIds;
        this.tagIds = builder.tagIds;
        this.clickTarget = builder.clickTarget;
        this.eventName = builder.eventName;
        this.eventAction = builder.eventAction;
        this.pageSection = builder.pageSection;
        this.contentId = builder.contentId;
        this.pixelTag = builder.pixelTag;
        this.pixelPosition = builder.pixelPosition;
        this.pixelCount = builder.pixelCount;
        this.userProfileTag = builder.userProfileTag;
        this.videoStartTime = builder.videoStartTime;
        this.contentStartTime = builder.contentStartTime;
        this.pageIndex = builder.pageIndex;
        this.itemType = builder.itemType;
        this.itemName = builder.itemName;
        this.pixelRef = builder.pixelRef;
        this.pixelSource = builder.pixelSource;
        this.requestBuilder = builder.requestBuilder;
        this.disposables = builder.disposables;
        this.executorThread = builder.executorThread;
        this.pixelService = builder.pixelService;
        this.pixelRepository = builder.pixelRepository;
        this.jsonSerializer = builder.jsonSerializer;
        this.pendingBody = builder.pendingBody;
        this.pixelPrefix = builder.pixelPrefix;
        this.extraData = builder.extraData;
        this.auxValue = builder.auxValue;
        this.presenterView = builder.presenterView;
        this.appPreferences = builder.appPreferences;
        this.sendAllowed = builder.sendAllowed;
        this.pixelSeed = builder.pixelSeed;
        // This call must stay last, because its callback reads the fields assigned above and may
        // run on another thread as soon as the subscription starts.
        this.loadMonitoringFlags();
    }

    /**
     * Setter names don't match the fields they fill. For example, setPageTitle fills pageName and
     * setPixelHost fills sectionName, so check the field, not the name.
     */
    public static class PixelTrackerBuilder {
        /**
         * These four come only from the constructor. The injected fields below are package-private
         * so the injector can fill them.
         */
        private final TelemetryApi pixelSource;
        private final Executor executorThread;
        private final ServiceDirectoryRepository pixelService;
        private final SessionState pixelRepository;
        private String tab;
        Gson jsonSerializer;
        PixelView presenterView;
        PayloadBuilder requestBuilder;
        CompositeDisposable disposables;
        AppPreferences appPreferences;
        private int pixelType;
        private String pageName;
        private String sectionName;
        private String[] menuIds = null;
        private String[] tagIds = null;
        private String clickTarget;
        private String eventName;
        private String eventAction;
        private String pageSection;
        private String contentId;
        private String pixelSeed;
        private String pixelTag;
        private String pixelPosition;
        private int pixelCount;
        private String userProfileTag;
        private Long videoStartTime;
        private Long contentStartTime;
        private int pageIndex;
        private String pixelRef;
        private String itemType;
        private String itemName;
        private String pendingBody;
        private String pixelPrefix;
        private String extraData;
        private String auxValue;
        /**
         * Set to false in the constructor, so an unset flag is sent as false rather than null.
         */
        private Boolean sendAllowed;

        public PixelTrackerBuilder(TelemetryApi pixelSource, ServiceDirectoryRepository pixelService, SessionState pixelRepository, Executor executorThread) {
            this.sendAllowed = false;
            this.pixelSource = pixelSource;
            this.pixelService = pixelService;
            this.pixelRepository = pixelRepository;
            this.executorThread = executorThread;
            this.injectDependencies();
        }

        /**
         * jsonSerializer, presenterView, requestBuilder, disposables and appPreferences have no
         * setter in this builder; this injection is what fills them. It needs App.appContext to be
         * set.
         */
        private void injectDependencies() {
            ((App) App.appContext.getApplicationContext()).getAppComponent().pixelComponentBuilder().bind(this).build().inject(this);
        }

        /**
         * Selects the payload: 1, 2 and 13 are sent at once, 79 is a monitoring pixel, and any
         * other value sends nothing.
         */
        public PixelTrackerBuilder setTypeCode(int typeCode) {
            this.pixelType = typeCode;
            return this;
        }

        public PixelTracker build() {
            return new PixelTracker(this);
        }

        /**
         * Sent as the category in every payload type.
         */
        public PixelTrackerBuilder setPageTitle(String pageTitle) {
            this.pageName = pageTitle;
            return this;
        }

        /**
         * Sent as the action code in every payload type.
         */
        public PixelTrackerBuilder setPixelHost(String pixelHost) {
            this.sectionName = pixelHost;
            return this;
        }

        /**
         * Sent as keys in type 2 and type 13 payloads; null by default.
         */
        public PixelTrackerBuilder setKeyList(String[] keyList) {
            this.menuIds = keyList;
            return this;
        }

        /**
         * Sent as values in type 2 and type 13 payloads; null by default.
         */
        public PixelTrackerBuilder setValueList(String[] valueList) {
            this.tagIds = valueList;
            return this;
        }

        /**
         * Sent as menuEntry, type 13 only.
         */
        public PixelTrackerBuilder setFeatureName(String featureName) {
            this.clickTarget = featureName;
            return this;
        }

        /**
         * Sent as page, type 13 only.
         */
        public PixelTrackerBuilder setSourceName(String sourceName) {
            this.eventName = sourceName;
            return this;
        }

        /**
         * Sent as section, type 13 only.
         */
        public PixelTrackerBuilder setProductName(String productName) {
            this.eventAction = productName;
            return this;
        }

        /**
         * Sent as objectId, type 2 only.
         */
        public PixelTrackerBuilder setCampaignId(String campaignId) {
            this.pageSection = campaignId;
            return this;
        }

        /**
         * Sent as userContentId in type 2 and type 13 payloads.
         */
        public PixelTrackerBuilder setChannelName(String channelName) {
            this.contentId = channelName;
            return this;
        }

        public PixelTrackerBuilder setActionName(String actionName) {
            this.pixelSeed = actionName;
            return this;
        }

        /**
         * Sent as the subtitle language in type 1 and type 2 payloads.
         */
        public PixelTrackerBuilder setLabelName(String labelName) {
            this.pixelTag = labelName;
            return this;
        }

        /**
         * Sent as the audio language in type 1 and type 2 payloads.
         */
        public PixelTrackerBuilder setMenuName(String menuName) {
            this.pixelPosition = menuName;
            return this;
        }

        /**
         * Sent as the media type, type 2 only; defaults to 0.
         */
        public PixelTrackerBuilder setDepthLevel(int depthLevel) {
            this.pixelCount = depthLevel;
            return this;
        }

        /**
         * Sent as the CDN field in type 1 and type 2 payloads.
         */
        public PixelTrackerBuilder setOptionName(String optionName) {
            this.userProfileTag = optionName;
            return this;
        }

        /**
         * Used by type 1 and type 2 payloads.
         */
        public PixelTrackerBuilder setVideoStartTime(Long videoStartTime) {
            this.videoStartTime = videoStartTime;
            return this;
        }

        /**
         * Used by type 1 payloads only.
         */
        public PixelTrackerBuilder setContentStartTime(Long contentStartTime) {
            this.contentStartTime = contentStartTime;
            return this;
        }

        /**
         * Sent as the position, type 2 only; defaults to 0.
         */
        public PixelTrackerBuilder setIndexPosition(int indexPosition) {
            this.pageIndex = indexPosition;
            return this;
        }

        /**
         * Sent as the object status, type 13 only; type 1 takes its video info from
         * setReferenceName instead.
         */
        public PixelTrackerBuilder setStateName(String stateName) {
            this.pixelRef = stateName;
            return this;
        }

        /**
         * Sent as the channel uid in type 1 and type 2 payloads.
         */
        public PixelTrackerBuilder setTypeName(String typeName) {
            this.itemType = typeName;
            return this;
        }

        /**
         * Sent as the video info in type 1 and type 2 payloads.
         */
        public PixelTrackerBuilder setReferenceName(String referenceName) {
            this.itemName = referenceName;
            return this;
        }

        /**
         * Passed to the view as the last pixel for every type, and sent as the push device id in
         * type 13 payloads.
         */
        public PixelTrackerBuilder setSessionTag(String sessionTag) {
            this.pendingBody = sessionTag;
            return this;
        }

        /**
         * Sent as the source origin, type 13 only.
         */
        public PixelTrackerBuilder setProfileTag(String profileTag) {
            this.pixelPrefix = profileTag;
            return this;
        }

        /**
         * Sent as the url, type 79 only.
         */
        public PixelTrackerBuilder setExtraCode(String extraCode) {
            this.extraData = extraCode;
            return this;
        }

        /**
         * Sent as the error, type 79 only.
         */
        public PixelTrackerBuilder setReasonName(String reasonName) {
            this.auxValue = reasonName;
            return this;
        }

        /**
         * Sent as the secondary field in type 1 and type 2 payloads.
         */
        public PixelTrackerBuilder setRetryFlag(Boolean retryFlag) {
            this.sendAllowed = retryFlag;
            return this;
        }

        /**
         * Sent as the tab in type 13 and type 79 payloads. A type 79 pixel that joins an open
         * buffer applies only its url and error.
         */
        public PixelTrackerBuilder setTab(String tab) {
            this.tab = tab;
            return this;
        }
    }
}
