// Stand-in for M3U8DownloaderConfig of this app's fork of the M3U8 downloader (jaygoo.library.m3u8downloader),
// which no registry here serves: the settings M3U8Downloader uses.
package jaygoo.library.m3u8downloader;

import android.content.Context;

public class M3U8DownloaderConfig {
    static Context context;
    static int connTimeout = 10 * 1000;
    static int readTimeout = 30 * 1000;
    static int threadCount = 1;
    static boolean debugMode;

    public static M3U8DownloaderConfig build(Context context) {
        M3U8DownloaderConfig.context = context.getApplicationContext();
        return new M3U8DownloaderConfig();
    }

    /** Connect timeout, ms. */
    public M3U8DownloaderConfig setConnTimeout(int connTimeout) {
        M3U8DownloaderConfig.connTimeout = connTimeout;
        return this;
    }

    /** Read timeout, ms. */
    public M3U8DownloaderConfig setReadTimeout(int readTimeout) {
        M3U8DownloaderConfig.readTimeout = readTimeout;
        return this;
    }

    /** How many tasks download at the same time. */
    public M3U8DownloaderConfig setThreadCount(int threadCount) {
        M3U8DownloaderConfig.threadCount = Math.max(1, threadCount);
        return this;
    }

    public M3U8DownloaderConfig setDebugMode(boolean debugMode) {
        M3U8DownloaderConfig.debugMode = debugMode;
        return this;
    }
}
