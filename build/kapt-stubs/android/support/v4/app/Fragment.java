package android.support.v4.app;

/**
 * Seen by kapt only: arouter-compiler 1.5.2 looks this type up (Gradle's Jetifier would have rewritten the
 * name to androidx.fragment.app.Fragment inside the processor). Not compiled into the app.
 */
public class Fragment {}
