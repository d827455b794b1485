package com.fentalin.presenter;

/**
 * Contract for state and city lookups. getAllCities takes only a state id, with no token.
 */
public interface StateCityPresenter {
    void getAllStates(String token);
    void getAllCities(String stateId);
}
