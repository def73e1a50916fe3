package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Represents an instance of a lack of resource between one or more source items that contain a
 * recommended resolution option.
 *
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class ConflictGroupInfo {
    // Values are not in declaration order: -2 undefined, -1 cannot drop, 0 drop, 1 deprioritize, 2
    // accept. A new option needs a value not already used.
    public static final int RESOLUTION_DROP_ITEMS = 0;
    public static final int RESOLUTION_ACCEPT_CONFLICTS = 2;
    public static final int RESOLUTION_CANNOT_DROP_ITEMS = -1;
    public static final int RESOLUTION_DEPRIORITIZE_CURRENT_REQUEST = 1;
    public static final int RESOLUTION_UNDEFINED_OPTION = -2;

    /**
     * ConflictGroupInfo constructor.
     *
     * @param resolutionOption The recommended resolution option for this conflict group.
     *     {@see ResolutionOption}.
     * @param dvrItemInfoList The conflict items that make up the group.
     */
    @SuppressWarnings("AccessStaticViaInstance")
    public ConflictGroupInfo(
            @ResolutionOption final int resolutionOption,
            @NonNull final List<DVRItemInfo> dvrItemInfoList) {
        mResolutionOption = resolutionOption;
        mDVRItemInfoList = dvrItemInfoList;
    }

    /**
     * @return  The conflict group DVR items list.
     */
    @NonNull
    public final List<DVRItemInfo> getDVRItemInfoList() {
        return mDVRItemInfoList;
    }


    /**
     * @return    The recommended conflict group resolution option.
     */
    public final int getResolutionOption() {
        return mResolutionOption;
    }

    @SuppressWarnings("HardCodedStringLiteral")
    @Override
    public final String toString() {
        final String resolutionOptionName = "resolutionOption:";
        final String dvrItemInfoListName = "dvrItemInfoList:";
        // Prints the raw int. For example, RESOLUTION_DROP_ITEMS prints as
        // {resolutionOption:0,dvrItemInfoList:[...]}.
        return '{' + resolutionOptionName + mResolutionOption + ','
                + dvrItemInfoListName + mDVRItemInfoList + '}';
    }

    // Source-only marker with no value list, so the constructor accepts any int, not only the
    // RESOLUTION_ constants.
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResolutionOption { }

    /**
     * The list of conflict items that is part of this group.
     */
    @NonNull
    private final List<DVRItemInfo> mDVRItemInfoList;

    /**
     * The recommended resolution option for this group.
     */
    private final int mResolutionOption;
}
