package com.example.lejiaxueche.mvp.model;

import com.example.lejiaxueche.mvp.contract.TeachingContentContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * The screen reads assets only, so the model has no requests.
 */
@ActivityScope
public class TeachingContentModel extends BaseModel implements TeachingContentContract.Model {
    @Inject
    public TeachingContentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
