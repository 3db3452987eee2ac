/*
 * A titled group of content items with an optional episode header, plus state flags for expanding,
 * collapsing and an offset. Its equals and hashCode use the same seven fields and leave out
 * identifier. The public constructor copies index into identifier, so the two start out equal.
 * Nothing here keeps expanded and collapsed opposite to each other.
 */
package app.content2;

import java.util.ArrayList;
import java.util.Objects;

public class ContentGroup extends BaseEntity {

    public int index;
    public boolean expanded;
    public boolean collapsed;
    public int offset;
    public String title;

    public EpisodeItem header;
    public ArrayList<ContentItem> items;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ContentGroup)) return false;
        ContentGroup that = (ContentGroup) obj;
        return index == that.index &&
                expanded == that.expanded &&
                collapsed == that.collapsed &&
                offset == that.offset &&
                Objects.equals(title, that.title) &&
                Objects.equals(header, that.header) &&
                Objects.equals(items, that.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(index, title, expanded, header, items, collapsed, offset);
    }

    private ContentGroup() {
    }

    /**
     * header and items stay null until a caller assigns them, so code reading them must handle
     * null.
     */
    public ContentGroup(int index, String title) {
        this.identifier = index;
        this.index = index;
        this.title = title;
    }
}
