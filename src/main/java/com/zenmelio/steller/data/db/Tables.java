/*
 * Gathers the singleton table descriptors under one class, so helpers refer to them as
 * Tables.NAME. DraftDbHelper takes the draft table's create statement from here, and
 * SharedDbHelper takes the font table's. Each field only aliases the matching table's INSTANCE and
 * adds no state.
 */
package com.zenmelio.steller.data.db;

import com.zenmelio.steller.data.db.collection.StoryCollectionTable;
import com.zenmelio.steller.data.db.document.DocumentTable;
import com.zenmelio.steller.data.db.draft.DraftTable;
import com.zenmelio.steller.data.db.feed.FeedTable;
import com.zenmelio.steller.data.db.font.FontTable;
import com.zenmelio.steller.data.db.story.StoryTable;
import com.zenmelio.steller.data.db.style.StyleTable;
import com.zenmelio.steller.data.db.template.TemplateTable;
import com.zenmelio.steller.data.db.theme.ThemeTable;
import com.zenmelio.steller.data.db.topic.TopicTable;
import com.zenmelio.steller.data.db.user.FeaturedUserTable;
import com.zenmelio.steller.data.db.user.UserTable;

public class Tables {

    /**
     * Created by DraftDbHelper inside each per-user draft file.
     */
    public static final DraftTable DRAFT = DraftTable.INSTANCE;
    public static final StoryCollectionTable COLLECTION = StoryCollectionTable.INSTANCE;
    public static final TemplateTable TEMPLATE = TemplateTable.INSTANCE;
    public static final StyleTable STYLE = StyleTable.INSTANCE;
    public static final UserTable USER = UserTable.INSTANCE;
    public static final FeaturedUserTable FEATURED_USER = FeaturedUserTable.INSTANCE;
    public static final TopicTable TOPIC = TopicTable.INSTANCE;
    public static final DocumentTable DOCUMENT = DocumentTable.INSTANCE;
    public static final ThemeTable THEME = ThemeTable.INSTANCE;
    public static final FeedTable FEED = FeedTable.INSTANCE;
    /**
     * Created by SharedDbHelper in shared.db.
     */
    public static final FontTable FONT = FontTable.INSTANCE;
    public static final StoryTable STORY = StoryTable.INSTANCE;

    /**
     * The private constructor blocks instantiation, since the class exists only to hold these
     * constants.
     */
    private Tables() {}
}
