/*
 * Records every syntax error reported to it instead of stopping at the first. The caller attaches
 * it as a listener, parses, then calls toException to get a single exception for all errors, or
 * null if none were reported. For lexer errors on characters it cannot match, it also echoes the
 * line and a caret to stderr.
 */
package com.amazon.query.error;

public final class ErrorCollector extends org.antlr.v4.runtime.BaseErrorListener {
  private final java.util.List<com.amazon.query.error.ErrorEntry> errors = new java.util.ArrayList<com.amazon.query.error.ErrorEntry>();

  /**
   * Returns an exception holding the collected errors, or null if no
   * errors were collected.
   */
  public final com.amazon.query.error.QueryParseException toException() {
    return (errors.isEmpty() ? null : new com.amazon.query.error.QueryParseException(errors));
  }

  @Override
  public final void syntaxError(org.antlr.v4.runtime.Recognizer<?, ?> recognizer, Object offendingSymbol,
      int line, int charPositionInLine, String msg,
      org.antlr.v4.runtime.RecognitionException exception) {

    // Unrecognized token: print the offending line with a caret under the character
    if (exception instanceof org.antlr.v4.runtime.LexerNoViableAltException) {
      // This branch runs only for lexer errors, whose input is cast to an ANTLRInputStream.
      String query = ((org.antlr.v4.runtime.ANTLRInputStream) recognizer.getInputStream()).toString();
      String[] lines = query.split("\n");
      String errorLine = lines[line - 1];
      System.err.println(errorLine);
      for (int i=0; i<charPositionInLine; i++)
        System.err.print(" ");
      System.err.print("^");
      System.err.println(" '" + query.charAt(charPositionInLine) + "' Unrecognized token");
    }

    // Parser errors are recorded too; the recognizer is kept so getMessage can build the error
    // header later.
    errors.add(new com.amazon.query.error.ErrorEntry(recognizer, exception));
  }
}
