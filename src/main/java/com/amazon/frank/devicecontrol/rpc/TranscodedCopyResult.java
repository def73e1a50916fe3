/*
 * Carries a result code and an optional file path string, and supports copying, equality,
 * ordering, hashing and text output over them. Whether the code was given is tracked in
 * __isset_vector slot 0, since an int has no null. The path counts as present only when it is
 * non-null. equals and hashCode ignore the code's flag, while compareTo orders by it before
 * comparing values.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class TranscodedCopyResult
{
	/**
	 * Writing this public field directly does not raise the presence flag; setResultCode does
	 * both.
	 */
	@TFieldMetadata(id = 1, isSetIndex = 0)
	public int resultCode;

	@TFieldMetadata(id = 2)
	public String filepath;
	private static final int __RESULTCODE_ISSET_ID = 0;

	public TranscodedCopyResult()
	{
	}

	public TranscodedCopyResult(int resultCode, String filepath)
	{
		this();
		this.resultCode = resultCode;
		this.__isset_vector[0] = true;
		this.filepath = filepath;
	}

	public TranscodedCopyResult(TranscodedCopyResult other)
	{
		// The flag array is allocated by its field initializer before this body runs, so it is
		// ready to receive the copy.
		System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0,
				other.__isset_vector.length);
		this.resultCode = other.resultCode;
		if (other.filepath != null)
		{
			// Strings are immutable, so sharing the reference leaves the copy as independent as a
			// new string would.
			this.filepath = other.filepath;
		}
	}

	public void clear()
	{
		// Lowering the flag along with zeroing the value makes a cleared object order as having no
		// code at all.
		setResultCodeIsSet(false);
		this.resultCode = 0;

		this.filepath = null;
	}

	public int compareTo(Object other)
	{
		int lastComparison = 0;

		// A null argument throws NullPointerException; a different class is ordered by its name.
		if (!getClass().equals(other.getClass()))
		{
			return getClass().getName().compareTo(other.getClass().getName());
		}

		TranscodedCopyResult other_ = (TranscodedCopyResult) other;

		lastComparison = TBaseHelper.compareTo(
				this.__isset_vector[0],
				other_.__isset_vector[0]);

		if (lastComparison != 0)
		{
			return lastComparison;
		}
		// The flags match here, so the codes are compared only when both are set.
		if (this.__isset_vector[0])
		{
			lastComparison = TBaseHelper.compareTo(this.resultCode,
					other_.resultCode);
			if (lastComparison != 0)
			{
				return lastComparison;
			}
		}

		// Presence is compared before contents, so a null path orders apart from every string,
		// including an empty one.
		lastComparison = TBaseHelper.compareTo(this.filepath != null,
				other_.filepath != null);

		if (lastComparison != 0)
		{
			return lastComparison;
		}

		if (this.filepath != null)
		{
			lastComparison = TBaseHelper.compareTo(this.filepath,
					other_.filepath);

			if (lastComparison != 0)
			{
				return lastComparison;
			}
		}

		return 0;
	}

	public TranscodedCopyResult deepCopy()
	{
		return new TranscodedCopyResult(this);
	}

	public boolean equals(TranscodedCopyResult other)
	{
		if (other == null)
		{
			return false;
		}

		// Flags are ignored here, so an unset code and a code set to 0 are equal.
		if (this.resultCode != other.resultCode)
		{
			return false;
		}

		boolean this_present_filepath = this.filepath != null;
		boolean other_present_filepath = other.filepath != null;
		// Two null paths are equal; one null path makes them unequal; otherwise String.equals
		// decides, case-sensitively.
		if ((this_present_filepath || other_present_filepath)
				&& (!this_present_filepath || !other_present_filepath || !this.filepath
						.equals(other.filepath)))
		{
			return false;
		}

		return true;
	}

	@Override
	public boolean equals(Object other)
	{
		if ((other != null) && (other instanceof TranscodedCopyResult))
		{
			return equals((TranscodedCopyResult) other);
		}

		return false;
	}

	public String getFilepath()
	{
		return this.filepath;
	}

	public int getResultCode()
	{
		return this.resultCode;
	}

	@Override
	public int hashCode()
	{
		HashCodeBuilder builder = new HashCodeBuilder();

		// The constant true replaces the flag, keeping the hash as blind to the flag as equals is.
		builder.append(true);

		builder.append(this.resultCode);

		boolean present_filepath = this.filepath != null;
		builder.append(present_filepath);
		if (present_filepath)
			builder.append(this.filepath);

		return builder.toHashCode();
	}

	public boolean isSetFilepath()
	{
		return this.filepath != null;
	}

	public boolean isSetResultCode()
	{
		return this.__isset_vector[0];
	}

	public void setFilepath(String filepath)
	{
		// Null makes the path absent; an empty string still counts as present.
		this.filepath = filepath;
	}

	public void setFilepathIsSet(boolean __value)
	{
		// Only false has an effect, because presence of the path means non-null.
		if (!__value)
		{
			this.filepath = null;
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
		StringBuffer ret = new StringBuffer("TranscodedCopyResult(");

		ret.append("resultCode:");
		ret.append(this.resultCode);

		ret.append(", ");
		ret.append("filepath:");
		if (this.filepath == null)
		{
			ret.append("null");
		}
		else
		{
			ret.append(this.filepath);
		}

		ret.append(")");
		return ret.toString();
	}

	public void unsetFilepath()
	{
		this.filepath = null;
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
