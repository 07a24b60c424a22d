package cn.cydalin.whatsonline.contact.model;

public abstract class PrimaryColumns extends ContactValue {
    public transient Integer isPrimary;
    public transient Integer isSuperPrimary;

    /**
     * Orders by isPrimary, then by isSuperPrimary, with null counting as 0. For example, isPrimary
     * 1 against null gives 1, and equal isPrimary with isSuperPrimary null against 1 gives -1.
     * Neither argument may be null.
     */
    public static int comparePrimary(PrimaryColumns lhs, PrimaryColumns rhs) {
        int value1 = lhs.isPrimary == null ? 0 : lhs.isPrimary;
        int value2 = rhs.isPrimary == null ? 0 : rhs.isPrimary;
        if (value1 > value2) {
            return 1;
        } else if (value1 < value2) {
            return -1;
        } else {
            value1 = lhs.isSuperPrimary == null ? 0 : lhs.isSuperPrimary;
            value2 = rhs.isSuperPrimary == null ? 0 : rhs.isSuperPrimary;
            if (value1 > value2) {
                return 1;
            } else {
                return value1 < value2 ? -1 : 0;
            }
        }
    }

    public String toString() {
        return "PrimaryCols{, is_primary=" + this.isPrimary + ", is_super_primary=" + this.isSuperPrimary + '}';
    }


}
