package sort;

/**
 * Implementierungen von 5 (statischen) Sortier-Algorithmen für Felder des Typs String mit jeweils unterschiedlichem Aufwand:
 * - Einfügesort
 * - Selectionsort
 * - Bubblesort
 * - Quicksort
 * - Mergesort
 *
 */
public class sort_static {

    public static void insertSort(String[] feld)
    {
    int i, j;
    String hilf;

    for (i = 1; i < feld.length; i++) // Durchlauf des zu sortierenden Feldes
    {
    // The strict > leaves strings that are equal ignoring case in their original order. The loop
    // ends at j=0 at the latest.
    for (j = i, hilf = feld[i]; j > 0 && feld[j-1].toUpperCase().compareTo(hilf.toUpperCase()) > 0; j--) // Alle Elemente die vor dem Element hilf liegen, aber größer sind,
    feld[j] = feld[j-1]; // werden um eine Stelle nach hinten verschoben
    feld[j] = hilf; // dann wird hilf an die frei gewordene Stelle gestellt
    }
    }


    public static void selectionSort(String[] array) {

        int j,minIndex;

        String minWert;
        /*
         * Alle Elemente durchlaufen
         */
        for (int i = 0; i < array.length-1; i++) {
            /*
             * Bestimmung des Indices mit kleinstem Wert im noch zu sortierenden Teilfeld
             */
            minIndex = i;
            minWert = array[i];
            for(j = i+1; j < array.length; j++) {
                if (array[j].toUpperCase().compareTo(minWert.toUpperCase()) < 0) {
                    minIndex = j;
                    minWert = array[j];
                }
            }
            /*
             * dann Einordnung des bestimmten kleinsten Elements;
             * es findet ein direkter Tausch statt
             */
            array[minIndex] = array[i];
            // array[minIndex] is written first, while the minimum is still held in minWert. If
            // minIndex equals i, both writes store the same value.
            array[i] = minWert;
        }
    }


    public static void bubbleSort(String[] array) {

        /*
         * Länge des Arrays
         */
        int laenge = array.length;
        /*
         * tauschFlag ist true, wenn mind. noch ein Element falsch einsortiert
         * ist
         */
        boolean tauschFlag = true;
        /*
         * solange noch Vertauschungen stattfinden
         */
        while (tauschFlag) {

            /*
             * es erfolgt noch keine Vertauschung
             */
            tauschFlag = false;
            /*
             * Array einmal durchlaufen
             */
            for (int i = 0; i < laenge - 1; i++) {
                /*
                 * fallen aufeinander folgende Elemente nicht aufsteigend sortiert
                 * vor, erfolgt deren Tausch
                 */
                if (array[i].toUpperCase().compareTo(array[i + 1].toUpperCase()) > 0) {

                    String temp = array[i + 1];
                    array[i + 1] = array[i];
                    array[i] = temp;
                    /*
                     * es erfolgte eine Vertauschung, daher setzen des tauschFlag auf true
                     */
                    tauschFlag = true;
                }
            }
        }
    }

    public static String[] quickSort(String[] array) {
        // leere Felder haben kein Pivot-Element
        if (array.length > 1)
            quickSort2(array, 0, array.length - 1);
        // The array is sorted in place. The same array is returned.
        return array;
    }
    public static String[] quickSort2(String[] array, int links, int rechts) {

        int i, j;
        String vglWert, tmp;
        i = links;
        // The scans below stop at the pivot value or at an element swapped earlier, so i and j
        // stay inside links..rechts.
        j = rechts;

        /*
         * Pivot-Element: mittleres Element des Teilfeldes
         */
        vglWert = array[(links + rechts) / 2];
        /*
         * Tauschvorgang
         */
        do {

            /*
             * bis zum Vergleichswert wird jedes Element übersprungen
             */
            while (array[i].toUpperCase().compareTo(vglWert.toUpperCase()) < 0) {
                i++;
            }

            /*
             * vom Vergleichswert rückwärts
             */
            while (array[j].toUpperCase().compareTo(vglWert.toUpperCase()) > 0) {
                j--;
            }

            /*
             * Tausch der beiden falsch stehenden Elemente
             */
            if (i <= j) {

                tmp = array[i];
                array[i] = array[j];
                array[j] = tmp;

                // Both indices move on after a swap, so elements equal to the pivot cannot be
                // swapped endlessly.
                i++;
                j--;
            }
        } while (i <= j);
        /*
         * Rekursion bis das gesamte Array sortiert wurde
         */
        if (links < j)
            quickSort2(array, links, j);

        if (i < rechts)
            quickSort2(array, i, rechts);

        return array;
    }


    public static void mergeSort(String[] array) {
        // For an empty or one-element array, rechts is at most links, so nothing happens.
        mergeSort2(array, 0, array.length - 1);
    }

    public static void mergeSort2(String[] array, int links, int rechts) {

        int mitte;
        if (links < rechts) {
            mitte = (links + rechts) / 2;
            mergeSort2(array, links, mitte);
            mergeSort2(array, (mitte + 1), rechts);
            merge(array, links, rechts);
        }
    }

    public static void merge(String[] array1, int links, int rechts) {

        /*
         * Hilfs-Array für den gesamten zu mischenden Bereich, das innerhalb der Methode erzeugt wird
         */
        String[] array2;
        int laenge = rechts - links; // Berechnung der Länge
        // Must be the same split as in mergeSort2; otherwise the two halves would not be sorted
        // runs.
        int mitte = (links + rechts) / 2; // Bestimmung der Mitte
        int i, j, k;
        i = 0; // Index des Hilfs-Arrays (array2)
        // Example: links=0, rechts=4 gives laenge=4, 5 places and mitte=2. Places 0..2 hold the
        // left half, and places 3..4 hold the right half in reverse.
        array2 = new String[laenge + 1]; // erzeugen des 2. Arrays mit der Länge des zu mischenden Bereichs

        // kopiere die erste Hälfte
        for (i = 0, j = links; j <= mitte; i++, j++) { // i ist der lineare Füllindex von array2
            array2[i] = array1[j]; // Eintragen linksseitiger Elemente in array2
        }

        // kopiere die zweite Hälfte in umgekehrter Reihenfolge
        for (j = rechts; j > mitte; i++, j--) {
            array2[i] = array1[j]; // array1 wird rückwärts durchlaufen
        }

        // beide Hälften werden von den Enden des Hilfs-Arrays her zusammengeführt
        i = links;
        j = 0;
        k = laenge;

        while (j <= k) {

            // The comparison ignores case. On a tie the element is taken from the front end.
            if (array2[j].toUpperCase().compareTo(array2[k].toUpperCase()) <= 0) {
                array1[i] = array2[j]; // array1 wird mit den Teillisten gefüllt
                i++;
                j++;
            } else {
                array1[i] = array2[k];
                i++;
                k--;
            }
        }
    }





}
