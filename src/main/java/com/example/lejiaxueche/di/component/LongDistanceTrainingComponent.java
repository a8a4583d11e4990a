/*
 * Dagger component for LongDistanceTrainingActivity, scoped to the activity. It combines
 * LongDistanceTrainingModule with the AppComponent dependency. The builder binds the contract view
 * as an instance and needs the app component before build() can create the graph.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.LongDistanceTrainingModule;
import com.example.lejiaxueche.mvp.contract.LongDistanceTrainingContract;
import com.example.lejiaxueche.mvp.ui.activity.LongDistanceTrainingActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LongDistanceTrainingModule.class, dependencies = AppComponent.class)
public interface LongDistanceTrainingComponent {
    void inject(LongDistanceTrainingActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(LongDistanceTrainingContract.View view);

        Builder appComponent(AppComponent appComponent);

        LongDistanceTrainingComponent build();
    }
}
