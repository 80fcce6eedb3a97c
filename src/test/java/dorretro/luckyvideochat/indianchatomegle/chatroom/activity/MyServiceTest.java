/*
 * Seeds AppServer user 501 with session 5 and saves 501 as the UserId. Each test then polls that
 * user's session until the request sent by MyService or LoginActivity.updateSession arrives.
 */
package dorretro.luckyvideochat.indianchatomegle.chatroom.activity;

import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {
    SharedPreferences userPrefs = RuntimeEnvironment.getApplication().getSharedPreferences("user_name", Context.MODE_PRIVATE);
    AppServer.User user = new AppServer.User();

    @Before
    public void setUp() throws Exception {
        AppServerHelper.start();
        // The server thread reads and writes this map under the same lock.
        synchronized (AppServer.users) {
            user.session = "5";
            AppServer.users.put("501", user);
        }
        // busy is seeded true so the task-removed test can show that it is cleared.
        userPrefs.edit().putString("UserId", "501").putBoolean("busy", true).commit();
    }

    @Test
    public void taskRemovedSetsSessionZeroAndNotBusy() throws Exception {
        // Removing the task should send session 0 for the saved user and also clear busy.
        Robolectric.buildService(MyService.class).create().get().onTaskRemoved(new Intent());
        AppServerHelper.await(() -> user.session.equals("0"));
        assertFalse(userPrefs.getBoolean("busy", true));
    }

    @Test
    public void updateSessionSendsChatSession() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.chatUserId = 42;
        activity.updateSession();
        AppServerHelper.await(() -> user.session.equals("42"));
    }
}
