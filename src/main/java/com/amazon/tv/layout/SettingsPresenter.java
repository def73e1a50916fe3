/*
 * Binds the fragment's layout to a RecyclerView. The adapter reads fragment.layout.visibleItems on
 * every count and bind call, so the presenter keeps no copy of the items and refresh is needed
 * after the layout changes. Each RowHolder fills its views from one VisibleItem and sends clicks
 * to fragment.navigateInto and focus gains to fragment.onItemFocused.
 */
package com.amazon.tv.layout;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows the layout's visible items as rows of the grid and the current header's title above them,
 * and passes row clicks and focus to its fragment.
 */
public final class SettingsPresenter {
    /**
     * Receives the user's actions on the rows.
     */
    public interface SettingsEventListener {
        void onActionClicked(Layout.ActionNode node);

        /**
         * A row took focus.
         */
        void onActionFocused(Layout.VisibleItem item);

        /**
         * A header row was clicked, before the screen moves into the header.
         */
        void onHeaderClick(Layout.HeaderNode node);

        /**
         * An option was clicked; itemId is the option's id.
         */
        void onSelectionItemClicked(Layout.SelectionGroupNode selectionGroupNode, int itemId);

        void onSwitchClicked(Layout.SwitchNode item);
    }

    /**
     * The title row above the grid.
     */
    public static final class Header {
        /**
         * The view given to the constructor; nothing in the presenter sets its text.
         */
        public final TextView titleText;

        Header(TextView titleText) {
            this.titleText = titleText;
        }
    }

    /**
     * While true, rows ignore clicks.
     */
    public boolean navigationDisabled;
    public final Header header;
    /**
     * One adapter per presenter, created with it; its rows read the enclosing presenter's fragment
     * and navigationDisabled flag.
     */
    public final Adapter adapter = new Adapter();
    private final SettingsLayoutFragment fragment;

    SettingsPresenter(SettingsLayoutFragment fragment, TextView titleText) {
        this.fragment = fragment;
        this.header = new Header(titleText);
    }

    /**
     * Rows of the layout's visible items.
     */
    public final class Adapter extends RecyclerView.Adapter<RowHolder> {
        /**
         * Redraws every row from the layout's current visible items.
         */
        public void refresh() {
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // A null layout means no rows, which also keeps onBindViewHolder from being called
            // before a layout is set.
            return fragment.layout == null ? 0 : fragment.layout.visibleItems.size();
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself;
            // the parent is still passed so the row's layout params are resolved.
            return new RowHolder(LayoutInflater.from(parent.getContext())
                    .inflate(ResourceIds.LayoutIds.settings_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            // position lies within visibleItems because getItemCount gave the size of the same
            // list.
            holder.bind(fragment.layout.visibleItems.get(position));
        }
    }

    final class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnFocusChangeListener {
        private final ImageView icon;
        private final TextView title;
        private final TextView subtitle;
        private final CheckBox state;
        private Layout.VisibleItem item;

        RowHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(ResourceIds.id.item_icon);
            title = (TextView) itemView.findViewById(ResourceIds.id.item_title);
            subtitle = (TextView) itemView.findViewById(ResourceIds.id.item_subtitle);
            state = (CheckBox) itemView.findViewById(ResourceIds.id.item_state);
            itemView.setOnClickListener(this);
            itemView.setOnFocusChangeListener(this);
        }

        void bind(Layout.VisibleItem item) {
            // Every view property is set on both branches because holders are recycled; a row left
            // hidden or checked by its last item would otherwise keep that look.
            this.item = item;
            title.setText(item.title);
            // A subtitle source (a header's subtitle, an option's title source) wins over the
            // description.
            String subtitleText = item.subtitleSource != null ? item.subtitleSource.getText() : item.description;
            subtitle.setText(subtitleText);
            subtitle.setVisibility(subtitleText == null || subtitleText.isEmpty() ? View.GONE : View.VISIBLE);
            icon.setImageDrawable(item.altIcon);
            icon.setVisibility(item.altIcon == null ? View.GONE : View.VISIBLE);
            // Switches and options show their on/selected state.
            boolean showsState = item.kind == 3 || item.stateful;
            state.setVisibility(showsState ? View.VISIBLE : View.GONE);
            // The check state is set even when the box is hidden, so a recycled holder never shows
            // an old value once it becomes visible.
            state.setChecked(item.selectedState.get());
            // Static text and labels cannot be focused or clicked.
            itemView.setFocusable(item.kind != 1 && item.kind != 2);
            itemView.setEnabled(item.enabledState.get());
        }

        @Override
        public void onClick(View view) {
            // Both the presenter-wide flag and the item's current enabled state are read at click
            // time, so a row disabled after binding still ignores clicks.
            if (!navigationDisabled && item.enabledState.get()) {
                fragment.navigateInto(item);
            }
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                // Only focus gains are reported; losing focus sends nothing.
                fragment.onItemFocused(item);
            }
        }
    }
}
