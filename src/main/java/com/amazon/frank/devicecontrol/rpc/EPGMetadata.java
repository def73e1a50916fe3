/*
 * Holds one program-guide entry (start and end times as longs, an id, a title, a string map of
 * extra details and an airdate string), with field ids for the whisperplay Thrift layer. The two
 * long fields cannot be null, so a two-slot boolean array records whether each was explicitly set,
 * while each reference field counts as set when it is non-null. Constructors, setters, clear and
 * the unset/IsSet methods keep those markers in step with the values. compareTo reads the markers,
 * whereas equals and hashCode look only at the raw values and at reference presence.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.HashMap;
import java.util.Map;

public class EPGMetadata
{
	/**
	 * Slot 0 marks programStartTime as set and slot 1 programEndTime; reference fields use null
	 * instead, so only these two primitives need flags.
	 */
	private boolean __isset_vector[] = new boolean[2];
	private static final int __PROGRAMSTARTTIME_ISSET_ID = 0;
	/**
	 * The annotation ties the field to Thrift id 1 and to flag slot 0.
	 */
	@TFieldMetadata(id=1, isSetIndex=__PROGRAMSTARTTIME_ISSET_ID)
	public long programStartTime;
	private static final int __PROGRAMENDTIME_ISSET_ID = 1;
	@TFieldMetadata(id=2, isSetIndex=__PROGRAMENDTIME_ISSET_ID)
	public long programEndTime;
	@TFieldMetadata(id=3)
	public String programId;
	@TFieldMetadata(id=4)
	public String programTitle;
	@TFieldMetadata(id=5)
	public Map<String,String> extendedInfo;
	@TFieldMetadata(id=6)
	public String airdate;

	/**
	 * Starts programStartTime at 1 without marking it set, so isSetProgramStartTime() is false
	 * here even though the value is non-zero; programEndTime stays at 0.
	 */
	public EPGMetadata()
	{
		this.programStartTime = 1L;
	}
	/**
	 * Runs the no-arg constructor first, then overwrites the start time and marks both times set;
	 * airdate is not a parameter and stays null. The map is stored as given, so later changes by
	 * the caller show through.
	 */
	public EPGMetadata(long programStartTime_, long programEndTime_, String programId_, String programTitle_, Map<String,String> extendedInfo_)
	{
		this();

		this.programStartTime = programStartTime_;
		this.__isset_vector[__PROGRAMSTARTTIME_ISSET_ID] = true;
		this.programEndTime = programEndTime_;
		this.__isset_vector[__PROGRAMENDTIME_ISSET_ID] = true;
		this.programId = programId_;
		this.programTitle = programTitle_;
		this.extendedInfo = extendedInfo_;
	}
	public EPGMetadata(EPGMetadata that)
	{
		// Copying the whole flag array keeps each time's set state, so a copy of an object whose
		// start time was unset still reports it unset.
		System.arraycopy(that.__isset_vector, 0, this.__isset_vector, 0, that.__isset_vector.length);
		this.programStartTime = that.programStartTime;

		this.programEndTime = that.programEndTime;

		// Strings are immutable, so sharing the reference is enough; a null source leaves this
		// field at its default null.
		if (that.programId != null)
		{
			this.programId = that.programId;
		}
		if (that.programTitle != null)
		{
			this.programTitle = that.programTitle;
		}
		if (that.extendedInfo != null)
		{
			// A fresh HashMap is built so that puts or removals on the copy do not reach the
			// source map; keys and values are the same String objects.
			Map<String, String> __this__extendedInfo = new HashMap<String, String>();
			for (Map.Entry<String, String> that_element : that.extendedInfo.entrySet())
			{
				String other_element_key = that_element.getKey();
				String other_element_value = that_element.getValue();

				String __this__extendedInfo_copy_key = other_element_key;

				String __this__extendedInfo_copy_value = other_element_value;

				__this__extendedInfo.put(__this__extendedInfo_copy_key, __this__extendedInfo_copy_value);
			}
			this.extendedInfo = __this__extendedInfo;
		}
		if (that.airdate != null)
		{
			this.airdate = that.airdate;
		}
	}
	/**
	 * Resets the values to the no-arg constructor's state: start time 1, end time 0 with its flag
	 * cleared, and programId, programTitle, extendedInfo and airdate null.
	 */
	public void clear()
	{
		this.programStartTime = 1L;

		setProgramEndTimeIsSet(false);
		this.programEndTime = 0L;

		this.programId = null;

		this.programTitle = null;

		this.extendedInfo = null;

		this.airdate = null;

	}
	/**
	 * Orders field by field in declaration order, comparing presence first and the value only when
	 * both sides have it; the first nonzero result wins. Objects of different classes are ordered
	 * by class name, and a null argument throws NullPointerException at getClass().
	 */
	public int compareTo(Object a_that)
	{
		int lastComparison = 0;

		if(!this.getClass().equals(a_that.getClass()))
			return this.getClass().getName().compareTo(a_that.getClass().getName());

		EPGMetadata that = (EPGMetadata)a_that;
		lastComparison = TBaseHelper.compareTo(this.__isset_vector[0], that.__isset_vector[0]);
		if (lastComparison != 0)
		{
			return lastComparison;
		}
		// Reached only when both flags are equal, so checking this side's flag alone tells whether
		// both times are present.
		if (this.__isset_vector[0])
		{
			lastComparison = TBaseHelper.compareTo(this.programStartTime, that.programStartTime);
			if (lastComparison != 0)
			{
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(this.__isset_vector[1], that.__isset_vector[1]);
		if (lastComparison != 0)
		{
			return lastComparison;
		}
		if (this.__isset_vector[1])
		{
			lastComparison = TBaseHelper.compareTo(this.programEndTime, that.programEndTime);
			if (lastComparison != 0)
			{
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(this.isSetProgramId(), that.isSetProgramId());
		if (lastComparison != 0)
		{
			return lastComparison;
		}
		// The presence comparison just above has returned unless both sides agree, so a non-null
		// programId here means that.programId is non-null too.
		if (this.programId != null)
		{
			lastComparison = TBaseHelper.compareTo(this.programId, that.programId);
			if (lastComparison != 0)
			{
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(this.isSetProgramTitle(), that.isSetProgramTitle());
		if (lastComparison != 0)
		{
			return lastComparison;
		}
		if (this.programTitle != null)
		{
			lastComparison = TBaseHelper.compareTo(this.programTitle, that.programTitle);
			if (lastComparison != 0)
			{
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(this.isSetExtendedInfo(), that.isSetExtendedInfo());
		if (lastComparison != 0)
		{
			return lastComparison;
		}
		if (this.extendedInfo != null)
		{
			lastComparison = TBaseHelper.compareTo(this.extendedInfo, that.extendedInfo);
			if (lastComparison != 0)
			{
			  return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(this.isSetAirdate(), that.isSetAirdate());
		if (lastComparison != 0)
		{
			return lastComparison;
		}
		if (this.airdate != null)
		{
			lastComparison = TBaseHelper.compareTo(this.airdate, that.airdate);
			if (lastComparison != 0)
			{
				return lastComparison;
			}
		}
		return 0;
	}
	public EPGMetadata deepCopy()
	{
		return new EPGMetadata(this);
	}
	/**
	 * Compares the two times by raw value without looking at their flags, so an object whose end
	 * time was unset still equals one with the same stored number; each reference field must be
	 * null on both sides or equal on both.
	 */
	public boolean equals(EPGMetadata that)
	{
		if (that == null)
		{
			return false;
		}

		if (this.programStartTime != that.programStartTime)
		{
			return false;
		}
		if (this.programEndTime != that.programEndTime)
		{
			return false;
		}
		boolean this_present_programId = this.programId != null;
		boolean that_present_programId = that.programId != null;
		if (this_present_programId || that_present_programId)
		{
			if (!(this_present_programId && that_present_programId))
			{
				return false;
			}
			if (!this.programId.equals(that.programId))
			{
				return false;
			}
		}
		boolean this_present_programTitle = this.programTitle != null;
		boolean that_present_programTitle = that.programTitle != null;
		if (this_present_programTitle || that_present_programTitle)
		{
			if (!(this_present_programTitle && that_present_programTitle))
			{
				return false;
			}
			if (!this.programTitle.equals(that.programTitle))
			{
				return false;
			}
		}
		boolean this_present_extendedInfo = this.extendedInfo != null;
		boolean that_present_extendedInfo = that.extendedInfo != null;
		// Map equality is by entry set, so insertion order and map implementation do not matter.
		if (this_present_extendedInfo || that_present_extendedInfo)
		{
			if (!(this_present_extendedInfo && that_present_extendedInfo))
			{
				return false;
			}
			if (!this.extendedInfo.equals(that.extendedInfo))
			{
				return false;
			}
		}
		boolean this_present_airdate = this.airdate != null;
		boolean that_present_airdate = that.airdate != null;
		if (this_present_airdate || that_present_airdate)
		{
			if (!(this_present_airdate && that_present_airdate))
			{
				return false;
			}
			if (!this.airdate.equals(that.airdate))
			{
				return false;
			}
		}
		return true;
	}
	/**
	 * instanceof also admits subclasses, which are then compared only on these fields.
	 */
	public boolean equals(Object that)
	{
		if (that == null)
		{
			return false;
		}
		if (that instanceof EPGMetadata)
		{
			return this.equals((EPGMetadata)that);
		}
		return false;
	}
	public String getAirdate()
	{
		return this.airdate;
	}
	public Map<String,String> getExtendedInfo()
	{
		return this.extendedInfo;
	}
	/**
	 * Reports 0 both for a null map and for an empty one, so use isSetExtendedInfo() to tell them
	 * apart.
	 */
	public int getExtendedInfoSize()
	{
		return (this.extendedInfo == null) ? 0 : this.extendedInfo.size();
	}
	public long getProgramEndTime()
	{
		return this.programEndTime;
	}
	public String getProgramId()
	{
		return this.programId;
	}
	public long getProgramStartTime()
	{
		return this.programStartTime;
	}
	public String getProgramTitle()
	{
		return this.programTitle;
	}
	public int hashCode()
	{
		HashCodeBuilder builder = new HashCodeBuilder();

		// A constant true stands in for the presence marker of each time field, matching equals,
		// which ignores their flags; each reference field adds a real presence boolean before its
		// value.
		builder.append(true);
		builder.append(this.programStartTime);
		builder.append(true);
		builder.append(this.programEndTime);
		boolean present_programId = this.programId != null;
		builder.append(present_programId);
		if (present_programId)
		{
			builder.append(this.programId);
		}
		boolean present_programTitle = this.programTitle != null;
		builder.append(present_programTitle);
		if (present_programTitle)
		{
			builder.append(this.programTitle);
		}
		boolean present_extendedInfo = this.extendedInfo != null;
		builder.append(present_extendedInfo);
		if (present_extendedInfo)
		{
			builder.append(this.extendedInfo);
		}
		boolean present_airdate = this.airdate != null;
		builder.append(present_airdate);
		if (present_airdate)
		{
			builder.append(this.airdate);
		}

		return builder.toHashCode();
	}
	public boolean isSetAirdate()
	{
		return this.airdate != null;
	}
	public boolean isSetExtendedInfo()
	{
		return this.extendedInfo != null;
	}
	public boolean isSetProgramEndTime()
	{
		return this.__isset_vector[__PROGRAMENDTIME_ISSET_ID];
	}
	public boolean isSetProgramId()
	{
		return this.programId != null;
	}
	public boolean isSetProgramStartTime()
	{
		return this.__isset_vector[__PROGRAMSTARTTIME_ISSET_ID];
	}
	public boolean isSetProgramTitle()
	{
		return this.programTitle != null;
	}
	/**
	 * Creates the map on first use, so adding to an unset map makes isSetExtendedInfo() true; a
	 * repeated key replaces its earlier value.
	 */
	public void putToExtendedInfo(String key, String val)
	{
		if (this.extendedInfo == null)
		{
			this.extendedInfo = new HashMap<String, String>();
		}
		this.extendedInfo.put(key, val);
	}
	public void setAirdate(String airdate)
	{
		this.airdate = airdate;
	}
	/**
	 * Only false has an effect, by nulling the field; true leaves a null field unset because
	 * presence is defined as non-null.
	 */
	public void setAirdateIsSet(boolean a_set)
	{
		if (!a_set)
		{
			this.airdate = null;
		}
	}
	public void setExtendedInfo(Map<String,String> extendedInfo)
	{
		this.extendedInfo = extendedInfo;
	}
	public void setExtendedInfoIsSet(boolean a_set)
	{
		if (!a_set)
		{
			this.extendedInfo = null;
		}
	}
	public void setProgramEndTime(long programEndTime)
	{
		this.programEndTime = programEndTime;
		this.__isset_vector[__PROGRAMENDTIME_ISSET_ID] = true;
	}
	/**
	 * Flips only the flag; the stored end time is kept and still counts in equals and hashCode.
	 */
	public void setProgramEndTimeIsSet(boolean a_set)
	{
		this.__isset_vector[__PROGRAMENDTIME_ISSET_ID] = a_set;
	}
	public void setProgramId(String programId)
	{
		this.programId = programId;
	}
	public void setProgramIdIsSet(boolean a_set)
	{
		if (!a_set)
		{
			this.programId = null;
		}
	}
	public void setProgramStartTime(long programStartTime)
	{
		this.programStartTime = programStartTime;
		this.__isset_vector[__PROGRAMSTARTTIME_ISSET_ID] = true;
	}
	public void setProgramStartTimeIsSet(boolean a_set)
	{
		this.__isset_vector[__PROGRAMSTARTTIME_ISSET_ID] = a_set;
	}
	public void setProgramTitle(String programTitle)
	{
		this.programTitle = programTitle;
	}
	public void setProgramTitleIsSet(boolean a_set)
	{
		if (!a_set)
		{
			this.programTitle = null;
		}
	}
	public String toString()
	{
		// The times print their stored values whether or not flagged; programId, programTitle and
		// extendedInfo print "null" when absent.
		StringBuffer sb = new StringBuffer("EPGMetadata(");

		sb.append("programStartTime:");
		sb.append(this.programStartTime);
		sb.append(", ");
		sb.append("programEndTime:");
		sb.append(this.programEndTime);
		sb.append(", ");
		sb.append("programId:");
		if (this.programId == null)
		{
			sb.append("null");
		}
		else
		{
			sb.append(this.programId);
		}
		sb.append(", ");
		sb.append("programTitle:");
		if (this.programTitle == null)
		{
			sb.append("null");
		}
		else
		{
			sb.append(this.programTitle);
		}
		sb.append(", ");
		sb.append("extendedInfo:");
		if (this.extendedInfo == null)
		{
			sb.append("null");
		}
		else
		{
			sb.append(this.extendedInfo);
		}
		// The airdate segment, comma included, is appended only when airdate is non-null, so a
		// missing airdate leaves no trace in the output.
		if (this.airdate != null)
		{
			sb.append(", ");
			sb.append("airdate:");
			if (this.airdate == null)
			{
				sb.append("null");
			}
			else
			{
				sb.append(this.airdate);
			}
		}
		sb.append(")");
		return sb.toString();
	}
	public void unsetAirdate()
	{
		this.airdate = null;
	}
	public void unsetExtendedInfo()
	{
		this.extendedInfo = null;
	}
	public void unsetProgramEndTime()
	{
		this.__isset_vector[__PROGRAMENDTIME_ISSET_ID] = false;
	}
	public void unsetProgramId()
	{
		this.programId = null;
	}
	/**
	 * Clears the flag only; the value stays, so getProgramStartTime() still returns it.
	 */
	public void unsetProgramStartTime()
	{
		this.__isset_vector[__PROGRAMSTARTTIME_ISSET_ID] = false;
	}
	public void unsetProgramTitle()
	{
		this.programTitle = null;
	}
	public void validate()
	{

	}
}
