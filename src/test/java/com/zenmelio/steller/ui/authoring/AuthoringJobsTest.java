/*
 * Drives the v1 editor as a user would, from Home's create button through theme, picker, caption,
 * templates, replace, add page, crop, reorder and preview. It also covers saving, playing,
 * reopening and deleting a draft, and publishing, editing and deleting stories, checking the draft
 * model, the screens and the API server's copy. MediaStoreProvider answers the picker's queries
 * from an in-memory table, which takePhoto fills with three single-colour JPEGs. openEditor
 * registers the provider before adding the photos. Most steps wait with await for the next
 * fragment, row or text to appear before tapping it. The helpers find views by fragment tag, type
 * or shown text by walking the view tree depth first.
 */
package com.zenmelio.steller.ui.authoring;

import static com.zenmelio.steller.ui.main.ScreensTest.idle;
import static com.zenmelio.steller.ui.player.SignedInApp.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fasterxml.jackson.databind.JsonNode;
import com.zenmelio.steller.R;
import com.zenmelio.steller.common.Layers;

import com.zenmelio.steller.data.common.model.page.layer.Paragraph;
import com.zenmelio.steller.data.common.model.page.layer.Picture;
import com.zenmelio.steller.data.db.draft.Draft;
import com.zenmelio.steller.ui.common.view.croppable.CroppablePictureView;
import com.zenmelio.steller.ui.feed.draft.DraftFeedItemView;
import com.zenmelio.steller.ui.feed.story.StoryFeedItemView;
import com.zenmelio.steller.ui.main.FeedJobsTest;
import com.zenmelio.steller.ui.main.StellerTabActivity;
import com.zenmelio.steller.ui.player.DraftPlayerFragment;
import com.zenmelio.steller.ui.mediapicker.MediaItemView;
import com.zenmelio.steller.ui.player.SignedInApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Making a story in the editor (v1) and keeping it as a draft, from the buttons the user taps,
 * against the replacement API server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SignedInApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AuthoringJobsTest {

    /** The device's media store as the media picker queries it: one table of files. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * In-memory database created in onCreate and kept for the provider's life; every query,
         * insert and openFile goes through it.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // The columns the picker's queries name; media_type separates images from video.
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, media_type INTEGER, _data TEXT, bucket_id INTEGER,"
                    + " bucket_display_name TEXT, datetaken INTEGER, duration INTEGER, width INTEGER, height INTEGER,"
                    + " _size INTEGER, orientation INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Thumbnail queries get an empty cursor with the requested columns, so no stored
            // thumbnails are found.
            if (uri.getPath().contains("/thumbnails")) {
                return new MatrixCursor(projection);
            }
            // Image URIs see only rows with media_type 1 and video URIs only rows with 3, the
            // media store's image and video codes. Any other path reads the whole table.
            String table = uri.getPath().contains("/images/") ? "(SELECT * FROM files WHERE media_type = 1)"
                    : uri.getPath().contains("/video/") ? "(SELECT * FROM files WHERE media_type = 3)" : "files";
            // A URI ending in digits addresses one row: ".../images/media/2" becomes the selection
            // "_id = 2", replacing any selection passed in.
            if (uri.getLastPathSegment().matches("\\d+")) {
                selection = "_id = " + uri.getLastPathSegment();
            }
            // A projection is required, as String.join throws on null. args fill the selection's ?
            // placeholders, and selection and order are appended only when given.
            return db.rawQuery("SELECT " + String.join(",", projection) + " FROM " + table
                    + (selection == null ? "" : " WHERE (" + selection + ")") + (order == null ? "" : " ORDER BY " + order), args);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The row's file path is found by querying the same URI for _data, so an id URI opens
            // that one file. The try block closes the cursor.
            try (Cursor c = query(uri, new String[] {"_data"}, null, null, null)) {
                // A URI matching no row fails as a missing file.
                if (!c.moveToFirst()) {
                    throw new FileNotFoundException(uri.toString());
                }
                // A read-only descriptor on the JPEG that takePhoto wrote.
                return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
            }
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Every insert lands in files whatever the URI names. The returned URI is the given
            // one with the new row id appended.
            return ContentUris.withAppendedId(uri, db.insert("files", null, values));
        }

        @Override
        public String getType(Uri uri) {
            // Always JPEG, the only kind of file takePhoto writes.
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is ever deleted or updated; both methods report 0 rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A photo of one colour in the camera album, taken at the given time. */
    private static void takePhoto(String name, int color, long taken) throws IOException {
        // The files live under the app's cache directory. mkdirs creates the folder for the first
        // photo and does nothing after that.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/Camera");
        dir.mkdirs();
        File file = new File(dir, name);
        // 640 by 480 pixels of one colour, so the middle pixel that colour() samples is the colour
        // given.
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 shifts pixel values slightly, and colour() rounds that away.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ContentValues values = new ContentValues();
        // Image type, so the image queries (media_type 1) include the row.
        values.put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        values.put("_data", file.getPath());
        values.put("bucket_id", 1);
        values.put("bucket_display_name", "Camera");
        // The taken time orders the picker newest first: with 2000, 1000 and 500, the red photo
        // comes first, then blue, then green.
        values.put("datetaken", taken);
        values.put("duration", 0);
        values.put("width", 640);
        values.put("height", 480);
        // The size is read after the stream is closed, so it is the full file's length.
        values.put("_size", file.length());
        values.put("orientation", 0);
        // The insert goes through the content resolver to the provider registered for
        // MediaStore.AUTHORITY, so setupContentProvider must have run first, as it does in
        // openEditor.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
    }

    /**
     * From the create button on Home: the second theme, then the red photo from the picker, into
     * the editor.
     */
    private static AuthoringActivity openEditor() throws Exception {
        SignedInApp app = (SignedInApp) RuntimeEnvironment.getApplication();
        // Registered before any photo is inserted, since takePhoto's insert needs the provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        takePhoto("red.jpg", Color.RED, 2000);
        takePhoto("blue.jpg", Color.BLUE, 1000);
        takePhoto("green.jpg", Color.GREEN, 500);
        // Granted before the picker opens and reads the photos.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        // Starts on Home, the screen holding the create button.
        StellerTabActivity tabs = Robolectric.buildActivity(StellerTabActivity.class,
                StellerTabActivity.getLaunchIntentForHome(app)).setup().get();
        await(() -> tabs.findViewById(R.id.create_story_btn) != null);
        tabs.findViewById(R.id.create_story_btn).performClick();
        idle();
        // Robolectric records started activities rather than launching them, so the intent the tab
        // screen sent is taken and built into the editor's activity.
        AuthoringActivity authoring = Robolectric.buildActivity(AuthoringActivity.class,
                shadowOf(tabs).getNextStartedActivity()).setup().get();
        // More than one theme row must be shown, since the second, at index 1, is clicked.
        await(() -> rows(view(authoring, "themes"), R.id.feed_recycler) > 1);
        View themes = view(authoring, "themes");
        ((RecyclerView) themes.findViewById(R.id.feed_recycler)).getChildAt(1).performClick();
        idle();
        themes.findViewById(R.id.next_btn).performClick();
        // The picker lists the camera's photos newest first, after a line of instructions.
        await(() -> view(authoring, "picker") != null);
        // Index 1 is the red photo: index 0 is the instruction line, and red, taken last, is the
        // newest.
        pick(view(authoring, "picker"), 1);
        // The editor is ready once it exists, is bound and has built the view of the first page.
        await(() -> authoring.getEditor() != null && authoring.getEditor().isBound() && page(authoring, 0) != null);
        idle();
        return authoring;
    }

    @Test
    public void makeAStoryThroughTheEditorSteps() throws Exception {
        AuthoringActivity authoring = openEditor();
        EditorFragment editor = authoring.getEditor();
        // The presenter's draft. The checks at the end read this object after all the edits, so
        // they rely on the edits changing it in place.
        Draft draft = authoring.presenter.getDraft();

        // Text: the caption is tapped and typed.
        caption(authoring, "Write a caption", "Red sky");

        // Templates: the theme's other photo template, with the photo above the text.
        editor.getView().findViewById(R.id.action_layouts).performClick();
        // Exactly two templates are expected for this theme; index 1 is the other one.
        await(() -> rows(view(editor, "template_list"), R.id.feed_recycler) == 2);
        View templates = view(editor, "template_list");
        ((RecyclerView) templates.findViewById(R.id.feed_recycler)).getChildAt(1).performClick();
        await(() -> templates.findViewById(R.id.save_btn).isEnabled());
        templates.findViewById(R.id.save_btn).performClick();
        // The list's fragment is gone once the template is saved.
        await(() -> view(editor, "template_list") == null);

        // Replace: the red photo by the green one, from the photo's menu.
        tap(page(authoring, 0));
        // The replace button is in the menu that tap() opens.
        page(authoring, 0).findViewById(R.id.replace_media_btn).performClick();
        await(() -> view(editor, "replace_media") != null);
        // With red, blue and green at 0, 1 and 2 in this grid, index 2 is the green photo.
        pick(view(editor, "replace_media"), 2);
        await(() -> view(editor, "replace_media") == null);

        // Add page: the blue and the red photo, one page each.
        editor.getView().findViewById(R.id.action_add_page).performClick();
        await(() -> view(editor, "add_page") != null);
        // Index 1, then 0: blue, then red, in the order tapped.
        pick(view(editor, "add_page"), 1, 0);
        // Page 2 existing means both new pages are built, making three pages: green, blue and red.
        await(() -> view(editor, "add_page") == null && page(authoring, 2) != null);
        idle();

        // Crop: the blue photo (the page shown) is dragged 40 px to the left in its frame.
        float x = picture(draft, 1).getOriginal().getX();
        // Screen pixels per draft unit, taking 320 as the draft's page width: a page 640 px wide
        // gives 2.
        float scale = page(authoring, 1).getWidth() / 320f;
        tap(page(authoring, 1));
        page(authoring, 1).findViewById(R.id.crop_media_btn).performClick();
        await(() -> view(editor, "crop") != null);
        CroppablePictureView frame = find(view(editor, "crop"), CroppablePictureView.class);
        // A drag of 40 px to the left in two 20 px steps, from x 100 to 60, ending with the up
        // event.
        touch(frame, MotionEvent.ACTION_DOWN, 100, 100);
        touch(frame, MotionEvent.ACTION_MOVE, 80, 100);
        touch(frame, MotionEvent.ACTION_MOVE, 60, 100);
        touch(frame, MotionEvent.ACTION_UP, 60, 100);
        view(editor, "crop").findViewById(R.id.save_btn).performClick();
        await(() -> view(editor, "crop") == null);

        // Reorder: the red page is deleted, then the blue one is held and dragged before the first.
        editor.getView().findViewById(R.id.action_reorder).performClick();
        // Three rows, one per page.
        await(() -> rows(view(editor, "reorder_pages"), R.id.recycler) == 3);
        View reorder = view(editor, "reorder_pages");
        RecyclerView order = reorder.findViewById(R.id.recycler);
        // Row 2 is the red page, the last one added. show_delete reveals its delete button, which
        // is then clicked.
        order.getChildAt(2).findViewById(R.id.show_delete_btn).performClick();
        idle();
        order.getChildAt(2).findViewById(R.id.delete_btn).performClick();
        // Advances the main looper a second, so delayed work after the delete runs before row
        // positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Blue is row 1 now that the red row is gone.
        View blue = order.getChildAt(1);
        float left = blue.getLeft() + blue.getWidth() / 2f;
        float y = blue.getTop() + blue.getHeight() / 2f;
        touch(order, MotionEvent.ACTION_DOWN, left, y);
        // Held for a second before moving, longer than a long press takes, so the press becomes a
        // held drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Just past the first page's place.
        float distance = blue.getLeft() - order.getChildAt(0).getLeft() + blue.getWidth() / 20f;
        // Ten moves, each a tenth of the way, with 50 ms between them, so the list sees a gradual
        // drag.
        for (int step = 1; step <= 10; step++) {
            touch(order, MotionEvent.ACTION_MOVE, left - distance * step / 10, y);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Released at the full distance, just past the first row.
        touch(order, MotionEvent.ACTION_UP, left - distance, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        reorder.findViewById(R.id.done_btn).performClick();
        await(() -> view(editor, "reorder_pages") == null);

        // The story: the cropped blue page, then the green photo above "Red sky".
        assertEquals(2, draft.getPageCount());
        assertEquals(Color.BLUE, colour(picture(draft, 0)));
        // Dragging 40 px left raised the picture's original x by 40 / scale draft units, for
        // instance 20 at scale 2, within half a unit.
        assertEquals(x + 40 / scale, picture(draft, 0).getOriginal().getX(), 0.5);
        assertEquals(Color.GREEN, colour(picture(draft, 1)));
        assertEquals(320, picture(draft, 1).getHeight());
        // The caption typed on the first page stayed with the green photo, now at index 1.
        assertEquals("Red sky", ((Paragraph) Layers.findFirst(draft.getPages().get(1).getLayers(),
                Layers.editableParagraph())).getText());

        // Preview: a long press on the publisher's cover plays the pages in that order.
        editor.getView().findViewById(R.id.publish_btn).performClick();
        // The publisher fragment is found in the activity by the tag "publisher".
        await(() -> view(authoring, "publisher") != null);
        Fragment publisher = authoring.getSupportFragmentManager().findFragmentByTag("publisher");
        publisher.getView().findViewById(R.id.publish_cover_img).performLongClick();
        // The counter "1 / 2" shows the preview is on page one of two.
        await(() -> view(publisher, "preview") != null && text(view(publisher, "preview"), "1 / 2") != null);
        View pager = view(publisher, "preview").findViewById(R.id.pager);
        // The first page, blue, has no caption.
        assertEquals(null, text(pager, "Red sky"));
        // A tap 10 px in from the right edge moves to the next page.
        touch(pager, MotionEvent.ACTION_DOWN, pager.getWidth() - 10, 100);
        touch(pager, MotionEvent.ACTION_UP, pager.getWidth() - 10, 100);
        // Page two shows the counter "2 / 2" and the green page's caption.
        await(() -> text(view(publisher, "preview"), "2 / 2") != null && text(pager, "Red sky") != null);
    }

    @Test
    public void draftIsSavedListedPlayedAndReopened() throws Exception {
        AuthoringActivity authoring = openEditor();
        // The caption is the text the player and the reopened editor are checked for.
        caption(authoring, "Write a caption", "For later");
        StellerTabActivity tabs = saveDraft(authoring);
        // The profile's pager opens on its second page, index 1, where the saved draft is listed.
        assertEquals(1, ((ViewPager) tabs.findViewById(R.id.profile_feed_pager)).getCurrentItem());

        // Its cover plays it; the player's edit reopens it in the editor.
        find(tabs.getWindow().getDecorView(), DraftFeedItemView.class).findViewById(R.id.cover_img).performClick();
        // The player is the tab screen's current fragment once it shows the caption.
        await(() -> tabs.getCurrentFragment() instanceof DraftPlayerFragment
                && text(tabs.getCurrentFragment().getView(), "For later") != null);
        // One page, so the counter reads "1 / 1".
        assertEquals("1 / 1", String.valueOf(((TextView) tabs.getCurrentFragment().getView()
                .findViewById(R.id.player_page_number_text)).getText()));
        tabs.getCurrentFragment().getView().findViewById(R.id.edit_story_tv).performClick();
        idle();
        // The edit button starts the editor by intent, which is taken and built as in openEditor.
        AuthoringActivity reopened = Robolectric.buildActivity(AuthoringActivity.class,
                shadowOf(tabs).getNextStartedActivity()).setup().get();
        await(() -> reopened.getEditor() != null && reopened.getEditor().isBound() && page(reopened, 0) != null
                && text(page(reopened, 0), "For later") != null);
        // The reopened draft names the saved one as its parent.
        assertEquals(Long.valueOf(authoring.presenter.getDraft().getId()), reopened.presenter.getDraft().getParentId());
        // The red photo picked in openEditor is still on page 0.
        assertEquals(Color.RED, colour(picture(reopened.presenter.getDraft(), 0)));
    }

    @Test
    public void ownStoryIsEditedAndPublishedAgainAndAnotherDeleted() throws Exception {
        // Two stories of ann's: one made at the server, one made and published in the editor.
        long other = SignedInApp.publish(SignedInApp.ann, 4, Color.BLUE, "Other");
        // Ann's second story is made through openEditor and published.
        AuthoringActivity made = openEditor();
        caption(made, "Write a caption", "Red sky");
        long story = publish(made);

        // The own profile's row of the story: its edit button, then the sheet's Edit reopens the
        // story in the editor; published again, it is updated at the server with the new caption.
        StellerTabActivity tabs = Robolectric.buildActivity(StellerTabActivity.class,
                shadowOf(made).getNextStartedActivity()).setup().get();
        // Waited for before the tabs are read.
        await(() -> tabs.getCurrentFragmentNavigator() != null);
        // Tab 3 is the own profile, whose rows list both stories.
        View profile = FeedJobsTest.tab(tabs, 3).getView();
        await(() -> row(profile, story) != null);
        await(() -> row(profile, other) != null);
        // A row's edit button opens a sheet, whose buttons are found on the latest dialog.
        row(profile, story).findViewById(R.id.edit_btn).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.edit_btn).performClick();
        idle();
        // The sheet's edit starts the editor, built from the recorded intent.
        AuthoringActivity edit = Robolectric.buildActivity(AuthoringActivity.class,
                shadowOf(tabs).getNextStartedActivity()).setup().get();
        // The reopened editor shows the published caption on page 0.
        await(() -> edit.getEditor() != null && edit.getEditor().isBound() && page(edit, 0) != null
                && text(page(edit, 0), "Red sky") != null);
        // "Red sky" is replaced by "Blue sea" on the first page.
        caption(edit, "Red sky", "Blue sea");
        // Publishing the edit returns the same id, so the server's story is updated and no second
        // one is made.
        assertEquals(story, publish(edit));
        JsonNode published = SignedInApp.call("GET", "/v1/stories/" + story, null, null);
        // The server's title follows the caption.
        assertEquals("Blue sea", published.get("title").asText());
        // Revision 2 shows one update after the first publish.
        assertEquals(2, published.get("revision").asInt());

        // The other row's edit button, the sheet's Delete, confirmed: the server no longer has it.
        row(profile, other).findViewById(R.id.edit_btn).performClick();
        idle();
        // This time the sheet's delete is clicked, and an AlertDialog asks for confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_btn).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polled until the server lists only the edited story.
        await(() -> stories().equals(Collections.singletonList(story)));
    }

    @Test
    public void draftIsDeletedFromItsSheet() throws Exception {
        AuthoringActivity authoring = openEditor();
        // Saved with the caption left as it was.
        StellerTabActivity tabs = saveDraft(authoring);
        // The draft's edit button, the sheet's Delete, confirmed: the Drafts tab no longer lists it.
        View decor = tabs.getWindow().getDecorView();
        // The draft row's edit button opens its sheet.
        find(decor, DraftFeedItemView.class).findViewById(R.id.edit_btn).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_btn).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Done once no draft row is shown.
        await(() -> find(decor, DraftFeedItemView.class) == null);
    }

    /** Back offers to save or discard; saving opens the tab screen on the profile's drafts, once listed. */
    private static StellerTabActivity saveDraft(AuthoringActivity authoring) throws InterruptedException {
        // The editor's back button opens a dialog, and its save button is clicked.
        authoring.getEditor().getView().findViewById(R.id.back_btn).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.save_story_btn).performClick();
        // Saving finishes the editor.
        await(authoring::isFinishing);
        // Destroyed as the system destroys a finished activity: else the editor's saves, which
        // come up to a second later, would store the draft again after the test has deleted it.
        ((SignedInApp) RuntimeEnvironment.getApplication()).destroy(authoring);
        // The tab screen is built from the intent the editor started.
        StellerTabActivity tabs = Robolectric.buildActivity(StellerTabActivity.class,
                shadowOf(authoring).getNextStartedActivity()).setup().get();
        // Waits until the draft is listed.
        await(() -> find(tabs.getWindow().getDecorView(), DraftFeedItemView.class) != null);
        return tabs;
    }

    /** Publishes the editor's story from the publisher: the story's id. */
    private static long publish(AuthoringActivity authoring) throws InterruptedException {
        authoring.getEditor().getView().findViewById(R.id.publish_btn).performClick();
        await(() -> view(authoring, "publisher") != null);
        // Publishing finishes the editor with the story's id in its result.
        view(authoring, "publisher").findViewById(R.id.publish_story_btn).performClick();
        await(authoring::isFinishing);
        // The id is read from the result intent; it is 0 if the extra is missing.
        return shadowOf(authoring).getResultIntent().getLongExtra(AuthoringPresenter.STORY_ID_RESULT, 0);
    }

    /** The row of the story under the view, once shown. */
    private static View row(View v, long story) {
        // Depth first, the view itself before its children. The first row with the id is returned,
        // or null if there is none.
        if (v instanceof StoryFeedItemView && ((StoryFeedItemView) v).getStory().getId() == story) {
            return v;
        }
        // The loop runs only for view groups, so leaf views end the search.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = row(((ViewGroup) v).getChildAt(i), story);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The ids of ann's stories at the server. */
    private static List<Long> stories() {
        List<Long> ids = new ArrayList<>();
        // Ann's id comes from the JSON that SignedInApp holds; "data" is the array of her stories
        // in the response.
        FeedJobsTest.get("/v1/users/" + SignedInApp.ann.get("id") + "/stories").get("data")
                .forEach(story -> ids.add(story.get("id").asLong()));
        return ids;
    }

    /** Taps the first page's caption, showing the text given, in the editor and types the text. */
    private static void caption(AuthoringActivity authoring, String shown, String text) throws InterruptedException {
        // Finds the caption by its shown text and clicks it. A missing text gives null and fails
        // with NullPointerException.
        text(page(authoring, 0), shown).performClick();
        await(() -> view(authoring.getEditor(), "paragraph_editing") != null);
        // The first EditText of the editing fragment gets the text.
        find(view(authoring.getEditor(), "paragraph_editing"), EditText.class).setText(text);
        view(authoring.getEditor(), "paragraph_editing").findViewById(R.id.done_btn).performClick();
        await(() -> view(authoring.getEditor(), "paragraph_editing") == null);
    }

    /** How many rows the list shows in the view; none before the view or the list is there. */
    static int rows(View root, int list) {
        // Returns 0 while the root or the list is missing, so await conditions can poll before the
        // screen exists. It counts laid-out children, not adapter items.
        View found = root == null ? null : root.findViewById(list);
        return found == null ? 0 : ((RecyclerView) found).getChildCount();
    }

    /** Taps the photo at the index in the picker's grid, once shown, and imports it. */
    static void pick(View picker, int... indices) throws InterruptedException {
        // Each index is waited for until its cell is a MediaItemView that has loaded, and the
        // photos are clicked in the order given.
        await(() -> picker.findViewById(R.id.picker_recycler) != null);
        RecyclerView photos = picker.findViewById(R.id.picker_recycler);
        for (int index : indices) {
            await(() -> photos.getChildCount() > index && photos.getChildAt(index) instanceof MediaItemView
                    && ((MediaItemView) photos.getChildAt(index)).isLoaded());
            photos.getChildAt(index).performClick();
            idle();
        }
        // Confirm is clicked once, after all the taps.
        picker.findViewById(R.id.confirm_btn).performClick();
    }

    /** Taps the shown photo of the page, which opens its menu. */
    static void tap(View page) {
        // The first CroppablePictureView in the page.
        CroppablePictureView photo = find(page, CroppablePictureView.class);
        // Down and up at the same point, 100, 100, make a tap.
        touch(photo, MotionEvent.ACTION_DOWN, 100, 100);
        touch(photo, MotionEvent.ACTION_UP, 100, 100);
        idle();
    }

    static void touch(View view, int action, float x, float y) {
        // Each event gets the current uptime as both its down time and its event time, with no
        // meta state.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** The editor's view of the page at the position, once made. */
    static View page(AuthoringActivity authoring, int position) {
        // The adapter is null until the editor sets it.
        EditorAdapter pages = (EditorAdapter) ((ViewPager) authoring.getEditor().getView()
                .findViewById(R.id.editor_pager)).getAdapter();
        // Null until the adapter has the page and the page has a view.
        return pages == null || pages.getPage(position) == null ? null : pages.getPage(position).getView();
    }

    static Picture picture(Draft draft, int page) {
        // The page's first editable media layer, cast to Picture; any other layer type there
        // throws ClassCastException.
        return (Picture) Layers.findFirst(draft.getPages().get(page).getLayers(), Layers.editableMedia());
    }

    /** The colour at the middle of the picture's photo file. */
    static int colour(Picture picture) {
        // Decoded from the file that the picture's original points to.
        Bitmap photo = BitmapFactory.decodeFile(picture.getOriginal().getImageSrc());
        int pixel = photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2);
        // Each channel is rounded to 0 or 255, so slight JPEG changes still match a pure colour: a
        // pixel of 254, 2, 1 becomes 255, 0, 0, which is Color.RED.
        return Color.rgb(Math.round(Color.red(pixel) / 255f) * 255, Math.round(Color.green(pixel) / 255f) * 255,
                Math.round(Color.blue(pixel) / 255f) * 255);
    }

    static View view(Fragment parent, String tag) {
        // Looks among the fragment's child fragments.
        return view(parent.getChildFragmentManager().findFragmentByTag(tag));
    }

    static View view(FragmentActivity activity, String tag) {
        // Looks among the activity's fragments.
        return view(activity.getSupportFragmentManager().findFragmentByTag(tag));
    }

    private static View view(Fragment fragment) {
        // Null when no fragment has the tag, or when it has no view yet.
        return fragment == null ? null : fragment.getView();
    }

    public static TextView text(View v, String text) {
        // Matches the shown text exactly, depth first; the first match is returned, or null if
        // there is none.
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = text(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static <T> T find(View v, Class<T> type) {
        // The root itself counts, then its children, depth first.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
