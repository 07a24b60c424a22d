/*
 * Serializable holder pairing an id with an optional OnlineTagBean list; equality and hashing use
 * only id, so same-id instances collapse in sets.
 */
package cn.cydalin.whatsonline.data

import java.io.Serializable

class ContactTagBean: Serializable {
    var id: String = ""
    var tags: List<OnlineTagBean>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != ContactTagBean::class.java) return false
        other as ContactTagBean
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
