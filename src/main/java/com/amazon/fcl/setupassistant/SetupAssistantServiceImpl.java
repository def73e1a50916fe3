/*
 * Adds no members of its own: all behaviour comes from AbstractService typed with
 * SetupAssistantService, and the class exists to expose it as SetupAssistantServiceApi.
 */
package com.amazon.fcl.setupassistant;

import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.cloudserviceSDK.services.AbstractService;
import com.amazon.cloudserviceSDK.services.SetupAssistantService;
import com.amazon.retry.RetryPolicy;
import com.amazon.fcl.setupassistant.api.SetupAssistantServiceApi;

public final class SetupAssistantServiceImpl extends AbstractService<SetupAssistantService> implements SetupAssistantServiceApi {

    /**
     * Forwards the endpoint stage and retry policy unchanged to the superclass.
     */
    public SetupAssistantServiceImpl(final EndPointStage endPointStage, RetryPolicy retryPolicy) {
        super(endPointStage, retryPolicy);
    }

}
