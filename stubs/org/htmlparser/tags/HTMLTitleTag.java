// Stand-in für die Klasse org.htmlparser.tags.HTMLTitleTag aus HTMLParser 1.2: hüllt
// TitleTag aus org.htmlparser:htmlparser:2.1 ein.
package org.htmlparser.tags;

import org.htmlparser.HTMLNode;

public class HTMLTitleTag extends HTMLNode {

  private TitleTag tag;

  public HTMLTitleTag(TitleTag tag) {
    this.tag = tag;
  }

  public String getTitle() {
    return tag.getTitle();
  }
}
