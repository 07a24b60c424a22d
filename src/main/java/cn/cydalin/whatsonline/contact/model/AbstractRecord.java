package cn.cydalin.whatsonline.contact.model;

/**
 * Generic text slots. RawContact's toString prints them under account and sync column names.
 */
public abstract class AbstractRecord extends ContactValue {

    public String labelText;
    public String valueText;

    public String altText;
    public String tagText;
    public String extraText;

    public AbstractRecord() {
    }
}
