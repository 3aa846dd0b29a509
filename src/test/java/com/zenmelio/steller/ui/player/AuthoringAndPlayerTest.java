/*
 * Runs the app under Robolectric against the local server that SignedInApp starts and signs in to,
 * and checks two paths end to end. The first drives a new story through the authoring activity's
 * theme picker, media picker, editor and publisher, then checks the result with direct server
 * calls and through the tab screen's feed and player. The second saves a one-page draft straight
 * through the user's draft service and checks the pixel frames and text size the draft player
 * gives its layers. Every step waits with await, and the helpers find, view and frame read views
 * out of the hierarchy.
 */
package com.zenmelio.steller.ui.player;

import static com.zenmelio.steller.ui.main.ScreensTest.text;
import static com.zenmelio.steller.ui.player.SignedInApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.user.Session;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.common.model.page.Page;
import com.zenmelio.steller.data.common.model.page.layer.Paragraph;
import com.zenmelio.steller.data.common.model.page.layer.Picture;
import com.zenmelio.steller.data.common.model.page.layer.media.PictureMedia;
import com.zenmelio.steller.data.db.draft.Draft;
import com.zenmelio.steller.ui.authoring.AuthoringActivity;
import com.zenmelio.steller.ui.authoring.AuthoringJobsTest;
import com.zenmelio.steller.ui.authoring.EditorAdapter;
import com.zenmelio.steller.ui.authoring.EditorFragment;
import com.zenmelio.steller.ui.feed.story.StoryFeedItemView;
import com.zenmelio.steller.ui.main.FeedJobsTest;
import com.zenmelio.steller.ui.main.StellerTabActivity;
import com.zenmelio.steller.ui.mediapicker.MediaEntry;
import com.zenmelio.steller.ui.player.page.PageLayoutItem;
import com.zenmelio.steller.ui.player.page.ParagraphLayoutItem;
import com.zenmelio.steller.ui.player.page.PictureLayoutItem;
import com.zenmelio.steller.ui.player.pager.StoryPager;
import com.zenmelio.steller.ui.player.view.GroupLayout;

import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A story made in the editor, published to the replacement API server and played back; a draft's
 * page laid out in the draft player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SignedInApp.class)
// ImageUtil (photo crops) loads its native library in one sandbox a JVM: the one of ImageUtilTest.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AuthoringAndPlayerTest {

    @Test
    public void storyMadeIsPublishedToTheServerAndPlays() throws Exception {
        // The application is the SignedInApp named in @Config, so the session is stored before the
        // graph is built, and the blocking first call returns the signed-in user's component.
        SignedInApp app = (SignedInApp) RuntimeEnvironment.getApplication();
        MediaEntry photo = SignedInApp.photo();
        UserComponent user = Session.observe().toBlocking().first();

        // v1: a new story starts with the theme picker, then the media picker, then the editor.
        AuthoringActivity authoring = Robolectric.buildActivity(AuthoringActivity.class,
                AuthoringActivity.getLaunchIntent(app)).setup().get();
        // await idles the main looper and sleeps 20 ms between tries, up to 500 tries, then
        // asserts the condition, so a screen that never appears fails here rather than with a null
        // further on.
        await(() -> authoring.getSupportFragmentManager().findFragmentByTag("themes") != null);
        // Picks the first featured theme, read from the API with fallback, as the user would in
        // the picker.
        authoring.onSelectedTheme(user.themeService().getFeaturedThemes(FetchStrategy.API_WITH_FALLBACK)
                .toBlocking().first().getData().get(0));
        await(() -> authoring.getPicker() != null);
        // Hands over the single geotagged JPEG made by SignedInApp.photo as if it had been chosen
        // in the media picker.
        authoring.onImportMedia(Collections.singletonList(photo));
        // The editor must be bound as well as created before its view and pager are read below.
        await(() -> authoring.getEditor() != null && authoring.getEditor().isBound());
        EditorFragment editor = authoring.getEditor();
        EditorAdapter pages = (EditorAdapter) ((ViewPager) editor.getView().findViewById(R.id.editor_pager)).getAdapter();
        await(() -> pages.getPage(0) != null);
        PageLayoutItem page = pages.getPage(0);
        // One imported photo gives the first page exactly one picture layer and one paragraph
        // layer.
        assertEquals(1, page.getChildrenOfType(PictureLayoutItem.class, true).size());
        assertEquals(1, page.getChildrenOfType(ParagraphLayoutItem.class, true).size());

        // view returns null until the fragment tagged publisher exists and has a view, so the
        // await condition can poll it without throwing.
        editor.getView().findViewById(R.id.publish_btn).performClick();
        await(() -> view(authoring.getSupportFragmentManager(), "publisher") != null);
        View publisher = view(authoring.getSupportFragmentManager(), "publisher");
        assertEquals(app.getString(R.string.publish_story),
                ((TextView) publisher.findViewById(R.id.publish_story_btn)).getText().toString());

        // Publishing finishes the activity and leaves the new story's id in its result intent
        // under story_id.
        publisher.findViewById(R.id.publish_story_btn).performClick();
        await(authoring::isFinishing);
        // With no such extra the default 0 is read, and the server checks below then fail.
        long storyId = shadowOf(authoring).getResultIntent().getLongExtra("story_id", 0);

        // The story is at the server with its photo uploaded there, and on the profile of the tab
        // screen that publishing goes back to.
        assertEquals(storyId, SignedInApp.call("GET", "/v1/users/" + Session.getAuthUserId() + "/stories", null, null)
                .get("data").get(0).get("id").asLong());
        // The first layer of the first page carries the uploaded photo's address; opening it
        // checks that the upload is served back as a JPEG.
        String upload = SignedInApp.call("GET", "/v1/stories/" + storyId, null, null).get("pages").get(0)
                .get("layers").get(0).get("display").get("image_src").asText();
        assertEquals("image/jpeg", new URL(upload).openConnection().getContentType());
        // The tab screen is built from the intent the authoring activity started, so it opens
        // where publishing leads.
        StellerTabActivity tabs = Robolectric.buildActivity(StellerTabActivity.class,
                shadowOf(authoring).getNextStartedActivity()).setup().get();
        await(() -> tabs.getCurrentFragmentNavigator() != null);
        // Tab index 3 is where the story is then looked for as a feed item, whose id must match
        // the published one.
        FeedJobsTest.tab(tabs, 3);
        await(() -> AuthoringJobsTest.find(tabs.getWindow().getDecorView(), StoryFeedItemView.class) != null);
        assertEquals(storyId, AuthoringJobsTest.find(tabs.getWindow().getDecorView(), StoryFeedItemView.class)
                .getStory().getId());

        // The published story in the player of the tab screen, with its end page.
        tabs.getCurrentFragmentNavigator().navigateToPlayer(storyId);
        // The loader fragment comes first and adds the player as its child, so both its type and a
        // non-empty child list are awaited before the player is taken from it.
        await(() -> tabs.getCurrentNavFragment().getCurrentFragment() instanceof PlayerLoaderFragment
                && !tabs.getCurrentNavFragment().getCurrentFragment().getChildFragmentManager().getFragments().isEmpty());
        Fragment player = tabs.getCurrentNavFragment().getCurrentFragment().getChildFragmentManager().getFragments().get(0);
        // The author name reads ann once the story has loaded.
        await(() -> "ann".equals(text(player.getView(), R.id.player_author_name)));
        // The end page sits in the player's own child fragment manager, not the tab screen's.
        View endPage = view(player.getChildFragmentManager(), "end_page_fragment");
        assertEquals("ann", text(endPage, R.id.end_page_username_tv));
        // The end page stays hidden over the pages until the reader goes past the last one.
        assertFalse(endPage.isShown());
        ((StoryPager) player.getView().findViewById(R.id.player_pager)).setCurrentPage(Integer.MAX_VALUE, false);
        // After the pager is sent to Integer.MAX_VALUE, an index past every real page, the end
        // page must become shown.
        await(endPage::isShown);

    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void pageLaysOutParagraphAndPictureAtScale() throws Exception {
        SignedInApp app = (SignedInApp) RuntimeEnvironment.getApplication();
        UserComponent user = Session.observe().toBlocking().first();
        // The draft is saved before the tab screen starts, so the draft player can load it by id
        // alone.
        Draft draft = savedDraft(user);
        StellerTabActivity tabs = Robolectric.buildActivity(StellerTabActivity.class,
                StellerTabActivity.getLaunchIntentForHome(app)).setup().get();
        await(() -> tabs.getCurrentFragmentNavigator() != null);
        tabs.getCurrentFragmentNavigator().navigateToDraftPlayer(draft.getId(), null, null);
        // Waits until the current fragment is the draft player and a paragraph layer has been laid
        // out in its view.
        await(() -> tabs.getCurrentNavFragment().getCurrentFragment() instanceof DraftPlayerFragment
                && find(tabs.getCurrentNavFragment().getCurrentFragment().getView(), ParagraphLayoutItem.class) != null);
        View root = tabs.getCurrentNavFragment().getCurrentFragment().getView();
        View text = find(root, ParagraphLayoutItem.class);
        View photo = find(root, PictureLayoutItem.class);
        // The paragraph's parent is the page view that holds every layer, so sibling order there
        // is the stacking order.
        ViewGroup page = (ViewGroup) text.getParent();
        // The pager is 720 px wide, so the 320x480 page is drawn at 2.25: frames and text size
        // scale with it, and layers stack by id, not by their order in the page.
        assertEquals(Arrays.asList(0, 0, 720, 1080), frame(page));
        // 320x480 times 2.25 is 720x1080, so the full-page picture fills the page.
        assertEquals(Arrays.asList(0, 0, 720, 1080), frame(photo));
        // The paragraph at x 20, y 360, 280 by 100 becomes 45, 810, 630 by 225 at 2.25.
        assertEquals(Arrays.asList(45, 810, 630, 225), frame(text));
        // The picture, id 1, is child 0 although the page model lists it after the paragraph, id
        // 2.
        assertEquals(0, page.indexOfChild(photo));
        // The text view sits two levels down inside the paragraph's view.
        TextView textView = (TextView) ((ViewGroup) ((ViewGroup) text).getChildAt(0)).getChildAt(0);
        assertEquals("Hello", textView.getText().toString());
        // The paragraph's text size 24 times 2.25 gives 54 px.
        assertEquals(54f, textView.getTextSize(), 0.01f);
    }

    /**
     * Gives left, top, width and height, not right and bottom, so the expected lists above hold
     * sizes.
     */
    private static List<Integer> frame(View view) {
        return Arrays.asList(view.getLeft(), view.getTop(), view.getWidth(), view.getHeight());
    }

    /** A draft of one page: a 320x480 picture under a paragraph, saved as the editor saves it. */
    private static Draft savedDraft(UserComponent user) {
        // The picture gets id 1 and no x or y, matching the frame at the page's origin asserted
        // above.
        Picture picture = new Picture();
        picture.setId(1);
        picture.setWidth(320);
        picture.setHeight(480);
        picture.setOriginal(new PictureMedia());
        Paragraph paragraph = new Paragraph();
        paragraph.setId(2);
        paragraph.setX(20);
        paragraph.setY(360);
        paragraph.setWidth(280);
        paragraph.setHeight(100);
        paragraph.setText("Hello");
        paragraph.setTextFont("DejaVuSans");
        paragraph.setTextSize(24);
        Page model = new Page();
        // The paragraph is listed first, so the stacking asserted above comes from the ids and not
        // from this order.
        model.setLayers(Arrays.asList(paragraph, picture));
        // A draft is created from the first featured theme, then given this single page and saved;
        // each blocking first call makes its step finish before the next.
        Draft draft = user.draftService().create(user.themeService()
                .getFeaturedThemes(FetchStrategy.API_WITH_FALLBACK).toBlocking().first().getData().get(0))
                .toBlocking().first();
        draft.setPages(Collections.singletonList(model));
        user.draftService().save(draft).toBlocking().first();
        return draft;
    }

    /**
     * Searches depth first, checking a view before its children, and returns the first view whose
     * GroupLayout.LayoutParams carry a layer item of the given class.
     */
    private static View find(View view, Class<?> item) {
        if (view.getLayoutParams() instanceof GroupLayout.LayoutParams
                && item.isInstance(((GroupLayout.LayoutParams) view.getLayoutParams()).getLayerLayoutItem())) {
            return view;
        }
        // Only view groups are searched further; a plain view with no match, like an empty tree,
        // ends with null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), item);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View view(FragmentManager fm, String tag) {
        Fragment fragment = fm.findFragmentByTag(tag);
        // A fragment that has no view yet also gives null, so callers can poll this inside await.
        return fragment == null ? null : fragment.getView();
    }
}
