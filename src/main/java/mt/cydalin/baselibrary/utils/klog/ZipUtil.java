/*
 * Writes zip archives of files and folders. The public methods open one ZipOutputStream on zipPath
 * and hand each top-level item to zip, which walks folders recursively and copies each file into
 * its own entry. Entry names start from each item's own name, so folders keep their inner
 * structure below it.
 */
package mt.cydalin.baselibrary.utils.klog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtil {

    /** Zips every file under srcDir (paths kept relative to it) into zipPath. */
    public static void ZipFolder(String srcDir, String zipPath) {
        File[] files = new File(srcDir).listFiles();
        // A missing or unreadable srcDir is zipped as an empty list.
        zipFileList(files == null ? new ArrayList<>() : Arrays.asList(files), zipPath);
    }

    /** Zips the given files, each at the top of the archive, into zipPath; on failure no zip is left. */
    public static void zipFileList(List<File> files, String zipPath) {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            for (File file : files) {
                zip(out, file, file.getName());
            }
        } catch (IOException e) {
            KLog.e("ZipUtil", "zip failed: " + e);
            // try-with-resources closes the stream before this catch runs, so the partial archive
            // can be deleted.
            new File(zipPath).delete();
        }
    }

    private static void zip(ZipOutputStream out, File file, String name) throws IOException {
        // Folders get no entry of their own, so an empty folder leaves no trace in the archive.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // For example, a.txt inside the folder logs becomes the entry "logs/a.txt".
                    zip(out, child, name + "/" + child.getName());
                }
            }
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        out.closeEntry();
    }
}
