/*
 * Makes ErrorTopicCollectModel the object injected for ErrorTopicCollectContract.Model in any
 * component whose modules include this one.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.ErrorTopicCollectContract;
import com.example.lejiaxueche.mvp.model.ErrorTopicCollectModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ErrorTopicCollectModule {

    @Binds
    abstract ErrorTopicCollectContract.Model bindErrorTopicCollectModel(ErrorTopicCollectModel model);
}
