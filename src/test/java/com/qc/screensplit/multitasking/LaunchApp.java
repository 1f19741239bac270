/*
 * Walks the app under Robolectric and saves a picture of each screen. It resolves a starting
 * intent, builds and sets up that activity, runs the main looper, draws the window's decor view
 * into a bitmap and writes it as a PNG. It then takes the next activity that this activity started
 * and repeats. The loop ends when no activity was started or after ten screens, which stops
 * screens that start each other from looping forever.
 */
package com.qc.screensplit.multitasking;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app: launches the manifest's launcher activity (or -Dlaunch.activity=fully.qualified.Name) under
 * Robolectric, follows each activity that the shown one starts, and writes target/screenshots/launch-Name.png
 * for each. Run: mvn test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("launch.activity");
        Intent intent = name != null
                ? new Intent().setClassName(context, name)
                : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", intent);
        for (int shown = 0; intent != null && shown < 10; shown++) {
            // The started intent must name an explicit component; its class is loaded by name and
            // must extend Activity, or asSubclass throws.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Running posted work lets layout and queued UI changes settle before the view is
            // drawn.
            ShadowLooper.idleMainLooper();
            View decor = activity.getWindow().getDecorView();
            // The bitmap matches the laid-out decor size; createBitmap throws if either dimension
            // is zero.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File out = new File("target/screenshots/launch-" + cls.getSimpleName() + ".png");
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("shown " + cls.getName() + " -> " + out.getAbsolutePath());
            intent = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        }
    }
}
