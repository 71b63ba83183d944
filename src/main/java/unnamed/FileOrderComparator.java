/*
 * A stateless comparison by lastModified.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

/** Orders the listed files newest first. */
public class FileOrderComparator implements Comparator<File> {
    public final DocumentLoadTask task;

    public FileOrderComparator(DocumentLoadTask task) {
        this.task = task;
    }

    @Override
    public int compare(File lhs, File rhs) {
        // Swapped arguments give descending order: lhs at 100 and rhs at 200 yield 1, so the newer
        // rhs comes first.
        return Long.compare(rhs.lastModified(), lhs.lastModified());
    }
}
