/*
 * A Dagger subcomponent, scoped to ActivityScope and built with an ActivityModule, that injects
 * the authoring activity and its fragments. AuthoringActivity creates one in each onCreate and
 * exposes it through component(). Any ActivityScope binding is therefore one instance shared by
 * everything this component injects.
 */
package com.zenmelio.steller.ui.authoring;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.ActivityModule;
import com.zenmelio.steller.ui.theme.ThemePickerFragment;
import com.zenmelio.steller.ui.theme.ThemePreviewFragment;

import dagger.Subcomponent;

/**
 * Component for authoring activity.
 * Child components: None.
 * Scopes: {@link ActivityScope}
 */
@ActivityScope
@Subcomponent(
        modules = {
                ActivityModule.class
        }
)
public interface AuthoringComponent {
    // There is one inject overload per concrete type, so a new fragment that needs injection needs
    // its own method here.
    void inject(AddPageFragment fragment);
    void inject(AuthoringActivity activity);
    void inject(CropFragment fragment);
    void inject(EditorFragment fragment);
    void inject(LoaderFragment fragment);
    void inject(ParagraphEditingFragment fragment);
    void inject(PreviewFragment fragment);
    void inject(PublisherFragment fragment);
    void inject(ReorderFragment fragment);
    void inject(ReplaceMediaFragment fragment);
    void inject(TemplateListFragment fragment);
    void inject(ThemePickerFragment fragment);
    void inject(ThemePreviewFragment fragment);
}
