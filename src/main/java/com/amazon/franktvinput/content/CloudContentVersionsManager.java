package com.amazon.franktvinput.content;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.CorrelationIdGenerator;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.franktvinput.preference.SharedPreferencesWrapper;
import com.amazon.franktvinput.preference.StringPreference;
import com.amazon.franktvinput.recordingrule.IRecordingRuleListManager;

/**
 * The CloudContentVersionsManager class is responsible for checking if recording rule list has been
 * updated and requests full recording rule list from cloud.
 */
public class CloudContentVersionsManager {
    /**
     * Tag for logging.
     */
    private static final String TAG = "FTI_CloudContentVersio";

    /**
     * Content manager from FCL.
     */
    @NonNull
    private final ContentManager mContentManager;

    /**
     * Manager for reading and writing preferences.
     */
    @NonNull
    private final SharedPreferencesWrapper mSharedPreferencesWrapper;

    /**
     * Manage all local and persistent information of cloud recording rules.
     */
    @NonNull
    private final IRecordingRuleListManager mRecordingRuleListManager;

    /**
     * Constructor that takes arguments for checking if recording rule list is updated.
     * mRecordingRuleListManager is the persistent copy in the device and full list can be requested
     * from cloud if version is different.
     *
     * @param contentManager The content manager.
     * @param sharedPreferencesWrapper The preference manager.
     * @param recordingRuleListManager The recording rule list manager.
     */
    public CloudContentVersionsManager(@NonNull final ContentManager contentManager,
            @NonNull final SharedPreferencesWrapper sharedPreferencesWrapper,
            @NonNull final IRecordingRuleListManager recordingRuleListManager) {
        mContentManager = contentManager;
        mSharedPreferencesWrapper = sharedPreferencesWrapper;
        mRecordingRuleListManager = recordingRuleListManager;
    }

    /**
     * Check if recording rule list version is different from what is saved in preference.
     *
     * @param recordingRulesVersion Version string passed in.
     * @return True if something changed.
     */
    private boolean isNewRecordingRuleListVersion(@NonNull final String recordingRulesVersion) {
        // Compared with equals, so any difference counts as new, not only a higher version.
        return !mSharedPreferencesWrapper.getPreference(StringPreference.RECORDING_RULE_LIST_VERSION)
                .equals(recordingRulesVersion);
    }

    /**
     * get content versions from the Response object, and check whether the recording rule list
     * needs to be downloaded from cloud.
     *
     * @param cloudContentVersions The object containing the version string of recording rule list.
     */
    public void updateCloudContentVersions(@NonNull final ContentManager.CloudContentVersions cloudContentVersions) {

        // If the data version has been upgraded, request the recording rule list regardless of whether its version
        // changed or not.
        boolean isDataUpgraded = mRecordingRuleListManager.shouldProcessDataVersionUpgrade();

        final String recordingRuleListVersion = cloudContentVersions.getRecordingRulesVersion();
        // Short-circuit: when a data version upgrade is pending, the stored version is not read.
        // This class never saves RECORDING_RULE_LIST_VERSION, so the request is sent again on
        // every call until the stored value matches.
        if (isDataUpgraded || (isNewRecordingRuleListVersion(recordingRuleListVersion))) {
            final String correlationId = CorrelationIdGenerator.generateCorrelationId();
            // The status is only logged. A failed send is not retried here; the next call sends it
            // again if the version still differs.
            final int status = mContentManager.getRulesList(correlationId);
            ALog.i(TAG, correlationId + ": Sent request for recording rule list; status=" + status);
        }
    }
}
