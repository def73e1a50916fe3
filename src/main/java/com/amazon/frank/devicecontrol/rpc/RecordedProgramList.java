/*
 * Holds an optional version string and an optional list of recorded programs, where null means the
 * field is absent. Equality, hashing and ordering all look at presence before values, so an absent
 * field never matches a present one. The copy constructor and deepCopy build a fresh
 * RecordedProgram for every element, while the two-argument constructor and setRecordedPrograms
 * keep the caller's list reference. The annotations give each field its numeric id.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecordedProgramList {
	@TFieldMetadata(id=1)
	public String version;
	@TFieldMetadata(id=2)
	public List<RecordedProgram> recordedPrograms;


	public RecordedProgramList() {}


	/**
	 * Shares the version String, which is immutable, but rebuilds the list as a new ArrayList of
	 * new RecordedProgram objects made from each source element, so later edits to either object's
	 * list do not reach the other. A null source list leaves this list null.
	 */
	public RecordedProgramList(RecordedProgramList other) {
		if (other.version != null) {
			this.version = other.version;
		}
		if (other.recordedPrograms != null) {
			List<RecordedProgram> __this__recordedPrograms = new ArrayList();
			Iterator localIterator = other.recordedPrograms.iterator();
			while (localIterator.hasNext()) {
				RecordedProgram other_element = (RecordedProgram)localIterator.next();
				__this__recordedPrograms.add(new RecordedProgram(other_element));
			}
			this.recordedPrograms = __this__recordedPrograms;
		}
	}


	/**
	 * Stores the given list itself rather than a copy, so later changes the caller makes to it
	 * show up here. Either argument may be null, which leaves that field unset.
	 */
	public RecordedProgramList(String version, List<RecordedProgram> recordedPrograms) {
		this();
		this.version = version;
		this.recordedPrograms = recordedPrograms;
	}


	/**
	 * Creates the list on first use, so an unset list becomes set holding just this element. A
	 * null elem is appended as it is.
	 */
	public void addToRecordedPrograms(RecordedProgram elem) {
		if (this.recordedPrograms == null) {
			this.recordedPrograms = new ArrayList();
		}
		this.recordedPrograms.add(elem);
	}


	public void clear() {
		this.version = null;
		this.recordedPrograms = null;
	}


	/**
	 * Classes that differ are ordered by class name. Otherwise fields are compared in id order:
	 * version presence, version value, list presence, then the lists, and the first nonzero step
	 * decides. For example, two objects with equal versions where only one has a list are ordered
	 * by list presence alone.
	 */
	public int compareTo(Object other) {
		int lastComparison = 0;
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}
		RecordedProgramList typedOther = (RecordedProgramList)other;

		lastComparison = TBaseHelper.compareTo(isSetVersion(), typedOther.isSetVersion());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetVersion()) {
			lastComparison = TBaseHelper.compareTo(this.version, typedOther.version);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(isSetRecordedPrograms(), typedOther.isSetRecordedPrograms());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetRecordedPrograms()) {
			lastComparison = TBaseHelper.compareTo(this.recordedPrograms, typedOther.recordedPrograms);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	public RecordedProgramList deepCopy() {
		return new RecordedProgramList(this);
	}

	/**
	 * Two fields match when both are absent, or when both are present and equal. Version null
	 * against "2" returns false before the lists are checked. Lists use List.equals, so element
	 * order matters.
	 */
	public boolean equals(RecordedProgramList that) {
		if (that == null) {
			return false;
		}
		boolean this_present_version = isSetVersion();
		boolean that_present_version = that.isSetVersion();
		if (this_present_version || that_present_version) {
			if ((!this_present_version) || (!that_present_version)) {
				return false;
			}
			if (!this.version.equals(that.version)) {
				return false;
			}
		}
		boolean this_present_recordedPrograms = isSetRecordedPrograms();
		boolean that_present_recordedPrograms = that.isSetRecordedPrograms();
		if (this_present_recordedPrograms || that_present_recordedPrograms) {
			if ((!this_present_recordedPrograms) || (!that_present_recordedPrograms)) {
				return false;
			}
			if (!this.recordedPrograms.equals(that.recordedPrograms)) {
				return false;
			}
		}
		return true;
	}

	public boolean equals(Object that) {
		return (that != null) && ((that instanceof RecordedProgramList)) && (equals((RecordedProgramList)that));
	}

	public List<RecordedProgram> getRecordedPrograms() {
		return this.recordedPrograms;
	}

	/**
	 * Returns null rather than an empty iterator when the list is unset, so callers must check
	 * before iterating.
	 */
	public Iterator<RecordedProgram> getRecordedProgramsIterator() {
		return this.recordedPrograms == null ? null : this.recordedPrograms.iterator();
	}

	/**
	 * Gives 0 for both an unset list and an empty one; isSetRecordedPrograms tells the two apart.
	 */
	public int getRecordedProgramsSize() {
		return this.recordedPrograms == null ? 0 : this.recordedPrograms.size();
	}

	public String getVersion() {
		return this.version;
	}

	/**
	 * Adds each presence flag before its value, in the same field order as equals, so objects that
	 * equals accepts hash alike.
	 */
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();

		boolean present_version = isSetVersion();
		builder.append(present_version);
		if (present_version) {
			builder.append(this.version);
		}
		boolean present_recordedPrograms = isSetRecordedPrograms();
		builder.append(present_recordedPrograms);
		if (present_recordedPrograms) {
			builder.append(this.recordedPrograms);
		}
		return builder.toHashCode();
	}

	public boolean isSetRecordedPrograms() {
		return this.recordedPrograms != null;
	}

	public boolean isSetVersion() {
		return this.version != null;
	}

	public void setRecordedPrograms(List<RecordedProgram> recordedPrograms) {
		this.recordedPrograms = recordedPrograms;
	}

	/**
	 * Passing true does nothing, because presence only means a non-null list. Only false clears
	 * the field.
	 */
	public void setRecordedProgramsIsSet(boolean value) {
		if (!value) {
			this.recordedPrograms = null;
		}
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setVersionIsSet(boolean value) {
		if (!value) {
			this.version = null;
		}
	}

	public String toString() {
		StringBuffer ret = new StringBuffer("RecordedProgramList(");
		ret.append("version:");
		if (this.version == null) {
			ret.append("null");
		} else {
			ret.append(this.version);
		}
		ret.append(", ");
		ret.append("recordedPrograms:");
		if (this.recordedPrograms == null) {
			ret.append("null");
		} else {
			ret.append(this.recordedPrograms);
		}
		ret.append(")");
		return ret.toString();
	}

	public void unsetRecordedPrograms() {
		this.recordedPrograms = null;
	}

	public void unsetVersion() {
		this.version = null;
	}

	/**
	 * Makes no checks, since neither field is required.
	 */
	public void validate() {}
}
