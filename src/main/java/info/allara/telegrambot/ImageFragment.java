/*
 * Shows one image page inside the pager and offers actions on it: open the app's page in the
 * store, share, set as wallpaper and save. The image's drawable name comes from the fragment
 * arguments in one of two ways. With a non-empty mode, it is built from the mode and the page
 * number. Otherwise it is looked up through a string resource keyed by the two layer indices and
 * the page. Each button's handler rebuilds the name and passes the drawable id to HelperClass,
 * which writes the file or sets the wallpaper.
 */
package info.allara.telegrambot;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import info.allara.telegrambot.common.AppConfiguration;
import info.allara.telegrambot.common.AppPreferences;
import info.allara.telegrambot.common.HelperClass;

import java.io.File;

public class ImageFragment extends Fragment {

	/**
	 * mCurrentPage is the page number that appears in every image resource name, and the layer
	 * indices are 0-based positions.
	 */
	int mCurrentPage, Layer1ItemIndex,Layer2ItemIndex;
	ImageView img,imgShare,imgSetAsBack,imgSave;
	/**
	 * mode must not be null by the time onCreateView runs, because every name branch calls
	 * mode.trim().
	 */
	String mode="";
	Typeface tf;
	TextView tvAppName;
	AppConfiguration appConfig;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appConfig = new AppConfiguration(getActivity().getApplicationContext());

		// The arguments bundle must be set before this fragment is created, or getArguments()
		// returns null and the reads below fail.
		Bundle data = getArguments(); //get the arguments from the bundle
		// If "current_page" is missing the page is 0; a missing layer index also reads as 0.
		mCurrentPage = data.getInt("current_page", 0);
		Layer1ItemIndex = data.getInt("layer_1_index");
		Layer2ItemIndex = data.getInt("layer_2_index");
		mode = data.getString("MODE");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.image_fragment_layout, container, false);
		// The font asset is loaded again each time the view is created and is applied only to the
		// app-name label.
		tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/byekan.otf");
		img = (ImageView) v.findViewById(R.id.img);
		
		tvAppName = (TextView)v.findViewById(R.id.tvAppName);
		tvAppName.setTypeface(tf);
		
		imgShare= (ImageView)v.findViewById(R.id.imgShare);
		imgSetAsBack=(ImageView)v.findViewById(R.id.imgSetAsBack);
		imgSave=(ImageView)v.findViewById(R.id.imgSave);
		
		Button btnComment= (Button)v.findViewById(R.id.btnComment);
		LinearLayout llComment = (LinearLayout)v.findViewById(R.id.llComment);
		LinearLayout llContent = (LinearLayout)v.findViewById(R.id.llContent);
			
		btnComment.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Once the store opens, this records the comment as added, both in preferences and
				// in the static flag. It closes the hosting activity either way.
				AppPreferences appPref = new AppPreferences(getActivity());
				Intent intent = new Intent(Intent.ACTION_EDIT);
				intent.setData(Uri.parse("bazaar://details?id="+getActivity().getApplicationContext().getPackageName()));
				try {
					getActivity().startActivity(intent);
					appPref.saveAddCommentStatus("CommentAdded");
					AppConfiguration.AddCommentStatus = true;
				} catch (ActivityNotFoundException e) {
				}
				getActivity().finish();
			}
		});
		
		// The shown image uses the "_s" variant of the name. With mode "Love" and page 3, the name
		// is "love_3_s". With an empty mode, indices 0 and 2 and page 5, the string resource
		// "title_1_3_5" is looked up and its value becomes the drawable name.
		String ImgFileName;
		if(mode.trim().length()>0)
			ImgFileName = mode.toLowerCase() +"_"+ Integer.toString(mCurrentPage) + "_s";
		else
			ImgFileName =getResources().getString(getResources().getIdentifier("title_" + Integer.toString(Layer1ItemIndex + 1) + "_" + Integer.toString(Layer2ItemIndex + 1) + "_" + Integer.toString(mCurrentPage), "string", getActivity().getPackageName()));
		// getIdentifier resolves the drawable name to an id at run time, so the name must match a
		// drawable in this package exactly.
		img.setImageResource(getResources().getIdentifier(ImgFileName, "drawable", getActivity().getPackageName()));
		
		imgShare.setOnClickListener( new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// Share, wallpaper and save all use the name without the "_s" suffix, so they act
				// on a different drawable from the one shown.
				String ImgFileName;
				if(mode.trim().length()>0)
					ImgFileName = mode.toLowerCase() +"_"+ Integer.toString(mCurrentPage);
				else
					ImgFileName = getResources().getString(getResources().getIdentifier("title_" + Integer.toString(Layer1ItemIndex + 1) + "_" + Integer.toString(Layer2ItemIndex + 1) + "_" + Integer.toString(mCurrentPage), "string", getActivity().getPackageName()));
								
				int imgId = getResources().getIdentifier(ImgFileName, "drawable", getActivity().getPackageName());
				
				HelperClass helper =  new HelperClass();
				// The true flag marks this save as being for sharing; the save button passes
				// false. A null result means the image could not be written.
				File savedFile = helper.SaveImage(getActivity().getApplicationContext(),imgId,true);
				if(savedFile==null){
					Toast.makeText(getActivity().getApplicationContext(), getActivity().getResources().getString(R.string.errorText),Toast.LENGTH_SHORT).show();
				}
				else{
					Uri imageUri = Uri.fromFile(savedFile);
					Intent intent = new Intent(android.content.Intent.ACTION_SEND);
					intent.setType("image/png");
					intent.putExtra(Intent.EXTRA_STREAM, imageUri);
					// The chooser lets the user pick a target for the PNG file URI and has an
					// empty title.
					startActivity(Intent.createChooser(intent, ""));
				}
			}
		});
		
		imgSetAsBack.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// Setting the wallpaper is destructive, so it asks for confirmation first and does
				// the work only in the positive handler.
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setTitle(getActivity().getResources().getString(R.string.questionPersian));
				builder.setMessage(getActivity().getResources().getString(R.string.setAsBackgroundQuestionText));
				
				builder.setPositiveButton(getActivity().getResources().getString(R.string.yesPersian), new DialogInterface.OnClickListener() {
		        		        	
		        	public void onClick(DialogInterface dialog, int which) {
		        		String ImgFileName;
		        		if(mode.trim().length()>0)
							ImgFileName = mode.toLowerCase() +"_"+ Integer.toString(mCurrentPage);
						else
							ImgFileName = getResources().getString(getResources().getIdentifier("title_" + Integer.toString(Layer1ItemIndex + 1) + "_" + Integer.toString(Layer2ItemIndex + 1) + "_" + Integer.toString(mCurrentPage), "string", getActivity().getPackageName()));
						
		                int imgId = getResources().getIdentifier(ImgFileName, "drawable", getActivity().getPackageName());
		                
		                HelperClass helper =  new HelperClass();
		                // The Boolean result is unboxed by the if below.
		                Boolean result = helper.SetAsWallpaper(getActivity().getApplicationContext(),imgId);
		        		if(result)
		        			Toast.makeText(getActivity().getApplicationContext(), getActivity().getResources().getString(R.string.setAsBackgroundMessageText),Toast.LENGTH_LONG).show();
		        		else
		        			Toast.makeText(getActivity().getApplicationContext(), getActivity().getResources().getString(R.string.errorText),Toast.LENGTH_LONG).show();
		        		
		        		// Both buttons dismiss the dialog explicitly once their work is done.
		        		dialog.dismiss();
		        	}
		        	});
		        
		        builder.setNegativeButton(getActivity().getResources().getString(R.string.noPersian), new DialogInterface.OnClickListener() {
		        	         
		        	    public void onClick(DialogInterface dialog, int which) {
		        	            dialog.dismiss();
		        	    }
		        	});
		        
		        AlertDialog alert = builder.create();
		        	
		        	// Display the alert dialog on interface
		        alert.show();
				
			}
		});
		
		imgSave.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				String ImgFileName;
				if(mode.trim().length()>0)
					ImgFileName = mode.toLowerCase() +"_"+ Integer.toString(mCurrentPage);
				else
					ImgFileName = getResources().getString(getResources().getIdentifier("title_" + Integer.toString(Layer1ItemIndex + 1) + "_" + Integer.toString(Layer2ItemIndex + 1) + "_" + Integer.toString(mCurrentPage), "string", getActivity().getPackageName()));
				
                int imgId = getResources().getIdentifier(ImgFileName, "drawable", getActivity().getPackageName());
                
                HelperClass helper =  new HelperClass();
                // Passing false saves the image as a plain save rather than for sharing. The user
                // gets only a toast, with no file path.
                File savedFile = helper.SaveImage(getActivity().getApplicationContext(),imgId,false);
                if(savedFile==null){
                	Toast.makeText(getActivity().getApplicationContext(), getActivity().getResources().getString(R.string.errorText),Toast.LENGTH_SHORT).show();
				}
				else{
					Toast.makeText(getActivity().getApplicationContext(), getActivity().getResources().getString(R.string.savedImageText),Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		return v;
	}
	
	@Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the drawable drops the image view's reference to the bitmap once the view is
        // torn down, while the fragment itself may still be kept by the pager.
        if (img != null) {
        	img.setImageDrawable(null);
        }
    }
}
