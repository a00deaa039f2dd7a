/*
 * Builds an alert dialog from string resource ids kept in the fragment's arguments, plus positive
 * and negative click listeners held in plain fields. Callers create it through newInstance, attach
 * listeners with the setters, then show it. onCreateDialog reads the ids back and passes the
 * listeners into the builder, and onStart stops outside touches from closing it.
 */
package com.dorvofen.location_core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class PwLocationServiceDialogFragment extends DialogFragment {

    private final static String TAG = PwLocationServiceDialogFragment.class.getSimpleName();

	private final static String ARG_MESSAGE = "message";
	private final static String ARG_TITLE = "title";
	private final static String ARG_POSITIVE_BUTTON = "positiveButton";
	private final static String ARG_NEGATIVE_BUTTON = "negativeButton";

	/**
	 * The builder takes these listeners in onCreateDialog, so a listener set after the dialog is
	 * created is not used. A null listener leaves the button only dismissing the dialog.
	 */
	private DialogInterface.OnClickListener mOnPositiveClick;
	private DialogInterface.OnClickListener mOnNegativeClick;

	public static PwLocationServiceDialogFragment newInstance(
			int messageResourceId, int titleResourceId,
			int positiveButtonResourceId, int negativeButtonResourceId) {

		Bundle args = new Bundle();

		args.putInt(ARG_MESSAGE, messageResourceId);
		args.putInt(ARG_TITLE, titleResourceId);
		args.putInt(ARG_POSITIVE_BUTTON, positiveButtonResourceId);
		args.putInt(ARG_NEGATIVE_BUTTON, negativeButtonResourceId);

		PwLocationServiceDialogFragment dialogFragment = new PwLocationServiceDialogFragment();
		dialogFragment.setArguments(args);

		return dialogFragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				getActivity());

		alertDialogBuilder.setCancelable(true);

		// Integer.MIN_VALUE marks a missing argument. newInstance always stores all four ids, so a
		// part is skipped only if a caller passes MIN_VALUE itself.
		final int messageResourceId = getArguments().getInt(ARG_MESSAGE,
				Integer.MIN_VALUE);
		if (messageResourceId != Integer.MIN_VALUE) {
			alertDialogBuilder.setMessage(messageResourceId);
		}

		final int titleResourceId = getArguments().getInt(ARG_TITLE,
				Integer.MIN_VALUE);
		if (titleResourceId != Integer.MIN_VALUE) {
			alertDialogBuilder.setTitle(titleResourceId);
		}

		final int positiveButtonResourceId = getArguments().getInt(
				ARG_POSITIVE_BUTTON, Integer.MIN_VALUE);
		if (positiveButtonResourceId != Integer.MIN_VALUE) {
			alertDialogBuilder.setPositiveButton(positiveButtonResourceId,
					mOnPositiveClick);
		}

		final int negativeButtonResourceId = getArguments().getInt(
				ARG_NEGATIVE_BUTTON, Integer.MIN_VALUE);
		if (negativeButtonResourceId != Integer.MIN_VALUE) {
			alertDialogBuilder.setNegativeButton(negativeButtonResourceId,
					mOnNegativeClick);
		}

		setCancelable(true);
		
		return alertDialogBuilder.create();
	}
	
	@Override
	public void onStart() {
		
        super.onStart();

        // Touches outside the dialog no longer dismiss it, while setCancelable(true) above still
        // lets the back key cancel it.
        getDialog().setCanceledOnTouchOutside(false);
    }

	public void setOnPositiveClick(DialogInterface.OnClickListener onClickListener) {
		mOnPositiveClick = onClickListener;
	}

	public void setOnNegativeClick(DialogInterface.OnClickListener onClickListener) {
		mOnNegativeClick = onClickListener;
	}
}
