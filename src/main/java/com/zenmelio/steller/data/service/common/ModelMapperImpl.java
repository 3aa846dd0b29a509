/*
 * Converts objects between three layers of the app: API transfer objects (the Dto types), database
 * entities such as Story, User, Style and StoryCollection, and service-level models such as
 * Notification or Capabilities. Each public method overrides a ModelMapper method. It returns
 * null, or does nothing, for a null source. Otherwise it builds a fresh target and copies
 * properties through getter/setter pairs, and hands nested objects to the from overload that
 * matches their declared type, so conversion recurses down object graphs. The update methods
 * instead write into an existing target, merging a nested User in place. Private helpers at the
 * end walk getter chains and fall back to null, 0L or false when a link in the chain is absent.
 */
package com.zenmelio.steller.data.service.common;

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
import com.zenmelio.steller.data.api.element.OrderedListElementDto;
import com.zenmelio.steller.data.api.element.PrimaryHeadingElementDto;
import com.zenmelio.steller.data.api.element.PullQuoteElementDto;
import com.zenmelio.steller.data.api.element.SecondaryHeadingElementDto;
import com.zenmelio.steller.data.api.element.StoryReferenceElementDto;
import com.zenmelio.steller.data.api.element.UnorderedListElementDto;
import com.zenmelio.steller.data.api.element.VideoElementDto;
import com.zenmelio.steller.data.api.font.FontDto;
import com.zenmelio.steller.data.api.info.ApiVersionsDto;
import com.zenmelio.steller.data.api.info.FeatureFlagsDto;
import com.zenmelio.steller.data.api.info.FeedLayoutDto;
import com.zenmelio.steller.data.api.info.InfoDto;
import com.zenmelio.steller.data.api.instagram.DataDto;
import com.zenmelio.steller.data.api.instagram.InstagramUserDto;
import com.zenmelio.steller.data.api.notification.NotificationBodyDto;
import com.zenmelio.steller.data.api.notification.NotificationDto;
import com.zenmelio.steller.data.api.notification.NotificationIconDto;
import com.zenmelio.steller.data.api.notification.NotificationMetadataDto;
import com.zenmelio.steller.data.api.oauth.RegistrationDto;
import com.zenmelio.steller.data.api.story.AttributionDto;
import com.zenmelio.steller.data.api.story.CompactStoryDto;
import com.zenmelio.steller.data.api.story.HashtagDto;
import com.zenmelio.steller.data.api.story.LikesDto;
import com.zenmelio.steller.data.api.story.NewStoryDto;
import com.zenmelio.steller.data.api.story.PinDto;
import com.zenmelio.steller.data.api.story.SnippetDto;
import com.zenmelio.steller.data.api.story.SoundtrackDto;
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
import com.zenmelio.steller.data.api.user.InstagramTokenDto;
import com.zenmelio.steller.data.api.user.LinkedAccountDto;
import com.zenmelio.steller.data.api.user.PartialUserSettingsDto;
import com.zenmelio.steller.data.api.user.TwitterTokenDto;
import com.zenmelio.steller.data.api.user.UserAvailabilityDto;
import com.zenmelio.steller.data.api.user.UserDto;
import com.zenmelio.steller.data.api.user.UserSettingsDto;
import com.zenmelio.steller.data.common.model.Pin;
import com.zenmelio.steller.data.common.model.Snippet;
import com.zenmelio.steller.data.common.model.element.BlockQuoteElement;
import com.zenmelio.steller.data.common.model.element.BodyTextElement;
import com.zenmelio.steller.data.common.model.element.Element;
import com.zenmelio.steller.data.common.model.element.HeaderElement;
import com.zenmelio.steller.data.common.model.element.ImageElement;
import com.zenmelio.steller.data.common.model.element.MapElement;
import com.zenmelio.steller.data.common.model.element.OrderedListElement;
import com.zenmelio.steller.data.common.model.element.PrimaryHeadingElement;
import com.zenmelio.steller.data.common.model.element.PullQuoteElement;
import com.zenmelio.steller.data.common.model.element.SecondaryHeadingElement;
import com.zenmelio.steller.data.common.model.element.StoryReferenceElement;
import com.zenmelio.steller.data.common.model.element.UnorderedListElement;
import com.zenmelio.steller.data.common.model.element.VideoElement;
import com.zenmelio.steller.data.common.model.element.item.TextItem;
import com.zenmelio.steller.data.common.model.page.Layer;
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
import com.zenmelio.steller.data.db.style.ElementStyle;
import com.zenmelio.steller.data.db.style.Frame;
import com.zenmelio.steller.data.db.style.GlobalStyle;
import com.zenmelio.steller.data.db.style.GutterStyle;
import com.zenmelio.steller.data.db.style.ListStyle;
import com.zenmelio.steller.data.db.style.MediaStyle;
import com.zenmelio.steller.data.db.style.StoryReferenceStyle;
import com.zenmelio.steller.data.db.style.Style;
import com.zenmelio.steller.data.db.style.TextStyle;
import com.zenmelio.steller.data.db.template.Template;
import com.zenmelio.steller.data.db.theme.Theme;
import com.zenmelio.steller.data.db.topic.Topic;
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
import com.zenmelio.steller.data.service.story.Hashtag;
import com.zenmelio.steller.data.service.user.LinkedAccount;
import com.zenmelio.steller.data.service.user.PartialUserSettings;
import com.zenmelio.steller.data.service.user.UserAvailability;
import com.zenmelio.steller.data.service.user.UserSettings;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The class declares no fields of its own, so each result depends only on the arguments and on the
 * ModelMapper methods it calls. Most methods share the name from, and Java picks the overload from
 * the static type of the argument. A getter declared to return UserDto lands in from(UserDto), and
 * one returning CompactUserDto lands in from(CompactUserDto). Changing a getter's declared type
 * therefore silently changes which mapping runs.
 */
public class ModelMapperImpl extends ModelMapper {

    /**
     * Builds the payload for creating a story from a Story entity; only the cover source, the
     * pages and the theme id are carried over. Id, revision, title, user and the other entity
     * fields are not part of the result.
     */
    @Override
    public NewStoryDto toNewStory(Story story) {
        if ( story == null ) {
            return null;
        }

        NewStoryDto newStoryDto = new NewStoryDto();

        newStoryDto.setCoverSrc( story.getCoverSrc() );
        // The pages list is copied into a new ArrayList, but the Page objects are shared.
        // Reordering the DTO's list leaves the story untouched, while editing a Page changes both.
        List<Page> list = story.getPages();
        if ( list != null ) {
            newStoryDto.setPages( new ArrayList<Page>( list ) );
        }
        // String.valueOf on a null object yields the text "null", so the guard keeps a missing
        // theme id as a null field. A theme id of 42 becomes the string "42".
        if ( story.getThemeId() != null ) {
            newStoryDto.setThemeId( String.valueOf( story.getThemeId() ) );
        }

        return newStoryDto;
    }

    /**
     * Same projection as toNewStory, plus the revision number, which is copied without any null
     * check. The update payload therefore always carries the entity's current revision.
     */
    @Override
    public UpdatedStoryDto toUpdatedStory(Story story) {
        if ( story == null ) {
            return null;
        }

        UpdatedStoryDto updatedStoryDto = new UpdatedStoryDto();

        updatedStoryDto.setCoverSrc( story.getCoverSrc() );
        List<Page> list = story.getPages();
        if ( list != null ) {
            updatedStoryDto.setPages( new ArrayList<Page>( list ) );
        }
        if ( story.getThemeId() != null ) {
            updatedStoryDto.setThemeId( String.valueOf( story.getThemeId() ) );
        }
        updatedStoryDto.setRevision( story.getRevision() );

        return updatedStoryDto;
    }

    /**
     * Turns a Draft into a new Story holding only cover source, page count, pages and theme id.
     * The id, revision and user keep whatever defaults Story gives them.
     */
    @Override
    public Story toStory(Draft draft) {
        if ( draft == null ) {
            return null;
        }

        Story story = new Story();

        story.setCoverSrc( draft.getCoverSrc() );
        story.setPageCount( draft.getPageCount() );
        // Pages go through clonePages from ModelMapper rather than a plain ArrayList copy. When it
        // returns null the setter is skipped, and the Story keeps its own initial pages value
        // instead of being set to null.
        List<Page> list = clonePages( draft.getPages() );
        if ( list != null ) {
            story.setPages( list );
        }
        story.setThemeId( draft.getThemeId() );

        return story;
    }

    /**
     * Converts a video layer into a picture layer that occupies the same place: same id, classes,
     * position, size, edit flags, edit order and pin. The pin object is handed over by reference,
     * not copied.
     */
    @Override
    public Picture fromVideo(Video video) {
        if ( video == null ) {
            return null;
        }

        Picture picture = new Picture();

        picture.setId( video.getId() );
        // The classes list is copied into a new ArrayList, so adding a class to the picture does
        // not alter the video's list. A null list leaves the picture's classes unset.
        List<String> list = video.getClasses();
        if ( list != null ) {
            picture.setClasses( new ArrayList<String>( list ) );
        }
        picture.setX( video.getX() );
        picture.setY( video.getY() );
        picture.setWidth( video.getWidth() );
        picture.setHeight( video.getHeight() );
        picture.setEditable( video.isEditable() );
        picture.setMovable( video.isMovable() );
        picture.setEditOrder( video.getEditOrder() );
        picture.setPin( video.getPin() );
        // Both display and original media go through the VideoMedia overload below. Either one may
        // come back null when the video lacks it.
        picture.setDisplay( fromVideo( video.getDisplay() ) );
        picture.setOriginal( fromVideo( video.getOriginal() ) );

        return picture;
    }

    /**
     * Copies the twelve framing and source properties of a video media item into a picture media
     * item: position, size, angle, zoom, the three image sources, original URI, album id and size.
     * It uses the VideoMedia's image sources, so the resulting picture shows the still image tied
     * to the video.
     */
    @Override
    public PictureMedia fromVideo(VideoMedia videoMedia) {
        if ( videoMedia == null ) {
            return null;
        }

        PictureMedia pictureMedia = new PictureMedia();

        pictureMedia.setX( videoMedia.getX() );
        pictureMedia.setY( videoMedia.getY() );
        pictureMedia.setWidth( videoMedia.getWidth() );
        pictureMedia.setHeight( videoMedia.getHeight() );
        pictureMedia.setAngle( videoMedia.getAngle() );
        pictureMedia.setZoom( videoMedia.getZoom() );
        pictureMedia.setImageSrc( videoMedia.getImageSrc() );
        pictureMedia.setLocalImageSrc( videoMedia.getLocalImageSrc() );
        pictureMedia.setRemoteImageSrc( videoMedia.getRemoteImageSrc() );
        pictureMedia.setOriginalUri( videoMedia.getOriginalUri() );
        pictureMedia.setOriginalAlbumId( videoMedia.getOriginalAlbumId() );
        pictureMedia.setSize( videoMedia.getSize() );

        return pictureMedia;
    }

    /**
     * Builds the registration request body. The grant type is the only field that is transformed,
     * through the from overload matching getGrantType's type. The username, email, display name,
     * newsletter flag, external tokens and password pass through unchanged.
     */
    @Override
    public RegistrationDto from(Registration registration) {
        if ( registration == null ) {
            return null;
        }

        RegistrationDto registrationDto = new RegistrationDto();

        registrationDto.setUsername( registration.getUsername() );
        registrationDto.setEmail( registration.getEmail() );
        registrationDto.setDisplayName( registration.getDisplayName() );
        registrationDto.setNewsletter( registration.isNewsletter() );
        registrationDto.setGrantType( from( registration.getGrantType() ) );
        registrationDto.setTwitterOAuthToken( registration.getTwitterOAuthToken() );
        registrationDto.setTwitterOAuthTokenSecret( registration.getTwitterOAuthTokenSecret() );
        registrationDto.setFacebookAccessToken( registration.getFacebookAccessToken() );
        registrationDto.setInstagramAccessToken( registration.getInstagramAccessToken() );
        registrationDto.setPassword( registration.getPassword() );

        return registrationDto;
    }

    /**
     * Copies a topic one property at a time: id, revision, name, header image URL and background,
     * hashtag, and the five boolean flags for stories, collections, authors, followable and
     * followed.
     */
    @Override
    public Topic from(TopicDto topicDto) {
        if ( topicDto == null ) {
            return null;
        }

        Topic topic = new Topic();

        topic.setId( topicDto.getId() );
        topic.setRevision( topicDto.getRevision() );
        topic.setName( topicDto.getName() );
        topic.setHeaderImageUrl( topicDto.getHeaderImageUrl() );
        topic.setHeaderImageBg( topicDto.getHeaderImageBg() );
        topic.setHashtag( topicDto.getHashtag() );
        topic.setHasStories( topicDto.isHasStories() );
        topic.setHasCollections( topicDto.isHasCollections() );
        topic.setHasAuthors( topicDto.isHasAuthors() );
        topic.setFollowable( topicDto.isFollowable() );
        topic.setFollowed( topicDto.isFollowed() );

        return topic;
    }

    /**
     * Copies the text and the entities. The entities value is assigned by reference, so the
     * Snippet and the DTO share the same entities object.
     */
    @Override
    public Snippet from(SnippetDto snippetDto) {
        if ( snippetDto == null ) {
            return null;
        }

        Snippet snippet = new Snippet();

        snippet.setText( snippetDto.getText() );
        snippet.setEntities( snippetDto.getEntities() );

        return snippet;
    }

    /**
     * Copies the name and location of a pin. The location object is shared with the DTO rather
     * than duplicated.
     */
    @Override
    public Pin from(PinDto pinDto) {
        if ( pinDto == null ) {
            return null;
        }

        Pin pin = new Pin();

        pin.setName( pinDto.getName() );
        pin.setLocation( pinDto.getLocation() );

        return pin;
    }

    /**
     * Full profile mapping from UserDto to User, covering 25 properties. These are the same 25
     * that from(User) writes back, so a round trip through both methods keeps every one of them.
     */
    @Override
    public User from(UserDto userDto) {
        if ( userDto == null ) {
            return null;
        }

        User user = new User();

        user.setAvatarImageBg( userDto.getAvatarImageBg() );
        user.setAvatarImageUrl( userDto.getAvatarImageUrl() );
        user.setBio( userDto.getBio() );
        user.setBlocked( userDto.isBlocked() );
        user.setDefaultAvatar( userDto.isDefaultAvatar() );
        user.setDefaultHeader( userDto.isDefaultHeader() );
        user.setDisplayName( userDto.getDisplayName() );
        user.setExplicitlyFollowed( userDto.isExplicitlyFollowed() );
        user.setStories( userDto.getStories() );
        user.setFollowers( userDto.getFollowers() );
        user.setFollowing( userDto.getFollowing() );
        user.setFollowRequestReceived( userDto.isFollowRequestReceived() );
        user.setFollowRequestSent( userDto.isFollowRequestSent() );
        user.setFollowsYou( userDto.isFollowsYou() );
        user.setHeaderImageBg( userDto.getHeaderImageBg() );
        user.setHeaderImageUrl1280x640( userDto.getHeaderImageUrl1280x640() );
        user.setHeaderImageUrl( userDto.getHeaderImageUrl() );
        user.setId( userDto.getId() );
        user.setImplicitlyFollowed( userDto.isImplicitlyFollowed() );
        user.setPrivateAccount( userDto.isPrivateAccount() );
        user.setRevision( userDto.getRevision() );
        user.setTwitterUsername( userDto.getTwitterUsername() );
        user.setUrl( userDto.getUrl() );
        user.setUsername( userDto.getUsername() );
        user.setLandscapeShareImage( userDto.getLandscapeShareImage() );

        return user;
    }

    /**
     * Maps the compact user form used inside collections, comments and stories. It sets 16
     * properties. Bio, header images, URL, the default-avatar and default-header flags, the
     * external username and the landscape share image are not set, so they keep the defaults of a
     * new User.
     */
    @Override
    public User from(CompactUserDto compactUserDto) {
        if ( compactUserDto == null ) {
            return null;
        }

        User user = new User();

        user.setAvatarImageBg( compactUserDto.getAvatarImageBg() );
        user.setAvatarImageUrl( compactUserDto.getAvatarImageUrl() );
        user.setBlocked( compactUserDto.isBlocked() );
        user.setDisplayName( compactUserDto.getDisplayName() );
        user.setExplicitlyFollowed( compactUserDto.isExplicitlyFollowed() );
        user.setStories( compactUserDto.getStories() );
        user.setFollowers( compactUserDto.getFollowers() );
        user.setFollowing( compactUserDto.getFollowing() );
        user.setFollowRequestReceived( compactUserDto.isFollowRequestReceived() );
        user.setFollowRequestSent( compactUserDto.isFollowRequestSent() );
        user.setFollowsYou( compactUserDto.isFollowsYou() );
        user.setId( compactUserDto.getId() );
        user.setImplicitlyFollowed( compactUserDto.isImplicitlyFollowed() );
        user.setPrivateAccount( compactUserDto.isPrivateAccount() );
        user.setRevision( compactUserDto.getRevision() );
        user.setUsername( compactUserDto.getUsername() );

        return user;
    }

    /**
     * Reverse of from(UserDto), writing the same 25 properties into a UserDto. Properties that
     * User may hold beyond these are not sent.
     */
    @Override
    public UserDto from(User user) {
        if ( user == null ) {
            return null;
        }

        UserDto userDto = new UserDto();

        userDto.setId( user.getId() );
        userDto.setRevision( user.getRevision() );
        userDto.setDisplayName( user.getDisplayName() );
        userDto.setUsername( user.getUsername() );
        userDto.setHeaderImageUrl( user.getHeaderImageUrl() );
        userDto.setLandscapeShareImage( user.getLandscapeShareImage() );
        userDto.setHeaderImageUrl1280x640( user.getHeaderImageUrl1280x640() );
        userDto.setHeaderImageBg( user.getHeaderImageBg() );
        userDto.setAvatarImageUrl( user.getAvatarImageUrl() );
        userDto.setAvatarImageBg( user.getAvatarImageBg() );
        userDto.setBio( user.getBio() );
        userDto.setUrl( user.getUrl() );
        userDto.setTwitterUsername( user.getTwitterUsername() );
        userDto.setStories( user.getStories() );
        userDto.setFollowers( user.getFollowers() );
        userDto.setFollowing( user.getFollowing() );
        userDto.setExplicitlyFollowed( user.isExplicitlyFollowed() );
        userDto.setImplicitlyFollowed( user.isImplicitlyFollowed() );
        userDto.setFollowsYou( user.isFollowsYou() );
        userDto.setBlocked( user.isBlocked() );
        userDto.setDefaultHeader( user.isDefaultHeader() );
        userDto.setDefaultAvatar( user.isDefaultAvatar() );
        userDto.setPrivateAccount( user.isPrivateAccount() );
        userDto.setFollowRequestSent( user.isFollowRequestSent() );
        userDto.setFollowRequestReceived( user.isFollowRequestReceived() );

        return userDto;
    }

    /**
     * Named mapFrom instead of from because Java cannot overload on return type alone, and
     * from(User) already returns UserDto. It produces the 16-property compact form, and
     * from(StoryCollection) uses it to embed the collection's owner.
     */
    @Override
    public CompactUserDto mapFrom(User user) {
        if ( user == null ) {
            return null;
        }

        CompactUserDto compactUserDto = new CompactUserDto();

        compactUserDto.setId( user.getId() );
        compactUserDto.setRevision( user.getRevision() );
        compactUserDto.setDisplayName( user.getDisplayName() );
        compactUserDto.setUsername( user.getUsername() );
        compactUserDto.setAvatarImageUrl( user.getAvatarImageUrl() );
        compactUserDto.setAvatarImageBg( user.getAvatarImageBg() );
        compactUserDto.setStories( user.getStories() );
        compactUserDto.setFollowers( user.getFollowers() );
        compactUserDto.setFollowing( user.getFollowing() );
        compactUserDto.setExplicitlyFollowed( user.isExplicitlyFollowed() );
        compactUserDto.setImplicitlyFollowed( user.isImplicitlyFollowed() );
        compactUserDto.setFollowsYou( user.isFollowsYou() );
        compactUserDto.setBlocked( user.isBlocked() );
        compactUserDto.setPrivateAccount( user.isPrivateAccount() );
        compactUserDto.setFollowRequestSent( user.isFollowRequestSent() );
        compactUserDto.setFollowRequestReceived( user.isFollowRequestReceived() );

        return compactUserDto;
    }

    /**
     * The three token methods all take a LinkedAccount, so they carry distinct names instead of
     * from overloads. Each copies the force flag plus only the token fields of its own provider.
     * This one copies both the OAuth token and its secret.
     */
    @Override
    public TwitterTokenDto twitterTokenFrom(LinkedAccount linkedAccount) {
        if ( linkedAccount == null ) {
            return null;
        }

        TwitterTokenDto twitterTokenDto = new TwitterTokenDto();

        twitterTokenDto.setForce( linkedAccount.isForce() );
        twitterTokenDto.setTwitterOAuthToken( linkedAccount.getTwitterOAuthToken() );
        twitterTokenDto.setTwitterOAuthTokenSecret( linkedAccount.getTwitterOAuthTokenSecret() );

        return twitterTokenDto;
    }

    /**
     * Copies the force flag and the access token into the payload for linking this account kind.
     */
    @Override
    public FacebookTokenDto facebookTokenFrom(LinkedAccount linkedAccount) {
        if ( linkedAccount == null ) {
            return null;
        }

        FacebookTokenDto facebookTokenDto = new FacebookTokenDto();

        facebookTokenDto.setForce( linkedAccount.isForce() );
        facebookTokenDto.setFacebookAccessToken( linkedAccount.getFacebookAccessToken() );

        return facebookTokenDto;
    }

    /**
     * Copies the force flag and the access token into the payload for linking this account kind,
     * as facebookTokenFrom does for its own provider.
     */
    @Override
    public InstagramTokenDto instagramTokenFrom(LinkedAccount linkedAccount) {
        if ( linkedAccount == null ) {
            return null;
        }

        InstagramTokenDto instagramTokenDto = new InstagramTokenDto();

        instagramTokenDto.setForce( linkedAccount.isForce() );
        instagramTokenDto.setInstagramAccessToken( linkedAccount.getInstagramAccessToken() );

        return instagramTokenDto;
    }

    /**
     * Builds a LinkedAccount from the server's description of a linked account. The type goes
     * through fromLinkedAccountType and the description is copied; the token and force fields are
     * not set here.
     */
    @Override
    public LinkedAccount from(LinkedAccountDto linkedAccountDto) {
        if ( linkedAccountDto == null ) {
            return null;
        }

        LinkedAccount linkedAccount = new LinkedAccount();

        linkedAccount.setType( fromLinkedAccountType( linkedAccountDto.getType() ) );
        linkedAccount.setDescription( linkedAccountDto.getDescription() );

        return linkedAccount;
    }

    /**
     * Maps each entry through from(LinkedAccountDto) and keeps the order. A null list gives null,
     * and an empty list gives a new empty list. A null entry stays null, so [a, null, b] becomes
     * [A, null, B].
     */
    @Override
    public List<LinkedAccount> fromLinkedAccounts(List<LinkedAccountDto> list) {
        if ( list == null ) {
            return null;
        }

        List<LinkedAccount> list1 = new ArrayList<LinkedAccount>();
        for ( LinkedAccountDto linkedAccountDto : list ) {
            list1.add( from( linkedAccountDto ) );
        }

        return list1;
    }

    /**
     * Builds the account's capability limits. The create and performance lists become EnumSets of
     * ResourceType through fromStringResourceTypes; the numeric limits, account type and GIF flag
     * are copied.
     */
    @Override
    public Capabilities from(CapabilitiesDto capabilitiesDto) {
        if ( capabilitiesDto == null ) {
            return null;
        }

        Capabilities capabilities = new Capabilities();

        // When fromStringResourceTypes returns null the setter is skipped, so Capabilities keeps
        // whatever initial set it holds instead of being given null. The performance set below
        // follows the same rule.
        EnumSet<ResourceType> enumSet = fromStringResourceTypes( capabilitiesDto.getCreate() );
        if ( enumSet != null ) {
            capabilities.setCreate( enumSet );
        }
        EnumSet<ResourceType> enumSet1 = fromStringResourceTypes( capabilitiesDto.getPerformance() );
        if ( enumSet1 != null ) {
            capabilities.setPerformance( enumSet1 );
        }
        capabilities.setMaxCollections( capabilitiesDto.getMaxCollections() );
        capabilities.setMaxStoryWeight( capabilitiesDto.getMaxStoryWeight() );
        capabilities.setMaxSoundtrackWeight( capabilitiesDto.getMaxSoundtrackWeight() );
        capabilities.setMaxParagraphText( capabilitiesDto.getMaxParagraphText() );
        capabilities.setMaxParagraphLineBreaks( capabilitiesDto.getMaxParagraphLineBreaks() );
        capabilities.setMaxMediaItems( capabilitiesDto.getMaxMediaItems() );
        capabilities.setMaxPagesPerStory( capabilitiesDto.getMaxPagesPerStory() );
        capabilities.setAccountType( capabilitiesDto.getAccountType() );
        capabilities.setAllowEditableAnimatedGifs( capabilitiesDto.isAllowEditableAnimatedGifs() );

        return capabilities;
    }

    /**
     * The signed-in user: the same 25 profile properties as from(UserDto), plus capabilities,
     * email, the has-password flag and language.
     */
    @Override
    public AuthUser from(AuthUserDto authUserDto) {
        if ( authUserDto == null ) {
            return null;
        }

        AuthUser authUser = new AuthUser();

        authUser.setAvatarImageBg( authUserDto.getAvatarImageBg() );
        authUser.setAvatarImageUrl( authUserDto.getAvatarImageUrl() );
        authUser.setBio( authUserDto.getBio() );
        authUser.setBlocked( authUserDto.isBlocked() );
        authUser.setDefaultAvatar( authUserDto.isDefaultAvatar() );
        authUser.setDefaultHeader( authUserDto.isDefaultHeader() );
        authUser.setDisplayName( authUserDto.getDisplayName() );
        authUser.setExplicitlyFollowed( authUserDto.isExplicitlyFollowed() );
        authUser.setStories( authUserDto.getStories() );
        authUser.setFollowers( authUserDto.getFollowers() );
        authUser.setFollowing( authUserDto.getFollowing() );
        authUser.setFollowRequestReceived( authUserDto.isFollowRequestReceived() );
        authUser.setFollowRequestSent( authUserDto.isFollowRequestSent() );
        authUser.setFollowsYou( authUserDto.isFollowsYou() );
        authUser.setHeaderImageBg( authUserDto.getHeaderImageBg() );
        authUser.setHeaderImageUrl1280x640( authUserDto.getHeaderImageUrl1280x640() );
        authUser.setHeaderImageUrl( authUserDto.getHeaderImageUrl() );
        authUser.setId( authUserDto.getId() );
        authUser.setImplicitlyFollowed( authUserDto.isImplicitlyFollowed() );
        authUser.setPrivateAccount( authUserDto.isPrivateAccount() );
        authUser.setRevision( authUserDto.getRevision() );
        authUser.setTwitterUsername( authUserDto.getTwitterUsername() );
        authUser.setUrl( authUserDto.getUrl() );
        authUser.setUsername( authUserDto.getUsername() );
        authUser.setLandscapeShareImage( authUserDto.getLandscapeShareImage() );
        // Capabilities are mapped through from(CapabilitiesDto), so a DTO without capabilities
        // gives an AuthUser whose capabilities are null.
        authUser.setCapabilities( from( authUserDto.getCapabilities() ) );
        authUser.setEmail( authUserDto.getEmail() );
        authUser.setHasPassword( authUserDto.isHasPassword() );
        authUser.setLanguage( authUserDto.getLanguage() );

        return authUser;
    }

    /**
     * Copies the hashtag's value and its count.
     */
    @Override
    public Hashtag from(HashtagDto hashtagDto) {
        if ( hashtagDto == null ) {
            return null;
        }

        Hashtag hashtag = new Hashtag();

        hashtag.setValue( hashtagDto.getValue() );
        hashtag.setCount( hashtagDto.getCount() );

        return hashtag;
    }

    /**
     * Maps each hashtag in order through from(HashtagDto). A null list gives null, an empty list
     * gives a new empty list, and a null entry stays null.
     */
    @Override
    public List<Hashtag> fromHashtags(List<HashtagDto> list) {
        if ( list == null ) {
            return null;
        }

        List<Hashtag> list1 = new ArrayList<Hashtag>();
        for ( HashtagDto hashtagDto : list ) {
            list1.add( from( hashtagDto ) );
        }

        return list1;
    }

    /**
     * Assembles server info from three parts, each mapped by its own overload. A part missing from
     * the DTO becomes null in Info instead of causing a failure.
     */
    @Override
    public Info from(InfoDto infoDto) {
        if ( infoDto == null ) {
            return null;
        }

        Info info = new Info();

        info.setFeatureFlags( from( infoDto.getFeatureFlags() ) );
        info.setFeedLayout( from( infoDto.getFeedLayout() ) );
        info.setApiVersions( from( infoDto.getApiVersions() ) );

        return info;
    }

    /**
     * The id and username sit inside a nested data object in the DTO, so they are read through
     * userDataId and userDataUsername. When the data object is absent, both fields end up null.
     */
    @Override
    public InstagramUser from(InstagramUserDto instagramUserDto) {
        if ( instagramUserDto == null ) {
            return null;
        }

        InstagramUser instagramUser = new InstagramUser();

        instagramUser.setId( ModelMapperImpl.this.userDataId( instagramUserDto ) );
        instagramUser.setUsername( ModelMapperImpl.this.userDataUsername( instagramUserDto ) );

        return instagramUser;
    }

    /**
     * Copies the twelve feature flags and tuning values as they are; none is converted, defaulted
     * or range-checked here.
     */
    @Override
    public FeatureFlags from(FeatureFlagsDto featureFlagsDto) {
        if ( featureFlagsDto == null ) {
            return null;
        }

        FeatureFlags featureFlags = new FeatureFlags();

        featureFlags.setNewUserFeed( featureFlagsDto.getNewUserFeed() );
        featureFlags.setFeedPageSize( featureFlagsDto.getFeedPageSize() );
        featureFlags.setPinterestClientId( featureFlagsDto.getPinterestClientId() );
        featureFlags.setVideoOutputQuality( featureFlagsDto.getVideoOutputQuality() );
        featureFlags.setDeduplicateAssets( featureFlagsDto.isDeduplicateAssets() );
        featureFlags.setInsertTextPage( featureFlagsDto.isInsertTextPage() );
        featureFlags.setFollowUsersOnboarding( featureFlagsDto.isFollowUsersOnboarding() );
        featureFlags.setMaxMediaImport( featureFlagsDto.getMaxMediaImport() );
        featureFlags.setUseInAppBrowser( featureFlagsDto.isUseInAppBrowser() );
        featureFlags.setJpegQuality( featureFlagsDto.getJpegQuality() );
        featureFlags.setDisplayImageScale( featureFlagsDto.getDisplayImageScale() );
        featureFlags.setDisplayVideoScale( featureFlagsDto.getDisplayVideoScale() );

        return featureFlags;
    }

    /**
     * Copies the supported and deprecated version sets into new HashSets. Later changes to the
     * DTO's sets do not reach ApiVersions. The elements are immutable Integers, so the copies are
     * fully independent. A null set skips its setter.
     */
    @Override
    public ApiVersions from(ApiVersionsDto apiVersionsDto) {
        if ( apiVersionsDto == null ) {
            return null;
        }

        ApiVersions apiVersions = new ApiVersions();

        Set<Integer> set = apiVersionsDto.getSupported();
        if ( set != null ) {
            apiVersions.setSupported( new HashSet<Integer>( set ) );
        }
        Set<Integer> set1 = apiVersionsDto.getDeprecated();
        if ( set1 != null ) {
            apiVersions.setDeprecated( new HashSet<Integer>( set1 ) );
        }

        return apiVersions;
    }

    /**
     * Copies the three string lists into new ArrayLists, keeping their order. Strings are
     * immutable, so the copies do not change when the DTO's lists change. A null list skips its
     * setter and leaves that field at its default.
     */
    @Override
    public FeedLayout from(FeedLayoutDto feedLayoutDto) {
        if ( feedLayoutDto == null ) {
            return null;
        }

        FeedLayout feedLayout = new FeedLayout();

        List<String> list = feedLayoutDto.getTop();
        if ( list != null ) {
            feedLayout.setTop( new ArrayList<String>( list ) );
        }
        List<String> list2 = feedLayoutDto.getHashtags();
        if ( list2 != null ) {
            feedLayout.setHashtags( new ArrayList<String>( list2 ) );
        }
        List<String> list3 = feedLayoutDto.getTopicHashtags();
        if ( list3 != null ) {
            feedLayout.setTopicHashtags( new ArrayList<String>( list3 ) );
        }

        return feedLayout;
    }

    /**
     * The email and username availability states are each converted by fromUserAvailabilityState.
     * One state can be null while the other is set.
     */
    @Override
    public UserAvailability from(UserAvailabilityDto userAvailabilityDto) {
        if ( userAvailabilityDto == null ) {
            return null;
        }

        UserAvailability userAvailability = new UserAvailability();

        userAvailability.setEmail( fromUserAvailabilityState( userAvailabilityDto.getEmail() ) );
        userAvailability.setUsername( fromUserAvailabilityState( userAvailabilityDto.getUsername() ) );

        return userAvailability;
    }

    /**
     * Only the name's availability state is carried over, converted by
     * fromCollectionAvailabilityState.
     */
    @Override
    public CollectionAvailability from(CollectionAvailabilityDto collectionAvailabilityDto) {
        if ( collectionAvailabilityDto == null ) {
            return null;
        }

        CollectionAvailability collectionAvailability = new CollectionAvailability();

        collectionAvailability.setName( fromCollectionAvailabilityState( collectionAvailabilityDto.getName() ) );

        return collectionAvailability;
    }

    /**
     * Copies key, timestamp and unread flag. The body and the left and right parts each go through
     * the from overload matching the declared type of their getter, so each is null when the DTO
     * lacks it.
     */
    @Override
    public Notification from(NotificationDto notificationDto) {
        if ( notificationDto == null ) {
            return null;
        }

        Notification notification = new Notification();

        notification.setKey( notificationDto.getKey() );
        notification.setTimestamp( notificationDto.getTimestamp() );
        notification.setUnread( notificationDto.isUnread() );
        notification.setBody( from( notificationDto.getBody() ) );
        notification.setLeft( from( notificationDto.getLeft() ) );
        notification.setRight( from( notificationDto.getRight() ) );

        return notification;
    }

    /**
     * Copies the text and shares the entities object, in the same way as from(SnippetDto).
     */
    @Override
    public NotificationBody from(NotificationBodyDto notificationBodyDto) {
        if ( notificationBodyDto == null ) {
            return null;
        }

        NotificationBody notificationBody = new NotificationBody();

        notificationBody.setText( notificationBodyDto.getText() );
        notificationBody.setEntities( notificationBodyDto.getEntities() );

        return notificationBody;
    }

    /**
     * Carries over the follow-request count and nothing else.
     */
    @Override
    public NotificationMetadata from(NotificationMetadataDto notificationMetadataDto) {
        if ( notificationMetadataDto == null ) {
            return null;
        }

        NotificationMetadata notificationMetadata = new NotificationMetadata();

        notificationMetadata.setFollowRequestCount( notificationMetadataDto.getFollowRequestCount() );

        return notificationMetadata;
    }

    /**
     * Carries over the icon name and nothing else.
     */
    @Override
    public NotificationIcon from(NotificationIconDto notificationIconDto) {
        if ( notificationIconDto == null ) {
            return null;
        }

        NotificationIcon notificationIcon = new NotificationIcon();

        notificationIcon.setName( notificationIconDto.getName() );

        return notificationIcon;
    }

    /**
     * Copies the revision and all thirteen notification and email preferences. The boolean getters
     * use the is prefix.
     */
    @Override
    public UserSettings from(UserSettingsDto userSettingsDto) {
        if ( userSettingsDto == null ) {
            return null;
        }

        UserSettings userSettings = new UserSettings();

        userSettings.setRevision( userSettingsDto.getRevision() );
        userSettings.setFriendJoinedPush( userSettingsDto.isFriendJoinedPush() );
        userSettings.setNewFollowerPush( userSettingsDto.isNewFollowerPush() );
        userSettings.setStoryLikedPush( userSettingsDto.isStoryLikedPush() );
        userSettings.setStoryRepublishedPush( userSettingsDto.isStoryRepublishedPush() );
        userSettings.setStoryCommentPush( userSettingsDto.isStoryCommentPush() );
        userSettings.setMentionPush( userSettingsDto.isMentionPush() );
        userSettings.setNewsPush( userSettingsDto.isNewsPush() );
        userSettings.setEmail( userSettingsDto.isEmail() );
        userSettings.setNewFollowerEmail( userSettingsDto.isNewFollowerEmail() );
        userSettings.setStoryPublishedEmail( userSettingsDto.isStoryPublishedEmail() );
        userSettings.setNewsletterEmail( userSettingsDto.isNewsletterEmail() );
        userSettings.setSuggestionsEmail( userSettingsDto.isSuggestionsEmail() );
        userSettings.setSotdEmail( userSettingsDto.isSotdEmail() );

        return userSettings;
    }

    /**
     * The opposite direction from from(UserSettingsDto): from the partial settings model back to a
     * DTO. These getters use the get prefix, so each value passes through exactly as the model
     * holds it.
     */
    @Override
    public PartialUserSettingsDto from(PartialUserSettings partialUserSettings) {
        if ( partialUserSettings == null ) {
            return null;
        }

        PartialUserSettingsDto partialUserSettingsDto = new PartialUserSettingsDto();

        partialUserSettingsDto.setRevision( partialUserSettings.getRevision() );
        partialUserSettingsDto.setFriendJoinedPush( partialUserSettings.getFriendJoinedPush() );
        partialUserSettingsDto.setNewFollowerPush( partialUserSettings.getNewFollowerPush() );
        partialUserSettingsDto.setStoryLikedPush( partialUserSettings.getStoryLikedPush() );
        partialUserSettingsDto.setStoryRepublishedPush( partialUserSettings.getStoryRepublishedPush() );
        partialUserSettingsDto.setStoryCommentPush( partialUserSettings.getStoryCommentPush() );
        partialUserSettingsDto.setMentionPush( partialUserSettings.getMentionPush() );
        partialUserSettingsDto.setNewsPush( partialUserSettings.getNewsPush() );
        partialUserSettingsDto.setEmail( partialUserSettings.getEmail() );
        partialUserSettingsDto.setNewFollowerEmail( partialUserSettings.getNewFollowerEmail() );
        partialUserSettingsDto.setStoryPublishedEmail( partialUserSettings.getStoryPublishedEmail() );
        partialUserSettingsDto.setNewsletterEmail( partialUserSettings.getNewsletterEmail() );
        partialUserSettingsDto.setSuggestionsEmail( partialUserSettings.getSuggestionsEmail() );
        partialUserSettingsDto.setSotdEmail( partialUserSettings.getSotdEmail() );

        return partialUserSettingsDto;
    }

    /**
     * Builds a Style entity. Global settings and per-element styles go through their own
     * overloads, and the frame list goes through frameDtoListToFrameList.
     */
    @Override
    public Style from(StyleDto styleDto) {
        if ( styleDto == null ) {
            return null;
        }

        Style style = new Style();

        style.setId( styleDto.getId() );
        style.setRevision( styleDto.getRevision() );
        style.setName( styleDto.getName() );
        style.setGlobal( from( styleDto.getGlobal() ) );
        style.setStyles( from( styleDto.getStyles() ) );
        // A null frame list skips the setter, leaving the Style's initial frames value in place
        // instead of setting null.
        List<Frame> list = frameDtoListToFrameList( styleDto.getFrames() );
        if ( list != null ) {
            style.setFrames( list );
        }

        return style;
    }

    /**
     * Copies aspect ratio, image source, uuid and the featured value of a single frame.
     */
    @Override
    public Frame from(FrameDto frameDto) {
        if ( frameDto == null ) {
            return null;
        }

        Frame frame = new Frame();

        frame.setAspectRatio( frameDto.getAspectRatio() );
        frame.setImageSrc( frameDto.getImageSrc() );
        frame.setUuid( frameDto.getUuid() );
        frame.setFeatured( frameDto.getFeatured() );

        return frame;
    }

    /**
     * Maps all 30 element sub-styles. Each getter's declared DTO type selects the overload that
     * runs, whether MediaStyleDto, TextStyleDto, BlockQuoteStyleDto, ListStyleDto,
     * StoryReferenceStyleDto or GutterStyleDto. A sub-style absent in the DTO stays null in
     * ElementStyle.
     */
    @Override
    public ElementStyle from(ElementStyleDto elementStyleDto) {
        if ( elementStyleDto == null ) {
            return null;
        }

        ElementStyle elementStyle = new ElementStyle();

        elementStyle.setHeaderMedia( from( elementStyleDto.getHeaderMedia() ) );
        elementStyle.setBodyMedia( from( elementStyleDto.getBodyMedia() ) );
        elementStyle.setBodyMap( from( elementStyleDto.getBodyMap() ) );
        elementStyle.setArticleTitle( from( elementStyleDto.getArticleTitle() ) );
        elementStyle.setArticleSubtitle( from( elementStyleDto.getArticleSubtitle() ) );
        elementStyle.setArticleByline( from( elementStyleDto.getArticleByline() ) );
        elementStyle.setArticleKicker( from( elementStyleDto.getArticleKicker() ) );
        elementStyle.setBodyText( from( elementStyleDto.getBodyText() ) );
        elementStyle.setPrimaryHeading( from( elementStyleDto.getPrimaryHeading() ) );
        elementStyle.setSecondaryHeading( from( elementStyleDto.getSecondaryHeading() ) );
        elementStyle.setBlockQuote( from( elementStyleDto.getBlockQuote() ) );
        elementStyle.setPullQuote( from( elementStyleDto.getPullQuote() ) );
        elementStyle.setPullQuoteAttribution( from( elementStyleDto.getPullQuoteAttribution() ) );
        elementStyle.setOrderedList( from( elementStyleDto.getOrderedList() ) );
        elementStyle.setUnorderedList( from( elementStyleDto.getUnorderedList() ) );
        elementStyle.setCaptionDescriptionSmall( from( elementStyleDto.getCaptionDescriptionSmall() ) );
        elementStyle.setCaptionDescriptionMedium( from( elementStyleDto.getCaptionDescriptionMedium() ) );
        elementStyle.setCaptionDescriptionLarge( from( elementStyleDto.getCaptionDescriptionLarge() ) );
        elementStyle.setCaptionDescriptionExtraLarge( from( elementStyleDto.getCaptionDescriptionExtraLarge() ) );
        elementStyle.setCaptionTitleSmall( from( elementStyleDto.getCaptionTitleSmall() ) );
        elementStyle.setCaptionTitleMedium( from( elementStyleDto.getCaptionTitleMedium() ) );
        elementStyle.setCaptionTitleLarge( from( elementStyleDto.getCaptionTitleLarge() ) );
        elementStyle.setCaptionTitleExtraLarge( from( elementStyleDto.getCaptionTitleExtraLarge() ) );
        elementStyle.setCaptionCredit( from( elementStyleDto.getCaptionCredit() ) );
        elementStyle.setArticleFooter( from( elementStyleDto.getArticleFooter() ) );
        elementStyle.setMapTitle( from( elementStyleDto.getMapTitle() ) );
        elementStyle.setStoryReference( from( elementStyleDto.getStoryReference() ) );
        elementStyle.setStoryReferenceTitle( from( elementStyleDto.getStoryReferenceTitle() ) );
        elementStyle.setStoryReferenceDescription( from( elementStyleDto.getStoryReferenceDescription() ) );
        elementStyle.setGutter( from( elementStyleDto.getGutter() ) );

        return elementStyle;
    }

    /**
     * Copies color, the four margins and the four spacing values (above, top, bottom, below) of a
     * media style.
     */
    @Override
    public MediaStyle from(MediaStyleDto mediaStyleDto) {
        if ( mediaStyleDto == null ) {
            return null;
        }

        MediaStyle mediaStyle = new MediaStyle();

        mediaStyle.setColor( mediaStyleDto.getColor() );
        mediaStyle.setMarginTop( mediaStyleDto.getMarginTop() );
        mediaStyle.setMarginRight( mediaStyleDto.getMarginRight() );
        mediaStyle.setMarginBottom( mediaStyleDto.getMarginBottom() );
        mediaStyle.setMarginLeft( mediaStyleDto.getMarginLeft() );
        mediaStyle.setSpacingAbove( mediaStyleDto.getSpacingAbove() );
        mediaStyle.setSpacingTop( mediaStyleDto.getSpacingTop() );
        mediaStyle.setSpacingBottom( mediaStyleDto.getSpacingBottom() );
        mediaStyle.setSpacingBelow( mediaStyleDto.getSpacingBelow() );

        return mediaStyle;
    }

    /**
     * Copies color, font, size, margins and line height. Capitalization is the only value
     * converted, through fromCapitalization.
     */
    @Override
    public TextStyle from(TextStyleDto textStyleDto) {
        if ( textStyleDto == null ) {
            return null;
        }

        TextStyle textStyle = new TextStyle();

        textStyle.setColor( textStyleDto.getColor() );
        textStyle.setFontName( textStyleDto.getFontName() );
        textStyle.setFontSize( textStyleDto.getFontSize() );
        textStyle.setMarginTop( textStyleDto.getMarginTop() );
        textStyle.setMarginRight( textStyleDto.getMarginRight() );
        textStyle.setMarginBottom( textStyleDto.getMarginBottom() );
        textStyle.setMarginLeft( textStyleDto.getMarginLeft() );
        textStyle.setLineHeightMultiplier( textStyleDto.getLineHeightMultiplier() );
        textStyle.setCapitalization( fromCapitalization( textStyleDto.getCapitalization() ) );

        return textStyle;
    }

    /**
     * Copies color, the four margins, line spacing and line size; this style has no font or
     * capitalization fields.
     */
    @Override
    public StoryReferenceStyle from(StoryReferenceStyleDto storyReferenceStyleDto) {
        if ( storyReferenceStyleDto == null ) {
            return null;
        }

        StoryReferenceStyle storyReferenceStyle = new StoryReferenceStyle();

        storyReferenceStyle.setColor( storyReferenceStyleDto.getColor() );
        storyReferenceStyle.setMarginTop( storyReferenceStyleDto.getMarginTop() );
        storyReferenceStyle.setMarginRight( storyReferenceStyleDto.getMarginRight() );
        storyReferenceStyle.setMarginBottom( storyReferenceStyleDto.getMarginBottom() );
        storyReferenceStyle.setMarginLeft( storyReferenceStyleDto.getMarginLeft() );
        storyReferenceStyle.setLineSpacing( storyReferenceStyleDto.getLineSpacing() );
        storyReferenceStyle.setLineSize( storyReferenceStyleDto.getLineSize() );

        return storyReferenceStyle;
    }

    /**
     * Holds the text-style properties plus the bar color, bar width and text offset that draw the
     * quote bar. Capitalization again goes through fromCapitalization.
     */
    @Override
    public BlockQuoteStyle from(BlockQuoteStyleDto blockQuoteStyleDto) {
        if ( blockQuoteStyleDto == null ) {
            return null;
        }

        BlockQuoteStyle blockQuoteStyle = new BlockQuoteStyle();

        blockQuoteStyle.setColor( blockQuoteStyleDto.getColor() );
        blockQuoteStyle.setFontName( blockQuoteStyleDto.getFontName() );
        blockQuoteStyle.setFontSize( blockQuoteStyleDto.getFontSize() );
        blockQuoteStyle.setMarginTop( blockQuoteStyleDto.getMarginTop() );
        blockQuoteStyle.setMarginRight( blockQuoteStyleDto.getMarginRight() );
        blockQuoteStyle.setMarginBottom( blockQuoteStyleDto.getMarginBottom() );
        blockQuoteStyle.setMarginLeft( blockQuoteStyleDto.getMarginLeft() );
        blockQuoteStyle.setLineHeightMultiplier( blockQuoteStyleDto.getLineHeightMultiplier() );
        blockQuoteStyle.setCapitalization( fromCapitalization( blockQuoteStyleDto.getCapitalization() ) );
        blockQuoteStyle.setBarColor( blockQuoteStyleDto.getBarColor() );
        blockQuoteStyle.setBarWidth( blockQuoteStyleDto.getBarWidth() );
        blockQuoteStyle.setTextOffset( blockQuoteStyleDto.getTextOffset() );

        return blockQuoteStyle;
    }

    /**
     * Holds the text-style properties plus the marker outset for list markers; capitalization goes
     * through fromCapitalization.
     */
    @Override
    public ListStyle from(ListStyleDto listStyleDto) {
        if ( listStyleDto == null ) {
            return null;
        }

        ListStyle listStyle = new ListStyle();

        listStyle.setColor( listStyleDto.getColor() );
        listStyle.setFontName( listStyleDto.getFontName() );
        listStyle.setFontSize( listStyleDto.getFontSize() );
        listStyle.setMarginTop( listStyleDto.getMarginTop() );
        listStyle.setMarginRight( listStyleDto.getMarginRight() );
        listStyle.setMarginBottom( listStyleDto.getMarginBottom() );
        listStyle.setMarginLeft( listStyleDto.getMarginLeft() );
        listStyle.setLineHeightMultiplier( listStyleDto.getLineHeightMultiplier() );
        listStyle.setCapitalization( fromCapitalization( listStyleDto.getCapitalization() ) );
        listStyle.setMarkerOutset( listStyleDto.getMarkerOutset() );

        return listStyle;
    }

    /**
     * Copies link color, background color and the four media paddings; link decoration is
     * converted through fromLinkDecoration.
     */
    @Override
    public GlobalStyle from(GlobalStyleDto globalStyleDto) {
        if ( globalStyleDto == null ) {
            return null;
        }

        GlobalStyle globalStyle = new GlobalStyle();

        globalStyle.setLinkColor( globalStyleDto.getLinkColor() );
        globalStyle.setLinkDecoration( fromLinkDecoration( globalStyleDto.getLinkDecoration() ) );
        globalStyle.setBackgroundColor( globalStyleDto.getBackgroundColor() );
        globalStyle.setMediaPaddingAbove( globalStyleDto.getMediaPaddingAbove() );
        globalStyle.setMediaPaddingTop( globalStyleDto.getMediaPaddingTop() );
        globalStyle.setMediaPaddingBottom( globalStyleDto.getMediaPaddingBottom() );
        globalStyle.setMediaPaddingBelow( globalStyleDto.getMediaPaddingBelow() );

        return globalStyle;
    }

    /**
     * Copies the color and the four margins of the gutter.
     */
    @Override
    public GutterStyle from(GutterStyleDto gutterStyleDto) {
        if ( gutterStyleDto == null ) {
            return null;
        }

        GutterStyle gutterStyle = new GutterStyle();

        gutterStyle.setColor( gutterStyleDto.getColor() );
        gutterStyle.setMarginTop( gutterStyleDto.getMarginTop() );
        gutterStyle.setMarginRight( gutterStyleDto.getMarginRight() );
        gutterStyle.setMarginBottom( gutterStyleDto.getMarginBottom() );
        gutterStyle.setMarginLeft( gutterStyleDto.getMarginLeft() );

        return gutterStyle;
    }

    /**
     * Copies a template's id, revision, version, name, order and category, then its layers.
     */
    @Override
    public Template from(TemplateDto templateDto) {
        if ( templateDto == null ) {
            return null;
        }

        Template template = new Template();

        template.setId( templateDto.getId() );
        template.setRevision( templateDto.getRevision() );
        template.setVersion( templateDto.getVersion() );
        template.setName( templateDto.getName() );
        template.setOrder( templateDto.getOrder() );
        template.setCategory( templateDto.getCategory() );
        // A null layers list skips the setter. Otherwise a new ArrayList of the same layers is
        // set.
        List<Layer> list = templateDto.getLayers();
        if ( list != null ) {
            template.setLayers( new ArrayList<Layer>( list ) );
        }

        return template;
    }

    /**
     * Builds a Theme. The example story is stored twice: as its id through themeExampleStoryId,
     * and as a full Story through from(CompactStoryDto).
     */
    @Override
    public Theme from(CompactThemeDto compactThemeDto) {
        if ( compactThemeDto == null ) {
            return null;
        }

        Theme theme = new Theme();

        // themeExampleStoryId returns null when there is no example story, so the id and the Story
        // object are either both set or both null. A story whose own id is null gives a null id
        // alongside a non-null Story.
        theme.setExampleStoryId( themeExampleStoryId( compactThemeDto ) );
        // The default template ids are assigned by reference to defaultTemplates, without copying.
        theme.setDefaultTemplates( compactThemeDto.getDefaultIds() );
        theme.setId( compactThemeDto.getId() );
        theme.setRevision( compactThemeDto.getRevision() );
        theme.setName( compactThemeDto.getName() );
        theme.setAttribution( compactThemeDto.getAttribution() );
        theme.setAttributionEntities( compactThemeDto.getAttributionEntities() );
        theme.setDescription( compactThemeDto.getDescription() );
        theme.setExampleStory( from( compactThemeDto.getExampleStory() ) );
        theme.setTemplatesUpdated( compactThemeDto.getTemplatesUpdated() );
        theme.setTileImageUrl( compactThemeDto.getTileImageUrl() );
        theme.setTileImageBg( compactThemeDto.getTileImageBg() );
        theme.setBannerImageUrl( compactThemeDto.getBannerImageUrl() );
        theme.setBannerImageBg( compactThemeDto.getBannerImageBg() );
        theme.setPromoted( compactThemeDto.isPromoted() );

        return theme;
    }

    /**
     * Maps each theme in order through from(CompactThemeDto). A null list gives null, an empty
     * list gives a new empty list, and a null entry stays null.
     */
    @Override
    public List<Theme> from(List<CompactThemeDto> list) {
        if ( list == null ) {
            return null;
        }

        List<Theme> list1 = new ArrayList<Theme>();
        for ( CompactThemeDto compactThemeDto : list ) {
            list1.add( from( compactThemeDto ) );
        }

        return list1;
    }

    /**
     * Builds a StoryCollection from the full DTO. The owner is stored both as a User, mapped from
     * its compact form, and as a numeric userId.
     */
    @Override
    public StoryCollection from(CollectionDto collectionDto) {
        if ( collectionDto == null ) {
            return null;
        }

        StoryCollection storyCollection = new StoryCollection();

        // collectionUserId returns 0 when the collection has no user, so a 0 userId means either
        // no owner or an owner whose id is 0.
        storyCollection.setUserId( collectionUserId( collectionDto ) );
        storyCollection.setId( collectionDto.getId() );
        storyCollection.setRevision( collectionDto.getRevision() );
        storyCollection.setUser( from( collectionDto.getUser() ) );
        storyCollection.setName( collectionDto.getName() );
        storyCollection.setDescription( collectionDto.getDescription() );
        storyCollection.setUrl( collectionDto.getUrl() );
        storyCollection.setHeaderImageUrl( collectionDto.getHeaderImageUrl() );
        storyCollection.setHeaderImageBg( collectionDto.getHeaderImageBg() );
        storyCollection.setDefaultHeader( collectionDto.isDefaultHeader() );
        storyCollection.setFollowers( collectionDto.getFollowers() );
        storyCollection.setExplicitlyFollowed( collectionDto.isExplicitlyFollowed() );
        storyCollection.setImplicitlyFollowed( collectionDto.isImplicitlyFollowed() );
        storyCollection.setStories( collectionDto.getStories() );

        return storyCollection;
    }

    /**
     * Maps the compact collection form. Unlike from(CollectionDto), it does not set description,
     * URL or the default-header flag, so these keep the defaults of a new StoryCollection.
     */
    @Override
    public StoryCollection from(CompactCollectionDto compactCollectionDto) {
        if ( compactCollectionDto == null ) {
            return null;
        }

        StoryCollection storyCollection = new StoryCollection();

        storyCollection.setUserId( collectionUserIdCompact( compactCollectionDto ) );
        storyCollection.setId( compactCollectionDto.getId() );
        storyCollection.setRevision( compactCollectionDto.getRevision() );
        storyCollection.setUser( from( compactCollectionDto.getUser() ) );
        storyCollection.setName( compactCollectionDto.getName() );
        storyCollection.setHeaderImageUrl( compactCollectionDto.getHeaderImageUrl() );
        storyCollection.setHeaderImageBg( compactCollectionDto.getHeaderImageBg() );
        storyCollection.setFollowers( compactCollectionDto.getFollowers() );
        storyCollection.setExplicitlyFollowed( compactCollectionDto.isExplicitlyFollowed() );
        storyCollection.setImplicitlyFollowed( compactCollectionDto.isImplicitlyFollowed() );
        storyCollection.setStories( compactCollectionDto.getStories() );

        return storyCollection;
    }

    /**
     * Copies every listed field of from into mergeInto, including null values, so null fields in
     * from clear the matching ones in mergeInto. With a null from nothing changes. A non-null from
     * requires a non-null mergeInto.
     */
    @Override
    public void updateCompactStoryCollection(StoryCollection from, StoryCollection mergeInto) {
        if ( from == null ) {
            return;
        }

        mergeInto.setId( from.getId() );
        mergeInto.setRevision( from.getRevision() );
        mergeInto.setUserId( from.getUserId() );
        // Keeps the existing User object in mergeInto and overwrites it through updateFullUser, so
        // any other holder of that User sees the new values. A fresh User is made only when
        // mergeInto had none, and a user missing in from clears mergeInto's user.
        if ( from.getUser() != null ) {
            if ( mergeInto.getUser() == null ) {
                mergeInto.setUser( new User() );
            }
            updateFullUser( from.getUser(), mergeInto.getUser() );
        }
        else {
            mergeInto.setUser( null );
        }
        mergeInto.setName( from.getName() );
        mergeInto.setDescription( from.getDescription() );
        mergeInto.setUrl( from.getUrl() );
        mergeInto.setHeaderImageUrl( from.getHeaderImageUrl() );
        mergeInto.setHeaderImageBg( from.getHeaderImageBg() );
        mergeInto.setDefaultHeader( from.isDefaultHeader() );
        mergeInto.setFollowers( from.getFollowers() );
        mergeInto.setExplicitlyFollowed( from.isExplicitlyFollowed() );
        mergeInto.setImplicitlyFollowed( from.isImplicitlyFollowed() );
        mergeInto.setStories( from.getStories() );
    }

    /**
     * Copies the same fields, and handles the user the same way, as updateCompactStoryCollection.
     */
    @Override
    public void updateFullStoryCollection(StoryCollection from, StoryCollection mergeInto) {
        if ( from == null ) {
            return;
        }

        mergeInto.setId( from.getId() );
        mergeInto.setRevision( from.getRevision() );
        mergeInto.setUserId( from.getUserId() );
        if ( from.getUser() != null ) {
            if ( mergeInto.getUser() == null ) {
                mergeInto.setUser( new User() );
            }
            updateFullUser( from.getUser(), mergeInto.getUser() );
        }
        else {
            mergeInto.setUser( null );
        }
        mergeInto.setName( from.getName() );
        mergeInto.setDescription( from.getDescription() );
        mergeInto.setUrl( from.getUrl() );
        mergeInto.setHeaderImageUrl( from.getHeaderImageUrl() );
        mergeInto.setHeaderImageBg( from.getHeaderImageBg() );
        mergeInto.setDefaultHeader( from.isDefaultHeader() );
        mergeInto.setFollowers( from.getFollowers() );
        mergeInto.setExplicitlyFollowed( from.isExplicitlyFollowed() );
        mergeInto.setImplicitlyFollowed( from.isImplicitlyFollowed() );
        mergeInto.setStories( from.getStories() );
    }

    /**
     * Builds the full collection DTO. The owner is sent in compact form through mapFrom, and the
     * separate userId field is not written, since the embedded user already carries the id.
     */
    @Override
    public CollectionDto from(StoryCollection storyCollection) {
        if ( storyCollection == null ) {
            return null;
        }

        CollectionDto collectionDto = new CollectionDto();

        collectionDto.setId( storyCollection.getId() );
        collectionDto.setRevision( storyCollection.getRevision() );
        collectionDto.setUser( mapFrom( storyCollection.getUser() ) );
        collectionDto.setName( storyCollection.getName() );
        collectionDto.setDescription( storyCollection.getDescription() );
        collectionDto.setUrl( storyCollection.getUrl() );
        collectionDto.setHeaderImageUrl( storyCollection.getHeaderImageUrl() );
        collectionDto.setHeaderImageBg( storyCollection.getHeaderImageBg() );
        collectionDto.setFollowers( storyCollection.getFollowers() );
        collectionDto.setExplicitlyFollowed( storyCollection.isExplicitlyFollowed() );
        collectionDto.setImplicitlyFollowed( storyCollection.isImplicitlyFollowed() );
        collectionDto.setStories( storyCollection.getStories() );
        collectionDto.setDefaultHeader( storyCollection.isDefaultHeader() );

        return collectionDto;
    }

    /**
     * Only name, description, URL and header image URL go into the create-collection payload; ids,
     * counters and follow flags are not sent.
     */
    @Override
    public NewCollectionDto toNewCollection(StoryCollection storyCollection) {
        if ( storyCollection == null ) {
            return null;
        }

        NewCollectionDto newCollectionDto = new NewCollectionDto();

        newCollectionDto.setName( storyCollection.getName() );
        newCollectionDto.setDescription( storyCollection.getDescription() );
        newCollectionDto.setUrl( storyCollection.getUrl() );
        newCollectionDto.setHeaderImageUrl( storyCollection.getHeaderImageUrl() );

        return newCollectionDto;
    }

    /**
     * Copies a comment's id, user, text, entities and creation time. The author appears both as a
     * mapped User and as a numeric userId read by commentUserId.
     */
    @Override
    public Comment from(CommentDto commentDto) {
        if ( commentDto == null ) {
            return null;
        }

        Comment comment = new Comment();

        // commentUserId returns 0 when the comment has no user, so userId is 0 in that case while
        // user is null.
        comment.setUserId( commentUserId( commentDto ) );
        comment.setId( commentDto.getId() );
        comment.setUser( from( commentDto.getUser() ) );
        comment.setText( commentDto.getText() );
        comment.setEntities( commentDto.getEntities() );
        comment.setCreatedAt( commentDto.getCreatedAt() );

        return comment;
    }

    /**
     * Only the text goes into the new-comment payload.
     */
    @Override
    public NewCommentDto toNewComment(Comment comment) {
        if ( comment == null ) {
            return null;
        }

        NewCommentDto newCommentDto = new NewCommentDto();

        newCommentDto.setText( comment.getText() );

        return newCommentDto;
    }

    /**
     * Maps the compact story used in feeds and lists. Attribution, likes and the owner's id are
     * read from nested DTO objects by the helper methods below.
     */
    @Override
    public Story from(CompactStoryDto compactStoryDto) {
        if ( compactStoryDto == null ) {
            return null;
        }

        Story story = new Story();

        // The attributed collection and topic each come out of the nested attribution object and
        // are then mapped. Both are null when the story has no attribution.
        story.setAttributionCollection( from( storyAttributionCollection( compactStoryDto ) ) );
        // Without a likes object the like count is 0 and the liked flag is false, not null.
        story.setLikeCount( storyLikesCount( compactStoryDto ) );
        story.setUserId( storyUserId( compactStoryDto ) );
        story.setAttributionTopic( from( storyAttributionTopic( compactStoryDto ) ) );
        story.setLiked( storyLikesCurrentUser( compactStoryDto ) );
        story.setCollectionCount( compactStoryDto.getCollectionCount() );
        story.setCommentCount( compactStoryDto.getCommentCount() );
        story.setCoverBg( compactStoryDto.getCoverBg() );
        story.setCoverSrc320x480( compactStoryDto.getCoverSrc320x480() );
        story.setCoverSrc( compactStoryDto.getCoverSrc() );
        story.setId( compactStoryDto.getId() );
        story.setPageCount( compactStoryDto.getPageCount() );
        story.setRevision( compactStoryDto.getRevision() );
        story.setShareUrl( compactStoryDto.getShareUrl() );
        story.setLandscapeShareImage( compactStoryDto.getLandscapeShareImage() );
        story.setFeedPreviewVideo( compactStoryDto.getFeedPreviewVideo() );
        story.setUser( from( compactStoryDto.getUser() ) );
        story.setVersion( compactStoryDto.getVersion() );
        story.setTitle( compactStoryDto.getTitle() );
        story.setSnippet( from( compactStoryDto.getSnippet() ) );
        story.setAspectRatio( compactStoryDto.getAspectRatio() );
        // mapAttributionIds from ModelMapper runs after every setter, so whatever it writes into
        // the story is not overwritten by this method.
        mapAttributionIds( compactStoryDto, story );

        return story;
    }

    /**
     * Maps the full story, including pages, elements, style, soundtrack and canonical pin.
     * Attribution is not read here, unlike from(CompactStoryDto).
     */
    @Override
    public Story from(StoryDto storyDto) {
        if ( storyDto == null ) {
            return null;
        }

        Story story = new Story();

        // As in the compact mapping, a missing likes object gives a count of 0 and liked false,
        // and a missing user gives userId 0.
        story.setLikeCount( storyLikesCountFull( storyDto ) );
        story.setSoundtrackSrc( storySoundtrackSrc( storyDto ) );
        story.setUserId( storyUserIdFull( storyDto ) );
        story.setLiked( storyLikesCurrentUserFull( storyDto ) );
        story.setCollectionCount( storyDto.getCollectionCount() );
        story.setCommentCount( storyDto.getCommentCount() );
        story.setCoverBg( storyDto.getCoverBg() );
        story.setCoverSrc320x480( storyDto.getCoverSrc320x480() );
        story.setCoverSrc( storyDto.getCoverSrc() );
        story.setId( storyDto.getId() );
        story.setPageCount( storyDto.getPageCount() );
        List<Page> list = storyDto.getPages();
        if ( list != null ) {
            story.setPages( new ArrayList<Page>( list ) );
        }
        // Elements are converted one by one through elementDtoListToElementList. A null list skips
        // the setter, leaving the Story's initial elements value in place.
        List<Element> list1 = elementDtoListToElementList( storyDto.getElements() );
        if ( list1 != null ) {
            story.setElements( list1 );
        }
        story.setRevision( storyDto.getRevision() );
        story.setShareUrl( storyDto.getShareUrl() );
        story.setLandscapeShareImage( storyDto.getLandscapeShareImage() );
        story.setFeedPreviewVideo( storyDto.getFeedPreviewVideo() );
        story.setThemeId( storyDto.getThemeId() );
        // The DTO carries the style id as text and the entity keeps it as a long. The string "42"
        // becomes 42L. Text that is not a decimal long makes Long.parseLong throw
        // NumberFormatException, and the whole mapping fails.
        if ( storyDto.getStyleId() != null ) {
            story.setStyleId( Long.parseLong( storyDto.getStyleId() ) );
        }
        // The embedded style goes through from(StyleDto), and the user and canonical pin through
        // their own overloads, so each is null when absent in the DTO.
        story.setStyle( from( storyDto.getStyle() ) );
        story.setUser( from( storyDto.getUser() ) );
        story.setVersion( storyDto.getVersion() );
        story.setCommentingEnabled( storyDto.isCommentingEnabled() );
        story.setTitle( storyDto.getTitle() );
        story.setSnippet( from( storyDto.getSnippet() ) );
        story.setAspectRatio( storyDto.getAspectRatio() );
        story.setCanonicalPin( from( storyDto.getCanonicalPin() ) );

        return story;
    }

    /**
     * Copies the text of a block quote element.
     */
    @Override
    public BlockQuoteElement from(BlockQuoteElementDto blockQuoteElementDto) {
        if ( blockQuoteElementDto == null ) {
            return null;
        }

        BlockQuoteElement blockQuoteElement = new BlockQuoteElement();

        blockQuoteElement.setText( blockQuoteElementDto.getText() );

        return blockQuoteElement;
    }

    /**
     * Copies the text of a body text element.
     */
    @Override
    public BodyTextElement from(BodyTextElementDto bodyTextElementDto) {
        if ( bodyTextElementDto == null ) {
            return null;
        }

        BodyTextElement bodyTextElement = new BodyTextElement();

        bodyTextElement.setText( bodyTextElementDto.getText() );

        return bodyTextElement;
    }

    /**
     * Copies the title, subtitle and kicker. The cover goes through the from overload matching
     * getCover's type, so it is null when the DTO has no cover.
     */
    @Override
    public HeaderElement from(HeaderElementDto headerElementDto) {
        if ( headerElementDto == null ) {
            return null;
        }

        HeaderElement headerElement = new HeaderElement();

        headerElement.setTitle( headerElementDto.getTitle() );
        headerElement.setSubtitle( headerElementDto.getSubtitle() );
        headerElement.setKicker( headerElementDto.getKicker() );
        headerElement.setCover( from( headerElementDto.getCover() ) );

        return headerElement;
    }

    /**
     * Caption, location, frame and media are passed by reference, so the element and the DTO share
     * these objects.
     */
    @Override
    public ImageElement from(ImageElementDto imageElementDto) {
        if ( imageElementDto == null ) {
            return null;
        }

        ImageElement imageElement = new ImageElement();

        imageElement.setCaption( imageElementDto.getCaption() );
        imageElement.setLocation( imageElementDto.getLocation() );
        imageElement.setFrame( imageElementDto.getFrame() );
        imageElement.setMedia( imageElementDto.getMedia() );

        return imageElement;
    }

    /**
     * Copies location and caption by reference.
     */
    @Override
    public MapElement from(MapElementDto mapElementDto) {
        if ( mapElementDto == null ) {
            return null;
        }

        MapElement mapElement = new MapElement();

        mapElement.setLocation( mapElementDto.getLocation() );
        mapElement.setCaption( mapElementDto.getCaption() );

        return mapElement;
    }

    /**
     * Builds an ordered list element from its DTO.
     */
    @Override
    public OrderedListElement from(OrderedListElementDto orderedListElementDto) {
        if ( orderedListElementDto == null ) {
            return null;
        }

        OrderedListElement orderedListElement = new OrderedListElement();

        // A null items list skips the setter. Otherwise a new ArrayList of the same items is
        // set.
        List<TextItem> list = orderedListElementDto.getItems();
        if ( list != null ) {
            orderedListElement.setItems( new ArrayList<TextItem>( list ) );
        }

        return orderedListElement;
    }

    /**
     * Copies the text of a primary heading.
     */
    @Override
    public PrimaryHeadingElement from(PrimaryHeadingElementDto primaryHeadingElementDto) {
        if ( primaryHeadingElementDto == null ) {
            return null;
        }

        PrimaryHeadingElement primaryHeadingElement = new PrimaryHeadingElement();

        primaryHeadingElement.setText( primaryHeadingElementDto.getText() );

        return primaryHeadingElement;
    }

    /**
     * Copies the quote text and its attribution.
     */
    @Override
    public PullQuoteElement from(PullQuoteElementDto pullQuoteElementDto) {
        if ( pullQuoteElementDto == null ) {
            return null;
        }

        PullQuoteElement pullQuoteElement = new PullQuoteElement();

        pullQuoteElement.setText( pullQuoteElementDto.getText() );
        pullQuoteElement.setAttribution( pullQuoteElementDto.getAttribution() );

        return pullQuoteElement;
    }

    /**
     * Copies the text of a secondary heading.
     */
    @Override
    public SecondaryHeadingElement from(SecondaryHeadingElementDto secondaryHeadingElementDto) {
        if ( secondaryHeadingElementDto == null ) {
            return null;
        }

        SecondaryHeadingElement secondaryHeadingElement = new SecondaryHeadingElement();

        secondaryHeadingElement.setText( secondaryHeadingElementDto.getText() );

        return secondaryHeadingElement;
    }

    /**
     * Copies the title, the referenced story id and the referenced story itself.
     */
    @Override
    public StoryReferenceElement from(StoryReferenceElementDto storyReferenceElementDto) {
        if ( storyReferenceElementDto == null ) {
            return null;
        }

        StoryReferenceElement storyReferenceElement = new StoryReferenceElement();

        storyReferenceElement.setTitle( storyReferenceElementDto.getTitle() );
        // The story id arrives as text and is parsed to a long. Text such as "abc" makes
        // Long.parseLong throw NumberFormatException, and a null id leaves the field unset.
        if ( storyReferenceElementDto.getStoryId() != null ) {
            storyReferenceElement.setStoryId( Long.parseLong( storyReferenceElementDto.getStoryId() ) );
        }
        // The referenced story is mapped through the from overload for its declared type, so it
        // stays null when the DTO does not embed it.
        storyReferenceElement.setReferencedStory( from( storyReferenceElementDto.getReferencedStory() ) );

        return storyReferenceElement;
    }

    /**
     * The items list is copied into a new ArrayList while the TextItem objects are shared. A null
     * list leaves the items unset.
     */
    @Override
    public UnorderedListElement from(UnorderedListElementDto unorderedListElementDto) {
        if ( unorderedListElementDto == null ) {
            return null;
        }

        UnorderedListElement unorderedListElement = new UnorderedListElement();

        List<TextItem> list = unorderedListElementDto.getItems();
        if ( list != null ) {
            unorderedListElement.setItems( new ArrayList<TextItem>( list ) );
        }

        return unorderedListElement;
    }

    /**
     * Same as the image element, plus the feed-preview flag; caption, location, frame and media
     * are shared by reference.
     */
    @Override
    public VideoElement from(VideoElementDto videoElementDto) {
        if ( videoElementDto == null ) {
            return null;
        }

        VideoElement videoElement = new VideoElement();

        videoElement.setCaption( videoElementDto.getCaption() );
        videoElement.setLocation( videoElementDto.getLocation() );
        videoElement.setFrame( videoElementDto.getFrame() );
        videoElement.setMedia( videoElementDto.getMedia() );
        videoElement.setFeedPreview( videoElementDto.isFeedPreview() );

        return videoElement;
    }

    /**
     * Overwrites mergeInto with the listed fields of from, nulls included. Fields not named here,
     * such as pages and themeId, keep their values in mergeInto. Style, snippet and canonical pin
     * are assigned by reference, so afterward both stories share them.
     */
    @Override
    public void updateCompactStory(Story from, Story mergeInto) {
        if ( from == null ) {
            return;
        }

        mergeInto.setCollectionCount( from.getCollectionCount() );
        mergeInto.setCommentCount( from.getCommentCount() );
        mergeInto.setCoverBg( from.getCoverBg() );
        mergeInto.setCoverSrc320x480( from.getCoverSrc320x480() );
        mergeInto.setCoverSrc( from.getCoverSrc() );
        mergeInto.setId( from.getId() );
        mergeInto.setLiked( from.isLiked() );
        mergeInto.setLikeCount( from.getLikeCount() );
        mergeInto.setPageCount( from.getPageCount() );
        // When mergeInto already holds an elements list, that same list instance is cleared and
        // refilled, so code holding a reference to it sees the new content. If mergeInto has [e1,
        // e2] and from has [e3], the same list now holds [e3]. This step throws if that list does
        // not support clear or addAll.
        if ( mergeInto.getElements() != null ) {
            List<Element> elements = from.getElements();
            if ( elements != null ) {
                mergeInto.getElements().clear();
                mergeInto.getElements().addAll( elements );
            }
            else {
                // If from has no elements, mergeInto's list is replaced by null instead of being
                // emptied.
                mergeInto.setElements( null );
            }
        }
        else {
            // If mergeInto had no list, it gets a new ArrayList copy, so later changes to from's
            // list do not reach it.
            List<Element> elements = from.getElements();
            if ( elements != null ) {
                mergeInto.setElements( new ArrayList<Element>( elements ) );
            }
        }
        mergeInto.setRevision( from.getRevision() );
        mergeInto.setShareUrl( from.getShareUrl() );
        mergeInto.setLandscapeShareImage( from.getLandscapeShareImage() );
        mergeInto.setFeedPreviewVideo( from.getFeedPreviewVideo() );
        mergeInto.setStyleId( from.getStyleId() );
        mergeInto.setStyle( from.getStyle() );
        // The user is merged into the existing User object through updateFullUser, keeping its
        // identity. A fresh User is made only when mergeInto had none, and a null user in from
        // clears mergeInto's user.
        if ( from.getUser() != null ) {
            if ( mergeInto.getUser() == null ) {
                mergeInto.setUser( new User() );
            }
            updateFullUser( from.getUser(), mergeInto.getUser() );
        }
        else {
            mergeInto.setUser( null );
        }
        mergeInto.setUserId( from.getUserId() );
        mergeInto.setTitle( from.getTitle() );
        mergeInto.setSnippet( from.getSnippet() );
        mergeInto.setAspectRatio( from.getAspectRatio() );
        mergeInto.setCanonicalPin( from.getCanonicalPin() );
    }

    /**
     * Overwrites the 17 compact-profile fields of mergeInto, nulls included. Bio, header images,
     * URL, external username and the default-avatar and default-header flags keep their old
     * values, so richer data already held is not lost.
     */
    @Override
    public void updateCompactUser(User from, User mergeInto) {
        if ( from == null ) {
            return;
        }

        mergeInto.setAvatarImageBg( from.getAvatarImageBg() );
        mergeInto.setAvatarImageUrl( from.getAvatarImageUrl() );
        mergeInto.setBlocked( from.isBlocked() );
        mergeInto.setDisplayName( from.getDisplayName() );
        mergeInto.setExplicitlyFollowed( from.isExplicitlyFollowed() );
        mergeInto.setStories( from.getStories() );
        mergeInto.setFollowers( from.getFollowers() );
        mergeInto.setFollowing( from.getFollowing() );
        mergeInto.setFollowRequestReceived( from.isFollowRequestReceived() );
        mergeInto.setFollowRequestSent( from.isFollowRequestSent() );
        mergeInto.setFollowsYou( from.isFollowsYou() );
        mergeInto.setId( from.getId() );
        mergeInto.setImplicitlyFollowed( from.isImplicitlyFollowed() );
        mergeInto.setPrivateAccount( from.isPrivateAccount() );
        mergeInto.setRevision( from.getRevision() );
        mergeInto.setUsername( from.getUsername() );
        mergeInto.setLandscapeShareImage( from.getLandscapeShareImage() );
    }

    /**
     * Overwrites all 25 profile fields of mergeInto, nulls included. Both collection merges and
     * updateCompactStory use it for the nested user.
     */
    @Override
    public void updateFullUser(User from, User mergeInto) {
        if ( from == null ) {
            return;
        }

        mergeInto.setAvatarImageBg( from.getAvatarImageBg() );
        mergeInto.setAvatarImageUrl( from.getAvatarImageUrl() );
        mergeInto.setBio( from.getBio() );
        mergeInto.setBlocked( from.isBlocked() );
        mergeInto.setDefaultAvatar( from.isDefaultAvatar() );
        mergeInto.setDefaultHeader( from.isDefaultHeader() );
        mergeInto.setDisplayName( from.getDisplayName() );
        mergeInto.setExplicitlyFollowed( from.isExplicitlyFollowed() );
        mergeInto.setStories( from.getStories() );
        mergeInto.setFollowers( from.getFollowers() );
        mergeInto.setFollowing( from.getFollowing() );
        mergeInto.setFollowRequestReceived( from.isFollowRequestReceived() );
        mergeInto.setFollowRequestSent( from.isFollowRequestSent() );
        mergeInto.setFollowsYou( from.isFollowsYou() );
        mergeInto.setHeaderImageBg( from.getHeaderImageBg() );
        mergeInto.setHeaderImageUrl1280x640( from.getHeaderImageUrl1280x640() );
        mergeInto.setHeaderImageUrl( from.getHeaderImageUrl() );
        mergeInto.setId( from.getId() );
        mergeInto.setImplicitlyFollowed( from.isImplicitlyFollowed() );
        mergeInto.setPrivateAccount( from.isPrivateAccount() );
        mergeInto.setRevision( from.getRevision() );
        mergeInto.setTwitterUsername( from.getTwitterUsername() );
        mergeInto.setUrl( from.getUrl() );
        mergeInto.setUsername( from.getUsername() );
        mergeInto.setLandscapeShareImage( from.getLandscapeShareImage() );
    }

    /**
     * The font file locations from the DTO are stored as the remote OTF and TTF fields. Name and
     * display name are copied too.
     */
    @Override
    public Font from(FontDto fontDto) {
        if ( fontDto == null ) {
            return null;
        }

        Font font = new Font();

        font.setRemoteOtf( fontDto.getOtf() );
        font.setRemoteTtf( fontDto.getTtf() );
        font.setName( fontDto.getName() );
        font.setDisplayName( fontDto.getDisplayName() );

        return font;
    }

    /**
     * Maps each compact story in order through from(CompactStoryDto). A null list gives null, an
     * empty list gives a new empty list, and a null entry stays null.
     */
    @Override
    public List<Story> fromStories(List<CompactStoryDto> list) {
        if ( list == null ) {
            return null;
        }

        List<Story> list1 = new ArrayList<Story>();
        for ( CompactStoryDto compactStoryDto : list ) {
            list1.add( from( compactStoryDto ) );
        }

        return list1;
    }

    /**
     * Follows the DTO to its data object and then to the id, returning null as soon as any link is
     * null.
     */
    private String userDataId(InstagramUserDto instagramUserDto) {
        if ( instagramUserDto == null ) {
            return null;
        }
        DataDto data = instagramUserDto.getData();
        if ( data == null ) {
            return null;
        }
        String id = data.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Same chain as userDataId, ending at the username.
     */
    private String userDataUsername(InstagramUserDto instagramUserDto) {
        if ( instagramUserDto == null ) {
            return null;
        }
        DataDto data = instagramUserDto.getData();
        if ( data == null ) {
            return null;
        }
        String username = data.getUsername();
        if ( username == null ) {
            return null;
        }
        return username;
    }

    /**
     * Maps each frame in order through from(FrameDto). A null list returns null, which
     * from(StyleDto) uses to skip its setter.
     */
    protected List<Frame> frameDtoListToFrameList(List<FrameDto> list) {
        if ( list == null ) {
            return null;
        }

        List<Frame> list1 = new ArrayList<Frame>();
        for ( FrameDto frameDto : list ) {
            list1.add( from( frameDto ) );
        }

        return list1;
    }

    /**
     * Returns the example story's id as a boxed Long, or null when the theme, its example story or
     * the id is missing.
     */
    private Long themeExampleStoryId(CompactThemeDto compactThemeDto) {
        if ( compactThemeDto == null ) {
            return null;
        }
        CompactStoryDto exampleStory = compactThemeDto.getExampleStory();
        if ( exampleStory == null ) {
            return null;
        }
        Long id = exampleStory.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Returns a primitive long, so a missing collection or missing user gives 0L instead of null.
     */
    private long collectionUserId(CollectionDto collectionDto) {
        if ( collectionDto == null ) {
            return 0L;
        }
        CompactUserDto user = collectionDto.getUser();
        if ( user == null ) {
            return 0L;
        }
        long id = user.getId();
        return id;
    }

    /**
     * Same rule as collectionUserId, for the compact collection form: 0L when the collection or
     * its user is missing.
     */
    private long collectionUserIdCompact(CompactCollectionDto compactCollectionDto) {
        if ( compactCollectionDto == null ) {
            return 0L;
        }
        CompactUserDto user = compactCollectionDto.getUser();
        if ( user == null ) {
            return 0L;
        }
        long id = user.getId();
        return id;
    }

    /**
     * Same rule for a comment's author: 0L when the comment or its user is missing.
     */
    private long commentUserId(CommentDto commentDto) {
        if ( commentDto == null ) {
            return 0L;
        }
        CompactUserDto user = commentDto.getUser();
        if ( user == null ) {
            return 0L;
        }
        long id = user.getId();
        return id;
    }

    /**
     * Returns the attributed collection DTO, or null when the story or its attribution is missing.
     * The result goes straight to from(CompactCollectionDto), which passes null through.
     */
    private CompactCollectionDto storyAttributionCollection(CompactStoryDto compactStoryDto) {
        if ( compactStoryDto == null ) {
            return null;
        }
        AttributionDto attribution = compactStoryDto.getAttribution();
        if ( attribution == null ) {
            return null;
        }
        CompactCollectionDto collection = attribution.getCollection();
        if ( collection == null ) {
            return null;
        }
        return collection;
    }

    /**
     * Reads the like count from the nested likes object, falling back to 0L when the story or its
     * likes are missing.
     */
    private long storyLikesCount(CompactStoryDto compactStoryDto) {
        if ( compactStoryDto == null ) {
            return 0L;
        }
        LikesDto likes = compactStoryDto.getLikes();
        if ( likes == null ) {
            return 0L;
        }
        long count = likes.getCount();
        return count;
    }

    /**
     * Reads the owner's id, falling back to 0L when the story or its user is missing.
     */
    private long storyUserId(CompactStoryDto compactStoryDto) {
        if ( compactStoryDto == null ) {
            return 0L;
        }
        CompactUserDto user = compactStoryDto.getUser();
        if ( user == null ) {
            return 0L;
        }
        long id = user.getId();
        return id;
    }

    /**
     * Returns the attributed topic DTO, or null when the story or its attribution is missing.
     * from(TopicDto) then maps it or passes null through.
     */
    private TopicDto storyAttributionTopic(CompactStoryDto compactStoryDto) {
        if ( compactStoryDto == null ) {
            return null;
        }
        AttributionDto attribution = compactStoryDto.getAttribution();
        if ( attribution == null ) {
            return null;
        }
        TopicDto topic = attribution.getTopic();
        if ( topic == null ) {
            return null;
        }
        return topic;
    }

    /**
     * Reads whether the current user liked the story, falling back to false when likes are
     * missing.
     */
    private boolean storyLikesCurrentUser(CompactStoryDto compactStoryDto) {
        if ( compactStoryDto == null ) {
            return false;
        }
        LikesDto likes = compactStoryDto.getLikes();
        if ( likes == null ) {
            return false;
        }
        boolean currentUser = likes.isCurrentUser();
        return currentUser;
    }

    /**
     * Same fallback as storyLikesCount, for the full StoryDto: 0L when the story or its likes are
     * missing.
     */
    private long storyLikesCountFull(StoryDto storyDto) {
        if ( storyDto == null ) {
            return 0L;
        }
        LikesDto likes = storyDto.getLikes();
        if ( likes == null ) {
            return 0L;
        }
        long count = likes.getCount();
        return count;
    }

    /**
     * Reads the soundtrack source, returning null when the story, its soundtrack or the source is
     * missing.
     */
    private String storySoundtrackSrc(StoryDto storyDto) {
        if ( storyDto == null ) {
            return null;
        }
        SoundtrackDto soundtrack = storyDto.getSoundtrack();
        if ( soundtrack == null ) {
            return null;
        }
        String src = soundtrack.getSrc();
        if ( src == null ) {
            return null;
        }
        return src;
    }

    /**
     * Same fallback as storyUserId, for the full StoryDto: 0L when the story or its user is
     * missing.
     */
    private long storyUserIdFull(StoryDto storyDto) {
        if ( storyDto == null ) {
            return 0L;
        }
        CompactUserDto user = storyDto.getUser();
        if ( user == null ) {
            return 0L;
        }
        long id = user.getId();
        return id;
    }

    /**
     * Same fallback as storyLikesCurrentUser, for the full StoryDto: false when the story or its
     * likes are missing.
     */
    private boolean storyLikesCurrentUserFull(StoryDto storyDto) {
        if ( storyDto == null ) {
            return false;
        }
        LikesDto likes = storyDto.getLikes();
        if ( likes == null ) {
            return false;
        }
        boolean currentUser = likes.isCurrentUser();
        return currentUser;
    }

    /**
     * Maps each element in order through from(ElementDto), which this class inherits from
     * ModelMapper. A null list returns null, and from(StoryDto) then skips setting the elements.
     */
    protected List<Element> elementDtoListToElementList(List<ElementDto> list) {
        if ( list == null ) {
            return null;
        }

        List<Element> list1 = new ArrayList<Element>();
        for ( ElementDto elementDto : list ) {
            list1.add( from( elementDto ) );
        }

        return list1;
    }
}
