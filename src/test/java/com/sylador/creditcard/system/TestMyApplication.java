package com.sylador.creditcard.system;

import android.support.v4.content.LocalBroadcastManager;

import java.lang.reflect.Method;
import java.util.Map;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's Application as the tests run it (robolectric.properties names it): after each test
 * the app's process ends, so nothing of it hears paho's push service any more. The service
 * answers its clients through the LocalBroadcastManager singleton, which outlives a test in this
 * JVM: a late answer to an earlier test's connect would start that test's reconnect, with its
 * ended context, in the next test.
 */
public class TestMyApplication extends MyApplication implements TestLifecycleApplication {

    public void beforeTest(Method method) {
    }

    public void prepareTest(Object test) {
    }

    public void afterTest(Method method) {
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(this);
        Map<?, ?> receivers = ReflectionHelpers.getField(broadcasts, "mReceivers");
        synchronized (receivers) {
            receivers.clear();
            ((Map<?, ?>) ReflectionHelpers.getField(broadcasts, "mActions")).clear();
        }
    }
}
