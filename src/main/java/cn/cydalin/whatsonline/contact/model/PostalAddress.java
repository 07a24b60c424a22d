package cn.cydalin.whatsonline.contact.model;

/**
 * Structured postal address. The type label is inherited from TypedEntry.
 */
public class PostalAddress extends TypedEntry {

    public String street;
    public String city;
    public String region;
    public String country;
    public String formattedAddress;
    public String neighborhood;
    public String poBox;
    public String postcode;

    public PostalAddress() {
    }

    /**
     * Prints every address field, with null as ''. The inherited type and primary flags are not
     * printed.
     */
    public String toString() {
        return "TAddress{"
                + ", street='" + ContactUtils.nullToEmpty(this.street) + '\''
                + ", city='" + ContactUtils.nullToEmpty(this.city) + '\''
                + ", region='" + ContactUtils.nullToEmpty(this.region) + '\''
                + ", country='" + ContactUtils.nullToEmpty(this.country) + '\''
                + ", formattedAddress='" + ContactUtils.nullToEmpty(this.formattedAddress) + '\''
                + ", postcode='" + ContactUtils.nullToEmpty(this.postcode) + '\''
                + ", pobox='" + ContactUtils.nullToEmpty(this.poBox) + '\''
                + ", neighborhood='" + ContactUtils.nullToEmpty(this.neighborhood) + '\''
                + '}';
    }
}
