package com.fentalin.barmalt.base;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.fentalin.barmalt.util.Singleton;

/**
 * The BaseView callbacks shared by the fragments. A failure that says "Token mismatch" means the
 * user logged in elsewhere; any other failure or error is shown as a toast.
 */
public class BaseFragment extends Fragment {

    public void showProgressDialog() {
        Singleton.getInstance().showProgressDialog(getActivity(), "Loading");
    }

    public void hideProgressDialog() {
        Singleton.getInstance().hideProgressDialog();
    }

    public void onError(String error) {
        hideProgressDialog();
        // A late answer, after the user left and the views were unbound, has nothing to show on.
        if (getView() == null) return;
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
    }

    public void onFailure(String message) {
        hideProgressDialog();
        if (getView() == null) return;
        if (message.trim().equalsIgnoreCase("Token mismatch")) {
            Singleton.getInstance().showLogedInAnotherDeviceDialog(getActivity());
        } else {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
