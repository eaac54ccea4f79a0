package com.prinevo.tablet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import com.prinevo.tablet.common.net.Api;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.liulishuo.okdownload.OkDownloadProvider;
import org.robolectric.shadows.ShadowStatFs;
import java.io.File;
import java.lang.reflect.Field;
import org.greenrobot.eventbus.EventBus;
import java.net.JarURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import stubserver.ApiServer;

/**
 * The host's part, for the tests and the start: points the app at the server stand-in through Api's base-URL vars,
 * and gives ARouter the route classes that it would find in the APK's dex files (Robolectric has none).
 */
public final class Host {
    private static ApiServer server;

    private Host() {}

    /** the server stand-in: the one named by -Dapi.base, else one started in this JVM on a free port. */
    public static synchronized String serverUrl() {
        String base = System.getProperty("api.base");
        if (base != null && !base.isEmpty()) return base.endsWith("/") ? base : base + "/";
        if (server == null) server = ApiServer.start(0);
        return server.baseUrl();
    }

    public static ApiServer server() {
        serverUrl();
        return server;
    }

    /** to run before the app's first request. */
    public static Application start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric gives each test a new App, but static singletons outlive it: start every test from a new
        // EventBus (with only the new App on it) and empty preferences
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        EventBus.getDefault().register(app);
        Utils.init(app);   // utilcodex's own provider is not merged into the manifest; its activity list outlives a test
        Field spCache = SPUtils.class.getDeclaredField("SP_UTILS_MAP");   // its instances hold an earlier test's App
        spCache.setAccessible(true);
        ((java.util.Map<?, ?>) spCache.get(null)).clear();
        SPUtils.getInstance().clear(true);
        // and no debug mode: a request error (the app's fail-over) or the debug host switch turns it on for the process
        com.prinevo.tablet.common.utils.AppUtil.debugModeBean = new com.prinevo.tablet.common.bean.DebugModeBean();
        // and an empty database (the app keeps one for the process)
        Field db = com.prinevo.tablet.common.utils.DaoUtil.class.getDeclaredField("database$delegate");
        db.setAccessible(true);
        kotlin.Lazy<?> database = (kotlin.Lazy<?>) db.get(null);
        if (database.isInitialized()) ((androidx.room.RoomDatabase) database.getValue()).clearAllTables();
        // OkDownload's provider (from its library manifest) and the free space it checks
        Robolectric.setupContentProvider(OkDownloadProvider.class, app.getPackageName() + ".com.liulishuo.okdownload");
        ShadowStatFs.registerStats(app.getFilesDir(), 100000, 100000, 100000);
        ShadowStatFs.registerStats("/", 100000, 100000, 100000);
        if (server != null) server.reset();   // each test starts from the seed data
        Api.Companion.setBASE_URL_API(serverUrl());
        Api.Companion.setBASE_URL(serverUrl());
        seedRouteCache(app);
        // App.onCreate ran ARouter.init before the cache held the routes (or, after the first test, not at all): init it
        // now with this App, and its after-init, which finds its interceptor service (activity routes pass through it)
        Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        for (java.lang.reflect.Method m : new java.lang.reflect.Method[]{router.getDeclaredMethod("init", Application.class), router.getDeclaredMethod("afterInit")}) {
            m.setAccessible(true);
            m.invoke(null, m.getParameterCount() == 1 ? new Object[]{app} : new Object[0]);
        }
        return app;
    }

    static final String ROUTES = "com/alibaba/android/arouter/routes";

    /** ARouter reads its route class names from this cache when not in debug mode and the app version is unchanged. */
    @SuppressWarnings("deprecation")
    static void seedRouteCache(Context context) throws Exception {
        Set<String> classes = new TreeSet<>();
        Enumeration<URL> urls = Host.class.getClassLoader().getResources(ROUTES);
        while (urls.hasMoreElements()) {
            URL u = urls.nextElement();
            if (u.getProtocol().equals("file")) {
                File[] files = new File(u.toURI()).listFiles();
                if (files != null) for (File f : files)
                    if (f.getName().endsWith(".class")) classes.add(ROUTES.replace('/', '.') + "." + f.getName().replace(".class", ""));
            } else if (u.getProtocol().equals("jar")) {
                try (JarFile jar = ((JarURLConnection) u.openConnection()).getJarFile()) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        if (n.startsWith(ROUTES + "/") && n.endsWith(".class") && n.indexOf('/', ROUTES.length() + 1) < 0)
                            classes.add(n.replace(".class", "").replace('/', '.'));
                    }
                }
            }
        }
        PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                .putStringSet("ROUTER_MAP", classes)
                .putString("LAST_VERSION_NAME", pi.versionName)
                .putInt("LAST_VERSION_CODE", pi.versionCode)
                .commit();
    }

    /** runs the main looper, with real time passing for the app's worker threads, until the condition holds. */
    public static boolean runUntil(BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /**
     * a test's rule: the screens that it leaves open close, as the system's would once the user leaves them (their
     * timers stop), and get a second to finish, so that nothing of theirs lands in the next test's start.
     */
    public static org.junit.rules.TestRule settles() {
        return new org.junit.rules.ExternalResource() {
            @Override protected void after() {
                new java.util.ArrayList<>(controllers.keySet()).forEach(Host::close);
                runUntil(() -> false, 1000);
            }
        };
    }

    /** the next activity that the app started, built and shown like the system would. */
    public static Activity launchNext(long timeoutMs) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, timeoutMs);
        if (next[0] == null) return null;
        return launch(next[0]);
    }

    /** PreActivity as a launcher starts it (the app restarts itself when a process begins elsewhere). */
    public static Intent launcherIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), com.prinevo.tablet.common.activity.PreActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /** a view of the screen (its window or a popup over it) by its id name */
    public static android.view.View find(Activity a, String idName) {
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        return id == 0 ? null : a.getWindow().getDecorView().findViewById(id);
    }

    /** the outside contract page in a WebViewActivity reports a signing, as it does through window.android.signSuccess() */
    public static void pageReportsSigning(Activity web) {
        android.view.ViewGroup agent = (android.view.ViewGroup) find(web, "llAgent");
        android.webkit.WebView page = (android.webkit.WebView) ((android.view.ViewGroup) agent.getChildAt(0)).getChildAt(0);
        ((com.prinevo.tablet.common.activity.WebViewActivity.SignBridge) shadowOf(page).getJavascriptInterface("android")).signSuccess();
    }

    /** the flags of a screen that ends the task: back does not return to the screens before it */
    public static final int NEW_TASK = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    /** runs the block with the server out of reach, as when the network is down */
    public static void offline(Runnable block) {
        Api.Companion.setBASE_URL_API("http://127.0.0.1:1/");
        com.prinevo.tablet.common.viewmodel.BaseVM.Companion.resetOkHttpClient();
        try {
            block.run();
        } finally {
            Api.Companion.setBASE_URL_API(serverUrl());
            com.prinevo.tablet.common.viewmodel.BaseVM.Companion.resetOkHttpClient();
        }
    }

    /** whether a loading popup shows over the screen */
    public static boolean loading(Activity a) {
        android.view.ViewGroup decor = (android.view.ViewGroup) a.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++)
            if (decor.getChildAt(i) instanceof com.lxj.xpopup.impl.LoadingPopupView && ((com.lxj.xpopup.impl.LoadingPopupView) decor.getChildAt(i)).isShow()) return true;
        return false;
    }

    /** the views under root that show this text (in part, ignoring case) */
    public static java.util.ArrayList<android.view.View> withText(android.view.View root, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    private static final java.util.Map<Activity, ActivityController<? extends Activity>> controllers = new java.util.WeakHashMap<>();

    /** the system's part once an activity finishes: pause, stop, destroy */
    public static void close(Activity activity) {
        controllers.remove(activity).pause().stop().destroy();
    }

    /** the activity goes to the background and comes back */
    public static void pauseAndResume(Activity activity) {
        controllers.get(activity).pause().resume();
    }

    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, intent).setup();
            controllers.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
