/*
 * Supplies an empty details pane: the fragment inflates a fixed layout and returns it without
 * attaching it, because the fragment system adds the returned view itself.
 */
package com.amazon.tv.details;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.tv.layout.ResourceIds;

public final class NoOpDetailsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds.LayoutIds.fragment_no_op_details, container, false);
    }
}
