// Stand-in for com.amazon.whisperplay.thrift.TBaseHelper of the Amazon WhisperPlay discovery/RPC SDK
// (not served): orders field values of thrift structs, modelled on org.apache.thrift.TBaseHelper.
package com.amazon.whisperplay.thrift;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Static comparisons used by the generated compareTo methods. Lists compare by size and then
 * element by element; maps by size and then by their entries in key order. Elements that are
 * structs are compared through their own compareTo(Object).
 */
public final class TBaseHelper {

    private TBaseHelper() {
    }

    /**
     * false orders before true.
     */
    public static int compareTo(final boolean a, final boolean b) {
        return Boolean.compare(a, b);
    }

    public static int compareTo(final int a, final int b) {
        return Integer.compare(a, b);
    }

    public static int compareTo(final long a, final long b) {
        return Long.compare(a, b);
    }

    public static int compareTo(final double a, final double b) {
        return Double.compare(a, b);
    }

    public static int compareTo(final String a, final String b) {
        return a.compareTo(b);
    }

    /**
     * Enums and other comparable values use their natural order.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int compareTo(final Comparable a, final Comparable b) {
        return a.compareTo(b);
    }

    /**
     * A shorter list orders first; lists of equal size compare element by element.
     */
    public static int compareTo(final List<?> a, final List<?> b) {
        int lastComparison = compareTo(a.size(), b.size());
        if (lastComparison != 0) {
            return lastComparison;
        }
        for (int i = 0; i < a.size(); i++) {
            lastComparison = compareTo(a.get(i), b.get(i));
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * A smaller map orders first; maps of equal size compare their entries in key order, key
     * before value.
     */
    public static int compareTo(final Map<?, ?> a, final Map<?, ?> b) {
        int lastComparison = compareTo(a.size(), b.size());
        if (lastComparison != 0) {
            return lastComparison;
        }
        final Iterator<Map.Entry<?, ?>> iterA = sortedEntries(a).iterator();
        final Iterator<Map.Entry<?, ?>> iterB = sortedEntries(b).iterator();
        while (iterA.hasNext() && iterB.hasNext()) {
            final Map.Entry<?, ?> entryA = iterA.next();
            final Map.Entry<?, ?> entryB = iterB.next();
            lastComparison = compareTo(entryA.getKey(), entryB.getKey());
            if (lastComparison != 0) {
                return lastComparison;
            }
            lastComparison = compareTo(entryA.getValue(), entryB.getValue());
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Dispatches on the runtime type. A value that is none of the handled kinds must have a public
     * compareTo(Object), as the thrift structs do; null orders first.
     */
    @SuppressWarnings("rawtypes")
    private static int compareTo(final Object a, final Object b) {
        // Nulls are ordered here, null before non-null. Apache Thrift's TBaseHelper has no null
        // check, so a null there ends in an exception rather than an order.
        if (a == null || b == null) {
            return compareTo(a != null, b != null);
        } else if (a instanceof Comparable) {
            return compareTo((Comparable) a, (Comparable) b);
        } else if (a instanceof List) {
            return compareTo((List<?>) a, (List<?>) b);
        } else if (a instanceof Map) {
            return compareTo((Map<?, ?>) a, (Map<?, ?>) b);
        }
        // Byte arrays, and sets that are not lists, reach this reflective branch. They have no
        // public compareTo(Object), so they end in IllegalArgumentException. Apache Thrift's
        // TBaseHelper instead compares byte arrays by length and then byte by byte, and sets by
        // size and then by their sorted elements.
        try {
            final Method compareTo = a.getClass().getMethod("compareTo", Object.class);
            return (Integer) compareTo.invoke(a, b);
        } catch (final NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalArgumentException("Cannot compare " + a.getClass().getName(), e);
        } catch (final InvocationTargetException e) {
            final Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        }
    }

    private static List<Map.Entry<?, ?>> sortedEntries(final Map<?, ?> map) {
        final List<Map.Entry<?, ?>> entries = new ArrayList<Map.Entry<?, ?>>(map.entrySet());
        Collections.sort(entries, new Comparator<Map.Entry<?, ?>>() {
            @Override
            public int compare(final Map.Entry<?, ?> a, final Map.Entry<?, ?> b) {
                return compareTo(a.getKey(), b.getKey());
            }
        });
        return entries;
    }
}
