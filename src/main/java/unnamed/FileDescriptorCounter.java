/*
 * Counts this process's open file descriptors by listing the entries of /proc/<pid>/fd.
 */
package unnamed;

import java.io.File;

public final class FileDescriptorCounter {
    public static int countOpenFds() {
        int pid = android.os.Process.myPid();
        // -1 is the failure value: it stays if the listing throws or listFiles returns null for an
        // unreadable directory.
        int count = -1;
        try {
            File fdDir = new File("/proc/" + pid + "/fd");
            File[] files = fdDir.listFiles();
            count = (files == null) ? -1 : files.length;
        } catch (Throwable ignored) {
            // listing may fail, return -1
        }
        return count;
    }
}
