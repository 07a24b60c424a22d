package dx.cydalin.walogin

import android.database.sqlite.SQLiteDatabase
import java.io.ByteArrayInputStream
import java.io.File
import java.util.zip.InflaterInputStream
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Decrypts the messenger's contacts backup (wa.db.crypt12 / crypt14 / crypt15): AES-256-GCM over a
 * zlib-compressed SQLite file. crypt12 has a fixed 67-byte header (IV at 51) and ends with the
 * 16-byte tag and 4 more bytes. crypt14/15 start with a 1-byte size (then an optional 0x01) and a
 * protobuf prefix that holds the 16-byte IV; they end with the tag and, mostly, a 16-byte checksum.
 * crypt12/14 use the 32-byte key at the end of the key file; crypt15 derives its key from the
 * 32-byte root key (the 64-digit key, or the end of its key file) by HKDF-SHA256, info
 * "backup encryption".
 */
object BackupCrypt {

    /** The 32-byte key a key file holds at its end. */
    fun keyFromKeyFile(file: File): ByteArray = file.readBytes().let { it.copyOfRange(it.size - 32, it.size) }

    /** The 64 hex digits as 32 bytes, or null when the text is not 64 hex digits. */
    fun keyFromHex(hex: String): ByteArray? {
        val h = hex.replace(" ", "")
        if (!h.matches(Regex("[0-9a-fA-F]{64}"))) return null
        return ByteArray(32) { h.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    }

    /**
     * Decrypts [backup] (its format from its name) with [key] into the SQLite file [out].
     * Throws when the key does not open it.
     */
    fun decrypt(backup: File, key: ByteArray, out: File) {
        val data = backup.readBytes()
        val crypt15 = backup.name.endsWith("crypt15")
        val aesKey = if (crypt15) hkdf(key, "backup encryption".toByteArray()) else key
        val ivs: List<ByteArray>
        val start: Int
        val trailers: List<Int>
        if (backup.name.endsWith("crypt12")) {
            ivs = listOf(data.copyOfRange(51, 67)); start = 67; trailers = listOf(4)
        } else {
            val size = data[0].toInt() and 0xff
            val prefix = if (data[1].toInt() == 1) 2 else 1
            ivs = ArrayList<ByteArray>().also { ivCandidates(data, prefix, prefix + size, it) }
            start = prefix + size; trailers = listOf(16, 0)
        }
        for (iv in ivs) for (trailer in trailers) {
            val plain = try {
                Cipher.getInstance("AES/GCM/NoPadding").run {
                    init(Cipher.DECRYPT_MODE, SecretKeySpec(aesKey, "AES"), GCMParameterSpec(128, iv))
                    doFinal(data, start, data.size - trailer - start)
                }
            } catch (e: Exception) {
                continue
            }
            out.parentFile?.mkdirs()
            InflaterInputStream(ByteArrayInputStream(plain)).use { inp -> out.outputStream().use { inp.copyTo(it) } }
            return
        }
        throw IllegalArgumentException("the key does not open " + backup.name)
    }

    /** The numbers (digits) of the contacts in the decrypted database. */
    fun readContactNumbers(db: File): List<String> {
        val numbers = ArrayList<String>()
        SQLiteDatabase.openDatabase(db.path, null, SQLiteDatabase.OPEN_READONLY).use { database ->
            database.rawQuery("SELECT jid FROM wa_contacts WHERE jid LIKE ?", arrayOf("%@s.whatsapp.net")).use {
                while (it.moveToNext()) numbers.add(it.getString(0).substringBefore("@"))
            }
        }
        return numbers
    }

    private fun hkdf(rootKey: ByteArray, info: ByteArray): ByteArray {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(ByteArray(32), "HmacSHA256"))
        val prk = mac.doFinal(rootKey)
        mac.init(SecretKeySpec(prk, "HmacSHA256"))
        return mac.doFinal(info + byteArrayOf(1))
    }

    /** Every 16-byte field of the protobuf message in data[from, to), nested messages included. */
    private fun ivCandidates(data: ByteArray, from: Int, to: Int, found: MutableList<ByteArray>): Boolean {
        var pos = from
        fun varint(): Long {
            var value = 0L
            var shift = 0
            while (true) {
                if (pos >= to || shift > 63) throw IllegalArgumentException()
                val b = data[pos++].toInt()
                value = value or ((b and 0x7f).toLong() shl shift)
                if (b and 0x80 == 0) return value
                shift += 7
            }
        }
        return try {
            while (pos < to) {
                val tag = varint()
                when ((tag and 7).toInt()) {
                    0 -> varint()
                    1 -> pos += 8
                    5 -> pos += 4
                    2 -> {
                        val len = varint().toInt()
                        if (len < 0 || pos + len > to) return false
                        if (len == 16) found.add(data.copyOfRange(pos, pos + 16))
                        else ivCandidates(data, pos, pos + len, found)
                        pos += len
                    }
                    else -> return false
                }
            }
            pos == to
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
