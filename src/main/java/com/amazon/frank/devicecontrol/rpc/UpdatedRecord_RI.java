/*
 * Describes one changed record: an optional string id, an isDeleted boolean and an optional
 * RecordingInstruction payload. It supports copying, equality, ordering, hashing and text output
 * over all three fields in field-id order. A boolean cannot be null, so whether isDeleted was
 * given is tracked in __isset_vector slot 0. The three-argument constructor and setIsDeleted raise
 * that flag, while unsetIsDeleted, setIsDeletedIsSet(false) and clear lower it. The id and the
 * payload count as present when they are non-null. equals and hashCode use the value of isDeleted
 * only, while compareTo checks its flag first.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class UpdatedRecord_RI
{
	@TFieldMetadata(id = 1)
	public String payloadId;

	/**
	 * Writing this public field directly does not raise the presence flag; setIsDeleted does.
	 */
	@TFieldMetadata(id = 2, isSetIndex = 0)
	public boolean isDeleted;

	@TFieldMetadata(id = 3)
	public RecordingInstruction payload;
	private static final int __ISDELETED_ISSET_ID = 0;

	public UpdatedRecord_RI()
	{
	}

	public UpdatedRecord_RI(UpdatedRecord_RI other)
	{
		// The flag array comes from its field initializer, which runs before this body, so it can
		// receive the copy.
		System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0,
				other.__isset_vector.length);
		if (other.payloadId != null)
		{
			// Strings are immutable, so the copy can share the id reference.
			this.payloadId = other.payloadId;
		}
		this.isDeleted = other.isDeleted;
		if (other.payload != null)
		{
			// The payload is rebuilt through RecordingInstruction's copy constructor, so the copy
			// does not share the original's payload object.
			this.payload = new RecordingInstruction(other.payload);
		}
	}

	public UpdatedRecord_RI(String payloadId, boolean isDeleted,
			RecordingInstruction payload)
	{
		this();
		this.payloadId = payloadId;
		this.isDeleted = isDeleted;
		// The flag is raised even for false, so new UpdatedRecord_RI(id, false, p) reports
		// isDeleted as set, while the no-argument constructor does not.
		this.__isset_vector[0] = true;
		this.payload = payload;
	}

	public void clear()
	{
		this.payloadId = null;
		// The flag is lowered along with the value, so a cleared record orders as having no
		// deleted flag rather than false.
		setIsDeletedIsSet(false);
		this.isDeleted = false;

		this.payload = null;
	}

	public int compareTo(Object other)
	{
		int lastComparison = 0;

		// A null argument throws NullPointerException; another class is ordered by class name.
		if (!getClass().equals(other.getClass()))
		{
			return getClass().getName().compareTo(other.getClass().getName());
		}

		UpdatedRecord_RI other_ = (UpdatedRecord_RI) other;

		// The id decides first: a missing id and a present one order apart here, and two present
		// ids are compared as strings before isDeleted is looked at.
		lastComparison = TBaseHelper.compareTo(this.payloadId != null,
				other_.payloadId != null);

		if (lastComparison != 0)
		{
			return lastComparison;
		}

		if (this.payloadId != null)
		{
			lastComparison = TBaseHelper.compareTo(this.payloadId,
					other_.payloadId);

			if (lastComparison != 0)
			{
				return lastComparison;
			}
		}

		lastComparison = TBaseHelper.compareTo(
				this.__isset_vector[0],
				other_.__isset_vector[0]);

		if (lastComparison != 0)
		{
			return lastComparison;
		}
		// The flags are equal here, so the isDeleted values are compared only when both are set.
		if (this.__isset_vector[0])
		{
			lastComparison = TBaseHelper.compareTo(this.isDeleted,
					other_.isDeleted);
			if (lastComparison != 0)
			{
				return lastComparison;
			}
		}

		lastComparison = TBaseHelper.compareTo(this.payload != null,
				other_.payload != null);

		if (lastComparison != 0)
		{
			return lastComparison;
		}

		if (this.payload != null)
		{
			// The presence check above guarantees both payloads are non-null here; their order
			// comes from RecordingInstruction.compareTo.
			lastComparison = this.payload.compareTo(other_.payload);

			if (lastComparison != 0)
			{
				return lastComparison;
			}
		}

		return 0;
	}

	public UpdatedRecord_RI deepCopy()
	{
		return new UpdatedRecord_RI(this);
	}

	public boolean equals(UpdatedRecord_RI other)
	{
		if (other == null)
		{
			return false;
		}

		boolean this_present_payloadId = this.payloadId != null;
		boolean other_present_payloadId = other.payloadId != null;
		if ((this_present_payloadId || other_present_payloadId)
				&& (!this_present_payloadId || !other_present_payloadId || !this.payloadId
						.equals(other.payloadId)))
		{
			return false;
		}

		// The flag is not consulted, so a record whose isDeleted was never set equals one set to
		// false.
		if (this.isDeleted != other.isDeleted)
		{
			return false;
		}

		boolean this_present_payload = this.payload != null;
		boolean other_present_payload = other.payload != null;
		// Two null payloads are equal; exactly one null makes the records unequal; otherwise
		// RecordingInstruction.equals decides.
		if ((this_present_payload || other_present_payload)
				&& (!this_present_payload || !other_present_payload || !this.payload
						.equals(other.payload)))
		{
			return false;
		}

		return true;
	}

	@Override
	public boolean equals(Object other)
	{
		if ((other != null) && (other instanceof UpdatedRecord_RI))
		{
			return equals((UpdatedRecord_RI) other);
		}

		return false;
	}

	public RecordingInstruction getPayload()
	{
		return this.payload;
	}

	public String getPayloadId()
	{
		return this.payloadId;
	}

	@Override
	public int hashCode()
	{
		HashCodeBuilder builder = new HashCodeBuilder();

		boolean present_payloadId = this.payloadId != null;
		builder.append(present_payloadId);
		if (present_payloadId)
			builder.append(this.payloadId);

		// A constant true takes the flag's place, so the hash ignores it, matching equals.
		builder.append(true);

		builder.append(this.isDeleted);

		boolean present_payload = this.payload != null;
		builder.append(present_payload);
		if (present_payload)
			builder.append(this.payload);

		return builder.toHashCode();
	}

	public boolean isIsDeleted()
	{
		return this.isDeleted;
	}

	public boolean isSetIsDeleted()
	{
		return this.__isset_vector[0];
	}

	public boolean isSetPayload()
	{
		return this.payload != null;
	}

	public boolean isSetPayloadId()
	{
		return this.payloadId != null;
	}

	public void setIsDeleted(boolean isDeleted)
	{
		this.isDeleted = isDeleted;
		this.__isset_vector[0] = true;
	}

	public void setIsDeletedIsSet(boolean __value)
	{
		this.__isset_vector[0] = __value;
	}

	public void setPayload(RecordingInstruction payload)
	{
		// Stores the given payload object itself, not a copy, so changes made through the caller's
		// reference show here.
		this.payload = payload;
	}

	public void setPayloadId(String payloadId)
	{
		this.payloadId = payloadId;
	}

	public void setPayloadIdIsSet(boolean __value)
	{
		// Only false changes anything, because a present id means a non-null one.
		if (!__value)
		{
			this.payloadId = null;
		}
	}

	public void setPayloadIsSet(boolean __value)
	{
		if (!__value)
		{
			this.payload = null;
		}
	}

	@Override
	public String toString()
	{
		StringBuffer ret = new StringBuffer("UpdatedRecord_RI(");

		ret.append("payloadId:");
		if (this.payloadId == null)
		{
			ret.append("null");
		}
		else
		{
			ret.append(this.payloadId);
		}

		ret.append(", ");
		ret.append("isDeleted:");
		// The value is printed even when its flag is unset, so an unset record shows false.
		ret.append(this.isDeleted);

		ret.append(", ");
		ret.append("payload:");
		if (this.payload == null)
		{
			ret.append("null");
		}
		else
		{
			ret.append(this.payload);
		}

		ret.append(")");
		return ret.toString();
	}

	public void unsetIsDeleted()
	{
		this.__isset_vector[0] = false;
	}

	public void unsetPayload()
	{
		this.payload = null;
	}

	public void unsetPayloadId()
	{
		this.payloadId = null;
	}

	public void validate()
	{
	}

	private boolean[] __isset_vector = { false };
}
