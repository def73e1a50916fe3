/*
 * Pairs an integer result code with an optional RecordedProgramList. Because an int cannot be
 * null, a one-slot boolean array records whether the code was set. The setter and the two-argument
 * constructor raise that flag, and clear and unsetResultCode lower it. compareTo and
 * isSetResultCode read the flag, whereas equals and hashCode always use the code value itself.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class RecordedProgramListResult {
	@TFieldMetadata(isSetIndex=0, id=1)
	public int resultCode;
	/**
	 * Index of the result-code flag in __isset_vector. The methods index that slot directly as 0.
	 */
	private static final int __RESULTCODE_ISSET_ID = 0;
	/**
	 * Holds one flag per primitive field. resultCode is the only primitive field, so the length is
	 * 1.
	 */
	private boolean[] __isset_vector = new boolean[1];
	@TFieldMetadata(id=2)
	public RecordedProgramList recordedProgramList;


	public RecordedProgramListResult() {}


	public RecordedProgramListResult(int resultCode, RecordedProgramList recordedProgramList) {
		this();
		this.resultCode = resultCode;
		setResultCodeIsSet(true);
		this.recordedProgramList = recordedProgramList;
	}


	/**
	 * Copies the flag along with the value, so a code that was never set stays unset in the copy.
	 * The nested list is rebuilt through RecordedProgramList's copy constructor, which also copies
	 * its elements.
	 */
	public RecordedProgramListResult(RecordedProgramListResult other) {
		System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);

		this.resultCode = other.resultCode;
		if (other.recordedProgramList != null) {
			this.recordedProgramList = new RecordedProgramList(other.recordedProgramList);
		}
	}


	/**
	 * Lowers the flag and zeroes the code, which leaves the object in the same state as a new one.
	 */
	public void clear() {
		setResultCodeIsSet(false);
		this.resultCode = 0;
		this.recordedProgramList = null;
	}


	/**
	 * The flag is compared before the code value. So a never-set code and a code explicitly set to
	 * 0 are ordered by the flag alone, even though equals treats them as equal when neither has a
	 * list. The nested lists then use their own compareTo.
	 */
	public int compareTo(Object other) {
		int lastComparison = 0;
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}
		RecordedProgramListResult typedOther = (RecordedProgramListResult)other;

		lastComparison = TBaseHelper.compareTo(this.__isset_vector[0], typedOther.__isset_vector[0]);
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (this.__isset_vector[0]) {
			lastComparison = TBaseHelper.compareTo(this.resultCode, typedOther.resultCode);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(isSetRecordedProgramList(), typedOther.isSetRecordedProgramList());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetRecordedProgramList()) {
			lastComparison = this.recordedProgramList.compareTo(typedOther.recordedProgramList);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	public RecordedProgramListResult deepCopy() {
		return new RecordedProgramListResult(this);
	}

	/**
	 * Both presence variables are fixed to true, so the guard below never returns and the code
	 * values are always compared. For example, codes 0 and 0 match whether or not either was set.
	 */
	public boolean equals(RecordedProgramListResult that) {
		if (that == null) {
			return false;
		}
		boolean this_present_resultCode = true;
		boolean that_present_resultCode = true;
		if ((this_present_resultCode || that_present_resultCode) &&
				(!this_present_resultCode || !that_present_resultCode)) {
			return false;
		}
		if (this.resultCode != that.resultCode) {
			return false;
		}
		boolean this_present_recordedProgramList = isSetRecordedProgramList();
		boolean that_present_recordedProgramList = that.isSetRecordedProgramList();
		if (this_present_recordedProgramList || that_present_recordedProgramList) {
			if ((!this_present_recordedProgramList) || (!that_present_recordedProgramList)) {
				return false;
			}
			if (!this.recordedProgramList.equals(that.recordedProgramList)) {
				return false;
			}
		}
		return true;
	}

	public boolean equals(Object that) {
		return (that != null) && ((that instanceof RecordedProgramListResult)) && (equals((RecordedProgramListResult)that));
	}

	public RecordedProgramList getRecordedProgramList() {
		return this.recordedProgramList;
	}

	public int getResultCode() {
		return this.resultCode;
	}

	/**
	 * Always hashes the code value regardless of the flag, matching how equals treats it.
	 */
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();

		boolean present_resultCode = true;
		builder.append(present_resultCode);
		if (present_resultCode) {
			builder.append(this.resultCode);
		}
		boolean present_recordedProgramList = isSetRecordedProgramList();
		builder.append(present_recordedProgramList);
		if (present_recordedProgramList) {
			builder.append(this.recordedProgramList);
		}
		return builder.toHashCode();
	}

	public boolean isSetRecordedProgramList() {
		return this.recordedProgramList != null;
	}

	public boolean isSetResultCode() {
		return this.__isset_vector[0];
	}

	public void setRecordedProgramList(RecordedProgramList recordedProgramList) {
		this.recordedProgramList = recordedProgramList;
	}

	public void setRecordedProgramListIsSet(boolean value) {
		if (!value) {
			this.recordedProgramList = null;
		}
	}

	/**
	 * Any value, including 0, marks the code as set.
	 */
	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
		setResultCodeIsSet(true);
	}

	public void setResultCodeIsSet(boolean value) {
		this.__isset_vector[0] = value;
	}

	public String toString() {
		StringBuffer ret = new StringBuffer("RecordedProgramListResult(");
		ret.append("resultCode:");
		ret.append(this.resultCode);
		ret.append(", ");
		ret.append("recordedProgramList:");
		if (this.recordedProgramList == null) {
			ret.append("null");
		} else {
			ret.append(this.recordedProgramList);
		}
		ret.append(")");
		return ret.toString();
	}

	public void unsetRecordedProgramList() {
		this.recordedProgramList = null;
	}

	public void unsetResultCode() {
		this.__isset_vector[0] = false;
	}

	/**
	 * Makes no required-field checks.
	 */
	public void validate() {}
}
