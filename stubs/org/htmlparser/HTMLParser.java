// Stand-in für die Klasse org.htmlparser.HTMLParser aus HTMLParser 1.2 (von keiner
// Registry angeboten): reicht das Parsen an org.htmlparser:htmlparser:2.1 weiter.
package org.htmlparser;

import org.htmlparser.scanners.HTMLTagScanner;
import org.htmlparser.tags.LinkTag;
import org.htmlparser.util.HTMLEnumeration;
import org.htmlparser.util.HTMLParserException;
import org.htmlparser.util.ParserException;

public class HTMLParser {

  private Parser parser;

  // nur die Tags der registrierten Scanner werden erkannt, alle anderen Knoten
  // bleiben ohne Kinder: so kommen die Knoten der Seite flach heraus
  private PrototypicalNodeFactory factory = new PrototypicalNodeFactory(true);

  // location: URL oder Datei
  public HTMLParser(String location) throws HTMLParserException {
    try {
      parser = new Parser(location);
    } catch (ParserException e) {
      throw new HTMLParserException(e);
    }
    parser.setNodeFactory(factory);
  }

  // Standard-Scanner: Links
  public void registerScanners() {
    factory.registerTag(new LinkTag());
  }

  public void addScanner(HTMLTagScanner scanner) {
    Tag[] tags = scanner.getTags();
    for (int index=0; index<tags.length; index++) {
      factory.registerTag(tags[index]);
    }
  }

  public HTMLEnumeration elements() throws HTMLParserException {
    try {
      return new HTMLEnumeration(parser.elements());
    } catch (ParserException e) {
      throw new HTMLParserException(e);
    }
  }
}
