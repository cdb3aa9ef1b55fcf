/*
 * Lists the titles of third-layer items: either those of one group chosen by the layer indices,
 * or, in FAVORITE mode, every item in every group that is marked as a favorite. onCreate reads the
 * extras, setViewStyles fills the header, and BindList builds NoorListItem rows from string
 * resources named title_i_j_k. In favorite mode, lstFav is filled in the same order as the rows,
 * so onListItemClick can map a clicked position back to its indices. A click opens a detail
 * activity, passing the indices and the header text.
 */
package info.allara.telegrambot;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import info.allara.telegrambot.adapter.NoorListAdapter;
import info.allara.telegrambot.common.AppConfiguration;
import info.allara.telegrambot.common.HelperClass;
import info.allara.telegrambot.model.NoorListItem;

import java.util.ArrayList;
import java.util.List;

public class Layer_3_List_Activity extends ListActivity {
	
	/**
	 * lay1_index and lay2_index are 0-based, while lay3_index holds k+1, a 1-based number.
	 */
	private class FavItem
	{
		int lay1_index = 0;
		int lay2_index = 0;
		int lay3_index = 0;
	}
	
	NoorListItem[] ItemsArray;
	Typeface tf;
	TextView tvTitle;	
	AppConfiguration appConfig;
	
	int Layer1ItemIndex;	
	int Layer2ItemIndex;
	
	String PreTitle;
	String Mode;
	
	/**
	 * Runs parallel to the list rows in favorite mode and stays empty otherwise.
	 */
	List<FavItem> lstFav; 
	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        
		//For removing Title from activity
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layer_3_list_activity_layout);
		                
		appConfig = new AppConfiguration(getApplicationContext());
        
		
        		
    	Layer1ItemIndex = this.getIntent().getExtras().getInt("Layer1ItemIndex");
    	Layer2ItemIndex = this.getIntent().getExtras().getInt("Layer2ItemIndex");
    	
    	PreTitle =  this.getIntent().getExtras().getString("TITLE");
	    Mode =  this.getIntent().getExtras().getString("MODE");
    	  
    	
    	// This must exist before BindList adds favorites to it.
    	lstFav = new ArrayList<FavItem>();
	    
	    
        
    	setViewStyles();
        BindList();
        
        
        

	}
	
	//This method sets the font of the title views and fills in the title
	private void setViewStyles()
	{
		tf = Typeface.createFromAsset(getAssets(), "fonts/byekan.otf");

    	tvTitle = (TextView) findViewById(R.id.tvTitle);
    	TextView tvAppName = (TextView) findViewById(R.id.tvAppName);
    	
    	tvTitle.setTypeface(tf);
    	tvAppName.setTypeface(tf);
    	
    	
    	
    	
    	
    	
    	// For indices 0 and 1 this reads title_1_2. It is looked up in every mode, but favorite
    	// mode shows only PreTitle.
    	String strTitle = this.getResources().getString(this.getResources().
	        		     getIdentifier("title_" + Integer.toString(Layer1ItemIndex+1) + "_"
	        		                            + Integer.toString(Layer2ItemIndex+1)                                        
	        		            		   , "string", this.getPackageName())
	        		);
   
        
        // Favorite mode shows PreTitle alone. Otherwise a non-empty PreTitle becomes a prefix, as
        // in "PreTitle / strTitle".
        if(Mode.equals("FAVORITE"))
        	 tvTitle.setText(PreTitle);
        else if(PreTitle.length() != 0)
	    {
	    	tvTitle.setText(PreTitle + " / " + strTitle);
	    }
	    else
	    {
	    	 tvTitle.setText(strTitle);	    	 
	    }
	     
    	
	}
	
	//This method binds the items into a custom Adapter 
	public void BindList()
    {
    	
    	List<NoorListItem> items = new ArrayList<NoorListItem>();
    	NoorListItem itm;
    	
    	if(Mode.equals("FAVORITE"))
        {        	
        	
        	

        	// Walks every item of every group. For i=0, j=1, k=2 it checks art_1_2_3 and reads
        	// title_1_2_3.
        	for(int i=0;i< AppConfiguration.AppLayer_1_ItemsCount;i++){
        		for(int j=0;j< AppConfiguration.AppLayer_2_ItemsCount[i];j++){
        			for(int k=0;k< AppConfiguration.AppLayer_3_ItemsCount[i][j];k++){
        				String strArticleID = "art_" + Integer.toString(i+1) + "_"
        	                                  + Integer.toString(j+1) + "_"
        	                                  + Integer.toString(k+1);
        				
        				if( HelperClass.IsFavorite(this.getApplicationContext(), strArticleID))
		            	{
        					FavItem fav = new FavItem();
        					fav.lay1_index = i;
            				fav.lay2_index = j;
            				fav.lay3_index = k+1;			            				
		            		
		            		itm = new NoorListItem();
		    	        	itm.Title = this.getResources().getString(this.getResources().
		    	        		      getIdentifier("title_" + (i+1) + "_"
					        		                        + (j+1) + "_"
					        		                        + (k+1)
					        		                        , "string", this.getPackageName()));
		    	        	items.add(itm);
		    	        	// This is added in the same branch as the row, which keeps lstFav
		    	        	// indices equal to list positions.
		    	        	lstFav.add(fav);
		            	}
        			}
        		}        		
        	}   
        	
        }
    	else
        {
    		// The loop runs from 1 up to the count inclusive, so i is already the 1-based suffix
    		// of the resource name.
    		for(int i=1;i<= AppConfiguration.AppLayer_3_ItemsCount[Layer1ItemIndex][Layer2ItemIndex];i++){
	        	
	        	itm = new NoorListItem();
	        	itm.Title = this.getResources().getString(this.getResources().
	        		      getIdentifier("title_" + (Layer1ItemIndex+1) + "_"
				        		                        + (Layer2ItemIndex+1) + "_"
				        		                        + Integer.toString(i)
	        		            		   , "string", this.getPackageName()));
	        	items.add(itm);
	        	
	        }
        }
    	
    	
    	// Sizing the array exactly lets toArray fill it rather than allocate a new one.
    	ItemsArray = new NoorListItem[items.size()];   
    	ItemsArray = items.toArray(ItemsArray);
    	
    	NoorListAdapter adapter = new NoorListAdapter(this, ItemsArray);
		this.setListAdapter(adapter);
    }
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
	
	
		Intent intent;
	
	
		switch(AppConfiguration.AppLayer[3])
		    	{
		    		case HtmlArticle:
		    			intent = new Intent(this, HtmlActivity.class);
		    			break;
		    				
		    		case Image:
		    			intent = new Intent(this, ImageActivity.class);
		    			break;
		    		default:
		    			intent = new Intent(this, HtmlActivity.class);
		    			break;    				
		    		
		    	}
		
		// This uses the intent's indices even in favorite mode, where the clicked item may belong
		// to another group.
		HelperClass.CurrentGroupItemsCount = AppConfiguration.AppLayer_3_ItemsCount[Layer1ItemIndex][Layer2ItemIndex];
		if(Mode.equals("FAVORITE"))
    	{
	    	// Favorite mode always opens HtmlFavActivity, whatever AppLayer[3] holds.
	    	intent = new Intent(this, HtmlFavActivity.class);
	    	intent.putExtra("Layer1ItemIndex", lstFav.get(position).lay1_index);		
	    	intent.putExtra("Layer2ItemIndex", lstFav.get(position).lay2_index);		
	    	intent.putExtra("Layer3ItemIndex", lstFav.get(position).lay3_index);
    	}
    	else
    	{
	    	intent.putExtra("Layer1ItemIndex", Layer1ItemIndex);		
	    	intent.putExtra("Layer2ItemIndex", Layer2ItemIndex);		
	    	// The 0-based list position.
	    	intent.putExtra("Layer3ItemIndex", position);
    	}
		// The detail screen always receives an empty MODE, including when it is opened from
		// favorite mode.
		intent.putExtra("MODE", "");
		 
		// Passes the header exactly as setViewStyles composed it.
		intent.putExtra("TITLE", tvTitle.getText().toString());
		startActivity(intent);
	
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	
	/**
	 * Closes this list and returns to the previous screen.
	 */
	public void backClick(View v)
	{
		finish();
	}
		
}
