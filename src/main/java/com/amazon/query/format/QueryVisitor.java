package com.amazon.query.format;

import com.amazon.query.expr.ComparatorNode;
import com.amazon.query.expr.CompoundExpression;
import com.amazon.query.expr.ConjunctorNode;
import com.amazon.query.expr.LongLiteral;
import com.amazon.query.expr.StringLiteral;
import com.amazon.query.expr.VariableNode;

/**
 * Visitor over query expression nodes.
 */
public interface QueryVisitor {

    /**
     * Finish a list.
     *
     * @param list
     *        compound expression representing the list
     */
    public void closeList(CompoundExpression list);

    /**
     * Begin a list.
     *
     * @param list
     *        compound expression representing the list
     *
     * @return a {@link VisitStatus} code
     */
    public int openList(CompoundExpression list);

    /**
     * Append a conjunction to the query string.
     *
     * @param conjunction
     *        conjunction node
     */
    public void appendConjunction(ConjunctorNode conjunction);

    /**
     * Append a comparison to the query string.
     *
     * @param comparator
     *        comparator node
     */
    public void appendComparison(ComparatorNode comparator);

    /**
     * Append an inline integer literal to the query string.
     *
     * @param literal
     *        integer literal node
     */
    public void appendRawValue(LongLiteral literal);

    /**
     * Append an inline string literal to the query string.
     *
     * @param literal
     *        string literal node
     */
    public void appendStringValue(StringLiteral literal);

    /**
     * Append a variable to the query string.
     *
     * @param variable
     *        variable node
     */
    public void appendIdentifier(VariableNode variable);

    /**
     * Enumerated action codes for {@code QueryVisitor} nodes.
     */
    public static final class VisitStatus {

        /**
         * Request to actually visit node.
         */
        public static final int ENTER = 1;

        /**
         * Request to skip node.
         */
        public static final int SKIP = 2;

        /**
         * The protected constructor stops instances being made outside the package and subclasses;
         * only the int constants are used. openList returns ENTER (1) or SKIP (2). The codes are
         * plain ints rather than an enum, so callers compare them with ==. No other value is
         * defined here.
         */
        protected VisitStatus() {
        }

    }

}
