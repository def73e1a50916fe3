package com.amazon.cloudserviceSDK.services;

import a.ab;

import c.a.a_2;
import c.a.b_2;
import c.a.f;
import c.a.o;
import c.a.p;
import c.a.s;

import com.amazon.cloudservice.ReminderProto;

import java.util.List;

public interface ReminderService {

    /**
     * The collection form returns a plain List of reminders, not a list proto as the rule service
     * does.
     */
    @f(a = "/{deviceSerialNumber}/reminders")
    public c.b_2<List<ReminderProto.Reminder>> get(@s(a = "deviceSerialNumber")String deviceSerialNumber);

    /**
     * Overloads get. Adding the reminder id selects a single reminder.
     */
    @f(a = "/{deviceSerialNumber}/reminders/{reminderId}")
    public c.b_2<ReminderProto.Reminder> get(@s(a = "deviceSerialNumber")String deviceSerialNumber,
                                             @s(a = "reminderId")String reminderId);

    @o(a = "/{deviceSerialNumber}/reminders")
    public c.b_2<ab> post(@s(a = "deviceSerialNumber")String deviceSerialNumber,
                          @a_2 ReminderProto.Reminder reminder);

    @p(a = "/{deviceSerialNumber}/reminders/{reminderId}")
    public c.b_2<ab> put(@s(a = "deviceSerialNumber")String deviceSerialNumber,
                         @s(a = "reminderId")String reminderId,
                         @a_2 ReminderProto.Reminder proto);

    /**
     * Here the imported b_2 is this annotation, so every return type spells out c.b_2 to avoid the
     * name clash.
     */
    @b_2(a = "/{deviceSerialNumber}/reminders/{reminderId}")
    public c.b_2<ab> delete(@s(a = "deviceSerialNumber")String deviceSerialNumber,
                            @s(a = "reminderId")String reminderId);
}
