package com.fentalin.barmalt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.fentalin.barmalt.activity.LoginActivity;
import com.fentalin.barmalt.activity.MainActivity;
import com.fentalin.stubs.WebServiceStub;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the web-service stand-in afresh for each test and points the app at it. The app's
 * requests run on Rx's IO threads and deliver on the main looper, so tests idle that looper until
 * the expected result shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /** The seed's approved company user (type "1") and agent (type "2"). */
    protected static final String COMPANY = "9876500001", COMPANY_PASSWORD = "Company@123";
    protected static final String AGENT = "9876500002", AGENT_PASSWORD = "Agent@123";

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

    /** What the app threw on the main thread and Rx handed to its uncaught-exception handler: on a device, a crash. */
    private final List<Throwable> crashes = new ArrayList<>();

    @Before
    public void recordCrashes() {
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
    }

    @After
    public void failOnCrash() {
        Thread.currentThread().setUncaughtExceptionHandler(null);
        if (!crashes.isEmpty()) {
            throw new AssertionError("the app crashed", crashes.get(0));
        }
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

    /** Waits for the next activity that the given one starts and returns its intent. */
    protected static Intent awaitStarted(Activity from) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Logs in through LoginActivity and opens the MainActivity that the login starts. */
    protected static MainActivity loginAs(String loginId, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.usernameET)).setText(loginId);
        ((EditText) login.findViewById(R.id.passwordET)).setText(password);
        login.findViewById(R.id.loginBtn).performClick();
        Intent main = awaitStarted(login);
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /** The fragment that MainActivity shows. */
    protected static Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** A request to the stand-in from outside the app (another user or device); returns its answer. */
    protected JsonObject request(String endpointAndQuery) {
        try (Reader in = new InputStreamReader(new URL(server.baseUrl() + endpointAndQuery).openStream(), UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Waits until the stand-in has answered the endpoint, and a second more for the answers to reach the app, which
     * must take them without error: what a view callback throws ends its request in the presenter's logged onError.
     */
    protected void awaitLateAnswers(String endpoint) {
        await(() -> server.lastQuery(endpoint) != null);
        long end = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > end);
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().noneMatch(log -> log.msg.startsWith("onError")));
    }

    /** Takes the device's network away, or gives it back. */
    protected static void setOnline(boolean online) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Starts the stand-in afresh from its seed as changed by the edit. */
    protected void restartServerWith(Consumer<JsonObject> edit) throws IOException {
        JsonObject seed = new JsonParser().parse(new InputStreamReader(WebServiceStub.class.getResourceAsStream("/seed.json"), UTF_8)).getAsJsonObject();
        edit.accept(seed);
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.toString().getBytes(UTF_8));
        server.stop();
        server = WebServiceStub.start(0, file.toString());
        System.setProperty("webservice.url", server.baseUrl());
    }

    /**
     * ButterKnife's click debouncer turns itself on again by a post to the main looper, which the
     * next test would drop, swallowing its first tap: run that post before the test ends.
     */
    @After
    public void runPendingPosts() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
