/*
 * Shows one user's registration details and lets an approver confirm, hold or reject a pending
 * user. onCreateView reads the login values from Singleton and the user code and type from the
 * arguments, then asks the presenter for the details, which come back through setUserData. A
 * button click sets statusCode, and updateUser sends it at once for confirm, or after a required
 * remark for hold and reject. The presenter then calls onSuccessfullyUpdateUSer, whose dialog
 * leads back to UsersTabFragment. statusCode is the state shared between the click and the later
 * update request.
 */
package com.fentalin.barmalt.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fentalin.barmalt.R;
import com.fentalin.barmalt.base.BaseFragment;
import com.fentalin.barmalt.interfaces.Constants;
import com.fentalin.barmalt.interfaces.OnBackPressedListener;
import com.fentalin.barmalt.interfaces.ToolbarTitleChangeListener;
import com.fentalin.barmalt.receiver.ConnectivityReceiver;
import com.fentalin.barmalt.util.Singleton;
import com.fentalin.barmalt.view.RegistrationApprovalView;
import com.fentalin.model.userdetails.UserDetailData;
import com.fentalin.presenter.RegistrationApprovalPresenter;
import com.fentalin.presenter.RegistrationApprovalPresenterImpl;

public class RegistrationApprovalFragment extends BaseFragment implements Constants, OnBackPressedListener, RegistrationApprovalView {
  @BindView(R.id.nameET)
  EditText nameET;
  @BindView(R.id.addressET)
  EditText addressET;
  @BindView(R.id.emailET)
  EditText emailET;
  @BindView(R.id.cityET)
  EditText cityET;
  @BindView(R.id.userTypeET)
  EditText userTypeET;
  @BindView(R.id.remarksET)
  EditText remarksET;
  @BindView(R.id.confirmBtn)
  Button confirmBtn;
  @BindView(R.id.onHoldBtn)
  Button onHoldBtn;
  @BindView(R.id.rejectBtn)
  Button rejectBtn;
  @BindView(R.id.btnLayout)
  LinearLayout btnLayout;
  @BindView(R.id.mobileET)
  EditText mobileET;
  @BindView(R.id.remarksLayout)
  TextInputLayout remarksLayout;
  private MenuItem menuItem;
  ToolbarTitleChangeListener toolbarTitleChangeListener;
  Unbinder unbinder;
  View view;
  RegistrationApprovalPresenter registrationApprovalPresenter;
  /**
   * Read from the "UserCode" and "Type" arguments; both stay null when the fragment has no
   * arguments.
   */
  String userCode, typeUser;
  /**
   * "2" confirm, "3" hold, "4" reject. Set by onViewClicked and read by updateUser, possibly
   * later, once the remarks dialog is submitted.
   */
  String statusCode;
  String type = "2", userId, loginToken;
  /**
   * The activity's content root, used as the anchor for snack alerts.
   */
  ViewGroup viewGroup;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Throws ClassCastException if the host activity does not implement
    // ToolbarTitleChangeListener.
    toolbarTitleChangeListener = (ToolbarTitleChangeListener) context;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.registration_approval_fragment, container, false);
    registrationApprovalPresenter = new RegistrationApprovalPresenterImpl(getActivity(), this);
    unbinder = ButterKnife.bind(this, view);
    // Needed so onPrepareOptionsMenu is called and can hide the filter action.
    setHasOptionsMenu(true);
    toolbarTitleChangeListener.setToolbarTitle("User Details");
    userId = Singleton.getInstance().getValue(getActivity(), "userid");
    loginToken = Singleton.getInstance().getValue(getActivity(), "logintoken");
    // Taken after the fragment is attached, since getActivity is used directly here.
    viewGroup = getActivity().findViewById(android.R.id.content);

    if (getArguments() != null) {
      userCode = getArguments().getString("UserCode");
      typeUser = getArguments().getString("Type");
      // Only a "Pending" user, in any letter case, gets the action buttons; any other type shows
      // the details read-only.
      if (typeUser.equalsIgnoreCase("Pending")) {
        btnLayout.setVisibility(View.VISIBLE);
      } else {
        btnLayout.setVisibility(View.GONE);
      }
      // Called after binding so the views exist when the presenter answers. Without arguments
      // nothing is fetched and the fields stay empty.
      getUserDetails();
    }
    return view;
  }

  private void getUserDetails() {
    // When offline, only a snack alert is shown and no request is made; nothing retries on its
    // own.
    if (ConnectivityReceiver.isConnected(getActivity())) {
      registrationApprovalPresenter.getUserDetails(userId, loginToken, userCode);
    } else {
      Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
    }
  }

  @Override
  public void onBackPressed() {
    if (getActivity() != null) {
      Fragment fragment = new UsersTabFragment();
      Bundle args = new Bundle();
      // Sends the user back to the tab they came from: "Pending" maps to tab 0 and anything else
      // to tab 1. Without arguments there is no type, and tab 0 opens.
      if (typeUser == null || typeUser.equalsIgnoreCase("Pending")) {
        args.putInt("tabnumber", 0);
      } else {
        args.putInt("tabnumber", 1);
      }
      fragment.setArguments(args);
      getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
    }
  }

  @Override
  public void setUserData(UserDetailData data) {
    // A late answer, after the user left and the views were unbound, has nothing to show on.
    if (getView() == null) return;
    userTypeET.setText(data.getUserTypeName());
    nameET.setText(data.getUserMasterName());
    mobileET.setText(data.getUserMobileNo());
    emailET.setText(data.getEmailID());
    addressET.setText(data.getUserAddress());
    cityET.setText(data.getUserLocality());
    // isEmpty is true for both null and "", so either one hides the remarks block.
    if (TextUtils.isEmpty(data.getRemarks())) {
      remarksLayout.setVisibility(View.GONE);
    } else {
      remarksLayout.setVisibility(View.VISIBLE);
      remarksET.setText(data.getRemarks());
    }
  }

  @Override
  public void onSuccessfullyUpdateUSer(String status) {
    // The status string is passed through unchanged to pick the result dialog's text, color and
    // icon.
    showDialogHoldSuccessReject(status);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Pairs with the bind in onCreateView; a second unbind on the same binding would throw.
    unbinder.unbind();
  }

  @OnClick({R.id.confirmBtn, R.id.onHoldBtn, R.id.rejectBtn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.confirmBtn:
        statusCode = "2";
        updateUser("");
        break;
      case R.id.onHoldBtn:
        statusCode = "3";
        showRemarksDialog();
        break;
      case R.id.rejectBtn:
        statusCode = "4";
        showRemarksDialog();
        break;
    }
  }

  /**
   * Sends the current statusCode with the given remark, or shows the offline alert without
   * sending.
   */
  private void updateUser(String remark) {
    if (ConnectivityReceiver.isConnected(getActivity())) {
      registrationApprovalPresenter.updateUserStatus(userId, loginToken, userCode, statusCode, remark);
    } else {
      Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
    }
  }

  /**
   * Relies on statusCode already being set by the button that opened it.
   */
  public void showRemarksDialog() {
    final Dialog dialog = new Dialog(getActivity());
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_remarks);
    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
    // Starts from the dialog window's own attributes, then overrides only size and position: full
    // width, height wrapped to content, centered.
    lp.copyFrom(dialog.getWindow().getAttributes());
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    lp.gravity = Gravity.CENTER;
    dialog.getWindow().setAttributes(lp);
    final Button submitBtn = dialog.findViewById(R.id.submitBtn);
    final EditText remarksEdit = dialog.findViewById(R.id.remarksET);
    submitBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Trimmed, so a remark made only of spaces counts as empty and is refused.
        final String remarks = remarksEdit.getText().toString().trim();
        if (TextUtils.isEmpty(remarks)) {
          // The dialog stays open with an error until a non-empty remark is given.
          remarksEdit.setError("Please enter remarks.");
          remarksEdit.requestFocus();
        } else {
          // The dialog closes after updateUser even when offline, in which case the remark is not
          // sent.
          updateUser(remarks);
          dialog.dismiss();
        }
      }
    });
    dialog.show();
  }

  public void showDialogHoldSuccessReject(String status) {
    final Dialog dialog = new Dialog(getActivity());
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_hold_rejected_success);
    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
    lp.copyFrom(dialog.getWindow().getAttributes());
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    lp.gravity = Gravity.CENTER;
    dialog.getWindow().setAttributes(lp);
    TextView titleTV = dialog.findViewById(R.id.titleTV);
    ImageView iconIV = dialog.findViewById(R.id.iconIV);
    // "2" shows Confirmed and "4" shows Rejected; any other value, including "3", shows On Hold.
    if (status.equalsIgnoreCase("2")) {
      titleTV.setText("Confirmed");
      titleTV.setTextColor(getResources().getColor(R.color.confirmedColor));
      iconIV.setImageDrawable(getResources().getDrawable(R.drawable.confirmed_icon));
    } else if (status.equalsIgnoreCase("4")) {
      titleTV.setText("Rejected");
      titleTV.setTextColor(getResources().getColor(R.color.rejectedColor));
      iconIV.setImageDrawable(getResources().getDrawable(R.drawable.rejected_icon));
    } else {
      titleTV.setText("On Hold");
      titleTV.setTextColor(getResources().getColor(R.color.holdColor));
      iconIV.setImageDrawable(getResources().getDrawable(R.drawable.hold_icon));
    }
    Button okBtn = dialog.findViewById(R.id.ok_btn);
    okBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Dismissed first, then the screen is replaced only if the fragment is still attached.
        dialog.dismiss();
        if (getActivity() != null) {
          // Opened without arguments, so no "tabnumber" is passed, unlike onBackPressed.
          Fragment fragment = new UsersTabFragment();
          getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        }
      }
    });
    dialog.show();
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    // Hides the filter action on this screen, using the menu the host activity created.
    menuItem = menu.findItem(R.id.action_filter);
    menuItem.setVisible(false);
  }
}
