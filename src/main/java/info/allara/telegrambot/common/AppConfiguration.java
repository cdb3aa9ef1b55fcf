/*
 * Holds fixed settings for the app's content tree, sharing and article display, plus an article
 * font size that is written through to AppPreferences.
 */
package info.allara.telegrambot.common;

import android.content.Context;

public class AppConfiguration {

    Context context;
    AppPreferences pref;

    public AppConfiguration(Context ctx) {
        context = ctx;
        pref = new AppPreferences(context);
    }

    /**
     * Activity type per layer: layers 1 to 3 are lists and layer 4 is an HTML article.
     */
    public static final Enum.ActivityType[] AppLayer = { Enum.ActivityType.List, Enum.ActivityType.List, Enum.ActivityType.List, Enum.ActivityType.HtmlArticle };
    public static final int AppLayer_1_ItemsCount=1;
    /**
     * Counts nest by layer: one layer-1 item has 6 layer-2 items, and each of those has 2 layer-3
     * items, so each array's length must match the count one layer up.
     */
    public static final int[] AppLayer_2_ItemsCount = {6};
    public static final int[][] AppLayer_3_ItemsCount = {{2, 2, 2, 2, 2, 2}};

    public static final int OpenLayer2ItemsCount=0;
    public static final int OpenLayer3ItemsCount=0;
    public static final int InAppPurchasePrice=1000;
    public static final int FreeContentCount=0;
    public static final int StickerCount=0;
    public static final int WidgetContentCount=0;
    public static final int BackgroundCount=0;
    public static final int IntroPageCount=5;
    public static final String BackgroundFragmentFileNameExtention="";
    public static final String BackgroundListFileNameExtention="";

    public static final String HtmlImageSymbolBegin="@img@";
    public static final String HtmlImageSymbolEnd="@/img@";


    public static final String ShareText ="به راحتی آب خوردن ربات تلگرام بساز...\n\nhttp://cafebazaar.ir/app/info.allara.telegrambot";

    public static final String ArticleForeColor = "#000";
    public static final String ArticleBackColor = "";
    /**
     * Static, so a single value is shared by all instances; it starts at 20 in each process and is
     * not read back from preferences here.
     */
    private static int ArticleFontSize=20;
    public static Boolean AddCommentStatus = false;
    public static final int HtmlMaxShareCharCount = 800;

    /**
     * Updates the shared size and stores it as a string.
     */
    public void SetArticleFontSize(int fontSize) {
        ArticleFontSize = fontSize;
        pref.saveContentFontSize(Integer.toString(ArticleFontSize));
    }

    public int GetArticleFontSize() {
        return ArticleFontSize;
    }


}
