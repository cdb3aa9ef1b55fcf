/*
 * A two-stage exit dialog that asks the user whether they are satisfied before the host activity
 * closes. The dState field drives onClick. From defaultState, No moves to the dissatisfied stage
 * and Yes moves to the satisfied stage, and each swaps the text, image and button labels. After
 * that, a click that is not a store vote finishes the host activity and dismisses the dialog. In
 * the satisfied stage, Yes opens the app's store page before leaving. After every click, an
 * unchecked chkMessage records that the message is no longer shown.
 */
package info.allara.telegrambot;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import info.allara.telegrambot.common.AppPreferences;
import info.allara.telegrambot.common.DialogState;

public class ExitDialogActivity extends Dialog implements
																			android.view.View.OnClickListener {

	public Activity c;
	public Dialog d;
	public Button yes, no;
	public TextView tvText;
	public ImageView img;
	AppPreferences appPref;
	
	/**
	 * Stage of the dialog; onCreate resets it to defaultState, and only onClick moves it forward.
	 */
	DialogState dState;

	public CheckBox chkMessage;
	
	Typeface tf;


	public ExitDialogActivity(Activity a) {
		super(a);
		// The host activity, which is finished whenever the user leaves through this dialog.
		this.c = a;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.exit_dialog_layout);

		dState = DialogState.defaultState;
		tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/byekan.otf");
		
		yes = (Button) findViewById(R.id.btn_yes);
		no = (Button) findViewById(R.id.btn_no);
		
		yes.setOnClickListener(this);
		no.setOnClickListener(this);
		
		img = (ImageView) findViewById(R.id.img);
		tvText = (TextView) findViewById(R.id.tvText);
		tvText.setTypeface(tf);
		
        chkMessage = (CheckBox) findViewById(R.id.chk_show_message);
        yes.setTypeface(tf);
        no.setTypeface(tf);
        chkMessage.setTypeface(tf);
    	appPref = new AppPreferences(getContext());

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_no:
			//In the 1st dialog stage, No switches the dialog to the dissatisfied stage
			if( dState == DialogState.defaultState){
				
				tvText.setText(getContext().getResources().getString(R.string.dissatisfied_message));
				img.setBackgroundResource(R.drawable.vote_no);
				yes.setVisibility(View.GONE);
				// Yes is hidden in this stage, so No takes its space; a button 120 px wide becomes
				// 240 px.
				no.setWidth(no.getWidth() * 2);
				no.setText(getContext().getResources().getString(R.string.exit_persian));
				dState = DialogState.dissatisfied;
				
			}else{//apply for button state in 2nd dialog stage 
								
				c.finish();
				dismiss();
				
			}
			break;
		case R.id.btn_yes:
			//Yes button has different controls in 1st dialog stage
			if( dState == DialogState.defaultState){
				
				tvText.setText(getContext().getResources().getString(R.string.satisfied_message));
				img.setBackgroundResource(R.drawable.vote_ok);
				
				yes.setText(getContext().getResources().getString(R.string.add_vote_persian));
				no.setText(getContext().getResources().getString(R.string.exit_persian));
				dState = DialogState.satisfied;

				
			} else if( dState == DialogState.satisfied){
				
				// Open the app's page in the Bazaar store for voting
				Intent intent = new Intent(Intent.ACTION_EDIT);
				// The package name comes from the running context, so the link targets this app's
				// own listing.
				intent.setData(Uri.parse("bazaar://details?id=" + getContext().getPackageName()));
				// Saved only after startActivity returns; if no app handles the bazaar scheme,
				// nothing is saved and the app still exits.
				try {
					getContext().startActivity(intent);
					appPref.saveAddCommentStatus("CommentAdded");
				} catch (ActivityNotFoundException e) {
				}
				c.finish();
				dismiss();
			
			}else{//apply for button state in 2nd dialog stage 
				
				c.finish();
				dismiss();
				
			}

			
			break;
		default:
			break;
		}
		// Runs after every click, including the ones that have just finished the host, so the
		// checkbox choice is saved whatever the button did.
		if(!chkMessage.isChecked())
		{
			AppPreferences appPref = new AppPreferences(getContext().getApplicationContext());
			appPref.saveMessageShowState("disabled");
		}
	}
    @Override
    public void onBackPressed() {
    	// Ends the whole process rather than only closing the dialog or its host activity.
    	System.exit(0);
    }

}
