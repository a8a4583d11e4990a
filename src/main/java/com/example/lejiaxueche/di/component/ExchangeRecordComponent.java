/*
 * Builds the graph for ExchangeRecordActivity: ExchangeRecordModule, whatever AppComponent exposes
 * and the view passed to the builder, injected into the activity.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.ExchangeRecordModule;
import com.example.lejiaxueche.mvp.contract.ExchangeRecordContract;
import com.example.lejiaxueche.mvp.ui.activity.ExchangeRecordActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ExchangeRecordModule.class, dependencies = AppComponent.class)
public interface ExchangeRecordComponent {
    void inject(ExchangeRecordActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds this object as ExchangeRecordContract.View for every binding in the graph that
         * needs it; null is not accepted.
         */
        @BindsInstance
        Builder view(ExchangeRecordContract.View view);

        Builder appComponent(AppComponent appComponent);

        ExchangeRecordComponent build();
    }
}
