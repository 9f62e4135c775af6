// Stand-in für die Klasse org.htmlparser.tags.HTMLFrameSetTag aus HTMLParser 1.2: hüllt
// FrameSetTag aus org.htmlparser:htmlparser:2.1 ein.
package org.htmlparser.tags;

import java.util.Vector;

import org.htmlparser.HTMLNode;
import org.htmlparser.util.NodeList;

public class HTMLFrameSetTag extends HTMLNode {

  private FrameSetTag tag;

  public HTMLFrameSetTag(FrameSetTag tag) {
    this.tag = tag;
  }

  // Vector aus HTMLFrameTag; getFrames() von 2.1 gäbe alle Kinder, auch Text
  public Vector getFrames() {
    Vector frames = new Vector();
    NodeList nodes = tag.searchFor(FrameTag.class, true);
    for (int index=0; index<nodes.size(); index++) {
      frames.addElement(new HTMLFrameTag((FrameTag)nodes.elementAt(index)));
    }
    return frames;
  }
}
