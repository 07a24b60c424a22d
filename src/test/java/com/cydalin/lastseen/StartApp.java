package com.cydalin.lastseen;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric is the app's host here. With the stand-in server running on this machine,
 * it opens the app through the manifest's launcher intent, as a tap on the icon does, follows the
 * screens the app starts, prints the texts the last screen shows and saves it as
 * target/start-screen.png. With -Dstart.accept=true it also ticks and accepts the agreement and
 * leaves the tutorial through its last page, as a new user does. Not part of the test run; the
 * README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Activity screen = follow(app, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            if (Boolean.getBoolean("start.accept") && screen.findViewById(R.id.cb_accept) != null) {
                ((CheckBox) screen.findViewById(R.id.cb_accept)).setChecked(true);
                screen.findViewById(R.id.btnLicense).performClick();
                screen = follow(app, null);
                ViewPager2 pager = screen.findViewById(R.id.viewPager2);
                pager.setCurrentItem(3, false);
                shadowOf(Looper.getMainLooper()).idle();
                screen.findViewById(R.id.btnGoToNext).performClick();
                screen = follow(app, null);
            }
            System.out.println("Screen: " + screen.getClass().getName());
            printTexts(screen.getWindow().getDecorView());
            save(screen.getWindow().getDecorView(), new File("target", "start-screen.png"));
        } finally {
            server.stop();
        }
    }

    /** Opens the given intent, then each screen that the last one started, as the system would. */
    private static Activity follow(Application app, Intent intent) throws ClassNotFoundException {
        Activity screen = null;
        Intent next = intent != null ? intent : shadowOf(app).getNextStartedActivity();
        while (next != null) {
            ComponentName target = next.resolveActivity(app.getPackageManager());
            if (target == null) {
                System.out.println("Opens outside the app: " + next);
                break;
            }
            Class<? extends Activity> type = Class.forName(target.getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            next = shadowOf(app).getNextStartedActivity();
        }
        return screen;
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void save(View root, File png) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }
}
