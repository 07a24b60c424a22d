package cn.cydalin.whatsonline.contact

import android.content.Context
import android.provider.ContactsContract
import cn.cydalin.whatsonline.contact.model.PersonIcon
import cn.cydalin.whatsonline.contact.model.PersonName
import cn.cydalin.whatsonline.contact.model.RawContact
import cn.cydalin.whatsonline.contact.model.TypeItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mt.cydalin.baselibrary.utils.klog.KLog

/**
 * Reads the device contacts (ContactsContract) into RawContact: name, phone numbers and photo, one
 * RawContact per raw contact. The list is kept until clearCaches().
 */
class ContactManager(context: Context) {
    private val resolver = context.applicationContext.contentResolver
    private var cache: List<RawContact>? = null

    fun clearCaches() {
        cache = null
    }

    /**
     * @param forceReload reads the provider even when a list is cached.
     * @return null when the contacts cannot be read (no permission, no provider).
     */
    suspend fun getContactList(forceReload: Boolean): List<RawContact>? = withContext(Dispatchers.IO) {
        cache?.takeIf { !forceReload }?.let { return@withContext it }
        val byRawId = LinkedHashMap<Long, RawContact>()
        try {
            resolver.query(
                ContactsContract.Data.CONTENT_URI,
                arrayOf(
                    ContactsContract.Data.RAW_CONTACT_ID, ContactsContract.Data.CONTACT_ID, ContactsContract.Data.MIMETYPE,
                    ContactsContract.Data.DATA1, ContactsContract.Data.DATA2, ContactsContract.Data.DATA3, ContactsContract.Data.DATA15
                ),
                ContactsContract.Data.MIMETYPE + " IN (?,?,?)",
                arrayOf(
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                    ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE
                ),
                null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val rawId = cursor.getLong(0)
                    val contact = byRawId.getOrPut(rawId) {
                        RawContact().apply { text = rawId.toString(); contactId = cursor.getString(1) }
                    }
                    when (cursor.getString(2)) {
                        // StructuredName: DATA1 display name, DATA2 given name, DATA3 family name
                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE -> contact.names = PersonName().apply {
                            displayName = cursor.getString(3)
                            givenName = cursor.getString(4)
                            familyName = cursor.getString(5)
                        }
                        // Phone: DATA1 number, DATA2 type
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE -> contact.numbers = contact.addItem(contact.numbers, TypeItem().apply {
                            value = cursor.getString(3)
                            type = cursor.getString(4)
                        })
                        // Photo: DATA15 thumbnail bytes, kept as Base64
                        else -> contact.photo = PersonIcon().apply { data = encodeData(cursor.getBlob(6)) }
                    }
                }
            } ?: return@withContext null
        } catch (e: SecurityException) {
            KLog.e("ContactManager", "contacts not readable: $e")
            return@withContext null
        }
        byRawId.values.toList().also { cache = it }
    }
}
