// Stand-in für die Klasse org.htmlparser.HTMLNode aus HTMLParser 1.2: ein Knoten der
// Seite, wie ihn HTMLEnumeration aus dem Parsen von org.htmlparser:htmlparser:2.1 herausgibt.
package org.htmlparser;

public class HTMLNode {
}
