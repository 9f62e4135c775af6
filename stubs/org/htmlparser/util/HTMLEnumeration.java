// Stand-in für die Klasse org.htmlparser.util.HTMLEnumeration aus HTMLParser 1.2: gibt die
// Knoten, die org.htmlparser:htmlparser:2.1 parst, in der Reihenfolge der Seite heraus.
package org.htmlparser.util;

import org.htmlparser.HTMLNode;
import org.htmlparser.Node;
import org.htmlparser.tags.AppletTag;
import org.htmlparser.tags.FrameSetTag;
import org.htmlparser.tags.HTMLAppletTag;
import org.htmlparser.tags.HTMLFrameSetTag;
import org.htmlparser.tags.HTMLImageTag;
import org.htmlparser.tags.HTMLLinkTag;
import org.htmlparser.tags.HTMLScriptTag;
import org.htmlparser.tags.HTMLTitleTag;
import org.htmlparser.tags.ImageTag;
import org.htmlparser.tags.LinkTag;
import org.htmlparser.tags.ScriptTag;
import org.htmlparser.tags.TitleTag;

public class HTMLEnumeration {

  private NodeIterator nodes;

  public HTMLEnumeration(NodeIterator nodes) {
    this.nodes = nodes;
  }

  public boolean hasMoreNodes() throws HTMLParserException {
    try {
      return nodes.hasMoreNodes();
    } catch (ParserException e) {
      throw new HTMLParserException(e);
    }
  }

  public HTMLNode nextHTMLNode() throws HTMLParserException {
    Node node;
    try {
      node = nodes.nextNode();
    } catch (ParserException e) {
      throw new HTMLParserException(e);
    }

    // Tags der registrierten Scanner als Klassen der Version 1.2
    if (node instanceof LinkTag) return new HTMLLinkTag((LinkTag)node);
    if (node instanceof FrameSetTag) return new HTMLFrameSetTag((FrameSetTag)node);
    if (node instanceof ImageTag) return new HTMLImageTag((ImageTag)node);
    if (node instanceof ScriptTag) return new HTMLScriptTag((ScriptTag)node);
    if (node instanceof AppletTag) return new HTMLAppletTag((AppletTag)node);
    if (node instanceof TitleTag) return new HTMLTitleTag((TitleTag)node);
    return new HTMLNode();
  }
}
