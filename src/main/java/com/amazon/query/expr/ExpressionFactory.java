/*
 * Builds every expression node. Comparisons and conjunctions are CompoundExpressions whose operand
 * list starts with the operator node, followed by the operands in the order given. For example,
 * createComparison(greater-than node, length, 10) yields the list [operator, length, 10].
 */
package com.amazon.query.expr;

public final class ExpressionFactory {

  public static com.amazon.query.expr.Operand createLiteral(final Object value) {
    com.amazon.query.expr.Operand operand = null;

    if (value == null) {
      throw new NullPointerException("value");
    }

    // Only a boxed Long counts as a number, so an Integer 10 falls through to the
    // IllegalArgumentException branch; an enum is stored as its toString text.
    if (Long.class.isAssignableFrom(value.getClass())) {
      operand = new com.amazon.query.expr.LongLiteral((Long) value);
    } else if (String.class.isAssignableFrom(value.getClass())) {
      operand = new com.amazon.query.expr.StringLiteral((String) value);
    } else if (Enum.class.isAssignableFrom(value.getClass())) {
      operand = new com.amazon.query.expr.StringLiteral(value.toString());
    } else {
      throw new IllegalArgumentException(
          "Unsupported value of type " + value.getClass() + " used for s-exp");
    }

    return operand;
  }

  public static com.amazon.query.expr.ComparatorNode createComparator(final com.amazon.query.language.expression.Comparator comparator) {
    if (comparator == null) {
      throw new NullPointerException("comparator");
    }
    return new com.amazon.query.expr.ComparatorNode(comparator);
  }

  public static com.amazon.query.expr.ConjunctorNode createConjunctor(final com.amazon.query.expression.Conjunctor conjunctor) {
    if (conjunctor == null) {
      throw new NullPointerException("conjunctor");
    }
    return new com.amazon.query.expr.ConjunctorNode(conjunctor);
  }

  public static com.amazon.query.expr.CompoundExpression createComparison(final com.amazon.query.expr.ComparatorNode comparator,
                                                 final com.amazon.query.expr.Node ...operands) {
    if (comparator == null) {
      throw new NullPointerException("comparator");
    }
    final java.util.List<com.amazon.query.expr.Node> operandList = new java.util.LinkedList<>();
    operandList.add(comparator);
    // A null operands array fails here with a NullPointerException; zero operands leaves a list
    // holding only the operator.
    java.util.Collections.addAll(operandList, operands);

    final CompoundExpression exp = new CompoundExpression();
    exp.operands = operandList;
    return exp;
  }

  public static com.amazon.query.expr.CompoundExpression createConjunction(final com.amazon.query.expr.ConjunctorNode conjunctor,
                                                    com.amazon.query.expr.Node... operands) {
    if (conjunctor == null) {
      throw new NullPointerException("conjunctor");
    }
    // Checked explicitly so a null array is reported by name rather than failing inside
    // Collections.addAll.
    if (operands == null) {
      throw new NullPointerException("operands");
    }

    final java.util.List<com.amazon.query.expr.Node> operandList = new java.util.LinkedList<>();

    operandList.add(conjunctor);
    java.util.Collections.addAll(operandList, operands);

    final CompoundExpression exp = new CompoundExpression();
    exp.operands = operandList;
    return exp;
  }

  public static com.amazon.query.expr.VariableNode createVariable(final String variableName) {
    if (variableName == null) {
      throw new NullPointerException("variable");
    }

    return new com.amazon.query.expr.VariableNode(variableName);
  }
}
