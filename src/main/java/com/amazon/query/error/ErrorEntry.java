package com.amazon.query.error;

/**
 * Holds either a message alone or a context with its error.
 */
public final class ErrorEntry {
  org.a.a.a.v context;
  String message;
  org.a.a.a.u error;

  public ErrorEntry(String message) {
    this.message = message;
  }

  public ErrorEntry(org.a.a.a.v context, org.a.a.a.u error) {
    this.context = context;
    this.error = error;
  }
}
