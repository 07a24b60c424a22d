package cn.cydalin.whatsonline.contact.model;

import java.util.ArrayList;

public class RawContact extends AbstractRecord {
    public String contactId;
    public String starred;

    /**
     * The custom ringtone.
     */
    public String customRingtone;

    public String accountId;

    /**
     * The letter group the contacts list sorts this contact under ("#" for a name that does not
     * start with a letter); set by the list, not read from the provider.
     */
    public String startWithWord;

    public PersonName names;
    public PersonIcon photo;

    public ArrayList<TypeItem> numbers;
    public ArrayList<TypeItem> emails;
    public ArrayList<TypeItem> ims;
    public ArrayList<TypeItem> events;
    public ArrayList<TypeItem> relations;

    public ArrayList<SingleItem> nickNames;
    public ArrayList<PostalAddress> addresses;
    public ArrayList<Organization> organizations;

    public ArrayList<SingleItem> notes;
    public ArrayList<SingleItem> sipAddresses;
    public ArrayList<SingleItem> groupIds;
    public ArrayList<SingleItem> websites;


    public RawContact() {

    }

    /**
     * Creates the list when it is null, so the caller must store the result, as in numbers =
     * addItem(numbers, item).
     */
    public <T extends ContactValue> ArrayList<T> addItem(ArrayList<T> list, T item) {
        if (list == null) list = new ArrayList<>();
        list.add(item);
        return list;
    }

    /**
     * Returns '' only when names is null. When names is set but displayName is null, the result is
     * null.
     */
    public String getDisplayName() {
        try {
            if (null != names) {
                return names.displayName;
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Equality rests on keyString, which covers only names, numbers, emails and websites. Ids,
     * account fields and the other lists are ignored.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && RawContact.class == o.getClass()) {
            return ((RawContact) o).keyString().equals(this.keyString());
        } else {
            return false;
        }
    }

    /**
     * A null list and an empty list both render as 'null', so they count as the same.
     */
    public String keyString() {
        return "TRawContact{" +
                ", names=" +
                names +
                ", numbers=" +
                ContactUtils.typeItemsToString(numbers) +
                ", emails=" +
                ContactUtils.typeItemsToString(emails) +
                ", websites=" +
                ContactUtils.singleItemsToString(websites) +
                '}';
    }

    /**
     * Matches equals because both use keyString. Changing those fields changes the hash, so don't
     * change them while the contact sits in a hashed collection.
     */
    public int hashCode() {
        return this.keyString().hashCode();
    }

    /**
     * Prints the inherited text slots under their column names: text as id, labelText as
     * account_name, valueText as account_type.
     */
    public String toString() {
        return "\nTRawContact{" +
                "id='" + text + '\'' +
                ", contact_id='" + contactId + '\'' +
                ", starred='" + starred + '\'' +
                ", account_name='" + labelText + '\'' +
                ", account_type='" + valueText + '\'' +
                ", source_id='" + altText + '\'' +
                ", dirty='" + extraText + '\'' +
                ", version='" + tagText + '\'' +
                ", custom_ringtone='" + customRingtone + '\'' +
                ", names=" + names +
                ", numbers=" + numbers +
                ", emails=" + emails +
                ", ims=" + ims +
                ", events=" + events +
                ", addresses=" + addresses +
                ", organizations=" + organizations +
                ", sipAddresses=" + sipAddresses +
                ", groupIds=" + groupIds +
                ", websites=" + websites +
                ", nickNames=" + nickNames +
                ", relations=" + relations +
                ", notes=" + notes +
                '}';
    }
}
