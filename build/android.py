#!/usr/bin/env python3
"""The Android part of the Maven build (generate-sources), with Debian's aapt2 and JDK tools only.

  android.py TARGET ANDROID_ALL_JAR PENDING_FILE

1. Unzips each AAR's classes (and libs/*.jar) into TARGET/classes (test-scope AARs into
   TARGET/test-classes), since Maven puts no AAR on a class path.
2. Compiles src/main/res and each AAR's res/ with aapt2, links them with the manifest into
   TARGET/aapt/resources.apk, writes R for the app (aapt2 --java) and for each AAR's package.
3. Writes the test_config.properties that Robolectric reads.
4. Copies src/main/java and stubs/ less the files named in the pending list into TARGET/active,
   the source root that the compilers read (../shared/PLAN.md, 'Keeping main green').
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
    if os.path.exists(done):
        return out
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    classes = os.path.join(TARGET, 'test-classes' if scope == 'test' else 'classes')
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                jar = os.path.join(out, os.path.basename(entry))
                with open(jar, 'wb') as f:
                    f.write(z.read(entry))
                with zipfile.ZipFile(jar) as j:
                    for c in j.namelist():
                        if c.endswith('.class') and not c.startswith('META-INF/'):
                            j.extract(c, classes)
            elif entry.startswith('res/') or entry in ('R.txt', 'AndroidManifest.xml'):
                z.extract(entry, out)
    res = os.path.join(out, 'res')
    if os.path.isdir(res):
        expand_macros(res)
    open(done, 'w').close()
    return out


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
    active = os.path.join(TARGET, 'active')
    shutil.rmtree(active, ignore_errors=True)
    count = 0
    for base in (os.path.join(ROOT, 'src', 'main', 'java'), os.path.join(ROOT, 'stubs')):
        for d, _, names in os.walk(base):
            for n in names:
                if not n.endswith(('.java', '.kt')):
                    continue
                src = os.path.join(d, n)
                if os.path.relpath(src, ROOT) in pending:
                    continue
                dst = os.path.join(active, os.path.relpath(src, base))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copyfile(src, dst)
                count += 1
    print('[android.py] %d source files compile, %d pending (%s)' % (count, len(pending), os.path.relpath(PENDING, ROOT)))


if __name__ == '__main__':
    resources(read_aars())
    test_config()
    active_sources()
