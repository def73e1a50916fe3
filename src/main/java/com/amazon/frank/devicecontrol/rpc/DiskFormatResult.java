/*
 * Holds a disk format outcome as two int fields, each with its own presence flag in
 * __isset_vector: slot 0 for resultCode and slot 1 for executionResult, because primitives cannot
 * be null. Setters and the two-argument constructor raise the flags, while the unset and setXIsSet
 * methods change only the flags. clear() drops both flags and zeroes both values. compareTo orders
 * by presence and then value, resultCode before executionResult, while equals and hashCode look at
 * values alone.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class DiskFormatResult {
   /**
    * Slot indices that match isSetIndex in the annotations below; the methods themselves use the
    * literals 0 and 1.
    */
   private static final int __RESULTCODE_ISSET_ID = 0;
   private static final int __EXECUTIONRESULT_ISSET_ID = 1;
   /**
    * Two flags, one per int field; every constructor allocates length 2.
    */
   private boolean[] __isset_vector;
   @TFieldMetadata(
      id = 1,
      isSetIndex = 0
   )
   public int resultCode;
   @TFieldMetadata(
      id = 2,
      isSetIndex = 1
   )
   public int executionResult;

   public DiskFormatResult() {
      this.__isset_vector = new boolean[2];
   }

   /**
    * this() allocates the flag array first; both fields are then marked present even when passed
    * 0.
    */
   public DiskFormatResult(int resultCode, int executionResult) {
      this();
      this.resultCode = resultCode;
      this.__isset_vector[0] = true;
      this.executionResult = executionResult;
      this.__isset_vector[1] = true;
   }

   /**
    * Copies flags and values, so the copy reports the same presence; a null other throws
    * NullPointerException.
    */
   public DiskFormatResult(DiskFormatResult other) {
      this.__isset_vector = new boolean[2];
      System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
      this.resultCode = other.resultCode;
      this.executionResult = other.executionResult;
   }

   /**
    * Zeroing the values after dropping the flags restores the no-argument constructor state, since
    * the flag setters leave values untouched.
    */
   public void clear() {
      this.setResultCodeIsSet(false);
      this.resultCode = 0;
      this.setExecutionResultIsSet(false);
      this.executionResult = 0;
   }

   /**
    * Example: this has resultCode set to 3 and other has it unset, so the flags differ and the
    * flag comparison is returned without looking at the values. If both are set, to 3 and 5, the
    * result is TBaseHelper's comparison of 3 and 5. It returns 0 only when both fields tie, and a
    * null argument throws NullPointerException at other.getClass().
    */
   public int compareTo(Object other) {
      int lastComparison = 0;
      if(!this.getClass().equals(other.getClass())) {
         return this.getClass().getName().compareTo(other.getClass().getName());
      } else {
         DiskFormatResult typedOther = (DiskFormatResult)other;
         lastComparison = TBaseHelper.compareTo(this.__isset_vector[0], typedOther.__isset_vector[0]);
         if(lastComparison != 0) {
            return lastComparison;
         } else {
            if(this.__isset_vector[0]) {
               lastComparison = TBaseHelper.compareTo(this.resultCode, typedOther.resultCode);
               if(lastComparison != 0) {
                  return lastComparison;
               }
            }

            lastComparison = TBaseHelper.compareTo(this.__isset_vector[1], typedOther.__isset_vector[1]);
            if(lastComparison != 0) {
               return lastComparison;
            } else {
               if(this.__isset_vector[1]) {
                  lastComparison = TBaseHelper.compareTo(this.executionResult, typedOther.executionResult);
                  if(lastComparison != 0) {
                     return lastComparison;
                  }
               }

               return 0;
            }
         }
      }
   }

   public DiskFormatResult deepCopy() {
      return new DiskFormatResult(this);
   }

   public boolean equals(DiskFormatResult other) {
      // Compares values only, not flags, which agrees with hashCode treating both fields as always
      // present.
      return other == null?false:(this.resultCode != other.resultCode?false:this.executionResult == other.executionResult);
   }

   public boolean equals(Object that) {
      return that == null?false:(that instanceof DiskFormatResult?this.equals((DiskFormatResult)that):false);
   }

   public int getExecutionResult() {
      return this.executionResult;
   }

   public int getResultCode() {
      return this.resultCode;
   }

   public int hashCode() {
      HashCodeBuilder builder = new HashCodeBuilder();
      boolean present_resultCode = true;
      builder.append(present_resultCode);
      if(present_resultCode) {
         builder.append(this.resultCode);
      }

      boolean present_executionResult = true;
      builder.append(present_executionResult);
      if(present_executionResult) {
         builder.append(this.executionResult);
      }

      return builder.toHashCode();
   }

   public boolean isSetExecutionResult() {
      return this.__isset_vector[1];
   }

   public boolean isSetResultCode() {
      return this.__isset_vector[0];
   }

   public void setExecutionResult(int executionResult) {
      this.executionResult = executionResult;
      this.__isset_vector[1] = true;
   }

   /**
    * Changes only the flag; the stored value remains.
    */
   public void setExecutionResultIsSet(boolean value) {
      this.__isset_vector[1] = value;
   }

   public void setResultCode(int resultCode) {
      this.resultCode = resultCode;
      this.__isset_vector[0] = true;
   }

   public void setResultCodeIsSet(boolean value) {
      this.__isset_vector[0] = value;
   }

   /**
    * Prints both values regardless of their presence flags.
    */
   public String toString() {
      StringBuffer ret = new StringBuffer("DiskFormatResult(");
      ret.append("resultCode:");
      ret.append(this.resultCode);
      ret.append(", ");
      ret.append("executionResult:");
      ret.append(this.executionResult);
      ret.append(")");
      return ret.toString();
   }

   /**
    * Keeps the stored value, so getExecutionResult still returns it.
    */
   public void unsetExecutionResult() {
      this.__isset_vector[1] = false;
   }

   public void unsetResultCode() {
      this.__isset_vector[0] = false;
   }

   /**
    * No field is required; nothing is checked.
    */
   public void validate() {
   }
}
