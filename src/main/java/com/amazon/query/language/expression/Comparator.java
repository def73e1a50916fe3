/*
 * Lists the comparisons a rule can make between an attribute and a value, each carrying the
 * operator text it is written with, from the symbolic ones such as == and < to the word operators
 * contains, startsWith and endsWith.
 */
package com.amazon.query.language.expression;

/**
 * Type of comparison used in a rule, e.g. equality of an attribute with a value.
 */
public enum Comparator {
    /** Equal to */
    EQUALS("=="),
    /** Less than */
    LESSER_THAN("<"),
    /** Less than or equal to */
    LESSER_THAN_OR_EQUAL("<="),
    /** Greater than */
    GREATER_THAN(">"),
    /** Greater than or equal to */
    GREATER_THAN_OR_EQUAL(">="),
    /** Contains */
    CONTAINS("contains"),
    /** Starts with */
    STARTS_WITH("startsWith"),
    /** Ends with */
    ENDS_WITH("endsWith");

    /**
     * Operator symbol of this comparator.
     */
    public final String symbol;

    /**
     * Enum constructors run once per constant when the class loads, so each symbol is fixed for
     * the life of the program.
     */
    Comparator(String symbol) {
        this.symbol = symbol;
    }
}
