/*
 * Checks that five static sorters of sort_static sort a String array in place in ascending order,
 * ignoring case, keeping duplicates, and leave empty and one-element arrays unchanged.
 */
package sort;

import static org.junit.Assert.assertArrayEquals;

import java.util.function.Consumer;

import org.junit.Test;

public class sort_staticTest {

    @Test
    public void alleSortierenAufsteigendOhneGrossKleinschreibung() {
        String[] feld = {"delta", "Beta", "alpha", "Echo", "charlie", "alpha", "Anton"};
        // Ignoring case, "alpha" comes before "Anton" because 'l' sorts before 'n', and both equal
        // "alpha" entries stay.
        String[] sortiert = {"alpha", "alpha", "Anton", "Beta", "charlie", "delta", "Echo"};
        String[] leer = {};
        String[] eins = {"Zulu"};

        // A raw array because generic arrays cannot be created; the casts give each method
        // reference its Consumer target type.
        Consumer<String[]>[] verfahren = new Consumer[] {
            (Consumer<String[]>) sort_static::insertSort,
            (Consumer<String[]>) sort_static::selectionSort,
            (Consumer<String[]>) sort_static::bubbleSort,
            (Consumer<String[]>) sort_static::quickSort,
            (Consumer<String[]>) sort_static::mergeSort
        };
        for (Consumer<String[]> sortiere : verfahren) {
            // Each sorter gets a fresh copy, since sorting happens in place.
            String[] kopie = feld.clone();
            sortiere.accept(kopie);
            assertArrayEquals(sortiert, kopie);

            String[] nichts = leer.clone();
            sortiere.accept(nichts);
            assertArrayEquals(leer, nichts);
            String[] einer = eins.clone();
            sortiere.accept(einer);
            assertArrayEquals(eins, einer);
        }
    }
}
