/*
 * Lets the user change their password. The submit button validates the three password fields
 * locally and, when online, sends the user id, login token, current password and new password to
 * the presenter. The user type code, user id and token are read from Singleton in onCreateView. On
 * success, and on back, the user is sent to the home screen for their type: the dashboard for type
 * "1" and the price quote agent screen for type "2". Any other type stays on this screen.
 */
package com.fentalin.barmalt.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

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
import com.fentalin.barmalt.view.UpdatePasswordView;
import com.fentalin.presenter.UpdatePasswordPresenter;
import com.fentalin.presenter.UpdatePasswordPresenterImpl;

public class UpdatePasswordFragment extends BaseFragment implements OnBackPressedListener,
  Constants,UpdatePasswordView {
  @BindView(R.id.currentPasswordET)
  EditText currentPasswordET;
  @BindView(R.id.newPasswordET)
  EditText newPasswordET;
  @BindView(R.id.confirmPasswordET)
  EditText confirmPasswordET;
  ToolbarTitleChangeListener toolbarTitleChangeListener;
  Unbinder unbinder;
  View view;
  @BindView(R.id.submitBtn)
  Button submitBtn;
  UpdatePasswordPresenter updatePasswordPresenter;
  String userId;
  String userToken;
  ViewGroup viewGroup;
  /**
   * The user type code is read once in onCreateView. It picks the home screen in onBackPressed and
   * after a successful update.
   */
  String userTypeCode;


  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host activity must implement ToolbarTitleChangeListener, or this cast throws.
    toolbarTitleChangeListener = (ToolbarTitleChangeListener) context;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    // Inflate the layout for this fragment
    view = inflater.inflate(R.layout.update_password_fragment, container, false);
    unbinder = ButterKnife.bind(this, view);
    setHasOptionsMenu(true);
    userTypeCode = Singleton.getInstance().getValue(getActivity(),"usertypecode");
    // viewGroup stays null if the fragment has no activity; it is used only as the snackbar host.
    if (getActivity() != null) {
      viewGroup = getActivity().findViewById(android.R.id.content);
    }
    toolbarTitleChangeListener.setToolbarTitle("Update Password");
    updatePasswordPresenter=new UpdatePasswordPresenterImpl(getActivity(),this);
    userId = Singleton.getInstance().getValue(getActivity(), "userid");
    userToken = Singleton.getInstance().getValue(getActivity(), "logintoken");
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @OnClick(R.id.submitBtn)
  public void onViewClicked() {
    String currentPassword, newPassword, confirmNewPassword;
    Singleton.getInstance().hideSoftKeyboard(getActivity(), view);
    // Values are trimmed before checking, so "  secret " is sent as "secret", and a field
    // containing only spaces counts as empty.
    currentPassword = currentPasswordET.getText().toString().trim();
    newPassword = newPasswordET.getText().toString().trim();
    confirmNewPassword = confirmPasswordET.getText().toString().trim();
    if (valid(currentPassword, newPassword, confirmNewPassword)) {
      if (ConnectivityReceiver.isConnected(getActivity())) {
        // Only the current and new passwords are sent. The confirmation is checked here and goes
        // no further.
        updatePasswordPresenter.updatePassword(userId,userToken,currentPassword,newPassword);
      } else {
        Singleton.getInstance().showSnackAlert(getActivity(), viewGroup,
          getResources().getString(R.string.dialog_message_no_internet));
      }
    }
  }

  /**
   * Checks run in order and stop at the first failure, which gets an error message and focus. For
   * example, current "a", new "b1" and confirm "b2" pass the three emptiness checks, then fail on
   * the mismatch, which is flagged on the confirm field. The match uses equals, so it is
   * case-sensitive.
   */
  private boolean valid(String currentPassword, String newPassword, String confirmNewPassword) {
    if (TextUtils.isEmpty(currentPassword)) {
      currentPasswordET.setError("Please enter Current Password");
      currentPasswordET.requestFocus();
      return false;
    } else if (TextUtils.isEmpty(newPassword)) {
      newPasswordET.setError("Please enter New Password");
      newPasswordET.requestFocus();
      return false;
    } else if (TextUtils.isEmpty(confirmNewPassword)) {
      confirmPasswordET.setError("Please Confirm New Password");
      confirmPasswordET.requestFocus();
      return false;
    } else if (!confirmNewPassword.equals(newPassword)) {
      confirmPasswordET.setError("Password did not match.");
      confirmPasswordET.requestFocus();
      return false;
    } else {
      return true;
    }
  }


  @Override
  public void onBackPressed() {
    if (getActivity() != null) {
      // The type code is compared without case. With any value other than "1" or "2", back does
      // nothing.
      if (userTypeCode.equalsIgnoreCase("1")) {
        getActivity().getSupportFragmentManager()
          .beginTransaction()
          .replace(R.id.fragmentContainer, new DashboardFragment())
          .commit();
      } else if (userTypeCode.equalsIgnoreCase("2")) {
        getActivity().getSupportFragmentManager().beginTransaction()
          .replace(R.id.fragmentContainer, new PriceQuoteAgentFragment())
          .commit();
      }
    }
  }

  @Override
  public void onFailure(String failureMessage) {
    // The message is not trimmed first, so only a message that equals this text, ignoring case and
    // including its trailing space, opens the dialog. Every other message is shown as a short
    // toast.
    if (failureMessage.equalsIgnoreCase("Token mismatch ")) {
      Singleton.getInstance().showLogedInAnotherDeviceDialog(getActivity());
    } else
      Toast.makeText(getActivity(), failureMessage,Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onSuccessfullyUpdatePassword(String message) {
    // The presenter's message is toasted first, then the same home navigation as in onBackPressed
    // is made.
    Toast.makeText(getActivity(), message,Toast.LENGTH_SHORT).show();
    if (getActivity() != null) {
      if (userTypeCode.equalsIgnoreCase("1")) {
        getActivity().getSupportFragmentManager()
          .beginTransaction()
          .replace(R.id.fragmentContainer, new DashboardFragment())
          .commit();
      } else if (userTypeCode.equalsIgnoreCase("2")) {
        getActivity().getSupportFragmentManager().beginTransaction()
          .replace(R.id.fragmentContainer, new PriceQuoteAgentFragment())
          .commit();
      }
    }
  }
  private MenuItem menuItem;
  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    menuItem = menu.findItem(R.id.action_filter);
    // This hides the host menu's filter action on this screen. onPrepareOptionsMenu is only called
    // because onCreateView calls setHasOptionsMenu(true).
    menuItem.setVisible(false);
  }
}
