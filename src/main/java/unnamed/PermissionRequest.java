/*
 * Wraps the support library's ActivityCompat permission calls in static methods, so a caller can
 * check whether to explain a permission and then request it.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

//asks the user for permissions
public class PermissionRequest {
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static void request(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
