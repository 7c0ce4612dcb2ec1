package com.alvovik.taskdaily;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alvovik.taskdaily.bean.UserBean;
import com.alvovik.taskdaily.domain.network.NetService;
import com.alvovik.taskdaily.domain.network.handler.RetrofitApi;

import java.net.BindException;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the stand-in backend once per JVM on the port of R.string.server_url, and waits for the app's async work. */
public final class TestSupport {
    private static StubServer server;
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000000));

    private TestSupport() {}

    public static synchronized StubServer server() throws Exception {
        if (server == null) {
            try {
                server = StubServer.start(StubServer.DEFAULT_PORT);
            } catch (BindException alreadyRunning) {
                // another sandbox of this JVM started it
            }
        }
        return server;
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            // the app's clock moves with the real one, so its timers run too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String newPhone() {
        return "139" + String.format("%08d", PHONES.incrementAndGet() % 100000000);
    }

    /** Registers a user on the server through the app's own NetService and stores its login as LoginActivity does. */
    public static UserBean loginNewUser(String phone) throws Exception {
        server();
        NetService net = RetrofitApi.getInstance().getService(NetService.class);
        net.register(phone, "pw123456").blockingFirst();
        UserBean user = net.login(phone, "pw123456").blockingFirst().getResult();
        TaskApp.getInstance().setToken(user.getToken());
        TaskApp.getInstance().setUserId(String.valueOf(user.getUserId()));
        return user;
    }
}
