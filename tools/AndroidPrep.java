/*
 * Prepares an app's Android resources for aapt: it gathers the library archives, copies and
 * rewrites resource XML so aapt accepts it, merges the manifests, runs aapt, then post-processes
 * the generated R source. main runs a fixed sequence, and each step reads what earlier steps left
 * under the out folder. Three static fields carry state between steps. opt holds the settings.
 * frameworkAttrs must be loaded before any resource is copied, because the rewrites consult it.
 * droppedStyleableAttrs is filled while values are copied and is read back only after aapt has
 * written R.java. A hash of all inputs lets a repeated run stop early.
 */
import java.io.*;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * The Android part of the Maven build, run by exec-maven-plugin in generate-sources:
 * unpacks the libraries' .aar files (classes into target/classes, resources and manifests aside),
 * rewrites what Debian's aapt 10 can't read in the libraries' resources, merges the manifests,
 * runs aapt on the app's and the libraries' resources, writes the R classes (the app's in full,
 * the libraries' and the other imported R packages as subclasses of it) and Robolectric's test_config.
 * Arguments are key=value; see the defaults below.
 */
public class AndroidPrep {
    /**
     * Settings keyed by name. main puts the defaults in a fixed order, then each argument
     * overrides or adds one. inputsStamp hashes them in this map's insertion order, so an
     * overridden key keeps its default's position.
     */
    static final Map<String, String> opt = new LinkedHashMap<>();
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String TOOLS_NS = "http://schemas.android.com/tools";
    /**
     * Resource folders whose -vN qualifier exceeds this API level are left out of the copy:
     * values-v31 is skipped, values-v29 is kept.
     */
    static final int MAX_RES_API = 29;
    /**
     * Entries of the form type/name from framework-res, such as attr/theme. It stays null until
     * readFrameworkAttrs runs, so every rewrite that looks names up here must come after that
     * call.
     */
    static Set<String> frameworkAttrs;
    /** styleable -> framework attrs dropped from it (put back into R after aapt). */
    static final Map<String, Set<String>> droppedStyleableAttrs = new TreeMap<>();

    public static void main(String[] args) throws Exception {
        opt.put("aars", "target/aars/main");
        opt.put("testAars", "target/aars/test");
        opt.put("classes", "target/classes");
        opt.put("testClasses", "target/test-classes");
        opt.put("res", "src/main/res");
        opt.put("manifest", "src/main/AndroidManifest.xml");
        opt.put("assets", "src/main/assets");
        opt.put("out", "target/android");
        opt.put("gen", "target/generated-sources/aapt");
        opt.put("framework", "/usr/share/android-framework-res/framework-res.apk");
        opt.put("aapt", "aapt");
        opt.put("appPackage", "io.ixteto.th");
        opt.put("extraRPackages", "");
        opt.put("sourceRoots", "src/main/java");
        opt.put("androidAll", "");
        // Each argument is split at its first '=', so in aapt=/x=y the key is aapt and the value
        // is /x=y. An argument with no '=' makes substring throw.
        for (String a : args) {
            int i = a.indexOf('=');
            opt.put(a.substring(0, i), a.substring(i + 1));
        }
        Path out = Paths.get(opt.get("out"));
        Files.createDirectories(out);
        String stamp = inputsStamp();
        Path stampFile = out.resolve("inputs.stamp");
        // The work is skipped only when the hash matches and both the resource package and the
        // generated sources exist, so deleting either output forces a rebuild.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(out.resolve("app.ap_")) && Files.exists(Paths.get(opt.get("gen")))) {
            System.out.println("AndroidPrep: up to date");
            return;
        }
        long t0 = System.currentTimeMillis();
        // Old resource copies and generated R files are cleared so nothing from a removed library
        // survives. unpack clears each library's own folder separately.
        deleteTree(out.resolve("res"));
        deleteTree(Paths.get(opt.get("gen")));
        // Must precede copyRes, because the value and attribute rewrites look names up in this
        // set.
        frameworkAttrs = readFrameworkAttrs(out);

        List<Aar> aars = unpack(Paths.get(opt.get("aars")), out.resolve("aar"), Paths.get(opt.get("classes")));
        // Test libraries contribute classes only; the returned list is not used for resources, the
        // manifest or R.
        unpack(Paths.get(opt.get("testAars")), out.resolve("aar-test"), Paths.get(opt.get("testClasses")));

        // resources: the app first (it wins), then material, appcompat, then the rest by name
        List<Path> resDirs = new ArrayList<>();
        Path appRes = out.resolve("res/_app");
        copyRes(Paths.get(opt.get("res")), appRes);
        resDirs.add(appRes);
        // A name containing material ranks 0, else one containing appcompat ranks 1, else 2, with
        // ties broken by name. So appcompat-1.2, core-1.0 and material-1.4 sort as material-1.4,
        // appcompat-1.2, core-1.0. The same order then drives the -S folders, manifest merging and
        // asset copying.
        aars.sort(Comparator.comparingInt((Aar a) -> a.name.contains("material") ? 0 : a.name.contains("appcompat") ? 1 : 2)
                .thenComparing(a -> a.name));
        for (Aar a : aars) {
            Path r = a.dir.resolve("res");
            if (Files.isDirectory(r)) {
                Path dst = out.resolve("res/" + a.name);
                copyRes(r, dst);
                resDirs.add(dst);
            }
        }
        // The ids folder is written once every other folder is in the list, so its scan covers the
        // rewritten copies of the app and all libraries. It becomes the last -S folder.
        Path idsDir = out.resolve("res/_ids");
        writeIds(resDirs, idsDir);
        resDirs.add(idsDir);

        Path manifest = out.resolve("AndroidManifest.xml");
        mergeManifests(Paths.get(opt.get("manifest")), aars, manifest);
        Path assets = out.resolve("assets");
        deleteTree(assets);
        Files.createDirectories(assets);
        // App assets are copied first and each library's assets on top with REPLACE_EXISTING, so a
        // file name present in several places ends up as the copy from the last library in sort
        // order.
        copyTree(Paths.get(opt.get("assets")), assets);
        for (Aar a : aars) copyTree(a.dir.resolve("assets"), assets);

        // These steps depend on their order: aapt writes R.java into gen, writeRClasses then
        // rewrites it, and the test config points at the package aapt produced.
        runAapt(manifest, resDirs, assets, out);
        writeRClasses(aars, out);
        writeTestConfig(manifest, appRes, assets, out);
        // Written only after every step has succeeded. gen was deleted earlier, so a run that
        // fails in between cannot pass the up-to-date check next time.
        Files.writeString(stampFile, stamp);
        System.out.printf("AndroidPrep: %d libraries, %d resource folders, %d ms%n", aars.size(), resDirs.size(),
                System.currentTimeMillis() - t0);
    }

    // ---------------------------------------------------------------- inputs

    static String inputsStamp() throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        // Every setting is hashed, so changing any path or package name invalidates the stamp even
        // when no file changed.
        for (String k : opt.keySet()) md.update((k + "=" + opt.get(k) + "\n").getBytes(StandardCharsets.UTF_8));
        for (String key : List.of("aars", "testAars", "res", "manifest", "assets")) {
            Path p = Paths.get(opt.get(key));
            if (!Files.exists(p)) continue;
            try (Stream<Path> s = Files.walk(p)) {
                // Files are sorted so the file system's walk order cannot change the hash. Each
                // file contributes its path, size and modification time, not its content.
                for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                    md.update((f + ":" + Files.size(f) + ":" + Files.getLastModifiedTime(f).toMillis() + "\n")
                            .getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        // The script's own source is part of the hash, so editing it forces a rerun. The path is
        // relative, so the build must run from the project root.
        md.update(Files.readAllBytes(Paths.get("tools/AndroidPrep.java")));
        return HexFormat.of().formatHex(md.digest());
    }

    static Set<String> readFrameworkAttrs(Path out) throws Exception {
        Path cache = out.resolve("framework-attrs.txt");
        // The dump is cached in out and reused on later runs without being regenerated, even when
        // the stamp changes.
        if (!Files.exists(cache)) {
            // stderr is merged into stdout so that reading one stream cannot stall while the other
            // pipe fills up.
            Process p = new ProcessBuilder(opt.get("aapt"), "dump", "resources", opt.get("framework"))
                    .redirectErrorStream(true).start();
            Set<String> names = new TreeSet<>();
            // Captures the type/name part of each spec line: a line naming android:attr/theme
            // yields attr/theme. The set therefore holds attrs, styles, colors and the other types
            // together.
            Pattern pat = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+/[\\w.]+):");
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                for (String l; (l = r.readLine()) != null; ) {
                    Matcher m = pat.matcher(l);
                    if (m.find()) names.add(m.group(1));
                }
            }
            int rc = p.waitFor();
            // An empty result also counts as a failure, since every later lookup would then report
            // each framework name as unknown.
            if (rc != 0 || names.isEmpty()) {
                throw new IllegalStateException("aapt dump resources " + opt.get("framework") + " failed (" + rc + ")");
            }
            Files.write(cache, names);
        }
        return new HashSet<>(Files.readAllLines(cache));
    }

    /**
     * One unpacked library. name is the file name without .aar, dir is its extracted folder, and
     * pkg is the manifest's package attribute, or null when the archive has no manifest.
     */
    static final class Aar {
        String name, pkg;
        Path dir;
    }

    static List<Aar> unpack(Path aarDir, Path dstRoot, Path classes) throws Exception {
        List<Aar> list = new ArrayList<>();
        // A missing folder yields an empty list and leaves the classes folder untouched.
        if (!Files.isDirectory(aarDir)) return list;
        Files.createDirectories(classes);
        List<Path> files;
        try (Stream<Path> s = Files.list(aarDir)) {
            files = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path f : files) {
            Aar a = new Aar();
            a.name = f.getFileName().toString().replaceFirst("\\.aar$", "");
            a.dir = dstRoot.resolve(a.name);
            // Each library's folder is removed before extraction so that files from a previous
            // extraction cannot remain.
            deleteTree(a.dir);
            unzip(f, a.dir, null);
            for (Path jar : jarsOf(a.dir)) {
                // All jars extract into one shared classes folder, so a class present in two jars
                // ends up as the copy extracted later. Module descriptors, multi-release copies,
                // the jar manifest and signature files are kept out.
                unzip(jar, classes, n -> !(n.equals("module-info.class") || n.startsWith("META-INF/versions/")
                        || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/.*\\.(SF|RSA|DSA)")));
            }
            Path m = a.dir.resolve("AndroidManifest.xml");
            if (Files.exists(m)) a.pkg = parse(m).getDocumentElement().getAttribute("package");
            list.add(a);
        }
        return list;
    }

    /**
     * Returns classes.jar first, then the jars under libs in name order; either may be absent.
     */
    static List<Path> jarsOf(Path aarDir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
        Path libs = aarDir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (Stream<Path> s = Files.list(libs)) {
                s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
            }
        }
        return jars;
    }

    interface NameFilter { boolean accept(String name); }

    /**
     * Extracts the regular entries accepted by filter, or every entry when filter is null,
     * overwriting existing files.
     */
    static void unzip(Path zip, Path dst, NameFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || (filter != null && !filter.accept(e.getName()))) continue;
                Path p = dst.resolve(e.getName()).normalize();
                // An entry whose normalized path falls outside dst, such as ../x, is skipped.
                if (!p.startsWith(dst)) continue;
                Files.createDirectories(p.getParent());
                // Copies only the current entry's bytes; getNextEntry then moves the stream on to
                // the next entry.
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // ---------------------------------------------------------------- resources

    static final Pattern QUALIFIER_API = Pattern.compile("-v(\\d+)$");

    /** Copies a res folder, rewriting what aapt 10 rejects. */
    static void copyRes(Path src, Path dst) throws Exception {
        // The target is created even when src is missing, so the caller can always hand it to aapt
        // as a resource folder.
        Files.createDirectories(dst);
        if (!Files.isDirectory(src)) return;
        // Macros are scoped to one resource folder, so one library's macros never expand in
        // another's files. A later definition of the same name replaces an earlier one.
        Map<String, String> macros = new HashMap<>();
        List<Path> dirs;
        try (Stream<Path> s = Files.list(src)) {
            dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList());
        }
        // First pass: gather every macro from all values folders, including those later skipped
        // for API level. This happens before any file is rewritten, so a reference expands no
        // matter which file defines it.
        for (Path d : dirs) {
            if (d.getFileName().toString().startsWith("values")) {
                try (Stream<Path> s = Files.list(d)) {
                    for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                        Document doc = parse(f);
                        for (Element m : elements(doc.getDocumentElement(), "macro")) {
                            macros.put(m.getAttribute("name"), m.getTextContent().trim());
                        }
                    }
                }
            }
        }
        for (Path d : dirs) {
            String dn = d.getFileName().toString();
            Matcher m = QUALIFIER_API.matcher(dn);
            // layout-v30 is dropped because 30 > MAX_RES_API; folders without a trailing -vN are
            // always copied.
            if (m.find() && Integer.parseInt(m.group(1)) > MAX_RES_API) continue;
            Path dd = dst.resolve(dn);
            Files.createDirectories(dd);
            List<Path> files;
            try (Stream<Path> s = Files.list(d)) {
                files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
            }
            for (Path f : files) {
                Path t = dd.resolve(f.getFileName().toString());
                // Non-XML files such as images are copied byte for byte. Every XML file is parsed
                // and written back through DOM, so its formatting may change.
                if (!f.toString().endsWith(".xml")) {
                    Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
                    continue;
                }
                Document doc = parse(f);
                // The value-specific rewrites run first, so the attribute pass also sees the items
                // they create.
                if (dn.startsWith("values")) rewriteValues(doc);
                rewriteAttributes(doc.getDocumentElement(), macros);
                write(doc, t);
            }
        }
    }

    /**
     * Works only on direct children of the resources root. elements returns a fresh list, so
     * removing or replacing nodes inside a loop does not disturb that loop.
     */
    static void rewriteValues(Document doc) {
        Element root = doc.getDocumentElement();
        // Macro definitions are removed because copyRes has already collected their values and
        // expandMacro inlines them.
        for (Element m : elements(root, "macro")) root.removeChild(m);
        for (Element id : elements(root, "id")) {
            Element item = doc.createElement("item");
            item.setAttribute("type", "id");
            item.setAttribute("name", id.getAttribute("name"));
            root.replaceChild(item, id);
        }
        // A dimen written as a percentage, such as <dimen name="w">50%</dimen>, becomes <item
        // type="dimen" format="fraction" name="w">50%</item> with the same trimmed text.
        for (Element d : elements(root, "dimen")) {
            if (d.getTextContent().trim().endsWith("%")) {
                Element item = doc.createElement("item");
                item.setAttribute("type", "dimen");
                item.setAttribute("format", "fraction");
                item.setAttribute("name", d.getAttribute("name"));
                item.setTextContent(d.getTextContent().trim());
                root.replaceChild(item, d);
            }
        }
        // Within one styleable, a repeated attr name is removed after its first occurrence. An
        // android: attr missing from framework-res is removed and recorded under the styleable's
        // name for patchStyleables. A known one loses its format and child values, so it only
        // refers to the framework definition.
        for (Element s : elements(root, "declare-styleable")) {
            Set<String> seen = new HashSet<>();
            for (Element a : elements(s, "attr")) {
                String n = a.getAttribute("name");
                if (!seen.add(n)) {
                    s.removeChild(a);
                } else if (n.startsWith("android:")) {
                    // android: is eight characters long, so android:lineHeight is looked up as
                    // attr/lineHeight.
                    if (!frameworkAttrs.contains("attr/" + n.substring(8))) {
                        droppedStyleableAttrs.computeIfAbsent(s.getAttribute("name"), k -> new TreeSet<>()).add(n.substring(8));
                        s.removeChild(a);
                    } else {
                        a.removeAttribute("format");
                        while (a.getFirstChild() != null) a.removeChild(a.getFirstChild());
                    }
                }
            }
        }
        // Style items that set an android: attr unknown to framework-res are removed from their
        // style.
        for (Element st : elements(root, "style")) {
            for (Element item : elements(st, "item")) {
                String n = item.getAttribute("name");
                if (n.startsWith("android:") && !frameworkAttrs.contains("attr/" + n.substring(8))) st.removeChild(item);
            }
        }
    }

    /**
     * Matches a whole value that references a framework resource and captures type/name:
     * ?android:attr/x gives attr/x.
     */
    static final Pattern FRAMEWORK_REF = Pattern.compile("^[@?]android:(\\w+/[\\w.]+)$");

    /** Expands @macro references, drops android: attributes and references unknown to framework-res. */
    static void rewriteAttributes(Element e, Map<String, String> macros) {
        NamedNodeMap attrs = e.getAttributes();
        // Runs from the last index because removing an attribute shifts the indices of those after
        // it.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            // An attribute in the android namespace is dropped when framework-res has no attr of
            // that name. This relies on parse being namespace-aware.
            if (ANDROID_NS.equals(a.getNamespaceURI()) && !frameworkAttrs.contains("attr/" + a.getLocalName())) {
                e.removeAttributeNode(a);
                continue;
            }
            String v = expandMacro(a.getValue(), macros);
            if (!v.equals(a.getValue())) a.setValue(v);
            // Checked after expansion, so a macro that resolves to an unknown framework reference
            // also removes the attribute.
            if (unknownFrameworkRef(v)) e.removeAttributeNode(a);
        }
        for (Node c = e.getFirstChild(); c != null; ) {
            // next is saved first because the recursive call may remove the child from this
            // element.
            Node next = c.getNextSibling();
            if (c instanceof Element) {
                rewriteAttributes((Element) c, macros);
            } else if (c instanceof Text && !(c.getParentNode() instanceof Document)) {
                String v = c.getNodeValue().trim();
                String x = expandMacro(v, macros);
                // Only changed text is written back, in trimmed form; unchanged text keeps its
                // whitespace.
                if (!x.equals(v)) c.setNodeValue(x);
                // Text that expands to an unknown framework reference, such as @android:color/x
                // when color/x is absent, removes the enclosing item element from its parent.
                // Elements other than item keep the text.
                if (unknownFrameworkRef(x) && e.getTagName().equals("item")) e.getParentNode().removeChild(e);
            }
            c = next;
        }
    }

    static boolean unknownFrameworkRef(String v) {
        Matcher m = FRAMEWORK_REF.matcher(v);
        // Only whole-value matches count, and id references are never reported as unknown. For
        // example, @android:color/black is reported unless color/black is in frameworkAttrs.
        return m.matches() && !frameworkAttrs.contains(m.group(1)) && !m.group(1).startsWith("id/");
    }

    static String expandMacro(String v, Map<String, String> macros) {
        // Follows chains such as @macro/a → @macro/b → 12dp for at most ten steps, so a cycle ends
        // with an @macro reference left in place. An unknown name stops the chain and returns the
        // last reference unchanged.
        for (int i = 0; i < 10 && v.startsWith("@macro/"); i++) {
            String x = macros.get(v.substring(7));
            if (x == null) break;
            v = x;
        }
        return v;
    }

    static final Pattern ID_REF = Pattern.compile("@\\+?id/([\\w.]+)");

    /** aapt 10 rejects a reference to an id that is declared later in the same file: declare them all first. */
    static void writeIds(List<Path> resDirs, Path idsDir) throws IOException {
        // A sorted set, so each id appears once and the same inputs always produce the same file.
        Set<String> ids = new TreeSet<>();
        for (Path r : resDirs) {
            // Scans the rewritten copies rather than the sources, so ids in folders skipped for
            // API level are not declared.
            try (Stream<Path> s = Files.walk(r)) {
                for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = ID_REF.matcher(Files.readString(f));
                    while (m.find()) ids.add(m.group(1));
                }
            }
        }
        Files.createDirectories(idsDir.resolve("values"));
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // A layout containing @+id/title yields <item type="id" name="title"/>.
        for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(idsDir.resolve("values/ids.xml"), sb.append("</resources>\n"));
    }

    // ---------------------------------------------------------------- manifest

    static void mergeManifests(Path appManifest, List<Aar> aars, Path out) throws Exception {
        // The app manifest is the base document; library elements are imported into it.
        Document doc = parse(appManifest);
        Element root = doc.getDocumentElement();
        String appId = root.getAttribute("package");
        // Takes the first application element; a manifest without one makes get(0) throw.
        Element app = elements(root, "application").get(0);
        Map<String, Element> components = new LinkedHashMap<>();
        Set<String> removed = new HashSet<>();
        // App components marked tools:node="remove" are taken out and their names recorded.
        // Same-named library components and children are skipped later.
        for (Element c : childElements(app)) {
            String n = c.getAttributeNS(ANDROID_NS, "name");
            if ("remove".equals(c.getAttributeNS(TOOLS_NS, "node"))) {
                removed.add(n);
                app.removeChild(c);
            } else {
                components.put(n, c);
            }
        }
        // Names of uses-permission elements already present, used to drop duplicates.
        Set<String> perms = new HashSet<>();
        for (Element p : elements(root, "uses-permission")) perms.add(p.getAttributeNS(ANDROID_NS, "name"));
        for (Aar a : aars) {
            Path m = a.dir.resolve("AndroidManifest.xml");
            if (!Files.exists(m)) continue;
            Document ld = parse(m);
            Element lr = ld.getDocumentElement();
            for (Element p : childElements(lr)) {
                if (!p.getTagName().equals("uses-permission") && !p.getTagName().equals("permission")) continue;
                // ${applicationId} in a permission name becomes the app's package, and the
                // substituted name is written back onto the imported element. Only uses-permission
                // is deduplicated; permission elements are always copied.
                String n = p.getAttributeNS(ANDROID_NS, "name").replace("${applicationId}", appId);
                if (p.getTagName().equals("uses-permission") && !perms.add(n)) continue;
                Element imp = (Element) doc.importNode(p, true);
                imp.setAttributeNS(ANDROID_NS, "android:name", n);
                root.insertBefore(imp, app);
            }
            for (Element la : elements(lr, "application")) {
                for (Element c : childElements(la)) {
                    Element imp = (Element) doc.importNode(c, true);
                    // Every attribute at every depth of the imported component gets
                    // ${applicationId} replaced.
                    substitute(imp, appId);
                    String n = imp.getAttributeNS(ANDROID_NS, "name");
                    // Names are made absolute with the library's package: .Foo and Foo both become
                    // pkg.Foo, and a dotted name is kept as it is.
                    if (n.startsWith(".")) n = a.pkg + n;
                    else if (!n.contains(".") && !n.isEmpty()) n = a.pkg + "." + n;
                    if (!n.isEmpty()) imp.setAttributeNS(ANDROID_NS, "android:name", n);
                    if (removed.contains(n)) continue;
                    // A component the document already has, from the app or an earlier library,
                    // keeps its own attributes; only its children are extended.
                    Element have = components.get(n);
                    if (have == null) {
                        app.appendChild(imp);
                        components.put(n, imp);
                    } else {
                        for (Element md : childElements(imp)) {
                            String mn = md.getAttributeNS(ANDROID_NS, "name");
                            boolean dup = false;
                            for (Element h : childElements(have)) {
                                // Children match on tag and android:name. A child without a name,
                                // such as intent-filter, therefore matches any same-tag child that
                                // also lacks one and is not added.
                                if (h.getTagName().equals(md.getTagName()) && mn.equals(h.getAttributeNS(ANDROID_NS, "name"))) dup = true;
                            }
                            // appendChild moves md out of imp; the loop runs over a snapshot list,
                            // so this skips no children.
                            if (!dup && !removed.contains(mn)) have.appendChild(md);
                        }
                    }
                }
            }
        }
        // Final pass: a child marked tools:node="remove" adds its name to removed, then every
        // child of that component whose name is in removed is dropped, the marker included. Names
        // gathered from earlier components also apply to later ones.
        for (Element c : childElements(app)) {
            for (Element md : childElements(c)) {
                if ("remove".equals(md.getAttributeNS(TOOLS_NS, "node"))) {
                    removed.add(md.getAttributeNS(ANDROID_NS, "name"));
                }
            }
            for (Element md : childElements(c)) {
                if (removed.contains(md.getAttributeNS(ANDROID_NS, "name"))) c.removeChild(md);
            }
        }
        // Removes every tools-namespace attribute and the xmlns:tools declaration before writing.
        stripTools(root);
        Files.createDirectories(out.getParent());
        write(doc, out);
    }

    /**
     * Replaces ${applicationId} in every attribute value of e and its descendant elements; text
     * content is left as is.
     */
    static void substitute(Element e, String appId) {
        NamedNodeMap attrs = e.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr a = (Attr) attrs.item(i);
            if (a.getValue().contains("${applicationId}")) a.setValue(a.getValue().replace("${applicationId}", appId));
        }
        for (Element c : childElements(e)) substitute(c, appId);
    }

    /**
     * Walks attributes backwards because each removal shifts the indices after it.
     */
    static void stripTools(Element e) {
        NamedNodeMap attrs = e.getAttributes();
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            if (TOOLS_NS.equals(a.getNamespaceURI()) || "xmlns:tools".equals(a.getName())) e.removeAttributeNode(a);
        }
        for (Element c : childElements(e)) stripTools(c);
    }

    // ---------------------------------------------------------------- aapt and R

    static void runAapt(Path manifest, List<Path> resDirs, Path assets, Path out) throws Exception {
        Path gen = Paths.get(opt.get("gen"));
        Files.createDirectories(gen);
        // -m with -J makes aapt write R.java under gen, in the package given by --custom-package;
        // -I links against framework-res.
        List<String> cmd = new ArrayList<>(List.of(opt.get("aapt"), "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "--custom-package", opt.get("appPackage"),
                "-J", gen.toString(), "-M", manifest.toString(), "-I", opt.get("framework")));
        // One -S per folder, in the order main built them: app, then libraries, then ids.
        for (Path r : resDirs) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        cmd.addAll(List.of("-A", assets.toString(), "-F", out.resolve("app.ap_").toString(),
                "--output-text-symbols", out.toString()));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All output is read before waitFor so a full pipe cannot block aapt. The log is saved
        // even when aapt succeeds.
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        Files.writeString(out.resolve("aapt.log"), log);
        if (rc != 0) {
            System.err.println(log);
            throw new IllegalStateException("aapt failed (" + rc + "); see " + out.resolve("aapt.log"));
        }
    }

    static final Pattern INNER = Pattern.compile("public static final class (\\w+) \\{");

    /**
     * The app's R.java from aapt is patched and its nested classes made non-final. Each other
     * package then gets an R whose nested classes extend the app's, so a field such as
     * lib.R.string.x resolves to the static field inherited from the app's R.
     */
    static void writeRClasses(List<Aar> aars, Path out) throws Exception {
        String appPkg = opt.get("appPackage");
        Path gen = Paths.get(opt.get("gen"));
        Path rJava = gen.resolve(appPkg.replace('.', '/') + "/R.java");
        String r = Files.readString(rJava);
        // Runs before the final-class rewrite. patchStyleables only matches int[] and int field
        // declarations, which that rewrite leaves alone.
        r = patchStyleables(r);
        // non-final inner classes, so that the other packages' R classes can extend them
        r = r.replace("public static final class ", "public static class ");
        Files.writeString(rJava, r);
        List<String> inner = new ArrayList<>();
        // Collects the nested class names, such as attr, id, string and styleable, as they read
        // after the rewrite above.
        Matcher m = Pattern.compile("public static class (\\w+) \\{").matcher(r);
        while (m.find()) inner.add(m.group(1));

        Set<String> inTree = new HashSet<>();
        // A package that already has R.java or R.kt in a source root gets no generated R;
        // src/main/java/com/x/R.java, for example, marks com.x.
        for (String root : opt.get("sourceRoots").split(",")) {
            Path rootP = Paths.get(root);
            if (!Files.isDirectory(rootP)) continue;
            try (Stream<Path> s = Files.walk(rootP)) {
                s.filter(p -> p.getFileName().toString().matches("R\\.(java|kt)"))
                        .forEach(p -> inTree.add(rootP.relativize(p.getParent()).toString().replace('/', '.')));
            }
        }
        Set<String> pkgs = new TreeSet<>();
        for (Aar a : aars) {
            // A library gets an R only when it has a package name and a non-empty R.txt.
            if (a.pkg != null && !a.pkg.isEmpty() && Files.exists(a.dir.resolve("R.txt")) && Files.size(a.dir.resolve("R.txt")) > 0) {
                pkgs.add(a.pkg);
            }
        }
        for (String p : opt.get("extraRPackages").split(",")) if (!p.isBlank()) pkgs.add(p.trim());
        // The app's own package and in-tree packages are removed last, so they override both the
        // library list and extraRPackages.
        pkgs.remove(appPkg);
        pkgs.removeAll(inTree);
        for (String p : pkgs) {
            StringBuilder sb = new StringBuilder("/* written by tools/AndroidPrep.java: the resources of " + p
                    + " are merged into " + appPkg + ".R */\npackage " + p + ";\n\npublic final class R {\n");
            // Every nested class of the app's R is mirrored, whether or not the library uses it.
            for (String c : inner) sb.append("    public static final class ").append(c).append(" extends ")
                    .append(appPkg).append(".R.").append(c).append(" {}\n");
            sb.append("}\n");
            Path f = gen.resolve(p.replace('.', '/') + "/R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.toString());
        }
    }

    /** Puts the framework attrs that aapt 10 doesn't know back into R.styleable, with their real ids. */
    static String patchStyleables(String r) throws Exception {
        // Does nothing unless some attrs were dropped and androidAll names a framework jar.
        if (droppedStyleableAttrs.isEmpty() || opt.get("androidAll").isEmpty()) return r;
        Map<String, Integer> ids = new HashMap<>();
        // With a null parent, classes come only from that jar and the JDK. android.R$attr is
        // loaded without being initialized, and its static int fields give each attr name's id.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{Paths.get(opt.get("androidAll")).toUri().toURL()}, null)) {
            for (Field f : Class.forName("android.R$attr", false, cl).getFields()) {
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == int.class) ids.put(f.getName(), f.getInt(null));
            }
        }
        List<String> arrays = new ArrayList<>();
        // Names of all int[] fields, used to spot arrays whose names extend the current one.
        Matcher ma = Pattern.compile("public static final int\\[\\] (\\w+) = \\{").matcher(r);
        while (ma.find()) arrays.add(ma.group(1));
        for (Map.Entry<String, Set<String>> e : droppedStyleableAttrs.entrySet()) {
            // Styleable names with dots appear in R with underscores: Theme.Foo becomes Theme_Foo.
            String name = e.getKey().replace('.', '_');
            StringBuilder others = new StringBuilder();
            for (String s : arrays) {
                // For View, an array named View_Layout adds Layout_ here, so the index pattern
                // below excludes the View_Layout_* fields that belong to that other array.
                if (s.startsWith(name + "_")) others.append('|').append(Pattern.quote(s.substring(name.length() + 1) + "_"));
            }
            Pattern arr = Pattern.compile("public static final int\\[\\] " + Pattern.quote(name) + " = \\{([^}]*)\\};");
            Matcher m = arr.matcher(r);
            if (!m.find()) continue;
            List<Integer> values = new ArrayList<>();
            // The array's current ids, parsed from hex by Integer.decode.
            for (String v : m.group(1).split(",")) if (!v.isBlank()) values.add(Integer.decode(v.trim()));
            Pattern idx = Pattern.compile("public static final int " + Pattern.quote(name) + "_"
                    + (others.length() == 0 ? "" : "(?!(?:" + others.substring(1) + "))") + "(\\w+)\\s*=\\s*(\\d+);");
            Map<Integer, String> byIndex = new TreeMap<>();
            Matcher mi = idx.matcher(r);
            while (mi.find()) byIndex.put(Integer.parseInt(mi.group(2)), mi.group(1));
            // Maps each id in the array to its field suffix through the index fields; indices past
            // the array's end are ignored.
            Map<Integer, String> attrOf = new HashMap<>();
            for (Map.Entry<Integer, String> b : byIndex.entrySet()) {
                if (b.getKey() < values.size()) attrOf.put(values.get(b.getKey()), b.getValue());
            }
            for (String a : e.getValue()) {
                Integer id = ids.get(a);
                // Attrs with no id in androidAll, or already present, are skipped. Each other attr
                // is added under the suffix android_ plus its name, such as android_lineHeight.
                if (id == null || values.contains(id)) continue;
                values.add(id);
                attrOf.put(id, "android_" + a);
            }
            // Ids are sorted as unsigned 32-bit values, and every index field is regenerated from
            // its new position. One framework id (package 0x01) added to two app ids (package
            // 0x7f) sorts first, so the old indices 0 and 1 become 1 and 2.
            values.sort(Comparator.comparingLong(v -> v & 0xffffffffL));
            StringBuilder arrText = new StringBuilder();
            for (int i = 0; i < values.size(); i++) {
                arrText.append(i == 0 ? "" : ", ").append(String.format("0x%08x", values.get(i)));
            }
            // All old index fields of this styleable, and the whitespace after them, are removed.
            // The array is then replaced by the new array followed by fresh index fields.
            r = r.replaceAll(idx.pattern() + "\\s*", "");
            StringBuilder fields = new StringBuilder();
            for (int i = 0; i < values.size(); i++) {
                String an = attrOf.get(values.get(i));
                if (an != null) fields.append("        public static final int ").append(name).append('_').append(an)
                        .append(" = ").append(i).append(";\n");
            }
            // quoteReplacement keeps any $ or \ in the text from being read as a group reference.
            r = arr.matcher(r).replaceFirst(Matcher.quoteReplacement(
                    "public static final int[] " + name + " = {\n            " + arrText + "\n        };\n" + fields));
        }
        return r;
    }

    /**
     * Writes absolute paths, so the file works from any working directory. The resources key
     * points at the app's own copy only, not at the library folders.
     */
    static void writeTestConfig(Path manifest, Path appRes, Path assets, Path out) throws IOException {
        Path f = Paths.get(opt.get("testClasses"), "com/android/tools/test_config.properties");
        Files.createDirectories(f.getParent());
        Files.writeString(f, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_merged_resources=" + appRes.toAbsolutePath() + "\n"
                + "android_merged_assets=" + assets.toAbsolutePath() + "\n"
                + "android_resource_apk=" + out.resolve("app.ap_").toAbsolutePath() + "\n"
                + "android_custom_package=" + opt.get("appPackage") + "\n");
    }

    // ---------------------------------------------------------------- XML and files

    static Document parse(Path f) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Namespace awareness is required: without it, getNamespaceURI and getAttributeNS would
        // not see the android and tools namespaces.
        dbf.setNamespaceAware(true);
        return dbf.newDocumentBuilder().parse(f.toFile());
    }

    static void write(Document doc, Path f) throws Exception {
        // An identity transform that serializes the DOM as UTF-8, replacing any existing file.
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        try (OutputStream os = Files.newOutputStream(f)) {
            t.transform(new DOMSource(doc), new StreamResult(os));
        }
    }

    static List<Element> childElements(Element e) {
        List<Element> l = new ArrayList<>();
        // Returns a snapshot list, so callers can remove or move nodes while looping over it.
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) l.add((Element) c);
        return l;
    }

    /**
     * Returns only direct children with the given tag, not deeper descendants.
     */
    static List<Element> elements(Element e, String tag) {
        List<Element> l = new ArrayList<>();
        for (Element c : childElements(e)) if (c.getTagName().equals(tag)) l.add(c);
        return l;
    }

    /**
     * Copies regular files, keeping their relative paths and overwriting existing ones; a missing
     * src does nothing.
     */
    static void copyTree(Path src, Path dst) throws IOException {
        if (!Files.isDirectory(src)) return;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path t = dst.resolve(src.relativize(p).toString());
                Files.createDirectories(t.getParent());
                Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts every entry before its parent directory, so each directory is
            // already empty when it is deleted.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
