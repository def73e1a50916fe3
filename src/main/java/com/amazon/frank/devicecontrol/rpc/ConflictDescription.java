/*
 * Holds four optional lists, each tagged with a numbered field id through TFieldMetadata, and
 * treats a null list as the unset state for that field. Every list has the same family of
 * accessors: get and set, unset and isSet helpers, a size that reads 0 when unset, an iterator
 * that is null when unset, and an add that creates the list on first use. The copy constructor and
 * deepCopy rebuild every list and copy each element through that element type's own copy
 * constructor. The all-fields constructor and the setters store the caller's lists by reference.
 * compareTo, equals and hashCode all walk the fields in id order and look at presence before
 * contents.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConflictDescription
{
  /**
   * Field id 1. Every presence check in this class tests only for null, so an empty list still
   * counts as set.
   */
  @TFieldMetadata( id = 1 )
  public List<ConflictGroup> conflictGroups;
  
  @TFieldMetadata( id = 2 )
  public List<RecordingInstruction> recordingInstructions;
  
  @TFieldMetadata( id = 3 )
  public List<RecordedProgram> recordedPrograms;
  
  @TFieldMetadata( id = 4 )
  public List<OngoingStreamingItem> ongoingStreamingItems;
  
  public ConflictDescription()
  {
    super();
  }
  
  /**
   * Builds a deep copy. Each non-null list in other is replaced by a new ArrayList holding a copy
   * of every element, so later changes to either object's lists or elements do not show in the
   * other. Lists that are null in other stay null here. other must not be null, because its fields
   * are read directly.
   */
  public ConflictDescription( ConflictDescription other )
  {
    super();
    if( other.conflictGroups != null )
    {
      List<ConflictGroup> copyerOfList = new ArrayList<ConflictGroup>();
      // The loop body is empty. The update clause copies iter.next() into the new list, so each
      // step advances the iterator and adds one copied element, keeping the source order.
      for ( Iterator<ConflictGroup> iter = other.conflictGroups.iterator(); iter.hasNext(); copyerOfList.add( new ConflictGroup( iter.next() ) ) );
      this.conflictGroups = copyerOfList;
    }
    
    if ( other.recordingInstructions != null )
    {
      List<RecordingInstruction> copyerOfList = new ArrayList<RecordingInstruction>();
      for ( Iterator<RecordingInstruction> iter = other.recordingInstructions.iterator(); iter.hasNext(); copyerOfList.add( new RecordingInstruction( iter.next() ) ) );
      this.recordingInstructions = copyerOfList;
    }
    
    if ( other.recordedPrograms != null )
    {
      List<RecordedProgram> copyerOfList = new ArrayList<RecordedProgram>();
      for ( Iterator<RecordedProgram> iter = other.recordedPrograms.iterator(); iter.hasNext(); copyerOfList.add( new RecordedProgram( iter.next() ) ) );
      this.recordedPrograms = copyerOfList;
    }
    
    if ( other.ongoingStreamingItems != null )
    {
      List<OngoingStreamingItem> copyerOfList = new ArrayList<OngoingStreamingItem>();
      for ( Iterator<OngoingStreamingItem> iter = other.ongoingStreamingItems.iterator(); iter.hasNext(); copyerOfList.add( new OngoingStreamingItem( iter.next() ) ) );
      this.ongoingStreamingItems = copyerOfList;
    }
  }
  
  /**
   * Stores the four lists as given, without copying, so the new object and the caller share them.
   * Passing null for a list leaves that field unset.
   */
  public ConflictDescription( List<ConflictGroup> conflictGroups, List<RecordingInstruction> recordingInstructions, List<RecordedProgram> recordedPrograms, List<OngoingStreamingItem> ongoingStreamingItems )
  {
    this();
    this.conflictGroups = conflictGroups;
    this.recordingInstructions = recordingInstructions;
    this.recordedPrograms = recordedPrograms;
    this.ongoingStreamingItems = ongoingStreamingItems;
  }
  
  public List<ConflictGroup> getConflictGroups()
  {
    return this.conflictGroups;
  }
  
  /**
   * Keeps the caller's list object itself, so later addToConflictGroups calls change that same
   * list.
   */
  public void setConflictGroups( List<ConflictGroup> conflictGroups )
  {
    this.conflictGroups = conflictGroups;
  }
  
  public void unsetConflictGroups()
  {
    this.conflictGroups = null;
  }
  
  public boolean isSetConflictGroups()
  {
    return this.conflictGroups != null;
  }
  
  /**
   * Only false has an effect, and it clears the list. True cannot mark the field set without a
   * list, so a value has to come from setConflictGroups or addToConflictGroups.
   */
  public void setConflictGroupsIsSet( boolean value )
  {
    if ( !value )
      this.conflictGroups = null;
  }
  
  /**
   * Returns 0 both when the field is unset and when it holds an empty list; use
   * isSetConflictGroups to tell those two apart.
   */
  public int getConflictGroupsSize()
  {
    return this.conflictGroups == null ? 0 : this.conflictGroups.size();
  }
  
  /**
   * Returns null rather than an empty iterator when the list is unset, so callers must check for
   * null before looping.
   */
  public Iterator<ConflictGroup> getConflictGroupsIterator()
  {
    return null == this.conflictGroups ? null : this.conflictGroups.iterator();
  }
  
  /**
   * Creates an ArrayList on the first add, which also marks the field set. Later adds go into
   * whatever list is held, including one passed to the setter or constructor.
   */
  public void addToConflictGroups( ConflictGroup elem )
  {
    if ( null == this.conflictGroups )
      this.conflictGroups = new ArrayList<ConflictGroup>();
    this.conflictGroups.add( elem );
  }
  
  public List<RecordingInstruction> getRecordingInstructions()
  {
    return this.recordingInstructions;
  }
  
  public void setRecordingInstructions( List<RecordingInstruction> recordingInstructions )
  {
    this.recordingInstructions = recordingInstructions;
  }
  
  public void unsetRecordingInstructions()
  {
    this.recordingInstructions = null;
  }
  
  public boolean isSetRecordingInstructions()
  {
    return this.recordingInstructions != null;
  }
  
  public void setRecordingInstructionsIsSet( boolean value )
  {
    if ( !value )
      this.recordingInstructions = null;
  }
  
  public int getRecordingInstructionsSize()
  {
    return this.recordingInstructions == null ? 0 : this.recordingInstructions.size();
  }
  
  public Iterator<RecordingInstruction> getRecordingInstructionsIterator()
  {
    return null == this.recordingInstructions ? null : this.recordingInstructions.iterator();
  }
  
  public void addToRecordingInstructions( RecordingInstruction elem )
  {
    if ( null == this.recordingInstructions )
      this.recordingInstructions = new ArrayList<RecordingInstruction>();
    this.recordingInstructions.add( elem );
  }
  
  public List<RecordedProgram> getRecordedPrograms()
  {
    return this.recordedPrograms;
  }
  
  public void setRecordedPrograms( List<RecordedProgram> recordedPrograms )
  {
    this.recordedPrograms = recordedPrograms;
  }
  
  public void unsetRecordedPrograms()
  {
    this.recordedPrograms = null;
  }
  
  public boolean isSetRecordedPrograms()
  {
    return this.recordedPrograms != null;
  }
  
  public void setRecordedProgramsIsSet( boolean value )
  {
    if ( !value )
      this.recordedPrograms = null;
  }
  
  public int getRecordedProgramsSize()
  {
    return this.recordedPrograms == null ? 0 : this.recordedPrograms.size();
  }
  
  public Iterator<RecordedProgram> getRecordedProgramsIterator()
  {
    return null == this.recordedPrograms ? null : this.recordedPrograms.iterator();
  }
  
  public void addToRecordedPrograms( RecordedProgram elem )
  {
    if ( null == this.recordedPrograms )
      this.recordedPrograms = new ArrayList<RecordedProgram>();
    this.recordedPrograms.add( elem );
  }
  
  public List<OngoingStreamingItem> getOngoingStreamingItems()
  {
    return this.ongoingStreamingItems;
  }
  
  public void setOngoingStreamingItems( List<OngoingStreamingItem> ongoingStreamingItems )
  {
    this.ongoingStreamingItems = ongoingStreamingItems;
  }
  
  public void unsetOngoingStreamingItems()
  {
    this.ongoingStreamingItems = null;
  }
  
  public boolean isSetOngoingStreamingItems()
  {
    return this.ongoingStreamingItems != null;
  }
  
  public void setOngoingStreamingItemsIsSet( boolean value )
  {
    if ( !value )
      this.ongoingStreamingItems = null;
  }
  
  public int getOngoingStreamingItemsSize()
  {
    return this.ongoingStreamingItems == null ? 0 : this.ongoingStreamingItems.size();
  }
  
  public Iterator<OngoingStreamingItem> getOngoingStreamingItemsIterator()
  {
    return null == this.ongoingStreamingItems ? null : this.ongoingStreamingItems.iterator();
  }
  
  public void addToOngoingStreamingItems( OngoingStreamingItem elem )
  {
    if ( null == this.ongoingStreamingItems )
      this.ongoingStreamingItems = new ArrayList<OngoingStreamingItem>();
    this.ongoingStreamingItems.add( elem );
  }
  
  /**
   * Returns every field to unset by nulling the references. The old lists are dropped, not
   * emptied, so anyone else holding them still sees their contents.
   */
  public void clear()
  {
    this.conflictGroups = null;
    this.recordingInstructions = null;
    this.recordedPrograms = null;
    this.ongoingStreamingItems = null;
  }
  
  /**
   * Performs no checks, so any mix of set and unset fields passes.
   */
  public void validate()
  {
  }
  
  /**
   * Orders objects field by field in id order, and returns the first nonzero result; 0 means all
   * four fields matched. For each field, presence is compared first, so a field set on only one
   * side decides the result before any contents are read. other must not be null, since
   * other.getClass() is called first.
   */
  public int compareTo( Object other )
  {
    // Objects of different classes are ordered by their class names instead of by contents, which
    // also keeps the cast below from failing.
    if ( !getClass().equals( other.getClass() ) )
      return getClass().getName().compareTo( other.getClass().getName() );
    ConflictDescription otherTyped = (ConflictDescription) other;
    int lastComparison = TBaseHelper.compareTo( isSetConflictGroups(), otherTyped.isSetConflictGroups() );
    if ( lastComparison != 0 )
      return lastComparison;
    
    // Both sides are known to agree on presence at this point, so checking this side alone is
    // enough before comparing the two lists.
    if ( isSetConflictGroups() )
    {
      lastComparison = TBaseHelper.compareTo( this.conflictGroups, otherTyped.conflictGroups );
      if ( lastComparison != 0 )
        return lastComparison;
    }
    lastComparison = TBaseHelper.compareTo( isSetRecordingInstructions(), otherTyped.isSetRecordingInstructions() );
    if ( lastComparison != 0 )
      return lastComparison;
    if ( isSetRecordingInstructions() )
    {
      lastComparison = TBaseHelper.compareTo( this.recordingInstructions, otherTyped.recordingInstructions );
      if ( lastComparison != 0 )
        return lastComparison;
    }
    lastComparison = TBaseHelper.compareTo( isSetRecordedPrograms(), otherTyped.isSetRecordedPrograms() );
    if ( lastComparison != 0 )
      return lastComparison;
    if ( isSetRecordedPrograms() )
    {
      lastComparison = TBaseHelper.compareTo( this.recordedPrograms, otherTyped.recordedPrograms );
      if ( lastComparison != 0 )
        return lastComparison;
    }
    lastComparison = TBaseHelper.compareTo( isSetOngoingStreamingItems(), otherTyped.isSetOngoingStreamingItems() );
    if ( lastComparison != 0 )
      return lastComparison;
    if ( isSetOngoingStreamingItems() )
    {
      lastComparison = TBaseHelper.compareTo( this.ongoingStreamingItems, otherTyped.ongoingStreamingItems );
      if ( lastComparison != 0 )
        return lastComparison;
    }
    return 0;
  }
  
  /**
   * Delegates to the copy constructor, so every list and every element is copied.
   */
  public ConflictDescription deepCopy()
  {
    return new ConflictDescription( this );
  }
  
  @Override
  public boolean equals( Object that )
  {
    if ( that == null )
      return false;
    if ( that instanceof ConflictDescription )
      return this.equals( (ConflictDescription) that );
    return false;
  }
  
  /**
   * Two objects are equal when each field is either unset on both sides, or set on both sides with
   * equal lists; List.equals compares the elements in order. For example, an unset conflictGroups
   * against an empty list gives this_present false and that_present true, so the first test fails
   * and false is returned.
   */
  public boolean equals( ConflictDescription that )
  {
    if ( that == null )
      return false;
    
    boolean this_present_conflictGroups = true && this.isSetConflictGroups();
    boolean that_present_conflictGroups = true && that.isSetConflictGroups();
    // The test fails when exactly one side has the list, or when both have it and the lists
    // differ. When neither side has it the test passes, which is why equals is only ever called
    // with two non-null lists.
    if ( ( ( this_present_conflictGroups ) || ( that_present_conflictGroups ) ) && ( ( !( this_present_conflictGroups ) ) || ( !( that_present_conflictGroups ) ) || ( !( this.conflictGroups.equals( that.conflictGroups ) ) ) ) )
      return false;
    boolean this_present_recordingInstructions = true && this.isSetRecordingInstructions();
    boolean that_present_recordingInstructions = true && that.isSetRecordingInstructions();
    if ( ( ( this_present_recordingInstructions ) || ( that_present_recordingInstructions ) ) && ( ( !( this_present_recordingInstructions ) ) || ( !( that_present_recordingInstructions ) ) || ( !( this.recordingInstructions.equals( that.recordingInstructions ) ) ) ) )
      return false;
    boolean this_present_recordedPrograms = true && this.isSetRecordedPrograms();
    boolean that_present_recordedPrograms = true && that.isSetRecordedPrograms();
    if ( ( ( this_present_recordedPrograms ) || ( that_present_recordedPrograms ) ) && ( ( !( this_present_recordedPrograms ) ) || ( !( that_present_recordedPrograms ) ) || ( !( this.recordedPrograms.equals( that.recordedPrograms ) ) ) ) )
      return false;
    boolean this_present_ongoingStreamingItems = true && this.isSetOngoingStreamingItems();
    boolean that_present_ongoingStreamingItems = true && that.isSetOngoingStreamingItems();
    if ( ( ( this_present_ongoingStreamingItems ) || ( that_present_ongoingStreamingItems ) ) && ( ( !( this_present_ongoingStreamingItems ) ) || ( !( that_present_ongoingStreamingItems ) ) || ( !( this.ongoingStreamingItems.equals( that.ongoingStreamingItems ) ) ) ) )
      return false;
    return true;
  }
  
  /**
   * Mixes in each field's presence flag before its contents, in the same way equals treats
   * presence. Equal objects therefore get equal hashes, and an unset list and an empty list differ
   * in the flag.
   */
  @Override
  public int hashCode()
  {
    HashCodeBuilder hcb = new HashCodeBuilder();
    
    hcb.append( isSetConflictGroups() );
    if ( isSetConflictGroups() )
    {
      hcb.append( this.conflictGroups );
    }
    hcb.append( isSetRecordingInstructions() );
    if ( isSetRecordingInstructions() )
    {
      hcb.append( this.recordingInstructions );
    }
    hcb.append( isSetRecordedPrograms() );
    if ( isSetRecordedPrograms() )
    {
      hcb.append( this.recordedPrograms );
    }
    hcb.append( isSetOngoingStreamingItems() );
    if ( isSetOngoingStreamingItems() )
    {
      hcb.append( this.ongoingStreamingItems );
    }
    return hcb.toHashCode();
  }
  
  /**
   * Prints each field in id order as name:value. Unset lists print as null; otherwise the text
   * comes from the list's and elements' toString.
   */
  @Override
  public String toString()
  {
    StringBuffer sb = new StringBuffer( "ConflictDescription(" );
    
    sb.append( "conflictGroups:" );
    if ( this.conflictGroups == null )
      sb.append( "null" );
    else
    {
      sb.append( this.conflictGroups );
    }
    sb.append( ", " );
    sb.append( "recordingInstructions:" );
    if ( this.recordingInstructions == null )
      sb.append( "null" );
    else
    {
      sb.append( this.recordingInstructions );
    }
    sb.append( ", " );
    sb.append( "recordedPrograms:" );
    if ( this.recordedPrograms == null )
      sb.append( "null" );
    else
    {
      sb.append( this.recordedPrograms );
    }
    sb.append( ", " );
    sb.append( "ongoingStreamingItems:" );
    if ( this.ongoingStreamingItems == null )
      sb.append( "null" );
    else
    {
      sb.append( this.ongoingStreamingItems );
    }
    sb.append( ")" );
    return sb.toString();
  }
}
