/*
 * Confirmation dialog for leaving the app, built and shown entirely in the constructor that takes
 * the MainActivity. OK dismisses it and finishes the activity, and Cancel only dismisses it. The
 * other two constructors set no layout or handlers and do not show the dialog.
 */
package com.tordadex.mobiledata.v1.components;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.tordadex.mobiledata.v1.MainActivity;
import com.tordadex.mobiledata.v1.R;

public class COExitDialog extends Dialog {

    //region INITIALIZATION
    public COExitDialog(@NonNull final MainActivity activity) {
        super(activity);
        // The title feature has to be requested before setContentView adds content, or the window
        // raises an error.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setContentView(R.layout.dialog_app_exit);
        // dimAmount 0.9 darkens what is behind the dialog to near black; it takes effect only
        // because FLAG_DIM_BEHIND is set.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.dimAmount=0.9f;
        this.getWindow().setAttributes(lp);
        final Button bDialogExitOK = this.findViewById(R.id.BDialogAppExitOK);
        bDialogExitOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bDialogExitOK.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                // Dismissing before finish keeps the dialog's window from being left attached to
                // an activity that is closing.
                dismiss();
                activity.finish();
            }
        });
        final Button bDialogExitCANCEL = this.findViewById(R.id.BDialogAppExitCANCEL);
        bDialogExitCANCEL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bDialogExitCANCEL.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                dismiss();
            }
        });
        // Showing from the constructor means each new COExitDialog opens at once; callers only
        // construct it.
        this.show();
    }

    public COExitDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected COExitDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    //endregion
}
