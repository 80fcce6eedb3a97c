/*
 * Binds one AppServer for the test run and lets tests poll a condition. Each round drains the
 * Robolectric main looper, so answers that background requests post there get delivered.
 */
package dorretro.luckyvideochat.indianchatomegle.chatroom.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import appserver.AppServer;
import unnamed.ServerConfig;

//starts the server stand-in once and waits for the app's answers on the main thread
class AppServerHelper {
    static boolean started;

    static void start() throws Exception {
        if (!started) {
            // Port 0 lets the system pick a free port, and the port actually bound is read back
            // from the server's address.
            ServerConfig.serverUrl = "http://localhost:" + AppServer.start(0).getAddress().getPort() + "/";
            started = true;
        }
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // AppServer.handle takes the same users lock, so user fields it has written are
            // visible to the condition.
            synchronized (AppServer.users) {
                if (done.getAsBoolean()) {
                    return;
                }
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
