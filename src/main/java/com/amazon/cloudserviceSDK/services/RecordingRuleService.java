package com.amazon.cloudserviceSDK.services;

import a.ab;

import c.a.a_2;
import c.a.f;
import c.a.o;
import c.a.p;
import c.a.s;
import c.b_2;

import com.amazon.cloudservice.ConflictProto;
import com.amazon.cloudservice.DVRProto;
import com.amazon.cloudservice.DeleteRuleResponseProto;

/**
 * Rule calls for one DVR device. Every path starts with the device serial number, so each method
 * takes it as its first argument.
 */
public interface RecordingRuleService {

    @f(a = "/{deviceSerialNumber}/rules")
    public b_2<DVRProto.RecordingRuleList> getAllItems(@s(a = "deviceSerialNumber")String deviceSerialNumber);

    @f(a = "/{deviceSerialNumber}/rules/{ruleId}")
    public b_2<DVRProto.RecordingRule> getItemById(@s(a = "deviceSerialNumber")String deviceSerialNumber,
                                                   @s(a = "ruleId")String ruleId);

    @o(a = "/{deviceSerialNumber}/rules")
    public b_2<ab> addItem(@s(a = "deviceSerialNumber")String deviceSerialNumber,
                           @a_2 DVRProto.RecordingRule recordingRule);

    /**
     * The annotation is written with its package because the imported b_2 here is the return
     * wrapper from package c, and both share the simple name.
     */
    @c.a.b_2(a = "/{deviceSerialNumber}/rules/{ruleId}")
    public b_2<DeleteRuleResponseProto.DeleteRuleResponse> deleteItem(@s(a = "deviceSerialNumber")String deviceSerialNumber,
                                                                      @s(a = "ruleId")String ruleId);

    @p(a = "/{deviceSerialNumber}/rules/{ruleId}")
    public b_2<ab> updateItem(@s(a = "deviceSerialNumber")String deviceSerialNumber,
                              @s(a = "ruleId")String ruleId,
                              @a_2 DVRProto.RecordingRule recordingRule);



    /**
     * Same annotation as updateItem but on the collection path, and the body carries only rule
     * ids, not full rules.
     */
    @p(a = "/{deviceSerialNumber}/rules")
    public b_2<ab> updateAllItems(@s(a = "deviceSerialNumber")String deviceSerialNumber,
                                  @a_2 DVRProto.RecordingRuleIdList recordingRuleIdList);


    /**
     * Request and response here both use RuleAndResolutionOptions.
     */
    @o(a = "/{deviceSerialNumber}/ruleandresolutionoption")
    public b_2<ConflictProto.RuleAndResolutionOptions> addRule(@s(a = "deviceSerialNumber")String deviceSerialNumber,
                                                               @a_2 ConflictProto.RuleAndResolutionOptions ruleAndResolution);

    @p(a = "/{deviceSerialNumber}/ruleandresolutionoption")
    public b_2<ConflictProto.RuleAndResolutionOptions> updateRule(@s(a = "deviceSerialNumber")String deviceSerialNumber,
                                                                  @a_2 ConflictProto.RuleAndResolutionOptions ruleAndResolution);

    /**
     * Overloads addRule by body type. A RuleAndResolution goes to a different path and comes back
     * as RuleAndConflict, so the argument type picks the endpoint.
     */
    @o(a = "/{deviceSerialNumber}/ruleandresolution")
    public b_2<ConflictProto.RuleAndConflict> addRule(@s(a = "deviceSerialNumber")String deviceSerialNumber,
                                                      @a_2 ConflictProto.RuleAndResolution ruleAndResolution);
}
