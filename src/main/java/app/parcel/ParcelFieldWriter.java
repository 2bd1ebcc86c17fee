/*
 * Writes and scans tagged, length-prefixed fields in a Parcel, between a start and an end
 * position. startField opens each field with a placeholder length and its tag, then back-patches
 * the previous field's length once the next field begins. seekField walks forward field by field,
 * using those stored lengths. beginNested creates a child writer over the same parcel and the
 * shared tag maps, bounded by this writer's current scan position.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;
import androidx.collection.ArrayMap;

public final class ParcelFieldWriter extends ParcelWriter {
    public final int endPosition;

    public int position;

    public final Parcel parcel;

    public final int startPosition;

    public final SparseIntArray fieldOffsets = new SparseIntArray();

    public int lastFieldTag = -1;

    public int currentTag = -1;

    public final String indent;

    public ParcelFieldWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(), new ArrayMap(), new ArrayMap());
    }

    @Override // app.parcel.ParcelWriter
    public final ParcelFieldWriter beginNested() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        // A writer that has not scanned yet still sits at its start, so it gives its child the
        // parent's end as the bound.
        int end = this.position;
        if (end == this.startPosition) {
            end = this.endPosition;
        }
        return new ParcelFieldWriter(parcel, dataPosition, end, this.indent + "  ", this.tagNames, this.tagTypes, this.tagValues);
    }

    @Override // app.parcel.ParcelWriter
    public final boolean seekField(int tag) {
        while (true) {
            int pos = this.position;
            if (pos < this.endPosition) {
                int current = this.currentTag;
                if (current == tag) {
                    return true;
                }
                // fields are ordered by the string form of their tag, so stop once past it
                if (String.valueOf(current).compareTo(String.valueOf(tag)) > 0) {
                    return false;
                }
                Parcel parcel = this.parcel;
                parcel.setDataPosition(this.position);
                int readInt = parcel.readInt();
                this.currentTag = parcel.readInt();
                // The cursor advances by the stored length, which counts from the length word
                // itself, so the next read lands on the following field's header.
                this.position += readInt;
            } else {
                return this.currentTag == tag;
            }
        }
    }

    @Override // app.parcel.ParcelWriter
    public final void startField(int tag) {
        Parcel parcel;
        int lastTag = this.lastFieldTag;
        SparseIntArray sparseIntArray = this.fieldOffsets;
        parcel = this.parcel;
        // Only a later startField patches a field's length, so the most recently opened field
        // keeps its 0 placeholder until another field starts.
        if (lastTag >= 0) {
            int offset = sparseIntArray.get(lastTag);
            int dataPosition = parcel.dataPosition(); // end of the previous field's data
            parcel.setDataPosition(offset);
            parcel.writeInt(dataPosition - offset); // store the previous field's length at its start
            parcel.setDataPosition(dataPosition);
        }
        this.lastFieldTag = tag;
        sparseIntArray.put(tag, parcel.dataPosition());
        // Example: a field opened at offset 100 writes 0 at 100 and its tag at 104. If the next
        // field then starts at 120, the value 20 is written back at 100.
        parcel.writeInt(0);
        parcel.writeInt(tag);
    }

    public ParcelFieldWriter(Parcel parcel, int start, int end, String indent, ArrayMap tagNames, ArrayMap tagTypes, ArrayMap tagValues) {
        super(tagNames, tagTypes, tagValues);
        this.parcel = parcel;
        this.startPosition = start;
        this.endPosition = end;
        this.position = start;
        this.indent = indent;
    }
}
