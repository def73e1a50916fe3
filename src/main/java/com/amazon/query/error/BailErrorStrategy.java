/*
 * Turns the first parse error into an immediate QueryParseException instead of letting the parser
 * recover. sync is empty, so the parser never resynchronizes on its own, and mismatches reach
 * recover or recoverInline. Each of those prints the offending query line to stderr with a caret
 * underline and the expected tokens, then throws an exception holding exactly one ErrorEntry.
 * printErrorLocation reads the query text back from the token source, so the recognizer's input
 * must be a CommonTokenStream.
 */
package com.amazon.query.error;

public final class BailErrorStrategy extends org.antlr.v4.runtime.DefaultErrorStrategy {
  /**
   * Left empty so the parser does not skip tokens before a rule; errors surface through
   * recoverInline or recover instead.
   */
  @Override
  public final void sync(org.antlr.v4.runtime.Parser recognizer) {
  }

  private static void printErrorLocation(org.antlr.v4.runtime.Recognizer<?, ?> recognizer, org.antlr.v4.runtime.Token offendingToken, int line, int charPositionInLine) {
    // Print the offending line of the query to stderr
    String query = ((org.antlr.v4.runtime.CommonTokenStream) recognizer.getInputStream()).getTokenSource().getInputStream().toString();
    // The limit of -1 keeps trailing empty strings, so "a\n" splits into two entries and an error
    // on the empty second line still has a line to print; line is 1-based, hence line-1 below.
    String[] lines = query.split("\n", -1);

    String errorLine = lines[line-1];
    System.err.println(errorLine);

    if (offendingToken != null) {
      int underlineStart = offendingToken.getStartIndex();
      int underlineEnd = offendingToken.getStopIndex();

      // EOF case
      if (offendingToken.getType() == -1) {
        // Type -1 is EOF, whose indexes do not point into the line, so the caret goes just past
        // the line's last character; equal start and stop print exactly one caret.
        charPositionInLine = errorLine.length();
        underlineStart = errorLine.length();
        underlineEnd = errorLine.length();
      }

      if (charPositionInLine >= 0) {
        // Indent the correct number of spaces
        for (int i = 0; i < charPositionInLine; ++i) {
          System.err.print(" ");
        }
      }

      // Now we can underline the erroneous symbol
      if (underlineStart >= 0 && underlineEnd >= 0) {
        // Prints stopIndex - startIndex + 1 carets, so a token spanning offsets 7..9 gets three.
        for (int i = underlineStart; i <= underlineEnd; ++i) {
          System.err.print("^");
        }
      }
    }
  }

  @Override
  public final void recover(org.antlr.v4.runtime.Parser parser, org.antlr.v4.runtime.RecognitionException exception) {
      // The indent column is taken from the start token of the current rule, not from the
      // offending token.
      printErrorLocation(parser, exception.getOffendingToken(), parser.getCurrentToken().getLine(), parser.getContext().getStart().getCharPositionInLine());

      System.err.println(" Missing " + parser.getExpectedTokens().toString(parser.getVocabulary()));

      java.util.ArrayList<com.amazon.query.error.ErrorEntry> errorEntries = new java.util.ArrayList<com.amazon.query.error.ErrorEntry>();
      errorEntries.add(new com.amazon.query.error.ErrorEntry(parser, exception));
      throw new com.amazon.query.error.QueryParseException(errorEntries);
  }

  @Override
  public final org.antlr.v4.runtime.Token recoverInline(org.antlr.v4.runtime.Parser parser) {
    printErrorLocation(parser, parser.getCurrentToken(), parser.getCurrentToken().getLine(), parser.getContext().getStart().getCharPositionInLine());

    System.err.println(" Missing " + parser.getExpectedTokens().toString(parser.getVocabulary()));

    java.util.ArrayList<com.amazon.query.error.ErrorEntry> errorEntries = new java.util.ArrayList<com.amazon.query.error.ErrorEntry>();
    // recoverInline receives no exception, so one is built from the parser's current state to give
    // the entry a header and a message.
    errorEntries.add(new com.amazon.query.error.ErrorEntry(parser, new org.antlr.v4.runtime.InputMismatchException(parser)));
    throw new com.amazon.query.error.QueryParseException(errorEntries);
  }
}
