#!/usr/bin/env python3
"""Mends short optimised names of gson's annotations to the real ones, in place.
Usage: mend-gson-aliases.py FILE...  (paths of .java/.kt sources)
An alias is only rewritten in a file that imports it; the import line and the
annotation uses (@X, @field:X ...) are rewritten."""
import re, sys

ALIASES = {
    'com.google.gson.annotations.SerializedName': [
        's9.c_2', 'r9.c_2', 's9.SerializedName', 'serialization.SerializedName',
        'app.json.JsonName', 'r9.JsonName'],
    'com.google.gson.annotations.Expose': [
        's9.a_2', 's9.Expose', 's9.Exposed', 'serialization.Exposed', 'serialization.Expose',
        'app.json.Exposed', 'app.json.JsonField', 'r9.ExposedField'],
}

def mend(path):
    src = open(path, encoding='utf-8').read()
    out = src
    for real, aliases in ALIASES.items():
        rname = real.rsplit('.', 1)[1]
        for alias in aliases:
            aname = alias.rsplit('.', 1)[1]
            imp = re.compile(r'^import\s+' + re.escape(alias) + r'[ \t]*(;?)[ \t]*$', re.M)
            if not imp.search(out):
                continue
            if re.search(r'^import\s+' + re.escape(real) + r'[ \t]*;?[ \t]*$', out, re.M):
                out = imp.sub('', out, count=1)
            else:
                out = imp.sub(lambda m: 'import ' + real + m.group(1), out, count=1)
            out = re.sub(r'@((?:field|get|set|param|property):)?' + re.escape(aname) + r'\b',
                         lambda m: '@' + (m.group(1) or '') + rname, out)
    if out != src:
        open(path, 'w', encoding='utf-8').write(out)
        return True
    return False

if __name__ == '__main__':
    n = sum(mend(p) for p in sys.argv[1:])
    print(n, 'files mended')
