// Stand-in for the course info of this app's fork of the M3U8 downloader (jaygoo.library.m3u8downloader.bean),
// which no registry here serves: the ids of the course section a download belongs to.
package jaygoo.library.m3u8downloader.bean;

public class CourseInfo {
    private final String classId;
    private final String courseId;
    private final String chapterId;
    private final String sectionId;

    public CourseInfo(String classId, String courseId, String chapterId, String sectionId) {
        this.classId = classId;
        this.courseId = courseId;
        this.chapterId = chapterId;
        this.sectionId = sectionId;
    }

    public String getClassId() {
        return classId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getSectionId() {
        return sectionId;
    }
}
