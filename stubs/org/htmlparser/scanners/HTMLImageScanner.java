// Stand-in für die Klasse org.htmlparser.scanners.HTMLImageScanner aus HTMLParser 1.2: lässt
// org.htmlparser:htmlparser:2.1 die Bilder herausgeben.
package org.htmlparser.scanners;

import org.htmlparser.Tag;
import org.htmlparser.tags.ImageTag;

public class HTMLImageScanner extends HTMLTagScanner {

  public HTMLImageScanner() {
    super(new Tag[] {new ImageTag()});
  }
}
