package com.milavik.cvf.commons.database;

import java.io.IOException;
import java.io.Reader;

/** Read individual SQL statements from the Reader by splitting on the ';' character (the default) or another character. */
public class SqlStatementSplitter implements SqlStatementReader {

  private final Reader reader;
  private final char   splitStatementChar;

  private char         charForNextStatement;

  public SqlStatementSplitter(Reader reader) { this(reader, ';'); }

  public SqlStatementSplitter(Reader reader, char splitStatementChar) {
    this.reader               = reader;
    this.charForNextStatement = '\u0000';
    this.splitStatementChar   = splitStatementChar;
  }

  @Override
  public String read() throws IOException {
    StringBuilder sql                = new StringBuilder();
    boolean       isSql              = false;
    boolean       literalQuote       = false;
    boolean       insideSql          = false;
    boolean       insideCurlyBracket = false;
    boolean       insideDoubleQuote  = false;
    boolean       insideSingleQuote  = false;
    boolean       insideMultiComment = false;
    boolean       insideSingleComment= false;

    char          lastChar           = ' ';
    char[]        buffer             = new char[1];

    // The character read after the last split starts this statement and is the last character
    // seen, so a quote or comment opened by it is recognised.
    if (charForNextStatement != '\u0000') {
      sql.append(charForNextStatement);
      lastChar = charForNextStatement;
    }

    while(reader.read(buffer, 0, 1) != -1) {
      char c = buffer[0];

      if (insideSingleComment && (lastChar == '\n' || lastChar == '\r')) {
        insideSingleComment = false;
        insideSql           = false;
      } else if (insideMultiComment && lastChar == '*' && c == '/') {
        insideMultiComment = false;
        insideSql          = false;
      } else if (insideSingleQuote && lastChar == '\'') {
        if (!literalQuote && c == '\'') {
          literalQuote = true;
        } else if (literalQuote) {
          literalQuote = false;
        } else {
          insideSingleQuote = false;
          insideSql         = false;
        }
      } else if (insideDoubleQuote && lastChar == '"') {
        if (!literalQuote && c == '"') {
          literalQuote = true;
        } else if (literalQuote) {
          literalQuote = false;
        } else {
          insideDoubleQuote = false;
          insideSql         = false;
        }
      } else if (insideCurlyBracket && lastChar == '}') {
        insideCurlyBracket = false;
        insideSql          = false;
      } else if (!insideSql && lastChar == '-' && c == '-') {
        insideSingleComment = true;
        insideSql           = true;
      } else if (!insideSql && lastChar == '/' && c == '*') {
        insideMultiComment = true;
        insideSql          = true;
      } else if (!insideSql && lastChar == '\'') {
        insideSingleQuote = true;
        insideSql         = true;
      } else if (!insideSql && lastChar == '"') {
        insideDoubleQuote = true;
        insideSql         = true;
      } else if (!insideSql && lastChar == '{') {
        insideCurlyBracket = true;
        insideSql          = true;
      } else if (!insideSql && lastChar == splitStatementChar) {
        charForNextStatement = c;

        return sql.substring(0, sql.length() - 1);
      }

      if (!insideSql
          && c != ' '
          && c != '\n'
          && c != '\r'
          && c != '\t'
          && c != '-'
          && c != '{'
          && c != '/') {
        isSql = true;
      }

      lastChar = c;

      sql.append(c);
    }

    if (isSql) {
      if (lastChar == splitStatementChar) {
        return sql.substring(0, sql.length() - 1);
      } else {
        return sql.toString();
      }
    }

    return null;
  }
}
