/*
 * A media route button that, 150 ms after construction, hooks itself into the Cast framework and
 * installs a CastDialogFactory, but only when Play Services are available; otherwise it stays a
 * plain MediaRouteButton.
 */
package com.callarix.android.views.custom;

import app.util.PlayServicesCheck;

import android.content.Context;
import android.util.AttributeSet;

import androidx.mediarouter.app.MediaRouteButton;

import app.cast2.CastDialogFactory;

import com.google.android.gms.cast.framework.CastButtonFactory;

public class CustomCastButton extends MediaRouteButton {

    public CustomCastButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        scheduleSetup();
    }

    private void scheduleSetup() {
        // Posted to the view's message queue, so setup runs after construction has returned.
        postDelayed(this::setupDialogFactory, 150);
    }

    private void setupDialogFactory() {
        // Casting is only set up when Play Services are available
        if (PlayServicesCheck.isPlayServicesAvailable(getContext())) {
            CastButtonFactory.setUpMediaRouteButton(getContext(), this);
            setDialogFactory(new CastDialogFactory());
        }
    }
}
