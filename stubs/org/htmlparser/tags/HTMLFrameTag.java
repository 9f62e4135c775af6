// Stand-in für die Klasse org.htmlparser.tags.HTMLFrameTag aus HTMLParser 1.2: hüllt
// FrameTag aus org.htmlparser:htmlparser:2.1 ein.
package org.htmlparser.tags;

import org.htmlparser.HTMLNode;

public class HTMLFrameTag extends HTMLNode {

  private FrameTag tag;

  public HTMLFrameTag(FrameTag tag) {
    this.tag = tag;
  }

  // absolut
  public String getFrameLocation() {
    return tag.getFrameLocation();
  }
}
