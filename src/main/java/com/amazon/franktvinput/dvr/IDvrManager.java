package com.amazon.franktvinput.dvr;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.WorkerThread;

import java.util.List;

/**
 * Manages recorded programs through a {@link com.amazon.fcl.DvrManager}.
 */
interface IDvrManager {
    /**
     * Removes a {@link com.amazon.fcl.RecordedProgramInfo}
     *
     * @param recordedProgramId The recorded program Id (scheduleId)
     * @return result code
     */
    @WorkerThread
    int removeRecordedProgram(@NonNull String recordedProgramId);

    /**
     * Bulk removes multiple {@link com.amazon.fcl.RecordedProgramInfo}
     *
     * @param recordedProgramIds The recorded program Ids (scheduleIds)
     * @return result code
     */
    @WorkerThread
    int bulkRemoveRecordedPrograms(@NonNull List<String> recordedProgramIds);

    /**
     * Soft removes a {@link com.amazon.fcl.RecordedProgramInfo}
     *
     * @param recordedProgramId The recorded program Id (scheduleId)
     * @return result code
     */
    @WorkerThread
    int softRemoveRecordedProgram(@NonNull String recordedProgramId);

    /**
     * Bulk soft removes multiple {@link com.amazon.fcl.RecordedProgramInfo}
     *
     * @param recordedProgramIds The recorded program Ids (scheduleIds)
     * @return result code
     */
    @WorkerThread
    int bulkSoftRemoveRecordedPrograms(@NonNull List<String> recordedProgramIds);

    /**
     * Restores a soft deleted {@link com.amazon.fcl.RecordedProgramInfo}
     *
     * @param recordedProgramId The recorded program Id (scheduleId)
     * @return result code
     */
    @WorkerThread
    int restoreRecordedProgram(@NonNull String recordedProgramId);

    /**
     * Updates a {@link com.amazon.fcl.RecordedProgramInfo}
     *
     * @param recordedProgramId The recorded program Id (scheduleId)
     * @param autoDeleteEnabled Signifies if auto delete should be enabled
     * @param autoDeleteTime The time after which to auto delete
     * @return result code
     */
    @WorkerThread
    int updateAutomaticDeleteOption(@NonNull String recordedProgramId, boolean autoDeleteEnabled, long autoDeleteTime);
}
