/*
 * Declares a Retrofit client for a device's reminders, with create, read, replace and delete calls
 * under /{deviceSerialNumber}/reminders. Each method returns a Call that the caller must execute
 * or enqueue.
 */
package com.amazon.cloudserviceSDK.services;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import com.amazon.cloudservice.ReminderProto;

import java.util.List;

public interface ReminderService {

    /**
     * Both reads are named get and are told apart by their parameters: this one takes only the
     * serial number and returns every reminder as a plain List, with no wrapper proto.
     */
    @GET(value = "/{deviceSerialNumber}/reminders")
    public Call<List<ReminderProto.Reminder>> get(@Path(value = "deviceSerialNumber")String deviceSerialNumber);

    @GET(value = "/{deviceSerialNumber}/reminders/{reminderId}")
    public Call<ReminderProto.Reminder> get(@Path(value = "deviceSerialNumber")String deviceSerialNumber,
                                             @Path(value = "reminderId")String reminderId);

    /**
     * All writes return the raw ResponseBody; a new reminder is posted to the collection, while
     * put and delete address an existing one by reminderId.
     */
    @POST(value = "/{deviceSerialNumber}/reminders")
    public Call<ResponseBody> post(@Path(value = "deviceSerialNumber")String deviceSerialNumber,
                          @Body ReminderProto.Reminder reminder);

    @PUT(value = "/{deviceSerialNumber}/reminders/{reminderId}")
    public Call<ResponseBody> put(@Path(value = "deviceSerialNumber")String deviceSerialNumber,
                         @Path(value = "reminderId")String reminderId,
                         @Body ReminderProto.Reminder proto);

    @DELETE(value = "/{deviceSerialNumber}/reminders/{reminderId}")
    public Call<ResponseBody> delete(@Path(value = "deviceSerialNumber")String deviceSerialNumber,
                            @Path(value = "reminderId")String reminderId);
}
