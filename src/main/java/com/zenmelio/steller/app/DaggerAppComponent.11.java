package com.zenmelio.steller.app;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.data.DataModule;
import com.zenmelio.steller.data.api.ApiModule;
import com.zenmelio.steller.ui.authoring.AuthoringComponent;
import com.zenmelio.steller.ui.authoring.LoaderFragment;
import com.zenmelio.steller.ui.authoring.LoaderFragment_MembersInjector;
import com.zenmelio.steller.ui.authoring.ParagraphEditingFragment;
import com.zenmelio.steller.ui.authoring.ParagraphEditingFragment_MembersInjector;
import com.zenmelio.steller.ui.authoring.ParagraphEditingPresenter;
import com.zenmelio.steller.ui.authoring.PreviewFragment;
import com.zenmelio.steller.ui.authoring.PreviewFragment_MembersInjector;
import com.zenmelio.steller.ui.authoring.PreviewPresenter;
import com.zenmelio.steller.ui.authoring.ReorderFragment;
import com.zenmelio.steller.ui.authoring.ReorderFragment_MembersInjector;
import com.zenmelio.steller.ui.authoring.ReorderPresenter;
import com.zenmelio.steller.ui.authoring.ReplaceMediaFragment;
import com.zenmelio.steller.ui.authoring.ReplaceMediaFragment_MembersInjector;
import com.zenmelio.steller.ui.authoring.ReplaceMediaPresenter;
import com.zenmelio.steller.ui.authoring.TemplateListFragment;
import com.zenmelio.steller.ui.authoring.TemplateListFragment_MembersInjector;
import com.zenmelio.steller.ui.authoring.TemplateListPresenter;
import com.zenmelio.steller.ui.common.di.ActivityModule;
import com.zenmelio.steller.ui.common.di.ActivityModule_GetActivityNavigatorFactory;
import com.zenmelio.steller.ui.common.di.ActivityModule_GetFragmentNavigatorFactory;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;
import com.zenmelio.steller.ui.theme.ThemePickerFragment;
import com.zenmelio.steller.ui.theme.ThemePickerFragment_MembersInjector;
import com.zenmelio.steller.ui.theme.ThemePickerPresenter;
import com.zenmelio.steller.ui.theme.ThemePreviewFragment;
import com.zenmelio.steller.ui.theme.ThemePreviewFragment_MembersInjector;
import com.zenmelio.steller.ui.theme.ThemePreviewPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<SchedulerManager> schedulerManagerProvider;

  public static final class Builder {
    private AppModule appModule;
    private DataModule dataModule;
    private ApiModule apiModule;
    private FabricModule fabricModule;
    private FirebaseModule firebaseModule;
    private AnalyticsModule analyticsModule;

    /**
     * Private, so builders can be created only from inside DaggerAppComponent.
     */
    private Builder() {
    }

    /**
     * Only appModule has no fallback: leaving it unset fails here with an IllegalStateException
     * naming the module class, while every other module left unset is replaced by a fresh instance
     * from its no-argument constructor.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Defaults are filled in only at build time, so a module passed to a setter beforehand is
      // always the one used.
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (fabricModule == null) {
        this.fabricModule = new FabricModule();
      }
      if (firebaseModule == null) {
        this.firebaseModule = new FirebaseModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * A null module is rejected with a NullPointerException when it is set, not at build().
     * Calling a setter again replaces the module set earlier.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder fabricModule(FabricModule fabricModule) {
      this.fabricModule = Preconditions.checkNotNull(fabricModule);
      return this;
    }

    public Builder firebaseModule(FirebaseModule firebaseModule) {
      this.firebaseModule = Preconditions.checkNotNull(firebaseModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }

  /**
   * Non-static so it can reach the enclosing component's providers, such as
   * schedulerManagerProvider. Each instance holds its own activityModule, so navigators resolve
   * against that module.
   */
  private final class AuthoringComponentImpl implements AuthoringComponent {
    private ActivityModule activityModule;

    private Provider<ThemePickerPresenter> themePickerPresenterProvider;

    /**
     * Every inject method here fills in fields on the instance it was given and returns that same
     * object, so callers may drop the result.
     */
    @CanIgnoreReturnValue
    private LoaderFragment injectLoaderFragment(LoaderFragment instance) {
      LoaderFragment_MembersInjector.injectPresenter(instance, getLoaderPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ParagraphEditingPresenter injectParagraphEditingPresenter(
        ParagraphEditingPresenter instance) {
      // Both navigators are fetched from activityModule on every injection and are never cached in
      // this class. The same two calls repeat in each presenter injector below.
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(activityModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, ActivityModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(activityModule));
      return instance;
    }

    @CanIgnoreReturnValue
    private ParagraphEditingFragment injectParagraphEditingFragment(
        ParagraphEditingFragment instance) {
      ParagraphEditingFragment_MembersInjector.injectPresenter(instance, getParagraphEditingPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private PreviewPresenter injectPreviewPresenter(PreviewPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(activityModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, ActivityModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(activityModule));
      return instance;
    }

    @CanIgnoreReturnValue
    private PreviewFragment injectPreviewFragment(PreviewFragment instance) {
      PreviewFragment_MembersInjector.injectPresenter(instance, getPreviewPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private com.zenmelio.steller.ui.authoring.PublisherPresenter injectPublisherPresenter(
        com.zenmelio.steller.ui.authoring.PublisherPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(activityModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, ActivityModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(activityModule));
      return instance;
    }

    @CanIgnoreReturnValue
    private com.zenmelio.steller.ui.authoring.PublisherFragment injectPublisherFragment(
        com.zenmelio.steller.ui.authoring.PublisherFragment instance) {
      com.zenmelio.steller.ui.authoring.PublisherFragment_MembersInjector.injectPresenter(
          instance, getPublisherPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReorderPresenter injectReorderPresenter(ReorderPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(activityModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, ActivityModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(activityModule));
      return instance;
    }

    @CanIgnoreReturnValue
    private ReorderFragment injectReorderFragment(ReorderFragment instance) {
      ReorderFragment_MembersInjector.injectPresenter(instance, getReorderPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReplaceMediaPresenter injectReplaceMediaPresenter(ReplaceMediaPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(activityModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, ActivityModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(activityModule));
      return instance;
    }

    @CanIgnoreReturnValue
    private ReplaceMediaFragment injectReplaceMediaFragment(ReplaceMediaFragment instance) {
      ReplaceMediaFragment_MembersInjector.injectPresenter(instance, getReplaceMediaPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TemplateListPresenter injectTemplateListPresenter(TemplateListPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(activityModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, ActivityModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(activityModule));
      return instance;
    }

    @CanIgnoreReturnValue
    private TemplateListFragment injectTemplateListFragment(TemplateListFragment instance) {
      TemplateListFragment_MembersInjector.injectPresenter(instance, getTemplateListPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ThemePickerFragment injectThemePickerFragment(ThemePickerFragment instance) {
      // Unlike the other fragments, this presenter comes straight from a provider. Each injection
      // calls get() once, so whether two fragments share a presenter depends on how that provider
      // is scoped.
      ThemePickerFragment_MembersInjector.injectPresenter(instance, themePickerPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ThemePreviewPresenter injectThemePreviewPresenter(ThemePreviewPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(activityModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, ActivityModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(activityModule));
      // This is the only presenter in this component that also receives the scheduler manager. It
      // reads the enclosing component's provider, so the same provider serves every authoring
      // component created under one DaggerAppComponent.
      UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ThemePreviewFragment injectThemePreviewFragment(ThemePreviewFragment instance) {
      ThemePreviewFragment_MembersInjector.injectPresenter(instance, getThemePreviewPresenter());
      return instance;
    }
  }
}
