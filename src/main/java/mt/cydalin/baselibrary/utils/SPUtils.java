package mt.cydalin.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences file "config", the one SaveUtils keeps.
 */
public class SPUtils {
    private final SharedPreferences sp;

    public SPUtils(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }
}
