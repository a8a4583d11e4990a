/*
 * Fragment-scoped component whose inject() target is DrivingExamFragment while the bound view type
 * is DrivingTestContract.View; it draws on DrivingTestModule and AppComponent.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.DrivingTestModule;
import com.example.lejiaxueche.mvp.contract.DrivingTestContract;
import com.example.lejiaxueche.mvp.ui.fragment.DrivingExamFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = DrivingTestModule.class, dependencies = AppComponent.class)
public interface DrivingTestComponent {
    void inject(DrivingExamFragment view);

    @Component.Builder
    interface Builder {

        /**
         * Whatever object is passed here answers every request for DrivingTestContract.View in the
         * graph; null throws NullPointerException.
         */
        @BindsInstance
        Builder view(DrivingTestContract.View view);

        Builder appComponent(AppComponent appComponent);

        DrivingTestComponent build();
    }
}
