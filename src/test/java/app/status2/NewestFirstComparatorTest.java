/*
 * Sorts real temporary files with both the image and the video newest-first comparators, expecting
 * descending modification time and zero for files with equal times.
 */
package app.status2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

public class NewestFirstComparatorTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    @SuppressWarnings("unchecked")
    public void ordersNewestFirstAndEqualTimesCompareZero() throws IOException {
        File old = file("old", 1000), newest = file("new", 3000), mid = file("mid", 2000), same = file("same", 2000);
        for (Comparator<File> order : new Comparator[] {new ImageNewestFirstComparator(), new VideoNewestFirstComparator()}) {
            File[] files = {old, newest, mid};
            Arrays.sort(files, order);
            assertArrayEquals(new File[] {newest, mid, old}, files);
            // mid and same share a time, so they compare as equal with no tie-break on name.
            assertEquals(0, order.compare(mid, same));
        }
    }

    private File file(String name, long time) throws IOException {
        File file = dir.newFile(name);
        // setLastModified takes milliseconds, so the seconds given are scaled by 1000.
        file.setLastModified(time * 1000);
        return file;
    }
}
