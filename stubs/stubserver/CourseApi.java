// Stand-in for the app's vendor HTTP API (common/net/Api.kt), which can't be had: the home, live, handout,
// knowledge-video, course, watch-record, flow, countdown and invoice endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;

import stubserver.ApiServer.Req;

import static stubserver.ApiServer.*;

final class CourseApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private final ApiServer s;
    /** section id -> {course, chapter, section}; chapter id -> {course, chapter}. */
    private final Map<String, JsonObject[]> sections = new HashMap<>(), chapters = new HashMap<>();

    static void install(ApiServer s) { new CourseApi(s).routes(); }

    private CourseApi(ApiServer s) {
        this.s = s;
        s.all("courses").forEach(c -> objs(c.get("chapters")).forEach(ch -> {
            chapters.put(s(ch, "id"), new JsonObject[]{c, ch});
            objs(ch.get("sections")).forEach(se -> sections.put(s(se, "id"), new JsonObject[]{c, ch, se}));
        }));
    }

    // ------------------------------------------------------------------ helpers

    private static boolean has(JsonObject o, String k, String v) { return o.has(k) && o.getAsJsonArray(k).contains(new JsonPrimitive(v)); }

    private static long now() { return System.currentTimeMillis(); }

    private Stream<JsonObject> purchases(String uid) { return s.all("purchases").filter(p -> s(p, "userId").equals(uid)); }

    private List<String> coursesOf(JsonObject purchase) {
        JsonObject c = s.byId("classes", s(purchase, "classId"));
        return c == null ? List.of(s(purchase, "courseId")) : ids(c);
    }

    private static List<String> ids(JsonObject c) { return list(c.getAsJsonArray("courseIds").asList().stream().map(JsonElement::getAsString)); }

    private boolean bought(String uid, String courseId) { return purchases(uid).anyMatch(p -> coursesOf(p).contains(courseId)); }

    /** The user's purchases of classes that come with a contract (isRead 0 once it is signed). */
    private Stream<JsonObject> contracts(String uid) { return purchases(uid).filter(p -> d(s.byId("classes", s(p, "classId")), "contract") == 1); }

    /** The user's latest watch record matching the filter (records are appended in time order). */
    private JsonObject lastLog(String uid, Predicate<JsonObject> f) {
        return s.all("watchLogs").filter(x -> s(x, "userId").equals(uid) && f.test(x)).reduce((a, b) -> b).orElse(null);
    }

    private long watched(String uid, String sectionId) { return l(lastLog(uid, x -> s(x, "sectionId").equals(sectionId)), "watchTime"); }

    private String typed(JsonObject o, int i) { return s.subclass(s(o, "courseTypeSubclassId"))[i]; }

    /** Classes of the company whose type/subclass fit the given names or ids. */
    private Stream<JsonObject> classes(Req r) {
        List<String> subs = s.subclasses(r.p("courseTypeName", "courseTypeId"), r.p("courseTypeSubclassName", "courseTypeSubclassId"));
        return s.all("classes").filter(c -> s(c, "companyId").equals(r.p("companyId")) && subs.contains(s(c, "courseTypeSubclassId")));
    }

    private JsonObject classOut(JsonObject c) {
        return o("id", s(c, "id"), "className", s(c, "className"), "classPrice", c.get("classPrice"),
                "classDiscountPrice", c.get("classDiscountPrice"), "buyCount", c.get("buyCount"), "imgUrl", s(c, "imgUrl"),
                "classPriceIsShow", c.get("classPriceIsShow"), "buyCountIsShow", c.get("buyCountIsShow"), "teacherList", c.get("teacherList"),
                "courseTypeId", typed(c, 0), "courseTypeName", typed(c, 1), "courseTypeSubclassId", s(c, "courseTypeSubclassId"),
                "courseTypeSubclassName", typed(c, 2), "courseCount", c.getAsJsonArray("courseIds").size());
    }

    private double schedule(String uid, JsonObject course) {
        long total = 0, seen = 0;
        for (JsonObject ch : list(objs(course.get("chapters"))))
            for (JsonObject se : list(objs(ch.get("sections")))) {
                total += l(se, "duration");
                seen += Math.min(l(se, "duration"), watched(uid, s(se, "id")));
            }
        return total == 0 ? 0 : Math.round(1000.0 * seen / total) / 10.0;
    }

    private JsonObject sectionOut(String uid, JsonObject[] t) {
        JsonObject se = t[2];
        String id = s(se, "id");
        boolean open = bought(uid, s(t[0], "id")) || d(se, "isAudition") == 1;
        String url = open ? "files/video/" + id + "/index.m3u8" : "";
        JsonArray quality = new JsonArray();
        if (open) {
            quality.add(o("qurl", url, "quality", "SD"));
            quality.add(o("qurl", "files/video/" + id + "/hd.m3u8", "quality", "HD"));
        }
        return o("id", id, "sectionName", s(se, "sectionName"), "hwassetId", "hw_" + id, "hwSize", l(se, "hwSize"), "hwUrl", url,
                "qualityList", quality, "watchTime", watched(uid, id), "watchTimeAll", l(se, "duration"), "duration", l(se, "duration"),
                "isDownload", open ? (int) d(se, "isDownload") : 0, "isAudition", (int) d(se, "isAudition"),
                "courseChapterId", s(t[1], "id"), "courseId", s(t[0], "id"));
    }

    /** A bought course as the "my courses" list shows it. */
    private JsonObject myCourse(String uid, JsonObject purchase, String courseId) {
        JsonObject c = s.need("courses", courseId, "课程不存在"), last = lastLog(uid, x -> s(x, "courseId").equals(courseId));
        return o("id", s(purchase, "id"), "classId", s(purchase, "classId"), "courseId", courseId, "courseName", s(c, "courseName"),
                "courseImgUrl", s(c, "courseImgUrl"), "schedule", schedule(uid, c), "isRead", (int) d(purchase, "isRead"),
                "watchRecord", o("courseId", courseId, "chapterId", s(last, "chapterId"), "sectionId", s(last, "sectionId"), "courseClassifyId", ""));
    }

    private JsonObject liveOut(JsonObject lv) {
        LocalDateTime start = LocalDate.parse(s(lv, "date")).atTime(LocalTime.parse(s(lv, "start"))), end = start.plusMinutes(l(lv, "minutes"));
        LocalDateTime now = LocalDateTime.now();
        int videos = lv.getAsJsonArray("videos").size();
        String status = now.isBefore(start) ? "unStart" : now.isBefore(end) ? "live" : videos > 0 ? "playback" : "end";
        return o("id", s(lv, "id"), "liveStreamingStartTimeId", s(lv, "startTimeId"), "title", s(lv, "title"), "teacherName", s(lv, "teacherName"),
                "imgUrl", s(lv, "imgUrl"), "startTime", start.format(TIME), "endTime", end.format(TIME), "watchStatus", status,
                "channelId", s(lv, "channelId"), "courseTypeId", s(lv, "courseTypeId"), "courseTypeSubclassId", s(lv, "courseTypeSubclassId"),
                "playBackCount", videos, "courseId", s(lv, "courseId"));
    }

    private Stream<JsonObject> lives(Req r) {
        return s.all("lives").filter(x -> s(x, "companyId").equals(s(r.user, "companyId"))
                        && fits(x, "courseTypeId", r.p("courseTypeId")) && fits(x, "courseTypeSubclassId", r.p("courseTypeSubclassId")))
                .sorted(Comparator.comparing((JsonObject x) -> s(x, "date")).thenComparing(x -> s(x, "start")));
    }

    private Object identification(Req r, boolean playback) {
        JsonObject lv = s.need("lives", r.p("liveStreamingId"), "直播不存在"), c = r.company();
        if (!r.p("liveStreamingStartTimeId").isEmpty() && !r.p("liveStreamingStartTimeId").equals(s(lv, "startTimeId")))
            throw new Fail("直播场次不存在");
        if (playback && lv.getAsJsonArray("videos").size() == 0) throw new Fail("暂无回放");
        // a live of a class whose contract is not signed yet opens the contract page (the one my courses opens) first
        JsonObject unsigned = contracts(r.uid()).filter(p -> d(p, "isRead") != 0 && coursesOf(p).contains(s(lv, "courseId"))).findFirst().orElse(null);
        String signUrl = unsigned == null ? "" : "https://portal.example/contract/contractnew.html?id=" + s(unsigned, "id") + "&companyId=" + s(c, "id") + "&token=" + r.p("token");
        return o("torlevoAccessInfo", o("appID", s(c, "liveAppId"), "appSecret", s(c, "liveAppSecret"), "userId", s(c, "liveUserId")),
                "channelId", s(lv, "channelId"), "liveStreamingId", s(lv, "id"), "liveStreamingStartTimeId", s(lv, "startTimeId"),
                "watchStatus", s(liveOut(lv), "watchStatus"), "courseId", s(lv, "courseId"), "courseTypeName", typed(lv, 1),
                "courseTypeSubclassName", typed(lv, 2), "isSign", signUrl.isEmpty() ? 1 : 0, "signUrl", signUrl);
    }

    private Stream<JsonObject> classifications(String courseId) { return s.all("handoutClassifications").filter(x -> s(x, "courseId").equals(courseId)); }

    private JsonObject classificationOut(JsonObject x) {
        return o("id", s(x, "id"), "classificationName", s(x, "classificationName"), "courseId", s(x, "courseId"),
                "handoutsCount", x.getAsJsonArray("handouts").size());
    }

    private JsonObject courseBrief(String courseId) {
        JsonObject c = s.byId("courses", courseId);
        return o("id", courseId, "courseId", courseId, "courseName", s(c, "courseName"), "courseImgUrl", s(c, "courseImgUrl"));
    }

    private JsonObject classBrief(JsonObject c) {
        return o("id", s(c, "id"), "classId", s(c, "id"), "className", s(c, "className"), "imgUrl", s(c, "imgUrl"));
    }

    private Stream<JsonObject> boughtClasses(String uid) {
        return purchases(uid).map(p -> s.byId("classes", s(p, "classId"))).filter(c -> c != null);
    }

    private JsonObject videoOut(JsonObject v, String uid) {
        JsonArray likes = likeUsers(v);
        return o("id", s(v, "id"), "title", s(v, "title"), "imgUrl", s(v, "imgUrl"), "videoUrl", "files/video/" + s(v, "id") + "/index.m3u8",
                "duration", l(v, "duration"), "categoryId", s(v, "categoryId"),
                "categoryName", s(s.byId("knowledgeCategories", s(v, "categoryId")), "categoryName"),
                "likeCount", l(v, "likeCount") + likes.size(), "browseNumber", l(v, "browseNumber"),
                "isLike", likes.contains(new JsonPrimitive(uid)) ? 1 : 0);
    }

    private static JsonArray likeUsers(JsonObject o) {
        if (!o.has("likeUsers")) o.add("likeUsers", new JsonArray());
        return o.getAsJsonArray("likeUsers");
    }

    /** Adds or removes uid in the record's likeUsers; returns whether it is now liked. */
    static boolean toggleLike(JsonObject o, String uid) {
        JsonArray a = likeUsers(o);
        if (a.remove(new JsonPrimitive(uid))) return false;
        a.add(uid);
        return true;
    }

    private Stream<JsonObject> countdowns(Req r) {
        return s.all("countdowns").filter(x -> s(x, "companyId").equals(s(r.user, "companyId"))
                        && fits(x, "courseTypeId", r.p("courseTypeId")) && fits(x, "courseTypeSubId", r.p("courseTypeSubId")))
                .sorted(Comparator.comparing(x -> s(x, "date")));
    }

    private JsonObject countdownOut(JsonObject x, String uid) {
        List<JsonObject> all = list(s.all("testTimeUsers").filter(t -> s(t, "testTimeId").equals(s(x, "id"))));
        return o("id", s(x, "id"), "courseTypeId", s(x, "courseTypeId"), "courseTypeSubId", s(x, "courseTypeSubId"),
                "courseTypeSubclassName", s.subclass(s(x, "courseTypeSubId"))[2], "testName", s(x, "testName"), "testTime", s(x, "date"),
                "countdown", String.valueOf(Math.max(0, ChronoUnit.DAYS.between(today(), LocalDate.parse(s(x, "date"))))),
                "isFlexible", (int) d(x, "isFlexible"), "checkCount", all.size(),
                "isCheck", all.stream().anyMatch(t -> s(t, "userId").equals(uid)) ? 1 : 0);
    }

    private JsonObject orderOut(JsonObject p) {
        JsonObject c = s.byId("classes", s(p, "classId")), course = s.byId("courses", s(p, "courseId"));
        return o("ordersId", s(p, "ordersId"), "ordersNo", s(p, "ordersNo"), "userBuyCourseId", s(p, "id"),
                "courseName", c != null ? s(c, "className") : s(course, "courseName"),
                "courseImg", c != null ? s(c, "imgUrl") : s(course, "courseImgUrl"), "invoicePrice", p.get("price"),
                "invoiceCount", s.all("invoices").filter(i -> s(i, "userBuyCourseId").equals(s(p, "id")) && d(i, "isdelete") == 0).count());
    }

    // ------------------------------------------------------------------ endpoints

    private void routes() {
        // home
        s.get("api/banner/selectlist", "", r -> list(s.all("banners")
                .filter(b -> s(b, "companyId").equals(r.p("companyId")) && s(b, "type").equals(r.p("type"))
                        && fits(b, "courseTypeId", r.p("courseTypeId")) && fits(b, "courseTypeSubId", r.p("courseTypeSubId")))
                .map(b -> o("id", s(b, "id"), "title", s(b, "title"), "imageUrl", s(b, "imageUrl"), "outLinks", s(b, "outLinks")))));
        s.get("api/bankDaily/listBankBanner", "", r -> list(s.all("banners")
                .filter(b -> s(b, "companyId").equals(r.p("companyId")) && s(b, "type").equals(r.p("type")))
                .map(b -> o("id", s(b, "id"), "imgUrl", s(b, "imageUrl"), "link", s(b, "outLinks")))));
        s.get("api/news/newLists", "", r -> s.page(r, s.all("news")
                .filter(n -> s(n, "companyId").equals(r.p("companyId")) && fits(n, "courseTypeId", r.p("courseTypeId"))
                        && fits(n, "courseTypeSubId", r.p("courseTypeSubId")))
                .sorted(Comparator.comparing((JsonObject n) -> s(n, "addtime")).reversed())
                .map(n -> o("id", s(n, "id"), "title", s(n, "title"), "imgUrl", s(n, "imgUrl"), "addtime", s(n, "addtime"),
                        "browseNumber", l(n, "browseNumber")))));
        s.get("api/news/single", "", r -> {
            JsonObject n = s.need("news", r.p("id"), "资讯不存在");
            n.addProperty("browseNumber", l(n, "browseNumber") + 1);
            return n;
        });
        s.get("api/torlevoLiveStreaming/recentlyLiveStreaming", "token", r -> list(lives(r).map(this::liveOut)     // lives not over by that day
                .filter(x -> LocalDateTime.parse(s(x, "endTime"), TIME).isAfter(LocalDate.parse(r.p("time")).atStartOfDay())).limit(PAGE_SIZE)));
        s.post("api/courseclass/list", "opt", r -> s.page(r, classes(r).map(this::classOut)));
        s.post("api/courseclass/nofreelist", "", r -> s.page(r, classes(r).flatMap(c -> ids(c).stream()
                .map(id -> s.byId("courses", id)).filter(x -> x != null)
                .flatMap(course -> objs(course.get("chapters")).flatMap(ch -> objs(ch.get("sections")).filter(se -> d(se, "isAudition") == 1)
                        .map(se -> o("id", s(se, "id"), "title", s(se, "sectionName"), "sectionName", s(se, "sectionName"),
                                "classId", s(c, "id"), "courseId", s(course, "id"), "courseName", s(course, "courseName"),
                                "chapterId", s(ch, "id"), "firstImage", s(course, "courseImgUrl"),
                                "videoUrl", "files/video/" + s(se, "id") + "/index.m3u8", "duration", l(se, "duration"))))))));
        s.get("api/courseclass/single", "userId", r -> {
            JsonObject c = s.need("classes", r.p("classId"), "班级不存在"), out = classOut(c);
            out.addProperty("isBuy", purchases(r.uid()).anyMatch(p -> s(p, "classId").equals(s(c, "id"))) ? 1 : 0);
            out.add("courseList", GSON.toJsonTree(list(ids(c).stream().map(this::courseBrief))));
            return out;
        });
        s.get("api/course/courseTypeList", "", r -> list(s.all("courseTypes").filter(t -> s(t, "companyId").equals(r.p("companyId")))
                .map(t -> o("id", s(t, "id"), "courseTypeName", s(t, "courseTypeName")))));
        s.get("api/course/courseTypeSubclassList", "", r -> list(s.all("courseTypes")
                .filter(t -> s(t, "companyId").equals(r.p("companyId")) && (r.p("courseTypeId").isEmpty() || s(t, "id").equals(r.p("courseTypeId"))))
                .map(t -> o("id", s(t, "id"), "courseTypeName", s(t, "courseTypeName"), "sublist", list(objs(t.get("sublist"))
                        .map(x -> o("id", s(x, "id"), "courseTypeSubclassName", s(x, "courseTypeSubclassName"), "courseTypeId", s(t, "id"))))))));

        // exam countdowns
        s.get("api/course_type_test_time/getCountdown", "token", r -> {
            List<JsonObject> cds = list(countdowns(r));
            JsonObject pick = cds.stream().filter(x -> s.all("testTimeUsers")
                    .anyMatch(t -> s(t, "userId").equals(r.uid()) && s(t, "testTimeId").equals(s(x, "id")))).findFirst().orElse(null);
            return new Res(pick == null ? null : countdownOut(pick, r.uid()), cds.size());
        });
        s.get("api/course_type_test_time/getCountdownList", "map", r -> list(countdowns(r).map(x -> countdownOut(x, r.uid()))));
        s.get("api/course_type_test_time/saveOrUpdateTestTimeUser", "map", r -> {
            JsonObject cd = s.need("countdowns", r.p("testTimeId"), "考试不存在");
            s.table("testTimeUsers").asList().removeIf(t -> s(t.getAsJsonObject(), "userId").equals(r.uid())
                    && s(t.getAsJsonObject(), "courseTypeSubId").equals(s(cd, "courseTypeSubId")));
            s.add("testTimeUsers", "userId", r.uid(), "testTimeId", s(cd, "id"), "courseTypeId", s(cd, "courseTypeId"),
                    "courseTypeSubId", s(cd, "courseTypeSubId"));
            r.msg = "设置成功";
            return null;
        });

        // live
        s.get("api/torlevoLiveStreaming/calendar", "token", r -> list(lives(r).map(x -> s(x, "date"))
                .filter(dt -> dt.startsWith(r.p("yearMonth"))).distinct()));
        s.get("api/torlevoLiveStreaming/liveStreamingList", "token", r -> list(lives(r)
                .filter(x -> s(x, "date").equals(r.p("starttime"))).map(this::liveOut)));
        s.get("api/torlevoLiveStreaming/identification", "token", r -> identification(r, false));
        s.get("api/torlevoLiveStreaming/playBackIdentification", "token", r -> identification(r, true));
        s.get("api/torlevoLiveStreaming/getAccess", "token", r -> {
            JsonObject lv = s.need("lives", r.p("liveId"), "直播不存在"), c = r.company();
            return o("appID", s(c, "liveAppId"), "appSecret", s(c, "liveAppSecret"), "userId", s(c, "liveUserId"), "channelId", s(lv, "channelId"));
        });
        s.get("api/torlevoLiveStreaming/videoList", "token", r -> {
            JsonObject lv = s.need("lives", r.p("liveStreamingId"), "直播不存在");
            return list(objs(lv.get("videos")).map(v -> o("id", s(v, "id"), "liveId", s(lv, "id"), "title", s(v, "title"),
                    "videoUrl", "files/video/" + s(v, "id") + "/index.m3u8", "duration", l(v, "duration"),
                    "watchTime", l(s.all("playbackRecords").filter(x -> s(x, "userId").equals(r.uid()) && s(x, "videoId").equals(s(v, "id")))
                            .reduce((a, b) -> b).orElse(null), "watchTime"))));
        });
        s.get("api/torlevoLiveStreaming/saveSeeRecord", "map", r -> {
            s.need("lives", r.p("liveStreamingId"), "直播不存在");
            s.add("seeRecords", "userId", r.uid(), "liveStreamingId", r.p("liveStreamingId"), "channelId", r.p("channelId"),
                    "watchTime", (long) r.n("watchTime"), "addtime", now());
            return null;
        });
        s.post("api/torlevoLiveStreaming/savePlayBackVideoWatchRecord", "body", r -> {
            JsonObject lv = s.need("lives", r.p("liveId"), "直播不存在");
            if (objs(lv.get("videos")).noneMatch(v -> s(v, "id").equals(r.p("videoId")))) throw new Fail("回放不存在");
            s.add("playbackRecords", "userId", r.uid(), "liveId", r.p("liveId"), "videoId", r.p("videoId"),
                    "watchTime", (long) r.n("watchTime"), "realityWatchTime", (long) r.n("realityWatchTime"), "addtime", now());
            return null;
        });

        // handouts
        s.get("api/handouts/classification/list", "token", r -> list(classifications(r.p("courseId")).map(this::classificationOut)));
        s.get("api/handouts/list", "token", r -> {
            JsonObject x = s.need("handoutClassifications", r.p("classificationId"), "讲义分类不存在");
            return list(objs(x.get("handouts")).map(h -> o("id", s(h, "id"), "handoutsName", s(h, "handoutsName"), "downLoadUrl", s(h, "file"),
                    "fileSize", l(h, "fileSize"), "classificationId", s(x, "id"))));
        });
        s.get("api/courseclass/handoutsCourselist", "token", r -> {
            JsonObject c = s.need("classes", r.p("classId"), "班级不存在");
            return list(ids(c).stream()
                    .filter(id -> classifications(id).findAny().isPresent()).map(this::courseBrief));
        });
        s.get("api/handouts/userBuyClassList", "token", r -> list(boughtClasses(r.uid()).map(this::classBrief)));
        s.get("api/handouts/userBuyCourseList", "token", r -> {
            JsonObject c = s.need("classes", r.p("classId"), "班级不存在");
            return list(ids(c).stream()
                    .filter(id -> bought(r.uid(), id)).map(this::courseBrief));
        });
        // With courseId: the handout classifications of that bought course; without: the bought classes with handouts.
        s.get("api/userbuycourse/listClassByHandouts", "token", r -> r.p("courseId").isEmpty()
                ? list(boughtClasses(r.uid()).filter(c -> ids(c).stream()
                        .anyMatch(id -> classifications(id).findAny().isPresent())).map(this::classBrief))
                : bought(r.uid(), r.p("courseId")) ? list(classifications(r.p("courseId")).map(this::classificationOut)) : List.of());
        s.post("api/course/extra/lecturenotes/addFlow", "opt", r -> {
            String id = r.p("handoutsId", "handoutId", "id"), url = r.p("downLoadUrl");
            JsonObject h = s.all("handoutClassifications").flatMap(x -> objs(x.get("handouts")))
                    .filter(x -> s(x, "id").equals(id) || !url.isEmpty() && url.endsWith(s(x, "file"))).findFirst()
                    .orElseThrow(() -> new Fail("讲义不存在"));
            s.add("flows", "userId", r.uid(), "bytes", l(h, "fileSize"), "kind", "handout", "ref", s(h, "id"), "addtime", now());
            return null;
        });

        // knowledge videos
        s.get("api/knowledgeVideo/list", "token", r -> {
            List<String> subs = s.subclasses("", r.p("courseTypeSubclassName"));
            return s.page(r, s.all("knowledgeVideos").filter(v -> s(v, "companyId").equals(r.p("companyId"))
                    && subs.contains(s(v, "courseTypeSubclassId"))).map(v -> videoOut(v, r.uid())));
        });
        s.get("api/knowledgeVideo/listKnowledgeCategory", "", r -> list(s.all("knowledgeCategories")
                .filter(c -> s(c, "courseTypeSubclassId").equals(r.p("courseTypeSubclassId")))
                .map(c -> o("id", s(c, "id"), "categoryName", s(c, "categoryName"), "courseTypeSubclassId", s(c, "courseTypeSubclassId")))));
        s.get("api/knowledgeVideo/easyLike", "token", r -> {
            JsonObject v = s.need("knowledgeVideos", r.p("id"), "视频不存在");
            r.msg = toggleLike(v, r.uid()) ? "点赞成功" : "已取消点赞";
            return videoOut(v, r.uid());
        });
        s.get("api/knowledgeVideo/updateBrowseNumber", "token", r -> {
            JsonObject v = s.need("knowledgeVideos", r.p("id"), "视频不存在");
            v.addProperty("browseNumber", l(v, "browseNumber") + 1);
            return videoOut(v, r.uid());
        });
        s.get("api/knowledgeVideo/knowledgeVideo/likeList", "token", r -> s.page(r, s.all("knowledgeVideos")
                .filter(v -> s(v, "companyId").equals(r.p("companyId")) && likeUsers(v).contains(new JsonPrimitive(r.uid())))
                .map(v -> videoOut(v, r.uid()))));

        // my courses and the course player
        s.get("api/userbuycourse/select", "userId", r -> s.page(r, purchases(r.uid())
                .filter(p -> fits(p, "companyId", r.p("companyId")))
                .flatMap(p -> coursesOf(p).stream().map(id -> myCourse(r.uid(), p, id)))));
        s.get("api/userbuycourse/listClassByContract", "token", r -> list(contracts(r.uid()).map(p -> {
            JsonObject c = s.byId("classes", s(p, "classId"));
            return o("id", s(p, "id"), "classId", s(c, "id"), "courseName", s(c, "className"), "courseImgUrl", s(c, "imgUrl"), "isRead", (int) d(p, "isRead"));
        })));
        s.get("api/userbuycourse/confirmReadContract", "token", r -> {
            JsonObject p = purchases(r.uid()).filter(x -> s(x, "id").equals(r.p("userBuyCourseId"))).findFirst().orElseThrow(() -> new Fail("订单不存在"));
            p.addProperty("isRead", 0);
            return null;
        });
        s.get("api/course/courseChapterList", "token", r -> {
            JsonObject c = s.need("courses", r.p("courseId"), "课程不存在");
            return list(objs(c.get("chapters")).map(ch -> o("id", s(ch, "id"), "courseChapterName", s(ch, "courseChapterName"),
                    "courseId", s(c, "id"), "courseTypeName", typed(c, 1), "courseTypeSubclassName", typed(c, 2),
                    "sectionCount", ch.getAsJsonArray("sections").size())));
        });
        s.get("api/course/courseSectionList", "token", r -> {
            JsonObject[] t = chapters.get(r.p("courseChapterId"));
            if (t == null) throw new Fail("章节不存在");
            return list(objs(t[1].get("sections")).map(se -> sectionOut(r.uid(), sections.get(s(se, "id")))));
        });
        s.post("api/course/saveWatchTimeHw", "body", r -> {
            JsonObject[] t = sections.get(r.p("sourceId"));
            if (t == null) throw new Fail("视频不存在");
            long duration = l(t[2], "duration"), really = (long) r.n("reallyTime");
            s.add("watchLogs", "userId", r.uid(), "sectionId", s(t[2], "id"), "chapterId", s(t[1], "id"), "courseId", s(t[0], "id"),
                    "watchTime", Math.min(duration, (long) r.n("watchTime")), "watchTimeAll", duration, "reallyTime", really,
                    "resolution", r.p("resolution"), "date", today().toString(), "addtime", now());
            s.add("flows", "userId", r.uid(), "bytes", l(t[2], "hwSize") * Math.min(really, duration) / Math.max(1, duration),
                    "kind", "course", "ref", s(t[2], "id"), "addtime", now());
            return null;
        });
        s.get("api/course/getWatchTime", "token", r -> {
            JsonObject last = lastLog(r.uid(), x -> true);
            JsonObject[] t = last == null ? new JsonObject[3] : sections.get(s(last, "sectionId"));
            String classId = last == null ? "" : purchases(r.uid()).filter(p -> !s(p, "classId").isEmpty() && coursesOf(p).contains(s(last, "courseId")))
                    .map(p -> s(p, "classId")).findFirst().orElse("");
            return o("courseChapterName", s(t[1], "courseChapterName"), "sectionName", s(t[2], "sectionName"), "courseName", s(t[0], "courseName"),
                    "watchTime", l(last, "watchTime"), "courseId", s(last, "courseId"), "chapterId", s(last, "chapterId"),
                    "sectionId", s(last, "sectionId"), "classId", classId, "courseClassifyId", "");
        });
        // The learning centre's lists: the bought courses of classes (isspecial=1) or bought singly (0), last watched first.
        s.get("api/league/list/courseRecord", "token", r -> s.page(r, purchases(r.uid())
                .filter(p -> fits(p, "companyId", r.p("companyId")) && s(p, "classId").isEmpty() == (r.i("isspecial", 0) == 0))
                .flatMap(p -> coursesOf(p).stream().map(id -> myCourse(r.uid(), p, id)))
                .sorted((a, b) -> Long.compare(l(lastLog(r.uid(), x -> s(x, "courseId").equals(s(b, "courseId"))), "addtime"),
                        l(lastLog(r.uid(), x -> s(x, "courseId").equals(s(a, "courseId"))), "addtime")))));
        s.get("api/league/my/studyRecord", "token", r -> {
            List<JsonObject> logs = list(s.all("watchLogs").filter(x -> s(x, "userId").equals(r.uid())));
            long total = logs.stream().mapToLong(x -> l(x, "reallyTime")).sum();
            long day = logs.stream().filter(x -> s(x, "date").equals(today().toString())).mapToLong(x -> l(x, "reallyTime")).sum();
            long finished = logs.stream().map(x -> s(x, "sectionId")).distinct()
                    .filter(id -> watched(r.uid(), id) >= l(sections.get(id)[2], "duration")).count();
            return o("studyTime", total / 60, "todayStudyTime", day / 60, "finishCourseSerction", finished);
        });
        s.get("api/user/saveDownloadRecord", "token", r -> {
            if (sections.get(r.p("sectionId")) == null) throw new Fail("视频不存在");
            s.add("downloads", "userId", r.uid(), "classId", r.p("classId"), "courseId", r.p("courseId"),
                    "courseChapterId", r.p("courseChapterId"), "sectionId", r.p("sectionId"), "addtime", now());
            return new Res(null, (int) s.all("downloads").filter(x -> s(x, "userId").equals(r.uid())).count());
        });

        // video flow: every flow record counts against the company's quota (bytes)
        s.post("api/course/extra/addFlow", "body", r -> {
            double size = r.n("hwSize"), duration = r.n("hwDuration");
            double seconds = Math.max(Math.max(r.n("reallyWatchTime"), r.n("watchTime")), Math.max(r.n("reallyTime"), r.n("time")));
            s.add("flows", "userId", r.uid(), "bytes", (long) (duration > 0 ? size * Math.min(seconds, duration) / duration : size),
                    "kind", "question", "ref", r.p("questionId"), "addtime", now());
            return null;
        });
        s.get("api/course/singleVideoFlow", "token", r -> {
            long used = s.all("flows").filter(x -> s(x, "userId").equals(r.uid())).mapToLong(x -> l(x, "bytes")).sum();
            long quota = l(r.company(), "flowQuota");
            if (used >= quota) throw new Fail("视频流量已用完，请联系客服");
            return o("usedFlow", used, "totalFlow", quota);
        });

        // invoices
        s.get("api/userbuycourse/invoice/listOrders", "token", r -> list(purchases(r.uid()).map(this::orderOut)));
        s.get("api/userbuycourse/invoice/listInvoice", "token", r -> list(s.all("invoices")
                .filter(i -> s(i, "userId").equals(r.uid()) && d(i, "isdelete") == 0 && (r.p("status").isEmpty() || s(i, "status").equals(r.p("status"))))
                .sorted(Comparator.comparing((JsonObject i) -> l(i, "addtime")).reversed())
                .map(i -> {
                    JsonObject out = orderOut(s.need("purchases", s(i, "userBuyCourseId"), "订单不存在"));
                    for (String k : new String[]{"id", "userId", "invoiceType", "invoiceRise", "invoicePayTaxesNumber", "status", "addtime"})
                        out.add(k, i.get(k));
                    out.addProperty("invoiceUrl", d(i, "status") == 1 ? "files/handouts/invoice_" + s(i, "id") + ".pdf" : "");
                    return out;
                })));
        s.post("api/userbuycourse/invoice/saveOrUpdateInvoice", "body", r -> {
            if (r.p("isdelete").isEmpty() && r.p("invoiceRise").isEmpty()) throw new Fail("请输入发票抬头");
            if (r.p("isdelete").isEmpty() && "2".equals(r.p("invoiceType")) && r.p("invoicePayTaxesNumber").isEmpty()) throw new Fail("请输入纳税人识别号");
            JsonObject inv;
            if (!r.p("id").isEmpty()) {
                inv = s.all("invoices").filter(i -> s(i, "id").equals(r.p("id")) && s(i, "userId").equals(r.uid()) && d(i, "isdelete") == 0)
                        .findFirst().orElseThrow(() -> new Fail("发票不存在"));
                if ("1".equals(r.p("isdelete"))) {
                    inv.addProperty("isdelete", 1);
                    r.msg = "撤销成功";
                    return null;
                }
                r.msg = "修改成功";
            } else {
                JsonObject p = purchases(r.uid()).filter(x -> s(x, "id").equals(r.p("userBuyCourseId"))).findFirst()
                        .orElseThrow(() -> new Fail("订单不存在"));
                if (l(orderOut(p), "invoiceCount") > 0) throw new Fail("该订单已开票");
                inv = s.add("invoices", "userId", r.uid(), "userBuyCourseId", s(p, "id"), "isdelete", 0);
                r.msg = "申请成功";
            }
            inv.addProperty("invoiceType", "2".equals(r.p("invoiceType")) ? 2 : 1);
            inv.addProperty("invoiceRise", r.p("invoiceRise"));
            inv.addProperty("invoicePayTaxesNumber", "2".equals(r.p("invoiceType")) ? r.p("invoicePayTaxesNumber") : "");
            inv.addProperty("status", 0);
            inv.addProperty("addtime", now());
            return null;
        });
    }
}
