// Stand-in für die Klasse org.htmlparser.tags.HTMLAppletTag aus HTMLParser 1.2: hüllt
// AppletTag aus org.htmlparser:htmlparser:2.1 ein.
package org.htmlparser.tags;

import org.htmlparser.HTMLNode;

public class HTMLAppletTag extends HTMLNode {

  private AppletTag tag;

  public HTMLAppletTag(AppletTag tag) {
    this.tag = tag;
  }

  public String getAppletClass() {
    return tag.getAppletClass();
  }
}
