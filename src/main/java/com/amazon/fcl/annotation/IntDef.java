package com.amazon.fcl.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Denotes that the annotated {@code int} or {@code long} parameter, field or
 * method return value is expected to be one of the given constants.
 */
@Target({ ElementType.ANNOTATION_TYPE })
@Retention(RetentionPolicy.SOURCE)
public @interface IntDef {

    /** Defines the allowed constants for this element */
    long[] value() default {};

    /**
     * Defines whether the constants can be used as a flag, or just as an enum (the default)
     */
    boolean flag() default false;
}
