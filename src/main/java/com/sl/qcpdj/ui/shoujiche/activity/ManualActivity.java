/*
 * Lets the user type a document number by hand and passes it on according to the integer extra
 * "type" in the launching intent. With type 100 the button returns the text and the caller's lat
 * and lon extras as result code 100. With type 101 it starts ReceiveMarkActivity with the text and
 * a "lat,lon" location string. Either way the screen then closes, while any other type leaves it
 * open. The back area hides the keyboard and closes, and each pause also toggles the soft input
 * with HIDE_NOT_ALWAYS.
 */
package com.sl.qcpdj.ui.shoujiche.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sl.qcpdj.R;

import unnamed.HideKeyboardUtils;

//手动输入单据编号
public class ManualActivity extends Activity implements View.OnClickListener {

	private RelativeLayout toolbarBack;
	private TextView toolbarTitle;
	private EditText manualEt;
	/**
	 * Holds the entered text read at the moment the button is pressed.
	 */
	private String result;
	private Button manualBut;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.manual_activity);
		initViews();
	}


	@Override
	protected void onPause() {
		super.onPause();
		//隐藏输入键盘
		InputMethodManager localInputMethodManager = (InputMethodManager)this. getSystemService(
				this.INPUT_METHOD_SERVICE);
		if (localInputMethodManager != null)
		{
			// Runs on every pause, including the one that follows finish() in onClick.
			localInputMethodManager.toggleSoftInput(0,
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	private void initViews() {
		toolbarBack = (RelativeLayout) findViewById(R.id.toolbar_back);
		toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
		toolbarTitle.setText("输入单据编号");

		manualEt = (EditText) findViewById(R.id.manual_et);
		manualBut = (Button) findViewById(R.id.manual_but);
		manualBut.setOnClickListener(this);
		toolbarBack.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.manual_but:
				result = manualEt.getText().toString();
				Intent intent = null;
				// The default of 0 matches neither branch, so a launch without "type" does nothing
				// on the button.
				if (getIntent().getIntExtra("type", 0) == 100) {

					intent = new Intent();
					intent.putExtra("result", result);
					// Appending "" turns a missing extra into the text "null" rather than a null
					// extra.
					intent.putExtra("lat", getIntent().getStringExtra("lat") + "");
					intent.putExtra("lon", getIntent().getStringExtra("lon") + "");

					// Result code 100 mirrors the request type, so the caller can match it in
					// onActivityResult.
					setResult(100, intent);
					finish();

				} else if (getIntent().getIntExtra("type", 0) == 101) {
					intent = new Intent(this, ReceiveMarkActivity.class);
					intent.putExtra("result", result);
					// Both coordinates are joined with a comma, so missing extras give
					// "null,null".
					intent.putExtra("location", getIntent().getStringExtra("lat") + "," + getIntent().getStringExtra("lon"));
					startActivity(intent);
					finish();
				}
				break;
			case R.id.toolbar_back:

				//隐藏输入键盘
				HideKeyboardUtils.hideKeyboard(ManualActivity.this);
				finish();
				break;
		}
	}

}
