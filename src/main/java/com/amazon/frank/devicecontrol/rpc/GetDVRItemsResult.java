/*
 * Pairs an int result code with an optional list of DVRItem values. Because the code is a
 * primitive, a one-slot flag array records whether it was explicitly set, while the list counts as
 * present when non-null. The copy constructor rebuilds the list element by element through
 * DVRItem's copy constructor. compareTo, equals and hashCode look at the code first and the list
 * second.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GetDVRItemsResult
{
	/**
	 * Slot 0 marks resultCode as set, since a stored 0 alone cannot show whether the code was
	 * assigned.
	 */
	private boolean __isset_vector[] = new boolean[1];
	private static final int __RESULTCODE_ISSET_ID = 0;
	@TFieldMetadata(id=1, isSetIndex=__RESULTCODE_ISSET_ID)
	public int resultCode;
	@TFieldMetadata(id=2)
	public List<DVRItem> items;

	/**
	 * Leaves resultCode at 0 with its flag false and items null.
	 */
	public GetDVRItemsResult()
	{
	}
	public GetDVRItemsResult(int resultCode_, List<DVRItem> items_)
	{
		this();

		this.resultCode = resultCode_;
		this.__isset_vector[__RESULTCODE_ISSET_ID] = true;
		this.items = items_;
	}
	public GetDVRItemsResult(GetDVRItemsResult that)
	{
		System.arraycopy(that.__isset_vector, 0, this.__isset_vector, 0, that.__isset_vector.length);
		this.resultCode = that.resultCode;

		if (that.items != null)
		{
			// Builds a new ArrayList in the same order, with each element a new DVRItem made from
			// the original, so adding to or removing from the copy's list leaves the source list
			// untouched.
			List<DVRItem> __this__items = new ArrayList<DVRItem>();
			for (DVRItem that_element : that.items)
			{
				DVRItem other_element_a = that_element;

				DVRItem __this__items_copy = new DVRItem(other_element_a);

				__this__items.add(__this__items_copy);
			}
			this.items = __this__items;
		}
	}
	/**
	 * Creates an ArrayList on first use, which makes isSetItems() true; otherwise it appends to
	 * whatever list is stored, duplicates included.
	 */
	public void addToItems(DVRItem elem)
	{
		if (this.items == null)
		{
			this.items = new ArrayList<DVRItem>();
		}
		this.items.add(elem);
	}
	public void clear()
	{
		this.setResultCodeIsSet(false);
		this.resultCode = 0;
		this.items = null;
	}
	/**
	 * Compares the code flag, then the code when both are flagged, then list presence, then the
	 * lists; a different class is ordered by class name.
	 */
	public int compareTo(Object a_that)
	{
		int lastComparison = 0;

		if(!this.getClass().equals(a_that.getClass()))
			return this.getClass().getName().compareTo(a_that.getClass().getName());

		GetDVRItemsResult that = (GetDVRItemsResult)a_that;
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
		lastComparison = TBaseHelper.compareTo(this.isSetItems(), that.isSetItems());
		if (lastComparison != 0)
		{
			return lastComparison;
		}
		if (this.items != null)
		{
			lastComparison = TBaseHelper.compareTo(this.items, that.items);
			if (lastComparison != 0)
			{
				return lastComparison;
			}
		}
		return 0;
	}
	public GetDVRItemsResult deepCopy()
	{
		return new GetDVRItemsResult(this);
	}
	/**
	 * resultCode is compared by value even when unflagged; the lists must both be null or equal,
	 * which for List means the same size and pairwise-equal elements in the same order.
	 */
	public boolean equals(GetDVRItemsResult that)
	{
		if (that == null)
		{
			return false;
		}

		if (this.resultCode != that.resultCode)
		{
			return false;
		}
		boolean this_present_items = this.items != null;
		boolean that_present_items = that.items != null;
		if (this_present_items || that_present_items)
		{
			if (!(this_present_items && that_present_items))
			{
				return false;
			}
			if (!this.items.equals(that.items))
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
		if (that instanceof GetDVRItemsResult)
		{
			return this.equals((GetDVRItemsResult)that);
		}
		return false;
	}
	public List<DVRItem> getItems()
	{
		return this.items;
	}
	/**
	 * Returns null rather than an empty iterator when the list is absent, so callers must check
	 * before iterating.
	 */
	public Iterator<DVRItem> getItemsIterator()
	{
		return (this.items == null) ? null : this.items.iterator();
	}
	public int getItemsSize()
	{
		return (this.items == null) ? 0 : this.items.size();
	}
	public int getResultCode()
	{
		return this.resultCode;
	}
	public int hashCode()
	{
		HashCodeBuilder builder = new HashCodeBuilder();

		// A constant true takes the place of the code's presence marker, matching equals, which
		// also ignores the flag.
		builder.append(true);
		builder.append(this.resultCode);
		boolean present_items = this.items != null;
		builder.append(present_items);
		if (present_items)
		{
			builder.append(this.items);
		}

		return builder.toHashCode();
	}
	public boolean isSetItems()
	{
		return this.items != null;
	}
	public boolean isSetResultCode()
	{
		return this.__isset_vector[__RESULTCODE_ISSET_ID];
	}
	public void setItems(List<DVRItem> items)
	{
		this.items = items;
	}
	/**
	 * Only false acts, by nulling the list; true cannot make an absent list present.
	 */
	public void setItemsIsSet(boolean a_set)
	{
		if (!a_set)
		{
			this.items = null;
		}
	}
	public void setResultCode(int resultCode)
	{
		this.resultCode = resultCode;
		this.__isset_vector[__RESULTCODE_ISSET_ID] = true;
	}
	/**
	 * Changes only the flag; the stored code is kept and still counts in equals.
	 */
	public void setResultCodeIsSet(boolean a_set)
	{
		this.__isset_vector[__RESULTCODE_ISSET_ID] = a_set;
	}
	public String toString()
	{
		StringBuffer sb = new StringBuffer("GetDVRItemsResult(");

		sb.append("resultCode:");
		sb.append(this.resultCode);
		sb.append(", ");
		sb.append("items:");
		if (this.items == null)
		{
			sb.append("null");
		}
		else
		{
			sb.append(this.items);
		}
		sb.append(")");
		return sb.toString();
	}
	public void unsetItems()
	{
		this.items = null;
	}
	public void unsetResultCode()
	{
		this.__isset_vector[__RESULTCODE_ISSET_ID] = false;
	}
	public void validate()
	{

	}
}
