/*
 * Dagger component that assembles the graph for MyTravelActivity from MyTravelModule's model
 * binding, the AppComponent's exposed bindings and the view handed to the builder.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.MyTravelModule;
import com.example.lejiaxueche.mvp.contract.MyTravelContract;
import com.example.lejiaxueche.mvp.ui.activity.MyTravelActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MyTravelModule.class, dependencies = AppComponent.class)
public interface MyTravelComponent {
    void inject(MyTravelActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(MyTravelContract.View view);

        /**
         * Build needs both the view and the AppComponent; Dagger's generated builder rejects a
         * build with either missing.
         */
        Builder appComponent(AppComponent appComponent);

        MyTravelComponent build();
    }
}
