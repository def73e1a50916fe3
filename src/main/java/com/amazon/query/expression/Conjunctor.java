package com.amazon.query.expression;

/**
 * Type of conjunction used in a rule. E.g logical and used for {@link ConjunctionRule}.
 */
public enum Conjunctor {
    /** AND conjunction */
    LOGICAL_AND("&&"),
    /** OR conjunction */
    LOGICAL_OR("||");

    /**
     * Operator symbol of this conjunctor.
     */
    public final String symbol;

    Conjunctor(String symbol) {
        this.symbol = symbol;
    }
}
