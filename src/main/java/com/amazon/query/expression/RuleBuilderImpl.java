/*
 * Holds one Rule that changes over time: the public constructor starts from EmptyRule, and()
 * replaces it with the combined rule and returns this same builder, and build() turns the rule
 * into an expression tree and formats it as query text.
 */
package com.amazon.query.expression;

import com.amazon.query.expr.Node;
import com.amazon.query.format.QueryFormatter;

/**
 * Implementation of {@link RuleBuilder} backed by a chain of {@link Rule}s.
 *
 */
public final class RuleBuilderImpl implements RuleBuilder {

    private Rule rule;

    public RuleBuilderImpl() {
        rule = new EmptyRule();
    }

    RuleBuilderImpl(Rule rule) {
        if (rule == null) {
            throw new NullPointerException("rule");
        }
        this.rule = rule;
    }

    @Override
    public RuleBuilder and(RuleBuilder ruleBuilder) {
        if (ruleBuilder == null) {
            throw new NullPointerException("ruleBuilder");
        }

        // Only RuleBuilderImpl arguments are accepted; any other implementation causes a
        // ClassCastException. Example: new RuleBuilderImpl().and(x).and(y) first takes x's rule
        // through EmptyRule, then AttributeRule.combine makes a LOGICAL_AND ConjunctionRule of x
        // and y.
        this.rule = this.rule.combine(Conjunctor.LOGICAL_AND, ((RuleBuilderImpl)ruleBuilder).rule);

        return this;
    }

    @Override
    public String build() {
        // A ConjunctionRule with fewer than two rules throws IllegalStateException here.
        Node expression = rule.toExpression();

        StringBuilder sb = new StringBuilder();
        QueryFormatter formatter = new QueryFormatter(sb);
        expression.accept(formatter);

        return sb.toString();
    }
}
