/*
 * Leaf node wrapping one Comparator that a visitor emits through appendComparison. Callers outside
 * the package reach the package-private constructor through ExpressionFactory.createComparator; a
 * null comparator or visitor throws NullPointerException.
 */
package com.amazon.query.expr;

public final class ComparatorNode implements com.amazon.query.expr.Operand {
  public final com.amazon.query.language.expression.Comparator comparator;

  ComparatorNode(final com.amazon.query.language.expression.Comparator comparator) {
    if (comparator == null) {
      throw new NullPointerException("comparator");
    }
    this.comparator = comparator;
  }

  @Override
  public final void accept(final com.amazon.query.format.QueryVisitor v) {
    if (v == null) {
      throw new NullPointerException("v");
    }
    v.appendComparison(this);
  }
}
