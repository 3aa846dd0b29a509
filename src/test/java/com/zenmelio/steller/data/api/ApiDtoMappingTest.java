/*
 * Parses API JSON with the app's ObjectMapper into DTOs, then checks what ModelMapper builds from
 * them: a Story with pages, likes, style and pin, and a Notification whose two panes hold a Story
 * and a User. The json helper lets the samples be written with single quotes.
 */
package com.zenmelio.steller.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.zenmelio.steller.data.DataModule;
import com.zenmelio.steller.data.DataModule_GetObjectMapperFactory;
import com.zenmelio.steller.data.api.notification.NotificationDto;
import com.zenmelio.steller.data.api.story.StoryDto;
import com.zenmelio.steller.data.common.model.NotificationPaneType;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.data.service.common.ModelMapper;
import com.zenmelio.steller.data.service.notification.Notification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiDtoMappingTest {

    /**
     * Built by DataModule's generated factory, this is the mapper the app itself configures.
     */
    private final ObjectMapper mapper = DataModule_GetObjectMapperFactory.proxyGetObjectMapper(new DataModule());

    /**
     * Swaps every single quote for a double one, so a sample that needs a literal apostrophe can't
     * be written this way.
     */
    private static String json(String s) {
        return s.replace('\'', '"');
    }

    @Test
    public void storyFromTheApiMapsPagesLikesStyleAndPin() throws Exception {
        StoryDto dto = mapper.readerWithView(Object.class).forType(StoryDto.class).readValue(json(
                "{'id':11,'user':{'id':5,'username':'ann'},'style_id':'42','likes':{'count':3,'current_user':true},"
                + "'canonical_pin':{'name':'Paris','location':{'lat':48.85,'lon':2.35}},'page_count':3,"
                + "'pages':[{'page_id':1},{'page_id':2,'layers':[{'type':'ellipse'}]},{'page_id':9}]}"));
        Story story = ModelMapper.INSTANCE.from(dto);

        assertEquals(11, story.getId());
        assertEquals(5, story.getUserId());
        assertEquals("ann", story.getUser().getUsername());
        assertEquals(3, story.getPages().size());
        // Pages are numbered by their place in the array, not by page_id: the third page has
        // page_id 9 but position 2.
        for (int i = 0; i < 3; i++) {
            assertEquals(i, story.getPages().get(i).getPagePosition());
        }
        assertEquals(9, story.getPages().get(2).getPageId());
        assertEquals(3, story.getLikeCount());
        assertTrue(story.isLiked());
        // style_id arrives as the string "42" and is mapped to Long 42.
        assertEquals(Long.valueOf(42), story.getStyleId());
        assertEquals("Paris", story.getCanonicalPin().getName());
        // A delta of 0 means the doubles must match exactly.
        assertEquals(48.85, story.getCanonicalPin().getLocation().getLat(), 0);
        assertEquals(2.35, story.getCanonicalPin().getLocation().getLon(), 0);
    }

    @Test
    public void notificationPanesCarryAStoryAndAUser() throws Exception {
        // The left pane is typed story and the right one user, and each pane's data is read as the
        // model of its type.
        NotificationDto dto = mapper.readValue(json(
                "{'key':'k1','timestamp':100,'unread':true,'body':{'text':'ann liked'},"
                + "'left':{'type':'story','link':'steller://story/9','data':{'id':9,'title':'Trip','likes':{'count':1}}},"
                + "'right':{'type':'user','data':{'id':5,'username':'ann'}}}"), NotificationDto.class);
        Notification notification = ModelMapper.INSTANCE.from(dto);

        assertEquals("k1", notification.getKey());
        assertTrue(notification.isUnread());
        assertEquals(NotificationPaneType.STORY, notification.getLeft().getType());
        assertEquals("steller://story/9", notification.getLeft().getLink());
        // The cast holds because the left pane's type is story.
        Story story = (Story) notification.getLeft().getData();
        assertEquals(9, story.getId());
        assertEquals("Trip", story.getTitle());
        assertEquals(1, story.getLikeCount());
        assertEquals(NotificationPaneType.USER, notification.getRight().getType());
        assertEquals("ann", ((User) notification.getRight().getData()).getUsername());
    }
}
