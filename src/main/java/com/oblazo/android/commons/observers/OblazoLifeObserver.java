/*
 * Records the app's lifecycle state whenever AndroidX reports a lifecycle event. Each handler logs
 * the event and, when a context is held, passes a LifecycleEvent constant to
 * Preferences.setObserverState. ON_START is stored as FOREGROUND and ON_STOP as BACKGROUND.
 */
package com.oblazo.android.commons.observers;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.push.data.LifecycleEvent;

import app.support.Logger;
import app.support.Preferences;

/**
 * Observer from AndroidX that records the lifecycle state of the app.
 */

public final class OblazoLifeObserver implements LifecycleObserver {

    /**
     * May be null; every handler checks it and skips the write if it is.
     */
    private final Context context;
    private final Logger logger;

    public OblazoLifeObserver(Context context){
        this.context = context;
        this.logger = new Logger("OblazoLifeObserver");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onEnterBackground(){
        logger.debug("app is on background").flush();
        if(context != null){
            Preferences.setObserverState(context, LifecycleEvent.BACKGROUND);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onEnterCreate(){
        logger.debug("app is on create").flush();
        if(context != null) {
            Preferences.setObserverState(context, LifecycleEvent.CREATE);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onEnterDestroy(){
        logger.debug("app is on destroy").flush();
        if(context != null){
            Preferences.setObserverState(context, LifecycleEvent.DESTROY);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onEnterForeground(){
        logger.debug("app is on foreground").flush();
        if(context != null){
            Preferences.setObserverState(context, LifecycleEvent.FOREGROUND);
        }else{
            logger.debug("there is no context").flush();
        }
    }

}
