import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * The Android part of a plain Maven build, run as a single-file Java program
 * (java tools/AndroidRes.java BASEDIR BUILD_DIR ANDROID_JAR [ALIAS_PACKAGE ...]) by exec-maven-plugin in
 * generate-sources.
 *
 * 1. unzips every AAR that maven-dependency-plugin copied to BUILD_DIR/aars/{main,test}, and puts
 *    the classes of its classes.jar and libs/*.jar into BUILD_DIR/classes or BUILD_DIR/test-classes
 *    (Maven puts no AAR on any class path);
 * 2. rewrites each AAR's res/ into something Debian's aapt (v1) accepts: aapt2-only syntax
 *    (<id>, <macro>, inline <aapt:attr>, format on android: attrs in styleables) is lowered;
 * 3. runs aapt (app res first, then the AARs' res, dependents before dependencies) for the
 *    binary resources APK that Robolectric loads and the symbol table R.txt; writes R.java for
 *    the app (all symbols) and for each AAR package (the symbols of its own R.txt), like AGP;
 * 4. writes com/android/tools/test_config.properties into the test class path: Robolectric's
 *    build-system API for the manifest, the resources APK and the package.
 */
public class AndroidRes {
    static final String AAPT_NS = "http://schemas.android.com/aapt";
    static final Pattern API_30_UP = Pattern.compile(".*-v([3-9][0-9]|[1-9][0-9]{2,})(-.*)?");
    static final Pattern LSTAR = Pattern.compile("\\s*(android:lStar=\"[^\"]*\"|<attr name=\"android:lStar\"[^>]*/>)");
    static Path base, target, androidJar;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        androidJar = Paths.get(args[2]).toAbsolutePath();
        // other packages whose R the code imports: each gets the app's own symbols, with the same ids
        List<String> aliases = Arrays.asList(args).subList(3, args.length);
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path appRes = base.resolve("src/main/res");
        Path out = target.resolve("android");
        Path gen = target.resolve("generated-sources/aapt");
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        Files.createDirectories(out);

        List<Path> mainAars = walk(target.resolve("aars/main"), ".aar");
        List<Path> testAars = walk(target.resolve("aars/test"), ".aar");
        String fp = fingerprint(mainAars, testAars, appRes, manifest) + aliases;
        Path fpFile = out.resolve("fingerprint");
        if (Files.exists(fpFile) && Files.readString(fpFile).equals(fp)
                && Files.exists(out.resolve("resources.ap_")) && Files.exists(gen)
                && Files.exists(classes.resolve("androidx"))
                && Files.exists(testClasses.resolve("com/android/tools/test_config.properties"))) {
            System.out.println("[android-res] up to date");
            return;
        }
        long t0 = System.currentTimeMillis();

        // 1. AARs: unzip, classes onto the class paths
        List<Aar> aars = new ArrayList<>();
        for (Path a : mainAars) aars.add(new Aar(target.resolve("aars/main"), a, false));
        for (Path a : testAars) aars.add(new Aar(target.resolve("aars/test"), a, true));
        aars = dependentsFirst(aars); // resource priority: like Gradle, a library overrides its dependencies
        for (Aar a : aars) {
            a.dir = out.resolve("aars").resolve(a.name);
            deleteTree(a.dir);
            unzip(a.file, a.dir, null);
            Path dest = a.test ? testClasses : classes;
            for (Path jar : listJars(a.dir)) unzip(jar, dest, Set.of("META-INF/MANIFEST.MF"));
            Path am = a.dir.resolve("AndroidManifest.xml");
            if (Files.exists(am)) a.pkg = manifestPackage(am);
        }

        // 2. lower aapt2-only resource syntax
        Map<String, String> macros = new HashMap<>();
        for (Aar a : aars) {
            Path res = a.dir.resolve("res");
            if (!Files.isDirectory(res)) continue;
            for (Path f : xmlFiles(res)) {
                if (!f.getParent().getFileName().toString().startsWith("values")) continue;
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        for (Aar a : aars) {
            Path res = a.dir.resolve("res");
            if (!Files.isDirectory(res) || list(res, "").isEmpty()) continue;
            a.hasRes = true;
            // Debian's framework-res.apk is API 29: resources for API 30 and up cannot link against it
            for (Path d : list(res, "")) if (API_30_UP.matcher(d.getFileName().toString()).matches()) deleteTree(d);
            for (Path f : xmlFiles(res)) lower(f, macros);
        }

        // 3. aapt
        String appPkg = manifestPackage(manifest);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-S", appRes.toString()));
        for (Aar a : aars) if (a.hasRes) { cmd.add("-S"); cmd.add(a.dir.resolve("res").toString()); }
        cmd.addAll(List.of("-I", androidJar.toString()));
        Path aaptJava = out.resolve("aapt-java"); // aapt writes R.txt only together with R.java
        deleteTree(aaptJava);
        Files.createDirectories(aaptJava);
        cmd.addAll(List.of("-J", aaptJava.toString(), "-F", out.resolve("resources.ap_").toString(),
                "--output-text-symbols", out.toString()));
        run(cmd);

        // R classes, as AGP does it: the app's from the full symbol table, and one per library
        // with just the symbols of the library's own R.txt, valued from the app's table.
        // (aapt --extra-packages would write the full table for every package: 60 x 3 MB of Java.)
        deleteTree(gen);
        List<String[]> appSymbols = readSymbols(out.resolve("R.txt"));
        Map<String, String> values = new HashMap<>();
        for (String[] e : appSymbols) values.put(e[1] + " " + e[2], e[3]);
        writeR(gen, appPkg, appSymbols);
        // several AARs may share a package: their symbols are united
        Map<String, Map<String, String[]>> byPkg = new TreeMap<>();
        int missing = 0;
        for (Aar a : aars) {
            Path rtxt = a.dir.resolve("R.txt");
            if (a.pkg == null || a.pkg.equals(appPkg) || !nonEmpty(rtxt)) continue;
            Map<String, String[]> syms = byPkg.computeIfAbsent(a.pkg, k -> new LinkedHashMap<>());
            for (String[] e : readSymbols(rtxt)) {
                String v = values.get(e[1] + " " + e[2]);
                if (v == null) missing++; else e[3] = v;
                syms.putIfAbsent(e[1] + " " + e[2], e);
            }
        }
        for (var e : byPkg.entrySet()) writeR(gen, e.getKey(), new ArrayList<>(e.getValue().values()));
        List<String[]> own = new ArrayList<>();
        for (String[] e : appSymbols)
            if (byPkg.values().stream().noneMatch(m -> m.containsKey(e[1] + " " + e[2]))) own.add(e);
        for (String alias : aliases) writeR(gen, alias, own);
        if (missing > 0) // e.g. an old library's transitive R.txt naming resources a newer dependency dropped
            System.out.println("[android-res] note: " + missing + " library R symbols not in the app's table (left 0)");

        // 4. Robolectric: the properties AGP writes when unitTests.includeAndroidResources = true
        Path props = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(props.getParent());
        Files.writeString(props, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + out.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + appPkg + "\n");
        Files.writeString(fpFile, fp);
        System.out.printf("[android-res] %d AARs, %d res dirs, R for %s + %d library packages, %d macros lowered, %.1fs%n",
                aars.size(), aars.stream().filter(a -> a.hasRes).count(), appPkg, byPkg.size(), macros.size(),
                (System.currentTimeMillis() - t0) / 1000.0);
    }

    static class Aar {
        final Path file; final boolean test; final String name, key;
        final Set<String> deps = new TreeSet<>();
        Path dir; String pkg; boolean hasRes;
        Aar(Path root, Path file, boolean test) throws IOException {
            this.file = file; this.test = test;
            // repository layout: group/as/path/artifactId/version/artifactId-version.aar (+ .pom)
            Path rel = root.relativize(file);
            int n = rel.getNameCount();
            String group = rel.subpath(0, n - 3).toString().replace(File.separatorChar, '.');
            String artifact = rel.getName(n - 3).toString();
            this.key = group + ":" + artifact;
            String f = file.getFileName().toString();
            this.name = (test ? "test-" : "") + group + "-" + f.substring(0, f.length() - 4);
            Path pom = file.resolveSibling(f.substring(0, f.length() - 4) + ".pom");
            if (Files.exists(pom)) {
                String x = Files.readString(pom).replaceAll("(?s)<dependencyManagement>.*?</dependencyManagement>", "");
                Matcher m = Pattern.compile("(?s)<dependency>\\s*<groupId>([^<]+)</groupId>\\s*<artifactId>([^<]+)</artifactId>").matcher(x);
                while (m.find()) deps.add(m.group(1).trim() + ":" + m.group(2).trim());
            }
        }
    }

    /** Topological order over the POM dependencies among the AARs: dependents before dependencies
     *  (aapt: the first -S that defines a resource wins). A dependency on a KMP umbrella module
     *  (foo) counts as one on its Android artifact (foo-android). Ties: alphabetical. */
    static List<Aar> dependentsFirst(List<Aar> aars) {
        Map<String, Aar> byKey = new TreeMap<>();
        for (Aar a : aars) byKey.putIfAbsent(a.key, a);
        List<Aar> post = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (String k : byKey.keySet()) visit(k, byKey, seen, post);
        Collections.reverse(post);
        List<Aar> out = new ArrayList<>(post);
        for (Aar a : aars) if (!out.contains(a)) out.add(a);
        return out;
    }

    static void visit(String k, Map<String, Aar> byKey, Set<String> seen, List<Aar> post) {
        if (!seen.add(k)) return;
        Aar a = byKey.get(k);
        for (String d : a.deps)
            for (String c : List.of(d, d + "-android", d + "-jvm"))
                if (byKey.containsKey(c)) visit(c, byKey, seen, post);
        post.add(a);
    }

    // ---- resource lowering ----------------------------------------------------------------
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(?:/>|>\\s*</id>)");
    static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\s[^>]*name=\"android:[^\"]+\"[^>]*>");
    static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    static void lower(Path f, Map<String, String> macros) throws Exception {
        String s = Files.readString(f);
        String o = s;
        boolean values = f.getParent().getFileName().toString().startsWith("values");
        // android:lStar (API 31) is unknown to the API 29 framework: drop the attribute and its styleable entry
        s = LSTAR.matcher(s).replaceAll("");
        if (values) {
            s = MACRO.matcher(s).replaceAll("");                        // aapt2 macros: inlined below
            s = ID.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>"); // <id> shorthand
            // aapt2 takes a fraction in <dimen>, aapt only as <item type="dimen">
            s = FRACTION_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
            // a format on an android: attr inside <declare-styleable> is ignored by aapt2, an error for aapt
            s = replace(ANDROID_ATTR, s, m -> FORMAT.matcher(m.group()).replaceAll(""));
        }
        for (int i = 0; i < 10 && s.contains("@macro/"); i++) {
            s = replace(MACRO_REF, s, m -> {
                String v = macros.get(m.group(1));
                if (v == null) throw new IllegalStateException("unknown macro " + m.group() + " in " + f);
                return v;
            });
        }
        // aapt2 resolves @id/x declared later as @+id/x (in any file), aapt only what it has seen
        if (!values) s = s.replace("=\"@id/", "=\"@+id/");
        if (!s.equals(o)) Files.writeString(f, s);
        if (!values && s.contains(AAPT_NS)) extractInlineXml(f);
    }

    /** aapt2's inline resources: <aapt:attr name="android:drawable"><vector/></aapt:attr> becomes a
     *  file of its own, referenced from the parent's attribute. */
    static void extractInlineXml(Path f) throws Exception {
        var dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Document doc = dbf.newDocumentBuilder().parse(f.toFile());
        String type = f.getParent().getFileName().toString().split("-")[0];
        String stem = f.getFileName().toString().replaceFirst("\\.xml$", "");
        int n = 0;
        while (true) {
            NodeList l = doc.getElementsByTagNameNS(AAPT_NS, "attr");
            if (l.getLength() == 0) break;
            Element attr = (Element) l.item(0); // outermost first (document order)
            Element parent = (Element) attr.getParentNode();
            Element child = null;
            for (Node c = attr.getFirstChild(); c != null; c = c.getNextSibling())
                if (c instanceof Element) { child = (Element) c; break; }
            String name = stem + "__aapt_" + n++;
            Document nd = dbf.newDocumentBuilder().newDocument();
            Element root = (Element) nd.importNode(child, true);
            NamedNodeMap rootAttrs = doc.getDocumentElement().getAttributes();
            for (int i = 0; i < rootAttrs.getLength(); i++) {
                Attr a = (Attr) rootAttrs.item(i);
                if (a.getName().startsWith("xmlns:") && !root.hasAttribute(a.getName()))
                    root.setAttributeNS("http://www.w3.org/2000/xmlns/", a.getName(), a.getValue());
            }
            nd.appendChild(root);
            Path nf = f.resolveSibling(name + ".xml");
            write(nd, nf);
            extractInlineXml(nf);
            String qname = attr.getAttribute("name");
            String prefix = qname.contains(":") ? qname.substring(0, qname.indexOf(':')) : null;
            parent.setAttributeNS(prefix == null ? null : parent.lookupNamespaceURI(prefix), qname,
                    "@" + type + "/" + name);
            parent.removeChild(attr);
        }
        write(doc, f);
    }

    static void write(Document d, Path f) throws Exception {
        var t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        try (OutputStream os = Files.newOutputStream(f)) { t.transform(new DOMSource(d), new StreamResult(os)); }
    }

    /** R.txt lines: "int attr name 0x7f010000" or "int[] styleable Name { 0x.., 0x.. }" */
    static List<String[]> readSymbols(Path rtxt) throws IOException {
        List<String[]> out = new ArrayList<>();
        for (String line : Files.readAllLines(rtxt)) {
            String[] p = line.trim().split(" ", 4);
            if (p.length == 4) out.add(p);
        }
        return out;
    }

    static void writeR(Path gen, String pkg, List<String[]> symbols) throws IOException {
        Map<String, StringBuilder> byType = new TreeMap<>();
        for (String[] e : symbols) {
            StringBuilder b = byType.computeIfAbsent(e[1], k -> new StringBuilder());
            if (e[0].equals("int[]")) b.append("    public static final int[] ").append(e[2]).append(" = ").append(e[3]).append(";\n");
            else b.append("    public static final int ").append(e[2]).append(" = ").append(e[3]).append(";\n");
        }
        StringBuilder r = new StringBuilder("/* generated by tools/AndroidRes.java from aapt's R.txt */\npackage ")
                .append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
        byType.forEach((type, body) -> r.append("  public static final class ").append(type)
                .append(" {\n    private ").append(type).append("() {}\n").append(body).append("  }\n"));
        r.append("}\n");
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, r.toString());
    }

    // ---- helpers ---------------------------------------------------------------------------
    interface Fn { String apply(Matcher m); }

    static String replace(Pattern p, String s, Fn fn) {
        Matcher m = p.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(fn.apply(m)));
        m.appendTail(sb);
        return sb.toString();
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static boolean nonEmpty(Path p) {
        try { return Files.exists(p) && Files.size(p) > 0; } catch (IOException e) { return false; }
    }

    static List<Path> list(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.getFileName().toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    static List<Path> walk(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(p -> p.getFileName().toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    static List<Path> listJars(Path aarDir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
        jars.addAll(list(aarDir.resolve("libs"), ".jar"));
        return jars;
    }

    static List<Path> xmlFiles(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            return s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
        }
    }

    static void unzip(Path zip, Path dest, Set<String> skip) throws IOException {
        try (ZipFile z = new ZipFile(zip.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                if (e.isDirectory() || (skip != null && skip.contains(e.getName()))) continue;
                Path p = dest.resolve(e.getName()).normalize();
                if (!p.startsWith(dest)) throw new IOException("bad entry " + e.getName());
                Files.createDirectories(p.getParent());
                try (InputStream in = z.getInputStream(e)) {
                    if (e.getName().startsWith("META-INF/services/") && Files.exists(p)) {
                        // merge service registrations of several AARs
                        Set<String> lines = new LinkedHashSet<>(Files.readAllLines(p));
                        lines.addAll(Arrays.asList(new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")));
                        Files.write(p, lines);
                    } else {
                        Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }

    static String fingerprint(List<Path> main, List<Path> test, Path appRes, Path manifest) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        List<Path> all = new ArrayList<>(main);
        all.addAll(test);
        all.add(manifest);
        if (Files.isDirectory(appRes)) try (Stream<Path> s = Files.walk(appRes)) {
            s.filter(Files::isRegularFile).sorted().forEach(all::add);
        }
        for (Path p : all) {
            if (!Files.isRegularFile(p)) continue;
            md.update((p + ":" + Files.size(p) + ":" + Files.getLastModifiedTime(p).toMillis() + "\n")
                    .getBytes(StandardCharsets.UTF_8));
        }
        Path self = base.resolve("tools/AndroidRes.java");
        if (Files.exists(self)) md.update(Files.readAllBytes(self));
        return HexFormat.of().formatHex(md.digest());
    }

    static void run(List<String> cmd) throws Exception {
        System.out.println("[android-res] " + String.join(" ", cmd));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        if (rc != 0) throw new IllegalStateException("aapt failed with exit code " + rc);
    }
}
