#!/usr/bin/env python3
"""The Android part of the Maven build (generate-sources), with Debian's aapt2 and JDK tools only.

  android.py TARGET ANDROID_ALL_JAR PENDING_FILE

1. Unzips each AAR's classes (and libs/*.jar) into TARGET/aar-classes (test-scope AARs into
   TARGET/aar-test-classes), and lays TARGET/classes and test-classes anew from them, since Maven
   puts no AAR on a class path.
2. Compiles src/main/res and each AAR's res/ with aapt2, links them with the manifest into
   TARGET/aapt/resources.apk, writes R for the app (aapt2 --java) and for each AAR's package.
3. Writes the test_config.properties that Robolectric reads.
4. Copies src/main/java and stubs/ less the files named in the pending list into TARGET/active,
   the source root that the compilers read, and
   src/test/java less those into TARGET/active-test.
"""
import os, re, shutil, subprocess, sys, zipfile

TARGET, ANDROID_ALL, PENDING = sys.argv[1], sys.argv[2], sys.argv[3]
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.solmezo.motion'
AAPT = os.path.join(TARGET, 'aapt')


def run(cmd, check=True):
    p = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if check and p.returncode:
        sys.exit('%s\n%s' % (' '.join(cmd), p.stdout))
    return p


def read_aars():
    """(path, scope) of each AAR that dependency:list wrote."""
    aars = []
    for line in open(os.path.join(TARGET, 'aars.txt')):
        m = re.match(r'\s+[^:\s]+:[^:\s]+:aar:[^:\s]+:(\w+):(\S+\.aar)', line)
        if m:
            aars.append((m.group(2), m.group(1)))
    return aars


def unpack_aar(aar, scope):
    """Classes to the class path; res/ (without material's <macro>s) and R.txt to TARGET/aar/NAME."""
    name = os.path.basename(aar)[:-4]
    out = os.path.join(TARGET, 'aar', name)
    done = os.path.join(out, '.done')
    if os.path.exists(done) and os.path.getmtime(done) > os.path.getmtime(__file__):
        return out
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    classes = os.path.join(TARGET, 'aar-test-classes' if scope == 'test' else 'aar-classes')
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                jar = os.path.join(out, os.path.basename(entry))
                with open(jar, 'wb') as f:
                    f.write(z.read(entry))
                with zipfile.ZipFile(jar) as j:
                    for c in j.namelist():
                        if c.endswith('.kotlin_module') or c.endswith('.class') and not c.startswith('META-INF/'):
                            dst = os.path.join(classes, c)
                            os.makedirs(os.path.dirname(dst), exist_ok=True)
                            with open(dst, 'wb') as f:
                                f.write(j.read(c) if c.endswith('.kotlin_module') else jetify(j.read(c)))
            elif entry.startswith('res/') or entry in ('R.txt', 'AndroidManifest.xml'):
                z.extract(entry, out)
    res = os.path.join(out, 'res')
    if os.path.isdir(res):
        expand_macros(res)
    open(done, 'w').close()
    return out


# The support-library names that some AARs (SmartRefreshLayout, uCrop) still use, as AndroidX has them:
# the jetifier's work, which Gradle does when it takes such an AAR.
SUPPORT = [(re.compile(r'android/support/' + a + r'(?=[;$<)]|$)'), b) for a, b in [
    (r'annotation/(\w+)', r'androidx/annotation/\1'),
    (r'design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    (r'design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    (r'v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    (r'v4/view/(NestedScrolling\w*|ScrollingView|ViewCompat)', r'androidx/core/view/\1'),
    (r'v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    (r'v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    (r'v4/app/(Fragment|FragmentActivity|FragmentManager)', r'androidx/fragment/app/\1'),
    (r'v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
    (r'v7/widget/Toolbar', 'androidx/appcompat/widget/Toolbar'),
    (r'v7/app/(ActionBar|AppCompatActivity)', r'androidx/appcompat/app/\1')]]


def jetify(data):
    """The class file with the support names of its constant pool's strings put as SUPPORT says."""
    if b'android/support/' not in data:
        return data
    out, pos, count = [data[:10]], 10, int.from_bytes(data[8:10], 'big')
    i = 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = int.from_bytes(data[pos + 1:pos + 3], 'big')
            s = data[pos + 3:pos + 3 + n].decode('latin-1')
            for pattern, repl in SUPPORT:
                s = pattern.sub(repl, s)
            b = s.encode('latin-1')
            out.append(bytes([1]) + len(b).to_bytes(2, 'big') + b)
            pos += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 16: 3, 19: 3, 20: 3, 15: 4}.get(tag, 5)
            out.append(data[pos:pos + size])
            pos += size
            i += 1 if tag in (5, 6) else 0
        i += 1
    out.append(data[pos:])
    return b''.join(out)


def expand_macros(res):
    """Debian's aapt2 can't read <macro>: put each body in place of its @macro/x and drop them."""
    macros, files = {}, []
    for d, _, names in os.walk(res):
        for n in names:
            if n.endswith('.xml'):
                p = os.path.join(d, n)
                t = open(p, encoding='utf-8').read()
                files.append((p, t))
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', t, re.S):
                    macros[m.group(1)] = m.group(2).strip()
    if not macros:
        return
    for p, t in files:
        u = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', t, flags=re.S)
        u = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], u)
        if u != t:
            open(p, 'w', encoding='utf-8').write(u)


def compile_res(res, zip_path):
    if not os.path.exists(zip_path):
        run(['aapt2', 'compile', '--dir', res, '-o', zip_path])
    return zip_path


def android_extra(names):
    """A package named "android" holding the framework resources that API 29's framework-res lacks,
    with their real ids from android-all (BUILD-NOTES.md)."""
    d = os.path.join(AAPT, 'android-extra')
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(os.path.join(d, 'res', 'values'))
    ids, lines = {}, []
    for typ in sorted({t for t, _ in names}):
        out = run(['javap', '-constants', '-cp', ANDROID_ALL, 'android.R$' + typ]).stdout
        for m in re.finditer(r'int (\w+) = (-?\d+);', out):
            ids[(typ, m.group(1))] = int(m.group(2)) & 0xffffffff
    for typ, name in sorted(names):
        if (typ, name) not in ids:
            continue
        if typ == 'attr':
            lines.append('<attr name="%s" format="float"/>' % name)
        elif typ == 'color':
            lines.append('<color name="%s">#ff000000</color>' % name)
        else:
            lines.append('<item type="%s" name="%s">0</item>' % (typ, name))
        lines.append('<public type="%s" name="%s" id="0x%08x"/>' % (typ, name, ids[(typ, name)]))
    open(os.path.join(d, 'res', 'values', 'values.xml'), 'w').write(
        '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(lines))
    open(os.path.join(d, 'AndroidManifest.xml'), 'w').write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    run(['aapt2', 'compile', '--dir', os.path.join(d, 'res'), '-o', os.path.join(d, 'res.zip')])
    apk = os.path.join(d, 'android.apk')
    run(['aapt2', 'link', '-x', '-o', apk, '--manifest', os.path.join(d, 'AndroidManifest.xml'),
         '-I', FRAMEWORK, os.path.join(d, 'res.zip')])
    return apk


def link(aar_zips, app_zip, extra):
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt2', 'link', '-o', os.path.join(AAPT, 'resources.apk'),
           '--manifest', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
           '--auto-add-overlay', '--java', gen, '--output-text-symbols', os.path.join(AAPT, 'R.txt'),
           '-I', FRAMEWORK]
    if extra:
        cmd += ['-I', extra]
    for z in aar_zips:
        cmd += ['-R', z]
    cmd += ['-R', app_zip]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    return run(cmd, check=False)


def library_r(aar_dirs):
    """R for each AAR's package: the names of its R.txt with the values of the app's R.txt."""
    values = {}
    for line in open(os.path.join(AAPT, 'R.txt')):
        parts = line.split(' ', 3)
        values[(parts[1], parts[2])] = line
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    packages = {}
    for d in aar_dirs:
        rtxt, manifest = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
        if not (os.path.exists(rtxt) and os.path.exists(manifest)):
            continue
        pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
        if pkg == APP_PACKAGE:
            continue
        rows = packages.setdefault(pkg, {})
        for line in open(rtxt):
            parts = line.split(' ', 3)
            if len(parts) == 4 and (parts[1], parts[2]) in values:
                rows[(parts[1], parts[2])] = values[(parts[1], parts[2])]
    for pkg, rows in packages.items():
        by_type = {}
        for (typ, _), line in sorted(rows.items()):
            kind, _, name, value = line.rstrip('\n').split(' ', 3)
            by_type.setdefault(typ, []).append('    public static final %s %s = %s;' % (
                kind, name, value.replace('{ ', '{').replace(' }', '}') if kind == 'int[]' else value))
        src = ['package %s;' % pkg, '', 'public final class R {']
        for typ, fields in sorted(by_type.items()):
            src += ['  public static final class %s {' % typ] + fields + ['  }']
        src.append('}')
        path = os.path.join(gen, *pkg.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, 'w').write('\n'.join(src) + '\n')


def resources(aars):
    os.makedirs(AAPT, exist_ok=True)
    aar_dirs, aar_zips = [], []
    for aar, scope in aars:
        d = unpack_aar(aar, scope)
        aar_dirs.append(d)
        if os.path.isdir(os.path.join(d, 'res')) and scope != 'test':
            aar_zips.append(compile_res(os.path.join(d, 'res'), os.path.join(d, 'res.zip')))
    app_res = os.path.join(ROOT, 'src', 'main', 'res')
    app_zip = os.path.join(AAPT, 'app.zip')
    if os.path.exists(app_zip):
        os.remove(app_zip)
    if os.path.isdir(app_res):
        run(['aapt2', 'compile', '--dir', app_res, '-o', app_zip])
    else:
        zipfile.ZipFile(app_zip, 'w').close()
    names_file = os.path.join(AAPT, 'android-extra.txt')
    names = set()
    if os.path.exists(names_file):
        names = {tuple(l.split()) for l in open(names_file) if l.strip()}
    extra = android_extra(names) if names else None
    p = link(aar_zips, app_zip, extra)
    missing = set(re.findall(r'resource android:(\w+)/(\w+) not found', p.stdout))
    while p.returncode and missing - names:  # aapt2 names at most 20 a run
        names |= missing
        open(names_file, 'w').write(''.join('%s %s\n' % n for n in sorted(names)))
        p = link(aar_zips, app_zip, android_extra(names))
        missing = set(re.findall(r'resource android:(\w+)/(\w+) not found', p.stdout))
    if p.returncode:
        sys.exit('aapt2 link failed:\n' + p.stdout)
    library_r(aar_dirs)


def fresh_outputs():
    """target/classes and test-classes hold the AARs' classes and nothing else yet: no class of a
    source that has since gone on the pending list stays from an earlier build."""
    for aar_classes, classes in (('aar-classes', 'classes'), ('aar-test-classes', 'test-classes')):
        shutil.rmtree(os.path.join(TARGET, classes), ignore_errors=True)
        src = os.path.join(TARGET, aar_classes)
        os.makedirs(src, exist_ok=True)
        shutil.copytree(src, os.path.join(TARGET, classes), copy_function=os.link)


def test_config():
    d = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    main = os.path.join(ROOT, 'src', 'main')
    open(os.path.join(d, 'test_config.properties'), 'w').write(
        'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_resources=%s\n'
        'android_merged_assets=%s\nandroid_custom_package=%s\n' % (
            os.path.join(AAPT, 'resources.apk'), os.path.join(main, 'AndroidManifest.xml'),
            os.path.join(main, 'res'), os.path.join(main, 'assets'), APP_PACKAGE))


def active_sources():
    pending = set()
    if os.path.exists(PENDING):
        pending = {l.strip() for l in open(PENDING) if l.strip() and not l.startswith('#')}
    count = 0
    for active, bases in (('active', ('src/main/java', 'stubs')), ('active-test', ('src/test/java',))):
        active = os.path.join(TARGET, active)
        shutil.rmtree(active, ignore_errors=True)
        os.makedirs(active)
        for base in bases:
            for d, _, names in os.walk(os.path.join(ROOT, base)):
                for n in names:
                    src = os.path.join(d, n)
                    if not n.endswith(('.java', '.kt')) or os.path.relpath(src, ROOT) in pending:
                        continue
                    dst = os.path.join(active, os.path.relpath(src, os.path.join(ROOT, base)))
                    os.makedirs(os.path.dirname(dst), exist_ok=True)
                    shutil.copyfile(src, dst)
                    count += 1
    print('[android.py] %d source files compile, %d pending (%s)' % (count, len(pending), os.path.relpath(PENDING, ROOT)))


if __name__ == '__main__':
    resources(read_aars())
    fresh_outputs()
    test_config()
    active_sources()
