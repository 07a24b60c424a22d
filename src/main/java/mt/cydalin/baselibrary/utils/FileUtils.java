/*
 * Builds the paths the app works with on external storage: its own folder under Android/data with
 * the log, temp database and key subfolders, and the two folders where the messenger keeps its
 * files. The messenger's normal or business variant is picked from the saved setting in SaveUtils.
 * Beside these, it has general helpers for creating, sizing, listing and deleting files and
 * folders, copying an asset out, checking for an installed package and scaling a bitmap resource.
 * All methods are static and share no state beyond the four name constants.
 */
package mt.cydalin.baselibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The app's folders on external storage, the messenger's backup folders and plain file helpers.
 */
public class FileUtils {
    /**
     * Package and folder names of the messenger's two variants; the business pair is used wherever
     * isBusiness is true.
     */
    private static final String TRANS_APP_PACKAGE = "com.whatsapp";
    private static final String TRANS_APP_NAME = "WhatsApp";
    private static final String TRANS_BUSINESS_PACKAGE = "com.whatsapp.w4b";
    private static final String TRANS_BUSINESS_NAME = "WhatsApp Business";

    /**
     * Every storage path in this class starts from this root, so all the folders move together if
     * it changes.
     */
    public static File getSDCardDir() {
        return Environment.getExternalStorageDirectory();
    }

    /** The app's own root folder, Android/data/&lt;pkg&gt;/cydalin (no trailing slash). */
    public static String getStorageDir() {
        return getSDCardDir().getPath() + "/Android/data/" + UIUtils.getPackageName() + "/cydalin";
    }

    public static String getStorageLogDir() {
        return getStorageDir() + "/log";
    }

    public static String getStorageTempDbDir() {
        return getStorageDir() + "/tmpdb";
    }

    public static String getCacheDir(Context context) {
        return context.getCacheDir().getPath();
    }

    /**
     * Each phone value names its own file in the key folder, e.g. phone 123 gives <storage
     * dir>/key/123.
     */
    public static String getPathKeyToIos(String phone) {
        return getStorageDir() + "/key/" + phone;
    }

    public static String getPath64ByteKeyToIos(String name) {
        return getStorageDir() + "/key64/" + name;
    }

    public static String getTransAppPackageName() {
        // The saved setting may be null; Boolean.TRUE.equals reads null and false alike as the
        // normal variant.
        return getTransAppPackageName(Boolean.TRUE.equals(SaveUtils.isTransBusiness()));
    }

    public static String getTransAppPackageName(boolean isBusiness) {
        return isBusiness ? TRANS_BUSINESS_PACKAGE : TRANS_APP_PACKAGE;
    }

    public static String getTransAppName(boolean isBusiness) {
        return isBusiness ? TRANS_BUSINESS_NAME : TRANS_APP_NAME;
    }

    /** The messenger's folder under Android/media (Android 11 and later), ending in "/". */
    public static String getWutsNewDir() {
        return getWutsNewDir(Boolean.TRUE.equals(SaveUtils.isTransBusiness()));
    }

    public static String getWutsNewDir(boolean isBusiness) {
        // The package and the folder name are both taken from the constants above, e.g.
        // <sd>/Android/media/<business package>/<business name>/ for the business variant.
        return getSDCardDir().getPath() + "/Android/media/" + getTransAppPackageName(isBusiness) + "/" + getTransAppName(isBusiness) + "/";
    }

    /** The messenger's legacy folder at the storage root, ending in "/". */
    public static String getWutsOldDir() {
        return getWutsOldDir(Boolean.TRUE.equals(SaveUtils.isTransBusiness()));
    }

    public static String getWutsOldDir(boolean isBusiness) {
        return getSDCardDir().getPath() + "/" + getTransAppName(isBusiness) + "/";
    }

    public static boolean createDir(String path) {
        File dir = new File(path);
        // True both when the folder already existed and when mkdirs made it; false when a plain
        // file holds the path or the folders could not be made.
        return dir.isDirectory() || dir.mkdirs();
    }

    public static File getAutoFileDir(File dir) {
        // Unlike createDir, the result of mkdirs is dropped, so dir is returned even when it could
        // not be made.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Paths of the files in sub of the new and the old messenger folder. */
    public static List<String> getAllDirectory(String sub) {
        List<String> result = new ArrayList<>();
        // The new folder is read before the old one, so its files come first in the result.
        for (String root : new String[]{getWutsNewDir(), getWutsOldDir()}) {
            File[] files = new File(root + sub).listFiles();
            // listFiles gives null when the folder is missing or unreadable, and that root then
            // adds nothing.
            if (files == null) {
                continue;
            }
            for (File file : files) {
                // Only plain files at this one level count; subfolders are not entered.
                if (file.isFile()) {
                    result.add(file.getPath());
                }
            }
        }
        return result;
    }

    public static boolean checkAppInstalled(Context context, String pkg) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is unknown to the
            // system, which is read as not installed.
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean checkEmail(String email) {
        return ToolUtil.checkEmail(email);
    }

    /** Copies the asset assetName to target; false when it fails. */
    public static boolean copyFiles(Context context, String assetName, File target) {
        // Parent folders are made first so that FileOutputStream can create the target file.
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try (InputStream in = context.getAssets().open(assetName); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the asset, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static long getFileSize(File file) {
        // Null, missing files and folders all count as 0.
        return file != null && file.isFile() ? file.length() : 0L;
    }

    public static long getFolderSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0L;
        }
        // A plain file ends the recursion with its own length; a folder sums everything below it,
        // and an unreadable folder adds 0.
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0L;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += getFolderSize(file);
            }
        }
        return size;
    }

    /** A size in bytes as text, e.g. 1536 gives "1.50KB". */
    public static String fileLengthFormat(long length) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = length;
        int unit = 0;
        // Divides by 1024 until the value is under 1024 or the unit is GB, the largest; e.g. 3 *
        // 1024^4 bytes stays in GB as "3072.00GB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Plain bytes keep the exact integer without decimals, e.g. 500 gives "500B"; a negative
        // length never enters the loop and prints the same way.
        return unit == 0 ? length + "B" : String.format(Locale.US, "%.2f%s", value, units[unit]);
    }

    public static void deleteFolderFile(String path, boolean deleteThisPath) {
        deleteFolderFile(new File(path), deleteThisPath);
    }

    /** Deletes what dir holds, and dir itself when deleteThisPath. */
    public static void deleteFolderFile(File dir, boolean deleteThisPath) {
        // listFiles is null for a plain file, so the recursion stops there.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Children are always deleted themselves, because a folder must be empty before
                // delete can remove it.
                deleteFolderFile(file, true);
            }
        }
        // A plain file passed in is deleted even when deleteThisPath is false; with false, a
        // folder is emptied but kept.
        if (deleteThisPath || dir.isFile()) {
            dir.delete();
        }
    }

    /** The bitmap scaled to fit inside width x height, keeping its shape. */
    public static Bitmap getBitmapById(Resources res, int id, int width, int height) {
        Bitmap src = BitmapFactory.decodeResource(res, id);
        // The smaller ratio makes the result fit both bounds, e.g. 200x100 into 100x100 gives
        // ratios 0.5 and 1.0, so 0.5 is used and the result is 100x50.
        float scale = Math.min((float) width / src.getWidth(), (float) height / src.getHeight());
        // Math.max keeps each side at least 1 pixel, since createScaledBitmap needs positive
        // sizes.
        return Bitmap.createScaledBitmap(src, Math.max(1, Math.round(src.getWidth() * scale)), Math.max(1, Math.round(src.getHeight() * scale)), true);
    }

    /**
     * Same as getBitmapById, with height given before width.
     */
    public static Bitmap getBitmapByIdWithHeight(Resources res, int id, int height, int width) {
        return getBitmapById(res, id, width, height);
    }
}
