/*
 * Activity-scoped Dagger component that injects NewbieGuideActivity. Its bindings come from
 * NewbieGuideModule and from AppComponent. The builder receives the NewbieGuideContract view via
 * @BindsInstance, and the app component must be set before build().
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.NewbieGuideModule;
import com.example.lejiaxueche.mvp.contract.NewbieGuideContract;
import com.example.lejiaxueche.mvp.ui.activity.NewbieGuideActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = NewbieGuideModule.class, dependencies = AppComponent.class)
public interface NewbieGuideComponent {
    void inject(NewbieGuideActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(NewbieGuideContract.View view);

        Builder appComponent(AppComponent appComponent);

        NewbieGuideComponent build();
    }
}
