package com.fentalin.barmalt.base;

import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.fentalin.barmalt.util.Singleton;

/**
 * The BaseView callbacks shared by the activities: one progress dialog, held by Singleton, and
 * errors shown as a toast.
 */
public class BaseActivity extends AppCompatActivity {

    public void showProgressDialog() {
        Singleton.getInstance().showProgressDialog(this, "Loading");
    }

    public void hideProgressDialog() {
        Singleton.getInstance().hideProgressDialog();
    }

    public void onError(String error) {
        hideProgressDialog();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    public void onFailure(String message) {
        hideProgressDialog();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
