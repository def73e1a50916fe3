// Stand-in for com.amazon.whisperplay.thrift.TFieldMetadata of the Amazon WhisperPlay discovery/RPC SDK
// (not served): describes a field of a thrift struct.
package com.amazon.whisperplay.thrift;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a thrift struct field with its field id and, for primitive fields, the slot of its
 * "is set" flag.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface TFieldMetadata {

    /**
     * The thrift field id.
     */
    short id();

    /**
     * The index of the field's flag in the struct's isset vector, or -1 when presence is given by
     * a non-null value.
     */
    int isSetIndex() default -1;
}
