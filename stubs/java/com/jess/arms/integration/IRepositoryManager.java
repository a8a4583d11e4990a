// Stand-in for MVPArms (com.jess.arms), written for this app: gives the models their Retrofit services.
package com.jess.arms.integration;

public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);
}
