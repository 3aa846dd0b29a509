/*
 * Builds the story and collection repositories by hand on one user database, writes a feed page, a
 * full story and a collection page through them, and checks each field read back. It then stores a
 * draft through the draft service that the app's user graph supplies. Each Observable is made
 * blocking, so every write finishes before the next read. The feed page is saved before the full
 * story, in the order the app uses.
 */
package com.zenmelio.steller.data.db;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.steller.app.user.UserModule;
import com.zenmelio.steller.data.common.model.element.StoryReferenceElement;
import com.zenmelio.steller.data.common.model.page.Page;
import com.zenmelio.steller.data.common.model.page.layer.Paragraph;
import com.zenmelio.steller.data.db.collection.CollectionQueries;
import com.zenmelio.steller.data.db.collection.CollectionRepository;
import com.zenmelio.steller.data.db.collection.StoryCollection;
import com.zenmelio.steller.data.db.draft.Draft;
import com.zenmelio.steller.data.db.feed.FeedQueries;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.db.story.StoryProjections;
import com.zenmelio.steller.data.db.story.StoryQueries;
import com.zenmelio.steller.data.db.story.StoryRepository;
import com.zenmelio.steller.data.db.style.GlobalStyle;
import com.zenmelio.steller.data.db.style.Style;
import com.zenmelio.steller.data.db.style.StyleQueries;
import com.zenmelio.steller.data.db.theme.Theme;
import com.zenmelio.steller.data.db.topic.TopicQueries;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.data.db.user.UserQueries;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.app.StellerAppTest.LocalServerApp;
import com.zenmelio.steller.data.service.draft.DraftService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Each repository family reads back what it wrote, in the databases its helper creates, with the
 * converters the app registers at start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApp.class)
public class RepositoriesTest {

    /**
     * The application Robolectric creates from the Config annotation; the cast holds only while
     * that annotation names LocalServerApp.
     */
    private final LocalServerApp app =
            (LocalServerApp) RuntimeEnvironment.getApplication();

    @Test
    public void repositoriesReadBackWhatTheyWrote() {
        // Wired as the user graph wires them.
        SQLiteDatabase db = new UserDbHelper(app, 7, "en").getWritableDatabase();
        ChangeBus bus = new ChangeBus();
        // Every query object takes the feed queries. The user and collection queries are built
        // first because the later constructors take them.
        FeedQueries feeds = new FeedQueries(db);
        UserQueries users = new UserQueries(db, feeds);
        CollectionQueries collectionQueries = new CollectionQueries(db, feeds, users);
        // The story repository reaches users, topics, collections and styles only through these
        // query objects, all on the same database.
        StoryRepository stories = new StoryRepository(bus, db, new StoryQueries(db, feeds, users,
                new TopicQueries(db, feeds), collectionQueries, new StyleQueries(db, feeds)));
        CollectionRepository collections = new CollectionRepository(bus, db, collectionQueries);

        // Ann's id 7 is the same 7 given to the database helper, to the story's user id and to the
        // endpoints below.
        User ann = new User();
        ann.setId(7);
        ann.setUsername("ann");
        GlobalStyle global = new GlobalStyle();
        global.setLinkColor("#1a73e8");
        Style style = new Style();
        style.setId(3);
        style.setName("Classic");
        style.setGlobal(global);
        // The story carries its user and style as objects as well as by their ids 7 and 3, and
        // both are checked after reading.
        Story story = new Story();
        story.setId(11);
        story.setVersion(4);
        story.setTitle("Hello");
        story.setUserId(7);
        story.setUser(ann);
        story.setStyleId(3L);
        story.setStyle(style);
        // Its one element links a story that this database does not hold.
        StoryReferenceElement reference = new StoryReferenceElement();
        // Story 12 is never saved, so the read at the end checks that the element keeps its id and
        // is not dropped for a missing story.
        reference.setStoryId(12);
        story.setElements(singletonList(reference));
        // As in the app: a feed page (which stores the users and styles of its stories) with its
        // cursor, then the story opened in full.
        stories.save("/v1/users/7/stories", new CursorableList<>(singletonList(story),
                new CursorableList.Cursor("10", "11"))).toBlocking().single();
        // The full read below asks for the same FULL projection this save used.
        stories.save(story, StoryProjections.FULL).toBlocking().single();
        // Reading by endpoint gives back the list saved under that same path, with story 11 first
        // and its user attached.
        CursorableList<Story> page = stories.findByEndpoint("/v1/users/7/stories").toBlocking().single();
        assertEquals(11, page.getData().get(0).getId());
        assertEquals("ann", page.getData().get(0).getUser().getUsername());
        // The cursor was built as ("10", "11"): the first argument comes back as before and the
        // second as after.
        assertEquals("10", page.getSafeCursor().getBefore());
        assertEquals("11", page.getSafeCursor().getAfter());
        Story read = stories.get(11, StoryProjections.FULL).toBlocking().single();
        assertEquals("Hello", read.getTitle());
        assertEquals("ann", read.getUser().getUsername());
        assertEquals("Classic", read.getStyle().getName());
        // The element comes back as a StoryReferenceElement, so its type survives the round trip,
        // with id 12 intact.
        assertEquals(12, ((StoryReferenceElement) read.getElements().get(0)).getStoryId());
        // A value two levels down, from story to style to global, so the style is stored with its
        // nested global settings.
        assertEquals("#1a73e8", read.getStyle().getGlobal().getLinkColor());

        // A page of collections with its cursor.
        StoryCollection trips = new StoryCollection();
        trips.setId(5);
        trips.setName("Trips");
        trips.setUserId(7);
        trips.setUser(ann);
        // A null before cursor with after "5", the id of the only collection; only after is
        // checked.
        collections.save("/v1/users/7/collections", new CursorableList<>(singletonList(trips),
                new CursorableList.Cursor(null, "5"))).toBlocking().single();
        CursorableList<StoryCollection> list =
                collections.findByEndpoint("/v1/users/7/collections").toBlocking().single();
        assertEquals("Trips", list.getData().get(0).getName());
        // The collection's user is attached on read, as the story's was.
        assertEquals("ann", list.getData().get(0).getUser().getUsername());
        assertEquals("5", list.getSafeCursor().getAfter());

        // A draft with its pages, through the user graph's DraftService.
        DraftService drafts = StellerApp.component(app).user(new UserModule(8, "token")).draftService();
        // The draft service above comes from a user graph for user 8, not the user 7 the
        // repositories were wired for. The theme needs only its id, 2.
        Theme theme = new Theme();
        theme.setId(2);
        // create returns the new draft with an id, which the check below matches against the
        // stored one.
        Draft draft = drafts.create(theme).toBlocking().single();
        Paragraph paragraph = new Paragraph();
        paragraph.setText("Tell your story");
        Page first = new Page();
        first.setLayers(singletonList(paragraph));
        draft.setPages(singletonList(first));
        drafts.saveAsPersistent(draft).toBlocking().single();
        // persistent lists the drafts stored by saveAsPersistent; exactly one is expected, the
        // draft just saved.
        List<Draft> saved = drafts.persistent().toBlocking().single();
        assertEquals(1, saved.size());
        assertEquals(draft.getId(), saved.get(0).getId());
        // getThemeId gives a Long, so the expected value is a Long too: an int 2 would box to
        // Integer and never equal it.
        assertEquals(Long.valueOf(2), saved.get(0).getThemeId());
        // The layer comes back as a Paragraph with its text, so page layers keep their type
        // through storage.
        assertEquals("Tell your story",
                ((Paragraph) saved.get(0).getPages().get(0).getLayers().get(0)).getText());
    }
}
