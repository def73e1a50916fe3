/*
 * Starts the app's client library when the process starts, then fetches the DVR device list on a
 * background thread and stores the DSNs of active devices in shared preferences as a JSON string.
 * After that it starts the boot-up service and the paired-discovery timeout service. Control
 * follows one of two paths. If getting the registration client succeeds, FetchDvrDevicesTask runs,
 * and its onPostExecute saves the preference and then schedules the services. If getting the
 * client throws, the catch block schedules the services at once. The registration client field is
 * shared between onCreate and the task's worker thread.
 */
package com.amazon.franktvinput.application;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;

import com.google.gson.Gson;
import com.amazon.cloudservice.DVRProto;
import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceRegistrationClient;
import com.amazon.fcl.FrankClientLibInitializationException;
import com.amazon.fcl.impl.FrankClientLibFactory;
import com.amazon.fcl.impl.proxy.ContextContainer;
import com.amazon.franktvinput.pairing.PairedFrankDiscoveryTimeoutService;
import com.amazon.franktvinput.preference.SharedPreferencesWrapper;
import com.amazon.franktvinput.preference.SharedPreferencesWrapperFactory;
import com.amazon.franktvinput.preference.StringPreference;

import java.util.HashSet;

/**
 * Android Application for Fire TV Input.
 */
public class FtiApplication extends Application {
    private static final long APPLICATION_BOOT_UP_SERVICE_INITIALIZATION_DELAY_IN_MILLIS = 10_000L;
    private static final String TAG = "FTI_FtiApplication";
    /**
     * Assigned in onCreate before the task is executed, then read by doInBackground on the
     * AsyncTask worker thread.
     */
    private DeviceRegistrationClient mDeviceRegistrationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        ALog.i(TAG, "Application initialization started.");

        ContextContainer contextContainer = new ContextContainer(this, this);
        // The library must be set up with the container before the registration client is
        // requested from it just below.
        FrankClientLibFactory.initializeClientLibApplication(contextContainer);
        try {
            mDeviceRegistrationClient = FrankClientLibFactory.getDeviceRegistrationClient(contextContainer);
            // The boot-up service is started from this task's onPostExecute. If getting the
            // client throws, the task never runs and the service is scheduled from the catch block.
            new FetchDvrDevicesTask().execute();
        } catch (FrankClientLibInitializationException | IllegalArgumentException e) {
            // DVR devices are not fetched, but the application services are still started.
            ALog.e(TAG, "Failed to get device registration client.", e);
            scheduleApplicationServiceInitialization();
        }

    }

    /**
     * Called either from the catch in onCreate or from onPostExecute, so the services are started
     * whether or not the DVR device fetch ran.
     */
    private void scheduleApplicationServiceInitialization() {
        ALog.i(TAG, "Application boot up service initialization scheduled.");
        final Intent applicationBootUpServiceIntent = new Intent(FtiApplication.this, ApplicationBootUpService.class);
        // Created on the main thread, in onCreate or onPostExecute, so the service start is posted to the main
        // looper rather than run inline.
        final Handler bootUpServiceInitializationHandler = new Handler();
        bootUpServiceInitializationHandler.post(new Runnable() {
            @Override
            public void run() {
                // Posted in this order, the boot-up service start request is issued before the
                // discovery timeout service request.
                startService(applicationBootUpServiceIntent);
                startService(new Intent(FtiApplication.this, PairedFrankDiscoveryTimeoutService.class));
            }
        });
    }

    /**
     * The lint leak warning is suppressed for this inner task, which holds a reference to the
     * enclosing Application.
     */
    @SuppressLint("StaticFieldLeak")
    private class FetchDvrDevicesTask extends AsyncTask<Void, Void, DVRProto.DVRDeviceList> {

        @Override
        protected DVRProto.DVRDeviceList doInBackground(final Void... params) {
            // Runs off the main thread, and its result, which may be null, is passed to
            // onPostExecute on the main thread.
            return mDeviceRegistrationClient.getAllDVRDevices();
        }

        @Override
        protected void onPostExecute(DVRProto.DVRDeviceList listOfDevices) {
            SharedPreferencesWrapper sharedPreferenceWrapper;
            sharedPreferenceWrapper = SharedPreferencesWrapperFactory.createSharedPreferenceWrapper(getApplicationContext());
            // On a null list nothing is written, so any earlier saved value stays, but the
            // services are still scheduled below.
            if(listOfDevices != null) {
                // A HashSet drops duplicate DSNs and keeps no order, so the saved JSON array order
                // is arbitrary.
                HashSet<String> activeDVRDeviceDsns = new HashSet<String>();
                for (DVRProto.DVRDevice device : listOfDevices.getDvrDeviceList()) {
                    if (device.getState().ordinal() == 0) { //Active Device
                        activeDVRDeviceDsns.add(device.getDsn());
                    }
                }
                // Gson writes the set as a JSON array: two active DSNs A and B give ["A","B"] in
                // set order, and no active devices give "[]", which replaces the old value.
                sharedPreferenceWrapper.savePreference(StringPreference.ACTIVE_DVR_DEVICE, new Gson().toJson(activeDVRDeviceDsns));
                ALog.i(TAG, "Store Dvr devices in SharedPref");
            }

            // Called after the preference is saved, so the posted service starts run only once the
            // write has been requested.
            scheduleApplicationServiceInitialization();
            ALog.i(TAG, "Application initialization finished.");
        }

    }
}
