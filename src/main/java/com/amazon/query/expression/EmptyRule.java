/*
 * Starts a rule chain: combining with it yields the other rule unchanged, so the first and() on an
 * empty RuleBuilderImpl replaces it. On its own it builds a bare variable node.
 */
package com.amazon.query.expression;

import com.amazon.query.expr.ExpressionFactory;
import com.amazon.query.expr.Node;

/**
 * Represents an empty rule. Used for starting a rule chain.
 */
final class EmptyRule implements Rule {
    @Override
    public Rule combine(Conjunctor ruleConjunctor, Rule rule) {
        if (ruleConjunctor == null) {
            throw new NullPointerException("ruleConjunctor");
        }

        if (rule == null) {
            throw new NullPointerException("rule");
        }

        // The conjunctor is not used, since one rule needs no conjunction.
        return rule;
    }

    @Override
    public Node toExpression() {
        return ExpressionFactory.createVariable("");
    }
}
