package com.amazon.query.expression;

import com.amazon.query.expr.ConjunctorNode;
import com.amazon.query.expr.ExpressionFactory;
import com.amazon.query.expr.Node;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Represents a set of {@link Rule} that are conjuncted with the supplied conjunctor
 *
 */
final class ConjunctionRule implements Rule {

    private final Conjunctor conjunctor;
    private final List<Rule> rules;

    ConjunctionRule(Conjunctor ruleConjunctor, Rule... rules) {
        if (ruleConjunctor == null) {
            throw new NullPointerException("ruleConjunctor");
        }

        this.conjunctor = ruleConjunctor;
        // Copied into a mutable list because combine appends to it in place.
        this.rules = new ArrayList<Rule>(Arrays.asList(rules));
    }

    /**
     * Conjunct this rule with the supplied rule. This return the same {@link ConjunctionRule} object if the same
     * conjunctor is specified. Creates a new {@link ConjunctionRule} object when the supplied conjunctor is different
     * with the conjunctor specified in the rule.
     *
     * @param ruleConjunctor {@link Conjunctor} to conjunct the rules.
     * @param rule {@link Rule} to be added to this object.
     * @return {@link Rule} object to be used to chain more rules.
     */
    @Override
    public Rule combine(Conjunctor ruleConjunctor, Rule rule) {
        if (ruleConjunctor == null) {
            throw new NullPointerException("ruleConjunctor");
        }

        if (rule == null) {
            throw new NullPointerException("rule");
        }

        // With the same conjunctor the new rule is flattened in: this object is mutated and
        // returned, so (a && b) && c becomes one AND of three rules. With a different conjunctor,
        // this rule becomes the first operand of a new conjunction.
        if (ruleConjunctor == conjunctor) {
            rules.add(rule);
            return this;
        } else {
            return new ConjunctionRule(ruleConjunctor, this, rule);
        }
    }

    @Override
    public Node toExpression() {
        // A conjunction needs at least two operands. A conjunction with fewer rules only fails
        // when the expression is built.
        if (rules.size() < 2) {
            throw new IllegalStateException("Number of rules should be more than or equal to two to be conjuncted by an operator.");
        } else {
            List<Node> nodes = new ArrayList<Node>(rules.size());
            ConjunctorNode node = ExpressionFactory.createConjunctor(conjunctor);
            for (Rule rule : rules) {
                nodes.add(rule.toExpression());
            }
            return ExpressionFactory.createConjunction(node, nodes.toArray(new Node[nodes.size()]));
        }
    }
}
