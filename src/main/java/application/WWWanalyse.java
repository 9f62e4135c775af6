/*
 * Command-line link lister: LinkExtractor collects the internal links of a URL,
 * sort_static.quickSort sorts them, and they are printed one per line.
 */
package application;

import java.util.Vector;

import org.htmlparser.util.HTMLParserException;

import sort.sort_static;

public class WWWanalyse {

    public String URL = "";
    public Vector LINKS = new Vector();

    public void analyse_it(String p_URL) {
        analyse_it(p_URL, false);
    }

    public void analyse_it(String p_URL, boolean p_rekursiv) {

        Vector zw_links = new Vector();

        try {
            LinkExtractor linkExtractor = new LinkExtractor(p_URL);
            zw_links= linkExtractor.extractInternalLinks();

            int size = zw_links.size();
            // Copied into an array because quickSort works on String[] in place.
            String links[] = new String[size];

            for (int i = 0; i < size; i++) {
                links[i] = (String) zw_links.elementAt(i);
            }

            sort_static.quickSort(links);

            for (int i = 0; i < size; i++) {
                System.out.println(links[i]);
            }
        } catch (HTMLParserException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
        }

    }

    public static void main(String[] args) {
        // Needs at least one argument, the URL or file to parse, and exits with status -1
        // otherwise.
        if (args.length < 1) {
            System.err.println("Syntax Error : Please provide the location(URL or file) to parse");
            System.exit(-1);
        }

        WWWanalyse www = new WWWanalyse();

        www.analyse_it(args[0]);
        System.out.println("\n \n \n");

        // Und ein weiterer Aufruf
        www.analyse_it("http://workstation.example/~user/project/");
    }
}
