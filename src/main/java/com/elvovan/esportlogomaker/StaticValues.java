/*
 * Holds the editor's catalogues as public static arrays, read by position. Each array of drawable
 * ids lists one row of choices in display order. The editor builds one cell per entry, so a row's
 * child count equals the array's length, and a tap on the cell at index i uses the entry at index
 * i. The font arrays hold asset file names rather than ids. The arrays are neither final nor
 * copied, so a write to one changes what every screen shows.
 */
package com.elvovan.esportlogomaker;

/**
 * The drawables and fonts that the editor offers: logo categories, background templates and
 * images, effects and text textures (ids in res/drawable), and font files under assets/fonts2d and
 * assets/fonts3d.
 */
public class StaticValues {
    /**
     * One array for each logo category, paired by order with the category tabs.
     */
    public static int[] letters = {R.drawable.letters_1, R.drawable.letters_2};
    public static int[] animal = {R.drawable.animal_1, R.drawable.animal_2};
    public static int[] feathers = {R.drawable.feathers_1, R.drawable.feathers_2};
    public static int[] art = {R.drawable.art_1, R.drawable.art_2};
    public static int[] fashion = {R.drawable.fashion_1, R.drawable.fashion_2};
    public static int[] birthday = {R.drawable.birthday_1, R.drawable.birthday_2};
    public static int[] business = {R.drawable.business_1, R.drawable.business_2};
    public static int[] it = {R.drawable.it_1, R.drawable.it_2};
    public static int[] camera = {R.drawable.camera_1, R.drawable.camera_2};
    public static int[] circles = {R.drawable.circles_1, R.drawable.circles_2};
    public static int[] social = {R.drawable.social_1, R.drawable.social_2};
    public static int[] medical = {R.drawable.medical_1, R.drawable.medical_2};
    public static int[] education = {R.drawable.education_1, R.drawable.education_2};
    public static int[] icons = {R.drawable.icons_1, R.drawable.icons_2};
    public static int[] shopping = {R.drawable.shopping_1, R.drawable.shopping_2};
    public static int[] food = {R.drawable.food_1, R.drawable.food_2};
    public static int[] game = {R.drawable.game_1, R.drawable.game_2};
    public static int[] holiday = {R.drawable.holiday_1, R.drawable.holiday_2};
    public static int[] other = {R.drawable.other_1, R.drawable.other_2};
    public static int[] party = {R.drawable.party_1, R.drawable.party_2};
    public static int[] property = {R.drawable.property_1, R.drawable.property_2};
    public static int[] architecture = {R.drawable.architecture_1, R.drawable.architecture_2};
    public static int[] restraunt = {R.drawable.restraunt_1, R.drawable.restraunt_2};
    public static int[] science = {R.drawable.science_1, R.drawable.science_2};
    public static int[] shapes = {R.drawable.shapes_1, R.drawable.shapes_2};
    public static int[] transport = {R.drawable.transport_1, R.drawable.transport_2};
    public static int[] toys = {R.drawable.toys_1, R.drawable.toys_2};

    /**
     * templates fills the first row of the templates tab and templates2 the second.
     */
    public static int[] templates = {R.drawable.templates_1, R.drawable.templates_2};
    public static int[] templates2 = {R.drawable.templates2_1, R.drawable.templates2_2};
    /**
     * The first and second rows of the background tab.
     */
    public static int[] backgrounds_Images = {R.drawable.backgrounds_images_1, R.drawable.backgrounds_images_2};
    public static int[] background_Images2 = {R.drawable.background_images2_1, R.drawable.background_images2_2};
    /**
     * The thumbnails of the effects layer.
     */
    public static int[] effectsImages = {R.drawable.effects_1, R.drawable.effects_2};
    /**
     * Each texture becomes a BitmapShader that fills the text.
     */
    public static int[] textturesitems = {R.drawable.texture_1, R.drawable.texture_2};

    public static String[] fonts = {"DejaVuSans.ttf", "DejaVuSerif.ttf"};
    /**
     * The first entry loads as a bold typeface.
     */
    public static String[] fonts3d = {"DejaVuSans-Bold.ttf", "DejaVuSerif-Bold.ttf"};
}
