/*
 * Delivers states and cities through separate callbacks, each with its own list, so a screen can
 * fill them independently.
 */
package com.fentalin.barmalt.view;

import com.fentalin.model.city.CityListDataItem;
import com.fentalin.model.states.StateListDataItem;

import java.util.List;

public interface StateCityView extends BaseView {

    void setStateList(List<StateListDataItem> stateListData);

    void setCityList(List<CityListDataItem> cityListData);

}
