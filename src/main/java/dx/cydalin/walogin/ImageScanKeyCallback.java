/*
 * Receives an image key scan's text and whether the picture passed its check.
 */
package dx.cydalin.walogin;

public interface ImageScanKeyCallback {

    void callback(String content, boolean isUsefulPic);

}
