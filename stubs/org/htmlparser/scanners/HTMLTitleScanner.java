// Stand-in für die Klasse org.htmlparser.scanners.HTMLTitleScanner aus HTMLParser 1.2: lässt
// org.htmlparser:htmlparser:2.1 den Titel herausgeben.
package org.htmlparser.scanners;

import org.htmlparser.Tag;
import org.htmlparser.tags.TitleTag;

public class HTMLTitleScanner extends HTMLTagScanner {

  // filter: in 1.2 der Name des Scanners, hier ohne Wirkung
  public HTMLTitleScanner(String filter) {
    super(new Tag[] {new TitleTag()});
  }
}
