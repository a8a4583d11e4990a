/*
 * Makes TeachingContentModel the TeachingContentContract.Model supplied in
 * TeachingContentComponent, which installs this module.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.TeachingContentContract;
import com.example.lejiaxueche.mvp.model.TeachingContentModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TeachingContentModule {
    @Binds
    abstract TeachingContentContract.Model bindTeachingContentModel(TeachingContentModel model);
}
