package com.amazon.fcl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an {@code int} as one of the common return codes of {@link StatusCodes}.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CommonReturnCodes {
}
