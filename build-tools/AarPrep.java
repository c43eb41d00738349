// Build step run by the pom (exec-maven-plugin, generate-sources) as a single-file Java program.
// Unzips the AARs' classes onto the class paths, compiles the app's and the AARs' resources with
// Debian's aapt 1 into R.java and the resources APK that Robolectric reads, and writes R classes for
// the AARs' packages and Robolectric's test_config.properties.
//
// Usage: java AarPrep.java <basedir> <app package> <framework-res.apk> <android-all.jar>

import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.*;
import javax.xml.transform.stream.*;
import org.w3c.dom.*;

/**
 * Turns the AAR dependencies and the app's resources into what a plain Maven compile and
 * Robolectric need, running one fixed sequence in main. The AARs are ranked, exploded and merged
 * into the class directories first, because every later step reads the exploded copies. The
 * resource trees are then rewritten into copies aapt 1 accepts, and a single aapt package call
 * compiles them against framework-res plus a generated APK of extra framework names. The R.txt
 * written by that call is the only source of IDs for the navigation class and the library R
 * classes. Stamp and marker files let a rerun skip unzipping and the framework-names APK when
 * their inputs have not changed.
 */
public class AarPrep {
    /**
     * Set once at the start of main; every helper resolves its paths from these fields, so none of
     * them works before main has assigned them.
     */
    static Path base, target, aapt;
    static String appPackage;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        appPackage = args[1];
        Path frameworkRes = Paths.get(args[2]);
        Path androidAll = Paths.get(args[3]);
        target = base.resolve("target");
        aapt = target.resolve("aapt");
        Files.createDirectories(aapt);

        List<Path> mainAars = orderedAars(target.resolve("aar/main"));
        List<Path> testAars = orderedAars(target.resolve("aar/test"));
        // Unpacking comes before the resource steps, because the exploded directories it fills
        // supply each AAR's res, R.txt and manifest.
        unpackAll(mainAars, target.resolve("classes"));
        unpackAll(testAars, target.resolve("test-classes"));

        Path extra = androidExtra(frameworkRes, androidAll);

        Path resRoot = aapt.resolve("res");
        // The rewritten copy is rebuilt from scratch on every run, so files deleted from a source
        // res directory do not linger in it.
        deleteTree(resRoot);
        // Macros are gathered from every directory before any directory is copied, so a library
        // can use a macro that the app or another library defines. On a duplicate name, the
        // directory read last wins.
        Map<String, String> macros = new HashMap<>();
        Map<String, Path> resDirs = new LinkedHashMap<>();
        // The app's own res goes first, then the AARs in orderedAars order. aapt 1 gives a
        // clashing resource to the leftmost -S directory, so the app overrides its libraries. The
        // map key also names each directory's copy under target/aapt/res.
        resDirs.put("_app", base.resolve("src/main/res"));
        for (Path aar : mainAars) resDirs.put(exploded(aar).getFileName().toString(), exploded(aar).resolve("res"));
        for (Path dir : resDirs.values()) collectMacros(dir, macros);
        List<String> resArgs = new ArrayList<>();
        Set<String> navigation = new TreeSet<>();
        for (Map.Entry<String, Path> e : resDirs.entrySet()) {
            if (!Files.isDirectory(e.getValue())) continue;
            Path out = resRoot.resolve(e.getKey());
            // Only the app's navigation names are collected. Each library gets a throwaway set, so
            // its graphs are still copied as xml but get no field in the app's navigation class.
            copyRes(e.getValue(), out, macros, e.getKey().equals("_app") ? navigation : new TreeSet<>());
            resArgs.add("-S");
            resArgs.add(out.toString());
        }

        Path manifest = writeManifest();
        Path rDir = target.resolve("generated-sources/r");
        // Emptied first, so R classes of AARs that are no longer dependencies disappear.
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // --non-constant-id makes the R fields non-final, and addNavigation and writeLibraryR
        // write theirs the same way. --output-text-symbols writes the R.txt that readIds parses
        // next. The second -I adds the framework names that androidExtra built.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--non-constant-id", "--no-version-vectors", "-M", manifest.toString(),
                "-I", frameworkRes.toString(), "-I", extra.toString(), "-J", rDir.toString(),
                "-F", aapt.resolve("resources.ap_").toString(), "--output-text-symbols", aapt.toString()));
        cmd.addAll(resArgs);
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        run(cmd);

        Map<String, String> ids = readIds(aapt.resolve("R.txt"));
        // Done after aapt, so the app's R gets a navigation class even though aapt compiled the
        // graphs as xml resources.
        addNavigation(rDir, navigation, ids);
        writeLibraryR(mainAars, rDir);
        writeTestConfig(manifest);
    }

    // ---- AARs -------------------------------------------------------------------------------

    static List<Path> orderedAars(Path dir) throws IOException {
        // A missing directory means no AARs of that scope, and the result is an empty list.
        if (!Files.isDirectory(dir)) return List.of();
        List<Path> all;
        try (Stream<Path> s = Files.list(dir)) {
            all = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        // order.txt lists dependencies as group:artifact:type:version and so on. A line g:a:aar:v
        // matches the file g.a-v.aar, and the index of the first matching line becomes that file's
        // rank. Without order.txt the files keep name order.
        Path order = target.resolve("aar/order.txt");
        if (!Files.exists(order)) return all;
        List<String> lines = Files.readAllLines(order);
        Map<Path, Integer> rank = new HashMap<>();
        for (Path p : all) {
            String fileName = p.getFileName().toString();
            for (int i = 0; i < lines.size(); i++) {
                String[] coords = lines.get(i).trim().split(":");
                if (coords.length >= 4 && coords[2].equals("aar") && fileName.equals(coords[0] + "." + coords[1] + "-" + coords[3] + ".aar")) {
                    rank.put(p, i);
                    break;
                }
            }
        }
        // List.sort is stable, so files that no line matched get rank MAX_VALUE and go last, still
        // in name order.
        all.sort(Comparator.comparing(p -> rank.getOrDefault(p, Integer.MAX_VALUE)));
        return all;
    }

    /**
     * Each AAR unpacks into its own directory, named after the file without its four-character
     * .aar suffix; for example, g.a-v.aar goes to aar/exploded/g.a-v.
     */
    static Path exploded(Path aar) {
        String fileName = aar.getFileName().toString();
        return target.resolve("aar/exploded").resolve(fileName.substring(0, fileName.length() - 4));
    }

    /** Unpacks the AARs' classes into [classes]; all again when that directory was emptied since. */
    static void unpackAll(List<Path> aars, Path classes) throws IOException {
        Path marker = classes.resolve(".aar-classes");
        boolean force = !Files.exists(marker);
        for (Path aar : aars) unpack(aar, classes, force);
        // Needed for an empty AAR list, where no unzip has created the directory, before the
        // marker is written into it.
        Files.createDirectories(classes);
        Files.writeString(marker, "");
    }

    static void unpack(Path aar, Path classes, boolean force) throws IOException {
        Path dir = exploded(aar);
        // The stamp name carries the class directory's name, giving .stamp-classes or
        // .stamp-test-classes. Unless force is set, an AAR is skipped when that stamp is at least
        // as new as the AAR file.
        Path stamp = dir.resolve(".stamp-" + classes.getFileName());
        if (!force && Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0) return;
        // Deleting first drops files from an older copy of the AAR before it is unzipped again.
        deleteTree(dir);
        Files.createDirectories(dir);
        unzip(aar, dir, name -> true);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        // All jars land in one directory with REPLACE_EXISTING. Each jar's module-info.class and
        // manifest would overwrite the previous jar's copy, so those entries are left out, and so
        // are the versioned class entries.
        for (Path jar : jars) {
            unzip(jar, classes, name -> !name.endsWith("module-info.class") && !name.startsWith("META-INF/versions/")
                    && !name.equals("META-INF/MANIFEST.MF"));
        }
        // Written only after every jar is copied, so an interrupted unpack runs again next time.
        Files.writeString(stamp, "");
    }

    interface NameFilter { boolean accept(String name); }

    static void unzip(Path zip, Path out, NameFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.accept(e.getName())) continue;
                // An entry whose normalized path leaves out, such as ../x, is skipped.
                Path p = out.resolve(e.getName()).normalize();
                if (!p.startsWith(out)) continue;
                Files.createDirectories(p.getParent());
                // Files.copy reads only the current entry from the ZipInputStream before the loop
                // moves on.
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // ---- resources rewritten for aapt 1 --------------------------------------------------------

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    /**
     * Non-greedy and DOTALL, so each declare-styleable matches up to its own closing tag across
     * lines. The attr pattern takes either a self-closed attr or one with a body up to </attr>.
     */
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    static final Pattern STYLEABLE_ATTR = Pattern.compile("<attr\\s[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);
    /**
     * Matches a dimen whose whole body is a number with %, such as <dimen name="w">50%</dimen>;
     * copyRes turns it into a fraction item.
     */
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-\\d.]+%)\\s*</dimen>");

    static void collectMacros(Path dir, Map<String, String> macros) throws IOException {
        if (!Files.isDirectory(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Only XML files directly inside values* folders are scanned, and each macro body is
            // trimmed.
            for (Path p : s.filter(p -> p.getParent().getFileName().toString().startsWith("values")
                    && p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = MACRO.matcher(Files.readString(p));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    static void copyRes(Path from, Path to, Map<String, String> macros, Set<String> navigation) throws Exception {
        List<Path> files;
        try (Stream<Path> s = Files.walk(from)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (Path file : files) {
            // The first path segment is the resource folder, for example layout-land for
            // layout-land/main.xml.
            String type = from.relativize(file).getName(0).toString();
            String dirName = type;
            String name = file.getFileName().toString();
            // aapt gets navigation graphs as xml resources: navigation-v21 becomes xml-v21, and
            // every @navigation/ reference below becomes @xml/.
            if (type.startsWith("navigation")) {
                dirName = "xml" + type.substring("navigation".length());
                navigation.add(name.replaceFirst("\\.xml$", ""));
            }
            Path out = to.resolve(dirName).resolve(name);
            Files.createDirectories(out.getParent());
            // Non-XML files such as images are copied byte for byte.
            if (!name.endsWith(".xml")) {
                Files.copy(file, out, StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            String text = Files.readString(file);
            text = text.replace("@navigation/", "@xml/");
            if (text.contains("@macro/")) {
                // An unknown macro name stays as written, because getOrDefault falls back to the
                // matched text. quoteReplacement keeps any $ or \ in a macro body literal.
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(text);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(sb);
                text = sb.toString();
            }
            if (type.startsWith("values")) {
                // Macro definitions are dropped once they are expanded, and <id name=…> becomes
                // the equivalent item element.
                text = MACRO.matcher(text).replaceAll("");
                text = text.replaceAll("<id\\s+name=", "<item type=\"id\" name=");
                text = PERCENT_DIMEN.matcher(text).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                text = fixStyleables(text);
            } else {
                // @+id/ declares the ID at its first use, so a layout naming an ID that no other
                // file declares still compiles.
                text = text.replace("\"@id/", "\"@+id/");
                if (text.contains("aapt:attr")) {
                    // A file with inline aapt:attr resources is written by extractInline instead.
                    // The folder's qualifier suffix, such as -v24 from drawable-v24, goes to the
                    // folders of the extracted files.
                    extractInline(text, out, dirName.contains("-") ? dirName.substring(dirName.indexOf('-')) : "");
                    continue;
                }
            }
            Files.writeString(out, text);
        }
    }

    static String fixStyleables(String text) {
        Matcher m = STYLEABLE.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Matcher a = STYLEABLE_ATTR.matcher(m.group(2));
            StringBuilder body = new StringBuilder();
            Set<String> seen = new HashSet<>();
            while (a.find()) {
                String attr = a.group();
                // Example: a styleable holding <attr name="a" format="color"/>, <attr name="a"/>
                // and <attr name="android:text" format="string"/> keeps only the first a, and
                // android:text loses its format.
                if (!seen.add(a.group(1))) attr = "";
                else if (a.group(1).startsWith("android:")) attr = attr.replaceFirst("\\sformat=\"[^\"]*\"", "");
                a.appendReplacement(body, Matcher.quoteReplacement(attr));
            }
            a.appendTail(body);
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static final String AAPT_NS = "http://schemas.android.com/aapt";

    /** Moves each inline {@code <aapt:attr>} resource to a file of its own and references it. */
    static void extractInline(String text, Path out, String qualifiers) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        String stem = out.getFileName().toString().replaceFirst("\\.xml$", "");
        // One counter serves all extractions from a file, so the new resources are named stem__0,
        // stem__1 and so on. A resource nested inside stem__0 is extracted by the recursive call
        // as stem__0__0.
        int[] counter = {0};
        // out is copy/folder/file.xml, so its grandparent is the copied res root, which holds the
        // new folders.
        extractFrom(doc, out.getParent().getParent(), stem, qualifiers, counter);
        write(doc, out);
    }

    static void extractFrom(Document doc, Path resDir, String stem, String qualifiers, int[] counter) throws Exception {
        Element root = doc.getDocumentElement();
        NodeList list = doc.getElementsByTagNameNS(AAPT_NS, "attr");
        // The list is fetched again after every removal. Removing an aapt:attr also detaches any
        // aapt:attr nested in it, and those nested ones are handled when the extracted element is
        // extracted in turn.
        while (list.getLength() > 0) {
            Element attr = (Element) list.item(0);
            Element inner = null;
            for (Node c = attr.getFirstChild(); c != null; c = c.getNextSibling()) {
                if (c instanceof Element) { inner = (Element) c; break; }
            }
            String attrName = attr.getAttribute("name");
            Element parent = (Element) attr.getParentNode();
            parent.removeChild(attr);
            // An aapt:attr without an element child is removed and replaced by nothing.
            if (inner == null) continue;
            String type = inlineType(attrName, inner.getLocalName());
            String name = stem + "__" + counter[0]++;
            Document sub = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element copy = (Element) sub.importNode(inner, true);
            sub.appendChild(copy);
            // The xmlns declarations of the document root are copied onto the new root, so
            // prefixes such as android: still resolve in the extracted file.
            NamedNodeMap attrs = root.getAttributes();
            for (int i = 0; i < attrs.getLength(); i++) {
                Attr a = (Attr) attrs.item(i);
                if (a.getName().startsWith("xmlns:") && !copy.hasAttribute(a.getName())) copy.setAttribute(a.getName(), a.getValue());
            }
            Path subFile = resDir.resolve(type + qualifiers).resolve(name + ".xml");
            Files.createDirectories(subFile.getParent());
            // the extracted element may hold inline resources of its own
            String subText = serialize(sub);
            if (subText.contains("aapt:attr")) extractInline(subText, subFile, qualifiers);
            else Files.writeString(subFile, subText);
            // For android:drawable the prefix is android and the local name is drawable. An
            // unprefixed name has no namespace, and it is also set as a plain attribute.
            String prefix = attrName.contains(":") ? attrName.substring(0, attrName.indexOf(':')) : "";
            String local = attrName.substring(attrName.indexOf(':') + 1);
            String ns = prefix.isEmpty() ? null : root.lookupNamespaceURI(prefix);
            if (ns == null && prefix.equals("android")) ns = "http://schemas.android.com/apk/res/android";
            parent.setAttributeNS(ns, attrName, "@" + type + "/" + name);
            if (ns == null) parent.setAttribute(local, "@" + type + "/" + name);
            list = doc.getElementsByTagNameNS(AAPT_NS, "attr");
        }
    }

    static String inlineType(String attrName, String tag) {
        // The attribute's name decides first, then the inner tag. android:interpolator gives
        // interpolator, an objectAnimator under any other attribute gives animator, and a vector
        // under android:drawable falls through to drawable.
        if (attrName.endsWith("animation") || attrName.endsWith("animator")) return "animator";
        if (attrName.endsWith("interpolator")) return "interpolator";
        if (tag.equals("objectAnimator") || tag.equals("animator") || tag.equals("propertyValuesHolder")) return "animator";
        if (tag.endsWith("Interpolator")) return "interpolator";
        return "drawable";
    }

    static String serialize(Document doc) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        StringWriter w = new StringWriter();
        t.transform(new DOMSource(doc), new StreamResult(w));
        return w.toString();
    }

    static void write(Document doc, Path out) throws Exception {
        Files.writeString(out, serialize(doc));
    }

    // ---- the framework names API 29's framework-res lacks -----------------------------------------

    static final String[] EXTRA_TYPES = {"attr", "color", "dimen", "integer", "bool", "string", "id"};

    /**
     * Returns an APK of the names that android-all.jar's R classes define but framework-res lacks;
     * main passes it to aapt as a second -I.
     */
    static Path androidExtra(Path frameworkRes, Path androidAll) throws Exception {
        Path dir = aapt.resolve("android-extra");
        Path apk = aapt.resolve("android-extra.apk");
        Path stamp = aapt.resolve("android-extra.stamp");
        // The stamp holds both input paths, and the APK is reused only when it exists alongside a
        // stamp with the same paths.
        String key = androidAll + "|" + frameworkRes;
        if (Files.exists(apk) && Files.exists(stamp) && Files.readString(stamp).equals(key)) return apk;
        Set<String> present = new HashSet<>();
        Process p = new ProcessBuilder("aapt", "dump", "resources", frameworkRes.toString()).redirectErrorStream(true).start();
        // Each spec line of aapt's dump names one framework resource as type/name, such as
        // attr/textColor; those names are skipped below.
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([^:]+):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                if (m.find()) present.add(m.group(1) + "/" + m.group(2));
            }
        }
        p.waitFor();
        StringBuilder values = new StringBuilder("<resources>\n");
        StringBuilder pub = new StringBuilder("<resources>\n");
        // With a null parent loader, android.R$… can only come from the jar.
        try (URLClassLoader loader = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String type : EXTRA_TYPES) {
                Class<?> rClass = Class.forName("android.R$" + type, false, loader);
                Map<Integer, Integer> typeBytes = new HashMap<>();
                List<Field> fields = new ArrayList<>();
                for (Field field : rClass.getFields()) {
                    if (field.getType() != int.class || !Modifier.isStatic(field.getModifiers())) continue;
                    fields.add(field);
                    // Bits 16 to 23 of each ID are counted per R class, and only fields whose byte
                    // equals the most common one are written. For example, with 900 fields at one
                    // value and 5 at another, those 5 are skipped.
                    typeBytes.merge((field.getInt(null) >> 16) & 0xff, 1, Integer::sum);
                }
                // An R class with no int fields leaves max empty, and get() then throws.
                int usual = typeBytes.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
                for (Field field : fields) {
                    int id = field.getInt(null);
                    if (((id >> 16) & 0xff) != usual || present.contains(type + "/" + field.getName())) continue;
                    String name = field.getName();
                    switch (type) {
                        case "attr": values.append("<attr name=\"").append(name).append("\"/>\n"); break;
                        case "color": values.append("<color name=\"").append(name).append("\">#ff000000</color>\n"); break;
                        case "dimen": values.append("<dimen name=\"").append(name).append("\">0dp</dimen>\n"); break;
                        case "integer": values.append("<integer name=\"").append(name).append("\">0</integer>\n"); break;
                        case "bool": values.append("<bool name=\"").append(name).append("\">false</bool>\n"); break;
                        case "string": values.append("<string name=\"").append(name).append("\">").append(name).append("</string>\n"); break;
                        default: values.append("<item type=\"id\" name=\"").append(name).append("\"/>\n");
                    }
                    // public.xml pins each added name to the ID the jar's R class holds, so code
                    // compiled against the jar and the resources aapt builds agree.
                    pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
                }
            }
        }
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/values.xml"), values + "</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        // -x has aapt build extending (framework) resources, matching the package named android.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        // Written last, so a failed build is retried on the next run.
        Files.writeString(stamp, key);
        return apk;
    }

    // ---- manifest, R classes, Robolectric's config --------------------------------------------------

    static Path writeManifest() throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        // ${applicationId} is the only placeholder filled in. Elements marked tools:node="remove"
        // are dropped, and a missing package attribute is set to the app package.
        String text = Files.readString(base.resolve("src/main/AndroidManifest.xml")).replace("${applicationId}", appPackage);
        Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        String tools = "http://schemas.android.com/tools";
        // The removals are gathered first because the element list is live, and removing while
        // walking it would skip elements.
        NodeList all = doc.getElementsByTagName("*");
        List<Element> remove = new ArrayList<>();
        for (int i = 0; i < all.getLength(); i++) {
            Element e = (Element) all.item(i);
            if ("remove".equals(e.getAttributeNS(tools, "node"))) remove.add(e);
        }
        for (Element e : remove) e.getParentNode().removeChild(e);
        Element root = doc.getDocumentElement();
        if (!root.hasAttribute("package")) root.setAttribute("package", appPackage);
        Path out = aapt.resolve("AndroidManifest.xml");
        write(doc, out);
        return out;
    }

    static Map<String, String> readIds(Path rTxt) throws IOException {
        Map<String, String> ids = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // A line such as int id title 0x7f0a0001 becomes id/title mapped to "int 0x7f0a0001".
            // The limit of 4 keeps an array value like int[] styleable Foo { 0x1, 0x2 } whole.
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) ids.put(parts[1] + "/" + parts[2], parts[0] + " " + parts[3]);
        }
        return ids;
    }

    static void addNavigation(Path rDir, Set<String> navigation, Map<String, String> ids) throws IOException {
        if (navigation.isEmpty()) return;
        Path r = rDir.resolve(appPackage.replace('.', '/')).resolve("R.java");
        String text = Files.readString(r);
        StringBuilder nav = new StringBuilder("    public static final class navigation {\n");
        for (String name : navigation) {
            // The graphs were compiled as xml resources, so they are looked up under xml/; a name
            // missing from R.txt gets no field.
            String entry = ids.get("xml/" + name);
            if (entry != null) nav.append("        public static int ").append(name).append("=").append(entry.split(" ")[1]).append(";\n");
        }
        nav.append("    }\n}\n");
        // The class is inserted before R's last closing brace, and nav ends with that brace again.
        text = text.substring(0, text.lastIndexOf('}')) + nav;
        Files.writeString(r, text);
    }

    static void writeLibraryR(List<Path> aars, Path rDir) throws IOException {
        Map<String, String> ids = readIds(aapt.resolve("R.txt"));
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (Path aar : aars) {
            Path dir = exploded(aar);
            Path rTxt = dir.resolve("R.txt");
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (!Files.exists(rTxt) || !Files.exists(manifest)) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            // An AAR whose manifest has no package attribute, or whose package is the app's own,
            // gets no R class.
            if (!m.find() || m.group(1).equals(appPackage)) continue;
            Set<String> names = byPackage.computeIfAbsent(m.group(1), k -> new LinkedHashSet<>());
            for (String line : Files.readAllLines(rTxt)) {
                String[] parts = line.split(" ", 4);
                // Only names that the app build assigned are kept, so each library R reuses the
                // app's IDs, and a name has the same number in every R class.
                if (parts.length == 4 && ids.containsKey(parts[1] + "/" + parts[2])) names.add(parts[1] + "/" + parts[2]);
            }
        }
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) {
            if (e.getValue().isEmpty()) continue;
            Map<String, StringBuilder> classes = new TreeMap<>();
            for (String key : e.getValue()) {
                String type = key.substring(0, key.indexOf('/'));
                String name = key.substring(key.indexOf('/') + 1);
                String[] entry = ids.get(key).split(" ", 2);
                StringBuilder sb = classes.computeIfAbsent(type, k -> new StringBuilder());
                // Styleable arrays become final int[] fields, while the ints stay non-final, as in
                // the app's R.
                if (entry[0].equals("int[]")) sb.append("    public static final int[] ").append(name).append(" = ").append(entry[1]).append(";\n");
                else sb.append("    public static int ").append(name).append(" = ").append(entry[1]).append(";\n");
            }
            StringBuilder out = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> c : classes.entrySet()) {
                out.append("  public static final class ").append(c.getKey()).append(" {\n").append(c.getValue()).append("  }\n");
            }
            out.append("}\n");
            Path file = rDir.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, out);
        }
    }

    static void writeTestConfig(Path manifest) throws IOException {
        Path p = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(p.getParent());
        Files.writeString(p, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + aapt.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + appPackage + "\n");
    }

    // ---- helpers ------------------------------------------------------------------------------------

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) {
                // These aapt 1 messages are dropped from the log and every other line is echoed.
                // The output is read to its end before waitFor, so a full pipe cannot stall the
                // process.
                if (line.contains("entry count inconsistent") || line.contains("is larger than entry count")
                        || line.contains("has no default translation") || line.contains("beyond type entryCount")
                        || line.contains("Package not found for resource #0101")) continue;
                System.out.println(line);
            }
        }
        // A non-zero exit ends the build, naming only the first two words of the command, such as
        // "failed: aapt package".
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order visits children before their directory, so each directory is empty by
            // the time it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
