/*
 * Fills the two injected fields of a SettingsFragment from Dagger providers. Each injectMembers
 * call asks each provider for an instance and hands it to the matching static setter, which writes
 * the package-visible field directly; create builds an injector from the same two providers.
 */
package com.zenmelio.steller.ui.settings;

import com.zenmelio.steller.data.Preferences;
import com.zenmelio.steller.data.service.authentication.AuthenticationService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
    public SettingsFragment_MembersInjector(
            Provider<Preferences> preferencesProvider, Provider<AuthenticationService> authenticationProvider) {

        this.preferencesProvider = preferencesProvider;
        this.authenticationProvider = authenticationProvider;
    }

    @Override
    public void injectMembers(SettingsFragment instance) {
        // Preferences is set before the authentication service, so a provider that throws on the
        // first call leaves the second field unset.
        injectPreferences(instance, preferencesProvider.get());
        injectAuthentication(instance, authenticationProvider.get());
    }

    public static MembersInjector<SettingsFragment> create(
            Provider<Preferences> preferencesProvider, Provider<AuthenticationService> authenticationProvider) {
        return new SettingsFragment_MembersInjector(preferencesProvider, authenticationProvider);
    }

    /**
     * The static setters let a single field be assigned without going through a provider.
     */
    public static void injectPreferences(SettingsFragment instance, Preferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectAuthentication(
            SettingsFragment instance, AuthenticationService authentication) {
        instance.authentication = authentication;
    }

    private final Provider<Preferences> preferencesProvider;
    private final Provider<AuthenticationService> authenticationProvider;
}
