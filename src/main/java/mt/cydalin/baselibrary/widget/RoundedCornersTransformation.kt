/*
 * Glide transformation that centre-crops the source to the requested size, then rounds its corners
 * with the constructor's radius.
 */
package mt.cydalin.baselibrary.widget

import android.graphics.Bitmap

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

import java.security.MessageDigest

/**
 * RoundedCornersTransformation 图片圆角显示
 */
class RoundedCornersTransformation(private val radius: Int): BitmapTransformation() {
    
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        
    }

    /**
     * Corners are rounded on the centre-cropped bitmap, with radius used exactly as given.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Cropping first applies the radius to the final output, not the source.
        val bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        return TransformationUtils.roundedCorners(pool, bitmap, radius)
    }
}
