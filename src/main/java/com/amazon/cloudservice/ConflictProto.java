/*
 * Defines the protobuf-lite message and enum types for conflicts between recording rules, the
 * options for resolving them, and the recording-instruction changes that go with a resolution,
 * several of which embed DVRProto.RecordingRule and DVRProto.RecordingInstruction. Bytes enter
 * through the static parseFrom and parseDelimitedFrom methods, which hand DEFAULT_INSTANCE to the
 * library; the library then calls dynamicMethod to get a fresh instance and fill it tag by tag.
 * Output goes the other way, through getSerializedSize and writeTo, which must agree field for
 * field. Each message type owns one shared, frozen DEFAULT_INSTANCE that unset message fields fall
 * back to. Its Builder edits a private instance only after copyOnWrite, so a message already
 * handed out by build() does not change. The OrBuilder interfaces let code read a finished message
 * and a builder the same way.
 */
package com.amazon.cloudservice;

import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the nested message, builder, interface and enum types; the private constructor below
 * keeps it from being instantiated.
 */
public final class ConflictProto {
	private ConflictProto() {
	}

	/**
	 * Adds nothing to the registry it is given. The parse overloads take a registry only to pass
	 * it down to nested message parsers.
	 */
	public static void registerAllExtensions(ExtensionRegistryLite registry) {
	}

	/**
	 * Read-only view shared by ConflictItem and its Builder. getItemTypeValue returns the raw
	 * stored number, while getItemType maps that number onto the ItemType enum, so the two can
	 * differ for numbers the enum does not list.
	 */
	public interface ConflictItemOrBuilder extends MessageLiteOrBuilder {
		String getItemId();

		com.google.protobuf.ByteString getItemIdBytes();

		ItemType getItemType();

		int getItemTypeValue();

		String getRuleId();

		com.google.protobuf.ByteString getRuleIdBytes();
	}

	/**
	 * Read view over a list of Conflict messages; index-based access throws for an index outside 0
	 * to count minus one.
	 */
	public interface ConflictListOrBuilder extends MessageLiteOrBuilder {
		Conflict getConflict(int index);

		int getConflictCount();

		List<Conflict> getConflictList();
	}

	/**
	 * Read view over the ConflictItem entries of one Conflict, shared by the message and its
	 * Builder.
	 */
	public interface ConflictOrBuilder extends MessageLiteOrBuilder {
		ConflictItem getConflictItem(int index);

		int getConflictItemCount();

		List<ConflictItem> getConflictItemList();
	}

	/**
	 * Read view with a has method because the single field is a message, whose presence is tracked
	 * by a null reference rather than by a default value.
	 */
	public interface ConflictResolutionOrBuilder extends MessageLiteOrBuilder {
		Conflict getConflict();

		boolean hasConflict();
	}

	/**
	 * Read view over a delta made of three lists (created, updated and deleted-id entries) and two
	 * version strings; deleted entries are plain id strings, not full instructions.
	 */
	public interface RecordingInstructionDeltaOrBuilder extends MessageLiteOrBuilder {
		String getBaseCloudRIListVersion();

		com.google.protobuf.ByteString getBaseCloudRIListVersionBytes();

		DVRProto.RecordingInstruction getCreatedRecordingInstruction(int index);

		int getCreatedRecordingInstructionCount();

		List<DVRProto.RecordingInstruction> getCreatedRecordingInstructionList();

		String getCurrentCloudRIListVersion();

		com.google.protobuf.ByteString getCurrentCloudRIListVersionBytes();

		String getDeletedRecordingInstructionId(int index);

		com.google.protobuf.ByteString getDeletedRecordingInstructionIdBytes(int index);

		int getDeletedRecordingInstructionIdCount();

		List<String> getDeletedRecordingInstructionIdList();

		DVRProto.RecordingInstruction getUpdatedRecordingInstruction(int index);

		int getUpdatedRecordingInstructionCount();

		List<DVRProto.RecordingInstruction> getUpdatedRecordingInstructionList();
	}

	/**
	 * Read view over a list of ConflictItem entries; it has the same shape as ConflictOrBuilder,
	 * but the two are separate types.
	 */
	public interface ResolutionInformationOrBuilder extends MessageLiteOrBuilder {
		ConflictItem getConflictItem(int index);

		int getConflictItemCount();

		List<ConflictItem> getConflictItemList();
	}

	/**
	 * Read view over an enum and a nested message; only the message field has a has method, since
	 * an unset enum simply reads as its zero value.
	 */
	public interface ResolutionOptionOrBuilder extends MessageLiteOrBuilder {
		ResolutionInformation getConflict();

		ResolutionType getResolutionType();

		int getResolutionTypeValue();

		boolean hasConflict();
	}

	/**
	 * Read view pairing a DVRProto.RecordingRule with a ConflictList; both are message fields, so
	 * each has a has method telling unset apart from set-to-empty.
	 */
	public interface RuleAndConflictOrBuilder extends MessageLiteOrBuilder {
		ConflictList getConflictList();

		DVRProto.RecordingRule getRule();

		boolean hasConflictList();

		boolean hasRule();
	}

	/**
	 * Read view pairing a rule and an optional instruction delta with a list of resolution
	 * options.
	 */
	public interface RuleAndResolutionOptionsOrBuilder extends MessageLiteOrBuilder {
		RecordingInstructionDelta getRecordingInstructionDelta();

		ResolutionOption getResolutionOptions(int index);

		int getResolutionOptionsCount();

		List<ResolutionOption> getResolutionOptionsList();

		DVRProto.RecordingRule getRule();

		boolean hasRecordingInstructionDelta();

		boolean hasRule();
	}

	/**
	 * Read view pairing a rule with one ConflictResolution; the accessor names are spelled
	 * conflictResoluction throughout and must be used as spelled.
	 */
	public interface RuleAndResolutionOrBuilder extends MessageLiteOrBuilder {
		ConflictResolution getConflictResoluction();

		DVRProto.RecordingRule getRule();

		boolean hasConflictResoluction();

		boolean hasRule();
	}

	/**
	 * Message of three scalar fields: an ItemType enum in field 1, an item id string in field 2
	 * and a rule id string in field 3. A field equal to its default (0 or the empty string) counts
	 * as absent, so it is neither written nor able to overwrite another value in a merge.
	 */
	public static final class ConflictItem extends GeneratedMessageLite<ConflictItem, ConflictItem.Builder>
			implements ConflictItemOrBuilder {
		/**
		 * Wire field numbers. Each is shifted left by three and combined with a wire type to give
		 * the tags matched in MERGE_FROM_STREAM; for example the item id is field 2 with the
		 * length-delimited type 2, giving (2 << 3) | 2 = 18.
		 */
		public static final int ITEMID_FIELD_NUMBER = 2;
		public static final int ITEMTYPE_FIELD_NUMBER = 1;
		/**
		 * Shared prototype: the parse methods, newBuilder and the library all start from it. The
		 * static block freezes it, and parent messages return it from getters when the field is
		 * unset.
		 */
		private static final ConflictItem DEFAULT_INSTANCE = new ConflictItem();
		/**
		 * Created lazily in the GET_PARSER case; volatile so that a parser published by one thread
		 * is fully visible to others under the double-checked locking there.
		 */
		private static volatile Parser<ConflictItem> PARSER;
		public static final int RULEID_FIELD_NUMBER = 3;
		/**
		 * Never null, because every setter rejects null and parsing only stores decoded strings.
		 * The isEmpty checks in getSerializedSize, writeTo and VISIT rely on this.
		 */
		private String itemId_ = "";
		/**
		 * Raw enum number; it can hold values outside ItemType, either read from the wire or set
		 * through setItemTypeValue, and such values are kept and written back out unchanged.
		 */
		private int itemType_;
		private String ruleId_ = "";

		static {
			// Freezes the shared prototype before any code can reach it. Any later change must go
			// through a builder, which copies it first.
			DEFAULT_INSTANCE.makeImmutable();
		}

		private ConflictItem() {
		}

		/**
		 * Resets to the default instance's value, the initializer's empty string, so the field
		 * drops out of getSerializedSize and writeTo.
		 */
		private void clearItemId() {
			this.itemId_ = getDefaultInstance().getItemId();
		}

		/**
		 * 0 is the number of ITEM_TYPE_UNDEFINED, the value getSerializedSize and writeTo treat as
		 * absent.
		 */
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
		 * toBuilder on the prototype gives a builder whose first write copies the prototype,
		 * leaving the shared instance untouched.
		 */
		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		/**
		 * Starts from the empty prototype and merges the given message into it. Since every field
		 * starts at its default, each non-default field of item is copied across.
		 */
		public static Builder newBuilder(ConflictItem item) {
			return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(item);
		}

		/**
		 * Reads a varint length prefix and then exactly that many bytes, so several messages can
		 * follow one another on a single stream.
		 */
		public static ConflictItem parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
		}

		public static ConflictItem parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		/**
		 * All parseFrom overloads pass DEFAULT_INSTANCE as the prototype. The library builds a new
		 * instance through NEW_MUTABLE_INSTANCE, fills it in MERGE_FROM_STREAM and reports
		 * malformed input as InvalidProtocolBufferException.
		 */
		public static ConflictItem parseFrom(com.google.protobuf.ByteString bytes) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
		}

		/**
		 * The registry goes to MERGE_FROM_STREAM as its second argument; this type has no message
		 * fields, so that case never uses it.
		 */
		public static ConflictItem parseFrom(com.google.protobuf.ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
		}

		public static ConflictItem parseFrom(com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static ConflictItem parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static ConflictItem parseFrom(InputStream stream) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
		}

		public static ConflictItem parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static ConflictItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static ConflictItem parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		/**
		 * Goes through getParserForType, which lands in the GET_PARSER case of dynamicMethod and
		 * so always returns the same lazily created parser.
		 */
		public static Parser<ConflictItem> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		/**
		 * Private; reached only through Builder.setItemId after copyOnWrite. Rejecting null keeps
		 * the never-null invariant on itemId_.
		 */
		private void setItemId(String itemId) {
			if (itemId == null) {
				throw new NullPointerException();
			} else {
				this.itemId_ = itemId;
			}
		}

		/**
		 * Validates the bytes as UTF-8 before storing, so invalid input throws and leaves the old
		 * value in place. The value is kept as a String, so getItemIdBytes encodes it again on
		 * each call.
		 */
		private void setItemIdBytes(com.google.protobuf.ByteString bytes) {
			if (bytes == null) {
				throw new NullPointerException();
			} else {
				checkByteStringIsUtf8(bytes);
				this.itemId_ = bytes.toStringUtf8();
			}
		}

		/**
		 * Stores the enum's number. Because getNumber here returns the stored value, passing
		 * UNRECOGNIZED stores -1, which is then written out as a non-default value.
		 */
		private void setItemType(ItemType type) {
			if (type == null) {
				throw new NullPointerException();
			} else {
				this.itemType_ = type.getNumber();
			}
		}

		/**
		 * Accepts any int without a range check; getItemType reports numbers it does not know as
		 * UNRECOGNIZED, while getItemTypeValue returns them as stored.
		 */
		private void setItemTypeValue(int itemType) {
			this.itemType_ = itemType;
		}

		/**
		 * Null is rejected for the same reason as in setItemId: ruleId_ must stay non-null for the
		 * isEmpty checks.
		 */
		private void setRuleId(String ruleId) {
			if (ruleId == null) {
				throw new NullPointerException();
			} else {
				this.ruleId_ = ruleId;
			}
		}

		/**
		 * Validation comes before assignment, so an invalid byte string throws and leaves ruleId_
		 * as it was.
		 */
		private void setRuleIdBytes(com.google.protobuf.ByteString bytes) {
			if (bytes == null) {
				throw new NullPointerException();
			} else {
				checkByteStringIsUtf8(bytes);
				this.ruleId_ = bytes.toStringUtf8();
			}
		}

		/**
		 * Single dispatch point through which the library asks for the parser, the default
		 * instance, stream parsing, field-by-field visiting, freezing, builders and new instances;
		 * any kind not handled here throws UnsupportedOperationException.
		 */
		@Override
		protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
			switch (method) {
			default:
				throw new UnsupportedOperationException();
			case GET_PARSER:
				// Double-checked locking: the unlocked check is the fast path once the parser
				// exists, and the second check inside the lock makes sure concurrent first callers
				// create only one parser.
				if (PARSER == null) {
					synchronized (ConflictItem.class) {
						if (PARSER == null) {
							PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
						}
					}
				}

				return PARSER;
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			// Reads tags until the end of input (tag 0) or until skipField returns false. Scalars
			// are assigned, not accumulated, so the last occurrence wins: two field-2 records "a"
			// then "b" leave itemId_ as "b".
			case MERGE_FROM_STREAM: {
				com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
				boolean done = false;

				while (!done) {
					try {
						// A tag packs field number and wire type as (field << 3) | type; the cases
						// below match whole tags, so a known field arriving with an unexpected
						// wire type falls to the default branch.
						int tag = input.readTag();
						switch (tag) {
						// readTag returns 0 once the input is exhausted, which ends the loop
						// normally.
						case 0:
							done = true;
							break;
						// 8 is field 1 with wire type 0 (varint). readEnum returns the raw number
						// even when ItemType has no constant for it.
						case 8:
							this.itemType_ = input.readEnum();
							break;
						// 18 is field 2, length-delimited. readStringRequireUtf8 throws
						// InvalidProtocolBufferException on invalid UTF-8, which the catch below
						// handles.
						case 18:
							this.itemId_ = input.readStringRequireUtf8();
							break;
						// 26 is field 3, length-delimited, read and checked the same way as the
						// item id.
						case 26:
							this.ruleId_ = input.readStringRequireUtf8();
							break;
						// Any other tag is passed to input.skipField, and the loop stops when that returns
						// false. Such tags never reach the fields.
						default:
							if (!input.skipField(tag)) {
								done = true;
							}
							break;
						}
					} catch (InvalidProtocolBufferException e) {
						// Attaches the partly filled instance so callers can see what was read
						// before the failure. The checked exception is wrapped because
						// dynamicMethod declares none, and it stays reachable as the cause.
						e.setUnfinishedMessage(this);
						throw new RuntimeException(e);
					} catch (IOException e) {
						// Errors from the underlying stream become InvalidProtocolBufferException,
						// keeping only the message text, so callers see one exception type for
						// every parse failure.
						InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
						wrapped.setUnfinishedMessage(this);
						throw new RuntimeException(wrapped);
					}
				}

				// The parsed values live in this instance; the returned object does not carry
				// them.
				return DEFAULT_INSTANCE;
			}
			// Per-field visit used for merging and comparison. For a merge the library takes the
			// other value when it is present (non-zero or non-empty): with this itemType_ 1,
			// another 0 leaves 1 and another 2 gives 2.
			case VISIT: {
				Visitor visitor = (Visitor) arg0;
				ConflictItem other = (ConflictItem) arg1;
				this.itemType_ = visitor.visitInt(this.itemType_ != 0, this.itemType_, other.itemType_ != 0,
						other.itemType_);
				this.itemId_ = visitor.visitString(!this.itemId_.isEmpty(), this.itemId_, !other.itemId_.isEmpty(),
						other.itemId_);
				this.ruleId_ = visitor.visitString(!this.ruleId_.isEmpty(), this.ruleId_, !other.ruleId_.isEmpty(),
						other.ruleId_);
				if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
					;
				}

				return this;
			}
			// Nothing to freeze: all three fields are an int and Strings, which cannot be changed
			// in place.
			case MAKE_IMMUTABLE:
				return null;
			// Backs toBuilder, which newBuilder above relies on.
			case NEW_BUILDER:
				return new Builder();
			case IS_INITIALIZED:
				return DEFAULT_INSTANCE;
			// Fresh empty instance; it serves as the target of parsing and as the copy a builder
			// makes in copyOnWrite.
			case NEW_MUTABLE_INSTANCE:
				return new ConflictItem();
			}
		}

		@Override
		public final String getItemId() {
			return this.itemId_;
		}

		/**
		 * Builds a new ByteString from the stored String on every call rather than caching one.
		 */
		@Override
		public final com.google.protobuf.ByteString getItemIdBytes() {
			return com.google.protobuf.ByteString.copyFromUtf8(this.itemId_);
		}

		/**
		 * Maps the raw number through forNumber and turns its null for an unknown number into
		 * UNRECOGNIZED; a stored 7 reads as UNRECOGNIZED here but as 7 from getItemTypeValue.
		 */
		@Override
		public final ItemType getItemType() {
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
		public final com.google.protobuf.ByteString getRuleIdBytes() {
			return com.google.protobuf.ByteString.copyFromUtf8(this.ruleId_);
		}

		/**
		 * Memoized; -1 marks a size not yet computed. Each field counts only when non-default,
		 * matching writeTo, and the two must stay in step because enclosing messages write this
		 * size as the length prefix. Example: type 1, id "ab", rule id empty gives 2 + 4 = 6
		 * bytes.
		 */
		@Override
		public final int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;
				// The enum costs one tag byte plus its varint, so a type of 1 adds 2 bytes; a
				// negative value such as the -1 from UNRECOGNIZED takes ten varint bytes.
				if (this.itemType_ != ItemType.ITEM_TYPE_UNDEFINED.getNumber()) {
					size = com.google.protobuf.CodedOutputStream.computeEnumSize(1, this.itemType_) + 0;
				}

				// A string costs a tag byte, a length varint and its UTF-8 bytes: "ab" adds 1 + 1
				// + 2 = 4.
				if (!this.itemId_.isEmpty()) {
					size += com.google.protobuf.CodedOutputStream.computeStringSize(2, this.getItemId());
				}

				if (!this.ruleId_.isEmpty()) {
					size += com.google.protobuf.CodedOutputStream.computeStringSize(3, this.getRuleId());
				}

				// Cached on the instance, so later calls, including those from an enclosing
				// message's size and write, skip the computation.
				this.memoizedSerializedSize = size;
				return size;
			}
		}

		/**
		 * Writes fields in number order and skips defaults, exactly as getSerializedSize counted
		 * them. The example of type 1 and id "ab" produces tag 8, value 1, tag 18, length 2, then
		 * the two characters.
		 */
		@Override
		public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
			if (this.itemType_ != ItemType.ITEM_TYPE_UNDEFINED.getNumber()) {
				output.writeEnum(1, this.itemType_);
			}

			if (!this.itemId_.isEmpty()) {
				output.writeString(2, this.getItemId());
			}

			if (!this.ruleId_.isEmpty()) {
				output.writeString(3, this.getRuleId());
			}
		}

		/**
		 * Holds a private instance and calls copyOnWrite before every change, so a message already
		 * returned by build() keeps its values after later builder calls. Reads pass straight
		 * through to the instance without copying.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder<ConflictItem, Builder> implements ConflictItemOrBuilder {
			/**
			 * Starts from the shared prototype; the first mutating call copies it, so the frozen
			 * default is never written to.
			 */
			private Builder() {
				super(ConflictItem.DEFAULT_INSTANCE);
			}

			/**
			 * Each clear, set and set-bytes method below follows the same order: copy first, then
			 * change the private instance, then return this for chaining.
			 */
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
			public final com.google.protobuf.ByteString getItemIdBytes() {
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
			public final com.google.protobuf.ByteString getRuleIdBytes() {
				return this.instance.getRuleIdBytes();
			}

			/**
			 * A null id makes the instance setter throw after the copy has been made, so the
			 * builder's values stay as they were.
			 */
			public final Builder setItemId(String itemId) {
				this.copyOnWrite();
				((ConflictItem) this.instance).setItemId(itemId);
				return this;
			}

			/**
			 * Throws on bytes that are not valid UTF-8, leaving the builder's item id unchanged.
			 */
			public final Builder setItemIdBytes(com.google.protobuf.ByteString bytes) {
				this.copyOnWrite();
				((ConflictItem) this.instance).setItemIdBytes(bytes);
				return this;
			}

			public final Builder setItemType(ItemType type) {
				this.copyOnWrite();
				((ConflictItem) this.instance).setItemType(type);
				return this;
			}

			/**
			 * Stores the number as given, even one with no ItemType constant; use this to pass
			 * through values the enum does not know.
			 */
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

			public final Builder setRuleIdBytes(com.google.protobuf.ByteString bytes) {
				this.copyOnWrite();
				((ConflictItem) this.instance).setRuleIdBytes(bytes);
				return this;
			}
		}
	}

	/**
	 * Message with one repeated field, 1, holding ConflictItem entries in order. Repeated records
	 * on the wire append to the list, and list order is kept from parse to write.
	 */
	public static final class Conflict extends GeneratedMessageLite<Conflict, Conflict.Builder> implements ConflictOrBuilder {
		public static final int CONFLICTITEM_FIELD_NUMBER = 1;
		private static final Conflict DEFAULT_INSTANCE = new Conflict();
		private static volatile Parser<Conflict> PARSER;
		/**
		 * Starts as the shared empty list; each mutator replaces it with a private mutable copy
		 * first through ensureConflictItemIsMutable.
		 */
		private Internal.ProtobufList<ConflictItem> conflictItem_;

		static {
			DEFAULT_INSTANCE.makeImmutable();
		}

		private Conflict() {
			// The shared empty list means an instance allocates nothing until an item is added.
			this.conflictItem_ = emptyProtobufList();
		}

		/**
		 * Appends in the iterable's order after making the list mutable; existing entries keep
		 * their positions.
		 */
		private void addAllConflictItem(Iterable<? extends ConflictItem> items) {
			this.ensureConflictItemIsMutable();
			com.google.protobuf.AbstractMessageLite.addAll(items, this.conflictItem_);
		}

		/**
		 * Builds the builder at call time, so later edits to that builder do not reach the stored
		 * item.
		 */
		private void addConflictItem(int index, ConflictItem.Builder builder) {
			this.ensureConflictItemIsMutable();
			this.conflictItem_.add(index, builder.build());
		}

		/**
		 * Inserts at index and shifts the later entries right; index must lie in 0 to size
		 * inclusive, or the list throws IndexOutOfBoundsException.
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

		/**
		 * Null is checked before the list is copied, so a rejected call leaves the list exactly as
		 * it was.
		 */
		private void addConflictItem(ConflictItem item) {
			if (item == null) {
				throw new NullPointerException();
			} else {
				this.ensureConflictItemIsMutable();
				this.conflictItem_.add(item);
			}
		}

		/**
		 * Replaces the list instead of emptying it in place, so any other message still holding
		 * the old list is unaffected.
		 */
		private void clearConflictItem() {
			this.conflictItem_ = emptyProtobufList();
		}

		/**
		 * The list can be the shared empty list or one frozen by MAKE_IMMUTABLE; adding to either
		 * would throw, so a private mutable copy replaces it first.
		 */
		private void ensureConflictItemIsMutable() {
			if (!this.conflictItem_.isModifiable()) {
				this.conflictItem_ = GeneratedMessageLite.mutableCopy(this.conflictItem_);
			}
		}

		public static Conflict getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		/**
		 * Copies every entry of the given conflict into a new builder, since the starting list is
		 * empty.
		 */
		public static Builder newBuilder(Conflict conflict) {
			return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(conflict);
		}

		public static Conflict parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
		}

		public static Conflict parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static Conflict parseFrom(com.google.protobuf.ByteString bytes) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
		}

		public static Conflict parseFrom(com.google.protobuf.ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
		}

		public static Conflict parseFrom(com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static Conflict parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static Conflict parseFrom(InputStream stream) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
		}

		public static Conflict parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static Conflict parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static Conflict parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Parser<Conflict> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		/**
		 * index must be below the current size; the entries after it shift left by one.
		 */
		private void removeConflictItem(int index) {
			this.ensureConflictItemIsMutable();
			this.conflictItem_.remove(index);
		}

		/**
		 * Replaces the entry at index, which must already exist, with the builder's built message.
		 */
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

		/**
		 * Same dispatch as in ConflictItem. The differences are that parsing here uses the
		 * registry for the nested items and that MAKE_IMMUTABLE has a list to freeze.
		 */
		@Override
		protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
			switch (method) {
			default:
				throw new UnsupportedOperationException();
			case GET_PARSER:
				if (PARSER == null) {
					synchronized (Conflict.class) {
						if (PARSER == null) {
							PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
						}
					}
				}

				return PARSER;
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			// Each field-1 record appends one parsed item, so parsing into a message that already
			// holds 2 items and reading 3 more records leaves 5.
			case MERGE_FROM_STREAM: {
				com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
				ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
				boolean done = false;

				while (!done) {
					try {
						int tag = input.readTag();
						switch (tag) {
						case 0:
							done = true;
							break;
						// 10 is field 1, length-delimited. The list is copied before the first
						// append because it may still be the frozen shared empty list.
						case 10:
							if (!this.conflictItem_.isModifiable()) {
								this.conflictItem_ = GeneratedMessageLite.mutableCopy(this.conflictItem_);
							}

							// readMessage reads a length and then parses exactly that many bytes
							// as a ConflictItem, passing the registry down.
							this.conflictItem_.add(input.readMessage(ConflictItem.parser(), extensionRegistry));
							break;
						default:
							if (!input.skipField(tag)) {
								done = true;
							}
							break;
						}
					} catch (InvalidProtocolBufferException e) {
						e.setUnfinishedMessage(this);
						throw new RuntimeException(e);
					} catch (IOException e) {
						InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
						wrapped.setUnfinishedMessage(this);
						throw new RuntimeException(wrapped);
					}
				}

				return DEFAULT_INSTANCE;
			}
			// For a merge, visitList concatenates: this [a] merged with [b, c] becomes [a, b, c],
			// with nothing deduplicated.
			case VISIT: {
				Visitor visitor = (Visitor) arg0;
				this.conflictItem_ = visitor.visitList(this.conflictItem_, ((Conflict) arg1).conflictItem_);
				if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
					;
				}

				return this;
			}
			// Freezes the list so the built message cannot be changed through it; later edits go
			// through ensureConflictItemIsMutable, which copies it.
			case MAKE_IMMUTABLE:
				this.conflictItem_.makeImmutable();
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
			// Returns the stored list itself without copying; the Builder wraps it in
			// unmodifiableList instead.
			return this.conflictItem_;
		}

		public final ConflictItemOrBuilder getConflictItemOrBuilder(int index) {
			return this.conflictItem_.get(index);
		}

		/**
		 * Same list as getConflictItemList, typed as read views for callers that accept either
		 * messages or builders.
		 */
		public final List<? extends ConflictItemOrBuilder> getConflictItemOrBuilderList() {
			return this.conflictItem_;
		}

		/**
		 * Sums, for each item, a tag byte, a length varint and the item's own size. Items of 6 and
		 * 0 bytes give (1 + 1 + 6) + (1 + 1 + 0) = 10; an empty item still costs 2 bytes because
		 * its presence is written.
		 */
		@Override
		public final int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;

				for (int index = 0; index < this.conflictItem_.size(); ++index) {
					size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, this.conflictItem_.get(index));
				}

				this.memoizedSerializedSize = size;
				return size;
			}
		}

		/**
		 * One record per item in list order, each with tag 10 and a length prefix taken from the
		 * item's memoized size.
		 */
		@Override
		public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
			for (int index = 0; index < this.conflictItem_.size(); ++index) {
				output.writeMessage(1, this.conflictItem_.get(index));
			}
		}

		/**
		 * Builder for Conflict; every list change copies the instance first, so a message returned
		 * by build() keeps its items.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder<Conflict, Builder> implements ConflictOrBuilder {
			private Builder() {
				super(Conflict.DEFAULT_INSTANCE);
			}

			/**
			 * Appends all items after copyOnWrite; the given iterable is only read.
			 */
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
				// unmodifiableList stops callers from editing the instance's list directly, which
				// would bypass copyOnWrite.
				return Collections.unmodifiableList(((Conflict) this.instance).getConflictItemList());
			}

			/**
			 * Removes by position; later items move down one index.
			 */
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
	 * Message with one repeated field, 1, of Conflict entries; it nests a second level, so a
	 * single ConflictList can carry several conflicts, each with its own items.
	 */
	public static final class ConflictList extends GeneratedMessageLite<ConflictList, ConflictList.Builder>
			implements ConflictListOrBuilder {
		public static final int CONFLICT_FIELD_NUMBER = 1;
		private static final ConflictList DEFAULT_INSTANCE = new ConflictList();
		private static volatile Parser<ConflictList> PARSER;
		/**
		 * Starts as the shared empty list and is replaced by a mutable copy on the first change.
		 */
		private Internal.ProtobufList<Conflict> conflict_;

		static {
			DEFAULT_INSTANCE.makeImmutable();
		}

		private ConflictList() {
			this.conflict_ = emptyProtobufList();
		}

		/**
		 * Appends the conflicts in iteration order after making the list mutable.
		 */
		private void addAllConflict(Iterable<? extends Conflict> conflicts) {
			this.ensureConflictIsMutable();
			com.google.protobuf.AbstractMessageLite.addAll(conflicts, this.conflict_);
		}

		/**
		 * Builds the given builder now; the stored Conflict does not follow later edits to that
		 * builder.
		 */
		private void addConflict(int index, Conflict.Builder builder) {
			this.ensureConflictIsMutable();
			this.conflict_.add(index, builder.build());
		}

		/**
		 * Inserts at index, which must lie in 0 to size inclusive; the later entries shift right.
		 */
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
		 * Installs the shared empty list rather than clearing the old one, which other messages
		 * may still share.
		 */
		private void clearConflict() {
			this.conflict_ = emptyProtobufList();
		}

		/**
		 * Copies the list when it is frozen or shared, so changes here never reach another message
		 * holding the same list.
		 */
		private void ensureConflictIsMutable() {
			if (!this.conflict_.isModifiable()) {
				this.conflict_ = GeneratedMessageLite.mutableCopy(this.conflict_);
			}
		}

		public static ConflictList getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		/**
		 * Copies all conflicts of the given list into a fresh builder.
		 */
		public static Builder newBuilder(ConflictList list) {
			return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(list);
		}

		public static ConflictList parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
		}

		public static ConflictList parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static ConflictList parseFrom(com.google.protobuf.ByteString bytes) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
		}

		public static ConflictList parseFrom(com.google.protobuf.ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
		}

		public static ConflictList parseFrom(com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static ConflictList parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static ConflictList parseFrom(InputStream stream) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
		}

		public static ConflictList parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static ConflictList parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static ConflictList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Parser<ConflictList> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		/**
		 * Removes the conflict at index, which must be below size.
		 */
		private void removeConflict(int index) {
			this.ensureConflictIsMutable();
			this.conflict_.remove(index);
		}

		private void setConflict(int index, Conflict.Builder builder) {
			this.ensureConflictIsMutable();
			this.conflict_.set(index, builder.build());
		}

		/**
		 * Null is rejected before the list is copied.
		 */
		private void setConflict(int index, Conflict conflict) {
			if (conflict == null) {
				throw new NullPointerException();
			} else {
				this.ensureConflictIsMutable();
				this.conflict_.set(index, conflict);
			}
		}

		/**
		 * Dispatch as in Conflict, but with Conflict entries in place of ConflictItem entries.
		 */
		@Override
		protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
			switch (method) {
			default:
				throw new UnsupportedOperationException();
			case GET_PARSER:
				if (PARSER == null) {
					synchronized (ConflictList.class) {
						if (PARSER == null) {
							PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
						}
					}
				}

				return PARSER;
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			// Appends one parsed Conflict per field-1 record; reading 1 record into a list of 2
			// gives 3 conflicts.
			case MERGE_FROM_STREAM: {
				com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
				ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
				boolean done = false;

				while (!done) {
					try {
						int tag = input.readTag();
						switch (tag) {
						case 0:
							done = true;
							break;
						// 10 is field 1, length-delimited; the frozen-list check must come before
						// the append.
						case 10:
							if (!this.conflict_.isModifiable()) {
								this.conflict_ = GeneratedMessageLite.mutableCopy(this.conflict_);
							}

							// Each nested Conflict is parsed with its own parser, so its items
							// arrive in their wire order.
							this.conflict_.add(input.readMessage(Conflict.parser(), extensionRegistry));
							break;
						default:
							if (!input.skipField(tag)) {
								done = true;
							}
							break;
						}
					} catch (InvalidProtocolBufferException e) {
						e.setUnfinishedMessage(this);
						throw new RuntimeException(e);
					} catch (IOException e) {
						InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
						wrapped.setUnfinishedMessage(this);
						throw new RuntimeException(wrapped);
					}
				}

				return DEFAULT_INSTANCE;
			}
			// On merge the other list's conflicts are appended after this one's; conflicts are not
			// merged with each other.
			case VISIT: {
				Visitor visitor = (Visitor) arg0;
				this.conflict_ = visitor.visitList(this.conflict_, ((ConflictList) arg1).conflict_);
				if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
					;
				}

				return this;
			}
			// Freezes only this list; each Conflict inside has its own list.
			case MAKE_IMMUTABLE:
				this.conflict_.makeImmutable();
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
			// Returns the stored list; modifying it after build is not supported.
			return this.conflict_;
		}

		public final ConflictOrBuilder getConflictOrBuilder(int index) {
			return this.conflict_.get(index);
		}

		public final List<? extends ConflictOrBuilder> getConflictOrBuilderList() {
			return this.conflict_;
		}

		/**
		 * Each conflict costs a tag byte, a length varint and its own size: two conflicts of 10
		 * and 2 bytes give 12 + 4 = 16.
		 */
		@Override
		public final int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;

				for (int index = 0; index < this.conflict_.size(); ++index) {
					size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, this.conflict_.get(index));
				}

				this.memoizedSerializedSize = size;
				return size;
			}
		}

		/**
		 * Writes the conflicts in list order as field 1 records, the order in which parsing
		 * rebuilds them.
		 */
		@Override
		public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
			for (int index = 0; index < this.conflict_.size(); ++index) {
				output.writeMessage(1, this.conflict_.get(index));
			}
		}

		/**
		 * Builder for ConflictList; edits copy the instance first.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder<ConflictList, Builder> implements ConflictListOrBuilder {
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
				// Read-only wrapper, so direct list edits cannot skip copyOnWrite.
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
	 * Message holding one optional Conflict in field 1; presence is a non-null reference, so an
	 * empty conflict that has been set is still written.
	 */
	public static final class ConflictResolution extends GeneratedMessageLite<ConflictResolution, ConflictResolution.Builder>
			implements ConflictResolutionOrBuilder {
		public static final int CONFLICT_FIELD_NUMBER = 1;
		private static final ConflictResolution DEFAULT_INSTANCE = new ConflictResolution();
		private static volatile Parser<ConflictResolution> PARSER;
		/**
		 * Null means unset: getConflict then returns the empty default and hasConflict returns
		 * false.
		 */
		private Conflict conflict_;

		static {
			DEFAULT_INSTANCE.makeImmutable();
		}

		private ConflictResolution() {
		}

		/**
		 * Setting null makes hasConflict false and drops the field from getSerializedSize and
		 * writeTo.
		 */
		private void clearConflict() {
			this.conflict_ = null;
		}

		public static ConflictResolution getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * When a real conflict is already stored, the argument is merged into a copy of it, so its
		 * items are appended. Otherwise the argument replaces the field, and a null argument then
		 * leaves it unset.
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

		/**
		 * Copies the given resolution's conflict, if set, into a new builder.
		 */
		public static Builder newBuilder(ConflictResolution resolution) {
			return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(resolution);
		}

		public static ConflictResolution parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
		}

		public static ConflictResolution parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static ConflictResolution parseFrom(com.google.protobuf.ByteString bytes) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
		}

		public static ConflictResolution parseFrom(com.google.protobuf.ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
		}

		public static ConflictResolution parseFrom(com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static ConflictResolution parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static ConflictResolution parseFrom(InputStream stream) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
		}

		public static ConflictResolution parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static ConflictResolution parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static ConflictResolution parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Parser<ConflictResolution> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		/**
		 * Builds at call time; a null builder throws a NullPointerException here.
		 */
		private void setConflict(Conflict.Builder builder) {
			this.conflict_ = builder.build();
		}

		/**
		 * Unlike mergeConflict, this replaces whatever was stored.
		 */
		private void setConflict(Conflict conflict) {
			if (conflict == null) {
				throw new NullPointerException();
			} else {
				this.conflict_ = conflict;
			}
		}

		/**
		 * Dispatch with one nested message field; parsing merges repeated occurrences instead of
		 * replacing them.
		 */
		@Override
		protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
			switch (method) {
			default:
				throw new UnsupportedOperationException();
			case GET_PARSER:
				if (PARSER == null) {
					synchronized (ConflictResolution.class) {
						if (PARSER == null) {
							PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
						}
					}
				}

				return PARSER;
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			case MERGE_FROM_STREAM: {
				com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
				ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
				boolean done = false;

				while (!done) {
					try {
						int tag = input.readTag();
						switch (tag) {
						case 0:
							done = true;
							break;
						// 10 is field 1. If a conflict is already present, a builder over it is
						// taken first, so the newly read record is merged in: a first record with
						// 1 item and a second with 2 leave 3 items.
						case 10: {
							Conflict.Builder builder;
							if (this.conflict_ != null) {
								builder = this.conflict_.toBuilder();
							} else {
								builder = null;
							}

							// Reads the nested Conflict using the registry passed in as arg1.
							this.conflict_ = input.readMessage(Conflict.parser(), extensionRegistry);
							if (builder != null) {
								builder.mergeFrom(this.conflict_);
								// buildPartial finishes without any initialization check; the
								// merged result becomes the field.
								this.conflict_ = builder.buildPartial();
							}
							break;
						}
						default:
							if (!input.skipField(tag)) {
								done = true;
							}
							break;
						}
					} catch (InvalidProtocolBufferException e) {
						e.setUnfinishedMessage(this);
						throw new RuntimeException(e);
					} catch (IOException e) {
						InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
						wrapped.setUnfinishedMessage(this);
						throw new RuntimeException(wrapped);
					}
				}

				return DEFAULT_INSTANCE;
			}
			// visitMessage on a merge combines both messages when both are set, and otherwise
			// takes whichever one is set.
			case VISIT: {
				Visitor visitor = (Visitor) arg0;
				this.conflict_ = visitor.visitMessage(this.conflict_, ((ConflictResolution) arg1).conflict_);
				if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
					;
				}

				return this;
			}
			// No list to freeze; the field is only a reference to another message.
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

		/**
		 * Never returns null, so callers can chain reads; use hasConflict to tell unset apart from
		 * an empty conflict.
		 */
		@Override
		public final Conflict getConflict() {
			return this.conflict_ == null ? Conflict.getDefaultInstance() : this.conflict_;
		}

		/**
		 * Counts the conflict whenever it is non-null, even if empty: an empty conflict still
		 * costs 2 bytes (tag 10 and length 0).
		 */
		@Override
		public final int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;
				if (this.conflict_ != null) {
					size = com.google.protobuf.CodedOutputStream.computeMessageSize(1, this.getConflict()) + 0;
				}

				this.memoizedSerializedSize = size;
				return size;
			}
		}

		@Override
		public final boolean hasConflict() {
			return this.conflict_ != null;
		}

		/**
		 * Writes field 1 only when set, mirroring getSerializedSize.
		 */
		@Override
		public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
			if (this.conflict_ != null) {
				output.writeMessage(1, this.getConflict());
			}
		}

		/**
		 * Builder for ConflictResolution; the merge, set and clear methods copy first.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder<ConflictResolution, Builder>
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

			/**
			 * Merges into the stored conflict as described on the private mergeConflict.
			 */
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
	 * Message carrying changes to a set of recording instructions: created (field 1) and updated
	 * (field 2) DVRProto.RecordingInstruction lists, deleted ids as strings (field 3), and base
	 * and current version strings (fields 4 and 5).
	 */
	public static final class RecordingInstructionDelta
			extends GeneratedMessageLite<RecordingInstructionDelta, RecordingInstructionDelta.Builder>
			implements RecordingInstructionDeltaOrBuilder {
		/**
		 * Wire field numbers; for example the current version is field 5 and length-delimited, so
		 * its tag is (5 << 3) | 2 = 42.
		 */
		public static final int BASECLOUDRILISTVERSION_FIELD_NUMBER = 4;
		public static final int CREATEDRECORDINGINSTRUCTION_FIELD_NUMBER = 1;
		public static final int CURRENTCLOUDRILISTVERSION_FIELD_NUMBER = 5;
		public static final int DELETEDRECORDINGINSTRUCTIONID_FIELD_NUMBER = 3;
		private static final RecordingInstructionDelta DEFAULT_INSTANCE = new RecordingInstructionDelta();
		private static volatile Parser<RecordingInstructionDelta> PARSER;
		public static final int UPDATEDRECORDINGINSTRUCTION_FIELD_NUMBER = 2;
		/**
		 * Empty string means unset; setters reject null, so isEmpty checks never see null.
		 */
		private String baseCloudRIListVersion_;
		private int bitField0_;
		/**
		 * Starts as the shared empty list; on the wire each element is a separate tag-10 record.
		 */
		private Internal.ProtobufList<DVRProto.RecordingInstruction> createdRecordingInstruction_;
		private String currentCloudRIListVersion_;
		/**
		 * Deleted instructions are sent as id strings only; each is a separate tag-26 record.
		 */
		private Internal.ProtobufList<String> deletedRecordingInstructionId_;
		private Internal.ProtobufList<DVRProto.RecordingInstruction> updatedRecordingInstruction_;

		static {
			DEFAULT_INSTANCE.makeImmutable();
		}

		/**
		 * Starts every list as the shared empty list and both versions as empty strings, so a new
		 * instance serializes to zero bytes.
		 */
		private RecordingInstructionDelta() {
			this.createdRecordingInstruction_ = emptyProtobufList();
			this.updatedRecordingInstruction_ = emptyProtobufList();
			this.deletedRecordingInstructionId_ = GeneratedMessageLite.emptyProtobufList();
			this.baseCloudRIListVersion_ = "";
			this.currentCloudRIListVersion_ = "";
		}

		/**
		 * Appends after making the created list mutable; the updated and deleted lists are
		 * untouched.
		 */
		private void addAllCreatedRecordingInstruction(Iterable<? extends DVRProto.RecordingInstruction> instructions) {
			this.ensureCreatedRecordingInstructionIsMutable();
			com.google.protobuf.AbstractMessageLite.addAll(instructions, this.createdRecordingInstruction_);
		}

		/**
		 * Appends each id in iteration order after making the id list mutable.
		 */
		private void addAllDeletedRecordingInstructionId(Iterable<String> ids) {
			this.ensureDeletedRecordingInstructionIdIsMutable();
			com.google.protobuf.AbstractMessageLite.addAll(ids, this.deletedRecordingInstructionId_);
		}

		private void addAllUpdatedRecordingInstruction(Iterable<? extends DVRProto.RecordingInstruction> instructions) {
			this.ensureUpdatedRecordingInstructionIsMutable();
			com.google.protobuf.AbstractMessageLite.addAll(instructions, this.updatedRecordingInstruction_);
		}

		/**
		 * Builds the builder at call time and inserts at index, which must lie in 0 to size
		 * inclusive.
		 */
		private void addCreatedRecordingInstruction(int index, DVRProto.RecordingInstruction.Builder builder) {
			this.ensureCreatedRecordingInstructionIsMutable();
			this.createdRecordingInstruction_.add(index, builder.build());
		}

		/**
		 * Null is rejected before any list copy is made.
		 */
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
		 * The null check comes first, so a rejected id leaves the list exactly as it was.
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
		 * UTF-8 validation runs before the list is touched, so invalid bytes throw with the list
		 * unchanged; valid bytes are stored as a decoded String.
		 */
		private void addDeletedRecordingInstructionIdBytes(com.google.protobuf.ByteString bytes) {
			if (bytes == null) {
				throw new NullPointerException();
			} else {
				checkByteStringIsUtf8(bytes);
				this.ensureDeletedRecordingInstructionIdIsMutable();
				this.deletedRecordingInstructionId_.add(bytes.toStringUtf8());
			}
		}

		/**
		 * Inserts into the updated list; the created list is separate, even though it holds the
		 * same type.
		 */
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
		 * Resets to the default instance's empty string, which removes field 4 from the output.
		 */
		private void clearBaseCloudRIListVersion() {
			this.baseCloudRIListVersion_ = getDefaultInstance().getBaseCloudRIListVersion();
		}

		/**
		 * Replaces the created list with the shared empty list, leaving updated and deleted
		 * entries as they are.
		 */
		private void clearCreatedRecordingInstruction() {
			this.createdRecordingInstruction_ = emptyProtobufList();
		}

		private void clearCurrentCloudRIListVersion() {
			this.currentCloudRIListVersion_ = getDefaultInstance().getCurrentCloudRIListVersion();
		}

		/**
		 * Replaces the id list with the shared empty list rather than emptying a list that others
		 * may share.
		 */
		private void clearDeletedRecordingInstructionId() {
			this.deletedRecordingInstructionId_ = GeneratedMessageLite.emptyProtobufList();
		}

		private void clearUpdatedRecordingInstruction() {
			this.updatedRecordingInstruction_ = emptyProtobufList();
		}

		/**
		 * Each of the three ensure methods copies only its own list, so changing one list never
		 * copies the other two.
		 */
		private void ensureCreatedRecordingInstructionIsMutable() {
			if (!this.createdRecordingInstruction_.isModifiable()) {
				this.createdRecordingInstruction_ = GeneratedMessageLite.mutableCopy(this.createdRecordingInstruction_);
			}
		}

		/**
		 * Copies the id list when it is frozen, either by MAKE_IMMUTABLE or as the shared empty
		 * list.
		 */
		private void ensureDeletedRecordingInstructionIdIsMutable() {
			if (!this.deletedRecordingInstructionId_.isModifiable()) {
				this.deletedRecordingInstructionId_ = GeneratedMessageLite.mutableCopy(this.deletedRecordingInstructionId_);
			}
		}

		private void ensureUpdatedRecordingInstructionIsMutable() {
			if (!this.updatedRecordingInstruction_.isModifiable()) {
				this.updatedRecordingInstruction_ = GeneratedMessageLite.mutableCopy(this.updatedRecordingInstruction_);
			}
		}

		public static RecordingInstructionDelta getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		/**
		 * Copies all three lists and both versions of the given delta into a fresh builder.
		 */
		public static Builder newBuilder(RecordingInstructionDelta delta) {
			return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(delta);
		}

		public static RecordingInstructionDelta parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
		}

		public static RecordingInstructionDelta parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static RecordingInstructionDelta parseFrom(com.google.protobuf.ByteString bytes) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
		}

		public static RecordingInstructionDelta parseFrom(com.google.protobuf.ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
		}

		public static RecordingInstructionDelta parseFrom(com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static RecordingInstructionDelta parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static RecordingInstructionDelta parseFrom(InputStream stream) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
		}

		public static RecordingInstructionDelta parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static RecordingInstructionDelta parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static RecordingInstructionDelta parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Parser<RecordingInstructionDelta> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		/**
		 * Removes by position from the created list; index must be below its size.
		 */
		private void removeCreatedRecordingInstruction(int index) {
			this.ensureCreatedRecordingInstructionIsMutable();
			this.createdRecordingInstruction_.remove(index);
		}

		private void removeUpdatedRecordingInstruction(int index) {
			this.ensureUpdatedRecordingInstructionIsMutable();
			this.updatedRecordingInstruction_.remove(index);
		}

		/**
		 * Rejects null so baseCloudRIListVersion_ stays a non-null String.
		 */
		private void setBaseCloudRIListVersion(String version) {
			if (version == null) {
				throw new NullPointerException();
			} else {
				this.baseCloudRIListVersion_ = version;
			}
		}

		/**
		 * Validates the bytes as UTF-8 before decoding and storing them.
		 */
		private void setBaseCloudRIListVersionBytes(com.google.protobuf.ByteString bytes) {
			if (bytes == null) {
				throw new NullPointerException();
			} else {
				checkByteStringIsUtf8(bytes);
				this.baseCloudRIListVersion_ = bytes.toStringUtf8();
			}
		}

		private void setCreatedRecordingInstruction(int index, DVRProto.RecordingInstruction.Builder builder) {
			this.ensureCreatedRecordingInstructionIsMutable();
			this.createdRecordingInstruction_.set(index, builder.build());
		}

		/**
		 * Replaces the created entry at an existing index; null is refused before the copy.
		 */
		private void setCreatedRecordingInstruction(int index, DVRProto.RecordingInstruction instruction) {
			if (instruction == null) {
				throw new NullPointerException();
			} else {
				this.ensureCreatedRecordingInstructionIsMutable();
				this.createdRecordingInstruction_.set(index, instruction);
			}
		}

		/**
		 * Same rules as the base version setter, applied to field 5.
		 */
		private void setCurrentCloudRIListVersion(String version) {
			if (version == null) {
				throw new NullPointerException();
			} else {
				this.currentCloudRIListVersion_ = version;
			}
		}

		private void setCurrentCloudRIListVersionBytes(com.google.protobuf.ByteString bytes) {
			if (bytes == null) {
				throw new NullPointerException();
			} else {
				checkByteStringIsUtf8(bytes);
				this.currentCloudRIListVersion_ = bytes.toStringUtf8();
			}
		}

		/**
		 * Replaces the id at an existing index; the list must already hold more than index
		 * entries.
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

		/**
		 * Dispatch for a message with three lists and two strings; parsing appends to the lists
		 * and overwrites the strings.
		 */
		@Override
		protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
			switch (method) {
			default:
				throw new UnsupportedOperationException();
			case GET_PARSER:
				if (PARSER == null) {
					synchronized (RecordingInstructionDelta.class) {
						if (PARSER == null) {
							PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
						}
					}
				}

				return PARSER;
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			// Repeated records accumulate in their lists while the version strings take the last
			// value read: two tag-34 records "v1" then "v2" leave base as "v2".
			case MERGE_FROM_STREAM: {
				com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
				ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
				boolean done = false;

				while (!done) {
					try {
						int tag = input.readTag();
						switch (tag) {
						case 0:
							done = true;
							break;
						// 10 is field 1. The created list is copied before the first append
						// because it may be the frozen empty list.
						case 10:
							if (!this.createdRecordingInstruction_.isModifiable()) {
								this.createdRecordingInstruction_ = GeneratedMessageLite.mutableCopy(this.createdRecordingInstruction_);
							}

							this.createdRecordingInstruction_
									.add(input.readMessage(DVRProto.RecordingInstruction.parser(), extensionRegistry));
							break;
						// 18 is field 2; it has the same element type as field 1, so only the tag
						// decides which list an instruction joins.
						case 18:
							if (!this.updatedRecordingInstruction_.isModifiable()) {
								this.updatedRecordingInstruction_ = GeneratedMessageLite.mutableCopy(this.updatedRecordingInstruction_);
							}

							this.updatedRecordingInstruction_
									.add(input.readMessage(DVRProto.RecordingInstruction.parser(), extensionRegistry));
							break;
						// 26 is field 3. The id is read before the list is copied, so a decoding
						// failure leaves the list unchanged.
						case 26: {
							String id = input.readStringRequireUtf8();
							if (!this.deletedRecordingInstructionId_.isModifiable()) {
								this.deletedRecordingInstructionId_ = GeneratedMessageLite.mutableCopy(this.deletedRecordingInstructionId_);
							}

							this.deletedRecordingInstructionId_.add(id);
							break;
						}
						// 34 is (4 << 3) | 2, the base version, which must be valid UTF-8.
						case 34:
							this.baseCloudRIListVersion_ = input.readStringRequireUtf8();
							break;
						// 42 is (5 << 3) | 2, the current version.
						case 42:
							this.currentCloudRIListVersion_ = input.readStringRequireUtf8();
							break;
						default:
							if (!input.skipField(tag)) {
								done = true;
							}
							break;
						}
					} catch (InvalidProtocolBufferException e) {
						e.setUnfinishedMessage(this);
						throw new RuntimeException(e);
					} catch (IOException e) {
						InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
						wrapped.setUnfinishedMessage(this);
						throw new RuntimeException(wrapped);
					}
				}

				return DEFAULT_INSTANCE;
			}
			// On merge the three lists are concatenated and each version takes the other's value
			// when that value is non-empty: base "v1" merged with "" stays "v1", and merged with
			// "v2" becomes "v2".
			case VISIT: {
				Visitor visitor = (Visitor) arg0;
				RecordingInstructionDelta other = (RecordingInstructionDelta) arg1;
				this.createdRecordingInstruction_ = visitor.visitList(this.createdRecordingInstruction_,
						other.createdRecordingInstruction_);
				this.updatedRecordingInstruction_ = visitor.visitList(this.updatedRecordingInstruction_,
						other.updatedRecordingInstruction_);
				this.deletedRecordingInstructionId_ = visitor.visitList(this.deletedRecordingInstructionId_,
						other.deletedRecordingInstructionId_);
				this.baseCloudRIListVersion_ = visitor.visitString(!this.baseCloudRIListVersion_.isEmpty(),
						this.baseCloudRIListVersion_, !other.baseCloudRIListVersion_.isEmpty(),
						other.baseCloudRIListVersion_);
				this.currentCloudRIListVersion_ = visitor.visitString(!this.currentCloudRIListVersion_.isEmpty(),
						this.currentCloudRIListVersion_, !other.currentCloudRIListVersion_.isEmpty(),
						other.currentCloudRIListVersion_);
				if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
					this.bitField0_ = this.bitField0_ | other.bitField0_;
				}

				return this;
			}
			// Freezes all three lists; the version strings are already immutable.
			case MAKE_IMMUTABLE:
				this.createdRecordingInstruction_.makeImmutable();
				this.updatedRecordingInstruction_.makeImmutable();
				this.deletedRecordingInstructionId_.makeImmutable();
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
		public final com.google.protobuf.ByteString getBaseCloudRIListVersionBytes() {
			// Encodes the stored String into a new ByteString on each call.
			return com.google.protobuf.ByteString.copyFromUtf8(this.baseCloudRIListVersion_);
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
			// Returns the stored list without copying; the Builder wraps it read-only.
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
		public final com.google.protobuf.ByteString getCurrentCloudRIListVersionBytes() {
			return com.google.protobuf.ByteString.copyFromUtf8(this.currentCloudRIListVersion_);
		}

		@Override
		public final String getDeletedRecordingInstructionId(int index) {
			return this.deletedRecordingInstructionId_.get(index);
		}

		@Override
		public final com.google.protobuf.ByteString getDeletedRecordingInstructionIdBytes(int index) {
			// Encodes the id at index; throws for an index outside the list.
			return com.google.protobuf.ByteString.copyFromUtf8(this.deletedRecordingInstructionId_.get(index));
		}

		@Override
		public final int getDeletedRecordingInstructionIdCount() {
			return this.deletedRecordingInstructionId_.size();
		}

		@Override
		public final List<String> getDeletedRecordingInstructionIdList() {
			return this.deletedRecordingInstructionId_;
		}

		/**
		 * Messages are counted with their tags; ids are counted without tags, which are added
		 * afterwards. Example: ids "ab" and "c" give idsSize (1 + 2) + (1 + 1) = 5, plus 2 tag
		 * bytes, which makes 7; a base version "v1" adds 4, for 11 in all.
		 */
		@Override
		public final int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			} else {
				// Holds the created and updated instruction sizes together, since both are plain
				// message records with a one-byte tag.
				int messagesSize = 0;

				int index;
				for (index = 0; index < this.createdRecordingInstruction_.size(); ++index) {
					messagesSize += com.google.protobuf.CodedOutputStream.computeMessageSize(1, this.createdRecordingInstruction_.get(index));
				}

				for (index = 0; index < this.updatedRecordingInstruction_.size(); ++index) {
					messagesSize += com.google.protobuf.CodedOutputStream.computeMessageSize(2, this.updatedRecordingInstruction_.get(index));
				}

				// Length prefixes and UTF-8 bytes of the ids only; the tag bytes come in the next
				// step.
				int idsSize = 0;

				for (int idIndex = 0; idIndex < this.deletedRecordingInstructionId_.size(); ++idIndex) {
					idsSize += com.google.protobuf.CodedOutputStream.computeStringSizeNoTag(this.deletedRecordingInstructionId_.get(idIndex));
				}

				// one tag byte per deleted id
				size = messagesSize + idsSize + this.getDeletedRecordingInstructionIdList().size() * 1;
				// Adds field 4 only when non-empty, matching writeTo.
				if (!this.baseCloudRIListVersion_.isEmpty()) {
					size += com.google.protobuf.CodedOutputStream.computeStringSize(4, this.getBaseCloudRIListVersion());
				}

				if (!this.currentCloudRIListVersion_.isEmpty()) {
					size += com.google.protobuf.CodedOutputStream.computeStringSize(5, this.getCurrentCloudRIListVersion());
				}

				// Cached for later calls, including the length prefix an enclosing
				// RuleAndResolutionOptions writes.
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

		/**
		 * Writes created, then updated, then deleted ids, then the two versions, in field-number
		 * order. Each id gets its own tag-3 record; strings are not packed.
		 */
		@Override
		public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
			for (int index = 0; index < this.createdRecordingInstruction_.size(); ++index) {
				output.writeMessage(1, this.createdRecordingInstruction_.get(index));
			}

			for (int index = 0; index < this.updatedRecordingInstruction_.size(); ++index) {
				output.writeMessage(2, this.updatedRecordingInstruction_.get(index));
			}

			for (int index = 0; index < this.deletedRecordingInstructionId_.size(); ++index) {
				output.writeString(3, this.deletedRecordingInstructionId_.get(index));
			}

			if (!this.baseCloudRIListVersion_.isEmpty()) {
				output.writeString(4, this.getBaseCloudRIListVersion());
			}

			if (!this.currentCloudRIListVersion_.isEmpty()) {
				output.writeString(5, this.getCurrentCloudRIListVersion());
			}
		}

		/**
		 * Builder for RecordingInstructionDelta; every change calls copyOnWrite first.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder<RecordingInstructionDelta, Builder>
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

			/**
			 * Appends ids after a copy; the iterable is only read.
			 */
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

			/**
			 * Invalid UTF-8 throws after the copy, with the id list unchanged.
			 */
			public final Builder addDeletedRecordingInstructionIdBytes(com.google.protobuf.ByteString bytes) {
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
			public final com.google.protobuf.ByteString getBaseCloudRIListVersionBytes() {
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
				// Read-only wrapper over the instance's created list, so edits must go through the
				// builder methods.
				return Collections
						.unmodifiableList(((RecordingInstructionDelta) this.instance).getCreatedRecordingInstructionList());
			}

			@Override
			public final String getCurrentCloudRIListVersion() {
				return this.instance.getCurrentCloudRIListVersion();
			}

			@Override
			public final com.google.protobuf.ByteString getCurrentCloudRIListVersionBytes() {
				return this.instance.getCurrentCloudRIListVersionBytes();
			}

			@Override
			public final String getDeletedRecordingInstructionId(int index) {
				return this.instance.getDeletedRecordingInstructionId(index);
			}

			@Override
			public final com.google.protobuf.ByteString getDeletedRecordingInstructionIdBytes(int index) {
				return this.instance.getDeletedRecordingInstructionIdBytes(index);
			}

			@Override
			public final int getDeletedRecordingInstructionIdCount() {
				return this.instance.getDeletedRecordingInstructionIdCount();
			}

			@Override
			public final List<String> getDeletedRecordingInstructionIdList() {
				// Wrapping keeps direct list edits from bypassing copyOnWrite.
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

			/**
			 * Removes from the updated list only.
			 */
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

			public final Builder setBaseCloudRIListVersionBytes(com.google.protobuf.ByteString bytes) {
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

			public final Builder setCurrentCloudRIListVersionBytes(com.google.protobuf.ByteString bytes) {
				this.copyOnWrite();
				((RecordingInstructionDelta) this.instance).setCurrentCloudRIListVersionBytes(bytes);
				return this;
			}

			/**
			 * Replaces an existing id; the index must already exist.
			 */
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
	 * Message holding a repeated ConflictItem list in field 1. Its wire shape is the same as
	 * Conflict's, so bytes written by one parse as the other with the same items.
	 */
	public static final class ResolutionInformation
			extends GeneratedMessageLite<ResolutionInformation, ResolutionInformation.Builder>
			implements ResolutionInformationOrBuilder {
		public static final int CONFLICTITEM_FIELD_NUMBER = 1;
		private static final ResolutionInformation DEFAULT_INSTANCE = new ResolutionInformation();
		private static volatile Parser<ResolutionInformation> PARSER;
		/**
		 * Shared empty list until the first change replaces it with a private copy.
		 */
		private Internal.ProtobufList<ConflictItem> conflictItem_;

		static {
			DEFAULT_INSTANCE.makeImmutable();
		}

		private ResolutionInformation() {
			this.conflictItem_ = emptyProtobufList();
		}

		/**
		 * Appends in iteration order after making the list mutable.
		 */
		private void addAllConflictItem(Iterable<? extends ConflictItem> items) {
			this.ensureConflictItemIsMutable();
			com.google.protobuf.AbstractMessageLite.addAll(items, this.conflictItem_);
		}

		/**
		 * Builds the builder now and inserts at index, which must lie in 0 to size inclusive.
		 */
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

		/**
		 * Null is rejected before the list is copied.
		 */
		private void addConflictItem(ConflictItem item) {
			if (item == null) {
				throw new NullPointerException();
			} else {
				this.ensureConflictItemIsMutable();
				this.conflictItem_.add(item);
			}
		}

		/**
		 * Installs the shared empty list; other holders of the old list are untouched.
		 */
		private void clearConflictItem() {
			this.conflictItem_ = emptyProtobufList();
		}

		/**
		 * Copies a frozen or shared list before any change.
		 */
		private void ensureConflictItemIsMutable() {
			if (!this.conflictItem_.isModifiable()) {
				this.conflictItem_ = GeneratedMessageLite.mutableCopy(this.conflictItem_);
			}
		}

		public static ResolutionInformation getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		/**
		 * Copies every item of the given message into a new builder.
		 */
		public static Builder newBuilder(ResolutionInformation information) {
			return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(information);
		}

		public static ResolutionInformation parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
		}

		public static ResolutionInformation parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static ResolutionInformation parseFrom(com.google.protobuf.ByteString bytes) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
		}

		public static ResolutionInformation parseFrom(com.google.protobuf.ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
		}

		public static ResolutionInformation parseFrom(com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static ResolutionInformation parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static ResolutionInformation parseFrom(InputStream stream) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
		}

		public static ResolutionInformation parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static ResolutionInformation parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static ResolutionInformation parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Parser<ResolutionInformation> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		/**
		 * Removes by position; index must be below size.
		 */
		private void removeConflictItem(int index) {
			this.ensureConflictItemIsMutable();
			this.conflictItem_.remove(index);
		}

		private void setConflictItem(int index, ConflictItem.Builder builder) {
			this.ensureConflictItemIsMutable();
			this.conflictItem_.set(index, builder.build());
		}

		/**
		 * Replaces an existing entry; null is refused first.
		 */
		private void setConflictItem(int index, ConflictItem item) {
			if (item == null) {
				throw new NullPointerException();
			} else {
				this.ensureConflictItemIsMutable();
				this.conflictItem_.set(index, item);
			}
		}

		/**
		 * Same dispatch as in Conflict, for ResolutionInformation.
		 */
		@Override
		protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
			switch (method) {
			default:
				throw new UnsupportedOperationException();
			case GET_PARSER:
				if (PARSER == null) {
					synchronized (ResolutionInformation.class) {
						if (PARSER == null) {
							PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
						}
					}
				}

				return PARSER;
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			// Each field-1 record appends one item; existing items are kept.
			case MERGE_FROM_STREAM: {
				com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
				ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
				boolean done = false;

				while (!done) {
					try {
						int tag = input.readTag();
						switch (tag) {
						case 0:
							done = true;
							break;
						// 10 is field 1, length-delimited; the frozen-list check must run before
						// the append.
						case 10:
							if (!this.conflictItem_.isModifiable()) {
								this.conflictItem_ = GeneratedMessageLite.mutableCopy(this.conflictItem_);
							}

							this.conflictItem_.add(input.readMessage(ConflictItem.parser(), extensionRegistry));
							break;
						default:
							if (!input.skipField(tag)) {
								done = true;
							}
							break;
						}
					} catch (InvalidProtocolBufferException e) {
						e.setUnfinishedMessage(this);
						throw new RuntimeException(e);
					} catch (IOException e) {
						InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
						wrapped.setUnfinishedMessage(this);
						throw new RuntimeException(wrapped);
					}
				}

				return DEFAULT_INSTANCE;
			}
			// Merging appends the other message's items after this one's.
			case VISIT: {
				Visitor visitor = (Visitor) arg0;
				this.conflictItem_ = visitor.visitList(this.conflictItem_, ((ResolutionInformation) arg1).conflictItem_);
				if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
					;
				}

				return this;
			}
			// Freezes the item list once building is done.
			case MAKE_IMMUTABLE:
				this.conflictItem_.makeImmutable();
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
			// Returns the stored list; the Builder exposes it only as read-only.
			return this.conflictItem_;
		}

		public final ConflictItemOrBuilder getConflictItemOrBuilder(int index) {
			return this.conflictItem_.get(index);
		}

		public final List<? extends ConflictItemOrBuilder> getConflictItemOrBuilderList() {
			return this.conflictItem_;
		}

		/**
		 * Same per-item sum as Conflict: three items of 4 bytes each give 3 × (1 + 1 + 4) = 18.
		 */
		@Override
		public final int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;

				for (int index = 0; index < this.conflictItem_.size(); ++index) {
					size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, this.conflictItem_.get(index));
				}

				this.memoizedSerializedSize = size;
				return size;
			}
		}

		/**
		 * Writes the items in list order as field-1 records.
		 */
		@Override
		public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
			for (int index = 0; index < this.conflictItem_.size(); ++index) {
				output.writeMessage(1, this.conflictItem_.get(index));
			}
		}

		/**
		 * Builder for ResolutionInformation; each change copies first.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder<ResolutionInformation, Builder>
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
				// Read-only wrapper over the instance's list.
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
	 * Message pairing a ResolutionType (field 1, an enum) with optional ResolutionInformation
	 * (field 2). The enum counts as absent at 0, while the nested message counts as present
	 * whenever it is non-null.
	 */
	public static final class ResolutionOption extends GeneratedMessageLite<ResolutionOption, ResolutionOption.Builder>
			implements ResolutionOptionOrBuilder {
		public static final int CONFLICT_FIELD_NUMBER = 2;
		private static final ResolutionOption DEFAULT_INSTANCE = new ResolutionOption();
		private static volatile Parser<ResolutionOption> PARSER;
		public static final int RESOLUTIONTYPE_FIELD_NUMBER = 1;
		/**
		 * Null means unset; getConflict then returns the empty default.
		 */
		private ResolutionInformation conflict_;
		/**
		 * Raw enum number; values outside ResolutionType are kept as read or set.
		 */
		private int resolutionType_;

		static {
			DEFAULT_INSTANCE.makeImmutable();
		}

		private ResolutionOption() {
		}

		/**
		 * Null makes hasConflict false and removes field 2 from the output.
		 */
		private void clearConflict() {
			this.conflict_ = null;
		}

		/**
		 * 0 is UNDEFINED_RESOLUTION_TYPE, which is not written.
		 */
		private void clearResolutionType() {
			this.resolutionType_ = 0;
		}

		public static ResolutionOption getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * When real information is already stored, the argument's items are appended to a copy of
		 * it; otherwise the argument replaces the field, and null then leaves it unset.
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

		/**
		 * Copies the type and, if set, the information of the given option.
		 */
		public static Builder newBuilder(ResolutionOption option) {
			return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(option);
		}

		public static ResolutionOption parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
		}

		public static ResolutionOption parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static ResolutionOption parseFrom(com.google.protobuf.ByteString bytes) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
		}

		public static ResolutionOption parseFrom(com.google.protobuf.ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
		}

		public static ResolutionOption parseFrom(com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static ResolutionOption parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static ResolutionOption parseFrom(InputStream stream) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
		}

		public static ResolutionOption parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static ResolutionOption parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static ResolutionOption parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Parser<ResolutionOption> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		/**
		 * Builds at call time; later edits to the builder are not seen.
		 */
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

		/**
		 * Stores the constant's number; UNRECOGNIZED reports -1 here, so it would be stored and
		 * written as -1.
		 */
		private void setResolutionType(ResolutionType type) {
			if (type == null) {
				throw new NullPointerException();
			} else {
				this.resolutionType_ = type.getNumber();
			}
		}

		/**
		 * Accepts any int without a range check.
		 */
		private void setResolutionTypeValue(int resolutionType) {
			this.resolutionType_ = resolutionType;
		}

		/**
		 * Dispatch for an enum plus a nested message; parsing merges repeated nested records.
		 */
		@Override
		protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
			switch (method) {
			default:
				throw new UnsupportedOperationException();
			case GET_PARSER:
				if (PARSER == null) {
					synchronized (ResolutionOption.class) {
						if (PARSER == null) {
							PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
						}
					}
				}

				return PARSER;
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			// The enum takes the last value read, while nested information records are merged
			// together.
			case MERGE_FROM_STREAM: {
				com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
				ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
				boolean done = false;

				while (!done) {
					try {
						int tag = input.readTag();
						switch (tag) {
						case 0:
							done = true;
							break;
						// 8 is field 1 as a varint; the raw number is stored even when unknown.
						case 8:
							this.resolutionType_ = input.readEnum();
							break;
						// 18 is field 2. When information is already present, the new record is
						// merged into it, so a first record with 1 item and a second with 2 leave
						// 3.
						case 18: {
							ResolutionInformation.Builder builder;
							if (this.conflict_ != null) {
								builder = this.conflict_.toBuilder();
							} else {
								builder = null;
							}

							// Reads the nested message with the registry from arg1.
							this.conflict_ = input.readMessage(ResolutionInformation.parser(), extensionRegistry);
							if (builder != null) {
								builder.mergeFrom(this.conflict_);
								this.conflict_ = builder.buildPartial();
							}
							break;
						}
						default:
							if (!input.skipField(tag)) {
								done = true;
							}
							break;
						}
					} catch (InvalidProtocolBufferException e) {
						e.setUnfinishedMessage(this);
						throw new RuntimeException(e);
					} catch (IOException e) {
						InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
						wrapped.setUnfinishedMessage(this);
						throw new RuntimeException(wrapped);
					}
				}

				return DEFAULT_INSTANCE;
			}
			// On merge a non-zero type from the other side replaces this one, and the information
			// messages are combined as in visitMessage.
			case VISIT: {
				Visitor visitor = (Visitor) arg0;
				ResolutionOption other = (ResolutionOption) arg1;
				this.resolutionType_ = visitor.visitInt(this.resolutionType_ != 0, this.resolutionType_,
						other.resolutionType_ != 0, other.resolutionType_);
				this.conflict_ = visitor.visitMessage(this.conflict_, other.conflict_);
				if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
					;
				}

				return this;
			}
			// No list field; the nested message is a reference and is not frozen here.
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
			// Never null; check hasConflict to tell unset apart from empty.
			return this.conflict_ == null ? ResolutionInformation.getDefaultInstance() : this.conflict_;
		}

		/**
		 * Unknown numbers such as 9 become UNRECOGNIZED here, while getResolutionTypeValue still
		 * returns 9.
		 */
		@Override
		public final ResolutionType getResolutionType() {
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

		/**
		 * Example: type 3 with an empty information set costs (1 + 1) + (1 + 1 + 0) = 4 bytes;
		 * with information unset it costs 2.
		 */
		@Override
		public final int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;
				if (this.resolutionType_ != ResolutionType.UNDEFINED_RESOLUTION_TYPE.getNumber()) {
					size = com.google.protobuf.CodedOutputStream.computeEnumSize(1, this.resolutionType_) + 0;
				}

				// Counted whenever non-null, even if it holds no items.
				if (this.conflict_ != null) {
					size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, this.getConflict());
				}

				this.memoizedSerializedSize = size;
				return size;
			}
		}

		@Override
		public final boolean hasConflict() {
			return this.conflict_ != null;
		}

		/**
		 * Writes the type only when non-zero and the information only when set, in field order.
		 */
		@Override
		public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
			if (this.resolutionType_ != ResolutionType.UNDEFINED_RESOLUTION_TYPE.getNumber()) {
				output.writeEnum(1, this.resolutionType_);
			}

			if (this.conflict_ != null) {
				output.writeMessage(2, this.getConflict());
			}
		}

		/**
		 * Builder for ResolutionOption; changes copy first.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder<ResolutionOption, Builder>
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

			/**
			 * Merges into the stored information as described on the private mergeConflict.
			 */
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

			/**
			 * Passes a raw number through without checking it against ResolutionType.
			 */
			public final Builder setResolutionTypeValue(int resolutionType) {
				this.copyOnWrite();
				((ResolutionOption) this.instance).setResolutionTypeValue(resolutionType);
				return this;
			}
		}
	}

	/**
	 * Message pairing a DVRProto.RecordingRule (field 1) with a ConflictList (field 2); both are
	 * optional, with presence tracked by non-null references.
	 */
	public static final class RuleAndConflict extends GeneratedMessageLite<RuleAndConflict, RuleAndConflict.Builder>
			implements RuleAndConflictOrBuilder {
		public static final int CONFLICTLIST_FIELD_NUMBER = 2;
		private static final RuleAndConflict DEFAULT_INSTANCE = new RuleAndConflict();
		private static volatile Parser<RuleAndConflict> PARSER;
		public static final int RULE_FIELD_NUMBER = 1;
		/**
		 * Null means unset; getConflictList returns the empty default list message.
		 */
		private ConflictList conflictList_;
		/**
		 * Null means unset; getRule returns DVRProto.RecordingRule's default instance.
		 */
		private DVRProto.RecordingRule rule_;

		static {
			DEFAULT_INSTANCE.makeImmutable();
		}

		private RuleAndConflict() {
		}

		/**
		 * Null removes field 2 from the output and makes hasConflictList false.
		 */
		private void clearConflictList() {
			this.conflictList_ = null;
		}

		private void clearRule() {
			this.rule_ = null;
		}

		public static RuleAndConflict getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * Merging into a stored non-default list appends the argument's conflicts; otherwise the
		 * argument replaces the field, and null leaves it unset.
		 */
		private void mergeConflictList(ConflictList list) {
			if (this.conflictList_ != null && this.conflictList_ != ConflictList.getDefaultInstance()) {
				this.conflictList_ = ConflictList.newBuilder(this.conflictList_).mergeFrom(list).buildPartial();
			} else {
				this.conflictList_ = list;
			}
		}

		/**
		 * Same merge rule for the rule; how rule fields combine is decided by
		 * DVRProto.RecordingRule's own merge.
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

		/**
		 * Copies whichever of rule and conflict list are set.
		 */
		public static Builder newBuilder(RuleAndConflict ruleAndConflict) {
			return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(ruleAndConflict);
		}

		public static RuleAndConflict parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
		}

		public static RuleAndConflict parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static RuleAndConflict parseFrom(com.google.protobuf.ByteString bytes) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
		}

		public static RuleAndConflict parseFrom(com.google.protobuf.ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
		}

		public static RuleAndConflict parseFrom(com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static RuleAndConflict parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static RuleAndConflict parseFrom(InputStream stream) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
		}

		public static RuleAndConflict parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static RuleAndConflict parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static RuleAndConflict parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Parser<RuleAndConflict> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		/**
		 * Builds at call time; a null builder throws.
		 */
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

		/**
		 * Replaces any stored rule without merging; null is refused.
		 */
		private void setRule(DVRProto.RecordingRule rule) {
			if (rule == null) {
				throw new NullPointerException();
			} else {
				this.rule_ = rule;
			}
		}

		/**
		 * Dispatch with two nested message fields, each merged on repeated occurrence.
		 */
		@Override
		protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
			switch (method) {
			default:
				throw new UnsupportedOperationException();
			case GET_PARSER:
				if (PARSER == null) {
					synchronized (RuleAndConflict.class) {
						if (PARSER == null) {
							PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
						}
					}
				}

				return PARSER;
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			// A rule record or conflict-list record that appears twice is merged into the first,
			// not overwritten.
			case MERGE_FROM_STREAM: {
				com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
				ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
				boolean done = false;

				while (!done) {
					try {
						int tag = input.readTag();
						switch (tag) {
						case 0:
							done = true;
							break;
						// 10 is field 1. A builder over the existing rule is taken before reading,
						// so the new record is merged into the old.
						case 10: {
							DVRProto.RecordingRule.Builder builder;
							if (this.rule_ != null) {
								builder = this.rule_.toBuilder();
							} else {
								builder = null;
							}

							// The registry from arg1 is passed to the rule's parser.
							this.rule_ = input.readMessage(DVRProto.RecordingRule.parser(), extensionRegistry);
							if (builder != null) {
								builder.mergeFrom(this.rule_);
								this.rule_ = builder.buildPartial();
							}
							break;
						}
						// 18 is field 2; a second list record appends its conflicts to those
						// already read.
						case 18: {
							ConflictList.Builder builder;
							if (this.conflictList_ != null) {
								builder = this.conflictList_.toBuilder();
							} else {
								builder = null;
							}

							this.conflictList_ = input.readMessage(ConflictList.parser(), extensionRegistry);
							if (builder != null) {
								builder.mergeFrom(this.conflictList_);
								this.conflictList_ = builder.buildPartial();
							}
							break;
						}
						default:
							if (!input.skipField(tag)) {
								done = true;
							}
							break;
						}
					} catch (InvalidProtocolBufferException e) {
						e.setUnfinishedMessage(this);
						throw new RuntimeException(e);
					} catch (IOException e) {
						InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
						wrapped.setUnfinishedMessage(this);
						throw new RuntimeException(wrapped);
					}
				}

				return DEFAULT_INSTANCE;
			}
			// Merges each nested message with visitMessage, keeping this side's fields where the
			// other side is unset.
			case VISIT: {
				Visitor visitor = (Visitor) arg0;
				RuleAndConflict other = (RuleAndConflict) arg1;
				this.rule_ = visitor.visitMessage(this.rule_, other.rule_);
				this.conflictList_ = visitor.visitMessage(this.conflictList_, other.conflictList_);
				if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
					;
				}

				return this;
			}
			// Neither field is a list, so nothing here needs freezing.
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
			// Never null; pair with hasConflictList to see whether it was set.
			return this.conflictList_ == null ? ConflictList.getDefaultInstance() : this.conflictList_;
		}

		@Override
		public final DVRProto.RecordingRule getRule() {
			return this.rule_ == null ? DVRProto.RecordingRule.getDefaultInstance() : this.rule_;
		}

		/**
		 * Counts each nested message that is non-null: a rule of 5 bytes with an empty list gives
		 * (1 + 1 + 5) + (1 + 1 + 0) = 9.
		 */
		@Override
		public final int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;
				if (this.rule_ != null) {
					size = com.google.protobuf.CodedOutputStream.computeMessageSize(1, this.getRule()) + 0;
				}

				if (this.conflictList_ != null) {
					size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, this.getConflictList());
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
		 * Writes the rule, then the conflict list, each only when set.
		 */
		@Override
		public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
			if (this.rule_ != null) {
				output.writeMessage(1, this.getRule());
			}

			if (this.conflictList_ != null) {
				output.writeMessage(2, this.getConflictList());
			}
		}

		/**
		 * Builder for RuleAndConflict; changes copy first.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder<RuleAndConflict, Builder>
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

			/**
			 * Appends the argument's conflicts to a stored non-default list.
			 */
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
	 * Message pairing a DVRProto.RecordingRule (field 1) with a ConflictResolution (field 2);
	 * presence of each is a non-null reference.
	 */
	public static final class RuleAndResolution extends GeneratedMessageLite<RuleAndResolution, RuleAndResolution.Builder>
			implements RuleAndResolutionOrBuilder {
		public static final int CONFLICTRESOLUCTION_FIELD_NUMBER = 2;
		private static final RuleAndResolution DEFAULT_INSTANCE = new RuleAndResolution();
		private static volatile Parser<RuleAndResolution> PARSER;
		public static final int RULE_FIELD_NUMBER = 1;
		/**
		 * Null means unset; the getter returns ConflictResolution's default.
		 */
		private ConflictResolution conflictResoluction_;
		/**
		 * Null means unset; the getter returns DVRProto.RecordingRule's default.
		 */
		private DVRProto.RecordingRule rule_;

		static {
			DEFAULT_INSTANCE.makeImmutable();
		}

		private RuleAndResolution() {
		}

		/**
		 * Null makes hasConflictResoluction false and drops field 2.
		 */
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
		 * Merges into a stored non-default resolution, which in turn merges the conflicts inside;
		 * otherwise the argument replaces the field.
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

		/**
		 * Same rule as in RuleAndConflict: merge into a real rule, or else replace it.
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

		/**
		 * Copies whichever of the two fields are set into a fresh builder.
		 */
		public static Builder newBuilder(RuleAndResolution ruleAndResolution) {
			return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(ruleAndResolution);
		}

		public static RuleAndResolution parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
		}

		public static RuleAndResolution parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static RuleAndResolution parseFrom(com.google.protobuf.ByteString bytes) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
		}

		public static RuleAndResolution parseFrom(com.google.protobuf.ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
		}

		public static RuleAndResolution parseFrom(com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static RuleAndResolution parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static RuleAndResolution parseFrom(InputStream stream) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
		}

		public static RuleAndResolution parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static RuleAndResolution parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static RuleAndResolution parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Parser<RuleAndResolution> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		/**
		 * Builds at call time; edits made to the builder afterwards are not seen.
		 */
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

		/**
		 * Dispatch with two nested message fields, each merged when repeated in the input.
		 */
		@Override
		protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
			switch (method) {
			default:
				throw new UnsupportedOperationException();
			case GET_PARSER:
				if (PARSER == null) {
					synchronized (RuleAndResolution.class) {
						if (PARSER == null) {
							PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
						}
					}
				}

				return PARSER;
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			// Repeated records for either field are merged, not replaced.
			case MERGE_FROM_STREAM: {
				com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
				ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
				boolean done = false;

				while (!done) {
					try {
						int tag = input.readTag();
						switch (tag) {
						case 0:
							done = true;
							break;
						// 10 is field 1; any existing rule becomes the base into which the new
						// record is merged.
						case 10: {
							DVRProto.RecordingRule.Builder builder;
							if (this.rule_ != null) {
								builder = this.rule_.toBuilder();
							} else {
								builder = null;
							}

							this.rule_ = input.readMessage(DVRProto.RecordingRule.parser(), extensionRegistry);
							if (builder != null) {
								builder.mergeFrom(this.rule_);
								this.rule_ = builder.buildPartial();
							}
							break;
						}
						// 18 is field 2; a second resolution record merges into the first, so
						// their conflict items are appended.
						case 18: {
							ConflictResolution.Builder builder;
							if (this.conflictResoluction_ != null) {
								builder = this.conflictResoluction_.toBuilder();
							} else {
								builder = null;
							}

							this.conflictResoluction_ = input.readMessage(ConflictResolution.parser(), extensionRegistry);
							if (builder != null) {
								builder.mergeFrom(this.conflictResoluction_);
								this.conflictResoluction_ = builder.buildPartial();
							}
							break;
						}
						default:
							if (!input.skipField(tag)) {
								done = true;
							}
							break;
						}
					} catch (InvalidProtocolBufferException e) {
						e.setUnfinishedMessage(this);
						throw new RuntimeException(e);
					} catch (IOException e) {
						InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
						wrapped.setUnfinishedMessage(this);
						throw new RuntimeException(wrapped);
					}
				}

				return DEFAULT_INSTANCE;
			}
			// On merge each field combines with the other side's value when both are set, or else
			// takes whichever one is set.
			case VISIT: {
				Visitor visitor = (Visitor) arg0;
				RuleAndResolution other = (RuleAndResolution) arg1;
				this.rule_ = visitor.visitMessage(this.rule_, other.rule_);
				this.conflictResoluction_ = visitor.visitMessage(this.conflictResoluction_, other.conflictResoluction_);
				if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
					;
				}

				return this;
			}
			// Nothing to freeze; both fields are references.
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
			// Never null, so callers can chain reads; hasConflictResoluction tells whether it was
			// set.
			return this.conflictResoluction_ == null ? ConflictResolution.getDefaultInstance()
					: this.conflictResoluction_;
		}

		@Override
		public final DVRProto.RecordingRule getRule() {
			return this.rule_ == null ? DVRProto.RecordingRule.getDefaultInstance() : this.rule_;
		}

		/**
		 * Counts each non-null nested message with a tag byte and length varint.
		 */
		@Override
		public final int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;
				if (this.rule_ != null) {
					size = com.google.protobuf.CodedOutputStream.computeMessageSize(1, this.getRule()) + 0;
				}

				if (this.conflictResoluction_ != null) {
					size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, this.getConflictResoluction());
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
		 * Writes the rule and then the resolution, each only when set.
		 */
		@Override
		public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
			if (this.rule_ != null) {
				output.writeMessage(1, this.getRule());
			}

			if (this.conflictResoluction_ != null) {
				output.writeMessage(2, this.getConflictResoluction());
			}
		}

		/**
		 * Builder for RuleAndResolution; every change copies first.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder<RuleAndResolution, Builder>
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

			/**
			 * Merges as described on the private mergeConflictResoluction.
			 */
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
	 * Message pairing a rule (field 1) with a list of ResolutionOption entries (field 2) and an
	 * optional RecordingInstructionDelta (field 3).
	 */
	public static final class RuleAndResolutionOptions
			extends GeneratedMessageLite<RuleAndResolutionOptions, RuleAndResolutionOptions.Builder>
			implements RuleAndResolutionOptionsOrBuilder {
		private static final RuleAndResolutionOptions DEFAULT_INSTANCE = new RuleAndResolutionOptions();
		private static volatile Parser<RuleAndResolutionOptions> PARSER;
		public static final int RECORDINGINSTRUCTIONDELTA_FIELD_NUMBER = 3;
		public static final int RESOLUTIONOPTIONS_FIELD_NUMBER = 2;
		public static final int RULE_FIELD_NUMBER = 1;
		private int bitField0_;
		/**
		 * Null means unset; the getter returns the empty delta.
		 */
		private RecordingInstructionDelta recordingInstructionDelta_;
		/**
		 * Shared empty list until the first change; options keep their wire order.
		 */
		private Internal.ProtobufList<ResolutionOption> resolutionOptions_;
		private DVRProto.RecordingRule rule_;

		static {
			DEFAULT_INSTANCE.makeImmutable();
		}

		private RuleAndResolutionOptions() {
			// Only the list needs initializing; both message fields start null, that is, unset.
			this.resolutionOptions_ = emptyProtobufList();
		}

		/**
		 * Appends the options in iteration order after making the list mutable.
		 */
		private void addAllResolutionOptions(Iterable<? extends ResolutionOption> options) {
			this.ensureResolutionOptionsIsMutable();
			com.google.protobuf.AbstractMessageLite.addAll(options, this.resolutionOptions_);
		}

		/**
		 * Builds now and inserts at index, which must lie in 0 to size inclusive.
		 */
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

		/**
		 * Null is refused before the list is copied.
		 */
		private void addResolutionOptions(ResolutionOption option) {
			if (option == null) {
				throw new NullPointerException();
			} else {
				this.ensureResolutionOptionsIsMutable();
				this.resolutionOptions_.add(option);
			}
		}

		/**
		 * Null makes hasRecordingInstructionDelta false and drops field 3.
		 */
		private void clearRecordingInstructionDelta() {
			this.recordingInstructionDelta_ = null;
		}

		/**
		 * Installs the shared empty list instead of emptying a list that others may share.
		 */
		private void clearResolutionOptions() {
			this.resolutionOptions_ = emptyProtobufList();
		}

		private void clearRule() {
			this.rule_ = null;
		}

		/**
		 * Copies a frozen or shared options list before changing it.
		 */
		private void ensureResolutionOptionsIsMutable() {
			if (!this.resolutionOptions_.isModifiable()) {
				this.resolutionOptions_ = GeneratedMessageLite.mutableCopy(this.resolutionOptions_);
			}
		}

		public static RuleAndResolutionOptions getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * Merging into a stored non-default delta concatenates its created, updated and deleted
		 * lists and takes the argument's non-empty versions. Otherwise the argument replaces the
		 * field, and null leaves it unset.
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

		/**
		 * Merge into a real rule, or else replace it.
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

		/**
		 * Copies the rule, options and delta of the given message.
		 */
		public static Builder newBuilder(RuleAndResolutionOptions options) {
			return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(options);
		}

		public static RuleAndResolutionOptions parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
		}

		public static RuleAndResolutionOptions parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static RuleAndResolutionOptions parseFrom(com.google.protobuf.ByteString bytes) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
		}

		public static RuleAndResolutionOptions parseFrom(com.google.protobuf.ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
		}

		public static RuleAndResolutionOptions parseFrom(com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static RuleAndResolutionOptions parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static RuleAndResolutionOptions parseFrom(InputStream stream) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
		}

		public static RuleAndResolutionOptions parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
		}

		public static RuleAndResolutionOptions parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static RuleAndResolutionOptions parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Parser<RuleAndResolutionOptions> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		/**
		 * Removes by position; index must be below size.
		 */
		private void removeResolutionOptions(int index) {
			this.ensureResolutionOptionsIsMutable();
			this.resolutionOptions_.remove(index);
		}

		private void setRecordingInstructionDelta(RecordingInstructionDelta.Builder builder) {
			this.recordingInstructionDelta_ = builder.build();
		}

		/**
		 * Replaces any stored delta without merging; null is refused.
		 */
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

		/**
		 * Replaces an existing option; null is refused before the copy.
		 */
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

		/**
		 * Dispatch with two nested messages and one list; parsing merges the messages and appends
		 * to the list.
		 */
		@Override
		protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
			switch (method) {
			default:
				throw new UnsupportedOperationException();
			case GET_PARSER:
				if (PARSER == null) {
					synchronized (RuleAndResolutionOptions.class) {
						if (PARSER == null) {
							PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
						}
					}
				}

				return PARSER;
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			// Options accumulate across records, while the rule and the delta merge repeated
			// records into what is already there.
			case MERGE_FROM_STREAM: {
				com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
				ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
				boolean done = false;

				while (!done) {
					try {
						int tag = input.readTag();
						switch (tag) {
						case 0:
							done = true;
							break;
						// 10 is field 1; an existing rule becomes the base of the merge.
						case 10: {
							DVRProto.RecordingRule.Builder builder;
							if (this.rule_ != null) {
								builder = this.rule_.toBuilder();
							} else {
								builder = null;
							}

							this.rule_ = input.readMessage(DVRProto.RecordingRule.parser(), extensionRegistry);
							if (builder != null) {
								builder.mergeFrom(this.rule_);
								this.rule_ = builder.buildPartial();
							}
							break;
						}
						// 18 is field 2; each record appends one option, after the list is made
						// mutable.
						case 18:
							if (!this.resolutionOptions_.isModifiable()) {
								this.resolutionOptions_ = GeneratedMessageLite.mutableCopy(this.resolutionOptions_);
							}

							this.resolutionOptions_.add(input.readMessage(ResolutionOption.parser(), extensionRegistry));
							break;
						// 26 is field 3; a second delta record merges into the first, so their
						// instruction lists join.
						case 26: {
							RecordingInstructionDelta.Builder builder;
							if (this.recordingInstructionDelta_ != null) {
								builder = this.recordingInstructionDelta_.toBuilder();
							} else {
								builder = null;
							}

							this.recordingInstructionDelta_ = input.readMessage(RecordingInstructionDelta.parser(),
									extensionRegistry);
							if (builder != null) {
								builder.mergeFrom(this.recordingInstructionDelta_);
								this.recordingInstructionDelta_ = builder.buildPartial();
							}
							break;
						}
						default:
							if (!input.skipField(tag)) {
								done = true;
							}
							break;
						}
					} catch (InvalidProtocolBufferException e) {
						e.setUnfinishedMessage(this);
						throw new RuntimeException(e);
					} catch (IOException e) {
						InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
						wrapped.setUnfinishedMessage(this);
						throw new RuntimeException(wrapped);
					}
				}

				return DEFAULT_INSTANCE;
			}
			// On merge the option lists are concatenated and each nested message is combined with
			// its counterpart.
			case VISIT: {
				Visitor visitor = (Visitor) arg0;
				RuleAndResolutionOptions other = (RuleAndResolutionOptions) arg1;
				this.rule_ = visitor.visitMessage(this.rule_, other.rule_);
				this.resolutionOptions_ = visitor.visitList(this.resolutionOptions_, other.resolutionOptions_);
				this.recordingInstructionDelta_ = visitor.visitMessage(this.recordingInstructionDelta_,
						other.recordingInstructionDelta_);
				if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
					this.bitField0_ = this.bitField0_ | other.bitField0_;
				}

				return this;
			}
			// Freezes only the options list; the nested messages are references.
			case MAKE_IMMUTABLE:
				this.resolutionOptions_.makeImmutable();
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
			// Never null; returns the empty delta when unset.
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
			// Returns the stored list; the Builder wraps it read-only.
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

		/**
		 * Adds each part only when present. Example: no rule, two options of 4 bytes and no delta
		 * give 2 × (1 + 1 + 4) = 12.
		 */
		@Override
		public final int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;
				if (this.rule_ != null) {
					size = com.google.protobuf.CodedOutputStream.computeMessageSize(1, this.getRule()) + 0;
				}

				for (int index = 0; index < this.resolutionOptions_.size(); ++index) {
					size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, this.resolutionOptions_.get(index));
				}

				if (this.recordingInstructionDelta_ != null) {
					size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, this.getRecordingInstructionDelta());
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
		 * Writes the rule, then each option, then the delta, in field order.
		 */
		@Override
		public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
			if (this.rule_ != null) {
				output.writeMessage(1, this.getRule());
			}

			for (int index = 0; index < this.resolutionOptions_.size(); ++index) {
				output.writeMessage(2, this.resolutionOptions_.get(index));
			}

			if (this.recordingInstructionDelta_ != null) {
				output.writeMessage(3, this.getRecordingInstructionDelta());
			}
		}

		/**
		 * Builder for RuleAndResolutionOptions; all changes copy first.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder<RuleAndResolutionOptions, Builder>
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
				// Read-only wrapper, so option edits go through the builder methods.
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

			/**
			 * Merges into the stored delta as described on the private
			 * mergeRecordingInstructionDelta.
			 */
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
	 * Enum for the ItemType field of ConflictItem; each constant carries its wire number, and
	 * UNRECOGNIZED stands for numbers with no constant.
	 */
	public static enum ItemType implements Internal.EnumLite {
		/** <code>ITEM_TYPE_UNDEFINED = 0;</code> */
		ITEM_TYPE_UNDEFINED(0),
		/** <code>ITEM_TYPE_UPCOMING_RECORDING = 1;</code> */
		ITEM_TYPE_UPCOMING_RECORDING(1),
		/** <code>ITEM_TYPE_ONGOING_RECORDING = 2;</code> */
		ITEM_TYPE_ONGOING_RECORDING(2),
		/**
		 * forNumber never returns this constant; getItemType substitutes it for unknown numbers,
		 * and its getNumber returns -1.
		 */
		UNRECOGNIZED(-1);

		/**
		 * Plain int copies of the numbers, for use where a constant expression is needed, such as
		 * a switch over getItemTypeValue.
		 */
		public static final int ITEM_TYPE_ONGOING_RECORDING_VALUE = 2;
		public static final int ITEM_TYPE_UNDEFINED_VALUE = 0;
		public static final int ITEM_TYPE_UPCOMING_RECORDING_VALUE = 1;
		/**
		 * Lookup object handed to the library; it resolves numbers only through forNumber.
		 */
		private static final Internal.EnumLiteMap<ItemType> internalValueMap;
		private final int value;

		static {
			// findValueByNumber delegates to findValueByNumber_2, which calls forNumber, so
			// lookups always give the same answer as forNumber.
			internalValueMap = new Internal.EnumLiteMap<ItemType>() {
				public final ItemType findValueByNumber_2(int number) {
					return ItemType.forNumber(number);
				}

				public final ItemType findValueByNumber(int number) {
					return this.findValueByNumber_2(number);
				}
			};
		}

		private ItemType(int value) {
			this.value = value;
		}

		/**
		 * Maps 0 to 2 onto their constants and every other number to null, including -1, even
		 * though UNRECOGNIZED carries that value.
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

		/**
		 * Returns the shared lookup object built once in the static block.
		 */
		public static Internal.EnumLiteMap<ItemType> internalGetValueMap() {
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
		 * Returns the stored number; for UNRECOGNIZED that is -1.
		 */
		@Override
		public final int getNumber() {
			return this.value;
		}
	}

	/**
	 * Enum for the resolution type of a ResolutionOption; numbers 0 to 3 have constants, and
	 * UNRECOGNIZED covers the rest.
	 */
	public static enum ResolutionType implements Internal.EnumLite {
		/** <code>UNDEFINED_RESOLUTION_TYPE = 0;</code> */
		UNDEFINED_RESOLUTION_TYPE(0),
		/** <code>PRIORITIZE_CURRENT_RULE = 1;</code> */
		PRIORITIZE_CURRENT_RULE(1),
		/** <code>PRIORITIZE_OTHER_RULE = 2;</code> */
		PRIORITIZE_OTHER_RULE(2),
		/** <code>ACCEPT_RULE_MODIFICATION = 3;</code> */
		ACCEPT_RULE_MODIFICATION(3),
		/**
		 * forNumber never returns this constant; getResolutionType substitutes it, and its
		 * getNumber gives -1.
		 */
		UNRECOGNIZED(-1);

		/**
		 * int copies of the wire numbers for use in switch statements over getResolutionTypeValue.
		 */
		public static final int ACCEPT_RULE_MODIFICATION_VALUE = 3;
		public static final int PRIORITIZE_CURRENT_RULE_VALUE = 1;
		public static final int PRIORITIZE_OTHER_RULE_VALUE = 2;
		public static final int UNDEFINED_RESOLUTION_TYPE_VALUE = 0;
		/**
		 * Lookup object whose answers always match forNumber.
		 */
		private static final Internal.EnumLiteMap<ResolutionType> internalValueMap;
		private final int value;

		static {
			// Two-step delegation ending in forNumber, so unknown numbers resolve to null.
			internalValueMap = new Internal.EnumLiteMap<ResolutionType>() {
				public final ResolutionType findValueByNumber_2(int number) {
					return ResolutionType.forNumber(number);
				}

				public final ResolutionType findValueByNumber(int number) {
					return this.findValueByNumber_2(number);
				}
			};
		}

		private ResolutionType(int value) {
			this.value = value;
		}

		/**
		 * 0 to 3 map onto their constants; anything else, including -1, yields null, which callers
		 * such as getResolutionType turn into UNRECOGNIZED.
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

		/**
		 * Returns the one lookup object created in the static block.
		 */
		public static Internal.EnumLiteMap<ResolutionType> internalGetValueMap() {
			return internalValueMap;
		}

		/**
		 * @deprecated Use {@link #forNumber(int)} instead.
		 */
		@Deprecated
		public static ResolutionType valueOf(int number) {
			return forNumber(number);
		}

		/**
		 * Returns the stored number, -1 for UNRECOGNIZED.
		 */
		@Override
		public final int getNumber() {
			return this.value;
		}
	}
}
