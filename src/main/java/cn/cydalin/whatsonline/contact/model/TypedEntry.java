package cn.cydalin.whatsonline.contact.model;

/**
 * Base for entries that carry a free-text type label next to the primary flags.
 */
public abstract class TypedEntry extends PrimaryColumns {
    /**
     * The type.
     */
    public String type;
}
