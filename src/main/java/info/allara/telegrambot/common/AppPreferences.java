/*
 * Wraps one private SharedPreferences file with a getter and a saver per key; every value is
 * stored as a string.
 */
package info.allara.telegrambot.common;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences
{
    /**
     * Resolves to the package name, a dot and the class name.
     */
    private static final String APP_SHARED_PREFS = new StringBuilder(AppPreferences.class.getPackage().getName()).append(".").append(AppPreferences.class.getSimpleName()).toString(); //  Name of the preferences file
    private SharedPreferences _sharedPrefs;
    private SharedPreferences.Editor _prefsEditor;

    public static final String PREFS_KEY_CONTENT_FONT_SIZE = "PREFS_KEY_CONTENT_FONT_SIZE";
    public static final String PREFS_KEY_SHOW_MESSAGE_STATE = "PREFS_KEY_SHOW_MESSAGE_STATE";
    public static final String PREFS_KEY_SHOW_FEATURE_SHOW_STATE = "PREFS_KEY_SHOW_FEATURE_SHOW_STATE";
    public static final String PREFS_KEY_ADD_COMMENT = "PREFS_KEY_ADD_COMMENT";
    public static final String PREFS_KEY_FAVORITE= "PREFS_KEY_FAVORITE";

    public AppPreferences(Context context)
    {
        this._sharedPrefs = context.getSharedPreferences(APP_SHARED_PREFS, Context.MODE_PRIVATE);
        // One editor is kept for the object's lifetime and reused by every save method.
        this._prefsEditor = _sharedPrefs.edit();
    }

    public String getContentFontSize()
    {
        // Each getter returns an empty string when its key has never been saved, so callers must
        // treat that as unset.
        return _sharedPrefs.getString(PREFS_KEY_CONTENT_FONT_SIZE, "");
    }

    public void saveContentFontSize(String text)
    {
        _prefsEditor.putString(PREFS_KEY_CONTENT_FONT_SIZE, text);
        // commit writes synchronously and reports success as a boolean, which is ignored here;
        // each save therefore reaches storage before the method returns.
        _prefsEditor.commit();  //   use commit not apply
    }


    public String getMessageShowState()
    {
        return _sharedPrefs.getString(PREFS_KEY_SHOW_MESSAGE_STATE, "");
    }

    public void saveMessageShowState(String text)
    {
        _prefsEditor.putString(PREFS_KEY_SHOW_MESSAGE_STATE, text);
        _prefsEditor.commit();  //   use commit not apply
    }

    public String getFeatureShowState()
    {
        return _sharedPrefs.getString(PREFS_KEY_SHOW_FEATURE_SHOW_STATE, "");
    }

    public void saveFeatureShowState(String text)
    {
        _prefsEditor.putString(PREFS_KEY_SHOW_FEATURE_SHOW_STATE, text);
        _prefsEditor.commit();  //   use commit not apply
    }

    public String getAddCommentStatus()
    {
        return _sharedPrefs.getString(PREFS_KEY_ADD_COMMENT, "");
    }

    public void saveAddCommentStatus(String text)
    {
        _prefsEditor.putString(PREFS_KEY_ADD_COMMENT, text);
        _prefsEditor.commit();  //   use commit not apply
    }

    public String getFavoriteItems()
    {
        // Holds favorite IDs as one "@"-prefixed string, e.g. "@5@12", kept up to date by
        // HelperClass.
        return _sharedPrefs.getString(PREFS_KEY_FAVORITE, "");
    }

    public void saveFavoriteItems(String text)
    {
        _prefsEditor.putString(PREFS_KEY_FAVORITE, text);
        _prefsEditor.commit();  //   use commit not apply
    }

}
