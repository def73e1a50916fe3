package com.amazon.query.translate;

/**
 * Maps conjunctor text to LOGICAL_AND or LOGICAL_OR, or throws a QueryParseException with one
 * entry naming the text.
 */
final class ConjunctorConverter extends com.amazon.expression.ExpressionVisitorAdapter {

  /**
   * Matches the operator text found in the Parse Tree Context item against
   * a specific conjunctor
   * @param cmp the operator text found in the grammar
   * @param conjunctor the conjunctor to be matched
   * @return true if match, false otherwise
   */
    private static boolean matchesConjunctor(
            final String cmp, final com.amazon.query.expression.Conjunctor conjunctor) {
        // Exact, case-sensitive match on the constant's symbol; a null text throws
        // NullPointerException.
        return cmp.equals(conjunctor.symbol);
    }

  /**
   * Converts ExpressionParser Context item to a Conjunctor Node
   * @param ctx The ExpressionParser Context item to be converted
   * @return Conjunctor Node object
   */
    public static com.amazon.query.expr.ConjunctorNode toConjunctorNode(
            final com.amazon.expression.ExpressionParser.ConjunctorContext ctx) {
        final String andOr = ctx.getText();
        final com.amazon.query.expression.Conjunctor conjunctor;
        // AND is tested before OR, so if both had the same symbol AND would win.
        if (matchesConjunctor(andOr, com.amazon.query.expression.Conjunctor.LOGICAL_AND)) {
            conjunctor = com.amazon.query.expression.Conjunctor.LOGICAL_AND;
        } else if (matchesConjunctor(
                andOr, com.amazon.query.expression.Conjunctor.LOGICAL_OR)) {
            conjunctor = com.amazon.query.expression.Conjunctor.LOGICAL_OR;
        } else {
            // Unmatched text such as "xor" yields "xor unsupported operator found at conjunctor
            // position".
            final java.util.ArrayList<com.amazon.query.error.ErrorEntry> errorEntries =
                new java.util.ArrayList<com.amazon.query.error.ErrorEntry>();
            errorEntries.add(new com.amazon.query.error.ErrorEntry(andOr +  " "
                 +  "unsupported operator found at conjunctor position"));
            throw new com.amazon.query.error.QueryParseException(errorEntries);

        }
        return com.amazon.query.expr.ExpressionFactory.createConjunctor(conjunctor);
    }

    @Override
    public final Object visitConjunctor(
          com.amazon.expression.ExpressionParser.ConjunctorContext ctx) {
        return toConjunctorNode(ctx);
    }
}
