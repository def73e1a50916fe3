/*
 * Pairs an integer result code with an optional single RecordedProgram. The code is tracked by a
 * one-element boolean flag array, since an int has no null. That flag is raised by setResultCode
 * and the two-argument constructor, and lowered by clear and unsetResultCode. Ordering reads the
 * flag, but equals and hashCode compare only the stored code.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class RecordedProgramResult {
	@TFieldMetadata(isSetIndex=0, id=1)
	public int resultCode;
	private static final int __RESULTCODE_ISSET_ID = 0;
	/**
	 * Set flag for resultCode, the only primitive field. Index 0 is its slot.
	 */
	private boolean[] __isset_vector = new boolean[1];
	@TFieldMetadata(id=2)
	public RecordedProgram recordedProgram;


	public RecordedProgramResult() {}


	public RecordedProgramResult(int resultCode, RecordedProgram recordedProgram) {
		this();
		this.resultCode = resultCode;
		setResultCodeIsSet(true);
		this.recordedProgram = recordedProgram;
	}


	/**
	 * Copies the flag and the code, then builds a new RecordedProgram from the source one, so the
	 * copy does not share the nested object.
	 */
	public RecordedProgramResult(RecordedProgramResult other) {
		System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);

		this.resultCode = other.resultCode;
		if (other.recordedProgram != null) {
			this.recordedProgram = new RecordedProgram(other.recordedProgram);
		}
	}


	/**
	 * Resets the flag as well as the value. A cleared object therefore reports isSetResultCode
	 * false.
	 */
	public void clear() {
		setResultCodeIsSet(false);
		this.resultCode = 0;
		this.recordedProgram = null;
	}


	/**
	 * After the class check, the order is: code flag, code value, program presence, then the
	 * program's own compareTo. For example, codes 3 and 5 that are both set return the code
	 * comparison without looking at the programs.
	 */
	public int compareTo(Object other) {
		int lastComparison = 0;
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}
		RecordedProgramResult typedOther = (RecordedProgramResult)other;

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
		lastComparison = TBaseHelper.compareTo(isSetRecordedProgram(), typedOther.isSetRecordedProgram());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetRecordedProgram()) {
			lastComparison = this.recordedProgram.compareTo(typedOther.recordedProgram);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	public RecordedProgramResult deepCopy() {
		return new RecordedProgramResult(this);
	}

	/**
	 * The fixed true flags make the guard a no-op, so equality always compares the codes directly
	 * and ignores __isset_vector. The programs match when both are absent or equal.
	 */
	public boolean equals(RecordedProgramResult that) {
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
		boolean this_present_recordedProgram = isSetRecordedProgram();
		boolean that_present_recordedProgram = that.isSetRecordedProgram();
		if (this_present_recordedProgram || that_present_recordedProgram) {
			if ((!this_present_recordedProgram) || (!that_present_recordedProgram)) {
				return false;
			}
			if (!this.recordedProgram.equals(that.recordedProgram)) {
				return false;
			}
		}
		return true;
	}

	public boolean equals(Object that) {
		return (that != null) && ((that instanceof RecordedProgramResult)) && (equals((RecordedProgramResult)that));
	}

	public RecordedProgram getRecordedProgram() {
		return this.recordedProgram;
	}

	public int getResultCode() {
		return this.resultCode;
	}

	/**
	 * Hashes the code whether or not it is set, so objects that equals accepts hash alike.
	 */
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();

		boolean present_resultCode = true;
		builder.append(present_resultCode);
		if (present_resultCode) {
			builder.append(this.resultCode);
		}
		boolean present_recordedProgram = isSetRecordedProgram();
		builder.append(present_recordedProgram);
		if (present_recordedProgram) {
			builder.append(this.recordedProgram);
		}
		return builder.toHashCode();
	}

	public boolean isSetRecordedProgram() {
		return this.recordedProgram != null;
	}

	public boolean isSetResultCode() {
		return this.__isset_vector[0];
	}

	public void setRecordedProgram(RecordedProgram recordedProgram) {
		this.recordedProgram = recordedProgram;
	}

	/**
	 * True leaves the field as it is. Only false removes the program.
	 */
	public void setRecordedProgramIsSet(boolean value) {
		if (!value) {
			this.recordedProgram = null;
		}
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
		setResultCodeIsSet(true);
	}

	public void setResultCodeIsSet(boolean value) {
		this.__isset_vector[0] = value;
	}

	public String toString() {
		StringBuffer ret = new StringBuffer("RecordedProgramResult(");
		ret.append("resultCode:");
		ret.append(this.resultCode);
		ret.append(", ");
		ret.append("recordedProgram:");
		if (this.recordedProgram == null) {
			ret.append("null");
		} else {
			ret.append(this.recordedProgram);
		}
		ret.append(")");
		return ret.toString();
	}

	public void unsetRecordedProgram() {
		this.recordedProgram = null;
	}

	public void unsetResultCode() {
		this.__isset_vector[0] = false;
	}

	/**
	 * Performs no checks on either field.
	 */
	public void validate() {}
}
