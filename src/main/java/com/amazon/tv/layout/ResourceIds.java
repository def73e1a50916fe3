/*
 * Gathers the integer ids of the settings screens' style, layouts, views and dimensions under one
 * class in this package, so the layout code refers to them through ResourceIds rather than through
 * the imported class. Each field is copied once, when its nested class is first used, and stays
 * fixed afterwards.
 */
package com.amazon.tv.layout;

import com.amazon.franktvinput.R;

/**
 * The resources of the settings screens, which live in the app's resources.
 */
public final class ResourceIds {
    public static final class StyleIds {
        public static final int Theme_MontoyaSettings = R.style.Theme_MontoyaSettings;
    }

    /**
     * Each nested class holds one kind of id, and callers name both levels, as in
     * ResourceIds.LayoutIds.fragment_settings_layout in SettingsLayoutFragment.onCreateView.
     */
    public static final class LayoutIds {
        public static final int activity_settings = R.layout.activity_settings;
        public static final int fragment_no_op_details = R.layout.fragment_no_op_details;
        public static final int fragment_settings_layout = R.layout.fragment_settings_layout;
        public static final int fragment_text_details = R.layout.fragment_text_details;
        public static final int settings_item = R.layout.settings_item;
    }

    /**
     * These are view ids looked up with findViewById or used as fragment containers:
     * settings_container holds the whole screen, settings_details holds the right pane, and
     * settings_grid_container holds the grid added in code.
     */
    public static final class id {
        public static final int details_layout = R.id.details_layout;
        public static final int details_text = R.id.details_text;
        public static final int item_icon = R.id.item_icon;
        public static final int item_state = R.id.item_state;
        public static final int item_subtitle = R.id.item_subtitle;
        public static final int item_title = R.id.item_title;
        public static final int settings_container = R.id.settings_container;
        public static final int settings_details = R.id.settings_details;
        public static final int settings_grid_container = R.id.settings_grid_container;
        public static final int settings_header_title = R.id.settings_header_title;
        public static final int settings_icon = R.id.settings_icon;
        public static final int settings_title = R.id.settings_title;
    }

    /**
     * These are dimension ids for the margins of the right pane's text; like id, this nested class
     * keeps a lower-case name.
     */
    public static final class dimen {
        public static final int sl_right_pane_text_left_margin = R.dimen.sl_right_pane_text_left_margin;
        public static final int sl_right_pane_text_right_margin = R.dimen.sl_right_pane_text_right_margin;
        public static final int sl_right_pane_text_top_margin = R.dimen.sl_right_pane_text_top_margin;
    }
}
