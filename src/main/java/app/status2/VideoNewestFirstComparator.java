/*
 * Orders files by last-modified time, newest first: a file stamped 2000 sorts before one stamped
 * 1000, and equal times compare as 0.
 */
package app.status2;

import java.io.File;
import java.util.Comparator;

public final class VideoNewestFirstComparator implements Comparator<File> {
    @Override
    public final int compare(File o1, File o2) {
        if (o1.lastModified() > o2.lastModified()) {
            return -1;
        } else if (o1.lastModified() < o2.lastModified()) {
            return +1;
        } else {
            return 0;
        }
    }
}
