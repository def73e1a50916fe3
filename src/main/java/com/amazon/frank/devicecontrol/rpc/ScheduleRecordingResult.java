/*
 * Carries a result code together with an optional instruction id string, an optional list of
 * conflict groups and an optional nested recording instruction, and offers copying, ordering,
 * equality, hashing and printing over those four fields. Each object field counts as present
 * exactly when it is non-null. The int code's presence is kept in a one-slot boolean vector
 * instead, because an int cannot be null and 0 may be a real code. The copy constructor,
 * compareTo, equals, hashCode and toString all walk the fields in field-id order 1 to 4, and no
 * setter checks what it stores.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ScheduleRecordingResult {
	/**
	 * Holds one flag per primitive field; slot 0 records whether resultCode was given, which its
	 * value alone cannot show.
	 */
	private boolean[] __isset_vector;
	private static final int __RESULTCODE_ISSET_ID = 0;
	/**
	 * isSetIndex links this field to slot 0 of __isset_vector; the ids 1 to 4 give the order in
	 * which compareTo, equals and hashCode visit the fields.
	 */
	@TFieldMetadata(id=1, isSetIndex=__RESULTCODE_ISSET_ID)  public int resultCode = 0;
	@TFieldMetadata(id=2) public String recordingInstructionId = null;
	@TFieldMetadata(id=3) public List<ScheduleRecordingConflictGroup> conflictGroups = null;
	@TFieldMetadata(id=4) public RecordingInstruction recordingInstruction = null;
	
	
	public ScheduleRecordingResult() {
		super();
		// The vector must exist before isSetResultCode or setResultCodeIsSet run, or they throw
		// NullPointerException; the value constructor gets it through this(), and the copy
		// constructor allocates its own.
		__isset_vector = new boolean[1];
	}
	
	public ScheduleRecordingResult(
			int resultCode,
			String recordingInstructionId,
			List<ScheduleRecordingConflictGroup> conflictGroups,
			RecordingInstruction recordingInstruction) {
		this();
		
		this.resultCode = resultCode;
		// Marks the code as given even when it is 0, so a result built this way reports
		// isSetResultCode true.
		setResultCodeIsSet(true);
		this.recordingInstructionId = recordingInstructionId;
		this.conflictGroups = conflictGroups;
		this.recordingInstruction = recordingInstruction;
	}
	
	
	public ScheduleRecordingResult(ScheduleRecordingResult other) {
		__isset_vector = new boolean[1];
		// Carries the other's flag across rather than assuming it; a null other throws
		// NullPointerException here.
		System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
		this.resultCode = other.resultCode;
		if (other.recordingInstructionId != null) {
			// Strings are immutable, so sharing the reference is enough for the copy.
			this.recordingInstructionId = other.recordingInstructionId;
		}
		if (other.conflictGroups != null) {
			// A fresh list is built so that later adds or removals on either object leave the
			// other's list alone; each group is rebuilt through its own copy constructor.
			List<ScheduleRecordingConflictGroup> __this__conflictGroups = new ArrayList<ScheduleRecordingConflictGroup>();
			for (ScheduleRecordingConflictGroup other_element : other.conflictGroups) {
				__this__conflictGroups.add(new ScheduleRecordingConflictGroup(other_element));
			}
			this.conflictGroups = __this__conflictGroups;
		}
		if (other.recordingInstruction != null) {
			this.recordingInstruction = new RecordingInstruction(other.recordingInstruction);
		}
	}
	
	/**
	 * Creates the list on first use, so calling this on a new result leaves a one-element list; if
	 * a list was passed to setConflictGroups, the element is added to that caller's list object.
	 */
	public void addToConflictGroups(ScheduleRecordingConflictGroup elem) {
		if (this.conflictGroups == null) {
			this.conflictGroups = new ArrayList<ScheduleRecordingConflictGroup>();
		}
		this.conflictGroups.add(elem);
	}
	
	public void clear() {
		setResultCodeIsSet(false);
		this.resultCode = 0;
		this.recordingInstructionId = null;
		this.conflictGroups = null;
		this.recordingInstruction = null;
	}
	
	@SuppressWarnings("unchecked")
	public int compareTo(Object otmp) {
		int lastComparison = 0;
		
		// Objects of other classes are ordered by class name alone; a null argument throws
		// NullPointerException at otmp.getClass().
		if (!getClass().equals(otmp.getClass())) {
			return getClass().getName().compareTo(otmp.getClass().getName());
		}
		
		ScheduleRecordingResult typedOther = (ScheduleRecordingResult)otmp;
		
		// Each field compares presence before value, and the first non-zero step decides. Example:
		// both codes are set to 3, this id is "a" and the other id is absent; the code steps give
		// 0, so the result comes from comparing the two isSetRecordingInstructionId flags, and the
		// id strings are never compared.
		lastComparison = TBaseHelper.compareTo(isSetResultCode(), typedOther.isSetResultCode());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetResultCode()) {
			lastComparison = TBaseHelper.compareTo(this.resultCode, typedOther.resultCode);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(isSetRecordingInstructionId(), typedOther.isSetRecordingInstructionId());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetRecordingInstructionId()) {
			lastComparison = TBaseHelper.compareTo(this.recordingInstructionId, typedOther.recordingInstructionId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(isSetConflictGroups(), typedOther.isSetConflictGroups());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetConflictGroups()) {
			lastComparison = TBaseHelper.compareTo(this.conflictGroups, typedOther.conflictGroups);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(isSetRecordingInstruction(), typedOther.isSetRecordingInstruction());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetRecordingInstruction()) {
			// Reached only when both instructions are set, because the flag comparison just above
			// returns first otherwise, so neither side is null.
			lastComparison = this.recordingInstruction.compareTo(typedOther.recordingInstruction);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}
	
	public ScheduleRecordingResult deepCopy() {
		return new ScheduleRecordingResult(this);
	}
	
	/**
	 * For each object field, absent on both sides counts as a match, and absent on one side alone
	 * makes the results unequal. resultCode is compared by value only and its flag plays no part,
	 * so a result after unsetResultCode still equals one with the same code and the flag set.
	 */
	public boolean equals(ScheduleRecordingResult that) {
		if (that == null) {
			return false;
		}
		
		boolean this_present_resultCode = true;
		boolean that_present_resultCode = true;
		if (this_present_resultCode || that_present_resultCode) {
			if (!(this_present_resultCode && that_present_resultCode)) {
				return false;
			}
			if (this.resultCode != that.resultCode) {
				return false;
			}
		}
		
		boolean this_present_recordingInstructionId = true && (this.recordingInstructionId != null);
		boolean that_present_recordingInstructionId = true && (that.recordingInstructionId != null);
		if (this_present_recordingInstructionId || that_present_recordingInstructionId) {
			if (!(this_present_recordingInstructionId && that_present_recordingInstructionId)) {
				return false;
			}
			if (!this.recordingInstructionId.equals(that.recordingInstructionId)) {
				return false;
			}
		}
		
		boolean this_present_conflictGroups = true && (this.conflictGroups != null);
		boolean that_present_conflictGroups = true && (that.conflictGroups != null);
		if (this_present_conflictGroups || that_present_conflictGroups) {
			if (!(this_present_conflictGroups && that_present_conflictGroups)) {
				return false;
			}
			// List.equals matches elements pairwise in order, so groups [g1, g2] and [g2, g1] are
			// unequal.
			if (!this.conflictGroups.equals(that.conflictGroups)) {
				return false;
			}
		}
		
		boolean this_present_recordingInstruction = true && (this.recordingInstruction != null);
		boolean that_present_recordingInstruction = true && (that.recordingInstruction != null);
		if (this_present_recordingInstruction || that_present_recordingInstruction) {
			if (!(this_present_recordingInstruction && that_present_recordingInstruction)) {
				return false;
			}
			if (!this.recordingInstruction.equals(that.recordingInstruction)) {
				return false;
			}
		}
		
		return true;
	}
	
	@Override
	public boolean equals(Object that) {
		if (that == null) {
			return false;
		}
		if (that instanceof ScheduleRecordingResult) {
			return this.equals((ScheduleRecordingResult)that);
		}
		return false;
	}
	
	public List<ScheduleRecordingConflictGroup> getConflictGroups() {
		return this.conflictGroups;
	}
	
	public Iterator<ScheduleRecordingConflictGroup> getConflictGroupsIterator() {
		// Gives null rather than an empty iterator when the list is absent, so callers must check
		// before iterating.
		return (this.conflictGroups == null) ? null : this.conflictGroups.iterator();
	}
	
	public int getConflictGroupsSize() {
		// An absent list and an empty one both report 0; isSetConflictGroups tells them apart.
		return (this.conflictGroups == null) ? 0 : this.conflictGroups.size();
	}
	
	public RecordingInstruction getRecordingInstruction() {
		return this.recordingInstruction;
	}
	
	public String getRecordingInstructionId() {
		return this.recordingInstructionId;
	}
	
	public int getResultCode() {
		return this.resultCode;
	}
	
	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		
		// The constant true matches equals, which treats the code as always present. Each later
		// field adds its presence flag before its value, so an absent field and a present one feed
		// different inputs to the builder.
		builder.append(true);
		builder.append(resultCode);
		
		boolean present_recordingInstructionId = true && (isSetRecordingInstructionId());
		builder.append(present_recordingInstructionId);
		if (present_recordingInstructionId)
			builder.append(recordingInstructionId);
		
		boolean present_conflictGroups = true && (isSetConflictGroups());
		builder.append(present_conflictGroups);
		if (present_conflictGroups)
			builder.append(conflictGroups);
		
		boolean present_recordingInstruction = true && (isSetRecordingInstruction());
		builder.append(present_recordingInstruction);
		if (present_recordingInstruction)
			builder.append(recordingInstruction);
		
		return builder.toHashCode();
	}
	
	public boolean isSetConflictGroups() {
		return this.conflictGroups != null;
	}
	
	public boolean isSetRecordingInstruction() {
		return this.recordingInstruction != null;
	}
	
	public boolean isSetRecordingInstructionId() {
		return this.recordingInstructionId != null;
	}
	
	public boolean isSetResultCode() {
		// Read from the flag, not from the value, so an explicit 0 and the default 0 are told
		// apart only here.
		return this.__isset_vector[__RESULTCODE_ISSET_ID];
	}
	
	public void setConflictGroups(List<ScheduleRecordingConflictGroup> conflictGroups) {
		this.conflictGroups = conflictGroups;
	}
	
	public void setConflictGroupsIsSet(boolean __value) {
		// Passing true changes nothing; a field becomes present only when a non-null value is
		// assigned.
		if (!__value) {
			this.conflictGroups = null;
		}
	}
	
	public void setRecordingInstruction(RecordingInstruction recordingInstruction) {
		this.recordingInstruction = recordingInstruction;
	}
	
	public void setRecordingInstructionId(String recordingInstructionId) {
		this.recordingInstructionId = recordingInstructionId;
	}
	
	public void setRecordingInstructionIdIsSet(boolean __value) {
		if (!__value) {
			this.recordingInstructionId = null;
		}
	}
	
	public void setRecordingInstructionIsSet(boolean __value) {
		if (!__value) {
			this.recordingInstruction = null;
		}
	}
	
	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
		setResultCodeIsSet(true);
	}
	
	public void setResultCodeIsSet(boolean __value) {
		// Changes only the flag; resultCode keeps whatever value it had.
		this.__isset_vector[__RESULTCODE_ISSET_ID] = __value;
	}
	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer("ScheduleRecordingResult(");
		
		ret.append("resultCode:");
		ret.append(this.resultCode);
		
		ret.append(", ");
		ret.append("recordingInstructionId:");
		if (this.recordingInstructionId == null) {
			ret.append("null");
		} else {
			ret.append(this.recordingInstructionId);
		}
		
		ret.append(", ");
		ret.append("conflictGroups:");
		if (this.conflictGroups == null) {
			ret.append("null");
		} else {
			// Relies on the list's own toString, which prints each group through its toString.
			ret.append(this.conflictGroups);
		}
		
		ret.append(", ");
		ret.append("recordingInstruction:");
		if (this.recordingInstruction == null) {
			ret.append("null");
		} else {
			ret.append(this.recordingInstruction);
		}
		
		ret.append(")");
		return ret.toString();
	}
	
	public void unsetConflictGroups() {
		this.conflictGroups = null;
	}
	
	public void unsetRecordingInstruction() {
		this.recordingInstruction = null;
	}
	
	public void unsetRecordingInstructionId() {
		this.recordingInstructionId = null;
	}
	
	public void unsetResultCode() {
		// The stored value stays, so equals, hashCode and toString still see it.
		this.__isset_vector[__RESULTCODE_ISSET_ID] = false;
	}
	
	/**
	 * No field is checked, so every mix of present and absent fields passes.
	 */
	public void validate() {}
	
}
