/*
 * Supplies ChangeTopicStorageModel whenever ChangeTopicStorageContract.Model is requested, in any
 * component that lists this module among its modules.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.ChangeTopicStorageContract;
import com.example.lejiaxueche.mvp.model.ChangeTopicStorageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ChangeTopicStorageModule {

    @Binds
    abstract ChangeTopicStorageContract.Model bindChangeTopicStorageModel(ChangeTopicStorageModel model);
}
