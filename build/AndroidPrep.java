// Maven-side replacement for the parts of the Android Gradle plugin that a Robolectric-hosted build needs.
// Run with the JDK's single-file launcher (java build/AndroidPrep.java key=value ...), from exec-maven-plugin.
//
//  1. unpack every AAR listed by `dependency:list` (type aar) into target/aars/<group>_<artifact>/
//  2. put each AAR's classes.jar + libs/*.jar on the class path by extracting them into target/classes
//     (compile/runtime/provided scope) or target/test-classes (test scope); classes of non-androidx AARs get a
//     tiny jetifier (android.support.v4.app.ActivityCompat & co -> androidx)
//  3. copy app + AAR res/ into target/aapt/res/* with aapt2-only syntax rewritten for aapt v1, plus an ids.xml
//  4. build target/aapt/android-ext.apk: the public android resources newer than Debian's framework-res (API 29),
//     taken with their real ids from android.R in org.robolectric:android-all, linked with a second -I
//  5. write target/aapt/res/00-pins/values/public.xml from the COMMITTED R.java files (fixed ids stay fixed;
//     every other type pinned too, so aapt v1's "type 0x01 must be attr" rule holds)
//  6. run aapt v1: R.java for the app package + the AAR packages minus the committed ones
//     (rClasses=aapt: --extra-packages; rClasses=thin: subclasses of the app's R), and target/aapt/resources.ap_
//  7. write com/android/tools/test_config.properties for Robolectric (binary resources mode)
// Arguments: basedir target deps manifest res assets sources genDir aapt frameworkRes androidAll [rClasses extraPackages]
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Prepares an Android module for compiling and Robolectric testing under Maven, driven by
 * key=value arguments collected into the shared opt map and base/target fields that every later
 * method reads. main runs the stages in a fixed order: AARs named in the dependency list are
 * unpacked and their jars merged into the class output dirs, with constant-pool rewriting for
 * chosen groups. Resource dirs are then copied, rewritten and given an ids file, an extension apk
 * of newer framework resources is built, and committed R ids are pinned through a public.xml.
 * Pinning has to follow the rewrite and ids steps, because resourceNames reads the rewritten
 * copies, and its dir goes first in the -S list that aapt then consumes to write R sources and the
 * resource apk.
 */
public class AndroidPrep {
    /**
     * Argument map filled once by main. A key given twice keeps its first position but its last
     * value, and req turns a missing key into an error.
     */
    static Map<String, String> opt = new LinkedHashMap<>();
    /**
     * Set at the start of main before any other method runs; relative argument paths are resolved
     * against base.
     */
    static Path base, target;

    /**
     * One AAR line from the dependency list. key() names its unpack dir, and test() sends its
     * classes to test-classes and keeps it out of resources and R packages.
     */
    record Aar(String group, String artifact, String version, String scope, Path file) {
        String key() { return group + "_" + artifact; }
        boolean test() { return scope.equals("test"); }
    }

    public static void main(String[] args) throws Exception {
        // Each argument is split at its first '=', so a value may itself contain '='. An argument
        // with no '=' makes substring(0, -1) throw.
        for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
        base = Paths.get(req("basedir")).toAbsolutePath();
        target = Paths.get(opt.getOrDefault("target", base.resolve("target").toString()));
        long t0 = System.currentTimeMillis();
        // Optional stage that runs before anything else. processorJar, processorPom, processorOut
        // and processorVersion are all read once processorJar is present.
        if (opt.containsKey("processorJar"))
            jetifyProcessor(Paths.get(opt.get("processorJar")), Paths.get(opt.get("processorPom")), Paths.get(opt.get("processorOut")), opt.get("processorVersion"));
        List<Aar> aars = readDeps(Paths.get(req("deps")));
        Path aarDir = target.resolve("aars");
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        for (Aar a : aars) {
            Path dir = aarDir.resolve(a.key());
            unpackAar(a, dir);
            // the others keep some android.support.* names on purpose (guarded compatibility checks)
            // the pre-androidx class files: arouter-api, and SmartRefreshLayout's (2.1.0 ships support-library names)
            boolean jetify = a.group().equals("com.alibaba") || a.group().equals("io.github.scwang90");
            extractClasses(dir, a.test() ? testClasses : classes, jetify);
        }
        // unmapped is filled by rewriteUtf8 while the loop above extracts classes, so it is only
        // complete here, after all AARs.
        for (String u : unmapped) System.out.println("[AndroidPrep] WARNING: no androidx mapping for " + u);
        // Test-scope AARs only add classes; resources and extra R packages come from the remaining
        // AARs.
        List<Aar> mainAars = aars.stream().filter(a -> !a.test()).collect(Collectors.toList());

        // ---- resources
        Path aaptDir = target.resolve("aapt");
        Path resOut = aaptDir.resolve("res");
        // The copied resources are rebuilt from scratch each run, so dirs of dependencies that
        // were removed do not linger. The unpacked AARs are kept and checked by their stamps
        // instead.
        deleteTree(resOut);
        List<Path> srcRes = new ArrayList<>();
        for (String r : req("res").split(",")) { Path p = base.resolve(r.trim()); if (Files.isDirectory(p)) srcRes.add(p); }
        List<Path> resDirs = new ArrayList<>();       // in priority order: app first, then AARs in Maven's order
        // The running number keeps folder names unique, e.g. two source dirs both called res
        // become 10-app-res and 11-app-res. While there are fewer than 89 dirs it stays clear of
        // the 00-pins and 99-ids names.
        int n = 10;
        for (Path p : srcRes) resDirs.add(copyRes(p, resOut.resolve((n++) + "-app-" + p.getFileName())));
        for (Aar a : mainAars) {
            Path r = aarDir.resolve(a.key()).resolve("res");
            // AARs with no res dir, or a res tree holding only empty dirs, add nothing to the -S
            // list.
            if (Files.isDirectory(r) && hasFiles(r)) resDirs.add(copyRes(r, resOut.resolve((n++) + "-" + a.key())));
        }
        // Only the copies are rewritten; the app's own res and the unpacked AARs stay as they are.
        rewriteResources(resDirs);
        Path ids = resOut.resolve("99-ids");
        // Ids are collected after the rewrite and from every copied dir. The ids dir is appended
        // last, behind the app and AAR dirs.
        writeIds(resDirs, ids);
        resDirs.add(ids);

        Path fw = Paths.get(req("frameworkRes"));
        Path ext = buildAndroidExt(fw, Paths.get(req("androidAll")), aaptDir);

        // committed R classes: their packages are not generated, and their ids are pinned through public.xml
        Map<String, Path> committed = findCommittedR();
        Path pins = resOut.resolve("00-pins");
        // Inserted at index 0 so the pinned public.xml comes first among the -S dirs, and only
        // when at least one pin was written.
        int pinned = writePins(committed, resDirs, pins);
        if (pinned > 0) resDirs.add(0, pins);

        String appPackage = manifestPackage(base.resolve(req("manifest")));
        Set<String> extra = new TreeSet<>();
        for (Aar a : mainAars) {
            Path dir = aarDir.resolve(a.key());
            Path rtxt = dir.resolve("R.txt");
            // An AAR gets its own R package when it has a non-empty R.txt or any resource file,
            // and also ships a manifest to take the package name from.
            boolean hasR = (Files.exists(rtxt) && Files.size(rtxt) > 0) || hasFiles(dir.resolve("res"));
            if (hasR && Files.exists(dir.resolve("AndroidManifest.xml"))) extra.add(manifestPackage(dir.resolve("AndroidManifest.xml")));
        }
        // extraPackages accepts comma or colon separators, and blank pieces are skipped, so an
        // empty value adds nothing.
        for (String p : opt.getOrDefault("extraPackages", "").split("[,:]")) if (!p.isBlank()) extra.add(p.trim());
        // The app package is generated anyway, and packages with a committed R.java are compiled
        // from source, so neither may be requested again.
        extra.remove(appPackage);
        extra.removeAll(committed.keySet());

        Path gen = Paths.get(req("genDir"));
        // Clearing the output dir removes R files of packages that are no longer generated.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = aaptDir.resolve("resources.ap_");
        // -m makes package dirs under -J. --auto-add-overlay lets later -S dirs add resources the
        // earlier ones lack. The two -I apks supply the framework ids and the newer ones built by
        // buildAndroidExt.
        List<String> cmd = new ArrayList<>(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve(req("manifest")).toString(),
                "-I", fw.toString(), "-I", ext.toString(),
                "-J", gen.toString(), "-F", apk.toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = base.resolve(opt.getOrDefault("assets", "src/main/assets"));
        // Assets are optional; when the dir is missing, no -A flag is passed.
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // rClasses=aapt: aapt writes the full R (~2.5 MB of source, ~20k fields) once per extra package.
        // rClasses=thin: aapt writes the app's R only; every other package gets an R whose nested classes extend the
        // app's (fields resolve through the superclass at compile time and in the JVM); much less to compile.
        boolean thin = opt.getOrDefault("rClasses", "aapt").equals("thin");
        // With thin R classes no extra packages are passed to aapt; writeThinR derives them from
        // the app's R afterwards.
        if (!extra.isEmpty() && !thin) { cmd.add("--extra-packages"); cmd.add(String.join(":", extra)); }
        run(cmd, aaptDir.resolve("aapt.log"));
        if (thin) writeThinR(gen, appPackage, extra);
        // When the app package has a committed R.java, the generated one is removed so only the
        // committed class exists for that package.
        if (committed.containsKey(appPackage)) Files.deleteIfExists(gen.resolve(appPackage.replace('.', '/')).resolve("R.java"));

        // ---- Robolectric: binary resources from our .ap_ (what AGP's includeAndroidResources would give it)
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Properties p = new Properties();
        p.setProperty("android_merged_manifest", base.resolve(req("manifest")).toString());
        p.setProperty("android_resource_apk", apk.toString());
        p.setProperty("android_custom_package", appPackage);
        try (Writer w = Files.newBufferedWriter(cfg)) { p.store(w, "written by build/AndroidPrep.java"); }
        System.out.printf("[AndroidPrep] %d AARs, %d res dirs, %d pinned ids, R for %s + %d extra packages (skipped committed: %s), %d ms%n",
                aars.size(), resDirs.size(), pinned, appPackage, extra.size(), committed.keySet(), System.currentTimeMillis() - t0);
    }

    /**
     * Returns a required argument or stops the run with an error naming the key.
     */
    static String req(String k) {
        String v = opt.get(k);
        if (v == null) throw new IllegalArgumentException("missing argument " + k + "=...");
        return v;
    }

    // ------------------------------------------------------------------ dependencies
    static List<Aar> readDeps(Path list) throws IOException {
        // lines of `mvn dependency:list -DoutputAbsoluteArtifactFilename=true`: g:a:aar[:classifier]:v:scope:/path.aar
        Pattern pat = Pattern.compile("^\\s*([^:\\s]+):([^:\\s]+):aar:(?:[^:\\s]+:)?([^:\\s]+):(compile|provided|runtime|test|system):(.+?\\.aar)\\b.*$");
        List<Aar> out = new ArrayList<>();
        for (String l : Files.readAllLines(list)) {
            Matcher m = pat.matcher(l);
            if (m.matches()) out.add(new Aar(m.group(1), m.group(2), m.group(3), m.group(4), Paths.get(m.group(5))));
        }
        return out;
    }

    /**
     * Unpacks an AAR unless its stamp already records the same file, so repeated builds skip
     * unchanged archives.
     */
    static void unpackAar(Aar a, Path dir) throws IOException {
        Path stamp = dir.resolve(".stamp");
        // The identity is path, size and modification time; changing any of them forces a fresh
        // unpack.
        String id = a.file() + " " + Files.size(a.file()) + " " + Files.getLastModifiedTime(a.file()).toMillis();
        if (Files.exists(stamp) && Files.readString(stamp).equals(id)) return;
        // The old tree is deleted first so files of a previous version cannot survive. The stamp
        // is written only after a complete unzip.
        deleteTree(dir);
        unzip(a.file(), dir, false, name -> true);
        Files.writeString(stamp, id);
    }

    static void extractClasses(Path aarDir, Path dest, boolean jetify) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
        Path libs = aarDir.resolve("libs");
        if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) { s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add); }
        for (Path jar : jars) unzip(jar, dest, jetify, name -> {
            String u = name.toUpperCase(Locale.ROOT);
            // Manifests, signature files and module-info are left out, so no single jar's metadata
            // lands in the shared class dir. The comparison is case-insensitive except for
            // module-info.class.
            return !(u.equals("META-INF/MANIFEST.MF") || u.endsWith(".SF") || u.endsWith(".RSA") || u.endsWith(".DSA")
                    || name.endsWith("module-info.class"));
        });
    }

    interface NameFilter { boolean accept(String name); }

    /**
     * Streams a zip into dest, letting the filter decide each entry name; when jetify is set,
     * class files are rewritten on the way.
     */
    static void unzip(Path zip, Path dest, boolean jetify, NameFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String name = e.getName();
                // Directory entries are skipped because parents are created for each file. Any
                // name containing "..", even a file name like a..b, is skipped too.
                if (e.isDirectory() || name.contains("..") || !filter.accept(name)) continue;
                Path out = dest.resolve(name);
                Files.createDirectories(out.getParent());
                // A service file that already exists keeps its lines in order and gains the new
                // ones. The LinkedHashSet drops duplicates, so two jars registering the same
                // provider leave one line.
                if (name.startsWith("META-INF/services/") && Files.exists(out)) {   // merge service registrations
                    Set<String> lines = new LinkedHashSet<>(Files.readAllLines(out));
                    lines.addAll(Arrays.asList(new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\R")));
                    Files.write(out, lines);
                    continue;
                }
                byte[] bytes = in.readAllBytes();
                // Only class files are rewritten, and rewriteUtf8 returns the bytes untouched when
                // the marker is absent.
                if (jetify && name.endsWith(".class")) bytes = jetify(bytes, name);
                Files.write(out, bytes);
            }
        }
    }

    /**
     * Needs the app's R.java that aapt has just written. It makes that R's nested classes
     * non-final and gives every other package an R whose nested classes extend them.
     */
    static void writeThinR(Path gen, String appPackage, Set<String> packages) throws IOException {
        Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
        String src = read(appR);
        List<String> types = new ArrayList<>();
        // Only nested class headers match; the outer "public final class R" has no static keyword
        // and is left out.
        Matcher m = Pattern.compile("public static final class (\\w+) \\{").matcher(src);
        while (m.find()) types.add(m.group(1));
        // The same textual difference keeps the outer R final while its nested classes become
        // extendable.
        Files.writeString(appR, src.replace("public static final class ", "public static class "));   // extendable
        for (String p : packages) {
            // For example, package x gets x.R.string extends app.R.string, so x.R.string.foo
            // compiles to the inherited static field with the app's id. Private constructors stop
            // instantiation.
            StringBuilder sb = new StringBuilder("/* generated by build/AndroidPrep.java: ids are those of " + appPackage + ".R */\n")
                    .append("package ").append(p).append(";\n\npublic final class R {\n    private R() {}\n");
            for (String t : types) sb.append("    public static final class ").append(t).append(" extends ")
                    .append(appPackage).append(".R.").append(t).append(" { private ").append(t).append("() {} }\n");
            Path out = gen.resolve(p.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.append("}\n"));
        }
    }

    // ------------------------------------------------------------------ a tiny jetifier
    // Pre-androidx AARs (arouter-api 1.5.2, SmartRefreshLayout 2.1.0) call android.support classes; Gradle's Jetifier rewrites those references
    // to androidx. Same here, for the classes below, by rewriting the class files' UTF8 constants.
    static final String[][] JETIFY = {
            {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
            {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
            {"android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"},
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    };
    /**
     * Leftover support-library references found while rewriting, gathered across all AARs, sorted
     * and deduplicated for the warnings printed in main.
     */
    static final Set<String> unmapped = new TreeSet<>();

    /**
     * The marker check lets class files without any support-library name pass through unparsed.
     */
    static byte[] jetify(byte[] b, String name) throws IOException {
        return rewriteUtf8(b, name, "android/support/", JETIFY);
    }

    // arouter-compiler 1.5.2 tells fragments by the support-library name (Gradle's Jetifier would rewrite the
    // string inside the processor): point it at androidx's Fragment, so routed androidx fragments are recognised
    static final String[][] JETIFY_PROCESSOR = {{"android.support.v4.app.Fragment", "androidx.fragment.app.Fragment"}};

    /** copies arouter-compiler's jar and pom into the local repository as version <v>-androidx, jetified. */
    static void jetifyProcessor(Path jar, Path pom, Path outDir, String version) throws IOException {
        Files.createDirectories(outDir);
        String artifact = jar.getFileName().toString().replace("-" + version.replace("-androidx", "") + ".jar", "");
        Files.writeString(outDir.resolve(artifact + "-" + version + ".pom"),
                read(pom).replaceFirst("<version>[^<]*</version>", "<version>" + version + "</version>"));
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar));
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(outDir.resolve(artifact + "-" + version + ".jar")))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] bytes = in.readAllBytes();
                // Here the marker is the dotted class name itself, so only class files whose bytes
                // contain it are parsed. Every entry is copied under a new ZipEntry that carries
                // just the name.
                if (e.getName().endsWith(".class")) bytes = rewriteUtf8(bytes, e.getName(), JETIFY_PROCESSOR[0][0], JETIFY_PROCESSOR);
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(bytes);
            }
        }
    }

    /**
     * Rewrites Modified-UTF-8 constants in a class file's constant pool and copies everything else
     * byte for byte. The ISO-8859-1 check maps each byte to one char, so contains() is a raw byte
     * search and a miss returns the same array.
     */
    static byte[] rewriteUtf8(byte[] b, String name, String marker, String[][] map) throws IOException {
        if (!new String(b, StandardCharsets.ISO_8859_1).contains(marker)) return b;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bo = new ByteArrayOutputStream(b.length + 256);
        DataOutputStream out = new DataOutputStream(bo);
        // Magic, minor and major version are copied as read; the next short is the pool count,
        // whose slots run from 1 to n-1.
        out.writeInt(in.readInt()); out.writeShort(in.readUnsignedShort()); out.writeShort(in.readUnsignedShort());
        int n = in.readUnsignedShort();
        out.writeShort(n);
        for (int i = 1; i < n; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // Replacements are plain substring swaps applied in table order, so longer names
                // must come first. If "android/support/v4/view/" preceded ViewPager, ViewPager
                // would become androidx/core/view/ViewPager. A swap also carries longer names
                // along, e.g. ...Fragment turns ...FragmentManager into
                // androidx/fragment/app/FragmentManager.
                case 1 -> {
                    String u = in.readUTF();
                    if (u.contains(marker)) {
                        for (String[] m : map) u = u.replace(m[0], m[1]);
                        // Whatever still begins with android/support/ after the swaps is recorded
                        // with the class name for the warning in main.
                        Matcher left = Pattern.compile("android/support/[\\w/$]+").matcher(u);
                        while (left.find()) unmapped.add(left.group() + " (in " + name + ")");
                    }
                    out.writeUTF(u);
                }
                case 3, 4 -> out.writeInt(in.readInt());
                // Long and double constants take two pool slots, so the index skips one.
                case 5, 6 -> { out.writeLong(in.readLong()); i++; }
                case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
                case 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
                default -> throw new IOException("bad constant pool tag " + tag + " in " + name);
            }
        }
        // Each entry read is written back as exactly one entry, so pool indices do not move. The
        // rest of the class can therefore be copied unchanged even when a string's length changed.
        in.transferTo(out);
        out.flush();
        return bo.toByteArray();
    }

    // ------------------------------------------------------------------ resources
    static Path copyRes(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : (Iterable<Path>) s::iterator) {
                Path t = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(t);
                else Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return to;
    }

    /**
     * DOTALL lets a macro body span lines; the lazy body stops at the first closing tag.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable\\b.*?</declare-styleable>", Pattern.DOTALL);
    /**
     * Only self-closing attr tags match, so attrs with enum or flag children are never touched.
     */
    static final Pattern ATTR_EMPTY = Pattern.compile("<attr\\b[^>]*?/>");
    static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]+)\"");

    /** aapt2-only syntax found in AARs (and in res written for AGP), rewritten so aapt v1 accepts it. */
    static void rewriteResources(List<Path> resDirs) throws IOException {
        List<Path> xml = new ArrayList<>();
        for (Path r : resDirs) try (Stream<Path> s = Files.walk(r)) { s.filter(f -> f.toString().endsWith(".xml")).forEach(xml::add); }
        Map<String, String> macros = new HashMap<>();
        for (Path f : xml) if (isValues(f)) {
            Matcher m = MACRO.matcher(read(f));
            while (m.find()) macros.putIfAbsent(m.group(1), m.group(2).trim());
        }
        for (Path f : xml) {
            String t = read(f), o = t;
            if (isValues(f)) {
                // Macro definitions are dropped from values files because aapt v1 does not know
                // the tag; their values were captured in the first pass.
                t = MACRO.matcher(t).replaceAll("");                                               // <macro> (aapt2) ...
                t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");  // <id name=".."/>
                t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // Example: <dimen name="w">30%</dimen> becomes <item name="w" type="dimen"
                // format="fraction">30%</item>. The pattern also accepts 50%p, and a bare number
                // with no unit such as 1.5.
                t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>",      // 30% as a dimen
                        "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                // Inside each declare-styleable, a repeated self-closing attr is removed, keeping
                // the first. An android: attr loses its format, e.g. <attr name="android:text"
                // format="string"/> becomes <attr name="android:text"/>.
                t = replaceAll(STYLEABLE, t, blk -> {                                               // android: attrs with a
                    Set<String> seen = new HashSet<>();                                              // format, and duplicates
                    return replaceAll(ATTR_EMPTY, blk, a -> {
                        Matcher nm = NAME.matcher(a);
                        if (!nm.find()) return a;
                        String name = nm.group(1);
                        if (!seen.add(name)) return "";
                        return name.startsWith("android:") ? a.replaceAll("\\s+format=\"[^\"]*\"", "") : a;
                    });
                });
            }
            // References are resolved in every XML file, layouts included, for up to ten rounds so
            // macros that refer to macros get expanded. A name without a definition is left in
            // place, so its loop ends after ten rounds.
            if (t.contains("@macro/")) {                                                           // @macro/x -> its value
                for (int i = 0; i < 10 && t.contains("@macro/"); i++)
                    t = replaceAll(MACRO_REF, t, m -> { Matcher mm = MACRO_REF.matcher(m); mm.find(); return macros.getOrDefault(mm.group(1), m); });
            }
            // Files are written only when something changed.
            if (!t.equals(o)) Files.writeString(f, t);
        }
    }

    /** aapt v1 wants an id to exist before "@id/x" is used; aapt2 does not. Declare every @+id up front. */
    static void writeIds(List<Path> resDirs, Path out) throws IOException {
        Set<String> ids = new TreeSet<>();
        Pattern p = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        for (Path r : resDirs) try (Stream<Path> s = Files.walk(r)) {
            for (Path f : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".xml"))::iterator) {
                Matcher m = p.matcher(read(f));
                while (m.find()) ids.add(m.group(1));
            }
        }
        Files.createDirectories(out.resolve("values"));
        StringBuilder sb = new StringBuilder("<resources>\n");
        for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(out.resolve("values/ids.xml"), sb.append("</resources>\n"));
    }

    /**
     * A values file is one whose parent dir name begins with values, e.g. values-night-v21.
     */
    static boolean isValues(Path f) { return f.getParent().getFileName().toString().startsWith("values"); }

    // ------------------------------------------------------------------ android resources newer than API 29
    static final List<String> EXT_TYPES = List.of("attr", "color", "dimen", "string", "integer", "bool", "drawable", "id", "style");

    /**
     * The apk is reused when the stamp records the same two input paths. aapt only rebuilds it
     * after both a framework dump and an android.R scan.
     */
    static Path buildAndroidExt(Path fw, Path androidAll, Path aaptDir) throws Exception {
        Path dir = aaptDir.resolve("android-ext"), apk = aaptDir.resolve("android-ext.apk");
        String stampId = fw + " " + androidAll;
        Path stamp = aaptDir.resolve("android-ext.stamp");
        if (Files.exists(apk) && Files.exists(stamp) && Files.readString(stamp).equals(stampId)) return apk;
        // what framework-res.apk (API 29) has
        Process pr = new ProcessBuilder(opt.getOrDefault("aapt", "aapt"), "dump", "resources", fw.toString()).redirectErrorStream(true).start();
        Set<String> have = new HashSet<>();
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/(\\S+):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(pr.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) { Matcher m = spec.matcher(l); if (m.find()) have.add(m.group(1) + "/" + m.group(2)); }
        }
        pr.waitFor();
        // what android.R of the Robolectric android-all jar (API 35) has
        StringBuilder pub = new StringBuilder("<resources>\n"), defs = new StringBuilder("<resources>\n");
        int count = 0;
        // The null parent limits the loader to the given jar plus the bootstrap classes, so
        // android.R comes from that jar.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String type : EXT_TYPES) {
                Class<?> c;
                try { c = Class.forName("android.R$" + type, false, cl); } catch (ClassNotFoundException e) { continue; }
                // API 33+ puts some finalized resources in a second type of the same name (e.g. attr 0x01b7....):
                // aapt v1 allows one type id per type name, so keep the main one only
                Map<Integer, Integer> typeBytes = new HashMap<>();
                // Counts fields by their type byte. If most attr ids carry one type byte and a few
                // carry another, only the majority byte is kept; a class with no int fields yields
                // 0.
                for (Field f : c.getFields()) if (f.getType() == int.class) typeBytes.merge((f.getInt(null) >>> 16) & 0xff, 1, Integer::sum);
                int mainType = typeBytes.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(0);
                for (Field f : c.getFields()) {
                    if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers())) continue;
                    if (((f.getInt(null) >>> 16) & 0xff) != mainType) continue;
                    // Style fields use '_' where style names use '.', e.g. Theme_Material is
                    // Theme.Material. The framework lookup tries both spellings.
                    String name = type.equals("style") ? f.getName().replace('_', '.') : f.getName();
                    if (have.contains(type + "/" + name) || have.contains(type + "/" + f.getName())) continue;
                    int id = f.getInt(null);
                    // The public entry gives the resource the id android.R reports, so references
                    // linked against this apk get those ids.
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
                    // Definitions only need to exist for the public ids to hold. The wide attr
                    // format accepts any value kind an app might set.
                    defs.append(switch (type) {
                        case "attr" -> "  <attr name=\"" + name + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n";
                        case "color" -> "  <color name=\"" + name + "\">#ff000000</color>\n";
                        case "dimen" -> "  <dimen name=\"" + name + "\">0dp</dimen>\n";
                        case "string" -> "  <string name=\"" + name + "\"></string>\n";
                        case "integer" -> "  <integer name=\"" + name + "\">0</integer>\n";
                        case "bool" -> "  <bool name=\"" + name + "\">false</bool>\n";
                        case "drawable" -> "  <drawable name=\"" + name + "\">#00000000</drawable>\n";
                        case "id" -> "  <item type=\"id\" name=\"" + name + "\"/>\n";
                        default -> "  <style name=\"" + name + "\" parent=\"\"/>\n";
                    });
                    count++;
                }
            }
        }
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        // The package is android and the build uses -x, which in aapt v1 gives non-application
        // ids, so the public ids can carry the framework's package byte.
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), pub.append("</resources>\n"));
        Files.writeString(dir.resolve("res/values/defs.xml"), defs.append("</resources>\n"));
        run(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-x", "-f", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()), aaptDir.resolve("android-ext.log"));
        // run throws when aapt fails, so the stamp is only written after a successful build and a
        // failed one is retried next run.
        Files.writeString(stamp, stampId);
        System.out.println("[AndroidPrep] android-ext.apk: " + count + " android resources newer than " + fw.getFileName());
        return apk;
    }

    // ------------------------------------------------------------------ committed R classes -> public.xml
    static final Set<String> SKIP_TYPES = Set.of("styleable");
    /**
     * Types that can be given a type id of their own; values tags of any other name found by
     * resourceNames are not assigned one.
     */
    static final Set<String> RES_TYPES = Set.of("anim", "animator", "array", "attr", "bool", "color", "dimen", "drawable", "font",
            "fraction", "id", "integer", "interpolator", "layout", "menu", "mipmap", "navigation", "plurals", "raw", "string", "style",
            "transition", "xml");

    /**
     * Maps each package to the R.java under the source roots. A file without a package line is
     * skipped, and a later file with the same package replaces an earlier one.
     */
    static Map<String, Path> findCommittedR() throws IOException {
        Map<String, Path> out = new TreeMap<>();
        for (String r : opt.getOrDefault("sources", "src/main/java").split(",")) {
            Path root = base.resolve(r.trim());
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path f : (Iterable<Path>) s.filter(x -> x.getFileName().toString().equals("R.java"))::iterator) {
                    Matcher m = Pattern.compile("(?m)^\\s*package\\s+([\\w.]+)\\s*;").matcher(read(f));
                    if (m.find()) out.put(m.group(1), f);
                }
            }
        }
        return out;
    }

    /**
     * Turns ids from the committed R classes into a public.xml so aapt keeps them. It also assigns
     * every other resource type a fixed type id, and fails with all conflicts listed at once.
     */
    static int writePins(Map<String, Path> committed, List<Path> resDirs, Path out) throws IOException {
        if (committed.isEmpty()) return 0;
        Map<String, Map<String, String>> names = resourceNames(resDirs);   // type -> (R field name -> resource name)
        Map<String, Integer> pins = new TreeMap<>();                       // "type/name" -> id
        Map<Integer, String> byId = new HashMap<>();
        // Matches every class header, the outer R included; R's own fields are then skipped.
        Pattern cls = Pattern.compile("\\bclass\\s+(\\w+)\\s*\\{");
        Pattern fld = Pattern.compile("static\\s+final\\s+int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
        List<String> problems = new ArrayList<>();
        int unpinned = 0;
        for (Map.Entry<String, Path> e : committed.entrySet()) {
            String src = read(e.getValue());
            // walk the nested classes in order; fields belong to the last class header seen
            Matcher cm = cls.matcher(src);
            List<int[]> spans = new ArrayList<>(); List<String> types = new ArrayList<>();
            // Only header start offsets are kept, in source order, to find the class a field
            // belongs to.
            while (cm.find()) { spans.add(new int[]{cm.start()}); types.add(cm.group(1)); }
            Matcher fm = fld.matcher(src);
            while (fm.find()) {
                String type = null;
                // A field belongs to the last header that starts before it. For example, a field
                // after "class string {" but before "class style {" is a string.
                for (int i = 0; i < spans.size(); i++) if (spans.get(i)[0] < fm.start()) type = types.get(i);
                if (type == null || type.equals("R") || SKIP_TYPES.contains(type)) continue;
                String v = fm.group(2);
                // Parsing through Long accepts all eight hex digits before the cast keeps the low
                // 32 bits, e.g. 0x7f0a0012 becomes 2131361810.
                int id = v.startsWith("0x") ? (int) Long.parseLong(v.substring(2), 16) : (int) Long.parseLong(v);
                // Only ids with package byte 0x7f, the app package, are pinned.
                if ((id >>> 24) != 0x7f) continue;
                // The R field name is mapped back to the resource name, e.g. field abc_foo to
                // resource abc.foo.
                String name = names.getOrDefault(type, Map.of()).get(fm.group(1));
                if (name == null) { unpinned++; continue; }   // a committed id that no resource file needs yet
                String key = type + "/" + name;
                Integer old = pins.put(key, id);
                // Flags one resource with two ids across R files, and one id used by two
                // resources.
                if (old != null && old != id) problems.add(key + " is " + old + " in one committed R and " + id + " in another");
                String prev = byId.put(id, key);
                if (prev != null && !prev.equals(key)) problems.add(String.format("0x%08x is both %s and %s", id, prev, key));
            }
        }
        if (unpinned > 0) System.out.println("[AndroidPrep] " + unpinned + " committed R fields have no resource yet (not pinned)");
        // Type ids. aapt v1 insists that type 0x01 is attr or empty ("First type is not attr!"), and fills every
        // type id that public.xml leaves open with the unpinned types, first come first served. So once anything
        // is pinned, pin every type: attr to 0x01 unless the committed ids say otherwise, the rest to free ids >= 0x02.
        Map<String, Integer> typeIds = new TreeMap<>();
        // The type id is the second byte of a pinned id, e.g. 0x7f0a0012 gives 0x0a for its type.
        for (Map.Entry<String, Integer> e : pins.entrySet()) {
            String type = e.getKey().split("/")[0];
            int tb = (e.getValue() >>> 16) & 0xff;
            Integer old = typeIds.put(type, tb);
            if (old != null && old != tb) problems.add(String.format("type %s has ids in both type 0x%02x and 0x%02x", type, old, tb));
        }
        Map<Integer, String> typeById = new HashMap<>();
        typeIds.forEach((t, b) -> { String o = typeById.put(b, t); if (o != null) problems.add(String.format("types %s and %s both have type id 0x%02x", o, t, b)); });
        if (typeById.containsKey(1) && !typeById.get(1).equals("attr"))
            problems.add("aapt v1 cannot build this: type 0x01 is '" + typeById.get(1) + "' in the committed R classes, but aapt v1 requires type 0x01 to be attr (or empty)");
        if (!problems.isEmpty()) throw new IllegalStateException("committed R classes cannot be honoured:\n  " + String.join("\n  ", problems));
        Set<String> allTypes = new TreeSet<>(names.keySet());
        allTypes.retainAll(RES_TYPES);
        // attr gets 0x01 only when it has no pinned id yet and nothing else holds 0x01.
        if (!typeIds.containsKey("attr") && !typeById.containsKey(1)) { typeIds.put("attr", 1); typeById.put(1, "attr"); }
        int next = 2;
        // Types that already have pins keep them. The others, an attr placed at 0x01 above
        // included, get one pin each. For example, with attr at 0x01 and id pinned at 0x03, anim
        // takes 0x02 and array 0x04.
        for (String type : allTypes) {
            if (typeIds.containsKey(type)) {
                boolean any = pins.keySet().stream().anyMatch(k -> k.startsWith(type + "/"));
                if (any) continue;
            }
            int tb;
            if (typeIds.containsKey(type)) tb = typeIds.get(type);
            else { while (typeById.containsKey(next)) next++; tb = next; typeIds.put(type, tb); typeById.put(tb, type); }
            // pin one resource of the type at a free entry index: that fixes the type id of the whole type
            Set<Integer> usedIds = new HashSet<>(pins.values());
            int entry = 0;
            while (usedIds.contains(0x7f000000 | (tb << 16) | entry)) entry++;
            String first = new TreeSet<>(names.get(type).values()).first();
            pins.put(type + "/" + first, 0x7f000000 | (tb << 16) | entry);
        }
        Files.createDirectories(out.resolve("values"));
        StringBuilder sb = new StringBuilder("<resources>\n");
        // The TreeMap writes pins sorted by "type/name", so the output is stable across runs.
        for (Map.Entry<String, Integer> e : pins.entrySet()) {
            String[] tn = e.getKey().split("/", 2);
            sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", tn[0], tn[1], e.getValue()));
        }
        Files.writeString(out.resolve("values/public.xml"), sb.append("</resources>\n"));
        // The count includes the one synthetic pin added for each remaining type.
        return pins.size();
    }

    /** every resource name defined in the res dirs, by type, keyed by its R field name (dots etc. -> '_'). */
    static Map<String, Map<String, String>> resourceNames(List<Path> resDirs) throws IOException {
        Map<String, Map<String, String>> out = new HashMap<>();
        // Matches any opening tag with a name attribute; groups 2 and 4 hold the other attributes,
        // so item's type can be read.
        Pattern el = Pattern.compile("<(\\w[\\w-]*)\\b([^>]*?)\\bname=\"([^\"]+)\"([^>]*)>");
        for (Path r : resDirs) try (Stream<Path> s = Files.walk(r)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                String dir = f.getParent().getFileName().toString(), type = dir.split("-")[0];
                if (!type.equals("values")) {
                    String fn = f.getFileName().toString(), n = fn.substring(0, fn.indexOf('.') < 0 ? fn.length() : fn.indexOf('.'));
                    out.computeIfAbsent(type, k -> new HashMap<>()).put(field(n), n);
                    continue;
                }
                Matcher m = el.matcher(read(f));
                while (m.find()) {
                    String tag = m.group(1), attrs = m.group(2) + m.group(4), name = m.group(3);
                    String t = switch (tag) {
                        // An item takes its type attribute, e.g. <item type="id" name="x"/> is an
                        // id, and an item with no type is skipped.
                        case "item" -> { Matcher tm = Pattern.compile("type=\"(\\w+)\"").matcher(attrs); yield tm.find() ? tm.group(1) : null; }
                        case "string-array", "integer-array", "array" -> "array";
                        // These tags define no entry of their own; enum and flag are values of an
                        // attr.
                        case "declare-styleable", "public", "eat-comment", "enum", "flag", "skip" -> null;
                        default -> tag;
                    };
                    // android: attrs refer to framework attrs, so they are not app resources.
                    if (t == null || (t.equals("attr") && name.startsWith("android:"))) continue;
                    out.computeIfAbsent(t, k -> new HashMap<>()).put(field(name), name);
                }
            }
        }
        return out;
    }

    /**
     * Example: Theme.App-Dark becomes the field name Theme_App_Dark.
     */
    static String field(String n) { return n.replace('.', '_').replace('-', '_').replace(':', '_'); }

    // ------------------------------------------------------------------ utilities
    static String manifestPackage(Path manifest) throws IOException {
        // DOTALL lets the package attribute sit on a later line of the manifest tag, and [^>]*?
        // keeps the search inside that tag.
        Matcher m = Pattern.compile("<manifest\\b[^>]*?\\bpackage=\"([^\"]+)\"", Pattern.DOTALL).matcher(read(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    /**
     * Sends stdout and stderr to the log file. A nonzero exit throws with the first 60 non-blank
     * log lines.
     */
    static void run(List<String> cmd, Path log) throws Exception {
        Files.createDirectories(log.getParent());
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(log.toFile()).start();
        int rc = p.waitFor();
        if (rc != 0) {
            String out = Files.readString(log);
            throw new IllegalStateException(cmd.get(0) + " failed (" + rc + "), see " + log + ":\n" +
                    out.lines().filter(l -> !l.isBlank()).limit(60).collect(Collectors.joining("\n")));
        }
    }

    static String read(Path f) throws IOException { return Files.readString(f, StandardCharsets.UTF_8); }

    /**
     * A tree holding only empty dirs counts as having no files.
     */
    static boolean hasFiles(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return false;
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    /**
     * Paths are sorted in reverse so children are deleted before their parents; a missing path is
     * a no-op.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) { for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f); }
    }

    interface Fn { String apply(String s); }

    /**
     * The callback's text is quoted, so any $ or \ in a returned value, such as a macro body, is
     * inserted literally.
     */
    static String replaceAll(Pattern p, String s, Fn fn) {
        Matcher m = p.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(fn.apply(m.group())));
        m.appendTail(sb);
        return sb.toString();
    }
}
