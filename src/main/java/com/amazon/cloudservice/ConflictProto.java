package com.amazon.cloudservice;

import com.a.d.ab;
import com.a.d.l;
import com.a.d.o;
import com.a.d.q;
import com.a.d.r;
import com.a.d.z;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the conflict messages and enums. It has no state and cannot be instantiated.
 */
public final class ConflictProto {
	private ConflictProto() {
	}

	/**
	 * No extensions are declared in this file, so there is nothing to add to the registry.
	 */
	public static void registerAllExtensions(l registry) {
	}

	/**
	 * A read-only view implemented by both ConflictItem and its Builder, so read code can take
	 * either.
	 */
	public interface ConflictItemOrBuilder extends z {
		String getItemId();

		com.a.d.f getItemIdBytes();

		ItemType getItemType();

		int getItemTypeValue();

		String getRuleId();

		com.a.d.f getRuleIdBytes();
	}

	public interface ConflictListOrBuilder extends z {
		Conflict getConflict(int index);

		int getConflictCount();

		List<Conflict> getConflictList();
	}

	public interface ConflictOrBuilder extends z {
		ConflictItem getConflictItem(int index);

		int getConflictItemCount();

		List<ConflictItem> getConflictItemList();
	}

	public interface ConflictResolutionOrBuilder extends z {
		Conflict getConflict();

		boolean hasConflict();
	}

	public interface RecordingInstructionDeltaOrBuilder extends z {
		String getBaseCloudRIListVersion();

		com.a.d.f getBaseCloudRIListVersionBytes();

		DVRProto.RecordingInstruction getCreatedRecordingInstruction(int index);

		int getCreatedRecordingInstructionCount();

		List<DVRProto.RecordingInstruction> getCreatedRecordingInstructionList();

		String getCurrentCloudRIListVersion();

		com.a.d.f getCurrentCloudRIListVersionBytes();

		String getDeletedRecordingInstructionId(int index);

		com.a.d.f getDeletedRecordingInstructionIdBytes(int index);

		int getDeletedRecordingInstructionIdCount();

		List<String> getDeletedRecordingInstructionIdList();

		DVRProto.RecordingInstruction getUpdatedRecordingInstruction(int index);

		int getUpdatedRecordingInstructionCount();

		List<DVRProto.RecordingInstruction> getUpdatedRecordingInstructionList();
	}

	public interface ResolutionInformationOrBuilder extends z {
		ConflictItem getConflictItem(int index);

		int getConflictItemCount();

		List<ConflictItem> getConflictItemList();
	}

	public interface ResolutionOptionOrBuilder extends z {
		ResolutionInformation getConflict();

		ResolutionType getResolutionType();

		int getResolutionTypeValue();

		boolean hasConflict();
	}

	public interface RuleAndConflictOrBuilder extends z {
		ConflictList getConflictList();

		DVRProto.RecordingRule getRule();

		boolean hasConflictList();

		boolean hasRule();
	}

	public interface RuleAndResolutionOptionsOrBuilder extends z {
		RecordingInstructionDelta getRecordingInstructionDelta();

		ResolutionOption getResolutionOptions(int index);

		int getResolutionOptionsCount();

		List<ResolutionOption> getResolutionOptionsList();

		DVRProto.RecordingRule getRule();

		boolean hasRecordingInstructionDelta();

		boolean hasRule();
	}

	/**
	 * The has methods report whether the field is set at all. The getters return default instances
	 * when it is not.
	 */
	public interface RuleAndResolutionOrBuilder extends z {
		ConflictResolution getConflictResoluction();

		DVRProto.RecordingRule getRule();

		boolean hasConflictResoluction();

		boolean hasRule();
	}

	/**
	 * One item taking part in a conflict. The field numbers are itemType 1, itemId 2 and ruleId 3.
	 * The declarations are not in that order, but parsing, sizing and writing all follow the
	 * numbers.
	 */
	public static final class ConflictItem extends o<ConflictItem, ConflictItem.Builder>
			implements ConflictItemOrBuilder {
		public static final int ITEMID_FIELD_NUMBER = 2;
		public static final int ITEMTYPE_FIELD_NUMBER = 1;
		private static final ConflictItem DEFAULT_INSTANCE = new ConflictItem();
		private static volatile ab<ConflictItem> PARSER;
		public static final int RULEID_FIELD_NUMBER = 3;
		private String itemId_ = "";
		private int itemType_;
		private String ruleId_ = "";

		static {
			// This block must stay below the DEFAULT_INSTANCE declaration. Static initializers run
			// in source order, so the instance exists when this runs. Every newBuilder and parse
			// call starts from this instance.
			DEFAULT_INSTANCE.makeImmutable();
		}

		private ConflictItem() {
		}

		/**
		 * Resets to the default instance's value, "", which is not written.
		 */
		private void clearItemId() {
			this.itemId_ = getDefaultInstance().getItemId();
		}

		private void clearItemType() {
			this.itemType_ = 0;
		}

		private void clearRuleId() {
			this.ruleId_ = getDefaultInstance().getRuleId();
		}

		public static ConflictItem getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * The builder starts from the default instance, so all fields begin at 0 or "".
		 */
		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		/**
		 * Starts from the default instance and merges item into it.
		 */
		public static Builder newBuilder(ConflictItem item) {
			return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(item);
		}

		/**
		 * Only the delimited forms declare r. The other parse overloads declare no checked
		 * exception.
		 */
		public static ConflictItem parseDelimitedFrom(InputStream stream) throws r {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
		}

		public static ConflictItem parseDelimitedFrom(InputStream stream, l extensionRegistry) throws r {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static ConflictItem parseFrom(com.a.d.f bytes) {
			return o.parseFrom(DEFAULT_INSTANCE, bytes);
		}

		public static ConflictItem parseFrom(com.a.d.f bytes, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
		}

		public static ConflictItem parseFrom(com.a.d.g input) {
			return o.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static ConflictItem parseFrom(com.a.d.g input, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static ConflictItem parseFrom(InputStream stream) {
			return o.parseFrom(DEFAULT_INSTANCE, stream);
		}

		public static ConflictItem parseFrom(InputStream stream, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static ConflictItem parseFrom(byte[] data) {
			return o.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static ConflictItem parseFrom(byte[] data, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		/**
		 * Returns the parser that the GET_PARSER case creates, at most once per class.
		 */
		public static ab<ConflictItem> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		/**
		 * Null is rejected. "" is accepted and has the same effect as clearItemId, since empty
		 * strings are not written.
		 */
		private void setItemId(String itemId) {
			if (itemId == null) {
				throw new NullPointerException();
			} else {
				this.itemId_ = itemId;
			}
		}

		private void setItemIdBytes(com.a.d.f bytes) {
			if (bytes == null) {
				throw new NullPointerException();
			} else {
				// The UTF-8 check runs before the assignment, so the old value is kept if the
				// check throws.
				checkByteStringIsUtf8(bytes);
				this.itemId_ = bytes.c();
			}
		}

		private void setItemType(ItemType type) {
			if (type == null) {
				throw new NullPointerException();
			} else {
				this.itemType_ = type.getNumber();
			}
		}

		/**
		 * Any int is accepted, including numbers with no ItemType. Such a value is written as is
		 * and reads back through getItemTypeValue, while getItemType reports UNRECOGNIZED.
		 */
		private void setItemTypeValue(int itemType) {
			this.itemType_ = itemType;
		}

		private void setRuleId(String ruleId) {
			if (ruleId == null) {
				throw new NullPointerException();
			} else {
				this.ruleId_ = ruleId;
			}
		}

		private void setRuleIdBytes(com.a.d.f bytes) {
			if (bytes == null) {
				throw new NullPointerException();
			} else {
				checkByteStringIsUtf8(bytes);
				this.ruleId_ = bytes.c();
			}
		}

		@Override
		protected final Object dynamicMethod(o.j method, Object arg0, Object arg1) {
			switch (method) {
			default:
				throw new UnsupportedOperationException();
			case GET_PARSER:
				if (PARSER == null) {
					synchronized (ConflictItem.class) {
						if (PARSER == null) {
							// PARSER is volatile, so a thread that reads it as non-null also sees
							// the finished parser. The second check inside the lock keeps two
							// racing threads from each creating one.
							PARSER = new o.b_2<>(DEFAULT_INSTANCE);
						}
					}
				}

				return PARSER;
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			case MERGE_FROM_STREAM: {
				com.a.d.g input = (com.a.d.g) arg0;
				boolean done = false;

				while (!done) {
					try {
						// Each tag is the field number shifted left by 3, with the wire type in
						// the low bits. 8 = (1 << 3) | 0 is the enum as a varint, and 18 = (2 <<
						// 3) | 2 and 26 = (3 << 3) | 2 are the strings. A field seen twice is
						// overwritten, so the last value wins. Tag 0 stops the loop.
						int tag = input.a();
						switch (tag) {
						case 0:
							done = true;
							break;
						case 8:
							// The raw number is stored without checking it against ItemType.
							// Unknown numbers survive parsing and are written back unchanged.
							this.itemType_ = input.e();
							break;
						case 18:
							this.itemId_ = input.c();
							break;
						case 26:
							this.ruleId_ = input.c();
							break;
						// Any other tag is passed to input.b, and the loop stops when that returns
						// false. Such tags never reach the fields.
						default:
							if (!input.b(tag)) {
								done = true;
							}
							break;
						}
					} catch (r e) {
						// dynamicMethod declares no checked exceptions, so r leaves here wrapped
						// in RuntimeException. The IOException branch first converts to r, so the
						// cause has the same type on both paths.
						e.a = this;
						throw new RuntimeException(e);
					} catch (IOException e) {
						r wrapped = new r(e.getMessage());
						wrapped.a = this;
						throw new RuntimeException(wrapped);
					}
				}

				// The parsed values live in this object. The value returned is the default
				// instance, not the merged message.
				return DEFAULT_INSTANCE;
			}
			case VISIT: {
				o.k visitor = (o.k) arg0;
				ConflictItem other = (ConflictItem) arg1;
				// Presence for each field is passed to the visitor as "not default" (nonzero for
				// the enum, nonempty for the strings), the same tests writeTo applies.
				this.itemType_ = visitor.a(this.itemType_ != 0, this.itemType_, other.itemType_ != 0,
						other.itemType_);
				this.itemId_ = visitor.a(!this.itemId_.isEmpty(), this.itemId_, !other.itemId_.isEmpty(),
						other.itemId_);
				this.ruleId_ = visitor.a(!this.ruleId_.isEmpty(), this.ruleId_, !other.ruleId_.isEmpty(),
						other.ruleId_);
				if (visitor == o.i.a) {
					;
				}

				return this;
			}
			// ConflictItem has no repeated or message fields, so this case has nothing to do.
			case MAKE_IMMUTABLE:
				return null;
			case NEW_BUILDER:
				return new Builder();
			case IS_INITIALIZED:
				return DEFAULT_INSTANCE;
			case NEW_MUTABLE_INSTANCE:
				return new ConflictItem();
			}
		}

		@Override
		public final String getItemId() {
			return this.itemId_;
		}

		@Override
		public final com.a.d.f getItemIdBytes() {
			return com.a.d.f.a(this.itemId_);
		}

		@Override
		public final ItemType getItemType() {
			// forNumber returns null for numbers it does not know, and this maps them to
			// UNRECOGNIZED so the result is never null. getItemTypeValue still returns the stored
			// number.
			ItemType type = ItemType.forNumber(this.itemType_);
			if (type == null) {
				type = ItemType.UNRECOGNIZED;
			}

			return type;
		}

		@Override
		public final int getItemTypeValue() {
			return this.itemType_;
		}

		@Override
		public final String getRuleId() {
			return this.ruleId_;
		}

		@Override
		public final com.a.d.f getRuleIdBytes() {
			return com.a.d.f.a(this.ruleId_);
		}

		@Override
		public final int getSerializedSize() {
			// -1 marks the size as not yet computed. The cached value is returned later without
			// rereading the fields, so they must not change after the first call.
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;
				// Fields at their default are left out of both the size and the output: 0 for
				// itemType and "" for the strings. A parsed item therefore cannot tell an unset
				// field from one set to its default. ITEM_TYPE_UNDEFINED is 0, the same value
				// clearItemType stores.
				if (this.itemType_ != ItemType.ITEM_TYPE_UNDEFINED.getNumber()) {
					size = com.a.d.h.d(1, this.itemType_) + 0;
				}

				if (!this.itemId_.isEmpty()) {
					size += com.a.d.h.b(2, this.getItemId());
				}

				if (!this.ruleId_.isEmpty()) {
					size += com.a.d.h.b(3, this.getRuleId());
				}

				this.memoizedSerializedSize = size;
				return size;
			}
		}

		@Override
		public final void writeTo(com.a.d.h output) throws IOException {
			// These are the same three tests as in getSerializedSize, in field number order.
			// Changing one without the other makes the cached size disagree with the bytes
			// written.
			if (this.itemType_ != ItemType.ITEM_TYPE_UNDEFINED.getNumber()) {
				output.b(1, this.itemType_);
			}

			if (!this.itemId_.isEmpty()) {
				output.a(2, this.getItemId());
			}

			if (!this.ruleId_.isEmpty()) {
				output.a(3, this.getRuleId());
			}
		}

		/**
		 * Every mutator calls copyOnWrite before the private method on instance, then returns this
		 * for chaining. Getters read from instance directly.
		 */
		public static final class Builder extends o.a_2<ConflictItem, Builder> implements ConflictItemOrBuilder {
			private Builder() {
				super(ConflictItem.DEFAULT_INSTANCE);
			}

			public final Builder clearItemId() {
				this.copyOnWrite();
				((ConflictItem) this.instance).clearItemId();
				return this;
			}

			public final Builder clearItemType() {
				this.copyOnWrite();
				((ConflictItem) this.instance).clearItemType();
				return this;
			}

			public final Builder clearRuleId() {
				this.copyOnWrite();
				((ConflictItem) this.instance).clearRuleId();
				return this;
			}

			@Override
			public final String getItemId() {
				return this.instance.getItemId();
			}

			@Override
			public final com.a.d.f getItemIdBytes() {
				return this.instance.getItemIdBytes();
			}

			@Override
			public final ItemType getItemType() {
				return this.instance.getItemType();
			}

			@Override
			public final int getItemTypeValue() {
				return this.instance.getItemTypeValue();
			}

			@Override
			public final String getRuleId() {
				return this.instance.getRuleId();
			}

			@Override
			public final com.a.d.f getRuleIdBytes() {
				return this.instance.getRuleIdBytes();
			}

			public final Builder setItemId(String itemId) {
				this.copyOnWrite();
				((ConflictItem) this.instance).setItemId(itemId);
				return this;
			}

			public final Builder setItemIdBytes(com.a.d.f bytes) {
				this.copyOnWrite();
				((ConflictItem) this.instance).setItemIdBytes(bytes);
				return this;
			}

			public final Builder setItemType(ItemType type) {
				this.copyOnWrite();
				((ConflictItem) this.instance).setItemType(type);
				return this;
			}

			public final Builder setItemTypeValue(int itemType) {
				this.copyOnWrite();
				((ConflictItem) this.instance).setItemTypeValue(itemType);
				return this;
			}

			public final Builder setRuleId(String ruleId) {
				this.copyOnWrite();
				((ConflictItem) this.instance).setRuleId(ruleId);
				return this;
			}

			public final Builder setRuleIdBytes(com.a.d.f bytes) {
				this.copyOnWrite();
				((ConflictItem) this.instance).setRuleIdBytes(bytes);
				return this;
			}
		}
	}

	/**
	 * Holds one conflict as a repeated list of ConflictItem in field 1. An empty list writes no
	 * bytes, so an empty Conflict serializes to nothing.
	 */
	public static final class Conflict extends o<Conflict, Conflict.Builder> implements ConflictOrBuilder {
		public static final int CONFLICTITEM_FIELD_NUMBER = 1;
		private static final Conflict DEFAULT_INSTANCE = new Conflict();
		private static volatile ab<Conflict> PARSER;
		private q.i<ConflictItem> conflictItem_;

		static {
			DEFAULT_INSTANCE.makeImmutable();
		}

		/**
		 * The list starts from emptyProtobufList. It is edited only after
		 * ensureConflictItemIsMutable has run.
		 */
		private Conflict() {
			this.conflictItem_ = emptyProtobufList();
		}

		/**
		 * The list is made mutable before addAll runs, even when items turns out to be empty.
		 */
		private void addAllConflictItem(Iterable<? extends ConflictItem> items) {
			this.ensureConflictItemIsMutable();
			com.a.d.a_2.addAll(items, this.conflictItem_);
		}

		/**
		 * There is no explicit null check: a null builder throws NullPointerException at
		 * builder.build(). The index must lie in 0..size, as for List.add(int, E).
		 */
		private void addConflictItem(int index, ConflictItem.Builder builder) {
			this.ensureConflictItemIsMutable();
			this.conflictItem_.add(index, builder.build());
		}

		/**
		 * Null items are rejected before the list is touched, so a rejected call leaves the list
		 * unchanged.
		 */
		private void addConflictItem(int index, ConflictItem item) {
			if (item == null) {
				throw new NullPointerException();
			} else {
				this.ensureConflictItemIsMutable();
				this.conflictItem_.add(index, item);
			}
		}

		private void addConflictItem(ConflictItem.Builder builder) {
			this.ensureConflictItemIsMutable();
			this.conflictItem_.add(builder.build());
		}

		private void addConflictItem(ConflictItem item) {
			if (item == null) {
				throw new NullPointerException();
			} else {
				this.ensureConflictItemIsMutable();
				this.conflictItem_.add(item);
			}
		}

		/**
		 * Assigns a new empty list rather than clearing in place. A list returned earlier by
		 * getConflictItemList keeps its items.
		 */
		private void clearConflictItem() {
			this.conflictItem_ = emptyProtobufList();
		}

		/**
		 * Every edit path (add, set, remove, addAll) goes through this first. When
		 * conflictItem_.a() is false, the list is replaced by the result of o.mutableCopy, so the
		 * earlier list object is not changed here.
		 */
		private void ensureConflictItemIsMutable() {
			if (!this.conflictItem_.a()) {
				this.conflictItem_ = o.mutableCopy(this.conflictItem_);
			}
		}

		public static Conflict getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(Conflict conflict) {
			return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(conflict);
		}

		public static Conflict parseDelimitedFrom(InputStream stream) throws r {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
		}

		public static Conflict parseDelimitedFrom(InputStream stream, l extensionRegistry) throws r {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static Conflict parseFrom(com.a.d.f bytes) {
			return o.parseFrom(DEFAULT_INSTANCE, bytes);
		}

		public static Conflict parseFrom(com.a.d.f bytes, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
		}

		public static Conflict parseFrom(com.a.d.g input) {
			return o.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static Conflict parseFrom(com.a.d.g input, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static Conflict parseFrom(InputStream stream) {
			return o.parseFrom(DEFAULT_INSTANCE, stream);
		}

		public static Conflict parseFrom(InputStream stream, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static Conflict parseFrom(byte[] data) {
			return o.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static Conflict parseFrom(byte[] data, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static ab<Conflict> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		/**
		 * The index must lie in 0..size - 1, as for List.remove(int).
		 */
		private void removeConflictItem(int index) {
			this.ensureConflictItemIsMutable();
			this.conflictItem_.remove(index);
		}

		private void setConflictItem(int index, ConflictItem.Builder builder) {
			this.ensureConflictItemIsMutable();
			this.conflictItem_.set(index, builder.build());
		}

		private void setConflictItem(int index, ConflictItem item) {
			if (item == null) {
				throw new NullPointerException();
			} else {
				this.ensureConflictItemIsMutable();
				this.conflictItem_.set(index, item);
			}
		}

		@Override
		protected final Object dynamicMethod(o.j method, Object arg0, Object arg1) {
			switch (method) {
			default:
				throw new UnsupportedOperationException();
			case GET_PARSER:
				if (PARSER == null) {
					synchronized (Conflict.class) {
						if (PARSER == null) {
							PARSER = new o.b_2<>(DEFAULT_INSTANCE);
						}
					}
				}

				return PARSER;
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			case MERGE_FROM_STREAM: {
				com.a.d.g input = (com.a.d.g) arg0;
				l extensionRegistry = (l) arg1;
				boolean done = false;

				while (!done) {
					try {
						int tag = input.a();
						switch (tag) {
						case 0:
							done = true;
							break;
						case 10:
							// Tag 10 is field 1 with wire type 2, (1 << 3) | 2. Each occurrence
							// appends one parsed item, so items keep their wire order.
							if (!this.conflictItem_.a()) {
								this.conflictItem_ = o.mutableCopy(this.conflictItem_);
							}

							this.conflictItem_.add(input.a(ConflictItem.parser(), extensionRegistry));
							break;
						default:
							if (!input.b(tag)) {
								done = true;
							}
							break;
						}
					} catch (r e) {
						e.a = this;
						throw new RuntimeException(e);
					} catch (IOException e) {
						r wrapped = new r(e.getMessage());
						wrapped.a = this;
						throw new RuntimeException(wrapped);
					}
				}

				return DEFAULT_INSTANCE;
			}
			case VISIT: {
				o.k visitor = (o.k) arg0;
				this.conflictItem_ = visitor.a(this.conflictItem_, ((Conflict) arg1).conflictItem_);
				if (visitor == o.i.a) {
					;
				}

				return this;
			}
			case MAKE_IMMUTABLE:
				// The list is the only field, and it is passed to b() here. A repeated field added
				// to this class must be added to this case too.
				this.conflictItem_.b();
				return null;
			case NEW_BUILDER:
				return new Builder();
			case IS_INITIALIZED:
				return DEFAULT_INSTANCE;
			case NEW_MUTABLE_INSTANCE:
				return new Conflict();
			}
		}

		@Override
		public final ConflictItem getConflictItem(int index) {
			return this.conflictItem_.get(index);
		}

		@Override
		public final int getConflictItemCount() {
			return this.conflictItem_.size();
		}

		@Override
		public final List<ConflictItem> getConflictItemList() {
			// Returns the field itself with no wrapper. The Builder's getter wraps it with
			// Collections.unmodifiableList.
			return this.conflictItem_;
		}

		/**
		 * The same list as getConflictItemList, typed for code that accepts either messages or
		 * builders.
		 */
		public final ConflictItemOrBuilder getConflictItemOrBuilder(int index) {
			return this.conflictItem_.get(index);
		}

		public final List<? extends ConflictItemOrBuilder> getConflictItemOrBuilderList() {
			return this.conflictItem_;
		}

		@Override
		public final int getSerializedSize() {
			// -1 means not yet computed. The cached sum is reused as long as the list does not
			// change.
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;

				// Each item is sized with its own field number. The sum matches the writeTo loop
				// item for item, and an empty list gives 0.
				for (int index = 0; index < this.conflictItem_.size(); ++index) {
					size += com.a.d.h.b(1, this.conflictItem_.get(index));
				}

				this.memoizedSerializedSize = size;
				return size;
			}
		}

		@Override
		public final void writeTo(com.a.d.h output) throws IOException {
			for (int index = 0; index < this.conflictItem_.size(); ++index) {
				output.a(1, this.conflictItem_.get(index));
			}
		}

		public static final class Builder extends o.a_2<Conflict, Builder> implements ConflictOrBuilder {
			private Builder() {
				super(Conflict.DEFAULT_INSTANCE);
			}

			public final Builder addAllConflictItem(Iterable<? extends ConflictItem> items) {
				this.copyOnWrite();
				((Conflict) this.instance).addAllConflictItem(items);
				return this;
			}

			public final Builder addConflictItem(int index, ConflictItem.Builder builder) {
				this.copyOnWrite();
				((Conflict) this.instance).addConflictItem(index, builder);
				return this;
			}

			public final Builder addConflictItem(int index, ConflictItem item) {
				this.copyOnWrite();
				((Conflict) this.instance).addConflictItem(index, item);
				return this;
			}

			public final Builder addConflictItem(ConflictItem.Builder builder) {
				this.copyOnWrite();
				((Conflict) this.instance).addConflictItem(builder);
				return this;
			}

			public final Builder addConflictItem(ConflictItem item) {
				this.copyOnWrite();
				((Conflict) this.instance).addConflictItem(item);
				return this;
			}

			public final Builder clearConflictItem() {
				this.copyOnWrite();
				((Conflict) this.instance).clearConflictItem();
				return this;
			}

			@Override
			public final ConflictItem getConflictItem(int index) {
				return this.instance.getConflictItem(index);
			}

			@Override
			public final int getConflictItemCount() {
				return this.instance.getConflictItemCount();
			}

			@Override
			public final List<ConflictItem> getConflictItemList() {
				// The read-only wrapper keeps Builder callers from editing the list except through
				// the Builder mutators, which call copyOnWrite first.
				return Collections.unmodifiableList(((Conflict) this.instance).getConflictItemList());
			}

			public final Builder removeConflictItem(int index) {
				this.copyOnWrite();
				((Conflict) this.instance).removeConflictItem(index);
				return this;
			}

			public final Builder setConflictItem(int index, ConflictItem.Builder builder) {
				this.copyOnWrite();
				((Conflict) this.instance).setConflictItem(index, builder);
				return this;
			}

			public final Builder setConflictItem(int index, ConflictItem item) {
				this.copyOnWrite();
				((Conflict) this.instance).setConflictItem(index, item);
				return this;
			}
		}
	}

	/**
	 * Repeated Conflict messages in field 1, each holding its own item list. An empty ConflictList
	 * writes no bytes.
	 */
	public static final class ConflictList extends o<ConflictList, ConflictList.Builder>
			implements ConflictListOrBuilder {
		public static final int CONFLICT_FIELD_NUMBER = 1;
		private static final ConflictList DEFAULT_INSTANCE = new ConflictList();
		private static volatile ab<ConflictList> PARSER;
		private q.i<Conflict> conflict_;

		static {
			DEFAULT_INSTANCE.makeImmutable();
		}

		private ConflictList() {
			this.conflict_ = emptyProtobufList();
		}

		private void addAllConflict(Iterable<? extends Conflict> conflicts) {
			this.ensureConflictIsMutable();
			com.a.d.a_2.addAll(conflicts, this.conflict_);
		}

		private void addConflict(int index, Conflict.Builder builder) {
			this.ensureConflictIsMutable();
			this.conflict_.add(index, builder.build());
		}

		private void addConflict(int index, Conflict conflict) {
			if (conflict == null) {
				throw new NullPointerException();
			} else {
				this.ensureConflictIsMutable();
				this.conflict_.add(index, conflict);
			}
		}

		private void addConflict(Conflict.Builder builder) {
			this.ensureConflictIsMutable();
			this.conflict_.add(builder.build());
		}

		private void addConflict(Conflict conflict) {
			if (conflict == null) {
				throw new NullPointerException();
			} else {
				this.ensureConflictIsMutable();
				this.conflict_.add(conflict);
			}
		}

		/**
		 * A new empty list, so lists already handed out keep their contents.
		 */
		private void clearConflict() {
			this.conflict_ = emptyProtobufList();
		}

		/**
		 * All edits pass here first, and the earlier list object is not changed.
		 */
		private void ensureConflictIsMutable() {
			if (!this.conflict_.a()) {
				this.conflict_ = o.mutableCopy(this.conflict_);
			}
		}

		public static ConflictList getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(ConflictList list) {
			return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(list);
		}

		public static ConflictList parseDelimitedFrom(InputStream stream) throws r {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
		}

		public static ConflictList parseDelimitedFrom(InputStream stream, l extensionRegistry) throws r {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static ConflictList parseFrom(com.a.d.f bytes) {
			return o.parseFrom(DEFAULT_INSTANCE, bytes);
		}

		public static ConflictList parseFrom(com.a.d.f bytes, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
		}

		public static ConflictList parseFrom(com.a.d.g input) {
			return o.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static ConflictList parseFrom(com.a.d.g input, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static ConflictList parseFrom(InputStream stream) {
			return o.parseFrom(DEFAULT_INSTANCE, stream);
		}

		public static ConflictList parseFrom(InputStream stream, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static ConflictList parseFrom(byte[] data) {
			return o.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static ConflictList parseFrom(byte[] data, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static ab<ConflictList> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		private void removeConflict(int index) {
			this.ensureConflictIsMutable();
			this.conflict_.remove(index);
		}

		private void setConflict(int index, Conflict.Builder builder) {
			this.ensureConflictIsMutable();
			this.conflict_.set(index, builder.build());
		}

		private void setConflict(int index, Conflict conflict) {
			if (conflict == null) {
				throw new NullPointerException();
			} else {
				this.ensureConflictIsMutable();
				this.conflict_.set(index, conflict);
			}
		}

		@Override
		protected final Object dynamicMethod(o.j method, Object arg0, Object arg1) {
			switch (method) {
			default:
				throw new UnsupportedOperationException();
			case GET_PARSER:
				if (PARSER == null) {
					synchronized (ConflictList.class) {
						if (PARSER == null) {
							PARSER = new o.b_2<>(DEFAULT_INSTANCE);
						}
					}
				}

				return PARSER;
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			case MERGE_FROM_STREAM: {
				com.a.d.g input = (com.a.d.g) arg0;
				l extensionRegistry = (l) arg1;
				boolean done = false;

				while (!done) {
					try {
						int tag = input.a();
						switch (tag) {
						case 0:
							done = true;
							break;
						// Tag 10 = (1 << 3) | 2. Each occurrence appends one parsed Conflict in
						// wire order.
						case 10:
							if (!this.conflict_.a()) {
								this.conflict_ = o.mutableCopy(this.conflict_);
							}

							this.conflict_.add(input.a(Conflict.parser(), extensionRegistry));
							break;
						default:
							if (!input.b(tag)) {
								done = true;
							}
							break;
						}
					} catch (r e) {
						e.a = this;
						throw new RuntimeException(e);
					} catch (IOException e) {
						r wrapped = new r(e.getMessage());
						wrapped.a = this;
						throw new RuntimeException(wrapped);
					}
				}

				return DEFAULT_INSTANCE;
			}
			case VISIT: {
				o.k visitor = (o.k) arg0;
				this.conflict_ = visitor.a(this.conflict_, ((ConflictList) arg1).conflict_);
				if (visitor == o.i.a) {
					;
				}

				return this;
			}
			// conflict_ is the only field, and it is passed to b() here. A new repeated field
			// needs the same step.
			case MAKE_IMMUTABLE:
				this.conflict_.b();
				return null;
			case NEW_BUILDER:
				return new Builder();
			case IS_INITIALIZED:
				return DEFAULT_INSTANCE;
			case NEW_MUTABLE_INSTANCE:
				return new ConflictList();
			}
		}

		@Override
		public final Conflict getConflict(int index) {
			return this.conflict_.get(index);
		}

		@Override
		public final int getConflictCount() {
			return this.conflict_.size();
		}

		@Override
		public final List<Conflict> getConflictList() {
			return this.conflict_;
		}

		public final ConflictOrBuilder getConflictOrBuilder(int index) {
			return this.conflict_.get(index);
		}

		public final List<? extends ConflictOrBuilder> getConflictOrBuilderList() {
			return this.conflict_;
		}

		@Override
		public final int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;

				for (int index = 0; index < this.conflict_.size(); ++index) {
					size += com.a.d.h.b(1, this.conflict_.get(index));
				}

				this.memoizedSerializedSize = size;
				return size;
			}
		}

		@Override
		public final void writeTo(com.a.d.h output) throws IOException {
			for (int index = 0; index < this.conflict_.size(); ++index) {
				output.a(1, this.conflict_.get(index));
			}
		}

		public static final class Builder extends o.a_2<ConflictList, Builder> implements ConflictListOrBuilder {
			private Builder() {
				super(ConflictList.DEFAULT_INSTANCE);
			}

			public final Builder addAllConflict(Iterable<? extends Conflict> conflicts) {
				this.copyOnWrite();
				((ConflictList) this.instance).addAllConflict(conflicts);
				return this;
			}

			public final Builder addConflict(int index, Conflict.Builder builder) {
				this.copyOnWrite();
				((ConflictList) this.instance).addConflict(index, builder);
				return this;
			}

			public final Builder addConflict(int index, Conflict conflict) {
				this.copyOnWrite();
				((ConflictList) this.instance).addConflict(index, conflict);
				return this;
			}

			public final Builder addConflict(Conflict.Builder builder) {
				this.copyOnWrite();
				((ConflictList) this.instance).addConflict(builder);
				return this;
			}

			public final Builder addConflict(Conflict conflict) {
				this.copyOnWrite();
				((ConflictList) this.instance).addConflict(conflict);
				return this;
			}

			public final Builder clearConflict() {
				this.copyOnWrite();
				((ConflictList) this.instance).clearConflict();
				return this;
			}

			@Override
			public final Conflict getConflict(int index) {
				return this.instance.getConflict(index);
			}

			@Override
			public final int getConflictCount() {
				return this.instance.getConflictCount();
			}

			@Override
			public final List<Conflict> getConflictList() {
				// Read-only wrapper. Edits go through the Builder mutators.
				return Collections.unmodifiableList(((ConflictList) this.instance).getConflictList());
			}

			public final Builder removeConflict(int index) {
				this.copyOnWrite();
				((ConflictList) this.instance).removeConflict(index);
				return this;
			}

			public final Builder setConflict(int index, Conflict.Builder builder) {
				this.copyOnWrite();
				((ConflictList) this.instance).setConflict(index, builder);
				return this;
			}

			public final Builder setConflict(int index, Conflict conflict) {
				this.copyOnWrite();
				((ConflictList) this.instance).setConflict(index, conflict);
				return this;
			}
		}
	}

	/**
	 * Wraps one optional Conflict in field 1, where null means unset. hasConflict tells unset from
	 * set, while getConflict never returns null.
	 */
	public static final class ConflictResolution extends o<ConflictResolution, ConflictResolution.Builder>
			implements ConflictResolutionOrBuilder {
		public static final int CONFLICT_FIELD_NUMBER = 1;
		private static final ConflictResolution DEFAULT_INSTANCE = new ConflictResolution();
		private static volatile ab<ConflictResolution> PARSER;
		private Conflict conflict_;

		static {
			DEFAULT_INSTANCE.makeImmutable();
		}

		private ConflictResolution() {
		}

		/**
		 * Sets the field back to null, so hasConflict becomes false and nothing is written for
		 * field 1.
		 */
		private void clearConflict() {
			this.conflict_ = null;
		}

		public static ConflictResolution getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * When no conflict is set, or the field holds the default instance itself, the argument is
		 * stored as is. Otherwise the two are merged through a builder and buildPartial. The
		 * default check compares references, so an equal but separate empty Conflict takes the
		 * merge path. With no conflict set, a null argument leaves the field unset.
		 */
		private void mergeConflict(Conflict conflict) {
			if (this.conflict_ != null && this.conflict_ != Conflict.getDefaultInstance()) {
				this.conflict_ = Conflict.newBuilder(this.conflict_).mergeFrom(conflict).buildPartial();
			} else {
				this.conflict_ = conflict;
			}
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(ConflictResolution resolution) {
			return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(resolution);
		}

		public static ConflictResolution parseDelimitedFrom(InputStream stream) throws r {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
		}

		public static ConflictResolution parseDelimitedFrom(InputStream stream, l extensionRegistry) throws r {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static ConflictResolution parseFrom(com.a.d.f bytes) {
			return o.parseFrom(DEFAULT_INSTANCE, bytes);
		}

		public static ConflictResolution parseFrom(com.a.d.f bytes, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
		}

		public static ConflictResolution parseFrom(com.a.d.g input) {
			return o.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static ConflictResolution parseFrom(com.a.d.g input, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static ConflictResolution parseFrom(InputStream stream) {
			return o.parseFrom(DEFAULT_INSTANCE, stream);
		}

		public static ConflictResolution parseFrom(InputStream stream, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static ConflictResolution parseFrom(byte[] data) {
			return o.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static ConflictResolution parseFrom(byte[] data, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static ab<ConflictResolution> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		/**
		 * There is no null check here. A null builder throws NullPointerException at
		 * builder.build().
		 */
		private void setConflict(Conflict.Builder builder) {
			this.conflict_ = builder.build();
		}

		private void setConflict(Conflict conflict) {
			if (conflict == null) {
				throw new NullPointerException();
			} else {
				this.conflict_ = conflict;
			}
		}

		@Override
		protected final Object dynamicMethod(o.j method, Object arg0, Object arg1) {
			switch (method) {
			default:
				throw new UnsupportedOperationException();
			case GET_PARSER:
				if (PARSER == null) {
					synchronized (ConflictResolution.class) {
						if (PARSER == null) {
							PARSER = new o.b_2<>(DEFAULT_INSTANCE);
						}
					}
				}

				return PARSER;
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			case MERGE_FROM_STREAM: {
				com.a.d.g input = (com.a.d.g) arg0;
				l extensionRegistry = (l) arg1;
				boolean done = false;

				while (!done) {
					try {
						int tag = input.a();
						switch (tag) {
						case 0:
							done = true;
							break;
						// When field 1 appears more than once, later occurrences are merged into
						// the earlier value through a builder instead of replacing it. The first
						// occurrence is stored as parsed.
						case 10: {
							Conflict.Builder builder;
							if (this.conflict_ != null) {
								builder = this.conflict_.toBuilder();
							} else {
								builder = null;
							}

							this.conflict_ = input.a(Conflict.parser(), extensionRegistry);
							if (builder != null) {
								builder.mergeFrom(this.conflict_);
								this.conflict_ = builder.buildPartial();
							}
							break;
						}
						default:
							if (!input.b(tag)) {
								done = true;
							}
							break;
						}
					} catch (r e) {
						e.a = this;
						throw new RuntimeException(e);
					} catch (IOException e) {
						r wrapped = new r(e.getMessage());
						wrapped.a = this;
						throw new RuntimeException(wrapped);
					}
				}

				return DEFAULT_INSTANCE;
			}
			case VISIT: {
				o.k visitor = (o.k) arg0;
				this.conflict_ = visitor.a(this.conflict_, ((ConflictResolution) arg1).conflict_);
				if (visitor == o.i.a) {
					;
				}

				return this;
			}
			case MAKE_IMMUTABLE:
				return null;
			case NEW_BUILDER:
				return new Builder();
			case IS_INITIALIZED:
				return DEFAULT_INSTANCE;
			case NEW_MUTABLE_INSTANCE:
				return new ConflictResolution();
			}
		}

		@Override
		public final Conflict getConflict() {
			// Never null: an unset field reads as the default instance. Use hasConflict to tell
			// the two apart.
			return this.conflict_ == null ? Conflict.getDefaultInstance() : this.conflict_;
		}

		@Override
		public final int getSerializedSize() {
			// -1 means not yet computed. The cached size is reused afterwards.
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;
				// Presence here is the null test, not emptiness. A Conflict set with no items is
				// still written, as tag 10 followed by a zero length: 2 bytes in all.
				if (this.conflict_ != null) {
					size = com.a.d.h.b(1, this.getConflict()) + 0;
				}

				this.memoizedSerializedSize = size;
				return size;
			}
		}

		@Override
		public final boolean hasConflict() {
			return this.conflict_ != null;
		}

		@Override
		public final void writeTo(com.a.d.h output) throws IOException {
			if (this.conflict_ != null) {
				output.a(1, this.getConflict());
			}
		}

		public static final class Builder extends o.a_2<ConflictResolution, Builder>
				implements ConflictResolutionOrBuilder {
			private Builder() {
				super(ConflictResolution.DEFAULT_INSTANCE);
			}

			public final Builder clearConflict() {
				this.copyOnWrite();
				((ConflictResolution) this.instance).clearConflict();
				return this;
			}

			@Override
			public final Conflict getConflict() {
				return this.instance.getConflict();
			}

			@Override
			public final boolean hasConflict() {
				return this.instance.hasConflict();
			}

			public final Builder mergeConflict(Conflict conflict) {
				this.copyOnWrite();
				((ConflictResolution) this.instance).mergeConflict(conflict);
				return this;
			}

			public final Builder setConflict(Conflict.Builder builder) {
				this.copyOnWrite();
				((ConflictResolution) this.instance).setConflict(builder);
				return this;
			}

			public final Builder setConflict(Conflict conflict) {
				this.copyOnWrite();
				((ConflictResolution) this.instance).setConflict(conflict);
				return this;
			}
		}
	}

	/**
	 * Describes changes to a list of recording instructions. Field 1 holds created instructions,
	 * field 2 updated ones, field 3 the ids of deleted ones, and fields 4 and 5 two version
	 * strings. The constants above are ordered by name, not by number. Parsing, sizing and writing
	 * all follow the numbers.
	 */
	public static final class RecordingInstructionDelta
			extends o<RecordingInstructionDelta, RecordingInstructionDelta.Builder>
			implements RecordingInstructionDeltaOrBuilder {
		public static final int BASECLOUDRILISTVERSION_FIELD_NUMBER = 4;
		public static final int CREATEDRECORDINGINSTRUCTION_FIELD_NUMBER = 1;
		public static final int CURRENTCLOUDRILISTVERSION_FIELD_NUMBER = 5;
		public static final int DELETEDRECORDINGINSTRUCTIONID_FIELD_NUMBER = 3;
		private static final RecordingInstructionDelta DEFAULT_INSTANCE = new RecordingInstructionDelta();
		private static volatile ab<RecordingInstructionDelta> PARSER;
		public static final int UPDATEDRECORDINGINSTRUCTION_FIELD_NUMBER = 2;
		private String baseCloudRIListVersion_;
		private int bitField0_;
		private q.i<DVRProto.RecordingInstruction> createdRecordingInstruction_;
		private String currentCloudRIListVersion_;
		private q.i<String> deletedRecordingInstructionId_;
		private q.i<DVRProto.RecordingInstruction> updatedRecordingInstruction_;

		static {
			DEFAULT_INSTANCE.makeImmutable();
		}

		/**
		 * All three lists start from emptyProtobufList and both versions start as "". Every getter
		 * therefore returns a non-null value on a fresh instance.
		 */
		private RecordingInstructionDelta() {
			this.createdRecordingInstruction_ = emptyProtobufList();
			this.updatedRecordingInstruction_ = emptyProtobufList();
			this.deletedRecordingInstructionId_ = o.emptyProtobufList();
			this.baseCloudRIListVersion_ = "";
			this.currentCloudRIListVersion_ = "";
		}

		/**
		 * The list is made mutable before addAll runs, even when instructions turns out to be
		 * empty.
		 */
		private void addAllCreatedRecordingInstruction(Iterable<? extends DVRProto.RecordingInstruction> instructions) {
			this.ensureCreatedRecordingInstructionIsMutable();
			com.a.d.a_2.addAll(instructions, this.createdRecordingInstruction_);
		}

		private void addAllDeletedRecordingInstructionId(Iterable<String> ids) {
			this.ensureDeletedRecordingInstructionIdIsMutable();
			com.a.d.a_2.addAll(ids, this.deletedRecordingInstructionId_);
		}

		private void addAllUpdatedRecordingInstruction(Iterable<? extends DVRProto.RecordingInstruction> instructions) {
			this.ensureUpdatedRecordingInstructionIsMutable();
			com.a.d.a_2.addAll(instructions, this.updatedRecordingInstruction_);
		}

		private void addCreatedRecordingInstruction(int index, DVRProto.RecordingInstruction.Builder builder) {
			this.ensureCreatedRecordingInstructionIsMutable();
			this.createdRecordingInstruction_.add(index, builder.build());
		}

		private void addCreatedRecordingInstruction(int index, DVRProto.RecordingInstruction instruction) {
			if (instruction == null) {
				throw new NullPointerException();
			} else {
				this.ensureCreatedRecordingInstructionIsMutable();
				this.createdRecordingInstruction_.add(index, instruction);
			}
		}

		private void addCreatedRecordingInstruction(DVRProto.RecordingInstruction.Builder builder) {
			this.ensureCreatedRecordingInstructionIsMutable();
			this.createdRecordingInstruction_.add(builder.build());
		}

		private void addCreatedRecordingInstruction(DVRProto.RecordingInstruction instruction) {
			if (instruction == null) {
				throw new NullPointerException();
			} else {
				this.ensureCreatedRecordingInstructionIsMutable();
				this.createdRecordingInstruction_.add(instruction);
			}
		}

		/**
		 * Null ids are rejected. An empty string is accepted and kept as an element, and it is
		 * still written, because the loop in writeTo has no emptiness test for list entries.
		 */
		private void addDeletedRecordingInstructionId(String id) {
			if (id == null) {
				throw new NullPointerException();
			} else {
				this.ensureDeletedRecordingInstructionIdIsMutable();
				this.deletedRecordingInstructionId_.add(id);
			}
		}

		/**
		 * The UTF-8 check runs before the list is made mutable and before the add. Bytes that make
		 * the check throw leave the list as it was.
		 */
		private void addDeletedRecordingInstructionIdBytes(com.a.d.f bytes) {
			if (bytes == null) {
				throw new NullPointerException();
			} else {
				checkByteStringIsUtf8(bytes);
				this.ensureDeletedRecordingInstructionIdIsMutable();
				this.deletedRecordingInstructionId_.add(bytes.c());
			}
		}

		private void addUpdatedRecordingInstruction(int index, DVRProto.RecordingInstruction.Builder builder) {
			this.ensureUpdatedRecordingInstructionIsMutable();
			this.updatedRecordingInstruction_.add(index, builder.build());
		}

		private void addUpdatedRecordingInstruction(int index, DVRProto.RecordingInstruction instruction) {
			if (instruction == null) {
				throw new NullPointerException();
			} else {
				this.ensureUpdatedRecordingInstructionIsMutable();
				this.updatedRecordingInstruction_.add(index, instruction);
			}
		}

		private void addUpdatedRecordingInstruction(DVRProto.RecordingInstruction.Builder builder) {
			this.ensureUpdatedRecordingInstructionIsMutable();
			this.updatedRecordingInstruction_.add(builder.build());
		}

		private void addUpdatedRecordingInstruction(DVRProto.RecordingInstruction instruction) {
			if (instruction == null) {
				throw new NullPointerException();
			} else {
				this.ensureUpdatedRecordingInstructionIsMutable();
				this.updatedRecordingInstruction_.add(instruction);
			}
		}

		/**
		 * Resets to the default instance's value, which the constructor sets to "". An empty
		 * version is not written.
		 */
		private void clearBaseCloudRIListVersion() {
			this.baseCloudRIListVersion_ = getDefaultInstance().getBaseCloudRIListVersion();
		}

		private void clearCreatedRecordingInstruction() {
			this.createdRecordingInstruction_ = emptyProtobufList();
		}

		private void clearCurrentCloudRIListVersion() {
			this.currentCloudRIListVersion_ = getDefaultInstance().getCurrentCloudRIListVersion();
		}

		private void clearDeletedRecordingInstructionId() {
			this.deletedRecordingInstructionId_ = o.emptyProtobufList();
		}

		private void clearUpdatedRecordingInstruction() {
			this.updatedRecordingInstruction_ = emptyProtobufList();
		}

		private void ensureCreatedRecordingInstructionIsMutable() {
			if (!this.createdRecordingInstruction_.a()) {
				this.createdRecordingInstruction_ = o.mutableCopy(this.createdRecordingInstruction_);
			}
		}

		private void ensureDeletedRecordingInstructionIdIsMutable() {
			if (!this.deletedRecordingInstructionId_.a()) {
				this.deletedRecordingInstructionId_ = o.mutableCopy(this.deletedRecordingInstructionId_);
			}
		}

		private void ensureUpdatedRecordingInstructionIsMutable() {
			if (!this.updatedRecordingInstruction_.a()) {
				this.updatedRecordingInstruction_ = o.mutableCopy(this.updatedRecordingInstruction_);
			}
		}

		public static RecordingInstructionDelta getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(RecordingInstructionDelta delta) {
			return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(delta);
		}

		public static RecordingInstructionDelta parseDelimitedFrom(InputStream stream) throws r {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
		}

		public static RecordingInstructionDelta parseDelimitedFrom(InputStream stream, l extensionRegistry) throws r {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static RecordingInstructionDelta parseFrom(com.a.d.f bytes) {
			return o.parseFrom(DEFAULT_INSTANCE, bytes);
		}

		public static RecordingInstructionDelta parseFrom(com.a.d.f bytes, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
		}

		public static RecordingInstructionDelta parseFrom(com.a.d.g input) {
			return o.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static RecordingInstructionDelta parseFrom(com.a.d.g input, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static RecordingInstructionDelta parseFrom(InputStream stream) {
			return o.parseFrom(DEFAULT_INSTANCE, stream);
		}

		public static RecordingInstructionDelta parseFrom(InputStream stream, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static RecordingInstructionDelta parseFrom(byte[] data) {
			return o.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static RecordingInstructionDelta parseFrom(byte[] data, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static ab<RecordingInstructionDelta> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		/**
		 * The index must lie in 0..size - 1, as for List.remove(int). The same rule applies to the
		 * set methods below.
		 */
		private void removeCreatedRecordingInstruction(int index) {
			this.ensureCreatedRecordingInstructionIsMutable();
			this.createdRecordingInstruction_.remove(index);
		}

		private void removeUpdatedRecordingInstruction(int index) {
			this.ensureUpdatedRecordingInstructionIsMutable();
			this.updatedRecordingInstruction_.remove(index);
		}

		private void setBaseCloudRIListVersion(String version) {
			if (version == null) {
				throw new NullPointerException();
			} else {
				this.baseCloudRIListVersion_ = version;
			}
		}

		private void setBaseCloudRIListVersionBytes(com.a.d.f bytes) {
			if (bytes == null) {
				throw new NullPointerException();
			} else {
				checkByteStringIsUtf8(bytes);
				this.baseCloudRIListVersion_ = bytes.c();
			}
		}

		private void setCreatedRecordingInstruction(int index, DVRProto.RecordingInstruction.Builder builder) {
			this.ensureCreatedRecordingInstructionIsMutable();
			this.createdRecordingInstruction_.set(index, builder.build());
		}

		private void setCreatedRecordingInstruction(int index, DVRProto.RecordingInstruction instruction) {
			if (instruction == null) {
				throw new NullPointerException();
			} else {
				this.ensureCreatedRecordingInstructionIsMutable();
				this.createdRecordingInstruction_.set(index, instruction);
			}
		}

		private void setCurrentCloudRIListVersion(String version) {
			if (version == null) {
				throw new NullPointerException();
			} else {
				this.currentCloudRIListVersion_ = version;
			}
		}

		private void setCurrentCloudRIListVersionBytes(com.a.d.f bytes) {
			if (bytes == null) {
				throw new NullPointerException();
			} else {
				checkByteStringIsUtf8(bytes);
				this.currentCloudRIListVersion_ = bytes.c();
			}
		}

		/**
		 * Null is rejected before the list is touched. The index follows List.set(int, E).
		 */
		private void setDeletedRecordingInstructionId(int index, String id) {
			if (id == null) {
				throw new NullPointerException();
			} else {
				this.ensureDeletedRecordingInstructionIdIsMutable();
				this.deletedRecordingInstructionId_.set(index, id);
			}
		}

		private void setUpdatedRecordingInstruction(int index, DVRProto.RecordingInstruction.Builder builder) {
			this.ensureUpdatedRecordingInstructionIsMutable();
			this.updatedRecordingInstruction_.set(index, builder.build());
		}

		private void setUpdatedRecordingInstruction(int index, DVRProto.RecordingInstruction instruction) {
			if (instruction == null) {
				throw new NullPointerException();
			} else {
				this.ensureUpdatedRecordingInstructionIsMutable();
				this.updatedRecordingInstruction_.set(index, instruction);
			}
		}

		@Override
		protected final Object dynamicMethod(o.j method, Object arg0, Object arg1) {
			switch (method) {
			default:
				throw new UnsupportedOperationException();
			case GET_PARSER:
				if (PARSER == null) {
					synchronized (RecordingInstructionDelta.class) {
						if (PARSER == null) {
							PARSER = new o.b_2<>(DEFAULT_INSTANCE);
						}
					}
				}

				return PARSER;
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			case MERGE_FROM_STREAM: {
				com.a.d.g input = (com.a.d.g) arg0;
				l extensionRegistry = (l) arg1;
				boolean done = false;

				while (!done) {
					try {
						int tag = input.a();
						switch (tag) {
						case 0:
							done = true;
							break;
						// Tag 10 is field 1 with wire type 2, (1 << 3) | 2, and tag 18 below is
						// field 2 the same way. Every occurrence appends one parsed instruction,
						// so wire order becomes list order. The mutability check is written inline
						// here instead of calling the ensure method.
						case 10:
							if (!this.createdRecordingInstruction_.a()) {
								this.createdRecordingInstruction_ = o.mutableCopy(this.createdRecordingInstruction_);
							}

							this.createdRecordingInstruction_
									.add(input.a(DVRProto.RecordingInstruction.parser(), extensionRegistry));
							break;
						case 18:
							if (!this.updatedRecordingInstruction_.a()) {
								this.updatedRecordingInstruction_ = o.mutableCopy(this.updatedRecordingInstruction_);
							}

							this.updatedRecordingInstruction_
									.add(input.a(DVRProto.RecordingInstruction.parser(), extensionRegistry));
							break;
						case 26: {
							// The id is read before the list is made mutable, so a read that
							// throws leaves deletedRecordingInstructionId_ untouched.
							String id = input.c();
							if (!this.deletedRecordingInstructionId_.a()) {
								this.deletedRecordingInstructionId_ = o.mutableCopy(this.deletedRecordingInstructionId_);
							}

							this.deletedRecordingInstructionId_.add(id);
							break;
						}
						// Tags 34 and 42 are fields 4 and 5: (4 << 3) | 2 and (5 << 3) | 2. A
						// version seen twice is overwritten, so the last one on the wire wins.
						case 34:
							this.baseCloudRIListVersion_ = input.c();
							break;
						case 42:
							this.currentCloudRIListVersion_ = input.c();
							break;
						default:
							if (!input.b(tag)) {
								done = true;
							}
							break;
						}
					} catch (r e) {
						e.a = this;
						throw new RuntimeException(e);
					} catch (IOException e) {
						r wrapped = new r(e.getMessage());
						wrapped.a = this;
						throw new RuntimeException(wrapped);
					}
				}

				return DEFAULT_INSTANCE;
			}
			case VISIT: {
				o.k visitor = (o.k) arg0;
				RecordingInstructionDelta other = (RecordingInstructionDelta) arg1;
				this.createdRecordingInstruction_ = visitor.a(this.createdRecordingInstruction_,
						other.createdRecordingInstruction_);
				this.updatedRecordingInstruction_ = visitor.a(this.updatedRecordingInstruction_,
						other.updatedRecordingInstruction_);
				this.deletedRecordingInstructionId_ = visitor.a(this.deletedRecordingInstructionId_,
						other.deletedRecordingInstructionId_);
				// For the version strings, the presence flags passed to the visitor mean "not
				// empty", which matches the test writeTo uses.
				this.baseCloudRIListVersion_ = visitor.a(!this.baseCloudRIListVersion_.isEmpty(),
						this.baseCloudRIListVersion_, !other.baseCloudRIListVersion_.isEmpty(),
						other.baseCloudRIListVersion_);
				this.currentCloudRIListVersion_ = visitor.a(!this.currentCloudRIListVersion_.isEmpty(),
						this.currentCloudRIListVersion_, !other.currentCloudRIListVersion_.isEmpty(),
						other.currentCloudRIListVersion_);
				if (visitor == o.i.a) {
					this.bitField0_ = this.bitField0_ | other.bitField0_;
				}

				return this;
			}
			// All three repeated fields are passed to b() here, and the two strings need no step.
			// A repeated field added to this class must be added to this case as well.
			case MAKE_IMMUTABLE:
				this.createdRecordingInstruction_.b();
				this.updatedRecordingInstruction_.b();
				this.deletedRecordingInstructionId_.b();
				return null;
			case NEW_BUILDER:
				return new Builder();
			case IS_INITIALIZED:
				return DEFAULT_INSTANCE;
			case NEW_MUTABLE_INSTANCE:
				return new RecordingInstructionDelta();
			}
		}

		@Override
		public final String getBaseCloudRIListVersion() {
			return this.baseCloudRIListVersion_;
		}

		@Override
		public final com.a.d.f getBaseCloudRIListVersionBytes() {
			return com.a.d.f.a(this.baseCloudRIListVersion_);
		}

		@Override
		public final DVRProto.RecordingInstruction getCreatedRecordingInstruction(int index) {
			return this.createdRecordingInstruction_.get(index);
		}

		@Override
		public final int getCreatedRecordingInstructionCount() {
			return this.createdRecordingInstruction_.size();
		}

		@Override
		public final List<DVRProto.RecordingInstruction> getCreatedRecordingInstructionList() {
			return this.createdRecordingInstruction_;
		}

		public final DVRProto.RecordingInstructionOrBuilder getCreatedRecordingInstructionOrBuilder(int index) {
			return this.createdRecordingInstruction_.get(index);
		}

		public final List<? extends DVRProto.RecordingInstructionOrBuilder> getCreatedRecordingInstructionOrBuilderList() {
			return this.createdRecordingInstruction_;
		}

		@Override
		public final String getCurrentCloudRIListVersion() {
			return this.currentCloudRIListVersion_;
		}

		@Override
		public final com.a.d.f getCurrentCloudRIListVersionBytes() {
			return com.a.d.f.a(this.currentCloudRIListVersion_);
		}

		@Override
		public final String getDeletedRecordingInstructionId(int index) {
			return this.deletedRecordingInstructionId_.get(index);
		}

		/**
		 * Encodes the stored string on every call. The index follows List.get(int).
		 */
		@Override
		public final com.a.d.f getDeletedRecordingInstructionIdBytes(int index) {
			return com.a.d.f.a(this.deletedRecordingInstructionId_.get(index));
		}

		@Override
		public final int getDeletedRecordingInstructionIdCount() {
			return this.deletedRecordingInstructionId_.size();
		}

		@Override
		public final List<String> getDeletedRecordingInstructionIdList() {
			return this.deletedRecordingInstructionId_;
		}

		@Override
		public final int getSerializedSize() {
			// -1 marks the size as not yet computed. Once stored, the value is returned without
			// rereading the fields, so no field may change after the first call. Each presence
			// test below must also match writeTo exactly, or the size and the bytes written will
			// disagree.
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			} else {
				// Created instructions (field 1) and updated instructions (field 2) are each sized
				// with their field number included, one term per element. An empty list
				// contributes 0.
				int messagesSize = 0;

				int index;
				for (index = 0; index < this.createdRecordingInstruction_.size(); ++index) {
					messagesSize += com.a.d.h.b(1, this.createdRecordingInstruction_.get(index));
				}

				for (index = 0; index < this.updatedRecordingInstruction_.size(); ++index) {
					messagesSize += com.a.d.h.b(2, this.updatedRecordingInstruction_.get(index));
				}

				// Deleted ids are summed here without any field number, so their tag bytes are
				// added separately in the next statement. Field 3 with wire type 2 gives the tag
				// (3 << 3) | 2 = 26, which fits in one varint byte. Any field number up to 15
				// fits, since (15 << 3) | 2 = 122, but field 16 gives 130 and would need two
				// bytes. Three ids therefore add exactly 3 tag bytes on top of idsSize.
				int idsSize = 0;

				for (int idIndex = 0; idIndex < this.deletedRecordingInstructionId_.size(); ++idIndex) {
					idsSize += com.a.d.h.b(this.deletedRecordingInstructionId_.get(idIndex));
				}

				// one tag byte per deleted id
				size = messagesSize + idsSize + this.getDeletedRecordingInstructionIdList().size() * 1;
				if (!this.baseCloudRIListVersion_.isEmpty()) {
					size += com.a.d.h.b(4, this.getBaseCloudRIListVersion());
				}

				if (!this.currentCloudRIListVersion_.isEmpty()) {
					size += com.a.d.h.b(5, this.getCurrentCloudRIListVersion());
				}

				this.memoizedSerializedSize = size;
				return size;
			}
		}

		@Override
		public final DVRProto.RecordingInstruction getUpdatedRecordingInstruction(int index) {
			return this.updatedRecordingInstruction_.get(index);
		}

		@Override
		public final int getUpdatedRecordingInstructionCount() {
			return this.updatedRecordingInstruction_.size();
		}

		@Override
		public final List<DVRProto.RecordingInstruction> getUpdatedRecordingInstructionList() {
			return this.updatedRecordingInstruction_;
		}

		public final DVRProto.RecordingInstructionOrBuilder getUpdatedRecordingInstructionOrBuilder(int index) {
			return this.updatedRecordingInstruction_.get(index);
		}

		public final List<? extends DVRProto.RecordingInstructionOrBuilder> getUpdatedRecordingInstructionOrBuilderList() {
			return this.updatedRecordingInstruction_;
		}

		@Override
		public final void writeTo(com.a.d.h output) throws IOException {
			// Output follows field number order: all created instructions, then all updated ones,
			// then the deleted ids, then the two version strings. Within each list the entries
			// keep their list order.
			for (int index = 0; index < this.createdRecordingInstruction_.size(); ++index) {
				output.a(1, this.createdRecordingInstruction_.get(index));
			}

			for (int index = 0; index < this.updatedRecordingInstruction_.size(); ++index) {
				output.a(2, this.updatedRecordingInstruction_.get(index));
			}

			for (int index = 0; index < this.deletedRecordingInstructionId_.size(); ++index) {
				output.a(3, this.deletedRecordingInstructionId_.get(index));
			}

			// Both version strings are left out when empty, the same test getSerializedSize uses.
			// An empty version therefore reads back as "" and cannot be told apart from one that
			// was never set.
			if (!this.baseCloudRIListVersion_.isEmpty()) {
				output.a(4, this.getBaseCloudRIListVersion());
			}

			if (!this.currentCloudRIListVersion_.isEmpty()) {
				output.a(5, this.getCurrentCloudRIListVersion());
			}
		}

		public static final class Builder extends o.a_2<RecordingInstructionDelta, Builder>
				implements RecordingInstructionDeltaOrBuilder {
			private Builder() {
				super(RecordingInstructionDelta.DEFAULT_INSTANCE);
			}

			public final Builder addAllCreatedRecordingInstruction(
					Iterable<? extends DVRProto.RecordingInstruction> instructions) {
				this.copyOnWrite();
				((RecordingInstructionDelta) this.instance).addAllCreatedRecordingInstruction(instructions);
				return this;
			}

			public final Builder addAllDeletedRecordingInstructionId(Iterable<String> ids) {
				this.copyOnWrite();
				((RecordingInstructionDelta) this.instance).addAllDeletedRecordingInstructionId(ids);
				return this;
			}

			public final Builder addAllUpdatedRecordingInstruction(
					Iterable<? extends DVRProto.RecordingInstruction> instructions) {
				this.copyOnWrite();
				((RecordingInstructionDelta) this.instance).addAllUpdatedRecordingInstruction(instructions);
				return this;
			}

			public final Builder addCreatedRecordingInstruction(int index, DVRProto.RecordingInstruction.Builder builder) {
				this.copyOnWrite();
				((RecordingInstructionDelta) this.instance).addCreatedRecordingInstruction(index, builder);
				return this;
			}

			public final Builder addCreatedRecordingInstruction(int index, DVRProto.RecordingInstruction instruction) {
				this.copyOnWrite();
				((RecordingInstructionDelta) this.instance).addCreatedRecordingInstruction(index, instruction);
				return this;
			}

			public final Builder addCreatedRecordingInstruction(DVRProto.RecordingInstruction.Builder builder) {
				this.copyOnWrite();
				((RecordingInstructionDelta) this.instance).addCreatedRecordingInstruction(builder);
				return this;
			}

			public final Builder addCreatedRecordingInstruction(DVRProto.RecordingInstruction instruction) {
				this.copyOnWrite();
				((RecordingInstructionDelta) this.instance).addCreatedRecordingInstruction(instruction);
				return this;
			}

			public final Builder addDeletedRecordingInstructionId(String id) {
				this.copyOnWrite();
				((RecordingInstructionDelta) this.instance).addDeletedRecordingInstructionId(id);
				return this;
			}

			public final Builder addDeletedRecordingInstructionIdBytes(com.a.d.f bytes) {
				this.copyOnWrite();
				((RecordingInstructionDelta) this.instance).addDeletedRecordingInstructionIdBytes(bytes);
				return this;
			}

			public final Builder addUpdatedRecordingInstruction(int index, DVRProto.RecordingInstruction.Builder builder) {
				this.copyOnWrite();
				((RecordingInstructionDelta) this.instance).addUpdatedRecordingInstruction(index, builder);
				return this;
			}

			public final Builder addUpdatedRecordingInstruction(int index, DVRProto.RecordingInstruction instruction) {
				this.copyOnWrite();
				((RecordingInstructionDelta) this.instance).addUpdatedRecordingInstruction(index, instruction);
				return this;
			}

			public final Builder addUpdatedRecordingInstruction(DVRProto.RecordingInstruction.Builder builder) {
				this.copyOnWrite();
				((RecordingInstructionDelta) this.instance).addUpdatedRecordingInstruction(builder);
				return this;
			}

			public final Builder addUpdatedRecordingInstruction(DVRProto.RecordingInstruction instruction) {
				this.copyOnWrite();
				((RecordingInstructionDelta) this.instance).addUpdatedRecordingInstruction(instruction);
				return this;
			}

			public final Builder clearBaseCloudRIListVersion() {
				this.copyOnWrite();
				((RecordingInstructionDelta) this.instance).clearBaseCloudRIListVersion();
				return this;
			}

			public final Builder clearCreatedRecordingInstruction() {
				this.copyOnWrite();
				((RecordingInstructionDelta) this.instance).clearCreatedRecordingInstruction();
				return this;
			}

			public final Builder clearCurrentCloudRIListVersion() {
				this.copyOnWrite();
				((RecordingInstructionDelta) this.instance).clearCurrentCloudRIListVersion();
				return this;
			}

			public final Builder clearDeletedRecordingInstructionId() {
				this.copyOnWrite();
				((RecordingInstructionDelta) this.instance).clearDeletedRecordingInstructionId();
				return this;
			}

			public final Builder clearUpdatedRecordingInstruction() {
				this.copyOnWrite();
				((RecordingInstructionDelta) this.instance).clearUpdatedRecordingInstruction();
				return this;
			}

			@Override
			public final String getBaseCloudRIListVersion() {
				return this.instance.getBaseCloudRIListVersion();
			}

			@Override
			public final com.a.d.f getBaseCloudRIListVersionBytes() {
				return this.instance.getBaseCloudRIListVersionBytes();
			}

			@Override
			public final DVRProto.RecordingInstruction getCreatedRecordingInstruction(int index) {
				return this.instance.getCreatedRecordingInstruction(index);
			}

			@Override
			public final int getCreatedRecordingInstructionCount() {
				return this.instance.getCreatedRecordingInstructionCount();
			}

			@Override
			public final List<DVRProto.RecordingInstruction> getCreatedRecordingInstructionList() {
				// Wrapped read-only, so Builder callers can change the list only through the
				// Builder mutators.
				return Collections
						.unmodifiableList(((RecordingInstructionDelta) this.instance).getCreatedRecordingInstructionList());
			}

			@Override
			public final String getCurrentCloudRIListVersion() {
				return this.instance.getCurrentCloudRIListVersion();
			}

			@Override
			public final com.a.d.f getCurrentCloudRIListVersionBytes() {
				return this.instance.getCurrentCloudRIListVersionBytes();
			}

			@Override
			public final String getDeletedRecordingInstructionId(int index) {
				return this.instance.getDeletedRecordingInstructionId(index);
			}

			@Override
			public final com.a.d.f getDeletedRecordingInstructionIdBytes(int index) {
				return this.instance.getDeletedRecordingInstructionIdBytes(index);
			}

			@Override
			public final int getDeletedRecordingInstructionIdCount() {
				return this.instance.getDeletedRecordingInstructionIdCount();
			}

			@Override
			public final List<String> getDeletedRecordingInstructionIdList() {
				return Collections
						.unmodifiableList(((RecordingInstructionDelta) this.instance).getDeletedRecordingInstructionIdList());
			}

			@Override
			public final DVRProto.RecordingInstruction getUpdatedRecordingInstruction(int index) {
				return this.instance.getUpdatedRecordingInstruction(index);
			}

			@Override
			public final int getUpdatedRecordingInstructionCount() {
				return this.instance.getUpdatedRecordingInstructionCount();
			}

			@Override
			public final List<DVRProto.RecordingInstruction> getUpdatedRecordingInstructionList() {
				return Collections
						.unmodifiableList(((RecordingInstructionDelta) this.instance).getUpdatedRecordingInstructionList());
			}

			public final Builder removeCreatedRecordingInstruction(int index) {
				this.copyOnWrite();
				((RecordingInstructionDelta) this.instance).removeCreatedRecordingInstruction(index);
				return this;
			}

			public final Builder removeUpdatedRecordingInstruction(int index) {
				this.copyOnWrite();
				((RecordingInstructionDelta) this.instance).removeUpdatedRecordingInstruction(index);
				return this;
			}

			public final Builder setBaseCloudRIListVersion(String version) {
				this.copyOnWrite();
				((RecordingInstructionDelta) this.instance).setBaseCloudRIListVersion(version);
				return this;
			}

			public final Builder setBaseCloudRIListVersionBytes(com.a.d.f bytes) {
				this.copyOnWrite();
				((RecordingInstructionDelta) this.instance).setBaseCloudRIListVersionBytes(bytes);
				return this;
			}

			public final Builder setCreatedRecordingInstruction(int index, DVRProto.RecordingInstruction.Builder builder) {
				this.copyOnWrite();
				((RecordingInstructionDelta) this.instance).setCreatedRecordingInstruction(index, builder);
				return this;
			}

			public final Builder setCreatedRecordingInstruction(int index, DVRProto.RecordingInstruction instruction) {
				this.copyOnWrite();
				((RecordingInstructionDelta) this.instance).setCreatedRecordingInstruction(index, instruction);
				return this;
			}

			public final Builder setCurrentCloudRIListVersion(String version) {
				this.copyOnWrite();
				((RecordingInstructionDelta) this.instance).setCurrentCloudRIListVersion(version);
				return this;
			}

			public final Builder setCurrentCloudRIListVersionBytes(com.a.d.f bytes) {
				this.copyOnWrite();
				((RecordingInstructionDelta) this.instance).setCurrentCloudRIListVersionBytes(bytes);
				return this;
			}

			public final Builder setDeletedRecordingInstructionId(int index, String id) {
				this.copyOnWrite();
				((RecordingInstructionDelta) this.instance).setDeletedRecordingInstructionId(index, id);
				return this;
			}

			public final Builder setUpdatedRecordingInstruction(int index, DVRProto.RecordingInstruction.Builder builder) {
				this.copyOnWrite();
				((RecordingInstructionDelta) this.instance).setUpdatedRecordingInstruction(index, builder);
				return this;
			}

			public final Builder setUpdatedRecordingInstruction(int index, DVRProto.RecordingInstruction instruction) {
				this.copyOnWrite();
				((RecordingInstructionDelta) this.instance).setUpdatedRecordingInstruction(index, instruction);
				return this;
			}
		}
	}

	/**
	 * Has the same wire shape as Conflict, a repeated ConflictItem in field 1, so bytes written by
	 * one parse as the other. It is the type of ResolutionOption's conflict field.
	 */
	public static final class ResolutionInformation
			extends o<ResolutionInformation, ResolutionInformation.Builder>
			implements ResolutionInformationOrBuilder {
		public static final int CONFLICTITEM_FIELD_NUMBER = 1;
		private static final ResolutionInformation DEFAULT_INSTANCE = new ResolutionInformation();
		private static volatile ab<ResolutionInformation> PARSER;
		private q.i<ConflictItem> conflictItem_;

		static {
			DEFAULT_INSTANCE.makeImmutable();
		}

		private ResolutionInformation() {
			this.conflictItem_ = emptyProtobufList();
		}

		private void addAllConflictItem(Iterable<? extends ConflictItem> items) {
			this.ensureConflictItemIsMutable();
			com.a.d.a_2.addAll(items, this.conflictItem_);
		}

		private void addConflictItem(int index, ConflictItem.Builder builder) {
			this.ensureConflictItemIsMutable();
			this.conflictItem_.add(index, builder.build());
		}

		private void addConflictItem(int index, ConflictItem item) {
			if (item == null) {
				throw new NullPointerException();
			} else {
				this.ensureConflictItemIsMutable();
				this.conflictItem_.add(index, item);
			}
		}

		private void addConflictItem(ConflictItem.Builder builder) {
			this.ensureConflictItemIsMutable();
			this.conflictItem_.add(builder.build());
		}

		private void addConflictItem(ConflictItem item) {
			if (item == null) {
				throw new NullPointerException();
			} else {
				this.ensureConflictItemIsMutable();
				this.conflictItem_.add(item);
			}
		}

		private void clearConflictItem() {
			this.conflictItem_ = emptyProtobufList();
		}

		private void ensureConflictItemIsMutable() {
			if (!this.conflictItem_.a()) {
				this.conflictItem_ = o.mutableCopy(this.conflictItem_);
			}
		}

		public static ResolutionInformation getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(ResolutionInformation information) {
			return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(information);
		}

		public static ResolutionInformation parseDelimitedFrom(InputStream stream) throws r {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
		}

		public static ResolutionInformation parseDelimitedFrom(InputStream stream, l extensionRegistry) throws r {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static ResolutionInformation parseFrom(com.a.d.f bytes) {
			return o.parseFrom(DEFAULT_INSTANCE, bytes);
		}

		public static ResolutionInformation parseFrom(com.a.d.f bytes, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
		}

		public static ResolutionInformation parseFrom(com.a.d.g input) {
			return o.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static ResolutionInformation parseFrom(com.a.d.g input, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static ResolutionInformation parseFrom(InputStream stream) {
			return o.parseFrom(DEFAULT_INSTANCE, stream);
		}

		public static ResolutionInformation parseFrom(InputStream stream, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static ResolutionInformation parseFrom(byte[] data) {
			return o.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static ResolutionInformation parseFrom(byte[] data, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static ab<ResolutionInformation> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		private void removeConflictItem(int index) {
			this.ensureConflictItemIsMutable();
			this.conflictItem_.remove(index);
		}

		private void setConflictItem(int index, ConflictItem.Builder builder) {
			this.ensureConflictItemIsMutable();
			this.conflictItem_.set(index, builder.build());
		}

		private void setConflictItem(int index, ConflictItem item) {
			if (item == null) {
				throw new NullPointerException();
			} else {
				this.ensureConflictItemIsMutable();
				this.conflictItem_.set(index, item);
			}
		}

		@Override
		protected final Object dynamicMethod(o.j method, Object arg0, Object arg1) {
			switch (method) {
			default:
				throw new UnsupportedOperationException();
			case GET_PARSER:
				if (PARSER == null) {
					synchronized (ResolutionInformation.class) {
						if (PARSER == null) {
							PARSER = new o.b_2<>(DEFAULT_INSTANCE);
						}
					}
				}

				return PARSER;
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			case MERGE_FROM_STREAM: {
				com.a.d.g input = (com.a.d.g) arg0;
				l extensionRegistry = (l) arg1;
				boolean done = false;

				while (!done) {
					try {
						int tag = input.a();
						switch (tag) {
						case 0:
							done = true;
							break;
						// Tag 10 = (1 << 3) | 2. Each occurrence appends one item in wire order.
						case 10:
							if (!this.conflictItem_.a()) {
								this.conflictItem_ = o.mutableCopy(this.conflictItem_);
							}

							this.conflictItem_.add(input.a(ConflictItem.parser(), extensionRegistry));
							break;
						default:
							if (!input.b(tag)) {
								done = true;
							}
							break;
						}
					} catch (r e) {
						e.a = this;
						throw new RuntimeException(e);
					} catch (IOException e) {
						r wrapped = new r(e.getMessage());
						wrapped.a = this;
						throw new RuntimeException(wrapped);
					}
				}

				return DEFAULT_INSTANCE;
			}
			case VISIT: {
				o.k visitor = (o.k) arg0;
				this.conflictItem_ = visitor.a(this.conflictItem_, ((ResolutionInformation) arg1).conflictItem_);
				if (visitor == o.i.a) {
					;
				}

				return this;
			}
			// The list is the only field, and it is passed to b() here.
			case MAKE_IMMUTABLE:
				this.conflictItem_.b();
				return null;
			case NEW_BUILDER:
				return new Builder();
			case IS_INITIALIZED:
				return DEFAULT_INSTANCE;
			case NEW_MUTABLE_INSTANCE:
				return new ResolutionInformation();
			}
		}

		@Override
		public final ConflictItem getConflictItem(int index) {
			return this.conflictItem_.get(index);
		}

		@Override
		public final int getConflictItemCount() {
			return this.conflictItem_.size();
		}

		@Override
		public final List<ConflictItem> getConflictItemList() {
			return this.conflictItem_;
		}

		public final ConflictItemOrBuilder getConflictItemOrBuilder(int index) {
			return this.conflictItem_.get(index);
		}

		public final List<? extends ConflictItemOrBuilder> getConflictItemOrBuilderList() {
			return this.conflictItem_;
		}

		@Override
		public final int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;

				for (int index = 0; index < this.conflictItem_.size(); ++index) {
					size += com.a.d.h.b(1, this.conflictItem_.get(index));
				}

				this.memoizedSerializedSize = size;
				return size;
			}
		}

		@Override
		public final void writeTo(com.a.d.h output) throws IOException {
			for (int index = 0; index < this.conflictItem_.size(); ++index) {
				output.a(1, this.conflictItem_.get(index));
			}
		}

		public static final class Builder extends o.a_2<ResolutionInformation, Builder>
				implements ResolutionInformationOrBuilder {
			private Builder() {
				super(ResolutionInformation.DEFAULT_INSTANCE);
			}

			public final Builder addAllConflictItem(Iterable<? extends ConflictItem> items) {
				this.copyOnWrite();
				((ResolutionInformation) this.instance).addAllConflictItem(items);
				return this;
			}

			public final Builder addConflictItem(int index, ConflictItem.Builder builder) {
				this.copyOnWrite();
				((ResolutionInformation) this.instance).addConflictItem(index, builder);
				return this;
			}

			public final Builder addConflictItem(int index, ConflictItem item) {
				this.copyOnWrite();
				((ResolutionInformation) this.instance).addConflictItem(index, item);
				return this;
			}

			public final Builder addConflictItem(ConflictItem.Builder builder) {
				this.copyOnWrite();
				((ResolutionInformation) this.instance).addConflictItem(builder);
				return this;
			}

			public final Builder addConflictItem(ConflictItem item) {
				this.copyOnWrite();
				((ResolutionInformation) this.instance).addConflictItem(item);
				return this;
			}

			public final Builder clearConflictItem() {
				this.copyOnWrite();
				((ResolutionInformation) this.instance).clearConflictItem();
				return this;
			}

			@Override
			public final ConflictItem getConflictItem(int index) {
				return this.instance.getConflictItem(index);
			}

			@Override
			public final int getConflictItemCount() {
				return this.instance.getConflictItemCount();
			}

			@Override
			public final List<ConflictItem> getConflictItemList() {
				// Read-only wrapper. Edits go through the Builder mutators.
				return Collections
						.unmodifiableList(((ResolutionInformation) this.instance).getConflictItemList());
			}

			public final Builder removeConflictItem(int index) {
				this.copyOnWrite();
				((ResolutionInformation) this.instance).removeConflictItem(index);
				return this;
			}

			public final Builder setConflictItem(int index, ConflictItem.Builder builder) {
				this.copyOnWrite();
				((ResolutionInformation) this.instance).setConflictItem(index, builder);
				return this;
			}

			public final Builder setConflictItem(int index, ConflictItem item) {
				this.copyOnWrite();
				((ResolutionInformation) this.instance).setConflictItem(index, item);
				return this;
			}
		}
	}

	/**
	 * One way to resolve a conflict: resolutionType in field 1 and the affected items in field 2.
	 * Field 2 is named conflict but holds ResolutionInformation, not Conflict.
	 */
	public static final class ResolutionOption extends o<ResolutionOption, ResolutionOption.Builder>
			implements ResolutionOptionOrBuilder {
		public static final int CONFLICT_FIELD_NUMBER = 2;
		private static final ResolutionOption DEFAULT_INSTANCE = new ResolutionOption();
		private static volatile ab<ResolutionOption> PARSER;
		public static final int RESOLUTIONTYPE_FIELD_NUMBER = 1;
		private ResolutionInformation conflict_;
		private int resolutionType_;

		static {
			DEFAULT_INSTANCE.makeImmutable();
		}

		private ResolutionOption() {
		}

		private void clearConflict() {
			this.conflict_ = null;
		}

		private void clearResolutionType() {
			this.resolutionType_ = 0;
		}

		public static ResolutionOption getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * The argument is stored as is when the field is unset or holds the default instance
		 * itself. Otherwise it is merged into the current value through a builder.
		 */
		private void mergeConflict(ResolutionInformation information) {
			if (this.conflict_ != null && this.conflict_ != ResolutionInformation.getDefaultInstance()) {
				this.conflict_ = ResolutionInformation.newBuilder(this.conflict_).mergeFrom(information)
						.buildPartial();
			} else {
				this.conflict_ = information;
			}
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(ResolutionOption option) {
			return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(option);
		}

		public static ResolutionOption parseDelimitedFrom(InputStream stream) throws r {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
		}

		public static ResolutionOption parseDelimitedFrom(InputStream stream, l extensionRegistry) throws r {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static ResolutionOption parseFrom(com.a.d.f bytes) {
			return o.parseFrom(DEFAULT_INSTANCE, bytes);
		}

		public static ResolutionOption parseFrom(com.a.d.f bytes, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
		}

		public static ResolutionOption parseFrom(com.a.d.g input) {
			return o.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static ResolutionOption parseFrom(com.a.d.g input, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static ResolutionOption parseFrom(InputStream stream) {
			return o.parseFrom(DEFAULT_INSTANCE, stream);
		}

		public static ResolutionOption parseFrom(InputStream stream, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static ResolutionOption parseFrom(byte[] data) {
			return o.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static ResolutionOption parseFrom(byte[] data, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static ab<ResolutionOption> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		private void setConflict(ResolutionInformation.Builder builder) {
			this.conflict_ = builder.build();
		}

		private void setConflict(ResolutionInformation information) {
			if (information == null) {
				throw new NullPointerException();
			} else {
				this.conflict_ = information;
			}
		}

		private void setResolutionType(ResolutionType type) {
			if (type == null) {
				throw new NullPointerException();
			} else {
				this.resolutionType_ = type.getNumber();
			}
		}

		/**
		 * Any int is accepted. A nonzero value is written as is, even one ResolutionType does not
		 * list.
		 */
		private void setResolutionTypeValue(int resolutionType) {
			this.resolutionType_ = resolutionType;
		}

		@Override
		protected final Object dynamicMethod(o.j method, Object arg0, Object arg1) {
			switch (method) {
			default:
				throw new UnsupportedOperationException();
			case GET_PARSER:
				if (PARSER == null) {
					synchronized (ResolutionOption.class) {
						if (PARSER == null) {
							PARSER = new o.b_2<>(DEFAULT_INSTANCE);
						}
					}
				}

				return PARSER;
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			case MERGE_FROM_STREAM: {
				com.a.d.g input = (com.a.d.g) arg0;
				l extensionRegistry = (l) arg1;
				boolean done = false;

				while (!done) {
					try {
						int tag = input.a();
						switch (tag) {
						case 0:
							done = true;
							break;
						// Tag 8 = (1 << 3) | 0 carries the enum as a varint. The raw number is
						// stored unchecked, and the last occurrence wins.
						case 8:
							this.resolutionType_ = input.e();
							break;
						// Tag 18 = (2 << 3) | 2. Repeated occurrences are merged into the earlier
						// value rather than replacing it.
						case 18: {
							ResolutionInformation.Builder builder;
							if (this.conflict_ != null) {
								builder = this.conflict_.toBuilder();
							} else {
								builder = null;
							}

							this.conflict_ = input.a(ResolutionInformation.parser(), extensionRegistry);
							if (builder != null) {
								builder.mergeFrom(this.conflict_);
								this.conflict_ = builder.buildPartial();
							}
							break;
						}
						default:
							if (!input.b(tag)) {
								done = true;
							}
							break;
						}
					} catch (r e) {
						e.a = this;
						throw new RuntimeException(e);
					} catch (IOException e) {
						r wrapped = new r(e.getMessage());
						wrapped.a = this;
						throw new RuntimeException(wrapped);
					}
				}

				return DEFAULT_INSTANCE;
			}
			case VISIT: {
				o.k visitor = (o.k) arg0;
				ResolutionOption other = (ResolutionOption) arg1;
				// Type presence means "nonzero", matching writeTo. The conflict is passed as the
				// object, with null meaning unset.
				this.resolutionType_ = visitor.a(this.resolutionType_ != 0, this.resolutionType_,
						other.resolutionType_ != 0, other.resolutionType_);
				this.conflict_ = visitor.a(this.conflict_, other.conflict_);
				if (visitor == o.i.a) {
					;
				}

				return this;
			}
			case MAKE_IMMUTABLE:
				return null;
			case NEW_BUILDER:
				return new Builder();
			case IS_INITIALIZED:
				return DEFAULT_INSTANCE;
			case NEW_MUTABLE_INSTANCE:
				return new ResolutionOption();
			}
		}

		@Override
		public final ResolutionInformation getConflict() {
			return this.conflict_ == null ? ResolutionInformation.getDefaultInstance() : this.conflict_;
		}

		@Override
		public final ResolutionType getResolutionType() {
			// Unknown numbers read as UNRECOGNIZED. getResolutionTypeValue still returns the
			// stored number.
			ResolutionType type = ResolutionType.forNumber(this.resolutionType_);
			if (type == null) {
				type = ResolutionType.UNRECOGNIZED;
			}

			return type;
		}

		@Override
		public final int getResolutionTypeValue() {
			return this.resolutionType_;
		}

		@Override
		public final int getSerializedSize() {
			// -1 means not yet computed. The tests below must match writeTo.
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;
				// UNDEFINED_RESOLUTION_TYPE is 0, so a cleared or never-set type is not written
				// and reads back as UNDEFINED_RESOLUTION_TYPE.
				if (this.resolutionType_ != ResolutionType.UNDEFINED_RESOLUTION_TYPE.getNumber()) {
					size = com.a.d.h.d(1, this.resolutionType_) + 0;
				}

				// Written whenever set, even when the ResolutionInformation has no items.
				if (this.conflict_ != null) {
					size += com.a.d.h.b(2, this.getConflict());
				}

				this.memoizedSerializedSize = size;
				return size;
			}
		}

		@Override
		public final boolean hasConflict() {
			return this.conflict_ != null;
		}

		@Override
		public final void writeTo(com.a.d.h output) throws IOException {
			if (this.resolutionType_ != ResolutionType.UNDEFINED_RESOLUTION_TYPE.getNumber()) {
				output.b(1, this.resolutionType_);
			}

			if (this.conflict_ != null) {
				output.a(2, this.getConflict());
			}
		}

		public static final class Builder extends o.a_2<ResolutionOption, Builder>
				implements ResolutionOptionOrBuilder {
			private Builder() {
				super(ResolutionOption.DEFAULT_INSTANCE);
			}

			public final Builder clearConflict() {
				this.copyOnWrite();
				((ResolutionOption) this.instance).clearConflict();
				return this;
			}

			public final Builder clearResolutionType() {
				this.copyOnWrite();
				((ResolutionOption) this.instance).clearResolutionType();
				return this;
			}

			@Override
			public final ResolutionInformation getConflict() {
				return this.instance.getConflict();
			}

			@Override
			public final ResolutionType getResolutionType() {
				return this.instance.getResolutionType();
			}

			@Override
			public final int getResolutionTypeValue() {
				return this.instance.getResolutionTypeValue();
			}

			@Override
			public final boolean hasConflict() {
				return this.instance.hasConflict();
			}

			public final Builder mergeConflict(ResolutionInformation information) {
				this.copyOnWrite();
				((ResolutionOption) this.instance).mergeConflict(information);
				return this;
			}

			public final Builder setConflict(ResolutionInformation.Builder builder) {
				this.copyOnWrite();
				((ResolutionOption) this.instance).setConflict(builder);
				return this;
			}

			public final Builder setConflict(ResolutionInformation information) {
				this.copyOnWrite();
				((ResolutionOption) this.instance).setConflict(information);
				return this;
			}

			public final Builder setResolutionType(ResolutionType type) {
				this.copyOnWrite();
				((ResolutionOption) this.instance).setResolutionType(type);
				return this;
			}

			public final Builder setResolutionTypeValue(int resolutionType) {
				this.copyOnWrite();
				((ResolutionOption) this.instance).setResolutionTypeValue(resolutionType);
				return this;
			}
		}
	}

	/**
	 * A recording rule (field 1) with the conflicts found for it (field 2). Both are optional
	 * messages where null means unset, and the getters fall back to default instances.
	 */
	public static final class RuleAndConflict extends o<RuleAndConflict, RuleAndConflict.Builder>
			implements RuleAndConflictOrBuilder {
		public static final int CONFLICTLIST_FIELD_NUMBER = 2;
		private static final RuleAndConflict DEFAULT_INSTANCE = new RuleAndConflict();
		private static volatile ab<RuleAndConflict> PARSER;
		public static final int RULE_FIELD_NUMBER = 1;
		private ConflictList conflictList_;
		private DVRProto.RecordingRule rule_;

		static {
			DEFAULT_INSTANCE.makeImmutable();
		}

		private RuleAndConflict() {
		}

		private void clearConflictList() {
			this.conflictList_ = null;
		}

		private void clearRule() {
			this.rule_ = null;
		}

		public static RuleAndConflict getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private void mergeConflictList(ConflictList list) {
			if (this.conflictList_ != null && this.conflictList_ != ConflictList.getDefaultInstance()) {
				this.conflictList_ = ConflictList.newBuilder(this.conflictList_).mergeFrom(list).buildPartial();
			} else {
				this.conflictList_ = list;
			}
		}

		/**
		 * The argument is stored as is when no rule is set or the field holds the default instance
		 * itself. Otherwise it is merged into the current rule.
		 */
		private void mergeRule(DVRProto.RecordingRule rule) {
			if (this.rule_ != null && this.rule_ != DVRProto.RecordingRule.getDefaultInstance()) {
				this.rule_ = DVRProto.RecordingRule.newBuilder(this.rule_).mergeFrom(rule).buildPartial();
			} else {
				this.rule_ = rule;
			}
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(RuleAndConflict ruleAndConflict) {
			return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(ruleAndConflict);
		}

		public static RuleAndConflict parseDelimitedFrom(InputStream stream) throws r {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
		}

		public static RuleAndConflict parseDelimitedFrom(InputStream stream, l extensionRegistry) throws r {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static RuleAndConflict parseFrom(com.a.d.f bytes) {
			return o.parseFrom(DEFAULT_INSTANCE, bytes);
		}

		public static RuleAndConflict parseFrom(com.a.d.f bytes, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
		}

		public static RuleAndConflict parseFrom(com.a.d.g input) {
			return o.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static RuleAndConflict parseFrom(com.a.d.g input, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static RuleAndConflict parseFrom(InputStream stream) {
			return o.parseFrom(DEFAULT_INSTANCE, stream);
		}

		public static RuleAndConflict parseFrom(InputStream stream, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static RuleAndConflict parseFrom(byte[] data) {
			return o.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static RuleAndConflict parseFrom(byte[] data, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static ab<RuleAndConflict> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		private void setConflictList(ConflictList.Builder builder) {
			this.conflictList_ = builder.build();
		}

		private void setConflictList(ConflictList list) {
			if (list == null) {
				throw new NullPointerException();
			} else {
				this.conflictList_ = list;
			}
		}

		private void setRule(DVRProto.RecordingRule.Builder builder) {
			this.rule_ = builder.build();
		}

		private void setRule(DVRProto.RecordingRule rule) {
			if (rule == null) {
				throw new NullPointerException();
			} else {
				this.rule_ = rule;
			}
		}

		@Override
		protected final Object dynamicMethod(o.j method, Object arg0, Object arg1) {
			switch (method) {
			default:
				throw new UnsupportedOperationException();
			case GET_PARSER:
				if (PARSER == null) {
					synchronized (RuleAndConflict.class) {
						if (PARSER == null) {
							PARSER = new o.b_2<>(DEFAULT_INSTANCE);
						}
					}
				}

				return PARSER;
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			case MERGE_FROM_STREAM: {
				com.a.d.g input = (com.a.d.g) arg0;
				l extensionRegistry = (l) arg1;
				boolean done = false;

				while (!done) {
					try {
						int tag = input.a();
						switch (tag) {
						case 0:
							done = true;
							break;
						// Tag 10 is field 1 and tag 18 is field 2, both wire type 2. A message
						// field seen twice is merged into the earlier value rather than replaced.
						case 10: {
							DVRProto.RecordingRule.Builder builder;
							if (this.rule_ != null) {
								builder = this.rule_.toBuilder();
							} else {
								builder = null;
							}

							this.rule_ = input.a(DVRProto.RecordingRule.parser(), extensionRegistry);
							if (builder != null) {
								builder.mergeFrom(this.rule_);
								this.rule_ = builder.buildPartial();
							}
							break;
						}
						case 18: {
							ConflictList.Builder builder;
							if (this.conflictList_ != null) {
								builder = this.conflictList_.toBuilder();
							} else {
								builder = null;
							}

							this.conflictList_ = input.a(ConflictList.parser(), extensionRegistry);
							if (builder != null) {
								builder.mergeFrom(this.conflictList_);
								this.conflictList_ = builder.buildPartial();
							}
							break;
						}
						default:
							if (!input.b(tag)) {
								done = true;
							}
							break;
						}
					} catch (r e) {
						e.a = this;
						throw new RuntimeException(e);
					} catch (IOException e) {
						r wrapped = new r(e.getMessage());
						wrapped.a = this;
						throw new RuntimeException(wrapped);
					}
				}

				return DEFAULT_INSTANCE;
			}
			case VISIT: {
				o.k visitor = (o.k) arg0;
				RuleAndConflict other = (RuleAndConflict) arg1;
				this.rule_ = visitor.a(this.rule_, other.rule_);
				this.conflictList_ = visitor.a(this.conflictList_, other.conflictList_);
				if (visitor == o.i.a) {
					;
				}

				return this;
			}
			case MAKE_IMMUTABLE:
				return null;
			case NEW_BUILDER:
				return new Builder();
			case IS_INITIALIZED:
				return DEFAULT_INSTANCE;
			case NEW_MUTABLE_INSTANCE:
				return new RuleAndConflict();
			}
		}

		@Override
		public final ConflictList getConflictList() {
			// Never null. Use hasConflictList to tell unset from an empty list.
			return this.conflictList_ == null ? ConflictList.getDefaultInstance() : this.conflictList_;
		}

		@Override
		public final DVRProto.RecordingRule getRule() {
			return this.rule_ == null ? DVRProto.RecordingRule.getDefaultInstance() : this.rule_;
		}

		@Override
		public final int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;
				if (this.rule_ != null) {
					size = com.a.d.h.b(1, this.getRule()) + 0;
				}

				if (this.conflictList_ != null) {
					size += com.a.d.h.b(2, this.getConflictList());
				}

				this.memoizedSerializedSize = size;
				return size;
			}
		}

		@Override
		public final boolean hasConflictList() {
			return this.conflictList_ != null;
		}

		@Override
		public final boolean hasRule() {
			return this.rule_ != null;
		}

		/**
		 * Writes the rule before the conflict list, in field number order. getSerializedSize
		 * applies the same null tests.
		 */
		@Override
		public final void writeTo(com.a.d.h output) throws IOException {
			if (this.rule_ != null) {
				output.a(1, this.getRule());
			}

			if (this.conflictList_ != null) {
				output.a(2, this.getConflictList());
			}
		}

		public static final class Builder extends o.a_2<RuleAndConflict, Builder>
				implements RuleAndConflictOrBuilder {
			private Builder() {
				super(RuleAndConflict.DEFAULT_INSTANCE);
			}

			public final Builder clearConflictList() {
				this.copyOnWrite();
				((RuleAndConflict) this.instance).clearConflictList();
				return this;
			}

			public final Builder clearRule() {
				this.copyOnWrite();
				((RuleAndConflict) this.instance).clearRule();
				return this;
			}

			@Override
			public final ConflictList getConflictList() {
				return this.instance.getConflictList();
			}

			@Override
			public final DVRProto.RecordingRule getRule() {
				return this.instance.getRule();
			}

			@Override
			public final boolean hasConflictList() {
				return this.instance.hasConflictList();
			}

			@Override
			public final boolean hasRule() {
				return this.instance.hasRule();
			}

			public final Builder mergeConflictList(ConflictList list) {
				this.copyOnWrite();
				((RuleAndConflict) this.instance).mergeConflictList(list);
				return this;
			}

			public final Builder mergeRule(DVRProto.RecordingRule rule) {
				this.copyOnWrite();
				((RuleAndConflict) this.instance).mergeRule(rule);
				return this;
			}

			public final Builder setConflictList(ConflictList.Builder builder) {
				this.copyOnWrite();
				((RuleAndConflict) this.instance).setConflictList(builder);
				return this;
			}

			public final Builder setConflictList(ConflictList list) {
				this.copyOnWrite();
				((RuleAndConflict) this.instance).setConflictList(list);
				return this;
			}

			public final Builder setRule(DVRProto.RecordingRule.Builder builder) {
				this.copyOnWrite();
				((RuleAndConflict) this.instance).setRule(builder);
				return this;
			}

			public final Builder setRule(DVRProto.RecordingRule rule) {
				this.copyOnWrite();
				((RuleAndConflict) this.instance).setRule(rule);
				return this;
			}
		}
	}

	/**
	 * A recording rule (field 1) with the chosen resolution in conflictResoluction_ (field 2).
	 * Both are optional, and null means unset.
	 */
	public static final class RuleAndResolution extends o<RuleAndResolution, RuleAndResolution.Builder>
			implements RuleAndResolutionOrBuilder {
		public static final int CONFLICTRESOLUCTION_FIELD_NUMBER = 2;
		private static final RuleAndResolution DEFAULT_INSTANCE = new RuleAndResolution();
		private static volatile ab<RuleAndResolution> PARSER;
		public static final int RULE_FIELD_NUMBER = 1;
		private ConflictResolution conflictResoluction_;
		private DVRProto.RecordingRule rule_;

		static {
			DEFAULT_INSTANCE.makeImmutable();
		}

		private RuleAndResolution() {
		}

		private void clearConflictResoluction() {
			this.conflictResoluction_ = null;
		}

		private void clearRule() {
			this.rule_ = null;
		}

		public static RuleAndResolution getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * The argument is stored as is when unset or equal by reference to the default instance.
		 * Otherwise the two are merged through a builder.
		 */
		private void mergeConflictResoluction(ConflictResolution resolution) {
			if (this.conflictResoluction_ != null
					&& this.conflictResoluction_ != ConflictResolution.getDefaultInstance()) {
				this.conflictResoluction_ = ConflictResolution.newBuilder(this.conflictResoluction_)
						.mergeFrom(resolution).buildPartial();
			} else {
				this.conflictResoluction_ = resolution;
			}
		}

		private void mergeRule(DVRProto.RecordingRule rule) {
			if (this.rule_ != null && this.rule_ != DVRProto.RecordingRule.getDefaultInstance()) {
				this.rule_ = DVRProto.RecordingRule.newBuilder(this.rule_).mergeFrom(rule).buildPartial();
			} else {
				this.rule_ = rule;
			}
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(RuleAndResolution ruleAndResolution) {
			return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(ruleAndResolution);
		}

		public static RuleAndResolution parseDelimitedFrom(InputStream stream) throws r {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
		}

		public static RuleAndResolution parseDelimitedFrom(InputStream stream, l extensionRegistry) throws r {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static RuleAndResolution parseFrom(com.a.d.f bytes) {
			return o.parseFrom(DEFAULT_INSTANCE, bytes);
		}

		public static RuleAndResolution parseFrom(com.a.d.f bytes, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
		}

		public static RuleAndResolution parseFrom(com.a.d.g input) {
			return o.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static RuleAndResolution parseFrom(com.a.d.g input, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static RuleAndResolution parseFrom(InputStream stream) {
			return o.parseFrom(DEFAULT_INSTANCE, stream);
		}

		public static RuleAndResolution parseFrom(InputStream stream, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static RuleAndResolution parseFrom(byte[] data) {
			return o.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static RuleAndResolution parseFrom(byte[] data, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static ab<RuleAndResolution> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		private void setConflictResoluction(ConflictResolution.Builder builder) {
			this.conflictResoluction_ = builder.build();
		}

		private void setConflictResoluction(ConflictResolution resolution) {
			if (resolution == null) {
				throw new NullPointerException();
			} else {
				this.conflictResoluction_ = resolution;
			}
		}

		private void setRule(DVRProto.RecordingRule.Builder builder) {
			this.rule_ = builder.build();
		}

		private void setRule(DVRProto.RecordingRule rule) {
			if (rule == null) {
				throw new NullPointerException();
			} else {
				this.rule_ = rule;
			}
		}

		@Override
		protected final Object dynamicMethod(o.j method, Object arg0, Object arg1) {
			switch (method) {
			default:
				throw new UnsupportedOperationException();
			case GET_PARSER:
				if (PARSER == null) {
					synchronized (RuleAndResolution.class) {
						if (PARSER == null) {
							PARSER = new o.b_2<>(DEFAULT_INSTANCE);
						}
					}
				}

				return PARSER;
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			case MERGE_FROM_STREAM: {
				com.a.d.g input = (com.a.d.g) arg0;
				l extensionRegistry = (l) arg1;
				boolean done = false;

				while (!done) {
					try {
						int tag = input.a();
						switch (tag) {
						case 0:
							done = true;
							break;
						// Tags 10 and 18 are fields 1 and 2 with wire type 2. Each repeated
						// occurrence is merged into the earlier value.
						case 10: {
							DVRProto.RecordingRule.Builder builder;
							if (this.rule_ != null) {
								builder = this.rule_.toBuilder();
							} else {
								builder = null;
							}

							this.rule_ = input.a(DVRProto.RecordingRule.parser(), extensionRegistry);
							if (builder != null) {
								builder.mergeFrom(this.rule_);
								this.rule_ = builder.buildPartial();
							}
							break;
						}
						case 18: {
							ConflictResolution.Builder builder;
							if (this.conflictResoluction_ != null) {
								builder = this.conflictResoluction_.toBuilder();
							} else {
								builder = null;
							}

							this.conflictResoluction_ = input.a(ConflictResolution.parser(), extensionRegistry);
							if (builder != null) {
								builder.mergeFrom(this.conflictResoluction_);
								this.conflictResoluction_ = builder.buildPartial();
							}
							break;
						}
						default:
							if (!input.b(tag)) {
								done = true;
							}
							break;
						}
					} catch (r e) {
						e.a = this;
						throw new RuntimeException(e);
					} catch (IOException e) {
						r wrapped = new r(e.getMessage());
						wrapped.a = this;
						throw new RuntimeException(wrapped);
					}
				}

				return DEFAULT_INSTANCE;
			}
			case VISIT: {
				o.k visitor = (o.k) arg0;
				RuleAndResolution other = (RuleAndResolution) arg1;
				this.rule_ = visitor.a(this.rule_, other.rule_);
				this.conflictResoluction_ = visitor.a(this.conflictResoluction_, other.conflictResoluction_);
				if (visitor == o.i.a) {
					;
				}

				return this;
			}
			case MAKE_IMMUTABLE:
				return null;
			case NEW_BUILDER:
				return new Builder();
			case IS_INITIALIZED:
				return DEFAULT_INSTANCE;
			case NEW_MUTABLE_INSTANCE:
				return new RuleAndResolution();
			}
		}

		@Override
		public final ConflictResolution getConflictResoluction() {
			// Never null. Use hasConflictResoluction to tell unset from empty.
			return this.conflictResoluction_ == null ? ConflictResolution.getDefaultInstance()
					: this.conflictResoluction_;
		}

		@Override
		public final DVRProto.RecordingRule getRule() {
			return this.rule_ == null ? DVRProto.RecordingRule.getDefaultInstance() : this.rule_;
		}

		@Override
		public final int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;
				if (this.rule_ != null) {
					size = com.a.d.h.b(1, this.getRule()) + 0;
				}

				if (this.conflictResoluction_ != null) {
					size += com.a.d.h.b(2, this.getConflictResoluction());
				}

				this.memoizedSerializedSize = size;
				return size;
			}
		}

		@Override
		public final boolean hasConflictResoluction() {
			return this.conflictResoluction_ != null;
		}

		@Override
		public final boolean hasRule() {
			return this.rule_ != null;
		}

		/**
		 * Field 1, then field 2, each only when non-null, matching getSerializedSize.
		 */
		@Override
		public final void writeTo(com.a.d.h output) throws IOException {
			if (this.rule_ != null) {
				output.a(1, this.getRule());
			}

			if (this.conflictResoluction_ != null) {
				output.a(2, this.getConflictResoluction());
			}
		}

		public static final class Builder extends o.a_2<RuleAndResolution, Builder>
				implements RuleAndResolutionOrBuilder {
			private Builder() {
				super(RuleAndResolution.DEFAULT_INSTANCE);
			}

			public final Builder clearConflictResoluction() {
				this.copyOnWrite();
				((RuleAndResolution) this.instance).clearConflictResoluction();
				return this;
			}

			public final Builder clearRule() {
				this.copyOnWrite();
				((RuleAndResolution) this.instance).clearRule();
				return this;
			}

			@Override
			public final ConflictResolution getConflictResoluction() {
				return this.instance.getConflictResoluction();
			}

			@Override
			public final DVRProto.RecordingRule getRule() {
				return this.instance.getRule();
			}

			@Override
			public final boolean hasConflictResoluction() {
				return this.instance.hasConflictResoluction();
			}

			@Override
			public final boolean hasRule() {
				return this.instance.hasRule();
			}

			public final Builder mergeConflictResoluction(ConflictResolution resolution) {
				this.copyOnWrite();
				((RuleAndResolution) this.instance).mergeConflictResoluction(resolution);
				return this;
			}

			public final Builder mergeRule(DVRProto.RecordingRule rule) {
				this.copyOnWrite();
				((RuleAndResolution) this.instance).mergeRule(rule);
				return this;
			}

			public final Builder setConflictResoluction(ConflictResolution.Builder builder) {
				this.copyOnWrite();
				((RuleAndResolution) this.instance).setConflictResoluction(builder);
				return this;
			}

			public final Builder setConflictResoluction(ConflictResolution resolution) {
				this.copyOnWrite();
				((RuleAndResolution) this.instance).setConflictResoluction(resolution);
				return this;
			}

			public final Builder setRule(DVRProto.RecordingRule.Builder builder) {
				this.copyOnWrite();
				((RuleAndResolution) this.instance).setRule(builder);
				return this;
			}

			public final Builder setRule(DVRProto.RecordingRule rule) {
				this.copyOnWrite();
				((RuleAndResolution) this.instance).setRule(rule);
				return this;
			}
		}
	}

	/**
	 * A rule (field 1), the resolution options offered for it (field 2, repeated) and a recording
	 * instruction delta (field 3).
	 */
	public static final class RuleAndResolutionOptions
			extends o<RuleAndResolutionOptions, RuleAndResolutionOptions.Builder>
			implements RuleAndResolutionOptionsOrBuilder {
		private static final RuleAndResolutionOptions DEFAULT_INSTANCE = new RuleAndResolutionOptions();
		private static volatile ab<RuleAndResolutionOptions> PARSER;
		public static final int RECORDINGINSTRUCTIONDELTA_FIELD_NUMBER = 3;
		public static final int RESOLUTIONOPTIONS_FIELD_NUMBER = 2;
		public static final int RULE_FIELD_NUMBER = 1;
		private int bitField0_;
		private RecordingInstructionDelta recordingInstructionDelta_;
		private q.i<ResolutionOption> resolutionOptions_;
		private DVRProto.RecordingRule rule_;

		static {
			DEFAULT_INSTANCE.makeImmutable();
		}

		/**
		 * The options start empty, while rule and delta start as null, meaning unset.
		 */
		private RuleAndResolutionOptions() {
			this.resolutionOptions_ = emptyProtobufList();
		}

		private void addAllResolutionOptions(Iterable<? extends ResolutionOption> options) {
			this.ensureResolutionOptionsIsMutable();
			com.a.d.a_2.addAll(options, this.resolutionOptions_);
		}

		private void addResolutionOptions(int index, ResolutionOption.Builder builder) {
			this.ensureResolutionOptionsIsMutable();
			this.resolutionOptions_.add(index, builder.build());
		}

		private void addResolutionOptions(int index, ResolutionOption option) {
			if (option == null) {
				throw new NullPointerException();
			} else {
				this.ensureResolutionOptionsIsMutable();
				this.resolutionOptions_.add(index, option);
			}
		}

		private void addResolutionOptions(ResolutionOption.Builder builder) {
			this.ensureResolutionOptionsIsMutable();
			this.resolutionOptions_.add(builder.build());
		}

		private void addResolutionOptions(ResolutionOption option) {
			if (option == null) {
				throw new NullPointerException();
			} else {
				this.ensureResolutionOptionsIsMutable();
				this.resolutionOptions_.add(option);
			}
		}

		private void clearRecordingInstructionDelta() {
			this.recordingInstructionDelta_ = null;
		}

		private void clearResolutionOptions() {
			this.resolutionOptions_ = emptyProtobufList();
		}

		private void clearRule() {
			this.rule_ = null;
		}

		private void ensureResolutionOptionsIsMutable() {
			if (!this.resolutionOptions_.a()) {
				this.resolutionOptions_ = o.mutableCopy(this.resolutionOptions_);
			}
		}

		public static RuleAndResolutionOptions getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * The same merge rule as for the rule field: store as is when unset or the default
		 * instance, otherwise merge through a builder.
		 */
		private void mergeRecordingInstructionDelta(RecordingInstructionDelta delta) {
			if (this.recordingInstructionDelta_ != null
					&& this.recordingInstructionDelta_ != RecordingInstructionDelta.getDefaultInstance()) {
				this.recordingInstructionDelta_ = RecordingInstructionDelta
						.newBuilder(this.recordingInstructionDelta_).mergeFrom(delta).buildPartial();
			} else {
				this.recordingInstructionDelta_ = delta;
			}
		}

		private void mergeRule(DVRProto.RecordingRule rule) {
			if (this.rule_ != null && this.rule_ != DVRProto.RecordingRule.getDefaultInstance()) {
				this.rule_ = DVRProto.RecordingRule.newBuilder(this.rule_).mergeFrom(rule).buildPartial();
			} else {
				this.rule_ = rule;
			}
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(RuleAndResolutionOptions options) {
			return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(options);
		}

		public static RuleAndResolutionOptions parseDelimitedFrom(InputStream stream) throws r {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
		}

		public static RuleAndResolutionOptions parseDelimitedFrom(InputStream stream, l extensionRegistry) throws r {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static RuleAndResolutionOptions parseFrom(com.a.d.f bytes) {
			return o.parseFrom(DEFAULT_INSTANCE, bytes);
		}

		public static RuleAndResolutionOptions parseFrom(com.a.d.f bytes, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
		}

		public static RuleAndResolutionOptions parseFrom(com.a.d.g input) {
			return o.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static RuleAndResolutionOptions parseFrom(com.a.d.g input, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static RuleAndResolutionOptions parseFrom(InputStream stream) {
			return o.parseFrom(DEFAULT_INSTANCE, stream);
		}

		public static RuleAndResolutionOptions parseFrom(InputStream stream, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static RuleAndResolutionOptions parseFrom(byte[] data) {
			return o.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static RuleAndResolutionOptions parseFrom(byte[] data, l extensionRegistry) {
			return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static ab<RuleAndResolutionOptions> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		private void removeResolutionOptions(int index) {
			this.ensureResolutionOptionsIsMutable();
			this.resolutionOptions_.remove(index);
		}

		private void setRecordingInstructionDelta(RecordingInstructionDelta.Builder builder) {
			this.recordingInstructionDelta_ = builder.build();
		}

		private void setRecordingInstructionDelta(RecordingInstructionDelta delta) {
			if (delta == null) {
				throw new NullPointerException();
			} else {
				this.recordingInstructionDelta_ = delta;
			}
		}

		private void setResolutionOptions(int index, ResolutionOption.Builder builder) {
			this.ensureResolutionOptionsIsMutable();
			this.resolutionOptions_.set(index, builder.build());
		}

		private void setResolutionOptions(int index, ResolutionOption option) {
			if (option == null) {
				throw new NullPointerException();
			} else {
				this.ensureResolutionOptionsIsMutable();
				this.resolutionOptions_.set(index, option);
			}
		}

		private void setRule(DVRProto.RecordingRule.Builder builder) {
			this.rule_ = builder.build();
		}

		private void setRule(DVRProto.RecordingRule rule) {
			if (rule == null) {
				throw new NullPointerException();
			} else {
				this.rule_ = rule;
			}
		}

		@Override
		protected final Object dynamicMethod(o.j method, Object arg0, Object arg1) {
			switch (method) {
			default:
				throw new UnsupportedOperationException();
			case GET_PARSER:
				if (PARSER == null) {
					synchronized (RuleAndResolutionOptions.class) {
						if (PARSER == null) {
							PARSER = new o.b_2<>(DEFAULT_INSTANCE);
						}
					}
				}

				return PARSER;
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			case MERGE_FROM_STREAM: {
				com.a.d.g input = (com.a.d.g) arg0;
				l extensionRegistry = (l) arg1;
				boolean done = false;

				while (!done) {
					try {
						int tag = input.a();
						switch (tag) {
						case 0:
							done = true;
							break;
						// Tag 10 is the rule, merged into any earlier occurrence.
						case 10: {
							DVRProto.RecordingRule.Builder builder;
							if (this.rule_ != null) {
								builder = this.rule_.toBuilder();
							} else {
								builder = null;
							}

							this.rule_ = input.a(DVRProto.RecordingRule.parser(), extensionRegistry);
							if (builder != null) {
								builder.mergeFrom(this.rule_);
								this.rule_ = builder.buildPartial();
							}
							break;
						}
						// Tag 18 appends one option per occurrence, in wire order.
						case 18:
							if (!this.resolutionOptions_.a()) {
								this.resolutionOptions_ = o.mutableCopy(this.resolutionOptions_);
							}

							this.resolutionOptions_.add(input.a(ResolutionOption.parser(), extensionRegistry));
							break;
						// Tag 26 = (3 << 3) | 2 is the delta, merged into any earlier occurrence
						// like the rule.
						case 26: {
							RecordingInstructionDelta.Builder builder;
							if (this.recordingInstructionDelta_ != null) {
								builder = this.recordingInstructionDelta_.toBuilder();
							} else {
								builder = null;
							}

							this.recordingInstructionDelta_ = input.a(RecordingInstructionDelta.parser(),
									extensionRegistry);
							if (builder != null) {
								builder.mergeFrom(this.recordingInstructionDelta_);
								this.recordingInstructionDelta_ = builder.buildPartial();
							}
							break;
						}
						default:
							if (!input.b(tag)) {
								done = true;
							}
							break;
						}
					} catch (r e) {
						e.a = this;
						throw new RuntimeException(e);
					} catch (IOException e) {
						r wrapped = new r(e.getMessage());
						wrapped.a = this;
						throw new RuntimeException(wrapped);
					}
				}

				return DEFAULT_INSTANCE;
			}
			case VISIT: {
				o.k visitor = (o.k) arg0;
				RuleAndResolutionOptions other = (RuleAndResolutionOptions) arg1;
				this.rule_ = visitor.a(this.rule_, other.rule_);
				this.resolutionOptions_ = visitor.a(this.resolutionOptions_, other.resolutionOptions_);
				this.recordingInstructionDelta_ = visitor.a(this.recordingInstructionDelta_,
						other.recordingInstructionDelta_);
				if (visitor == o.i.a) {
					this.bitField0_ = this.bitField0_ | other.bitField0_;
				}

				return this;
			}
			// Only the options list needs this step. A new repeated field must be added here too.
			case MAKE_IMMUTABLE:
				this.resolutionOptions_.b();
				return null;
			case NEW_BUILDER:
				return new Builder();
			case IS_INITIALIZED:
				return DEFAULT_INSTANCE;
			case NEW_MUTABLE_INSTANCE:
				return new RuleAndResolutionOptions();
			}
		}

		@Override
		public final RecordingInstructionDelta getRecordingInstructionDelta() {
			return this.recordingInstructionDelta_ == null ? RecordingInstructionDelta.getDefaultInstance()
					: this.recordingInstructionDelta_;
		}

		@Override
		public final ResolutionOption getResolutionOptions(int index) {
			return this.resolutionOptions_.get(index);
		}

		@Override
		public final int getResolutionOptionsCount() {
			return this.resolutionOptions_.size();
		}

		@Override
		public final List<ResolutionOption> getResolutionOptionsList() {
			return this.resolutionOptions_;
		}

		public final ResolutionOptionOrBuilder getResolutionOptionsOrBuilder(int index) {
			return this.resolutionOptions_.get(index);
		}

		public final List<? extends ResolutionOptionOrBuilder> getResolutionOptionsOrBuilderList() {
			return this.resolutionOptions_;
		}

		@Override
		public final DVRProto.RecordingRule getRule() {
			return this.rule_ == null ? DVRProto.RecordingRule.getDefaultInstance() : this.rule_;
		}

		@Override
		public final int getSerializedSize() {
			// -1 means not yet computed. The cached size is returned afterwards without rereading
			// the fields.
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;
				if (this.rule_ != null) {
					size = com.a.d.h.b(1, this.getRule()) + 0;
				}

				// Each option is sized with field number 2, and an empty list adds 0.
				for (int index = 0; index < this.resolutionOptions_.size(); ++index) {
					size += com.a.d.h.b(2, this.resolutionOptions_.get(index));
				}

				if (this.recordingInstructionDelta_ != null) {
					size += com.a.d.h.b(3, this.getRecordingInstructionDelta());
				}

				this.memoizedSerializedSize = size;
				return size;
			}
		}

		@Override
		public final boolean hasRecordingInstructionDelta() {
			return this.recordingInstructionDelta_ != null;
		}

		@Override
		public final boolean hasRule() {
			return this.rule_ != null;
		}

		/**
		 * Writes fields 1, 2 and 3 in order. Options keep their list order.
		 */
		@Override
		public final void writeTo(com.a.d.h output) throws IOException {
			if (this.rule_ != null) {
				output.a(1, this.getRule());
			}

			for (int index = 0; index < this.resolutionOptions_.size(); ++index) {
				output.a(2, this.resolutionOptions_.get(index));
			}

			if (this.recordingInstructionDelta_ != null) {
				output.a(3, this.getRecordingInstructionDelta());
			}
		}

		public static final class Builder extends o.a_2<RuleAndResolutionOptions, Builder>
				implements RuleAndResolutionOptionsOrBuilder {
			private Builder() {
				super(RuleAndResolutionOptions.DEFAULT_INSTANCE);
			}

			public final Builder addAllResolutionOptions(Iterable<? extends ResolutionOption> options) {
				this.copyOnWrite();
				((RuleAndResolutionOptions) this.instance).addAllResolutionOptions(options);
				return this;
			}

			public final Builder addResolutionOptions(int index, ResolutionOption.Builder builder) {
				this.copyOnWrite();
				((RuleAndResolutionOptions) this.instance).addResolutionOptions(index, builder);
				return this;
			}

			public final Builder addResolutionOptions(int index, ResolutionOption option) {
				this.copyOnWrite();
				((RuleAndResolutionOptions) this.instance).addResolutionOptions(index, option);
				return this;
			}

			public final Builder addResolutionOptions(ResolutionOption.Builder builder) {
				this.copyOnWrite();
				((RuleAndResolutionOptions) this.instance).addResolutionOptions(builder);
				return this;
			}

			public final Builder addResolutionOptions(ResolutionOption option) {
				this.copyOnWrite();
				((RuleAndResolutionOptions) this.instance).addResolutionOptions(option);
				return this;
			}

			public final Builder clearRecordingInstructionDelta() {
				this.copyOnWrite();
				((RuleAndResolutionOptions) this.instance).clearRecordingInstructionDelta();
				return this;
			}

			public final Builder clearResolutionOptions() {
				this.copyOnWrite();
				((RuleAndResolutionOptions) this.instance).clearResolutionOptions();
				return this;
			}

			public final Builder clearRule() {
				this.copyOnWrite();
				((RuleAndResolutionOptions) this.instance).clearRule();
				return this;
			}

			@Override
			public final RecordingInstructionDelta getRecordingInstructionDelta() {
				return this.instance.getRecordingInstructionDelta();
			}

			@Override
			public final ResolutionOption getResolutionOptions(int index) {
				return this.instance.getResolutionOptions(index);
			}

			@Override
			public final int getResolutionOptionsCount() {
				return this.instance.getResolutionOptionsCount();
			}

			@Override
			public final List<ResolutionOption> getResolutionOptionsList() {
				// Read-only wrapper. Edits go through the Builder mutators.
				return Collections.unmodifiableList(
						((RuleAndResolutionOptions) this.instance).getResolutionOptionsList());
			}

			@Override
			public final DVRProto.RecordingRule getRule() {
				return this.instance.getRule();
			}

			@Override
			public final boolean hasRecordingInstructionDelta() {
				return this.instance.hasRecordingInstructionDelta();
			}

			@Override
			public final boolean hasRule() {
				return this.instance.hasRule();
			}

			public final Builder mergeRecordingInstructionDelta(RecordingInstructionDelta delta) {
				this.copyOnWrite();
				((RuleAndResolutionOptions) this.instance).mergeRecordingInstructionDelta(delta);
				return this;
			}

			public final Builder mergeRule(DVRProto.RecordingRule rule) {
				this.copyOnWrite();
				((RuleAndResolutionOptions) this.instance).mergeRule(rule);
				return this;
			}

			public final Builder removeResolutionOptions(int index) {
				this.copyOnWrite();
				((RuleAndResolutionOptions) this.instance).removeResolutionOptions(index);
				return this;
			}

			public final Builder setRecordingInstructionDelta(RecordingInstructionDelta.Builder builder) {
				this.copyOnWrite();
				((RuleAndResolutionOptions) this.instance).setRecordingInstructionDelta(builder);
				return this;
			}

			public final Builder setRecordingInstructionDelta(RecordingInstructionDelta delta) {
				this.copyOnWrite();
				((RuleAndResolutionOptions) this.instance).setRecordingInstructionDelta(delta);
				return this;
			}

			public final Builder setResolutionOptions(int index, ResolutionOption.Builder builder) {
				this.copyOnWrite();
				((RuleAndResolutionOptions) this.instance).setResolutionOptions(index, builder);
				return this;
			}

			public final Builder setResolutionOptions(int index, ResolutionOption option) {
				this.copyOnWrite();
				((RuleAndResolutionOptions) this.instance).setResolutionOptions(index, option);
				return this;
			}

			public final Builder setRule(DVRProto.RecordingRule.Builder builder) {
				this.copyOnWrite();
				((RuleAndResolutionOptions) this.instance).setRule(builder);
				return this;
			}

			public final Builder setRule(DVRProto.RecordingRule rule) {
				this.copyOnWrite();
				((RuleAndResolutionOptions) this.instance).setRule(rule);
				return this;
			}
		}
	}

	/**
	 * Values carried in ConflictItem field 1. forNumber never returns UNRECOGNIZED (-1);
	 * getItemType uses it for numbers forNumber does not know.
	 */
	public static enum ItemType implements q.c_2 {
		/** <code>ITEM_TYPE_UNDEFINED = 0;</code> */
		ITEM_TYPE_UNDEFINED(0),
		/** <code>ITEM_TYPE_UPCOMING_RECORDING = 1;</code> */
		ITEM_TYPE_UPCOMING_RECORDING(1),
		/** <code>ITEM_TYPE_ONGOING_RECORDING = 2;</code> */
		ITEM_TYPE_ONGOING_RECORDING(2),
		UNRECOGNIZED(-1);

		/**
		 * These constants must equal the numbers given to the enum constants above, since
		 * forNumber and getNumber are kept in step by hand.
		 */
		public static final int ITEM_TYPE_ONGOING_RECORDING_VALUE = 2;
		public static final int ITEM_TYPE_UNDEFINED_VALUE = 0;
		public static final int ITEM_TYPE_UPCOMING_RECORDING_VALUE = 1;
		private static final q.d<ItemType> internalValueMap;
		private final int value;

		static {
			// Delegates to forNumber, so lookups through the map and direct calls agree, including
			// null for unknown numbers.
			internalValueMap = new q.d<ItemType>() {
				public final ItemType findValueByNumber_2(int number) {
					return ItemType.forNumber(number);
				}

				public final q.c_2 findValueByNumber(int number) {
					return this.findValueByNumber_2(number);
				}
			};
		}

		private ItemType(int value) {
			this.value = value;
		}

		/**
		 * Returns null for any number other than 0, 1 or 2, including -1. Callers in this file
		 * replace null with UNRECOGNIZED.
		 */
		public static ItemType forNumber(int number) {
			ItemType type;
			switch (number) {
			case 0:
				type = ITEM_TYPE_UNDEFINED;
				break;
			case 1:
				type = ITEM_TYPE_UPCOMING_RECORDING;
				break;
			case 2:
				type = ITEM_TYPE_ONGOING_RECORDING;
				break;
			default:
				type = null;
			}

			return type;
		}

		public static q.d<ItemType> internalGetValueMap() {
			return internalValueMap;
		}

		/**
		 * @deprecated Use {@link #forNumber(int)} instead.
		 */
		@Deprecated
		public static ItemType valueOf(int number) {
			return forNumber(number);
		}

		/**
		 * Returns -1 for UNRECOGNIZED.
		 */
		@Override
		public final int getNumber() {
			return this.value;
		}
	}

	/**
	 * Values for ResolutionOption field 1. 0 means undefined and is never written.
	 */
	public static enum ResolutionType implements q.c_2 {
		/** <code>UNDEFINED_RESOLUTION_TYPE = 0;</code> */
		UNDEFINED_RESOLUTION_TYPE(0),
		/** <code>PRIORITIZE_CURRENT_RULE = 1;</code> */
		PRIORITIZE_CURRENT_RULE(1),
		/** <code>PRIORITIZE_OTHER_RULE = 2;</code> */
		PRIORITIZE_OTHER_RULE(2),
		/** <code>ACCEPT_RULE_MODIFICATION = 3;</code> */
		ACCEPT_RULE_MODIFICATION(3),
		UNRECOGNIZED(-1);

		/**
		 * These constants must equal the numbers given to the enum constants above.
		 */
		public static final int ACCEPT_RULE_MODIFICATION_VALUE = 3;
		public static final int PRIORITIZE_CURRENT_RULE_VALUE = 1;
		public static final int PRIORITIZE_OTHER_RULE_VALUE = 2;
		public static final int UNDEFINED_RESOLUTION_TYPE_VALUE = 0;
		private static final q.d<ResolutionType> internalValueMap;
		private final int value;

		static {
			// Delegates to forNumber, so both lookup paths agree.
			internalValueMap = new q.d<ResolutionType>() {
				public final ResolutionType findValueByNumber_2(int number) {
					return ResolutionType.forNumber(number);
				}

				public final q.c_2 findValueByNumber(int number) {
					return this.findValueByNumber_2(number);
				}
			};
		}

		private ResolutionType(int value) {
			this.value = value;
		}

		/**
		 * Returns null for any number outside 0..3, including -1.
		 */
		public static ResolutionType forNumber(int number) {
			ResolutionType type;
			switch (number) {
			case 0:
				type = UNDEFINED_RESOLUTION_TYPE;
				break;
			case 1:
				type = PRIORITIZE_CURRENT_RULE;
				break;
			case 2:
				type = PRIORITIZE_OTHER_RULE;
				break;
			case 3:
				type = ACCEPT_RULE_MODIFICATION;
				break;
			default:
				type = null;
			}

			return type;
		}

		public static q.d<ResolutionType> internalGetValueMap() {
			return internalValueMap;
		}

		/**
		 * @deprecated Use {@link #forNumber(int)} instead.
		 */
		@Deprecated
		public static ResolutionType valueOf(int number) {
			return forNumber(number);
		}

		@Override
		public final int getNumber() {
			return this.value;
		}
	}
}
