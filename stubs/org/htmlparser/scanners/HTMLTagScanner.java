// Stand-in für die Klasse org.htmlparser.scanners.HTMLTagScanner aus HTMLParser 1.2: nennt die
// Tags von org.htmlparser:htmlparser:2.1, die der Parser mit diesem Scanner herausgibt.
package org.htmlparser.scanners;

import org.htmlparser.Tag;

public abstract class HTMLTagScanner {

  private Tag[] tags;

  protected HTMLTagScanner(Tag[] tags) {
    this.tags = tags;
  }

  public Tag[] getTags() {
    return tags;
  }
}
