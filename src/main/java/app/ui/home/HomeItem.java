/*
 * Immutable value type for one home-grid entry whose five int fields are compared together; equals
 * and hashCode use all of them, so two entries built from the same numbers are interchangeable as
 * map keys or list members.
 */
package app.ui.home;

public final class HomeItem {
    public final int description;
    public final int id;
    public final int image;
    public final int title;
    /**
     * HomeItems assigns 2 to recipe tiles and 3 to the last entry, the send button.
     */
    public final int viewType;

    public HomeItem(int id, int viewType, int image, int title, int description)
    {
        this.id = id;
        this.viewType = viewType;
        this.image = image;
        this.title = title;
        this.description = description;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeItem)) {
            return false;
        }
        HomeItem homeItem = (HomeItem)other;
        if (this.id != homeItem.id) {
            return false;
        }
        if (this.viewType != homeItem.viewType) {
            return false;
        }
        if (this.image != homeItem.image) {
            return false;
        }
        if (this.title != homeItem.title) {
            return false;
        }
        return this.description == homeItem.description;
    }

    @Override
    public final int hashCode() {
        // The usual 31-multiplier fold in field order; for id 1 and all other fields 0 it gives
        // 31^4 = 923521, and with large resource ids the int overflow simply wraps.
        return (((((this.id * 31) + this.viewType) * 31) + this.image) * 31 + this.title) * 31 + this.description;
    }

    @Override
    public final String toString() {
        int id = this.id;
        int viewType = this.viewType;
        int image = this.image;
        int title = this.title;
        int description = this.description;
        return "HomeItem(id=" + id + ", viewType=" + viewType + ", image=" + image + ", title=" + title + ", description=" + description + ")";
    }
}
