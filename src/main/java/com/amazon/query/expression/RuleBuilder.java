package com.amazon.query.expression;

/**
 * Provides simple builder pattern to build rules. Exposes chaining of rules and building of rules.
 *
 */
public interface RuleBuilder {

    /**
     * Creates a conjunctive rule by {@link Conjunctor#LOGICAL_AND} using this and the specified {@link RuleBuilder}.
     *
     * @param ruleBuilder {@link RuleBuilder} to be added to this rule.
     * @return {@link RuleBuilder} object to be used to built more rules.
     */
    RuleBuilder and(RuleBuilder ruleBuilder);

    /**
     * Builds the expression tree and return a serialized expression string that matches this rule expression tree.
     * For the validity of the rules, call {@link FilterExpression#FilterExpression(String)} to deserialize the
     * serialized rule back to {@link FilterExpression}.
     * @return Serialized expression string for this rule.
     */
    String build();
}
