/*
 * Callback receiving the tag the user tapped in a tag list.
 */
package tags;

import com.callarix.android.models.database.entities.catalogModel.Tag;

public interface TagClickListener {
    void onTagClick(Tag tag);
}
