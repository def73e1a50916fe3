/*
 * Pairs an int result code with an optional NetworkInformation value. A one-slot flag array tracks
 * whether the primitive code was explicitly set, and the nested object counts as present when
 * non-null. Copying builds a new NetworkInformation through its copy constructor. compareTo,
 * equals and hashCode check the code first, then the nested object's presence, then its value.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class GetNetworkInformationResult
{
	/**
	 * Slot 0 marks resultCode as set, since a primitive default of 0 cannot show whether it was
	 * assigned.
	 */
	private boolean __isset_vector[] = new boolean[1];
	private static final int __RESULTCODE_ISSET_ID = 0;
	@TFieldMetadata(id=1, isSetIndex=__RESULTCODE_ISSET_ID)
	public int resultCode;
	@TFieldMetadata(id=2)
	public NetworkInformation networkInformation;

	public GetNetworkInformationResult()
	{
	}
	/**
	 * Marks the code set; the NetworkInformation reference is stored as given, not copied.
	 */
	public GetNetworkInformationResult(int resultCode_, NetworkInformation networkInformation_)
	{
		this();

		this.resultCode = resultCode_;
		this.__isset_vector[__RESULTCODE_ISSET_ID] = true;
		this.networkInformation = networkInformation_;
	}
	public GetNetworkInformationResult(GetNetworkInformationResult that)
	{
		System.arraycopy(that.__isset_vector, 0, this.__isset_vector, 0, that.__isset_vector.length);
		this.resultCode = that.resultCode;

		// A null source leaves this field null; otherwise the copy holds a separate
		// NetworkInformation built from the source's.
		if (that.networkInformation != null)
		{
			this.networkInformation = new NetworkInformation(that.networkInformation);
		}
	}
	/**
	 * Afterwards isSetResultCode() and isSetNetworkInformation() both return false.
	 */
	public void clear()
	{
		this.setResultCodeIsSet(false);
		this.resultCode = 0;
		this.networkInformation = null;
	}
	/**
	 * A null argument throws NullPointerException from getClass(); objects of other classes are
	 * ordered by class name.
	 */
	public int compareTo(Object a_that)
	{
		int lastComparison = 0;

		if(!this.getClass().equals(a_that.getClass()))
			return this.getClass().getName().compareTo(a_that.getClass().getName());

		GetNetworkInformationResult that = (GetNetworkInformationResult)a_that;
		lastComparison = TBaseHelper.compareTo(this.__isset_vector[0], that.__isset_vector[0]);
		if (lastComparison != 0)
		{
			return lastComparison;
		}
		if (this.__isset_vector[0])
		{
			lastComparison = TBaseHelper.compareTo(this.resultCode, that.resultCode);
			if (lastComparison != 0)
			{
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(this.isSetNetworkInformation(), that.isSetNetworkInformation());
		if (lastComparison != 0)
		{
			return lastComparison;
		}
		// The presence check above has already returned unless both sides agree, so a non-null
		// field here means that.networkInformation is non-null and the direct compareTo call does
		// not receive null.
		if (this.networkInformation != null)
		{
			lastComparison = this.networkInformation.compareTo(that.networkInformation);
			if (lastComparison != 0)
			{
				return lastComparison;
			}
		}
		return 0;
	}
	public GetNetworkInformationResult deepCopy()
	{
		return new GetNetworkInformationResult(this);
	}
	public boolean equals(GetNetworkInformationResult that)
	{
		if (that == null)
		{
			return false;
		}

		// The code is compared by value with no regard to its flag, consistent with hashCode,
		// which appends a constant true in place of the flag.
		if (this.resultCode != that.resultCode)
		{
			return false;
		}
		boolean this_present_networkInformation = this.networkInformation != null;
		boolean that_present_networkInformation = that.networkInformation != null;
		if (this_present_networkInformation || that_present_networkInformation)
		{
			if (!(this_present_networkInformation && that_present_networkInformation))
			{
				return false;
			}
			if (!this.networkInformation.equals(that.networkInformation))
			{
				return false;
			}
		}
		return true;
	}
	public boolean equals(Object that)
	{
		if (that == null)
		{
			return false;
		}
		if (that instanceof GetNetworkInformationResult)
		{
			return this.equals((GetNetworkInformationResult)that);
		}
		return false;
	}
	public NetworkInformation getNetworkInformation()
	{
		return this.networkInformation;
	}
	public int getResultCode()
	{
		return this.resultCode;
	}
	public int hashCode()
	{
		HashCodeBuilder builder = new HashCodeBuilder();

		builder.append(true);
		builder.append(this.resultCode);
		boolean present_networkInformation = this.networkInformation != null;
		builder.append(present_networkInformation);
		if (present_networkInformation)
		{
			builder.append(this.networkInformation);
		}

		return builder.toHashCode();
	}
	public boolean isSetNetworkInformation()
	{
		return this.networkInformation != null;
	}
	public boolean isSetResultCode()
	{
		return this.__isset_vector[__RESULTCODE_ISSET_ID];
	}
	public void setNetworkInformation(NetworkInformation networkInformation)
	{
		this.networkInformation = networkInformation;
	}
	/**
	 * Only false acts, by nulling the reference; true has no effect.
	 */
	public void setNetworkInformationIsSet(boolean a_set)
	{
		if (!a_set)
		{
			this.networkInformation = null;
		}
	}
	public void setResultCode(int resultCode)
	{
		this.resultCode = resultCode;
		this.__isset_vector[__RESULTCODE_ISSET_ID] = true;
	}
	/**
	 * Changes only the flag; the stored code is kept and still counts in equals and hashCode.
	 */
	public void setResultCodeIsSet(boolean a_set)
	{
		this.__isset_vector[__RESULTCODE_ISSET_ID] = a_set;
	}
	/**
	 * Prints the code's stored value even when unflagged, and "null" for an absent
	 * NetworkInformation; a present one prints through its own toString.
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer("GetNetworkInformationResult(");

		sb.append("resultCode:");
		sb.append(this.resultCode);
		sb.append(", ");
		sb.append("networkInformation:");
		if (this.networkInformation == null)
		{
			sb.append("null");
		}
		else
		{
			sb.append(this.networkInformation);
		}
		sb.append(")");
		return sb.toString();
	}
	public void unsetNetworkInformation()
	{
		this.networkInformation = null;
	}
	public void unsetResultCode()
	{
		this.__isset_vector[__RESULTCODE_ISSET_ID] = false;
	}
	public void validate()
	{

	}
}
