package cn.cydalin.whatsonline.contact.model;

import android.util.Base64;

public class PersonIcon extends PrimaryColumns {
    public String data;

    public PersonIcon() {
    }

    /**
     * Null or empty input gives null. Any other input must be valid Base64, or Base64.decode
     * throws IllegalArgumentException.
     */
    public byte[] decodeData(String value) {
        if (isBlank(value)) {
            return null;
        }
        return value != null && value.length() > 0 ? Base64.decode(value, Base64.DEFAULT) : null;
    }

    /**
     * Null or empty bytes give null rather than ''. DEFAULT flags add line breaks to long output.
     */
    public String encodeData(byte[] value) {
        return value != null && value.length != 0 ? Base64.encodeToString(value,Base64.DEFAULT) : null;
    }

    public String toString() {
        return "TPersonIcon{, data=" + this.data + '}';
    }
}
