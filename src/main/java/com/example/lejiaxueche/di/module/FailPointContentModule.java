/*
 * Binds FailPointContentModel as FailPointContentContract.Model; the model must be constructible
 * by Dagger for this binding to resolve.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.FailPointContentContract;
import com.example.lejiaxueche.mvp.model.FailPointContentModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FailPointContentModule {
    @Binds
    abstract FailPointContentContract.Model bindFailPointContentModel(FailPointContentModel model);
}
