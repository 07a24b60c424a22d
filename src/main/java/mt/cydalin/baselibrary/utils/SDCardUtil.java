/*
 * Reports storage sizes in bytes: free space through StorageManager from API 26 and through StatFs
 * on the directory from FileUtils.getSDCardDir below that, plus that directory's total size and
 * whether external storage is mounted. Failures are logged and reported as 0.
 */
package mt.cydalin.baselibrary.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.UUID;

import mt.cydalin.baselibrary.utils.klog.KLog;

public class SDCardUtil {

	public static long getAvailableStore() {
		long result = 0;
		try {
			// getAllocatableBytes can include cached data the system may clear, so the API 26
			// figure can exceed the free-block figure below.
			if (Build.VERSION.SDK_INT >= 26) {
				result = getAvailableStore2(UIUtils.getContext());
				Log.d("AvailableStore", "AvailableStore >= 26:" + result);
			} else {
				String directory = FileUtils.getSDCardDir().getPath();
				if (TextUtils.isEmpty(directory)) {
					return 0L;
				}
				StatFs statFs = new StatFs(directory);
				long blockSize = NumberUtils.toLong(statFs.getBlockSizeLong());
				long totalBlocks = NumberUtils.toLong(statFs.getBlockCountLong());
				long availableBlocks = NumberUtils.toLong(statFs.getAvailableBlocksLong());
				// Free bytes are available blocks times block size, e.g. 1,000,000 blocks of 4096
				// bytes give 4,096,000,000.
				result = NumberUtils.toLong(availableBlocks * blockSize);
				Log.d("AvailableStore", "AvailableStore < 26:" + result);
			}
		} catch (Exception e) {
			KLog.e(SDCardUtil.class.getSimpleName(), Log.getStackTraceString(e));
		}
		return result;
	}

	public static long getAvailableStore2(Context context) throws IOException {
		StorageManager storageManager = context.getApplicationContext()
				.getSystemService(StorageManager.class);
		// getUuidForPath throws IOException when the volume of the path can't be resolved;
		// getAvailableStore catches it and returns 0.
		UUID uuid = storageManager.getUuidForPath(context.getFilesDir());
		return storageManager.getAllocatableBytes(uuid);
	}

	public static long getTotalMemory() {

		long result = 0;
		try {
			String directory = FileUtils.getSDCardDir().getPath();
			if (TextUtils.isEmpty(directory)) {
				return 0L;
			}
			StatFs statFs = new StatFs(directory);
			long blockSize = NumberUtils.toLong(statFs.getBlockSizeLong());
			long totalBlocks = NumberUtils.toLong(statFs.getBlockCountLong());
			result = NumberUtils.toLong(totalBlocks * blockSize);
		}catch (Exception e){
			KLog.e(SDCardUtil.class.getSimpleName(), Log.getStackTraceString(e));
		}

		return result;
	}

	public static boolean hasStorageCard() {
		// A card mounted read-only reports a different state, so it counts as absent.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
}
