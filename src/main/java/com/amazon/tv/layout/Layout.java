/*
 * Builds a tree of menu nodes (headers, actions, switches, status rows, selection groups, static
 * text and references to nested layouts) through fluent builders, then flattens the current
 * header's children into VisibleItem rows for display. A Layout holds top-level nodes, and
 * updateHeader or selectByKey chooses currentHeader. rebuild then detaches the previously expanded
 * references, expands the header's children recursively with buildItems and moves the focus
 * position past static rows. The listener given to setListener2 is pushed into every
 * LayoutReference so nested layouts can ask for a refresh. rebuild, selectByKey and the header
 * getters all dereference currentHeader, so one of updateHeader or selectByKey must first have set
 * it to a header.
 */
package com.amazon.tv.layout;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.amazon.franktvinput.R;
import com.amazon.tv.details.TextDetailsFragment;
import com.amazon.tv.metrics.MetricsReporter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

public class Layout implements Parcelable {
	/**
	 * Shared fixed providers used as defaults by Appearance and VisibleItem; because FixedState
	 * drops listeners, refreshView on these never notifies anyone.
	 */
	private static final StateProvider ALWAYS_TRUE = new FixedState(true);
	private static final StateProvider ALWAYS_FALSE = new FixedState(false);
	static final String TAG = Layout.class.getSimpleName();
	public static final Parcelable.Creator<Layout> CREATOR =
			new Parcelable.Creator<Layout>() {
				public Layout createFromParcel(Parcel in) {
					return new Layout();
				}
				public Layout[] newArray(int size) {
					return new Layout[size];
				}
			};
	@Override
	public void writeToParcel(Parcel arg0, int arg1) {
	}
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * Source of a boolean state; a subclass calls refreshView after its value changes so the
	 * single registered listener (the last one set wins) can re-read get().
	 */
	static public abstract class StateProvider {
		private ChangeListener mListener;
		public void setListener(ChangeListener listener) {
			mListener = listener;
		}
		public abstract boolean get();
		public void refreshView() {//by call refreshView, update the view
			if (mListener != null) {
				mListener.onChanged();
			}
		}
	}
	/**
	 * Constant state; setListener is overridden to ignore the listener, so there is never anything
	 * to notify.
	 */
	private static final class FixedState extends StateProvider {
		private final boolean value;
		public FixedState(boolean _value) {
			value = _value;
		}
		@Override
		public boolean get() {
			return value;
		}
		@Override
		public void setListener(ChangeListener listener) {
		}
	}
	/**
	 * Display attributes of one node; VisibleItem copies most of them at rebuild time, so later
	 * edits to plain fields show only after the next rebuild, while the shared StateProvider
	 * references stay live.
	 */
	public static final class Appearance {
		public String title;
		TextProvider titleSource;
		TextProvider subtitleSource;
		String description;
		String summary;
		String hint;
		String summaryText;
		TextProvider summarySource;
		String headerTitle;
		Drawable icon;
		Drawable altIcon;
		DrawableProvider iconSource;
		private DrawableProvider iconProvider;
		public StateProvider selectedState = ALWAYS_FALSE;
		boolean stateful = false;
		StateProvider enabledState = ALWAYS_TRUE;
		boolean visible = true;
		private Appearance() {
		}
		Appearance(byte unused) {
			this();
		}
		/**
		 * A non-null titleSource wins over the literal title, e.g. title "A" with a source
		 * returning "B" yields "B".
		 */
		public String getTitle2() {
			String title = this.title;
			if (titleSource != null) {
				title = titleSource.getText();
			}
			return title;
		}
		/**
		 * Used by the Log methods; it calls subtitleSource.getText() and selectedState.get(), so
		 * logging evaluates those providers.
		 */
		public String toString() {
			StringBuilder s = new StringBuilder("'").append(title).append("'");
			if (subtitleSource != null) s.append(" : '").append(subtitleSource.getText()).append("'");
			s.append(" : '").append(selectedState.get()).append("'");
			return s.toString();
		}
		/**
		 * A provider, when set, takes precedence over the stored icon drawable.
		 */
		public Drawable getIcon() {
			return iconProvider != null ? iconProvider.getDrawable() : icon;
		}
	}

	public static interface FragmentFactory {
		public Fragment createFragment(LayoutNode node, int position);
	}

	public static interface Titled {
		public String getTitle();
	}
	public static abstract class TextProvider {
		ChangeListener listener;

		public abstract String getText();
	}

	private static final class LiteralText extends TextProvider {
		private final String text;
		LiteralText(String _text) {
			text = _text;
		}
		@Override
		public String getText() {
			return text;
		}
	}
	/**
	 * Live text that follows the group's current selection; when nothing is selected the group
	 * reports "" as its title.
	 */
	public static final class GroupTitle extends TextProvider {
		private final SelectionGroupNode group;
		public GroupTitle(SelectionGroupNode _group) {
			group = _group;
		}
		@Override
		public String getText() {
			return group.getTitle();
		}
	}
	public static abstract class DrawableProvider {
		public abstract Drawable getDrawable();
	}

	@SuppressWarnings("rawtypes")
	public static abstract class LayoutNode implements Titled {
	    public static final int NODE_ID_NONE = -1;

		FragmentFactory mDetailsProvider;
		ContainerNode mParent;
		String mMetricName = null;
		int mNodeId;

		public int getId() {
			return mNodeId;
		}

		public String getMetricName() {
			return mMetricName;
		}

		/**
		 * Reports "<metric>_change_<value>", e.g. metric "audio" with value "on" gives
		 * "audio_change_on"; with no metric name it logs an error and reports nothing.
		 */
		public void recordChangeMetric(Context context, String value) {
			String metricName = getMetricName();
			if (metricName == null) {
				Log.e(TAG, "trying to record a change metric on a null metric name for node: " + getTitle());
				return;
			}
			MetricsReporter.reportUsage(context, metricName + "_change_" + value);
		}

		abstract Appearance getAppearance();
		abstract void Log(int depth);

		boolean isEnabled() { return false; }

		/**
		 * T is the node being built and B the concrete builder, returned by self() so chained
		 * calls keep the subclass type; the constructor stores the metric name on the node at
		 * once.
		 */
		public static abstract class NodeBuilder<T extends LayoutNode, B extends NodeBuilder> {
			public final T node;
			protected final Resources resources;
			protected NodeBuilder(Resources resources, String metricName, T node) {
				this.resources = resources;
				this.node = node;
				this.node.mMetricName = metricName;
			}
			protected abstract B self();
			/**
			 * Only one details provider per node: a second call throws, and setTitle and
			 * withDetails both go through here, so combining them on one builder throws too.
			 */
			public final B setDetailsProvider(FragmentFactory of) {
				if (node.mDetailsProvider != null) throw new UnsupportedOperationException("detailsPane already specified for this node.");
				node.mDetailsProvider = of;
				return self();
			}
			/**
			 * Does not change the row title; it installs a details-pane factory that shows the
			 * given text.
			 */
			public final B setTitle(final String title) {
				return setDetailsProvider(new FragmentFactory() {
					@Override public Fragment createFragment(LayoutNode node, int position) {
						return TextDetailsFragment.newInstance(title);
					}
				});
			}
			public B setTitleRes(int titleResId) { return setTitle(resources.getString(titleResId)); }
			public B withDescription(String description) {
				node.getAppearance().description = description;
				return self();
			}
			public B withDescriptionRes(int descriptionResId) { return withDescription(resources.getString(descriptionResId)); }
		}
	}

	/**
	 * Options are kept in parallel arrays indexed by option position; selectedIndex -1 means no
	 * option is selected.
	 */
	public static final class SelectionGroupNode extends LayoutNode {
		int selectedIndex;
		final FragmentFactory[] detailsProviders;
		final String[] metricNames;
		final int[] ids;
		final String[] titles;
		final TextProvider[] titleSources;
		final String[] descriptions;
		final String[] summaries;
		final boolean [] enabledFlags;
		final String[] hints;

		public SelectionGroupNode(String[] titles, String[] hints, TextProvider[] titleSources, int[] ids,
				FragmentFactory[] detailsProviders, String[] metricNames,
				String[] descriptions, String[] summaries, boolean [] enabledFlags) {
			this.selectedIndex = -1;
			this.titles = titles;
			this.hints = hints;
			this.descriptions = descriptions;
			this.titleSources = titleSources;
			this.summaries = summaries;
			this.ids = ids;
			this.detailsProviders = detailsProviders;
			this.metricNames = metricNames;
			this.enabledFlags = enabledFlags;
		}
		public boolean isSelected(int index) {
			return selectedIndex == index;
		}
		/**
		 * Unlike getTitle these index the arrays directly, so they need selectedIndex within
		 * 0..length-1.
		 */
		public int getId() {
			return ids[selectedIndex];
		}
		public String getMetricName() {
			return metricNames[selectedIndex];
		}
		/**
		 * Out-of-range indexes, including the -1 "none" value, give an empty title.
		 */
		public String getTitle() {
			if (selectedIndex < 0 || selectedIndex >= titles.length) {
				return "";
			}
			return titles[selectedIndex];
		}
		@Override
		void Log(int depth) {
			StringBuilder s = new StringBuilder();
			int i = 0;
			while (i < depth) { s.append("  "); i++; }
			Log.d(TAG, s.toString() + "SelectionGroup  '" + getTitle() + "'");
		}

		@Override
		Appearance getAppearance() {
			return null;
		}
		/**
		 * Collects options in call order; build turns them into the node's parallel arrays.
		 */
		public static final class SelectionGroupBuilder {
			private final List<SelectionOption> options;
			private boolean hasSelectedId = false;
			private int selectedId;
			public SelectionGroupBuilder() {
				this.options = new ArrayList<>();
			}
			public SelectionGroupBuilder(int initialCapacity) {
				this.options = new ArrayList<>(initialCapacity);
			}

			/**
			 * Only records the id; build resolves it to an option index.
			 */
			public SelectionGroupBuilder withSelectedId(int id) {
				hasSelectedId = true;
				this.selectedId = id;
				return this;
			}

			/**
			 * Every option added here is enabled and has no hint, description or summary; its
			 * details pane shows detailsText.
			 */
			public SelectionGroupBuilder addOption(final String text, int id, final String detailsText, String metricName) {
				FragmentFactory detailsProvider = new FragmentFactory() {
					@Override
					public Fragment createFragment(LayoutNode node, int position) {
						return TextDetailsFragment.newInstance(detailsText);
					}
				};
				options.add(new SelectionOption(text, id, detailsProvider, metricName));
				return this;
			}

			/**
			 * Index i of every array belongs to the i-th addOption call.
			 */
			public SelectionGroupNode build() {
				final int N = options.size();
				String[] titles = new String[N];
				String[] hints = new String[N];
				TextProvider[] titleSources = new TextProvider[N];
				String[] descriptions = new String[N];
				String[] summaries = new String[N];
				int[] optionIds = new int[N];
				FragmentFactory[] detailsProviders = new FragmentFactory[N];
				String[] metricNames = new String[N];
				boolean [] enabledFlags = new boolean[N];
				int i = 0;
				for (SelectionOption p : options) {
					titles[i] = p.title;
					titleSources[i] = p.titleSource;
					descriptions[i] = p.description;
					summaries[i] = p.summaryText;
					hints[i] = p.hint;
					optionIds[i] = p.itemId;
					detailsProviders[i] = p.detailsProvider;
					metricNames[i] = p.metricName;
					enabledFlags[i] = p.enabled;
					i++;
				}

				SelectionGroupNode node = new SelectionGroupNode(titles, hints, titleSources, optionIds,
						detailsProviders, metricNames, descriptions, summaries, enabledFlags);

				// The first option whose id matches wins, e.g. ids {10, 20, 20} with selected id
				// 20 give index 1; with no match, or without withSelectedId, the index stays -1.
				if (hasSelectedId) {
					int target = selectedId;
					node.selectedIndex = -1;
					int j = 0;
					int M = node.ids.length;
					while (j < M) {
						if (node.ids[j] == target) {
							node.selectedIndex = j;
							break;
						}
						j++;
					}
				}
				return node;
			}
			private static final class SelectionOption {
				public final String title;
				public final int itemId;
				public final String hint;
				public final TextProvider titleSource;
				public final FragmentFactory detailsProvider;
				public final String metricName;
				final String description;
				final String summaryText;
				public final boolean enabled;
				public SelectionOption(String title, int itemId, FragmentFactory detailsProvider, String metricName) {
					this.title = title;
					this.titleSource = TextUtils.isEmpty(null) ? null : new LiteralText(null);
					this.hint = null;
					this.itemId = itemId;
					this.detailsProvider = detailsProvider;
					this.metricName = metricName;
					this.description = null;
					this.summaryText = null;
					this.enabled = true;
				}
			}
		}
	}
	/**
	 * Row built around an Appearance; its node id is -1.
	 */
	public static final class StatusNode extends LayoutNode {
		final Appearance appearance;
		private boolean enabled;
		public String getTitle() {
			return appearance.getTitle2();
		}
		@Override
		Appearance getAppearance() {
			return appearance;
		}
		public StatusNode() {
			this.appearance = new Appearance((byte) 0);
			this.enabled = true;
			this.mNodeId = -1;
		}
		boolean isEnabled() { return enabled; }
		void Log(int depth) {
			StringBuilder s = new StringBuilder();
			int i = 0;
			while (i < depth) { s.append("  "); i++; }
			Log.d(TAG, s.toString() + "Status  " + appearance);
		}
		public static final class StatusBuilder extends NodeBuilder<StatusNode, StatusBuilder> {
			public final StatusNode status = node;

			public StatusBuilder(Resources resources, String metricName) {
				super(resources, metricName, new StatusNode());
			}
			public StatusBuilder withTitleRes(int titleResId) {
				node.appearance.title = resources.getString(titleResId);
				return this;
			}
			/**
			 * Sets a literal subtitle holding the loading string from resources.
			 */
			public StatusBuilder withLoadingDescription() {
				node.appearance.subtitleSource = new LiteralText(resources.getString(R.string.loading_desc));
				return this;
			}
			@Override
			protected StatusBuilder self() {
				return this;
			}
		}
	}

	/**
	 * Container whose children become the visible rows while it is current; position is the row
	 * index to focus, and keys lists the keys that select this header directly in selectByKey.
	 */
	public static final class HeaderNode extends ContainerNode {
		final Appearance appearance;
		int position;
		private int level;
		private boolean enabled;
		Set<String> keys;
		public HeaderNode(int id) {
		    this.mNodeId = id;
			this.appearance = new Appearance((byte) 0);
			this.position = 0;
			this.level = 0;
			this.enabled = true;
			this.keys = new HashSet<>();
		}
		public String getTitle() {
			return appearance.getTitle2();
		}
		@Override
		Appearance getAppearance() {
			return appearance;
		}
		boolean isEnabled() {
			return enabled;
		}
		void Log(int depth) {
			StringBuilder s = new StringBuilder();
			int i = 0;
			while (i < depth) { s.append("  "); i++; }
			Log.d(TAG, s.toString() + "Header  " + appearance);
			for (LayoutNode n : children) {
				n.Log(depth + 1);
			}
		}
		/**
		 * Sets this header as the child's parent before adding it in order.
		 */
		public HeaderNode addChild(LayoutNode child) {
			child.mParent = this;
			children.add(child);
			return this;
		}
		/**
		 * Besides adding the group, replaces the header subtitle with a live GroupTitle, so the
		 * header shows the chosen option; a later withSubtitle call overwrites it.
		 */
		public HeaderNode addSelectionGroup(SelectionGroupNode group) {
			group.mParent = this;
			children.add(group);
			appearance.subtitleSource = new GroupTitle(group);
			return this;
		}
		public static final class HeaderBuilder extends NodeBuilder<HeaderNode, HeaderBuilder> {
			public final HeaderNode header = node;

			/**
			 * Without an explicit id the header gets NODE_ID_NONE (-1).
			 */
			public HeaderBuilder(Resources resources, String metricName) {
			    this(resources, metricName, NODE_ID_NONE);
			}

			public HeaderBuilder(Resources resources, String metricName, int nodeId) {
				super(resources, metricName, new HeaderNode(nodeId));
			}

			public HeaderBuilder withDvrTitle() {
				String title = resources.getString(R.string.dvr_header_title);
				node.appearance.headerTitle = title;
				return this;
			}

			public HeaderBuilder withIcon() {
				node.appearance.icon = resources.getDrawable(R.drawable.icon_live_tv);
				return this;
			}
			public HeaderBuilder withTitleRes(int titleResId) {
				return withTitle(resources.getString(titleResId));
			}
			public HeaderBuilder withTitle(String title) {
				node.appearance.title = title;
				return this;
			}
			/**
			 * A null subtitle clears the subtitle source; either way the summary is cleared.
			 */
			public HeaderBuilder withSubtitle(String subtitle) {
				TextProvider provider = subtitle != null ? new LiteralText(subtitle) : null;
				node.appearance.subtitleSource = provider;
				node.appearance.summary = null;
				return this;
			}
			/**
			 * The details pane of the header shows the text.
			 */
			public HeaderBuilder withDetails(String details) {
				return setTitle(details);
			}
			/**
			 * Changes only the appearance's enabledState, which VisibleItem copies;
			 * HeaderNode.isEnabled reads its own enabled field instead.
			 */
			public HeaderBuilder withDisabled() {
				node.appearance.enabledState = ALWAYS_FALSE;
				return this;
			}
			@Override
			protected HeaderBuilder self() {
				return this;
			}
		}
	}

	/**
	 * Holds the ordered child list that buildItems walks and selectByKey searches.
	 */
	abstract static class ContainerNode extends LayoutNode {
		final ArrayList<LayoutNode> children = new ArrayList<>();
	}

	/**
	 * No appearance; VisibleItem takes its title from text and marks it kind 1, which rebuild
	 * skips when placing focus.
	 */
	public static final class StaticText extends LayoutNode {
		String text;
		public String getTitle() { return this.text; }
		@Override
		Appearance getAppearance() {
			return null;
		}
		void Log(int depth) {
			StringBuilder s = new StringBuilder();
			int i = 0;
			while (i < depth) { s.append("  "); i++; }
			Log.d(TAG, s.toString() + "Static  '" + text + "'");
		}

	}

	/**
	 * Same handling as StaticText but marked kind 2 in VisibleItem.
	 */
	public static final class StaticLabel extends LayoutNode {
		String text;
		public String getTitle() { return this.text; }
		@Override
		Appearance getAppearance() {
			return null;
		}
		@Override
		void Log(int depth) {
			StringBuilder s = new StringBuilder();
			int i = 0;
			while (i < depth) { s.append("  "); i++; }
			Log.d(TAG, s.toString() + "Static  '" + text + "'");
		}

	}

	public static final class SwitchNode extends LayoutNode {
		/**
		 * Bit-flag constants, one bit per state.
		 */
		static final class SwitchState {
			public static final int STATE_ON;
			public static final int STATE_OFF;
			private static final int[] VALUES;

			static {
				STATE_ON = 1;//2^0
				STATE_OFF = 2;//2^1
				VALUES = new int[]{SwitchState.STATE_ON, SwitchState.STATE_OFF};
			}

			protected SwitchState() {
			}
		}

		public final Appearance appearance;
		String key;
		boolean checked;
		boolean hidden;
		int order;
		String label;

		/**
		 * Every SwitchNode gets the same fixed id 602.
		 */
		SwitchNode() {
			this.appearance = new Appearance((byte) 0);
			this.mNodeId = 602;
		}

		public String getTitle() {
			return this.appearance.getTitle2();
		}

		Appearance getAppearance() {
			return this.appearance;
		}

		/**
		 * Enabled state is read live from the appearance's provider.
		 */
		boolean isEnabled() {
			return this.appearance.enabledState.get();
		}

		void Log(int depth) {
			StringBuilder s = new StringBuilder();
			int i = 0;
			while (i < depth) {
				s.append("  ");
				i++;
			}
			Log.d(TAG, s.toString() + "Switch  #" + this.mNodeId + "  " + this.appearance);
		}

		public static final class SwitchBuilder extends NodeBuilder<SwitchNode, SwitchBuilder> {
			public final SwitchNode switchNode = node;

			public SwitchBuilder(Resources resources, String metricName) {
				super(resources, metricName, new SwitchNode());
			}

			protected SwitchBuilder self() {
				return this;
			}
		}
	}

	/**
	 * Row with an action id; when anchor is true, buildItems moves the header's focus position to
	 * this row.
	 */
	public static final class ActionNode extends LayoutNode {
		final Appearance appearance;
		private final Intent intent;
		public final int actionId;
		boolean anchor;
		String key;
		public Bundle extras;
		/**
		 * The argument becomes actionId, while the node id is set to -1.
		 */
		public ActionNode(int statusId) {
			this.appearance = new Appearance((byte) 0);
			this.anchor = false;
			this.mNodeId = -1;
			this.actionId = statusId;
			this.intent = null;
		}
		public String getTitle() {
			return this.appearance.getTitle2();
		}

		Appearance getAppearance() {
			return this.appearance;
		}

		boolean isEnabled() {
			return this.appearance.enabledState.get();
		}

		void Log(int depth) {
			StringBuilder s = new StringBuilder();
			int i = 0;
			while (i < depth) { s.append("  "); i++; }
			Log.d(TAG, s.toString() + "Action  #" + actionId + "  " + appearance);
		}


		public static final class ActionBuilder extends NodeBuilder<ActionNode, ActionBuilder> {
			public final ActionNode action = node;

			public ActionBuilder(Resources resources, int id, String metricName) {
				super(resources, metricName, new ActionNode(id));
			}

			public ActionBuilder withTitleRes(int titleResId) {
				return this.withTitle(this.resources.getString(titleResId));
			}

			public ActionBuilder withTitle(String title) {
				this.node.appearance.title = title;
				return this;
			}

			/**
			 * Sets altIcon rather than icon, so getIcon does not return it.
			 */
			@Deprecated
			public ActionBuilder withIcon() {
				this.node.appearance.altIcon = this.resources.getDrawable(R.drawable.ic_list_warning_default);
				return this;
			}

			@Override
			protected ActionBuilder self() {
				return this;
			}
		}
	}

	/**
	 * Only ActionNode and SwitchNode carry keys; a null key never matches, and comparison is an
	 * exact, case-sensitive equals.
	 */
	private static boolean matchesKey(LayoutNode node, String key) {
		if (node instanceof ActionNode) {
			ActionNode a = (ActionNode) node;
			if (a.key != null) {
				return a.key.equals(key);
			}
		} else if (node instanceof SwitchNode) {
			SwitchNode s = (SwitchNode) node;
			if (s.key != null) {
				return s.key.equals(key);
			}
		}
		return false;
	}

	/**
	 * visibleItems are the flat rows of the current header, getters the references expanded by the
	 * last rebuild, and matchIndex the child position recorded by selectByKey; anchorIndex -1
	 * means no anchor.
	 */
	final ArrayList<VisibleItem> visibleItems;
	private int matchIndex;
	final ArrayList<LayoutReference> getters;
	private int anchorIndex;
	LayoutListener listener;
	HeaderNode currentHeader;
	private final ArrayList<LayoutNode> nodes;
	private String title;
	boolean hasSelection;

	/**
	 * currentHeader stays null until updateHeader or selectByKey assigns it.
	 */
	public Layout() {
		this.anchorIndex = -1;
		this.visibleItems = new ArrayList<>();
		this.getters = new ArrayList<>();
		this.nodes =  new ArrayList<>();
		this.title = "";
	}

	public Layout(byte an) {
		this.anchorIndex = -1;
		this.visibleItems = new ArrayList<>();
		this.getters = new ArrayList<>();
		this.nodes =  new ArrayList<>();
		this.title = "";
		this.currentHeader = null;
	}

	/**
	 * A header that owns the key becomes current; otherwise it is pushed so its own children are
	 * searched later.
	 */
	private boolean matchOrPush(Stack<HeaderNode> stack, HeaderNode header, String key) {
		if (header.keys.contains(key)) {
			this.currentHeader = header;
			return true;
		} else {
			stack.push(header);
			return false;
		}
	}

	/**
	 * Stands in for a whole sub-layout fetched through get(); rebuild calls notVisible on old
	 * references so they stop forwarding refresh requests.
	 */
	public static abstract class LayoutReference extends LayoutNode {
		private LayoutListener mListener;
		public abstract Layout get();
		public void setListener(LayoutListener listener) {
			mListener = listener;
		}
		public void refreshView() {
			if (mListener != null) {
				mListener.refresh();
			}
		}
		/**
		 * Delegates to the attached listener and returns null when none is attached.
		 */
		public Titled getSelectedNode() {
			if (mListener == null) {
				return null;
			}
			return mListener.getSelectedNode2();
		}
		public void notVisible() {
			mListener = null;
		}
		public String getTitle() {
			return null;
		}
		@Override
		Appearance getAppearance() {
			return null;
		}
		@Override
		void Log(int depth) {
			StringBuilder s = new StringBuilder();
			int i = 0;
			while (i < depth) { s.append("  "); i++; }
			Log.d(TAG, s.toString() + "LayoutGetter");
			get().dump(depth + 1);
		}
	}
	/**
	 * Snapshot of one display row; kind is 0 for ordinary nodes and selection options, 1 for
	 * static text, 2 for static label and 3 for switches.
	 */
	public static final class VisibleItem {
		final LayoutNode node;
		String title;
		TextProvider titleSource;
		TextProvider subtitleSource;
		String description;
		String summary;
		String hint;
		String summaryText;
		Drawable icon;
		Drawable altIcon;
		StateProvider selectedState;
		StateProvider enabledState;
		int index;
		boolean stateful;
		final int kind;
		boolean visible;
		public VisibleItem(LayoutNode node) {
			this.selectedState = ALWAYS_FALSE;
			this.enabledState = ALWAYS_TRUE;
			this.icon = null;
			this.altIcon = null;
			this.stateful = false;
			this.visible = true;
			this.node = node;
			// Static nodes have no appearance, so the title taken from text stays; for other nodes
			// it is replaced below.
			if (node instanceof StaticText) {
				this.kind = 1;
				title = ((StaticText) node).text;
			} else if (node instanceof StaticLabel) {
				this.kind = 2;
				title = ((StaticLabel) node).text;
			} else if (node instanceof SwitchNode) {
				this.kind = 3;
			} else {
				this.kind = 0;
			}
			Appearance a = node.getAppearance();
			if (a != null) {
				title = a.getTitle2();
				titleSource = a.titleSource;
				visible = a.visible;
				subtitleSource = a.subtitleSource;
				description = a.description;
				summary = a.summary;
				hint = a.hint;
				icon = a.getIcon();
				// Provider-backed alternate icon and summary text take precedence over the stored
				// values and are evaluated once, here.
				altIcon = a.iconSource != null ? a.iconSource.getDrawable() : a.altIcon;
				summaryText = a.summarySource != null ? a.summarySource.getText() : a.summaryText;
				selectedState = a.selectedState;
				stateful = a.stateful;
				enabledState = a.enabledState;
			}
		}
		/**
		 * One row per selection option; selectedState is fixed when the row is built, so a new
		 * selection shows only after the next rebuild.
		 */
		public VisibleItem(SelectionGroupNode group, int i) {
			this.selectedState = ALWAYS_FALSE;
			this.enabledState = ALWAYS_TRUE;
			this.icon = null;
			this.altIcon = null;
			this.stateful = false;
			this.visible = true;
			this.node = group;
			this.kind = 0;
			this.index = i;
			title = group.titles[index];
			hint = group.hints[index];
			description = group.descriptions[index];
			selectedState = group.isSelected(i) ? ALWAYS_TRUE : ALWAYS_FALSE;
			subtitleSource = group.titleSources[index];
			summary = group.summaries[index];
			enabledState = group.enabledFlags[index] ? ALWAYS_TRUE : ALWAYS_FALSE;
			stateful = true;
		}
	}

	/**
	 * Recursively flattens nested references into leaf nodes in order, calling get() on each
	 * reference every time it runs.
	 */
	final List<LayoutNode> expandGetter(LayoutReference ref) {
		Layout sub = ref.get();
		ArrayList<LayoutNode> out = new ArrayList<>();
		for (LayoutNode n : sub.nodes) {
			if (n instanceof LayoutReference) {
				out.addAll(expandGetter((LayoutReference) n));
			} else {
				out.add(n);
			}
		}
		return out;
	}

	/**
	 * Top-level nodes have no parent container.
	 */
	public final Layout addHeader(HeaderNode header) {
		header.mParent = null;
		this.nodes.add(header);
		return this;
	}
	/**
	 * Only a HeaderNode in the first slot becomes current; otherwise currentHeader is set to null.
	 */
	final void updateHeader() {
		if (this.nodes.size() > 0 && (this.nodes.get(0) instanceof HeaderNode)) {
			this.currentHeader = (HeaderNode) this.nodes.get(0);
		} else {
			this.currentHeader = null;
		}
	}
	public final Layout addNode(LayoutNode node) {
		node.mParent = null;
		nodes.add(node);
		return this;
	}

	/**
	 * Old references are detached before the list is cleared so they stop refreshing a stale view;
	 * buildItems may then set position through anchors before the skip loop runs.
	 */
	final void rebuild() {
		visibleItems.clear();
		for (LayoutReference i : getters) {
			i.notVisible();
		}
		getters.clear();
		buildItems(currentHeader.children);
		int max = visibleItems.size();
		// Move the header position past static text and label items.
		while ((currentHeader.position < max - 1)
				&& (currentHeader.position >= 0)
				&& ((visibleItems.get(currentHeader.position).kind == 1)
						|| (visibleItems.get(currentHeader.position).kind == 2))) {
			currentHeader.position++;
		}
	}

	public final void dump(int depth) {
		for (LayoutNode n : nodes) {
			n.Log(depth + 1);
		}
	}
	/**
	 * Expands each child in order, appending rows to visibleItems; references and anchors read
	 * visibleItems.size() as the row offset built so far.
	 */
	private void buildItems( ArrayList<LayoutNode> children) {
		for (LayoutNode item : children) {
			if (item instanceof LayoutReference) {
				LayoutReference getter = (LayoutReference) item;
				// The reference gets the current listener and is remembered so the next rebuild
				// can detach it.
				getter.setListener(this.listener);
				this.getters.add(getter);
				Layout layout = getter.get();
				for (LayoutNode node : layout.nodes) {
					node.mParent = this.currentHeader;
				}
				// A sub-layout's anchor index is offset by the rows already built, e.g. 3 rows so
				// far and anchorIndex 1 give position 4.
				if (layout.anchorIndex != -1) {
					this.currentHeader.position = layout.anchorIndex + this.visibleItems.size();
				}
				buildItems(layout.nodes);
			} else if (item instanceof SelectionGroupNode) {
				SelectionGroupNode group = (SelectionGroupNode) item;
				int i = 0;
				while (i < group.titles.length) {
					this.visibleItems.add(new VisibleItem(group, i));
					i++;
				}
			} else {
				if ((item instanceof ActionNode)
						&& ((ActionNode) item).anchor) {
					// Focus goes to the index this action's row is about to take.
					this.currentHeader.position = this.visibleItems.size();
				}
				this.visibleItems.add(new VisibleItem(item));
			}
		}
	}
	// Searches the header tree for the key and makes the matching header current.
	final boolean selectByKey(String key) {
		// If the current header already owns the key, the method returns true without changing any
		// state.
		String str = key;
		if (!this.currentHeader.keys.contains(str)) {
			Stack<HeaderNode> selectionStack = new Stack<>();
			selectionStack.push(this.currentHeader);
			while (!selectionStack.isEmpty()) {
				HeaderNode header = selectionStack.pop();
				// matchIndex restarts for each popped header and counts its leaf children, with
				// references flattened; a selection group counts once even though it expands to
				// several rows.
				this.matchIndex = -1;
				for (LayoutNode node : header.children) {
					if (node instanceof LayoutReference) {
						List<LayoutNode> leafNodes = expandGetter((LayoutReference) node);
						for (LayoutNode leafNode : leafNodes) {
							this.matchIndex++;
							if (leafNode instanceof HeaderNode) {
								// Matching a nested header makes it current but leaves
								// hasSelection and matchIndex unchanged; a non-matching one is
								// pushed and searched after this header's children, last pushed
								// first.
								if (matchOrPush(selectionStack, (HeaderNode) leafNode, str)) {
									return true;
								}
							} else if (matchesKey(leafNode, str)) {
								this.currentHeader = header;
								this.hasSelection = true;
								return true;
							}
						}
					} else {
						this.matchIndex++;
						if (node instanceof HeaderNode) {
							if (matchOrPush(selectionStack, (HeaderNode) node, str)) {
								return true;
							}
						} else if (matchesKey(node, str)) {
							this.currentHeader = header;
							this.hasSelection = true;
							return true;
						}
					}
				}
			}
			// With no match currentHeader is unchanged, although matchIndex may have moved.
			return false;
		}
		return true;
	}
	final String getHeaderTitle() {
		return this.currentHeader.appearance.title;
	}
	final Drawable getHeaderIcon() {
		return this.currentHeader.appearance.getIcon();
	}

	/**
	 * Gives 0 unless a key matched a leaf node, in which case it is that node's counted position.
	 */
	final int getSelectedIndex() {
		return this.hasSelection ? this.matchIndex : 0;
	}

	/**
	 * Stored for future rebuilds and pushed into the references already expanded.
	 */
	public final void setListener2(LayoutListener listener) {
		this.listener = listener;
		for (LayoutReference i : this.getters) {
			i.setListener(listener);
		}
	}

	/**
	 * Notified by StateProvider.refreshView.
	 */
	public static interface ChangeListener {
		public void onChanged();
	}

	/**
	 * Connects references to the view; refresh redraws it, and getSelectedNode2 answers
	 * LayoutReference.getSelectedNode.
	 */
	public static interface LayoutListener {
		void refresh();

		Titled getSelectedNode2();
	}
}
