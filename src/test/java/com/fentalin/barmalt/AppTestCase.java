package com.fentalin.barmalt;

import android.os.Looper;

import com.fentalin.stubs.WebServiceStub;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the web-service stand-in afresh for each test and points the app at it. The app's
 * requests run on Rx's IO threads and deliver on the main looper, so tests idle that looper until
 * the expected result shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected WebServiceStub server;

    @Before
    public void startServer() {
        server = WebServiceStub.start(0);
        System.setProperty("webservice.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
