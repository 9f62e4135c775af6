// Stand-in für die Klasse org.htmlparser.tags.HTMLLinkTag aus HTMLParser 1.2: hüllt
// LinkTag aus org.htmlparser:htmlparser:2.1 ein.
package org.htmlparser.tags;

import org.htmlparser.HTMLNode;

public class HTMLLinkTag extends HTMLNode {

  private LinkTag tag;

  public HTMLLinkTag(LinkTag tag) {
    this.tag = tag;
  }

  // absolut; bei einem Mail-Link die Adresse ohne "mailto:"
  public String getLink() {
    return tag.getLink();
  }

  public boolean isMailLink() {
    return tag.isMailLink();
  }
}
