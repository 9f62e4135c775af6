/*
 * Parses one HTML page and returns the targets of its links and frames as a Vector of strings. One
 * method returns all non-mail links, with any anchor part removed. The other returns only links
 * and frame locations that begin with the extractor's own location. Both wait 10 ms per parsed
 * node to slow down requests.
 */
package application;

import java.net.URL;
import java.util.Vector;

import org.htmlparser.HTMLNode;
import org.htmlparser.HTMLParser;
import org.htmlparser.scanners.HTMLFrameScanner;
import org.htmlparser.tags.HTMLFrameSetTag;
import org.htmlparser.tags.HTMLFrameTag;
import org.htmlparser.tags.HTMLLinkTag;
import org.htmlparser.util.HTMLEnumeration;
import org.htmlparser.util.HTMLParserException;

public class LinkExtractor {

  private String  location;
  private HTMLParser parser;

  // require: location != null  
  public LinkExtractor(String location) {
    this.location = location;

    // Parser starten
    try {
      // Any parser exception is swallowed here, so callers only see errors from the extract
      // methods.
      parser = new HTMLParser(location);
      parser.registerScanners();
      // The frame scanner makes framesets appear as HTMLFrameSetTag nodes, which both extract
      // methods look for.
      parser.addScanner(new HTMLFrameScanner(""));
    } catch (HTMLParserException e) {
    }
  }

  public Vector extractLinks() throws HTMLParserException {
    Vector links = new Vector();
    Vector frames = new Vector();
    HTMLNode     element;
    
    String anker = "";
    String link = "";

    for (HTMLEnumeration e=parser.elements(); e.hasMoreNodes(); ) {
      element = e.nextHTMLNode();

      if (element instanceof HTMLFrameSetTag) {
        HTMLFrameSetTag frameSetelement = (HTMLFrameSetTag)element;
        frames = frameSetelement.getFrames();
        
        for (int index=0; index<frames.size(); index++) {
          HTMLFrameTag frameelement = (HTMLFrameTag)frames.elementAt(index);
          // Frame locations are added without a duplicate check and without removing an anchor.
          links.addElement(frameelement.getFrameLocation());
        }
      }

      if (element instanceof HTMLLinkTag) {
        HTMLLinkTag linkelement = (HTMLLinkTag)element;
        
        // Anker ausschneiden?
        try {
          // The anchor is taken from the parsed URL. If the link cannot be parsed as a URL, anker
          // is null and the link is kept whole.
          URL aURL = new URL(linkelement.getLink());
          anker = aURL.getRef();
        } catch (Exception ex1) {
          anker = null;  
        }
        
        // bereinigter Link :)
        link = linkelement.getLink();
        // Removes the ref plus its '#'. For example, with ref "top" (3 chars), the last 4 chars
        // "#top" are cut off.
        if (anker != null) link = link.substring(0, link.length()-(anker.length()+1));
        
        // Dublette? 
        if (!linkelement.isMailLink() && !links.contains(link)) {
          links.addElement(link);
        }
      }

      // Pause für Webcrawler ;)
      try {
        Thread.sleep(10);
      } catch (Exception e1) {}
    }

    return links;
  }
  
  public Vector extractInternalLinks() throws HTMLParserException {
    Vector internal_links = new Vector();
    Vector frames = new Vector();
    HTMLNode     element;

    for (HTMLEnumeration e=parser.elements(); e.hasMoreNodes(); ) {
      element = e.nextHTMLNode();

      if (element instanceof HTMLFrameSetTag) {
        HTMLFrameSetTag frameSetelement = (HTMLFrameSetTag)element;
        frames = frameSetelement.getFrames();
        
        for (int index=0; index<frames.size(); index++) {
          HTMLFrameTag frameelement = (HTMLFrameTag)frames.elementAt(index);
          
          // A plain prefix test against the constructor's location decides what counts as
          // internal.
          if (frameelement.getFrameLocation().startsWith(location)) 
            internal_links.addElement(frameelement.getFrameLocation());
          
          // Pause für Webcrawler ;)
          try {
            Thread.sleep(10);
          } catch (Exception e1) {}
        }
      }

      if (element instanceof HTMLLinkTag) {
        HTMLLinkTag linkelement = (HTMLLinkTag)element;
         
        // Dublette? 
        if (!linkelement.isMailLink() && !internal_links.contains(linkelement.getLink())) {
          if (linkelement.getLink().startsWith(location)) 
            internal_links.addElement(linkelement.getLink());
        }
      }

      // Pause für Webcrawler ;)
      try {
        Thread.sleep(10);
      } catch (Exception e1) {}
    }

    return internal_links;
  }
}
