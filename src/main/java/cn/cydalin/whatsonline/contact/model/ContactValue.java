package cn.cydalin.whatsonline.contact.model;

public abstract class ContactValue {
    public transient String text;

    /**
     * Returns -1 when text is null or not a valid long, so -1 cannot be told apart from a stored
     * -1.
     */
    public long parseLongValue() {
        try {
            return Long.parseLong(this.text);
        } catch (Exception e) {
            return -1L;
        }
    }

    protected boolean isBlank(String val) {
        return val != null && val.length() == 0;
    }

    public void setLongValue(long val) {
        this.text = String.valueOf(val);
    }
}
