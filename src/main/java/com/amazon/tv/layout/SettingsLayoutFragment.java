/*
 * Builds the two-pane settings view from a Layout and keeps it in step with that layout.
 * onCreateView inflates the pane and adds a VerticalGridView fed by a SettingsPresenter,
 * onActivityCreated fills in the icon and title and draws the rows, and every later change goes
 * through the layout's rebuild followed by refreshViews. The hosting activity must implement both
 * SettingsPresenter.SettingsEventListener and SettingsFragmentListener, since clicks and focus
 * changes are cast to them. The selected grid row, saved into the current header's position, links
 * the left pane to the details fragment on the right.
 */
package com.amazon.tv.layout;

import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amazon.tv.details.NoOpDetailsFragment;
import com.amazon.tv.leanback.widget.VerticalGridView;

/**
 * The two-pane settings screen: on the left the icon, the title, the current header's title and
 * the grid of the layout's visible items; on the right the details of the selected item. Clicks
 * move into headers, select options and are passed on to the activity.
 */
public class SettingsLayoutFragment extends Fragment implements Layout.LayoutListener {
    /**
     * addToManager passes this tag to replace, so a lookup by this tag returns the fragment being
     * shown.
     */
    public static final String TAG = "leanBackSettingsLayoutFragment";

    /**
     * The fragment's arguments, stored under the keys of the same names.
     */
    public static class Args {
        public Drawable icon;
        public String title;
        public String breadcrumb;
        public String description;
        public Uri iconUri;
        public Bitmap iconBitmap;
        public int iconBackground;
        public String name;
    }

    /**
     * Runs once, after the views are first shown.
     */
    public interface PendingNavigationCallback {
        void navigate();
    }

    /**
     * Receives the moves between headers.
     */
    public interface SettingsFragmentListener {
        /**
         * The screen has moved into the header.
         */
        void onHeaderClicked(Layout.HeaderNode node);
    }

    public SettingsPresenter presenter;
    public Fragment detailsPaneFragment;
    public Layout layout;
    public VerticalGridView gridView;
    public Drawable headerIcon;
    public String headerTitle;
    /**
     * Set before the fragment is shown to run a navigation once the grid exists; onActivityCreated
     * runs it and then clears it.
     */
    public PendingNavigationCallback pendingNavigation;
    private ImageView iconView;
    private TextView titleView;

    /**
     * Shows the fragment in the activity's settings container under TAG.
     */
    public static void addToManager(FragmentManager fragmentManager, SettingsLayoutFragment fragment) {
        // replace removes any fragment already in settings_container, so only one layout fragment
        // is shown there; commit schedules the change rather than running it at once.
        fragmentManager.beginTransaction()
                .replace(ResourceIds.id.settings_container, fragment, TAG)
                .commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A headerTitle set directly on the field wins over the "title" argument, which only fills
        // the field while it is still null.
        if (headerTitle == null && getArguments() != null) {
            headerTitle = getArguments().getString("title");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds.LayoutIds.fragment_settings_layout, container, false);
        iconView = (ImageView) view.findViewById(ResourceIds.id.settings_icon);
        titleView = (TextView) view.findViewById(ResourceIds.id.settings_title);
        // The grid is made in code and added to the container at full size, so the layout file
        // only provides the empty container.
        gridView = new VerticalGridView(getActivity());
        ((ViewGroup) view.findViewById(ResourceIds.id.settings_grid_container)).addView(gridView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The presenter receives the header title view, and its adapter feeds the grid;
        // refreshViews returns early until this line has run.
        presenter = new SettingsPresenter(this, (TextView) view.findViewById(ResourceIds.id.settings_header_title));
        gridView.setAdapter(presenter.adapter);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views exist only from here on, so an icon and title set on the fields earlier are
        // applied now.
        iconView.setImageDrawable(headerIcon);
        titleView.setText(headerTitle);
        refreshViews();
        // The navigation runs after refreshViews so that it sees the drawn rows, and the field is
        // cleared so that it runs only once.
        if (pendingNavigation != null) {
            pendingNavigation.navigate();
            pendingNavigation = null;
        }
    }

    /**
     * Redraws the header title and the rows from the layout, selects the current header's
     * position and shows its details. Does nothing before the views exist.
     */
    public void refreshViews() {
        // This guard covers calls made before onCreateView or before a layout is set.
        if (presenter == null || layout == null) {
            return;
        }
        presenter.header.titleText.setText(layout.currentHeader.getTitle());
        presenter.adapter.refresh();
        // selectPosition also replaces the details pane, so each refresh shows the details of the
        // header's saved row.
        selectPosition(layout.currentHeader.position);
    }

    /**
     * Acts on a clicked item: moves into a header, selects an option, or passes an action or a
     * switch to the activity. Static items and status rows do nothing.
     */
    public void navigateInto(Layout.VisibleItem item) {
        Layout.LayoutNode node = item.node;
        if (node instanceof Layout.HeaderNode) {
            // The activity hears onHeaderClick before the move and onHeaderClicked after it, so
            // the current header differs between the two calls.
            Layout.HeaderNode header = (Layout.HeaderNode) node;
            ((SettingsPresenter.SettingsEventListener) getActivity()).onHeaderClick(header);
            // The parent remembers the row, so Back returns to it.
            layout.currentHeader.position = gridView.getSelectedPosition();
            // The new header becomes current before rebuild, so rebuild works from it, and
            // refreshViews then selects the row saved in its position field.
            layout.currentHeader = header;
            layout.rebuild();
            refreshViews();
            ((SettingsFragmentListener) getActivity()).onHeaderClicked(header);
        } else if (node instanceof Layout.ActionNode) {
            ((SettingsPresenter.SettingsEventListener) getActivity()).onActionClicked((Layout.ActionNode) node);
        } else if (node instanceof Layout.SwitchNode) {
            ((SettingsPresenter.SettingsEventListener) getActivity()).onSwitchClicked((Layout.SwitchNode) node);
        } else if (node instanceof Layout.SelectionGroupNode) {
            Layout.SelectionGroupNode group = (Layout.SelectionGroupNode) node;
            // item.index is the option's index within the group, so the clicked option becomes the
            // selected one before the rows are rebuilt.
            group.selectedIndex = item.index;
            // The row is saved first, so the same row stays selected after rebuild and
            // refreshViews; the activity is told only after the redraw.
            layout.currentHeader.position = gridView.getSelectedPosition();
            layout.rebuild();
            refreshViews();
            ((SettingsPresenter.SettingsEventListener) getActivity()).onSelectionItemClicked(group, group.getId());
        }
    }

    /**
     * Selects the grid position and shows its details.
     */
    public void selectPosition(int position) {
        // Every programmatic selection goes through here, so the right pane follows it.
        gridView.setSelectedPositionSmooth(position);
        updateDetails();
    }

    /**
     * On a focus change, the details pane is replaced before the activity is told about the
     * focused item.
     */
    void onItemFocused(Layout.VisibleItem item) {
        updateDetails();
        ((SettingsPresenter.SettingsEventListener) getActivity()).onActionFocused(item);
    }

    /**
     * Shows the details fragment of the selected item in the right pane, or an empty one when the
     * item has no details provider.
     */
    public void updateDetails() {
        int position = gridView.getSelectedPosition();
        Fragment details = null;
        // A position outside 0 to size - 1, such as a negative one, skips the lookup and falls
        // through to NoOpDetailsFragment.
        if (position >= 0 && position < layout.visibleItems.size()) {
            Layout.VisibleItem item = layout.visibleItems.get(position);
            // An option's details come from the group's provider for that option.
            Layout.FragmentFactory provider = item.node instanceof Layout.SelectionGroupNode
                    ? ((Layout.SelectionGroupNode) item.node).detailsProviders[item.index]
                    : item.node.mDetailsProvider;
            if (provider != null) {
                // The provider receives the node and the item's index; a null result also falls
                // back to the empty details fragment.
                details = provider.createFragment(item.node, item.index);
            }
        }
        if (details == null) {
            details = new NoOpDetailsFragment();
        }
        // The field always holds the fragment last placed in the right pane.
        detailsPaneFragment = details;
        // replace drops the previous details fragment, so the pane holds only one at a time.
        getChildFragmentManager().beginTransaction()
                .replace(ResourceIds.id.settings_details, details)
                .commit();
    }

    public ImageView getIconView() {
        return iconView;
    }

    public TextView getLeftPaneTitleView() {
        return titleView;
    }

    /**
     * A layout reference changed: rebuilds the visible items and redraws, keeping the row that
     * has focus (the last row when fewer rows are left).
     */
    @Override
    public void refresh() {
        // The focused row is saved before rebuild, because rebuild may change the list that the
        // position indexes into.
        layout.currentHeader.position = gridView.getSelectedPosition();
        layout.rebuild();
        // This clamps to the last row when the list has shrunk; for example, row 5 with 3 items
        // left becomes 2, and with no items left it becomes -1.
        layout.currentHeader.position = Math.min(layout.currentHeader.position, layout.visibleItems.size() - 1);
        refreshViews();
    }

    /**
     * Returns the node of the selected row, or null when nothing is shown there.
     */
    @Override
    public Layout.Titled getSelectedNode2() {
        // A null grid, before onCreateView, is treated as having no selection.
        int position = gridView == null ? -1 : gridView.getSelectedPosition();
        if (position < 0 || position >= layout.visibleItems.size()) {
            return null;
        }
        return layout.visibleItems.get(position).node;
    }
}
