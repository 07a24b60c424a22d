/*
 * Collects the results of file searches: each finished search appends its files to dataList and
 * sets its key to true in map, marking that search done.
 */
package mt.cydalin.baselibrary.utils

import mt.cydalin.baselibrary.utils.DocumentFileHelper.DocumentFileBean
import kotlin.jvm.internal.Ref

class WhatsAppMediaFileCallback(
    val map: MutableMap<String, Boolean>,
    val defaultRootPath: Ref.ObjectRef<*>,
    val dataList: MutableList<DocumentFileBean>
) : FileSearchFromWARunnable.FileSearchInWhatsAppCallBack {

    override fun onSearchFinish(key: String, searchList: MutableList<DocumentFileBean>) {
        dataList.addAll(searchList)
        map[key] = true
    }

}
