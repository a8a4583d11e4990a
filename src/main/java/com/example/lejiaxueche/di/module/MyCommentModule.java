/*
 * Binds MyCommentModel as MyCommentContract.Model; Dagger must be able to build MyCommentModel
 * itself.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.MyCommentContract;
import com.example.lejiaxueche.mvp.model.MyCommentModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MyCommentModule {

    @Binds
    abstract MyCommentContract.Model bindMyCommentModel(MyCommentModel model);
}
