/*
 * Builds the dependency graph for ImageSkillChildFirstActivity from ImageSkillChildFirstModule and
 * AppComponent, with the screen's view bound as an instance, and injects the activity.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.ImageSkillChildFirstModule;
import com.example.lejiaxueche.mvp.contract.ImageSkillChildFirstContract;
import com.example.lejiaxueche.mvp.ui.activity.ImageSkillChildFirstActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ImageSkillChildFirstModule.class, dependencies = AppComponent.class)
public interface ImageSkillChildFirstComponent {
    void inject(ImageSkillChildFirstActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(ImageSkillChildFirstContract.View view);

        /**
         * Required before build(); only the objects AppComponent offers through its provision
         * methods reach this graph.
         */
        Builder appComponent(AppComponent appComponent);

        ImageSkillChildFirstComponent build();
    }
}
