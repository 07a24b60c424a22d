package cn.cydalin.whatsonline.contact.model;

/**
 * Work entry for a contact. The type label is inherited from TypedEntry.
 */
public class Organization extends TypedEntry {

    public String company;
    public String title;
    public String department;
    public String jobDescription;
    public String symbol;

    public String phoneticName;
    public String phoneticCompany;

    public Organization() {
    }

    /**
     * Prints type but not symbol or phoneticCompany, so entries that differ only in those fields
     * print the same.
     */
    public String toString() {
        return "TOrganization{"
                + ", type='" + ContactUtils.nullToEmpty(this.type) + '\''
                + ", company='" + ContactUtils.nullToEmpty(this.company) + '\''
                + ", title='" + ContactUtils.nullToEmpty(this.title) + '\''
                + ", department='" + ContactUtils.nullToEmpty(this.department) + '\''
                + ", jobDescription='" + ContactUtils.nullToEmpty(this.jobDescription) + '\''
                + ", phoneticName='" + ContactUtils.nullToEmpty(this.phoneticName) + '\''
                + '}';
    }
}
