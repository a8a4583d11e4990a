/*
 * Dagger component for SignUpFragment that draws the model from SignUpModule, shared objects from
 * AppComponent and the view from the builder.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.SignUpModule;
import com.example.lejiaxueche.mvp.contract.SignUpContract;
import com.example.lejiaxueche.mvp.ui.fragment.SignUpFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = SignUpModule.class, dependencies = AppComponent.class)
public interface SignUpComponent {
    void inject(SignUpFragment view);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(SignUpContract.View view);

        Builder appComponent(AppComponent appComponent);

        SignUpComponent build();
    }
}
