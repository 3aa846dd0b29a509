/*
 * Drives the v2 story editor under Robolectric in a signed-in application, the way a user reaches
 * it. openEditor builds the activity from its launch intent, imports one photo, and waits until
 * the editor fragment shows two rows in its RecyclerView. Each test then finds views by child
 * position in those rows and either feeds them text through an InputConnection or opens the trim
 * screen. It checks what lands in the draft elements the presenter holds. The tests depend on the
 * row order: row 0 is the header and row 1 the body text.
 */
package com.zenmelio.steller.ui.authoring.v2;

import static com.zenmelio.steller.ui.player.SignedInApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.common.model.element.BodyTextElement;
import com.zenmelio.steller.data.common.model.element.HeaderElement;
import com.zenmelio.steller.data.common.model.element.VideoElement;
import com.zenmelio.steller.data.common.model.element.item.VideoMedia;
import com.zenmelio.steller.ui.authoring.v2.video.trim.TimelineView;
import com.zenmelio.steller.ui.authoring.v2.video.trim.TrimFragment;
import com.zenmelio.steller.ui.authoring.v2.view.StyledEditTextView;
import com.zenmelio.steller.ui.player.SignedInApp;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The v2 editor of a new story (a header with a photo, then an empty body text), opened as the
 * app opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SignedInApp.class)
// ImageUtil (photo crops) loads its native library in one sandbox a JVM: the one of ImageUtilTest.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    /**
     * Both fields are set by openEditor, which every test calls first; before that they are null.
     */
    private Authoring2Activity activity;
    private EditorFragment editor;

    /**
     * Each await polls its condition until it holds. The second waits for both the fragment type
     * and two laid-out rows, so that getChildAt(0) and getChildAt(1) in the tests find views.
     */
    private void openEditor() throws Exception {
        SignedInApp app = (SignedInApp) RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Authoring2Activity.class, Authoring2Activity.getLaunchIntent(app))
                .setup().get();
        await(() -> activity.getCurrentFragment() != null);
        // Importing a single photo is what moves the activity from its start screen to the editor.
        activity.onImportMedia(Collections.singletonList(SignedInApp.photo()));
        await(() -> activity.getCurrentFragment() instanceof EditorFragment
                && ((RecyclerView) activity.getCurrentFragment().getView().findViewById(R.id.editor_rv)).getChildCount() == 2);
        editor = (EditorFragment) activity.getCurrentFragment();
    }

    @Test
    public void typingInAnInputBatchEditsTheBodyText() throws Exception {
        openEditor();
        // Draft element 1 matches RecyclerView row 1, the body text made along with the header.
        BodyTextElement body = (BodyTextElement) activity.presenter.getDraft().getElements().get(1);
        RecyclerView elements = editor.getView().findViewById(R.id.editor_rv);
        // The cast path follows the body row's layout: the row, its first child, then that child's
        // first child is the edit field. A change to that layout breaks this line.
        StyledEditTextView field = (StyledEditTextView) ((ViewGroup) ((ViewGroup) elements.getChildAt(1)).getChildAt(0)).getChildAt(0);

        // Text the app sets itself, outside an input batch, leaves the document alone.
        field.setInitialText("Shown");
        // The value stays null because setInitialText does not write to the element.
        assertNull(body.getText().getValue());

        // The cursor goes after the five letters of "Shown", so the committed text is appended:
        // "Shown" + "Hello" gives "ShownHello".
        field.setSelection(5);
        InputConnection input = field.onCreateInputConnection(new EditorInfo());
        input.beginBatchEdit();
        input.commitText("Hello", 1);
        input.endBatchEdit();
        assertEquals("ShownHello", body.getText().getValue());
        // Once the body holds typed text, it no longer has a placeholder.
        assertNull(body.getPlaceholder());

        // A typed return splits the text into a new body text after it.
        input.beginBatchEdit();
        // The text before the return stays in this element, and the rest goes to a new one. That
        // takes the adapter from 2 items to 3.
        input.commitText("\nWorld", 1);
        input.endBatchEdit();
        await(() -> editor.getAdapter().getItemCount() == 3);
        assertEquals("ShownHello", body.getText().getValue());
    }

    @Test
    public void typingInTheHeaderEditsItsTitleAndSubtitle() throws Exception {
        openEditor();
        HeaderElement header = (HeaderElement) activity.presenter.getDraft().getElements().get(0);
        RecyclerView elements = editor.getView().findViewById(R.id.editor_rv);
        ViewGroup view = (ViewGroup) elements.getChildAt(0);
        // In the header row, child 1 is the title field and child 2 the subtitle field.
        StyledEditTextView title = (StyledEditTextView) view.getChildAt(1);
        StyledEditTextView subtitle = (StyledEditTextView) view.getChildAt(2);

        // A cursor at 0 puts the typed words in front of the default text, giving "My " +
        // default_title. Unlike the body text, these commits have no batch edit around them, yet
        // they are still expected in the header.
        title.setSelection(0);
        title.onCreateInputConnection(new EditorInfo()).commitText("My ", 1);
        subtitle.setSelection(0);
        subtitle.onCreateInputConnection(new EditorInfo()).commitText("Our ", 1);
        // Shown again, the header keeps what was typed.
        editor.getAdapter().notifyItemChanged(0);
        // The wait lets the rebind finish, so the next getChildAt(0) returns the freshly bound row
        // and not a stale one.
        await(() -> !elements.isLayoutRequested());
        String typedTitle = "My " + activity.getString(R.string.default_title);
        assertEquals(typedTitle, header.getTitle().getValue());
        assertEquals(typedTitle, String.valueOf(((TextView) ((ViewGroup) elements.getChildAt(0)).getChildAt(1)).getText()));
        assertEquals("Our " + activity.getString(R.string.default_subtitle), header.getSubtitle().getValue());
    }

    @Test
    public void trimHandlesClipThePlayedVideo() throws Exception {
        openEditor();
        VideoMedia media = new VideoMedia();
        // The element's media points at clip.mp4 in the cache directory, with the header aspect
        // ratio.
        media.setVideoSrc(RuntimeEnvironment.getApplication().getCacheDir() + "/clip.mp4");
        media.setAspectRatio(AspectRatios.HEADER_ASPECT_RATIO);
        VideoElement video = new VideoElement();
        video.setMedia(media);
        // showTrim adds a TrimFragment under the tag "trim" to the editor's child fragments. Its
        // view exists only after the fragment is created, hence the two-part wait.
        editor.showTrim(video);
        await(() -> editor.getChildFragmentManager().findFragmentByTag("trim") != null
                && editor.getChildFragmentManager().findFragmentByTag("trim").getView() != null);
        TrimFragment trim = (TrimFragment) editor.getChildFragmentManager().findFragmentByTag("trim");
        TimelineView timeline = trim.getView().findViewById(R.id.timeline);
        // The frame extractor finds no video track in the file and reports no frames.
        await(() -> timeline.getContentWidth() == 0);
        SimpleExoPlayer player = ((SimpleExoPlayerView) trim.getView().findViewById(R.id.trim_video)).getPlayer();
        View start = trim.getView().findViewById(R.id.start_trim_btn);
        View end = trim.getView().findViewById(R.id.end_trim_btn);

        // No video decoder runs here, so the timeline is given what the frame extractor reports
        // for a two-minute video: 0.4 s a pixel.
        timeline.setDuration(120_000_000L);
        timeline.setContentWidth(300);

        // The clip lasts 1 s to 30 s (the editor's limits), whatever the handles are dragged to.
        drag(end, 10_000);
        drag(start, 10_000);
        assertEquals(1_000, player.getDuration());
        assertEquals(1_000_000, trim.getEndTrimPosition() - trim.getStartTrimPosition());
        // Moving the start back to 0 would give a clip longer than the limit, so it is held at 30
        // s: 30,000 ms in the player and 30,000,000 µs between the trim positions.
        drag(start, 0);
        assertEquals(30_000, player.getDuration());
        assertEquals(30_000_000, trim.getEndTrimPosition() - trim.getStartTrimPosition());
    }

    /**
     * A down and an up at the same instant and place, with no move in between, so the handle goes
     * straight to x. The x is in the handle view's own coordinates.
     */
    private static void drag(View handle, float x) {
        long now = SystemClock.uptimeMillis();
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 0, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 0, 0));
    }
}
