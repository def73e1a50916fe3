/*
 * Creates one converter of each kind and wires them into the public ExpressionConverter, whose
 * constructor is package-private, so callers outside the package use this field.
 */
package com.amazon.query.translate;

/**
 * Instantiate the converter classes
 */
public final class ConverterSet {
  private final ComparatorConverter comparatorConverter =
      new ComparatorConverter();
  private final ConjunctorConverter conjunctorConverter =
      new ConjunctorConverter();
  public final ExpressionConverter expressionConverter =
      new ExpressionConverter(comparatorConverter, conjunctorConverter);
}
