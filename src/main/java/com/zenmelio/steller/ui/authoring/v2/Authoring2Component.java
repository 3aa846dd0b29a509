/*
 * Dagger subcomponent, scoped to one activity and built with an ActivityModule, that injects the
 * authoring activity and its five fragments. Authoring2Activity builds it in onCreate and shares
 * it through component().
 */
package com.zenmelio.steller.ui.authoring.v2;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.authoring.v2.video.trim.TrimFragment;
import com.zenmelio.steller.ui.common.di.ActivityModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = ActivityModule.class)
public interface Authoring2Component {
    void inject(Authoring2Activity activity);
    void inject(EditorFragment fragment);
    void inject(CropFragment fragment);
    void inject(PublisherFragment fragment);
    void inject(TrimFragment fragment);
    void inject(LocationPickerFragment fragment);
}
