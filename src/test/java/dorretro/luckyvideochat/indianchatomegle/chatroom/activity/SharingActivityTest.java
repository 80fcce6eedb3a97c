/*
 * Checks SharingActivity's menu: the privacy page in an in-app web panel and its error handling,
 * the rate link to the market, the contact mail, and closing after a recreate. The no-app tests
 * make Robolectric resolve intents only against registered activities, so those starts fail as on
 * a device without such apps.
 */
package dorretro.luckyvideochat.indianchatomegle.chatroom.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import dorretro.luckyvideochat.indianchatomegle.chatroom.R;

@RunWith(RobolectricTestRunner.class)
public class SharingActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own activity from this
     * initialiser.
     */
    ActivityController<SharingActivity> controller = Robolectric.buildActivity(SharingActivity.class).setup();
    SharingActivity activity = controller.get();

    void click(int id) {
        activity.findViewById(id).performClick();
    }

    void noActivityResolves() {
        // With checkActivities on, starting an intent that no registered activity handles throws
        // ActivityNotFoundException.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @Test
    public void privacyPolicyOpensWebPanelThatCloses() {
        click(R.id.txtprivicy);
        assertEquals(View.VISIBLE, activity.webContainer.getVisibility());
        assertEquals("Privacy Policy", activity.headerText.getText().toString());
        assertEquals("http://privacy.example/privacy-policy.html", shadowOf(activity.webView).getLastLoadedUrl());
        click(R.id.closewebview);
        assertEquals(View.GONE, activity.webContainer.getVisibility());
    }

    @Test
    public void pageErrorShowsToastAndDialog() {
        WebView webView = activity.webView;
        // Calls the panel's WebViewClient directly, as a failed load would; the description is
        // expected after "Oh no! " in the toast.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "host not found", "http://privacy.example/");
        assertEquals("Oh no! host not found", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void rateOpensMarketAndCloses() {
        click(R.id.txtratereview);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=dorretro.luckyvideochat.indianchatomegle.chatroom", market.getDataString());
        // Handing off to the market is expected to finish the activity as well.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateWithNoMarketShowsToast() {
        noActivityResolves();
        click(R.id.txtratereview);
        assertEquals("Couldn't launch the market", ShadowToast.getTextOfLatestToast());
        // When no market app resolves, the activity only shows the toast and stays open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void contactUsSendsEmail() {
        click(R.id.txtcontactus);
        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[]{"contact@mail.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void contactUsWithNoMailAppShowsToast() {
        noActivityResolves();
        click(R.id.txtcontactus);
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closeGoesBackAfterRecreation() {
        // recreate destroys and rebuilds the activity and returns a new instance, so the field is
        // replaced before the click.
        activity = controller.recreate().get();
        click(R.id.close);
        assertTrue(activity.isFinishing());
    }
}
