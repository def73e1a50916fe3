package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.proxy.CloudAdapter;

import java.util.List;

/**
 * Contains the conflict groups and optional information about the conflict.
 *
 */
public final class ConflictDescriptionInfo {
    /**
     * Both values are stored by reference. The extended description may be null.
     */
    public ConflictDescriptionInfo(@NonNull final List<ConflictGroupInfo> conflictGroupInfoList,
                                   @Nullable final ExtendedConflictDescription extendedConflictDescription) {
        mConflictGroupInfoList = conflictGroupInfoList;
        mExtendedConflictDescription = extendedConflictDescription;
    }

    /**
     * Adapts a serialized byte array representation of a conflict description to a ConflictDescriptionInfo object.
     *
     * @param serialConflictDescription The byte array representation of the serialized conflict description.
     * @return The ConflictDescriptionInfo object.
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    @Nullable
    public static ConflictDescriptionInfo fromRuleAndResolutionOptions(
            @NonNull final byte[] serialConflictDescription) {

        // Parsing is left entirely to CloudAdapter. The result may be null, so callers must check
        // it.
        return CloudAdapter.adaptFromRuleAndResolutionOptions(serialConflictDescription);
    }

    /**
     * @return The list of conflict groups.
     */
    @NonNull
    public final List<ConflictGroupInfo> getConflictGroupInfoList() {
        return mConflictGroupInfoList;
    }

    /**
     * @return An extended conflict description object or null if there is no extended conflict info.
     */
    @Nullable
    public final ExtendedConflictDescription getExtendedConflictDescription() {
        return mExtendedConflictDescription;
    }

    @SuppressWarnings("HardCodedStringLiteral")
    @Override
    public final String toString() {
        final String listName = "conflictGroupInfoList:"; //$NON-NLS-1$
        final String extendedInfoName = "extendedconflictInfo:"; //$NON-NLS-1$
        // The result looks like {conflictGroupInfoList:[...],extendedconflictInfo:null}; a missing
        // extended description prints as null.
        return '{' + listName + mConflictGroupInfoList + ','
                + extendedInfoName + mExtendedConflictDescription + '}';
    }

    /**
     * The list of conflict groups.
     */
    @NonNull
    private final List<ConflictGroupInfo> mConflictGroupInfoList;

    /**
     * The extended conflict description info, or null if there is no extended conflict info.
     */
    @Nullable
    private final ExtendedConflictDescription mExtendedConflictDescription;
}
