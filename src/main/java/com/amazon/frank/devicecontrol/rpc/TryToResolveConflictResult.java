/*
 * Carries a result code and an optional ConflictDescription, and supports copying, equality,
 * ordering, hashing and text output over the pair. The code's presence is a flag in __isset_vector
 * slot 0. The two-argument constructor and setResultCode raise it, while unsetResultCode,
 * setResultCodeIsSet(false) and clear lower it. The ConflictDescription counts as present only
 * when it is non-null. Comparison, equality and hashing of the nested value are handed to
 * ConflictDescription's own compareTo, equals and the builder.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class TryToResolveConflictResult
{
	/**
	 * A direct write to this public field leaves the presence flag as it was.
	 */
	@TFieldMetadata(id = 1, isSetIndex = 0)
	public int resultCode;

	@TFieldMetadata(id = 2)
	public ConflictDescription conflictResolution;
	private static final int __RESULTCODE_ISSET_ID = 0;

	public TryToResolveConflictResult()
	{
	}

	public TryToResolveConflictResult(int resultCode,
			ConflictDescription conflictResolution)
	{
		this();
		this.resultCode = resultCode;
		this.__isset_vector[0] = true;
		// The flag is raised even for a code of 0.
		this.conflictResolution = conflictResolution;
	}

	public TryToResolveConflictResult(TryToResolveConflictResult other)
	{
		// Field initializers run before this body, so the flag array exists before it is copied
		// into.
		System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0,
				other.__isset_vector.length);
		this.resultCode = other.resultCode;
		if (other.conflictResolution != null)
		{
			// The nested value is rebuilt through ConflictDescription's copy constructor, so the
			// two results do not share that object.
			this.conflictResolution = new ConflictDescription(
					other.conflictResolution);
		}
	}

	public void clear()
	{
		// Clearing the flag as well as the value makes a cleared result order as having no code.
		setResultCodeIsSet(false);
		this.resultCode = 0;

		this.conflictResolution = null;
	}

	public int compareTo(Object other)
	{
		int lastComparison = 0;

		// A null argument throws NullPointerException; another class is ordered by class name.
		if (!getClass().equals(other.getClass()))
		{
			return getClass().getName().compareTo(other.getClass().getName());
		}

		TryToResolveConflictResult other_ = (TryToResolveConflictResult) other;

		lastComparison = TBaseHelper.compareTo(
				this.__isset_vector[0],
				other_.__isset_vector[0]);

		if (lastComparison != 0)
		{
			return lastComparison;
		}
		// The flags are equal here, so codes are compared only when both results have one.
		if (this.__isset_vector[0])
		{
			lastComparison = TBaseHelper.compareTo(this.resultCode,
					other_.resultCode);
			if (lastComparison != 0)
			{
				return lastComparison;
			}
		}

		// Presence is compared before contents, so a result without a ConflictDescription never
		// reaches its compareTo.
		lastComparison = TBaseHelper.compareTo(
				this.conflictResolution != null,
				other_.conflictResolution != null);

		if (lastComparison != 0)
		{
			return lastComparison;
		}

		if (this.conflictResolution != null)
		{
			// Both values are non-null at this point, because the presence check above returned on
			// any difference.
			lastComparison = this.conflictResolution
					.compareTo(other_.conflictResolution);

			if (lastComparison != 0)
			{
				return lastComparison;
			}
		}

		return 0;
	}

	public TryToResolveConflictResult deepCopy()
	{
		return new TryToResolveConflictResult(this);
	}

	public boolean equals(TryToResolveConflictResult other)
	{
		if (other == null)
		{
			return false;
		}

		// The flag is not checked, so an unset code equals a code set to 0.
		if (this.resultCode != other.resultCode)
		{
			return false;
		}

		boolean this_present_conflictResolution = this.conflictResolution != null;
		boolean other_present_conflictResolution = other.conflictResolution != null;
		// Two absent values are equal; if only one is present they differ; otherwise
		// ConflictDescription.equals decides.
		if ((this_present_conflictResolution || other_present_conflictResolution)
				&& (!this_present_conflictResolution
						|| !other_present_conflictResolution || !this.conflictResolution
							.equals(other.conflictResolution)))
		{
			return false;
		}

		return true;
	}

	@Override
	public boolean equals(Object other)
	{
		if ((other != null) && (other instanceof TryToResolveConflictResult))
		{
			return equals((TryToResolveConflictResult) other);
		}

		return false;
	}

	public ConflictDescription getConflictResolution()
	{
		return this.conflictResolution;
	}

	public int getResultCode()
	{
		return this.resultCode;
	}

	@Override
	public int hashCode()
	{
		HashCodeBuilder builder = new HashCodeBuilder();

		// The constant true stands in for the flag, so the hash ignores it as equals does.
		builder.append(true);

		builder.append(this.resultCode);

		boolean present_conflictResolution = this.conflictResolution != null;
		builder.append(present_conflictResolution);
		if (present_conflictResolution)
			builder.append(this.conflictResolution);

		return builder.toHashCode();
	}

	public boolean isSetConflictResolution()
	{
		return this.conflictResolution != null;
	}

	public boolean isSetResultCode()
	{
		return this.__isset_vector[0];
	}

	public void setConflictResolution(ConflictDescription conflictResolution)
	{
		// Stores the given object itself, unlike the copy constructor, so later changes to it show
		// through here.
		this.conflictResolution = conflictResolution;
	}

	public void setConflictResolutionIsSet(boolean __value)
	{
		// True has no effect, because presence of the value means non-null.
		if (!__value)
		{
			this.conflictResolution = null;
		}
	}

	public void setResultCode(int resultCode)
	{
		this.resultCode = resultCode;
		this.__isset_vector[0] = true;
	}

	public void setResultCodeIsSet(boolean __value)
	{
		this.__isset_vector[0] = __value;
	}

	@Override
	public String toString()
	{
		StringBuffer ret = new StringBuffer("TryToResolveConflictResult(");

		ret.append("resultCode:");
		ret.append(this.resultCode);

		ret.append(", ");
		ret.append("conflictResolution:");
		if (this.conflictResolution == null)
		{
			ret.append("null");
		}
		else
		{
			ret.append(this.conflictResolution);
		}

		ret.append(")");
		return ret.toString();
	}

	public void unsetConflictResolution()
	{
		this.conflictResolution = null;
	}

	public void unsetResultCode()
	{
		this.__isset_vector[0] = false;
	}

	public void validate()
	{
	}

	private boolean[] __isset_vector = { false };
}
