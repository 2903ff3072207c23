/*
 * Starts the app's launcher activity the way the package manager resolves it from the manifest,
 * then reports what its window shows. start() asks for the package's launch intent, loads the
 * activity class it names, and runs it through Robolectric's lifecycle so the window is attached
 * and laid out. printTexts walks the decor view tree, and screenshot draws that same tree into a
 * PNG. screenshot needs the views to have been laid out first, which is why it runs after the
 * activity is built.
 */
package com.symerel;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app in its host here (README, "Start"): the launcher activity that the manifest names,
 * built as Android would start it. Prints the texts on its screen and writes
 * target/screens/launcher.png. Run by `mvn test -Dtest=LaunchApp`; not part of the default tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void start() throws Exception {
        // The application is the one Robolectric built from the manifest, so its package name
        // leads to the manifest's launcher entry.
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when no activity declares the MAIN/LAUNCHER filter,
        // and the assert stops the test there instead of failing on getComponent.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        // asSubclass throws ClassCastException if the named component is not an Activity, and it
        // gives buildActivity the typed class it needs.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the launch intent makes getIntent() inside the activity return it, as on a real
        // start.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();
        System.out.println("Launcher: " + launcher.getName());
        // Starting from the decor view also takes in text outside the content view, such as a
        // title.
        printTexts(activity.getWindow().getDecorView());
        System.out.println("Screen: " + screenshot(activity, "launcher"));
    }

    static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree, even if some
        // children are VISIBLE.
        if (view.getVisibility() != View.VISIBLE) return;
        // Button and EditText are TextView subclasses, so their non-empty text prints too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Draws the activity's window into target/screens/NAME.png (needs @GraphicsMode NATIVE). */
    static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The bitmap matches the decor's laid-out pixel size; at xhdpi (density 2), a full-screen
        // 360x640dp window is about 720x1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the process's working directory.
        File file = new File("target/screens/" + name + ".png");
        // The result of mkdirs is not checked; if the folder cannot be made, the FileOutputStream
        // below throws instead.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
