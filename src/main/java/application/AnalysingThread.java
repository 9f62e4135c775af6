/*
 * Collects the links of a web page in a background thread and shows them sorted in a list. In the
 * non-recursive case it lists every link of the start page. In the recursive case it starts from
 * the page's internal links and crawls them breadth first, up to a given depth. It only adds new
 * links that begin with the start URL. Progress and completion are reported through the supplied
 * text area.
 */
package application;

import java.util.Vector;

import javax.swing.JList;
import javax.swing.JTextArea;

import sort.sort_static;

public class AnalysingThread extends Thread {
  
  private String url = "";
  private boolean recursive = false;
  /**
   * Number of link levels below the start page whose links may still be added to the crawl queue.
   */
  private int suchtiefe = 0;
  
  private JList jList = new JList();
  private JTextArea textArea = new JTextArea();
  
  public AnalysingThread(String url, boolean recursive, int suchtiefe, JList jList, JTextArea textArea) {
    this.recursive = recursive;
    this.url = url;
    this.suchtiefe = suchtiefe;
    this.jList = jList;
    this.textArea = textArea;    
  }
          
  public void run() {
    Vector links = new Vector();
    Vector ausgabe1 = new Vector();
    String ausgabe2 = "";
    int    size = 0;
    int    tiefe = 0;
    
    // Status aktualisieren
    textArea.setText("Beginne mit der Untersuchung von: "+url+" ...");
          
    // HTMLLinksource
    LinkExtractor linkExtractor = new LinkExtractor(url);
    
    // rekursiv?
    if (recursive) {
      // Links found on the page that is currently being visited.
      Vector temp = new Vector();
      
      try {
        links = linkExtractor.extractInternalLinks();        
      } catch (Exception e) {
        // Statusanzeige
        ausgabe2 = "Es ist ein Fehler aufgetreten.\nWahrscheinlich existiert die URL \""+url+"\" nicht \noder sie ist momentan nicht erreichbar!";          
      }
      
      // index1 walks the growing queue in links; fehler marks a page that could not be read.
      int index1 = 0, index2 = 0;
      boolean fehler = false;

      // Statusmeldung
      size = links.size();
      
      // Links durchsuchen
      for (; index1<links.size(); index1++) {
        // A new extractor, and so a new parser, is needed for each page, because each one is bound
        // to a single location.
        linkExtractor = new LinkExtractor((String)links.elementAt(index1));
        
        try {
          temp = linkExtractor.extractLinks();
        } catch (Exception e) {
          // The previous contents of temp are left in place, but the flag makes the check loop
          // below skip them.
          fehler = true;  
        }
        
        // Tiefe erhöhen?
        if (index1==size) { tiefe++; size = links.size(); }
        
        try {
          Thread.sleep(10);
        } catch (Exception e) {}
        
        // Links überprüfen
        if (!fehler) {
          // Once tiefe reaches suchtiefe, no link is queued any more. Duplicates and links outside
          // the start URL are rejected, which keeps the crawl on the start site.
          for (index2=0; (index2<temp.size()) && (tiefe<suchtiefe); index2++) {
            // Dublette? / Startet der URL mit unserem übergebenen URL?
            if (  (!links.contains(temp.elementAt(index2))) && 
                  (((String)temp.elementAt(index2)).startsWith(url)) )
              links.add(temp.elementAt(index2));
            
            try {
              Thread.sleep(10);
            } catch (Exception e) {}              
          }
        }
        
        // Reset so that a failure on one page does not suppress checking of the next page.
        fehler = false;
      }           
    } else {
      try {
        links = linkExtractor.extractLinks();
      } catch (Exception e) {
        // Statusanzeige
        ausgabe2 = "Es ist ein Fehler aufgetreten.\nWahrscheinlich existiert die URL \""+url+"\" nicht \noder sie ist momentan nicht erreichbar!";          
      }
    }
    
    // Statusmeldung
    size = links.size();
      
    // Hat sich was getan?
    if (size > 0) {
      // The links are copied into an array, because the sort works on String arrays.
      String[] urls = new String[size];
      
      for (int index=0; index<size; index++) {
        urls[index] = (String)links.elementAt(index);
      }

      // URLs sortieren
      sort_static.quickSort(urls);
      
      for (int index=0; index<size; index++) {
        // Ausgabe aktualisieren!
        ausgabe2 += urls[index]+"\n";
        
        // Ausgabe (extern) aktualisieren
        ausgabe1.add(urls[index]);
      }

      // Status aktualisieren
      jList.setListData(ausgabe1);
    }
    
    // Bescheid sagen ;)
    textArea.setText("Fertig!");
  }
  
}
