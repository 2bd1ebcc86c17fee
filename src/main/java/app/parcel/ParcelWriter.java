package app.parcel;

import androidx.collection.ArrayMap;

/**
 * Base of the parcel field writers: the tag maps that nested writers share, and field access by tag.
 */
public abstract class ParcelWriter {
    /**
     * Passed in rather than made here, so a writer from beginNested can share its parent's tag
     * maps.
     */
    public final ArrayMap tagNames;
    public final ArrayMap tagTypes;
    public final ArrayMap tagValues;

    public ParcelWriter(ArrayMap tagNames, ArrayMap tagTypes, ArrayMap tagValues) {
        this.tagNames = tagNames;
        this.tagTypes = tagTypes;
        this.tagValues = tagValues;
    }

    public abstract ParcelWriter beginNested();

    public abstract boolean seekField(int tag);

    public abstract void startField(int tag);
}
