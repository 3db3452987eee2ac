/*
 * Customises the Cast framework's mini controller when Play Services are available. The button at
 * index 1 gets an up-arrow image, the one at index 0 is rebound to a 10 000 ms rewind, and the
 * progress bar is tinted with the color_blue resource. Without Play Services, or when the
 * framework returns no view, a blank View is shown instead. While resumed with a remote client, a
 * RemoteMediaClient callback refreshes the progress bar on each status update.
 */
package com.callarix.android.views.cast.chrome;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import es.belbefen.yomvi.R;

import app.util.PlayServicesCheck;

/**
 * Mini controller: tapping its container opens CastExpandedControllerActivity, and its progress
 * bar is visible whenever isLiveStream() is false.
 */
public class CastMiniControllerFragment extends MiniControllerFragment {

    private ProgressBar progressBar;

    /**
     * Registered only while resumed and connected; onStatusUpdated re-checks the live status for
     * the progress bar.
     */
    private final RemoteMediaClient.Callback mediaStatusListener = new RemoteMediaClient.Callback() {

        @Override
        public void onStatusUpdated() {
            updateProgressVisibility();
        }
    };

    private View createPlaceholderView() {
        return new View(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (PlayServicesCheck.isPlayServicesAvailable(getActivity())) {

            // The framework's own view is built first; the customisations below only find and
            // change its children.
            View rootView = super.onCreateView(inflater, container, savedInstanceState);

            if (rootView == null) {
                return createPlaceholderView();
            }

            // getButtonImageViewAt can return null for a slot, so each change is guarded.
            ImageView closeButton = getButtonImageViewAt(1);

            if (closeButton != null) {
                closeButton.setImageResource(R.drawable.ic_cast_mini_up_arrow);
            }

            ImageView pauseBtn = getButtonImageViewAt(0);

            if (pauseBtn != null) {
                getUIMediaController().bindViewToRewind(pauseBtn, 10 * DateUtils.SECOND_IN_MILLIS);
            }

            // Left null when the layout has no progressBar id, which makes
            // updateProgressVisibility() do nothing.
            progressBar = rootView.findViewById(R.id.progressBar);

            if (progressBar != null) {
                progressBar.setProgressTintList(
                        ColorStateList.valueOf(
                                ContextCompat.getColor(progressBar.getContext(), R.color.color_blue)));
            }

            rootView.findViewById(R.id.container_current)
                    .setOnClickListener(this::onContainerClick);

            return rootView;
        } else {
            return createPlaceholderView();
        }
    }

    private boolean isCastConnected() {
        // True only when a UIMediaController and its remote client both exist.
        return getUIMediaController() != null && getUIMediaController().getRemoteMediaClient() != null;
    }

    private void onContainerClick(View v) {
        openExpandedController(v.getContext());
    }

    private void openExpandedController(Context context) {
        Intent intent = new Intent(context, CastExpandedControllerActivity.class);
        // The transition is overridden only while the fragment is still attached to an activity.
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.slide_up, R.anim.anim_hold);
        }
    }

    private void updateProgressVisibility() {
        if (progressBar != null) {
            boolean isLive = getUIMediaController() != null &&
                    getUIMediaController().getRemoteMediaClient() != null &&
                    getUIMediaController().getRemoteMediaClient().isLiveStream();

            // INVISIBLE keeps the bar's space in the layout for live streams.
            progressBar.setVisibility(isLive ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // mediaStatusListener is registered here and unregistered in onPause() only when a remote client
        // exists. Visibility is refreshed either way.
        if (isCastConnected()) {
            getUIMediaController().getRemoteMediaClient().registerCallback(mediaStatusListener);
        }
        updateProgressVisibility();
    }

    @Override
    public void onPause() {
        // Mirrors the isCastConnected() check in onResume.
        if (isCastConnected()) {
            getUIMediaController().getRemoteMediaClient().unregisterCallback(mediaStatusListener);
        }
        super.onPause();
    }
}
