/*
 * Keeps a started service alive so that, when the app's task is swiped away, it can clear the
 * "busy" preference and send the server a session of 0 for the stored user id before stopping
 * itself.
 */
package dorretro.luckyvideochat.indianchatomegle.chatroom.activity;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import unnamed.ServerConfig;
import unnamed.ServerRequest;

public class MyService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if it is killed.
        return Service.START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        SharedPreferences sharedPreferences = getApplicationContext()
                .getSharedPreferences("user_name", MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sharedPreferences.edit();
        mEditor.putBoolean("busy", false);
        mEditor.commit();
        ServerRequest connection = new ServerRequest(ServerConfig.updateSessionRequestCode, MyService.this, true);
        // UserId defaults to an empty string if the device was never registered.
        connection.send("update_session.php" + "?session=" + 0 + "&user_id=" + sharedPreferences.getString("UserId", ""));
        super.onTaskRemoved(rootIntent);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
