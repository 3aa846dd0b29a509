/*
 * Sets the two injected fields of a MostViewedFragment, its presenter and its range title
 * generator, from Dagger providers. injectMembers sets both, while the static setters let a
 * component assign a single field directly.
 */
package com.zenmelio.steller.ui.mostviewed;

import com.zenmelio.steller.ui.common.RangeTitleGenerator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * MostViewedFragment Members Injector
 */
public final class MostViewedFragment_MembersInjector implements MembersInjector<MostViewedFragment> {

    /**
     * MostViewedPresenter Provider
     */
    private final Provider<MostViewedPresenter> presenterProvider;

    /**
     * Range Title Generator Provider
     */
    private final Provider<RangeTitleGenerator> rangeTitleGeneratorProvider;

    /**
     * Init
     * @param presenterProvider
     * @param rangeTitleGeneratorProvider
     */
    public MostViewedFragment_MembersInjector(
            Provider<MostViewedPresenter> presenterProvider,
            Provider<RangeTitleGenerator> rangeTitleGeneratorProvider) {
        // The providers are kept unresolved until injectMembers runs.
        this.presenterProvider = presenterProvider;
        this.rangeTitleGeneratorProvider = rangeTitleGeneratorProvider;
    }

    /**
     * Create Members Injector
     */
    public static MembersInjector<MostViewedFragment> create(
            Provider<MostViewedPresenter> presenterProvider,
            Provider<RangeTitleGenerator> rangeTitleGeneratorProvider) {
        // Static entry point with the same effect as the constructor.
        return new MostViewedFragment_MembersInjector(
                presenterProvider, rangeTitleGeneratorProvider);
    }

    /**
     * Inject Members
     * @param instance
     */
    @Override
    public void injectMembers(MostViewedFragment instance) {
        // Each call fetches from the providers again, so with unscoped providers a repeated
        // injection gives the fragment new objects.
        injectPresenter(instance, presenterProvider.get());
        injectRangeTitleGenerator(instance, rangeTitleGeneratorProvider.get());
    }

    /**
     * Inject Presenter
     * @param instance
     * @param presenter
     */
    public static void injectPresenter(MostViewedFragment instance, MostViewedPresenter presenter) {
        // This is a direct field write, which compiles only because the presenter field is
        // package-private and this class shares its package.
        instance.presenter = presenter;
    }

    /**
     * Inject Range Title Generator
     * @param instance
     * @param rangeTitleGenerator
     */
    public static void injectRangeTitleGenerator(
            MostViewedFragment instance, RangeTitleGenerator rangeTitleGenerator) {
        instance.rangeTitleGenerator = rangeTitleGenerator;
    }
}
