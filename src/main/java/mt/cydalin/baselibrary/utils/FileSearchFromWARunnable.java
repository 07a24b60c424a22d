/*
 * A Runnable that walks a Storage Access Framework document tree from a given URI and collects
 * files, each paired with a slash-joined path that starts at targetPath. It first queries child
 * documents recursively through the content resolver, skipping names that start with a dot. If
 * that finds nothing, it walks the tree again with DocumentFile.listFiles. It then hands the
 * search URI string and the list to the callback and drops the callback. Both walks stop early
 * whenever SwitchState is enabled.
 */
package mt.cydalin.baselibrary.utils;

import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

import java.util.ArrayList;
import java.util.List;

import mt.cydalin.baselibrary.config.SwitchState;
import mt.cydalin.baselibrary.utils.klog.KLog;

public class FileSearchFromWARunnable implements Runnable {


    private final Uri searchUri;
    private final String targetPath;
    /**
     * Filled by both walks; the callback receives this same list object.
     */
    private final List<DocumentFileHelper.DocumentFileBean> dataList = new ArrayList<>();
    private FileSearchInWhatsAppCallBack fileSearchCallBack;

    public interface FileSearchInWhatsAppCallBack {
        void onSearchFinish(String key,List<DocumentFileHelper.DocumentFileBean> value);
    }
    /**
     * The callback must not be null, because run calls it without a check.
     */
    public FileSearchFromWARunnable(Uri searchUri, String targetPath, FileSearchInWhatsAppCallBack callBack) {
        this.searchUri = searchUri;
        this.targetPath = targetPath;
        this.fileSearchCallBack = callBack;
    }

    /**
     * rootUri must be a tree URI. Recursive calls pass document URIs built on the same tree, so
     * getDocumentId resolves each level.
     */
    private void readPath(Uri rootUri, String fileName, List<DocumentFileHelper.DocumentFileBean> dataList) {
        // An enabled SwitchState cancels the search. It is checked before the query, after it and
        // on every row, so cancelling leaves a partial list.
        if (SwitchState.INSTANCE.getEnabled()) {
            return;
        }
        final Uri childrenUri = DocumentsContract
                .buildChildDocumentsUriUsingTree(rootUri,
                        DocumentsContract.getDocumentId(rootUri));
        Cursor cursor = null;
        try {
            if (SwitchState.INSTANCE.getEnabled()) {
                return;
            }
            cursor = UIUtils.getContext().getContentResolver().query(childrenUri, new String[]{
                    DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                    DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                    DocumentsContract.Document.COLUMN_MIME_TYPE
            },null, null, null);
            if (SwitchState.INSTANCE.getEnabled()) {
                if (cursor != null) {
                    cursor.close();
                }
                return;
            }
            if (cursor != null) {
                // Column indexes are resolved lazily with getColumnIndexOrThrow; 0 means not yet
                // looked up.
                int DOCUMENT_ID_INDEX = 0;
                int DISPLAY_NAME_INDEX = 0;
                int MIME_TYPE_INDEX = 0;
                while (cursor.moveToNext()) {
                    if (SwitchState.INSTANCE.getEnabled()) {
                        cursor.close();
                        return;
                    }
                    if (DISPLAY_NAME_INDEX == 0) {
                        DISPLAY_NAME_INDEX = cursor.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_DISPLAY_NAME);
                    }
                    String name = cursor.getString(DISPLAY_NAME_INDEX);
                    if (MIME_TYPE_INDEX == 0) {
                        MIME_TYPE_INDEX = cursor.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_MIME_TYPE);
                    }
                    String mime = cursor.getString(MIME_TYPE_INDEX);
                    //跳过隐藏文件
                    if (name != null && !name.startsWith(".")) {
                        if (DOCUMENT_ID_INDEX == 0) {
                            DOCUMENT_ID_INDEX = cursor.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_DOCUMENT_ID);
                        }
                        final Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(rootUri,
                                cursor.getString(DOCUMENT_ID_INDEX));
                        // Joins the parent path and the name with exactly one slash: "Media" or
                        // "Media/" plus "a.jpg" both give "Media/a.jpg".
                        String nameC = fileName.endsWith("/") ? fileName + name : fileName + "/" + name;
                        // Directories recurse with their own URI and path. A null MIME type throws
                        // here, and the catch below then ends the walk of this directory.
                        if (mime.equals(DocumentsContract.Document.MIME_TYPE_DIR)) {
                            readPath(documentUri, nameC, dataList);
                        } else {
                            dataList.add(new DocumentFileHelper.DocumentFileBean(nameC, documentUri));
                        }
                    }

                }
            } else {
                KLog.d("cursor == null");
            }

        } catch (Exception e) {
            // An error ends only the current directory's walk. Files already added stay in the
            // list, and the parent level carries on with its next row.
            KLog.e("findBackupCryptFile", "search crypt file error:" + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    /**
     * 使用 documentFile.listFile 获取list 当 readPath方法 遍历不到文件的时候使用
     */
    private void readPathByChildList(Uri uri, DocumentFile documentFile, String targetPath, List<DocumentFileHelper.DocumentFileBean> dataList) {
        // Builds a DocumentFile from the URI only at the top level, then recurses with the child
        // objects. Unlike readPath, it does not skip names that start with a dot.
        try {
            if (SwitchState.INSTANCE.getEnabled()) {
                return;
            }
            if (documentFile == null) {
                documentFile = DocumentFile.fromTreeUri(
                        UIUtils.getContext(), uri);
            }
            if (SwitchState.INSTANCE.getEnabled()) {
                return;
            }
            if (documentFile != null) {
                DocumentFile[] res = documentFile.listFiles();
                if (res != null && res.length > 0) {
                    for (DocumentFile child : res) {
                        String nameC = targetPath.endsWith("/") ? targetPath + child.getName() : targetPath + "/" + child.getName();
                        if (child.isDirectory()) {
                            readPathByChildList(null, child, nameC, dataList);
                        } else {
                            dataList.add(new DocumentFileHelper.DocumentFileBean(nameC, child.getUri()));
                        }
                    }
                } else {
                    KLog.d("documentFile child list == null");
                }
            }
        } catch (Exception e) {
            KLog.e("findBackupCryptFile", "search crypt file error:" + e.getMessage());
        }
    }

    @Override
    public void run() {
        KLog.d(Thread.currentThread().getName(), "search path:" + searchUri + "  targetPath-->  " + targetPath);
        readPath(searchUri, targetPath, dataList);
        // The fallback runs whenever the first walk found nothing, including after a failure or a
        // cancel; if the cancel is still set, the fallback returns at once.
        if (dataList.size() == 0) {
            KLog.d(Thread.currentThread().getName(), targetPath + " size=0,use child list to search");
            readPathByChildList(searchUri, null, targetPath, dataList);
        }
        KLog.d(Thread.currentThread().getName(), targetPath + "  finish！" + "count:" + dataList.size());
        // The callback runs on the thread that executes run, keyed by the searchUri string.
        // Clearing the field afterwards drops the runnable's reference to it.
        fileSearchCallBack.onSearchFinish(this.searchUri.toString(),dataList);
        fileSearchCallBack = null;

    }
}
