/*
 * Shows a fixed information text about the program in a modal message box as soon as the dialog is
 * constructed; the dialog itself only acts as the owner window of that box.
 */
package application;

import java.awt.Font;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class AboutDialog extends JDialog {
  
  private String message = 
        "QDweb wurde geschrieben von:\n"+
        " - Max Mustermann (max.mustermann@mail.example)\n\n"+
        "QDweb nutzt als HTML-Parser:\n"+
        " - HTMLParser v 1.2 (http://htmlparser.sourceforge.net/)\n\n"+
        "Es wird keine Haftung für die korrekte Funktion \ndes Programms "+
        "übernommen!";

  public AboutDialog(JFrame parent) {
    // The constructor does not return until the user closes the box, because the message dialog is
    // modal.
    super(parent);
    
    // Schriftart auswählen
    setFont(new Font("Dialog", Font.PLAIN, 12));
    
    // Meldungsfenster anzeigen
    JOptionPane.showMessageDialog(this, message, "Infos über QDweb",
                                  JOptionPane.INFORMATION_MESSAGE);
  }

}
