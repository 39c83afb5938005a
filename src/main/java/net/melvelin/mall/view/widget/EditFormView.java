/*
 * A labeled text-entry row inflated from view_edit_form. The constructor looks up the child views,
 * reads XML attributes and installs listeners. After that, a text watcher hides the label row
 * llText while the input is blank and shows it otherwise. The tip flag, read once from attributes,
 * controls both whether the two tip icons are visible and whether tapping them reaches the
 * OnHandlerListener. Callers fill the field with setEditValue and read it back with getEditValue.
 */
package net.melvelin.mall.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.melvelin.mall.R;
import net.melvelin.mall.utils.CommonUtils;

public class EditFormView extends LinearLayout {

	private LinearLayout llEditForm, llText;

	private ImageView imgText, imgEdit;

	private TextView textView;
	private EditText editText;
	private ImageView imageView;

	/**
	 * Set only in the constructor. It stays false when no attributes are given, so the tip icons
	 * then ignore taps.
	 */
	private boolean tip;

	OnHandlerListener onHandlerListener;

	public EditFormView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_edit_form, this);
		llEditForm = (LinearLayout) findViewById(R.id.ll_edit_form);
		llText = (LinearLayout) findViewById(R.id.ll_text);
		imgText = (ImageView) findViewById(R.id.img_text);
		imgEdit = (ImageView) findViewById(R.id.img_edit);
		textView = (TextView) findViewById(R.id.text_view);
		editText = (EditText) findViewById(R.id.edit_view);
		imageView = (ImageView) findViewById(R.id.img_arrow);

		llEditForm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonUtils.showSoftInputFromWindow(editText);
			}
		});

		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditFormView);
			// Styleable index 1 gives the text used as both label and hint, index 0 toggles the
			// arrow icon (hidden by default), and index 2 sets tip.
			String content = a.getString(1);
			boolean isArrow = a.getBoolean(0, false);
			tip = a.getBoolean(2, false);
			a.recycle();
			textView.setText(content);
			editText.setHint(content);
			if (isArrow) {
				imageView.setVisibility(VISIBLE);
			} else {
				imageView.setVisibility(GONE);
			}
			if (tip) {
				imgText.setVisibility(VISIBLE);
				imgEdit.setVisibility(VISIBLE);
			} else {
				// INVISIBLE keeps the icons' space in the layout, unlike GONE.
				imgText.setVisibility(INVISIBLE);
				imgEdit.setVisibility(INVISIBLE);
			}
		}

		imgText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (tip && onHandlerListener != null) onHandlerListener.handler();
			}
		});

		imgEdit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (tip && onHandlerListener != null) onHandlerListener.handler();
			}
		});

		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The text is trimmed before the check, so input of only spaces counts as blank.
				// In that case llText hides and, with tip on, the edit-side icon shows; any other
				// text reverses both.
				if (TextUtils.isEmpty(s.toString().trim())) {
					llText.setVisibility(GONE);
					if (tip)
						imgEdit.setVisibility(VISIBLE);
				} else {
					llText.setVisibility(VISIBLE);
					if (tip)
						imgEdit.setVisibility(INVISIBLE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	/**
	 * Null or empty values return early without clearing the current text. setText fires the
	 * watcher, and the visibility lines after it override the watcher's result: for "  " the
	 * watcher hides llText, then the next line shows it again.
	 */
	public void setEditValue(String value) {
		if (TextUtils.isEmpty(value)) {
			return;
		}
		editText.setText(value);
		llText.setVisibility(VISIBLE);
		if (tip)
			imgEdit.setVisibility(INVISIBLE);
	}

	public String getEditValue() {
		return editText.getText().toString();
	}

	public interface OnHandlerListener {
		void handler();
	}

	public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
		this.onHandlerListener = onHandlerListener;
	}
}
