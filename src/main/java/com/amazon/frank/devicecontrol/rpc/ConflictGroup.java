/*
 * Pairs a boolean with an optional list of DVRItem entries, and keeps a one-slot flag array
 * recording whether the boolean was set, since a primitive cannot be null. The list uses null as
 * its unset state. The setters, the all-fields constructor and the copy constructor keep the flag
 * in step with the boolean. compareTo consults the flag, while equals, hashCode and toString read
 * the boolean's value directly.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConflictGroup
{
  @TFieldMetadata( id = 1, isSetIndex = 0 )
  public boolean isCancellable;
  
  @TFieldMetadata( id = 2 )
  public List<DVRItem> conflictItems;
  private static final int __ISCANCELLABLE_ISSET_ID = 0;
  // tracks whether the primitive isCancellable field has been set
  private boolean[] __isset_vector = new boolean[1];
  
  public ConflictGroup()
  {
    super();
  }
  
  /**
   * Copies the flag array first, so the copy reports the same set state as other. The boolean is
   * copied by value, and each DVRItem in the list is rebuilt with its own copy constructor.
   */
  public ConflictGroup( ConflictGroup other )
  {
    super();
    System.arraycopy( other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length );
    this.isCancellable = other.isCancellable;
    
    if ( other.conflictItems != null )
    {
      List<DVRItem> copyerOfList = new ArrayList<DVRItem>();
      for ( Iterator<DVRItem> iter = other.conflictItems.iterator(); iter.hasNext(); copyerOfList.add( new DVRItem( iter.next() ) ) );
      this.conflictItems = copyerOfList;
    }
  }
  
  /**
   * Marks isCancellable set even when false is passed, so the flag reflects the call rather than
   * the value.
   */
  public ConflictGroup( boolean isCancellable, List<DVRItem> conflictItems )
  {
    this();
    this.isCancellable = isCancellable;
    this.__isset_vector[0] = true;
    this.conflictItems = conflictItems;
  }
  
  public boolean isIsCancellable()
  {
    return this.isCancellable;
  }
  
  public void setIsCancellable( boolean isCancellable )
  {
    this.isCancellable = isCancellable;
    this.__isset_vector[0] = true;
  }
  
  /**
   * Clears only the flag. isCancellable keeps its last value, which equals, hashCode and toString
   * still read.
   */
  public void unsetIsCancellable()
  {
    this.__isset_vector[0] = false;
  }
  
  public boolean isSetIsCancellable()
  {
    return this.__isset_vector[0];
  }
  
  /**
   * Unlike the list's IsSet setter, passing true here marks the field set without changing its
   * value.
   */
  public void setIsCancellableIsSet( boolean value )
  {
    this.__isset_vector[0] = value;
  }
  
  public List<DVRItem> getConflictItems()
  {
    return this.conflictItems;
  }
  
  public void setConflictItems( List<DVRItem> conflictItems )
  {
    this.conflictItems = conflictItems;
  }
  
  public void unsetConflictItems()
  {
    this.conflictItems = null;
  }
  
  public boolean isSetConflictItems()
  {
    return this.conflictItems != null;
  }
  
  public void setConflictItemsIsSet( boolean value )
  {
    if ( !value )
      this.conflictItems = null;
  }
  
  public int getConflictItemsSize()
  {
    return this.conflictItems == null ? 0 : this.conflictItems.size();
  }
  
  public Iterator<DVRItem> getConflictItemsIterator()
  {
    return null == this.conflictItems ? null : this.conflictItems.iterator();
  }
  
  public void addToConflictItems( DVRItem elem )
  {
    if ( null == this.conflictItems )
      this.conflictItems = new ArrayList<DVRItem>();
    this.conflictItems.add( elem );
  }
  
  /**
   * Clears the flag and also resets the boolean to false, so a cleared group matches a newly built
   * one.
   */
  public void clear()
  {
    setIsCancellableIsSet( false );
    this.isCancellable = false;
    this.conflictItems = null;
  }
  
  public void validate()
  {
  }
  
  /**
   * Orders by the flag first, then by the boolean only when both sides have it set, then by list
   * presence, then by list contents. Objects of another class are ordered by class name, and a
   * null other fails at getClass.
   */
  public int compareTo( Object other )
  {
    if ( !getClass().equals( other.getClass() ) )
      return getClass().getName().compareTo( other.getClass().getName() );
    ConflictGroup otherTyped = (ConflictGroup) other;
    int lastComparison = TBaseHelper.compareTo( this.__isset_vector[0], otherTyped.__isset_vector[0] );
    if ( lastComparison != 0 )
      return lastComparison;
    if ( this.__isset_vector[0] )
    {
      lastComparison = TBaseHelper.compareTo( this.isCancellable, otherTyped.isCancellable );
      if ( lastComparison != 0 )
        return lastComparison;
    }
    lastComparison = TBaseHelper.compareTo( this.conflictItems != null, otherTyped.conflictItems != null );
    if ( lastComparison != 0 )
      return lastComparison;
    if ( this.conflictItems != null )
    {
      lastComparison = TBaseHelper.compareTo( this.conflictItems, otherTyped.conflictItems );
      if ( lastComparison != 0 )
        return lastComparison;
    }
    return 0;
  }
  
  public ConflictGroup deepCopy()
  {
    return new ConflictGroup( this );
  }
  
  @Override
  public boolean equals( Object that )
  {
    if ( that == null )
      return false;
    if ( that instanceof ConflictGroup )
      return equals( (ConflictGroup) that );
    return false;
  }
  
  public boolean equals( ConflictGroup that )
  {
    if ( that == null )
      return false;
    // Compares the boolean value alone, without the flag. A group with isCancellable unset (still
    // false) therefore equals one explicitly set to false, even though compareTo returns nonzero
    // for that pair at the flag step.
    if ( this.isCancellable != that.isCancellable )
      return false;
    boolean this_present_conflictItems = true && this.conflictItems != null;
    boolean that_present_conflictItems = true && that.conflictItems != null;
    if ( ( ( this_present_conflictItems ) || ( that_present_conflictItems ) ) && ( ( !( this_present_conflictItems ) ) || ( !( that_present_conflictItems ) ) || ( !( this.conflictItems.equals( that.conflictItems ) ) ) ) )
      return false;
    return true;
  }
  
  @Override
  public int hashCode()
  {
    HashCodeBuilder hcb = new HashCodeBuilder();
    
    // The fixed true takes the place of the boolean's presence, in line with equals, which does
    // not consult the flag.
    hcb.append( true );
    hcb.append( this.isCancellable );
    boolean present_conflictItems = this.conflictItems != null;
    hcb.append( present_conflictItems );
    if ( present_conflictItems )
    {
      hcb.append( this.conflictItems );
    }
    return hcb.toHashCode();
  }
  
  @Override
  public String toString()
  {
    StringBuffer sb = new StringBuffer( "ConflictGroup(" );
    
    sb.append( "isCancellable:" );
    sb.append( this.isCancellable );
    sb.append( ", " );
    sb.append( "conflictItems:" );
    if ( this.conflictItems == null )
      sb.append( "null" );
    else
    {
      sb.append( this.conflictItems );
    }
    sb.append( ")" );
    return sb.toString();
  }
}
