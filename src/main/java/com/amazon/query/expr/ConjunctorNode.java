/*
 * Leaf node wrapping one Conjunctor that a visitor emits through appendConjunction. Callers
 * outside the package build it through ExpressionFactory.createConjunctor; a null conjunctor or
 * visitor throws NullPointerException.
 */
package com.amazon.query.expr;

public final class ConjunctorNode implements com.amazon.query.expr.Operand {
  public final com.amazon.query.expression.Conjunctor conjunctor;

  ConjunctorNode(final com.amazon.query.expression.Conjunctor conjunctor) {
    if (conjunctor == null) {
      throw new NullPointerException("conjunctor");
    }
    this.conjunctor = conjunctor;
  }

  @Override
  public final void accept(final com.amazon.query.format.QueryVisitor v) {
    if (v == null) {
      throw new NullPointerException("v");
    }
    v.appendConjunction(this);
  }
}
