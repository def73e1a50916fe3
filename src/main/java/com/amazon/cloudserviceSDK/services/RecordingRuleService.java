/*
 * Declares a Retrofit client for a device's recording rules, where every endpoint path begins with
 * the device serial number. Each method returns a Call that the caller must execute or enqueue.
 * Plain rule operations use /rules and /rules/{ruleId}, while the ruleandresolution endpoints send
 * a rule together with conflict-resolution data.
 */
package com.amazon.cloudserviceSDK.services;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.Call;

import com.amazon.cloudservice.ConflictProto;
import com.amazon.cloudservice.DVRProto;
import com.amazon.cloudservice.DeleteRuleResponseProto;

public interface RecordingRuleService {

    /**
     * Returns all of the device's rules in one RecordingRuleList; getItemById below fetches a
     * single rule by its id.
     */
    @GET(value = "/{deviceSerialNumber}/rules")
    public Call<DVRProto.RecordingRuleList> getAllItems(@Path(value = "deviceSerialNumber")String deviceSerialNumber);

    @GET(value = "/{deviceSerialNumber}/rules/{ruleId}")
    public Call<DVRProto.RecordingRule> getItemById(@Path(value = "deviceSerialNumber")String deviceSerialNumber,
                                                   @Path(value = "ruleId")String ruleId);

    /**
     * Creating a rule returns the raw ResponseBody, so the caller reads the status and body itself
     * instead of getting a parsed proto.
     */
    @POST(value = "/{deviceSerialNumber}/rules")
    public Call<ResponseBody> addItem(@Path(value = "deviceSerialNumber")String deviceSerialNumber,
                           @Body DVRProto.RecordingRule recordingRule);

    /**
     * Unlike the other single-rule writes, deletion yields a parsed DeleteRuleResponse.
     */
    @DELETE(value = "/{deviceSerialNumber}/rules/{ruleId}")
    public Call<DeleteRuleResponseProto.DeleteRuleResponse> deleteItem(@Path(value = "deviceSerialNumber")String deviceSerialNumber,
                                                                      @Path(value = "ruleId")String ruleId);

    @PUT(value = "/{deviceSerialNumber}/rules/{ruleId}")
    public Call<ResponseBody> updateItem(@Path(value = "deviceSerialNumber")String deviceSerialNumber,
                              @Path(value = "ruleId")String ruleId,
                              @Body DVRProto.RecordingRule recordingRule);



    /**
     * PUT on the collection path sends only a RecordingRuleIdList, not full rules, whereas
     * updateItem puts one whole rule under its ruleId.
     */
    @PUT(value = "/{deviceSerialNumber}/rules")
    public Call<ResponseBody> updateAllItems(@Path(value = "deviceSerialNumber")String deviceSerialNumber,
                                  @Body DVRProto.RecordingRuleIdList recordingRuleIdList);


    /**
     * This and updateRule send and receive the same RuleAndResolutionOptions type and differ only
     * in POST versus PUT.
     */
    @POST(value = "/{deviceSerialNumber}/ruleandresolutionoption")
    public Call<ConflictProto.RuleAndResolutionOptions> addRule(@Path(value = "deviceSerialNumber")String deviceSerialNumber,
                                                               @Body ConflictProto.RuleAndResolutionOptions ruleAndResolution);

    @PUT(value = "/{deviceSerialNumber}/ruleandresolutionoption")
    public Call<ConflictProto.RuleAndResolutionOptions> updateRule(@Path(value = "deviceSerialNumber")String deviceSerialNumber,
                                                                  @Body ConflictProto.RuleAndResolutionOptions ruleAndResolution);

    /**
     * Overloads addRule: Java picks this one when the body is a RuleAndResolution, which posts to
     * ruleandresolution and returns a RuleAndConflict instead.
     */
    @POST(value = "/{deviceSerialNumber}/ruleandresolution")
    public Call<ConflictProto.RuleAndConflict> addRule(@Path(value = "deviceSerialNumber")String deviceSerialNumber,
                                                      @Body ConflictProto.RuleAndResolution ruleAndResolution);
}
