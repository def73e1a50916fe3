package com.amazon.query.expression;

import com.amazon.query.expr.Node;

/**
 * Encapsulates a rule that can be combined with another rule using a {@link Conjunctor} to build an expression tree.
 *
 */
interface Rule {

    /**
     * Creates a compound rule by combining this rule with the specified rule.
     *
     * @param ruleConjunctor {@link Conjunctor} to conjunct the rules.
     * @param rule {@link Rule} to be combined.
     * @return The combined {@link Rule}.
     */
    Rule combine(Conjunctor ruleConjunctor, Rule rule);

    /**
     * Builds the expression tree using this rule.
     */
    Node toExpression();
}
