/*
 * Exposes a custom permission name as a nested string constant.
 */
package com.amazon.franktvinput;

public final class Manifest {
	
	public static final class permission {
		public static final String LOCAL_COMPONENT_LAUNCH = "com.amazon.franktvinput.permission.LOCAL_COMPONENT_LAUNCH";
	}

}
