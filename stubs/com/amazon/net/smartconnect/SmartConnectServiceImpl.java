// Stand-in for the SmartConnect service of the com.amazon.net.smartconnect app on the device (another
// app, not available here): the binder that app's SmartConnectService returns, built on the tree's
// SmartConnectService.Stub. It keeps the enabled state, the client's token and the last survey.
// A Robolectric test binds it under com.amazon.net.smartconnect/.SmartConnectService.
package com.amazon.net.smartconnect;

import android.os.IBinder;

import com.amazon.smartconnect.SmartConnectService;

import java.util.HashMap;
import java.util.Map;

/**
 * Takes survey updates and enable/disable requests from SmartConnect clients.
 */
public final class SmartConnectServiceImpl extends SmartConnectService.Stub {
    private boolean mEnabled;
    private IBinder mToken;
    private final Map<String, String> mSurvey = new HashMap<>();

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public synchronized boolean update(Map map) {
        mSurvey.clear();
        mSurvey.putAll(map);
        return true;
    }

    /**
     * @param token identifies the client that asks
     */
    @Override
    public synchronized boolean enable(IBinder token) {
        mToken = token;
        mEnabled = true;
        return true;
    }

    @Override
    public synchronized boolean disable() {
        mEnabled = false;
        return true;
    }

    /**
     * @return whether the last request was enable
     */
    public synchronized boolean isEnabled() {
        return mEnabled;
    }

    /**
     * @return the token of the client that enabled the service last, or null
     */
    public synchronized IBinder getToken() {
        return mToken;
    }

    /**
     * @return a copy of the last survey update
     */
    public synchronized Map<String, String> getSurvey() {
        return new HashMap<>(mSurvey);
    }
}
