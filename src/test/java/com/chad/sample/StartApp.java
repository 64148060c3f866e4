/*
 * Launches whatever activity the package's launch intent names and reports what appears on screen.
 * It prints the visible texts of that activity, waits for it to start another one, then builds
 * that next activity. It prints the next activity's title and texts and renders its decor view to
 * target/main.png. Activity classes are resolved by name from the intents, so the run follows the
 * manifest rather than fixed classes.
 */
package com.chad.sample;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start example (README): the host's part only. Launches the manifest's launcher activity,
 * lets the splash open the next screen, prints the texts it shows and saves target/main.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        print(splash.getWindow().getDecorView());
        Intent next = null;
        // This loop has no limit; it ends only once the first activity starts another one.
        while (next == null) {
            Thread.sleep(100);
            next = shadowOf(app).getNextStartedActivity();
        }
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        for (int i = 0; i < 5; i++) {
            idle();
        }
        View root = main.getWindow().getDecorView();
        System.out.println("== " + main.getClass().getSimpleName() + ": " + main.getTitle());
        print(root);
        // The qualifiers give a 360x640 dp screen at xhdpi (2x), so the bitmap takes the decor
        // view's laid-out pixel size. NATIVE graphics mode is what makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist relative to the working directory, or the stream
        // throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved target/main.png");
    }

    /**
     * Walks the view tree depth first and skips any view that is not shown, together with its
     * subtree. A TextView with text is printed and not descended into, while other ViewGroups are
     * searched child by child in order.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
