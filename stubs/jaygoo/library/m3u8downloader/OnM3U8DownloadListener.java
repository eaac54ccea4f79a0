// Stand-in for OnM3U8DownloadListener of this app's fork of the M3U8 downloader (jaygoo.library.m3u8downloader),
// which no registry here serves: the download events, all on the main thread; override the ones wanted.
package jaygoo.library.m3u8downloader;

import jaygoo.library.m3u8downloader.bean.M3U8Task;

public abstract class OnM3U8DownloadListener {
    /** The task is queued. The save directory is read from the "M3U8PreferenceHelper" preferences right after. */
    public void onDownloadPending(M3U8Task task) {
    }

    public void onDownloadProgress(M3U8Task task) {
    }

    public void onDownloadPause(M3U8Task task) {
    }

    public void onDownloadSuccess(M3U8Task task) {
    }

    public void onDownloadError(M3U8Task task, Throwable errorMsg) {
    }
}
