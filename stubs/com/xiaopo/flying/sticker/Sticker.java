// Stand-in for the sticker library's Sticker type, which no registry here serves: written from
// what CreateLogo, MyTextSticker and StickerView call.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * Something drawn over a StickerView. Its matrix places it on the view; draw paints it in its own
 * coordinates, from (0, 0) to (getWidth(), getHeight()).
 */
public abstract class Sticker {
    private final Matrix matrix = new Matrix();

    public Matrix getMatrix() {
        return matrix;
    }

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void setAlpha(int alpha);

    /**
     * Whether the view point (x, y) falls on this sticker.
     */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        float[] point = {x, y};
        if (!matrix.invert(inverse)) {
            return false;
        }
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }
}
