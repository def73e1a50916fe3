/*
 * Maps the text of a comparator parse node to a Comparator constant by testing the constants'
 * symbols in a fixed order, then wraps the match through ExpressionFactory. Text matching no
 * symbol throws a QueryParseException with one message entry. ExpressionConverter calls
 * toComparatorNode directly, and visitComparator exposes the same conversion to visitor dispatch.
 */
package com.amazon.query.translate;

final class ComparatorConverter extends com.amazon.expression.ExpressionVisitorAdapter {

  /**
   * Matches the operator text found in the Parse Tree Context item against
   * a specific operator
   * @param cmp the operator text found in the grammar
   * @param comparator the operator to be matched
   * @return true if match, false otherwise
   */
    private static boolean matchesOperator(
            final String cmp,
            final com.amazon.query.language.expression.Comparator comparator) {
        // Exact, case-sensitive equality against the constant's symbol; cmp must not be null.
        return cmp.equals(comparator.symbol);
    }

  /**
   * Converts ExpressionParser Context item to a Comparator Node
   * @param ctx The ExpressionParser Context item to be converted
   * @return Comparator Node object
   */
    public static com.amazon.query.expr.ComparatorNode toComparatorNode(
            final com.amazon.expression.ExpressionParser.ComparatorContext ctx) {

      // The context's full text is what gets compared, so it must equal a symbol exactly.
      final String cmp = ctx.getText();
      final com.amazon.query.language.expression.Comparator cmpNode;

      // The first matching constant wins, so if two constants shared a symbol, the earlier one in
      // this chain would be chosen.
      if (matchesOperator(cmp, com.amazon.query.language.expression.Comparator.EQUALS)) {
        cmpNode = com.amazon.query.language.expression.Comparator.EQUALS;
      } else if (matchesOperator(
                    cmp, com.amazon.query.language.expression.Comparator.LESSER_THAN)) {
        cmpNode = com.amazon.query.language.expression.Comparator.LESSER_THAN;
      } else if (matchesOperator(cmp,
                   com.amazon.query.language.expression.Comparator.LESSER_THAN_OR_EQUAL)) {
        cmpNode = com.amazon.query.language.expression.Comparator.LESSER_THAN_OR_EQUAL;
      } else if (matchesOperator(
                 cmp, com.amazon.query.language.expression.Comparator.GREATER_THAN)) {
        cmpNode = com.amazon.query.language.expression.Comparator.GREATER_THAN;
      } else if (matchesOperator(cmp,
                   com.amazon.query.language.expression.Comparator.GREATER_THAN_OR_EQUAL)) {
        cmpNode = com.amazon.query.language.expression.Comparator.GREATER_THAN_OR_EQUAL;
      } else if (matchesOperator(
                  cmp, com.amazon.query.language.expression.Comparator.CONTAINS)) {
        cmpNode = com.amazon.query.language.expression.Comparator.CONTAINS;
      } else if (matchesOperator(
                  cmp, com.amazon.query.language.expression.Comparator.STARTS_WITH)) {
        cmpNode = com.amazon.query.language.expression.Comparator.STARTS_WITH;
      } else if (matchesOperator(
                  cmp, com.amazon.query.language.expression.Comparator.ENDS_WITH)) {
        cmpNode = com.amazon.query.language.expression.Comparator.ENDS_WITH;
      } else {
        // The message is the offending text followed by " unsupported operator found at comparator
        // position".
        final java.util.ArrayList<com.amazon.query.error.ErrorEntry> errorEntries =
            new java.util.ArrayList<com.amazon.query.error.ErrorEntry>();
        errorEntries.add(new com.amazon.query.error.ErrorEntry(cmp +
            " unsupported operator found at comparator position"));
        throw new com.amazon.query.error.QueryParseException(errorEntries);
      }

      // Every branch that does not throw assigns cmpNode, so the factory's null check never fires
      // from here.
      return com.amazon.query.expr.ExpressionFactory.createComparator(cmpNode);
    }

    @Override
    public final Object visitComparator(
          com.amazon.expression.ExpressionParser.ComparatorContext ctx) {
        // Returned as Object to fit the visitor's method signature; callers cast it to
        // ComparatorNode.
        return toComparatorNode(ctx);
    }
}
