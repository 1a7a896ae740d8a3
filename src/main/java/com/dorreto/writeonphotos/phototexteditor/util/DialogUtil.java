/*
 * Builds the app's modal dialogs: two non-cancelable progress dialogs from the dialog_progress
 * layout and a yes/no confirmation dialog. The confirm overloads chain from fewest to most
 * arguments, filling in the launcher icon, non-cancelable behaviour and platform yes/cancel
 * labels; only the last one builds and shows the dialog and reports the chosen button through
 * DialogListener.
 */
package com.dorreto.writeonphotos.phototexteditor.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorreto.writeonphotos.phototexteditor.R;

public class DialogUtil {
    public static Dialog createDialogLoadingAds(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(R.layout.dialog_progress);
        Dialog dialog = builder.create();
        // Requested before the dialog is shown, since window features must be set before its
        // content is installed.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        // Returned unshown; the caller shows and dismisses it.
        return dialog;
    }

    public static AlertDialog showConfirmDialog(Activity activity, String title, String text, DialogListener listener) {
        return showConfirmDialog(activity, R.mipmap.ic_launcher, title, text, false, listener);
    }

    public static AlertDialog showConfirmDialog(Activity activity, int icon, String title, String text, boolean cancelable, DialogListener listener) {
       return showConfirmDialog(activity, icon, title, text, cancelable, activity.getResources().getString(android.R.string.yes),activity.getResources().getString(android.R.string.cancel), listener);
    }

    /**
     * Shows the dialog immediately and returns it so the caller can dismiss it; each button tap
     * calls the listener once, and AlertDialog then dismisses itself.
     */
    public static AlertDialog showConfirmDialog(Activity activity, int icon, String title, String text , boolean cancelable,String yes,String no,  DialogListener listener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(text)
                .setIcon(icon)
                .setCancelable(cancelable)
                .setPositiveButton(yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        listener.positive();
                    }
                })
                .setNegativeButton(no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        listener.negative();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Receives the confirmation result: positive for the yes button, negative for the no button;
     * neither is called when a cancelable dialog is dismissed by back or an outside touch.
     */
    public interface DialogListener{
        void positive();
        void negative();
    }

    public static Dialog createDialog(Activity context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Inflated here rather than set by resource id, so that tvMessage can be reached to set
        // the message.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        TextView textView = view.findViewById(R.id.tvMessage);
        textView.setText(message);
        return dialog;
    }
}
