#!/usr/bin/env python3
"""Mends Kotlin uses of Timber's companion under its short optimised name ((xh.|ua.)a_2.a.x(..))
to timber.log.Timber calls, and adds the import. Usage: mend-timber-kt.py FILE.kt...
Members, worked out from the calls (message text, Throwable arguments, catch blocks):
  a, j, r -> d;  i -> i;  c -> w;  d, e, k -> e."""
import re, sys

MEMBERS = {'a': 'd', 'j': 'd', 'r': 'd', 'i': 'i', 'c': 'w', 'd': 'e', 'e': 'e', 'k': 'e'}

def mend(path):
    src = open(path, encoding='utf-8').read()
    out = re.sub(r'(?<![\w.])(?:(?:xh|ua)\.)?a_2\.a\.([a-z])\(',
                 lambda m: 'Timber.' + MEMBERS.get(m.group(1), m.group(1)) + '(', src)
    if out != src and not re.search(r'^import timber\.log\.Timber\s*$', out, re.M):
        out = re.sub(r'^(package [\w.]+[ \t]*\n)', r'\1\nimport timber.log.Timber\n', out, count=1, flags=re.M)
    if out != src:
        open(path, 'w', encoding='utf-8').write(out)
        return True
    return False

if __name__ == '__main__':
    print(sum(mend(p) for p in sys.argv[1:]), 'files mended')
