/*
 * Sends one page JSON through JacksonConverterFactory in both directions, as Retrofit would, and
 * through JsonConverter, as the draft database would. The fields the editor sets beside the
 * sources are left out of the API form but survive the database form. The API form is the same
 * after either round trip. The second test turns a draft into a story with ModelMapper.toStory and
 * switches media sources on the story's pages, checking that the draft's own pages stay as they
 * were.
 */
package com.zenmelio.steller.data.common.model.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.zenmelio.common.data.db.JsonConverter;
import com.zenmelio.common.data.json.JacksonConverterFactory;
import com.zenmelio.steller.data.DataModule;
import com.zenmelio.steller.data.DataModule_GetObjectMapperFactory;
import com.zenmelio.steller.data.common.model.page.layer.Ellipse;
import com.zenmelio.steller.data.common.model.page.layer.Group;
import com.zenmelio.steller.data.common.model.page.layer.Paragraph;
import com.zenmelio.steller.data.common.model.page.layer.Picture;
import com.zenmelio.steller.data.common.model.page.layer.Video;
import com.zenmelio.steller.data.common.model.page.layer.media.BaseMedia;
import com.zenmelio.steller.data.common.model.page.layer.media.PictureMedia;
import com.zenmelio.steller.data.common.model.page.layer.media.VideoMedia;
import com.zenmelio.steller.data.db.draft.Draft;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.service.common.ModelMapper;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageModelTest {

    /**
     * There are five layers: a group holding a paragraph, a picture, a video, an ellipse and an
     * unknown type "nope". The single quotes become double ones at class load.
     */
    private static final String PAGE = ("{'page_id':3,'template_id':7,'layers':["
            + "{'type':'group','id':2,'vertical_alignment':'bottom','layers':[{'type':'paragraph','id':4,"
            + "'text':'hi','text_align':'center','color':{'text':'#fff'}}]},"
            + "{'type':'picture','id':1,'width':320,'height':240,'editable':true,'original':"
            + "{'image_src':'http://x/a.jpg','width':640,'height':480,'zoom':0.5}},"
            + "{'type':'video','editable':true,'volume':0.5,'display':{'video_src':'v.mp4','image_src':'p.jpg',"
            + "'duration':1000}},{'type':'ellipse'},{'type':'nope'}]}").replace('\'', '"');

    private final ObjectMapper mapper = DataModule_GetObjectMapperFactory.proxyGetObjectMapper(new DataModule());
    /**
     * The converter factory is given the same mapper the app uses.
     */
    private final JacksonConverterFactory api = new JacksonConverterFactory(mapper);

    private Page fromApi(String json) throws Exception {
        return (Page) api.responseBodyConverter(Page.class, null, null)
                .convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    @SuppressWarnings("unchecked")
    private String toApi(Page page) throws Exception {
        // Writes the request body into an okio Buffer and reads it back as UTF-8 text.
        Buffer body = new Buffer();
        ((retrofit2.Converter<Page, RequestBody>) api.requestBodyConverter(Page.class, null, null, null))
                .convert(page).writeTo(body);
        return body.readUtf8();
    }

    @Test
    public void pageReadsFromTheApiAndWritesBackWithoutLocalFieldsWhileTheDraftFormKeepsThem() throws Exception {
        Page page = fromApi(PAGE);
        assertEquals(3, page.getPageId());
        assertEquals(7, page.getTemplateId());
        // The count is 5: the unknown layer still takes a place in the list.
        assertEquals(5, page.getLayers().size());

        Group group = (Group) page.getLayers().get(0);
        assertEquals(VerticalAlignment.BOTTOM, group.getVerticalAlignment());
        Paragraph paragraph = (Paragraph) group.getLayers().get(0);
        assertEquals(4, paragraph.getId());
        assertEquals("hi", paragraph.getText());
        assertEquals(TextAlignment.CENTER, paragraph.getTextAlign());
        assertEquals("#fff", paragraph.getColor().getText());

        Picture picture = (Picture) page.getLayers().get(1);
        assertEquals(320, picture.getWidth());
        assertTrue(picture.isEditable());
        PictureMedia original = picture.getOriginal();
        assertEquals("http://x/a.jpg", original.getImageSrc());
        assertEquals(640, original.getWidth());
        assertEquals(0.5f, original.getZoom(), 0);

        Video video = (Video) page.getLayers().get(2);
        assertEquals(0.5f, video.getVolume(), 0);
        assertEquals("v.mp4", video.getDisplay().getVideoSrc());
        assertEquals("p.jpg", video.getDisplay().getImageSrc());
        assertEquals(1000, video.getDisplay().getDuration());
        assertTrue(page.getLayers().get(3) instanceof Ellipse);
        // The unknown "nope" type is read as a null entry, not as a failure.
        assertNull(page.getLayers().get(4));

        // What the editor keeps beside the sources stays on the phone.
        original.setLocalImageSrc("/sdcard/a.jpg");
        original.setRemoteImageSrc("http://y/a.jpg");
        original.setOriginalUri(Uri.parse("content://media/1"));
        video.getDisplay().setLocalVideoSrc("/sdcard/v.mp4");
        // Page position is local as well, and must not be sent.
        page.setPagePosition(2);

        String sent = toApi(page);
        // The sent text is the assertion message, so a failure shows it.
        assertTrue(sent, sent.contains("\"type\":\"picture\"") && sent.contains("\"image_src\":\"http://x/a.jpg\""));
        for (String local : Arrays.asList("local_image_src", "remote_image_src", "original_uri",
                "local_video_src", "page_position")) {
            assertFalse(local, sent.contains(local));
        }
        // Reading the sent text and writing it again gives the same text, so the API form is
        // stable.
        assertEquals(sent, toApi(fromApi(sent)));

        JsonConverter converter = new JsonConverter(mapper);
        // The database form keeps the local fields that the API form drops.
        String stored = converter.toDb(page, Page.class);
        Page draft = (Page) converter.toModel(stored, Page.class);
        PictureMedia kept = ((Picture) draft.getLayers().get(1)).getOriginal();
        assertEquals("/sdcard/a.jpg", kept.getLocalImageSrc());
        assertEquals("http://y/a.jpg", kept.getRemoteImageSrc());
        assertEquals(Uri.parse("content://media/1"), kept.getOriginalUri());
        assertEquals("/sdcard/v.mp4", ((Video) draft.getLayers().get(2)).getDisplay().getLocalVideoSrc());
        // A page that went through the database still writes the same API form.
        assertEquals(sent, toApi(draft));
    }

    @Test
    public void publishingSwitchesMediaSourcesOnADeepCopyOfTheDraftPages() throws Exception {
        Page page = fromApi(PAGE);
        PictureMedia picture = ((Picture) page.getLayers().get(1)).getOriginal();
        picture.setImageSrc("/sdcard/a.jpg");
        picture.setRemoteImageSrc("http://x/a.jpg");
        Draft draft = new Draft();
        // The draft's second page is the edited one: its picture source is local and its remote
        // source is set.
        draft.setPages(new ArrayList<>(Arrays.asList(fromApi(PAGE), page)));

        Story story = ModelMapper.INSTANCE.toStory(draft);
        Page copy = story.getPages().get(1);
        // The copy's position is 1, its index in the draft.
        assertEquals(1, copy.getPagePosition());
        assertEquals("hi", ((Paragraph) ((Group) copy.getLayers().get(0)).getLayers().get(0)).getText());
        // The unknown layer's null entry is carried into the copy.
        assertNull(copy.getLayers().get(4));
        PictureMedia sentPicture = ((Picture) copy.getLayers().get(1)).getOriginal();
        VideoMedia sentVideo = ((Video) copy.getLayers().get(2)).getDisplay();

        // First attempt: remote sources where there are any; the draft itself is not touched.
        for (BaseMedia media : Arrays.asList(sentPicture, sentVideo)) {
            // The local source is snapshotted before the switch to remote, so that useLocalSrc can
            // restore it later.
            media.snapshotLocalSrc();
            media.useRemoteSrc();
        }
        assertEquals("http://x/a.jpg", sentPicture.getImageSrc());
        // The video has no remote source set, so it keeps v.mp4.
        assertEquals("v.mp4", sentVideo.getVideoSrc());
        // The draft's own picture still holds the local path, so the story's pages are deep
        // copies.
        assertEquals("/sdcard/a.jpg", picture.getImageSrc());

        // A retry goes back to the local files, to be uploaded.
        sentPicture.useLocalSrc();
        sentVideo.useLocalSrc();
        assertEquals("/sdcard/a.jpg", sentPicture.getImageSrc());
        assertEquals("v.mp4", sentVideo.getVideoSrc());
        // Switching sources leaves the video's image_src untouched.
        assertEquals("p.jpg", sentVideo.getImageSrc());
    }
}
