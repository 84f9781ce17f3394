/*
 * Boots the app from the manifest alone and leaves a printed and drawn record of the screen it
 * reaches. It starts ConfigServer, resolves the launcher activity, polls until that activity
 * starts another one, sets that one up, then prints its visible texts and writes its decor view to
 * a PNG. NATIVE graphics mode makes the drawing real, and the fixed qualifiers fix its size.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import configserver.ConfigServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command. It does the host's part only: the stand-in config server, then the
 * manifest's launcher activity as a device would start it; it prints the screen that the app
 * shows once the config is in, and saves a picture of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ConfigServer.start();
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so no activity class is named in the
        // code; if there is no launcher, launch is null and the next line throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Intent next = null;
        // Up to 100 rounds of 100 ms real time, with the looper run each round, give the splash
        // about ten seconds to fetch the config and start a screen; a next that is still null
        // throws below.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        // The next screen is built from the splash's own intent, so it sees any extras the splash
        // put in.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Config stored: VIRAL_VIDEOS=" + config.ConfigStore.getString(context, "VIRAL_VIDEOS", null));
        System.out.println("On screen: " + screen.getClass().getSimpleName());
        View root = screen.getWindow().getDecorView();
        printTexts(root);
        // At xhdpi each dp is two pixels, so a full-screen decor view at 360 by 640 dp gives a 720
        // by 1280 bitmap.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The target directory must already exist, or FileOutputStream throws
        // FileNotFoundException.
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }

    /**
     * Walks the tree depth first in child order. Only each TextView's own visibility is checked,
     * so text under a hidden parent still prints.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
