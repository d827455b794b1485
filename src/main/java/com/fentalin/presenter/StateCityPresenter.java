package com.fentalin.presenter;

/**
 * Contract for state and city lookups. getAllCities takes only a state id.
 */
public interface StateCityPresenter {
    void getAllStates(String countryId);
    void getAllCities(String stateId);
}
