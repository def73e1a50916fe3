/*
 * Abstract base activity for a settings screen: subclasses build a Layout in createLayout, and
 * onCreate either reuses the fragment registered under a fixed tag or creates a new one, then
 * attaches the layout to it. Most other methods reach through that one fragment into its
 * presenter, grid view and layout to change the header level, move the selection, or set the
 * title, icon and left pane text. Moving up the header tree replaces layout.currentHeader with its
 * mParent, then rebuilds the layout and refreshes the views. These methods dereference the
 * fragment without null checks, so they must run after onCreate has assigned it.
 */
package com.amazon.tv.layout;

import amazon.os.Build;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.amazon.tv.metrics.MetricsReporter;
import com.amazon.tv.layout.session.SessionReporter;
import com.amazon.tv.leanback.widget.VerticalGridView;

import java.util.ArrayList;

public abstract class BaseSettingsActivity extends Activity implements SettingsPresenter.SettingsEventListener, SettingsLayoutFragment.SettingsFragmentListener {
    /**
     * Compared with Build.MODEL in onCreate; on a match the Montoya settings theme is applied.
     */
    private static final String DEVICE_MODEL_MONTOYA = "AFTM";
    private static final String TAG = BaseSettingsActivity.class.getSimpleName();
    /**
     * Assigned in onCreate, either from the FragmentManager by tag or as a newly built fragment;
     * onDestroy detaches its layout.
     */
    private SettingsLayoutFragment mSettingsLayoutFragment;

    /**
     * Called once per onCreate; the result gets updateHeader, is stored in the fragment and takes
     * the fragment as its listener.
     */
    public abstract Layout createLayout();

    public void disableNavigation() {
        SettingsLayoutFragment mSettingsLayoutFragment = this.mSettingsLayoutFragment;
        // The adapter is refreshed after the flag changes so the shown rows pick up the new
        // navigation state.
        mSettingsLayoutFragment.presenter.navigationDisabled = true;
        mSettingsLayoutFragment.presenter.adapter.refresh();
    }

    public void enableNavigation() {
        SettingsLayoutFragment mSettingsLayoutFragment = this.mSettingsLayoutFragment;
        mSettingsLayoutFragment.presenter.navigationDisabled = false;
        mSettingsLayoutFragment.presenter.adapter.refresh();
    }

    public Fragment getDetailsPaneFragment() {
        return this.mSettingsLayoutFragment.detailsPaneFragment;
    }

    public Layout.HeaderNode getHeader() {
        return this.mSettingsLayoutFragment.layout.currentHeader;
    }

    /**
     * The current header's own title is never checked, so a header with a parent always moves up
     * at least one level. If no ancestor's headerTitle matches, the walk ends at the root.
     * Example: from Wi-Fi in Settings > Network > Wi-Fi, goBackToTitle("Settings") passes Network,
     * then stops at Settings.
     */
    public void goBackToTitle(String title) {
        SettingsLayoutFragment mSettingsLayoutFragment = this.mSettingsLayoutFragment;
        Layout layout = mSettingsLayoutFragment.layout;
        // Walk up the header chain until the header with the given title (or the root) is reached
        while (layout.currentHeader.mParent != null) {
            layout.currentHeader = (Layout.HeaderNode) layout.currentHeader.mParent;
            if (TextUtils.equals(layout.currentHeader.appearance.headerTitle, title)) {
                break;
            }
        }
        // Rebuild comes before refreshViews so the views are redrawn from the new header's layout.
        layout.rebuild();
        mSettingsLayoutFragment.refreshViews();
    }

    public void navigateIntoCurrentItem() {
        SettingsLayoutFragment mSettingsLayoutFragment = this.mSettingsLayoutFragment;
        int selectedIndex = mSettingsLayoutFragment.gridView.getSelectedPosition();
        ArrayList<Layout.VisibleItem> visibleItems = mSettingsLayoutFragment.layout.visibleItems;
        // Skips the call when the grid position is at or past the end of visibleItems, for example
        // position 0 with an empty list.
        if (selectedIndex < visibleItems.size()) {
            mSettingsLayoutFragment.navigateInto(visibleItems.get(selectedIndex));
        }
    }

    /**
     * These listener callbacks are empty defaults for subclasses to override.
     */
    @Override
    public void onActionClicked(Layout.ActionNode node) {
    }

    @Override
    public void onActionFocused(Layout.VisibleItem item) {
    }

    @Override
    public void onBackPressed() {
        if (this.mSettingsLayoutFragment.isVisible()) {
            SettingsLayoutFragment mSettingsLayoutFragment = this.mSettingsLayoutFragment;
            Layout layout = mSettingsLayoutFragment.layout;
            // Go up one header level if there is one
            if (layout.currentHeader.mParent != null) {
                layout.currentHeader = (Layout.HeaderNode) layout.currentHeader.mParent;
                layout.rebuild();
                // Going up re-enables navigation, so a screen that called disableNavigation does
                // not leave its parent locked.
                mSettingsLayoutFragment.presenter.navigationDisabled = false;
                mSettingsLayoutFragment.refreshViews();
                // Returning here consumes the back press; only a root header or a hidden fragment
                // falls through to the default handling.
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated views use it.
        if (DEVICE_MODEL_MONTOYA.equals(Build.MODEL)) {
            setTheme(ResourceIds.StyleIds.Theme_MontoyaSettings);
        }
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutIds.activity_settings);

        final Layout layout = createLayout();
        layout.updateHeader();
        FragmentManager fragmentManager = getFragmentManager();
        // A fragment already registered under this tag is reused instead of adding a second one.
        this.mSettingsLayoutFragment = (SettingsLayoutFragment) fragmentManager.findFragmentByTag("leanBackSettingsLayoutFragment");
        if (this.mSettingsLayoutFragment == null) {
            // Only icon and title are filled in; the other Args fields go into the bundle with
            // whatever values Args starts with. The icon is set on the fragment field, not in the
            // bundle.
            SettingsLayoutFragment.Args args = new SettingsLayoutFragment.Args();
            args.icon = layout.getHeaderIcon();
            args.title = layout.getHeaderTitle();
            SettingsLayoutFragment fragment = new SettingsLayoutFragment();
            Bundle arguments = new Bundle();
            arguments.putString("title", args.title);
            arguments.putString("breadcrumb", args.breadcrumb);
            arguments.putString("description", args.description);
            fragment.headerIcon = args.icon;
            arguments.putParcelable("iconUri", args.iconUri);
            arguments.putParcelable("iconBitmap", args.iconBitmap);
            arguments.putInt("iconBackground", args.iconBackground);
            arguments.putString("name", args.name);
            fragment.setArguments(arguments);
            this.mSettingsLayoutFragment = fragment;
            SettingsLayoutFragment.addToManager(fragmentManager, this.mSettingsLayoutFragment);
        } else {
            // A reused fragment gets the icon and title through its fields, since its arguments
            // bundle is not rebuilt.
            this.mSettingsLayoutFragment.headerIcon = layout.getHeaderIcon();
            this.mSettingsLayoutFragment.headerTitle = layout.getHeaderTitle();
        }

        // The callback captures this layout and selects its selected index only when hasSelection
        // is true.
        this.mSettingsLayoutFragment.pendingNavigation = new SettingsLayoutFragment.PendingNavigationCallback() {
            @Override
            public final void navigate() {
                if (layout.hasSelection) {
                    BaseSettingsActivity.this.mSettingsLayoutFragment.selectPosition(layout.getSelectedIndex());
                }
            }
        };

        String intentAction = getIntent().getAction();
        if (Log.isLoggable(Layout.TAG, Log.DEBUG)) {
            Log.d(Layout.TAG, "Navigate to Header with Intent: " + intentAction);
        }

        layout.updateHeader();
        Layout.HeaderNode newHeader;
        // With no current header nothing is rebuilt and the error below is logged; otherwise the
        // layout is rebuilt, after a deep link selection when the intent carries an action.
        if (layout.currentHeader == null) {
            newHeader = null;
        } else if (intentAction == null) {
            layout.rebuild();
            newHeader = layout.currentHeader;
        } else {
            // Deep link: the header selected by the intent action becomes the root
            layout.selectByKey(intentAction);
            // Clearing mParent makes the deep-linked header the root, so a back press leaves the
            // activity instead of showing its parent, and goBackToTitle stops here.
            layout.currentHeader.mParent = null;
            layout.rebuild();
            newHeader = layout.currentHeader;
        }

        if (newHeader != null) {
            String metricName = newHeader.getMetricName();
            if (metricName != null) {
                // The event name is the header's metric name plus "_show", e.g. "wifi" becomes
                // "wifi_show"; a null metric name reports nothing.
                MetricsReporter.reportUsage(getApplicationContext(), metricName + "_show");
            }
        } else {
            Log.e(TAG, "Top level Layout must be a Layout.Header type!");
        }

        SettingsLayoutFragment mSettingsLayoutFragment = this.mSettingsLayoutFragment;
        // The layout is attached last, after the fragment exists and its pending navigation is
        // set.
        mSettingsLayoutFragment.layout = layout;
        mSettingsLayoutFragment.layout.setListener2(mSettingsLayoutFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SettingsLayoutFragment mSettingsLayoutFragment = this.mSettingsLayoutFragment;
        Layout layout = mSettingsLayoutFragment.layout;
        // Each reference in layout.getters is told it is not visible before the links are cleared.
        for (Layout.LayoutReference reference : layout.getters) {
            reference.notVisible();
        }
        // Clearing both links leaves the layout and fragment without references to each other.
        layout.listener = null;
        mSettingsLayoutFragment.layout = null;
        SessionReporter.endSession(this);
    }

    @Override
    public void onHeaderClick(Layout.HeaderNode node) {
    }

    @Override
    public void onHeaderClicked(Layout.HeaderNode node) {
    }

    @Override
    public void onSelectionItemClicked(Layout.SelectionGroupNode selectionGroupNode, int position) {
    }

    @Override
    public void onSwitchClicked(Layout.SwitchNode item) {
    }

    public void refreshDetailsPane() {
        this.mSettingsLayoutFragment.updateDetails();
    }

    public void scrollToDeepLinkedPosition(Layout layout) {
        int selectedIndex = layout.getSelectedIndex();
        // A negative index means nothing is selected, so the grid is left as it is.
        if (selectedIndex >= 0) {
            this.mSettingsLayoutFragment.selectPosition(selectedIndex);
        }
    }

    public void scrollToItem(String title) {
        if (title != null) {
            SettingsLayoutFragment mSettingsLayoutFragment = this.mSettingsLayoutFragment;
            VerticalGridView verticalGridView = mSettingsLayoutFragment.gridView;
            Layout layout = mSettingsLayoutFragment.layout;
            // Starting at -1 makes the first counted node position 0. Example: children [A, Ref(B,
            // C), D] and title of C give A=0, B=1, C=2, so position 2 is selected.
            int i = -1;
            boolean flag = false;
            // Count grid positions, expanding references into their nodes
            for (Layout.LayoutNode layoutNode : layout.currentHeader.children) {
                if (layoutNode instanceof Layout.LayoutReference) {
                    for (Layout.LayoutNode node : layout.expandGetter((Layout.LayoutReference) layoutNode)) {
                        i++;
                        if (title.equals(node.getAppearance().getTitle2())) {
                            flag = true;
                            break;
                        }
                    }

                    // The inner break only leaves the reference's loop; this check stops the outer
                    // loop too.
                    if (flag) {
                        break;
                    }
                } else {
                    i++;
                    // Titles are compared through getTitle2, and the search stops at the first
                    // match.
                    if (title.equals(layoutNode.getAppearance().getTitle2())) {
                        flag = true;
                        break;
                    }
                }
            }
            // When nothing matches, -1 is passed instead of the last counted position.
            verticalGridView.setSelectedPositionSmooth(flag ? i : -1);
        }
    }

    public void scrollToPosition(int position) {
        this.mSettingsLayoutFragment.selectPosition(position);
    }

    protected void selectFirstNode() {
        this.mSettingsLayoutFragment.gridView.setSelectedPositionSmooth(0);
    }

    protected void setHeaderTitle(String title) {
        SettingsLayoutFragment mSettingsLayoutFragment = this.mSettingsLayoutFragment;
        // The header view is updated only once the presenter and its header exist. The title is
        // still stored as the current header's title when a layout is present.
        if (mSettingsLayoutFragment.presenter != null) {
            SettingsPresenter layoutPresenter = mSettingsLayoutFragment.presenter;
            if (layoutPresenter.header != null) {
                layoutPresenter.header.titleText.setText(title);
                layoutPresenter.adapter.refresh();
            }
        }
        if (mSettingsLayoutFragment.layout != null) {
            // This stores into appearance.title, not headerTitle, which is the field goBackToTitle
            // compares.
            mSettingsLayoutFragment.layout.currentHeader.appearance.title = title;
        }
    }

    protected void setIcon(int drawableId) {
        ImageView iconImage = this.mSettingsLayoutFragment.getIconView();
        // A missing icon view only logs an error; the icon is left unchanged.
        if (iconImage == null) {
            Log.e(SettingsLayoutFragment.TAG, "setIcon - failed to get icon image view");
        } else {
            iconImage.setImageResource(drawableId);
        }
    }

    /**
     * The boolean is ignored; this overload forwards to setIcon(int).
     */
    @Deprecated
    protected void setIcon(int drawableId, boolean unused) {
        setIcon(drawableId);
    }

    protected void setIcon(Drawable drawable) {
        ImageView iconImage = this.mSettingsLayoutFragment.getIconView();
        if (iconImage == null) {
            Log.e(SettingsLayoutFragment.TAG, "setIcon - failed to get icon image view");
        } else {
            iconImage.setImageDrawable(drawable);
        }
    }

    /**
     * The boolean is ignored; this overload forwards to setIcon(Drawable).
     */
    @Deprecated
    protected void setIcon(Drawable drawable, boolean unused) {
        setIcon(drawable);
    }

    /**
     * Takes a string resource id; the String overload below does the same with literal text.
     */
    protected void setLeftPaneTitle(int resId) {
        TextView textView = this.mSettingsLayoutFragment.getLeftPaneTitleView();
        // A missing title view only logs an error, and the text is not set.
        if (textView == null) {
            Log.e(SettingsLayoutFragment.TAG, "setLeftPaneTitle - failed to get left pane title text view");
        } else {
            textView.setText(resId);
        }
    }

    protected void setLeftPaneTitle(String title) {
        TextView textView = this.mSettingsLayoutFragment.getLeftPaneTitleView();
        if (textView == null) {
            Log.e(SettingsLayoutFragment.TAG, "setLeftPaneTitle - failed to get left pane title text view");
        } else {
            textView.setText(title);
        }
    }
}
