// Stand-in für die Klasse org.htmlparser.tags.HTMLImageTag aus HTMLParser 1.2: hüllt
// ImageTag aus org.htmlparser:htmlparser:2.1 ein.
package org.htmlparser.tags;

import org.htmlparser.HTMLNode;

public class HTMLImageTag extends HTMLNode {

  private ImageTag tag;

  public HTMLImageTag(ImageTag tag) {
    this.tag = tag;
  }

  // absolut
  public String getImageURL() {
    return tag.getImageURL();
  }
}
