/*
 * Unchecked exception carrying a list of ErrorEntry; the message is rebuilt on every getMessage
 * call.
 */
package com.amazon.query.error;

public final class QueryParseException extends RuntimeException {
  private final java.util.List<com.amazon.query.error.ErrorEntry> entries;

  public QueryParseException(java.util.List<com.amazon.query.error.ErrorEntry> entries) {
    super();
    this.entries = entries;
  }

  @Override
  public final String getMessage() {
    StringBuilder message_builder = new StringBuilder();
    for (com.amazon.query.error.ErrorEntry entry : entries) {
      String message;
      // An entry built from the message-only constructor has both fields null and falls back to
      // its text; each message is followed by a blank line.
      if (entry.error != null && entry.context != null) {
        message = entry.context.getErrorHeader(entry.error) + " " + entry.error.getMessage();
      } else {
        message = entry.message;
      }
      message_builder.append(message);
      message_builder.append("\n\n");
    }
    return message_builder.toString();
  }
}
