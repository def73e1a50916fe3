package com.amazon.cloudserviceSDK.utils;

import com.amazon.cloudserviceSDK.logging.FLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * android.os.SystemProperties is hidden from the public SDK, so it is reached through reflection.
 */
public final class SystemPropertyUtils {

    private SystemPropertyUtils() {
    }

    private static final String TAG = "SystemPropertyUtils";
    /**
     * Resolved once at class load. If missing it stays null, and get returns "" and set does
     * nothing for the life of the process.
     */
    private static final Class SYSTEM_PROPERTIES_CLASS =
            getHiddenClass("android.os.SystemProperties");

    /**
     * A wrapper over the hidden get method of android.os.SystemProperties, called
     * through reflection, to get the values of system properties.
     *
     * @param propertyName Name of the property whose value has to be retrieved.
     * @return Value of the given property name, passed as an argument.
     * Empty string if the system properties class or its get method is not found,
     * or the call fails.
     */
    public static String get(String propertyName) {
        if (null != SYSTEM_PROPERTIES_CLASS) {
            // The method is looked up again on every call, not cached.
            Method method = getHiddenMethod(SYSTEM_PROPERTIES_CLASS, "get", 1);
            if (method == null) {
                return SDKConstants.EMPTY_STRING;
            }
            try {
                // Static method, so the receiver is null.
                return (String) method.invoke(null, propertyName);
            } catch (IllegalAccessException e) {
                FLog.e(TAG, "Failed to read the system property due to:"
                        + FLog.getStackTraceString(e));
            } catch (InvocationTargetException e) {
                FLog.e(TAG, "Failed to read the system property due to:"
                        + FLog.getStackTraceString(e));
            }
        }
        // Also reached after a logged reflection failure, so callers see "" rather than an
        // exception.
        return SDKConstants.EMPTY_STRING;
    }

    private static Class getHiddenClass(String className) {

        Class clazz = null;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException classNotFoundException) {
            FLog.e(TAG, "Unable to find the SystemProperties class due to: "
                    + FLog.getStackTraceString(classNotFoundException));
        }
        return clazz;
    }

    /**
     * Matches by name and number of parameters, since get has overloads and getMethods returns
     * methods in no set order.
     */
    private static Method getHiddenMethod(Class clazz, String methodName, int parameterCount) {
        // Find the first public method with the given name and parameter count
        Method method = null;
        for (Method method2 : clazz.getMethods()) {
            if (method2.getName().equals(methodName) && method2.getParameterCount() == parameterCount) {
                method = method2;
                break;
            }
        }

        if (method == null) {
            FLog.e(TAG, "Failed to find method " + methodName + " in class " + clazz.getName());
        }

        return method;
    }

    /**
     * Failures are logged and swallowed, so callers get no signal whether the property was
     * written.
     */
    public static void set(String key, String value) {
        if (null != SYSTEM_PROPERTIES_CLASS) {
            Method setter = getHiddenMethod(SYSTEM_PROPERTIES_CLASS, "set", 2);
            if (null == setter) {
                FLog.e(TAG, "Setter is null");
                return;
            }
            try {
                setter.invoke(null, key, value);

            } catch (IllegalAccessException e) {
                FLog.e(TAG, "Failed to set the system property due to:"
                        + FLog.getStackTraceString(e));
            } catch (InvocationTargetException e) {
                FLog.e(TAG, "Failed to set the system property due to:"
                        + FLog.getStackTraceString(e));
            }
        }
    }
}
