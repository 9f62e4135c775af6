package application;

import java.util.Vector;

import javax.swing.JList;

import sort.sort_static;

public class AnalysingList extends JList implements Runnable {

  private String url = "";
  private boolean recursive = false;
  private int suchtiefe = 0;

  private Vector ausgabe = new Vector();
  
  public AnalysingList() {}
  
  public void setURL(String url) {
    this.url = url;
  }
  
  public void setRecursive(boolean recursive) {
    this.recursive = recursive;
  }
  
  public void setSearchDepth(int suchtiefe) {
    this.suchtiefe = suchtiefe;
  }
  
  public Vector getLinks() {
    return ausgabe;
  }
  
  /**
   * Crawls from url and fills the list with the sorted result. ausgabe is replaced at the start,
   * so getLinks returns only this run's links.
   */
  public void run() {
    setListData(new String[] {"Bitte warten ..."});
    repaint();
    
    Vector links = new Vector();
    ausgabe = new Vector();
    int    size = 0;
    int    tiefe = 0;
    LinkExtractor linkExtractor = new LinkExtractor(url);
    
    // rekursiv?
    if (recursive) {
      Vector temp = new Vector();
      
      try {
        links = linkExtractor.extractInternalLinks();        
      } catch (Exception e) {
      }
      
      int index1 = 0, index2 = 0;
      boolean fehler = false;

      // Statusmeldung
      size = links.size();
      
      // Links durchsuchen
      for (; index1<links.size(); index1++) {
        linkExtractor = new LinkExtractor((String)links.elementAt(index1));
        
        try {
          temp = linkExtractor.extractLinks();
        } catch (Exception e) {
          fehler = true;  
        }
        
        // Tiefe erhöhen?
        if (index1==size) { tiefe++; size = links.size(); }
        
        // Links überprüfen
        if (!fehler) {
          // With suchtiefe 0 nothing is added, so only the start page's internal links are
          // visited.
          for (index2=0; (index2<temp.size()) && (tiefe<suchtiefe); index2++) {
            // Dublette? / Startet der URL mit unserem übergebenen URL?
            if (  (!links.contains(temp.elementAt(index2))) && 
                  (((String)temp.elementAt(index2)).startsWith(url)) )
              links.add(temp.elementAt(index2));
          }
        }
        
        // After a failed extraction temp still holds the previous page's links, and this flag
        // keeps them from being checked again. It is cleared for every page.
        fehler = false;
      }           
    } else {
      try {
        links = linkExtractor.extractLinks();
      } catch (Exception e) {
      }
    }
    
    // Statusmeldung
    size = links.size();

    setListData(new String[] {"Bitte warten ...", "... fertig!"});
    repaint();
          
    // Hat sich was getan?
    if (size > 0) {
      String[] urls = new String[size];
      
      for (int index=0; index<size; index++) {
        urls[index] = (String)links.elementAt(index);
      }

      // URLs sortieren
      sort_static.quickSort(urls);
      
      for (int index=0; index<size; index++) {
        ausgabe.add(urls[index]);
      }
      setListData(ausgabe);
      repaint();
      
      // ersten Eintrag markieren
      setSelectedIndex(0);
    }
  }

}
