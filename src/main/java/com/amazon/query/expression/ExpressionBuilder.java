/*
 * Visits a parsed expression tree to rebuild an equivalent RuleBuilder and to collect every
 * attribute and value it meets. Identifier and value callbacks fill a pending name and value. When
 * the comparison's list closes, that pair becomes an EQUALS rule through ExpressionAttributes.
 * Conjunction callbacks push onto a stack; each nested conjunction saves the current rule on
 * ruleStack, and closing it restores that rule or combines it with the inner one. The fields are
 * never reset, so each instance serves a single walk.
 */
package com.amazon.query.expression;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.amazon.query.expr.ComparatorNode;
import com.amazon.query.expr.CompoundExpression;
import com.amazon.query.expr.ConjunctorNode;
import com.amazon.query.expr.LongLiteral;
import com.amazon.query.expr.StringLiteral;
import com.amazon.query.expr.VariableNode;
import com.amazon.query.format.QueryVisitor;

import java.util.Stack;

/**
 * Builds a RuleBuilder object using the traversal of the expression nodes.
 */
public final class ExpressionBuilder implements QueryVisitor {
    // holds the final rule chain
    RuleBuilder rule;

    /**
     * The pending name and value are both cleared once a comparison is consumed.
     */
    private String attributeName;
    private String attributeValue;
    /**
     * The outermost conjunction is pushed without saving a rule and is never popped.
     */
    private Stack<ConjunctorNode> conjunctors = new Stack<ConjunctorNode>();
    /**
     * Holds the rule in effect when each nested conjunction opened; entries may be null.
     */
    private Stack<RuleBuilder> ruleStack = new Stack<RuleBuilder>();

    /** The map of attributes along with their values that will be loaded from expression. */
    Multimap<String, String> attributeMap = ArrayListMultimap.create();

    @Override
    public int openList(CompoundExpression list) {
        // Always descends into the list's children.
        return VisitStatus.ENTER;
    }

    @Override
    public void closeList(CompoundExpression list) {
        // When both are pending, a comparison has just closed; otherwise the list that closed was
        // a conjunction.
        if (attributeName != null && attributeValue != null) {
            RuleBuilder curRule;
            switch (attributeName) {
                case "CHANNEL_ID":
                    curRule = ExpressionAttributes.channelId.equalTo(attributeValue);
                    break;
                case "PROGRAM_ID":
                    curRule = ExpressionAttributes.programId.equalTo(attributeValue);
                    break;
                case "SERIES_ID":
                    curRule = ExpressionAttributes.seriesId.equalTo(attributeValue);
                    break;
                case "SEASON_ID":
                    curRule = ExpressionAttributes.seasonId.equalTo(attributeValue);
                    break;
                case "GENRE":
                    curRule = ExpressionAttributes.genre.equalTo(attributeValue);
                    break;
                case "NEW_EPISODE_ONLY":
                    // Any value other than "true" produces the isFalse rule.
                    if (attributeValue.equals(Boolean.TRUE.toString())) {
                        curRule = ExpressionAttributes.newEpisodeOnly.isTrue();
                    } else {
                        curRule = ExpressionAttributes.newEpisodeOnly.isFalse();
                    }
                    break;
                case "START_TIME":
                    // Long.valueOf throws NumberFormatException for text that is not a number, and
                    // HdPreference.valueOf throws IllegalArgumentException for an unknown name.
                    curRule = ExpressionAttributes.startTime.equalTo(Long.valueOf(attributeValue));
                    break;
                case "END_TIME":
                    curRule = ExpressionAttributes.endTime.equalTo(Long.valueOf(attributeValue));
                    break;
                case "HD_PREFERENCE":
                    curRule = ExpressionAttributes.hdPreference.equalTo(ExpressionAttributes.HdPreference.valueOf(attributeValue));
                    break;
                default:
                    throw new UnsupportedOperationException("Invalid variable name seen on passed expression");
            }
            // Recorded before the conjunctor is checked, so comparisons under OR still appear
            // here; the multimap keeps repeats, so two GENRE comparisons give two values.
            attributeMap.put(attributeName, attributeValue);
            // A single comparison with no conjunction becomes the whole rule.
            if (conjunctors.isEmpty()) {
                rule = curRule;
            } else {
                // here we can handle conjunctions and provide the rules.
                switch (conjunctors.peek().conjunctor) {
                    case LOGICAL_AND:
                        // The first comparison under an AND starts the rule; later ones are
                        // appended with and().
                        if (rule == null) {
                            rule = curRule;
                        } else {
                            rule = rule.and(curRule);
                        }
                        break;
                    case LOGICAL_OR:
                        // OR conjunctions are not combined into the rule
                        break;
                    default:
                        throw new UnsupportedOperationException("Invalid conjunctor seen on passed expression");
                }
            }
            attributeValue = null;
            attributeName = null;
        } else {
            // Example: for a && (b && c), a becomes the rule; the nested AND saves a and resets
            // the rule to null; b and c build b.and(c); this close pops the inner AND and sets the
            // rule to a.and(b.and(c)).
            if (conjunctors.size() > 1) {
                // we know that after a close list the conjunctors would be one less
                ConjunctorNode conjunctorNode = conjunctors.pop();
                switch (conjunctorNode.conjunctor) {
                    case LOGICAL_AND:
                        // A rule saved when this nested conjunction opened is ANDed with the
                        // rule built inside it, and the result becomes the current rule again.
                        RuleBuilder previousRule = ruleStack.pop();
                        // A null saved rule means the nested AND opened before any rule existed,
                        // so the inner rule stands alone.
                        if (previousRule != null) {
                            rule = previousRule.and(rule);
                        }
                        break;
                    case LOGICAL_OR:
                        // OR conjunctions are not combined into the rule
                        rule = ruleStack.pop();
                        break;
                    default:
                        throw new UnsupportedOperationException("Invalid conjunctor seen on passed expression");
                }
            }
        }
    }

    @Override
    public void appendConjunction(ConjunctorNode conjunctorNode) {
        // Nothing is saved for the outermost conjunction.
        if (conjunctors.isEmpty()) {
            conjunctors.push(conjunctorNode);
        } else {
            // Saves the outer rule so that the nested conjunction builds its own from null.
            ruleStack.push(rule);
            rule = null;

            conjunctors.push(conjunctorNode);
        }
    }

    /**
     * The comparator is not read, since every rebuilt rule uses EQUALS whatever operator was
     * parsed.
     */
    @Override
    public void appendComparison(ComparatorNode comparatorNode) {

    }

    @Override
    public void appendIdentifier(VariableNode variableNode) {
        attributeName = variableNode.name;
    }

    @Override
    public void appendRawValue(LongLiteral longLiteral) {
        // The text is later turned back into a number with Long.valueOf for the time attributes.
        attributeValue = longLiteral.toString();
    }

    @Override
    public void appendStringValue(StringLiteral stringLiteral) {
        attributeValue = stringLiteral.value;
    }
}
