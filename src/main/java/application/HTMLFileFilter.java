/*
 * Swing file chooser filter that shows directories and files whose names end in .html or .htm.
 */
package application;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class HTMLFileFilter extends FileFilter {

    // Verzeichnisse und HTML-Dateien (wie in SaveIt.correct()) anzeigen
    public boolean accept(File file) {
        String name = file.getName();
        // The suffix check is case-sensitive, so a file named INDEX.HTML is hidden.
        return file.isDirectory() || name.endsWith(".html") || name.endsWith(".htm");
    }

    public String getDescription() {
        return "HTML-Dateien (*.html, *.htm)";
    }
}
