// Stand-in für die Klasse org.htmlparser.util.HTMLParserException aus HTMLParser 1.2:
// trägt den Fehler von org.htmlparser:htmlparser:2.1 weiter.
package org.htmlparser.util;

public class HTMLParserException extends Exception {

  public HTMLParserException(ParserException ursache) {
    super(ursache.getMessage(), ursache);
  }
}
