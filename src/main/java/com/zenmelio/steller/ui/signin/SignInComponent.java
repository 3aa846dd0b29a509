/*
 * Dagger subcomponent in activity scope that combines FragmentModule and InstagramModule and
 * injects fields into the sign-in, sign-up, registration and reset-password fragments.
 */
package com.zenmelio.steller.ui.signin;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.data.api.instagram.InstagramModule;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(
        modules = {
                FragmentModule.class,
                InstagramModule.class
        }
)
public interface SignInComponent {

    void inject(SignInFragment fragment);
    void inject(SignUpFragment fragment);
    void inject(RegistrationFragment fragment);
    void inject(ResetPasswordFragment fragment);
}
