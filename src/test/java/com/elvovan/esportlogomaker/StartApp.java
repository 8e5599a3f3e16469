/*
 * Builds CreateLogo through Robolectric's setup (create, start, resume, visible) and runs the work
 * queued on the main thread. It then draws the decor view into a bitmap of the same size and saves
 * it as a PNG.
 */
package com.elvovan.esportlogomaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: the start. Opens CreateLogo as the launcher does, under Robolectric, and writes the
 * window's picture to target/create_logo.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        CreateLogo activity = Robolectric.buildActivity(CreateLogo.class).setup().get();
        // Posted layout and view work runs here, so the picture shows the screen after it has
        // settled rather than mid-setup.
        shadowOf(activity.getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // FileOutputStream throws if the target folder does not exist, so the run must start where
        // target is present.
        try (FileOutputStream out = new FileOutputStream("target/create_logo.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
