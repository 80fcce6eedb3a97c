/*
 * Drives LoginActivity through Robolectric: the permission prompts at launch, the rationale
 * dialog, the ad and menu buttons, and the Go button for new users, returning users and failures.
 * Sign-up and sign-in go through the in-memory chat accounts in QBUsers and through the local
 * AppServer. The tests read the server's users map to check what the activity sent. The user_name
 * preferences file carries state between test and activity: the saved name, UserId, chatid and
 * busy flag.
 */
package dorretro.luckyvideochat.indianchatomegle.chatroom.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.quickblox.core.QBEntityCallbackImpl;
import com.quickblox.users.QBUsers;
import com.quickblox.users.model.QBUser;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Camera, fine location and coarse location, in the order the activity is expected to request
     * them; all[1] and all[2] are the location pair alone.
     */
    final String[] all = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    Application app;
    SharedPreferences userPrefs;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // This is the preferences file the tests expect the activity to use, so a test can seed it
        // before launch and inspect it afterwards.
        userPrefs = app.getSharedPreferences("user_name", Context.MODE_PRIVATE);
        // Points ServerConfig.serverUrl at the server before any activity can send a request.
        AppServerHelper.start();
    }

    LoginActivity launch() {
        // setup runs create, start, postCreate, resume and visible, so the launch prompts and
        // requests have already been made when this returns.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    void grantLocation() {
        // Only the two location permissions are granted, and camera is left ungranted.
        shadowOf(app).grantPermissions(all[1], all[2]);
    }

    void clickGrant() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchShowsSavedNameKeepsScreenOnAndAppStartsService() {
        userPrefs.edit().putString("username", "Asha").commit();
        LoginActivity activity = launch();
        assertEquals("Asha", activity.usernameField.getText().toString());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        // VideoChatApplication.onCreate starts the service, so it is recorded on the application,
        // not on the activity.
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void firstLaunchAsksCameraAndLocation() {
        // Location is already granted, yet the recorded request still lists all three permissions,
        // camera first.
        grantLocation();
        ShadowActivity.PermissionsRequest request = shadowOf(launch()).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertArrayEquals(all, request.requestedPermissions);
    }

    @Test
    public void launchAsksLocationAgainOnM() {
        // With nothing granted, the last recorded request is the location pair alone. This differs
        // from the launch above, where location was already granted.
        ShadowActivity.PermissionsRequest request = shadowOf(launch()).getLastRequestedPermission();
        assertEquals(121, request.requestCode);
        assertArrayEquals(new String[]{all[1], all[2]}, request.requestedPermissions);
    }

    @Test
    public void rationaleDialogGrantAsksAgain() {
        grantLocation();
        // Because a rationale is due for camera, the activity shows its dialog instead of
        // requesting, so no request exists until Grant is clicked.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(all[0], true);
        LoginActivity activity = launch();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        clickGrant();
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void refusedBeforeDialogGrantOpensThisAppsSettings() {
        grantLocation();
        // A true flag for camera in permissionStatus marks it as refused before, so Grant opens
        // this app's details page in Settings instead of asking again.
        app.getSharedPreferences("permissionStatus", Context.MODE_PRIVATE).edit().putBoolean(all[0], true).commit();
        LoginActivity activity = launch();
        clickGrant();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:dorretro.luckyvideochat.indianchatomegle.chatroom", settings.getDataString());
    }

    @Test
    public void interstitialIsShownOnceLoaded() {
        launch();
        // The ad's load is reported through a post to the main looper. The test needs that post to
        // have run and the shown ad to be logged as onAdOpened under this tag.
        assertTrue(ShadowLog.getLogsForTag("jddd***").stream().anyMatch(log -> log.msg.equals("onAdOpened")));
    }

    @Test
    public void moreOpensSharing() {
        LoginActivity activity = launch();
        activity.moreButton.performClick();
        assertEquals(SharingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void goWithEmptyNameAsksForIt() {
        LoginActivity activity = launch();
        activity.goLayout.performClick();
        assertEquals("Enter Name", ShadowToast.getTextOfLatestToast());
        // An empty name leaves Go enabled, while a real attempt keeps it disabled until an answer
        // comes.
        assertTrue(activity.goLayout.isEnabled());
    }

    //permissions granted, so that the call screen is the only activity started
    Intent goAs(String name) throws InterruptedException {
        shadowOf(app).grantPermissions(all);
        LoginActivity activity = launch();
        activity.usernameField.setText(name);
        activity.goLayout.performClick();
        // The server request and the callbacks finish later, so the test polls until an activity
        // start is recorded; peek leaves it there for the get below.
        AppServerHelper.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), call.getComponent().getClassName());
        // The typed name must reach the call screen unchanged as the login extra.
        assertEquals(name, call.getStringExtra("login"));
        return call;
    }

    @Test
    public void newUserIsAddedSignedUpAndOpensCallScreen() throws Exception {
        // busy starts out true so the test can show that a successful Go clears it.
        userPrefs.edit().putBoolean("busy", true).commit();
        // The space, ampersand and accented letter must survive the query string; the server
        // URL-decodes each value, and an unencoded ampersand would split the tag.
        Intent call = goAs("Ana & María");
        // AppServer numbers a new user as the map's size plus one, and the activity is expected to
        // save that id.
        String userId = userPrefs.getString("UserId", "");
        assertEquals("Ana & María", AppServer.users.get(userId).tag);
        // chatid must hold the chat account id that sign-up stored in
        // VideoChatApplication.qbUserId.
        assertEquals(String.valueOf(VideoChatApplication.qbUserId), userPrefs.getString("chatid", ""));
        assertFalse(userPrefs.getBoolean("busy", true));
        // The activity is built from the same intent, so its only content view shows the login
        // extra.
        CallActivity callActivity = Robolectric.buildActivity(CallActivity.class, call).setup().get();
        ViewGroup content = callActivity.findViewById(android.R.id.content);
        assertEquals("Ana & María", ((TextView) content.getChildAt(0)).getText().toString());
        //the chat password is not made from the id, and is kept for the next launch
        assertNotEquals("password" + userId, VideoChatApplication.qbPassword);
        // With UserId now saved, a second Go must sign in to the existing account, because
        // QBUsers.signUp refuses a login that is already taken.
        goAs("Ana & María");
    }

    @Test
    public void returningUserLogsInWithoutAddingUser() throws Exception {
        // Seeds the chat account that the activity is expected to sign in with when UserId 777 is
        // saved.
        QBUsers.signUp(new QBUser("userAD777", "password777"), new QBEntityCallbackImpl());
        userPrefs.edit().putString("UserId", "777").commit();
        // An unchanged user count after Go shows that a returning user sends no add_new_user
        // request.
        int users = AppServer.users.size();
        goAs("Ravi");
        assertEquals(users, AppServer.users.size());
    }

    void assertFailureShown(LoginActivity activity) {
        assertEquals("You are not connected to the internet.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.goLayout.isEnabled());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        // Clearing toasts makes the next check see only the toast of the next failure.
        ShadowToast.reset();
    }

    @Test
    public void signInFailuresShowToastAndEnableGo() throws Exception {
        // No chat account matches UserId 778. QBAuth.createSession answers its callback at once,
        // so the failure shows without waiting.
        userPrefs.edit().putString("UserId", "778").commit();
        LoginActivity activity = launch();
        activity.usernameField.setText("Lena");
        activity.goLayout.performClick();
        assertFailureShown(activity);
        //the session for a new user's sign-up fails the same way
        activity.goLayout.setEnabled(false);
        activity.progressBar.setVisibility(View.VISIBLE);
        // Puts the screen back in its busy state, then feeds the activity's SessionCallback an
        // error directly.
        activity.new SessionCallback().onError(Collections.singletonList("no network"));
        assertFailureShown(activity);
        //and so does a new user's request when the server can't be reached
        String serverUrl = ServerConfig.serverUrl;
        // Nothing is expected to listen on port 1, so ServerRequest delivers null and the activity
        // takes its failure path.
        ServerConfig.serverUrl = "http://localhost:1/";
        try {
            // An empty userId makes the user new, so Go takes the add-user request to the server.
            activity.userId = "";
            activity.goLayout.performClick();
            // Go is re-enabled only after the failed request is delivered on the main thread, so
            // the poll waits for that.
            AppServerHelper.await(() -> activity.goLayout.isEnabled());
        } finally {
            // serverUrl is static and shared by later tests, so it is restored even if the wait
            // times out.
            ServerConfig.serverUrl = serverUrl;
        }
        assertFailureShown(activity);
    }
}
