/*
 * Robolectric tests that build the real CreateLogo activity, click its buttons and dialogs, and
 * check the state of the background layers, the stickers and their paints. Each click and touch
 * helper idles the main looper so posted work finishes before the asserts. Gallery picks are
 * answered by faking the result intent and supplying picture bytes, either as a file at the output
 * path or through the shadow content resolver. Save tests run the AsyncTask inline so its toast
 * can be read at once. start() gives each test a fresh activity.
 */
package com.elvovan.esportlogomaker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.danielnilsson9.colorpickerview.view.ColorPickerView;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * One test a job of the editor, driving the real CreateLogo through its views and dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateLogoTest {
    CreateLogo activity;

    @Before
    public void start() {
        // setup() runs the lifecycle through resume and makes the activity visible; the idle
        // afterwards runs whatever it posted.
        activity = Robolectric.buildActivity(CreateLogo.class).setup().get();
        idle();
    }

    void idle() {
        // With a paused looper, posted messages run only when this is called.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        click(activity.findViewById(id));
    }

    void click(View view) {
        // performClick returns false when the view has no click listener, so a dead button fails
        // here.
        assertTrue(view.performClick());
        idle();
    }

    /** The image in the cell at index of a row of thumbnails or swatches. */
    View item(LinearLayout row, int index) {
        return ((ViewGroup) row.getChildAt(index)).getChildAt(0);
    }

    Dialog dialog() {
        // Tests can redirect this with setLatestDialog when several dialogs are open.
        return ShadowDialog.getLatestDialog();
    }

    int resourceOf(Drawable drawable) {
        // Compares by the resource the drawable was loaded from, not by its pixels.
        return shadowOf(drawable).getCreatedFromResId();
    }

    Bitmap bitmapOf(ImageView view) {
        // Throws ClassCastException if the layer holds anything but a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Touches the open picker dialog's colour field at the given fractions of its size, then presses OK or Cancel. */
    void pick(float across, float down, int button) {
        Dialog dialog = dialog();
        ColorPickerView picker = dialog.findViewById(R.id.colorpickerview__color_picker_view);
        // The fractions are scaled to the picker's pixel size. The tests expect (0, 0) to select
        // red.
        touch(picker, MotionEvent.ACTION_DOWN, across * picker.getWidth(), down * picker.getHeight());
        click(dialog.findViewById(button));
    }

    void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Goes through dispatchTouchEvent, so the view's own touch handling runs, at view-local
        // coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        idle();
    }

    /** Each channel within a few steps of the expected colour's. */
    void assertNear(int expected, int actual) {
        // Shifts of 0, 8, 16 and 24 check blue, green, red and alpha, each within 4. For example
        // 0xFFFC0203 passes against 0xFFFF0000, and the hex of the actual colour is the failure
        // message.
        for (int shift = 0; shift < 32; shift += 8) {
            assertEquals(Integer.toHexString(actual), (expected >>> shift) & 0xff, (actual >>> shift) & 0xff, 4);
        }
    }

    MyTextSticker addText(String text) {
        click(R.id.ad_new_text);
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.textarea)).setText(text);
        click(dialog.findViewById(R.id.add));
        // Relies on a newly added sticker becoming the current one.
        return (MyTextSticker) activity.stickerView.getCurrentSticker();
    }

    DrawableSticker addLogo() {
        click(R.id.load_logo);
        // The default category is letters, so this adds letters[0].
        click(item(activity.logo_data, 0));
        return (DrawableSticker) activity.stickerView.getCurrentSticker();
    }

    byte[] picture(int color) {
        // A solid 40 by 30 picture; the tests sample inside it at (5, 5) or (3, 3).
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Answers the pick intent that the click started, as the gallery would, and returns its request
     * code. A gallery that keeps the extras writes the picture of colour written to the output file;
     * one that ignores them returns the picture of colour returned as a uri. Null writes or returns
     * nothing.
     */
    int answerPick(int id, int result, Integer written, Integer returned) throws Exception {
        click(id);
        // Consumes the started intent, so each call sees only the intent its own click started.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        if (written != null) {
            Uri output = pick.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The output uri's path is used directly as a local file.
            Files.write(new File(output.getPath()).toPath(), picture(written));
        }
        Intent data = new Intent();
        if (returned != null) {
            // The colour value only makes the uri differ between pictures.
            data.setData(Uri.parse("content://media/external/images/media/" + returned));
            shadowOf(activity.getContentResolver()).registerInputStream(data.getData(), new ByteArrayInputStream(picture(returned)));
        }
        // Delivers the result with the intent's request code, as the gallery would.
        shadowOf(activity).receiveResult(pick.intent, result, data);
        idle();
        return pick.requestCode;
    }

    @Test
    public void launcherOpensTheEditingScreen() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(activity.getPackageName());
        List<ResolveInfo> found = activity.getPackageManager().queryIntentActivities(launcher, 0);
        // The first launcher match in this package must be CreateLogo.
        assertEquals(CreateLogo.class.getName(), found.get(0).activityInfo.name);
        assertEquals(View.VISIBLE, activity.stickerView.getVisibility());
        assertEquals(View.VISIBLE, activity.bg_menu_allitems_layout.getVisibility());
        assertEquals(View.GONE, activity.logo_items_all_layout.getVisibility());
        // The background layer starts with the trans drawable.
        assertEquals(R.drawable.trans, resourceOf(activity.main_background.getDrawable()));
    }

    @Test
    public void templateTapSetsTheBackground() {
        click(R.id.templates_bg);
        assertEquals(StaticValues.templates.length, activity.loadingBgITems.getChildCount());
        assertEquals(StaticValues.templates2.length, activity.loadingBgItems2.getChildCount());
        // A tap in the second row uses the entry at the same index of templates2.
        click(item(activity.loadingBgItems2, 1));
        assertEquals(StaticValues.templates2[1], resourceOf(activity.main_background.getDrawable()));
    }

    @Test
    public void backgroundTapSetsTheBackground() {
        click(R.id.background_bg);
        assertEquals(StaticValues.backgrounds_Images.length, activity.loadingBgITems.getChildCount());
        click(item(activity.loadingBgITems, 0));
        assertEquals(StaticValues.backgrounds_Images[0], resourceOf(activity.main_background.getDrawable()));
        click(item(activity.loadingBgItems2, 1));
        assertEquals(StaticValues.background_Images2[1], resourceOf(activity.main_background.getDrawable()));
    }

    @Test
    public void colorsTintTheBackgroundOnOkOnly() {
        click(R.id.templates_bg);
        click(item(activity.loadingBgITems, 0));
        click(R.id.colors_bg);
        // The colours tab resets the background to trans and empties the first thumbnail row.
        assertEquals(R.drawable.trans, resourceOf(activity.main_background.getDrawable()));
        assertEquals(0, activity.loadingBgITems.getChildCount());

        click(R.id.create_color);
        pick(0, 0, R.id.cancelButton);
        // Cancel leaves a transparent SRC_ATOP filter in place; only OK applies the picked colour.
        assertEquals(new PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP), activity.main_background.getColorFilter());
        click(R.id.create_color);
        pick(0, 0, R.id.okButton);
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP), activity.main_background.getColorFilter());
    }

    @Test
    public void gradientRepaintsTheBackgroundFromTopToBottom() {
        click(R.id.colors_bg);
        click(R.id.create_gradient);
        // The gradient button opens two picker dialogs at once.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        pick(0, 0, R.id.okButton);
        // getShownDialogs lists dialogs in the order shown, so index 0 is the one underneath;
        // making it the latest lets pick() act on it.
        Dialog second = ShadowDialog.getShownDialogs().get(0);
        ShadowDialog.setLatestDialog(shadowOf(second));
        pick(2 / 3f, 0, R.id.okButton);
        Bitmap result = bitmapOf(activity.main_background);
        // The first colour confirmed ends up in the top row and the second in the bottom row.
        assertNear(Color.RED, result.getPixel(0, 0));
        assertNear(Color.BLUE, result.getPixel(0, result.getHeight() - 1));
    }

    @Test
    public void effectsSetTheEffectsLayerAndItsColor() {
        click(R.id.effects_bg);
        assertEquals(StaticValues.effectsImages.length, activity.loadEffectsImages.getChildCount());
        click(item(activity.loadEffectsImages, 1));
        assertEquals(StaticValues.effectsImages[1], resourceOf(activity.effect_background.getDrawable()));

        click(R.id.create_color1);
        pick(0, 0, R.id.okButton);
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP), activity.effect_background.getColorFilter());
        // The effect colour reaches the effect layer only.
        assertNull(activity.main_background.getColorFilter());

        // Captured before the gradient so the expected bitmap starts from the same input.
        Bitmap effect = bitmapOf(activity.effect_background);
        click(R.id.create_gradient1);
        pick(0, 0, R.id.okButton);
        // The second colour is read back from the activity rather than picked here.
        Bitmap gradient = CreateLogo.addGradient(effect, Color.RED, activity.gradColor2);
        assertTrue(bitmapOf(activity.effect_background).sameAs(gradient));
        assertEquals(R.drawable.trans, resourceOf(activity.main_background.getDrawable()));
    }

    @Test
    public void opacityBarsSetTheLayersAlpha() {
        // setProgress calls the change listener at once, so each bar acts without a touch.
        activity.opacity_bg.setProgress(100);
        assertEquals(100, activity.main_background.getImageAlpha());
        activity.bg_opacity_seekbar.setProgress(40);
        assertEquals(40, activity.main_background.getImageAlpha());
        activity.bg_opacity_effects.setProgress(70);
        assertEquals(70, activity.effect_background.getImageAlpha());
        // The effects bar leaves the main layer's alpha alone.
        assertEquals(40, activity.main_background.getImageAlpha());
    }

    @Test
    public void galleryPicksDecodeIntoTheirLayer() throws Exception {
        // The background picker uses request code 100 and is answered through the output file.
        assertEquals(100, answerPick(R.id.openGalleryImage, Activity.RESULT_OK, Color.BLUE, null));
        assertEquals(Color.BLUE, bitmapOf(activity.main_background).getPixel(5, 5));
        // A cancelled pick keeps the previous picture.
        answerPick(R.id.openGalleryImage, Activity.RESULT_CANCELED, null, null);
        assertEquals(Color.BLUE, bitmapOf(activity.main_background).getPixel(5, 5));

        click(R.id.effects_bg);
        // The effects picker uses 101 and is answered through the returned uri, with no file
        // written.
        assertEquals(101, answerPick(R.id.openGalleryImage3, Activity.RESULT_OK, null, Color.GREEN));
        assertEquals(Color.GREEN, bitmapOf(activity.effect_background).getPixel(5, 5));
        answerPick(R.id.openGalleryImage3, Activity.RESULT_CANCELED, null, null);
        assertEquals(Color.GREEN, bitmapOf(activity.effect_background).getPixel(5, 5));
        // The effect pick did not touch the main layer.
        assertEquals(Color.BLUE, bitmapOf(activity.main_background).getPixel(5, 5));
    }

    @Test
    public void logoMenuLoadsEachCategoryAndAddsStickers() {
        click(R.id.load_logo);
        assertEquals(View.VISIBLE, activity.logo_items_all_layout.getVisibility());
        assertEquals(StaticValues.letters.length, activity.logo_data.getChildCount());
        // Paired by index with categories below.
        int[][] arrays = {StaticValues.letters, StaticValues.animal, StaticValues.feathers, StaticValues.art,
                StaticValues.fashion, StaticValues.birthday, StaticValues.business, StaticValues.it, StaticValues.camera,
                StaticValues.circles, StaticValues.social, StaticValues.medical, StaticValues.education, StaticValues.icons,
                StaticValues.shopping, StaticValues.food, StaticValues.game, StaticValues.holiday, StaticValues.other,
                StaticValues.party, StaticValues.property, StaticValues.architecture, StaticValues.restraunt,
                StaticValues.science, StaticValues.shapes, StaticValues.transport, StaticValues.toys};
        TextView[] categories = {CreateLogo.letter, CreateLogo.animal, CreateLogo.feather, CreateLogo.art,
                CreateLogo.fasion, CreateLogo.birthday, CreateLogo.business, CreateLogo.it, CreateLogo.camera,
                CreateLogo.cirlces, CreateLogo.social, CreateLogo.medical, CreateLogo.education, CreateLogo.icons,
                CreateLogo.shopping, CreateLogo.food, CreateLogo.game, CreateLogo.holiday, CreateLogo.others,
                CreateLogo.party, CreateLogo.property, CreateLogo.architect, CreateLogo.resturant,
                CreateLogo.science, CreateLogo.shapes, CreateLogo.transport, CreateLogo.toys};
        for (int i = 0; i < categories.length; i++) {
            click(R.id.logotypes);
            assertEquals(View.VISIBLE, activity.logo_types_layout.getVisibility());
            // A category tap closes the types menu and fills the thumbnail row.
            click(categories[i]);
            assertEquals(View.GONE, activity.logo_types_layout.getVisibility());
            assertEquals(arrays[i].length, activity.logo_data.getChildCount());
            ColorFilter tint = ((ImageView) item(activity.logo_data, 0)).getColorFilter();
            // Only the shapes thumbnails are tinted, in black.
            assertEquals(categories[i] == CreateLogo.shapes ? new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP) : null, tint);
            // The sticker's drawable does not record its resource, so the check compares pixels
            // with sameAs.
            Bitmap expected = BitmapFactory.decodeResource(activity.getResources(), arrays[i][1]);
            click(item(activity.logo_data, 1));
            Drawable added = ((DrawableSticker) activity.stickerView.getCurrentSticker()).getDrawable();
            assertTrue(((BitmapDrawable) added).getBitmap().sameAs(expected));
        }
    }

    @Test
    public void logoSwatchRecoloursOnlyADrawableSticker() {
        DrawableSticker other = addLogo();
        DrawableSticker logo = addLogo();
        // The swatch at index 2 is checked against entry 2 of allcolors.
        int red = activity.getResources().getIntArray(R.array.allcolors)[2];
        click(item(activity.logo_colors, 2));
        Bitmap drawn = Bitmap.createBitmap(logo.getWidth(), logo.getHeight(), Bitmap.Config.ARGB_8888);
        // Bounds are set so the drawable fills a bitmap of the sticker's own size.
        logo.getDrawable().setBounds(0, 0, logo.getWidth(), logo.getHeight());
        logo.getDrawable().draw(new Canvas(drawn));
        assertEquals(red, drawn.getPixel(logo.getWidth() / 2, logo.getHeight() / 2));
        // The opaque centre takes the swatch colour exactly, while the transparent corner keeps
        // alpha 0.
        assertEquals(0, Color.alpha(drawn.getPixel(0, 0)));
        // Only the current sticker is recoloured.
        assertNull(other.getDrawable().getColorFilter());

        MyTextSticker text = addText("Team");
        click(R.id.load_logo);
        click(item(activity.logo_colors, 2));
        // A swatch tap with a text sticker current leaves its colour unchanged.
        assertEquals(Color.BLACK, text.textColor);
    }

    @Test
    public void logoOpacityActsOnADrawableStickerOnly() {
        DrawableSticker logo = addLogo();
        activity.logo_opacity.setProgress(90);
        // The bar's progress becomes the drawable's alpha unchanged.
        assertEquals(90, logo.getDrawable().getAlpha());

        MyTextSticker text = addText("Team");
        activity.logo_opacity.setProgress(30);
        assertEquals(255, text.alpha);
        // The text's alpha is untouched, and the logo keeps 90 because it is no longer current.
        assertEquals(90, logo.getDrawable().getAlpha());
    }

    @Test
    public void galleryLogoAddsAStickerOnlyWhenOk() throws Exception {
        click(R.id.load_logo);
        // The logo picker uses 1001; a cancel adds no sticker.
        assertEquals(1001, answerPick(R.id.openGallerylogo, Activity.RESULT_CANCELED, null, null));
        assertNull(activity.stickerView.getCurrentSticker());
        answerPick(R.id.openGallerylogo, Activity.RESULT_OK, Color.MAGENTA, null);
        Drawable added = ((DrawableSticker) activity.stickerView.getCurrentSticker()).getDrawable();
        assertEquals(Color.MAGENTA, ((BitmapDrawable) added).getBitmap().getPixel(3, 3));
        // A new OK adds a second sticker, which becomes current.
        answerPick(R.id.openGallerylogo, Activity.RESULT_OK, null, Color.YELLOW);
        added = ((DrawableSticker) activity.stickerView.getCurrentSticker()).getDrawable();
        assertEquals(Color.YELLOW, ((BitmapDrawable) added).getBitmap().getPixel(3, 3));
    }

    @Test
    public void addTextAddsACentredBlackSticker() {
        click(R.id.load_text);
        MyTextSticker text = addText("Esport");
        assertEquals("Esport", text.text);
        assertEquals(Color.BLACK, text.textColor);
        float[] place = new float[9];
        text.getMatrix().getValues(place);
        // Values 2 and 5 are the x and y translations. In a 1080-wide view a 300-wide sticker
        // starts at 390.
        assertEquals((activity.stickerView.getWidth() - text.getWidth()) / 2f, place[2], 0.01f);
        assertEquals((activity.stickerView.getHeight() - text.getHeight()) / 2f, place[5], 0.01f);
        assertFalse(dialog().isShowing());
    }

    @Test
    public void emptyTextOrCancelAddsNothing() {
        click(R.id.ad_new_text);
        // Adding with an empty field shows "No Input" and closes the dialog.
        click(dialog().findViewById(R.id.add));
        assertEquals("No Input", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog().isShowing());
        click(R.id.ad_new_text);
        ((EditText) dialog().findViewById(R.id.textarea)).setText("Team");
        // Cancel closes the dialog without adding a sticker.
        click(dialog().findViewById(R.id.cancel));
        assertFalse(dialog().isShowing());
        assertNull(activity.stickerView.getCurrentSticker());
    }

    @Test
    public void fontTabsSetTheTextTypeface() {
        MyTextSticker text = addText("Team");
        click(R.id.load_text);
        click(R.id.text_simple_fonts);
        assertEquals(StaticValues.fonts.length, activity.textDataLoading.getChildCount());
        // Each font cell is a TextView showing "abc" in its typeface.
        TextView preview = (TextView) item(activity.textDataLoading, 1);
        assertEquals("abc", preview.getText().toString());
        // Recorded first to show that the typeface change lays the text out again.
        int width = text.getWidth();
        click(preview);
        assertNotNull(text.textPaint.getTypeface());
        assertNotEquals(width, text.getWidth());

        click(R.id.text_threedfonts);
        assertEquals(StaticValues.fonts3d.length, activity.textDataLoading.getChildCount());
        click(item(activity.textDataLoading, 0));
        assertTrue(text.textPaint.getTypeface().isBold());
    }

    @Test
    public void fontTapWithoutATextStickerShowsAToast() {
        addLogo();
        click(R.id.load_text);
        click(R.id.text_threedfonts);
        click(item(activity.textDataLoading, 0));
        // A font tap with a logo current only shows the toast.
        assertEquals("Cant Aplly on Image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void colorTabSetsTheTextColourAndClearsTheTexture() {
        MyTextSticker text = addText("Team");
        click(R.id.load_text);
        click(R.id.text_texture);
        click(item(activity.textDataLoading, 0));
        click(R.id.text_color);
        click(item(activity.textDataLoading, 7));
        assertEquals(activity.getResources().getIntArray(R.array.allcolors)[7], text.textColor);
        // Choosing a colour after a texture removes the shader.
        assertNull(text.textPaint.getShader());
    }

    @Test
    public void textureTabFillsTheTextWithABitmapShader() {
        MyTextSticker text = addText("Team");
        click(R.id.load_text);
        click(R.id.text_texture);
        assertEquals(StaticValues.textturesitems.length, activity.textDataLoading.getChildCount());
        click(item(activity.textDataLoading, 1));
        assertTrue(text.textPaint.getShader() instanceof BitmapShader);
    }

    @Test
    public void editingTabSetsShadowStrokeSpacingAndOpacity() {
        MyTextSticker text = addText("Team");
        click(R.id.load_text);
        click(R.id.text_editing);
        assertEquals(View.VISIBLE, activity.textEditingToolsLayout.getVisibility());
        int green = activity.getResources().getIntArray(R.array.allcolors)[5];
        // A shadow swatch sets a shadow of radius 5 in that swatch's colour.
        click(item(activity.shadowColorLayout, 5));
        assertEquals(5, text.textPaint.getShadowLayerRadius(), 0);
        assertEquals(green, text.textPaint.getShadowLayerColor());

        activity.shadowSeekbarUp.setProgress(10);
        // The up bar moves the shadow up by its progress, so 10 gives dy of -10.
        assertEquals(-10, text.textPaint.getShadowLayerDy(), 0);
        activity.shadowSeekbarDn.setProgress(20);
        assertEquals(20, text.textPaint.getShadowLayerDx(), 0);
        // The down bar sets both dx and the radius to its progress.
        assertEquals(20, text.textPaint.getShadowLayerRadius(), 0);

        int width = text.getWidth();
        activity.strokeSeekbar.setProgress(4);
        assertEquals(green, text.strokeColor);
        // The outline takes the last swatch colour, and a stroke of 4 adds 4 on each side, so 8 in
        // all.
        assertEquals(width + 8, text.getWidth());
        activity.linespacingSeekbar.setProgress(3);
        assertEquals(0.3f, text.textPaint.getLetterSpacing(), 0.001f);
        // A spacing of 3 gives 0.3 em, and the text is laid out again wider than before.
        assertTrue(text.getWidth() > width + 8);

        activity.textseekbar.setProgress(120);
        assertEquals(120, text.alpha);
    }

    /** Where the sticker's top left corner stands on the view. */
    float[] placeOf(Sticker sticker) {
        float[] values = new float[9];
        sticker.getMatrix().getValues(values);
        // Values 2 and 5 of the matrix are the translation; rotation and scale are ignored.
        return new float[]{values[2], values[5]};
    }

    @Test
    public void backgroundTapTogglesTheLockThatStopsTouches() {
        Sticker logo = addLogo();
        Sticker text = addText("Team");
        float[] logoPlace = placeOf(logo), textPlace = placeOf(text);
        float x = logoPlace[0] + 2, y = logoPlace[1] + 2;
        // A point 2 px inside the logo's corner but off the text, so the touch can only hit the
        // logo.
        assertFalse(text.contains(x, y));

        touch(activity.stickerView, MotionEvent.ACTION_DOWN, x, y);
        assertSame(logo, activity.stickerView.getCurrentSticker());
        touch(activity.stickerView, MotionEvent.ACTION_MOVE, x + 30, y + 10);
        touch(activity.stickerView, MotionEvent.ACTION_UP, x + 30, y + 10);
        assertEquals(logoPlace[0] + 30, placeOf(logo)[0], 0.01f);
        // The drag moves the logo by exactly its 30 by 10 offset.
        assertEquals(logoPlace[1] + 10, placeOf(logo)[1], 0.01f);

        click(activity.main_background);
        // A tap on the background locks the sticker view.
        assertTrue(activity.stickerView.isLocked());
        x = textPlace[0] + text.getWidth() / 2f;
        y = textPlace[1] + text.getHeight() / 2f;
        touch(activity.stickerView, MotionEvent.ACTION_DOWN, x, y);
        touch(activity.stickerView, MotionEvent.ACTION_MOVE, x + 40, y + 40);
        assertSame(logo, activity.stickerView.getCurrentSticker());
        // While locked, a touch on the text neither selects it nor moves it.
        assertEquals(textPlace[0], placeOf(text)[0], 0.01f);
        click(activity.main_background);
        // A second tap unlocks the view.
        assertFalse(activity.stickerView.isLocked());
    }

    /** Saves through the dialog's choice, running the task at once, and returns the toast's text. */
    String saveAndToast(int choice) {
        // Running the task inline makes onPreExecute, doInBackground and onPostExecute all finish
        // inside the click.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        click(R.id.load_save);
        click(dialog().findViewById(choice));
        return ShadowToast.getTextOfLatestToast();
    }

    /** Saves through the dialog's choice and returns the picture written. */
    Bitmap save(int choice) {
        String toast = saveAndToast(choice);
        assertTrue(toast, toast.startsWith("Saved to "));
        // The file path is whatever follows the "Saved to " prefix.
        return BitmapFactory.decodeFile(toast.substring("Saved to ".length()));
    }

    @Test
    public void pngSaveClearsTheBackgroundAndJpgKeepsIt() {
        Sticker logo = addLogo();
        float[] place = new float[9];
        logo.getMatrix().getValues(place);
        // The logo's centre in view coordinates, assuming no rotation or scale.
        int centreX = (int) place[2] + logo.getWidth() / 2, centreY = (int) place[5] + logo.getHeight() / 2;

        Bitmap png = save(R.id.png);
        assertEquals(activity.stickerView.getWidth(), png.getWidth());
        // The PNG's corner is fully transparent, and after saving the background is trans again.
        assertEquals(0, Color.alpha(png.getPixel(1, 1)));
        assertEquals(BitmapFactory.decodeResource(activity.getResources(), StaticValues.letters[0]).getPixel(48, 48), png.getPixel(centreX, centreY));
        assertEquals(R.drawable.trans, resourceOf(activity.main_background.getDrawable()));

        Bitmap jpg = save(R.id.jpg);
        // The JPG keeps a white corner.
        assertEquals(Color.WHITE, jpg.getPixel(1, 1));
    }

    @Test
    public void backOpensTheExitDialog() {
        activity.onBackPressed();
        click(dialog().findViewById(R.id.no));
        // No closes the dialog and leaves the activity running; yes finishes it.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        click(dialog().findViewById(R.id.yes));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuSwitchesWorkWithNoAdLoaded() {
        click(R.id.load_text);
        assertEquals(View.VISIBLE, activity.textmenu.getVisibility());
        click(R.id.load_bg);
        assertEquals(View.VISIBLE, activity.bg_menu.getVisibility());
        assertEquals(View.GONE, activity.textmenu.getVisibility());
        // The menus still switch while the interstitial has not loaded.
        assertFalse(activity.interstitialAd.isLoaded());
    }

    @Test
    public void saveReportsAFolderItCannotWrite() throws Exception {
        // A plain file where the folder should be makes the folder step fail, and the open then
        // throws, so the failure toast shows.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "EsportLogoMaker").createNewFile());
        assertEquals("Could not save the logo", saveAndToast(R.id.jpg));
    }

    @Test
    public void addGradientPaintsOnlyVisiblePixelsAndKeepsTheInput() {
        // With 101 rows, rows 0, 50 and 100 are top, middle and bottom; row 50 sits halfway, so
        // red to blue gives about rgb(128, 0, 128).
        Bitmap input = Bitmap.createBitmap(4, 101, Bitmap.Config.ARGB_8888);
        input.eraseColor(Color.WHITE);
        input.setPixel(0, 50, Color.TRANSPARENT);
        input.setPixel(1, 50, Color.argb(128, 255, 255, 255));
        Bitmap result = CreateLogo.addGradient(input, Color.RED, Color.BLUE);

        // The input keeps its white pixels, so the gradient is drawn into a new bitmap.
        assertEquals(Color.WHITE, input.getPixel(2, 0));
        assertNear(Color.RED, result.getPixel(2, 0));
        assertNear(Color.BLUE, result.getPixel(2, 100));
        assertNear(Color.rgb(128, 0, 128), result.getPixel(2, 50));
        assertEquals(0, Color.alpha(result.getPixel(0, 50)));
        // Alpha is preserved: 0 stays invisible and 128 stays within 1.
        assertEquals(128, Color.alpha(result.getPixel(1, 50)), 1);
    }
}
