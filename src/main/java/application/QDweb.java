/*
 * Builds the main Swing window: the user enters a URL and a search depth, and each analysis runs
 * on a new thread. AnalysingList fills the top pane with found links, and PageAnalysing shows
 * details of one link in the bottom pane. Both components are shared fields that are reconfigured
 * and restarted on each request. The Vector Verlauf records analysed URLs and drives the back menu
 * item. Save passes the current URL and the list's links to SaveIt on a separate thread.
 */
package application;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseAdapter;
import java.net.URL;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;

public class QDweb extends JFrame implements ActionListener, ItemListener {

    /**
     * Default start URL; main replaces it with the first command-line argument if one is given.
     */
    private JTextField text_URL = new JTextField("http://intranet.example/");
    private JLabel label_URL = new JLabel("URL: ");
    /**
     * Read as text on every analysis; if it does not parse as an integer, analyse_it falls back to
     * 5.
     */
    private JTextField text_Tiefe = new JTextField("5");
    private JLabel label_Tiefe = new JLabel("maximale Tiefe: ");
    /**
     * Read each time analyse_it(String) runs; the back action always clears it.
     */
    private JCheckBox check_Rekursiv = new JCheckBox("Unterhierarchie untersuchen");
    /**
     * Used both as a read-only text component and as the Runnable that getPageProperties starts on
     * a new thread.
     */
    private PageAnalysing text_Ausgabe = new PageAnalysing();
    /**
     * List component and Runnable; its getLinks result is what the save action writes out.
     */
    private AnalysingList list_Links = new AnalysingList();
    private JSplitPane jsp_mainAppSplit = new JSplitPane();
    private JMenuBar jMenuBar = new JMenuBar();
    private JMenu jMenu_Info = new JMenu("Info");
    private JMenu jMenu_Programm = new JMenu("Programm");
    private JMenu jMenu_Bearbeiten = new JMenu("Bearbeiten");
    private JMenuItem jMenuItem_About = new JMenuItem("über QDweb");
    private JMenuItem jMenuItem_Exit = new JMenuItem("Beenden");
    private JMenuItem jMenuItem_Save = new JMenuItem("Ergebnis speichern ...");
    private JMenuItem jMenuItem_Back = new JMenuItem("Vorherige URL laden");
    private JMenuItem jMenuItem_Analyse = new JMenuItem("URL analysieren");
    private JPanel panel_Eingabe = new JPanel();
    private JPanel panel_Eingabe1 = new JPanel();
    private JPanel panel_Eingabe2 = new JPanel();
    private JScrollPane jscrollpane_Ausgabe1 = new JScrollPane();
    private JScrollPane jscrollpane_Ausgabe2 = new JScrollPane();
    private int fenster_breite = 600;
    /**
     * Only a minimum: initComponents raises it to screen height minus 200 when that is larger.
     */
    private int fenster_hoehe = 400;
    /**
     * Holds each URL given to untersuche_url at most once, in order of first analysis; the back
     * action removes entries from the end.
     */
    private Vector Verlauf = new Vector();

    public QDweb() {
        initComponents();
    }

    public void actionPerformed(ActionEvent arg0) {
    }

    public void itemStateChanged(ItemEvent arg0) {
    }

    /**
     * Each single click starts another thread on the same PageAnalysing instance, after pointing
     * it at the new URL.
     */
    private void getPageProperties(String p_url) {
        text_Ausgabe.setURL(p_url);
        Thread t1 = new Thread(text_Ausgabe);
        t1.start();
    }

    private void analyse_it(String p_URL) {
        if (check_Rekursiv.isSelected()) {
            analyse_it(p_URL, true);
        } else {
            analyse_it(p_URL, false);
        }
    }

    /**
     * The depth, recursion flag and URL must all be set on list_Links before its thread starts,
     * because run reads them from that shared instance.
     */
    private void analyse_it(String p_URL, boolean p_rekursiv) {
        int suchtiefe = 5;
        try {
            // Any text that is not a plain integer, such as "abc" or " 3" with a space, throws
            // here and leaves the depth at 5. "3" gives 3, and negative numbers pass through
            // unchanged.
            suchtiefe = Integer.valueOf(text_Tiefe.getText()).intValue();
        } catch (NumberFormatException ne) {
        }
        // Clears the detail pane so details of the previously clicked link do not stay next to the
        // new list.
        text_Ausgabe.setText("");
        list_Links.setSearchDepth(suchtiefe);
        list_Links.setRecursive(p_rekursiv);
        list_Links.setURL(p_URL);
        Thread t1 = new Thread(list_Links);
        t1.start();
    }

    private void initComponents() {
        setTitle("QDweb");
        setIcon();
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setResizable(false);

        // Example: on a 1920x1080 screen, 1080 - 200 = 880 > 400, so the window is 600x880 at
        // (660, 100). On a 500-pixel-high screen, 300 is not greater than 400, so the height stays
        // 400.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        if ((screenSize.height - 200) > fenster_hoehe) {
            fenster_hoehe = screenSize.height - 200;
        }
        setSize(new Dimension(fenster_breite, fenster_hoehe));
        setLocation((screenSize.width - fenster_breite) / 2,
                (screenSize.height - fenster_hoehe) / 2);

        jMenu_Programm.add(jMenuItem_Save);
        // Save stays off until untersuche_url has run once, so there is always a URL and link list
        // to write.
        jMenuItem_Save.setEnabled(false);
        jMenuItem_Save.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jMenuItem_SaveActionPerformed(evt);
            }
        });
        jMenu_Programm.addSeparator();
        jMenu_Programm.add(jMenuItem_Exit);
        jMenuItem_Exit.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jMenuItem_ExitActionPerformed(evt);
            }
        });

        jMenu_Bearbeiten.add(jMenuItem_Back);
        // Back is enabled by untersuche_url only once the history holds at least two URLs.
        jMenuItem_Back.setEnabled(false);
        jMenuItem_Back.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jMenuItem_BackActionPerformed(evt);
            }
        });
        jMenu_Bearbeiten.addSeparator();
        jMenu_Bearbeiten.add(jMenuItem_Analyse);
        jMenuItem_Analyse.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jMenuItem_AnalyseActionPerformed(evt);
            }
        });

        jMenu_Info.add(jMenuItem_About);
        jMenuItem_About.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jMenuItem_AboutActionPerformed(evt);
            }
        });

        jMenuBar.add(jMenu_Programm);
        jMenuBar.add(jMenu_Bearbeiten);
        jMenuBar.add(jMenu_Info);
        setJMenuBar(jMenuBar);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(panel_Eingabe, BorderLayout.NORTH);
        // Two rows: URL input on top, depth and recursion option below.
        panel_Eingabe.setLayout(new GridLayout(2, 1));

        panel_Eingabe1.setLayout(new FlowLayout(FlowLayout.LEFT));
        label_URL.setHorizontalAlignment(JLabel.RIGHT);
        label_URL.setPreferredSize(new Dimension(100, 25));
        panel_Eingabe1.add(label_URL);
        text_URL.setPreferredSize(new Dimension(450, 25));
        text_URL.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                text_URLActionPerformed(evt);
            }
        });
        panel_Eingabe1.add(text_URL);

        panel_Eingabe2.add(text_Tiefe);
        panel_Eingabe2.setLayout(new FlowLayout(FlowLayout.LEFT));
        label_Tiefe.setHorizontalAlignment(JLabel.RIGHT);
        label_Tiefe.setPreferredSize(new Dimension(100, 25));
        panel_Eingabe2.add(label_Tiefe);
        text_Tiefe.setPreferredSize(new Dimension(250, 25));
        // text_Tiefe was already added above. Adding it again moves it after the label, so the row
        // reads label, field, checkbox.
        panel_Eingabe2.add(text_Tiefe);
        check_Rekursiv.setToolTipText(
                "Diese Option kann die Dauer eines Untersuchungsdurchlaufs erheblich erhöhen!");
        panel_Eingabe2.add(check_Rekursiv);

        panel_Eingabe.add(panel_Eingabe1);
        panel_Eingabe.add(panel_Eingabe2);

        // The detail pane asks for half the window height; the split pane gives the rest to the
        // link list.
        jscrollpane_Ausgabe1.setPreferredSize(new Dimension(fenster_breite, fenster_hoehe / 2));
        text_Ausgabe.setEditable(false);
        text_Ausgabe.setFont(new Font("Dialog", Font.PLAIN, 12));
        jscrollpane_Ausgabe1.setViewportView(text_Ausgabe);
        text_Ausgabe.setBackground(new Color(224, 224, 224));

        list_Links.setFont(new Font("Dialog", Font.PLAIN, 12));
        list_Links.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent evt) {
                list_LinksMouseClicked(evt);
            }
        });
        jscrollpane_Ausgabe2.setViewportView(list_Links);
        // In a vertical split the "left" component is the top one, so the link list sits above the
        // detail pane.
        jsp_mainAppSplit.setOrientation(JSplitPane.VERTICAL_SPLIT);
        jsp_mainAppSplit.setLeftComponent(jscrollpane_Ausgabe2);
        jsp_mainAppSplit.setRightComponent(jscrollpane_Ausgabe1);

        getContentPane().add(jsp_mainAppSplit, BorderLayout.CENTER);
    }

    private void setIcon() {
        // The resource name is resolved relative to this class's package.
        URL url = this.getClass().getResource("icon.gif");
        Image icon = getToolkit().createImage(url);
        setIconImage(icon);
    }

    /**
     * Example: analysing a then b gives history [a, b] and enables Back. Analysing a again leaves
     * the history unchanged, because duplicates are not added.
     */
    private void untersuche_url(String p_url) {
        analyse_it(p_url);
        if (!Verlauf.contains(p_url)) {
            Verlauf.add(p_url);
        }
        if (Verlauf.size() <= 1) {
            jMenuItem_Back.setEnabled(false);
        } else {
            jMenuItem_Back.setEnabled(true);
        }
        jMenuItem_Save.setEnabled(true);
    }

    private void text_URLActionPerformed(ActionEvent evt) {
        untersuche_url(text_URL.getText());
    }

    private void jMenuItem_AnalyseActionPerformed(ActionEvent evt) {
        untersuche_url(text_URL.getText());
    }

    private void jMenuItem_ExitActionPerformed(ActionEvent evt) {
        System.exit(0);
    }

    private void jMenuItem_AboutActionPerformed(ActionEvent evt) {
        new AboutDialog(this);
    }

    private void jMenuItem_SaveActionPerformed(ActionEvent evt) {
        SaveIt save_it = new SaveIt(this, text_URL.getText(),
                list_Links.getLinks());
        Thread t1 = new Thread(save_it);
        t1.start();
    }

    /**
     * Example: with history [a, b, c], c is removed and b goes into the URL field and is analysed.
     * With one entry, nothing is removed and the URL already in the field is analysed again.
     */
    private void jMenuItem_BackActionPerformed(ActionEvent evt) {
        int size = Verlauf.size();
        if (size > 1) {
            Verlauf.removeElementAt(size - 1);
            if (!Verlauf.isEmpty()) {
                text_URL.setText((String) Verlauf.elementAt(size - 2));
            }
        }
        if (Verlauf.size() <= 1) {
            jMenuItem_Back.setEnabled(false);
        }

        // Going back always runs non-recursively, whatever the user had ticked before.
        check_Rekursiv.setSelected(false);
        // Calls analyse_it directly rather than untersuche_url, so going back does not add to the
        // history.
        analyse_it(text_URL.getText());
    }

     final void list_LinksMouseClicked(MouseEvent evt) {
        String listen_wert = (String) list_Links.getSelectedValue();
        // Skips the status lines the list shows while working and when finished, and clicks with
        // no selection.
        boolean trash = (listen_wert == "Bitte warten ...") ||
                        (listen_wert == "... fertig!") ||
                        (listen_wert == null);

        if (!(trash)) {
            // A double-click also sends a click-count-1 event first, so the page details are
            // fetched before the link itself is analysed.
            if (evt.getClickCount() == 2) {
                text_URL.setText(listen_wert);
                untersuche_url(listen_wert);
            }
            if (evt.getClickCount() == 1) {
                getPageProperties(listen_wert);
            }
        }
    }

    public static void main(String[] args) {
        QDweb fenster = new QDweb();
        if (args.length > 0) {
            fenster.text_URL.setText(args[0]);
        }
        fenster.show();
    }
}
