package com.amazon.query.format;

import com.amazon.query.expr.ComparatorNode;
import com.amazon.query.expr.CompoundExpression;
import com.amazon.query.expr.ConjunctorNode;
import com.amazon.query.expr.LongLiteral;
import com.amazon.query.expr.StringLiteral;
import com.amazon.query.expr.VariableNode;

/**
 * Writes the visited query expression nodes into a {@link StringBuilder}.
 */
public final class QueryFormatter implements QueryVisitor {

    /**
     * @see #QueryFormatter(StringBuilder)
     */
    private StringBuilder builder;

    /**
     * Construct a new instance.
     *
     * @param builder
     *        query string being built
     */
    public QueryFormatter(StringBuilder builder) {
        // The caller's builder is kept by reference, so all output lands in it and builds up
        // across calls; nothing here clears it.
        this.builder = builder;
    }

    /**
     * Finish a list.
     *
     * @param list
     *        compound expression representing the list
     *
     * @throws NullPointerException
     *         argument is null
     */
    @Override
    public final void closeList(CompoundExpression list) {
        if (list == null) {
            throw new NullPointerException("list");
        }
        // Only ')' is written, with no space before it, so the closing parenthesis sits right
        // against the last item.
        builder.append(')');
    }

    /**
     * Begin a list.
     *
     * @param list
     *        compound expression representing the list
     *
     * @throws NullPointerException
     *         argument is null
     *
     * @return {@link QueryVisitor.VisitStatus#ENTER}
     */
    @Override
    public final int openList(CompoundExpression list) {
        if (list == null) {
            throw new NullPointerException("list");
        }
        // The space goes before the parenthesis and each item adds its own leading space, so a
        // list holding identifier a and literal 5 renders as " ( a 5)".
        builder.append(' ').append('(');
        return QueryVisitor.VisitStatus.ENTER;
    }

    /**
     * Append a conjunction to the query string.
     *
     * @param conjunction
     *        conjunction node
     *
     * @throws NullPointerException
     *         argument is null
     */
    @Override
    public final void appendConjunction(ConjunctorNode conjunction) {
        if (conjunction == null) {
            throw new NullPointerException("conjunctor");
        }
        // The keyword gets no spacing of its own; any gap from the neighbouring operands comes
        // from the keyword text or the operands' leading space.
        builder.append(conjunction.conjunctor.symbol);
    }

    /**
     * Append a comparison to the query string.
     *
     * @param comparator
     *        comparator node
     *
     * @throws NullPointerException
     *         argument is null
     */
    @Override
    public final void appendComparison(ComparatorNode comparator) {
        if (comparator == null) {
            throw new NullPointerException("comparator");
        }
        // Like conjunctions, the symbol gets no space of its own, so " a" then "=" then " 5"
        // yields " a= 5".
        builder.append(comparator.comparator.symbol);
    }

    /**
     * Append an inline integer literal to the query string.
     *
     * @param literal
     *        integer literal node
     *
     * @throws NullPointerException
     *         argument is null
     */
    @Override
    public final void appendRawValue(LongLiteral literal) {
        if (literal == null) {
            throw new NullPointerException("value");
        }
        builder.append(' ');
        // The value is written unquoted, after a separating space.
        builder.append(literal.value);
    }

    /**
     * Append an inline string literal to the query string, in single quotes.
     *
     * @param literal
     *        string literal node
     *
     * @throws NullPointerException
     *         argument is null
     */
    @Override
    public final void appendStringValue(StringLiteral literal) {
        if (literal == null) {
            throw new NullPointerException("value");
        }
        builder.append(' ');
        builder.append('\'');
        // Each single quote is doubled so the value cannot end the quoted literal early: it's
        // becomes 'it''s'.
        builder.append(String.valueOf(literal.value).replace("'", "''"));
        builder.append('\'');
    }

    /**
     * Append a variable to the query string.
     *
     * @param variable
     *        variable node
     *
     * @throws NullPointerException
     *         argument is null
     */
    @Override
    public final void appendIdentifier(VariableNode variable) {
        if (variable == null) {
            throw new NullPointerException("value");
        }
        builder.append(' ');
        // The name is written as it stands, with no quoting or escaping.
        builder.append(variable.name);
    }

}
