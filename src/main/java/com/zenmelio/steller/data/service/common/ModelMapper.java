/*
 * Converts between API transfer objects, database entities and service-layer models using
 * MapStruct, which generates the bodies of the abstract methods at build time, while the concrete
 * methods hold logic written by hand. The hand-written CursorableList methods convert items one at
 * a time through the matching single-item method and return the result through copyWithCursor on
 * the input. Polymorphic element DTOs are routed through instanceof chains to one abstract mapping
 * per subtype. Update methods copy properties from one model into an existing instance, and the
 * to* methods build outgoing DTOs, or a Story from a Draft.
 */
package com.zenmelio.steller.data.service.common;

import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.steller.common.Mappers;
import com.zenmelio.steller.data.api.collection.CollectionAvailabilityDto;
import com.zenmelio.steller.data.api.collection.CollectionDto;
import com.zenmelio.steller.data.api.collection.CompactCollectionDto;
import com.zenmelio.steller.data.api.collection.NewCollectionDto;
import com.zenmelio.steller.data.api.comment.CommentDto;
import com.zenmelio.steller.data.api.comment.NewCommentDto;
import com.zenmelio.steller.data.api.element.BlockQuoteElementDto;
import com.zenmelio.steller.data.api.element.BodyTextElementDto;
import com.zenmelio.steller.data.api.element.ElementDto;
import com.zenmelio.steller.data.api.element.HeaderElementDto;
import com.zenmelio.steller.data.api.element.ImageElementDto;
import com.zenmelio.steller.data.api.element.MapElementDto;
import com.zenmelio.steller.data.api.element.MediaElementDto;
import com.zenmelio.steller.data.api.element.OrderedListElementDto;
import com.zenmelio.steller.data.api.element.PrimaryHeadingElementDto;
import com.zenmelio.steller.data.api.element.PullQuoteElementDto;
import com.zenmelio.steller.data.api.element.SecondaryHeadingElementDto;
import com.zenmelio.steller.data.api.element.StoryReferenceElementDto;
import com.zenmelio.steller.data.api.element.TextElementDto;
import com.zenmelio.steller.data.api.element.UnorderedListElementDto;
import com.zenmelio.steller.data.api.element.VideoElementDto;
import com.zenmelio.steller.data.api.font.FontDto;
import com.zenmelio.steller.data.api.info.ApiVersionsDto;
import com.zenmelio.steller.data.api.info.FeatureFlagsDto;
import com.zenmelio.steller.data.api.info.FeedLayoutDto;
import com.zenmelio.steller.data.api.info.InfoDto;
import com.zenmelio.steller.data.api.instagram.InstagramUserDto;
import com.zenmelio.steller.data.api.notification.NotificationBodyDto;
import com.zenmelio.steller.data.api.notification.NotificationDto;
import com.zenmelio.steller.data.api.notification.NotificationIconDto;
import com.zenmelio.steller.data.api.notification.NotificationMetadataDto;
import com.zenmelio.steller.data.api.notification.NotificationPaneDto;
import com.zenmelio.steller.data.api.oauth.RegistrationDto;
import com.zenmelio.steller.data.api.story.AttributionDto;
import com.zenmelio.steller.data.api.story.CompactStoryDto;
import com.zenmelio.steller.data.api.story.HashtagDto;
import com.zenmelio.steller.data.api.story.NewStoryDto;
import com.zenmelio.steller.data.api.story.PinDto;
import com.zenmelio.steller.data.api.story.SnippetDto;
import com.zenmelio.steller.data.api.story.StoryDto;
import com.zenmelio.steller.data.api.story.UpdatedStoryDto;
import com.zenmelio.steller.data.api.style.BlockQuoteStyleDto;
import com.zenmelio.steller.data.api.style.ElementStyleDto;
import com.zenmelio.steller.data.api.style.FrameDto;
import com.zenmelio.steller.data.api.style.GlobalStyleDto;
import com.zenmelio.steller.data.api.style.GutterStyleDto;
import com.zenmelio.steller.data.api.style.ListStyleDto;
import com.zenmelio.steller.data.api.style.MediaStyleDto;
import com.zenmelio.steller.data.api.style.StoryReferenceStyleDto;
import com.zenmelio.steller.data.api.style.StyleDto;
import com.zenmelio.steller.data.api.style.TextStyleDto;
import com.zenmelio.steller.data.api.template.TemplateDto;
import com.zenmelio.steller.data.api.theme.CompactThemeDto;
import com.zenmelio.steller.data.api.topic.TopicDto;
import com.zenmelio.steller.data.api.user.AuthUserDto;
import com.zenmelio.steller.data.api.user.CapabilitiesDto;
import com.zenmelio.steller.data.api.user.CompactUserDto;
import com.zenmelio.steller.data.api.user.FacebookTokenDto;
import com.zenmelio.steller.data.api.user.FeaturedUserDto;
import com.zenmelio.steller.data.api.user.InstagramTokenDto;
import com.zenmelio.steller.data.api.user.LinkedAccountDto;
import com.zenmelio.steller.data.api.user.PartialUserSettingsDto;
import com.zenmelio.steller.data.api.user.TwitterTokenDto;
import com.zenmelio.steller.data.api.user.UserAvailabilityDto;
import com.zenmelio.steller.data.api.user.UserDto;
import com.zenmelio.steller.data.api.user.UserSettingsDto;
import com.zenmelio.steller.data.common.model.Pin;
import com.zenmelio.steller.data.common.model.ResponseList;
import com.zenmelio.steller.data.common.model.Snippet;
import com.zenmelio.steller.data.common.model.element.BlockQuoteElement;
import com.zenmelio.steller.data.common.model.element.BodyTextElement;
import com.zenmelio.steller.data.common.model.element.Element;
import com.zenmelio.steller.data.common.model.element.HeaderElement;
import com.zenmelio.steller.data.common.model.element.ImageElement;
import com.zenmelio.steller.data.common.model.element.MapElement;
import com.zenmelio.steller.data.common.model.element.MediaElement;
import com.zenmelio.steller.data.common.model.element.OrderedListElement;
import com.zenmelio.steller.data.common.model.element.PrimaryHeadingElement;
import com.zenmelio.steller.data.common.model.element.PullQuoteElement;
import com.zenmelio.steller.data.common.model.element.SecondaryHeadingElement;
import com.zenmelio.steller.data.common.model.element.StoryReferenceElement;
import com.zenmelio.steller.data.common.model.element.TextElement;
import com.zenmelio.steller.data.common.model.element.UnorderedListElement;
import com.zenmelio.steller.data.common.model.element.VideoElement;
import com.zenmelio.steller.data.common.model.page.Page;
import com.zenmelio.steller.data.common.model.page.layer.Picture;
import com.zenmelio.steller.data.common.model.page.layer.Video;
import com.zenmelio.steller.data.common.model.page.layer.media.PictureMedia;
import com.zenmelio.steller.data.common.model.page.layer.media.VideoMedia;
import com.zenmelio.steller.data.db.collection.StoryCollection;
import com.zenmelio.steller.data.db.draft.Draft;
import com.zenmelio.steller.data.db.font.Font;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.db.style.BlockQuoteStyle;
import com.zenmelio.steller.data.db.style.Capitalization;
import com.zenmelio.steller.data.db.style.ElementStyle;
import com.zenmelio.steller.data.db.style.Frame;
import com.zenmelio.steller.data.db.style.GlobalStyle;
import com.zenmelio.steller.data.db.style.GutterStyle;
import com.zenmelio.steller.data.db.style.LinkDecoration;
import com.zenmelio.steller.data.db.style.ListStyle;
import com.zenmelio.steller.data.db.style.MediaStyle;
import com.zenmelio.steller.data.db.style.StoryReferenceStyle;
import com.zenmelio.steller.data.db.style.Style;
import com.zenmelio.steller.data.db.style.TextStyle;
import com.zenmelio.steller.data.db.template.Template;
import com.zenmelio.steller.data.db.theme.Theme;
import com.zenmelio.steller.data.db.topic.Topic;
import com.zenmelio.steller.data.db.user.FeaturedUser;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.data.service.authentication.AuthUser;
import com.zenmelio.steller.data.service.authentication.Capabilities;
import com.zenmelio.steller.data.service.authentication.Registration;
import com.zenmelio.steller.data.service.authentication.ResourceType;
import com.zenmelio.steller.data.service.collection.CollectionAvailability;
import com.zenmelio.steller.data.service.comment.Comment;
import com.zenmelio.steller.data.service.info.ApiVersions;
import com.zenmelio.steller.data.service.info.FeatureFlags;
import com.zenmelio.steller.data.service.info.FeedLayout;
import com.zenmelio.steller.data.service.info.Info;
import com.zenmelio.steller.data.service.instagram.InstagramUser;
import com.zenmelio.steller.data.service.notification.Notification;
import com.zenmelio.steller.data.service.notification.NotificationBody;
import com.zenmelio.steller.data.service.notification.NotificationIcon;
import com.zenmelio.steller.data.service.notification.NotificationMetadata;
import com.zenmelio.steller.data.service.notification.NotificationPane;
import com.zenmelio.steller.data.service.story.Hashtag;
import com.zenmelio.steller.data.service.user.LinkedAccount;
import com.zenmelio.steller.data.service.user.PartialUserSettings;
import com.zenmelio.steller.data.service.user.UserAvailability;
import com.zenmelio.steller.data.service.user.UserSettings;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.mapstruct.AfterMapping;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.MappingTarget;
import org.mapstruct.Mappings;
import org.mapstruct.Qualifier;
import org.mapstruct.ReportingPolicy;

/**
 * With ReportingPolicy.IGNORE, a target property that has no matching source is left unset and the
 * build does not warn, so a renamed DTO field drops out of the mapping without any error.
 */
@Mapper(unmappedTargetPolicy = ReportingPolicy.IGNORE)
public abstract class ModelMapper {

    /**
     * A single shared instance held in a static final field; callers use it instead of
     * constructing the abstract class themselves.
     */
    public static final ModelMapper INSTANCE = Mappers.getMapper(ModelMapper.class);

    /**
     * The Clone qualifier makes this the only method MapStruct picks where a mapping asks for
     * qualifiedBy Clone, as toStory does for its pages.
     */
    @Clone
    public List<Page> clonePages(List<Page> pages) {
        // The copying is handed to ModelCloner, so this mapper keeps no cloning logic of its own.
        return ModelCloner.INSTANCE.clonePages(pages);
    }

    /**
     * Copies type and link, then casts the untyped data to the DTO class for that type and
     * converts it; the data object must really be of that class, or the cast throws
     * ClassCastException.
     */
    public NotificationPane from(NotificationPaneDto dto) {
        // A null DTO maps to null, so callers can pass optional panes through.
        if (dto == null) return null;
        NotificationPane pane = new NotificationPane();
        pane.setType(dto.getType());
        pane.setLink(dto.getLink());
        // The type must be non-null, because a switch on a null enum throws NullPointerException.
        // A type with no case here leaves the pane's data unset.
        switch (pane.getType()) {
            // FOLLOW and USER both carry a compact user, so they share the same conversion.
            case FOLLOW: pane.setData(from((CompactUserDto) dto.getData())); break;
            case ICON: pane.setData(from((NotificationIconDto) dto.getData())); break;
            case STORY: pane.setData(from((CompactStoryDto) dto.getData())); break;
            case TOPIC: pane.setData(from((TopicDto) dto.getData())); break;
            case USER: pane.setData(from((CompactUserDto) dto.getData())); break;
        }
        return pane;
    }

    /**
     * Builds a FeaturedUser that keeps both the converted user and stories and their bare ids. The
     * DTO, its user and its story list must be non-null, because all three are dereferenced
     * without checks.
     */
    public FeaturedUser from(FeaturedUserDto dto) {
        FeaturedUser user = new FeaturedUser();
        // The id is read straight from the DTO user so it is set even if the converted User would
        // leave it empty.
        user.setUserId(dto.getUser().getId());
        user.setUser(from(dto.getUser()));
        // The ids keep the order of the stories; for example, stories with ids 7 and 9 give
        // storyIds [7, 9], in step with the list set below.
        List<Long> storyIds = new ArrayList<>(dto.getStories().size());
        for (CompactStoryDto story : dto.getStories()) {
            storyIds.add(story.getId());
        }
        user.setStoryIds(storyIds);
        // Uses the abstract List overload of fromStories, not the CursorableList one, since the
        // featured DTO holds a plain list.
        user.setStories(fromStories(dto.getStories()));
        return user;
    }

    /**
     * Converts each style in order into a list sized ahead to match, then passes the converted
     * items to copyWithCursor on the input. An empty page gives an empty list, and null data
     * throws at size().
     */
    public CursorableList<Style> fromStyles(CursorableList<StyleDto> stylesWithCursor) {
        List<StyleDto> stylesDto = stylesWithCursor.getData();
        List<Style> styles = new ArrayList<>(stylesDto.size());
        for (StyleDto styleDto : stylesDto) styles.add(from(styleDto));
        // The result comes from the input wrapper, not from a new CursorableList, so whatever
        // copyWithCursor carries over from the input stays with the converted items.
        return stylesWithCursor.copyWithCursor(styles);
    }

    /**
     * Generated mappings can use this to turn a string field into a Capitalization; what happens
     * with an unknown string is decided by Capitalization.from.
     */
    public Capitalization fromCapitalization(String capitalization) {
        return Capitalization.from(capitalization);
    }

    public LinkDecoration fromLinkDecoration(String linkDecoration) {
        return LinkDecoration.from(linkDecoration);
    }

    /**
     * Same pattern as fromStyles: each template goes through from(TemplateDto) in order, and the
     * result is built by copyWithCursor on the input.
     */
    public CursorableList<Template> fromTemplates(CursorableList<TemplateDto> itemDtos) {
        List<TemplateDto> templatesDto = itemDtos.getData();
        List<Template> templates = new ArrayList<>(templatesDto.size());
        for (TemplateDto templateDto : templatesDto) templates.add(from(templateDto));
        return itemDtos.copyWithCursor(templates);
    }

    /**
     * Routes an element DTO to its concrete mapping with instanceof checks. The first check that
     * matches wins, so a subtype has to be tested before any supertype it extends.
     */
    public Element from(ElementDto input) {
        if (input == null) return null;
        // The cast picks the overload at compile time; without it the call would resolve back to
        // this method and recurse.
        if (input instanceof HeaderElementDto) return from((HeaderElementDto) input);
        if (input instanceof TextElementDto) return from((TextElementDto) input);
        // Text and media DTOs go to their own dispatchers below, which test for the concrete
        // subtypes.
        if (input instanceof MediaElementDto) return from((MediaElementDto) input);
        if (input instanceof OrderedListElementDto) return from((OrderedListElementDto) input);
        if (input instanceof UnorderedListElementDto) return from((UnorderedListElementDto) input);
        if (input instanceof MapElementDto) return from((MapElementDto) input);
        if (input instanceof StoryReferenceElementDto) return from((StoryReferenceElementDto) input);
        // A subtype not listed here maps to null rather than throwing, so a new element kind from
        // the API is dropped quietly until a branch is added.
        return null;
    }

    /**
     * Second-level dispatch for text elements; as in from(ElementDto), an unlisted subtype gives
     * null.
     */
    public TextElement from(TextElementDto input) {
        if (input == null) return null;
        if (input instanceof BlockQuoteElementDto) return from((BlockQuoteElementDto) input);
        if (input instanceof BodyTextElementDto) return from((BodyTextElementDto) input);
        if (input instanceof PrimaryHeadingElementDto) return from((PrimaryHeadingElementDto) input);
        if (input instanceof PullQuoteElementDto) return from((PullQuoteElementDto) input);
        if (input instanceof SecondaryHeadingElementDto) return from((SecondaryHeadingElementDto) input);
        return null;
    }

    /**
     * Second-level dispatch for media: images and videos each have their own abstract mapping, and
     * anything else gives null.
     */
    public MediaElement from(MediaElementDto input) {
        if (input == null) return null;
        if (input instanceof ImageElementDto) return from((ImageElementDto) input);
        if (input instanceof VideoElementDto) return from((VideoElementDto) input);
        return null;
    }

    /**
     * Converts compact collections in order through from(CompactCollectionDto) and returns them
     * through copyWithCursor on the input.
     */
    public CursorableList<StoryCollection> fromCollections(CursorableList<CompactCollectionDto> itemDtos) {
        List<CompactCollectionDto> collectionsDto = itemDtos.getData();
        List<StoryCollection> collections = new ArrayList<>(collectionsDto.size());
        for (CompactCollectionDto collectionDto : collectionsDto) collections.add(from(collectionDto));
        return itemDtos.copyWithCursor(collections);
    }

    /**
     * The paged twin of the abstract fromStories(List); each item goes through
     * from(CompactStoryDto), so mapAttributionIds runs for each story.
     */
    public CursorableList<Story> fromStories(CursorableList<CompactStoryDto> itemDtos) {
        List<CompactStoryDto> storiesDto = itemDtos.getData();
        List<Story> stories = new ArrayList<>(storiesDto.size());
        for (CompactStoryDto storyDto : storiesDto) stories.add(from(storyDto));
        return itemDtos.copyWithCursor(stories);
    }

    /**
     * Converts comments in order through from(CommentDto), which fills userId from the nested
     * user, and returns them through copyWithCursor on the input.
     */
    public CursorableList<Comment> fromComments(CursorableList<CommentDto> itemDtos) {
        List<CommentDto> commentsDto = itemDtos.getData();
        List<Comment> comments = new ArrayList<>(commentsDto.size());
        for (CommentDto commentDto : commentsDto) comments.add(from(commentDto));
        return itemDtos.copyWithCursor(comments);
    }

    /**
     * MapStruct calls this at the end of its generated CompactStoryDto to Story mappings, such as
     * from(CompactStoryDto). It overwrites the two attribution ids from the nested attribution, so
     * a missing part clears the matching id instead of keeping an older value.
     */
    @AfterMapping
    protected void mapAttributionIds(CompactStoryDto input, @MappingTarget Story output) {
        // No attribution means neither a collection nor a topic, so both ids are cleared and the
        // method returns early.
        AttributionDto attribution = input.getAttribution();
        if (attribution == null) {
            output.setAttributionCollectionId(null);
            output.setAttributionTopicId(null);
            return;
        }
        // The collection and topic are handled separately, because an attribution may carry only
        // one of them; for example, a topic with no collection gives a null collection id and the
        // topic's id.
        CompactCollectionDto collection = attribution.getCollection();
        if (collection == null) {
            output.setAttributionCollectionId(null);
        } else {
            output.setAttributionCollectionId(collection.getId());
        }
        TopicDto topic = attribution.getTopic();
        if (topic == null) {
            output.setAttributionTopicId(null);
        } else {
            output.setAttributionTopicId(topic.getId());
        }
    }

    /**
     * Converts notifications in order through from(NotificationDto) and returns them through
     * copyWithCursor on the input.
     */
    public CursorableList<Notification> fromNotifications(CursorableList<NotificationDto> itemDtos) {
        List<NotificationDto> notificationsDto = itemDtos.getData();
        List<Notification> notifications = new ArrayList<>(notificationsDto.size());
        for (NotificationDto topicDto : notificationsDto) notifications.add(from(topicDto));
        return itemDtos.copyWithCursor(notifications);
    }

    /**
     * Converts topics in order through from(TopicDto) and returns them through copyWithCursor on
     * the input.
     */
    public CursorableList<Topic> fromTopics(CursorableList<TopicDto> itemDtos) {
        List<TopicDto> topicsDto = itemDtos.getData();
        List<Topic> topics = new ArrayList<>(topicsDto.size());
        for (TopicDto topicDto : topicsDto) topics.add(from(topicDto));
        return itemDtos.copyWithCursor(topics);
    }

    /**
     * Converts compact user DTOs in order through from(CompactUserDto) and returns them through
     * copyWithCursor on the input.
     */
    public CursorableList<User> fromUsers(CursorableList<CompactUserDto> itemDtos) {
        List<CompactUserDto> usersDto = itemDtos.getData();
        List<User> users = new ArrayList<>(usersDto.size());
        for (CompactUserDto userDto : usersDto) users.add(from(userDto));
        return itemDtos.copyWithCursor(users);
    }

    /**
     * Each item goes through from(FeaturedUserDto), so every featured DTO must carry a non-null
     * user and story list.
     */
    public CursorableList<FeaturedUser> fromFeaturedUsers(CursorableList<FeaturedUserDto> itemDtos) {
        List<FeaturedUserDto> featuredDto = itemDtos.getData();
        List<FeaturedUser> featured = new ArrayList<>(featuredDto.size());
        for (FeaturedUserDto featuredUserDto : featuredDto) featured.add(from(featuredUserDto));
        return itemDtos.copyWithCursor(featured);
    }

    /**
     * The abstract methods from here on are implemented by MapStruct; properties are matched by
     * name unless a Mapping annotation says otherwise.
     */
    public abstract PartialUserSettingsDto from(PartialUserSettings settings);

    public abstract UserDto from(User user);

    public abstract FacebookTokenDto facebookTokenFrom(LinkedAccount account);

    public abstract InstagramTokenDto instagramTokenFrom(LinkedAccount account);

    public abstract TwitterTokenDto twitterTokenFrom(LinkedAccount account);

    /**
     * Builds an EnumSet from API strings. A string that ResourceType.from resolves to null is
     * skipped, not rejected, and two strings that resolve to the same type give one entry. An
     * empty input gives an empty set.
     */
    public EnumSet<ResourceType> fromStringResourceTypes(Set<String> resourceTypes) {
        EnumSet<ResourceType> types = EnumSet.noneOf(ResourceType.class);
        for (String resourceType : resourceTypes) {
            // Unknown names are dropped here, so a caller can't tell an unknown type from an
            // absent one.
            ResourceType type = ResourceType.from(resourceType);
            if (type != null) types.add(type);
        }
        return types;
    }

    /**
     * Uses fromApiName instead of a plain from, so the string is matched against the API's naming
     * for account types.
     */
    public LinkedAccount.Type fromLinkedAccountType(String type) {
        return LinkedAccount.Type.fromApiName(type);
    }

    public UserAvailability.State fromUserAvailabilityState(String state) {
        return UserAvailability.State.from(state);
    }

    public CollectionAvailability.State fromCollectionAvailabilityState(String state) {
        return CollectionAvailability.State.from(state);
    }

    /**
     * Sends a grant type as its lower-case constant name: a constant FOO_BAR would become foo_bar.
     * Locale.ROOT keeps the result the same whatever the default locale, which matters for letters
     * such as I.
     */
    public String from(Registration.GrantType grantType) {
        return grantType.name().toLowerCase(Locale.ROOT);
    }

    public abstract RegistrationDto from(Registration registration);

    /**
     * The DTO's otf and ttf fields fill the remote* properties of Font, since the names differ and
     * matching by name would miss them.
     */
    @Mappings({
            @Mapping(source="otf", target="remoteOtf"),
            @Mapping(source="ttf", target="remoteTtf")
    })
    public abstract Font from(FontDto itemDto);

    /**
     * Unlike the CursorableList methods, this returns a plain list: the ResponseList wrapper is
     * dropped and only the fonts are kept, in order.
     */
    public List<Font> fromFonts(ResponseList<FontDto> data) {
        List<FontDto> fontsDto = data.getData();
        List<Font> fonts = new ArrayList<>(fontsDto.size());
        for (FontDto fontDto : fontsDto) fonts.add(from(fontDto));
        return fonts;
    }

    /**
     * Id and username are lifted from the DTO's nested data object onto the flat InstagramUser.
     */
    @Mappings({
            @Mapping(source="data.id", target="id"),
            @Mapping(source="data.username", target="username")
    })
    public abstract InstagramUser from(InstagramUserDto itemDto);

    public abstract Snippet from(SnippetDto itemDto);

    public abstract Pin from(PinDto itemDto);

    public abstract MapElement from(MapElementDto itemDto);

    public abstract UnorderedListElement from(UnorderedListElementDto itemDto);

    public abstract OrderedListElement from(OrderedListElementDto itemDto);

    public abstract ImageElement from(ImageElementDto itemDto);

    public abstract BlockQuoteElement from(BlockQuoteElementDto itemDto);

    public abstract BodyTextElement from(BodyTextElementDto itemDto);

    public abstract PrimaryHeadingElement from(PrimaryHeadingElementDto itemDto);

    public abstract PullQuoteElement from(PullQuoteElementDto itemDto);

    public abstract SecondaryHeadingElement from(SecondaryHeadingElementDto itemDto);

    public abstract HeaderElement from(HeaderElementDto itemDto);

    public abstract StoryReferenceElement from(StoryReferenceElementDto itemDto);

    public abstract VideoElement from(VideoElementDto itemDto);

    public abstract CollectionDto from(StoryCollection collection);

    /**
     * The owner is kept only as an id taken from the nested user; a null user leaves userId unset.
     */
    @Mapping(source="user.id", target="userId")
    public abstract StoryCollection from(CollectionDto itemDto);

    @Mapping(source="user.id", target="userId")
    public abstract StoryCollection from(CompactCollectionDto itemDto);

    /**
     * Flattens the nested likes count, the current user's like flag and the owner id. The
     * attribution objects are mapped here, and their ids are then set by mapAttributionIds.
     */
    @Mappings({
            @Mapping(source="likes.count", target="likeCount"),
            @Mapping(source="likes.currentUser", target="liked"),
            @Mapping(source="user.id", target="userId"),
            @Mapping(source="attribution.collection", target="attributionCollection"),
            @Mapping(source="attribution.topic", target="attributionTopic")
    })
    public abstract Story from(CompactStoryDto itemDto);

    /**
     * Same flattening as the compact story, plus the soundtrack's src; this mapping has no Mapping
     * for the attribution fields.
     */
    @Mappings({
            @Mapping(source="likes.count", target="likeCount"),
            @Mapping(source="likes.currentUser", target="liked"),
            @Mapping(source="user.id", target="userId"),
            @Mapping(source="soundtrack.src", target="soundtrackSrc")
    })
    public abstract Story from(StoryDto itemDto);

    /**
     * Builds a Picture layer from a Video layer by matching property names, so only the properties
     * the two types share are carried over.
     */
    public abstract Picture fromVideo(Video video);

    public abstract PictureMedia fromVideo(VideoMedia media);

    public abstract Capabilities from(CapabilitiesDto itemDto);

    public abstract AuthUser from(AuthUserDto itemDto);

    public abstract ApiVersions from(ApiVersionsDto itemDto);

    public abstract FeatureFlags from(FeatureFlagsDto itemDto);

    public abstract FeedLayout from(FeedLayoutDto itemDto);

    public abstract Info from(InfoDto itemDto);

    public abstract Topic from(TopicDto itemDto);

    public abstract GutterStyle from(GutterStyleDto itemDto);

    public abstract MediaStyle from(MediaStyleDto itemDto);

    public abstract BlockQuoteStyle from(BlockQuoteStyleDto itemDto);

    public abstract ListStyle from(ListStyleDto itemDto);

    public abstract StoryReferenceStyle from(StoryReferenceStyleDto itemDto);

    public abstract ElementStyle from(ElementStyleDto itemDto);

    public abstract GlobalStyle from(GlobalStyleDto itemDto);

    public abstract Template from(TemplateDto itemDto);

    /**
     * The theme's default ids are stored as defaultTemplates, and the example story is kept only
     * as its id.
     */
    @Mappings({
            @Mapping(source="defaultIds", target="defaultTemplates"),
            @Mapping(source="exampleStory.id", target="exampleStoryId")
    })
    public abstract Theme from(CompactThemeDto itemDto);

    public abstract Frame from(FrameDto itemDto);

    public abstract Style from(StyleDto itemDto);

    public abstract TextStyle from(TextStyleDto itemDto);

    public abstract NotificationBody from(NotificationBodyDto itemDto);

    public abstract NotificationMetadata from(NotificationMetadataDto itemDto);

    public abstract NotificationIcon from(NotificationIconDto itemDto);

    public abstract Notification from(NotificationDto itemDto);

    public abstract User from(CompactUserDto itemDto);

    public abstract User from(UserDto itemDto);

    @Mapping(source="user.id", target="userId")
    public abstract Comment from(CommentDto itemDto);

    public abstract LinkedAccount from(LinkedAccountDto itemDto);

    public abstract UserSettings from(UserSettingsDto itemDto);

    public abstract UserAvailability from(UserAvailabilityDto itemDto);

    public abstract CollectionAvailability from(CollectionAvailabilityDto itemDto);

    public abstract Hashtag from(HashtagDto itemDto);

    /**
     * MapStruct implements list mappings by calling the matching single-item method for each
     * element.
     */
    public abstract List<Story> fromStories(List<CompactStoryDto> itemDtos);

    public abstract List<Theme> from(List<CompactThemeDto> itemDtos);

    public abstract List<LinkedAccount> fromLinkedAccounts(List<LinkedAccountDto> itemDtos);

    public abstract List<Hashtag> fromHashtags(List<HashtagDto> itemDtos);

    /**
     * Update methods write into an existing target, so properties not copied keep their current
     * values.
     */
    public abstract void updateCompactStoryCollection(StoryCollection from, @MappingTarget StoryCollection to);

    public abstract void updateFullStoryCollection(StoryCollection from, @MappingTarget StoryCollection to);

    public abstract CompactUserDto mapFrom(User user);

    /**
     * Copies a compact Story into an existing one. The fields listed here are left untouched, so
     * merging a compact copy does not clear pages, version, theme or attribution data held only by
     * the full story.
     */
    @Mappings({
            @Mapping(ignore = true, target = "attributionCollectionId"),
            @Mapping(ignore = true, target = "attributionCollection"),
            @Mapping(ignore = true, target = "attributionTopicId"),
            @Mapping(ignore = true, target = "attributionTopic"),
            @Mapping(ignore = true, target = "soundtrackSrc"),
            @Mapping(ignore = true, target = "pages"),
            @Mapping(ignore = true, target = "version"),
            @Mapping(ignore = true, target = "themeId"),
            @Mapping(ignore = true, target = "commentingEnabled")
    })
    public abstract void updateCompactStory(Story from, @MappingTarget Story to);

    /**
     * The profile fields listed here are left untouched, so refreshing from a compact user does
     * not wipe details that only the full user carries.
     */
    @Mappings({
            @Mapping(ignore = true, target = "headerImageUrl"),
            @Mapping(ignore = true, target = "headerImageUrl1280x640"),
            @Mapping(ignore = true, target = "headerImageBg"),
            @Mapping(ignore = true, target = "bio"),
            @Mapping(ignore = true, target = "url"),
            @Mapping(ignore = true, target = "twitterUsername"),
            @Mapping(ignore = true, target = "defaultHeader"),
            @Mapping(ignore = true, target = "defaultAvatar")
    })
    public abstract void updateCompactUser(User from, @MappingTarget User to);

    /**
     * Has no ignore list, so every property MapStruct can match is copied, including those the
     * compact update skips.
     */
    public abstract void updateFullUser(User from, @MappingTarget User to);

    /**
     * The id is not copied, so the new Story does not take the draft's id. Pages go through
     * clonePages because of the Clone qualifier instead of being assigned directly.
     */
    @Mappings({
            @Mapping(ignore=true, target="id"),
            @Mapping(qualifiedBy = Clone.class, target="pages")
    })
    public abstract Story toStory(Draft draft);

    /**
     * Creates an object suitable for posting to the API.
     */
    @Mappings({
            // Version is never sent when creating a story.
            @Mapping(ignore = true, target = "version")
    })
    public abstract NewStoryDto toNewStory(Story from);

    /**
     * Builds the body for updating a story; version is left out of it, as in toNewStory.
     */
    @Mappings({
            @Mapping(ignore = true, target = "version")
    })
    public abstract UpdatedStoryDto toUpdatedStory(Story from);

    /**
     * Outgoing DTO for creating a collection; properties are matched by name, and unmatched ones
     * are left unset.
     */
    public abstract NewCollectionDto toNewCollection(StoryCollection from);

    public abstract NewCommentDto toNewComment(Comment from);

    /** Deep-clone */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.METHOD)
    @Qualifier
    public @interface Clone { }

    /**
     * Another method qualifier; like Clone, source retention is enough, since MapStruct reads
     * qualifiers only at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.METHOD)
    @Qualifier
    public @interface Compact { }
}
