// Stand-in for the app's vendor HTTP API (common/net/Api.kt), which can't be had: the question bank
// (lists, answers graded against the stored questions, wrong-question book, favourites, knowledge-point
// tree, answer records) and the daily check-in.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import stubserver.ApiServer.Req;

import static stubserver.ApiServer.*;

final class QuestionApi {
    /** The wire keys of the five tree levels, and every key a request may name a level id with, deepest first. */
    private static final String[] LEVELS = {"firstId", "secondId", "threeId", "fourId", "fiveId"};
    private static final String[] ANY_LEVEL = {"fiveId", "fourthId", "fourId", "thirdId", "threeId", "secondId", "firstId"};
    private final ApiServer s;

    static void install(ApiServer s) { new QuestionApi(s).routes(); }

    private QuestionApi(ApiServer s) { this.s = s; }

    // ------------------------------------------------------------------ helpers

    private Stream<JsonObject> mine(String table, String uid) { return s.all(table).filter(x -> s(x, "userId").equals(uid)); }

    /** The rank and its ancestors, root first. */
    private List<JsonObject> chain(String rankId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r = s.byId("ranks", rankId); r != null; r = s.byId("ranks", s(r, "parentId"))) out.add(0, r);
        return out;
    }

    private static String deepest(Req r) {
        for (String k : ANY_LEVEL) if (!r.p(k).isEmpty()) return r.p(k);
        return "";
    }

    /** Whether the question sits under this subcategory, category or knowledge point (at any level). */
    private boolean under(JsonObject q, String id) {
        return !id.isEmpty() && (id.equals(s(q, "subId")) || id.equals(s(q, "categoryId"))
                || chain(s(q, "rankId")).stream().anyMatch(x -> s(x, "id").equals(id)));
    }

    private JsonObject question(String id) { return s.need("questions", id, "试题不存在"); }

    /** Subclass ids of the company whose name or id is `sub` (all of the company's when empty). */
    private List<String> subsOf(String companyId, String type, String sub) {
        List<String> ids = s.subclasses(type, sub);
        return s.all("courseTypes").filter(t -> s(t, "companyId").equals(companyId)).flatMap(t -> objs(t.get("sublist")))
                .map(x -> s(x, "id")).filter(ids::contains).collect(Collectors.toList());
    }

    /** The options, those of the user's kept answer f (if any) selected. */
    private static JsonArray options(JsonObject q, JsonObject f) {
        JsonArray a = new JsonArray();
        String my = norm(s(f, "myAnswer"));
        int i = 0;
        if (q.has("options")) for (var e : q.getAsJsonArray("options")) {
            String key = String.valueOf((char) ('A' + i++));
            a.add(o("key", key, "value", e.getAsString(), "isSelected", my.contains(key)));
        }
        return a;
    }

    private static JsonObject video(JsonObject q, String id) {
        JsonObject v = q.getAsJsonObject("video");
        return o("questionId", "", "hwassetId", v == null ? "" : "hw_" + id, "hwSize", l(v, "hwSize"), "hwDuration", l(v, "duration"),
                "hwUrl", v == null ? "" : "files/video/" + id + "/index.m3u8");
    }

    private JsonObject finish(String uid, String bankId, String unitId) {
        return mine("finishes", uid).filter(f -> s(f, "bankId").equals(bankId) && s(f, "bankUnitId").equals(unitId)).findFirst().orElse(null);
    }

    /** A question as the exercise screens read it; uid = the wrong-book/favourite entry id; record = the user's answers selected. */
    private JsonObject questionOut(JsonObject q, String user, String entryId, boolean record) {
        String id = s(q, "id");
        JsonObject out = o("id", id, "uid", entryId, "title", s(q, "title"), "types", s(q, "types"), "answer", options(q, record ? finish(user, id, "") : null),
                "correct", s(q, "correct"), "analysis", s(q, "analysis"), "analysisimg", "", "titleImg", "", "audioUrl", "",
                "scores", q.get("scores"), "qaCorrect", s(q, "qaCorrect"), "videoInfo", video(q, id),
                "unitList", list(objs(q.get("units")).map(u -> o("id", s(u, "id"), "bankId", id, "types", s(u, "types"), "title", s(u, "title"),
                        "scores", u.get("scores"), "audioUrl", "", "titleImg", "", "unitAnswer", options(u, record ? finish(user, id, s(u, "id")) : null),
                        "correct", s(u, "correct"), "analysis", s(u, "analysis"), "analysisimg", "", "qaCorrect", s(u, "qaCorrect"), "videoInfo", video(u, s(u, "id"))))),
                "isLike", liked(user, id) != null ? 1 : 0, "categoryId", s(q, "categoryId"), "subId", s(q, "subId"),
                "courseTypeSubclassName", s.subclass(s(q, "courseTypeSubclassId"))[2]);
        List<JsonObject> chain = chain(s(q, "rankId"));
        for (int i = 0; i < chain.size(); i++) out.addProperty(LEVELS[i], s(chain.get(i), "id"));
        return out;
    }

    private JsonObject liked(String uid, String bankId) { return mine("likes", uid).filter(x -> s(x, "bankId").equals(bankId)).findFirst().orElse(null); }

    private static String norm(String answer) {
        char[] c = answer.toUpperCase().replaceAll("[^A-Z]", "").toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    /** Grades one answer against the stored question (or unit), keeps it, and files a wrong answer in the wrong-question book. */
    private boolean answer(String uid, String bankId, String unitId, String my, String qaText) {
        JsonObject q = question(bankId);
        JsonObject item = unitId.isEmpty() ? q : objs(q.get("units")).filter(u -> s(u, "id").equals(unitId)).findFirst()
                .orElseThrow(() -> new Fail("试题不存在"));
        boolean qa = s(item, "types").contains("问答");
        boolean ok = qa ? !qaText.isBlank() : !norm(my).isEmpty() && norm(my).equals(norm(s(item, "correct")));
        JsonObject f = finish(uid, bankId, unitId);
        if (f == null) f = s.add("finishes", "userId", uid, "bankId", bankId, "bankUnitId", unitId);
        f.addProperty("myAnswer", my);
        f.addProperty("myQaAnswer", qaText);
        f.addProperty("iscorrect", ok ? 1 : 0);
        f.addProperty("date", today().toString());
        f.addProperty("addtime", System.currentTimeMillis());
        if (!ok && !qa && mine("wrongs", uid).noneMatch(w -> s(w, "bankId").equals(bankId)))
            s.add("wrongs", "userId", uid, "bankId", bankId, "addtime", System.currentTimeMillis());
        return ok;
    }

    /** Per knowledge point: {wrong, liked, done, done right, questions} for this user. */
    private long[] stats(String rankId, String uid) {
        Set<String> qs = s.all("questions").filter(q -> under(q, rankId)).map(q -> s(q, "id")).collect(Collectors.toSet());
        Set<String> done = mine("finishes", uid).map(f -> s(f, "bankId")).filter(qs::contains).collect(Collectors.toSet());
        long right = done.stream().filter(b -> mine("finishes", uid).noneMatch(f -> s(f, "bankId").equals(b) && d(f, "iscorrect") == 0)).count();
        return new long[]{mine("wrongs", uid).filter(w -> qs.contains(s(w, "bankId"))).count(),
                mine("likes", uid).filter(w -> qs.contains(s(w, "bankId"))).count(), done.size(), right, qs.size()};
    }

    private Stream<JsonObject> children(String parentId) { return s.all("ranks").filter(x -> s(x, "parentId").equals(parentId)); }

    /** Tree rows with something to show in this mode (0 wrong, 1 liked, 2 done, 4 all). */
    private List<JsonObject> rows(Stream<JsonObject> ranks, String uid, int mode) {
        return list(ranks.filter(x -> stats(s(x, "id"), uid)[mode] > 0).map(x -> {
            long[] st = stats(s(x, "id"), uid);
            JsonObject row = o("rankName", s(x, "rankName"), "falseCount", st[0], "likeCount", st[1], "doBankCount", st[2], "trueCount", st[3],
                    "bankCount", st[4], "rankCount", children(s(x, "id")).filter(c -> stats(s(c, "id"), uid)[mode] > 0).count());
            List<JsonObject> chain = chain(s(x, "id"));
            for (int i = 0; i < LEVELS.length; i++) row.addProperty(LEVELS[i], i < chain.size() ? s(chain.get(i), "id") : "");
            return row;
        }));
    }

    private Stream<JsonObject> top(List<String> subs) { return s.all("ranks").filter(x -> s(x, "parentId").isEmpty() && subs.contains(s(x, "courseTypeSubclassId"))); }

    private List<JsonObject> doneUnder(String uid, String id) {
        return list(s.all("questions").filter(q -> under(q, id) && mine("finishes", uid).anyMatch(f -> s(f, "bankId").equals(s(q, "id")))));
    }

    private boolean signIn(JsonObject user) {
        String uid = s(user, "id");
        if (mine("signIns", uid).anyMatch(x -> s(x, "date").equals(today().toString()))) return false;
        s.add("signIns", "userId", uid, "companyId", s(user, "companyId"), "date", today().toString(), "addtime", System.currentTimeMillis(),
                "content", motto(s.byId("companies", s(user, "companyId"))), "likeUsers", new JsonArray());
        return true;
    }

    private static String motto(JsonObject company) {
        JsonArray m = company.getAsJsonArray("mottos");
        return m.get(today().getDayOfYear() % m.size()).getAsString();
    }

    // ------------------------------------------------------------------ endpoints

    private void routes() {
        // question lists
        s.get("api/questionbank/list", "map", r -> list(s.all("questions")
                .filter(q -> subsOf(s(r.user, "companyId"), "", r.p("courseTypeSubclassName")).contains(s(q, "courseTypeSubclassId"))
                        && (r.p("categoryId").isEmpty() || s(q, "categoryId").equals(r.p("categoryId"))))
                .limit(20).map(q -> questionOut(q, r.uid(), "", false))));
        s.get("api/questionbank/select", "map", r -> list(s.all("questions").filter(q -> !r.p("subId").isEmpty() && s(q, "subId").equals(r.p("subId")))
                .map(q -> questionOut(q, r.uid(), "", false))));
        s.get("api/bankDaily/listMiniappsQuestionAll", "userId", r -> list(s.all("questions")
                .filter(q -> d(q, "daily") == 1 && subsOf(s(r.user, "companyId"), "", r.p("courseTypeSubclassName")).contains(s(q, "courseTypeSubclassId")))
                .map(q -> questionOut(q, r.uid(), "", false))));
        s.get("api/questionCategory/select", "opt", r -> list(s.all("questionCategories")
                .filter(c -> subsOf(s(r.company(), "id"), r.p("courseTypeName", "courseTypeId"),
                        r.p("courseTypeSubclassName", "courseTypeSubclassId")).contains(s(c, "courseTypeSubclassId")))
                .map(c -> o("id", s(c, "id"), "categoryName", s(c, "categoryName"), "subCount", c.getAsJsonArray("subs").size(),
                        "bankCount", s.all("questions").filter(q -> s(q, "categoryId").equals(s(c, "id"))).count()))));
        s.get("api/questionsubcategory/select", "userId", r -> list(objs(s.need("questionCategories", r.p("categoryId"), "分类不存在").get("subs"))
                .map(x -> o("id", s(x, "id"), "subName", s(x, "subName"), "categoryId", r.p("categoryId"),
                        "bankCount", s.all("questions").filter(q -> s(q, "subId").equals(s(x, "id"))).count(),
                        "doneCount", mine("finishes", r.uid()).map(f -> s(f, "bankId")).distinct()
                                .filter(b -> s(question(b), "subId").equals(s(x, "id"))).count()))));

        // answers
        s.post("api/QuestionBankUserFinish/saveupdate", "body", r -> {
            List<JsonObject> qa = list(objs(r.body.get("userFinishlist")));
            boolean ok = true;
            for (JsonObject x : qa)
                ok &= answer(r.uid(), s(x, "bankId").isEmpty() ? r.p("bankId") : s(x, "bankId"), s(x, "bankUnitId"), s(x, "myAnswer"),
                        s(x, "myQaAnswer").isEmpty() ? s(x, "qaMyAnswer") : s(x, "myQaAnswer"));
            if (qa.isEmpty()) ok = answer(r.uid(), r.p("bankId"), r.p("bankUnitId"), r.p("myAnswer"), r.p("myQaAnswer", "qaMyAnswer"));
            return o("iscorrect", ok ? 1 : 0);
        });
        s.post("api/QuestionBankUserFinish/submit/banks", "body", r -> {
            int total = 0, right = 0;
            for (JsonObject x : list(objs(r.body.get("list")))) {
                List<JsonObject> units = list(objs(x.get("list")));
                for (JsonObject u : units.isEmpty() ? List.of(x) : units) {
                    total++;
                    if (answer(r.uid(), s(u, "bankId").isEmpty() ? s(x, "bankId") : s(u, "bankId"), s(u, "bankUnitId"), s(u, "myAnswer"), s(u, "qaMyAnswer")))
                        right++;
                }
            }
            s.add("submissions", "userId", r.uid(), "totalbank", total, "truebank", right, "doneBank", total, "totalTime", 0,
                    "subId", r.p("subId"), "date", today().toString(), "addtime", System.currentTimeMillis());
            r.msg = "提交成功";
            return o("totalbank", total, "truebank", right);
        });
        // The counts of a paper; isExercise=1 (daily practice) also signs the user in for today.
        s.get("api/QuestionBankUserFinish/submit", "map", r -> {
            s.add("submissions", "userId", r.uid(), "totalbank", r.i("totalbank", 0), "truebank", r.i("truebank", 0),
                    "doneBank", r.i("doneBank", 0), "qaTotalBank", r.i("qaTotalBank", 0), "totalTime", (long) r.n("totalTime"),
                    "isExercise", r.i("isExercise", 0), "subId", r.p("subId"), "date", today().toString(), "addtime", System.currentTimeMillis());
            r.msg = "提交成功";
            return o("signIn", "1".equals(r.p("isExercise")) && signIn(r.user));
        });
        s.get("api/QuestionBankUserFinish/list/userfinish", "userId", r -> list(mine("finishes", r.uid())
                .filter(f -> under(question(s(f, "bankId")), r.p("categorySubId")))
                .map(f -> o("id", s(f, "id"), "bankId", s(f, "bankId"), "bankUnitId", s(f, "bankUnitId"), "myAnswer", s(f, "myAnswer"),
                        "myQaAnswer", s(f, "myQaAnswer"), "iscorrect", (int) d(f, "iscorrect"), "addtime", l(f, "addtime")))));
        // types 0: the wrong-question book; 1: favourites. Each question's uid is its entry id (for deleteBank).
        s.get("api/QuestionBankUserFinish/listbank", "userId", r -> list(mine(r.i("types", 0) == 1 ? "likes" : "wrongs", r.uid()).filter(x -> {
            JsonObject q = question(s(x, "bankId"));
            return r.p("categorySubId").isEmpty() ? subsOf(s(r.user, "companyId"), "", r.p("courseTypeSubclassName")).contains(s(q, "courseTypeSubclassId"))
                    : under(q, r.p("categorySubId"));
        }).map(x -> questionOut(question(s(x, "bankId")), r.uid(), s(x, "id"), false))));
        s.get("api/QuestionBankUserFinish/deleteBank", "", r -> {
            if (!s.table(r.i("types", 0) == 1 ? "likes" : "wrongs").asList().removeIf(x -> s(x.getAsJsonObject(), "id").equals(r.p("id"))))
                throw new Fail("记录不存在");
            r.msg = "移除成功";
            return null;
        });
        s.post("api/QuestionBankUserFinish/saveCancle/userlike", "body", r -> {
            JsonObject like = liked(r.uid(), s(question(r.p("bankId")), "id"));
            if (like != null) s.table("likes").remove(like);
            else s.add("likes", "userId", r.uid(), "bankId", r.p("bankId"), "addtime", System.currentTimeMillis());
            r.msg = like == null ? "收藏成功" : "已取消收藏";
            return o("isLike", like == null ? 1 : 0);
        });
        s.post("api/QuestionBankUserFinish/saveOrUpdateFeedback", "opt", r -> {
            JsonObject f = r.body.deepCopy();
            f.addProperty("userId", r.uid());
            s.table("feedback").add(f);
            r.msg = "提交成功";
            return null;
        });
        s.get("api/QuestionBankUserFinish/singlerank", "userId", r -> {
            List<JsonObject> f = list(mine("finishes", r.uid()));
            long right = f.stream().filter(x -> d(x, "iscorrect") == 1).count();
            long time = mine("submissions", r.uid()).mapToLong(x -> l(x, "totalTime")).sum();
            return o("todayBank", f.stream().filter(x -> s(x, "date").equals(today().toString())).count(), "totalBank", f.size(),
                    "avgTime", f.isEmpty() ? 0 : time / f.size(), "accuracy", f.isEmpty() ? 0 : Math.round(100.0 * right / f.size()));
        });

        // knowledge-point tree: by type (0 wrong, 1 favourites), answered ("done"), and all
        s.get("api/questionsItemRank/firstListByType", "token", r -> rows(top(subsOf(s(r.user, "companyId"), r.p("courseTypesName"),
                r.p("courseTypeSubclassName"))), r.uid(), Math.min(2, r.i("types", 0))));
        s.get("api/questionsItemRank/listDoneItemRankFirst", "token", r -> rows(top(subsOf(s(r.user, "companyId"), r.p("courseTypeId"),
                r.p("courseTypeSubclassId"))), r.uid(), 2));
        s.get("api/questionsItemRank/list/first", "map", r -> rows(top(subsOf(s(r.user, "companyId"), r.p("courseTypeName", "courseTypeId"),
                r.p("courseTypeSubclassName", "courseTypeSubclassId"))), r.uid(), 4));
        String[] next = {"second", "three", "four", "five"}, done = {"Second", "Three", "Four", "Five"}, doneKeys = {"firstId", "secondId", "thirdId", "fourthId"};
        for (int i = 0; i < 4; i++) {
            String key = LEVELS[i], doneKey = doneKeys[i];
            s.get("api/questionsItemRank/" + next[i] + "ListByType", "token", r -> rows(children(r.p(key)), r.uid(), Math.min(2, r.i("types", 0))));
            s.get("api/questionsItemRank/listDoneItemRank" + done[i], "token", r -> rows(children(r.p(doneKey)), r.uid(), 2));
            s.get("api/questionsItemRank/list/" + next[i], "token", r -> rows(children(r.p(key)), r.uid(), 4));
        }
        s.get("api/questionsItemRank/listBankByRankId", "map", r -> list(s.all("questions").filter(q -> under(q, deepest(r)))
                .map(q -> questionOut(q, r.uid(), "", false))));
        s.get("api/questionsItemRank/bankListByType", "map", r -> list(mine(r.i("types", 0) == 1 ? "likes" : "wrongs", r.uid())
                .filter(x -> under(question(s(x, "bankId")), deepest(r)))
                .map(x -> questionOut(question(s(x, "bankId")), r.uid(), s(x, "id"), false))));
        // Answer records: the answered questions under a knowledge point, in pages, with the user's answers.
        s.get("api/questionsItemRank/listBankByItemType", "map", r -> s.page(r, doneUnder(r.uid(), deepest(r)).stream()
                .map(q -> questionOut(q, r.uid(), "", true))));
        s.get("api/questionsItemRank/getBankByItemTypeCount", "map", r -> o("page", (doneUnder(r.uid(), deepest(r)).size() + PAGE_SIZE - 1) / PAGE_SIZE,
                "pageNum", l(mine("rankPages", r.uid()).filter(x -> s(x, "rankId").equals(deepest(r))).findFirst().orElse(null), "page")));
        s.get("api/questionsItemRank/setUserRankingItemBankPage", "map", r -> {
            s.table("rankPages").asList().removeIf(x -> s(x.getAsJsonObject(), "userId").equals(r.uid()) && s(x.getAsJsonObject(), "rankId").equals(deepest(r)));
            s.add("rankPages", "userId", r.uid(), "rankId", deepest(r), "page", r.i("page", 1));
            return null;
        });

        // daily check-in
        s.get("api/bankDaily/getHomePage", "userId", r -> {
            LocalDate t = today();
            Set<String> days = mine("signIns", r.uid()).map(x -> s(x, "date")).collect(Collectors.toSet());
            int run = 0;
            for (LocalDate c = days.contains(t.toString()) ? t : t.minusDays(1); days.contains(c.toString()); c = c.minusDays(1)) run++;
            List<JsonObject> todays = list(s.all("signIns").filter(x -> s(x, "companyId").equals(s(r.user, "companyId")) && s(x, "date").equals(t.toString())));
            return o("dayList", list(Stream.iterate(t.withDayOfMonth(1), x -> x.getMonth() == t.getMonth(), x -> x.plusDays(1))
                            .map(x -> o("stringDate", x.getYear() + "-" + x.getMonthValue() + "-" + x.getDayOfMonth(), "issignIn", days.contains(x.toString())))),
                    "continuousCount", run, "userCount", todays.stream().map(x -> s(x, "userId")).distinct().count(),
                    "headImgList", list(todays.stream().map(x -> s(s.user(s(x, "userId")), "headImg")).limit(6)),
                    "isSignIn", days.contains(t.toString()) ? 1 : 0);
        });
        s.get("api/bankDaily/listSignIn", "userId", r -> s.page(r, s.all("signIns").filter(x -> s(x, "companyId").equals(r.p("companyId")))
                .sorted(Comparator.comparing((JsonObject x) -> l(x, "addtime")).reversed()).map(x -> {
                    JsonObject u = s.user(s(x, "userId"));
                    JsonArray likes = x.has("likeUsers") ? x.getAsJsonArray("likeUsers") : new JsonArray();
                    return o("id", s(x, "id"), "userId", s(u, "id"), "nickname", s(u, "nickName"), "headimg", s(u, "headImg"),
                            "addtime", l(x, "addtime"), "signDate", s(x, "date"), "content", s(x, "content"),
                            "signInCount", mine("signIns", s(u, "id")).count(), "likeCount", likes.size(),
                            "isLike", likes.contains(new JsonPrimitive(r.uid())) ? 1 : 0);
                })));
        s.get("api/bankDaily/listRank", "", r -> {
            List<JsonObject> rows = list(s.all("users").filter(u -> s(u, "companyId").equals(r.p("companyId"))).map(u -> o("userId", s(u, "id"),
                            "nickname", s(u, "nickName"), "headimg", s(u, "headImg"), "signInCount", mine("signIns", s(u, "id")).count(),
                            "bankCount", mine("finishes", s(u, "id")).map(f -> s(f, "bankId")).distinct().count()))
                    .sorted(Comparator.comparing((JsonObject x) -> l(x, "signInCount")).thenComparing(x -> l(x, "bankCount")).reversed()));
            for (int i = 0; i < rows.size(); i++) rows.get(i).addProperty("rank", i + 1);
            return s.page(r, rows.stream());
        });
        s.get("api/bankDaily/updateGiveLike", "userId", r -> {
            JsonObject x = s.need("signIns", r.p("signinUserallId"), "打卡记录不存在");
            boolean liked = CourseApi.toggleLike(x, r.uid());
            r.msg = liked ? "点赞成功" : "已取消点赞";
            return o("likeCount", x.getAsJsonArray("likeUsers").size(), "isLike", liked ? 1 : 0);
        });
        s.get("api/bankDaily/getPoster", "token", r -> {
            JsonObject c = r.company();
            return o("imgUrl", s(c, "posterImg"), "qrCode", s(c, "qrCode"), "signInCount", mine("signIns", r.uid()).count(), "motto", motto(c));
        });
    }
}
