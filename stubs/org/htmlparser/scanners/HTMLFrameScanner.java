// Stand-in für die Klasse org.htmlparser.scanners.HTMLFrameScanner aus HTMLParser 1.2: lässt
// org.htmlparser:htmlparser:2.1 die Framesets mit ihren Frames herausgeben.
package org.htmlparser.scanners;

import org.htmlparser.Tag;
import org.htmlparser.tags.FrameSetTag;
import org.htmlparser.tags.FrameTag;

public class HTMLFrameScanner extends HTMLTagScanner {

  public HTMLFrameScanner() {
    this("");
  }

  // filter: in 1.2 der Name des Scanners, hier ohne Wirkung
  public HTMLFrameScanner(String filter) {
    super(new Tag[] {new FrameSetTag(), new FrameTag()});
  }
}
