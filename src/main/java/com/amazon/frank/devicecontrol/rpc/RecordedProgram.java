/*
 * Holds one recorded-program record as a plain data struct. Its fields carry TFieldMetadata ids 1
 * to 14 for the serialization library. Presence is tracked two ways: reference fields count as set
 * when non-null, and each primitive field has a slot in __isset_vector given by its isSetIndex.
 * Typed setters turn that slot on, and unset and IsSet(false) calls turn it off. The copy
 * constructor and deepCopy duplicate nested metadata structs, and clear restores the no-arg state.
 * equals, hashCode, compareTo and toString each decide per field whether presence or value takes
 * part, and they do not all decide the same way.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class RecordedProgram
{
    /**
     * A reference field like this counts as present only while non-null; there is no separate flag
     * for it.
     */
    @TFieldMetadata(
        id = 1
    )
    public String version;
    @TFieldMetadata(
        id = 2
    )
    public String id;
    /**
     * Primitive fields with an isSetIndex record presence in __isset_vector at that index. The
     * value itself keeps whatever was last written, even after the flag is turned off.
     */
    @TFieldMetadata(
        id = 3,
        isSetIndex = 0
    )
    public boolean isWatched;
    /**
     * The no-arg constructor and clear put 3 here while leaving the slot 1 flag as it was, so a
     * fresh object reads 3 yet reports isSetStartTime false.
     */
    @TFieldMetadata(
        id = 4,
        isSetIndex = 1
    )
    public long startTime;
    /**
     * The no-arg constructor and clear put 4 here; the slot 2 flag behaves like startTime's slot
     * 1.
     */
    @TFieldMetadata(
        id = 5,
        isSetIndex = 2
    )
    public long endTime;
    @TFieldMetadata(
        id = 6,
        isSetIndex = 3
    )
    public boolean isMarkedForDelete;
    @TFieldMetadata(
        id = 7,
        isSetIndex = 4
    )
    public int status;
    @TFieldMetadata(
        id = 8,
        isSetIndex = 5
    )
    public int transcodeStatus;
    /**
     * A nested struct: the copy constructor gives each copy its own instance, and compareTo and
     * equals delegate to its own methods.
     */
    @TFieldMetadata(
        id = 9
    )
    public RecordingMetadata metadata;
    @TFieldMetadata(
        id = 10
    )
    public EPGMetadata epgMetadata;
    @TFieldMetadata(
        id = 11,
        isSetIndex = 6
    )
    public long fileSize;
    /**
     * Unlike most primitives here, this field only takes part in equals, hashCode and toString
     * while its slot 7 flag is on.
     */
    @TFieldMetadata(
        id = 12,
        isSetIndex = 7
    )
    public int transcodedfileSize;
    @TFieldMetadata(
        id = 13
    )
    public String externalFileSystemUUID;
    @TFieldMetadata(
        id = 14,
        isSetIndex = 8
    )
    public boolean isWeakSignalHappenedDuringRecording;
    /**
     * Holds one presence flag per primitive field, indexed by isSetIndex 0 to 8. Its length of 9
     * must cover the highest index, and the copy constructor copies it whole.
     */
    private boolean[] __isset_vector = new boolean[9];
    /**
     * These constants name each slot to match the isSetIndex values above. The methods below index
     * the array with literal numbers, so renumbering a slot means changing both places.
     */
    private static final int __ISWATCHED_ISSET_ID = 0;
    private static final int __STARTTIME_ISSET_ID = 1;
    private static final int __ENDTIME_ISSET_ID = 2;
    private static final int __ISMARKEDFORDELETE_ISSET_ID = 3;
    private static final int __STATUS_ISSET_ID = 4;
    private static final int __TRANSCODESTATUS_ISSET_ID = 5;
    private static final int __FILESIZE_ISSET_ID = 6;
    private static final int __TRANSCODEDFILESIZE_ISSET_ID = 7;
    private static final int __ISWEAKSIGNALHAPPENEDDURINGRECORDING_ISSET_ID = 8;
    
    /**
     * Leaves references null and all nine flags false, and preloads startTime and endTime with 3
     * and 4.
     */
    public RecordedProgram() {
        this.startTime = 3L;
        this.endTime = 4L;
    }
    
    /**
     * Sets the fields with ids 1 to 11 and marks slots 0 to 6 as present. transcodedfileSize,
     * externalFileSystemUUID and isWeakSignalHappenedDuringRecording stay at their Java defaults,
     * with slots 7 and 8 false, so toString and equals treat them as absent.
     */
    public RecordedProgram(final String version, final String id, final boolean isWatched, final long startTime, final long endTime, final boolean isMarkedForDelete, final int status, final int transcodeStatus, final RecordingMetadata metadata, final EPGMetadata epgMetadata, final long fileSize) {
        this();
        this.version = version;
        this.id = id;
        this.isWatched = isWatched;
        this.__isset_vector[0] = true;
        this.startTime = startTime;
        this.__isset_vector[1] = true;
        this.endTime = endTime;
        this.__isset_vector[2] = true;
        this.isMarkedForDelete = isMarkedForDelete;
        this.__isset_vector[3] = true;
        this.status = status;
        this.__isset_vector[4] = true;
        this.transcodeStatus = transcodeStatus;
        this.__isset_vector[5] = true;
        this.metadata = metadata;
        this.epgMetadata = epgMetadata;
        this.fileSize = fileSize;
        this.__isset_vector[6] = true;
    }
    
    public RecordedProgram(final RecordedProgram other) {
        // Copying the flags first makes the copy report the same presence as other, including
        // primitives whose flag is off while a value is still stored.
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        // Strings are shared, not duplicated; the null check leaves this field null when other's
        // is.
        if (other.version != null) {
            this.version = other.version;
        }
        if (other.id != null) {
            this.id = other.id;
        }
        this.isWatched = other.isWatched;
        this.startTime = other.startTime;
        this.endTime = other.endTime;
        this.isMarkedForDelete = other.isMarkedForDelete;
        this.status = other.status;
        this.transcodeStatus = other.transcodeStatus;
        // A fresh RecordingMetadata is built so that changing the copy's metadata does not reach
        // other.
        if (other.metadata != null) {
            this.metadata = new RecordingMetadata(other.metadata);
        }
        if (other.epgMetadata != null) {
            this.epgMetadata = new EPGMetadata(other.epgMetadata);
        }
        this.fileSize = other.fileSize;
        this.transcodedfileSize = other.transcodedfileSize;
        if (other.externalFileSystemUUID != null) {
            this.externalFileSystemUUID = other.externalFileSystemUUID;
        }
        this.isWeakSignalHappenedDuringRecording = other.isWeakSignalHappenedDuringRecording;
    }
    
    /**
     * Returns the object to its no-arg state: references become null, and most primitive flags are
     * turned off with values zeroed. startTime and endTime go back to 3 and 4, but their flags are
     * not touched here, so isSetStartTime and isSetEndTime keep whatever they held before.
     */
    public void clear() {
        this.version = null;
        this.id = null;
        this.setIsWatchedIsSet(false);
        this.isWatched = false;
        this.startTime = 3L;
        this.endTime = 4L;
        this.setIsMarkedForDeleteIsSet(false);
        this.isMarkedForDelete = false;
        this.setStatusIsSet(false);
        this.status = 0;
        this.setTranscodeStatusIsSet(false);
        this.transcodeStatus = 0;
        this.metadata = null;
        this.epgMetadata = null;
        this.setFileSizeIsSet(false);
        this.fileSize = 0L;
        this.setTranscodedfileSizeIsSet(false);
        this.transcodedfileSize = 0;
        this.externalFileSystemUUID = null;
        this.setIsWeakSignalHappenedDuringRecordingIsSet(false);
        this.isWeakSignalHappenedDuringRecording = false;
    }
    
    /**
     * Orders two objects field by field in id order and returns at the first difference. For each
     * field it first compares presence on both sides: non-null for references, the isset flag for
     * primitives. Values are compared only when both sides are present. A primitive whose flag is
     * off on both sides ties even if the stored values differ: isWatched true versus false with
     * slot 0 off on both yields 0 for that field.
     */
    public int compareTo(final Object that) {
        int lastComparison = 0;
        // An object of another class is ordered by comparing class names. A null argument throws
        // NullPointerException at getClass.
        if (!this.getClass().equals(that.getClass())) {
            lastComparison = this.getClass().getName().compareTo(that.getClass().getName());
            return lastComparison;
        }
        final RecordedProgram typedThat = (RecordedProgram)that;
        lastComparison = TBaseHelper.compareTo(this.version != null, typedThat.version != null);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.version != null) {
            lastComparison = TBaseHelper.compareTo(this.version, typedThat.version);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.id != null, typedThat.id != null);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.id != null) {
            lastComparison = TBaseHelper.compareTo(this.id, typedThat.id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.__isset_vector[0], typedThat.__isset_vector[0]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.__isset_vector[0]) {
            lastComparison = TBaseHelper.compareTo(this.isWatched, typedThat.isWatched);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.__isset_vector[1], typedThat.__isset_vector[1]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.__isset_vector[1]) {
            lastComparison = TBaseHelper.compareTo(this.startTime, typedThat.startTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.__isset_vector[2], typedThat.__isset_vector[2]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.__isset_vector[2]) {
            lastComparison = TBaseHelper.compareTo(this.endTime, typedThat.endTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.__isset_vector[3], typedThat.__isset_vector[3]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.__isset_vector[3]) {
            lastComparison = TBaseHelper.compareTo(this.isMarkedForDelete, typedThat.isMarkedForDelete);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.__isset_vector[4], typedThat.__isset_vector[4]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.__isset_vector[4]) {
            lastComparison = TBaseHelper.compareTo(this.status, typedThat.status);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.__isset_vector[5], typedThat.__isset_vector[5]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.__isset_vector[5]) {
            lastComparison = TBaseHelper.compareTo(this.transcodeStatus, typedThat.transcodeStatus);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Nested structs use their own compareTo once both sides are known to be non-null.
        lastComparison = TBaseHelper.compareTo(this.metadata != null, typedThat.metadata != null);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.metadata != null) {
            lastComparison = this.metadata.compareTo(typedThat.metadata);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.epgMetadata != null, typedThat.epgMetadata != null);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.epgMetadata != null) {
            lastComparison = this.epgMetadata.compareTo(typedThat.epgMetadata);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // fileSize is ordered by its slot 6 flag here, while equals and hashCode use its value
        // directly.
        lastComparison = TBaseHelper.compareTo(this.__isset_vector[6], typedThat.__isset_vector[6]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.__isset_vector[6]) {
            lastComparison = TBaseHelper.compareTo(this.fileSize, typedThat.fileSize);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.__isset_vector[7], typedThat.__isset_vector[7]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.__isset_vector[7]) {
            lastComparison = TBaseHelper.compareTo(this.transcodedfileSize, typedThat.transcodedfileSize);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.externalFileSystemUUID != null, typedThat.externalFileSystemUUID != null);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.externalFileSystemUUID != null) {
            lastComparison = TBaseHelper.compareTo(this.externalFileSystemUUID, typedThat.externalFileSystemUUID);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.__isset_vector[8], typedThat.__isset_vector[8]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.__isset_vector[8]) {
            lastComparison = TBaseHelper.compareTo(this.isWeakSignalHappenedDuringRecording, typedThat.isWeakSignalHappenedDuringRecording);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Reached only when every field matched in presence and, where present, in value.
        return 0;
    }
    
    /**
     * Same result as the copy constructor: flags copied, strings shared, nested metadata structs
     * duplicated.
     */
    public RecordedProgram deepCopy() {
        return new RecordedProgram(this);
    }
    
    /**
     * Compares field by field and stops at the first mismatch. Reference fields must match in
     * presence, then by equals. isWatched, startTime, endTime, isMarkedForDelete, status,
     * transcodeStatus and fileSize are compared by value whatever their flags say.
     * transcodedfileSize and isWeakSignalHappenedDuringRecording count only when set, so a flag on
     * one side and off on the other makes the objects unequal even when the values match.
     */
    public boolean equals(final RecordedProgram that) {
        if (that == null) {
            return false;
        }
        final boolean this_present_version = this.version != null;
        final boolean that_present_version = that.version != null;
        // Both null counts as a match; exactly one null is a mismatch.
        if (this_present_version || that_present_version) {
            if (!this_present_version) {
                return false;
            }
            if (!that_present_version) {
                return false;
            }
            if (!this.version.equals(that.version)) {
                return false;
            }
        }
        final boolean this_present_id = this.id != null;
        final boolean that_present_id = that.id != null;
        if (this_present_id || that_present_id) {
            if (!this_present_id) {
                return false;
            }
            if (!that_present_id) {
                return false;
            }
            if (!this.id.equals(that.id)) {
                return false;
            }
        }
        // These primitives are compared directly, so two fresh objects match through their shared
        // startTime and endTime defaults of 3 and 4.
        if (this.isWatched != that.isWatched) {
            return false;
        }
        if (this.startTime != that.startTime) {
            return false;
        }
        if (this.endTime != that.endTime) {
            return false;
        }
        if (this.isMarkedForDelete != that.isMarkedForDelete) {
            return false;
        }
        if (this.status != that.status) {
            return false;
        }
        if (this.transcodeStatus != that.transcodeStatus) {
            return false;
        }
        final boolean this_present_metadata = this.metadata != null;
        final boolean that_present_metadata = that.metadata != null;
        if (this_present_metadata || that_present_metadata) {
            if (!this_present_metadata) {
                return false;
            }
            if (!that_present_metadata) {
                return false;
            }
            if (!this.metadata.equals(that.metadata)) {
                return false;
            }
        }
        final boolean this_present_epgMetadata = this.epgMetadata != null;
        final boolean that_present_epgMetadata = that.epgMetadata != null;
        if (this_present_epgMetadata || that_present_epgMetadata) {
            if (!this_present_epgMetadata) {
                return false;
            }
            if (!that_present_epgMetadata) {
                return false;
            }
            if (!this.epgMetadata.equals(that.epgMetadata)) {
                return false;
            }
        }
        if (this.fileSize != that.fileSize) {
            return false;
        }
        // Presence here comes from slot 7 of the flag array, not from the value.
        final boolean this_present_transcodedfileSize = this.__isset_vector[7];
        final boolean that_present_transcodedfileSize = that.__isset_vector[7];
        if (this_present_transcodedfileSize || that_present_transcodedfileSize) {
            if (!this_present_transcodedfileSize) {
                return false;
            }
            if (!that_present_transcodedfileSize) {
                return false;
            }
            if (this.transcodedfileSize != that.transcodedfileSize) {
                return false;
            }
        }
        final boolean this_present_externalFileSystemUUID = this.externalFileSystemUUID != null;
        final boolean that_present_externalFileSystemUUID = that.externalFileSystemUUID != null;
        if (this_present_externalFileSystemUUID || that_present_externalFileSystemUUID) {
            if (!this_present_externalFileSystemUUID) {
                return false;
            }
            if (!that_present_externalFileSystemUUID) {
                return false;
            }
            if (!this.externalFileSystemUUID.equals(that.externalFileSystemUUID)) {
                return false;
            }
        }
        // Slot 8 decides presence here the same way slot 7 does above.
        final boolean this_present_isWeakSignalHappenedDuringRecording = this.__isset_vector[8];
        final boolean that_present_isWeakSignalHappenedDuringRecording = that.__isset_vector[8];
        if (this_present_isWeakSignalHappenedDuringRecording || that_present_isWeakSignalHappenedDuringRecording) {
            if (!this_present_isWeakSignalHappenedDuringRecording) {
                return false;
            }
            if (!that_present_isWeakSignalHappenedDuringRecording) {
                return false;
            }
            if (this.isWeakSignalHappenedDuringRecording != that.isWeakSignalHappenedDuringRecording) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public boolean equals(final Object that) {
        // instanceof already rejects null; a subclass instance passes into the typed equals.
        return that != null && that instanceof RecordedProgram && this.equals((RecordedProgram)that);
    }
    
    /**
     * Returns the stored value whether or not slot 2 is set; a fresh object gives 4.
     */
    public long getEndTime() {
        return this.endTime;
    }
    
    public EPGMetadata getEpgMetadata() {
        return this.epgMetadata;
    }
    
    public String getExternalFileSystemUUID() {
        return this.externalFileSystemUUID;
    }
    
    public long getFileSize() {
        return this.fileSize;
    }
    
    public String getId() {
        return this.id;
    }
    
    public RecordingMetadata getMetadata() {
        return this.metadata;
    }
    
    /**
     * Gives 3 on a fresh or cleared object even though isSetStartTime may be false.
     */
    public long getStartTime() {
        return this.startTime;
    }
    
    public int getStatus() {
        return this.status;
    }
    
    public int getTranscodeStatus() {
        return this.transcodeStatus;
    }
    
    /**
     * Returns 0 on a fresh object even though the field is then absent from equals and toString.
     */
    public int getTranscodedfileSize() {
        return this.transcodedfileSize;
    }
    
    public String getVersion() {
        return this.version;
    }
    
    /**
     * Mixes each field's presence bit, then its value when present, in the same order as the typed
     * equals. Fields that equals compares without looking at a flag get a constant true presence
     * bit. transcodedfileSize and isWeakSignalHappenedDuringRecording use their slots 7 and 8, so
     * both methods agree on which fields take part.
     */
    @Override
    public int hashCode() {
        final HashCodeBuilder builder = new HashCodeBuilder();
        final boolean present_version = this.version != null;
        builder.append(present_version);
        if (present_version) {
            builder.append(this.version);
        }
        final boolean present_id = this.id != null;
        builder.append(present_id);
        if (present_id) {
            builder.append(this.id);
        }
        // A constant true mirrors equals, which compares isWatched without reading slot 0.
        final boolean present_isWatched = true;
        builder.append(present_isWatched);
        if (present_isWatched) {
            builder.append(this.isWatched);
        }
        final boolean present_startTime = true;
        builder.append(present_startTime);
        if (present_startTime) {
            builder.append(this.startTime);
        }
        final boolean present_endTime = true;
        builder.append(present_endTime);
        if (present_endTime) {
            builder.append(this.endTime);
        }
        final boolean present_isMarkedForDelete = true;
        builder.append(present_isMarkedForDelete);
        if (present_isMarkedForDelete) {
            builder.append(this.isMarkedForDelete);
        }
        final boolean present_status = true;
        builder.append(present_status);
        if (present_status) {
            builder.append(this.status);
        }
        final boolean present_transcodeStatus = true;
        builder.append(present_transcodeStatus);
        if (present_transcodeStatus) {
            builder.append(this.transcodeStatus);
        }
        final boolean present_metadata = this.metadata != null;
        builder.append(present_metadata);
        if (present_metadata) {
            builder.append(this.metadata);
        }
        final boolean present_epgMetadata = this.epgMetadata != null;
        builder.append(present_epgMetadata);
        if (present_epgMetadata) {
            builder.append(this.epgMetadata);
        }
        final boolean present_fileSize = true;
        builder.append(present_fileSize);
        if (present_fileSize) {
            builder.append(this.fileSize);
        }
        // Only this field and the weak-signal flag below depend on the isset array, matching the
        // two flag-checked cases in equals.
        final boolean present_transcodedfileSize = this.__isset_vector[7];
        builder.append(present_transcodedfileSize);
        if (present_transcodedfileSize) {
            builder.append(this.transcodedfileSize);
        }
        final boolean present_externalFileSystemUUID = this.externalFileSystemUUID != null;
        builder.append(present_externalFileSystemUUID);
        if (present_externalFileSystemUUID) {
            builder.append(this.externalFileSystemUUID);
        }
        final boolean present_isWeakSignalHappenedDuringRecording = this.__isset_vector[8];
        builder.append(present_isWeakSignalHappenedDuringRecording);
        if (present_isWeakSignalHappenedDuringRecording) {
            builder.append(this.isWeakSignalHappenedDuringRecording);
        }
        return builder.toHashCode();
    }
    
    public boolean isIsMarkedForDelete() {
        return this.isMarkedForDelete;
    }
    
    public boolean isIsWatched() {
        return this.isWatched;
    }
    
    public boolean isIsWeakSignalHappenedDuringRecording() {
        return this.isWeakSignalHappenedDuringRecording;
    }
    
    /**
     * Reads slot 2. setEndTime turns it on; unsetEndTime and setEndTimeIsSet(false) turn it off;
     * clear leaves it alone.
     */
    public boolean isSetEndTime() {
        return this.__isset_vector[2];
    }
    
    /**
     * Reference fields are set exactly when non-null, so setEpgMetadata(null) also unsets it.
     */
    public boolean isSetEpgMetadata() {
        return this.epgMetadata != null;
    }
    
    public boolean isSetExternalFileSystemUUID() {
        return this.externalFileSystemUUID != null;
    }
    
    public boolean isSetFileSize() {
        return this.__isset_vector[6];
    }
    
    public boolean isSetId() {
        return this.id != null;
    }
    
    public boolean isSetIsMarkedForDelete() {
        return this.__isset_vector[3];
    }
    
    public boolean isSetIsWatched() {
        return this.__isset_vector[0];
    }
    
    public boolean isSetIsWeakSignalHappenedDuringRecording() {
        return this.__isset_vector[8];
    }
    
    public boolean isSetMetadata() {
        return this.metadata != null;
    }
    
    public boolean isSetStartTime() {
        return this.__isset_vector[1];
    }
    
    public boolean isSetStatus() {
        return this.__isset_vector[4];
    }
    
    public boolean isSetTranscodeStatus() {
        return this.__isset_vector[5];
    }
    
    /**
     * True only after setTranscodedfileSize or setTranscodedfileSizeIsSet(true), since neither
     * constructor except the copy one turns slot 7 on.
     */
    public boolean isSetTranscodedfileSize() {
        return this.__isset_vector[7];
    }
    
    public boolean isSetVersion() {
        return this.version != null;
    }
    
    /**
     * Writing the value also marks the field present, which makes compareTo compare endTime by
     * value.
     */
    public void setEndTime(final long endTime) {
        this.endTime = endTime;
        this.__isset_vector[2] = true;
    }
    
    public void setEndTimeIsSet(final boolean value) {
        this.__isset_vector[2] = value;
    }
    
    public void setEpgMetadata(final EPGMetadata epgMetadata) {
        this.epgMetadata = epgMetadata;
    }
    
    /**
     * Only false has an effect, nulling the field. true cannot make a null reference present, so a
     * value must be given through setEpgMetadata.
     */
    public void setEpgMetadataIsSet(final boolean value) {
        if (!value) {
            this.epgMetadata = null;
        }
    }
    
    public void setExternalFileSystemUUID(final String externalFileSystemUUID) {
        this.externalFileSystemUUID = externalFileSystemUUID;
    }
    
    public void setExternalFileSystemUUIDIsSet(final boolean value) {
        if (!value) {
            this.externalFileSystemUUID = null;
        }
    }
    
    public void setFileSize(final long fileSize) {
        this.fileSize = fileSize;
        this.__isset_vector[6] = true;
    }
    
    /**
     * Flips only the flag and keeps the stored fileSize, so turning the flag back on restores the
     * earlier value in compareTo.
     */
    public void setFileSizeIsSet(final boolean value) {
        this.__isset_vector[6] = value;
    }
    
    /**
     * Passing null leaves id absent, since presence for reference fields is just non-null.
     */
    public void setId(final String id) {
        this.id = id;
    }
    
    public void setIdIsSet(final boolean value) {
        if (!value) {
            this.id = null;
        }
    }
    
    public void setIsMarkedForDelete(final boolean isMarkedForDelete) {
        this.isMarkedForDelete = isMarkedForDelete;
        this.__isset_vector[3] = true;
    }
    
    public void setIsMarkedForDeleteIsSet(final boolean value) {
        this.__isset_vector[3] = value;
    }
    
    public void setIsWatched(final boolean isWatched) {
        this.isWatched = isWatched;
        this.__isset_vector[0] = true;
    }
    
    public void setIsWatchedIsSet(final boolean value) {
        this.__isset_vector[0] = value;
    }
    
    /**
     * Turning on slot 8 brings this field into equals, hashCode and toString, which otherwise
     * leave it out.
     */
    public void setIsWeakSignalHappenedDuringRecording(final boolean isWeakSignalHappenedDuringRecording) {
        this.isWeakSignalHappenedDuringRecording = isWeakSignalHappenedDuringRecording;
        this.__isset_vector[8] = true;
    }
    
    public void setIsWeakSignalHappenedDuringRecordingIsSet(final boolean value) {
        this.__isset_vector[8] = value;
    }
    
    public void setMetadata(final RecordingMetadata metadata) {
        this.metadata = metadata;
    }
    
    public void setMetadataIsSet(final boolean value) {
        if (!value) {
            this.metadata = null;
        }
    }
    
    public void setStartTime(final long startTime) {
        this.startTime = startTime;
        this.__isset_vector[1] = true;
    }
    
    public void setStartTimeIsSet(final boolean value) {
        this.__isset_vector[1] = value;
    }
    
    public void setStatus(final int status) {
        this.status = status;
        this.__isset_vector[4] = true;
    }
    
    public void setStatusIsSet(final boolean value) {
        this.__isset_vector[4] = value;
    }
    
    public void setTranscodeStatus(final int transcodeStatus) {
        this.transcodeStatus = transcodeStatus;
        this.__isset_vector[5] = true;
    }
    
    public void setTranscodeStatusIsSet(final boolean value) {
        this.__isset_vector[5] = value;
    }
    
    /**
     * Turning on slot 7 brings this field into equals, hashCode and toString. For example, after
     * setTranscodedfileSize(0) the object no longer equals a fresh one, though both hold 0.
     */
    public void setTranscodedfileSize(final int transcodedfileSize) {
        this.transcodedfileSize = transcodedfileSize;
        this.__isset_vector[7] = true;
    }
    
    public void setTranscodedfileSizeIsSet(final boolean value) {
        this.__isset_vector[7] = value;
    }
    
    public void setVersion(final String version) {
        this.version = version;
    }
    
    public void setVersionIsSet(final boolean value) {
        if (!value) {
            this.version = null;
        }
    }
    
    /**
     * Builds the text RecordedProgram(version:..., id:..., ...) with the fields up to fileSize
     * always printed: null references as the word null, primitives even when unset. The last three
     * fields appear only when present. A fresh object ends with startTime:3, endTime:4, ...,
     * fileSize:0), while after setTranscodedfileSize(5) it ends with fileSize:0,
     * transcodedfileSize:5).
     */
    @Override
    public String toString() {
        final StringBuffer ret = new StringBuffer("RecordedProgram(");
        ret.append("version:");
        ret.append((this.version == null) ? "null" : this.version);
        ret.append(", ");
        ret.append("id:");
        ret.append((this.id == null) ? "null" : this.id);
        ret.append(", ");
        ret.append("isWatched:");
        ret.append(this.isWatched);
        ret.append(", ");
        ret.append("startTime:");
        ret.append(this.startTime);
        ret.append(", ");
        ret.append("endTime:");
        ret.append(this.endTime);
        ret.append(", ");
        ret.append("isMarkedForDelete:");
        ret.append(this.isMarkedForDelete);
        ret.append(", ");
        ret.append("status:");
        ret.append(this.status);
        ret.append(", ");
        ret.append("transcodeStatus:");
        ret.append(this.transcodeStatus);
        ret.append(", ");
        ret.append("metadata:");
        ret.append((this.metadata == null) ? "null" : this.metadata);
        ret.append(", ");
        ret.append("epgMetadata:");
        ret.append((this.epgMetadata == null) ? "null" : this.epgMetadata);
        ret.append(", ");
        ret.append("fileSize:");
        ret.append(this.fileSize);
        // The leading separator is written inside each optional block, so skipped fields leave no
        // stray comma.
        if (this.__isset_vector[7]) {
            ret.append(", ");
            ret.append("transcodedfileSize:");
            ret.append(this.transcodedfileSize);
        }
        if (this.externalFileSystemUUID != null) {
            ret.append(", ");
            ret.append("externalFileSystemUUID:");
            ret.append((this.externalFileSystemUUID == null) ? "null" : this.externalFileSystemUUID);
        }
        if (this.__isset_vector[8]) {
            ret.append(", ");
            ret.append("isWeakSignalHappenedDuringRecording:");
            ret.append(this.isWeakSignalHappenedDuringRecording);
        }
        ret.append(")");
        return ret.toString();
    }
    
    /**
     * Clears only slot 2; endTime keeps its value and still shows in getEndTime, equals, hashCode
     * and toString.
     */
    public void unsetEndTime() {
        this.__isset_vector[2] = false;
    }
    
    /**
     * For object fields, dropping the reference is the whole unset.
     */
    public void unsetEpgMetadata() {
        this.epgMetadata = null;
    }
    
    public void unsetExternalFileSystemUUID() {
        this.externalFileSystemUUID = null;
    }
    
    public void unsetFileSize() {
        this.__isset_vector[6] = false;
    }
    
    public void unsetId() {
        this.id = null;
    }
    
    public void unsetIsMarkedForDelete() {
        this.__isset_vector[3] = false;
    }
    
    public void unsetIsWatched() {
        this.__isset_vector[0] = false;
    }
    
    public void unsetIsWeakSignalHappenedDuringRecording() {
        this.__isset_vector[8] = false;
    }
    
    public void unsetMetadata() {
        this.metadata = null;
    }
    
    public void unsetStartTime() {
        this.__isset_vector[1] = false;
    }
    
    public void unsetStatus() {
        this.__isset_vector[4] = false;
    }
    
    public void unsetTranscodeStatus() {
        this.__isset_vector[5] = false;
    }
    
    /**
     * After this, transcodedfileSize drops out of equals, hashCode and toString even though its
     * value stays stored.
     */
    public void unsetTranscodedfileSize() {
        this.__isset_vector[7] = false;
    }
    
    public void unsetVersion() {
        this.version = null;
    }
    
    /**
     * Performs no checks, so objects with any mix of set and unset fields are accepted.
     */
    public void validate() {
    }
}
