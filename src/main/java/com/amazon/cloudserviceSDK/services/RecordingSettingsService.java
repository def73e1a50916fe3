package com.amazon.cloudserviceSDK.services;

import a.ab;

import c.a.a_2;
import c.a.f;
import c.a.n;
import c.a.p;
import c.a.s;
import c.b_2;

import com.amazon.cloudservice.DVRProto;

import org.c.c_2;

public interface RecordingSettingsService {

    @f(a = "/{deviceSerialNumber}/recordingsettings")
    public b_2<DVRProto.RecordingSettings> get(@s(a = "deviceSerialNumber")String deviceSerialNumber);

    /**
     * Unlike put, the body is a c_2 object rather than DVRProto.RecordingSettings, so callers
     * build it separately from the settings proto.
     */
    @n(a = "/{deviceSerialNumber}/recordingsettings")
    public b_2<ab> patch(@s(a = "deviceSerialNumber")String deviceSerialNumber,
                         @a_2 c_2 patchBody);

    @p(a = "/{deviceSerialNumber}/recordingsettings")
    public b_2<ab> put(@s(a = "deviceSerialNumber")String deviceSerialNumber,
                       @a_2 DVRProto.RecordingSettings body);

}
