/*
 * Dagger module binding TrainingReviewContract.Model to TrainingReviewModel, so injecting the
 * interface yields that model.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.TrainingReviewContract;
import com.example.lejiaxueche.mvp.model.TrainingReviewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TrainingReviewModule {
    @Binds
    abstract TrainingReviewContract.Model bindTrainingReviewModel(TrainingReviewModel model);
}
