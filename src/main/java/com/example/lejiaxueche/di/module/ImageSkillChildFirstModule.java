/*
 * Makes ImageSkillChildFirstModel the implementation handed out for
 * ImageSkillChildFirstContract.Model by any component that installs this module.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.ImageSkillChildFirstContract;
import com.example.lejiaxueche.mvp.model.ImageSkillChildFirstModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ImageSkillChildFirstModule {

    @Binds
    abstract ImageSkillChildFirstContract.Model bindImageSkillChildFirstModel(ImageSkillChildFirstModel model);
}
