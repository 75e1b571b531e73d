/*
 * Mutable key pairing a label with an index; two keys are equal when both parts match. hashCode
 * combines the label's hash and the index with the multiplier 31, so equal keys hash alike.
 */
package app.keys;

public final class LabelIndexKey {

    /**
     * Fields are public and mutable; changing one while the key is in a hash map leaves the entry
     * filed under its old hash.
     */
    public String label;
    public int index;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LabelIndexKey)) return false;
        LabelIndexKey that = (LabelIndexKey) o;
        if (index != that.index) return false;
        // label must be non-null, or both equals and hashCode throw NullPointerException.
        return label.equals(that.label);
    }

    @Override
    public final int hashCode() {
        int result = label.hashCode();
        result = 31 * result + Integer.hashCode(index);
        return result;
    }
}
