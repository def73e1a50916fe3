package com.amazon.query.error;

/**
 * Every error reaching these handlers prints the query line to stderr and then throws a
 * QueryParseException with one entry, so parsing stops at the first error.
 */
public final class BailErrorStrategy extends org.a.a.a.k {
  @Override
  public final void a(org.a.a.a.r recognizer) {
  }

  private static void printErrorLocation(org.a.a.a.v<?, ?> recognizer, org.a.a.a.y offendingToken, int line, int charPositionInLine) {
    // Print the offending line of the query to stderr
    String query = ((org.a.a.a.i) recognizer.j()).d().g().toString();
    String[] lines = query.split("\n");

    String errorLine = lines[line-1];
    System.err.println(errorLine);

    if (offendingToken != null) {
      int underlineStart = offendingToken.f();
      int underlineEnd = offendingToken.g();

      // EOF case
      if (offendingToken.a() == -1) {
        // At end of input the caret goes just past the text: a 12-character line gets 12 spaces
        // and then one caret.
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
        // The range is inclusive, so start 4 and end 6 print three carets right after the indent.
        for (int i = underlineStart; i <= underlineEnd; ++i) {
          System.err.print("^");
        }
      }
    }
  }

  @Override
  public final void a(org.a.a.a.r parser, org.a.a.a.u exception) {
      printErrorLocation(parser, exception.d, parser.h().c(), parser.m().h().c);

      // print left the caret line open, so this message ends that line; with no offending token it
      // stands on the line after the query text.
      System.err.println(" Missing " + parser.n().a(parser.b()));

      java.util.ArrayList<com.amazon.query.error.ErrorEntry> errorEntries = new java.util.ArrayList<com.amazon.query.error.ErrorEntry>();
      errorEntries.add(new com.amazon.query.error.ErrorEntry(parser, exception));
      throw new com.amazon.query.error.QueryParseException(errorEntries);
  }

  @Override
  public final org.a.a.a.y b(org.a.a.a.r parser) {
    printErrorLocation(parser, parser.h(), parser.h().c(), parser.m().h().c);

    System.err.println(" Missing " + parser.n().a(parser.b()));

    java.util.ArrayList<com.amazon.query.error.ErrorEntry> errorEntries = new java.util.ArrayList<com.amazon.query.error.ErrorEntry>();
    errorEntries.add(new com.amazon.query.error.ErrorEntry(parser, parser.m().d));
    throw new com.amazon.query.error.QueryParseException(errorEntries);
  }
}
