package com.google.firebase.crashlytics.internal.common;

import java.io.InputStream;

interface z_2 {
    String a();

    r8.a0_2.d_2.b_2 b();

    InputStream g();
}
