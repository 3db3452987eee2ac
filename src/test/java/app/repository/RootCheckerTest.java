package app.repository;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.observers.TestObserver;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rootdetection.RootDetector;

/** The start-up root check: a device without su, root apps or a test-keys build gives no reason. */
@RunWith(RobolectricTestRunner.class)
public class RootCheckerTest {

    @Test
    public void unrootedDeviceGivesNoRootReason() throws Exception {
        RootChecker checker = new RootChecker(new RootDetector(RuntimeEnvironment.getApplication()));

        TestObserver<String> reasons = checker.getToken().test();
        long end = System.nanoTime() + TimeUnit.MINUTES.toNanos(1);
        while (reasons.valueCount() == 0 && System.nanoTime() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        reasons.assertComplete();
        assertEquals("", reasons.values().get(0));
    }
}
