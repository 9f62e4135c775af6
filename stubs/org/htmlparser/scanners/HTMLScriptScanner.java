// Stand-in für die Klasse org.htmlparser.scanners.HTMLScriptScanner aus HTMLParser 1.2: lässt
// org.htmlparser:htmlparser:2.1 die Skripte herausgeben.
package org.htmlparser.scanners;

import org.htmlparser.Tag;
import org.htmlparser.tags.ScriptTag;

public class HTMLScriptScanner extends HTMLTagScanner {

  public HTMLScriptScanner() {
    super(new Tag[] {new ScriptTag()});
  }
}
