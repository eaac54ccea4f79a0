// Stand-in for M3U8Task of this app's fork of the M3U8 downloader (jaygoo.library.m3u8downloader.bean), which no
// registry here serves: one download as its listener sees it.
// state: -1 pending (queued), 0 default, 1 prepare, 2 downloading, 3 success, 4 error, 5 pause, 6 no space left.
package jaygoo.library.m3u8downloader.bean;

public class M3U8Task {
    private final String url;
    private final CourseInfo courseInfo;
    private volatile int state = 0;
    private volatile float progress;

    public M3U8Task(String url, CourseInfo courseInfo) {
        this.url = url;
        this.courseInfo = courseInfo;
    }

    public String getUrl() {
        return url;
    }

    public CourseInfo getCourseInfo() {
        return courseInfo;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** Share of the segments downloaded, 0..1. */
    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
