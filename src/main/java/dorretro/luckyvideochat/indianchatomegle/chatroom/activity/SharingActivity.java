/*
 * Shows a screen with rows to rate the app, contact the developer by email and read the privacy
 * policy, plus a native ad. The privacy policy opens in a WebView panel inside the layout that
 * slides in and out. WebClient keeps link clicks inside that view and reports load errors in one
 * shared dialog. A PendingAction value is saved and restored across activity recreation through
 * the instance-state bundle.
 */
package dorretro.luckyvideochat.indianchatomegle.chatroom.activity;

import dorretro.luckyvideochat.indianchatomegle.chatroom.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

//opened from the more button on the login screen
public class SharingActivity extends Activity implements View.OnClickListener {
    /**
     * The key is fully qualified so the saved enum name cannot clash with other entries in the
     * instance-state bundle.
     */
    private final String pendingKey = "dorretro.luckyvideochat.indianchatomegle.chatroom.activity.SharingActivity:PendingAction";
    ImageView closeButton, closeWebButton;
    LinearLayout contactUsRow, privacyRow, rateRow, webContainer;
    TextView headerText;
    WebView webView;
    /**
     * Message body placed in the sms and email intents built in onCreate.
     */
    String shareText = "Check out All New Random Video Chat - video call App - One of the most addictive Video chat app on playstore. Get it now https://play.google.com/store/apps/details?id=dorretro.luckyvideochat.indianchatomegle.chatroom";
    private NativeExpressAdView adView;
    /**
     * Starts as NONE; onSaveInstanceState stores its name and onCreate restores it.
     */
    private PendingAction pendingAction = PendingAction.NONE;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView below, as on the login screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // hide the title bar

        // A non-null bundle means the activity is being recreated; the stored name is turned back
        // into its enum constant with valueOf.
        if (savedInstanceState != null) {
            String name = savedInstanceState.getString(pendingKey);
            pendingAction = PendingAction.valueOf(name);
        }

        setContentView(R.layout.sharing);
        LinearLayout bannerAdContainer = (LinearLayout) findViewById(R.id.adView);
        bannerAdContainer.setOrientation(LinearLayout.VERTICAL);
        adView = new NativeExpressAdView(this);

        // Same native ad setup as the login screen: full width, 298 dp high, with test ads on
        // emulators.
        adView.setAdSize(new AdSize(ViewGroup.LayoutParams.MATCH_PARENT, 298));
        adView.setAdUnitId(getResources().getString(R.string.native_placement));
        AdRequest.Builder adRequest = new AdRequest.Builder();
        adRequest.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);

        bannerAdContainer.addView(adView);
        adView.loadAd(adRequest.build());

        webContainer = (LinearLayout) findViewById(R.id.llwebview);
        closeButton = (ImageView) findViewById(R.id.close);

        privacyRow = (LinearLayout) findViewById(R.id.txtprivicy);

        closeWebButton = (ImageView) findViewById(R.id.closewebview);
        headerText = (TextView) findViewById(R.id.headerwebview);

        rateRow = (LinearLayout) findViewById(R.id.txtratereview);
        contactUsRow = (LinearLayout) findViewById(R.id.txtcontactus);


        rateRow.setOnClickListener(this);
        closeWebButton.setOnClickListener(this);
        privacyRow.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // Giving the panel a listener makes it clickable, so taps on it are consumed instead of
        // reaching views beneath; its id has no case in onClick.
        webContainer.setOnClickListener(this);
        contactUsRow.setOnClickListener(this);
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);

        smsIntent.setData(Uri.parse("sms:"));
        smsIntent.putExtra("sms_body", shareText);
        // queryIntentActivities returns an empty list when no installed app can handle sms: links
        // with a prefilled sms_body.
        if (getPackageManager().queryIntentActivities(smsIntent, 0).size() == 0) {
            // nothing is done when no sms app is available
        }
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

        emailIntent.setType("text/plain");
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "" + getString(R.string.app_name));
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);

        // With the intent restricted to one package, the check below looks only for that mail app.
        emailIntent.setPackage("com.google.android.gm");
        if (getPackageManager().queryIntentActivities(emailIntent, 0).size() == 0) {
            // nothing is done when no mail app is available
        }

        //initializing the web view
        webView = (WebView) findViewById(R.id.webview);
        // JavaScript is enabled for pages shown in the panel; the SuppressLint annotation on
        // onCreate silences the lint warning about it.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        //setting Web View Client to handle the hyperlink clicks
        webView.setWebViewClient(new WebClient(new AlertDialog.Builder(this).create()));

    }

    enum PendingAction {
        NONE,
        POST_PHOTO,
        POST_STATUS_UPDATE
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view; ids without a case are ignored.
        switch (v.getId()) {
            case R.id.close:
                //we call the on back pressed method which mirrors the back button
                onBackPressed();
                break;
            case R.id.txtratereview:
                //launches google play store to rate the app
                try {
                    // The market: scheme opens the store app's page for this package. finish runs
                    // only if startActivity did not throw, so after the error toast the screen
                    // stays open.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                            + getApplicationContext().getPackageName())));
                    finish();

                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "Couldn't launch the market", Toast.LENGTH_LONG)
                            .show();

                }
                break;
            case R.id.txtcontactus:
                //to contact us
                Intent contactEmailIntent = new Intent(android.content.Intent.ACTION_SEND);

                // message/rfc822 marks the content as email, and recipient, subject and an empty
                // body are prefilled. setPackage limits handling to one mail app, so
                // ActivityNotFoundException is thrown when that app is absent.
                contactEmailIntent.setType("message/rfc822");
                contactEmailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{
                        "contact@mail.example"});
                contactEmailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "" + getString(R.string.app_name));
                contactEmailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");

                contactEmailIntent.setPackage("com.google.android.gm");
                try {
                    startActivity(contactEmailIntent);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(SharingActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.txtprivicy:
                //opens the privacy policy in the web view
                headerText.setText("Privacy Policy");
                webView.loadUrl("http://privacy.example/privacy-policy.html");
                // The panel slides in with bottom_in and becomes visible after its page has
                // started loading.
                webContainer.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_in));
                webContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.closewebview:
                //closing the web view
                webContainer.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_out));
                webContainer.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        adView.resume();
        onResumeRefresh();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The enum is saved by name so onCreate can restore it with valueOf.
        outState.putString(pendingKey, pendingAction.name());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //nothing to refresh on resume
    private void onResumeRefresh() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // The native ad follows the activity lifecycle: paused here, resumed in onResume,
        // destroyed in onDestroy.
        adView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adView.destroy();
    }

    //handles link clicks and load errors in the web view
    class WebClient extends WebViewClient {
        final AlertDialog alert;

        WebClient(AlertDialog alert) {
            this.alert = alert;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("Main", "Processing webview url click...");
            // Loading the clicked url in the same view and returning true keeps navigation inside
            // the panel instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }

        //logs the finished url
        @Override
        public void onPageFinished(WebView view, String url) {
            Log.i("Main", "Finished loading URL: " + url);
        }

        //displays the error message if something went wrong
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.e("Main", "Error: " + description);
            // Each error shows a toast and then the shared dialog with the description. Because
            // the same dialog is reused, its title, message and button are overwritten on every
            // error.
            Toast.makeText(getApplicationContext(), "Oh no! " + description, Toast.LENGTH_SHORT).show();
            alert.setTitle("Error");
            alert.setMessage(description);
            alert.setButton("OK", new ErrorOkListener());
            alert.show();
        }

        class ErrorOkListener implements DialogInterface.OnClickListener {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The button does nothing further; AlertDialog buttons dismiss the dialog on their
                // own.
                return;
            }
        }
    }

}
