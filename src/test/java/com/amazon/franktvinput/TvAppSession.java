/*
 * Opens a session on the app's TV input through the binder interfaces the TV framework uses, then
 * tunes and sends commands through the session's binder. open binds FrankTvInputService with the
 * framework's action and calls createSession with a proxy over the inner Callback. It then waits
 * until Callback.onSessionCreated has stored the session binder in mSession; tuneToChannel and
 * appPrivateCommand need that to have happened first. Video reports arrive through the callback
 * into a synchronized list, and waitForVideoReport consumes them.
 */
package com.amazon.franktvinput;

import android.content.Intent;
import android.database.Cursor;
import android.media.tv.ITvInputService;
import android.media.tv.ITvInputSession;
import android.media.tv.ITvInputSessionCallback;
import android.media.tv.TvContract;
import android.media.tv.TvInputService;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A TV app's session with the app's TV input, opened and driven as the TV framework does it:
 * through the binder of the bound input service and the session's binder. The framework's session
 * callback records the session's reports.
 */
final class TvAppSession {
    /** The session's video reports in order: 1 for available, -reason for unavailable. */
    final List<Integer> videoReports = Collections.synchronizedList(new ArrayList<Integer>());

    private final AppHost mHost;
    /**
     * Volatile because the callback sets it on another thread while the test thread polls it.
     */
    private volatile ITvInputSession mSession;

    private TvAppSession(final AppHost host) {
        mHost = host;
    }

    /**
     * Opens a session on the host's TV input.
     *
     * @return the session, once the input service has created it
     */
    static TvAppSession open(final AppHost host) throws RemoteException {
        final TvAppSession session = new TvAppSession(host);
        // Binding with TvInputService.SERVICE_INTERFACE yields the service's binder, which is
        // wrapped as its interface.
        final ITvInputService inputService = ITvInputService.Stub.asInterface(
                host.service(FrankTvInputService.class).onBind(new Intent(TvInputService.SERVICE_INTERFACE)));
        // The delegating proxy forwards callback calls to the Callback methods of the same
        // signature.
        inputService.createSession(null, ReflectionHelpers.createDelegatingProxy(ITvInputSessionCallback.class,
                session.new Callback()), host.tvInputInfo.getId(), "tv-app-session", null);
        host.waitFor("the TV input session", () -> session.mSession != null);
        return session;
    }

    /**
     * Tunes to the input's channel, once the app has published it.
     */
    void tuneToChannel() throws RemoteException {
        final Uri channels = TvContract.buildChannelsUriForInput(mHost.tvInputInfo.getId());
        // null while no channel row exists keeps the wait going; the first row's id is used.
        final long channelId = mHost.waitFor("a published channel", () -> {
            try (Cursor cursor = mHost.app.getContentResolver().query(channels,
                    new String[] {TvContract.Channels._ID}, null, null, null)) {
                return cursor != null && cursor.moveToFirst() ? cursor.getLong(0) : null;
            }
        });
        mSession.tune(TvContract.buildChannelUri(channelId), new Bundle());
    }

    /**
     * Sends the session an app private command.
     */
    void appPrivateCommand(final String action, final Bundle data) throws RemoteException {
        mSession.appPrivateCommand(action, data);
    }

    /**
     * Waits for the given video report, then forgets the reports seen so far.
     *
     * @param report 1 for available, -reason for unavailable
     */
    void waitForVideoReport(final int report) {
        mHost.waitFor("video report " + report, () -> videoReports.contains(report));
        // Clearing means a later wait only matches reports that arrive after this one.
        videoReports.clear();
    }

    /**
     * The framework's session callback; the calls it does not record do nothing.
     */
    public final class Callback {
        public void onSessionCreated(final ITvInputSession session, final IBinder hardwareSessionToken) {
            mSession = session;
        }

        public void onVideoAvailable() {
            videoReports.add(1);
        }

        public void onVideoUnavailable(final int reason) {
            // Negated so an unavailable report can never equal 1: reason 2 is stored as -2 and
            // reason 0 as 0.
            videoReports.add(-reason);
        }
    }
}
