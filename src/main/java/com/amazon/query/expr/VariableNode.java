package com.amazon.query.expr;

/**
 * Represents a variable identifier in an expression.
 */
public final class VariableNode implements com.amazon.query.expr.Operand {
  /**
   * Name of the variable.
   */
  public final String name;

  /**
   * Package-private, so outside code goes through ExpressionFactory.createVariable, which rejects
   * null with the message "variable".
   */
  VariableNode(final String name) {
    if (name == null) {
      throw new NullPointerException("variableName");
    }
    this.name = name;
  }

  @Override
  public final void accept(final com.amazon.query.format.QueryVisitor v) {
    if (v == null) {
      throw new NullPointerException("v");
    }
    v.appendIdentifier(this);
  }
}
