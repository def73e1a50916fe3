package com.amazon.cloudserviceSDK.services;

import a.ab;

import c.a.a_2;
import c.a.f;
import c.a.o;
import c.a.t;
import c.b_2;

import com.amazon.cloudservice.DVRProto;
import com.amazon.cloudservice.PurchasePreferenceProto;
import com.amazon.cloudservice.SignalPredictionProto;

/**
 * Unlike the other services, these paths take no device serial number.
 */
public interface SetupAssistantService {

    @o(a = "/dvrdevice/deregister")
    public b_2<ab> deregister(@a_2 DVRProto.DVRDevice dVRDevice);

    /**
     * The asterisk is part of the path literal, not a placeholder in braces.
     */
    @f(a = "/dvrdevice/*")
    public b_2<DVRProto.DVRDeviceList> getAllDVRDevices();

    @f(a = "/customerPreferences")
    public b_2<PurchasePreferenceProto.Preference> get();


    /**
     * Overloads the no-argument get. Coordinates are sent as doubles under the names latitude and
     * longitude.
     */
    @f(a = "/signalPredictions")
    public b_2<SignalPredictionProto.ForecastedChannelList> get(@t(a = "latitude") double latitude,
                                                                @t(a = "longitude")double longitude);

}
