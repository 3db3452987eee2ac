#!/usr/bin/env python3
"""Mends imported short optimised names of library types to the real types, in place
(import line and every simple-name use in the file). Usage: mend-lib-aliases.py FILE...
Types worked out from their use (members called, overrides) and checked with javap."""
import re, sys

MAP = {
    'io.reactivex.s_2': 'io.reactivex.Single',
    'io.reactivex.t_2': 'io.reactivex.SingleEmitter',
    'io.reactivex.b_2': 'io.reactivex.Completable',
    'io.reactivex.c_2': 'io.reactivex.CompletableEmitter',
    'io.reactivex.observers.c_2': 'io.reactivex.observers.DisposableSingleObserver',
    'io.reactivex.observers.a_2': 'io.reactivex.observers.DisposableCompletableObserver',
    'io.reactivex.disposables.a_2': 'io.reactivex.disposables.CompositeDisposable',
    # retrofit
    'app.network.adapters.ApiCall': 'retrofit2.Call',
    'app.network.adapters.Call': 'retrofit2.Call',
    'app.network.adapters.b_2': 'retrofit2.Call',
    'app.network.adapters.ApiResponse': 'retrofit2.Response',
    'app.network.adapters.Response': 'retrofit2.Response',
    'app.network.adapters.w_2': 'retrofit2.Response',
    'app.network.adapters.ApiCallback': 'retrofit2.Callback',
    'app.network.adapters.Callback': 'retrofit2.Callback',
    'app.network.adapters.d_2': 'retrofit2.Callback',
    'pa.d_2': 'retrofit2.Call', 'pa.Call': 'retrofit2.Call',
    'pa.E_2': 'retrofit2.Response', 'pa.Response': 'retrofit2.Response',
    'pa.f_2': 'retrofit2.Callback', 'pa.Callback': 'retrofit2.Callback',
    'http.ApiCall': 'retrofit2.Call', 'app.http.ApiCall': 'retrofit2.Call',
    'http.ApiCallResult': 'retrofit2.Response', 'app.http.ApiCallResult': 'retrofit2.Response',
    'http.Callback2': 'retrofit2.Callback', 'app.http.Callback2': 'retrofit2.Callback',
    # dagger / javax.inject
    'providers.Factory': 'dagger.internal.Factory', 'providers.e_2': 'dagger.internal.Factory',
    'ig.e_2': 'dagger.internal.Factory', 'ig.Factory': 'dagger.internal.Factory', 'di.Factory': 'dagger.internal.Factory',
    'providers.Provider': 'javax.inject.Provider', 'providers.i_2': 'javax.inject.Provider',
    'mg.a_2': 'javax.inject.Provider', 'mg.Provider': 'javax.inject.Provider', 'inject.Provider': 'javax.inject.Provider',
    # lifecycle
    'androidx.lifecycle.d0_2': 'androidx.lifecycle.MutableLiveData',
    'androidx.lifecycle.E_2': 'androidx.lifecycle.MutableLiveData',
}

def mend(path):
    src = open(path, encoding='utf-8').read()
    out = src
    kt = path.endswith('.kt')
    for alias, real in MAP.items():
        imp = re.compile(r'^import\s+' + re.escape(alias) + r'[ \t]*(;?)[ \t]*$', re.M)
        if not imp.search(out):
            continue
        short = alias.rsplit('.', 1)[1]
        rshort = real.rsplit('.', 1)[1]
        already = re.search(r'^import\s+' + re.escape(real) + r'\s*;?\s*$', out, re.M)
        if already:
            out = imp.sub('', out, count=1)
        else:
            out = imp.sub(lambda m: 'import ' + real + m.group(1), out, count=1)
        if short != rshort:
            # simple-name uses (not a member access, not part of a longer name)
            out = re.sub(r'(?<![\w.$])' + re.escape(short) + r'(?![\w$])', rshort, out)
            # the import line was rewritten already; undo any damage to it
    # fully qualified uses
    for alias, real in MAP.items():
        out = re.sub(r'(?<![\w.])' + re.escape(alias) + r'(?![\w$])', real, out)
    out = re.sub(r'\n{3,}(?=import)', '\n\n', out)
    if out != src:
        open(path, 'w', encoding='utf-8').write(out)
        return True
    return False

if __name__ == '__main__':
    print(sum(mend(p) for p in sys.argv[1:]), 'files mended')
