/*
 * Runs MyTextSticker under Robolectric. Each test starts from a sticker that holds "HI" and has
 * already been sized by resizeText. It then changes the text, stroke, alpha or shadow, and calls
 * resizeText again wherever size matters. Finally it checks either the reported width and height
 * or the pixels of a bitmap the sticker draws into. draw renders the current state, and count
 * tallies the pixels that pass a colour test.
 */
package com.elvovan.esportlogomaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The text sticker's measuring and the effects that it paints.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTextStickerTest {
    /**
     * makeSticker rebuilds this before every test, so state set in one test never reaches another.
     */
    MyTextSticker sticker;

    @Before
    public void makeSticker() {
        sticker = new MyTextSticker(RuntimeEnvironment.getApplication());
        sticker.setText("HI");
        // The sizes that the tests and draw read come from this call, and each test that changes
        // text or stroke calls it again before reading them.
        sticker.resizeText();
    }

    Bitmap draw() {
        // The extra 40 pixels on each axis leave room past the sticker's own size, which the
        // shadow at offset (20, 20) in the second test needs.
        Bitmap picture = Bitmap.createBitmap(sticker.getWidth() + 40, sticker.getHeight() + 40, Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(picture));
        return picture;
    }

    /** How many pixels of the picture match the test. */
    int count(Bitmap picture, java.util.function.IntPredicate test) {
        int found = 0;
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                found += test.test(picture.getPixel(x, y)) ? 1 : 0;
            }
        }
        return found;
    }

    @Test
    public void resizeFitsTheWidestLineAndEveryLine() {
        int oneLine = sticker.getHeight();
        sticker.setText("HI\nHIHI");
        sticker.resizeText();
        // The width must equal the widest line rounded up. "HIHI" measures wider than "HI", so it
        // alone decides.
        assertEquals((int) Math.ceil(sticker.textPaint.measureText("HIHI")), sticker.getWidth());
        // Being taller than one and a half single lines shows that the second line adds height.
        // Integer division makes the bound oneLine * 3 / 2, for example 20 * 3 / 2 = 30.
        assertTrue(sticker.getHeight() > oneLine * 3 / 2);

        int width = sticker.getWidth();
        sticker.setStroke(Color.RED, 5);
        sticker.resizeText();
        // A stroke of width 5 must widen the sticker by 10, 5 on each side, while the text stays
        // the same.
        assertEquals(width + 10, sticker.getWidth());
    }

    @Test
    public void colourAlphaOutlineAndShadowArePainted() {
        sticker.setTextColor(Color.BLACK);
        sticker.setAlpha(128);
        Bitmap plain = draw();
        // At alpha 128 no pixel may exceed 130, a margin of 2 for rounding in blending. The next
        // check makes sure some pixel reaches 126 or more, so the text is painted and not left
        // out.
        assertEquals(0, count(plain, pixel -> Color.alpha(pixel) > 130));
        assertTrue(count(plain, pixel -> Color.alpha(pixel) >= 126) > 0);

        sticker.setAlpha(255);
        sticker.setStroke(Color.RED, 6);
        // Resized again so that the picture from draw, sized from the sticker, grows with the
        // outline.
        sticker.resizeText();
        assertTrue(count(draw(), pixel -> pixel == Color.RED) > 0);

        // Width 0 must remove the outline: below, no pure red pixel may remain, while the blue
        // shadow, offset 20 pixels into the margin, must show up nearly opaque.
        sticker.setStroke(Color.RED, 0);
        sticker.setShadowLayer(1, 20, 20, Color.BLUE);
        Bitmap shadowed = draw();
        assertTrue(count(shadowed, pixel -> Color.blue(pixel) > 200 && Color.red(pixel) < 50 && Color.alpha(pixel) > 200) > 0);
        assertEquals(0, count(shadowed, pixel -> pixel == Color.RED));
    }
}
