/*
 * Signs the user in to chat and opens the call screen once two independent steps have both
 * succeeded. The go tap saves the entered name. With no stored server user id, the device is first
 * registered on the app server, and onUserRegistered turns the returned id into a new QuickBlox
 * account; otherwise it logs in with stored credentials. The resulting QuickBlox session starts
 * both a server update of the name and a chat login, and startCallIfReady opens CallActivity only
 * after both have reported back. Camera and location permissions are requested on creation, and a
 * native ad and an interstitial ad are loaded.
 */
package dorretro.luckyvideochat.indianchatomegle.chatroom.activity;

import dorretro.luckyvideochat.indianchatomegle.chatroom.R;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.quickblox.auth.QBAuth;
import com.quickblox.auth.model.QBSession;
import com.quickblox.chat.QBChatService;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.QBEntityCallbackImpl;
import com.quickblox.users.QBUsers;
import com.quickblox.users.model.QBUser;

import java.util.List;
import java.util.UUID;

import unnamed.PermissionCheck;
import unnamed.PermissionRequest;
import unnamed.ServerConfig;
import unnamed.ServerRequest;
import unnamed.ServerResponse;

public class LoginActivity extends Activity {
    int attempts = 0;
    /**
     * Name entered by the user. It is loaded from the "username" preference in initViews and
     * overwritten on each go tap before it is sent to the server.
     */
    String userTag = "";
    String chatIdText = "";
    /**
     * Server-side user id kept in the "UserId" preference. An empty string means the device has
     * not been registered yet, which sends the go tap down the add-user path.
     */
    String userId = "";
    /**
     * Set to 1 by a successful chat login and reset to 0 when the call screen opens;
     * startCallIfReady treats any other value as not logged in.
     */
    int loginState = 0;
    /**
     * True once the server update of the name has completed. It is paired with loginState so the
     * call screen opens only after both have arrived, in either order.
     */
    boolean loginReady = false;
    boolean adRequested = false;
    String serverUrl = ServerConfig.serverUrl;
    /**
     * Created while the activity is constructed on the main thread, so tasks posted to it run on
     * that thread.
     */
    Handler handler = new Handler();
    /**
     * All three are checked together in checkPermissions. Index 0, the camera permission, also
     * serves as the preference key recording that a request has already been made.
     */
    String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    ImageView moreButton;
    RelativeLayout goLayout;
    EditText usernameField;
    ProgressBar progressBar;
    /**
     * The "user_name" file holds username, UserId, qbPassword, chatid and the busy flag; MyService
     * clears the same busy flag when the task is removed.
     */
    SharedPreferences userPrefs;
    /**
     * Shared editor. Every write in this class is followed by commit, which writes synchronously
     * before the next step relies on the value.
     */
    SharedPreferences.Editor prefsEditor;
    /**
     * QuickBlox user id from the most recent session, sent by updateSession; it is 0 until
     * onSessionCreated runs.
     */
    int chatUserId;
    private NativeExpressAdView nativeAdView;
    private InterstitialAd interstitialAd;
    /**
     * Holds a flag, stored under the camera permission's name, recording that permissions have
     * been asked for at least once.
     */
    private SharedPreferences permissionPrefs;
    private boolean returnedFromSettings = false;

    @Override
    public void onPause() {
        // The native ad is paused here, resumed in onResume and released in onDestroy, following
        // the activity lifecycle.
        nativeAdView.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        nativeAdView.destroy();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permission preferences must be opened before checkPermissions, which reads and
        // writes them.
        permissionPrefs = getSharedPreferences("permissionStatus", Context.MODE_PRIVATE);
        checkPermissions();
        // requestWindowFeature has to come before setContentView; Android throws once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // hide the title bar
        setContentView(R.layout.activity_login1);
        LinearLayout bannerAdContainer = (LinearLayout) findViewById(R.id.adView);
        bannerAdContainer.setOrientation(LinearLayout.VERTICAL);
        nativeAdView = new NativeExpressAdView(this);
        // A width of -1 (MATCH_PARENT) asks for the full container width; the height is 298 dp.
        nativeAdView.setAdSize(new AdSize(ViewGroup.LayoutParams.MATCH_PARENT, 298));
        nativeAdView.setAdUnitId(getResources().getString(R.string.native_placement));
        AdRequest.Builder adRequest = new AdRequest.Builder();
        // Emulators receive test ads instead of live ones.
        adRequest.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
        bannerAdContainer.addView(nativeAdView);
        nativeAdView.loadAd(adRequest.build());
        // logs the native ad load results
        nativeAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.i("failed==>", "" + errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.i("loaded==>", "");
            }
        });

        // make screen always on
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // initViews must run before the go listener is attached, because it assigns goLayout and
        // restores userId and the QuickBlox credentials.
        initViews();//here we just init some views
        // loads the interstitial ad
        if (serverUrl.equals(ServerConfig.serverUrl)) {
            setupInterstitial();
        }
        // Runtime permission requests exist only from API 23; on older versions permissions are
        // granted at install.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            int fineLocationCheck = PermissionCheck.checkSelf(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
            int coarseLocationCheck = PermissionCheck.checkSelf(this, android.Manifest.permission.ACCESS_COARSE_LOCATION);
            // If either location permission is missing, both are requested with request code 121,
            // separate from code 100 used in checkPermissions.
            if (fineLocationCheck != PackageManager.PERMISSION_GRANTED || coarseLocationCheck != PackageManager.PERMISSION_GRANTED) {
                // a location permission is not granted
                requestPermissions(
                        new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION},
                        121);
            }
        }
        moreButton = (ImageView) findViewById(R.id.btnmore);
        moreButton.setOnClickListener(new MoreClickListener());
        goLayout.setOnClickListener(new GoClickListener());
    }

    @Override
    protected void onResume() {
        super.onResume();
        nativeAdView.resume();
        // Initialises the QuickBlox chat service only once, so the later login in onSessionCreated
        // goes through an initialised service.
        if (!QBChatService.isInitialized()) {
            QBChatService.init(this);
        }
    }

    //shows the interstitial ad
    private void showInterstitial() {
        // The ad is shown only if one is ready. Otherwise a toast appears and a new load starts,
        // which reloadInterstitial skips if one is already pending.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
            reloadInterstitial();
        }
    }

    private void reloadInterstitial() {
        // Skipping while a load is running or an ad is waiting prevents duplicate requests.
        // InterstitialListener.onAdLoaded shows the ad when the new load finishes.
        if (interstitialAd.isLoading() || interstitialAd.isLoaded()) {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void initViews() {
        progressBar = (ProgressBar) findViewById(R.id.progress);
        goLayout = (RelativeLayout) findViewById(R.id.go);
        usernameField = (EditText) findViewById(R.id.username);

        // Reads the saved name and server id; both default to an empty string on first run.
        userPrefs = getApplicationContext().getSharedPreferences("user_name", MODE_PRIVATE);
        prefsEditor = userPrefs.edit();
        userTag = userPrefs.getString("username", "");
        userId = userPrefs.getString("UserId", "");

        // The QuickBlox login is built from the server id: id 42 gives "userAD42". The password is
        // the random one saved by createQbSession, or "password" plus the id if none was saved.
        VideoChatApplication.qbLogin = "userAD" + userId;
        VideoChatApplication.qbPassword = userPrefs.getString("qbPassword", "password" + userId);
        usernameField.setText(userTag);
        // Places the cursor after the restored name.
        usernameField.setSelection(usernameField.getText().length());
        usernameField.requestFocus();
        // Forces the soft keyboard to show whenever the name field takes focus.
        if (usernameField.requestFocus()) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    //if there is a login user tag or a successful server request we log in with quickblox
    private void loginToChat(String login, String password) {
        // Creates a QuickBlox session for this user. LoginCallback keeps the QBUser so the same
        // credentials are reused for the chat login once the session arrives.
        QBAuth.createSession(login, password, new LoginCallback(new QBUser(login, password)));
    }

    //reports the user tag to the server
    public void registerUserOnServer() {
        // Sends the current name and server id to update_new_user.php. Uri.encode keeps spaces and
        // & from breaking the query: "Ann & Bo" becomes "Ann%20%26%20Bo".
        ServerRequest connection = new ServerRequest(ServerConfig.updateUserRequestCode, LoginActivity.this, true);
        connection.send("update_new_user.php" + "?user_tag=" + Uri.encode(userTag) + "&user_id=" + userId);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    //creates a quickblox session and signs the user up
    private void createQbSession() {
        // Rebuilds the login from the newly saved server id and replaces the password with a
        // random UUID. The password is committed before the session starts, so initViews can
        // restore it on later launches.
        VideoChatApplication.qbLogin = "userAD" + userId;
        VideoChatApplication.qbPassword = UUID.randomUUID().toString();
        prefsEditor.putString("qbPassword", VideoChatApplication.qbPassword);
        prefsEditor.commit();
        // This session carries no user credentials; SessionCallback uses it to sign the new
        // account up, then logs in through loginToChat.
        QBAuth.createSession(new SessionCallback());
    }

    //stores the user id returned by the server and signs up with quickblox
    public void onUserRegistered(int id, ServerResponse data) {
        System.out.println(data.message);
        // The id from the server replaces the empty one and is committed before createQbSession,
        // which builds the QuickBlox login from it.
        userId = data.userId;
        prefsEditor.putString("UserId", userId);
        prefsEditor.commit();
        createQbSession();
    }

    //marks the server update as done
    public void onRegisterReady(int id, ServerResponse data) {
        loginReady = true;
        // The chat login may or may not have finished yet; startCallIfReady checks both flags.
        startCallIfReady();
    }

    //a server request that failed lets the user try again
    public void onRequestFailed(int id) {
        // Re-enabling go and hiding the progress bar undoes what GoClickListener set, so the user
        // can retry.
        goLayout.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "You are not connected to the internet.", Toast.LENGTH_SHORT).show();
    }

    //opens the call screen once chat login and server update are both done
    public void startCallIfReady() {
        // Called from both completion paths, and whichever arrives second passes this check.
        // Example: loginReady becomes true first while loginState is 0, so nothing happens; the
        // chat login then sets loginState to 1 and the call opens.
        if (loginState == 1 && loginReady == true) {
            // busy is cleared before the call screen opens; MyService clears the same flag when
            // the task is removed.
            prefsEditor.putBoolean("busy", false);
            prefsEditor.commit();
            Intent i = new Intent(this, CallActivity.class);
            i.putExtra("login", userTag);
            startActivity(i);
            progressBar.setVisibility(View.GONE);
            // Resetting both flags and re-enabling go lets a later tap run the whole login again
            // when the user comes back to this screen.
            loginReady = false;
            loginState = 0;
            goLayout.setEnabled(true);
        }
    }

    public void updateSession() {
        // Reports chatUserId as the session for this server id; chatUserId is 0 until
        // onSessionCreated has stored a session user id.
        ServerRequest connection = new ServerRequest(ServerConfig.updateSessionRequestCode, LoginActivity.this, true);
        connection.send("update_session.php" + "?session=" + this.chatUserId + "&user_id=" + userId);
    }

    private void setupInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.inst_placement));
        // InterstitialListener shows the ad as soon as this load completes.
        interstitialAd.setAdListener(new InterstitialListener());
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void checkPermissions() {
        // When all three permissions are granted, nothing happens. Otherwise one of three paths is
        // taken, and then the flag recording that a request was made is set.
        if (PermissionCheck.checkSelf(LoginActivity.this, permissions[0]) != PackageManager.PERMISSION_GRANTED
                || PermissionCheck.checkSelf(LoginActivity.this, permissions[1]) != PackageManager.PERMISSION_GRANTED
                || PermissionCheck.checkSelf(LoginActivity.this, permissions[2]) != PackageManager.PERMISSION_GRANTED) {
            // When shouldShowRationale reports true for any permission, a dialog explains the
            // need, and its Grant button asks again through PermissionRetryListener.
            if (PermissionRequest.shouldShowRationale(LoginActivity.this, permissions[0])
                    || PermissionRequest.shouldShowRationale(LoginActivity.this, permissions[1])
                    || PermissionRequest.shouldShowRationale(LoginActivity.this, permissions[2])) {
                // In an educational UI, explain to the user why your app requires this
                // permission for a specific feature to behave as expected. In this UI,
                // include a "cancel" or "no thanks" button that allows the user to
                // continue using your app without granting the permission.
                AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                builder.setTitle("Need Multiple Permissions");
                builder.setMessage("This app needs Camera and Location permissions.");
                builder.setPositiveButton("Grant", new PermissionRetryListener());
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            } else {
                // No rationale and the flag already set: the user is sent to the app's system
                // settings page instead of being prompted. Example: on first launch the flag is
                // false, so the permissions are requested directly; a later launch with
                // permissions still missing and no rationale takes this branch.
                if (permissionPrefs.getBoolean(permissions[0], false)) {
                    //you have previously asked permission and user has denied so redirect to app setting page
                    AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                    builder.setTitle("Need Multiple Permissions");
                    builder.setMessage("This app needs Camera and Location permissions.");
                    builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            returnedFromSettings = true;
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            // Opens this app's detail page in system settings, addressed by its
                            // package URI, with request code 101.
                            LoginActivity.this.startActivityForResult(intent, 101);
                            Toast.makeText(LoginActivity.this.getBaseContext(), "Go to Permissions to Grant  Camera and Location", Toast.LENGTH_LONG).show();
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.show();
                } else {
                    // ask for the permissions directly
                    PermissionRequest.request(LoginActivity.this, permissions, 100);
                }
            }
            // Written as soon as any path has been chosen, before the user answers the dialog or
            // the prompt, so the next call without a rationale goes to settings.
            SharedPreferences.Editor editor = permissionPrefs.edit();
            editor.putBoolean(permissions[0], true);
            editor.commit();
        }
    }

    class InterstitialListener extends AdListener {
        @Override
        public void onAdClosed() {
            super.onAdClosed();
            Log.e("jddd***", "onAdClosed");
        }

        @Override
        public void onAdFailedToLoad(int i) {
            super.onAdFailedToLoad(i);
            Log.e("jddd***", "onAdFailedToLoad");
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
            Log.e("jddd***", "onAdLeftApplication");
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            Log.e("jddd***", "onAdOpened");
        }

        // does nothing when run
        class DelayedTask implements Runnable {
            @Override
            public void run() {
            }
        }

        @Override
        public void onAdLoaded() {
            // Shows the ad the moment it loads, so the interstitial appears while this screen is
            // open.
            super.onAdLoaded();
            //show interstitial ad
            showInterstitial();
            handler.postDelayed(new DelayedTask(), 60000);
            Log.e("jddd***", "onAdLoaded");
        }
    }

    class MoreClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // overridePendingTransition must follow startActivity for the bottom_in/top_out
            // animation to apply to this launch.
            startActivity(new Intent(getApplicationContext(), SharingActivity.class));
            overridePendingTransition(R.anim.bottom_in, R.anim.top_out);
        }
    }

    class GoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // An empty name stops here with a toast, and the button stays enabled.
            if (usernameField.getText().toString().equals("")) {
                Toast.makeText(getApplicationContext(), "Enter Name", Toast.LENGTH_LONG).show();
            } else {
                // Disabling go prevents a second login while one is running; every failure handler
                // and startCallIfReady re-enable it.
                goLayout.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);
                userTag = usernameField.getText().toString();
                prefsEditor.putString("username", userTag);
                prefsEditor.commit();
                // An empty userId means no server registration yet, so add_new_user.php is called
                // with the encoded name and the device token, and device_type is sent as 0.
                if (userId.equals("")) {
                    ServerRequest connection = new ServerRequest(ServerConfig.addUserRequestCode, LoginActivity.this, true);
                    connection.send("add_new_user.php" + "?user_tag=" + Uri.encode(userTag) + "&device_token=" + ServerConfig.deviceToken + "&device_type=0");
                } else {
                    // Known id: logs in with the credentials restored in initViews, and
                    // LoginCallback follows up with the server update and the chat login.
                    loginToChat(VideoChatApplication.qbLogin, VideoChatApplication.qbPassword);
                }
            }

        }
    }

    //creates the session and logs in to the chat
    class LoginCallback extends QBEntityCallbackImpl {
        /**
         * The user whose credentials opened the session; it receives the session's user id and is
         * then used for the chat login.
         */
        final QBUser user;

        LoginCallback(QBUser user) {
            this.user = user;
        }

        //called when the session is created
        public void onSessionCreated(QBSession session, Bundle args) {
            // The server name update is sent first and runs alongside the chat login; the two
            // completions set loginReady and loginState.
            registerUserOnServer();
            // The session's user id is stored on the QBUser, in chatUserId, in the "chatid"
            // preference and in VideoChatApplication.qbUserId before the chat login starts.
            user.setId(session.getUserId());
            chatUserId = session.getUserId();
            chatIdText = String.valueOf(chatUserId);
            prefsEditor.putString("chatid", chatIdText);
            prefsEditor.commit();
            VideoChatApplication.qbUserId = session.getUserId();

            QBChatService.getInstance().login(user, new ChatLoginCallback());
        }

        class ChatLoginCallback extends QBEntityCallbackImpl {
            public void onChatLogin(QBUser user, Bundle args) {

            }

            @Override
            public void onSuccess() {
                // Only this no-argument success sets loginState; the success that carries a result
                // passes it to onChatLogin.
                loginState = 1;
                startCallIfReady();
            }

            @Override
            public void onSuccess(Object result, Bundle params) {
                onChatLogin((QBUser) result, params);
            }

            @Override
            public void onError(List errors) {
                // A chat login failure undoes the go tap's disabled button and spinner; loginState
                // stays 0, so the call screen cannot open.
                goLayout.setEnabled(true);
                progressBar.setVisibility(View.GONE);
                Log.w("msg", "" + errors);
                Toast.makeText(LoginActivity.this, "You are not connected to the internet.", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccess(Object result, Bundle params) {
            // Casts the result to the session that createSession produced.
            onSessionCreated((QBSession) result, params);
        }

        @Override
        public void onError(List errors) {
            // Session creation failed, so neither the server update nor the chat login was
            // started, and the user can tap go again.
            goLayout.setEnabled(true);
            progressBar.setVisibility(View.GONE);
            Log.w("msg", "" + errors);
            Toast.makeText(LoginActivity.this, "You are not connected to the internet.", Toast.LENGTH_SHORT).show();
        }
    }

    class SessionCallback implements QBEntityCallback {
        //called when a session is created, so we can sign up..
        public void signUpUser(QBSession session, Bundle params) {
            // The account is built from the login and random password just set in createQbSession,
            // not from the session passed in.
            QBUser user = new QBUser(VideoChatApplication.qbLogin, VideoChatApplication.qbPassword);
            QBUsers.signUp(user, new SignUpCallback());
        }


        class SignUpCallback extends QBEntityCallbackImpl {
            //when user is signed up we log in
            public void loginAfterSignUp(QBUser user, Bundle params) {
                // The new account then takes the normal loginToChat path: a user session, a server
                // update and a chat login.
                loginToChat(VideoChatApplication.qbLogin, VideoChatApplication.qbPassword);
            }

            @Override
            public void onSuccess(Object result, Bundle params) {
                loginAfterSignUp((QBUser) result, params);
            }

            @Override
            public void onError(List errors) {
                // After a sign-up failure the server id and the saved password are kept, so the
                // next tap takes the loginToChat path with them.
                goLayout.setEnabled(true);
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "You Could not sigup Try Again!" + errors.toString(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccess(Object result, Bundle params) {
            // A created session moves on to sign-up.
            signUpUser((QBSession) result, params);
        }

        @Override
        public void onSuccess() {
            System.out.println("session is created");
        }

        @Override
        public void onError(List errors) {
            // A failure before sign-up gets the same recovery as the other error handlers: go is
            // re-enabled and the spinner hidden.
            goLayout.setEnabled(true);
            progressBar.setVisibility(View.GONE);
            Toast.makeText(LoginActivity.this, "You are not connected to the internet.", Toast.LENGTH_SHORT).show();
        }
    }

    class PermissionRetryListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
            // Grant in the rationale dialog repeats the direct request for all three permissions
            // with code 100.
            PermissionRequest.request(LoginActivity.this, permissions, 100);
        }
    }
}
