package com.prinevo.tablet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import com.prinevo.tablet.common.activity.PreActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

/**
 * The start (README): the host's part, no more. Starts the app in Robolectric against the server stand-in, launches
 * PreActivity (or -Dstart.activity=<class> with -Dstart.extras=key=value,...) as a launcher would, runs the main looper
 * so the screens proceed, answers the login screen with -Dstart.login=<mobile>:<password> as a user would, and saves a
 * text dump of the visible views of each screen reached under target/start/, with a screenshot where the graphics mode is
 * native (the pom's start-native-graphics profile sets it where Robolectric has the machine's native library).
 * Not a test: surefire runs it only when asked for by name (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class AppStart {
    private final File out = new File(System.getProperty("start.out", "target/start"));
    private int shots;

    @Test
    public void start() throws Exception {
        out.mkdirs();
        Host.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                Class.forName(System.getProperty("start.activity", PreActivity.class.getName())));
        for (String kv : System.getProperty("start.extras", "").split(",")) {
            int i = kv.indexOf('=');
            if (i > 0) intent.putExtra(kv.substring(0, i), kv.substring(i + 1));
        }
        intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // the app relaunches itself (and ends its process) when a process starts elsewhere than PreActivity: open the
        // named activity in a running app, as a launcher's shortcut would
        Activity activity = intent.getComponent().getClassName().equals(PreActivity.class.getName())
                ? Host.launch(intent) : null;
        if (activity == null) {
            Host.launch(Host.launcherIntent());
            activity = Host.launch(intent);
        }
        long end = System.currentTimeMillis() + Long.getLong("start.seconds", 30) * 1000;
        Activity saved = null;
        while (activity != null && System.currentTimeMillis() < end) {
            Host.runUntil(() -> false, 3000);
            if (activity != saved) save(saved = activity);
            act(activity);
            Activity next = Host.launchNext(3000);
            if (next != null) activity = next;
        }
    }

    /** what a user does on a screen: agree to the policy popup, log in with the given account */
    private void act(Activity a) {
        View agree = Host.find(a, "mbAgree");
        if (agree != null && agree.isShown()) agree.performClick();
        String[] login = System.getProperty("start.login", "13800000000:123456").split(":", 2);
        EditText phone = (EditText) Host.find(a, "etPhone");
        EditText password = (EditText) Host.find(a, "etPassWord");
        if (phone != null && password != null && phone.isShown() && password.getText().length() == 0) {
            phone.setText(login[0]);
            password.setText(login[1]);
            for (String box : new String[] {"tv_agreement", "tv_privacy"})
                if (Host.find(a, box) instanceof CompoundButton) ((CompoundButton) Host.find(a, box)).setChecked(true);
            Host.find(a, "mbLogin").performClick();
        }
    }

    private void save(Activity a) throws Exception {
        View decor = a.getWindow().getDecorView();
        String name = String.format("%02d-%s", ++shots, a.getClass().getSimpleName());
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (OutputStream o = new FileOutputStream(new File(out, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
            }
        }
        StringBuilder sb = new StringBuilder(a.getClass().getName()).append('\n');
        dump(decor, "", sb);
        Files.write(new File(out, name + ".txt").toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("[start] " + name + " saved");
    }

    private static void dump(View v, String indent, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        sb.append(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (RuntimeException ignored) { }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(" \"").append(((TextView) v).getText()).append('"');
        sb.append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ", sb);
    }
}
