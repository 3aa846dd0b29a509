/*
 * Scopes its bindings to ActivityScope and lists each fragment it can inject. A new settings
 * fragment needs its own inject method here, since the component offers no other way in.
 */
package com.zenmelio.steller.ui.profile.settings;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.data.api.instagram.InstagramModule;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import dagger.Subcomponent;

/**
 * Injects the user settings screens. Each fragment passes itself in through FragmentModule.
 */
@ActivityScope
@Subcomponent(modules = {FragmentModule.class, InstagramModule.class})
public interface UserSettingsComponent {

    void inject(AboutFragment fragment);

    void inject(HtmlAssetFragment fragment);

    void inject(ChangePasswordFragment fragment);

    void inject(NotificationsFragment fragment);

    void inject(SettingsAccountFragment fragment);

    void inject(UserSettingsListFragment fragment);
}
