/*
 * Turns a notification pane JSON object into a NotificationPaneDto. The object is first read whole
 * as a tree. Any key other than type, link and data is rejected. Type and link are then copied
 * over, and the data node is converted, with the same codec, into a DTO class chosen by the pane
 * type.
 */
package com.zenmelio.steller.data.api.notification;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Sets;
import com.zenmelio.steller.data.api.story.CompactStoryDto;
import com.zenmelio.steller.data.api.topic.TopicDto;
import com.zenmelio.steller.data.api.user.CompactUserDto;
import com.zenmelio.steller.data.common.model.NotificationPaneType;

import java.io.IOException;
import java.util.List;
import java.util.Set;

public class NotificationPaneDtoDeserializer extends JsonDeserializer<NotificationPaneDto> {

    private static final List<String> VALID_FIELDS = ImmutableList.of(
            "type", "link", "data"
    );

    @Override
    public NotificationPaneDto deserialize(JsonParser parser, DeserializationContext context)
            throws IOException {
        ObjectCodec codec = parser.getCodec();
        JsonNode root = codec.readTree(parser);

        // Example: keys type, link, data and extra leave {extra}, so the error reads "Unknown
        // fields: extra"; missing keys are not an error here.
        Set<String> invalidFields = Sets.newHashSet(root.fieldNames());
        invalidFields.removeAll(VALID_FIELDS);
        if (!invalidFields.isEmpty()) {
            throw context.mappingException(
                    "Unknown fields: " + Joiner.on(',').join(invalidFields)
            );
        }

        NotificationPaneDto paneDto = new NotificationPaneDto();
        JsonNode typeNode = root.get("type");
        JsonNode linkNode = root.get("link");
        // A type that is absent or not a JSON string leaves the pane type unset.
        if (typeNode != null && typeNode.isTextual()) {
            paneDto.setType(NotificationPaneType.forJsonValue(typeNode.asText()));
        }
        // A non-string link such as a number is kept as its text form; a missing link or a JSON
        // null link leaves link unset.
        if (linkNode != null && !linkNode.isNull()) {
            paneDto.setLink(linkNode.asText());
        }

        // path is used instead of get, so an absent data key yields a missing node rather than a
        // Java null.
        JsonNode dataNode = root.path("data");
        // USER and FOLLOW both map to CompactUserDto; any type not listed here leaves data unset.
        switch (paneDto.getType()) {
            case USER:
                paneDto.setData(codec.treeToValue(dataNode, CompactUserDto.class));
                break;
            case ICON:
                paneDto.setData(codec.treeToValue(dataNode, NotificationIconDto.class));
                break;
            case STORY:
                paneDto.setData(codec.treeToValue(dataNode, CompactStoryDto.class));
                break;
            case TOPIC:
                paneDto.setData(codec.treeToValue(dataNode, TopicDto.class));
                break;
            case FOLLOW:
                paneDto.setData(codec.treeToValue(dataNode, CompactUserDto.class));
                break;
        }

        return paneDto;
    }

}
