package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import dorretro.luckyvideochat.indianchatomegle.chatroom.activity.LoginActivity;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

//sends a GET to the app's server in the background and hands the answer, or its failure, back to the caller on the main thread
public class ServerRequest {
    final int requestCode;
    final Context caller;

    //every request is sent in the background, whatever the flag says
    public ServerRequest(int requestCode, Context caller, boolean background) {
        this.requestCode = requestCode;
        this.caller = caller;
    }

    public void send(final String query) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ServerResponse answer = null;
                try (InputStream in = new URL(ServerConfig.serverUrl + query).openStream()) {
                    answer = new ServerResponse(new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()));
                } catch (Exception e) {
                    Log.e("ServerRequest", query, e);
                }
                //null when the request failed
                final ServerResponse response = answer;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(response);
                    }
                });
            }
        }).start();
    }

    void deliver(ServerResponse response) {
        if (!(caller instanceof LoginActivity)) {
            return;
        }
        LoginActivity activity = (LoginActivity) caller;
        if (response == null) {
            activity.onRequestFailed(requestCode);
        } else if (requestCode == ServerConfig.addUserRequestCode) {
            activity.onUserRegistered(requestCode, response);
        } else if (requestCode == ServerConfig.updateUserRequestCode) {
            activity.onRegisterReady(requestCode, response);
        }
    }
}
