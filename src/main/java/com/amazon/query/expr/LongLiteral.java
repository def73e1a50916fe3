/*
 * Numeric leaf holding a primitive long that a visitor emits through appendRawValue; toString
 * gives its decimal text.
 */
package com.amazon.query.expr;

public final class LongLiteral implements com.amazon.query.expr.Operand {
  public long value;

  LongLiteral(final long value) {
    this.value = value;
  }

  @Override
  public final void accept(final com.amazon.query.format.QueryVisitor v) {
    v.appendRawValue(this);
  }

  @Override
  public final String toString() {
    return Long.toString(this.value);
  }
}
