/*
 * Sends recording-rule operations as REST calls through a Retrofit RecordingRuleService, tagging
 * each request with the device serial number. Methods that return a boolean report whether the raw
 * HTTP response was successful. The other methods return the decoded response body, which can
 * carry a conflict list or resolution options sent back by the service. Rules are not watched as a
 * collection: registerUpdateListener always throws, pointing callers to
 * registerDataUpdateListener.
 */
package com.amazon.cloudserviceSDK.impl;

import okhttp3.ResponseBody;

import com.amazon.cloudservice.ConflictProto;
import com.amazon.cloudservice.DVRProto;
import com.amazon.cloudservice.DeleteRuleResponseProto;
import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.cloudserviceSDK.interfaces.CollectionUpdateListener;
import com.amazon.cloudserviceSDK.logging.FLog;
import com.amazon.cloudserviceSDK.services.RecordingRuleService;
import com.amazon.errors.BaseException;
import com.amazon.retry.RetryPolicy;
import retrofit2.Call;

import java.util.Collections;
import java.util.List;

/**
 *<p> Implementation of service for {@link com.amazon.cloudservice.DVRProto.RecordingRule}
 *    class.
 *</p>
 * <p>
 * This Class contains the methods to perform CRUD operations on the Recording rules.
 * </p>
 */

public class RecordingRule extends ObservableAbstractService<RecordingRuleService> {
    /**
     * Log tag shared by all log calls in this class.
     */
    private static final String TAG = "FCSDK_RecordingRule";

    public RecordingRule(final String serialNumber, final EndPointStage endPointStage, final RetryPolicy retryPolicy) {
        super(serialNumber, endPointStage, retryPolicy);
    }

    @Override
    protected String getResourceKey() {
        // Resource key that identifies recording rules to the parent service.
        return "RecordingRules";
    }

    public void registerUpdateListener(CollectionUpdateListener<DVRProto.RecordingRule> recordingRuleUpdateListener) throws BaseException {
        // Always throws, so a collection listener can never be attached to rules.
        throw new BaseException("Use registerDataUpdateListener() as RecordingRule falls under the data category");
    }

    public boolean addItem(final DVRProto.RecordingRule item) throws BaseException {
        FLog.i(TAG, "addItem: Adding a recording rule with id " + item.getId());
        // Only the Retrofit call is built here; the request runs inside getResponse, whose success
        // flag becomes the result.
        final Call<ResponseBody> response = getService(RecordingRuleService.class).addItem(
                getDeviceSerialNumber(), item);
        final boolean added = getResponse(response).raw().isSuccessful();
        return added;
    }

    /**
     * This function adds a rule
     * @param ruleToBeAdded The rule to be added
     * @param resolution Conflict Resolution object
     * @throws BaseException
     */
    @Deprecated
    public ConflictProto.RuleAndConflict addRule(final DVRProto.RecordingRule ruleToBeAdded, final ConflictProto.ConflictResolution resolution) throws BaseException {
        // The request body is a RuleAndResolution that always carries the rule and carries a
        // ConflictResolution only when one is passed.
        FLog.i(TAG,"addRule: Adding a Rule with id : " + ruleToBeAdded.getId());
        FLog.d(TAG,ruleToBeAdded);
     // creating ruleAndResolution object with rule and, if given, the ConflictResolution
         ConflictProto.RuleAndResolution ruleAndResolution =
                ConflictProto.RuleAndResolution.newBuilder().
                        setRule(ruleToBeAdded).
                        build();
        // Protobuf messages are immutable, so the resolution is added by rebuilding the message
        // from its builder rather than by changing it in place.
        if(resolution != null){
            FLog.i(TAG,"addRule: Sending conflict resolution option");
            ruleAndResolution = ruleAndResolution.toBuilder().setConflictResoluction(resolution).build();
        }
        FLog.d(TAG,"addRule: Adding a RecordingRule with rule and resolution with rule id : " , ruleAndResolution);
        final Call<ConflictProto.RuleAndConflict> ruleAndConflictServiceResponse =
                getService(RecordingRuleService.class)
                        .addRule(getDeviceSerialNumber(), ruleAndResolution);
        // contains conflict list
        final ConflictProto.RuleAndConflict ruleAndConflict = getResponse(ruleAndConflictServiceResponse).body();
        // A conflict list in the reply is only logged; it is returned to the caller for handling.
        if(ruleAndConflict.hasConflictList()){
            FLog.i(TAG,"addRule: Received conflict list");
        }
        FLog.d(TAG,"addRule: RuleAndConflict object as Result of adding the rule with id : " , ruleAndConflict);
        return ruleAndConflict;
    }

    /**
     * This function adds a rule
     * @param ruleToBeAdded The rule to be added
     * @param resolutionOption Conflict Resolution option
     * @throws BaseException
     */
    public ConflictProto.RuleAndResolutionOptions addRuleWithResolution(final DVRProto.RecordingRule ruleToBeAdded, final ConflictProto.ResolutionOption resolutionOption) throws BaseException {
        // Same flow as addRule, but it uses the RuleAndResolutionOptions message, where
        // resolutions form a repeated list.
        FLog.i(TAG,"addRuleWithResolution: Adding a Rule with id : " + ruleToBeAdded.getId());
        FLog.d(TAG,ruleToBeAdded);
        // creating ruleAndResolutionOptions object with rule and, if given, the ResolutionOption
        ConflictProto.RuleAndResolutionOptions.Builder ruleAndResolutionOptionsBuilder =
               ConflictProto.RuleAndResolutionOptions.newBuilder().
                       setRule(ruleToBeAdded);
        // At most one option is added, so the request list holds either zero or one entry.
        if(resolutionOption != null){
            FLog.i(TAG,"addRuleWithResolution: Sending conflict resolution option");
            ruleAndResolutionOptionsBuilder.addResolutionOptions(resolutionOption);
        }
        FLog.d(TAG,"addRuleWithResolution: Adding a RecordingRule with rule and resolution option with rule id : " , ruleAndResolutionOptionsBuilder);
        final Call<ConflictProto.RuleAndResolutionOptions> ruleAndConflictServiceResponse =
                getService(RecordingRuleService.class)
                        .addRule(getDeviceSerialNumber(), ruleAndResolutionOptionsBuilder.build());
        // contains conflict list
        final ConflictProto.RuleAndResolutionOptions ruleAndConflict = getResponse(ruleAndConflictServiceResponse).body();
        // A non-empty options list in the reply means the service sent resolution options back. It
        // is only logged here and is left for the caller to act on.
        if(!ruleAndConflict.getResolutionOptionsList().isEmpty()){
            FLog.i(TAG,"addRuleWithResolution: Received conflict resolution option");
        }
        FLog.d(TAG,"addRuleWithResolution: RuleAndConflictObject object as Result of adding the rule with id : " , ruleAndConflict);
        return ruleAndConflict;
    }

    /**
     * Only the rule's id is sent, so this call makes the same request as deleteItemById with that
     * id.
     */
    public DeleteRuleResponseProto.DeleteRuleResponse deleteItem(final DVRProto.RecordingRule itemToBeDeleted) throws BaseException {
        FLog.i(TAG, "deleteItem: Deleting a Recording Rule with id " + itemToBeDeleted.getId());
        FLog.d(TAG,itemToBeDeleted);
        final Call<DeleteRuleResponseProto.DeleteRuleResponse> response = getService(RecordingRuleService.class)
                .deleteItem(getDeviceSerialNumber(), itemToBeDeleted.getId());
        return getResponse(response).body();
    }


    /**
     * Returns the service's DeleteRuleResponse body rather than a success flag.
     */
    public DeleteRuleResponseProto.DeleteRuleResponse deleteItemById(final String recordingRuleIdToBeDeleted) throws BaseException {
        FLog.i(TAG,"deleteItemById: Deleting a recording rule with id : " + recordingRuleIdToBeDeleted);
        final Call<DeleteRuleResponseProto.DeleteRuleResponse> response = getService(RecordingRuleService.class)
                .deleteItem(getDeviceSerialNumber(), recordingRuleIdToBeDeleted);
        return getResponse(response).body();
    }

    public List<DVRProto.RecordingRule> getAllItems() throws BaseException {
        final Call<DVRProto.RecordingRuleList> response = getService(RecordingRuleService.class)
        .getAllItems(getDeviceSerialNumber());
        FLog.i(TAG,"getAllItems: Fetching all the recording rules");
        final DVRProto.RecordingRuleList recordingRuleList = getResponse(response).body();
        // A null response body is turned into an empty list, so callers never receive null from
        // this method.
        return recordingRuleList == null ? Collections.<DVRProto.RecordingRule> emptyList() : recordingRuleList.getRecordingRuleList();
    }

    /**
     * Returns the body as is, with no null check, unlike getAllItems.
     */
    public DVRProto.RecordingRule getItemById(final String recordingRuleId) throws BaseException {
        final Call<DVRProto.RecordingRule> response = getService(RecordingRuleService.class)
                .getItemById(getDeviceSerialNumber(), recordingRuleId);
        FLog.i(TAG,"getItemById: Fetching the recording rule with id" + recordingRuleId);
        return getResponse(response).body();
    }

    /**
     * This function reOrders the recording rules with the sorted order
     * @param recordingRuleIdList Sorted ID list.
     * @throws BaseException
     */
    public boolean reOrderItems(final DVRProto.RecordingRuleIdList recordingRuleIdList) throws BaseException {
        // The new priority order is sent as one ordered id list through the updateAllItems
        // endpoint. The boolean result comes from the raw HTTP success flag.
        final Call<ResponseBody> response = getService(RecordingRuleService.class)
                .updateAllItems(getDeviceSerialNumber(), recordingRuleIdList);
        FLog.i(TAG,"reOrderItems: Reordering the rule items to change the priority");
        return getResponse(response).raw().isSuccessful();
    }

    /**
     * Used to update a recording rule.
     *
     * @param itemToBeUpdated The new Recording Rule to be updated.
     * @return true if it was successfully updated; false otherwise.
     * @throws BaseException
     */
    public boolean updateItem(final DVRProto.RecordingRule itemToBeUpdated) throws BaseException {
        FLog.i(TAG,"updateItem: updating a recording rule with id " + itemToBeUpdated.getId());
        FLog.d(TAG,itemToBeUpdated);
        // The rule id travels both as a path argument and inside the rule body.
        final Call<ResponseBody> response = getService(RecordingRuleService.class)
                .updateItem(getDeviceSerialNumber(), itemToBeUpdated.getId(), itemToBeUpdated);
        final boolean updated = getResponse(response).raw().isSuccessful();
        return updated;
    }

    /**
     * Mirrors addRuleWithResolution but calls the updateRule endpoint. Zero or one resolution
     * option is sent, and the reply, together with any options it holds, is returned to the
     * caller.
     */
    public ConflictProto.RuleAndResolutionOptions updateRuleWithResolution(final DVRProto.RecordingRule ruleToBeUpdated, final ConflictProto.ResolutionOption resolutionOption) throws BaseException {
        FLog.i(TAG, "updateRuleWithResolution: Received request to update recording rule with id " + ruleToBeUpdated.getId());
        FLog.d(TAG,ruleToBeUpdated);
        final ConflictProto.RuleAndResolutionOptions.Builder ruleAndResolutionOptionsBuilder =
                ConflictProto.RuleAndResolutionOptions.newBuilder().setRule(ruleToBeUpdated);
        if(resolutionOption != null){
            FLog.i(TAG,"updateRuleWithResolution: Sending conflict resolution option");
            ruleAndResolutionOptionsBuilder.addResolutionOptions(resolutionOption);
        }
        FLog.d(TAG,"addRuleWithResolution: Adding a RecordingRule with rule and resolution option with rule id : " , ruleAndResolutionOptionsBuilder);
        final Call<ConflictProto.RuleAndResolutionOptions> ruleAndConflictServiceResponse =
                getService(RecordingRuleService.class).updateRule(getDeviceSerialNumber(), ruleAndResolutionOptionsBuilder.build());
        // contains conflict list
        final ConflictProto.RuleAndResolutionOptions conflictAndResolutionOptions = getResponse(ruleAndConflictServiceResponse).body();
        if(!conflictAndResolutionOptions.getResolutionOptionsList().isEmpty()){
            FLog.i(TAG,"updateRuleWithResolution: Received conflict resolution option");
        }
        FLog.d(TAG,"updateRuleWithResolution: RuleAndConflictObject object as Result of updating the rule with id : " , conflictAndResolutionOptions);
        return conflictAndResolutionOptions;
    }
}
