/*
 * Dagger component for ImageSkillChildSecondActivity: it joins ImageSkillChildSecondModule,
 * AppComponent's exposed objects and the view bound by the builder, then fills the activity's
 * injected fields.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.ImageSkillChildSecondModule;
import com.example.lejiaxueche.mvp.contract.ImageSkillChildSecondContract;
import com.example.lejiaxueche.mvp.ui.activity.ImageSkillChildSecondActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ImageSkillChildSecondModule.class, dependencies = AppComponent.class)
public interface ImageSkillChildSecondComponent {
    void inject(ImageSkillChildSecondActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * This instance answers every request for ImageSkillChildSecondContract.View inside the
         * graph; it must not be null.
         */
        @BindsInstance
        Builder view(ImageSkillChildSecondContract.View view);

        Builder appComponent(AppComponent appComponent);

        ImageSkillChildSecondComponent build();
    }
}
