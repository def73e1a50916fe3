package com.amazon.query.expression;

import com.amazon.query.expr.ExpressionFactory;
import com.amazon.query.expr.Node;
import com.amazon.query.expr.Operand;
import com.amazon.query.expr.VariableNode;
import com.amazon.query.language.expression.Comparator;

/**
 * Represents a rule that compares the value of an attribute with the given value
 * using the given comparator.
 *
 */
final class AttributeRule implements Rule {

    private final String attributeName;
    private final Comparator comparator;
    /**
     * Held as Object so strings, boxed longs and enum constants share one rule type. The literal
     * operand is made from it when the expression is built.
     */
    private final Object attributeValue;

    /**
     * Build a new attribute rule.
     *
     * @param attributeName Name of the attribute which will be used in the rule.
     * @param comparator Type of comparison used in the rule.
     * @param attributeValue Value of the attribute which will be used in the rule.
     */
    AttributeRule(String attributeName, Comparator comparator, Object attributeValue) {
        if (attributeName == null) {
            throw new NullPointerException("attribute");
        }

        if (comparator == null) {
            throw new NullPointerException("attributeComparator");
        }

        if (attributeValue == null) {
            throw new NullPointerException("attributeValue");
        }

        this.attributeName = attributeName;
        this.comparator = comparator;
        this.attributeValue = attributeValue;
    }

    @Override
    public Rule combine(Conjunctor ruleConjunctor, Rule rule) {
        if (ruleConjunctor == null) {
            throw new NullPointerException("ruleConjunctor");
        }

        if (rule == null) {
            throw new NullPointerException("rule");
        }

        // Always wraps both rules in a new two-rule conjunction, so this leaf rule is never
        // changed by combining.
        return new ConjunctionRule(ruleConjunctor, this, rule);
    }

    @Override
    public Node toExpression() {
        VariableNode var = ExpressionFactory.createVariable(attributeName);
        Operand operand = ExpressionFactory.createLiteral(attributeValue);

        // Builds one comparison node from the comparator, the attribute as a variable, and the
        // value as a literal operand.
        return ExpressionFactory.createComparison(ExpressionFactory.createComparator(comparator), var, operand);
    }
}
