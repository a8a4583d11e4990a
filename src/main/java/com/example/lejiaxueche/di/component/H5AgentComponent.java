/*
 * Activity-scoped Dagger component that injects H5AgentActivity from H5AgentModule and the
 * AppComponent dependency. The builder binds the H5AgentContract view instance directly, and the
 * app component must also be supplied before build().
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.H5AgentModule;
import com.example.lejiaxueche.mvp.contract.H5AgentContract;
import com.example.lejiaxueche.mvp.ui.activity.H5AgentActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = H5AgentModule.class, dependencies = AppComponent.class)
public interface H5AgentComponent {
    void inject(H5AgentActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(H5AgentContract.View view);

        Builder appComponent(AppComponent appComponent);

        H5AgentComponent build();
    }
}
