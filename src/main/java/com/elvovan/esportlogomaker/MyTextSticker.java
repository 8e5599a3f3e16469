/*
 * Draws a block of text as a sticker, with an optional outline behind the letters. Typeface,
 * shader, shadow and letter spacing are stored on the shared textPaint. Colour, alpha and stroke
 * are kept in fields and put on the paint only when draw runs. setText, setTextAlign and
 * setLetterSpace do not lay the text out again, so getWidth and getHeight keep their old values
 * until resizeText is called. setTypeface calls resizeText itself.
 */
package com.elvovan.esportlogomaker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import com.xiaopo.flying.sticker.Sticker;

/**
 * A text sticker laid out with a StaticLayout, one line per paragraph. Its size follows the text
 * only when resizeText runs, and leaves room for the outline on every side.
 */
public class MyTextSticker extends Sticker {
    /**
     * Shared by measuring and drawing; draw changes its style, colour, alpha and shader on every
     * call.
     */
    TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    String text = "";
    Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    /**
     * Never null after construction, because the constructor runs resizeText.
     */
    StaticLayout staticLayout;

    int textColor = Color.BLACK;
    /**
     * Multiplies the alpha that the text and stroke colours already carry, from 0 to 255.
     */
    int alpha = 255;
    int strokeColor = Color.TRANSPARENT;
    /**
     * Pixels; 0 skips the outline pass and adds no margin.
     */
    int strokeWidth = 0;

    public MyTextSticker(Context context) {
        // Converts 32 sp to pixels, so a scaled density of 2 gives 64 px.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32, context.getResources().getDisplayMetrics()));
        resizeText();
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    /**
     * Lays the text out again at the width that its widest line needs with the current paint.
     */
    public void resizeText() {
        // Rounds up so the layout is never narrower than the text; a measured 120.3 becomes 121
        // and the line does not wrap.
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, textPaint));
        // A spacing multiplier of 1, an extra of 0 and no font padding make each line exactly as
        // tall as the font's metrics.
        staticLayout = new StaticLayout(text, textPaint, width, alignment, 1, 0, false);
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /**
     * A new typeface changes the text's width, so the text is laid out again.
     */
    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        resizeText();
    }

    /**
     * The shader fills the letters in place of the text colour; null brings the colour back.
     */
    public void setShader(Shader shader) {
        textPaint.setShader(shader);
    }

    /**
     * The text's shadow: blur radius, offset and colour. A radius of 0 removes it.
     */
    public void setShadowLayer(float radius, float dx, float dy, int color) {
        textPaint.setShadowLayer(radius, dx, dy, color);
    }

    /**
     * An outline of the given colour and width drawn around the letters.
     */
    public void setStroke(int color, int width) {
        strokeColor = color;
        strokeWidth = width;
    }

    /**
     * Letter spacing in tenths of an em.
     */
    public void setLetterSpace(int space) {
        textPaint.setLetterSpacing(space / 10f);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public int getWidth() {
        // A 100 px layout with a stroke of 4 reports 108.
        return staticLayout.getWidth() + 2 * strokeWidth;
    }

    @Override
    public int getHeight() {
        return staticLayout.getHeight() + 2 * strokeWidth;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        // Offsets the text by the margin that getWidth and getHeight add on each side.
        canvas.translate(strokeWidth, strokeWidth);
        // Kept because the stroke pass clears the shader and must put it back.
        Shader shader = textPaint.getShader();
        if (strokeWidth > 0) {
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(strokeWidth);
            textPaint.setShader(null);
            textPaint.setColor(strokeColor);
            // setColor resets the alpha, so alpha is applied after it. A stroke alpha of 255 with
            // a sticker alpha of 128 gives 128.
            textPaint.setAlpha(Color.alpha(strokeColor) * alpha / 255);
            staticLayout.draw(canvas);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setShader(shader);
        }
        textPaint.setColor(textColor);
        // With a shader on the paint, the shader fills the letters and only this alpha still
        // applies.
        textPaint.setAlpha(Color.alpha(textColor) * alpha / 255);
        staticLayout.draw(canvas);
        canvas.restore();
    }
}
