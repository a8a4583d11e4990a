/*
 * Binds MyScoreModel as MyScoreContract.Model; abstract because @Binds has no body.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.MyScoreContract;
import com.example.lejiaxueche.mvp.model.MyScoreModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MyScoreModule {

    @Binds
    abstract MyScoreContract.Model bindMyScoreModel(MyScoreModel model);
}
