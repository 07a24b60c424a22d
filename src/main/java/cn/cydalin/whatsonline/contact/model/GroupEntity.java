package cn.cydalin.whatsonline.contact.model;

/**
 * Holds one contact group together with the account name and type it belongs to.
 */
public class GroupEntity {
    public int groupId;
    public String groupName;
    public String accountName;
    public String accountType;

    public String toString() {
        return "GroupEntity{"
                + "groupId=" + groupId
                + ", groupName='" + groupName + '\''
                + ", accountName='" + accountName + '\''
                + ", accountType='" + accountType + '\''
                + '}';
    }
}
