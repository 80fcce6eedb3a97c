package unnamed;

import android.content.Context;
import android.support.v4.content.ContextCompat;

//checks whether a permission is granted to the app
public class PermissionCheck {
    public static int checkSelf(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
