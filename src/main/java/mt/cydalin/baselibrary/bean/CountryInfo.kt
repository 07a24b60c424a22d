/*
 * Serializable country record whose name and code fields all start as empty strings; toString
 * prints every field for logging.
 */
package mt.cydalin.baselibrary.bean

import java.io.Serializable

class CountryInfo : Serializable {
    var name = ""
    var english_name = ""
    var name_code = ""
    var phone_code = ""

    override fun toString(): String {
        return "CountryInfo(name='$name', english_name='$english_name', name_code='$name_code', phone_code='$phone_code')"
    }

}
