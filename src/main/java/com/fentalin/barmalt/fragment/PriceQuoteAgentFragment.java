/*
 * Drives an agent's price-quote form. On view creation it asks PriceQuotePresenterImpl for mandis,
 * the current quote number, plant sites and products, and the PriceQuoteView setters store the
 * lists and fill the header. Picker fields open a PopupWindow whose adapter gets this class as
 * OnPriceQuoteListener, and the setSelected methods record the chosen code and dismiss the popup
 * held in pw. Product details give one EditModel per dynamic parameter in the static
 * editModelArrayList shared with PriceQuoteAdapter. Send validates in a fixed order, serialises
 * the rows with Gson and calls saveQuoteOrderBroker, and success swaps in MyQuotesFragment.
 */
package com.fentalin.barmalt.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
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
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.fentalin.barmalt.R;
import com.fentalin.barmalt.adapter.MandiListListAdapter;
import com.fentalin.barmalt.adapter.PlantSiteAdapter;
import com.fentalin.barmalt.adapter.PriceQuoteAdapter;
import com.fentalin.barmalt.adapter.ProductTypeListAdapter;
import com.fentalin.barmalt.adapter.SpinnerListAdapter;
import com.fentalin.barmalt.adapter.UserTypeAdapter;
import com.fentalin.barmalt.base.BaseFragment;
import com.fentalin.barmalt.interfaces.Constants;
import com.fentalin.barmalt.interfaces.OnPriceQuoteListener;
import com.fentalin.barmalt.interfaces.ToolbarTitleChangeListener;
import com.fentalin.barmalt.receiver.ConnectivityReceiver;
import com.fentalin.barmalt.util.CustomEditText;
import com.fentalin.barmalt.util.Singleton;
import com.fentalin.barmalt.view.PriceQuoteView;
import com.fentalin.model.CurrentQuoteNoResponse;
import com.fentalin.model.DynamicParameterList;
import com.fentalin.model.DynamicParameterModel;
import com.fentalin.model.EditModel;
import com.fentalin.model.OrderTypeModel;
import com.fentalin.model.mandilist.MandiListDataItem;
import com.fentalin.model.plantsite.PlantSiteDataItem;
import com.fentalin.model.productdetail.MestDataItem;
import com.fentalin.model.productdetail.ProductData;
import com.fentalin.model.productlist.ProductListDataItem;
import com.fentalin.presenter.PriceQuotePresenter;
import com.fentalin.presenter.PriceQuotePresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own OnPriceQuoteListener. onPriceQuoteListener is set to this, and that reference is
 * handed to every popup adapter and to PriceQuoteAdapter.
 */
public class PriceQuoteAgentFragment extends BaseFragment implements Constants,
        PriceQuoteView, OnPriceQuoteListener {
    @BindView(R.id.quoteNoTV)
    TextView quoteNoTV;
    /**
     * Replaced with a new instance whenever the rows must redraw: on new product details, on a
     * dropdown pick, and when validation finds an empty row.
     */
    PriceQuoteAdapter priceQuoteAdapter;
    @BindView(R.id.productTypeET)
    EditText productTypeET;
    @BindView(R.id.qtyTV)
    TextView qtyTV;
    @BindView(R.id.qtyET)
    EditText qtyET;
    @BindView(R.id.priceET)
    EditText priceET;
    @BindView(R.id.plantSiteET)
    EditText plantSiteET;
    @BindView(R.id.mandiLocationET)
    EditText mandiLocationET;
    @BindView(R.id.sendQuoteBtn)
    public Button sendQuoteBtn;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.clearBtn)
    Button clearBtn;
    /**
     * Holds the most recently created popup of any kind. Each selection callback dismisses
     * whatever it points to at that moment.
     */
    private PopupWindow pw;
    String loginToken, userId;
    /**
     * The three data lists start empty, so the size checks in onViewClicked open no popup before
     * data has arrived. The setters replace them wholesale.
     */
    List<ProductListDataItem> productListData=new ArrayList<>();
    List<MandiListDataItem> mandiListData=new ArrayList<>();
    @BindView(R.id.innerLayout)
    View innerLayout;
    @BindView(R.id.priceTV)
    TextView priceTV;
    @BindView(R.id.dateTV)
    TextView dateTV;
    /**
     * Set to this in onCreateView and passed to every adapter as its callback target.
     */
    OnPriceQuoteListener onPriceQuoteListener;
    ToolbarTitleChangeListener toolbarTitleChangeListener;
    ViewGroup viewGroup;
    private MenuItem menuItem;
    PriceQuotePresenter priceQuotePresenter;
    /**
     * productCode and mandiCode are null until a pick is made, and Clear sets mandiCode to an
     * empty string. Validation uses TextUtils.isEmpty, which treats null and empty alike.
     */
    String productCode;
    String mandiCode;
    /**
     * Holds one EditModel per dynamic parameter, index-aligned with productData's parameter list.
     * Because it is static, it is shared by every instance of this class and outlives the view;
     * setProductData replaces it with a fresh list.
     */
    public static ArrayList<EditModel> editModelArrayList;
 /**
  * Only ever false in this class, so adapters built from it get false as their last argument.
  * validDynamicParameters passes true directly instead.
  */
 private boolean errorShow =false;
    @BindView(R.id.orderTypeET)
    EditText orderTypeET;
    @BindView(R.id.bookingForLayout)
    LinearLayout bookingForLayout;
    @BindView(R.id.nameET)
    EditText nameET;
    @BindView(R.id.addressET)
    EditText addressET;
    @BindView(R.id.gstNoET)
    EditText gstNoET;
    Unbinder unbinder;
    View view;
    private List<PlantSiteDataItem> plantSiteData=new ArrayList<>();
    /**
     * Like productCode, these stay null until chosen from their popups.
     */
    private String plantSiteCode;
    private String orderTypeCode;
    ProductData productData;
    /**
     * Filled by setOrderTypeArrayList: code "1" is Direct and "2" is Indirect, the codes the
     * submit and visibility logic compare against.
     */
    List<OrderTypeModel> orderTypeArrayList =new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ToolbarTitleChangeListener, or this cast throws
        // ClassCastException when the fragment attaches.
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.price_quote_layout_agent1, container, false);
        // Binding must come before setRecyclerView and any use of the bound fields, because the
        // @BindView fields are null until ButterKnife fills them.
        unbinder= ButterKnife.bind(this,view);
        toolbarTitleChangeListener.setToolbarTitle("Price Quote");
        // Without this the framework never calls onPrepareOptionsMenu, so the filter action would
        // not be hidden.
        setHasOptionsMenu(true);
        setRecyclerView();
        setOrderTypeArrayList();
        onPriceQuoteListener = this;
        // The presenter, the stored user id and login token, and viewGroup must all exist before
        // the three fetches below. The fetches pass the id and token on, and the offline snackbar
        // is shown in viewGroup.
        priceQuotePresenter = new PriceQuotePresenterImpl(getActivity(),this);
        userId = Singleton.getInstance().getValue(getActivity(), "userid");
        loginToken = Singleton.getInstance().getValue(getActivity(), "logintoken");
        viewGroup=getActivity().findViewById(android.R.id.content);
        // Each fetch checks connectivity on its own, so starting offline shows the no-internet
        // snackbar three times.
        getMandiList();
        getPlantSites();
        getProductList();
        return view;
    }

    /**
     * Adds the two order types to the list field, each with the name shown in the picker and the
     * code the rest of the class tests.
     */
    private void setOrderTypeArrayList() {
        OrderTypeModel orderTypeModel=new OrderTypeModel("Direct", "1");
        orderTypeArrayList.add(orderTypeModel);
        OrderTypeModel orderTypeModel1=new OrderTypeModel("Indirect", "2");
        orderTypeArrayList.add(orderTypeModel1);
    }

    private void getProductList() {
        if (ConnectivityReceiver.isConnected(getActivity())) {
            priceQuotePresenter.getProductList(userId, loginToken);
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
        }
    }

    /**
     * Also requests the current quote number, so the header's number and date are requested only
     * from here and only while online.
     */
    private void getMandiList() {
        if (ConnectivityReceiver.isConnected(getActivity())) {
            priceQuotePresenter.getMandiList(userId, loginToken);
            priceQuotePresenter.getCurrentQuoteNumber(userId,loginToken);
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
        }
    }

    private void getPlantSites() {
        if (ConnectivityReceiver.isConnected(getActivity())) {
            priceQuotePresenter.getPlantSites(userId, loginToken);
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
        }
    }


    /**
     * A LinearLayoutManager is vertical by default and lays out one row per dynamic parameter. The
     * adapter is attached later, by setProductData.
     */
    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, and getView() returns null from here on.
        // The presenter callbacks that touch views check getView() first for that reason.
        unbinder.unbind();
    }

    @OnClick({R.id.clearBtn,R.id.mandiLocationET,R.id.plantSiteET,R.id.productTypeET,R.id.sendQuoteBtn,R.id.orderTypeET})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clearBtn:
                // Re-applies the current product details, once loaded, to reset every dynamic
                // parameter row to empty. The order type and product stay selected, while the
                // mandi and plant codes are blanked so validation treats them as unselected again.
                if (productData != null)
                    setProductData(productData);
                qtyET.setText(null);
                priceET.setText(null);
                plantSiteET.setText(null);
                mandiLocationET.setText(null);
                nameET.setText(null);
                addressET.setText(null);
                gstNoET.setText(null);
                mandiCode="";
                plantSiteCode="";
                qtyET.clearFocus();
                priceET.clearFocus();
                plantSiteET.clearFocus();
                mandiLocationET.clearFocus();
                break;
            case R.id.mandiLocationET:
                if(mandiListData.size()>0)
                    initiateMandiListPopUp(mandiListData);
                break;
            case R.id.orderTypeET:
                // The keyboard is hidden first because the order type is chosen from a popup, not
                // typed.
                Singleton.getInstance().hideSoftKeyboard(getActivity(),view);
                if(orderTypeArrayList.size() > 0)
                    initiateOrderTypeListPopUp(orderTypeArrayList);
                break;
            case R.id.plantSiteET:
                // plantSiteData stays empty until setPlantSites has run.
                Log.i("TAG", "onViewClicked: "+plantSiteData.size());
                if(plantSiteData.size()>0)
                    initiatePlantSitePopUp(plantSiteData);
                break;
            case R.id.productTypeET:
                if(productListData.size()>0)
                    initiateProductTypePopUp(productListData);
                break;
            case R.id.sendQuoteBtn:
                Singleton.getInstance().hideSoftKeyboard(getActivity(),view);
                // Checks run in a fixed order: order type, product (with its details loaded),
                // dynamic parameter rows, static fields, connectivity, then per-row validity. Only
                // the first failure is reported.
                if(TextUtils.isEmpty(orderTypeCode)){
                    // setError puts the message on the field itself, and requestFocus moves the
                    // user there. Nothing is sent on this path.
                    orderTypeET.setError("Please select order type.");
                    orderTypeET.requestFocus();
                }else if(TextUtils.isEmpty(productCode) || productData == null){
                    productTypeET.setError("Please select Product");
                    productTypeET.requestFocus();
                }  else if (validDynamicParameters()) {
                    String quantity=qtyET.getText().toString().trim();
                    String price=priceET.getText().toString().trim();
                    String name=nameET.getText().toString().trim();
                    String  address=addressET.getText().toString().trim();
                    String  gst=gstNoET.getText().toString().trim();
                    // Plant and mandi are validated and sent by the codes stored from their
                    // popups, not by the text shown in their fields.
                    String plantSiteSelectedCode = plantSiteCode;
                    String  mandiSelectedCode = mandiCode;
                    // Every quote sent from this screen uses device type "1", as the login and
                    // the registration do.
                    String deviceType = "1";
                    // ANDROID_ID is passed to saveQuoteOrderBroker as the device id.
                    String deviceId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
                    // Indirect orders (code "2") also need the booking-for name and address, and a
                    // GST number that passes the validator when one is given. Any other code takes
                    // the static-only path.
                    if(orderTypeCode.equalsIgnoreCase("2")){
                        if(validStaticAndBookingForParameters(quantity ,price,plantSiteSelectedCode,mandiSelectedCode,name,address,gst)){

                            if(ConnectivityReceiver.isConnected(getActivity())){
                                // Builds one DynamicParameterModel per row. The loop bound is the
                                // parameter list's size, which equals editModelArrayList's size
                                // because populateList built that list from the same parameters. A
                                // row with a non-empty selected code sends that code; otherwise it
                                // sends the row's text, so a row with text "12" and no code sends
                                // "12".
                                List<DynamicParameterModel> dynamicParameterModels = new ArrayList<>();
                                for (int i = 0; i < productData.getProductParameterData().size(); i++) {
                                    DynamicParameterModel dynamicParameterModel = new DynamicParameterModel();
                                    dynamicParameterModel.setParameterCode(editModelArrayList.get(i).getEditTextParameterCode());
                                    if (TextUtils.isEmpty(editModelArrayList.get(i).getEditTextSelectedCodeValue())) {
                                        dynamicParameterModel.setParameterValue(editModelArrayList.get(i).getEditTextTextValue());
                                    } else {
                                        dynamicParameterModel.setParameterValue(editModelArrayList.get(i).getEditTextSelectedCodeValue());
                                    }
                                    dynamicParameterModels.add(dynamicParameterModel);
                                }
                                DynamicParameterList dynamicParameterList = new DynamicParameterList(dynamicParameterModels);
                                Gson gson=new Gson();
                                // All rows go to the presenter as one JSON string in
                                // DynamicParameterList's shape, not as separate arguments.
                                String jsonList=gson.toJson(dynamicParameterList);
                                Log.i("TAG", "onViewClicked: "+jsonList);
                                // validAllFields runs last, after connectivity. A row that fails
                                // its own validity therefore gets only this toast, with no error
                                // on any field.
                                if (validAllFields()) {
                                    // The booking-for name, address and GST are sent only on this
                                    // indirect path.
                                    priceQuotePresenter.saveQuoteOrderBroker(userId,loginToken, productCode,price,
                                            quantity,mandiCode,plantSiteCode,deviceType,deviceId,orderTypeCode,jsonList,name,address,gst);
                                } else {
                                    Toast.makeText(getActivity(), "All fields are not filled/or not in given range", Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
                            }
                        }
                    }else {
                        // Direct orders skip the booking-for checks. The name, address and GST
                        // read above are not sent.
                        if (validStaticParameters(quantity,price,plantSiteSelectedCode,mandiSelectedCode)) {
                            if (ConnectivityReceiver.isConnected(getActivity())) {
                                List<DynamicParameterModel> dynamicParameterModels = new ArrayList<>();
                                for (int i = 0; i < productData.getProductParameterData().size(); i++) {
                                    DynamicParameterModel dynamicParameterModel = new DynamicParameterModel();
                                    dynamicParameterModel.setParameterCode(editModelArrayList.get(i).getEditTextParameterCode());
                                    if (TextUtils.isEmpty(editModelArrayList.get(i).getEditTextSelectedCodeValue())) {
                                        dynamicParameterModel.setParameterValue(editModelArrayList.get(i).getEditTextTextValue());
                                    } else {
                                        dynamicParameterModel.setParameterValue(editModelArrayList.get(i).getEditTextSelectedCodeValue());
                                    }
                                    dynamicParameterModels.add(dynamicParameterModel);
                                }
                                DynamicParameterList dynamicParameterList = new DynamicParameterList(dynamicParameterModels);
                                Gson gson=new Gson();
                                String jsonList=gson.toJson(dynamicParameterList);
                                Log.i("TAG", "onViewClicked: "+jsonList);
                                if (validAllFields()) {
                                    // For this order type the three booking-for arguments go out
                                    // as empty strings.
                                    priceQuotePresenter.saveQuoteOrderBroker(userId,loginToken, productCode,price,
                                            quantity,mandiCode,plantSiteCode,deviceType,deviceId,orderTypeCode,jsonList,"","","");
                                } else {
                                    Toast.makeText(getActivity(), "All fields are not filled/or not in given range", Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Returns false at the first row whose isFieldValid is false, and true otherwise, including
     * when the list has no rows.
     */
    private boolean validAllFields() {
        boolean valid=true;
        for(int i=0;i<editModelArrayList.size();i++){
            Log.i("TAG", "validAllFields: "+editModelArrayList.get(i).isFieldValid());
            if(!editModelArrayList.get(i).isFieldValid()){
                valid=false;
                return valid;
            }else{
                valid=true;
            }
        }
        return valid;
    }

    /**
     * Checks quantity, price, plant code and mandi code in that order, and flags only the first
     * empty one. The plantSiteCode parameter shadows the field of the same name.
     */
    private boolean validStaticParameters(String quantity, String price, String plantSiteCode, String mandiSelectedCode) {
        if(TextUtils.isEmpty(quantity)){
            qtyET.setError("Please enter quantity.");
            qtyET.requestFocus();
        }  else if(TextUtils.isEmpty(price)){
            priceET.setError("Please enter price.");
            priceET.requestFocus();
        } else if(TextUtils.isEmpty(plantSiteCode)){
            plantSiteET.setError("Please select plant site.");
            plantSiteET.requestFocus();
        } else if(TextUtils.isEmpty(mandiSelectedCode)){
            mandiLocationET.setError("Please select mandi location.");
            mandiLocationET.requestFocus();
        }else {
            return true;
        }
        return false;
    }
    /**
     * Runs the same first-failure chain as validStaticParameters, then requires a non-empty name
     * and address. GST may be left empty, but any text in it must pass Singleton's gstValidator.
     * An empty GST passes, while a non-empty one that gstValidator rejects stops here with an
     * error on gstNoET.
     */
    private boolean validStaticAndBookingForParameters(String quantity, String price, String plantSiteCode, String mandiSelectedCode,
                                                       String name, String address, String gst) {
        if(TextUtils.isEmpty(quantity)){
            qtyET.setError("Please enter quantity.");
            qtyET.requestFocus();
        }  else if(TextUtils.isEmpty(price)){
            priceET.setError("Please enter price.");
            priceET.requestFocus();
        } else if(TextUtils.isEmpty(plantSiteCode)){
            plantSiteET.setError("Please select plant site.");
            plantSiteET.requestFocus();
        } else if(TextUtils.isEmpty(mandiSelectedCode)){
            mandiLocationET.setError("Please select mandi location.");
            mandiLocationET.requestFocus();
        }else if(TextUtils.isEmpty(name)){
            nameET.setError("Please enter Full Name.");
            nameET.requestFocus();
        }else if(TextUtils.isEmpty(address)){
            addressET.setError("Please enter Address.");
            addressET.requestFocus();
        }else if (!TextUtils.isEmpty(gst) && !Singleton.getInstance().gstValidator(gst)) {
            gstNoET.setError("Please enter valid GST NO.");
            gstNoET.requestFocus();
        }else {
            return true;
        }
        return false;
    }

    /**
     * Only checks that each row's text is non-empty; per-row validity is left to validAllFields.
     * On the first empty row it rebuilds the adapter with true as the last argument and returns
     * false. The errorShow field is unchanged, so the next rebuild that uses errorShow passes
     * false again.
     */
    private boolean validDynamicParameters() {
        for(int i=0;i<productData.getProductParameterData().size();i++){
            if(editModelArrayList.get(i).getEditTextTextValue().isEmpty()){
                 priceQuoteAdapter=new PriceQuoteAdapter(getActivity(),productData.getProductParameterData(),
                         onPriceQuoteListener,editModelArrayList,true);
                recyclerView.setAdapter(priceQuoteAdapter);
                return false;
            }
        }
        return true;
    }


    @Override
    public void setProductList(List<ProductListDataItem> productList) {
        // A late answer, after the user left and the views were unbound, has nothing to show on.
        if (getView() == null) return;
        // Selecting position 0 loads the first product's details straight away, when there is
        // one.
        this.productListData = productList;
        if (productList.size() > 0)
            setSelectedProductType(0,false);
    }

    @Override
    public void setProductData(ProductData productData) {
        // Ignored once the view is gone. Otherwise it stores the details that submit and the
        // dropdown callbacks read by index.
        if (getView() == null) return;
        this.productData=productData;
        // The packing name labels the units. For example, a packing name of "Bag" gives "Qty in
        // Bag" and "Price in rupees per Bag".
        qtyTV.setText("Qty in "+productData.getPackingName());
        priceTV.setText("Price in rupees per "+productData.getPackingName());
        Log.i("TAG", "setProductData: "+productData.getProductParameterData().size());
        // Replaces the static list with new empty rows sized to this product, so switching
        // products never keeps rows from the previous one.
        editModelArrayList=populateList(productData.getProductParameterData().size());
        priceQuoteAdapter=new PriceQuoteAdapter(getActivity(),productData.getProductParameterData(),
                onPriceQuoteListener,editModelArrayList,errorShow);
        recyclerView.setAdapter(priceQuoteAdapter);
    }

    /**
     * Each row starts with two empty strings, its parameter's code and false. It reads
     * productData, so that field must already be set, as setProductData does just before calling
     * it.
     */
    private ArrayList<EditModel> populateList(int size) {
        ArrayList<EditModel> editModelArrayList=new ArrayList<>();
        for(int i=0;i<size;i++){
            EditModel editModel=new EditModel("","",productData.getProductParameterData()
                    .get(i).getProductParametersCode(),false);
            editModelArrayList.add(editModel);
        }
        return editModelArrayList;
    }

    @Override
    public void setMandiList(List<MandiListDataItem> mandiList) {
        // No view check is needed: it only stores the list, which the mandi field's click reads
        // later.
        this.mandiListData=mandiList;
    }

    @Override
    public void setPlantSites(List<PlantSiteDataItem> plantSiteData) {
        // Only stores the list; the plant site click opens the popup from it once the list is
        // non-empty.
        this.plantSiteData = plantSiteData;
    }

    @Override
    public void onSuccessfullySaveQuoteOrder(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        if (getActivity() != null) {
            final MyQuotesFragment fragment = new MyQuotesFragment();
            // replace is used without addToBackStack, so this transaction records no back-stack
            // entry that would return to the form.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        }

    }

    @Override
    public void setCurrentQuoteNo(CurrentQuoteNoResponse currentQuoteNoResponse) {
        if (getView() == null) return;
        // The quote number from the response is shown after a "Quote No. " prefix, and the current
        // date goes through Singleton's formatDateddMMyyyy.
        quoteNoTV.setText("Quote No. "+currentQuoteNoResponse.getData());
        dateTV.setText(Singleton.getInstance().formatDateddMMyyyy(currentQuoteNoResponse.getCurDate()));
    }

    /**
     * Builds the same popup as every other picker: a focusable, wrap-content PopupWindow with
     * outside touches enabled, centred through plantSiteET's window, with its search field hidden.
     */
    private void initiatePlantSitePopUp(List<PlantSiteDataItem> plantSiteData) {
        LayoutInflater layoutInflater = (LayoutInflater)
                getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.pop_up_window_single_itemspinner,
                getActivity().findViewById(R.id.PopUpView));
        pw = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.setTouchable(true);
        pw.setOutsideTouchable(true);
        pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_OUTSIDE arrives because outside touches are enabled; the event is
                // consumed after dismissing the popup.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    pw.dismiss();
                    return true;
                }
                return false;
            }
        });
        pw.setContentView(layout);
        pw.showAtLocation(plantSiteET, Gravity.CENTER, 0, 0);
        ListView dropDownLV = layout.findViewById(R.id.dropDownList);
        TextView spinnerTitleTV=layout.findViewById(R.id.spinnerTitle);
        spinnerTitleTV.setText("Select Plant Site");
        CustomEditText serachET=layout.findViewById(R.id.serachET);
        serachET.setVisibility(View.GONE);
        PlantSiteAdapter adapter=new PlantSiteAdapter(getActivity(),0,plantSiteData,onPriceQuoteListener);
        dropDownLV.setAdapter(adapter);

    }

    /**
     * Mirrors initiatePlantSitePopUp, but lists mandis and is placed through mandiLocationET.
     */
    private void initiateMandiListPopUp(List<MandiListDataItem> mandiListData) {
        LayoutInflater layoutInflater = (LayoutInflater)
                getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.pop_up_window_single_itemspinner,
                getActivity().findViewById(R.id.PopUpView));
        pw = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.setTouchable(true);
        pw.setOutsideTouchable(true);
        pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    pw.dismiss();
                    return true;
                }
                return false;
            }
        });
        pw.setContentView(layout);
        pw.showAtLocation(mandiLocationET, Gravity.CENTER, 0, 0);
        ListView dropDownLV = layout.findViewById(R.id.dropDownList);
        TextView spinnerTitleTV=layout.findViewById(R.id.spinnerTitle);
        spinnerTitleTV.setText("Select Mandi Location");
        CustomEditText serachET=layout.findViewById(R.id.serachET);
        serachET.setVisibility(View.GONE);
        MandiListListAdapter adapter=new MandiListListAdapter(getActivity(),0,
                mandiListData,onPriceQuoteListener);
        dropDownLV.setAdapter(adapter);
    }

    /**
     * Builds the product-type picker in the same way, with ProductTypeListAdapter over the loaded
     * products.
     */
    private void initiateProductTypePopUp(List<ProductListDataItem> productListData) {
        LayoutInflater layoutInflater = (LayoutInflater)
                getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.pop_up_window_single_itemspinner,
                getActivity().findViewById(R.id.PopUpView));
        pw = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.setTouchable(true);
        pw.setOutsideTouchable(true);
        pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    pw.dismiss();
                    return true;
                }
                return false;
            }
        });

        pw.setContentView(layout);
        pw.showAsDropDown(productTypeET);
        pw.showAtLocation(productTypeET, Gravity.CENTER, 0, 0);
        ListView dropDownLV = layout.findViewById(R.id.dropDownList);
        TextView spinnerTitleTV=layout.findViewById(R.id.spinnerTitle);
        spinnerTitleTV.setText("Select Product Type");
        CustomEditText serachET=layout.findViewById(R.id.serachET);
        serachET.setVisibility(View.GONE);
        ProductTypeListAdapter adapter=new ProductTypeListAdapter(getActivity(),0,
                productListData,onPriceQuoteListener);
        dropDownLV.setAdapter(adapter);
    }


    @Override
    public void setSelectedProductType(int position, boolean isDirty) {
        // productCode is set at once, but sending still waits for productData, which the details
        // fetch fills. setProductList calls this with position 0 and isDirty false.
        productCode=productListData.get(position).getProductCode();
        String productName=productListData.get(position).getProductName();
        productTypeET.setText(productName);
        getProductDetails(productCode,isDirty);
        // pw is null when this runs from setProductList before any popup exists. Otherwise it
        // dismisses the latest popup.
        if(pw!=null){
            pw.dismiss();
        }
    }

    @Override
    public void setSelectedMandi(int position) {
        // Only the code is kept for sending; the name is only displayed.
        mandiCode=mandiListData.get(position).getMandiCode();
        String mandiName=mandiListData.get(position).getMandiName();
        mandiLocationET.setText(mandiName);
        pw.dismiss();
    }


    @Override
    public void setDropDownDataOfSpinner(int position) {
               Log.i("TAG", "setDropDownDataOfSpinner: "
               +productData.getProductParameterData().get(position).getMestData());
        // position is the dynamic parameter's row index. That row's MestDataItem list fills the
        // popup, and SpinnerListAdapter also receives the row index.
        initiateMestListPopUp(productData.getProductParameterData().get(position).getMestData(),position);

    }

    @Override
    public void setSelectedMestItemOfSpecificSpinner(int position, int spinnerPosition) {
        // position selects the parameter row and spinnerPosition the choice within that row's
        // list. For example, (2, 0) takes the first choice of the third parameter.
        String paramCode=productData.getProductParameterData().get(position).getMestData().get(spinnerPosition).getParameterCode();
        String paramName=productData.getProductParameterData().get(position).getMestData().get(spinnerPosition).getParameterName();
        Log.i("TAG", "setSelectedMestItemOfSpecificSpinner: "+paramCode);
        // The replacement row holds the choice's name and code, the row's own parameter code and
        // true. It goes into the same index, so the submit loop sends this code for that row.
        EditModel editModel=new EditModel(paramName,paramCode, productData.getProductParameterData().get(position).getProductParametersCode(),true);
        editModelArrayList.set(position,editModel);
        // Rebuilding the adapter redraws every row from editModelArrayList, so the pick appears.
        priceQuoteAdapter=new PriceQuoteAdapter(getActivity(),productData.getProductParameterData(),
                onPriceQuoteListener,editModelArrayList,errorShow);
        recyclerView.setAdapter(priceQuoteAdapter);
        pw.dismiss();
    }

    @Override
    public void setSelectedPlant(int position) {
        // As in setSelectedMandi, the code is kept for sending and the name is shown.
        plantSiteCode = plantSiteData.get(position).getPlantCode();
        String plantName = plantSiteData.get(position).getPlantName();
        plantSiteET.setText(plantName);
        pw.dismiss();
    }

    private void getProductDetails(String productCode,boolean isDirty) {
        if (ConnectivityReceiver.isConnected(getActivity())) {
            // isDirty goes to the presenter unchanged.
            priceQuotePresenter.getProductData(userId, loginToken, productCode,isDirty);
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
        }
    }

    /**
     * Opens the choices for one dynamic parameter, placed through productTypeET's window.
     */
    private void initiateMestListPopUp(List<MestDataItem> mestData, int position) {
        LayoutInflater layoutInflater = (LayoutInflater)
                getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.pop_up_window_single_itemspinner,
                getActivity().findViewById(R.id.PopUpView));
        pw = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.setTouchable(true);
        pw.setOutsideTouchable(true);
        pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    pw.dismiss();
                    return true;
                }
                return false;
            }
        });
        pw.setContentView(layout);
        pw.showAtLocation(productTypeET, Gravity.CENTER, 0, 0);
        ListView dropDownLV = layout.findViewById(R.id.dropDownList);
        TextView spinnerTitleTV=layout.findViewById(R.id.spinnerTitle);
        spinnerTitleTV.setText("Select Any One");
        CustomEditText serachET=layout.findViewById(R.id.serachET);
        serachET.setVisibility(View.GONE);
        SpinnerListAdapter adapter=new SpinnerListAdapter(getActivity(),0,
                mestData,onPriceQuoteListener,position);
        dropDownLV.setAdapter(adapter);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the filter action on this screen. setHasOptionsMenu(true) in onCreateView is what
        // makes this method run.
        menuItem=menu.findItem(R.id.action_filter);
        menuItem.setVisible(false);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // Ignored once the view is gone.
        if (getView() == null) return;
        Log.i("TAG", "onFailure: "+appErrorMessage);
        // Only the message "Token mismatch", ignoring case and surrounding spaces, opens the
        // logged-in-on-another-device dialog. Every other message is shown as a toast as given.
        if(appErrorMessage.trim().equalsIgnoreCase("Token mismatch")){
            Singleton.getInstance().showLogedInAnotherDeviceDialog(getActivity());
        }else{
            Toast.makeText(getActivity(), appErrorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setSelectedOrderType(int position) {
        Singleton.getInstance().hideSoftKeyboard(getActivity(),view);
        // Clears any earlier "Please select order type." error before the new code is stored.
        orderTypeET.setError(null);
        orderTypeCode=orderTypeArrayList.get(position).getOrderTypeCode();
        orderTypeET.setText(orderTypeArrayList.get(position).getOrderTypeName());
        Log.i("TAG", "setSelectedOrderType: "+orderTypeCode);
        // Direct (code "1") hides the booking-for fields and any other code shows them, matching
        // the submit branch that requires them for "2".
        if(orderTypeCode.equalsIgnoreCase("1")) {
            bookingForLayout.setVisibility(View.GONE);
        }else {
            bookingForLayout.setVisibility(View.VISIBLE);
        }
        pw.dismiss();


    }
    /**
     * Builds the order-type picker in the same way as the others, with UserTypeAdapter listing the
     * two order types.
     */
    private void initiateOrderTypeListPopUp(List<OrderTypeModel> orderTypeArrayList) {
        LayoutInflater layoutInflater = (LayoutInflater)
                getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.pop_up_window_single_itemspinner,
                getActivity().findViewById(R.id.PopUpView));
        pw = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.setTouchable(true);
        pw.setOutsideTouchable(true);
        pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    pw.dismiss();
                    return true;
                }
                return false;
            }
        });

        pw.setContentView(layout);
        pw.showAsDropDown(orderTypeET);
        pw.showAtLocation(orderTypeET, Gravity.CENTER, 0, 0);
        ListView dropDownLV = layout.findViewById(R.id.dropDownList);
        TextView spinnerTitleTV=layout.findViewById(R.id.spinnerTitle);
        spinnerTitleTV.setText("Select Order Type");
        CustomEditText serachET=layout.findViewById(R.id.serachET);
        serachET.setVisibility(View.GONE);
        UserTypeAdapter adapter=new UserTypeAdapter(getActivity(),0,
                orderTypeArrayList,onPriceQuoteListener);
        dropDownLV.setAdapter(adapter);
    }
}
