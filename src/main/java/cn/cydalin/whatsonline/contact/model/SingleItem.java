package cn.cydalin.whatsonline.contact.model;

public class SingleItem extends PrimaryColumns {

    public String value;

    public SingleItem() {
    }

    /**
     * Prints only value. The primary flags are left out.
     */
    @Override
    public String toString() {
        return "SingleItem{"
                + ", value='" + ContactUtils.nullToEmpty(this.value) + '\''
                + '}';
    }
}
