/*
 * Lets the user pick a file, then writes an HTML report from its run method, meant to run on its
 * own thread. The chosen name gets ".html" appended unless it already ends in .html or .htm, and
 * an existing file is overwritten only after confirmation. saveFile re-parses the start URL and
 * then every URL in the links Vector with one reused PageAnalysing instance, adding a heading and
 * getReport's tables for each page. A message dialog reports success or failure.
 */
package application;

import java.io.File;
import java.io.FileWriter;
import java.net.URL;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class SaveIt extends JFileChooser implements Runnable {
    private JFrame parent;
    private String url = "";
    private Vector links;

    /**
     * Page header with inline styles for the h1/h2/h3 headings and the th/td cells used by
     * getReport.
     */
    private final String html_begin = "<html>\n<head>\n<title>QDweb</title>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">\n<style type=\"text/css\">\n<!--\nbody { background-color: #FFFFFF; }\n" +
                                      "h1   { font-family: Georgia, \"Times New Roman\", Times, serif; font-size: 26px; font-weight: normal; color: #333333; }\n" +
                                      "h2   { font-family: Georgia, \"Times New Roman\", Times, serif; font-size: 20px; font-weight: normal; color: #454545; }\n" +
                                      "h3   { font-family: Georgia, \"Times New Roman\", Times, serif; font-size: 18px; font-weight: normal; color: #666666; }\n" +
                                      "th   { font-family: Verdana, Arial, Helvetica, sans-serif; font-size: 12px; width: 15%; text-align: left; color: #FFFFFF; background-color: #BBBBFF; }\n" +
                                      "td   { font-family: Verdana, Arial, Helvetica, sans-serif; font-size: 12px; width: 85%; color: #000000; background-color: #EEEEFF; }\n" +
                                      "-->\n</style>\n</head>\n<body>\n";
    private final String html_end = "\n</body>\n</html>";

    /**
     * Each row getReport appends ends with "</tr><tr>", so table_end closes the final, empty row
     * opened by the last entry.
     */
    private final String table_begin = "\n<table>\n<tr>";
    private final String table_end = "\n</tr>\n</table>";

    /**
     * Only stores the parent frame, URL and links Vector; nothing is read or parsed until run.
     */
    public SaveIt(JFrame parent, String p_url, Vector p_links) {
        this.parent = parent;
        url = p_url;
        links = p_links;

        HTMLFileFilter filter = new HTMLFileFilter();

        setFileFilter(filter);
        setDialogTitle("QDweb - aktuelles Ergebnis speichern ...");
    }

    /**
     * The check is case-sensitive: "bericht.HTML" fails and is saved as "bericht.HTML.html".
     */
    private boolean correct(String file) {
        if (!file.endsWith(".html") && !file.endsWith(".htm")) {
            return false;
        } else {
            return true;
        }
    }

    public void run() {
        int result;
        File file;

        // Blocks the calling thread until the dialog is closed.
        result = this.showSaveDialog(parent);
        file = null;

        if (result == JFileChooser.APPROVE_OPTION) {

            String datei = this.getSelectedFile().getPath();

            if (!correct(datei)) {
                datei = datei.concat(".html");
            }

            // Defaults to yes so that a file that does not exist yet is written without a prompt.
            int yes = JOptionPane.YES_OPTION;
            file = new File(datei);

            if (file.exists()) {
                yes = JOptionPane.showConfirmDialog(
                    this, "Möchte Sie wirklich folgende Datei überschreiben? \n " +
                    datei, "QDweb - Speichern", JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);
            }

            // Answering no or closing the confirm dialog ends run without saving and without a
            // message.
            if (yes == JOptionPane.YES_OPTION) {

                boolean saved = saveFile(file);

                if (!saved) {
                    JOptionPane.showMessageDialog(this,
                        "Es trat ein Fehler beim Speichern von " + datei +
                        " auf!", "QDweb - Speichern", JOptionPane.ERROR_MESSAGE);
                }

                if (saved) {
                    JOptionPane.showMessageDialog(this,
                        "Das Speichern von " + datei + " war erfolgreich!",
                        "QDweb - Speichern", JOptionPane.INFORMATION_MESSAGE);
                }
            }
        }
    }

    /**
     * Returns false only when creating or writing the file throws. Parse failures are swallowed,
     * so a page that cannot be read still gets a section, built from whatever PageAnalysing holds
     * after reset.
     */
    private boolean saveFile(File file) {
        String sub_url = "";
        PageAnalysing page = new PageAnalysing();

        // reset before each setURL keeps one page's emails, images and links from carrying over
        // into the next page's report.
        page.reset();
        page.setURL(url);
        try {
            page.parsing();
        } catch (Exception e) {}
        
        try {
            FileWriter file_writer = new FileWriter(file);

            file_writer.write(html_begin);
            file_writer.write("<h1>[" + escape(url) + "]</h1>\n");
            file_writer.write(getReport(page));

            // Sub-pages are written in the Vector's order, each under an h2 heading after the
            // start page's h1.
            for (int index = 0; index < links.size(); index++) {
                sub_url = (String) links.elementAt(index);
                file_writer.write("<h2>[" + escape(sub_url) + "]</h2>\n");

                page.reset();
                page.setURL(sub_url);
                try {
                    page.parsing();
                } catch (Exception e) {}
                file_writer.write(getReport(page));
            }

            file_writer.write(html_end);
            file_writer.close();

            return true;

        } catch (Exception e) {
            System.out.println("Fehler " + e);
            return false;
        }
    }

    /**
     * Replaces the five HTML-special characters with entities, e.g. a<b&"c" becomes
     * a&lt;b&amp;&quot;c&quot;. A null value becomes the text "null", which is how a URL without a
     * query appears in the query row.
     */
    private static String escape(Object value) {
        String text = String.valueOf(value);
        StringBuffer buffer = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': buffer.append("&amp;"); break;
                case '<': buffer.append("&lt;"); break;
                case '>': buffer.append("&gt;"); break;
                case '"': buffer.append("&quot;"); break;
                case '\'': buffer.append("&#39;"); break;
                default: buffer.append(c);
            }
        }
        return buffer.toString();
    }

    /**
     * Builds one h3 section per category in a fixed order: general, emails, images, applets,
     * scripts, links. A category is left out entirely when its Vector is empty, and entries are
     * numbered from 0, as mail0, mail1.
     */
    private String getReport(PageAnalysing page) {
        Vector pa_applets = page.getApplets();
        Vector pa_emails = page.getEmails();
        Vector pa_images = page.getImages();
        Vector pa_links = page.getLinks();
        Vector pa_scripts = page.getScripts();
        String ausgabe = "<h3>allgemein:</h3>";
        
        int index;
        
        try {
            // If the page URL is malformed, the whole general table is skipped, but the
            // "allgemein:" heading has already been added.
            URL aURL = new URL(page.getURL());

            ausgabe = ausgabe + table_begin;
            ausgabe = ausgabe + "\n<th>title:</th><td>" + escape(page.getTitle()) + "</td></tr><tr>";
            ausgabe = ausgabe + "\n<th>host:</th><td>" + escape(aURL.getHost()) + "</td></tr><tr>";
            ausgabe = ausgabe + "\n<th>filename:</th><td>" + escape(aURL.getFile()) + "</td></tr><tr>";
            ausgabe = ausgabe + "\n<th>query:</th><td>" + escape(aURL.getQuery()) + "</td></tr><tr>";
            ausgabe = ausgabe + table_end;
            
        } catch (Exception e) {
        }
           
        if (pa_emails.size() > 0) {
        	ausgabe = ausgabe + "\n<h3>emails:</h3>";
        	ausgabe = ausgabe + table_begin;
        }
        for (index = 0; index < pa_emails.size(); index++) {
            // Each address appears twice, as the mailto link target and as the visible text, and
            // is escaped both times.
            ausgabe = ausgabe + "\n<th>mail" + index + "</th><td>" +
                "<a href=\"mailto:" + escape(pa_emails.elementAt(index)) + "\">" +
                escape(pa_emails.elementAt(index)) + "</a>" + "</td></tr><tr>";
        }
        if (pa_emails.size() > 0) {
        	ausgabe = ausgabe + table_end;
        }
                
        if (pa_images.size() > 0) {
            ausgabe = ausgabe + "\n<h3>images:</h3>";
            ausgabe = ausgabe + table_begin;
        }
        for (index = 0; index < pa_images.size(); index++) {
            ausgabe = ausgabe + "\n<th>image" + index + "</th><td>" + "<a href=\"" +
                escape(pa_images.elementAt(index)) + "\">" + escape(pa_images.elementAt(index)) +
                "</a>" + "</td></tr><tr>";
        }
        if (pa_images.size() > 0) {
            ausgabe = ausgabe + table_end;
        }

        if (pa_applets.size() > 0) {
            ausgabe = ausgabe + "\n<h3>applets:</h3>";
            ausgabe = ausgabe + table_begin;
        }
        for (index = 0; index < pa_applets.size(); index++) {
            ausgabe = ausgabe + "\n<th>applet" + index + "</th><td>" + escape(pa_applets.elementAt(index)) +
                "</td></tr><tr>";
        }
        if (pa_applets.size() > 0) {
            ausgabe = ausgabe + table_end;
        }
     
        if (pa_scripts.size() > 0) {
            ausgabe = ausgabe + "\n<h3>scripts:</h3>";
            ausgabe = ausgabe + table_begin;
        }
        for (index = 0; index < pa_scripts.size(); index++) {
            ausgabe += "\n<th>script" + index + "</th><td>" +
                escape(pa_scripts.elementAt(index)) + "</td></tr><tr>";
        }
        if (pa_scripts.size() > 0) {
            ausgabe = ausgabe + table_end;
        }

        if (pa_links.size() > 0) {
            ausgabe = ausgabe + "\n<h3>links:</h3>";
            ausgabe = ausgabe + table_begin;
        }
        for (index = 0; index < pa_links.size(); index++) {
            ausgabe = ausgabe + "\n<th>link" + index + "</th><td>" + "<a href=\"" +
                escape(pa_links.elementAt(index)) + "\">" + escape(pa_links.elementAt(index)) +
                "</a>" + "</td></tr><tr>";
        }
        if (pa_links.size() > 0) {
            ausgabe = ausgabe + table_end;
        }

        return ausgabe;
    }
}
