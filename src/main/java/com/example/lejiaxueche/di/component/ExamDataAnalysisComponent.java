/*
 * Dagger component for ExamDataAnalysisActivity, built from ExamDataAnalysisModule, the
 * AppComponent dependency and the screen's view, and used to fill the activity's injected fields.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.ExamDataAnalysisModule;
import com.example.lejiaxueche.mvp.contract.ExamDataAnalysisContract;
import com.example.lejiaxueche.mvp.ui.activity.ExamDataAnalysisActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped bindings are made once per built component; building a second component yields
 * separate instances.
 */
@ActivityScope
@Component(modules = ExamDataAnalysisModule.class, dependencies = AppComponent.class)
public interface ExamDataAnalysisComponent {
    void inject(ExamDataAnalysisActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(ExamDataAnalysisContract.View view);

        Builder appComponent(AppComponent appComponent);

        ExamDataAnalysisComponent build();
    }
}
