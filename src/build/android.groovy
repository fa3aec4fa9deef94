// Android build step for Maven, run by gmavenplus in generate-sources (see pom.xml).
//  1. every AAR dependency: unpacked once; its classes.jar replaces the .aar as the artifact's file and the
//     artifact is marked "added to class path", so compile, test-compile and surefire all see its classes;
//  2. a merged AndroidManifest.xml (app manifest + <application> entries and permissions of the AARs);
//  3. a small "framework extension" package that declares the public android: resources added after API 29
//     (android:lStar, @android:color/system_accent1_100, ...) with their real ids, read from android-all,
//     so that Debian's aapt (v1, framework-res of API 29) can link current AndroidX/Material resources;
//  4. aapt package: the resource APK (resources.arsc, compiled XML, assets) that Robolectric loads, and R.txt;
//     from it R.java for the app and for each AAR's package (the symbols of the AAR's R.txt, the linked ids);
//  5. com/android/tools/test_config.properties on the test class path, which Robolectric reads;
//  6. src/main/java less the entries of src/build/excluded.txt copied to target/generated-sources/app, which
//     both compilers read (with stubs/) in place of src/main/java.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import java.util.jar.JarOutputStream
import java.util.jar.Manifest
import java.util.zip.ZipFile

def props = project.properties
def out = new File(project.build.directory, 'android')
def aapt = props['android.aapt'] ?: 'aapt'
def frameworkRes = new File(props['android.frameworkRes'] ?: '/usr/share/android-framework-res/framework-res.apk')
def srcMain = new File(project.basedir, 'src/main')
def genDir = new File(project.build.directory, 'generated-sources/aapt')
def t0 = System.currentTimeMillis()

def run = { List cmd, File logFile = null ->
    def pb = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true)
    if (logFile) pb.redirectOutput(logFile)
    def p = pb.start()
    def text = logFile ? '' : p.inputStream.text
    if (p.waitFor() != 0) {
        throw new IllegalStateException("failed (${p.exitValue()}): ${cmd.join(' ')}\n" + (logFile ? logFile.text : text))
    }
    text
}

def ANDROID = 'http://schemas.android.com/apk/res/android', TOOLS = 'http://schemas.android.com/tools'
def AAPT = 'http://schemas.android.com/aapt', XMLNS = 'http://www.w3.org/2000/xmlns/'
def dbf = DocumentBuilderFactory.newInstance()
dbf.namespaceAware = true
def parse = { File f -> dbf.newDocumentBuilder().parse(f) }
def write = { doc, File f -> f.parentFile.mkdirs(); TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(f)) }
def list = { nl -> (0..<nl.length).collect { nl.item(it) } }   // a DOM NodeList as a List (no groovy-xml needed)
def elements = { node, String tag = null -> list(node.childNodes).findAll { it.nodeType == 1 && (tag == null || it.tagName == tag) } }

// AAR resources are written for aapt2; rewrite the few aapt2-only forms for aapt v1:
//   <macro> (substituted where @macro/ is used), <id name=""/>, an attr listed twice in a declare-styleable,
//   inline <aapt:attr> resources (moved to files of their own, as aapt2 does)
def downgradeRes = { File res ->
    def macros = [:], ids = [] as Set, newIds = new TreeSet()
    res.listFiles().findAll { it.name ==~ /values(-.*)?/ }.each { d ->
        d.listFiles().findAll { it.name.endsWith('.xml') }.each { f ->
            def text = f.text
            if (!(text.contains('<macro') || text.contains('<id ') || text.contains('<declare-styleable') || text.contains('%</dimen>'))) return
            def doc = parse(f)
            boolean changed = false
            elements(doc.documentElement).each { e ->
                if (e.tagName == 'macro') {
                    macros[e.getAttribute('name')] = e.textContent.trim()
                    e.parentNode.removeChild(e); changed = true
                } else if (e.tagName == 'id') {
                    def item = doc.createElement('item')
                    item.setAttribute('type', 'id'); item.setAttribute('name', e.getAttribute('name'))
                    e.parentNode.replaceChild(item, e); changed = true
                } else if (e.tagName == 'dimen' && e.textContent.trim().endsWith('%')) {   // aapt2 takes a fraction here
                    def item = doc.createElement('item')
                    item.setAttribute('type', 'dimen'); item.setAttribute('format', 'fraction')
                    item.setAttribute('name', e.getAttribute('name')); item.textContent = e.textContent.trim()
                    e.parentNode.replaceChild(item, e); changed = true
                } else if (e.tagName == 'declare-styleable') {
                    def names = [] as Set
                    elements(e, 'attr').each { a ->
                        if (!names.add(a.getAttribute('name'))) { e.removeChild(a); changed = true }
                        else if (a.getAttribute('name').startsWith('android:') && a.hasAttribute('format')) { a.removeAttribute('format'); changed = true }
                    }
                }
                if (e.tagName == 'item' && e.getAttribute('type') == 'id') ids << e.getAttribute('name')
            }
            if (changed) write(doc, f)
        }
    }
    def inline
    inline = { File f ->
        def doc = parse(f)
        int n = 0
        list(doc.getElementsByTagNameNS(AAPT, 'attr')).each { at ->
            def attr = at.getAttribute('name')
            def type = [drawable: 'drawable', animation: 'animator', interpolator: 'interpolator',
                        fillColor: 'color', strokeColor: 'color'][attr - ~/^android:/] ?: 'drawable'
            def name = (f.name - '.xml') + '__' + (n++)
            def part = dbf.newDocumentBuilder().newDocument()
            def root = part.importNode(elements(at)[0], true)
            part.appendChild(root)
            root.setAttributeNS(XMLNS, 'xmlns:android', ANDROID)
            root.setAttributeNS(XMLNS, 'xmlns:aapt', AAPT)
            def file = new File(res, f.parentFile.name.replaceFirst(/^[a-z]+/, type) + '/' + name + '.xml')
            write(part, file)
            at.parentNode.setAttributeNS(ANDROID, attr.startsWith('android:') ? attr : 'android:' + attr, "@$type/$name")
            at.parentNode.removeChild(at)
            if (file.text.contains(AAPT + '"') && file.text.contains('aapt:attr')) inline(file)
        }
        write(doc, f)
    }
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def text = f.text
        if (!f.parentFile.name.startsWith('values')) (text =~ /@\+id\/([\w.]+)/).each { newIds << it[1] }
        if (text.contains('@macro/')) {
            for (int i = 0; i < 5 && text.contains('@macro/'); i++) text = text.replaceAll(/@macro\/([\w.]+)/) { all, m -> macros[m] ?: all }
            f.text = text
        }
        if (text.contains('<aapt:attr')) inline(f)
    }
    // aapt v1 does not see an @+id declared in another file (or further down) of an overlay: declare them all
    newIds.removeAll(ids)
    if (newIds) new File(res, 'values/aapt1-ids.xml').with { it.parentFile.mkdirs(); it.text = '<resources>\n' + newIds.collect { "  <item type=\"id\" name=\"$it\"/>\n" }.join('') + '</resources>\n' }
}

// ---- 1. AARs -------------------------------------------------------------------------------------------
def aarHandler = new DefaultArtifactHandler('aar')
aarHandler.addedToClasspath = true
aarHandler.language = 'java'
def libs = []   // unpacked AAR folders, in dependency order
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(out, "aar/${a.groupId}/${a.artifactId}-${a.baseVersion}")
    def aar = a.file
    if (aar.name.endsWith('.aar') && !new File(dir, '.unpacked').exists()) {
        dir.deleteDir()
        dir.mkdirs()
        new ZipFile(aar).withCloseable { zip ->
            zip.entries().findAll { !it.directory }.each { e ->
                def f = new File(dir, e.name)
                f.parentFile.mkdirs()
                f.withOutputStream { o -> o << zip.getInputStream(e) }
            }
        }
        if (new File(dir, 'res').isDirectory()) downgradeRes(new File(dir, 'res'))
        new File(dir, '.unpacked').text = aar.path
    }
    def jar = new File(dir, 'classes.jar')
    def extraJars = new File(dir, 'libs').listFiles({ f -> f.name.endsWith('.jar') } as FileFilter) ?: []
    if (!jar.exists() || extraJars) {   // no classes.jar, or jars in libs/ (emoji2): one jar with all of them
        def all = new File(dir, 'classes-all.jar')
        if (!all.exists()) {
            def seen = new HashSet()
            new JarOutputStream(new FileOutputStream(all), new Manifest()).withCloseable { o ->
                ([jar] + extraJars.toList()).findAll { it.exists() }.each { j ->
                    new ZipFile(j).withCloseable { z ->
                        z.entries().findAll { !it.directory && it.name != 'META-INF/MANIFEST.MF' && seen.add(it.name) }.each { e ->
                            o.putNextEntry(new java.util.zip.ZipEntry(e.name))
                            o << z.getInputStream(e)
                            o.closeEntry()
                        }
                    }
                }
            }
        }
        jar = all
    }
    a.file = jar
    a.artifactHandler = aarHandler
    libs << dir
}

// ---- 2. merged manifest --------------------------------------------------------------------------------
def key = { e -> e.tagName + ':' + e.getAttributeNS(ANDROID, 'name') }
def doc = dbf.newDocumentBuilder().parse(new File(srcMain, 'AndroidManifest.xml'))
def manifest = doc.documentElement
def appPkg = props['android.package'] ?: manifest.getAttribute('package')
manifest.setAttribute('package', appPkg)
def application = elements(manifest, 'application')[0]
def have = [:]
(elements(manifest) + elements(application)).each { have[key(it)] = it }
def packages = new LinkedHashSet(), packageOf = [:]
libs.each { dir ->
    def f = new File(dir, 'AndroidManifest.xml')
    if (!f.exists()) return
    def lib = dbf.newDocumentBuilder().parse(f).documentElement
    def libPkg = lib.getAttribute('package')
    packageOf[dir] = libPkg
    if (libPkg && libPkg != appPkg && new File(dir, 'R.txt').length() > 0) packages << libPkg
    def merge = { List from, parent, Set tags ->
        from.findAll { it.tagName in tags }.each { e ->
            def mine = have[key(e)]
            if (mine == null) {
                def copy = doc.importNode(e, true)
                parent.appendChild(copy)
                have[key(e)] = copy
            } else {   // same component (e.g. androidx.startup's provider): add the library's meta-data
                def names = elements(mine, 'meta-data').collect { it.getAttributeNS(ANDROID, 'name') } as Set
                elements(e, 'meta-data').findAll { !(it.getAttributeNS(ANDROID, 'name') in names) }
                        .each { mine.appendChild(doc.importNode(it, true)) }
            }
        }
    }
    merge(elements(lib), manifest, ['uses-permission', 'permission', 'uses-feature'] as Set)
    def libApp = elements(lib, 'application')
    if (libApp) merge(elements(libApp[0]), application, ['activity', 'activity-alias', 'service', 'receiver', 'provider', 'uses-library', 'meta-data'] as Set)
}
// tools:node="remove" in the app manifest removes the library entry of that name
list(doc.getElementsByTagName('*')).findAll { it.getAttributeNS(TOOLS, 'node') == 'remove' }.each { it.parentNode.removeChild(it) }
list(doc.getElementsByTagName('*')).each { e ->
    list(e.attributes).each { at ->
        if (at.value.contains('${applicationId}')) at.value = at.value.replace('${applicationId}', appPkg)
    }
}
out.mkdirs()
def mergedManifest = new File(out, 'AndroidManifest.xml')
TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(mergedManifest))

// ---- 3. framework extension: public android: resources newer than framework-res.apk (API 29) ----------------
def extApk = new File(out, 'framework-ext/framework-ext.apk')
def androidAll = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }?.file
if (!extApk.exists()) {
    def known = new HashSet()
    run([aapt, 'dump', 'resources', frameworkRes]).eachLine { l ->
        def m = l =~ /spec resource 0x01\w+ android:([\w-]+)\/(\S+):/
        if (m.find()) known << m.group(1) + '/' + m.group(2).replace('.', '_')
    }
    def placeholder = [attr   : { n -> "<attr name=\"$n\"/>" }, id: { n -> "<item type=\"id\" name=\"$n\"/>" },
                       string : { n -> "<string name=\"$n\">$n</string>" }, color: { n -> "<color name=\"$n\">#ff000000</color>" },
                       dimen  : { n -> "<dimen name=\"$n\">0dp</dimen>" }, bool: { n -> "<bool name=\"$n\">false</bool>" },
                       integer: { n -> "<integer name=\"$n\">0</integer>" }, array: { n -> "<array name=\"$n\"/>" },
                       drawable: { n -> "<drawable name=\"$n\">#00000000</drawable>" }]
    def xml = new StringBuilder('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    def cl = new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null)
    int added = 0
    cl.loadClass('android.R').declaredClasses.each { c ->
        def type = c.simpleName
        if (type == 'styleable') return
        c.fields.each { f ->
            int id = f.getInt(null)
            if ((id >>> 24) != 1 || ((id >> 16) & 0xff) >= 0x20 || known.contains(type + '/' + f.name)) return
            if (!placeholder[type]) { log.info("framework-ext: no placeholder for $type/${f.name}"); return }
            xml << '  ' << placeholder[type](f.name) << "\n  <public type=\"$type\" name=\"${f.name}\" id=\"${String.format('0x%08x', id)}\"/>\n"
            added++
        }
    }
    cl.close()
    xml << '</resources>\n'
    def extDir = new File(out, 'framework-ext')
    new File(extDir, 'res/values').mkdirs()
    new File(extDir, 'res/values/public.xml').text = xml.toString()
    new File(extDir, 'AndroidManifest.xml').text = '<manifest package="android"/>\n'
    run([aapt, 'package', '-f', '-x', '-M', new File(extDir, 'AndroidManifest.xml'), '-S', new File(extDir, 'res'), '-F', extApk])
    log.info("framework-ext: ${added} public resources of ${androidAll.name} that ${frameworkRes.name} lacks")
}

// ---- 4. aapt package: resources.ap_ and R.txt; R.java for the app (all symbols) and for each AAR (the symbols
//         of its R.txt), all with the ids of the linked table (what AGP does; --extra-packages would give every
//         library a full copy of the app's R: 170 MB of Java for 70 AARs)
def resApk = new File(out, 'resources.ap_')
def cmd = [aapt, 'package', '-f', '--auto-add-overlay', '-M', mergedManifest, '-I', frameworkRes, '-I', extApk,
           '-F', resApk, '-m', '-J', new File(out, 'aapt-r'), '--output-text-symbols', out]   // R.txt needs -J
([new File(srcMain, 'res')] + libs.collect { new File(it, 'res') }).findAll { it.list()?.length }.each { cmd += ['-S', it] }
([new File(srcMain, 'assets')] + libs.collect { new File(it, 'assets') }).findAll { it.list()?.length }.each { cmd += ['-A', it] }
def aaptLog = new File(out, 'aapt.log')
new File(out, 'aapt-r').mkdirs()
def tAapt = System.currentTimeMillis()
run(cmd, aaptLog)
tAapt = System.currentTimeMillis() - tAapt
aaptLog.eachLine { l ->   // aapt v1 chatter about the split android package and missing translations is noise
    if (l =~ /(?i)error/ || (l =~ /(?i)warning/ && !(l =~ /no default translation|not in default locale|Resource entry .* is already defined|entry count inconsistent|beyond type entryCount|Package not found for resource #01/)))
        log.warn('aapt: ' + l)
}
def symbols = [:]   // "type name" -> R.txt line of the linked table
new File(out, 'R.txt').eachLine { l -> def s = l.split(' ', 4); symbols[s[1] + ' ' + s[2]] = l }
def written = [] as Set
def writeR = { String pkg, Collection<String> lines ->
    def byType = new TreeMap<String, List<String>>()
    lines.each { l ->
        def s = l.split(' ', 4)
        byType.computeIfAbsent(s[1]) { [] } << "    public static final ${s[0]} ${s[2]} = ${s[3]};"
    }
    def java = new StringBuilder("package $pkg;\n\npublic final class R {\n")
    byType.each { type, fields -> java << "  public static final class $type {\n" << fields.join('\n') << "\n  }\n" }
    java << "}\n"
    def f = new File(genDir, pkg.replace('.', '/') + '/R.java')
    if (!f.exists() || f.text != java.toString()) { f.parentFile.mkdirs(); f.text = java.toString() }   // keep unchanged files
    written << f
}
writeR(appPkg, symbols.values())
def missing = 0
packages.each { pkg ->
    def lines = new LinkedHashSet<String>()
    libs.findAll { packageOf[it] == pkg }.each { dir ->
        def rtxt = new File(dir, 'R.txt')
        if (rtxt.exists()) rtxt.eachLine { l ->
            def s = l.split(' ', 4)
            if (s.length < 4) return
            def linked = symbols[s[1] + ' ' + s[2]]   // absent: a symbol of an older version of a dependency
            if (linked) lines << linked else { lines << l; missing++ }
        }
    }
    writeR(pkg, lines)
}
genDir.eachFileRecurse { if (it.isFile() && !(it in written)) it.delete() }
if (missing) log.info("android: $missing symbols of AAR R.txt files are not in the linked resources (kept with the AAR's value)")
project.addCompileSourceRoot(genDir.path)

// ---- 5. Robolectric configuration ------------------------------------------------------------------------
def testConfig = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
testConfig.parentFile.mkdirs()
testConfig.text = """android_merged_manifest=${mergedManifest.path}
android_resource_apk=${resApk.path}
android_custom_package=${appPkg}
"""
log.info("android: ${libs.size()} AARs, R for ${appPkg} + ${packages.size()} library packages, " +
        "${resApk.name} ${resApk.length() >> 10} KiB, ${System.currentTimeMillis() - t0} ms (aapt ${tAapt} ms)")

// ---- 6. the app's sources less what the build leaves out (src/build/excluded.txt) -------------------------
def javaDir = new File(srcMain, 'java')
def appDir = new File(project.build.directory, 'generated-sources/app')
def excluded = new File(project.basedir, 'src/build/excluded.txt').readLines()*.trim().findAll { it && !it.startsWith('#') }
        .collect { it.replaceAll(/\/+$/, '') }
def isExcluded = { String rel -> excluded.any { rel == it || rel.startsWith(it + '/') } }
def kept = [] as Set
javaDir.eachFileRecurse { f ->
    if (!f.isFile()) return
    def rel = javaDir.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/' as char)
    if (isExcluded(rel)) return
    def to = new File(appDir, rel)
    kept << to
    if (!to.exists() || to.lastModified() != f.lastModified() || to.length() != f.length()) {
        to.parentFile.mkdirs(); to.bytes = f.bytes; to.setLastModified(f.lastModified())
    }
}
if (appDir.exists()) appDir.eachFileRecurse { if (it.isFile() && !(it in kept)) it.delete() }
project.compileSourceRoots.remove(javaDir.path)
project.addCompileSourceRoot(appDir.path)
project.addCompileSourceRoot(new File(project.basedir, 'stubs').path)
log.info("android: ${kept.size()} app sources in the build, ${excluded.size()} entries of src/build/excluded.txt left out")
