package com.example.lejiaxueche.mvp.model;

import com.example.lejiaxueche.mvp.contract.TeachingProgramContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * The screen reads assets only, so the model has no requests.
 */
@ActivityScope
public class TeachingProgramModel extends BaseModel implements TeachingProgramContract.Model {
    @Inject
    public TeachingProgramModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
