/*
 * Dagger component with activity scope that injects AIEvaluateActivity. It uses bindings from
 * AIEvaluateModule and whatever AppComponent exposes. The builder takes the contract view through
 * @BindsInstance, takes the app component, and both must be supplied before build().
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.AIEvaluateModule;
import com.example.lejiaxueche.mvp.contract.AIEvaluateContract;
import com.example.lejiaxueche.mvp.ui.activity.AIEvaluateActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AIEvaluateModule.class, dependencies = AppComponent.class)
public interface AIEvaluateComponent {
    void inject(AIEvaluateActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(AIEvaluateContract.View view);

        Builder appComponent(AppComponent appComponent);

        AIEvaluateComponent build();
    }
}
