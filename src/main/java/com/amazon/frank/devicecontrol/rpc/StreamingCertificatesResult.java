/*
 * Holds a result code and an optional list of server certificate strings, and supports copying,
 * equality, ordering, hashing and text output over those two fields. An int cannot be null, so
 * whether the code was given is kept as a separate flag in __isset_vector slot 0. The two-argument
 * constructor and setResultCode raise that flag, while unsetResultCode, setResultCodeIsSet(false)
 * and clear lower it. The list counts as present only when it is non-null. equals and hashCode
 * look at the code's value and ignore its flag, while compareTo checks the flag first.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StreamingCertificatesResult
{
	/**
	 * Assigning this public field directly leaves the presence flag unchanged, so isSetResultCode
	 * keeps its old answer; setResultCode updates both.
	 */
	@TFieldMetadata(id = 1, isSetIndex = 0)
	public int resultCode;

	/**
	 * Absent only when null; an empty list still counts as present for isSetServerCertificates,
	 * equals and compareTo.
	 */
	@TFieldMetadata(id = 2)
	public List<String> serverCertificates;
	private static final int __RESULTCODE_ISSET_ID = 0;

	public StreamingCertificatesResult()
	{
	}

	public StreamingCertificatesResult(int resultCode,
			List<String> serverCertificates)
	{
		this();
		this.resultCode = resultCode;
		// The flag is raised even when resultCode is 0, so an object built this way always reports
		// its code as set.
		this.__isset_vector[0] = true;
		this.serverCertificates = serverCertificates;
	}

	public StreamingCertificatesResult(StreamingCertificatesResult other)
	{
		// The flag array already exists because field initializers run before this body, so the
		// copy cannot hit a null target.
		System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0,
				other.__isset_vector.length);
		this.resultCode = other.resultCode;
		if (other.serverCertificates != null)
		{
			// A new list receives the same String elements, so adding to or removing from the
			// copy's list does not change the original; a null source list leaves this field null.
			List<String> __this__serverCertificates = new ArrayList<String>();
			for (String other_element : other.serverCertificates)
			{

				__this__serverCertificates.add(other_element);
			}

			this.serverCertificates = __this__serverCertificates;
		}
	}

	public void addToServerCertificates(String elem)
	{
		// The list is created on first add, so after any call isSetServerCertificates returns
		// true.
		if (this.serverCertificates == null)
		{
			this.serverCertificates = new ArrayList<String>();
		}

		this.serverCertificates.add(elem);
	}

	public void clear()
	{
		// Lowering the flag as well as zeroing the value makes a cleared object compare as having
		// no code, rather than a code of 0.
		setResultCodeIsSet(false);
		this.resultCode = 0;

		this.serverCertificates = null;
	}

	public int compareTo(Object other)
	{
		int lastComparison = 0;

		// A null argument throws NullPointerException here; an object of another class is ordered
		// by class name alone.
		if (!getClass().equals(other.getClass()))
		{
			return getClass().getName().compareTo(other.getClass().getName());
		}

		StreamingCertificatesResult other_ = (StreamingCertificatesResult) other;

		lastComparison = TBaseHelper.compareTo(
				this.__isset_vector[0],
				other_.__isset_vector[0]);

		if (lastComparison != 0)
		{
			return lastComparison;
		}
		// The flags are equal at this point, so the codes are compared only when both are set; two
		// unset objects with different codes fall through to the list.
		if (this.__isset_vector[0])
		{
			lastComparison = TBaseHelper.compareTo(this.resultCode,
					other_.resultCode);
			if (lastComparison != 0)
			{
				return lastComparison;
			}
		}

		// Presence is compared before contents, so a null list and an empty list order apart.
		lastComparison = TBaseHelper.compareTo(this.serverCertificates != null,
				other_.serverCertificates != null);

		if (lastComparison != 0)
		{
			return lastComparison;
		}

		if (this.serverCertificates != null)
		{
			lastComparison = TBaseHelper.compareTo(this.serverCertificates,
					other_.serverCertificates);

			if (lastComparison != 0)
			{
				return lastComparison;
			}
		}

		return 0;
	}

	public StreamingCertificatesResult deepCopy()
	{
		return new StreamingCertificatesResult(this);
	}

	public boolean equals(StreamingCertificatesResult other)
	{
		if (other == null)
		{
			return false;
		}

		// Only the values are compared, not the flags, so an object whose code was never set
		// equals one whose code was set to 0.
		if (this.resultCode != other.resultCode)
		{
			return false;
		}

		boolean this_present_serverCertificates = this.serverCertificates != null;
		boolean other_present_serverCertificates = other.serverCertificates != null;
		// Two null lists count as equal; exactly one null, or List.equals finding different
		// elements or order, makes the result false.
		if ((this_present_serverCertificates || other_present_serverCertificates)
				&& (!this_present_serverCertificates
						|| !other_present_serverCertificates || !this.serverCertificates
							.equals(other.serverCertificates)))
		{
			return false;
		}

		return true;
	}

	@Override
	public boolean equals(Object other)
	{
		if ((other != null) && (other instanceof StreamingCertificatesResult))
		{
			return equals((StreamingCertificatesResult) other);
		}

		return false;
	}

	public int getResultCode()
	{
		return this.resultCode;
	}

	public List<String> getServerCertificates()
	{
		return this.serverCertificates;
	}

	public Iterator<String> getServerCertificatesIterator()
	{
		// Returns null, not an empty iterator, when no list is present.
		return this.serverCertificates == null ? null : this.serverCertificates
				.iterator();
	}

	public int getServerCertificatesSize()
	{
		return this.serverCertificates == null ? 0
				: this.serverCertificates.size();
	}

	@Override
	public int hashCode()
	{
		HashCodeBuilder builder = new HashCodeBuilder();

		// A constant true is appended in place of the flag, so the hash ignores whether the code
		// was set, just as equals does.
		builder.append(true);

		builder.append(this.resultCode);

		boolean present_serverCertificates = this.serverCertificates != null;
		builder.append(present_serverCertificates);
		if (present_serverCertificates)
			builder.append(this.serverCertificates);

		return builder.toHashCode();
	}

	public boolean isSetResultCode()
	{
		return this.__isset_vector[0];
	}

	public boolean isSetServerCertificates()
	{
		return this.serverCertificates != null;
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

	public void setServerCertificates(List<String> serverCertificates)
	{
		// Stores the caller's list itself, so later changes made through that reference show up
		// here; null makes the field absent.
		this.serverCertificates = serverCertificates;
	}

	public void setServerCertificatesIsSet(boolean __value)
	{
		// Passing true changes nothing, because presence of the list is defined by its being
		// non-null.
		if (!__value)
		{
			this.serverCertificates = null;
		}
	}

	@Override
	public String toString()
	{
		StringBuffer ret = new StringBuffer("StreamingCertificatesResult(");

		ret.append("resultCode:");
		ret.append(this.resultCode);

		ret.append(", ");
		ret.append("serverCertificates:");
		if (this.serverCertificates == null)
		{
			ret.append("null");
		}
		else
		{
			ret.append(this.serverCertificates);
		}

		ret.append(")");
		return ret.toString();
	}

	public void unsetResultCode()
	{
		this.__isset_vector[0] = false;
	}

	public void unsetServerCertificates()
	{
		this.serverCertificates = null;
	}

	public void validate()
	{
	}

	private boolean[] __isset_vector = { false };
}
