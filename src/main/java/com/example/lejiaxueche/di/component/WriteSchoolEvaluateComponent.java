/*
 * Dagger component that injects WriteSchoolEvaluateActivity, using WriteSchoolEvaluateModule for
 * the model, AppComponent for shared objects and the builder for the view.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.WriteSchoolEvaluateModule;
import com.example.lejiaxueche.mvp.contract.WriteSchoolEvaluateContract;
import com.example.lejiaxueche.mvp.ui.activity.WriteSchoolEvaluateActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = WriteSchoolEvaluateModule.class, dependencies = AppComponent.class)
public interface WriteSchoolEvaluateComponent {
    void inject(WriteSchoolEvaluateActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(WriteSchoolEvaluateContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Returns a new component each call; ActivityScope bindings are shared only within that
         * one instance, so a rebuild gives fresh scoped objects.
         */
        WriteSchoolEvaluateComponent build();
    }
}
