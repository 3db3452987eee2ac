#!/usr/bin/env python3
"""Add R.navigation to the generated R.java files: Debian's aapt has no navigation resource type, so
aapt-res.sh compiles the graphs of src/main/res/navigation*/ as xml resources; R.navigation.<name>
gets the id of R.xml.<name> (NavInflater reads either through Resources.getXml).
usage: navgraph-r.py RES_DIR R_JAVA_DIR"""
import os, re, sys
names = sorted({f[:-4] for d in os.listdir(sys.argv[1]) if d.startswith('navigation')
                for f in os.listdir(os.path.join(sys.argv[1], d)) if f.endswith('.xml')})
if names:
    for dp, dn, fn in os.walk(sys.argv[2]):
        if 'R.java' not in fn: continue
        p = os.path.join(dp, 'R.java'); s = open(p).read()
        m = re.search(r'public static final class xml \{(.*?)\n    \}', s, re.S)
        if not m or 'class navigation {' in s: continue
        vals = dict(re.findall(r'public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+);', m.group(1)))
        body = ''.join('        public static final int %s=%s;\n' % (n, vals[n]) for n in names if n in vals)
        s = s[:m.start()] + 'public static final class navigation {\n' + body + '    }\n    ' + s[m.start():]
        open(p, 'w').write(s)
