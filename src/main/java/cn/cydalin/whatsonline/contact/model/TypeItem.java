package cn.cydalin.whatsonline.contact.model;

/**
 * type is a field of this class, because TypeItem does not extend TypedEntry.
 */
public class TypeItem extends PrimaryColumns {

    /**
     * The type of the contact's one attribute.
     */
    public String type;
    /**
     * The value.
     */
    public String value;

    public TypeItem() {

    }

    public String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "TypeItem{"
                + ", type='" + ContactUtils.nullToEmpty(this.type) + '\''
                + ", value='" + ContactUtils.nullToEmpty(this.value) + '\''
                + '}';
    }
}
