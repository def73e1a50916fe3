/*
 * Shows a two-button confirmation dialog whose title, message, button labels, initial focus and
 * click handlers all come from the constructor and are kept in final fields. When the view is
 * built, the message is rendered either as HTML or as plain text. Each button runs the caller's
 * listener and then dismisses the dialog, so callers never need to dismiss it themselves.
 */
package com.amazon.franktvinput.settings;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.franktvinput.R;

@SuppressLint("ValidFragment")
public class AlertDialogFragment extends DialogFragment {
    @NonNull
    private final String mTitle;
    @NonNull
    private final String mMessage;
    @NonNull
    private final String mPositiveText;
    @NonNull
    private final String mNegativeText;
    @NonNull
    private final boolean mIsMsgHasHtml;
    @NonNull
    private final int mFocusFlag;
    @NonNull
    private final View.OnClickListener mPositiveListener;
    @NonNull
    private final View.OnClickListener mNegativeListener;

    /**
     * Settings arrive through constructor arguments rather than an arguments Bundle. That is why
     * the class carries the ValidFragment suppression, and why the values live only in this
     * instance.
     */
    public AlertDialogFragment(
            @NonNull final String title,
            @NonNull final String message,
            @NonNull final String positiveText,
            @NonNull final String negativeText,
            @NonNull final int focusFlag,
            @NonNull final boolean isMsgHasHtml,
            @NonNull final View.OnClickListener positiveListener,
            @NonNull final View.OnClickListener negativeListener) {
        super();

        mTitle = title;
        mMessage = message;
        mPositiveText = positiveText;
        mNegativeText = negativeText;
        mFocusFlag = focusFlag;
        mIsMsgHasHtml = isMsgHasHtml;
        mPositiveListener = positiveListener;
        mNegativeListener = negativeListener;
    }

    @Override
    public int getTheme() {
        // Every instance uses the same dialog style, whatever theme the host activity has.
        return R.style.DialogTheme;
    }

    /**
     * The system calls this to get the DialogFragment's layout, regardless of
     * whether it's being displayed as a dialog or an embedded fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_alert_dialog, container, false);

        TextView title = (TextView) rootView.findViewById(R.id.title);
        title.setText(mTitle);

        TextView message = (TextView) rootView.findViewById(R.id.dialog_message);
        // With the flag set, the message goes through Html.fromHtml so that markup such as bold
        // tags is rendered; otherwise any tags show as literal text.
        if (mIsMsgHasHtml) {
            message.setText(Html.fromHtml(mMessage));
        } else {
            message.setText(mMessage);
        }

        Button positiveButton = (Button) rootView.findViewById(R.id.dialog_right_button);
        positiveButton.setText(mPositiveText);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mPositiveListener.onClick(v);
                AlertDialogFragment.this.dismiss();
            }
        });
        Button negativeButton = (Button) rootView.findViewById(R.id.dialog_left_button);
        negativeButton.setText(mNegativeText);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mNegativeListener.onClick(v);
                AlertDialogFragment.this.dismiss();
            }
        });
        // The focus flag is compared with DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE. Any
        // other value leaves focus wherever the layout puts it by default.
        if (mFocusFlag == DialogInterface.BUTTON_NEGATIVE) {
            negativeButton.requestFocus();
        } else if (mFocusFlag == DialogInterface.BUTTON_POSITIVE) {
            positiveButton.requestFocus();
        }
        return rootView;
    }

    private static final String TAG = "AlertDialogFragment";
}
