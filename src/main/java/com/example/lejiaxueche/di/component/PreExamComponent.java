/*
 * Dagger component that wires PreExamActivity, drawing on PreExamModule for the model,
 * AppComponent for shared objects and the builder for the view.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.PreExamModule;
import com.example.lejiaxueche.mvp.contract.PreExamContract;
import com.example.lejiaxueche.mvp.ui.activity.PreExamActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PreExamModule.class, dependencies = AppComponent.class)
public interface PreExamComponent {
    void inject(PreExamActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(PreExamContract.View view);

        Builder appComponent(AppComponent appComponent);

        PreExamComponent build();
    }
}
