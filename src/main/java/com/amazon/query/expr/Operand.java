package com.amazon.query.expr;

/**
 * Represents an operand to an operation.
 * This could be a comparator, conjunctor, variable or literal.
 */
public interface Operand extends Node {
}
