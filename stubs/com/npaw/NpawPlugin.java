// Stand-in for com.npaw.NpawPlugin (NPAW video analytics SDK, not served): the account's analytics
// options and the builder of video adapters.
package com.npaw;

import android.app.Application;

import com.npaw.analytics.video.VideoAdapter;
import com.npaw.core.options.AnalyticsOptions;
import com.npaw.core.util.extensions.Log;

public class NpawPlugin {
    private final String accountCode;
    private final Application application;
    private final AnalyticsOptions analyticsOptions;
    private final Log.Level logLevel;

    NpawPlugin(String accountCode, Application application, AnalyticsOptions analyticsOptions, Log.Level logLevel) {
        this.accountCode = accountCode;
        this.application = application;
        this.analyticsOptions = analyticsOptions;
        this.logLevel = logLevel;
    }

    public AnalyticsOptions getAnalyticsOptions() {
        return analyticsOptions;
    }

    public VideoAdapter.Builder videoBuilder() {
        return new VideoAdapter.Builder();
    }
}
