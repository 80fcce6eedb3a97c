package dorretro.luckyvideochat.indianchatomegle.chatroom.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

//the call screen opened after login, showing the signed-in name
public class CallActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView nameText = new TextView(this);
        nameText.setText(getIntent().getStringExtra("login"));
        setContentView(nameText);
    }
}
