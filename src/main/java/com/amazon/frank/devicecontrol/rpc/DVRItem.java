/*
 * Pairs an int with an optional String id, and records in a one-slot flag array whether the int
 * was set, since a primitive has no null state. Construction, copying, comparison and hashing
 * follow the same presence-first pattern as the list-holding structs, with the String treated as
 * unset when it is null.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class DVRItem
{
  @TFieldMetadata( id = 1, isSetIndex = 0 )
  public int itemType;
  
  @TFieldMetadata( id = 2 )
  public String id;
  private static final int __ITEMTYPE_ISSET_ID = 0;
  // tracks whether the primitive itemType field has been set
  private boolean[] __isset_vector = new boolean[1];
  
  public DVRItem()
  {
    super();
  }
  
  /**
   * Marks itemType set whatever number is passed, including 0.
   */
  public DVRItem( int itemType, String id )
  {
    this();
    this.itemType = itemType;
    this.__isset_vector[0] = true;
    this.id = id;
  }
  
  /**
   * Copies the flag and the int by value. The String reference is shared; Java strings are
   * immutable, so no separate copy is made.
   */
  public DVRItem( DVRItem other )
  {
    super();
    System.arraycopy( other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length );
    this.itemType = other.itemType;
    if ( other.id != null )
    {
      this.id = other.id;
    }
  }
  
  public int getItemType()
  {
    return this.itemType;
  }
  
  public void setItemType( int itemType )
  {
    this.itemType = itemType;
    this.__isset_vector[0] = true;
  }
  
  /**
   * Leaves itemType's value in place; only the flag changes.
   */
  public void unsetItemType()
  {
    this.__isset_vector[0] = false;
  }
  
  public boolean isSetItemType()
  {
    return this.__isset_vector[0];
  }
  
  public void setItemTypeIsSet( boolean value )
  {
    this.__isset_vector[0] = value;
  }
  
  public String getId()
  {
    return this.id;
  }
  
  public void setId( String id )
  {
    this.id = id;
  }
  
  public void unsetId()
  {
    this.id = null;
  }
  
  public boolean isSetId()
  {
    return this.id != null;
  }
  
  public void setIdIsSet( boolean value )
  {
    if ( !value )
      this.id = null;
  }
  
  /**
   * Resets the flag and sets itemType back to 0, matching a newly built instance.
   */
  public void clear()
  {
    setItemTypeIsSet( false );
    this.itemType = 0;
    this.id = null;
  }
  
  public void validate()
  {
  }
  
  /**
   * Compares the flag first, then itemType only when both sides have it set, then id presence,
   * then the ids as strings. For example, items with itemType 1 and 2 and both flags set stop at
   * the itemType step with a nonzero result, so their ids are never read.
   */
  public int compareTo( Object other )
  {
    if ( !getClass().equals( other.getClass() ) )
      return getClass().getName().compareTo( other.getClass().getName() );
    
    DVRItem otherTyped = (DVRItem) other;
    int lastComparison = TBaseHelper.compareTo( this.__isset_vector[0], otherTyped.__isset_vector[0] );
    if ( lastComparison != 0 )
      return lastComparison;
    
    if ( this.__isset_vector[0] )
    {
      lastComparison = TBaseHelper.compareTo( this.itemType, otherTyped.itemType );
      if ( lastComparison != 0 )
        return lastComparison;
    }
    lastComparison = TBaseHelper.compareTo( this.id != null, otherTyped.id != null );
    if ( lastComparison != 0 )
      return lastComparison;
    if ( this.id != null )
    {
      lastComparison = TBaseHelper.compareTo( this.id, otherTyped.id );
      if ( lastComparison != 0 )
        return lastComparison;
    }
    return 0;
  }
  
  public DVRItem deepCopy()
  {
    return new DVRItem( this );
  }
  
  @Override
  public boolean equals( Object that )
  {
    if ( that == null )
      return false;
    if ( that instanceof DVRItem )
      return equals( (DVRItem) that );
    return false;
  }
  
  public boolean equals( DVRItem that )
  {
    if ( that == null )
      return false;
    // Compares itemType by value and ignores the flag, so an item with itemType unset (still 0)
    // equals one explicitly set to 0.
    if ( this.itemType != that.itemType )
      return false;
    boolean this_present_id = true && this.id != null;
    boolean that_present_id = true && that.id != null;
    if ( ( ( this_present_id ) || ( that_present_id ) ) && ( ( !( this_present_id ) ) || ( !( that_present_id ) ) || ( !( this.id.equals( that.id ) ) ) ) )
      return false;
    return true;
  }
  
  @Override
  public int hashCode()
  {
    HashCodeBuilder hcb = new HashCodeBuilder();
    
    // The fixed true takes the place of itemType's presence, matching equals, which does not
    // consult the flag.
    hcb.append( true );
    hcb.append( this.itemType );
    boolean present_id = this.id != null;
    hcb.append( present_id );
    if ( present_id )
    {
      hcb.append( this.id );
    }
    return hcb.toHashCode();
  }
  
  @Override
  public String toString()
  {
    StringBuffer sb = new StringBuffer( "DVRItem(" );
    
    sb.append( "itemType:" );
    sb.append( this.itemType );
    sb.append( ", " );
    sb.append( "id:" );
    if ( this.id == null )
      sb.append( "null" );
    else
    {
      sb.append( this.id );
    }
    sb.append( ")" );
    return sb.toString();
  }
}
