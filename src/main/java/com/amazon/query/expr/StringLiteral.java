/*
 * Text leaf that a visitor emits through appendStringValue; it may hold an enum's toString text,
 * and toString returns the value itself.
 */
package com.amazon.query.expr;

public final class StringLiteral implements com.amazon.query.expr.Operand {
  public String value;

  StringLiteral(final String value) {
    this.value = value;
  }

  @Override
  public final void accept(final com.amazon.query.format.QueryVisitor v) {
    v.appendStringValue(this);
  }

  @Override
  public final String toString() {
    return this.value;
  }
}
