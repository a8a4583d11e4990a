/*
 * Dagger component that injects TeachingContentActivity, combining TeachingContentModule's model
 * binding, AppComponent's exposed bindings and the view handed to its builder.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.TeachingContentModule;
import com.example.lejiaxueche.mvp.contract.TeachingContentContract;
import com.example.lejiaxueche.mvp.ui.activity.TeachingContentActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = TeachingContentModule.class, dependencies = AppComponent.class)
public interface TeachingContentComponent {
    void inject(TeachingContentActivity activity);

    /**
     * Dagger generates this builder; view and appComponent must both be called before build, in
     * any order, or build fails.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(TeachingContentContract.View view);

        Builder appComponent(AppComponent appComponent);

        TeachingContentComponent build();
    }
}
