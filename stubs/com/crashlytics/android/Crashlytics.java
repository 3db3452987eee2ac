// Stand-in for com.crashlytics.android.Crashlytics (the old Fabric crash SDK,
// com.crashlytics.sdk.android:crashlytics, not served): the kit handed to Fabric.with. It reports
// nothing; crash reporting in this build goes through FirebaseCrashlytics.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
