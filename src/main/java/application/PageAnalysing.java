/*
 * Parses one web page and sorts its contents into separate collections: title, applet classes,
 * script languages, image URLs, frames, links and mail links. It then writes a readable report of
 * them into itself as a text area. setURL must be called before run. run clears the earlier
 * results, calls parsing, and builds the report from the collections that parsing filled. The
 * getters return the current collections, which are replaced on each reset.
 */
package application;

import java.net.URL;
import java.util.Vector;

import javax.swing.JTextArea;

import org.htmlparser.HTMLNode;
import org.htmlparser.HTMLParser;
import org.htmlparser.scanners.HTMLAppletScanner;
import org.htmlparser.scanners.HTMLFrameScanner;
import org.htmlparser.scanners.HTMLImageScanner;
import org.htmlparser.scanners.HTMLScriptScanner;
import org.htmlparser.scanners.HTMLTitleScanner;
import org.htmlparser.tags.HTMLAppletTag;
import org.htmlparser.tags.HTMLFrameSetTag;
import org.htmlparser.tags.HTMLFrameTag;
import org.htmlparser.tags.HTMLImageTag;
import org.htmlparser.tags.HTMLLinkTag;
import org.htmlparser.tags.HTMLScriptTag;
import org.htmlparser.tags.HTMLTitleTag;
import org.htmlparser.util.HTMLEnumeration;
import org.htmlparser.util.HTMLParserException;

public class PageAnalysing extends JTextArea implements Runnable {

  private Vector applets = new Vector();
  private Vector emails = new Vector();
  private Vector images = new Vector();
  private Vector frames = new Vector();
  private Vector links = new Vector();
  private Vector scripts = new Vector();
  private HTMLParser parser;
  
  private String url = "";
  private String ausgabe = "";
  private String title = "";
  
  private JTextArea text;
  
  public PageAnalysing() {}
  
  public void setURL(String url) {
    this.url = url;     
  }
  
  /**
   * Puts new Vector objects in place, so Vectors handed out earlier by the getters keep their old
   * contents. The URL is not reset.
   */
  public void reset() {
    applets = new Vector();
    emails  = new Vector();
    images  = new Vector();
    frames  = new Vector();
    links   = new Vector();
    scripts = new Vector();
    title   = "";  
  }
  
  public Vector getApplets() {
    return applets;
  }
  
  public Vector getEmails() {
    return emails;
  }
  
  public Vector getImages() {
    return images;
  }
  
  public Vector getFrames() {
    return frames;
  }
  
  public Vector getLinks() {
    return links;
  }
  
  public Vector getScripts() {
    return scripts;
  }
  
  public String getTitle() {
    return title;  
  }
  
  public String getURL() {
    return url;
  }
  
  /**
   * Fills the collection fields in one pass over all nodes. Duplicates are dropped for applets,
   * scripts, images, links and emails.
   */
  public void parsing() throws HTMLParserException {
    HTMLNode element;
    
    String anker = "";
    String link = "";
        
    // Parser starten
    try {
      parser = new HTMLParser(url);

      parser.registerScanners();

      parser.addScanner(new HTMLAppletScanner());
      parser.addScanner(new HTMLFrameScanner());
      parser.addScanner(new HTMLImageScanner());
      parser.addScanner(new HTMLScriptScanner());
      // Errors while creating or setting up the parser are swallowed here.
      parser.addScanner(new HTMLTitleScanner(""));
    } catch (HTMLParserException e) {
    }

    
// *** allgemein ***
    
    for (HTMLEnumeration e=parser.elements(); e.hasMoreNodes(); ) {
      element = e.nextHTMLNode();
      
      // allgemein
      if (element instanceof HTMLTitleTag) {
        HTMLTitleTag titleelement = (HTMLTitleTag)element;
        // If a page has several titles, the last one wins.
        title = titleelement.getTitle();
      }
 
      // applets
      if (element instanceof HTMLAppletTag) {
        HTMLAppletTag appletelement = (HTMLAppletTag)element;
        link = appletelement.getAppletClass();

        // Dublette?
        if (!applets.contains(link)) applets.addElement(link);
      } 
      
      // scripts
      if (element instanceof HTMLScriptTag) {
        HTMLScriptTag scriptelement = (HTMLScriptTag)element;
        link = scriptelement.getLanguage();
        
        // Dublette?
        if (!scripts.contains(link)) scripts.addElement(link);
      } 
             
      // images
      if (element instanceof HTMLImageTag) {
        HTMLImageTag imageelement = (HTMLImageTag)element;
        link = imageelement.getImageURL();

        // Dublette?
        if (!images.contains(link)) images.addElement(link);
      }    
        
      // frames
      if (element instanceof HTMLFrameSetTag) {
        HTMLFrameSetTag frameSetelement = (HTMLFrameSetTag)element;
        // The frames field is replaced by the current frameset's list, so only the last frameset
        // is kept. Its locations are also added to links, with no duplicate check.
        frames = frameSetelement.getFrames();
        
        for (int index=0; index<frames.size(); index++) {
          HTMLFrameTag frameelement = (HTMLFrameTag)frames.elementAt(index);
          links.addElement(frameelement.getFrameLocation());
        }
      }
      
      // links (inkl. emails)
      if (element instanceof HTMLLinkTag) {
        HTMLLinkTag linkelement = (HTMLLinkTag)element;
                
        // Anker ausschneiden?
        try {
          // The anchor is removed as in the link extractor. For example, "#top" (ref of 3 chars
          // plus '#') is cut off the end. If the link does not parse as a URL, it is kept
          // unchanged.
          URL aURL = new URL(linkelement.getLink());
          anker = aURL.getRef();
        } catch (Exception ex) {
          anker = null;  
        }
        
        // bereinigter Link :)
        link = linkelement.getLink();
        if (anker != null) link = link.substring(0, link.length()-(anker.length()+1));

        // Link oder Mail?
        if (!linkelement.isMailLink()) {
          // Dublette? 
          if (!links.contains(link)) links.addElement(link);
        } else {
          // Dublette?
          if (!emails.contains(link)) emails.addElement(link);  
        }
      }
      
      // Pause für Webcrawler ;)
      try {
        // A 10 ms pause per node slows down the requests.
        Thread.sleep(10);
      } catch (Exception e1) {}
    }
    
  }
  
  public void run() {
    setText("Bitte warten ...");
    // Clears the results of a previous URL before parsing the new one.
    reset();

    // Parsing
    try {
      // Parse errors are ignored, so the report shows whatever was gathered before the failure.
      parsing();
    } catch (Exception e) {}
   
    
// *** Ausgabe ***
    
// allgemein
    ausgabe = "["+url+"]:\n allgemein:";
    // If the URL cannot be parsed, the whole general block, including the title, is left out. A
    // URL without a query prints "null" as its query.
    try {
      URL aURL = new URL(url);
      ausgabe += "\n - title: \t= "+title;
      ausgabe += "\n - host: \t= "+aURL.getHost();
      ausgabe += "\n - filename: \t= "+aURL.getFile();
      ausgabe += "\n - query: \t= "+aURL.getQuery();
    } catch (Exception e) {}

// emails   
    if (emails.size() > 0) ausgabe += "\n\n emails:";
    // Each section appears only if its collection is non-empty, and its entries are numbered from
    // 0. Frames get no section of their own, because their locations already appear under links.
    for (int index=0; index<emails.size(); index++) {
      ausgabe += "\n - mail"+index+" \t= "+emails.elementAt(index);
    }
    
//images    
    if (images.size() > 0) ausgabe += "\n\n images:";
    for (int index=0; index<images.size(); index++) {
      ausgabe += "\n - image"+index+" \t= "+images.elementAt(index);
    }
    
// applets
    if (applets.size() > 0) ausgabe += "\n\n applets:";
    for (int index=0; index<applets.size(); index++) {
      ausgabe += "\n - applet"+index+" \t= "+applets.elementAt(index);
    }
    
// scripts
    if (scripts.size() > 0) ausgabe += "\n\n scripts:";
    for (int index=0; index<scripts.size(); index++) {
      ausgabe += "\n - script"+index+" \t= "+scripts.elementAt(index);
    }
    
//links
    if (links.size() > 0) ausgabe += "\n\n links:";
    for (int index=0; index<links.size(); index++) {
      ausgabe += "\n - link"+index+" \t= "+links.elementAt(index);
    }

    // The finished report replaces the placeholder text in one step.
    setText(ausgabe);
  }

}
