package cn.cydalin.whatsonline.contact.model;

public class PersonName extends PrimaryColumns {
    public String familyName;
    public String middleName;
    public String givenName;

    public String prefix;
    public String suffix;
    public String displayName;

    public String phoneticFamilyName;
    public String phoneticMiddleName;
    public String phoneticGivenName;

    public PersonName() {
    }

    /**
     * displayName and the phonetic fields are not printed. Because RawContact.keyString embeds
     * this text, contacts that differ only in those fields compare equal.
     */
    public String toString() {
        return "TPersonName{"
                + ", familyName='" + ContactUtils.nullToEmpty(this.familyName) + '\''
                + ", middleName='" + ContactUtils.nullToEmpty(this.middleName) + '\''
                + ", givenName='" + ContactUtils.nullToEmpty(this.givenName) + '\''
                + ", prefix='" + ContactUtils.nullToEmpty(this.prefix) + '\''
                + ", suffix='" + ContactUtils.nullToEmpty(this.suffix) + '\''
                + '}';
    }
}
