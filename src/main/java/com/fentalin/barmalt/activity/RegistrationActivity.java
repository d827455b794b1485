/*
 * Collects a new user's registration details, including a state and a city picked from searchable
 * popup lists, and submits them through RegisterPresenter. Lists arrive from StateCityPresenter
 * through setStateList and setCityList. A pick comes back through setStateSelected or
 * setCitySelected, which store the chosen code, fill the field and dismiss the shared popup.
 * Picking a state starts the city fetch, so the city field works only after a state is set. On
 * save the form is checked field by field in order, then connectivity is checked, and on success
 * the activity hands over to LoginActivity and finishes.
 */
package com.fentalin.barmalt.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentalin.barmalt.R;
import com.fentalin.barmalt.adapter.CityListAdapter;
import com.fentalin.barmalt.adapter.StateListAdapter;
import com.fentalin.barmalt.base.BaseActivity;
import com.fentalin.barmalt.interfaces.DrawableClickListener;
import com.fentalin.barmalt.interfaces.OnRegisterListener;
import com.fentalin.barmalt.receiver.ConnectivityReceiver;
import com.fentalin.barmalt.util.CustomEditText;
import com.fentalin.barmalt.util.Singleton;
import com.fentalin.barmalt.view.RegisterView;
import com.fentalin.barmalt.view.StateCityView;
import com.fentalin.model.city.CityListDataItem;
import com.fentalin.model.states.StateListDataItem;
import com.fentalin.presenter.RegisterPresenter;
import com.fentalin.presenter.RegisterPresenterImpl;
import com.fentalin.presenter.StateCityPresenter;
import com.fentalin.presenter.StateCityPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class RegistrationActivity extends BaseActivity implements StateCityView,OnRegisterListener,RegisterView {
    @BindView(R.id.nameET)
    EditText nameET;
    @BindView(R.id.mobileET)
    EditText mobileET;
    @BindView(R.id.emailET)
    EditText emailET;
    @BindView(R.id.addressET)
    EditText addressET;
    @BindView(R.id.stateET)
    EditText stateET;
    @BindView(R.id.cityET)
    EditText cityET;
    @BindView(R.id.saveBtn)
    Button saveBtn;
    @BindView(R.id.innerLayout)
    View innerLayout;
    @BindView(R.id.passwordET)
    EditText passwordET;
    @BindView(R.id.confirmPasswordET)
    EditText confirmPasswordET;


    /**
     * The popup currently on screen. Both the state and the city popups are assigned here, and the
     * selection callbacks dismiss whichever one was opened last.
     */
    private PopupWindow pw;
    StateCityPresenter stateCityPresenter;
    /**
     * Empty until the presenter delivers data through setStateList or setCityList, which replace
     * these references rather than copy into them. Whether a list is empty decides whether its
     * popup opens.
     */
    List<StateListDataItem> stateListData = new ArrayList<>();
    List<CityListDataItem> cityListData = new ArrayList<>();
    /**
     * Country passed to the state lookup and sent with the registration.
     */
    String countryCode = "101";
    ViewGroup viewGroup;
    /**
     * Codes of the picked state and city; these, not the field text, are validated and sent.
     * stateCode is null until a state is picked, and cityCode is reset to an empty string whenever
     * the state changes.
     */
    private String stateCode, cityCode;
    RegisterPresenter registerPresenter;
    /**
     * Points at this activity so the adapters built for the popups can be handed it.
     */
    OnRegisterListener onRegisterListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        ButterKnife.bind(this);
        // Prefills the mobile field with the number Singleton returns; the user can still edit it
        // before saving.
        mobileET.setText(Singleton.getInstance().getPhoneNumber(this));
        viewGroup = findViewById(android.R.id.content);

        registerPresenter = new RegisterPresenterImpl(this, this);
        onRegisterListener = this;

        // Must be created before getAllStates below, which calls into it.
        stateCityPresenter = new StateCityPresenterImpl(this, this);

        // States are fetched at creation. While the list is empty, tapping the state field fetches
        // them again.
        getAllStates(countryCode);

    }

    /*************************
     * Method to get All STATES List
     *****************************/
    private void getAllStates(String countryCode) {
        // When offline, only a snackbar is shown and no request is made, so the lists keep
        // whatever they already held.
        if (!ConnectivityReceiver.isConnected(this)) {
            Singleton.getInstance().showSnackAlert(this, viewGroup, getResources().getString(R.string.dialog_message_no_internet));
        } else {
            stateCityPresenter.getAllStates(countryCode);
        }
    }

    /**
     * Follows the same pattern as getAllStates; the cities for stateId arrive later through
     * setCityList.
     */
    private void getAllCities(String stateId) {
        if (!ConnectivityReceiver.isConnected(this)) {
            Singleton.getInstance().showSnackAlert(this, viewGroup, getResources().getString(R.string.dialog_message_no_internet));
        } else {
            stateCityPresenter.getAllCities(stateId);
        }
    }

    /**************************
     * Initiate State DialogBox
     *******************************/
    private void initiateStateListPopUp(final List<StateListDataItem> stateListData) {
        // Builds a new popup on every call and stores it in pw, replacing the reference to any
        // earlier one.
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflate the view from a predefined XML layout
        final LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.pop_up_window_single_itemspinner,
                findViewById(R.id.PopUpView));

        // The last argument makes the popup focusable, which lets the search field inside it take
        // keyboard input.
        pw = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.setTouchable(true);
        pw.setOutsideTouchable(true);
        pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touches outside the popup arrive as ACTION_OUTSIDE because outside touches are enabled
        // above. Such a touch dismisses the popup and is consumed; every other touch returns false
        // and is handled normally.
        pw.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    pw.dismiss();
                    return true;
                }
                return false;
            }
        });
        pw.setContentView(layout);
        // display the popup in the center
        pw.showAtLocation(nameET, Gravity.CENTER, 0, 0);

        // These views are looked up in the inflated popup layout, not in the activity, because
        // they belong to the popup.
        ListView listView = layout.findViewById(R.id.dropDownList);
        TextView spinnerTitle = layout.findViewById(R.id.spinnerTitle);
        spinnerTitle.setText("Select State");
        final CustomEditText serarchEditText = layout.findViewById(R.id.serachET);
        // Tapping the right-hand drawable clears the search text. That fires the watcher below
        // with empty text, which restores the full list and hides the icon. A tap on the left
        // drawable does nothing.
        serarchEditText.setDrawableClickListener(new DrawableClickListener() {
            @Override
            public void onClick(DrawablePosition target) {
                switch (target) {
                    case LEFT:
                        break;
                    case RIGHT:
                        serarchEditText.getText().clear();
                        break;

                    default:
                        break;
                }
            }
        });

        // Starts by listing every state passed in; the watcher later swaps in filtered adapters.
        StateListAdapter stateListAdapter = new StateListAdapter(this, 0, stateListData, onRegisterListener);
        listView.setAdapter(stateListAdapter);

        serarchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("TAG", "onTextChanged: "+s);
                // The clear icon shows only while there is search text to clear.
                if (!TextUtils.isEmpty(s)) {
                    serarchEditText.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.ic_clear_black_24dp, 0);
                } else {
                    serarchEditText.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, 0, 0);
                }
                // Each keystroke filters a fresh copy of the whole stateListData field, not the
                // previous result, so deleting characters widens the list again. For example,
                // typing "ma" and then backspacing to "m" shows every name containing an m.
                // Reading the field also picks up a list delivered after the popup opened.
                ArrayList<StateListDataItem> tempArrayList = new ArrayList<StateListDataItem>();
                tempArrayList.addAll(RegistrationActivity.this.stateListData);
                ArrayList<StateListDataItem> result = filterStates(tempArrayList, String.valueOf(s));
                // A new adapter is set on every change instead of updating the current one.
                StateListAdapter stateListAdapter = new StateListAdapter(RegistrationActivity.this, 0, result, onRegisterListener);
                listView.setAdapter(stateListAdapter);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Works like initiateStateListPopUp, but titles the popup for cities and filters
     * CityListDataItem entries by city name.
     */
    private void initiateCityListPopup(List<CityListDataItem> cityListData) {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflate the view from a predefined XML layout
        final LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.pop_up_window_single_itemspinner,
                findViewById(R.id.PopUpView));

        pw = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.setTouchable(true);
        pw.setOutsideTouchable(true);
        pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    pw.dismiss();
                    return true;
                }
                return false;
            }
        });
        pw.setContentView(layout);
        // display the popup in the center
        pw.showAtLocation(nameET, Gravity.CENTER, 0, 0);

        ListView listView = layout.findViewById(R.id.dropDownList);
        TextView spinnerTitle = layout.findViewById(R.id.spinnerTitle);
        spinnerTitle.setText("Select City");

        final CustomEditText serarchEditText = layout.findViewById(R.id.serachET);
        serarchEditText.setDrawableClickListener(new DrawableClickListener() {
            @Override
            public void onClick(DrawablePosition target) {
                switch (target) {
                    case LEFT:
                        break;
                    case RIGHT:
                        serarchEditText.getText().clear();
                        break;

                    default:
                        break;
                }
            }
        });

        // Starts with every city passed in.
        CityListAdapter  cityListAdapter = new CityListAdapter(this, 0, cityListData, onRegisterListener);
        listView.setAdapter(cityListAdapter);



        serarchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("TAG", "onTextChanged: "+s);
                if (!TextUtils.isEmpty(s)) {
                    serarchEditText.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.ic_clear_black_24dp, 0);
                } else {
                    serarchEditText.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, 0, 0);
                }
                // As in the state popup, filtering always starts from a copy of the full
                // cityListData field.
                ArrayList<CityListDataItem> tempArrayList = new ArrayList<>();
                tempArrayList.addAll(RegistrationActivity.this.cityListData);
                ArrayList<CityListDataItem> result = filterCities(tempArrayList, String.valueOf(s));
                CityListAdapter cityListAdapter1 = new CityListAdapter(RegistrationActivity.this, 0, result, onRegisterListener);
                listView.setAdapter(cityListAdapter1);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Keeps, in their original order, the states whose name contains the search text, ignoring
     * case. A search of "PRA" becomes "pra", so a name like "Uttar Pradesh" matches. An empty
     * search matches every state, because every string contains the empty string.
     */
    private ArrayList<StateListDataItem> filterStates(ArrayList<StateListDataItem> tempArrayList, String charText) {
        charText = charText.toLowerCase();
        ArrayList<StateListDataItem> newArrayList = new ArrayList<StateListDataItem>();
        for (StateListDataItem state : tempArrayList) {
            if (state.getStateName().toLowerCase().contains(charText)) {
                Log.i("TAG", "filter: "+state);
                newArrayList.add(state);
            }
        }
        return newArrayList;
    }

    /**
     * Applies the same case-insensitive substring match as filterStates, this time to city names.
     */
    private ArrayList<CityListDataItem> filterCities(ArrayList<CityListDataItem> tempArrayList, String charText) {
        charText = charText.toLowerCase();
        ArrayList<CityListDataItem> newArrayList = new ArrayList<CityListDataItem>();
        for (CityListDataItem city : tempArrayList) {
            if (city.getCityName().toLowerCase().contains(charText)) {
                Log.i("TAG", "filter: "+city);
                newArrayList.add(city);
            }
        }
        return newArrayList;
    }





    @Override
    public void setStateList(List<StateListDataItem> stateList) {
        // Stores the list by reference. A popup that is already open keeps its adapter until the
        // next keystroke in its search field rebuilds it from this field.
        stateListData = stateList;
    }

    @Override
    public void setCityList(List<CityListDataItem> cityList) {
        // Replaces the list used when the city field is tapped, including the empty list set when
        // a state is picked.
        cityListData = cityList;
    }

    /**
     * Picking a state clears the city text, code and list, then loads that state's cities, so a
     * city from another state can be neither picked nor submitted.
     */
    @Override
    public void setStateSelected(String stateItem, String stateCode) {
        Singleton.getInstance().hideSoftKeyboard(RegistrationActivity.this, stateET);
        this.stateCode = stateCode;
        stateET.setError(null);
        stateET.setText(stateItem);
        cityET.setText(null);
        cityCode = "";
        cityListData = new ArrayList<>();
        // Uses the new state's code. If the device is offline, the city list stays empty until a
        // state is picked again.
        getAllCities(stateCode);
        // Dismisses the most recently opened popup held in pw.
        pw.dismiss();
    }

    @Override
    public void setCitySelected(String cityItem, String cityCode) {
        Singleton.getInstance().hideSoftKeyboard(RegistrationActivity.this, cityET);
        // Stores only the code for submission; the name shown in the field is not sent.
        this.cityCode = cityCode;
        cityET.setError(null);
        cityET.setText(cityItem);
        pw.dismiss();
    }
    /**
     * One handler serves all three bound views, which are told apart by id.
     */
    @OnClick({R.id.stateET, R.id.cityET, R.id.saveBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stateET:
                Singleton.getInstance().hideSoftKeyboard(RegistrationActivity.this, view);
                // Nothing opens until the state list has arrived; until then a tap asks for it.
                if (stateListData.size() > 0) {
                    initiateStateListPopUp(stateListData);
                } else {
                    getAllStates(countryCode);
                }
                break;
            case R.id.cityET:
                Singleton.getInstance().hideSoftKeyboard(RegistrationActivity.this, view);
                // A city can be chosen only after a state, because stateCode is set only by
                // setStateSelected. Without a state, the state field is flagged and focused
                // instead.
                if (TextUtils.isEmpty(stateCode)) {
                    stateET.setError("Please select state.");
                    stateET.requestFocus();
                } else {
                    // While the city list is still empty, as it is right after a state pick and
                    // before the reply arrives, the tap does nothing.
                    if (cityListData.size() > 0) {
                        initiateCityListPopup(cityListData);
                    }
                }
                break;
            case R.id.saveBtn:
                Singleton.getInstance().hideSoftKeyboard(RegistrationActivity.this, view);
                // Text values are trimmed, so a name made only of spaces counts as empty in valid.
                String userName = nameET.getText().toString().trim();
                String mobile = mobileET.getText().toString().trim();
                String emailId = emailET.getText().toString().trim();
                String address = addressET.getText().toString().trim();
                // State and city come from the stored codes, not from the field text.
                String city = cityCode;
                String password = passwordET.getText().toString().trim();
                String confirmPassword = confirmPasswordET.getText().toString().trim();
                // The device's ANDROID_ID is sent together with the token from Singleton.
                String deviceId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
                String deviceToken = Singleton.getInstance().getDeviceToken(RegistrationActivity.this);
                // deviceType and userType are fixed values passed through unchanged.
                String deviceType = "1";
                String state = stateCode;
                String country = countryCode;
                String userType = "2";
                // The network is checked only after the form passes, so field errors still show
                // when offline.
                if (valid(userName, mobile, emailId, address, state, city, password, confirmPassword)) {
                    if (ConnectivityReceiver.isConnected(RegistrationActivity.this)) {
                        registerPresenter.register(userType, userName, mobile, emailId, address, city, password, deviceId, deviceType, deviceToken, country, state);
                    } else {
                        Singleton.getInstance().showSnackAlert(this, viewGroup,
                                getResources().getString(R.string.dialog_message_no_internet));
                    }
                }
                break;
        }
    }

    /**
     * Checks fields in on-screen order and stops at the first failure, setting an error on that
     * field and focusing it, so only one error appears at a time. For example, with email and
     * address both empty, only the email field is flagged. TextUtils.isEmpty treats both the
     * initial null state code and the reset empty city code as missing.
     */
    private boolean valid(String userName, String mobile, String emailId, String address, String state, String city, String password, String confirmPassword) {
        if (TextUtils.isEmpty(userName)) {
            nameET.setError("Please enter Full Name.");
            nameET.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(mobile)) {
            mobileET.setError("Please enter Mobile Number.");
            mobileET.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(emailId)) {
            emailET.setError("Please enter Email Id.");
            emailET.requestFocus();
            return false;
        } else if (!Singleton.getInstance().emailValidator(emailId)) {
            emailET.setError("Please enter valid Email Id.");
            emailET.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(address)) {
            addressET.setError("Please enter Address.");
            addressET.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(state)) {
            stateET.setError("Please select State.");
            stateET.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(city)) {
            cityET.setError("Please select City.");
            cityET.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(password)) {
            passwordET.setError("Please enter Password.");
            passwordET.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(confirmPassword)) {
            confirmPasswordET.setError("Please Confirm Password.");
            confirmPasswordET.requestFocus();
            return false;
        } else if (!password.equals(confirmPassword)) {
            confirmPasswordET.setError("Password did not match.");
            confirmPasswordET.requestFocus();
            return false;
        }
        return true;

    }

    @Override
    public void onSuccessfullyRegister(String message) {
        Toast.makeText(RegistrationActivity.this, message, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(RegistrationActivity.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();

    }
}
