/*
 * build/android-prepare.groovy -- run by gmavenplus-plugin (goal execute, phase generate-sources).
 *
 * Lets a plain Maven build (packaging jar) compile against AAR dependencies and run the app
 * under Robolectric, without Gradle or an Android SDK:
 *  1. unpacks every resolved AAR (all scopes, transitive) to target/aars/<groupId>.<artifactId>/
 *     and rewrites two pieces of aapt2-only syntax in its res/values* files so aapt 1 reads them;
 *  2. points each AAR artifact at its classes.jar and marks it "added to classpath" (plus any
 *     libs/*.jar). Maven resolves dependencies once per project build, before the first mojo, and
 *     every later mojo reads these same Artifact objects, so kotlinc (compile/test-compile),
 *     javac (compile/testCompile) and surefire all get the jars;
 *  3. runs aapt (1) over the app's res plus every AAR's res against the API 29 framework-res.apk:
 *     app R.java -> target/generated-sources/aapt, resource apk -> target/aapt/resources.ap_;
 *  4. writes one R class per library package (only the fields listed in that AAR's R.txt, with
 *     the final ids from aapt's R.txt), as Android Gradle does, so library code finds e.g.
 *     androidx.appcompat.R and com.google.android.material.R at run time;
 *  5. writes com/android/tools/test_config.properties into target/test-classes for Robolectric;
 *  6. hands kotlinc and javac the source roots: src/main/java less the first-commit files listed in
 *     ${outlist} (copied to target/compile-src), stubs/main/java, stubs/objectbox/java where the
 *     objectbox-stub profile is active; stubs/gpu/java is a test source root.
 *
 * Knobs (Maven properties): android.aapt (default "aapt"),
 *   android.frameworkRes (default /usr/share/android-framework-res/framework-res.apk).
 */
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.jar.JarOutputStream
import java.util.jar.Manifest
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

File basedir = project.basedir
File buildDir = new File(project.build.directory)
File aarsDir = new File(buildDir, 'aars')
File aaptDir = new File(buildDir, 'aapt')
File genDir = new File(buildDir, 'generated-sources/aapt')
File manifest = new File(basedir, 'src/main/AndroidManifest.xml')
File appRes = new File(basedir, 'src/main/res')
File appAssets = new File(basedir, 'src/main/assets')
def prop = { String key, String dflt -> session.userProperties.getProperty(key) ?: project.properties.getProperty(key) ?: dflt }
String aapt = prop('android.aapt', 'aapt')
String frameworkRes = prop('android.frameworkRes', '/usr/share/android-framework-res/framework-res.apk')

static String packageOf(File androidManifest) {
    def m = androidManifest.getText('UTF-8') =~ /\bpackage\s*=\s*"([^"]+)"/
    m.find() ? m.group(1) : null
}

/* aapt2 accepts things aapt 1 rejects; rewrite the two that occur in the pinned AARs. */
static void sanitizeValues(File res) {
    if (!res.isDirectory()) return
    res.eachDirMatch(~/values.*/) { File dir ->
        dir.eachFileMatch(~/.*\.xml/) { File f ->
            String text = f.getText('UTF-8')
            // <id name="x"/> (lifecycle 2.3, savedstate 1.1) -> <item type="id" name="x"/>
            String fixed = text.replaceAll(/<id(\s[^>]*?)\/>/, '<item type="id"$1/>')
            // <attr name="android:alpha" format="float"/> inside declare-styleable (constraintlayout 2.0):
            // aapt 1 reads that as redefining a framework attribute; drop the format.
            fixed = fixed.replaceAll(/<attr\b[^>]*>/) { String tag ->
                tag.contains('name="android:') ? tag.replaceAll(/\s+format="[^"]*"/, '') : tag
            }
            if (fixed != text) f.write(fixed, 'UTF-8')
        }
    }
}

static void unzip(File zip, File dest) {
    String root = dest.canonicalPath + File.separator
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            File out = new File(dest, e.name)
            if (!out.canonicalPath.startsWith(root)) throw new IllegalStateException("bad entry ${e.name} in ${zip}")
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            z.getInputStream(e).withCloseable { ins -> Files.copy(ins, out.toPath(), StandardCopyOption.REPLACE_EXISTING) }
        }
    }
}

if (!new File(frameworkRes).isFile() || !(System.getenv('PATH') ?: '').split(File.pathSeparator).any { new File(it, aapt).canExecute() } && !new File(aapt).canExecute()) {
    throw new IllegalStateException("needs '${aapt}' and ${frameworkRes}: apt-get install aapt android-framework-res")
}

// ---- 1 + 2: unpack AARs, put their jars on the class path -------------------------------------
def classpathAar = new DefaultArtifactHandler('aar')
classpathAar.extension = 'aar'
classpathAar.language = 'java'
classpathAar.addedToClasspath = true

def libs = []          // unpacked AARs, in Maven's resolution order (dependents before dependencies)
def extraJars = []     // libs/*.jar found inside AARs
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File dir = new File(aarsDir, "${a.groupId}.${a.artifactId}")
    if (a.file.name.endsWith('.aar')) {                 // (already swapped if this runs twice in one build)
        File stamp = new File(dir, '.unpacked-from')
        String key = "${a.file.absolutePath} ${a.file.lastModified()}"
        if (!stamp.isFile() || stamp.text != key) {
            dir.deleteDir()
            dir.mkdirs()
            unzip(a.file, dir)
            sanitizeValues(new File(dir, 'res'))
            stamp.text = key
        }
        File classes = new File(dir, 'classes.jar')
        if (!classes.isFile()) new JarOutputStream(new FileOutputStream(classes), new Manifest()).close()
        a.file = classes
        a.artifactHandler = classpathAar
    }
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { File jar ->
        def extra = new DefaultArtifact(a.groupId, "${a.artifactId}-libs-${jar.name - '.jar'}", a.version,
                a.scope, 'jar', null, classpathAar)
        extra.file = jar
        extraJars << extra
    }
    libs << [artifact: a, dir: dir, pkg: packageOf(new File(dir, 'AndroidManifest.xml')),
             res: new File(dir, 'res'), rtxt: new File(dir, 'R.txt'), assets: new File(dir, 'assets')]
}
if (extraJars) {
    def all = new LinkedHashSet(project.artifacts)
    if (!all*.file.containsAll(extraJars*.file)) {
        all.addAll(extraJars)
        project.resolvedArtifacts = all
    }
}
log.info("android-prepare: ${libs.size()} AARs on the class path (+${extraJars.size()} libs/*.jar)")

// ---- 3: aapt ------------------------------------------------------------------------------------
String appPkg = packageOf(manifest)
aaptDir.mkdirs()
// aapt2 lets a layout say @id/x before the @+id/x that defines it; aapt 1 does not.
// Declare every id named in the AARs' R.txt so such forward references resolve.
File idsRes = new File(aaptDir, 'ids-res')
new File(idsRes, 'values').mkdirs()
def ids = new TreeSet()
libs.each { l -> if (l.rtxt.isFile()) l.rtxt.eachLine { line -> def p = line.split(' '); if (p.length > 2 && p[1] == 'id') ids << p[2] } }
new File(idsRes, 'values/aapt1-ids.xml').write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
        ids.collect { "  <item type=\"id\" name=\"${it}\"/>\n" }.join('') + '</resources>\n', 'UTF-8')

// merged assets: libraries first, the app's own assets win
File assets = new File(aaptDir, 'assets')
assets.deleteDir()
(libs*.assets.reverse() + [appAssets]).findAll { it.isDirectory() }.each { File src ->
    src.eachFileRecurse { File f ->
        if (f.isFile()) {
            File out = new File(assets, src.toPath().relativize(f.toPath()).toString())
            out.parentFile.mkdirs()
            Files.copy(f.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING)
        }
    }
}

File apk = new File(aaptDir, 'resources.ap_')
genDir.deleteDir()
genDir.mkdirs()
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay',
           '-M', manifest.path, '-I', frameworkRes,
           '-J', genDir.path, '-F', apk.path, '--output-text-symbols', aaptDir.path,
           '--extra-packages', 'com.vk.module.sticker']
if (appRes.isDirectory()) cmd += ['-S', appRes.path]          // first -S wins: app, then libraries
File stubRes = new File(basedir, 'stubs/main/res')             // attributes of the stand-ins' views
if (stubRes.isDirectory()) cmd += ['-S', stubRes.path]
libs.each { l -> if (l.res.isDirectory()) cmd += ['-S', l.res.path] }
cmd += ['-S', idsRes.path]
if (assets.isDirectory()) cmd += ['-A', assets.path]
def proc = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
String aaptOut = proc.inputStream.getText('UTF-8')
int rc = proc.waitFor()
if (rc != 0) {
    log.error("aapt failed (exit ${rc}):\n${aaptOut}\ncommand: ${cmd.join(' ')}")
    throw new IllegalStateException("aapt failed (exit ${rc}): " + aaptOut.readLines().take(5).join(' | '))
}
if (aaptOut.trim()) log.debug(aaptOut)

// ---- 4: library R classes -------------------------------------------------------------------------
def symbols = [:]                                      // "type name" -> [javaType, value]
new File(aaptDir, 'R.txt').eachLine { line ->
    def m = line =~ /^(int\[\]|int) (\w+) (\w+) (.*)$/
    if (m.matches()) symbols["${m.group(2)} ${m.group(3)}".toString()] = [m.group(1), m.group(4)]
}
def perPackage = [:]                                   // package -> type -> names
libs.each { l ->
    if (!l.pkg || l.pkg == appPkg || !l.rtxt.isFile()) return
    l.rtxt.eachLine { line ->
        def p = line.split(' ')
        if (p.length > 2) perPackage.computeIfAbsent(l.pkg) { new TreeMap() }.computeIfAbsent(p[1]) { new TreeSet() } << p[2]
    }
}
int missing = 0
perPackage.each { String pkg, Map types ->
    def sb = new StringBuilder("/* Generated by build/android-prepare.groovy from the AAR's R.txt. */\n")
    sb << "package ${pkg};\n\npublic final class R {\n  private R() {}\n"
    types.each { String type, Set names ->
        // a committed R$<type> class of that package stands in place of the generated one
        if (new File(basedir, "src/main/java/${pkg.replace('.', '/')}/R\$${type}.java").isFile()) return
        sb << "  public static final class ${type} {\n    private ${type}() {}\n"
        names.each { String n ->
            def s = symbols["${type} ${n}".toString()]
            if (s == null) { missing++; return }
            sb << "    public static final ${s[0]} ${n} = ${s[1]};\n"
        }
        sb << "  }\n"
    }
    sb << "}\n"
    File f = new File(genDir, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.write(sb.toString(), 'UTF-8')
}
if (missing) log.warn("android-prepare: ${missing} R.txt entries of libraries have no resource in the final table (skipped)")
project.addCompileSourceRoot(genDir.path)
log.info("android-prepare: aapt -> ${apk.name} (${apk.length() >> 10} KiB), R for ${appPkg} + ${perPackage.size()} library packages")

// ---- 5: Robolectric build-system properties ----------------------------------------------------
File testConfig = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
testConfig.parentFile.mkdirs()
def props = new Properties()
props['android_resource_apk'] = apk.absolutePath
props['android_merged_manifest'] = manifest.absolutePath
props['android_custom_package'] = appPkg
testConfig.withWriter('UTF-8') { props.store(it, 'generated by build/android-prepare.groovy') }

// ---- 6: source roots ------------------------------------------------------------------------------
File javaSrc = new File(basedir, 'src/main/java')
File compileSrc = new File(buildDir, 'compile-src')
def out = []
File outlist = new File(prop('outlist', new File(basedir, 'build/out-of-build.txt').path))
if (outlist.isFile()) outlist.eachLine { String l -> l = l.replaceAll(/#.*/, '').trim(); if (l) out << l }
compileSrc.deleteDir()
int kept = 0
javaSrc.eachFileRecurse { File f ->
    if (!f.isFile()) return
    String rel = javaSrc.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, (char) '/')
    if (out.any { rel == it || (it.endsWith('/') && rel.startsWith(it)) }) return
    File dest = new File(compileSrc, rel)
    dest.parentFile.mkdirs()
    Files.copy(f.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING)
    kept++
}
project.compileSourceRoots.remove(javaSrc.path)
project.compileSourceRoots.remove(javaSrc.absolutePath)
project.addCompileSourceRoot(compileSrc.path)
project.addCompileSourceRoot(new File(basedir, 'stubs/main/java').path)
if (prop('objectbox.stub', 'false') == 'true') project.addCompileSourceRoot(new File(basedir, 'stubs/objectbox/java').path)
project.addTestCompileSourceRoot(new File(basedir, 'stubs/gpu/java').path)
log.info("android-prepare: ${kept} files of src/main/java in the compile, ${out.size()} entries out (${outlist.name})")

// -Dtests=Name1,Name2: compile only those test files (by simple file name), e.g. while other
// parts of the tree are still out of the compile
String onlyTests = prop('tests', '')
if (onlyTests) {
    File testSrc = new File(basedir, 'src/test/java')
    File testCopy = new File(buildDir, 'test-src')
    testCopy.deleteDir()
    def names = onlyTests.split(',')*.trim()
    testSrc.eachFileRecurse { File f ->
        if (f.isFile() && names.any { f.name == it || f.name == it + '.kt' || f.name == it + '.java' }) {
            File dest = new File(testCopy, testSrc.toPath().relativize(f.toPath()).toString())
            dest.parentFile.mkdirs()
            Files.copy(f.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING)
        }
    }
    project.testCompileSourceRoots.remove(testSrc.path)
    project.testCompileSourceRoots.remove(testSrc.absolutePath)
    project.addTestCompileSourceRoot(testCopy.path)
}
