// Stand-in for M3U8Downloader of this app's fork of the M3U8 downloader (jaygoo.library.m3u8downloader), which no
// registry here serves. It really downloads: tasks queue for M3U8DownloaderConfig.threadCount worker threads; each
// fetches the playlist over HTTP (the first variant of a master playlist), downloads every segment (and key/map
// file) into the save directory, and writes local.m3u8 there naming the local files. Segments already on disk are
// kept, so a paused or stopped task goes on where it was. Events reach the OnM3U8DownloadListener on the main
// thread.
package jaygoo.library.m3u8downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jaygoo.library.m3u8downloader.bean.CourseInfo;
import jaygoo.library.m3u8downloader.bean.M3U8Task;

/**
 * All state lives in the single instance: the jobs map, touched only by main-thread code through
 * runOnMain or mainHandler, and a thread pool whose size is read from
 * M3U8DownloaderConfig.threadCount once, when the first task is submitted, so a later
 * setThreadCount does not resize it. M3U8DownloaderConfig.build must have run before download,
 * because the fallback save directory is built from its context. Pause and cancel only set
 * volatile flags on the job and try to cancel its future. A running worker sees those flags at its
 * start check or after each 16 KB read, then unwinds with StoppedException; it reports a pause but
 * stays silent on a cancel. A job leaves the map on pause, cancel, success or error, so a later
 * download of the same url starts a fresh task. That task reuses finished segment files, which are
 * named by their index and a hash of their url.
 */
public class M3U8Downloader {
    private static final String TAG = "M3U8Downloader";
    /** Where the save directory is read from; the app writes it in onDownloadPending. */
    private static final String PREFS_NAME = "M3U8PreferenceHelper";
    private static final String KEY_SAVE_DIR = "TAG_SAVE_DIR_M3U8";
    private static final String LOCAL_PLAYLIST = "local.m3u8";
    private static final Pattern URI_ATTRIBUTE = Pattern.compile("URI=\"([^\"]*)\"");

    private static final int PENDING = -1;
    private static final int PREPARE = 1;
    private static final int DOWNLOADING = 2;
    private static final int SUCCESS = 3;
    private static final int ERROR = 4;
    private static final int PAUSE = 5;
    private static final int ENOSPC = 6;

    private static M3U8Downloader sInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Queued and running downloads by url; used on the main thread only. */
    private final Map<String, Job> jobs = new HashMap<>();
    private ExecutorService executor;
    private OnM3U8DownloadListener listener;

    private static class Job {
        final M3U8Task task;
        String saveDir;
        Future<?> future;
        volatile boolean paused;
        volatile boolean cancelled;

        Job(M3U8Task task) {
            this.task = task;
        }
    }

    /** Thrown in a worker when its task was paused or cancelled. */
    private static class StoppedException extends IOException {
    }

    public static synchronized M3U8Downloader getInstance() {
        if (sInstance == null) sInstance = new M3U8Downloader();
        return sInstance;
    }

    public M3U8Downloader setOnM3U8DownloadListener(OnM3U8DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Queues the download of url for the given course section. Called again for a url that is queued or
     * downloading, it pauses that task instead; the next call goes on with it.
     */
    public void download(String url, CourseInfo courseInfo) {
        runOnMain(() -> {
            Job running = jobs.get(url);
            if (running != null) {
                pause(running);
                return;
            }
            Job job = new Job(new M3U8Task(url, courseInfo));
            jobs.put(url, job);
            job.task.setState(PENDING);
            if (listener != null) listener.onDownloadPending(job.task);
            job.saveDir = readSaveDir();
            job.future = executor().submit(() -> run(job));
        });
    }

    /** Stops the task of url, queued or running, without an event; the files stay. */
    public void cancel(String url) {
        runOnMain(() -> {
            Job job = jobs.remove(url);
            if (job != null) {
                job.cancelled = true;
                job.future.cancel(false);
            }
        });
    }

    private void pause(Job job) {
        jobs.remove(job.task.getUrl());
        job.paused = true;
        if (job.future.cancel(false)) {
            // It had not started: no worker will report it.
            job.task.setState(PAUSE);
            if (listener != null) listener.onDownloadPause(job.task);
        }
    }

    private synchronized ExecutorService executor() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(M3U8DownloaderConfig.threadCount, r -> {
                Thread thread = new Thread(r, TAG);
                thread.setDaemon(true);
                return thread;
            });
        }
        return executor;
    }

    private String readSaveDir() {
        Context context = M3U8DownloaderConfig.context;
        String fallback = new File(context.getFilesDir(), "m3u8").getPath();
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_SAVE_DIR, fallback);
    }

    // ---- worker thread ----

    private void run(Job job) {
        M3U8Task task = job.task;
        try {
            checkStopped(job);
            task.setState(PREPARE);
            log("start " + task.getUrl() + " -> " + job.saveDir);
            File dir = new File(job.saveDir);
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);

            URL[] base = {new URL(task.getUrl())};
            String playlist = fetchText(base, job);
            for (int depth = 0; playlist.contains("#EXT-X-STREAM-INF") && depth < 3; depth++) {
                base[0] = new URL(base[0], firstUriAfter(playlist, "#EXT-X-STREAM-INF"));
                playlist = fetchText(base, job);
            }

            String[] lines = playlist.split("\r?\n");
            int total = 0;
            for (String line : lines) {
                if (isSegment(line) || line.trim().startsWith("#") && URI_ATTRIBUTE.matcher(line).find()) total++;
            }
            task.setState(DOWNLOADING);
            StringBuilder local = new StringBuilder();
            int done = 0;
            for (String line : lines) {
                String trimmed = line.trim();
                if (isSegment(trimmed)) {
                    trimmed = downloadPart(job, base[0], trimmed, dir, done, ".ts");
                    done++;
                    reportProgress(task, done, total);
                } else if (trimmed.startsWith("#")) {
                    Matcher m = URI_ATTRIBUTE.matcher(trimmed);
                    if (m.find()) {
                        String name = downloadPart(job, base[0], m.group(1), dir, done, ".key");
                        trimmed = trimmed.substring(0, m.start(1)) + name + trimmed.substring(m.end(1));
                        done++;
                        reportProgress(task, done, total);
                    }
                }
                local.append(trimmed).append('\n');
            }
            try (OutputStream out = new FileOutputStream(new File(dir, LOCAL_PLAYLIST))) {
                out.write(local.toString().getBytes(StandardCharsets.UTF_8));
            }
            log("done " + task.getUrl());
            mainHandler.post(() -> {
                finish(job);
                task.setProgress(1f);
                task.setState(SUCCESS);
                if (listener != null) listener.onDownloadSuccess(task);
            });
        } catch (StoppedException e) {
            if (job.paused && !job.cancelled) {
                mainHandler.post(() -> {
                    task.setState(PAUSE);
                    if (listener != null) listener.onDownloadPause(task);
                });
            }
        } catch (Exception e) {
            log("error " + task.getUrl() + ": " + e);
            boolean noSpace = String.valueOf(e.getMessage()).contains("ENOSPC");
            mainHandler.post(() -> {
                finish(job);
                task.setState(noSpace ? ENOSPC : ERROR);
                if (listener != null && !job.cancelled) listener.onDownloadError(task, e);
            });
        }
    }

    private void finish(Job job) {
        if (jobs.get(job.task.getUrl()) == job) jobs.remove(job.task.getUrl());
    }

    private void reportProgress(M3U8Task task, int done, int total) {
        float progress = total == 0 ? 1f : (float) done / total;
        mainHandler.post(() -> {
            task.setProgress(progress);
            if (listener != null) listener.onDownloadProgress(task);
        });
    }

    private static boolean isSegment(String line) {
        String trimmed = line.trim();
        return !trimmed.isEmpty() && !trimmed.startsWith("#");
    }

    private static String firstUriAfter(String playlist, String tag) throws IOException {
        String[] lines = playlist.split("\r?\n");
        for (int i = 0; i < lines.length; i++) {
            if (!lines[i].startsWith(tag)) continue;
            for (int j = i + 1; j < lines.length; j++) {
                if (isSegment(lines[j])) return lines[j].trim();
            }
        }
        throw new IOException("no variant in master playlist");
    }

    /** Downloads uri (relative to base) into dir unless there already; returns the local file name. */
    private String downloadPart(Job job, URL base, String uri, File dir, int index, String extension)
            throws IOException {
        URL url = new URL(base, uri);
        String name = index + "_" + Integer.toHexString(url.toString().hashCode()) + extension;
        File file = new File(dir, name);
        if (file.length() > 0) return name;
        File part = new File(dir, name + ".part");
        HttpURLConnection connection = open(url);
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
            copy(job, in, out);
        } catch (IOException e) {
            part.delete();
            throw e;
        } finally {
            connection.disconnect();
        }
        if (!part.renameTo(file)) throw new IOException("cannot write " + file);
        return name;
    }

    /** Fetches a playlist; base[0] becomes its final url (after redirects). */
    private String fetchText(URL[] base, Job job) throws IOException {
        HttpURLConnection connection = open(base[0]);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(job, in, out);
            base[0] = connection.getURL();
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private static HttpURLConnection open(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(M3U8DownloaderConfig.connTimeout);
        connection.setReadTimeout(M3U8DownloaderConfig.readTimeout);
        int code = connection.getResponseCode();
        if (code >= 400) {
            connection.disconnect();
            throw new IOException("HTTP " + code + " for " + url);
        }
        return connection;
    }

    private static void copy(Job job, InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[16 * 1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            checkStopped(job);
            out.write(buffer, 0, read);
        }
    }

    private static void checkStopped(Job job) throws StoppedException {
        if (job.paused || job.cancelled) throw new StoppedException();
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else mainHandler.post(runnable);
    }

    private static void log(String message) {
        if (M3U8DownloaderConfig.debugMode) Log.d(TAG, message);
    }
}
