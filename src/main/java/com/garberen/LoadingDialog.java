/*
 * Builds the loading_dialog layout into a dialog over the given activity; dismissDialog needs
 * StartLoading to have run first, because the dialog field is null until then.
 */
package com.garberen;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * A progress dialog over the activity it is built on; the user cannot cancel it, its caller
 * dismisses it.
 */
public class LoadingDialog {

    private Activity activity;
    private AlertDialog dialog;

    LoadingDialog(Activity myActivity){
        activity = myActivity;
    }

    void StartLoading(){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(activity.getLayoutInflater().inflate(R.layout.loading_dialog, null));
        builder.setCancelable(false);

        // A second StartLoading replaces the held dialog and leaves the first one showing, where
        // nothing can dismiss it.
        dialog = builder.create();
        dialog.show();
    }

    void dismissDialog(){
        dialog.dismiss();
    }
}
