/*
 * Dagger component that wires SignUpNowActivity by combining SignUpNowModule's model binding,
 * AppComponent's exported bindings and the view passed to the builder.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.SignUpNowModule;
import com.example.lejiaxueche.mvp.contract.SignUpNowContract;
import com.example.lejiaxueche.mvp.ui.activity.SignUpNowActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SignUpNowModule.class, dependencies = AppComponent.class)
public interface SignUpNowComponent {
    void inject(SignUpNowActivity view);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(SignUpNowContract.View view);

        Builder appComponent(AppComponent appComponent);

        SignUpNowComponent build();
    }
}
