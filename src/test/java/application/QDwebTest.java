/*
 * Drives the Swing window and the command-line and thread entry points end to end against test
 * pages that a local HTTP server serves from the classpath. The server starts once for the class
 * and fixes the base URL from which the expected URLs are built. After each test every open window
 * is disposed, so the next call to starte finds only its own frame. Tests act as a user would, by
 * posting Enter on the URL field, clicking menu items and sending mouse events on the EDT. They
 * then poll the result list, the properties text or a dialog from the test thread for up to twenty
 * seconds, and a temporary security manager turns System.exit into a returned status.
 */
package application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

/**
 * Die Aufgaben von QDweb, WWWanalyse und AnalysingThread, wie ein Benutzer sie aufruft,
 * auf den Testseiten aus src/test/resources, die ein Server auf 127.0.0.1 ausliefert.
 */
public class QDwebTest {

    private static HttpServer server;
    /**
     * Base URL of the served pages, ending in /seiten/; it carries the port the system picked, so
     * expected URLs can only be built after starteServer has run.
     */
    private static String basis;

    /**
     * Fresh directory for each test, removed afterwards; ergebnisSpeichern writes its report
     * there.
     */
    @Rule
    public TemporaryFolder ordner = new TemporaryFolder();

    @BeforeClass
    public static void starteServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back for basis; a backlog of 0
        // means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", austausch -> {
            // getPath leaves out the query, so index.html?seite=2 is answered with index.html
            // itself; that is why that link shows the start page's title and links in the property
            // tests.
            String pfad = austausch.getRequestURI().getPath();
            // A directory URL such as basis itself or unter/ is served its index.html.
            if (pfad.endsWith("/")) {
                pfad += "index.html";
            }
            // The request path is looked up as an absolute classpath resource, so
            // /seiten/Alpha.html is read from the seiten folder of the test resources.
            InputStream seite = QDwebTest.class.getResourceAsStream(pfad);
            if (seite == null) {
                // A length of -1 sends no body; the 404 is what makes fehlt.html an unreachable
                // page.
                austausch.sendResponseHeaders(404, -1);
            } else {
                byte[] inhalt = seite.readAllBytes();
                austausch.sendResponseHeaders(200, inhalt.length);
                austausch.getResponseBody().write(inhalt);
            }
            // Closing the exchange ends the response; without it the client would keep waiting for
            // more.
            austausch.close();
        });
        server.start();
        basis = "http://127.0.0.1:" + server.getAddress().getPort() + "/seiten/";
    }

    @AfterClass
    public static void stoppeServer() {
        server.stop(0);
    }

    @After
    public void schliesseFenster() throws Exception {
        // Runs on the EDT and waits, so every frame and dialog of the test is gone before the next
        // test starts; starte depends on this to find the right frame.
        SwingUtilities.invokeAndWait(() -> {
            for (Window fenster : Window.getWindows()) {
                fenster.dispose();
            }
        });
    }

    // die Links von index.html ohne Rekursion, sortiert
    private static List<String> linksDerStartseite() {
        // Sorted ignoring case: Alpha, beta, Gamma, whereas plain String order would put Gamma
        // before beta because 'G' sorts before 'b'. The basis URLs come before the link to the
        // other host because '1' sorts before 'l'.
        return Arrays.asList(basis + "Alpha.html", basis + "beta.html", basis + "Gamma.html",
                basis + "index.html?seite=2", basis + "unter/index.html",
                "http://localhost:1/seite.html");
    }

    // unter/ bis zur Tiefe 2: tiefer.html, die dritte Seite der zweiten Ebene, verweist auf ende.html
    private static List<String> unterhierarchieVonUnter() {
        return Arrays.asList(basis + "unter/a.html", basis + "unter/b.html", basis + "unter/ende.html",
                basis + "unter/tief.html", basis + "unter/tiefer.html");
    }

    @Test
    public void startMitUrl() {
        QDweb fenster = starte(basis);

        assertEquals("QDweb", fenster.getTitle());
        // An ImageIcon whose image did not load reports a width of -1, so a positive width shows
        // the window icon was really found.
        assertTrue(new ImageIcon(fenster.getIconImage()).getIconWidth() > 0);
        List<String> menues = new ArrayList<>();
        for (int i = 0; i < fenster.getJMenuBar().getMenuCount(); i++) {
            menues.add(fenster.getJMenuBar().getMenu(i).getText());
        }
        assertEquals(Arrays.asList("Programm", "Bearbeiten", "Info"), menues);
        // The command-line argument is put into the URL field as given.
        assertEquals(basis, urlFeld(fenster).getText());
    }

    @Test
    public void analyseZeigtSortierteLinksUndFrames() throws Exception {
        QDweb fenster = starte(basis);
        JList liste = suche(fenster, AnalysingList.class);

        // postActionEvent fires the field's action listeners as pressing Enter would; the analysis
        // result is polled for afterwards.
        SwingUtilities.invokeAndWait(() -> urlFeld(fenster).postActionEvent());
        warteAuf(linksDerStartseite(), () -> eintraege(liste));

        SwingUtilities.invokeAndWait(() -> {
            urlFeld(fenster).setText(basis + "rahmen.html");
            // The menu item starts the same analysis as Enter; for a frameset page the list holds
            // the frame sources instead of links.
            menuePunkt(fenster, "URL analysieren").doClick();
        });
        warteAuf(Arrays.asList(basis + "menue.html", basis + "unter/index.html"), () -> eintraege(liste));
    }

    @Test
    public void leereOderUnerreichbareUrlUndKlickAufStatuszeile() throws Exception {
        QDweb fenster = starte(basis + "fehlt.html");
        JList liste = suche(fenster, AnalysingList.class);
        PageAnalysing eigenschaften = suche(fenster, PageAnalysing.class);
        // A page answered with 404, and an empty URL too, leave only these two status lines in the
        // list.
        List<String> status = Arrays.asList("Bitte warten ...", "... fertig!");

        SwingUtilities.invokeAndWait(() -> urlFeld(fenster).postActionEvent());
        warteAuf(status, () -> eintraege(liste));

        // A single click on a status line must not show properties; the sleep gives any late
        // update time to appear before checking that the text stays empty.
        klicke(liste, 0, 1);
        Thread.sleep(500);
        assertEquals("", eigenschaften.getText());

        SwingUtilities.invokeAndWait(() -> {
            // Clearing the list first matters: the empty URL gives the same two status lines, so
            // without it warteAuf would pass at once on the old entries.
            liste.setListData(new String[0]);
            urlFeld(fenster).setText("");
            urlFeld(fenster).postActionEvent();
        });
        warteAuf(status, () -> eintraege(liste));
    }

    @Test
    public void unterhierarchieBisZurTiefe() throws Exception {
        QDweb fenster = starte(basis);
        JList liste = suche(fenster, AnalysingList.class);
        // The second text field in window order is the depth field; index 0 is the URL field.
        JTextField tiefe = suche(fenster, JTextField.class, 1);

        SwingUtilities.invokeAndWait(() -> {
            // The checkbox starts unchecked, so doClick switches the recursive search on.
            suche(fenster, JCheckBox.class).doClick();
            tiefe.setText("0");
            urlFeld(fenster).postActionEvent();
        });
        // Depth 0 still lists only the start page's links, but in the form the recursive search
        // reports them: Alpha.html keeps its #oben anchor and the link to the other host is left
        // out.
        warteAuf(Arrays.asList(basis + "Alpha.html#oben", basis + "beta.html", basis + "Gamma.html",
                basis + "index.html?seite=2", basis + "unter/index.html"), () -> eintraege(liste));

        // keine Zahl: Tiefe 5
        SwingUtilities.invokeAndWait(() -> {
            tiefe.setText("tief");
            urlFeld(fenster).postActionEvent();
        });
        // At depth 5 the search reaches the pages under unter/, and Alpha.html appears both plain
        // and with its anchor as separate entries; the list stays sorted and free of duplicates.
        warteAuf(Arrays.asList(basis + "Alpha.html", basis + "Alpha.html#oben", basis + "beta.html",
                basis + "Gamma.html", basis + "index.html?seite=2", basis + "unter/a.html",
                basis + "unter/b.html", basis + "unter/ende.html", basis + "unter/index.html",
                basis + "unter/tief.html", basis + "unter/tiefer.html"), () -> eintraege(liste));

        // die Tiefe zählt Ebenen, nicht Seiten
        SwingUtilities.invokeAndWait(() -> {
            tiefe.setText("2");
            urlFeld(fenster).setText(basis + "unter/");
            urlFeld(fenster).postActionEvent();
        });
        warteAuf(unterhierarchieVonUnter(), () -> eintraege(liste));
    }

    @Test
    public void einKlickZeigtEigenschaften() throws Exception {
        QDweb fenster = starte(basis);
        JList liste = suche(fenster, AnalysingList.class);
        PageAnalysing eigenschaften = suche(fenster, PageAnalysing.class);
        SwingUtilities.invokeAndWait(() -> urlFeld(fenster).postActionEvent());
        warteAuf(linksDerStartseite(), () -> eintraege(liste));

        // Index 3 of the sorted list is index.html?seite=2; one click fills the properties area
        // for that page.
        klicke(liste, 3, 1);

        String seite = basis + "index.html?seite=2";
        // Since the server ignores the query, this is index.html again; its links come in page
        // order, not sorted, Alpha.html appears without its anchor, and the email is listed
        // without a mailto: prefix.
        warteAuf("[" + seite + "]:\n allgemein:"
                + "\n - title: \t= Testseite"
                + "\n - host: \t= 127.0.0.1"
                + "\n - filename: \t= /seiten/index.html?seite=2"
                + "\n - query: \t= seite=2"
                + "\n\n emails:\n - mail0 \t= max.mustermann@mail.example"
                + "\n\n images:\n - image0 \t= " + basis + "bild.gif"
                + "\n\n applets:\n - applet0 \t= Uhr.class"
                + "\n\n scripts:\n - script0 \t= JavaScript"
                + "\n\n links:"
                + "\n - link0 \t= " + basis + "unter/index.html"
                + "\n - link1 \t= " + basis + "Alpha.html"
                + "\n - link2 \t= " + basis + "beta.html"
                + "\n - link3 \t= " + basis + "Gamma.html"
                + "\n - link4 \t= " + seite
                + "\n - link5 \t= http://localhost:1/seite.html", eigenschaften::getText);
    }

    @Test
    public void doppelklickFolgtDemLinkUndZurueck() throws Exception {
        QDweb fenster = starte(basis);
        JList liste = suche(fenster, AnalysingList.class);
        JMenuItem zurueck = menuePunkt(fenster, "Vorherige URL laden");
        SwingUtilities.invokeAndWait(() -> urlFeld(fenster).postActionEvent());
        warteAuf(linksDerStartseite(), () -> eintraege(liste));
        // Nothing to go back to before the first double click.
        assertFalse(zurueck.isEnabled());

        // A double click on index 4, unter/index.html, puts that URL into the field and analyses
        // it.
        klicke(liste, 4, 2);
        warteAuf(Arrays.asList(basis + "Alpha.html", basis + "unter/tief.html",
                "http://localhost:1/anders.html"), () -> eintraege(liste));
        assertEquals(basis + "unter/index.html", urlFeld(fenster).getText());
        assertTrue(zurueck.isEnabled());

        // zurück untersucht nie rekursiv
        SwingUtilities.invokeAndWait(() -> {
            suche(fenster, JCheckBox.class).setSelected(true);
            zurueck.doClick();
        });
        warteAuf(linksDerStartseite(), () -> eintraege(liste));
        assertEquals(basis, urlFeld(fenster).getText());
        // Going back also clears the recursion checkbox that was set just before.
        assertFalse(suche(fenster, JCheckBox.class).isSelected());
        // After the one step back to the start the item is disabled again.
        assertFalse(zurueck.isEnabled());
    }

    @Test
    public void ergebnisSpeichern() throws Exception {
        QDweb fenster = starte(basis);
        JList liste = suche(fenster, AnalysingList.class);
        JMenuItem speichern = menuePunkt(fenster, "Ergebnis speichern ...");
        // Saving stays disabled until an analysis has produced a result.
        assertFalse(speichern.isEnabled());
        SwingUtilities.invokeAndWait(() -> urlFeld(fenster).postActionEvent());
        warteAuf(linksDerStartseite(), () -> eintraege(liste));

        SwingUtilities.invokeAndWait(() -> speichern.doClick());
        // The file chooser sits in a dialog; warteAufDialog returns it once that dialog shows.
        SaveIt auswahl = warteAufDialog(SaveIt.class);
        // The filter accepts .htm files and directories and rejects other extensions such as .txt.
        assertTrue(auswahl.getFileFilter().accept(new File("bericht.htm")));
        assertTrue(auswahl.getFileFilter().accept(ordner.getRoot()));
        assertFalse(auswahl.getFileFilter().accept(new File("bericht.txt")));
        File datei = new File(ordner.getRoot(), "bericht.html");
        SwingUtilities.invokeAndWait(() -> {
            // A name without an extension is saved with .html added, which gives the file datei
            // checked below.
            auswahl.setSelectedFile(new File(ordner.getRoot(), "bericht"));
            auswahl.approveSelection();
        });
        // OK_OPTION answers the success message, whose text names the full path of the saved file.
        assertEquals("Das Speichern von " + datei + " war erfolgreich!", schliesseMeldung(JOptionPane.OK_OPTION));

        String bericht = new String(Files.readAllBytes(datei.toPath()), "UTF-8");
        assertTrue(bericht.startsWith("<html>") && bericht.endsWith("</html>"));
        // The start page heads the report as h1, followed by its general table that begins with
        // the title row.
        assertTrue(bericht.contains("<h1>[" + basis + "]</h1>\n<h3>allgemein:</h3>\n<table>\n<tr>"
                + "\n<th>title:</th><td>Testseite</td></tr><tr>"));
        assertTrue(bericht.contains("<th>mail0</th><td><a href=\"mailto:max.mustermann@mail.example\">"));
        assertTrue(bericht.contains("<th>link4</th><td><a href=\"" + basis + "index.html?seite=2\">"));
        // Each link of the list gets its own h2 section.
        for (String link : linksDerStartseite()) {
            assertTrue(link, bericht.contains("<h2>[" + link + "]</h2>"));
        }
        // die Seite selbst (?seite=2) hat ihren Titel
        assertTrue(bericht.contains("<h2>[" + basis + "index.html?seite=2]</h2>\n<h3>allgemein:</h3>\n"
                + "<table>\n<tr>\n<th>title:</th><td>Testseite</td>"));

        // vorhandene Datei: nur nach Rückfrage überschreiben
        Files.write(datei.toPath(), "alt".getBytes());
        SwingUtilities.invokeAndWait(() -> speichern.doClick());
        SaveIt nochmal = warteAufDialog(SaveIt.class);
        SwingUtilities.invokeAndWait(() -> {
            nochmal.setSelectedFile(datei);
            nochmal.approveSelection();
        });
        assertEquals("Möchte Sie wirklich folgende Datei überschreiben? \n " + datei,
                schliesseMeldung(JOptionPane.NO_OPTION));
        // The wait gives a write that might still follow the answer time to happen, so the
        // unchanged content below means something.
        Thread.sleep(500);
        assertEquals("alt", new String(Files.readAllBytes(datei.toPath())));
    }

    @Test
    public void ueberQDweb() throws Exception {
        QDweb fenster = starte(basis);

        // invokeLater lets the test thread go on to answer the message even if the click only
        // returns once the modal message is closed; invokeAndWait could then block forever.
        SwingUtilities.invokeLater(() -> menuePunkt(fenster, "über QDweb").doClick());
        String meldung = schliesseMeldung(JOptionPane.OK_OPTION);

        assertTrue(meldung.startsWith("QDweb wurde geschrieben von:\n"));
        assertTrue(meldung.contains("HTMLParser v 1.2"));
    }

    @Test
    public void beendenUndFensterSchliessen() {
        QDweb fenster = starte(basis);

        // The click and the event run on the test thread, so the exception thrown in checkExit
        // comes back to beendetMit; both quitting by menu and closing the window exit with status
        // 0.
        assertEquals(Integer.valueOf(0), beendetMit(() -> menuePunkt(fenster, "Beenden").doClick()));
        assertEquals(Integer.valueOf(0), beendetMit(() ->
                fenster.dispatchEvent(new WindowEvent(fenster, WindowEvent.WINDOW_CLOSING))));
    }

    @Test
    public void kommandozeileGibtInterneLinksAus() {
        // Standard output is swapped for a buffer and restored in finally even if the analysis
        // throws, so later output goes to the console again.
        PrintStream aus = System.out;
        ByteArrayOutputStream ausgabe = new ByteArrayOutputStream();
        System.setOut(new PrintStream(ausgabe, true));
        try {
            new WWWanalyse().analyse_it(basis);
        } finally {
            System.setOut(aus);
        }
        // The command line prints the same list as the recursive search at depth 0, one URL per
        // line.
        assertEquals(Arrays.asList(basis + "Alpha.html#oben", basis + "beta.html", basis + "Gamma.html",
                basis + "index.html?seite=2", basis + "unter/index.html"),
                Arrays.asList(ausgabe.toString().split(System.lineSeparator())));

        PrintStream fehler = System.err;
        ByteArrayOutputStream meldung = new ByteArrayOutputStream();
        System.setErr(new PrintStream(meldung, true));
        try {
            // Without arguments main writes a syntax error to standard error and exits with status
            // -1.
            assertEquals(Integer.valueOf(-1), beendetMit(() -> WWWanalyse.main(new String[0])));
        } finally {
            System.setErr(fehler);
        }
        assertTrue(meldung.toString().contains("Syntax Error : Please provide the location(URL or file) to parse"));
    }

    @Test
    public void analysingThreadFuelltListeUndMeldetFertig() throws Exception {
        JList liste = new JList();
        List<String> texte = new ArrayList<>();
        // Records every setText call, so the order of the status messages can be checked and not
        // just the last one.
        JTextArea text = new JTextArea() {
            public void setText(String neu) {
                texte.add(neu);
                super.setText(neu);
            }
        };
        // Not recursive, depth 5: the list ends up as in the window's plain analysis, and the text
        // area gets exactly a start message and then Fertig!.
        AnalysingThread analyse = new AnalysingThread(basis, false, 5, liste, text);
        analyse.start();
        // join waits at most 20 seconds; the asserts run even if the thread is still working then.
        analyse.join(20000);

        assertEquals(linksDerStartseite(), eintraege(liste));
        assertEquals(Arrays.asList("Beginne mit der Untersuchung von: " + basis + " ...", "Fertig!"), texte);

        // A recursive run to depth 2 on the same list replaces its entries with the hierarchy
        // under unter/.
        analyse = new AnalysingThread(basis + "unter/", true, 2, liste, text);
        analyse.start();
        analyse.join(20000);
        assertEquals(unterhierarchieVonUnter(), eintraege(liste));
    }

    // *** Hilfen ***

    private static QDweb starte(String url) {
        // Frame.getFrames still lists disposed QDweb frames from earlier tests, so only a showing
        // one is taken.
        QDweb.main(new String[] {url});
        for (Frame fenster : Frame.getFrames()) {
            if (fenster instanceof QDweb && fenster.isShowing()) {
                return (QDweb) fenster;
            }
        }
        throw new AssertionError("kein Fenster QDweb");
    }

    private static JTextField urlFeld(QDweb fenster) {
        return suche(fenster, JTextField.class, 0);
    }

    private static <T> T suche(Container behaelter, Class<T> typ) {
        return suche(behaelter, typ, 0);
    }

    // die n-te Komponente des Typs, in der Reihenfolge des Fensters
    private static <T> T suche(Container behaelter, Class<T> typ, int n) {
        List<T> gefunden = new ArrayList<>();
        sammle(behaelter, typ, gefunden);
        return gefunden.get(n);
    }

    /**
     * Menu items sit in popup menus that are not children of their menu, so they are not found
     * here; menuePunkt walks the menu bar instead.
     */
    private static <T> void sammle(Container behaelter, Class<T> typ, List<T> gefunden) {
        for (Component teil : behaelter.getComponents()) {
            if (typ.isInstance(teil)) {
                gefunden.add(typ.cast(teil));
            }
            if (teil instanceof Container) {
                sammle((Container) teil, typ, gefunden);
            }
        }
    }

    private static JMenuItem menuePunkt(QDweb fenster, String text) {
        for (int i = 0; i < fenster.getJMenuBar().getMenuCount(); i++) {
            JMenu menue = fenster.getJMenuBar().getMenu(i);
            for (int j = 0; j < menue.getItemCount(); j++) {
                // getItem gives null for separators, hence the check before reading the text.
                if (menue.getItem(j) != null && text.equals(menue.getItem(j).getText())) {
                    return menue.getItem(j);
                }
            }
        }
        throw new AssertionError("kein Menüpunkt " + text);
    }

    /**
     * Copies the model into a List so that warteAuf can compare it with equals.
     */
    private static List<Object> eintraege(JList liste) {
        List<Object> eintraege = new ArrayList<>();
        for (int i = 0; i < liste.getModel().getSize(); i++) {
            eintraege.add(liste.getModel().getElementAt(i));
        }
        return eintraege;
    }

    // drückt, lässt los und klickt die Maus auf einem Eintrag, so oft wie anzahl
    private static void klicke(JList liste, int index, int anzahl) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            Rectangle zelle = liste.getCellBounds(index, index);
            // Each round carries its own click count, so with anzahl 2 the second press, release
            // and click have count 2, which is what a double-click handler looks for.
            for (int klick = 1; klick <= anzahl; klick++) {
                for (int art : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
                    // The point lies 5 pixels in from the cell's left edge at half its height;
                    // getCellBounds gives null for an index outside the list, which fails here.
                    liste.dispatchEvent(new MouseEvent(liste, art, System.currentTimeMillis(), 0,
                            zelle.x + 5, zelle.y + zelle.height / 2, klick, false, MouseEvent.BUTTON1));
                }
            }
        });
    }

    /**
     * Polls every 50 ms, at most 400 times, about 20 seconds, then asserts once more so a failure
     * reports the expected and the last value.
     */
    private static void warteAuf(Object erwartet, Supplier<Object> wert) throws InterruptedException {
        for (int i = 0; i < 400 && !erwartet.equals(wert.get()); i++) {
            Thread.sleep(50);
        }
        assertEquals(erwartet, wert.get());
    }

    // das erste Bauteil des Typs in einem offenen Dialog
    private static <T> T warteAufDialog(Class<T> typ) throws InterruptedException {
        // Same 20-second budget as warteAuf; only showing dialogs count, and the first one holding
        // a matching component wins.
        for (int i = 0; i < 400; i++) {
            for (Window fenster : Window.getWindows()) {
                if (fenster instanceof JDialog && fenster.isShowing()) {
                    List<T> gefunden = new ArrayList<>();
                    sammle((JDialog) fenster, typ, gefunden);
                    if (!gefunden.isEmpty()) {
                        return gefunden.get(0);
                    }
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("kein Dialog mit " + typ.getSimpleName());
    }

    // beantwortet die offene Meldung und gibt ihren Text zurück
    private static String schliesseMeldung(int antwort) throws Exception {
        JOptionPane meldung = warteAufDialog(JOptionPane.class);
        // Setting the value closes a dialog made by the JOptionPane show methods and becomes that
        // method's answer.
        SwingUtilities.invokeAndWait(() -> meldung.setValue(antwort));
        return String.valueOf(meldung.getMessage());
    }

    // der Status, mit dem das Programm System.exit aufruft, sonst null
    private static Integer beendetMit(Runnable aktion) {
        // Local exception type that carries the status out of System.exit.
        class Beendet extends SecurityException {
            final int status;

            Beendet(int status) {
                this.status = status;
            }
        }
        System.setSecurityManager(new SecurityManager() {
            // Allows every other permission, including removing this manager again in finally.
            public void checkPermission(Permission recht) {
            }

            public void checkExit(int status) {
                // Throwing here stops System.exit before the JVM ends.
                throw new Beendet(status);
            }
        });
        try {
            aktion.run();
            return null;
        } catch (Beendet e) {
            return e.status;
        } finally {
            // Removed in every case, so later tests run without this manager.
            System.setSecurityManager(null);
        }
    }
}
