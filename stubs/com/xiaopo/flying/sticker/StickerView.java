// Stand-in for the sticker library's StickerView, which no registry here serves: written from what
// CreateLogo and the layout use.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A FrameLayout that draws its stickers over its children. Unlocked, a press on a sticker selects
 * the topmost one there and a drag moves it; a press elsewhere selects none and reaches the
 * children. Locked, every touch goes to the children.
 */
public class StickerView extends FrameLayout {
    private final List<Sticker> stickers = new ArrayList<>();
    private Sticker currentSticker;
    private boolean locked;
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds the sticker at the centre of the view and selects it.
     */
    public void addSticker(Sticker sticker) {
        // This stub only centres the sticker. The library's addSticker also scales it to fit the
        // view.
        sticker.getMatrix().setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    /**
     * Puts the sticker in the selected one's place, where it becomes the selected one.
     */
    public boolean replace(Sticker sticker) {
        int index = stickers.indexOf(currentSticker);
        if (index < 0) {
            return false;
        }
        sticker.getMatrix().set(currentSticker.getMatrix());
        stickers.set(index, sticker);
        currentSticker = sticker;
        invalidate();
        return true;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (locked || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        currentSticker = null;
        for (int i = stickers.size() - 1; i >= 0 && currentSticker == null; i--) {
            if (stickers.get(i).contains(event.getX(), event.getY())) {
                currentSticker = stickers.get(i);
            }
        }
        lastX = event.getX();
        lastY = event.getY();
        invalidate();
        return currentSticker != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked || currentSticker == null) {
            return super.onTouchEvent(event);
        }
        // This stub only drags the sticker. The library's StickerView also zooms and rotates it
        // with two fingers.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            currentSticker.getMatrix().postTranslate(event.getX() - lastX, event.getY() - lastY);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
