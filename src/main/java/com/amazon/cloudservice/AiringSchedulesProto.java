/*
 * Protocol Buffers lite message classes for program details, airing schedules and per-channel
 * version data, each paired with a read-only OrBuilder interface and a Builder. Bytes come in
 * through the static parseFrom and parseDelimitedFrom methods, which hand DEFAULT_INSTANCE to
 * GeneratedMessageLite; the library then calls the class's dynamicMethod, whose MERGE_FROM_STREAM
 * case reads tag after tag into private fields. Bytes go out through writeTo and
 * getSerializedSize, which both skip fields still at their default. AiringSchedule nests
 * ChannelSchedule, AiringList, VersionInfo and AiringInfo; ProgramInfoList nests ProgramInfo and
 * Image; GetScheduleRequest nests ChannelVersionInfo. All changes go through a Builder, which
 * calls copyOnWrite before each private setter.
 */
package com.amazon.cloudservice;

import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Outer holder only: every message type and OrBuilder interface is a static nested member, and the
 * private constructor near the end of the class stops anyone from creating an instance of the
 * holder itself.
 */
@SuppressWarnings("unused")
public final class AiringSchedulesProto {
	/**
	 * Read-only view that both GetProgramInfoRequest and its Builder implement, so code that only
	 * inspects the programId strings can accept either one without first forcing a build.
	 */
	public interface GetProgramInfoRequestOrBuilder extends
			MessageLiteOrBuilder {

		/**
		 * <code>repeated string programId = 1;</code>
		 */
		List<String> getProgramIdList();

		/**
		 * <code>repeated string programId = 1;</code>
		 */
		int getProgramIdCount();

		/**
		 * <code>repeated string programId = 1;</code>
		 */
		String getProgramId(int index);

		/**
		 * <code>repeated string programId = 1;</code>
		 */
		com.google.protobuf.ByteString
				getProgramIdBytes(int index);
	}

	/**
	 * Request message whose sole content is the repeated string field programId, number 1; the ids
	 * keep their insertion order, duplicates stay as separate entries, and an empty list is the
	 * default state.
	 */
	public static final class GetProgramInfoRequest extends
			GeneratedMessageLite<GetProgramInfoRequest, GetProgramInfoRequest.Builder>
			implements
			GetProgramInfoRequestOrBuilder {
		/**
		 * Starts from the library's shared empty list instead of allocating a new one; because
		 * ensureProgramIdIsMutable and the parser both replace a non-modifiable list before
		 * writing, this shared list is never altered.
		 */
		private GetProgramInfoRequest() {
			programId_ = GeneratedMessageLite.emptyProtobufList();
		}

		/**
		 * The field number feeds writeTo directly and also forms the tag 10 matched while parsing:
		 * (1 << 3) | 2, where 2 is the length-delimited wire type that strings use.
		 */
		public static final int PROGRAMID_FIELD_NUMBER = 1;
		/**
		 * Holds the ids as Java Strings in list order; the list object may be the shared empty one
		 * or a frozen one, which is why every writer goes through ensureProgramIdIsMutable first.
		 */
		private Internal.ProtobufList<String> programId_;

		/**
		 * <code>repeated string programId = 1;</code>
		 */
		@Override
		public final List<String> getProgramIdList() {
			// Returns the internal list itself rather than a copy; MAKE_IMMUTABLE in dynamicMethod
			// freezes it for built messages, and the Builder wraps it in an unmodifiable view
			// before handing it out.
			return programId_;
		}

		/**
		 * <code>repeated string programId = 1;</code>
		 */
		@Override
		public final int getProgramIdCount() {
			return programId_.size();
		}

		/**
		 * <code>repeated string programId = 1;</code>
		 */
		@Override
		public final String getProgramId(int index) {
			// An index outside 0 to getProgramIdCount() - 1 fails with the list's
			// IndexOutOfBoundsException; this method makes no bounds check of its own.
			return programId_.get(index);
		}

		/**
		 * <code>repeated string programId = 1;</code>
		 */
		@Override
		public final com.google.protobuf.ByteString
				getProgramIdBytes(int index) {
			// Encodes on every call rather than caching, so repeated calls each produce a new
			// ByteString holding the UTF-8 bytes of the stored String.
			return com.google.protobuf.ByteString.copyFromUtf8(programId_.get(index));
		}

		/**
		 * Copy-on-first-write for the list: a shared empty or frozen list is replaced by a
		 * modifiable copy holding the same elements, after which changes happen in place; each
		 * list mutator below runs this before touching programId_.
		 */
		private void ensureProgramIdIsMutable() {
			if (!programId_.isModifiable()) {
				programId_ = GeneratedMessageLite.mutableCopy(programId_);
			}
		}

		/**
		 * <code>repeated string programId = 1;</code>
		 */
		private void setProgramId(
				int index, String value) {
			// The null check comes before ensureProgramIdIsMutable, so a rejected call leaves
			// programId_ exactly as it was, without even the copy step having run.
			if (value == null) {
				throw new NullPointerException();
			}
			ensureProgramIdIsMutable();
			// Replaces an existing element only; an index equal to or beyond the current size
			// throws, so this method can never grow the list.
			programId_.set(index, value);
		}

		/**
		 * <code>repeated string programId = 1;</code>
		 */
		private void addProgramId(
				String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureProgramIdIsMutable();
			// Appends at the end, so the order of field 1 records in writeTo follows the order in
			// which addProgramId calls were made.
			programId_.add(value);
		}

		/**
		 * <code>repeated string programId = 1;</code>
		 */
		private void addAllProgramId(
				Iterable<String> values) {
			ensureProgramIdIsMutable();
			// No element-level null check is made here, unlike addProgramId; the elements of
			// values are copied into programId_ by the library's AbstractMessageLite.addAll, which
			// decides how a bad element is handled.
			com.google.protobuf.AbstractMessageLite.addAll(
					values, programId_);
		}

		/**
		 * <code>repeated string programId = 1;</code>
		 */
		private void clearProgramId() {
			// Points back at the shared empty list rather than clearing in place, so a frozen list
			// that another message still references keeps all its ids.
			programId_ = GeneratedMessageLite.emptyProtobufList();
		}

		/**
		 * <code>repeated string programId = 1;</code>
		 */
		private void addProgramIdBytes(
				com.google.protobuf.ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			// Bytes that are not valid UTF-8 are refused here, before the list is changed,
			// matching the readStringRequireUtf8 rule applied to incoming data during parsing.
			checkByteStringIsUtf8(value);
			ensureProgramIdIsMutable();
			// Stored as a decoded String, so getProgramIdBytes later re-encodes it instead of
			// returning this same ByteString object.
			programId_.add(value.toStringUtf8());
		}

		/**
		 * Writes each id as a separate field-1 record in list order, the unpacked layout repeated
		 * strings use; an empty list writes no bytes at all, so the default request serializes to
		 * nothing.
		 */
		@Override
		public final void writeTo(com.google.protobuf.CodedOutputStream output)
				throws IOException {
			for (int i = 0; i < programId_.size(); i++) {
				output.writeString(1, programId_.get(i));
			}
		}

		@Override
		public final int getSerializedSize() {
			// -1 marks a size not yet computed; once a size is stored it is returned as is on
			// later calls, so the result assumes the message's fields no longer change after the
			// first call.
			int size = memoizedSerializedSize;
			if (size != -1) {
				return size;
			}

			int dataSize = 0;
			for (int i = 0; i < programId_.size(); i++) {
				dataSize += com.google.protobuf.CodedOutputStream.computeStringSizeNoTag(programId_.get(i));
			}
			// Each element costs one tag byte because tag 10 fits in a single varint byte.
			// Example: ids "ab" and "xyz" give computeStringSizeNoTag values 1+2=3 and 1+3=4,
			// dataSize 7, and 7 + 1 * 2 = 9 bytes in total.
			size = dataSize + 1 * getProgramIdList().size();
			memoizedSerializedSize = size;
			return size;
		}

		/**
		 * Each parseFrom overload gives DEFAULT_INSTANCE to GeneratedMessageLite, which uses this
		 * class's dynamicMethod to create a new instance and fill it; malformed input is reported
		 * as InvalidProtocolBufferException.
		 */
		public static GetProgramInfoRequest parseFrom(
				com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		/**
		 * The registry is only passed through; no message in this outer class declares extensions,
		 * so the result matches the overload without a registry.
		 */
		public static GetProgramInfoRequest parseFrom(
				com.google.protobuf.ByteString data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		/**
		 * The whole array is read as one message; ids found anywhere in it are collected into a
		 * single list in the order they appear.
		 */
		public static GetProgramInfoRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static GetProgramInfoRequest parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		/**
		 * Consumes the stream as one message up to its end, so it cannot separate several messages
		 * written back to back; parseDelimitedFrom is the form for that case.
		 */
		public static GetProgramInfoRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static GetProgramInfoRequest parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		/**
		 * Reads a length prefix and then that many bytes of message, matching a delimited write.
		 */
		public static GetProgramInfoRequest parseDelimitedFrom(InputStream input)
				throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}

		public static GetProgramInfoRequest parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			// Same length-prefixed read as the overload above, with the registry forwarded to the
			// library.
			return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		/**
		 * Reads from a CodedInputStream the caller already holds, advancing it past the bytes this
		 * message consumed.
		 */
		public static GetProgramInfoRequest parseFrom(
				com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static GetProgramInfoRequest parseFrom(
				com.google.protobuf.CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		/**
		 * Starts from DEFAULT_INSTANCE, so a fresh builder holds an empty id list until something
		 * is added to it.
		 */
		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(GetProgramInfoRequest prototype) {
			// Merging into an empty builder appends the prototype's ids, so the builder starts
			// with the same ids in the same order, while later builder edits leave the prototype
			// unchanged.
			return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		/**
		 * Mutable front end for GetProgramInfoRequest: it wraps an instance of the message, and
		 * each mutator calls copyOnWrite before delegating to the message's private method of the
		 * same name, then returns the builder for chaining.
		 */
		public static final class Builder extends
				GeneratedMessageLite.Builder<
						GetProgramInfoRequest, Builder>
				implements
				GetProgramInfoRequestOrBuilder {
			// Construct using com.amazon.cloudservice.AiringSchedulesProto.GetProgramInfoRequest.newBuilder()
			private Builder() {
				// The frozen, shared default instance is the starting template, so the first
				// copyOnWrite must replace it before anything can be written.
				super(DEFAULT_INSTANCE);
			}

			/**
			 * <code>repeated string programId = 1;</code>
			 */
			@Override
			public final List<String> getProgramIdList() {
				// Wrapped as unmodifiable so a caller cannot add to the list directly and thereby
				// skip the copyOnWrite step that protects messages already built.
				return Collections.unmodifiableList(
						instance.getProgramIdList());
			}

			/**
			 * <code>repeated string programId = 1;</code>
			 */
			@Override
			public final int getProgramIdCount() {
				return instance.getProgramIdCount();
			}

			/**
			 * <code>repeated string programId = 1;</code>
			 */
			@Override
			public final String getProgramId(int index) {
				return instance.getProgramId(index);
			}

			/**
			 * <code>repeated string programId = 1;</code>
			 */
			@Override
			public final com.google.protobuf.ByteString
					getProgramIdBytes(int index) {
				return instance.getProgramIdBytes(index);
			}

			/**
			 * <code>repeated string programId = 1;</code>
			 */
			public final Builder setProgramId(
					int index, String value) {
				// copyOnWrite must precede the change: it gives the builder an instance of its
				// own, so a message previously returned by build() keeps its old ids.
				copyOnWrite();
				// Null values and out-of-range indexes are rejected by the message's private
				// setProgramId, which runs after the copy has been made.
				instance.setProgramId(index, value);
				return this;
			}

			/**
			 * <code>repeated string programId = 1;</code>
			 */
			public final Builder addProgramId(
					String value) {
				copyOnWrite();
				instance.addProgramId(value);
				return this;
			}

			/**
			 * <code>repeated string programId = 1;</code>
			 */
			public final Builder addAllProgramId(
					Iterable<String> values) {
				// The whole iterable is appended in one call after a single copyOnWrite, rather
				// than copying once per element.
				copyOnWrite();
				instance.addAllProgramId(values);
				return this;
			}

			/**
			 * <code>repeated string programId = 1;</code>
			 */
			public final Builder clearProgramId() {
				copyOnWrite();
				// Resets the list in the builder's own copy only; messages built earlier still
				// hold their ids.
				instance.clearProgramId();
				return this;
			}

			/**
			 * <code>repeated string programId = 1;</code>
			 */
			public final Builder addProgramIdBytes(
					com.google.protobuf.ByteString value) {
				copyOnWrite();
				// UTF-8 validation happens in the message's addProgramIdBytes, so invalid bytes
				// throw there and no id is added.
				instance.addProgramIdBytes(value);
				return this;
			}
		}

		/**
		 * Single entry point the library uses to create instances, freeze them, merge, parse and
		 * find the parser; any MethodToInvoke value without a case here ends at the
		 * UnsupportedOperationException below.
		 */
		@Override
		@SuppressWarnings({"unchecked", "fallthrough"})
		protected final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
						// New empty instance, holding the shared empty list; the library asks for
						// one whenever it needs a fresh message to fill, such as before parsing.
						return new GetProgramInfoRequest();
					}
				case IS_INITIALIZED: {
						// Nothing is inspected for this query; it is answered with the default
						// instance.
						return DEFAULT_INSTANCE;
					}
				case MAKE_IMMUTABLE: {
						// Freezes the list so a built message, and any message sharing this list
						// object, can no longer be modified through getProgramIdList().
						programId_.makeImmutable();
						return null;
					}
				case NEW_BUILDER: {
						return new Builder();
					}
				case VISIT: {
						// The visitor supplies the combining rule; with the merge visitor, other's
						// ids are appended after this message's ids, so merging ["b","a"] into
						// ["a"] gives ["a","b","a"].
						Visitor visitor = (Visitor) arg0;
						GetProgramInfoRequest other = (GetProgramInfoRequest) arg1;
						programId_ = visitor.visitList(
								programId_,
								other.programId_);
						return this;
					}
				case MERGE_FROM_STREAM: {
						com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
						boolean done = false;
						try {
							while (!done) {
								// readTag returns 0 at the end of the input, which case 0 below
								// turns into loop exit; any non-zero value combines a field number
								// with a wire type.
								int tag = input.readTag();
								switch (tag) {
									case 0: {
											done = true;
											break;
										}
									// Tag 10 is field 1 with wire type 2; each occurrence adds
									// exactly one id, so ids repeated in the input are all kept.
									case 10: {
											// Bytes that are not valid UTF-8 make this call throw
											// InvalidProtocolBufferException, which the catch
											// below handles.
											String s = input.readStringRequireUtf8();
											// The same copy-on-first-write as
											// ensureProgramIdIsMutable, written inline: a fresh
											// instance still holds the shared empty list, which
											// must not receive the element.
											if (!programId_.isModifiable()) {
												programId_ = GeneratedMessageLite.mutableCopy(programId_);
											}
											programId_.add(s);
											break;
										}
									// Any other tag, including numbers this message does not
									// declare, is passed to input.skipField(tag). A false result ends the
									// loop the same way tag 0 does; otherwise reading goes on with
									// the next tag.
									default: {
											if (!input.skipField(tag)) {
												done = true;
											}
											break;
										}
								}
							}
						} catch (InvalidProtocolBufferException e) {
							// The partly filled message is attached to the exception so what was
							// read before the failure stays reachable; wrapping in
							// RuntimeException is needed because dynamicMethod declares no checked
							// exceptions.
							e.setUnfinishedMessage(this);
							throw new RuntimeException(e);
						} catch (IOException e) {
							// Other I/O failures keep only their message text and become
							// InvalidProtocolBufferException, so both failure paths carry the same
							// exception type inside the RuntimeException.
							InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
							wrapped.setUnfinishedMessage(this);
							throw new RuntimeException(wrapped);
						}
					}
					// falls through to return the default instance
				case GET_DEFAULT_INSTANCE: {
						// Reached both by a direct request and by falling out of a completed
						// parse; in the second case the parsed data is already stored in this
						// instance, not in the returned one.
						return DEFAULT_INSTANCE;
					}
				case GET_PARSER: {
						// Lazy double-checked creation: the volatile field lets later calls skip
						// the lock, and the second null check inside the class lock keeps two
						// racing threads from each installing a parser.
						if (PARSER == null) {
							synchronized (GetProgramInfoRequest.class) {
								if (PARSER == null) {
									// The parser builds each message starting from
									// DEFAULT_INSTANCE, so its results start empty just like those
									// of parseFrom.
									PARSER = new DefaultInstanceBasedParser<
											GetProgramInfoRequest>(
													DEFAULT_INSTANCE);
								}
							}
						}
						return PARSER;
					}
			}
			throw new UnsupportedOperationException();
		}

		/**
		 * Built and frozen once at class initialization; newBuilder, getDefaultInstance and every
		 * parseFrom overload start from it, so it must never be changed.
		 */
		private static final GetProgramInfoRequest DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new GetProgramInfoRequest();
			// Freezing runs the MAKE_IMMUTABLE case above, which locks the empty list held by this
			// instance.
			DEFAULT_INSTANCE.makeImmutable();
		}

		public static GetProgramInfoRequest getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * Filled on the first GET_PARSER request; volatile so a parser published by one thread is
		 * seen fully constructed by others.
		 */
		private static volatile Parser<GetProgramInfoRequest> PARSER;

		public static Parser<GetProgramInfoRequest> parser() {
			// Reaches the GET_PARSER case of dynamicMethod through the library's getParserForType,
			// so every call returns the same lazily created parser.
			return DEFAULT_INSTANCE.getParserForType();
		}
	}

	/**
	 * Read-only view over ProgramInfo shared with its Builder; each string field offers a String
	 * getter and a ByteString getter, and only backgroundImage has a presence check.
	 */
	public interface ProgramInfoOrBuilder extends
			MessageLiteOrBuilder {

		/**
		 * <code>string programId = 1;</code>
		 */
		String getProgramId();

		/**
		 * <code>string programId = 1;</code>
		 */
		com.google.protobuf.ByteString
				getProgramIdBytes();

		/**
		 * <code>string programSubtitle = 2;</code>
		 */
		String getProgramSubtitle();

		/**
		 * <code>string programSubtitle = 2;</code>
		 */
		com.google.protobuf.ByteString
				getProgramSubtitleBytes();

		/**
		 * <code>string title = 3;</code>
		 */
		String getTitle();

		/**
		 * <code>string title = 3;</code>
		 */
		com.google.protobuf.ByteString
				getTitleBytes();

		/**
		 * <code>string shortDescription = 4;</code>
		 */
		String getShortDescription();

		/**
		 * <code>string shortDescription = 4;</code>
		 */
		com.google.protobuf.ByteString
				getShortDescriptionBytes();

		/**
		 * <code>string longDescription = 5;</code>
		 */
		String getLongDescription();

		/**
		 * <code>string longDescription = 5;</code>
		 */
		com.google.protobuf.ByteString
				getLongDescriptionBytes();

		/**
		 * <code>int32 seasonNumber = 6;</code>
		 */
		int getSeasonNumber();

		/**
		 * <code>int32 episodeNumberInSeason = 7;</code>
		 */
		int getEpisodeNumberInSeason();

		/**
		 * <code>Image backgroundImage = 8;</code>
		 */
		boolean hasBackgroundImage();

		/**
		 * <code>Image backgroundImage = 8;</code>
		 */
		Image getBackgroundImage();

		/**
		 * <code>int32 releaseYear = 9;</code>
		 */
		int getReleaseYear();

		/**
		 * <code>int64 releaseDate = 10;</code>
		 */
		long getReleaseDate();

		/**
		 * <code>string seriesId = 11;</code>
		 */
		String getSeriesId();

		/**
		 * <code>string seriesId = 11;</code>
		 */
		com.google.protobuf.ByteString
				getSeriesIdBytes();

		/**
		 * <code>string seasonId = 12;</code>
		 */
		String getSeasonId();

		/**
		 * <code>string seasonId = 12;</code>
		 */
		com.google.protobuf.ByteString
				getSeasonIdBytes();

		/**
		 * <code>string itemType = 13;</code>
		 */
		String getItemType();

		/**
		 * <code>string itemType = 13;</code>
		 */
		com.google.protobuf.ByteString
				getItemTypeBytes();
	}

	/**
	 * One program's details: eight string fields, three int32 values, the int64 releaseDate and an
	 * optional embedded Image, with field numbers 1 to 13; unset strings are empty, unset numbers
	 * zero and an unset image null.
	 */
	public static final class ProgramInfo extends
			GeneratedMessageLite<
					ProgramInfo, ProgramInfo.Builder>
			implements
			ProgramInfoOrBuilder {
		/**
		 * Each string field starts empty so no string getter returns null; numbers start at zero
		 * by Java default and the Image reference at null, meaning absent.
		 */
		private ProgramInfo() {
			programId_ = "";
			programSubtitle_ = "";
			title_ = "";
			shortDescription_ = "";
			longDescription_ = "";
			seriesId_ = "";
			seasonId_ = "";
			itemType_ = "";
		}

		public static final int PROGRAMID_FIELD_NUMBER = 1;
		/**
		 * Kept non-null: the constructor stores an empty String, the setters reject null and the
		 * parser stores what readStringRequireUtf8 returns.
		 */
		private String programId_;

		/**
		 * <code>string programId = 1;</code>
		 */
		@Override
		public final String getProgramId() {
			return programId_;
		}

		/**
		 * <code>string programId = 1;</code>
		 */
		@Override
		public final com.google.protobuf.ByteString
				getProgramIdBytes() {
			// Re-encodes on each call, so two calls return equal but separate ByteString objects.
			return com.google.protobuf.ByteString.copyFromUtf8(programId_);
		}

		/**
		 * <code>string programId = 1;</code>
		 */
		private void setProgramId(
				String value) {
			if (value == null) {
				// Rejecting null here keeps writeTo's isEmpty() test and the VISIT case from
				// dereferencing a missing string.
				throw new NullPointerException();
			}
			programId_ = value;
		}

		/**
		 * <code>string programId = 1;</code>
		 */
		private void clearProgramId() {
			// Takes the value from the frozen default instance, which the private constructor left
			// empty, so clearing and never setting behave the same way on the wire.
			programId_ = getDefaultInstance().getProgramId();
		}

		/**
		 * <code>string programId = 1;</code>
		 */
		private void setProgramIdBytes(
				com.google.protobuf.ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			// Refuses bytes that are not valid UTF-8 before the field changes, so a failed call
			// keeps the previous id.
			checkByteStringIsUtf8(value);
			programId_ = value.toStringUtf8();
		}

		public static final int PROGRAMSUBTITLE_FIELD_NUMBER = 2;
		private String programSubtitle_;

		/**
		 * <code>string programSubtitle = 2;</code>
		 */
		@Override
		public final String getProgramSubtitle() {
			return programSubtitle_;
		}

		/**
		 * <code>string programSubtitle = 2;</code>
		 */
		@Override
		public final com.google.protobuf.ByteString
				getProgramSubtitleBytes() {
			return com.google.protobuf.ByteString.copyFromUtf8(programSubtitle_);
		}

		/**
		 * <code>string programSubtitle = 2;</code>
		 */
		private void setProgramSubtitle(
				String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			programSubtitle_ = value;
		}

		/**
		 * <code>string programSubtitle = 2;</code>
		 */
		private void clearProgramSubtitle() {
			programSubtitle_ = getDefaultInstance().getProgramSubtitle();
		}

		/**
		 * <code>string programSubtitle = 2;</code>
		 */
		private void setProgramSubtitleBytes(
				com.google.protobuf.ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);
			programSubtitle_ = value.toStringUtf8();
		}

		public static final int TITLE_FIELD_NUMBER = 3;
		private String title_;

		/**
		 * <code>string title = 3;</code>
		 */
		@Override
		public final String getTitle() {
			return title_;
		}

		/**
		 * <code>string title = 3;</code>
		 */
		@Override
		public final com.google.protobuf.ByteString
				getTitleBytes() {
			return com.google.protobuf.ByteString.copyFromUtf8(title_);
		}

		/**
		 * <code>string title = 3;</code>
		 */
		private void setTitle(
				String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			title_ = value;
		}

		/**
		 * <code>string title = 3;</code>
		 */
		private void clearTitle() {
			title_ = getDefaultInstance().getTitle();
		}

		/**
		 * <code>string title = 3;</code>
		 */
		private void setTitleBytes(
				com.google.protobuf.ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);
			title_ = value.toStringUtf8();
		}

		public static final int SHORTDESCRIPTION_FIELD_NUMBER = 4;
		private String shortDescription_;

		/**
		 * <code>string shortDescription = 4;</code>
		 */
		@Override
		public final String getShortDescription() {
			return shortDescription_;
		}

		/**
		 * <code>string shortDescription = 4;</code>
		 */
		@Override
		public final com.google.protobuf.ByteString
				getShortDescriptionBytes() {
			return com.google.protobuf.ByteString.copyFromUtf8(shortDescription_);
		}

		/**
		 * <code>string shortDescription = 4;</code>
		 */
		private void setShortDescription(
				String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			shortDescription_ = value;
		}

		/**
		 * <code>string shortDescription = 4;</code>
		 */
		private void clearShortDescription() {
			shortDescription_ = getDefaultInstance().getShortDescription();
		}

		/**
		 * <code>string shortDescription = 4;</code>
		 */
		private void setShortDescriptionBytes(
				com.google.protobuf.ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);
			shortDescription_ = value.toStringUtf8();
		}

		public static final int LONGDESCRIPTION_FIELD_NUMBER = 5;
		private String longDescription_;

		/**
		 * <code>string longDescription = 5;</code>
		 */
		@Override
		public final String getLongDescription() {
			return longDescription_;
		}

		/**
		 * <code>string longDescription = 5;</code>
		 */
		@Override
		public final com.google.protobuf.ByteString
				getLongDescriptionBytes() {
			return com.google.protobuf.ByteString.copyFromUtf8(longDescription_);
		}

		/**
		 * <code>string longDescription = 5;</code>
		 */
		private void setLongDescription(
				String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			longDescription_ = value;
		}

		/**
		 * <code>string longDescription = 5;</code>
		 */
		private void clearLongDescription() {
			longDescription_ = getDefaultInstance().getLongDescription();
		}

		/**
		 * <code>string longDescription = 5;</code>
		 */
		private void setLongDescriptionBytes(
				com.google.protobuf.ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);
			longDescription_ = value.toStringUtf8();
		}

		public static final int SEASONNUMBER_FIELD_NUMBER = 6;
		/**
		 * A value of 0 is both the default and the not-set state: writeTo omits it, so a season
		 * numbered 0 cannot be told apart from no season after a round trip.
		 */
		private int seasonNumber_;

		/**
		 * <code>int32 seasonNumber = 6;</code>
		 */
		@Override
		public final int getSeasonNumber() {
			return seasonNumber_;
		}

		/**
		 * <code>int32 seasonNumber = 6;</code>
		 */
		private void setSeasonNumber(int value) {
			// Any int is accepted; negative values are written too, and writeInt32 sign-extends
			// them to a 10-byte varint.
			seasonNumber_ = value;
		}

		/**
		 * <code>int32 seasonNumber = 6;</code>
		 */
		private void clearSeasonNumber() {
			// Equivalent to setting 0: the field drops out of the serialized form.
			seasonNumber_ = 0;
		}

		public static final int EPISODENUMBERINSEASON_FIELD_NUMBER = 7;
		/**
		 * Same zero-means-unset rule as seasonNumber_; only a non-zero episode number reaches the
		 * wire.
		 */
		private int episodeNumberInSeason_;

		/**
		 * <code>int32 episodeNumberInSeason = 7;</code>
		 */
		@Override
		public final int getEpisodeNumberInSeason() {
			return episodeNumberInSeason_;
		}

		/**
		 * <code>int32 episodeNumberInSeason = 7;</code>
		 */
		private void setEpisodeNumberInSeason(int value) {
			episodeNumberInSeason_ = value;
		}

		/**
		 * <code>int32 episodeNumberInSeason = 7;</code>
		 */
		private void clearEpisodeNumberInSeason() {
			episodeNumberInSeason_ = 0;
		}

		public static final int BACKGROUNDIMAGE_FIELD_NUMBER = 8;
		/**
		 * null means absent; this is the only ProgramInfo field with a presence check of its own,
		 * through hasBackgroundImage.
		 */
		private Image backgroundImage_;

		/**
		 * <code>Image backgroundImage = 8;</code>
		 */
		@Override
		public final boolean hasBackgroundImage() {
			// True even when the stored Image has only default content, because presence is
			// tracked by the reference and not by the Image's own fields.
			return backgroundImage_ != null;
		}

		/**
		 * <code>Image backgroundImage = 8;</code>
		 */
		@Override
		public final Image getBackgroundImage() {
			// Callers never receive null: an absent image reads as Image's frozen default
			// instance, so hasBackgroundImage is the way to tell absent from empty.
			return backgroundImage_ == null ? Image.getDefaultInstance() : backgroundImage_;
		}

		/**
		 * <code>Image backgroundImage = 8;</code>
		 */
		private void setBackgroundImage(Image value) {
			if (value == null) {
				// Null is rejected; clearBackgroundImage is the way to remove the image.
				throw new NullPointerException();
			}
			backgroundImage_ = value;
		}

		/**
		 * <code>Image backgroundImage = 8;</code>
		 */
		private void setBackgroundImage(Image.Builder builderForValue) {
			// Builds the builder's current state at once, so later changes to that Image.Builder
			// do not reach this field; a null builder fails on the build() call.
			backgroundImage_ = builderForValue.build();
		}

		/**
		 * <code>Image backgroundImage = 8;</code>
		 */
		@SuppressWarnings("ReferenceEquality")
		private void mergeBackgroundImage(Image value) {
			// Merges only when a real image is present: the default instance is compared by
			// reference and treated like null. Example: a stored image with prefix "p" and isMSA
			// false, merged with one having an empty prefix and isMSA true, keeps "p" and sets
			// isMSA true. Otherwise value replaces the field outright.
			if (backgroundImage_ != null &&
					backgroundImage_ != Image.getDefaultInstance()) {
				// The merge goes through a new Image builder and buildPartial, so neither the
				// stored image nor value is modified.
				backgroundImage_ =
						Image.newBuilder(backgroundImage_).mergeFrom(value).buildPartial();
			} else {
				backgroundImage_ = value;
			}
		}

		/**
		 * <code>Image backgroundImage = 8;</code>
		 */
		private void clearBackgroundImage() {
			// Back to null, so hasBackgroundImage turns false and writeTo stops emitting field 8.
			backgroundImage_ = null;
		}

		public static final int RELEASEYEAR_FIELD_NUMBER = 9;
		/**
		 * Zero means unset, like the other int32 fields; written with writeInt32 under field 9
		 * only when non-zero.
		 */
		private int releaseYear_;

		/**
		 * <code>int32 releaseYear = 9;</code>
		 */
		@Override
		public final int getReleaseYear() {
			return releaseYear_;
		}

		/**
		 * <code>int32 releaseYear = 9;</code>
		 */
		private void setReleaseYear(int value) {
			releaseYear_ = value;
		}

		/**
		 * <code>int32 releaseYear = 9;</code>
		 */
		private void clearReleaseYear() {
			releaseYear_ = 0;
		}

		public static final int RELEASEDATE_FIELD_NUMBER = 10;
		/**
		 * Sixty-four-bit value written and read as a plain varint through writeUInt64 and
		 * readUInt64, so the same 64 bits come back; 0 is the unset value and is skipped.
		 */
		private long releaseDate_;

		/**
		 * <code>int64 releaseDate = 10;</code>
		 */
		@Override
		public final long getReleaseDate() {
			return releaseDate_;
		}

		/**
		 * <code>int64 releaseDate = 10;</code>
		 */
		private void setReleaseDate(
				long value) {
			releaseDate_ = value;
		}

		/**
		 * <code>int64 releaseDate = 10;</code>
		 */
		private void clearReleaseDate() {
			releaseDate_ = 0L;
		}

		public static final int SERIESID_FIELD_NUMBER = 11;
		private String seriesId_;

		/**
		 * <code>string seriesId = 11;</code>
		 */
		@Override
		public final String getSeriesId() {
			return seriesId_;
		}

		/**
		 * <code>string seriesId = 11;</code>
		 */
		@Override
		public final com.google.protobuf.ByteString
				getSeriesIdBytes() {
			return com.google.protobuf.ByteString.copyFromUtf8(seriesId_);
		}

		/**
		 * <code>string seriesId = 11;</code>
		 */
		private void setSeriesId(
				String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			seriesId_ = value;
		}

		/**
		 * <code>string seriesId = 11;</code>
		 */
		private void clearSeriesId() {
			seriesId_ = getDefaultInstance().getSeriesId();
		}

		/**
		 * <code>string seriesId = 11;</code>
		 */
		private void setSeriesIdBytes(
				com.google.protobuf.ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);
			seriesId_ = value.toStringUtf8();
		}

		public static final int SEASONID_FIELD_NUMBER = 12;
		private String seasonId_;

		/**
		 * <code>string seasonId = 12;</code>
		 */
		@Override
		public final String getSeasonId() {
			return seasonId_;
		}

		/**
		 * <code>string seasonId = 12;</code>
		 */
		@Override
		public final com.google.protobuf.ByteString
				getSeasonIdBytes() {
			return com.google.protobuf.ByteString.copyFromUtf8(seasonId_);
		}

		/**
		 * <code>string seasonId = 12;</code>
		 */
		private void setSeasonId(
				String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			seasonId_ = value;
		}

		/**
		 * <code>string seasonId = 12;</code>
		 */
		private void clearSeasonId() {
			seasonId_ = getDefaultInstance().getSeasonId();
		}

		/**
		 * <code>string seasonId = 12;</code>
		 */
		private void setSeasonIdBytes(
				com.google.protobuf.ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);
			seasonId_ = value.toStringUtf8();
		}

		public static final int ITEMTYPE_FIELD_NUMBER = 13;
		/**
		 * Last declared field, number 13, which the parser matches as tag 106 = (13 << 3) | 2.
		 */
		private String itemType_;

		/**
		 * <code>string itemType = 13;</code>
		 */
		@Override
		public final String getItemType() {
			return itemType_;
		}

		/**
		 * <code>string itemType = 13;</code>
		 */
		@Override
		public final com.google.protobuf.ByteString
				getItemTypeBytes() {
			return com.google.protobuf.ByteString.copyFromUtf8(itemType_);
		}

		/**
		 * <code>string itemType = 13;</code>
		 */
		private void setItemType(
				String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			itemType_ = value;
		}

		/**
		 * <code>string itemType = 13;</code>
		 */
		private void clearItemType() {
			itemType_ = getDefaultInstance().getItemType();
		}

		/**
		 * <code>string itemType = 13;</code>
		 */
		private void setItemTypeBytes(
				com.google.protobuf.ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);
			itemType_ = value.toStringUtf8();
		}

		/**
		 * Emits only fields that differ from their defaults, in ascending field-number order; an
		 * all-default ProgramInfo writes zero bytes, and getSerializedSize applies the same tests
		 * so the two stay in step.
		 */
		@Override
		public final void writeTo(com.google.protobuf.CodedOutputStream output)
				throws IOException {
			if (!programId_.isEmpty()) {
				// The isEmpty test above on the raw field decides presence; the getter returns
				// that same String for writing.
				output.writeString(1, getProgramId());
			}
			if (!programSubtitle_.isEmpty()) {
				output.writeString(2, getProgramSubtitle());
			}
			if (!title_.isEmpty()) {
				output.writeString(3, getTitle());
			}
			if (!shortDescription_.isEmpty()) {
				output.writeString(4, getShortDescription());
			}
			if (!longDescription_.isEmpty()) {
				output.writeString(5, getLongDescription());
			}
			if (seasonNumber_ != 0) {
				// writeInt32 sign-extends negatives, so a negative season number costs ten value
				// bytes rather than at most five.
				output.writeInt32(6, seasonNumber_);
			}
			if (episodeNumberInSeason_ != 0) {
				output.writeInt32(7, episodeNumberInSeason_);
			}
			if (backgroundImage_ != null) {
				// Written as a length-prefixed field even when the image has only default content,
				// so hasBackgroundImage stays true after a round trip; such an empty image costs
				// two bytes, tag 66 and a zero length.
				output.writeMessage(8, getBackgroundImage());
			}
			if (releaseYear_ != 0) {
				output.writeInt32(9, releaseYear_);
			}
			if (releaseDate_ != 0L) {
				// Uses the unsigned varint form, which matches the readUInt64 call in
				// MERGE_FROM_STREAM.
				output.writeUInt64(10, releaseDate_);
			}
			if (!seriesId_.isEmpty()) {
				output.writeString(11, getSeriesId());
			}
			if (!seasonId_.isEmpty()) {
				output.writeString(12, getSeasonId());
			}
			if (!itemType_.isEmpty()) {
				output.writeString(13, getItemType());
			}
		}

		@Override
		public final int getSerializedSize() {
			// Cached after the first computation with -1 as the not-yet-computed marker, so the
			// value reflects the fields as they were on that first call.
			int size = memoizedSerializedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			if (!programId_.isEmpty()) {
				// Counts tag, length prefix and UTF-8 bytes. Example: a programId "p1" adds 1 + 1
				// + 2 = 4 bytes.
				size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getProgramId());
			}
			if (!programSubtitle_.isEmpty()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getProgramSubtitle());
			}
			if (!title_.isEmpty()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(3, getTitle());
			}
			if (!shortDescription_.isEmpty()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(4, getShortDescription());
			}
			if (!longDescription_.isEmpty()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(5, getLongDescription());
			}
			if (seasonNumber_ != 0) {
				// Example: seasonNumber 3 adds 2 bytes, one for tag 48 and one for the value;
				// values from 128 to 16383 take two value bytes instead.
				size += com.google.protobuf.CodedOutputStream.computeInt32Size(6, seasonNumber_);
			}
			if (episodeNumberInSeason_ != 0) {
				size += com.google.protobuf.CodedOutputStream.computeInt32Size(7, episodeNumberInSeason_);
			}
			if (backgroundImage_ != null) {
				// Includes the nested Image's own size plus field 8's tag and length prefix, so
				// the nested message's size is computed here as well.
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(8, getBackgroundImage());
			}
			if (releaseYear_ != 0) {
				size += com.google.protobuf.CodedOutputStream.computeInt32Size(9, releaseYear_);
			}
			if (releaseDate_ != 0L) {
				// Same unsigned varint sizing as writeTo uses; a value such as 1000 costs 1 tag
				// byte and 2 value bytes.
				size += com.google.protobuf.CodedOutputStream.computeUInt64Size(10, releaseDate_);
			}
			if (!seriesId_.isEmpty()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(11, getSeriesId());
			}
			if (!seasonId_.isEmpty()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(12, getSeasonId());
			}
			if (!itemType_.isEmpty()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(13, getItemType());
			}
			memoizedSerializedSize = size;
			return size;
		}

		/**
		 * Like the other overloads, this starts from DEFAULT_INSTANCE, so fields absent from the
		 * input keep their empty or zero defaults and backgroundImage stays null.
		 */
		public static ProgramInfo parseFrom(
				com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}
		public static ProgramInfo parseFrom(
				com.google.protobuf.ByteString data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static ProgramInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}
		public static ProgramInfo parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		/**
		 * Reads the stream up to its end as one ProgramInfo.
		 */
		public static ProgramInfo parseFrom(InputStream input) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}
		public static ProgramInfo parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		/**
		 * Reads a varint length first and then exactly that many bytes, so several ProgramInfo
		 * records can be read back to back from one stream.
		 */
		public static ProgramInfo parseDelimitedFrom(InputStream input)
				throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}
		public static ProgramInfo parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static ProgramInfo parseFrom(
				com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}
		public static ProgramInfo parseFrom(
				com.google.protobuf.CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		/**
		 * A new builder starts from the empty default: strings empty, numbers zero, no image.
		 */
		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.toBuilder();
		}
		public static Builder newBuilder(ProgramInfo prototype) {
			// Copies the prototype's set fields into a fresh builder by merging; because the
			// starting state is empty, merge and copy give the same result here.
			return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		/**
		 * Mutable front end for ProgramInfo; getters read the wrapped instance directly, and each
		 * setter, clear and merge calls copyOnWrite first so previously built messages keep their
		 * values.
		 */
		public static final class Builder extends
				GeneratedMessageLite.Builder<
						ProgramInfo, Builder>
				implements
				ProgramInfoOrBuilder {
			// Construct using com.amazon.cloudservice.AiringSchedulesProto.ProgramInfo.newBuilder()
			private Builder() {
				super(DEFAULT_INSTANCE);
			}

			/**
			 * <code>string programId = 1;</code>
			 */
			@Override
			public final String getProgramId() {
				return instance.getProgramId();
			}

			/**
			 * <code>string programId = 1;</code>
			 */
			@Override
			public final com.google.protobuf.ByteString
					getProgramIdBytes() {
				return instance.getProgramIdBytes();
			}

			/**
			 * <code>string programId = 1;</code>
			 */
			public final Builder setProgramId(
					String value) {
				// The copy is made before the message's null check runs, so a rejected null still
				// leaves the builder with a copied but unchanged instance.
				copyOnWrite();
				instance.setProgramId(value);
				return this;
			}

			/**
			 * <code>string programId = 1;</code>
			 */
			public final Builder clearProgramId() {
				copyOnWrite();
				instance.clearProgramId();
				return this;
			}

			/**
			 * <code>string programId = 1;</code>
			 */
			public final Builder setProgramIdBytes(
					com.google.protobuf.ByteString value) {
				copyOnWrite();
				// Invalid UTF-8 throws from the message's setProgramIdBytes after the copy,
				// leaving the id as it was.
				instance.setProgramIdBytes(value);
				return this;
			}

			/**
			 * <code>string programSubtitle = 2;</code>
			 */
			@Override
			public final String getProgramSubtitle() {
				return instance.getProgramSubtitle();
			}

			/**
			 * <code>string programSubtitle = 2;</code>
			 */
			@Override
			public final com.google.protobuf.ByteString
					getProgramSubtitleBytes() {
				return instance.getProgramSubtitleBytes();
			}

			/**
			 * <code>string programSubtitle = 2;</code>
			 */
			public final Builder setProgramSubtitle(
					String value) {
				copyOnWrite();
				instance.setProgramSubtitle(value);
				return this;
			}

			/**
			 * <code>string programSubtitle = 2;</code>
			 */
			public final Builder clearProgramSubtitle() {
				copyOnWrite();
				instance.clearProgramSubtitle();
				return this;
			}

			/**
			 * <code>string programSubtitle = 2;</code>
			 */
			public final Builder setProgramSubtitleBytes(
					com.google.protobuf.ByteString value) {
				copyOnWrite();
				instance.setProgramSubtitleBytes(value);
				return this;
			}

			/**
			 * <code>string title = 3;</code>
			 */
			@Override
			public final String getTitle() {
				return instance.getTitle();
			}

			/**
			 * <code>string title = 3;</code>
			 */
			@Override
			public final com.google.protobuf.ByteString
					getTitleBytes() {
				return instance.getTitleBytes();
			}

			/**
			 * <code>string title = 3;</code>
			 */
			public final Builder setTitle(
					String value) {
				copyOnWrite();
				instance.setTitle(value);
				return this;
			}

			/**
			 * <code>string title = 3;</code>
			 */
			public final Builder clearTitle() {
				copyOnWrite();
				instance.clearTitle();
				return this;
			}

			/**
			 * <code>string title = 3;</code>
			 */
			public final Builder setTitleBytes(
					com.google.protobuf.ByteString value) {
				copyOnWrite();
				instance.setTitleBytes(value);
				return this;
			}

			/**
			 * <code>string shortDescription = 4;</code>
			 */
			@Override
			public final String getShortDescription() {
				return instance.getShortDescription();
			}

			/**
			 * <code>string shortDescription = 4;</code>
			 */
			@Override
			public final com.google.protobuf.ByteString
					getShortDescriptionBytes() {
				return instance.getShortDescriptionBytes();
			}

			/**
			 * <code>string shortDescription = 4;</code>
			 */
			public final Builder setShortDescription(
					String value) {
				copyOnWrite();
				instance.setShortDescription(value);
				return this;
			}

			/**
			 * <code>string shortDescription = 4;</code>
			 */
			public final Builder clearShortDescription() {
				copyOnWrite();
				instance.clearShortDescription();
				return this;
			}

			/**
			 * <code>string shortDescription = 4;</code>
			 */
			public final Builder setShortDescriptionBytes(
					com.google.protobuf.ByteString value) {
				copyOnWrite();
				instance.setShortDescriptionBytes(value);
				return this;
			}

			/**
			 * <code>string longDescription = 5;</code>
			 */
			@Override
			public final String getLongDescription() {
				return instance.getLongDescription();
			}

			/**
			 * <code>string longDescription = 5;</code>
			 */
			@Override
			public final com.google.protobuf.ByteString
					getLongDescriptionBytes() {
				return instance.getLongDescriptionBytes();
			}

			/**
			 * <code>string longDescription = 5;</code>
			 */
			public final Builder setLongDescription(
					String value) {
				copyOnWrite();
				instance.setLongDescription(value);
				return this;
			}

			/**
			 * <code>string longDescription = 5;</code>
			 */
			public final Builder clearLongDescription() {
				copyOnWrite();
				instance.clearLongDescription();
				return this;
			}

			/**
			 * <code>string longDescription = 5;</code>
			 */
			public final Builder setLongDescriptionBytes(
					com.google.protobuf.ByteString value) {
				copyOnWrite();
				instance.setLongDescriptionBytes(value);
				return this;
			}

			/**
			 * <code>int32 seasonNumber = 6;</code>
			 */
			@Override
			public final int getSeasonNumber() {
				return instance.getSeasonNumber();
			}

			/**
			 * <code>int32 seasonNumber = 6;</code>
			 */
			public final Builder setSeasonNumber(int value) {
				// Setting zero is equivalent to clearSeasonNumber, because 0 is never written.
				copyOnWrite();
				instance.setSeasonNumber(value);
				return this;
			}

			/**
			 * <code>int32 seasonNumber = 6;</code>
			 */
			public final Builder clearSeasonNumber() {
				copyOnWrite();
				instance.clearSeasonNumber();
				return this;
			}

			/**
			 * <code>int32 episodeNumberInSeason = 7;</code>
			 */
			@Override
			public final int getEpisodeNumberInSeason() {
				return instance.getEpisodeNumberInSeason();
			}

			/**
			 * <code>int32 episodeNumberInSeason = 7;</code>
			 */
			public final Builder setEpisodeNumberInSeason(int value) {
				copyOnWrite();
				instance.setEpisodeNumberInSeason(value);
				return this;
			}

			/**
			 * <code>int32 episodeNumberInSeason = 7;</code>
			 */
			public final Builder clearEpisodeNumberInSeason() {
				copyOnWrite();
				instance.clearEpisodeNumberInSeason();
				return this;
			}

			/**
			 * <code>Image backgroundImage = 8;</code>
			 */
			@Override
			public final boolean hasBackgroundImage() {
				return instance.hasBackgroundImage();
			}

			/**
			 * <code>Image backgroundImage = 8;</code>
			 */
			@Override
			public final Image getBackgroundImage() {
				// Returns Image's default instance when none is set, exactly like the message
				// getter; hasBackgroundImage is the presence check.
				return instance.getBackgroundImage();
			}

			/**
			 * <code>Image backgroundImage = 8;</code>
			 */
			public final Builder setBackgroundImage(Image value) {
				copyOnWrite();
				instance.setBackgroundImage(value);
				return this;
			}

			/**
			 * <code>Image backgroundImage = 8;</code>
			 */
			public final Builder setBackgroundImage(
					Image.Builder builderForValue) {
				copyOnWrite();
				// The passed builder is built immediately, so editing it afterwards does not
				// change this ProgramInfo builder.
				instance.setBackgroundImage(builderForValue);
				return this;
			}

			/**
			 * <code>Image backgroundImage = 8;</code>
			 */
			public final Builder mergeBackgroundImage(Image value) {
				// Applies the message's mergeBackgroundImage rule: fields set in value override
				// those of an existing non-default image, and with no image yet value is stored as
				// is.
				copyOnWrite();
				instance.mergeBackgroundImage(value);
				return this;
			}

			/**
			 * <code>Image backgroundImage = 8;</code>
			 */
			public final Builder clearBackgroundImage() {
				copyOnWrite();
				instance.clearBackgroundImage();
				return this;
			}

			/**
			 * <code>int32 releaseYear = 9;</code>
			 */
			@Override
			public final int getReleaseYear() {
				return instance.getReleaseYear();
			}

			/**
			 * <code>int32 releaseYear = 9;</code>
			 */
			public final Builder setReleaseYear(int value) {
				copyOnWrite();
				instance.setReleaseYear(value);
				return this;
			}

			/**
			 * <code>int32 releaseYear = 9;</code>
			 */
			public final Builder clearReleaseYear() {
				copyOnWrite();
				instance.clearReleaseYear();
				return this;
			}

			/**
			 * <code>int64 releaseDate = 10;</code>
			 */
			@Override
			public final long getReleaseDate() {
				return instance.getReleaseDate();
			}

			/**
			 * <code>int64 releaseDate = 10;</code>
			 */
			public final Builder setReleaseDate(
					long value) {
				copyOnWrite();
				instance.setReleaseDate(value);
				return this;
			}

			/**
			 * <code>int64 releaseDate = 10;</code>
			 */
			public final Builder clearReleaseDate() {
				copyOnWrite();
				instance.clearReleaseDate();
				return this;
			}

			/**
			 * <code>string seriesId = 11;</code>
			 */
			@Override
			public final String getSeriesId() {
				return instance.getSeriesId();
			}

			/**
			 * <code>string seriesId = 11;</code>
			 */
			@Override
			public final com.google.protobuf.ByteString
					getSeriesIdBytes() {
				return instance.getSeriesIdBytes();
			}

			/**
			 * <code>string seriesId = 11;</code>
			 */
			public final Builder setSeriesId(
					String value) {
				copyOnWrite();
				instance.setSeriesId(value);
				return this;
			}

			/**
			 * <code>string seriesId = 11;</code>
			 */
			public final Builder clearSeriesId() {
				copyOnWrite();
				instance.clearSeriesId();
				return this;
			}

			/**
			 * <code>string seriesId = 11;</code>
			 */
			public final Builder setSeriesIdBytes(
					com.google.protobuf.ByteString value) {
				copyOnWrite();
				instance.setSeriesIdBytes(value);
				return this;
			}

			/**
			 * <code>string seasonId = 12;</code>
			 */
			@Override
			public final String getSeasonId() {
				return instance.getSeasonId();
			}

			/**
			 * <code>string seasonId = 12;</code>
			 */
			@Override
			public final com.google.protobuf.ByteString
					getSeasonIdBytes() {
				return instance.getSeasonIdBytes();
			}

			/**
			 * <code>string seasonId = 12;</code>
			 */
			public final Builder setSeasonId(
					String value) {
				copyOnWrite();
				instance.setSeasonId(value);
				return this;
			}

			/**
			 * <code>string seasonId = 12;</code>
			 */
			public final Builder clearSeasonId() {
				copyOnWrite();
				instance.clearSeasonId();
				return this;
			}

			/**
			 * <code>string seasonId = 12;</code>
			 */
			public final Builder setSeasonIdBytes(
					com.google.protobuf.ByteString value) {
				copyOnWrite();
				instance.setSeasonIdBytes(value);
				return this;
			}

			/**
			 * <code>string itemType = 13;</code>
			 */
			@Override
			public final String getItemType() {
				return instance.getItemType();
			}

			/**
			 * <code>string itemType = 13;</code>
			 */
			@Override
			public final com.google.protobuf.ByteString
					getItemTypeBytes() {
				return instance.getItemTypeBytes();
			}

			/**
			 * <code>string itemType = 13;</code>
			 */
			public final Builder setItemType(
					String value) {
				copyOnWrite();
				instance.setItemType(value);
				return this;
			}

			/**
			 * <code>string itemType = 13;</code>
			 */
			public final Builder clearItemType() {
				copyOnWrite();
				instance.clearItemType();
				return this;
			}

			/**
			 * <code>string itemType = 13;</code>
			 */
			public final Builder setItemTypeBytes(
					com.google.protobuf.ByteString value) {
				copyOnWrite();
				instance.setItemTypeBytes(value);
				return this;
			}
		}
		/**
		 * Library dispatch for ProgramInfo, shaped like the one in GetProgramInfoRequest; only the
		 * VISIT and MERGE_FROM_STREAM cases depend on this message's fields.
		 */
		@Override
		@SuppressWarnings({"unchecked", "fallthrough"})
		protected final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
						return new ProgramInfo();
					}
				case IS_INITIALIZED: {
						return DEFAULT_INSTANCE;
					}
				case MAKE_IMMUTABLE: {
						// Returns without freezing anything: this message has no list or map field
						// to lock.
						return null;
					}
				case NEW_BUILDER: {
						return new Builder();
					}
				case VISIT: {
						Visitor visitor = (Visitor) arg0;
						ProgramInfo other = (ProgramInfo) arg1;
						// Each string uses non-empty as its presence flag. With the merge visitor,
						// other's value wins only when non-empty: merging title "B" into title "A"
						// gives "B", while merging an empty title keeps "A".
						programId_ = visitor.visitString(
								!programId_.isEmpty(),
								programId_,
								!other.programId_.isEmpty(),
								other.programId_);
						programSubtitle_ = visitor.visitString(
								!programSubtitle_.isEmpty(),
								programSubtitle_,
								!other.programSubtitle_.isEmpty(),
								other.programSubtitle_);
						title_ = visitor.visitString(
								!title_.isEmpty(),
								title_,
								!other.title_.isEmpty(),
								other.title_);
						shortDescription_ = visitor.visitString(
								!shortDescription_.isEmpty(),
								shortDescription_,
								!other.shortDescription_.isEmpty(),
								other.shortDescription_);
						longDescription_ = visitor.visitString(
								!longDescription_.isEmpty(),
								longDescription_,
								!other.longDescription_.isEmpty(),
								other.longDescription_);
						// Numbers follow the same rule with non-zero as presence: merging
						// seasonNumber 0 into 4 keeps 4, and merging 5 into 4 gives 5.
						seasonNumber_ = visitor.visitInt(
								seasonNumber_ != 0,
								seasonNumber_,
								other.seasonNumber_ != 0,
								other.seasonNumber_);
						episodeNumberInSeason_ = visitor.visitInt(
								episodeNumberInSeason_ != 0,
								episodeNumberInSeason_,
								other.episodeNumberInSeason_ != 0,
								other.episodeNumberInSeason_);
						// Nested images are combined by the visitor rather than replaced, so a
						// merge can keep the stored prefix while taking a new isMSA value.
						backgroundImage_ = visitor.visitMessage(
								backgroundImage_, other.backgroundImage_);
						releaseYear_ = visitor.visitInt(
								releaseYear_ != 0,
								releaseYear_,
								other.releaseYear_ != 0,
								other.releaseYear_);
						releaseDate_ = visitor.visitLong(
								releaseDate_ != 0L,
								releaseDate_,
								other.releaseDate_ != 0L,
								other.releaseDate_);
						seriesId_ = visitor.visitString(
								!seriesId_.isEmpty(),
								seriesId_,
								!other.seriesId_.isEmpty(),
								other.seriesId_);
						seasonId_ = visitor.visitString(
								!seasonId_.isEmpty(),
								seasonId_,
								!other.seasonId_.isEmpty(),
								other.seasonId_);
						itemType_ = visitor.visitString(
								!itemType_.isEmpty(),
								itemType_,
								!other.itemType_.isEmpty(),
								other.itemType_);
						return this;
					}
				case MERGE_FROM_STREAM: {
						com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
						// Forwarded to readMessage for the nested Image; no extension is declared
						// anywhere in this outer class.
						ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
						boolean done = false;
						try {
							while (!done) {
								// Fields may arrive in any order and any number of times; for the
								// single-valued fields below, the last occurrence overwrites
								// earlier ones.
								int tag = input.readTag();
								switch (tag) {
									case 0: {
											done = true;
											break;
										}
									// Tag 10 is field 1, length-delimited; tags 18, 26, 34 and 42
									// below are fields 2 to 5 in the same wire type.
									case 10: {
											String s = input.readStringRequireUtf8();
											programId_ = s;
											break;
										}
									case 18: {
											String s = input.readStringRequireUtf8();
											programSubtitle_ = s;
											break;
										}
									case 26: {
											String s = input.readStringRequireUtf8();
											title_ = s;
											break;
										}
									case 34: {
											String s = input.readStringRequireUtf8();
											shortDescription_ = s;
											break;
										}
									case 42: {
											String s = input.readStringRequireUtf8();
											longDescription_ = s;
											break;
										}
									// Tag 48 is field 6 with wire type 0, a varint, read as int32;
									// tag 56 below is field 7 the same way.
									case 48: {
											seasonNumber_ = input.readInt32();
											break;
										}
									case 56: {
											episodeNumberInSeason_ = input.readInt32();
											break;
										}
									// Tag 66 is field 8, length-delimited. When an image was
									// already read, the new one is merged into it rather than
									// replacing it, so split occurrences of field 8 combine.
									case 66: {
											Image.Builder subBuilder = null;
											if (backgroundImage_ != null) {
												subBuilder = backgroundImage_.toBuilder();
											}
											// readMessage honours the length prefix, so the nested
											// Image cannot read past its own bytes.
											backgroundImage_ =
													input.readMessage(Image.parser(), extensionRegistry);
											if (subBuilder != null) {
												// Merging the newly read image onto the earlier
												// one's builder lets the later occurrence override
												// only the fields it actually sets.
												subBuilder.mergeFrom(backgroundImage_);
												backgroundImage_ = subBuilder.buildPartial();
											}
											break;
										}
									case 72: {
											releaseYear_ = input.readInt32();
											break;
										}
									// Tag 80 is field 10 as a varint, read as unsigned to match
									// writeUInt64.
									case 80: {
											releaseDate_ = input.readUInt64();
											break;
										}
									case 90: {
											String s = input.readStringRequireUtf8();
											seriesId_ = s;
											break;
										}
									case 98: {
											String s = input.readStringRequireUtf8();
											seasonId_ = s;
											break;
										}
									// Tag 106 is field 13, length-delimited, the highest field
									// this message declares.
									case 106: {
											String s = input.readStringRequireUtf8();
											itemType_ = s;
											break;
										}
									default: {
											// Unknown fields are skipped and not stored, so data
											// under field numbers this class does not declare is
											// gone when the message is written again.
											if (!input.skipField(tag)) {
												done = true;
											}
											break;
										}
								}
							}
						} catch (InvalidProtocolBufferException e) {
							// Attaches the half-filled ProgramInfo before wrapping, as the other
							// message classes do.
							e.setUnfinishedMessage(this);
							throw new RuntimeException(e);
						} catch (IOException e) {
							InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
							wrapped.setUnfinishedMessage(this);
							throw new RuntimeException(wrapped);
						}
					}
					// falls through to return the default instance
				case GET_DEFAULT_INSTANCE: {
						return DEFAULT_INSTANCE;
					}
				case GET_PARSER: {
						if (PARSER == null) {
							// Locks on the ProgramInfo class object so parser creation cannot race
							// with itself across threads.
							synchronized (ProgramInfo.class) {
								if (PARSER == null) {
									PARSER = new DefaultInstanceBasedParser<
											ProgramInfo>(
													DEFAULT_INSTANCE);
								}
							}
						}
						return PARSER;
					}
			}
			throw new UnsupportedOperationException();
		}

		private static final ProgramInfo DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new ProgramInfo();
			// Freezing keeps this shared empty ProgramInfo unchanged while builders and parsers
			// use it as their template.
			DEFAULT_INSTANCE.makeImmutable();
		}

		public static ProgramInfo getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile Parser<ProgramInfo> PARSER;

		public static Parser<ProgramInfo> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}
	}

	/**
	 * Read-only view over Image, implemented by both the message and its Builder.
	 */
	public interface ImageOrBuilder extends MessageLiteOrBuilder {

		/**
		 * <code>string imageUrlPrefix = 1;</code>
		 */
		String getImageUrlPrefix();

		/**
		 * <code>string imageUrlPrefix = 1;</code>
		 */
		com.google.protobuf.ByteString
				getImageUrlPrefixBytes();

		/**
		 * <code>bool isMSA = 4;</code>
		 */
		boolean getIsMSA();
	}

	/**
	 * Embedded message with a string imageUrlPrefix as field 1 and a boolean isMSA as field 4;
	 * field numbers 2 and 3 are not declared here, so data under them is skipped on parse.
	 */
	public static final class Image extends
			GeneratedMessageLite<Image, Image.Builder>
			implements
			ImageOrBuilder {
		private Image() {
			// Only the string needs setting; isMSA_ starts false by Java default.
			imageUrlPrefix_ = "";
		}

		public static final int IMAGEURLPREFIX_FIELD_NUMBER = 1;
		private String imageUrlPrefix_;

		/**
		 * <code>string imageUrlPrefix = 1;</code>
		 */
		@Override
		public final String getImageUrlPrefix() {
			return imageUrlPrefix_;
		}

		/**
		 * <code>string imageUrlPrefix = 1;</code>
		 */
		@Override
		public final com.google.protobuf.ByteString
				getImageUrlPrefixBytes() {
			return com.google.protobuf.ByteString.copyFromUtf8(imageUrlPrefix_);
		}

		/**
		 * <code>string imageUrlPrefix = 1;</code>
		 */
		private void setImageUrlPrefix(
				String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			imageUrlPrefix_ = value;
		}

		/**
		 * <code>string imageUrlPrefix = 1;</code>
		 */
		private void clearImageUrlPrefix() {
			imageUrlPrefix_ = getDefaultInstance().getImageUrlPrefix();
		}

		/**
		 * <code>string imageUrlPrefix = 1;</code>
		 */
		private void setImageUrlPrefixBytes(
				com.google.protobuf.ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);
			imageUrlPrefix_ = value.toStringUtf8();
		}

		public static final int ISMSA_FIELD_NUMBER = 4;
		/**
		 * false is both the default and the absent state; there is no separate presence flag for
		 * this field.
		 */
		private boolean isMSA_;

		/**
		 * <code>bool isMSA = 4;</code>
		 */
		@Override
		public final boolean getIsMSA() {
			return isMSA_;
		}

		/**
		 * <code>bool isMSA = 4;</code>
		 */
		private void setIsMSA(boolean value) {
			isMSA_ = value;
		}

		/**
		 * <code>bool isMSA = 4;</code>
		 */
		private void clearIsMSA() {
			isMSA_ = false;
		}

		@Override
		public final void writeTo(com.google.protobuf.CodedOutputStream output)
				throws IOException {
			if (!imageUrlPrefix_.isEmpty()) {
				output.writeString(1, getImageUrlPrefix());
			}
			// Written only when true, so false and absent look the same on the wire and both parse
			// back as false.
			if (isMSA_) {
				// Produces tag 32, which is (4 << 3) | 0, followed by the value byte 1.
				output.writeBool(4, isMSA_);
			}
		}

		@Override
		public final int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			if (!imageUrlPrefix_.isEmpty()) {
				// Example: prefix "abc" costs 1 tag byte, 1 length byte and 3 UTF-8 bytes, so 5
				// bytes.
				size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getImageUrlPrefix());
			}
			if (isMSA_) {
				// The constant true gives the same size as isMSA_ would, since this branch runs
				// only when it is true; the call yields 2 bytes, so the "abc" example above totals
				// 7.
				size += com.google.protobuf.CodedOutputStream.computeBoolSize(4, true);
			}
			memoizedSerializedSize = size;
			return size;
		}

		public static Image parseFrom(
				com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}
		public static Image parseFrom(
				com.google.protobuf.ByteString data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static Image parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}
		public static Image parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static Image parseFrom(InputStream input) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}
		public static Image parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		/**
		 * Length-prefixed read, so several Image records can be read one after another from a
		 * single stream.
		 */
		public static Image parseDelimitedFrom(InputStream input)
				throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}
		public static Image parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static Image parseFrom(
				com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}
		public static Image parseFrom(
				com.google.protobuf.CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.toBuilder();
		}
		public static Builder newBuilder(Image prototype) {
			return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		/**
		 * Builder for Image; each setter or clear calls copyOnWrite first and then the matching
		 * private method of the message.
		 */
		public static final class Builder extends
				GeneratedMessageLite.Builder<
						Image, Builder>
				implements
				ImageOrBuilder {
			// Construct using com.amazon.cloudservice.AiringSchedulesProto.Image.newBuilder()
			private Builder() {
				super(DEFAULT_INSTANCE);
			}

			/**
			 * <code>string imageUrlPrefix = 1;</code>
			 */
			@Override
			public final String getImageUrlPrefix() {
				return instance.getImageUrlPrefix();
			}

			/**
			 * <code>string imageUrlPrefix = 1;</code>
			 */
			@Override
			public final com.google.protobuf.ByteString
					getImageUrlPrefixBytes() {
				return instance.getImageUrlPrefixBytes();
			}

			/**
			 * <code>string imageUrlPrefix = 1;</code>
			 */
			public final Builder setImageUrlPrefix(
					String value) {
				copyOnWrite();
				// A null prefix is refused by the message's setImageUrlPrefix after the copy is
				// made.
				instance.setImageUrlPrefix(value);
				return this;
			}

			/**
			 * <code>string imageUrlPrefix = 1;</code>
			 */
			public final Builder clearImageUrlPrefix() {
				copyOnWrite();
				instance.clearImageUrlPrefix();
				return this;
			}

			/**
			 * <code>string imageUrlPrefix = 1;</code>
			 */
			public final Builder setImageUrlPrefixBytes(
					com.google.protobuf.ByteString value) {
				copyOnWrite();
				instance.setImageUrlPrefixBytes(value);
				return this;
			}

			/**
			 * <code>bool isMSA = 4;</code>
			 */
			@Override
			public final boolean getIsMSA() {
				return instance.getIsMSA();
			}

			/**
			 * <code>bool isMSA = 4;</code>
			 */
			public final Builder setIsMSA(boolean value) {
				copyOnWrite();
				// Setting false is the same as clearIsMSA, since false is never written.
				instance.setIsMSA(value);
				return this;
			}

			/**
			 * <code>bool isMSA = 4;</code>
			 */
			public final Builder clearIsMSA() {
				copyOnWrite();
				instance.clearIsMSA();
				return this;
			}
		}
		/**
		 * Dispatch for Image, shaped like the other classes; VISIT and MERGE_FROM_STREAM are the
		 * field-specific parts.
		 */
		@Override
		@SuppressWarnings({"unchecked", "fallthrough"})
		protected final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
						return new Image();
					}
				case IS_INITIALIZED: {
						return DEFAULT_INSTANCE;
					}
				case MAKE_IMMUTABLE: {
						// No list or map field, so nothing is frozen.
						return null;
					}
				case NEW_BUILDER: {
						return new Builder();
					}
				case VISIT: {
						Visitor visitor = (Visitor) arg0;
						Image other = (Image) arg1;
						// A non-empty prefix counts as set; merging keeps the current prefix
						// unless other's is non-empty.
						imageUrlPrefix_ = visitor.visitString(
								!imageUrlPrefix_.isEmpty(),
								imageUrlPrefix_,
								!other.imageUrlPrefix_.isEmpty(),
								other.imageUrlPrefix_);
						// The value doubles as its own presence flag: merging a true isMSA sets
						// it, while merging false never clears a stored true.
						isMSA_ = visitor.visitBoolean(
								isMSA_,
								isMSA_,
								other.isMSA_,
								other.isMSA_);
						return this;
					}
				case MERGE_FROM_STREAM: {
						com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
						boolean done = false;
						try {
							while (!done) {
								int tag = input.readTag();
								switch (tag) {
									case 0: {
											done = true;
											break;
										}
									// Tag 10 is field 1, length-delimited; the last occurrence
									// wins.
									case 10: {
											String s = input.readStringRequireUtf8();
											imageUrlPrefix_ = s;
											break;
										}
									// Tag 32 is field 4 as a varint; readBool treats any non-zero
									// varint as true.
									case 32: {
											isMSA_ = input.readBool();
											break;
										}
									default: {
											// Anything else, including data under field numbers 2
											// and 3, is skipped and discarded.
											if (!input.skipField(tag)) {
												done = true;
											}
											break;
										}
								}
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
					// falls through to return the default instance
				case GET_DEFAULT_INSTANCE: {
						return DEFAULT_INSTANCE;
					}
				case GET_PARSER: {
						if (PARSER == null) {
							synchronized (Image.class) {
								if (PARSER == null) {
									PARSER = new DefaultInstanceBasedParser<
											Image>(
													DEFAULT_INSTANCE);
								}
							}
						}
						return PARSER;
					}
			}
			throw new UnsupportedOperationException();
		}

		private static final Image DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new Image();
			// The frozen empty Image that ProgramInfo's getBackgroundImage returns when none is
			// set, and that mergeBackgroundImage compares against by reference.
			DEFAULT_INSTANCE.makeImmutable();
		}

		public static Image getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile Parser<Image> PARSER;

		public static Parser<Image> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}
	}

	/**
	 * Read-only view over ProgramInfoList. getMsaResolutionMap is a deprecated alias of
	 * getMsaResolutionMapMap, and map lookups come in contains, get-with-default and get-or-throw
	 * forms.
	 */
	public interface ProgramInfoListOrBuilder extends
			MessageLiteOrBuilder {

		/**
		 * <code>repeated ProgramInfo programInfo = 1;</code>
		 */
		List<ProgramInfo>
		getProgramInfoList();

		/**
		 * <code>repeated ProgramInfo programInfo = 1;</code>
		 */
		ProgramInfo getProgramInfo(int index);

		/**
		 * <code>repeated ProgramInfo programInfo = 1;</code>
		 */
		int getProgramInfoCount();

		/**
		 * <code>map&lt;string, string&gt; msaResolutionMap = 2;</code>
		 */
		int getMsaResolutionMapCount();

		/**
		 * <code>map&lt;string, string&gt; msaResolutionMap = 2;</code>
		 */
		boolean containsMsaResolutionMap(
				String key);

		/**
		 * Use {@link #getMsaResolutionMapMap()} instead.
		 */
		@Deprecated
		Map<String, String>
		getMsaResolutionMap();

		/**
		 * <code>map&lt;string, string&gt; msaResolutionMap = 2;</code>
		 */
		Map<String, String>
		getMsaResolutionMapMap();

		/**
		 * <code>map&lt;string, string&gt; msaResolutionMap = 2;</code>
		 */
		String getMsaResolutionMapOrDefault(
				String key,
				String defaultValue);

		/**
		 * <code>map&lt;string, string&gt; msaResolutionMap = 2;</code>
		 */
		String getMsaResolutionMapOrThrow(
				String key);
	}

	/**
	 * Reply holding a repeated list of ProgramInfo (field 1) plus a string-to-string map
	 * msaResolutionMap (field 2); the list keeps order and duplicates, while the map keeps one
	 * value per key.
	 */
	public static final class ProgramInfoList extends
			GeneratedMessageLite<
					ProgramInfoList, ProgramInfoList.Builder>
			implements
			ProgramInfoListOrBuilder {
		private ProgramInfoList() {
			// Shared empty list to start, replaced by a modifiable copy on the first write.
			programInfo_ = emptyProtobufList();
		}

		public static final int PROGRAMINFO_FIELD_NUMBER = 1;
		private Internal.ProtobufList<ProgramInfo> programInfo_;

		/**
		 * <code>repeated ProgramInfo programInfo = 1;</code>
		 */
		@Override
		public final List<ProgramInfo> getProgramInfoList() {
			// Returns the internal list directly; MAKE_IMMUTABLE freezes it for built messages,
			// and the Builder hands out only an unmodifiable view.
			return programInfo_;
		}

		/**
		 * <code>repeated ProgramInfo programInfo = 1;</code>
		 */
		public final List<? extends ProgramInfoOrBuilder>
		getProgramInfoOrBuilderList() {
			// Same list object as getProgramInfoList, typed for callers that want the read-only
			// OrBuilder view of each element.
			return programInfo_;
		}

		/**
		 * <code>repeated ProgramInfo programInfo = 1;</code>
		 */
		@Override
		public final int getProgramInfoCount() {
			return programInfo_.size();
		}

		/**
		 * <code>repeated ProgramInfo programInfo = 1;</code>
		 */
		@Override
		public final ProgramInfo getProgramInfo(int index) {
			return programInfo_.get(index);
		}

		/**
		 * <code>repeated ProgramInfo programInfo = 1;</code>
		 */
		public final ProgramInfoOrBuilder getProgramInfoOrBuilder(
				int index) {
			// The element is the ProgramInfo itself, returned through its read-only interface.
			return programInfo_.get(index);
		}

		/**
		 * Copy-on-first-write for programInfo_: a shared or frozen list is replaced by a
		 * modifiable copy before any in-place change.
		 */
		private void ensureProgramInfoIsMutable() {
			if (!programInfo_.isModifiable()) {
				programInfo_ = GeneratedMessageLite.mutableCopy(programInfo_);
			}
		}

		/**
		 * <code>repeated ProgramInfo programInfo = 1;</code>
		 */
		private void setProgramInfo(
				int index, ProgramInfo value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureProgramInfoIsMutable();
			// Replaces the element at an existing index, which must lie in 0 to size - 1.
			programInfo_.set(index, value);
		}

		/**
		 * <code>repeated ProgramInfo programInfo = 1;</code>
		 */
		private void setProgramInfo(
				int index, ProgramInfo.Builder builderForValue) {
			ensureProgramInfoIsMutable();
			// No null check on the builder: a null builderForValue fails when build() is called,
			// and the stored value is a snapshot of the builder at this moment.
			programInfo_.set(index, builderForValue.build());
		}

		/**
		 * <code>repeated ProgramInfo programInfo = 1;</code>
		 */
		private void addProgramInfo(ProgramInfo value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureProgramInfoIsMutable();
			programInfo_.add(value);
		}

		/**
		 * <code>repeated ProgramInfo programInfo = 1;</code>
		 */
		private void addProgramInfo(
				int index, ProgramInfo value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureProgramInfoIsMutable();
			// Inserts before the element at index, shifting later elements right; index may equal
			// the current size to append.
			programInfo_.add(index, value);
		}

		/**
		 * <code>repeated ProgramInfo programInfo = 1;</code>
		 */
		private void addProgramInfo(
				ProgramInfo.Builder builderForValue) {
			ensureProgramInfoIsMutable();
			programInfo_.add(builderForValue.build());
		}

		/**
		 * <code>repeated ProgramInfo programInfo = 1;</code>
		 */
		private void addProgramInfo(
				int index, ProgramInfo.Builder builderForValue) {
			ensureProgramInfoIsMutable();
			programInfo_.add(index, builderForValue.build());
		}

		/**
		 * <code>repeated ProgramInfo programInfo = 1;</code>
		 */
		private void addAllProgramInfo(
				Iterable<? extends ProgramInfo> values) {
			ensureProgramInfoIsMutable();
			// Copies each element into the list through the library's AbstractMessageLite.addAll;
			// this method makes no null check of its own.
			com.google.protobuf.AbstractMessageLite.addAll(
					values, programInfo_);
		}

		/**
		 * <code>repeated ProgramInfo programInfo = 1;</code>
		 */
		private void clearProgramInfo() {
			// Resets to the shared empty list, leaving any frozen list that other messages hold as
			// it was.
			programInfo_ = emptyProtobufList();
		}

		/**
		 * <code>repeated ProgramInfo programInfo = 1;</code>
		 */
		private void removeProgramInfo(int index) {
			ensureProgramInfoIsMutable();
			// Removes by position and shifts later elements left; an index outside the list
			// throws.
			programInfo_.remove(index);
		}

		/**
		 * Holder class so the map-entry template is created only on first use, through the JVM's
		 * lazy class initialization. The template describes entries with string keys and string
		 * values, each with an empty default, and writeTo, getSerializedSize and the parser all
		 * rely on it.
		 */
		private static final class MsaResolutionMapDefaultEntryHolder {
			static final MapEntryLite<
					String, String> defaultEntry =
							MapEntryLite
									.newDefaultInstance(
											WireFormat.FieldType.STRING,
											"",
											WireFormat.FieldType.STRING,
											"");
		}

		/**
		 * Starts as the library's shared empty map field; internalGetMutableMsaResolutionMap swaps
		 * in a mutable copy before the first write.
		 */
		private MapFieldLite<
				String, String> msaResolutionMap_ = MapFieldLite.emptyMapField();
		private MapFieldLite<
				String, String> internalGetMsaResolutionMap() {
			// Read path only: returns whatever map is current, shared or frozen, so nothing may be
			// written through it.
			return msaResolutionMap_;
		}
		private MapFieldLite<
				String, String> internalGetMutableMsaResolutionMap() {
			// Copy-on-first-write for the map, the counterpart of ensureProgramInfoIsMutable: a
			// shared or frozen map is replaced by a mutable copy holding the same entries.
			if (!msaResolutionMap_.isMutable()) {
				msaResolutionMap_ = msaResolutionMap_.mutableCopy();
			}
			return msaResolutionMap_;
		}

		@Override
		public final int getMsaResolutionMapCount() {
			return internalGetMsaResolutionMap().size();
		}
		/**
		 * <code>map&lt;string, string&gt; msaResolutionMap = 2;</code>
		 */
		@Override

		public final boolean containsMsaResolutionMap(
				String key) {
				// A null key is refused before the lookup, in line with putMsaResolutionMap never
				// storing a null key.
				if (key == null) {
					throw new NullPointerException();
				}
			return internalGetMsaResolutionMap().containsKey(key);
		}
		/**
		 * Use {@link #getMsaResolutionMapMap()} instead.
		 */
		@Override
		@Deprecated
		public final Map<String, String> getMsaResolutionMap() {
			// Deprecated alias returning exactly what getMsaResolutionMapMap returns.
			return getMsaResolutionMapMap();
		}
		/**
		 * <code>map&lt;string, string&gt; msaResolutionMap = 2;</code>
		 */
		@Override

		public final Map<String, String> getMsaResolutionMapMap() {
			// Unmodifiable view, so callers cannot change the map without a Builder; the view
			// follows the underlying map rather than copying it.
			return Collections.unmodifiableMap(
					internalGetMsaResolutionMap());
		}
		/**
		 * <code>map&lt;string, string&gt; msaResolutionMap = 2;</code>
		 */
		@Override

		public final String getMsaResolutionMapOrDefault(
				String key,
				String defaultValue) {
				if (key == null) {
					throw new NullPointerException();
				}
			MapFieldLite<
					String, String> map = internalGetMsaResolutionMap();
			// Looks the key up twice, first containsKey then get; an absent key returns
			// defaultValue as given, which may itself be null.
			return map.containsKey(key) ? map.get(key) : defaultValue;
		}
		/**
		 * <code>map&lt;string, string&gt; msaResolutionMap = 2;</code>
		 */
		@Override

		public final String getMsaResolutionMapOrThrow(
				String key) {
				if (key == null) {
					throw new NullPointerException();
				}
			MapFieldLite<
					String, String> map = internalGetMsaResolutionMap();
			// Absent keys throw IllegalArgumentException instead of returning null, which
			// separates absent from any stored value.
			if (!map.containsKey(key)) {
				throw new IllegalArgumentException();
			}
			return map.get(key);
		}

		/**
		 * <code>map&lt;string, string&gt; msaResolutionMap = 2;</code>
		 */
		private Map<String, String> getMutableMsaResolutionMapMap() {
			// Private and reached only from the Builder, which calls copyOnWrite first so the
			// mutable copy belongs to the builder's own instance.
			return internalGetMutableMsaResolutionMap();
		}

		@Override
		public final void writeTo(com.google.protobuf.CodedOutputStream output)
				throws IOException {
			// The list is written before the map; each ProgramInfo becomes its own
			// length-delimited field-1 record.
			for (int i = 0; i < programInfo_.size(); i++) {
				output.writeMessage(1, programInfo_.get(i));
			}
			for (Map.Entry<String, String> entry
					: internalGetMsaResolutionMap().entrySet()) {
				// Each map entry becomes a separate field-2 record holding a small nested message,
				// key as its field 1 and value as its field 2, written in the map's iteration
				// order.
				MsaResolutionMapDefaultEntryHolder.defaultEntry.serializeTo(
						output, 2, entry.getKey(), entry.getValue());
			}
		}

		@Override
		public final int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			for (int i = 0; i < programInfo_.size(); i++) {
				// Each list element adds its tag byte, its length prefix and its own serialized
				// size.
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, programInfo_.get(i));
			}
			for (Map.Entry<String, String> entry
					: internalGetMsaResolutionMap().entrySet()) {
				// Each entry's size covers the field-2 tag, the length prefix and the encoded key
				// and value.
				size += MsaResolutionMapDefaultEntryHolder.defaultEntry.computeMessageSize(
						2, entry.getKey(), entry.getValue());
			}
			memoizedSerializedSize = size;
			return size;
		}

		public static ProgramInfoList parseFrom(
				com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}
		public static ProgramInfoList parseFrom(
				com.google.protobuf.ByteString data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static ProgramInfoList parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}
		public static ProgramInfoList parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static ProgramInfoList parseFrom(InputStream input) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}
		public static ProgramInfoList parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		/**
		 * Length-prefixed read, so one stream can carry several ProgramInfoList records in
		 * sequence.
		 */
		public static ProgramInfoList parseDelimitedFrom(InputStream input)
				throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}
		public static ProgramInfoList parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static ProgramInfoList parseFrom(
				com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}
		public static ProgramInfoList parseFrom(
				com.google.protobuf.CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.toBuilder();
		}
		/**
		 * Merging a prototype copies its list elements in order and its map entries into the fresh
		 * builder.
		 */
		public static Builder newBuilder(ProgramInfoList prototype) {
			return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		/**
		 * Builder for ProgramInfoList; list and map mutators call copyOnWrite before delegating,
		 * and the map ones reach the map through getMutableMsaResolutionMapMap.
		 */
		public static final class Builder extends
				GeneratedMessageLite.Builder<
						ProgramInfoList, Builder>
				implements
				ProgramInfoListOrBuilder {
			// Construct using com.amazon.cloudservice.AiringSchedulesProto.ProgramInfoList.newBuilder()
			private Builder() {
				super(DEFAULT_INSTANCE);
			}

			/**
			 * <code>repeated ProgramInfo programInfo = 1;</code>
			 */
			@Override
			public final List<ProgramInfo> getProgramInfoList() {
				// Read-only wrapper so the list cannot be changed without going through the
				// builder's copyOnWrite.
				return Collections.unmodifiableList(
						instance.getProgramInfoList());
			}

			/**
			 * <code>repeated ProgramInfo programInfo = 1;</code>
			 */
			@Override
			public final ProgramInfo getProgramInfo(int index) {
				return instance.getProgramInfo(index);
			}

			/**
			 * <code>repeated ProgramInfo programInfo = 1;</code>
			 */
			@Override
			public final int getProgramInfoCount() {
				return instance.getProgramInfoCount();
			}

			/**
			 * <code>repeated ProgramInfo programInfo = 1;</code>
			 */
			public final Builder setProgramInfo(
					int index, ProgramInfo value) {
				copyOnWrite();
				instance.setProgramInfo(index, value);
				return this;
			}

			/**
			 * <code>repeated ProgramInfo programInfo = 1;</code>
			 */
			public final Builder setProgramInfo(
					int index, ProgramInfo.Builder builderForValue) {
				copyOnWrite();
				instance.setProgramInfo(index, builderForValue);
				return this;
			}

			/**
			 * <code>repeated ProgramInfo programInfo = 1;</code>
			 */
			public final Builder addProgramInfo(ProgramInfo value) {
				copyOnWrite();
				// A null value is rejected by the message's addProgramInfo after the builder's
				// copy is made.
				instance.addProgramInfo(value);
				return this;
			}

			/**
			 * <code>repeated ProgramInfo programInfo = 1;</code>
			 */
			public final Builder addProgramInfo(
					int index, ProgramInfo value) {
				copyOnWrite();
				instance.addProgramInfo(index, value);
				return this;
			}

			/**
			 * <code>repeated ProgramInfo programInfo = 1;</code>
			 */
			public final Builder addProgramInfo(
					ProgramInfo.Builder builderForValue) {
				copyOnWrite();
				instance.addProgramInfo(builderForValue);
				return this;
			}

			/**
			 * <code>repeated ProgramInfo programInfo = 1;</code>
			 */
			public final Builder addProgramInfo(
					int index, ProgramInfo.Builder builderForValue) {
				copyOnWrite();
				instance.addProgramInfo(index, builderForValue);
				return this;
			}

			/**
			 * <code>repeated ProgramInfo programInfo = 1;</code>
			 */
			public final Builder addAllProgramInfo(
					Iterable<? extends ProgramInfo> values) {
				copyOnWrite();
				// Appends every element of values after a single copy of the instance.
				instance.addAllProgramInfo(values);
				return this;
			}

			/**
			 * <code>repeated ProgramInfo programInfo = 1;</code>
			 */
			public final Builder clearProgramInfo() {
				copyOnWrite();
				instance.clearProgramInfo();
				return this;
			}

			/**
			 * <code>repeated ProgramInfo programInfo = 1;</code>
			 */
			public final Builder removeProgramInfo(int index) {
				copyOnWrite();
				// Removal by index; an out-of-range index throws from the list after the copy is
				// made.
				instance.removeProgramInfo(index);
				return this;
			}

			@Override
			public final int getMsaResolutionMapCount() {
				// Counts through the unmodifiable map view, which reports the same size as the
				// underlying map.
				return instance.getMsaResolutionMapMap().size();
			}
			/**
			 * <code>map&lt;string, string&gt; msaResolutionMap = 2;</code>
			 */
			@Override

			public final boolean containsMsaResolutionMap(
					String key) {
				if (key == null) {
					throw new NullPointerException();
				}
				// Null keys are refused before the map is consulted, as in the message class.
				return instance.getMsaResolutionMapMap().containsKey(key);
			}

			@Override
			@Deprecated
			public final Map<String, String> getMsaResolutionMap() {
				// Deprecated alias delegating to getMsaResolutionMapMap.
				return getMsaResolutionMapMap();
			}
			/**
			 * <code>map&lt;string, string&gt; msaResolutionMap = 2;</code>
			 */
			@Override

			public final Map<String, String> getMsaResolutionMapMap() {
				// Wraps the message's view once more; the result is still a read-only view over
				// the builder's current map.
				return Collections.unmodifiableMap(
						instance.getMsaResolutionMapMap());
			}
			/**
			 * <code>map&lt;string, string&gt; msaResolutionMap = 2;</code>
			 */
			@Override

			public final String getMsaResolutionMapOrDefault(
					String key,
					String defaultValue) {
				if (key == null) {
					throw new NullPointerException();
				}
				Map<
						String, String> map = instance.getMsaResolutionMapMap();
				// An absent key gives defaultValue back unchanged.
				return map.containsKey(key) ? map.get(key) : defaultValue;
			}
			/**
			 * <code>map&lt;string, string&gt; msaResolutionMap = 2;</code>
			 */
			@Override

			public final String getMsaResolutionMapOrThrow(
					String key) {
				if (key == null) {
					throw new NullPointerException();
				}
				Map<
						String, String> map = instance.getMsaResolutionMapMap();
				if (!map.containsKey(key)) {
					// Absent keys throw IllegalArgumentException, mirroring the message's
					// getMsaResolutionMapOrThrow.
					throw new IllegalArgumentException();
				}
				return map.get(key);
			}

			public final Builder clearMsaResolutionMap() {
				copyOnWrite();
				// Clears the builder's own mutable copy; copyOnWrite and the mutable-map helper
				// together keep the maps of earlier built messages intact.
				instance.getMutableMsaResolutionMapMap().clear();
				return this;
			}
			/**
			 * <code>map&lt;string, string&gt; msaResolutionMap = 2;</code>
			 */

			public final Builder removeMsaResolutionMap(
					String key) {
				if (key == null) {
					throw new NullPointerException();
				}
				copyOnWrite();
				// Removing an absent key changes nothing beyond the copy already made.
				instance.getMutableMsaResolutionMapMap().remove(key);
				return this;
			}
			/**
			 * <code>map&lt;string, string&gt; msaResolutionMap = 2;</code>
			 */
					public final Builder putMsaResolutionMap(
							String key,
							String value) {
				// Key and value must both be non-null; the checks run before copyOnWrite, so a
				// rejected call makes no copy.
				if (key == null) {
					throw new NullPointerException();
				}
				if (value == null) {
					throw new NullPointerException();
				}
				copyOnWrite();
				// An existing key has its value replaced, so the map keeps one value per key.
				instance.getMutableMsaResolutionMapMap().put(key, value);
				return this;
			}
			/**
			 * <code>map&lt;string, string&gt; msaResolutionMap = 2;</code>
			 */

			public final Builder putAllMsaResolutionMap(
					Map<String, String> values) {
				copyOnWrite();
				// This method makes no null check itself; the entries are handed to the map's
				// putAll, and values for keys already present replace the old ones.
				instance.getMutableMsaResolutionMapMap().putAll(values);
				return this;
			}
		}
		/**
		 * Dispatch for ProgramInfoList; compared with the single-list classes, MAKE_IMMUTABLE,
		 * VISIT and the parser also handle the map field.
		 */
		@Override
		@SuppressWarnings({"unchecked", "fallthrough"})
		protected final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
						return new ProgramInfoList();
					}
				case IS_INITIALIZED: {
						return DEFAULT_INSTANCE;
					}
				case MAKE_IMMUTABLE: {
						programInfo_.makeImmutable();
						// Both containers are frozen, so neither the list nor the map of a built
						// message can change afterwards.
						msaResolutionMap_.makeImmutable();
						return null;
					}
				case NEW_BUILDER: {
						return new Builder();
					}
				case VISIT: {
						Visitor visitor = (Visitor) arg0;
						ProgramInfoList other = (ProgramInfoList) arg1;
						// With the merge visitor, other's ProgramInfo elements are appended after
						// this message's.
						programInfo_ = visitor.visitList(
								programInfo_,
								other.programInfo_);
						// Map merge: other's entries are added and, for a key present in both,
						// other's value replaces this one's.
						msaResolutionMap_ = visitor.visitMap(
								msaResolutionMap_,
								other.internalGetMsaResolutionMap());
						return this;
					}
				case MERGE_FROM_STREAM: {
						com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
						ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
						boolean done = false;
						try {
							while (!done) {
								int tag = input.readTag();
								switch (tag) {
									case 0: {
											done = true;
											break;
										}
									// Tag 10 is field 1, length-delimited; each occurrence parses
									// one ProgramInfo and appends it.
									case 10: {
											if (!programInfo_.isModifiable()) {
												programInfo_ = GeneratedMessageLite.mutableCopy(programInfo_);
											}
											// The nested parse is bounded by the element's length
											// prefix and passes the registry down.
											programInfo_.add(
													input.readMessage(ProgramInfo.parser(), extensionRegistry));
											break;
										}
									// Tag 18 is field 2, length-delimited: one map entry per
									// occurrence.
									case 18: {
											// The map may still be the shared empty one, so a
											// mutable copy is taken before parseInto writes to it.
											if (!msaResolutionMap_.isMutable()) {
												msaResolutionMap_ = msaResolutionMap_.mutableCopy();
											}
											MapEntryLite
													<String, String> msaResolutionMap =
															MsaResolutionMapDefaultEntryHolder.defaultEntry;
											// Reads one key/value entry and puts it into
											// msaResolutionMap_; when a key appears twice in the
											// input, the later value wins.
											msaResolutionMap.parseInto(
													msaResolutionMap_, input, extensionRegistry);
											break;
										}
									default: {
											if (!input.skipField(tag)) {
												done = true;
											}
											break;
										}
								}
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
					// falls through to return the default instance
				case GET_DEFAULT_INSTANCE: {
						return DEFAULT_INSTANCE;
					}
				case GET_PARSER: {
						if (PARSER == null) {
							synchronized (ProgramInfoList.class) {
								if (PARSER == null) {
									PARSER = new DefaultInstanceBasedParser<
											ProgramInfoList>(
													DEFAULT_INSTANCE);
								}
							}
						}
						return PARSER;
					}
			}
			throw new UnsupportedOperationException();
		}

		private static final ProgramInfoList DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new ProgramInfoList();
			// Frozen at class load, so its empty list and map can back every builder and parse
			// that starts from it.
			DEFAULT_INSTANCE.makeImmutable();
		}

		public static ProgramInfoList getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile Parser<ProgramInfoList> PARSER;

		public static Parser<ProgramInfoList> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}
	}

	/**
	 * Read-only view over AiringInfo: two 64-bit times and four strings, none with a presence
	 * check.
	 */
	public interface AiringInfoOrBuilder extends
			MessageLiteOrBuilder {

		/**
		 * <code>int64 startTime = 1;</code>
		 */
		long getStartTime();

		/**
		 * <code>int64 endTime = 2;</code>
		 */
		long getEndTime();

		/**
		 * <code>string programId = 3;</code>
		 */
		String getProgramId();

		/**
		 * <code>string programId = 3;</code>
		 */
		com.google.protobuf.ByteString
				getProgramIdBytes();

		/**
		 * <code>string programTitle = 4;</code>
		 */
		String getProgramTitle();

		/**
		 * <code>string programTitle = 4;</code>
		 */
		com.google.protobuf.ByteString
				getProgramTitleBytes();

		/**
		 * <code>string programSubtitle = 5;</code>
		 */
		String getProgramSubtitle();

		/**
		 * <code>string programSubtitle = 5;</code>
		 */
		com.google.protobuf.ByteString
				getProgramSubtitleBytes();

		/**
		 * <code>string airdate = 6;</code>
		 */
		String getAirdate();

		/**
		 * <code>string airdate = 6;</code>
		 */
		com.google.protobuf.ByteString
				getAirdateBytes();
	}

	/**
	 * One airing: startTime and endTime as 64-bit numbers (fields 1 and 2) and the strings
	 * programId, programTitle, programSubtitle and airdate (fields 3 to 6); zero and empty mean
	 * unset.
	 */
	public static final class AiringInfo extends
			GeneratedMessageLite<
					AiringInfo, AiringInfo.Builder>
			implements
			AiringInfoOrBuilder {
		/**
		 * The four strings start empty; the two longs start at 0 by Java default.
		 */
		private AiringInfo() {
			programId_ = "";
			programTitle_ = "";
			programSubtitle_ = "";
			airdate_ = "";
		}

		public static final int STARTTIME_FIELD_NUMBER = 1;
		/**
		 * Zero is the unset value and is skipped when writing, so a start time of exactly 0 never
		 * reaches the wire.
		 */
		private long startTime_;

		/**
		 * <code>int64 startTime = 1;</code>
		 */
		@Override
		public final long getStartTime() {
			return startTime_;
		}

		/**
		 * <code>int64 startTime = 1;</code>
		 */
		private void setStartTime(
				long value) {
			startTime_ = value;
		}

		/**
		 * <code>int64 startTime = 1;</code>
		 */
		private void clearStartTime() {
			startTime_ = 0L;
		}

		public static final int ENDTIME_FIELD_NUMBER = 2;
		/**
		 * Same zero-means-unset rule as startTime_.
		 */
		private long endTime_;

		/**
		 * <code>int64 endTime = 2;</code>
		 */
		@Override
		public final long getEndTime() {
			return endTime_;
		}

		/**
		 * <code>int64 endTime = 2;</code>
		 */
		private void setEndTime(
				long value) {
			endTime_ = value;
		}

		/**
		 * <code>int64 endTime = 2;</code>
		 */
		private void clearEndTime() {
			endTime_ = 0L;
		}

		public static final int PROGRAMID_FIELD_NUMBER = 3;
		/**
		 * Numbered 3 here, whereas programId is field 1 in ProgramInfo and GetProgramInfoRequest,
		 * so its tag in this message is 26.
		 */
		private String programId_;

		/**
		 * <code>string programId = 3;</code>
		 */
		@Override
		public final String getProgramId() {
			return programId_;
		}

		/**
		 * <code>string programId = 3;</code>
		 */
		@Override
		public final com.google.protobuf.ByteString
				getProgramIdBytes() {
			return com.google.protobuf.ByteString.copyFromUtf8(programId_);
		}

		/**
		 * <code>string programId = 3;</code>
		 */
		private void setProgramId(
				String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			programId_ = value;
		}

		/**
		 * <code>string programId = 3;</code>
		 */
		private void clearProgramId() {
			programId_ = getDefaultInstance().getProgramId();
		}

		/**
		 * <code>string programId = 3;</code>
		 */
		private void setProgramIdBytes(
				com.google.protobuf.ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);
			// Validated as UTF-8 before being stored as a String.
			programId_ = value.toStringUtf8();
		}

		public static final int PROGRAMTITLE_FIELD_NUMBER = 4;
		private String programTitle_;

		/**
		 * <code>string programTitle = 4;</code>
		 */
		@Override
		public final String getProgramTitle() {
			return programTitle_;
		}

		/**
		 * <code>string programTitle = 4;</code>
		 */
		@Override
		public final com.google.protobuf.ByteString
				getProgramTitleBytes() {
			return com.google.protobuf.ByteString.copyFromUtf8(programTitle_);
		}

		/**
		 * <code>string programTitle = 4;</code>
		 */
		private void setProgramTitle(
				String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			programTitle_ = value;
		}

		/**
		 * <code>string programTitle = 4;</code>
		 */
		private void clearProgramTitle() {
			programTitle_ = getDefaultInstance().getProgramTitle();
		}

		/**
		 * <code>string programTitle = 4;</code>
		 */
		private void setProgramTitleBytes(
				com.google.protobuf.ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);
			programTitle_ = value.toStringUtf8();
		}

		public static final int PROGRAMSUBTITLE_FIELD_NUMBER = 5;
		private String programSubtitle_;

		/**
		 * <code>string programSubtitle = 5;</code>
		 */
		@Override
		public final String getProgramSubtitle() {
			return programSubtitle_;
		}

		/**
		 * <code>string programSubtitle = 5;</code>
		 */
		@Override
		public final com.google.protobuf.ByteString
				getProgramSubtitleBytes() {
			return com.google.protobuf.ByteString.copyFromUtf8(programSubtitle_);
		}

		/**
		 * <code>string programSubtitle = 5;</code>
		 */
		private void setProgramSubtitle(
				String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			programSubtitle_ = value;
		}

		/**
		 * <code>string programSubtitle = 5;</code>
		 */
		private void clearProgramSubtitle() {
			programSubtitle_ = getDefaultInstance().getProgramSubtitle();
		}

		/**
		 * <code>string programSubtitle = 5;</code>
		 */
		private void setProgramSubtitleBytes(
				com.google.protobuf.ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);
			programSubtitle_ = value.toStringUtf8();
		}

		public static final int AIRDATE_FIELD_NUMBER = 6;
		/**
		 * Free-form string; nothing in this class checks its format.
		 */
		private String airdate_;

		/**
		 * <code>string airdate = 6;</code>
		 */
		@Override
		public final String getAirdate() {
			return airdate_;
		}

		/**
		 * <code>string airdate = 6;</code>
		 */
		@Override
		public final com.google.protobuf.ByteString
				getAirdateBytes() {
			return com.google.protobuf.ByteString.copyFromUtf8(airdate_);
		}

		/**
		 * <code>string airdate = 6;</code>
		 */
		private void setAirdate(
				String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			airdate_ = value;
		}

		/**
		 * <code>string airdate = 6;</code>
		 */
		private void clearAirdate() {
			airdate_ = getDefaultInstance().getAirdate();
		}

		/**
		 * <code>string airdate = 6;</code>
		 */
		private void setAirdateBytes(
				com.google.protobuf.ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);
			airdate_ = value.toStringUtf8();
		}

		@Override
		public final void writeTo(com.google.protobuf.CodedOutputStream output)
				throws IOException {
			// Fields go out in number order, the two times as unsigned varints and the strings
			// only when non-empty; an all-default AiringInfo writes nothing.
			if (startTime_ != 0L) {
				output.writeUInt64(1, startTime_);
			}
			if (endTime_ != 0L) {
				output.writeUInt64(2, endTime_);
			}
			if (!programId_.isEmpty()) {
				output.writeString(3, getProgramId());
			}
			if (!programTitle_.isEmpty()) {
				output.writeString(4, getProgramTitle());
			}
			if (!programSubtitle_.isEmpty()) {
				output.writeString(5, getProgramSubtitle());
			}
			if (!airdate_.isEmpty()) {
				output.writeString(6, getAirdate());
			}
		}

		@Override
		public final int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			if (startTime_ != 0L) {
				// Example: startTime 1000 costs 1 byte for tag 8 and 2 varint bytes, because 1000
				// lies between 128 and 16383, so 3 bytes in total.
				size += com.google.protobuf.CodedOutputStream.computeUInt64Size(1, startTime_);
			}
			if (endTime_ != 0L) {
				size += com.google.protobuf.CodedOutputStream.computeUInt64Size(2, endTime_);
			}
			if (!programId_.isEmpty()) {
				// Example: programId "x" costs the tag 26 byte, a length byte of 1 and one UTF-8
				// byte, 3 bytes.
				size += com.google.protobuf.CodedOutputStream.computeStringSize(3, getProgramId());
			}
			if (!programTitle_.isEmpty()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(4, getProgramTitle());
			}
			if (!programSubtitle_.isEmpty()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(5, getProgramSubtitle());
			}
			if (!airdate_.isEmpty()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(6, getAirdate());
			}
			memoizedSerializedSize = size;
			return size;
		}

		public static AiringInfo parseFrom(
				com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}
		public static AiringInfo parseFrom(
				com.google.protobuf.ByteString data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static AiringInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}
		public static AiringInfo parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static AiringInfo parseFrom(InputStream input) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}
		public static AiringInfo parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		/**
		 * Length-prefixed read, so a stream can hold a series of AiringInfo records.
		 */
		public static AiringInfo parseDelimitedFrom(InputStream input)
				throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}
		public static AiringInfo parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static AiringInfo parseFrom(
				com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}
		public static AiringInfo parseFrom(
				com.google.protobuf.CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.toBuilder();
		}
		public static Builder newBuilder(AiringInfo prototype) {
			return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		/**
		 * Builder for AiringInfo; each setter and clear calls copyOnWrite before delegating to the
		 * message.
		 */
		public static final class Builder extends
				GeneratedMessageLite.Builder<
						AiringInfo, Builder>
				implements
				AiringInfoOrBuilder {
			// Construct using com.amazon.cloudservice.AiringSchedulesProto.AiringInfo.newBuilder()
			private Builder() {
				super(DEFAULT_INSTANCE);
			}

			/**
			 * <code>int64 startTime = 1;</code>
			 */
			@Override
			public final long getStartTime() {
				return instance.getStartTime();
			}

			/**
			 * <code>int64 startTime = 1;</code>
			 */
			public final Builder setStartTime(
					long value) {
				copyOnWrite();
				// Any long is accepted, including negatives; a negative value is written as a
				// 10-byte unsigned varint.
				instance.setStartTime(value);
				return this;
			}

			/**
			 * <code>int64 startTime = 1;</code>
			 */
			public final Builder clearStartTime() {
				copyOnWrite();
				instance.clearStartTime();
				return this;
			}

			/**
			 * <code>int64 endTime = 2;</code>
			 */
			@Override
			public final long getEndTime() {
				return instance.getEndTime();
			}

			/**
			 * <code>int64 endTime = 2;</code>
			 */
			public final Builder setEndTime(
					long value) {
				copyOnWrite();
				instance.setEndTime(value);
				return this;
			}

			/**
			 * <code>int64 endTime = 2;</code>
			 */
			public final Builder clearEndTime() {
				copyOnWrite();
				instance.clearEndTime();
				return this;
			}

			/**
			 * <code>string programId = 3;</code>
			 */
			@Override
			public final String getProgramId() {
				return instance.getProgramId();
			}

			/**
			 * <code>string programId = 3;</code>
			 */
			@Override
			public final com.google.protobuf.ByteString
					getProgramIdBytes() {
				return instance.getProgramIdBytes();
			}

			/**
			 * <code>string programId = 3;</code>
			 */
			public final Builder setProgramId(
					String value) {
				copyOnWrite();
				instance.setProgramId(value);
				return this;
			}

			/**
			 * <code>string programId = 3;</code>
			 */
			public final Builder clearProgramId() {
				copyOnWrite();
				instance.clearProgramId();
				return this;
			}

			/**
			 * <code>string programId = 3;</code>
			 */
			public final Builder setProgramIdBytes(
					com.google.protobuf.ByteString value) {
				copyOnWrite();
				instance.setProgramIdBytes(value);
				return this;
			}

			/**
			 * <code>string programTitle = 4;</code>
			 */
			@Override
			public final String getProgramTitle() {
				return instance.getProgramTitle();
			}

			/**
			 * <code>string programTitle = 4;</code>
			 */
			@Override
			public final com.google.protobuf.ByteString
					getProgramTitleBytes() {
				return instance.getProgramTitleBytes();
			}

			/**
			 * <code>string programTitle = 4;</code>
			 */
			public final Builder setProgramTitle(
					String value) {
				copyOnWrite();
				instance.setProgramTitle(value);
				return this;
			}

			/**
			 * <code>string programTitle = 4;</code>
			 */
			public final Builder clearProgramTitle() {
				copyOnWrite();
				instance.clearProgramTitle();
				return this;
			}

			/**
			 * <code>string programTitle = 4;</code>
			 */
			public final Builder setProgramTitleBytes(
					com.google.protobuf.ByteString value) {
				copyOnWrite();
				instance.setProgramTitleBytes(value);
				return this;
			}

			/**
			 * <code>string programSubtitle = 5;</code>
			 */
			@Override
			public final String getProgramSubtitle() {
				return instance.getProgramSubtitle();
			}

			/**
			 * <code>string programSubtitle = 5;</code>
			 */
			@Override
			public final com.google.protobuf.ByteString
					getProgramSubtitleBytes() {
				return instance.getProgramSubtitleBytes();
			}

			/**
			 * <code>string programSubtitle = 5;</code>
			 */
			public final Builder setProgramSubtitle(
					String value) {
				copyOnWrite();
				instance.setProgramSubtitle(value);
				return this;
			}

			/**
			 * <code>string programSubtitle = 5;</code>
			 */
			public final Builder clearProgramSubtitle() {
				copyOnWrite();
				instance.clearProgramSubtitle();
				return this;
			}

			/**
			 * <code>string programSubtitle = 5;</code>
			 */
			public final Builder setProgramSubtitleBytes(
					com.google.protobuf.ByteString value) {
				copyOnWrite();
				instance.setProgramSubtitleBytes(value);
				return this;
			}

			/**
			 * <code>string airdate = 6;</code>
			 */
			@Override
			public final String getAirdate() {
				return instance.getAirdate();
			}

			/**
			 * <code>string airdate = 6;</code>
			 */
			@Override
			public final com.google.protobuf.ByteString
					getAirdateBytes() {
				return instance.getAirdateBytes();
			}

			/**
			 * <code>string airdate = 6;</code>
			 */
			public final Builder setAirdate(
					String value) {
				copyOnWrite();
				instance.setAirdate(value);
				return this;
			}

			/**
			 * <code>string airdate = 6;</code>
			 */
			public final Builder clearAirdate() {
				copyOnWrite();
				instance.clearAirdate();
				return this;
			}

			/**
			 * <code>string airdate = 6;</code>
			 */
			public final Builder setAirdateBytes(
					com.google.protobuf.ByteString value) {
				copyOnWrite();
				instance.setAirdateBytes(value);
				return this;
			}
		}
		/**
		 * Dispatch for AiringInfo; only VISIT and MERGE_FROM_STREAM depend on its six fields.
		 */
		@Override
		@SuppressWarnings({"unchecked", "fallthrough"})
		protected final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
						return new AiringInfo();
					}
				case IS_INITIALIZED: {
						return DEFAULT_INSTANCE;
					}
				case MAKE_IMMUTABLE: {
						// No list or map field, so nothing is frozen.
						return null;
					}
				case NEW_BUILDER: {
						return new Builder();
					}
				case VISIT: {
						Visitor visitor = (Visitor) arg0;
						AiringInfo other = (AiringInfo) arg1;
						// Times merge with non-zero as presence: merging an endTime of 0 keeps the
						// current one, merging a non-zero one replaces it.
						startTime_ = visitor.visitLong(
								startTime_ != 0L,
								startTime_,
								other.startTime_ != 0L,
								other.startTime_);
						endTime_ = visitor.visitLong(
								endTime_ != 0L,
								endTime_,
								other.endTime_ != 0L,
								other.endTime_);
						// Strings merge with non-empty as presence, the same rule as in
						// ProgramInfo.
						programId_ = visitor.visitString(
								!programId_.isEmpty(),
								programId_,
								!other.programId_.isEmpty(),
								other.programId_);
						programTitle_ = visitor.visitString(
								!programTitle_.isEmpty(),
								programTitle_,
								!other.programTitle_.isEmpty(),
								other.programTitle_);
						programSubtitle_ = visitor.visitString(
								!programSubtitle_.isEmpty(),
								programSubtitle_,
								!other.programSubtitle_.isEmpty(),
								other.programSubtitle_);
						airdate_ = visitor.visitString(
								!airdate_.isEmpty(),
								airdate_,
								!other.airdate_.isEmpty(),
								other.airdate_);
						return this;
					}
				case MERGE_FROM_STREAM: {
						com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
						// No registry is read from arg1 here; this message has no nested message
						// field that would use one.
						boolean done = false;
						try {
							while (!done) {
								int tag = input.readTag();
								switch (tag) {
									case 0: {
											done = true;
											break;
										}
									// Tag 8 is field 1 as a varint; tag 16 below is field 2 the
									// same way.
									case 8: {
											startTime_ = input.readUInt64();
											break;
										}
									case 16: {
											endTime_ = input.readUInt64();
											break;
										}
									// Tag 26 is field 3, length-delimited; tags 34, 42 and 50
									// below are fields 4, 5 and 6.
									case 26: {
											String s = input.readStringRequireUtf8();
											programId_ = s;
											break;
										}
									case 34: {
											String s = input.readStringRequireUtf8();
											programTitle_ = s;
											break;
										}
									case 42: {
											String s = input.readStringRequireUtf8();
											programSubtitle_ = s;
											break;
										}
									case 50: {
											String s = input.readStringRequireUtf8();
											airdate_ = s;
											break;
										}
									default: {
											// Unknown fields are skipped and not stored.
											if (!input.skipField(tag)) {
												done = true;
											}
											break;
										}
								}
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
					// falls through to return the default instance
				case GET_DEFAULT_INSTANCE: {
						return DEFAULT_INSTANCE;
					}
				case GET_PARSER: {
						if (PARSER == null) {
							synchronized (AiringInfo.class) {
								if (PARSER == null) {
									PARSER = new DefaultInstanceBasedParser<
											AiringInfo>(
													DEFAULT_INSTANCE);
								}
							}
						}
						return PARSER;
					}
			}
			throw new UnsupportedOperationException();
		}

		private static final AiringInfo DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new AiringInfo();
			// Frozen empty AiringInfo used as the template for builders and parsers.
			DEFAULT_INSTANCE.makeImmutable();
		}

		public static AiringInfo getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile Parser<AiringInfo> PARSER;

		public static Parser<AiringInfo> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}
	}

	/**
	 * Read-only view over AiringList; versionInfo has a presence check, airingInfo is a list.
	 */
	public interface AiringListOrBuilder extends
			MessageLiteOrBuilder {

		/**
		 * <code>VersionInfo versionInfo = 1;</code>
		 */
		boolean hasVersionInfo();

		/**
		 * <code>VersionInfo versionInfo = 1;</code>
		 */
		VersionInfo getVersionInfo();

		/**
		 * <code>repeated AiringInfo airingInfo = 2;</code>
		 */
		List<AiringInfo>
		getAiringInfoList();

		/**
		 * <code>repeated AiringInfo airingInfo = 2;</code>
		 */
		AiringInfo getAiringInfo(int index);

		/**
		 * <code>repeated AiringInfo airingInfo = 2;</code>
		 */
		int getAiringInfoCount();
	}

	/**
	 * Groups an optional VersionInfo (field 1) with a repeated list of AiringInfo (field 2); a
	 * missing versionInfo is null and the list starts as the shared empty one.
	 */
	public static final class AiringList extends
			GeneratedMessageLite<
					AiringList, AiringList.Builder>
			implements
			AiringListOrBuilder {
		private AiringList() {
			airingInfo_ = emptyProtobufList();
		}

		private int bitField0_;
		public static final int VERSIONINFO_FIELD_NUMBER = 1;
		/**
		 * null means absent, which hasVersionInfo tests directly.
		 */
		private VersionInfo versionInfo_;

		/**
		 * <code>VersionInfo versionInfo = 1;</code>
		 */
		@Override
		public final boolean hasVersionInfo() {
			return versionInfo_ != null;
		}

		/**
		 * <code>VersionInfo versionInfo = 1;</code>
		 */
		@Override
		public final VersionInfo getVersionInfo() {
			// Absent reads as VersionInfo's frozen default, whose version and date are both 0.
			return versionInfo_ == null ? VersionInfo.getDefaultInstance() : versionInfo_;
		}

		/**
		 * <code>VersionInfo versionInfo = 1;</code>
		 */
		private void setVersionInfo(VersionInfo value) {
			if (value == null) {
				throw new NullPointerException();
			}
			versionInfo_ = value;
		}

		/**
		 * <code>VersionInfo versionInfo = 1;</code>
		 */
		private void setVersionInfo(
				VersionInfo.Builder builderForValue) {
			// The builder is built immediately, so later edits to it do not reach this field.
			versionInfo_ = builderForValue.build();
		}

		/**
		 * <code>VersionInfo versionInfo = 1;</code>
		 */
		@SuppressWarnings("ReferenceEquality")
		private void mergeVersionInfo(VersionInfo value) {
			// Merges only into a real, non-default VersionInfo compared by reference. Example:
			// stored version 3 and date 0 merged with version 0 and date 5 gives version 3 and
			// date 5, since zero counts as unset. Otherwise value is stored directly.
			if (versionInfo_ != null &&
					versionInfo_ != VersionInfo.getDefaultInstance()) {
				versionInfo_ =
						VersionInfo.newBuilder(versionInfo_).mergeFrom(value).buildPartial();
			} else {
				versionInfo_ = value;
			}
		}

		/**
		 * <code>VersionInfo versionInfo = 1;</code>
		 */
		private void clearVersionInfo() {
			versionInfo_ = null;
		}

		public static final int AIRINGINFO_FIELD_NUMBER = 2;
		private Internal.ProtobufList<AiringInfo> airingInfo_;

		/**
		 * <code>repeated AiringInfo airingInfo = 2;</code>
		 */
		@Override
		public final List<AiringInfo> getAiringInfoList() {
			return airingInfo_;
		}

		/**
		 * <code>repeated AiringInfo airingInfo = 2;</code>
		 */
		public final List<? extends AiringInfoOrBuilder>
		getAiringInfoOrBuilderList() {
			return airingInfo_;
		}

		/**
		 * <code>repeated AiringInfo airingInfo = 2;</code>
		 */
		@Override
		public final int getAiringInfoCount() {
			return airingInfo_.size();
		}

		/**
		 * <code>repeated AiringInfo airingInfo = 2;</code>
		 */
		@Override
		public final AiringInfo getAiringInfo(int index) {
			return airingInfo_.get(index);
		}

		/**
		 * <code>repeated AiringInfo airingInfo = 2;</code>
		 */
		public final AiringInfoOrBuilder getAiringInfoOrBuilder(
				int index) {
			return airingInfo_.get(index);
		}

		/**
		 * Copy-on-first-write for airingInfo_, as for the other repeated fields.
		 */
		private void ensureAiringInfoIsMutable() {
			if (!airingInfo_.isModifiable()) {
				airingInfo_ = GeneratedMessageLite.mutableCopy(airingInfo_);
			}
		}

		/**
		 * <code>repeated AiringInfo airingInfo = 2;</code>
		 */
		private void setAiringInfo(
				int index, AiringInfo value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureAiringInfoIsMutable();
			airingInfo_.set(index, value);
		}

		/**
		 * <code>repeated AiringInfo airingInfo = 2;</code>
		 */
		private void setAiringInfo(
				int index, AiringInfo.Builder builderForValue) {
			ensureAiringInfoIsMutable();
			// A null builder fails at build(); the stored element is a snapshot of it.
			airingInfo_.set(index, builderForValue.build());
		}

		/**
		 * <code>repeated AiringInfo airingInfo = 2;</code>
		 */
		private void addAiringInfo(AiringInfo value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureAiringInfoIsMutable();
			airingInfo_.add(value);
		}

		/**
		 * <code>repeated AiringInfo airingInfo = 2;</code>
		 */
		private void addAiringInfo(
				int index, AiringInfo value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureAiringInfoIsMutable();
			// Inserts at index, shifting later elements; index may equal the current size.
			airingInfo_.add(index, value);
		}

		/**
		 * <code>repeated AiringInfo airingInfo = 2;</code>
		 */
		private void addAiringInfo(
				AiringInfo.Builder builderForValue) {
			ensureAiringInfoIsMutable();
			airingInfo_.add(builderForValue.build());
		}

		/**
		 * <code>repeated AiringInfo airingInfo = 2;</code>
		 */
		private void addAiringInfo(
				int index, AiringInfo.Builder builderForValue) {
			ensureAiringInfoIsMutable();
			airingInfo_.add(index, builderForValue.build());
		}

		/**
		 * <code>repeated AiringInfo airingInfo = 2;</code>
		 */
		private void addAllAiringInfo(
				Iterable<? extends AiringInfo> values) {
			ensureAiringInfoIsMutable();
			com.google.protobuf.AbstractMessageLite.addAll(
					values, airingInfo_);
		}

		/**
		 * <code>repeated AiringInfo airingInfo = 2;</code>
		 */
		private void clearAiringInfo() {
			airingInfo_ = emptyProtobufList();
		}

		/**
		 * <code>repeated AiringInfo airingInfo = 2;</code>
		 */
		private void removeAiringInfo(int index) {
			ensureAiringInfoIsMutable();
			// Removes by position; later airings shift one place left.
			airingInfo_.remove(index);
		}

		@Override
		public final void writeTo(com.google.protobuf.CodedOutputStream output)
				throws IOException {
			// versionInfo goes first when present, then each AiringInfo as its own field-2 record
			// in list order.
			if (versionInfo_ != null) {
				output.writeMessage(1, getVersionInfo());
			}
			for (int i = 0; i < airingInfo_.size(); i++) {
				output.writeMessage(2, airingInfo_.get(i));
			}
		}

		@Override
		public final int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			if (versionInfo_ != null) {
				// Counts the nested VersionInfo together with its tag and length prefix.
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getVersionInfo());
			}
			for (int i = 0; i < airingInfo_.size(); i++) {
				// Each airing adds tag, length prefix and its own size, which that AiringInfo
				// computes and caches.
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, airingInfo_.get(i));
			}
			memoizedSerializedSize = size;
			return size;
		}

		public static AiringList parseFrom(
				com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}
		public static AiringList parseFrom(
				com.google.protobuf.ByteString data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static AiringList parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}
		public static AiringList parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static AiringList parseFrom(InputStream input) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}
		public static AiringList parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		/**
		 * Length-prefixed read for streams holding several AiringList records.
		 */
		public static AiringList parseDelimitedFrom(InputStream input)
				throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}
		public static AiringList parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static AiringList parseFrom(
				com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}
		public static AiringList parseFrom(
				com.google.protobuf.CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.toBuilder();
		}
		public static Builder newBuilder(AiringList prototype) {
			return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		/**
		 * Builder for AiringList; the single versionInfo and the airing list change only after
		 * copyOnWrite.
		 */
		public static final class Builder extends
				GeneratedMessageLite.Builder<
						AiringList, Builder>
				implements
				AiringListOrBuilder {
			// Construct using com.amazon.cloudservice.AiringSchedulesProto.AiringList.newBuilder()
			private Builder() {
				super(DEFAULT_INSTANCE);
			}

			/**
			 * <code>VersionInfo versionInfo = 1;</code>
			 */
			@Override
			public final boolean hasVersionInfo() {
				return instance.hasVersionInfo();
			}

			/**
			 * <code>VersionInfo versionInfo = 1;</code>
			 */
			@Override
			public final VersionInfo getVersionInfo() {
				return instance.getVersionInfo();
			}

			/**
			 * <code>VersionInfo versionInfo = 1;</code>
			 */
			public final Builder setVersionInfo(VersionInfo value) {
				copyOnWrite();
				instance.setVersionInfo(value);
				return this;
			}

			/**
			 * <code>VersionInfo versionInfo = 1;</code>
			 */
			public final Builder setVersionInfo(
					VersionInfo.Builder builderForValue) {
				copyOnWrite();
				instance.setVersionInfo(builderForValue);
				return this;
			}

			/**
			 * <code>VersionInfo versionInfo = 1;</code>
			 */
			public final Builder mergeVersionInfo(VersionInfo value) {
				copyOnWrite();
				// Applies the message's merge rule: fields set in value override those of an
				// existing non-default VersionInfo.
				instance.mergeVersionInfo(value);
				return this;
			}

			/**
			 * <code>VersionInfo versionInfo = 1;</code>
			 */
			public final Builder clearVersionInfo() {
				copyOnWrite();
				instance.clearVersionInfo();
				return this;
			}

			/**
			 * <code>repeated AiringInfo airingInfo = 2;</code>
			 */
			@Override
			public final List<AiringInfo> getAiringInfoList() {
				// Unmodifiable wrapper over the builder's current list.
				return Collections.unmodifiableList(
						instance.getAiringInfoList());
			}

			/**
			 * <code>repeated AiringInfo airingInfo = 2;</code>
			 */
			@Override
			public final int getAiringInfoCount() {
				return instance.getAiringInfoCount();
			}

			/**
			 * <code>repeated AiringInfo airingInfo = 2;</code>
			 */
			@Override
			public final AiringInfo getAiringInfo(int index) {
				return instance.getAiringInfo(index);
			}

			/**
			 * <code>repeated AiringInfo airingInfo = 2;</code>
			 */
			public final Builder setAiringInfo(
					int index, AiringInfo value) {
				copyOnWrite();
				instance.setAiringInfo(index, value);
				return this;
			}

			/**
			 * <code>repeated AiringInfo airingInfo = 2;</code>
			 */
			public final Builder setAiringInfo(
					int index, AiringInfo.Builder builderForValue) {
				copyOnWrite();
				instance.setAiringInfo(index, builderForValue);
				return this;
			}

			/**
			 * <code>repeated AiringInfo airingInfo = 2;</code>
			 */
			public final Builder addAiringInfo(AiringInfo value) {
				copyOnWrite();
				instance.addAiringInfo(value);
				return this;
			}

			/**
			 * <code>repeated AiringInfo airingInfo = 2;</code>
			 */
			public final Builder addAiringInfo(
					int index, AiringInfo value) {
				copyOnWrite();
				instance.addAiringInfo(index, value);
				return this;
			}

			/**
			 * <code>repeated AiringInfo airingInfo = 2;</code>
			 */
			public final Builder addAiringInfo(
					AiringInfo.Builder builderForValue) {
				copyOnWrite();
				instance.addAiringInfo(builderForValue);
				return this;
			}

			/**
			 * <code>repeated AiringInfo airingInfo = 2;</code>
			 */
			public final Builder addAiringInfo(
					int index, AiringInfo.Builder builderForValue) {
				copyOnWrite();
				instance.addAiringInfo(index, builderForValue);
				return this;
			}

			/**
			 * <code>repeated AiringInfo airingInfo = 2;</code>
			 */
			public final Builder addAllAiringInfo(
					Iterable<? extends AiringInfo> values) {
				copyOnWrite();
				instance.addAllAiringInfo(values);
				return this;
			}

			/**
			 * <code>repeated AiringInfo airingInfo = 2;</code>
			 */
			public final Builder clearAiringInfo() {
				copyOnWrite();
				instance.clearAiringInfo();
				return this;
			}

			/**
			 * <code>repeated AiringInfo airingInfo = 2;</code>
			 */
			public final Builder removeAiringInfo(int index) {
				copyOnWrite();
				instance.removeAiringInfo(index);
				return this;
			}
		}
		/**
		 * Dispatch for AiringList; VISIT and MERGE_FROM_STREAM handle both the embedded
		 * VersionInfo and the list.
		 */
		@Override
		@SuppressWarnings({"unchecked", "fallthrough"})
		protected final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
						return new AiringList();
					}
				case IS_INITIALIZED: {
						return DEFAULT_INSTANCE;
					}
				case MAKE_IMMUTABLE: {
						// Freezes the airing list; the VersionInfo reference needs no freezing
						// here.
						airingInfo_.makeImmutable();
						return null;
					}
				case NEW_BUILDER: {
						return new Builder();
					}
				case VISIT: {
						Visitor visitor = (Visitor) arg0;
						AiringList other = (AiringList) arg1;
						// The nested VersionInfo merges field by field rather than being replaced.
						versionInfo_ = visitor.visitMessage(
								versionInfo_, other.versionInfo_);
						// With the merge visitor, other's airings are appended after these.
						airingInfo_ = visitor.visitList(
								airingInfo_, other.airingInfo_);
						if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
							bitField0_ |= other.bitField0_;
						}
						return this;
					}
				case MERGE_FROM_STREAM: {
						com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
						ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
						boolean done = false;
						try {
							while (!done) {
								int tag = input.readTag();
								switch (tag) {
									case 0: {
											done = true;
											break;
										}
									// Tag 10 is field 1, length-delimited. A second occurrence is
									// merged into the VersionInfo already read, so later non-zero
									// fields override earlier ones.
									case 10: {
											VersionInfo.Builder subBuilder = null;
											if (versionInfo_ != null) {
												subBuilder = versionInfo_.toBuilder();
											}
											versionInfo_ =
													input.readMessage(VersionInfo.parser(), extensionRegistry);
											if (subBuilder != null) {
												subBuilder.mergeFrom(versionInfo_);
												versionInfo_ = subBuilder.buildPartial();
											}
											break;
										}
									// Tag 18 is field 2; each occurrence appends one AiringInfo.
									case 18: {
											if (!airingInfo_.isModifiable()) {
												airingInfo_ = GeneratedMessageLite.mutableCopy(airingInfo_);
											}
											airingInfo_.add(
													input.readMessage(AiringInfo.parser(), extensionRegistry));
											break;
										}
									default: {
											if (!input.skipField(tag)) {
												done = true;
											}
											break;
										}
								}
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
					// falls through to return the default instance
				case GET_DEFAULT_INSTANCE: {
						return DEFAULT_INSTANCE;
					}
				case GET_PARSER: {
						if (PARSER == null) {
							synchronized (AiringList.class) {
								if (PARSER == null) {
									PARSER = new DefaultInstanceBasedParser<
											AiringList>(
													DEFAULT_INSTANCE);
								}
							}
						}
						return PARSER;
					}
			}
			throw new UnsupportedOperationException();
		}

		private static final AiringList DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new AiringList();
			DEFAULT_INSTANCE.makeImmutable();
		}

		public static AiringList getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile Parser<AiringList> PARSER;

		public static Parser<AiringList> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}
	}

	/**
	 * Read-only view over ChannelVersionInfo: a VersionInfo list and a channelId.
	 */
	public interface ChannelVersionInfoOrBuilder extends
			MessageLiteOrBuilder {

		/**
		 * <code>repeated VersionInfo versionInfo = 1;</code>
		 */
		List<VersionInfo>
		getVersionInfoList();

		/**
		 * <code>repeated VersionInfo versionInfo = 1;</code>
		 */
		VersionInfo getVersionInfo(int index);

		/**
		 * <code>repeated VersionInfo versionInfo = 1;</code>
		 */
		int getVersionInfoCount();

		/**
		 * <code>string channelId = 2;</code>
		 */
		String getChannelId();

		/**
		 * <code>string channelId = 2;</code>
		 */
		com.google.protobuf.ByteString
				getChannelIdBytes();
	}

	/**
	 * Pairs a channelId string (field 2) with a repeated list of VersionInfo (field 1); on the
	 * wire the list comes first because writeTo follows field-number order.
	 */
	public static final class ChannelVersionInfo extends
			GeneratedMessageLite<
					ChannelVersionInfo, ChannelVersionInfo.Builder>
			implements
			ChannelVersionInfoOrBuilder {
		private ChannelVersionInfo() {
			// Both fields start at their defaults: the shared empty list and an empty id.
			versionInfo_ = emptyProtobufList();
			channelId_ = "";
		}

		private int bitField0_;
		public static final int VERSIONINFO_FIELD_NUMBER = 1;
		private Internal.ProtobufList<VersionInfo> versionInfo_;

		/**
		 * <code>repeated VersionInfo versionInfo = 1;</code>
		 */
		@Override
		public final List<VersionInfo> getVersionInfoList() {
			return versionInfo_;
		}

		/**
		 * <code>repeated VersionInfo versionInfo = 1;</code>
		 */
		public final List<? extends VersionInfoOrBuilder>
		getVersionInfoOrBuilderList() {
			return versionInfo_;
		}

		/**
		 * <code>repeated VersionInfo versionInfo = 1;</code>
		 */
		@Override
		public final int getVersionInfoCount() {
			return versionInfo_.size();
		}

		/**
		 * <code>repeated VersionInfo versionInfo = 1;</code>
		 */
		@Override
		public final VersionInfo getVersionInfo(int index) {
			return versionInfo_.get(index);
		}

		/**
		 * <code>repeated VersionInfo versionInfo = 1;</code>
		 */
		public final VersionInfoOrBuilder getVersionInfoOrBuilder(
				int index) {
			return versionInfo_.get(index);
		}

		/**
		 * Copy-on-first-write guard used by each list mutator below.
		 */
		private void ensureVersionInfoIsMutable() {
			if (!versionInfo_.isModifiable()) {
				versionInfo_ = GeneratedMessageLite.mutableCopy(versionInfo_);
			}
		}

		/**
		 * <code>repeated VersionInfo versionInfo = 1;</code>
		 */
		private void setVersionInfo(
				int index, VersionInfo value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureVersionInfoIsMutable();
			versionInfo_.set(index, value);
		}

		/**
		 * <code>repeated VersionInfo versionInfo = 1;</code>
		 */
		private void setVersionInfo(
				int index, VersionInfo.Builder builderForValue) {
			ensureVersionInfoIsMutable();
			// The built value is a snapshot of the builder at this call.
			versionInfo_.set(index, builderForValue.build());
		}

		/**
		 * <code>repeated VersionInfo versionInfo = 1;</code>
		 */
		private void addVersionInfo(VersionInfo value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureVersionInfoIsMutable();
			versionInfo_.add(value);
		}

		/**
		 * <code>repeated VersionInfo versionInfo = 1;</code>
		 */
		private void addVersionInfo(
				int index, VersionInfo value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureVersionInfoIsMutable();
			versionInfo_.add(index, value);
		}

		/**
		 * <code>repeated VersionInfo versionInfo = 1;</code>
		 */
		private void addVersionInfo(
				VersionInfo.Builder builderForValue) {
			ensureVersionInfoIsMutable();
			versionInfo_.add(builderForValue.build());
		}

		/**
		 * <code>repeated VersionInfo versionInfo = 1;</code>
		 */
		private void addVersionInfo(
				int index, VersionInfo.Builder builderForValue) {
			ensureVersionInfoIsMutable();
			versionInfo_.add(index, builderForValue.build());
		}

		/**
		 * <code>repeated VersionInfo versionInfo = 1;</code>
		 */
		private void addAllVersionInfo(
				Iterable<? extends VersionInfo> values) {
			ensureVersionInfoIsMutable();
			com.google.protobuf.AbstractMessageLite.addAll(
					values, versionInfo_);
		}

		/**
		 * <code>repeated VersionInfo versionInfo = 1;</code>
		 */
		private void clearVersionInfo() {
			versionInfo_ = emptyProtobufList();
		}

		/**
		 * <code>repeated VersionInfo versionInfo = 1;</code>
		 */
		private void removeVersionInfo(int index) {
			ensureVersionInfoIsMutable();
			versionInfo_.remove(index);
		}

		public static final int CHANNELID_FIELD_NUMBER = 2;
		/**
		 * Empty means unset and is not written.
		 */
		private String channelId_;

		/**
		 * <code>string channelId = 2;</code>
		 */
		@Override
		public final String getChannelId() {
			return channelId_;
		}

		/**
		 * <code>string channelId = 2;</code>
		 */
		@Override
		public final com.google.protobuf.ByteString
				getChannelIdBytes() {
			return com.google.protobuf.ByteString.copyFromUtf8(channelId_);
		}

		/**
		 * <code>string channelId = 2;</code>
		 */
		private void setChannelId(
				String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			channelId_ = value;
		}

		/**
		 * <code>string channelId = 2;</code>
		 */
		private void clearChannelId() {
			channelId_ = getDefaultInstance().getChannelId();
		}

		/**
		 * <code>string channelId = 2;</code>
		 */
		private void setChannelIdBytes(
				com.google.protobuf.ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);
			// Stored only after the UTF-8 check passes.
			channelId_ = value.toStringUtf8();
		}

		@Override
		public final void writeTo(com.google.protobuf.CodedOutputStream output)
				throws IOException {
			// List first, one field-1 record per VersionInfo, then channelId when non-empty.
			for (int i = 0; i < versionInfo_.size(); i++) {
				output.writeMessage(1, versionInfo_.get(i));
			}
			if (!channelId_.isEmpty()) {
				output.writeString(2, getChannelId());
			}
		}

		@Override
		public final int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			for (int i = 0; i < versionInfo_.size(); i++) {
				// Each VersionInfo adds its tag, length prefix and own size.
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, versionInfo_.get(i));
			}
			if (!channelId_.isEmpty()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getChannelId());
			}
			memoizedSerializedSize = size;
			return size;
		}

		public static ChannelVersionInfo parseFrom(
				com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}
		public static ChannelVersionInfo parseFrom(
				com.google.protobuf.ByteString data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static ChannelVersionInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}
		public static ChannelVersionInfo parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static ChannelVersionInfo parseFrom(InputStream input) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}
		public static ChannelVersionInfo parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		/**
		 * Length-prefixed read for sequential records on one stream.
		 */
		public static ChannelVersionInfo parseDelimitedFrom(InputStream input)
				throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}
		public static ChannelVersionInfo parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static ChannelVersionInfo parseFrom(
				com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}
		public static ChannelVersionInfo parseFrom(
				com.google.protobuf.CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.toBuilder();
		}
		public static Builder newBuilder(ChannelVersionInfo prototype) {
			return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		/**
		 * Builder for ChannelVersionInfo; list and channelId changes each begin with copyOnWrite.
		 */
		public static final class Builder extends
				GeneratedMessageLite.Builder<
						ChannelVersionInfo, Builder>
				implements
				ChannelVersionInfoOrBuilder {
			// Construct using com.amazon.cloudservice.AiringSchedulesProto.ChannelVersionInfo.newBuilder()
			private Builder() {
				super(DEFAULT_INSTANCE);
			}

			/**
			 * <code>repeated VersionInfo versionInfo = 1;</code>
			 */
			@Override
			public final List<VersionInfo> getVersionInfoList() {
				return Collections.unmodifiableList(
						instance.getVersionInfoList());
			}

			/**
			 * <code>repeated VersionInfo versionInfo = 1;</code>
			 */
			@Override
			public final int getVersionInfoCount() {
				return instance.getVersionInfoCount();
			}

			/**
			 * <code>repeated VersionInfo versionInfo = 1;</code>
			 */
			@Override
			public final VersionInfo getVersionInfo(int index) {
				return instance.getVersionInfo(index);
			}

			/**
			 * <code>repeated VersionInfo versionInfo = 1;</code>
			 */
			public final Builder setVersionInfo(
					int index, VersionInfo value) {
				copyOnWrite();
				instance.setVersionInfo(index, value);
				return this;
			}

			/**
			 * <code>repeated VersionInfo versionInfo = 1;</code>
			 */
			public final Builder setVersionInfo(
					int index, VersionInfo.Builder builderForValue) {
				copyOnWrite();
				instance.setVersionInfo(index, builderForValue);
				return this;
			}

			/**
			 * <code>repeated VersionInfo versionInfo = 1;</code>
			 */
			public final Builder addVersionInfo(VersionInfo value) {
				copyOnWrite();
				// A null value is refused by the message after the copy is made.
				instance.addVersionInfo(value);
				return this;
			}

			/**
			 * <code>repeated VersionInfo versionInfo = 1;</code>
			 */
			public final Builder addVersionInfo(
					int index, VersionInfo value) {
				copyOnWrite();
				instance.addVersionInfo(index, value);
				return this;
			}

			/**
			 * <code>repeated VersionInfo versionInfo = 1;</code>
			 */
			public final Builder addVersionInfo(
					VersionInfo.Builder builderForValue) {
				copyOnWrite();
				instance.addVersionInfo(builderForValue);
				return this;
			}

			/**
			 * <code>repeated VersionInfo versionInfo = 1;</code>
			 */
			public final Builder addVersionInfo(
					int index, VersionInfo.Builder builderForValue) {
				copyOnWrite();
				instance.addVersionInfo(index, builderForValue);
				return this;
			}

			/**
			 * <code>repeated VersionInfo versionInfo = 1;</code>
			 */
			public final Builder addAllVersionInfo(
					Iterable<? extends VersionInfo> values) {
				copyOnWrite();
				instance.addAllVersionInfo(values);
				return this;
			}

			/**
			 * <code>repeated VersionInfo versionInfo = 1;</code>
			 */
			public final Builder clearVersionInfo() {
				copyOnWrite();
				instance.clearVersionInfo();
				return this;
			}

			/**
			 * <code>repeated VersionInfo versionInfo = 1;</code>
			 */
			public final Builder removeVersionInfo(int index) {
				copyOnWrite();
				instance.removeVersionInfo(index);
				return this;
			}

			/**
			 * <code>string channelId = 2;</code>
			 */
			@Override
			public final String getChannelId() {
				return instance.getChannelId();
			}

			/**
			 * <code>string channelId = 2;</code>
			 */
			@Override
			public final com.google.protobuf.ByteString
					getChannelIdBytes() {
				return instance.getChannelIdBytes();
			}

			/**
			 * <code>string channelId = 2;</code>
			 */
			public final Builder setChannelId(
					String value) {
				copyOnWrite();
				instance.setChannelId(value);
				return this;
			}

			/**
			 * <code>string channelId = 2;</code>
			 */
			public final Builder clearChannelId() {
				copyOnWrite();
				instance.clearChannelId();
				return this;
			}

			/**
			 * <code>string channelId = 2;</code>
			 */
			public final Builder setChannelIdBytes(
					com.google.protobuf.ByteString value) {
				copyOnWrite();
				instance.setChannelIdBytes(value);
				return this;
			}
		}
		/**
		 * Dispatch for ChannelVersionInfo; VISIT and the tag loop cover its two fields.
		 */
		@Override
		@SuppressWarnings({"unchecked", "fallthrough"})
		protected final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
						return new ChannelVersionInfo();
					}
				case IS_INITIALIZED: {
						return DEFAULT_INSTANCE;
					}
				case MAKE_IMMUTABLE: {
						// Freezes the VersionInfo list; channelId is an immutable String.
						versionInfo_.makeImmutable();
						return null;
					}
				case NEW_BUILDER: {
						return new Builder();
					}
				case VISIT: {
						Visitor visitor = (Visitor) arg0;
						ChannelVersionInfo other = (ChannelVersionInfo) arg1;
						// Merging appends other's VersionInfo elements after these.
						versionInfo_ = visitor.visitList(
								versionInfo_, other.versionInfo_);
						// channelId merges with non-empty as presence.
						channelId_ = visitor.visitString(
								!channelId_.isEmpty(),
								channelId_,
								!other.channelId_.isEmpty(),
								other.channelId_);
						if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
							bitField0_ |= other.bitField0_;
						}
						return this;
					}
				case MERGE_FROM_STREAM: {
						com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
						ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
						boolean done = false;
						try {
							while (!done) {
								int tag = input.readTag();
								switch (tag) {
									case 0: {
											done = true;
											break;
										}
									// Tag 10 is field 1; each occurrence appends one VersionInfo.
									case 10: {
											if (!versionInfo_.isModifiable()) {
												versionInfo_ = GeneratedMessageLite.mutableCopy(versionInfo_);
											}
											versionInfo_.add(
													input.readMessage(VersionInfo.parser(), extensionRegistry));
											break;
										}
									// Tag 18 is field 2, a length-delimited string; the last
									// occurrence wins.
									case 18: {
											String s = input.readStringRequireUtf8();
											channelId_ = s;
											break;
										}
									default: {
											if (!input.skipField(tag)) {
												done = true;
											}
											break;
										}
								}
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
					// falls through to return the default instance
				case GET_DEFAULT_INSTANCE: {
						return DEFAULT_INSTANCE;
					}
				case GET_PARSER: {
						if (PARSER == null) {
							synchronized (ChannelVersionInfo.class) {
								if (PARSER == null) {
									PARSER = new DefaultInstanceBasedParser<
											ChannelVersionInfo>(
													DEFAULT_INSTANCE);
								}
							}
						}
						return PARSER;
					}
			}
			throw new UnsupportedOperationException();
		}

		private static final ChannelVersionInfo DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new ChannelVersionInfo();
			DEFAULT_INSTANCE.makeImmutable();
		}

		public static ChannelVersionInfo getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile Parser<ChannelVersionInfo> PARSER;

		public static Parser<ChannelVersionInfo> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}
	}

	/**
	 * Read-only view over VersionInfo's two 64-bit numbers.
	 */
	public interface VersionInfoOrBuilder extends
			MessageLiteOrBuilder {

		/**
		 * <code>int64 version = 1;</code>
		 */
		long getVersion();

		/**
		 * <code>int64 date = 2;</code>
		 */
		long getDate();
	}

	/**
	 * Two 64-bit numbers, version (field 1) and date (field 2); zero is the unset value for both,
	 * so an all-zero VersionInfo serializes to nothing.
	 */
	public static final class VersionInfo extends
			GeneratedMessageLite<VersionInfo, VersionInfo.Builder>
			implements
			VersionInfoOrBuilder {
		/**
		 * Nothing to set: both fields are primitives that start at 0.
		 */
		private VersionInfo() {
		}

		public static final int VERSION_FIELD_NUMBER = 1;
		private long version_;

		/**
		 * <code>int64 version = 1;</code>
		 */
		@Override
		public final long getVersion() {
			return version_;
		}

		/**
		 * <code>int64 version = 1;</code>
		 */
		private void setVersion(
				long value) {
			version_ = value;
		}

		/**
		 * <code>int64 version = 1;</code>
		 */
		private void clearVersion() {
			version_ = 0L;
		}

		public static final int DATE_FIELD_NUMBER = 2;
		private long date_;

		/**
		 * <code>int64 date = 2;</code>
		 */
		@Override
		public final long getDate() {
			return date_;
		}

		/**
		 * <code>int64 date = 2;</code>
		 */
		private void setDate(
				long value) {
			date_ = value;
		}

		/**
		 * <code>int64 date = 2;</code>
		 */
		private void clearDate() {
			date_ = 0L;
		}

		@Override
		public final void writeTo(com.google.protobuf.CodedOutputStream output)
				throws IOException {
			// version uses the signed int64 varint and date the unsigned one; both forms give the
			// same bytes for non-negative values, and a negative value takes 10 bytes in either.
			if (version_ != 0L) {
				output.writeInt64(1, version_);
			}
			if (date_ != 0L) {
				output.writeUInt64(2, date_);
			}
		}

		@Override
		public final int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			if (version_ != 0L) {
				// Example: version 5 costs 2 bytes, one for tag 8 and one for the value; version
				// -1 costs 11, since a negative int64 takes 10 varint bytes.
				size += com.google.protobuf.CodedOutputStream.computeInt64Size(1, version_);
			}
			if (date_ != 0L) {
				// Example: date 300 costs 3 bytes: tag 16, then two varint bytes since 300 is
				// above 127.
				size += com.google.protobuf.CodedOutputStream.computeUInt64Size(2, date_);
			}
			memoizedSerializedSize = size;
			return size;
		}

		public static VersionInfo parseFrom(
				com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static VersionInfo parseFrom(
				com.google.protobuf.ByteString data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static VersionInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static VersionInfo parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static VersionInfo parseFrom(InputStream input) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static VersionInfo parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		/**
		 * Length-prefixed read for streams holding several VersionInfo records.
		 */
		public static VersionInfo parseDelimitedFrom(InputStream input)
				throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}

		public static VersionInfo parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static VersionInfo parseFrom(
				com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static VersionInfo parseFrom(
				com.google.protobuf.CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.toBuilder();
		}
		public static Builder newBuilder(VersionInfo prototype) {
			return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		/**
		 * Builder for VersionInfo; both setters and both clears call copyOnWrite first.
		 */
		public static final class Builder extends
				GeneratedMessageLite.Builder<
						VersionInfo, Builder>
				implements
				VersionInfoOrBuilder {
			// Construct using com.amazon.cloudservice.AiringSchedulesProto.VersionInfo.newBuilder()
			private Builder() {
				super(DEFAULT_INSTANCE);
			}

			/**
			 * <code>int64 version = 1;</code>
			 */
			@Override
			public final long getVersion() {
				return instance.getVersion();
			}

			/**
			 * <code>int64 version = 1;</code>
			 */
			public final Builder setVersion(
					long value) {
				copyOnWrite();
				// Any long is accepted; 0 behaves like clearVersion because it is not written.
				instance.setVersion(value);
				return this;
			}

			/**
			 * <code>int64 version = 1;</code>
			 */
			public final Builder clearVersion() {
				copyOnWrite();
				instance.clearVersion();
				return this;
			}

			/**
			 * <code>int64 date = 2;</code>
			 */
			@Override
			public final long getDate() {
				return instance.getDate();
			}

			/**
			 * <code>int64 date = 2;</code>
			 */
			public final Builder setDate(
					long value) {
				copyOnWrite();
				instance.setDate(value);
				return this;
			}

			/**
			 * <code>int64 date = 2;</code>
			 */
			public final Builder clearDate() {
				copyOnWrite();
				instance.clearDate();
				return this;
			}
		}
		/**
		 * Dispatch for VersionInfo; only VISIT and MERGE_FROM_STREAM depend on its fields.
		 */
		@Override
		@SuppressWarnings({"unchecked", "fallthrough"})
		protected final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
					return new VersionInfo();
				}
				case IS_INITIALIZED: {
					return DEFAULT_INSTANCE;
				}
				case MAKE_IMMUTABLE: {
					// Two primitives only, so nothing is frozen.
					return null;
				}
				case NEW_BUILDER: {
					return new Builder();
				}
				case VISIT: {
					Visitor visitor = (Visitor) arg0;
					VersionInfo other = (VersionInfo) arg1;
					// Merging takes other's non-zero values; merging version 0 keeps the current
					// version.
					version_ = visitor.visitLong(
							version_ != 0L,
							version_,
							other.version_ != 0L,
							other.version_);
					date_ = visitor.visitLong(
							date_ != 0L,
							date_,
							other.date_ != 0L,
							other.date_);
					return this;
				}
				case MERGE_FROM_STREAM: {
					com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
					boolean done = false;
					try {
						while (!done) {
							int tag = input.readTag();
							switch (tag) {
								case 0: {
									done = true;
									break;
								}
								// Tag 8 is field 1, read as signed int64 to match writeInt64.
								case 8: {
									version_ = input.readInt64();
									break;
								}
								// Tag 16 is field 2, read as unsigned to match writeUInt64.
								case 16: {
									date_ = input.readUInt64();
									break;
								}
								default: {
									// Unknown fields are skipped and dropped.
									if (!input.skipField(tag)) {
										done = true;
									}
									break;
								}
							}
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
				// falls through to return the default instance
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					if (PARSER == null) {
						synchronized (VersionInfo.class) {
							if (PARSER == null) {
								PARSER = new DefaultInstanceBasedParser<
										VersionInfo>(
										DEFAULT_INSTANCE);
							}
						}
					}
					return PARSER;
				}
			}
			throw new UnsupportedOperationException();
		}

		private static final VersionInfo DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new VersionInfo();
			// The frozen zero-valued VersionInfo that AiringList's getVersionInfo returns when
			// none is set.
			DEFAULT_INSTANCE.makeImmutable();
		}

		public static VersionInfo getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile Parser<VersionInfo> PARSER;

		public static Parser<VersionInfo> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}
	}

	/**
	 * Read-only view over ChannelSchedule's channelId and AiringList entries.
	 */
	public interface ChannelScheduleOrBuilder extends
			MessageLiteOrBuilder {

		/**
		 * <code>string channelId = 1;</code>
		 */
		String getChannelId();

		/**
		 * <code>string channelId = 1;</code>
		 */
		com.google.protobuf.ByteString
				getChannelIdBytes();

		/**
		 * <code>repeated AiringList airingList = 2;</code>
		 */
		List<AiringList>
		getAiringListList();

		/**
		 * <code>repeated AiringList airingList = 2;</code>
		 */
		AiringList getAiringList(int index);

		/**
		 * <code>repeated AiringList airingList = 2;</code>
		 */
		int getAiringListCount();
	}

	/**
	 * One channel's schedule: channelId (field 1) and a repeated list of AiringList (field 2),
	 * each carrying its own VersionInfo and airings.
	 */
	public static final class ChannelSchedule extends
			GeneratedMessageLite<
					ChannelSchedule, ChannelSchedule.Builder>
			implements
			ChannelScheduleOrBuilder {
		private ChannelSchedule() {
			// Empty id and shared empty list as the defaults.
			channelId_ = "";
			airingList_ = emptyProtobufList();
		}

		private int bitField0_;
		public static final int CHANNELID_FIELD_NUMBER = 1;
		private String channelId_;

		/**
		 * <code>string channelId = 1;</code>
		 */
		@Override
		public final String getChannelId() {
			return channelId_;
		}

		/**
		 * <code>string channelId = 1;</code>
		 */
		@Override
		public final com.google.protobuf.ByteString
				getChannelIdBytes() {
			return com.google.protobuf.ByteString.copyFromUtf8(channelId_);
		}

		/**
		 * <code>string channelId = 1;</code>
		 */
		private void setChannelId(
				String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			channelId_ = value;
		}

		/**
		 * <code>string channelId = 1;</code>
		 */
		private void clearChannelId() {
			channelId_ = getDefaultInstance().getChannelId();
		}

		/**
		 * <code>string channelId = 1;</code>
		 */
		private void setChannelIdBytes(
				com.google.protobuf.ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);
			channelId_ = value.toStringUtf8();
		}

		public static final int AIRINGLIST_FIELD_NUMBER = 2;
		private Internal.ProtobufList<AiringList> airingList_;

		/**
		 * <code>repeated AiringList airingList = 2;</code>
		 */
		@Override
		public final List<AiringList> getAiringListList() {
			return airingList_;
		}

		/**
		 * <code>repeated AiringList airingList = 2;</code>
		 */
		public final List<? extends AiringListOrBuilder>
		getAiringListOrBuilderList() {
			return airingList_;
		}

		/**
		 * <code>repeated AiringList airingList = 2;</code>
		 */
		@Override
		public final int getAiringListCount() {
			return airingList_.size();
		}

		/**
		 * <code>repeated AiringList airingList = 2;</code>
		 */
		@Override
		public final AiringList getAiringList(int index) {
			return airingList_.get(index);
		}

		/**
		 * <code>repeated AiringList airingList = 2;</code>
		 */
		public final AiringListOrBuilder getAiringListOrBuilder(
				int index) {
			return airingList_.get(index);
		}

		/**
		 * Copy-on-first-write guard, run before any list mutator changes airingList_.
		 */
		private void ensureAiringListIsMutable() {
			if (!airingList_.isModifiable()) {
				airingList_ = GeneratedMessageLite.mutableCopy(airingList_);
			}
		}

		/**
		 * <code>repeated AiringList airingList = 2;</code>
		 */
		private void setAiringList(
				int index, AiringList value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureAiringListIsMutable();
			airingList_.set(index, value);
		}

		/**
		 * <code>repeated AiringList airingList = 2;</code>
		 */
		private void setAiringList(
				int index, AiringList.Builder builderForValue) {
			ensureAiringListIsMutable();
			// Snapshot of the given builder; a null builder fails at build().
			airingList_.set(index, builderForValue.build());
		}

		/**
		 * <code>repeated AiringList airingList = 2;</code>
		 */
		private void addAiringList(AiringList value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureAiringListIsMutable();
			airingList_.add(value);
		}

		/**
		 * <code>repeated AiringList airingList = 2;</code>
		 */
		private void addAiringList(
				int index, AiringList value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureAiringListIsMutable();
			// Inserts at index; index may equal the current size.
			airingList_.add(index, value);
		}

		/**
		 * <code>repeated AiringList airingList = 2;</code>
		 */
		private void addAiringList(
				AiringList.Builder builderForValue) {
			ensureAiringListIsMutable();
			airingList_.add(builderForValue.build());
		}

		/**
		 * <code>repeated AiringList airingList = 2;</code>
		 */
		private void addAiringList(
				int index, AiringList.Builder builderForValue) {
			ensureAiringListIsMutable();
			airingList_.add(index, builderForValue.build());
		}

		/**
		 * <code>repeated AiringList airingList = 2;</code>
		 */
		private void addAllAiringList(
				Iterable<? extends AiringList> values) {
			ensureAiringListIsMutable();
			com.google.protobuf.AbstractMessageLite.addAll(
					values, airingList_);
		}

		/**
		 * <code>repeated AiringList airingList = 2;</code>
		 */
		private void clearAiringList() {
			airingList_ = emptyProtobufList();
		}

		/**
		 * <code>repeated AiringList airingList = 2;</code>
		 */
		private void removeAiringList(int index) {
			ensureAiringListIsMutable();
			// Positional removal; later entries shift left.
			airingList_.remove(index);
		}

		@Override
		public final void writeTo(com.google.protobuf.CodedOutputStream output)
				throws IOException {
			// channelId first when non-empty, then one field-2 record per AiringList in order.
			if (!channelId_.isEmpty()) {
				output.writeString(1, getChannelId());
			}
			for (int i = 0; i < airingList_.size(); i++) {
				output.writeMessage(2, airingList_.get(i));
			}
		}

		@Override
		public final int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			if (!channelId_.isEmpty()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getChannelId());
			}
			for (int i = 0; i < airingList_.size(); i++) {
				// Each AiringList adds its tag, length prefix and nested size, which already
				// includes its own VersionInfo and airings.
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, airingList_.get(i));
			}
			memoizedSerializedSize = size;
			return size;
		}

		public static ChannelSchedule parseFrom(
				com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static ChannelSchedule parseFrom(
				com.google.protobuf.ByteString data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static ChannelSchedule parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static ChannelSchedule parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static ChannelSchedule parseFrom(InputStream input) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static ChannelSchedule parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		/**
		 * Length-prefixed read for sequential ChannelSchedule records.
		 */
		public static ChannelSchedule parseDelimitedFrom(InputStream input)
				throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}

		public static ChannelSchedule parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static ChannelSchedule parseFrom(
				com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static ChannelSchedule parseFrom(
				com.google.protobuf.CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.toBuilder();
		}
		public static Builder newBuilder(ChannelSchedule prototype) {
			return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		/**
		 * Builder for ChannelSchedule; each setter, adder, clear and remove calls copyOnWrite
		 * first.
		 */
		public static final class Builder extends
				GeneratedMessageLite.Builder<
						ChannelSchedule, Builder>
				implements
				ChannelScheduleOrBuilder {
			// Construct using com.amazon.cloudservice.AiringSchedulesProto.ChannelSchedule.newBuilder()
			private Builder() {
				super(DEFAULT_INSTANCE);
			}

			/**
			 * <code>string channelId = 1;</code>
			 */
			@Override
			public final String getChannelId() {
				return instance.getChannelId();
			}

			/**
			 * <code>string channelId = 1;</code>
			 */
			@Override
			public final com.google.protobuf.ByteString
					getChannelIdBytes() {
				return instance.getChannelIdBytes();
			}

			/**
			 * <code>string channelId = 1;</code>
			 */
			public final Builder setChannelId(
					String value) {
				copyOnWrite();
				instance.setChannelId(value);
				return this;
			}

			/**
			 * <code>string channelId = 1;</code>
			 */
			public final Builder clearChannelId() {
				copyOnWrite();
				instance.clearChannelId();
				return this;
			}

			/**
			 * <code>string channelId = 1;</code>
			 */
			public final Builder setChannelIdBytes(
					com.google.protobuf.ByteString value) {
				copyOnWrite();
				instance.setChannelIdBytes(value);
				return this;
			}

			/**
			 * <code>repeated AiringList airingList = 2;</code>
			 */
			@Override
			public final List<AiringList> getAiringListList() {
				// Unmodifiable view over the builder's current AiringList entries.
				return Collections.unmodifiableList(
						instance.getAiringListList());
			}

			/**
			 * <code>repeated AiringList airingList = 2;</code>
			 */
			@Override
			public final int getAiringListCount() {
				return instance.getAiringListCount();
			}

			/**
			 * <code>repeated AiringList airingList = 2;</code>
			 */
			@Override
			public final AiringList getAiringList(int index) {
				return instance.getAiringList(index);
			}

			/**
			 * <code>repeated AiringList airingList = 2;</code>
			 */
			public final Builder setAiringList(
					int index, AiringList value) {
				copyOnWrite();
				instance.setAiringList(index, value);
				return this;
			}

			/**
			 * <code>repeated AiringList airingList = 2;</code>
			 */
			public final Builder setAiringList(
					int index, AiringList.Builder builderForValue) {
				copyOnWrite();
				instance.setAiringList(index, builderForValue);
				return this;
			}

			/**
			 * <code>repeated AiringList airingList = 2;</code>
			 */
			public final Builder addAiringList(AiringList value) {
				copyOnWrite();
				instance.addAiringList(value);
				return this;
			}

			/**
			 * <code>repeated AiringList airingList = 2;</code>
			 */
			public final Builder addAiringList(
					int index, AiringList value) {
				copyOnWrite();
				instance.addAiringList(index, value);
				return this;
			}

			/**
			 * <code>repeated AiringList airingList = 2;</code>
			 */
			public final Builder addAiringList(
					AiringList.Builder builderForValue) {
				copyOnWrite();
				instance.addAiringList(builderForValue);
				return this;
			}

			/**
			 * <code>repeated AiringList airingList = 2;</code>
			 */
			public final Builder addAiringList(
					int index, AiringList.Builder builderForValue) {
				copyOnWrite();
				instance.addAiringList(index, builderForValue);
				return this;
			}

			/**
			 * <code>repeated AiringList airingList = 2;</code>
			 */
			public final Builder addAllAiringList(
					Iterable<? extends AiringList> values) {
				copyOnWrite();
				instance.addAllAiringList(values);
				return this;
			}

			/**
			 * <code>repeated AiringList airingList = 2;</code>
			 */
			public final Builder clearAiringList() {
				copyOnWrite();
				instance.clearAiringList();
				return this;
			}

			/**
			 * <code>repeated AiringList airingList = 2;</code>
			 */
			public final Builder removeAiringList(int index) {
				copyOnWrite();
				instance.removeAiringList(index);
				return this;
			}
		}
		/**
		 * Dispatch for ChannelSchedule; VISIT and the tag loop cover channelId and the list.
		 */
		@Override
		@SuppressWarnings({"unchecked", "fallthrough"})
		protected final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
						return new ChannelSchedule();
					}
				case IS_INITIALIZED: {
						return DEFAULT_INSTANCE;
					}
				case MAKE_IMMUTABLE: {
						// Freezes the AiringList list; each element is a separate message.
						airingList_.makeImmutable();
						return null;
					}
				case NEW_BUILDER: {
						return new Builder();
					}
				case VISIT: {
						Visitor visitor = (Visitor) arg0;
						ChannelSchedule other = (ChannelSchedule) arg1;
						// channelId merges with non-empty as presence; the list merge below
						// appends other's entries.
						channelId_ = visitor.visitString(
								!channelId_.isEmpty(),
								channelId_,
								!other.channelId_.isEmpty(),
								other.channelId_);
						airingList_ = visitor.visitList(
								airingList_, other.airingList_);
						if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
							bitField0_ |= other.bitField0_;
						}
						return this;
					}
				case MERGE_FROM_STREAM: {
						com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
						ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
						boolean done = false;
						try {
							while (!done) {
								int tag = input.readTag();
								switch (tag) {
									case 0: {
											done = true;
											break;
										}
									// Tag 10 is field 1, the channelId string; the last occurrence
									// wins.
									case 10: {
											String s = input.readStringRequireUtf8();
											channelId_ = s;
											break;
										}
									// Tag 18 is field 2; each occurrence parses and appends one
									// AiringList.
									case 18: {
											if (!airingList_.isModifiable()) {
												airingList_ = GeneratedMessageLite.mutableCopy(airingList_);
											}
											airingList_.add(
													input.readMessage(AiringList.parser(), extensionRegistry));
											break;
										}
									default: {
											if (!input.skipField(tag)) {
												done = true;
											}
											break;
										}
								}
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
					// falls through to return the default instance
				case GET_DEFAULT_INSTANCE: {
						return DEFAULT_INSTANCE;
					}
				case GET_PARSER: {
						if (PARSER == null) {
							synchronized (ChannelSchedule.class) {
								if (PARSER == null) {
									PARSER = new DefaultInstanceBasedParser<
											ChannelSchedule>(
													DEFAULT_INSTANCE);
								}
							}
						}
						return PARSER;
					}
			}
			throw new UnsupportedOperationException();
		}

		private static final ChannelSchedule DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new ChannelSchedule();
			DEFAULT_INSTANCE.makeImmutable();
		}

		public static ChannelSchedule getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile Parser<ChannelSchedule> PARSER;

		public static Parser<ChannelSchedule> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}
	}

	/**
	 * Read-only view over AiringSchedule's list of ChannelSchedule.
	 */
	public interface AiringScheduleOrBuilder extends
			MessageLiteOrBuilder {

		/**
		 * <code>repeated ChannelSchedule newChannelSchedule = 1;</code>
		 */
		List<ChannelSchedule>
		getNewChannelScheduleList();

		/**
		 * <code>repeated ChannelSchedule newChannelSchedule = 1;</code>
		 */
		ChannelSchedule getNewChannelSchedule(int index);

		/**
		 * <code>repeated ChannelSchedule newChannelSchedule = 1;</code>
		 */
		int getNewChannelScheduleCount();
	}

	/**
	 * Outermost schedule container: a repeated list of ChannelSchedule under field 1,
	 * newChannelSchedule, kept in insertion order.
	 */
	public static final class AiringSchedule extends
			GeneratedMessageLite<
					AiringSchedule, AiringSchedule.Builder>
			implements
			AiringScheduleOrBuilder {
		private AiringSchedule() {
			// Shared empty list until the first write.
			newChannelSchedule_ = emptyProtobufList();
		}

		public static final int NEWCHANNELSCHEDULE_FIELD_NUMBER = 1;
		private Internal.ProtobufList<ChannelSchedule> newChannelSchedule_;

		/**
		 * <code>repeated ChannelSchedule newChannelSchedule = 1;</code>
		 */
		@Override
		public final List<ChannelSchedule> getNewChannelScheduleList() {
			return newChannelSchedule_;
		}

		/**
		 * <code>repeated ChannelSchedule newChannelSchedule = 1;</code>
		 */
		public final List<? extends ChannelScheduleOrBuilder>
		getNewChannelScheduleOrBuilderList() {
			return newChannelSchedule_;
		}

		/**
		 * <code>repeated ChannelSchedule newChannelSchedule = 1;</code>
		 */
		@Override
		public final int getNewChannelScheduleCount() {
			return newChannelSchedule_.size();
		}

		/**
		 * <code>repeated ChannelSchedule newChannelSchedule = 1;</code>
		 */
		@Override
		public final ChannelSchedule getNewChannelSchedule(int index) {
			return newChannelSchedule_.get(index);
		}

		/**
		 * <code>repeated ChannelSchedule newChannelSchedule = 1;</code>
		 */
		public final ChannelScheduleOrBuilder getNewChannelScheduleOrBuilder(
				int index) {
			return newChannelSchedule_.get(index);
		}

		/**
		 * Copy-on-first-write guard for newChannelSchedule_.
		 */
		private void ensureNewChannelScheduleIsMutable() {
			if (!newChannelSchedule_.isModifiable()) {
				newChannelSchedule_ = GeneratedMessageLite.mutableCopy(newChannelSchedule_);
			}
		}

		/**
		 * <code>repeated ChannelSchedule newChannelSchedule = 1;</code>
		 */
		private void setNewChannelSchedule(
				int index, ChannelSchedule value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureNewChannelScheduleIsMutable();
			newChannelSchedule_.set(index, value);
		}

		/**
		 * <code>repeated ChannelSchedule newChannelSchedule = 1;</code>
		 */
		private void setNewChannelSchedule(
				int index, ChannelSchedule.Builder builderForValue) {
			ensureNewChannelScheduleIsMutable();
			// Snapshot of builderForValue at this call.
			newChannelSchedule_.set(index, builderForValue.build());
		}

		/**
		 * <code>repeated ChannelSchedule newChannelSchedule = 1;</code>
		 */
		private void addNewChannelSchedule(ChannelSchedule value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureNewChannelScheduleIsMutable();
			newChannelSchedule_.add(value);
		}

		/**
		 * <code>repeated ChannelSchedule newChannelSchedule = 1;</code>
		 */
		private void addNewChannelSchedule(
				int index, ChannelSchedule value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureNewChannelScheduleIsMutable();
			newChannelSchedule_.add(index, value);
		}

		/**
		 * <code>repeated ChannelSchedule newChannelSchedule = 1;</code>
		 */
		private void addNewChannelSchedule(
				ChannelSchedule.Builder builderForValue) {
			ensureNewChannelScheduleIsMutable();
			newChannelSchedule_.add(builderForValue.build());
		}

		/**
		 * <code>repeated ChannelSchedule newChannelSchedule = 1;</code>
		 */
		private void addNewChannelSchedule(
				int index, ChannelSchedule.Builder builderForValue) {
			ensureNewChannelScheduleIsMutable();
			newChannelSchedule_.add(index, builderForValue.build());
		}

		/**
		 * <code>repeated ChannelSchedule newChannelSchedule = 1;</code>
		 */
		private void addAllNewChannelSchedule(
				Iterable<? extends ChannelSchedule> values) {
			ensureNewChannelScheduleIsMutable();
			// Adds each element of values through the library's addAll.
			com.google.protobuf.AbstractMessageLite.addAll(
					values, newChannelSchedule_);
		}

		/**
		 * <code>repeated ChannelSchedule newChannelSchedule = 1;</code>
		 */
		private void clearNewChannelSchedule() {
			newChannelSchedule_ = emptyProtobufList();
		}

		/**
		 * <code>repeated ChannelSchedule newChannelSchedule = 1;</code>
		 */
		private void removeNewChannelSchedule(int index) {
			ensureNewChannelScheduleIsMutable();
			// Removes by index; later schedules shift one place left.
			newChannelSchedule_.remove(index);
		}

		@Override
		public final void writeTo(com.google.protobuf.CodedOutputStream output)
				throws IOException {
			// One field-1 record per ChannelSchedule, in list order; an empty list writes nothing.
			for (int i = 0; i < newChannelSchedule_.size(); i++) {
				output.writeMessage(1, newChannelSchedule_.get(i));
			}
		}

		@Override
		public final int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			for (int i = 0; i < newChannelSchedule_.size(); i++) {
				// Each schedule adds tag, length prefix and nested size.
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, newChannelSchedule_.get(i));
			}
			memoizedSerializedSize = size;
			return size;
		}

		public static AiringSchedule parseFrom(
				com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static AiringSchedule parseFrom(
				com.google.protobuf.ByteString data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static AiringSchedule parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static AiringSchedule parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static AiringSchedule parseFrom(InputStream input) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static AiringSchedule parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		/**
		 * Length-prefixed read for several AiringSchedule records in one stream.
		 */
		public static AiringSchedule parseDelimitedFrom(InputStream input)
				throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}

		public static AiringSchedule parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static AiringSchedule parseFrom(
				com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static AiringSchedule parseFrom(
				com.google.protobuf.CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.toBuilder();
		}
		public static Builder newBuilder(AiringSchedule prototype) {
			return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		/**
		 * Builder for AiringSchedule; each list change calls copyOnWrite first.
		 */
		public static final class Builder extends
				GeneratedMessageLite.Builder<
						AiringSchedule, Builder>
				implements
				AiringScheduleOrBuilder {
			// Construct using com.amazon.cloudservice.AiringSchedulesProto.AiringSchedule.newBuilder()
			private Builder() {
				super(DEFAULT_INSTANCE);
			}

			/**
			 * <code>repeated ChannelSchedule newChannelSchedule = 1;</code>
			 */
			@Override
			public final List<ChannelSchedule> getNewChannelScheduleList() {
				return Collections.unmodifiableList(
						instance.getNewChannelScheduleList());
			}

			/**
			 * <code>repeated ChannelSchedule newChannelSchedule = 1;</code>
			 */
			@Override
			public final int getNewChannelScheduleCount() {
				return instance.getNewChannelScheduleCount();
			}

			/**
			 * <code>repeated ChannelSchedule newChannelSchedule = 1;</code>
			 */
			@Override
			public final ChannelSchedule getNewChannelSchedule(int index) {
				return instance.getNewChannelSchedule(index);
			}

			/**
			 * <code>repeated ChannelSchedule newChannelSchedule = 1;</code>
			 */
			public final Builder setNewChannelSchedule(
					int index, ChannelSchedule value) {
				copyOnWrite();
				instance.setNewChannelSchedule(index, value);
				return this;
			}

			/**
			 * <code>repeated ChannelSchedule newChannelSchedule = 1;</code>
			 */
			public final Builder setNewChannelSchedule(
					int index, ChannelSchedule.Builder builderForValue) {
				copyOnWrite();
				instance.setNewChannelSchedule(index, builderForValue);
				return this;
			}

			/**
			 * <code>repeated ChannelSchedule newChannelSchedule = 1;</code>
			 */
			public final Builder addNewChannelSchedule(ChannelSchedule value) {
				copyOnWrite();
				instance.addNewChannelSchedule(value);
				return this;
			}

			/**
			 * <code>repeated ChannelSchedule newChannelSchedule = 1;</code>
			 */
			public final Builder addNewChannelSchedule(
					int index, ChannelSchedule value) {
				copyOnWrite();
				instance.addNewChannelSchedule(index, value);
				return this;
			}

			/**
			 * <code>repeated ChannelSchedule newChannelSchedule = 1;</code>
			 */
			public final Builder addNewChannelSchedule(
					ChannelSchedule.Builder builderForValue) {
				copyOnWrite();
				instance.addNewChannelSchedule(builderForValue);
				return this;
			}

			/**
			 * <code>repeated ChannelSchedule newChannelSchedule = 1;</code>
			 */
			public final Builder addNewChannelSchedule(
					int index, ChannelSchedule.Builder builderForValue) {
				copyOnWrite();
				instance.addNewChannelSchedule(index, builderForValue);
				return this;
			}

			/**
			 * <code>repeated ChannelSchedule newChannelSchedule = 1;</code>
			 */
			public final Builder addAllNewChannelSchedule(
					Iterable<? extends ChannelSchedule> values) {
				copyOnWrite();
				instance.addAllNewChannelSchedule(values);
				return this;
			}

			/**
			 * <code>repeated ChannelSchedule newChannelSchedule = 1;</code>
			 */
			public final Builder clearNewChannelSchedule() {
				copyOnWrite();
				instance.clearNewChannelSchedule();
				return this;
			}

			/**
			 * <code>repeated ChannelSchedule newChannelSchedule = 1;</code>
			 */
			public final Builder removeNewChannelSchedule(int index) {
				copyOnWrite();
				instance.removeNewChannelSchedule(index);
				return this;
			}
		}
		/**
		 * Dispatch for AiringSchedule; only its single list field appears in VISIT and the tag
		 * loop.
		 */
		@Override
		@SuppressWarnings({"unchecked", "fallthrough"})
		protected final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
						return new AiringSchedule();
					}
				case IS_INITIALIZED: {
						return DEFAULT_INSTANCE;
					}
				case MAKE_IMMUTABLE: {
						// Freezes the list of schedules.
						newChannelSchedule_.makeImmutable();
						return null;
					}
				case NEW_BUILDER: {
						return new Builder();
					}
				case VISIT: {
						Visitor visitor = (Visitor) arg0;
						AiringSchedule other = (AiringSchedule) arg1;
						// Merging appends other's schedules after these.
						newChannelSchedule_ = visitor.visitList(
								newChannelSchedule_, other.newChannelSchedule_);
						return this;
					}
				case MERGE_FROM_STREAM: {
						com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
						ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
						boolean done = false;
						try {
							while (!done) {
								int tag = input.readTag();
								switch (tag) {
									case 0: {
											done = true;
											break;
										}
									// Tag 10 is field 1; each occurrence appends one
									// ChannelSchedule.
									case 10: {
											if (!newChannelSchedule_.isModifiable()) {
												newChannelSchedule_ = GeneratedMessageLite.mutableCopy(newChannelSchedule_);
											}
											newChannelSchedule_.add(
													input.readMessage(ChannelSchedule.parser(), extensionRegistry));
											break;
										}
									default: {
											// Other fields are skipped and not stored.
											if (!input.skipField(tag)) {
												done = true;
											}
											break;
										}
								}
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
					// falls through to return the default instance
				case GET_DEFAULT_INSTANCE: {
						return DEFAULT_INSTANCE;
					}
				case GET_PARSER: {
						if (PARSER == null) {
							synchronized (AiringSchedule.class) {
								if (PARSER == null) {
									PARSER = new DefaultInstanceBasedParser<
											AiringSchedule>(
													DEFAULT_INSTANCE);
								}
							}
						}
						return PARSER;
					}
			}
			throw new UnsupportedOperationException();
		}

		private static final AiringSchedule DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new AiringSchedule();
			DEFAULT_INSTANCE.makeImmutable();
		}

		public static AiringSchedule getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile Parser<AiringSchedule> PARSER;

		public static Parser<AiringSchedule> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}
	}

	/**
	 * Read-only view over GetScheduleRequest's list of ChannelVersionInfo.
	 */
	public interface GetScheduleRequestOrBuilder extends
			MessageLiteOrBuilder {

		/**
		 * <code>repeated ChannelVersionInfo channelVersionInfo = 1;</code>
		 */
		List<ChannelVersionInfo>
		getChannelVersionInfoList();

		/**
		 * <code>repeated ChannelVersionInfo channelVersionInfo = 1;</code>
		 */
		ChannelVersionInfo getChannelVersionInfo(int index);

		/**
		 * <code>repeated ChannelVersionInfo channelVersionInfo = 1;</code>
		 */
		int getChannelVersionInfoCount();
	}

	/**
	 * Request message carrying a repeated list of ChannelVersionInfo under field 1, each pairing a
	 * channelId with its VersionInfo entries.
	 */
	public static final class GetScheduleRequest extends
			GeneratedMessageLite<
					GetScheduleRequest, GetScheduleRequest.Builder>
			implements
			GetScheduleRequestOrBuilder {
		private GetScheduleRequest() {
			// Shared empty list until the first write.
			channelVersionInfo_ = emptyProtobufList();
		}

		public static final int CHANNELVERSIONINFO_FIELD_NUMBER = 1;
		private Internal.ProtobufList<ChannelVersionInfo> channelVersionInfo_;

		/**
		 * <code>repeated ChannelVersionInfo channelVersionInfo = 1;</code>
		 */
		@Override
		public final List<ChannelVersionInfo> getChannelVersionInfoList() {
			return channelVersionInfo_;
		}

		/**
		 * <code>repeated ChannelVersionInfo channelVersionInfo = 1;</code>
		 */
		public final List<? extends ChannelVersionInfoOrBuilder>
		getChannelVersionInfoOrBuilderList() {
			return channelVersionInfo_;
		}

		/**
		 * <code>repeated ChannelVersionInfo channelVersionInfo = 1;</code>
		 */
		@Override
		public final int getChannelVersionInfoCount() {
			return channelVersionInfo_.size();
		}

		/**
		 * <code>repeated ChannelVersionInfo channelVersionInfo = 1;</code>
		 */
		@Override
		public final ChannelVersionInfo getChannelVersionInfo(int index) {
			return channelVersionInfo_.get(index);
		}

		/**
		 * <code>repeated ChannelVersionInfo channelVersionInfo = 1;</code>
		 */
		public final ChannelVersionInfoOrBuilder getChannelVersionInfoOrBuilder(
				int index) {
			return channelVersionInfo_.get(index);
		}

		/**
		 * Copy-on-first-write guard for channelVersionInfo_.
		 */
		private void ensureChannelVersionInfoIsMutable() {
			if (!channelVersionInfo_.isModifiable()) {
				channelVersionInfo_ = GeneratedMessageLite.mutableCopy(channelVersionInfo_);
			}
		}

		/**
		 * <code>repeated ChannelVersionInfo channelVersionInfo = 1;</code>
		 */
		private void setChannelVersionInfo(
				int index, ChannelVersionInfo value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureChannelVersionInfoIsMutable();
			channelVersionInfo_.set(index, value);
		}

		/**
		 * <code>repeated ChannelVersionInfo channelVersionInfo = 1;</code>
		 */
		private void setChannelVersionInfo(
				int index, ChannelVersionInfo.Builder builderForValue) {
			ensureChannelVersionInfoIsMutable();
			// Snapshot of builderForValue at this call; a null builder fails at build().
			channelVersionInfo_.set(index, builderForValue.build());
		}

		/**
		 * <code>repeated ChannelVersionInfo channelVersionInfo = 1;</code>
		 */
		private void addChannelVersionInfo(ChannelVersionInfo value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureChannelVersionInfoIsMutable();
			channelVersionInfo_.add(value);
		}

		/**
		 * <code>repeated ChannelVersionInfo channelVersionInfo = 1;</code>
		 */
		private void addChannelVersionInfo(
				int index, ChannelVersionInfo value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureChannelVersionInfoIsMutable();
			// Inserts at index, with index equal to the size allowed.
			channelVersionInfo_.add(index, value);
		}

		/**
		 * <code>repeated ChannelVersionInfo channelVersionInfo = 1;</code>
		 */
		private void addChannelVersionInfo(
				ChannelVersionInfo.Builder builderForValue) {
			ensureChannelVersionInfoIsMutable();
			channelVersionInfo_.add(builderForValue.build());
		}

		/**
		 * <code>repeated ChannelVersionInfo channelVersionInfo = 1;</code>
		 */
		private void addChannelVersionInfo(
				int index, ChannelVersionInfo.Builder builderForValue) {
			ensureChannelVersionInfoIsMutable();
			channelVersionInfo_.add(index, builderForValue.build());
		}

		/**
		 * <code>repeated ChannelVersionInfo channelVersionInfo = 1;</code>
		 */
		private void addAllChannelVersionInfo(
				Iterable<? extends ChannelVersionInfo> values) {
			ensureChannelVersionInfoIsMutable();
			com.google.protobuf.AbstractMessageLite.addAll(
					values, channelVersionInfo_);
		}

		/**
		 * <code>repeated ChannelVersionInfo channelVersionInfo = 1;</code>
		 */
		private void clearChannelVersionInfo() {
			channelVersionInfo_ = emptyProtobufList();
		}

		/**
		 * <code>repeated ChannelVersionInfo channelVersionInfo = 1;</code>
		 */
		private void removeChannelVersionInfo(int index) {
			ensureChannelVersionInfoIsMutable();
			// Positional removal; later entries shift left.
			channelVersionInfo_.remove(index);
		}

		@Override
		public final void writeTo(com.google.protobuf.CodedOutputStream output)
				throws IOException {
			// One field-1 record per ChannelVersionInfo, in list order.
			for (int i = 0; i < channelVersionInfo_.size(); i++) {
				output.writeMessage(1, channelVersionInfo_.get(i));
			}
		}

		@Override
		public final int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			for (int i = 0; i < channelVersionInfo_.size(); i++) {
				// Each element adds tag, length prefix and nested size.
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, channelVersionInfo_.get(i));
			}
			memoizedSerializedSize = size;
			return size;
		}

		public static GetScheduleRequest parseFrom(
				com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static GetScheduleRequest parseFrom(
				com.google.protobuf.ByteString data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static GetScheduleRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static GetScheduleRequest parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static GetScheduleRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static GetScheduleRequest parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		/**
		 * Length-prefixed read for sequential GetScheduleRequest records.
		 */
		public static GetScheduleRequest parseDelimitedFrom(InputStream input)
				throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}

		public static GetScheduleRequest parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static GetScheduleRequest parseFrom(
				com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static GetScheduleRequest parseFrom(
				com.google.protobuf.CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.toBuilder();
		}
		public static Builder newBuilder(GetScheduleRequest prototype) {
			return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		/**
		 * Builder for GetScheduleRequest; each list change calls copyOnWrite first.
		 */
		public static final class Builder extends
				GeneratedMessageLite.Builder<
						GetScheduleRequest, Builder>
				implements
				GetScheduleRequestOrBuilder {
			// Construct using com.amazon.cloudservice.AiringSchedulesProto.GetScheduleRequest.newBuilder()
			private Builder() {
				super(DEFAULT_INSTANCE);
			}

			/**
			 * <code>repeated ChannelVersionInfo channelVersionInfo = 1;</code>
			 */
			@Override
			public final List<ChannelVersionInfo> getChannelVersionInfoList() {
				return Collections.unmodifiableList(
						instance.getChannelVersionInfoList());
			}

			/**
			 * <code>repeated ChannelVersionInfo channelVersionInfo = 1;</code>
			 */
			@Override
			public final int getChannelVersionInfoCount() {
				return instance.getChannelVersionInfoCount();
			}

			/**
			 * <code>repeated ChannelVersionInfo channelVersionInfo = 1;</code>
			 */
			@Override
			public final ChannelVersionInfo getChannelVersionInfo(int index) {
				return instance.getChannelVersionInfo(index);
			}

			/**
			 * <code>repeated ChannelVersionInfo channelVersionInfo = 1;</code>
			 */
			public final Builder setChannelVersionInfo(
					int index, ChannelVersionInfo value) {
				copyOnWrite();
				instance.setChannelVersionInfo(index, value);
				return this;
			}

			/**
			 * <code>repeated ChannelVersionInfo channelVersionInfo = 1;</code>
			 */
			public final Builder setChannelVersionInfo(
					int index, ChannelVersionInfo.Builder builderForValue) {
				copyOnWrite();
				instance.setChannelVersionInfo(index, builderForValue);
				return this;
			}

			/**
			 * <code>repeated ChannelVersionInfo channelVersionInfo = 1;</code>
			 */
			public final Builder addChannelVersionInfo(ChannelVersionInfo value) {
				copyOnWrite();
				instance.addChannelVersionInfo(value);
				return this;
			}

			/**
			 * <code>repeated ChannelVersionInfo channelVersionInfo = 1;</code>
			 */
			public final Builder addChannelVersionInfo(
					int index, ChannelVersionInfo value) {
				copyOnWrite();
				instance.addChannelVersionInfo(index, value);
				return this;
			}

			/**
			 * <code>repeated ChannelVersionInfo channelVersionInfo = 1;</code>
			 */
			public final Builder addChannelVersionInfo(
					ChannelVersionInfo.Builder builderForValue) {
				copyOnWrite();
				instance.addChannelVersionInfo(builderForValue);
				return this;
			}

			/**
			 * <code>repeated ChannelVersionInfo channelVersionInfo = 1;</code>
			 */
			public final Builder addChannelVersionInfo(
					int index, ChannelVersionInfo.Builder builderForValue) {
				copyOnWrite();
				instance.addChannelVersionInfo(index, builderForValue);
				return this;
			}

			/**
			 * <code>repeated ChannelVersionInfo channelVersionInfo = 1;</code>
			 */
			public final Builder addAllChannelVersionInfo(
					Iterable<? extends ChannelVersionInfo> values) {
				copyOnWrite();
				instance.addAllChannelVersionInfo(values);
				return this;
			}

			/**
			 * <code>repeated ChannelVersionInfo channelVersionInfo = 1;</code>
			 */
			public final Builder clearChannelVersionInfo() {
				copyOnWrite();
				instance.clearChannelVersionInfo();
				return this;
			}

			/**
			 * <code>repeated ChannelVersionInfo channelVersionInfo = 1;</code>
			 */
			public final Builder removeChannelVersionInfo(int index) {
				copyOnWrite();
				instance.removeChannelVersionInfo(index);
				return this;
			}
		}
		/**
		 * Dispatch for GetScheduleRequest; VISIT and the tag loop cover its one list.
		 */
		@Override
		@SuppressWarnings({"unchecked", "fallthrough"})
		protected final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
						return new GetScheduleRequest();
					}
				case IS_INITIALIZED: {
						return DEFAULT_INSTANCE;
					}
				case MAKE_IMMUTABLE: {
						// Freezes the list so a built request cannot change.
						channelVersionInfo_.makeImmutable();
						return null;
					}
				case NEW_BUILDER: {
						return new Builder();
					}
				case VISIT: {
						Visitor visitor = (Visitor) arg0;
						GetScheduleRequest other = (GetScheduleRequest) arg1;
						// Merging appends other's entries after these.
						channelVersionInfo_ = visitor.visitList(
								channelVersionInfo_, other.channelVersionInfo_);
						return this;
					}
				case MERGE_FROM_STREAM: {
						com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
						ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
						boolean done = false;
						try {
							while (!done) {
								int tag = input.readTag();
								switch (tag) {
									case 0: {
											done = true;
											break;
										}
									// Tag 10 is field 1; each occurrence appends one
									// ChannelVersionInfo.
									case 10: {
											if (!channelVersionInfo_.isModifiable()) {
												channelVersionInfo_ = GeneratedMessageLite.mutableCopy(channelVersionInfo_);
											}
											channelVersionInfo_.add(
													input.readMessage(ChannelVersionInfo.parser(), extensionRegistry));
											break;
										}
									default: {
											if (!input.skipField(tag)) {
												done = true;
											}
											break;
										}
								}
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
					// falls through to return the default instance
				case GET_DEFAULT_INSTANCE: {
						return DEFAULT_INSTANCE;
					}
				case GET_PARSER: {
						if (PARSER == null) {
							synchronized (GetScheduleRequest.class) {
								if (PARSER == null) {
									PARSER = new DefaultInstanceBasedParser<
											GetScheduleRequest>(
													DEFAULT_INSTANCE);
								}
							}
						}
						return PARSER;
					}
			}
			throw new UnsupportedOperationException();
		}

		private static final GetScheduleRequest DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new GetScheduleRequest();
			// Frozen empty request used as the template for builders and parsers.
			DEFAULT_INSTANCE.makeImmutable();
		}

		public static GetScheduleRequest getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile Parser<GetScheduleRequest> PARSER;

		public static Parser<GetScheduleRequest> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}
	}

	/**
	 * Private so the outer class, a container of nested types, cannot be instantiated.
	 */
	private AiringSchedulesProto() {
	}

	/**
	 * Adds nothing: no message in this class declares extensions, so calling it leaves the
	 * registry unchanged.
	 */
	public static void registerAllExtensions(
			ExtensionRegistryLite registry) {
	}
}
