/*
 * Recursively turns an Expression parse context into a CompoundExpression. With no conjunctor and
 * exactly two atom children, it builds a comparison of a variable and a literal. With no
 * comparator and at least two child expressions, it converts each child and joins them under the
 * conjunctor; any other shape throws QueryParseException. Operator text is handled by the
 * comparator and conjunctor converters passed in at construction.
 */
package com.amazon.query.translate;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts an Expression parse tree into the Node structure. This visits an
 * Expression and returns a comparison or a conjunction compound expression.
 */
public final class ExpressionConverter extends com.amazon.expression.ExpressionVisitorAdapter {
    private final ComparatorConverter comparatorConverter;
    private final ConjunctorConverter conjunctorConverter;

    ExpressionConverter(
        final ComparatorConverter comparatorConverter,
        final ConjunctorConverter conjunctorConverter) {
        this.comparatorConverter = comparatorConverter;
        this.conjunctorConverter = conjunctorConverter;
    }

    /**
     * Converts query - Expression parse tree to Node structure
     * @param exprCtx the query object to be converted
     * @return Compound Expression node
     */
    private com.amazon.query.expr.Node toExpression(
            final com.amazon.expression.ExpressionParser.ExpressionContext exprCtx) {
        final com.amazon.query.expr.CompoundExpression node;
        // Comparison Case
        if (exprCtx.getConjunctor() == null &&
             exprCtx.getRuleContexts(com.amazon.expression.ExpressionParser.AtomContext.class).size() == 2) {
            // First argument is the variable
            final com.amazon.query.expr.Operand firstArg = com.amazon.query.expr.ExpressionFactory
                .createVariable(exprCtx.getAtom(0).getText());
            // Assigned in every branch below; the null start value is never used.
            com.amazon.query.expr.Operand argument = null;
            // getRuleContext returns null when the second atom has no Number child, so the literal
            // is treated as text.
            if (((com.amazon.expression.ExpressionParser.NumberContext)
                exprCtx.getAtom(1).getRuleContext(
                    com.amazon.expression.ExpressionParser.NumberContext.class, 0)) == null) {
                // Literal Argument not a Number
                final String token = exprCtx.getAtom(1).getText();
                // Outer single quotes are stripped, so 'red' becomes red; unquoted text such as
                // red is kept as is.
                if (token.startsWith("'") && token.endsWith("'")) {
                    argument = com.amazon.query.expr.ExpressionFactory
                        .createLiteral(token.substring(1, token.length() - 1));
                } else {
                    argument = com.amazon.query.expr.ExpressionFactory
                        .createLiteral(token);
                }

            } else {
                // Numeric literal argument
                argument = com.amazon.query.expr.ExpressionFactory.createLiteral(
                    Long.parseLong(exprCtx.getAtom(1).getText()));
            }
            // Produces the list [comparator, variable, literal]; for example, length > 10 becomes
            // (> length 10).
            node = com.amazon.query.expr.ExpressionFactory.createComparison(
             comparatorConverter
                    .toComparatorNode(exprCtx.getComparator()),
            firstArg,
            argument
            );
        // Conjunction Case
        } else if (exprCtx.getComparator() == null &&
             exprCtx.getRuleContexts(com.amazon.expression.ExpressionParser.ExpressionContext.class).size() >= 2 ) {
            // Children are converted in source order, and any nested failure propagates out of the
            // whole conversion.
            final List<com.amazon.query.expr.Node> operands = new ArrayList<>();
            for (final com.amazon.expression.ExpressionParser.ExpressionContext child
                    : exprCtx.getExpressions()) {
                operands.add(toExpression(child));
            }
            node = com.amazon.query.expr.ExpressionFactory.createConjunction(
                conjunctorConverter.toConjunctorNode(exprCtx.getConjunctor()),
                operands.toArray(new com.amazon.query.expr.Node[operands.size()])
            );
        } else {
            final java.util.ArrayList<com.amazon.query.error.ErrorEntry> errorEntries =
                new java.util.ArrayList<com.amazon.query.error.ErrorEntry>();
            // Reached when a comparator and a conjunctor are both present, or when the child
            // counts fit neither shape.
            errorEntries.add(new com.amazon.query.error.ErrorEntry("Expression does not match"
                + " both simple and complex expression"));
            throw new com.amazon.query.error.QueryParseException(errorEntries);
        }

        return node;
    }

    @Override
    public final Object visitExpression(
            final com.amazon.expression.ExpressionParser.ExpressionContext exprCtx) {
            // Returns the Node as Object, so callers must cast the result.
            return toExpression(exprCtx);
    }
}
