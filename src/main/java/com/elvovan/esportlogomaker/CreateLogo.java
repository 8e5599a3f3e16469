/*
 * Builds a logo in layers: main_background holds the base image or colour, effect_background a
 * second image, and stickerView the logos, shapes, gallery pictures and text added on top. Tab
 * buttons switch panels, and each panel fills LinearLayout strips with generated thumbnails whose
 * listeners change a layer or the current sticker. Every click and seek-bar move is dispatched by
 * onClick and onProgressChanged, which compare the source view with stored fields. Gallery picks
 * share one temp file and return through onActivityResult by request code, gradients reuse the
 * bitmap kept in mbitmap, and editing swatches store the colour that the shadow and stroke bars
 * apply.
 */
package com.elvovan.esportlogomaker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Layout;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.github.danielnilsson9.colorpickerview.view.ColorPanelView;
import com.github.danielnilsson9.colorpickerview.view.ColorPickerView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.elvovan.esportlogomaker.workspace.Save;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * The activity is its own click and seek-bar listener, so every view registered in the initialise
 * methods lands in onClick or onProgressChanged; a new control needs both a registration there and
 * a matching branch in one of those two methods, or its events do nothing.
 */
public class CreateLogo extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Holds every sticker the user adds. Its lock flag is toggled by tapping main_background, and
     * most handlers act on its current sticker, checking or casting that sticker's type first.
     */
    StickerView stickerView;
    RelativeLayout bg_menu_allitems_layout;
    HorizontalScrollView bg_menu, logomenu, shapesmenu, textmenu;

    /**
     * Receives template and background resources, gallery picks with request code 100, solid tints
     * from applyColor and gradient bitmaps; both opacity_bg and bg_opacity_seekbar set its image
     * alpha.
     */
    ImageView main_background;//main cropped bg
    LinearLayout loadingBgITems, loadingBgItems2;
    ImageView open_bg_gallery;//openGallery
    ImageView openGallery_bg;

    SeekBar opacity_bg, bg_opacity_seekbar, bg_opacity_effects;

    RelativeLayout bg_allitems_layout;

    RelativeLayout createColorGradientlayout;
    ImageView createColor, createGradient, createColoreff, createGradienteff;

    ImageView openBG, openLogo, openText, save;

    /**
     * Source bitmap for a gradient. applyGradient sets it before opening the two colour dialogs,
     * and both OK handlers read it, so each one recolours the same original rather than the
     * previous result.
     */
    Bitmap mbitmap;
    TextView loadTemplates, loadBg, loadcolorsBg, loadEffectsbg;


    //effects

    RelativeLayout effectspannellayout;
    LinearLayout loadEffectsImages;
    /**
     * effect_background is the second image layer, filled by the effects thumbnails and by request
     * code 101, tinted or gradient-filled through target 2, and faded by bg_opacity_effects.
     */
    ImageView effect_background, openGallery_bgeffects;





    //LOGO ITEMS

    RelativeLayout logo_items_all_layout;
    LinearLayout logo_data, logo_colors;
    SeekBar logo_opacity;
    ImageView open_logo_fromGallery;

    RelativeLayout logo_types_layout;
    ImageView open_logoTypes;
    /**
     * Category buttons of the logo panel. Being static, they are reassigned by
     * initialzeCatagoryItems on each onCreate, so they refer to the views of the most recently
     * created instance of this activity.
     */
    public static TextView letter, animal, feather, art, fasion, birthday, business, it, camera, cirlces, social, medical, education,
            property, icons, game, food, science, shapes, transport, party, others, holiday, shopping, resturant, architect, toys;

    //  Text items

    RelativeLayout text_all_items_layout, textEditingToolsLayout;
    ImageView ad_new_text;
    TextView textsimplefonts, textthreedfonts, textcolor, texttextures, textEditing;
    LinearLayout textDataLoading;
    /**
     * Ranges are set in initializeTextITems: textseekbar 0 to 255 for alpha, both shadow bars 0 to
     * 25, strokeSeekbar 0 to 10 and linespacingSeekbar 0 to 5; all start at 0 except textseekbar,
     * which starts at 255.
     */
    SeekBar textseekbar, shadowSeekbarUp, shadowSeekbarDn, strokeSeekbar, linespacingSeekbar;
    LinearLayout shadowColorLayout;

    /**
     * These are opaque colours that the picker dialogs open on. gradColor1 and gradColor2 keep
     * the last accepted gradient colours between uses.
     */
    int initialColor = Color.BLACK;
    int bgColor = Color.WHITE;
    int gradColor1 = Color.BLACK;
    int gradColor2 = Color.BLACK;

    /**
     * Both colours start fully transparent. loadShadowColors sets both to the same chosen
     * swatch, which the shadow and stroke bars then use.
     */
    int strokeColor = Color.TRANSPARENT;
    int shadowColor = Color.TRANSPARENT;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_logo);
        // SOFT_INPUT_ADJUST_NOTHING keeps the activity window from resizing or panning when the
        // soft keyboard opens, so the canvas and panels stay where they are.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // The initialisers only look up views in create_logo and register listeners, so they must
        // run after setContentView; onClick and onProgressChanged read the fields they fill
        // without null checks.
        initializeItems();
        initializeBGITems();
        initializeColorSegmat();
        iniliazingEffects();

        inializeLogoItems();
        initializeTextITems();
        loadInterstitialAd();
        initialzeCatagoryItems();
    }

    /**
     * Looks up the shared canvas views and the tab buttons. Taps on the background, on any tab and
     * on the save button all reach onClick through the listeners set here.
     */
    public void initializeItems() {
        bg_menu_allitems_layout = (RelativeLayout) findViewById(R.id.bg_menu_overall_layout);
        stickerView = (StickerView) findViewById(R.id.sticker_view);
        stickerView.setOnClickListener(this);
        effect_background = (ImageView) findViewById(R.id.effects_background);


        main_background = (ImageView) findViewById(R.id.items_background);
        main_background.setOnClickListener(this);

        bg_menu = (HorizontalScrollView) findViewById(R.id.bg_menu_items);
        logomenu = (HorizontalScrollView) findViewById(R.id.logo_menu_items);
        shapesmenu = (HorizontalScrollView) findViewById(R.id.shape_menu_items);
        textmenu = (HorizontalScrollView) findViewById(R.id.text_menu_items);


        openBG = (ImageView) findViewById(R.id.load_bg);
        openBG.setOnClickListener(this);
        openLogo = (ImageView) findViewById(R.id.load_logo);
        openLogo.setOnClickListener(this);
        openText = (ImageView) findViewById(R.id.load_text);
        openText.setOnClickListener(this);
        save = (ImageView) findViewById(R.id.load_save);
        save.setOnClickListener(this);

        //sub menu of up items
        loadTemplates = (TextView) findViewById(R.id.templates_bg);
        loadTemplates.setOnClickListener(this);
        loadBg = (TextView) findViewById(R.id.background_bg);
        loadBg.setOnClickListener(this);
        loadcolorsBg = (TextView) findViewById(R.id.colors_bg);
        loadcolorsBg.setOnClickListener(this);
        loadEffectsbg = (TextView) findViewById(R.id.effects_bg);
        loadEffectsbg.setOnClickListener(this);


        open_logoTypes = (ImageView) findViewById(R.id.logotypes);
        open_logoTypes.setOnClickListener(this);
        logo_types_layout = (RelativeLayout) findViewById(R.id.logoCatagory);
    }


    /**
     * Registers the buttons of the category grid; in onClick each one hides that grid and loads
     * its StaticValues array, with shapes going to loadShapesITems instead of loadLogoITems.
     */
    public void initialzeCatagoryItems() {

        letter = (TextView) findViewById(R.id.letters);
        letter.setOnClickListener(this);
        animal = (TextView) findViewById(R.id.animals);
        animal.setOnClickListener(this);
        feather = (TextView) findViewById(R.id.feathers);
        feather.setOnClickListener(this);
        art = (TextView) findViewById(R.id.art);
        art.setOnClickListener(this);
        fasion = (TextView) findViewById(R.id.fasion);
        fasion.setOnClickListener(this);
        birthday = (TextView) findViewById(R.id.birthday);
        birthday.setOnClickListener(this);
        business = (TextView) findViewById(R.id.business);
        business.setOnClickListener(this);
        it = (TextView) findViewById(R.id.it);
        it.setOnClickListener(this);
        camera = (TextView) findViewById(R.id.camera);
        camera.setOnClickListener(this);
        cirlces = (TextView) findViewById(R.id.cirlces);
        cirlces.setOnClickListener(this);
        social = (TextView) findViewById(R.id.communication);
        social.setOnClickListener(this);
        medical = (TextView) findViewById(R.id.medical);
        medical.setOnClickListener(this);
        education = (TextView) findViewById(R.id.edu);
        education.setOnClickListener(this);
        icons = (TextView) findViewById(R.id.icons);
        icons.setOnClickListener(this);
        shopping = (TextView) findViewById(R.id.shopping);
        shopping.setOnClickListener(this);
        food = (TextView) findViewById(R.id.food);
        food.setOnClickListener(this);
        game = (TextView) findViewById(R.id.game);
        game.setOnClickListener(this);
        holiday = (TextView) findViewById(R.id.holiday);
        holiday.setOnClickListener(this);
        others = (TextView) findViewById(R.id.others);
        others.setOnClickListener(this);
        party = (TextView) findViewById(R.id.party);
        party.setOnClickListener(this);
        property = (TextView) findViewById(R.id.property);
        property.setOnClickListener(this);
        architect = (TextView) findViewById(R.id.architect);
        architect.setOnClickListener(this);
        resturant = (TextView) findViewById(R.id.restraunt);
        resturant.setOnClickListener(this);
        science = (TextView) findViewById(R.id.science);
        science.setOnClickListener(this);
        shapes = (TextView) findViewById(R.id.shapes);
        shapes.setOnClickListener(this);
        transport = (TextView) findViewById(R.id.transport);
        transport.setOnClickListener(this);
        toys = (TextView) findViewById(R.id.toys);
        toys.setOnClickListener(this);


    }

    InterstitialAd interstitialAd;

    /**
     * Keeps one interstitial ready for onClick, which shows it only when isLoaded is true as a tab
     * or the save choice is used. After the ad is closed the same request is loaded again, and
     * after a failed load a fresh request is built, so a new ad is requested each time.
     */
    private void loadInterstitialAd() {

        final AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                interstitialAd.loadAd(adRequest);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }


    /**
     * Wires the first background panel: its gallery button uses request code 100, its opacity bar
     * drives main_background alpha, and its two strips are filled by loadTemplatesBackgrounds and
     * loadBGBAckgrounds.
     */
    public void initializeBGITems() {
        open_bg_gallery = (ImageView) findViewById(R.id.openGalleryImage);
        open_bg_gallery.setOnClickListener(this);
        opacity_bg = (SeekBar) findViewById(R.id.bg_opacity);
        // setMax must come before setProgress, because progress is clamped to the current maximum;
        // with the default maximum of 100 a progress of 255 would be stored as 100. The range 0 to
        // 255 matches setImageAlpha.
        opacity_bg.setMax(255);
        opacity_bg.setProgress(255);
        opacity_bg.setOnSeekBarChangeListener(this);
        loadingBgITems = (LinearLayout) findViewById(R.id.LoadItemsBG);
        loadingBgItems2 = (LinearLayout) findViewById(R.id.LoadItemsBG1);
        bg_allitems_layout = (RelativeLayout) findViewById(R.id.bgworking_layout);
    }


    /**
     * Wires the colour and gradient panel: its own gallery button also uses request code 100,
     * bg_opacity_seekbar drives the same main_background alpha as opacity_bg, and the two buttons
     * call applyColor and applyGradient with target 1.
     */
    public void initializeColorSegmat() {

        createColorGradientlayout = (RelativeLayout) findViewById(R.id.bgcolorgradient_layout);
        openGallery_bg = (ImageView) findViewById(R.id.openGalleryImage2);
        openGallery_bg.setOnClickListener(this);
        bg_opacity_seekbar = (SeekBar) findViewById(R.id.bg_opacity2);
        bg_opacity_seekbar.setMax(255);
        bg_opacity_seekbar.setProgress(255);
        bg_opacity_seekbar.setOnSeekBarChangeListener(this);

        createColor = (ImageView) findViewById(R.id.create_color);
        createColor.setOnClickListener(this);
        createGradient = (ImageView) findViewById(R.id.create_gradient);
        createGradient.setOnClickListener(this);

    }

    /**
     * Wires the effects panel the same way with target 2: picks use request code 101 and its bar
     * fades effect_background.
     */
    public void iniliazingEffects() {

        effectspannellayout = (RelativeLayout) findViewById(R.id.bgeffects_layout);
        openGallery_bgeffects = (ImageView) findViewById(R.id.openGalleryImage3);
        openGallery_bgeffects.setOnClickListener(this);
        loadEffectsImages = (LinearLayout) findViewById(R.id.LoadItemsEffects);
        bg_opacity_effects = (SeekBar) findViewById(R.id.bg_opacity3);
        bg_opacity_effects.setMax(255);
        bg_opacity_effects.setProgress(255);
        bg_opacity_effects.setOnSeekBarChangeListener(this);

        createColoreff = (ImageView) findViewById(R.id.create_color1);
        createColoreff.setOnClickListener(this);
        createGradienteff = (ImageView) findViewById(R.id.create_gradient1);
        createGradienteff.setOnClickListener(this);


    }

    /**
     * Wires the logo panel: gallery logos go through openGallery with request code 1001, and
     * logo_opacity changes the alpha of the current sticker only when it is a DrawableSticker.
     */
    public void inializeLogoItems() {
        logo_items_all_layout = (RelativeLayout) findViewById(R.id.loadlogoItemsLayout);
        open_logo_fromGallery = (ImageView) findViewById(R.id.openGallerylogo);
        open_logo_fromGallery.setOnClickListener(this);
        logo_opacity = (SeekBar) findViewById(R.id.logo_opacity);
        logo_opacity.setMax(255);
        logo_opacity.setProgress(255);
        logo_opacity.setOnSeekBarChangeListener(this);
        logo_colors = (LinearLayout) findViewById(R.id.load_colors_logo);
        logo_data = (LinearLayout) findViewById(R.id.load_logo_items);
    }

    public void initializeTextITems() {
        textsimplefonts = (TextView) findViewById(R.id.text_simple_fonts);
        textsimplefonts.setOnClickListener(this);
        textthreedfonts = (TextView) findViewById(R.id.text_threedfonts);
        textthreedfonts.setOnClickListener(this);
        textcolor = (TextView) findViewById(R.id.text_color);
        textcolor.setOnClickListener(this);
        texttextures = (TextView) findViewById(R.id.text_texture);
        texttextures.setOnClickListener(this);
        textEditing = (TextView) findViewById(R.id.text_editing);
        textEditing.setOnClickListener(this);


        ad_new_text = (ImageView) findViewById(R.id.ad_new_text);
        ad_new_text.setOnClickListener(this);
        text_all_items_layout = (RelativeLayout) findViewById(R.id.loadtextItemsLayout);
        textseekbar = (SeekBar) findViewById(R.id.text_opacity);
        // The listener is registered before setMax and setProgress, so setProgress(255) already
        // calls onProgressChanged; unless a MyTextSticker is current, the instanceof check there
        // makes that call do nothing.
        textseekbar.setOnSeekBarChangeListener(this);
        textseekbar.setMax(255);
        textseekbar.setProgress(255);
        textDataLoading = (LinearLayout) findViewById(R.id.text_items_loading);
        textEditingToolsLayout = (RelativeLayout) findViewById(R.id.loadtexteditinglayout);
        shadowSeekbarUp = (SeekBar) findViewById(R.id.shadow_text_seekbar);
        shadowSeekbarUp.setOnSeekBarChangeListener(this);
        shadowSeekbarUp.setMax(25);
        shadowSeekbarUp.setProgress(0);
        shadowSeekbarDn = (SeekBar) findViewById(R.id.shadow_textSeekbardn);
        shadowSeekbarDn.setMax(25);
        shadowSeekbarDn.setProgress(0);
        shadowSeekbarDn.setOnSeekBarChangeListener(this);

        strokeSeekbar = (SeekBar) findViewById(R.id.stroke_seekbar);
        strokeSeekbar.setMax(10);
        strokeSeekbar.setProgress(0);
        strokeSeekbar.setOnSeekBarChangeListener(this);

        linespacingSeekbar = (SeekBar) findViewById(R.id.linespace_seekbar);
        linespacingSeekbar.setOnSeekBarChangeListener(this);
        linespacingSeekbar.setMax(5);
        linespacingSeekbar.setProgress(0);
        shadowColorLayout = (LinearLayout) findViewById(R.id.shadowColor_loading);
    }


    /**
     * Runs two if-else chains one after the other: the first covers the background toggle, the
     * background tab and three of its sub-tabs, the second covers every other view. A view equals
     * at most one field, so only one branch runs per click.
     */
    @Override
    public void onClick(View view) {

        // Each tap flips the sticker view's lock, so a second tap restores the previous state.
        if (view.equals(main_background)) {
            if (stickerView.isLocked()) {
                stickerView.setLocked(false);
            } else {
                stickerView.setLocked(true);
            }

        } else if (view.equals(openBG)) {
                // Shows the background panel, hides the logo, text and editing panels, empties
                // their strips so they are rebuilt next time, and marks this tab as active with a
                // black background.
                bg_menu_allitems_layout.setVisibility(View.VISIBLE);
                logo_items_all_layout.setVisibility(View.GONE);
                text_all_items_layout.setVisibility(View.GONE);
                textEditingToolsLayout.setVisibility(View.GONE);
                textDataLoading.removeAllViews();
                logo_colors.removeAllViews();
                logo_data.removeAllViews();
                bg_menu.setVisibility(View.VISIBLE);
                logomenu.setVisibility(View.GONE);
                shapesmenu.setVisibility(View.GONE);
                textmenu.setVisibility(View.GONE);
                openBG.setBackgroundColor(Color.BLACK);
                openLogo.setBackgroundColor(Color.TRANSPARENT);
                openText.setBackgroundColor(Color.TRANSPARENT);

            // The ad is shown only when one has finished loading; otherwise the click goes on
            // without waiting for one.
            if(interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
        else if (view.equals(loadTemplates)) {
            // Each background sub-tab paints itself black and the other three transparent, hides
            // the panels of the others and fills its own.
            loadTemplates.setBackgroundColor(Color.BLACK);
            loadBg.setBackgroundColor(Color.TRANSPARENT);
            loadcolorsBg.setBackgroundColor(Color.TRANSPARENT);
            loadEffectsbg.setBackgroundColor(Color.TRANSPARENT);
            loadTemplatesBackgrounds();
            createColorGradientlayout.setVisibility(View.GONE);
            effectspannellayout.setVisibility(View.GONE);


        } else if (view.equals(loadBg)) {
            loadBg.setBackgroundColor(Color.BLACK);
            loadTemplates.setBackgroundColor(Color.TRANSPARENT);
            loadcolorsBg.setBackgroundColor(Color.TRANSPARENT);
            loadEffectsbg.setBackgroundColor(Color.TRANSPARENT);
                createColorGradientlayout.setVisibility(View.GONE);
                effectspannellayout.setVisibility(View.GONE);
                // Effects thumbnails are removed here too, so only the background strips stay
                // filled.
                loadEffectsImages.removeAllViews();
            loadBGBAckgrounds();
        } else if (view.equals(loadcolorsBg)) {
            loadcolorsBg.setBackgroundColor(Color.BLACK);
            loadTemplates.setBackgroundColor(Color.TRANSPARENT);
            loadBg.setBackgroundColor(Color.TRANSPARENT);
            loadEffectsbg.setBackgroundColor(Color.TRANSPARENT);
            // Empties every image strip and calls loadCreateColorGradient, which blanks
            // main_background to the trans image that the colour and gradient buttons then work
            // on.
            bg_allitems_layout.setVisibility(View.GONE);
            effectspannellayout.setVisibility(View.GONE);
            loadEffectsImages.removeAllViews();
            loadingBgItems2.removeAllViews();
            loadingBgITems.removeAllViews();
            loadCreateColorGradient();

        }

        // The target number picks the layer in both applyColor and applyGradient: 1 for
        // main_background and 2 for effect_background.
        if (view.equals(createColor)) {
            applyColor(1);
        } else if (view.equals(createGradient)) {
            applyGradient(1);
        } else if (view.equals(createColoreff)) {
            applyColor(2);
        } else if (view.equals(createGradienteff)) {
            applyGradient(2);
        } else if (view.equals(loadEffectsbg)) {
            // Hides the background and colour panels and empties the background strips;
            // loadEffectPannel clears the effects strip before refilling it, so repeated taps add
            // no duplicates.
            loadEffectsbg.setBackgroundColor(Color.BLACK);
            loadTemplates.setBackgroundColor(Color.TRANSPARENT);
            loadBg.setBackgroundColor(Color.TRANSPARENT);
            loadcolorsBg.setBackgroundColor(Color.TRANSPARENT);
            bg_allitems_layout.setVisibility(View.GONE);
            loadingBgItems2.removeAllViews();
            loadingBgITems.removeAllViews();
            createColorGradientlayout.setVisibility(View.GONE);
            loadEffectPannel();

        } else if (view.equals(openLogo)) {
            // The logo tab always starts on the letters category; the grid opened by
            // open_logoTypes switches to another one.
            bg_menu_allitems_layout.setVisibility(View.GONE);
            logo_items_all_layout.setVisibility(View.VISIBLE);
            textEditingToolsLayout.setVisibility(View.GONE);
            bg_menu.setVisibility(View.GONE);
            shapesmenu.setVisibility(View.GONE);
            textmenu.setVisibility(View.GONE);
            openLogo.setBackgroundColor(Color.BLACK);
            openBG.setBackgroundColor(Color.TRANSPARENT);
            openText.setBackgroundColor(Color.TRANSPARENT);
            loadLogoITems(StaticValues.letters);
            text_all_items_layout.setVisibility(View.GONE);
            textDataLoading.removeAllViews();

            if(interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        } else if (view.equals(open_logoTypes)) {
            // Shows the category grid over the logo panel; each category branch below hides it
            // again before loading its items.
            logo_types_layout.setVisibility(View.VISIBLE);
        } else if (view.equals(letter)) {
            logo_types_layout.setVisibility(View.GONE);
            loadLogoITems(StaticValues.letters);
        } else if (view.equals(animal)) {
            logo_types_layout.setVisibility(View.GONE);
            loadLogoITems(StaticValues.animal);
        } else if (view.equals(feather)) {
            logo_types_layout.setVisibility(View.GONE);
            loadLogoITems(StaticValues.feathers);
        } else if (view.equals(art)) {
            logo_types_layout.setVisibility(View.GONE);
            loadLogoITems(StaticValues.art);
        } else if (view.equals(fasion)) {
            logo_types_layout.setVisibility(View.GONE);
            loadLogoITems(StaticValues.fashion);
        } else if (view.equals(birthday)) {
            logo_types_layout.setVisibility(View.GONE);
            loadLogoITems(StaticValues.birthday);
        } else if (view.equals(business)) {
            logo_types_layout.setVisibility(View.GONE);
            loadLogoITems(StaticValues.business);
        } else if (view.equals(it)) {
            logo_types_layout.setVisibility(View.GONE);
            loadLogoITems(StaticValues.it);
        } else if (view.equals(camera)) {
            logo_types_layout.setVisibility(View.GONE);
            loadLogoITems(StaticValues.camera);
        } else if (view.equals(cirlces)) {
            logo_types_layout.setVisibility(View.GONE);
            loadLogoITems(StaticValues.circles);
        } else if (view.equals(social)) {
            logo_types_layout.setVisibility(View.GONE);
            loadLogoITems(StaticValues.social);
        } else if (view.equals(medical)) {
            logo_types_layout.setVisibility(View.GONE);
            loadLogoITems(StaticValues.medical);
        } else if (view.equals(education)) {
            logo_types_layout.setVisibility(View.GONE);
            loadLogoITems(StaticValues.education);
        } else if (view.equals(icons)) {
            logo_types_layout.setVisibility(View.GONE);
            loadLogoITems(StaticValues.icons);
        } else if (view.equals(shopping)) {
            logo_types_layout.setVisibility(View.GONE);
            loadLogoITems(StaticValues.shopping);
        } else if (view.equals(food)) {
            logo_types_layout.setVisibility(View.GONE);
            loadLogoITems(StaticValues.food);
        } else if (view.equals(game)) {
            logo_types_layout.setVisibility(View.GONE);
            loadLogoITems(StaticValues.game);
        } else if (view.equals(holiday)) {
            logo_types_layout.setVisibility(View.GONE);
            loadLogoITems(StaticValues.holiday);
        } else if (view.equals(others)) {
            logo_types_layout.setVisibility(View.GONE);
            loadLogoITems(StaticValues.other);
        } else if (view.equals(party)) {
            logo_types_layout.setVisibility(View.GONE);
            loadLogoITems(StaticValues.party);
        } else if (view.equals(property)) {
            logo_types_layout.setVisibility(View.GONE);
            loadLogoITems(StaticValues.property);
        } else if (view.equals(architect)) {
            logo_types_layout.setVisibility(View.GONE);
            loadLogoITems(StaticValues.architecture);
        } else if (view.equals(resturant)) {
            logo_types_layout.setVisibility(View.GONE);
            loadLogoITems(StaticValues.restraunt);
        } else if (view.equals(science)) {
            logo_types_layout.setVisibility(View.GONE);
            loadLogoITems(StaticValues.science);
        } else if (view.equals(shapes)) {
            // Shapes go to loadShapesITems, which shows black-tinted thumbnails and, unlike
            // loadLogoITems, leaves the background and effects strips as they are.
            logo_types_layout.setVisibility(View.GONE);
            loadShapesITems(StaticValues.shapes);
        } else if (view.equals(transport)) {
            logo_types_layout.setVisibility(View.GONE);
            loadLogoITems(StaticValues.transport);
        } else if (view.equals(toys)) {
            logo_types_layout.setVisibility(View.GONE);
            loadLogoITems(StaticValues.toys);
        } else if (view.equals(openText)) {
            // textDataLoading is not refilled here: it holds whatever a text sub-tab last put in
            // it, or nothing after the background or logo tab emptied it, until a sub-tab is
            // chosen.
            bg_menu_allitems_layout.setVisibility(View.GONE);
            logo_items_all_layout.setVisibility(View.GONE);
            textEditingToolsLayout.setVisibility(View.GONE);
            logo_colors.removeAllViews();
            logo_data.removeAllViews();
            bg_menu.setVisibility(View.GONE);
            logomenu.setVisibility(View.GONE);
            shapesmenu.setVisibility(View.GONE);
            textmenu.setVisibility(View.VISIBLE);
            openText.setBackgroundColor(Color.BLACK);
            openBG.setBackgroundColor(Color.TRANSPARENT);
            openLogo.setBackgroundColor(Color.TRANSPARENT);
            text_all_items_layout.setVisibility(View.VISIBLE);

            if(interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        } else if (view.equals(ad_new_text)) {
            // Opens the add-text dialog, which adds a new black, centred text sticker when its
            // text is not empty.
            loadAdTextDialog();
        } else if (view.equals(textsimplefonts)) {
            // Each text sub-tab hides the editing tools, shows the item strip and refills
            // textDataLoading, which every loader clears first.
            textEditingToolsLayout.setVisibility(View.GONE);
            textsimplefonts.setBackgroundColor(Color.BLACK);
            text_all_items_layout.setVisibility(View.VISIBLE);
            textthreedfonts.setBackgroundColor(Color.TRANSPARENT);
            textcolor.setBackgroundColor(Color.TRANSPARENT);
            texttextures.setBackgroundColor(Color.TRANSPARENT);
            textEditing.setBackgroundColor(Color.TRANSPARENT);
            textseekbar.setMax(255);
            loadtextFonts();
        } else if (view.equals(textthreedfonts)) {
            textEditingToolsLayout.setVisibility(View.GONE);
            textthreedfonts.setBackgroundColor(Color.BLACK);
            text_all_items_layout.setVisibility(View.VISIBLE);
            textsimplefonts.setBackgroundColor(Color.TRANSPARENT);
            textcolor.setBackgroundColor(Color.TRANSPARENT);
            texttextures.setBackgroundColor(Color.TRANSPARENT);
            textEditing.setBackgroundColor(Color.TRANSPARENT);
            loadTextFontsThreeD();
        } else if (view.equals(textcolor)) {
            textEditingToolsLayout.setVisibility(View.GONE);
            textcolor.setBackgroundColor(Color.BLACK);
            text_all_items_layout.setVisibility(View.VISIBLE);
            textthreedfonts.setBackgroundColor(Color.TRANSPARENT);
            textsimplefonts.setBackgroundColor(Color.TRANSPARENT);
            texttextures.setBackgroundColor(Color.TRANSPARENT);
            textEditing.setBackgroundColor(Color.TRANSPARENT);
            loadColorsText();
        } else if (view.equals(texttextures)) {
            textEditingToolsLayout.setVisibility(View.GONE);
            texttextures.setBackgroundColor(Color.BLACK);
            text_all_items_layout.setVisibility(View.VISIBLE);
            textcolor.setBackgroundColor(Color.TRANSPARENT);
            textthreedfonts.setBackgroundColor(Color.TRANSPARENT);
            textsimplefonts.setBackgroundColor(Color.TRANSPARENT);
            textEditing.setBackgroundColor(Color.TRANSPARENT);
            loadTextTextures();
        } else if (view.equals(textEditing)) {
            // Swaps the item strip for the tools panel and fills its swatch row; a swatch must be
            // tapped before the shadow and stroke bars draw a visible colour, since both colours
            // start transparent.
            textEditingToolsLayout.setVisibility(View.VISIBLE);
            text_all_items_layout.setVisibility(View.GONE);
            textEditing.setBackgroundColor(Color.BLACK);
            textcolor.setBackgroundColor(Color.TRANSPARENT);
            textthreedfonts.setBackgroundColor(Color.TRANSPARENT);
            textsimplefonts.setBackgroundColor(Color.TRANSPARENT);
            texttextures.setBackgroundColor(Color.TRANSPARENT);
            loadShadowColors();
        } else if (view.equals(save)) {
            // Opens a choice dialog. Both choices hand stickerView to Save and then clear the save
            // button's highlight; any exception is ignored and the dialog is dismissed either way.
            save.setBackgroundColor(Color.BLACK);
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.save_dialog);
            dialog.setTitle("Choose?");
            dialog.setCancelable(true);
            ImageView pngImage = (ImageView) dialog.findViewById(R.id.png);
            pngImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The PNG choice removes the colour filter and image from main_background
                    // before Save is built, then sets the trans drawable, so the background shown
                    // before is not put back afterwards.
                    main_background.setColorFilter(null);
                    main_background.setImageResource(0);
                    main_background.setImageBitmap(null);
                    try {


                        new Save(stickerView).execute();

                        main_background.setImageResource(R.drawable.trans);
                        save.setBackgroundColor(Color.TRANSPARENT);

                        if(interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                    } catch (Exception e) {

                    }
                    dialog.dismiss();
                }
            });
            ImageView jpgImage = (ImageView) dialog.findViewById(R.id.jpg);
            jpgImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The JPG choice leaves main_background as it is.
                        new Save(stickerView).execute();
                        save.setBackgroundColor(Color.TRANSPARENT);

                        if(interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                    } catch (Exception e) {

                    }
                    dialog.dismiss();
                }
            });
            dialog.show();


        }

      else if (view.equals(open_bg_gallery)) {
            // Both background gallery buttons use request code 100 and replace main_background;
            // 101 targets effect_background, while logos go through openGallery and return as
            // stickers with 1001.
            startPhotoPickIntent(100);
        } else if (view.equals(openGallery_bg)) {
            startPhotoPickIntent(100);
        } else if (view.equals(openGallery_bgeffects)) {
            startPhotoPickIntent(101);
        } else if (view.equals(open_logo_fromGallery)) {
            openGallery();

        }

    }

    @Override
    protected void onActivityResult(int requestcode, int resultcode, Intent data) {

        // Request codes: 1001 adds the cropped image as a new sticker, 100 sets the main
        // background and 101 sets the effects layer. All three read the picked image the same
        // way, and only when the result is RESULT_OK.
        if (resultcode == RESULT_OK && requestcode == 1001) {
            // When no image can be decoded, the drawable has no bitmap.
            Drawable drawable = new BitmapDrawable(getResources(), decodePickedImage(data));
            // Each successful logo pick becomes a new DrawableSticker, so repeated picks add
            // separate stickers.
            DrawableSticker sticker = new DrawableSticker(drawable);
            stickerView.addSticker(sticker);
        }

        if (resultcode == RESULT_OK && requestcode == 100) {
            // When no image can be decoded, setImageBitmap(null) clears the image.
            Bitmap bit = decodePickedImage(data);
            main_background.setImageBitmap(bit);

        } else if (resultcode == RESULT_OK && requestcode == 101) {
            Bitmap bit = decodePickedImage(data);
            effect_background.setImageBitmap(bit);


        }

        // The super call runs for every result, handled or not, including cancelled picks that
        // skip all the branches above.
        super.onActivityResult(requestcode, resultcode, data);
    }


    /**
     * The temp file when the gallery wrote the cropped image there, else the image whose uri the
     * gallery returned, as one that ignores the crop extras does. Null when neither decodes.
     */
    private Bitmap decodePickedImage(Intent data) {
        Bitmap bitmap = BitmapFactory.decodeFile(getTempFile().getAbsolutePath());
        // The uri fallback runs only when the temp file did not decode, for example when it is
        // still the empty file left by the delete-then-recreate step of a pick.
        if (bitmap == null && data != null && data.getData() != null) {
            // The stream is closed by try-with-resources even when decoding fails; openInputStream
            // reports a missing file as FileNotFoundException, an IOException, so that case also
            // ends with a null bitmap.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * getTempUri and getTempFileUri return the same file URI, and through getTempFile each
     * recreates the temp file as an empty file when it does not exist.
     */
    private Uri getTempUri() {
        return Uri.fromFile(getTempFile());
    }

    /**
     * Starts the logo pick with request code 1001, whose result onActivityResult turns into a
     * sticker.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The delete runs before getTempFileUri, which recreates the file empty; when the gallery
        // does not write to EXTRA_OUTPUT, decodeFile finds nothing and decodePickedImage falls
        // back to the returned uri instead of an older picture.
        getTempFile().delete();
        intent.setType("image/*");
        intent.putExtra("crop", "true");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getTempFileUri());
        // Asks for JPEG output by the name of the enum constant; startPhotoPickIntent asks for PNG
        // the same way.
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        startActivityForResult(intent, 1001);


    }

    private Uri getTempFileUri() {
        return Uri.fromFile(getTempFile());
    }

    /**
     * One fixed file on external storage is shared by every pick request. Each pick deletes it
     * first, so a gallery that does not write it leaves it empty rather than holding an earlier
     * image. createNewFile leaves an existing file alone. An IOException is only printed, and the
     * File is returned either way.
     */
    private File getTempFile() {
        // The path is fixed at the root of shared external storage, so every pick, whatever its
        // request code, writes and reads this one file.
        File file = new File(Environment.getExternalStorageDirectory(), "temp_file.jpeg");
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }


    /**
     * Same flow as openGallery but with PNG output and the caller's request code, 100 for
     * main_background and 101 for effect_background.
     */
    private void startPhotoPickIntent(int mode) {
        Intent pickPhotoIntent = new Intent(android.content.Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        getTempFile().delete();
        pickPhotoIntent.setType("image/*");
        pickPhotoIntent.putExtra("crop", "true");
        pickPhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, getTempUri());
        pickPhotoIntent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        startActivityForResult(pickPhotoIntent, mode);
    }


    /**
     * The superclass is not called, so back never closes the activity directly; only the yes
     * button of the exit dialog calls finish.
     */
    @Override
    public void onBackPressed() {
        adverTisementDialog();
    }

    /**
     * The dialog is cancelable, so back dismisses it just as the no button does.
     */
    public void adverTisementDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.create_advertising);
        dialog.setTitle("Exit?");
        dialog.setCancelable(true);
        TextView yes = (TextView) dialog.findViewById(R.id.yes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
                dialog.dismiss();
            }
        });
        TextView no = (TextView) dialog.findViewById(R.id.no);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });
        dialog.show();

    }


    /**
     * Fills the two background rows from StaticValues.templates and templates2, one 120 by 120
     * pixel cell per resource loaded with Glide; a tap loads the full resource into
     * main_background.
     */
    public void loadTemplatesBackgrounds() {
        // setColorFilter(int) uses SRC_ATOP, which gives source times destination alpha plus
        // destination times one minus source alpha; with a source alpha of 0 that returns the
        // destination, so every pixel is unchanged and any tint from applyColor disappears.
        main_background.setColorFilter(Color.TRANSPARENT);
        bg_allitems_layout.setVisibility(View.VISIBLE);
        loadingBgItems2.removeAllViews();
        loadingBgITems.removeAllViews();

        for (int i = 0; i < StaticValues.templates.length; i++) {
            // position is copied into a final local so each listener keeps its own index; the loop
            // variable i changes and cannot be captured by the anonymous class.
            final int position = i;
            ImageView imageview = new ImageView(this);
            LinearLayout linear = new LinearLayout(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(120, 120);
            linear.setLayoutParams(params);
            linear.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(120, 120);
            imageview.setLayoutParams(params1);
            Glide.with(this)
                    .load(StaticValues.templates[position])
                    .asBitmap()
                    .into(imageview);
            imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The thumbnail shows the copy Glide loaded, but the tap sets the full
                    // resource, replacing any picked photo or gradient bitmap.
                    main_background.setImageResource(StaticValues.templates[position]);
                    stickerView.invalidate();
                }
            });
            linear.addView(imageview);
            loadingBgITems.addView(linear);
        }
        for (int i = 0; i < StaticValues.templates2.length; i++) {
            final int position = i;
            ImageView imageview = new ImageView(this);
            LinearLayout linear = new LinearLayout(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(120, 120);
            linear.setLayoutParams(params);
            linear.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(120, 120);
            imageview.setLayoutParams(params1);
            Glide.with(this)
                    .load(StaticValues.templates2[position])
                    .asBitmap()
                    .into(imageview);
            imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    main_background.setImageResource(StaticValues.templates2[position]);
                    stickerView.invalidate();
                }
            });
            linear.addView(imageview);
            loadingBgItems2.addView(linear);
        }

    }


    /**
     * Same layout as loadTemplatesBackgrounds, filled from the two background image arrays; it
     * also empties logo_data.
     */
    public void loadBGBAckgrounds() {
        main_background.setColorFilter(Color.TRANSPARENT);
        bg_allitems_layout.setVisibility(View.VISIBLE);
        loadingBgItems2.removeAllViews();
        loadingBgITems.removeAllViews();
        logo_data.removeAllViews();
        for (int i = 0; i < StaticValues.backgrounds_Images.length; i++) {
            final int position = i;
            ImageView imageview = new ImageView(this);
            LinearLayout linear = new LinearLayout(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(120, 120);
            linear.setLayoutParams(params);
            linear.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(120, 120);
            imageview.setLayoutParams(params1);
            Glide.with(this)
                    .load(StaticValues.backgrounds_Images[position])
                    .asBitmap()
                    .into(imageview);
            imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    main_background.setImageResource(StaticValues.backgrounds_Images[position]);
                    stickerView.invalidate();
                }
            });
            linear.addView(imageview);
            loadingBgITems.addView(linear);
        }
        for (int i = 0; i < StaticValues.background_Images2.length; i++) {
            final int position = i;
            ImageView imageview = new ImageView(this);
            LinearLayout linear = new LinearLayout(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(120, 120);
            linear.setLayoutParams(params);
            linear.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(120, 120);
            imageview.setLayoutParams(params1);
            Glide.with(this)
                    .load(StaticValues.background_Images2[position])
                    .asBitmap()
                    .into(imageview);
            imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    main_background.setImageResource(StaticValues.background_Images2[position]);
                    stickerView.invalidate();
                }
            });
            linear.addView(imageview);
            loadingBgItems2.addView(linear);
        }
    }

    /**
     * Drops the current drawable and sets the trans resource, so later colour filters and
     * gradients start from that image instead of a photo or template.
     */
    public void loadCreateColorGradient() {
        createColorGradientlayout.setVisibility(View.VISIBLE);
        main_background.setImageDrawable(null);
        main_background.setImageResource(R.drawable.trans);

    }


    /**
     * Always opens on initialColor, which nothing here changes, so the picker starts at black each
     * time. OK stores the chosen colour in bgColor and tints the target layer; cancel leaves
     * everything as it was.
     */
    public void applyColor(final int target) {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Chose Color");
        dialog.setContentView(R.layout.color_picker_dialog);
        final ColorPickerView colorPickerView = (ColorPickerView) dialog.findViewById(R.id.colorpickerview__color_picker_view);
        final ColorPanelView newcolorPanelView = (ColorPanelView) dialog.findViewById(R.id.colorpickerview__color_panel_new);
        final ColorPanelView oldColorPanelView = (ColorPanelView) dialog.findViewById(R.id.colorpickerview__color_panel_old);

        colorPickerView.setColor(initialColor);
        newcolorPanelView.setColor(initialColor);
        oldColorPanelView.setColor(initialColor);

        Button okButton = (Button) dialog.findViewById(R.id.okButton);
        Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);


        // The new panel follows the picker live and OK reads the panel, while the old panel keeps
        // the starting colour for comparison.
        colorPickerView.setOnColorChangedListener(new ColorPickerView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int newColor) {
                newcolorPanelView.setColor(colorPickerView.getColor());

            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgColor = newcolorPanelView.getColor();
                if (target == 1) {
                    // The SRC_ATOP tint paints the colour over every pixel while keeping its
                    // alpha: an opaque picture becomes one flat colour, and a pixel with alpha 128
                    // stays half transparent in that colour.
                    main_background.setColorFilter(newcolorPanelView.getColor());
                } else if (target == 2) {
                    effect_background.setColorFilter(newcolorPanelView.getColor());
                }
                stickerView.invalidate();

                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public void applyGradient(int target) {

        // The source is the effects image for target 2 when there is one, else the main
        // background, and must be a BitmapDrawable here, or this cast throws. The bitmap is
        // captured once, so each OK in the two dialogs recolours this same source rather than the
        // previous result.
        mbitmap = ((BitmapDrawable) (target == 2 && effect_background.getDrawable() != null ? effect_background : main_background).getDrawable()).getBitmap();
        // gradient2's dialog is shown first and gradient1's after it, so colour 1 appears on top
        // and is asked for first. Each OK applies at once with the current pair: starting from
        // black and black, red in the first dialog gives red to black, then blue in the second
        // gives red to blue.
        gradient2(this, target);
        gradient1(this, target);

    }

    /**
     * Opens on gradColor1 and stores the chosen colour there on OK, so the next gradient starts
     * from the last accepted colour 1.
     */
    public void gradient1(final Context context, final int target) {
        final Dialog dialog = new Dialog(context);
        dialog.setTitle("Chose Color 1");
        dialog.setContentView(R.layout.color_picker_dialog);
        final ColorPickerView colorPickerView = (ColorPickerView) dialog.findViewById(R.id.colorpickerview__color_picker_view);
        final ColorPanelView newcolorPanelView = (ColorPanelView) dialog.findViewById(R.id.colorpickerview__color_panel_new);
        final ColorPanelView oldColorPanelView = (ColorPanelView) dialog.findViewById(R.id.colorpickerview__color_panel_old);

        colorPickerView.setColor(gradColor1);
        newcolorPanelView.setColor(gradColor1);
        oldColorPanelView.setColor(gradColor1);

        Button okButton = (Button) dialog.findViewById(R.id.okButton);
        Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);


        colorPickerView.setOnColorChangedListener(new ColorPickerView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int newColor) {
                newcolorPanelView.setColor(colorPickerView.getColor());

            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gradColor1 = newcolorPanelView.getColor();
                Bitmap bitmap = addGradient(mbitmap, gradColor1, gradColor2);
                if (target == 1) {
                    // A tint left by applyColor would be painted over the gradient bitmap and turn
                    // it one flat colour, so it is cleared first.
                    main_background.setColorFilter(Color.TRANSPARENT);
                    // Only the displayed drawable changes; mbitmap keeps the original, so a later
                    // OK rebuilds from it.
                    main_background.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
                } else if (target == 2) {
                    effect_background.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
                }

                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Mirror of gradient1 for colour 2. On OK it rebuilds from mbitmap with gradColor1 as stored,
     * which is the colour accepted in the first dialog or, when that was cancelled, the one kept
     * from an earlier gradient.
     */
    public void gradient2(final Context context, final int target) {
        final Dialog dialog = new Dialog(context);
        dialog.setTitle("Chose Color 2");
        dialog.setContentView(R.layout.color_picker_dialog);
        final ColorPickerView colorPickerView = (ColorPickerView) dialog.findViewById(R.id.colorpickerview__color_picker_view);
        final ColorPanelView newcolorPanelView = (ColorPanelView) dialog.findViewById(R.id.colorpickerview__color_panel_new);
        final ColorPanelView oldColorPanelView = (ColorPanelView) dialog.findViewById(R.id.colorpickerview__color_panel_old);

        colorPickerView.setColor(gradColor2);
        newcolorPanelView.setColor(gradColor2);
        oldColorPanelView.setColor(gradColor2);

        Button okButton = (Button) dialog.findViewById(R.id.okButton);
        Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);


        colorPickerView.setOnColorChangedListener(new ColorPickerView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int newColor) {
                newcolorPanelView.setColor(colorPickerView.getColor());

            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gradColor2 = newcolorPanelView.getColor();
                Bitmap bitmap = addGradient(mbitmap, gradColor1, gradColor2);
                if (target == 1) {
                    main_background.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
                } else if (target == 2) {
                    effect_background.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
                }
                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Returns a new ARGB_8888 copy of originalBitmap in which every visible pixel is repainted
     * with a top-to-bottom gradient from color1 to color2. Each pixel keeps its alpha, and the
     * input bitmap is not changed. A null bitmap throws at getWidth.
     */
    public static Bitmap addGradient(Bitmap originalBitmap, int color1, int color2) {
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        // ARGB_8888 gives the copy an alpha channel even when the source has none, such as
        // RGB_565, so SRC_IN has per-pixel alpha to test; a source without alpha is copied as
        // opaque and the whole rectangle takes the gradient.
        Bitmap updatedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(updatedBitmap);
        // A null paint draws the source unscaled at the origin, copying its pixels and alpha into
        // the new bitmap.
        canvas.drawBitmap(originalBitmap, 0, 0, null);
        Paint paint = new Paint();
        // The gradient runs from y 0 to the bitmap height, so it spans exactly the rectangle drawn
        // below and CLAMP never comes into play.
        LinearGradient shader = new LinearGradient(0, 0, 0, height, color1, color2, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        // SRC_IN keeps the gradient only where the copy already has alpha, so transparent areas
        // stay transparent and the image outline survives. For a bitmap 200 pixels high, row 0
        // gets color1, row 100 an even mix of the two and row 200 color2.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawRect(0, 0, width, height, paint);
        return updatedBitmap;
    }


    /**
     * Fills the effects strip from StaticValues.effectsImages; a tap clears any tint on
     * effect_background and loads the chosen resource, replacing a gradient or picked image.
     */
    public void loadEffectPannel() {
        logo_data.removeAllViews();
        effectspannellayout.setVisibility(View.VISIBLE);
        loadEffectsImages.removeAllViews();
        for (int i = 0; i < StaticValues.effectsImages.length; i++) {
            final int position = i;
            ImageView imageview = new ImageView(this);
            LinearLayout linear = new LinearLayout(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(120, 120);
            linear.setLayoutParams(params);
            linear.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(120, 120);
            imageview.setLayoutParams(params1);
            Glide.with(this)
                    .load(StaticValues.effectsImages[position])
                    .asBitmap()
                    .into(imageview);
            imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    effect_background.setColorFilter(Color.TRANSPARENT);
                    effect_background.setImageDrawable(null);
                    effect_background.setImageResource(StaticValues.effectsImages[position]);
                    stickerView.invalidate();
                }
            });
            linear.addView(imageview);
            loadEffectsImages.addView(linear);
        }

    }

    /**
     * Fills two rows of the logo panel: item thumbnails of 100 pixels in 140 pixel cells, and one
     * swatch per entry of R.array.allcolors. It first empties the background and effects strips so
     * only logo content remains. Each tap on an item adds a new sticker, even for an item already
     * on the canvas.
     */
    public void loadLogoITems(final int[] items) {
        loadEffectsImages.removeAllViews();
        loadingBgITems.removeAllViews();
        loadingBgItems2.removeAllViews();
        logo_data.removeAllViews();
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            ImageView imageview = new ImageView(this);
            LinearLayout linear = new LinearLayout(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(140, 140);
            linear.setLayoutParams(params);
            linear.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(100, 100);
            imageview.setLayoutParams(params1);
            Glide.with(this)
                    .load(items[position])
                    .asBitmap()
                    .into(imageview);
            imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A fresh drawable is built for each tap, so each sticker holds its own
                    // drawable object even when the resource is the same.
                    Drawable drawable = ContextCompat.getDrawable(CreateLogo.this, items[position]);
                    DrawableSticker sticker = new DrawableSticker(drawable);

                    stickerView.addSticker(sticker);
                    stickerView.invalidate();
                }
            });
            linear.addView(imageview);
            logo_data.addView(linear);
        }
        logo_colors.removeAllViews();
        final int[] allcolors = getResources().getIntArray(R.array.allcolors);
        for (int i = 0; i < allcolors.length; i++) {
            final int position = i;
            RelativeLayout linear = new RelativeLayout(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
            linear.setLayoutParams(params);
            linear.setGravity(Gravity.CENTER);
            ImageView imageview = new ImageView(this);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(100, 100);
            imageview.setLayoutParams(params1);
            imageview.setImageResource(R.drawable.ic_item_bg);
            imageview.setColorFilter(allcolors[position]);
            imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Swatches act only on a DrawableSticker; with a text sticker or none selected
                    // the tap does nothing.
                    if (stickerView.getCurrentSticker() instanceof DrawableSticker) {
                        // The matrix has zero colour weights, so each output channel is the
                        // constant in the fifth column and alpha is copied, making the sticker a
                        // flat silhouette. For 0x3366CC, 0x330000 / 65535 is 51, 0x6600 / 255 is
                        // 102 and 0xCC is 204, the colour's own red, green and blue. The divisions
                        // are integer divisions done before widening to float.
                        float colorTransform[] = new float[]
                                {0, 0, 0, 0, (allcolors[position] & 0xff0000) / 65535,
                                        0, 0, 0, 0, (allcolors[position] & 0xff00) / 255,
                                        0, 0, 0, 0, allcolors[position] & 0xff,
                                        0, 0, 0, 1, 0};

                        ColorFilter colorFilter = new ColorMatrixColorFilter(colorTransform);

                        // mutate gives this drawable its own state, so the filter does not spread
                        // to other drawables loaded from the same resource, such as another
                        // sticker of the same logo.
                        Drawable drawable = ((DrawableSticker) stickerView.getCurrentSticker()).getDrawable().mutate();
                        drawable.setColorFilter(colorFilter);
                        ((DrawableSticker) stickerView.getCurrentSticker()).setDrawable(drawable);
                        stickerView.replace(stickerView.getCurrentSticker());
                        stickerView.invalidate();
                    }
                }
            });
            linear.addView(imageview);
            logo_colors.addView(linear);
        }
    }

    /**
     * Like loadLogoITems but with 140 pixel thumbnails tinted black, and the background and
     * effects strips are not cleared. The tint is set on the ImageView before Glide loads into it,
     * so it applies to the loaded image; stickers added from here use the untinted resource.
     */
    public void loadShapesITems(final int[] items) {

        logo_data.removeAllViews();
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            ImageView imageview = new ImageView(this);
            LinearLayout linear = new LinearLayout(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(140, 140);
            linear.setLayoutParams(params);
            linear.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(140, 140);
            imageview.setLayoutParams(params1);
            imageview.setColorFilter(Color.BLACK);
            Glide.with(this)
                    .load(items[position])
                    .asBitmap()
                    .into(imageview);
            imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Drawable drawable = ContextCompat.getDrawable(CreateLogo.this, items[position]);
                    DrawableSticker sticker = new DrawableSticker(drawable);

                    stickerView.addSticker(sticker);
                    stickerView.invalidate();
                }
            });
            linear.addView(imageview);
            logo_data.addView(linear);
        }

        logo_colors.removeAllViews();
        final int[] allcolors = getResources().getIntArray(R.array.allcolors);
        for (int i = 0; i < allcolors.length; i++) {
            final int position = i;
            RelativeLayout linear = new RelativeLayout(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
            linear.setLayoutParams(params);
            linear.setGravity(Gravity.CENTER);
            ImageView imageview = new ImageView(this);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(100, 100);
            imageview.setLayoutParams(params1);
            imageview.setImageResource(R.drawable.ic_item_bg);
            imageview.setColorFilter(allcolors[position]);
            imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (stickerView.getCurrentSticker() instanceof DrawableSticker) {
                        float colorTransform[] = new float[]
                                {0, 0, 0, 0, (allcolors[position] & 0xff0000) / 65535,
                                        0, 0, 0, 0, (allcolors[position] & 0xff00) / 255,
                                        0, 0, 0, 0, allcolors[position] & 0xff,
                                        0, 0, 0, 1, 0};

                        ColorFilter colorFilter = new ColorMatrixColorFilter(colorTransform);

                        Drawable drawable = ((DrawableSticker) stickerView.getCurrentSticker()).getDrawable().mutate();
                        drawable.setColorFilter(colorFilter);
                        ((DrawableSticker) stickerView.getCurrentSticker()).setDrawable(drawable);
                        stickerView.replace(stickerView.getCurrentSticker());
                        stickerView.invalidate();
                    }
                }
            });
            linear.addView(imageview);
            logo_colors.addView(linear);


        }
    }

    public void loadAdTextDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.addtext_dialog);
        // Not cancelable, so back does not close the dialog; only the add and cancel buttons do.
        dialog.setCancelable(false);

        final EditText textArea = (EditText) dialog.findViewById(R.id.textarea);
        Button add = (Button) dialog.findViewById(R.id.add);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Empty input shows a toast and still closes the dialog; text of spaces only
                // passes this length check and becomes a sticker.
                if (textArea.getText().toString().length() > 0) {
                    MyTextSticker sticker = new MyTextSticker(CreateLogo.this);
                    sticker.setText(textArea.getText().toString());
                    sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    sticker.resizeText();
                    sticker.setTextColor(Color.BLACK);
                    stickerView.addSticker(sticker);
                    stickerView.invalidate();
                    textArea.setText("");
                    dialog.dismiss();
                } else {
                    Toast.makeText(CreateLogo.this, "No Input", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }

            }
        });

        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Fills textDataLoading with one 140 pixel sample per file in StaticValues.fonts, each reading
     * abc in white in its own font from the fonts2d assets folder. The typeface is loaded from
     * assets again on each tap rather than reused from the sample.
     */
    public void loadtextFonts() {
        textDataLoading.removeAllViews();
        for (int i = 0; i < StaticValues.fonts.length; i++) {
            final int position = i;
            TextView text = new TextView(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(160, 160);
            RelativeLayout linear = new RelativeLayout(this);
            linear.setLayoutParams(params);
            linear.setPadding(5, 5, 5, 5);
            linear.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(140, 140);
            text.setLayoutParams(params1);
            text.setGravity(Gravity.CENTER);
            text.setText("abc");
            text.setBackgroundResource(R.drawable.ic_item_bg);
            text.setTextColor(Color.WHITE);
            Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts2d" + "/" + StaticValues.fonts[position]);
            text.setTypeface(custom_font);
            text.setTextSize(15);
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cast throws ClassCastException when the current sticker is a
                    // DrawableSticker, and setTypeface throws NullPointerException when no sticker
                    // is current; both are caught and end in the same toast.
                    try {
                        Typeface customfontface = Typeface.createFromAsset(getAssets(), "fonts2d" + "/" + StaticValues.fonts[position]);
                        ((MyTextSticker) stickerView.getCurrentSticker()).setTypeface(customfontface);
                        stickerView.invalidate();

                    } catch (Exception e) {
                        Toast.makeText(CreateLogo.this, "Cant Aplly on Image", Toast.LENGTH_LONG).show();
                    }
                }
            });
            linear.addView(text);
            textDataLoading.addView(linear);

        }

    }

    /**
     * Same as loadtextFonts for StaticValues.fonts3d under the fonts3d assets folder, with the
     * same toast for image stickers or no sticker.
     */
    public void loadTextFontsThreeD() {
        textDataLoading.removeAllViews();
        for (int i = 0; i < StaticValues.fonts3d.length; i++) {
            final int position = i;
            TextView text = new TextView(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(160, 160);
            RelativeLayout linear = new RelativeLayout(this);
            linear.setLayoutParams(params);
            linear.setPadding(5, 5, 5, 5);
            linear.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(140, 140);
            text.setLayoutParams(params1);
            text.setGravity(Gravity.CENTER);
            text.setText("abc");
            text.setBackgroundResource(R.drawable.ic_item_bg);
            text.setTextColor(Color.WHITE);
            Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts3d" + "/" + StaticValues.fonts3d[position]);
            text.setTypeface(custom_font);
            text.setTextSize(15);
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Typeface customfontface = Typeface.createFromAsset(getAssets(), "fonts3d" + "/" + StaticValues.fonts3d[position]);
                        ((MyTextSticker) stickerView.getCurrentSticker()).setTypeface(customfontface);
                        stickerView.invalidate();
                    } catch (Exception e) {
                        Toast.makeText(CreateLogo.this, "Cant Aplly on Image", Toast.LENGTH_LONG).show();
                    }


                }
            });
            linear.addView(text);
            textDataLoading.addView(linear);
        }


    }


    /**
     * Fills textDataLoading with one swatch per R.array.allcolors entry; a tap colours the current
     * text sticker, with the same toast for image stickers or none.
     */
    public void loadColorsText() {
        textDataLoading.removeAllViews();
        final int[] allcolors = getResources().getIntArray(R.array.allcolors);
        for (int i = 0; i < allcolors.length; i++) {
            final int position = i;
            RelativeLayout linear = new RelativeLayout(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
            linear.setLayoutParams(params);
            linear.setGravity(Gravity.CENTER);
            linear.setPadding(5, 5, 5, 5);
            ImageView imageview = new ImageView(this);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(100, 100);
            imageview.setLayoutParams(params1);
            imageview.setImageResource(R.drawable.ic_item_bg);
            imageview.setColorFilter(allcolors[position]);
            imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The shader is cleared before the colour is set, so a texture chosen in
                    // loadTextTextures gives way to the plain colour.
                    try {

                        ((MyTextSticker) stickerView.getCurrentSticker()).setShader(null);
                        ((MyTextSticker) stickerView.getCurrentSticker()).setTextColor(allcolors[position]);
                        stickerView.invalidate();
                    } catch (Exception e) {
                        Toast.makeText(CreateLogo.this, "Cant Aplly on Image", Toast.LENGTH_LONG).show();
                    }
                }
            });
            linear.addView(imageview);
            textDataLoading.addView(linear);
        }


    }

    /**
     * Thumbnails come through Glide, but a tap decodes the full resource again with BitmapFactory
     * to build the shader.
     */
    public void loadTextTextures() {
        textDataLoading.removeAllViews();
        for (int i = 0; i < StaticValues.textturesitems.length; i++) {
            final int position = i;
            RelativeLayout linear = new RelativeLayout(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
            linear.setLayoutParams(params);
            linear.setGravity(Gravity.CENTER);
            ImageView imageview = new ImageView(this);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(100, 100);
            imageview.setLayoutParams(params1);
            Glide.with(this)
                    .load(StaticValues.textturesitems[position])
                    .asBitmap()
                    .into(imageview);

            imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Bitmap b = BitmapFactory.decodeResource(getResources(), StaticValues.textturesitems[position]);
                        // MIRROR repeats the texture flipped left to right and REPEAT tiles it
                        // unchanged top to bottom, so a texture smaller than the text still covers
                        // all of it.
                        BitmapShader bitmapShader = new BitmapShader(b, Shader.TileMode.MIRROR, Shader.TileMode.REPEAT);
                        ((MyTextSticker) stickerView.getCurrentSticker()).setShader(bitmapShader);
                        stickerView.invalidate();

                    } catch (Exception e) {
                        Toast.makeText(CreateLogo.this, "Cant Aplly on Image", Toast.LENGTH_LONG).show();
                    }
                }
            });
            linear.addView(imageview);
            textDataLoading.addView(linear);

        }


    }


    /**
     * Fills the swatch row of the editing panel. A tap gives the current text sticker a shadow
     * with radius 5 and offsets 5 and 5 in that colour, then stores the colour as both shadowColor
     * and strokeColor.
     */
    public void loadShadowColors() {
        shadowColorLayout.removeAllViews();
        final int[] allcolors = getResources().getIntArray(R.array.allcolors);
        for (int i = 0; i < allcolors.length; i++) {
            final int position = i;
            RelativeLayout linear = new RelativeLayout(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
            linear.setLayoutParams(params);
            linear.setGravity(Gravity.CENTER);
            linear.setPadding(5, 5, 5, 5);
            ImageView imageview = new ImageView(this);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(100, 100);
            imageview.setLayoutParams(params1);
            imageview.setImageResource(R.drawable.ic_item_bg);
            imageview.setColorFilter(allcolors[position]);
            imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The colours are stored only after the cast and call succeed, so a tap with
                    // an image sticker selected keeps the earlier shadow and stroke colours.
                    try {
                        ((MyTextSticker) stickerView.getCurrentSticker()).setShadowLayer(5, 5, 5, allcolors[position]);
                        stickerView.invalidate();
                        shadowColor = allcolors[position];
                        strokeColor = allcolors[position];

                    } catch (Exception e) {
                        Toast.makeText(CreateLogo.this, "Cant Aplly on Image", Toast.LENGTH_LONG).show();
                    }
                }
            });
            linear.addView(imageview);
            shadowColorLayout.addView(linear);
        }


    }


    /**
     * Applies each bar on every change, whether from the user or from setProgress, since fromUser
     * is not checked. A bar moved with the wrong kind of sticker selected does nothing: the two
     * sticker opacity bars check the type, and the rest cast and only print the exception.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar.equals(opacity_bg)) {
            // Both background bars write the same image alpha, so the last one moved decides it; 0
            // hides the image and 255 shows it fully.
            main_background.setImageAlpha(progress);
            main_background.invalidate();
            stickerView.invalidate();
        } else if (seekBar.equals(bg_opacity_seekbar)) {
            main_background.setImageAlpha(progress);
            main_background.invalidate();
            stickerView.invalidate();
        } else if (seekBar.equals(bg_opacity_effects)) {
            effect_background.setImageAlpha(progress);
            effect_background.invalidate();
            stickerView.invalidate();
        } else if (seekBar.equals(logo_opacity)) {
            if (stickerView.getCurrentSticker() instanceof DrawableSticker) {
                stickerView.getCurrentSticker().setAlpha(progress);
                stickerView.invalidate();
            }
        } else if (seekBar.equals(textseekbar)) {
            if (stickerView.getCurrentSticker() instanceof MyTextSticker) {
                stickerView.getCurrentSticker().setAlpha(progress);
                stickerView.invalidate();
            }
        } else if (seekBar.equals(shadowSeekbarUp)) {
            // Progress is both the blur radius and a negative offset, so the shadow moves up and
            // left: at 10 the radius is 10 and it shifts by 10 on each axis. It uses shadowColor,
            // which stays transparent until a swatch is tapped.
            try {
                ((MyTextSticker) stickerView.getCurrentSticker()).setShadowLayer(progress, -progress, -progress, shadowColor);
                stickerView.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (seekBar.equals(shadowSeekbarDn)) {
            // Same as the up bar with positive offsets: at 10 the shadow shifts 10 down and 10
            // right. Both bars set the one shadow layer, so the last one moved wins.
            try {
                ((MyTextSticker) stickerView.getCurrentSticker()).setShadowLayer(progress, progress, progress, shadowColor);
                stickerView.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (seekBar.equals(strokeSeekbar)) {
            // Stroke width follows progress from 0 to 10 in strokeColor, and resizeText runs after
            // it, as it does after the spacing change below.
            try {
                ((MyTextSticker) stickerView.getCurrentSticker()).setStroke(strokeColor, progress);
                ((MyTextSticker) stickerView.getCurrentSticker()).resizeText();
                stickerView.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (seekBar.equals(linespacingSeekbar)) {
            // Letter spacing takes whole values from 0 to 5, as the bar's maximum allows.
            try {
                ((MyTextSticker) stickerView.getCurrentSticker()).setLetterSpace(progress);
                ((MyTextSticker) stickerView.getCurrentSticker()).resizeText();
                stickerView.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Only the progress change is acted on; the two tracking callbacks are required by the
     * listener interface and do nothing.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
