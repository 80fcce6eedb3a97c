package dorretro.luckyvideochat.indianchatomegle.chatroom.activity;

import android.app.Application;
import android.content.Intent;

//the app: holds the chat account of the user and starts MyService
public class VideoChatApplication extends Application {
    public static String qbLogin;
    public static String qbPassword;
    public static int qbUserId;

    @Override
    public void onCreate() {
        super.onCreate();
        startService(new Intent(this, MyService.class));
    }
}
