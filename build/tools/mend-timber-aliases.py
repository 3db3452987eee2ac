#!/usr/bin/env python3
"""Mends the short optimised names of Timber (xh.a_2, ua.a_2, xh.Timber, ua.Timber) to
timber.log.Timber, in place. Usage: mend-timber-aliases.py FILE...
Members, worked out from the calls (message text and argument types):
  a, d, j, m -> d (debug);  i -> i;  c -> w;  e, f, g, k -> e (error);  l -> plant;
  nested c_2 -> Timber.Tree."""
import re, sys

MEMBERS = {'a': 'd', 'd': 'd', 'j': 'd', 'm': 'd', 'i': 'i', 'c': 'w',
           'e': 'e', 'f': 'e', 'g': 'e', 'k': 'e', 'l': 'plant'}
PKGS = ('xh', 'ua')

def mend(path):
    src = open(path, encoding='utf-8').read()
    out = src
    for pkg in PKGS:
        for name in ('a_2', 'Timber'):
            imp = re.compile(r'^import\s+' + pkg + r'\.' + name + r'[ \t]*(;?)[ \t]*$', re.M)
            if imp.search(out):
                out = imp.sub(lambda m: 'import timber.log.Timber' + m.group(1), out, count=1)
                out = re.sub(r'(?<![\w.])' + name + r'\.([a-z])\(',
                             lambda m: 'Timber.' + MEMBERS.get(m.group(1), m.group(1)) + '(', out)
                out = re.sub(r'(?<![\w.])' + name + r'\.c_2\b', 'Timber.Tree', out)
        # fully qualified uses
        out = re.sub(r'(?<![\w.])' + pkg + r'\.a_2\.([a-z])\(',
                     lambda m: 'timber.log.Timber.' + MEMBERS.get(m.group(1), m.group(1)) + '(', out)
        out = re.sub(r'(?<![\w.])' + pkg + r'\.a_2\.c_2\b', 'timber.log.Timber.Tree', out)
    if out != src:
        open(path, 'w', encoding='utf-8').write(out)
        return True
    return False

if __name__ == '__main__':
    print(sum(mend(p) for p in sys.argv[1:]), 'files mended')
