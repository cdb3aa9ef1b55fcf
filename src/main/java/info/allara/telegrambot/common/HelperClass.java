/*
 * Static and instance helpers for saving and applying drawable images, checking installed packages
 * and network state, persisting the last notification ID to external storage through Encryption,
 * converting between dp and px, and keeping a favorites list in AppPreferences. The favorites
 * methods share one "@"-joined string, and each call reloads it from preferences, so each one sees
 * the others' latest saves.
 */
package info.allara.telegrambot.common;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class HelperClass {
    public static int CurrentGroupItemsCount = 0;
    /**
     * Decodes the drawable imageId and writes it as a full-quality PNG on external storage,
     * returning the file, or null on an I/O error. Permanent copies go into a folder named after
     * the last segment of the package name (e.g. "telegrambot" for info.allara.telegrambot) and
     * take the resource's entry name plus ".png".
     */
    public File SaveImage(Context cntx, int imageId, Boolean isTemporary) {
        FileOutputStream outStream = null;
        File file=null;
        try
        {
            String destPath = "";
            if (isTemporary)
                destPath = Environment.getExternalStorageDirectory().toString() + "/AppStudio/tmp";
            else
                destPath = Environment.getExternalStorageDirectory().toString() + "/AppStudio/" + cntx.getPackageName().substring(cntx.getPackageName().lastIndexOf(".") + 1);

            File f = new File(destPath);
            // Missing folders are created first; opening the output stream in a folder that does
            // not exist would fail with FileNotFoundException.
            if (!f.exists()) {
                f.mkdirs();
                f.createNewFile();
            }
            Bitmap bm = BitmapFactory.decodeResource(cntx.getResources(), imageId);

            // Write to SD Card

            if (isTemporary)
                file = new File(destPath, "");
            else
                file = new File(destPath, cntx.getResources().getResourceEntryName(imageId) + ".png");

            outStream = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            outStream.flush();
            outStream.close();
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
            file = null;
        } catch (IOException e) {
            e.printStackTrace();
            file = null;
        }
        finally {
            try {
                if (outStream != null)
                    outStream.close();
            } catch (IOException e) {
            }
        }

        return file;

    }

    /**
     * Returns true only when the resource decodes to a bitmap and the wallpaper manager accepts
     * it; a null decode or an IOException yields false.
     */
    public Boolean SetAsWallpaper(Context cntx, int imageId) {


        WallpaperManager myWallpaperManager = WallpaperManager.getInstance(cntx);
        Boolean flag = false;
        Bitmap bm = BitmapFactory.decodeResource(cntx.getResources(), imageId);
        if(bm!=null) {
            try {
                myWallpaperManager.setBitmap(bm);
                flag = true;
            } catch (IOException e) {
                flag = false;
            }
        }
        return flag;
    }

    /**
     * True when the package manager knows PackageName; an unknown name yields false instead of an
     * exception.
     */
    public static Boolean IsAppInstalled(Context context,String PackageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(PackageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean IsConnected(Context context) {
        boolean success = false;
        Enum.ConnectionType connection = GetConnection(context);
        if (connection == Enum.ConnectionType.Active || connection == Enum.ConnectionType.WIFI || connection == Enum.ConnectionType.MOBILE)
            success = true;
        return success;
    }

    /**
     * Checks Wi-Fi first, then mobile, then any other active network, so a device connected on
     * both Wi-Fi and mobile reports WIFI; NotConnect is returned only when none is connected.
     */
    public static Enum.ConnectionType GetConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Enum.ConnectionType connection;
        NetworkInfo network = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (network != null && network.isConnected()) {
            connection = Enum.ConnectionType.WIFI;
        } else {
            network = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (network != null && network.isConnected()) {
                connection = Enum.ConnectionType.MOBILE;
            } else {
                // In case some other network (ethernet?) is active
                network = cm.getActiveNetworkInfo();
                if (network != null && network.isConnected())
                    connection = Enum.ConnectionType.Active;
                else
                    connection = Enum.ConnectionType.NotConnect;
            }
        }
        return connection;
    }

    /**
     * Overwrites the file with the encoded form of str rather than appending to it. I/O errors are
     * only printed, so a failed save leaves the previous value in place.
     */
    public static void SaveMaxNotificationToFile(String str) {
        try {
            File root = new File(Environment.getExternalStorageDirectory(), "");
            if (!root.exists()) {
                root.mkdirs();
            }
            File txtFile = new File(Environment.getExternalStorageDirectory() + "");
            txtFile.createNewFile();
            FileWriter writer = new FileWriter(txtFile);
            writer.write(Encryption.Encode(str));
            writer.flush();
            writer.close();
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reads every line, rejoins the lines with the platform line separator and decodes the whole
     * text; createNewFile makes sure the reader has a file to open. Returns Encryption's negative
     * code when decoding fails, or an empty string on an I/O error, and AsyncCallWS treats both as
     * ID 0.
     */
    public static String LoadMaxNotificationFromFile() {
        String line = "";
        try {
            File root = new File(Environment.getExternalStorageDirectory(), "");
            if (!root.exists()) {
                root.mkdirs();
            }
            File txtFile = new File(Environment.getExternalStorageDirectory() + "");
            txtFile.createNewFile();
            StringBuilder contents = new StringBuilder();
            String separator = System.getProperty("line.separator");
            BufferedReader input = new BufferedReader(new FileReader(txtFile));

            while ((line = input.readLine()) != null) {
                contents.append(line);
                contents.append(separator);
            }
            input.close();
            line = Encryption.Decode(contents.toString());
        } catch (IOException e) {
            e.printStackTrace();
            line = "";
        }
        return line;
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 1.5 gives 15 px, and 11 dp gives 16.5, rounded
     * to 17.
     */
    public static int dpToPx(Context context,int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int px = Math.round(dp * displayMetrics.density);
        return px;
    }

    /**
     * The inverse conversion, also rounded, so 42 px at density 3.0 gives 14.
     */
    public static int pxToDp(Context context,float px) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int dp = Math.round(px / displayMetrics.density);
        return dp;
    }

    public static void AddToFavorite(Context context, String ArticleID)
    {
        AppPreferences appPref = new AppPreferences(context);
        String strFav = appPref.getFavoriteItems();
        // IsFavorite prevents duplicates; starting from an empty list, adding 5 and then 12 stores
        // "@5@12".
        if(!IsFavorite(context, ArticleID))
            strFav += "@" + ArticleID;
        appPref.saveFavoriteItems(strFav);
    }

    public static void RemoveFromFavorite(Context context, String ArticleID)
    {
        AppPreferences appPref = new AppPreferences(context);
        String strFav = appPref.getFavoriteItems();
        // contains is only a rough pre-check. The exact removal pads the string with "@", so
        // "@5@12" becomes "@5@12@"; "@5@" is replaced with "@", giving "@12@", and the trailing
        // "@" is stripped to leave "@12".
        if(strFav.contains(ArticleID))
            strFav = (strFav + "@").replace("@" + ArticleID + "@", "@").replaceAll("@$", "");
        appPref.saveFavoriteItems(strFav);
    }

    public static Boolean IsFavorite(Context context, String ArticleID)
    {
        AppPreferences appPref = new AppPreferences(context);
        String strFav = appPref.getFavoriteItems();
        // Appending "@" lets the last ID match as well, and matching between delimiters keeps ID 1
        // from matching a stored 12.
        return  (strFav + "@").contains("@" + ArticleID + "@");
    }

}
