// Stand-in for MUtils of this app's fork of the M3U8 downloader (jaygoo.library.m3u8downloader.utils), which no
// registry here serves: only the call this app makes.
package jaygoo.library.m3u8downloader.utils;

import java.io.File;

public class MUtils {
    /** Deletes the directory with everything in it. */
    public static void clearDir(File dir) {
        if (dir == null || !dir.exists()) return;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) clearDir(child);
                else child.delete();
            }
        }
        dir.delete();
    }
}
