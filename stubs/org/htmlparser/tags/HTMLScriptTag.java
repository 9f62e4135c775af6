// Stand-in für die Klasse org.htmlparser.tags.HTMLScriptTag aus HTMLParser 1.2: hüllt
// ScriptTag aus org.htmlparser:htmlparser:2.1 ein.
package org.htmlparser.tags;

import org.htmlparser.HTMLNode;

public class HTMLScriptTag extends HTMLNode {

  private ScriptTag tag;

  public HTMLScriptTag(ScriptTag tag) {
    this.tag = tag;
  }

  public String getLanguage() {
    return tag.getLanguage();
  }
}
