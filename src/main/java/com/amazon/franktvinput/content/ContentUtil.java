/*
 * Builds the placeholder part of a content provider selection that matches a column against a list
 * of IDs. The caller binds the IDs separately as selection arguments.
 */
package com.amazon.franktvinput.content;

import com.amazon.fcl.annotation.NonNull;

import java.util.List;

/**
 * Helpers for building content provider queries.
 */
public final class ContentUtil {

    /**
     * Private, so the class serves only its static helper.
     */
    private ContentUtil() {
    }

    /**
     * Builds a selection clause that matches rows whose column holds one of the given IDs. The IDs
     * themselves are not put into the clause: it has one "?" per ID, so the caller passes the IDs,
     * in the same order, as the selection arguments.
     *
     * @param column the column to match.
     * @param ids    the IDs to match; only their number is used here.
     * @return the clause, for example "column IN (?,?)" for two IDs.
     */
    @NonNull
    public static String getSelectionClauseForIds(@NonNull final String column, @NonNull final List<String> ids) {
        final StringBuilder selection = new StringBuilder(column).append(" IN (");
        // For zero IDs the loop adds nothing and the result is "column IN ()", which has no
        // placeholders to bind.
        for (int i = 0; i < ids.size(); i++) {
            if (i > 0) {
                selection.append(',');
            }
            selection.append('?');
        }
        return selection.append(')').toString();
    }
}
