/*
 * Dagger component for AppointScheduleListActivity that merges AppointScheduleListModule with
 * AppComponent's exposed objects and the screen's view, and fills the activity's injected fields.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.AppointScheduleListModule;
import com.example.lejiaxueche.mvp.contract.AppointScheduleListContract;
import com.example.lejiaxueche.mvp.ui.activity.AppointScheduleListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AppointScheduleListModule.class, dependencies = AppComponent.class)
public interface AppointScheduleListComponent {
    void inject(AppointScheduleListActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AppointScheduleListContract.View view);

        Builder appComponent(AppComponent appComponent);

        AppointScheduleListComponent build();
    }
}
