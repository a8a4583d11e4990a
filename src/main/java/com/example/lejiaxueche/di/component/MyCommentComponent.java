/*
 * Builds the graph for MyCommentActivity from MyCommentModule, the AppComponent dependency and the
 * view passed to the builder, and injects the activity.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.MyCommentModule;
import com.example.lejiaxueche.mvp.contract.MyCommentContract;
import com.example.lejiaxueche.mvp.ui.activity.MyCommentActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MyCommentModule.class, dependencies = AppComponent.class)
public interface MyCommentComponent {
    void inject(MyCommentActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(MyCommentContract.View view);

        Builder appComponent(AppComponent appComponent);

        MyCommentComponent build();
    }
}
