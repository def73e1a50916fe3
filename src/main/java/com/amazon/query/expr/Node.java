package com.amazon.query.expr;

/**
 * A node paradigm could be something like:
 * <pre>
 *   (> color red)
 *
 *   (AND
 *     (> length 10)
 *     (= width 20)
 *   )
 * </pre>
 */
public interface Node {
  /**
   * Accepts a visitor
   */
  void accept(final com.amazon.query.format.QueryVisitor v);
}
