/*
 * Holds one parse error either as a plain message or as a recognizer plus exception;
 * QueryParseException reads these package-private fields and prefers the recognizer and exception
 * pair when both are set.
 */
package com.amazon.query.error;

public final class ErrorEntry {
  org.antlr.v4.runtime.Recognizer<?, ?> context;
  String message;
  org.antlr.v4.runtime.RecognitionException error;

  public ErrorEntry(String message) {
    this.message = message;
  }

  public ErrorEntry(org.antlr.v4.runtime.Recognizer<?, ?> context, org.antlr.v4.runtime.RecognitionException error) {
    this.context = context;
    this.error = error;
  }
}
