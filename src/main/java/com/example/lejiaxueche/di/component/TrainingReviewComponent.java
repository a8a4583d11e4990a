/*
 * Dagger component with activity scope that injects TrainingReviewActivity from
 * TrainingReviewModule plus AppComponent. The builder binds the TrainingReviewContract view as an
 * instance and needs the app component before build() returns the component.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.TrainingReviewModule;
import com.example.lejiaxueche.mvp.contract.TrainingReviewContract;
import com.example.lejiaxueche.mvp.ui.activity.TrainingReviewActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = TrainingReviewModule.class, dependencies = AppComponent.class)
public interface TrainingReviewComponent {
    void inject(TrainingReviewActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(TrainingReviewContract.View view);

        Builder appComponent(AppComponent appComponent);

        TrainingReviewComponent build();
    }
}
