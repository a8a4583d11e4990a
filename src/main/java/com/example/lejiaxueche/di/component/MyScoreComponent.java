/*
 * Wires MyScoreActivity: MyScoreModule's bindings, AppComponent's exposed objects and the
 * builder's view are combined and injected into the activity.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.MyScoreModule;
import com.example.lejiaxueche.mvp.contract.MyScoreContract;
import com.example.lejiaxueche.mvp.ui.activity.MyScoreActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MyScoreModule.class, dependencies = AppComponent.class)
public interface MyScoreComponent {
    void inject(MyScoreActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(MyScoreContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Each call creates a separate component with its own activity-scoped objects; a missing
         * builder call throws IllegalStateException.
         */
        MyScoreComponent build();
    }
}
