/*
 * Dagger component for TeachingProgramActivity that merges TeachingProgramModule's model binding
 * with AppComponent's shared bindings and the builder's view instance.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.TeachingProgramModule;
import com.example.lejiaxueche.mvp.contract.TeachingProgramContract;
import com.example.lejiaxueche.mvp.ui.activity.TeachingProgramActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = TeachingProgramModule.class, dependencies = AppComponent.class)
public interface TeachingProgramComponent {
    void inject(TeachingProgramActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Exposes the given instance as TeachingProgramContract.View inside this graph, so other
         * graph members can receive it by that interface.
         */
        @BindsInstance
        Builder view(TeachingProgramContract.View view);

        Builder appComponent(AppComponent appComponent);

        TeachingProgramComponent build();
    }
}
