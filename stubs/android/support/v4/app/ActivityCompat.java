/*
 * Stand-in for the support library's android.support.v4.app.ActivityCompat (served only from
 * Google's own repository). ARouter 1.5.2 starts a routed screen through these two calls; they are
 * handed to androidx, as an Android build's jetifier would rewrite them.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class ActivityCompat {

    public static void startActivity(Context context, Intent intent, Bundle options) {
        ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
