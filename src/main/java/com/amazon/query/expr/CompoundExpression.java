package com.amazon.query.expr;

public final class CompoundExpression implements com.amazon.query.expr.Node {
  java.util.List<com.amazon.query.expr.Node> operands;

  @Override
  public final void accept(com.amazon.query.format.QueryVisitor v) {
    // Children are visited in order and closeList is called only when openList returns ENTER; any
    // other status skips both.
    if (v.openList(this) == com.amazon.query.format.QueryVisitor.VisitStatus.ENTER) {
      for (final com.amazon.query.expr.Node operand : operands) {
        operand.accept(v);
      }
      v.closeList(this);
    }
  }
}
