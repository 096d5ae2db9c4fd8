package app.status2;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by last-modified time, newest first. Equal times compare as 0.
 */
public final class ImageNewestFirstComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        if (((File) o1).lastModified() > ((File) o2).lastModified()) {
            return -1;
        } else if (((File) o1).lastModified() < ((File) o2).lastModified()) {
            return +1;
        } else {
            return 0;
        }
    }
}
