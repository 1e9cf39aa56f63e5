#!/usr/bin/env python3
"""Recomputes the pending list: the source files that do not compile yet, or need one that doesn't.

  python3 build/pending.py                 rewrites pending.txt (build in target/)
  python3 build/pending.py --scratch DIR   works in DIR (DIR/target, DIR/pending.txt), leaves pending.txt

The lines of pending.txt above the line '# not compiling yet' stay for good (the README says why).
From an empty list it compiles (Maven: Kotlin, then javac), puts each file the compilers name in an
error on the list, with the files that import or name a class declared in one, and compiles again,
until the build passes. Each round's messages go to DIR/errors-N.txt (target/errors-N.txt).
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
MARK = '# not compiling yet'
BASES = ('src/main/java', 'stubs', 'src/test/java')
INFO = {}


def sources():
    out = []
    for base in BASES:
        for d, _, names in os.walk(os.path.join(ROOT, base)):
            out += [os.path.relpath(os.path.join(d, n), ROOT) for n in names if n.endswith(('.java', '.kt'))]
    return sorted(out)


def strip(text):
    """The code without comments and string literals."""
    return re.sub(r'//[^\n]*|/\*.*?\*/|"""(?:.|\n)*?"""|"(?:\\.|[^"\\\n])*"|\'(?:\\.|[^\'\\\n])*\'', ' ', text, flags=re.S)


def index(files):
    """Per file: package, declared top-level names, imports, and the set of identifiers used."""
    info = {}
    for f in files:
        code = strip(open(os.path.join(ROOT, f), encoding='utf-8', errors='replace').read())
        pkg = re.search(r'^\s*package\s+([\w.]+)', code, re.M)
        pkg = pkg.group(1) if pkg else ''
        if f.endswith('.java'):
            decl = {os.path.basename(f)[:-5]}
        else:
            decl = set(re.findall(r'^(?:[a-z]+\s+)*(?:class|interface|object|typealias)\s+(\w+)', code, re.M))
            decl |= set(re.findall(r'^(?:[a-z]+\s+)*fun\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(\w+)\s*\(', code, re.M))
            decl |= set(re.findall(r'^(?:[a-z]+\s+)*va[lr]\s+(?:[\w.<>?, ]+\.)?(\w+)\s*[:=]', code, re.M))
        imports = re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+(?:\.\*)?)', code, re.M)
        info[f] = (pkg, decl, imports, set(re.findall(r'\b[A-Za-z_]\w*\b', code)))
    return info


def dependents(info, pended):
    """The files that import, or in the same package name, a class declared in a pended file."""
    names = {}
    for f in pended:
        if f not in info:  # written while this runs
            continue
        pkg, decl, _, _ = info[f]
        for d in decl:
            names.setdefault((pkg, d), set()).add(f)
    out = set()
    for f, (pkg, _, imports, ids) in info.items():
        if f in pended:
            continue
        for imp in imports:
            parts = imp.split('.')
            for i in range(1, len(parts)):
                if ('.'.join(parts[:i]), parts[i]) in names:
                    out.add(f)
        for (p, d) in names:
            if d in ids and (p == pkg and d[:1].isupper() or '%s.%s' % (p, d) in ' '.join(imports) or
                             (p + '.*') in imports and d[:1].isupper()):
                out.add(f)
    return out


def compile_errors(work, pending_file, round_no):
    cmd = ['mvn', '-o', '-B', '-q', 'test-compile', '-Dbuild.dir=%s' % os.path.join(work, 'target'),
           '-Dpending.file=%s' % pending_file]
    p = subprocess.run(cmd, cwd=ROOT, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    log = os.path.join(work if work != ROOT else os.path.join(ROOT, 'target'), 'errors-%d.txt' % round_no)
    open(log, 'w').write(p.stdout)
    active = os.path.join(work, 'target', 'active')
    bad = set()
    for path in re.findall(r'(/[^\s:\[\]]+\.(?:kt|java))(?::|:\[)\d+', p.stdout):
        path = '/' + path.lstrip('/')
        if path.startswith(active + '-test/'):
            bad.add(os.path.join('src/test/java', path[len(active) + 6:]))
        elif path.startswith(active + '/'):
            rel = path[len(active) + 1:]
            bad.add(next(os.path.join(b, rel) for b in BASES if os.path.exists(os.path.join(ROOT, b, rel))))
        else:
            sys.exit('an error outside the project\'s sources: %s (see %s)' % (path, log))
    # javac stops at the first class it can't read: every file that names that class waits too.
    for missing in set(re.findall(r'class file for [\w.]*?(\w+) not found', p.stdout)):
        bad |= {f for f, (_, _, _, ids) in INFO.items() if missing in ids}
    if p.returncode and not bad:
        sys.exit('the build failed without naming a source file: see %s' % log)
    return bad


def main():
    work = ROOT
    if '--scratch' in sys.argv:
        work = os.path.abspath(sys.argv[sys.argv.index('--scratch') + 1])
        os.makedirs(work, exist_ok=True)
    pending_file = os.path.join(work, 'pending.txt')
    head = []
    for line in open(os.path.join(ROOT, 'pending.txt')):
        if line.startswith(MARK):
            break
        head.append(line)
    keep = {l.strip() for l in head if l.strip() and not l.startswith('#')}
    global INFO
    files = sources()
    INFO = info = index(files)
    pended, round_no = set(), 0
    while True:
        round_no += 1
        open(pending_file, 'w').write(''.join(head) + MARK + '\n' + ''.join(f + '\n' for f in sorted(pended)))
        bad = compile_errors(work, pending_file, round_no) - keep
        print('round %d: %d files named in errors, %d pending' % (round_no, len(bad), len(pended)), flush=True)
        if not bad:
            break
        new = bad - pended
        if not new:
            sys.exit('errors in files already pending: see errors-%d.txt' % round_no)
        INFO = info = index(sources())  # the tree may have grown meanwhile
        grow = set(new)
        while grow:
            pended |= grow
            grow = dependents(info, pended) - pended - keep
    print('%d files pending' % len(pended | keep))


if __name__ == '__main__':
    main()
