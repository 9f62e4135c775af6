// Stand-in für die Klasse org.htmlparser.scanners.HTMLAppletScanner aus HTMLParser 1.2: lässt
// org.htmlparser:htmlparser:2.1 die Applets herausgeben.
package org.htmlparser.scanners;

import org.htmlparser.Tag;
import org.htmlparser.tags.AppletTag;

public class HTMLAppletScanner extends HTMLTagScanner {

  public HTMLAppletScanner() {
    super(new Tag[] {new AppletTag()});
  }
}
