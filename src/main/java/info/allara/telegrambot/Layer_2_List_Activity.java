/*
 * Shows the second level as a text list for one first-level item, whose zero-based index arrives
 * in the Layer1ItemIndex extra. The header joins the incoming TITLE with this item's own title,
 * and the rows are titled from title_{index+1}_1 up to the count in AppLayer_2_ItemsCount. A row
 * click opens the third-level screen chosen by AppLayer[2] and forwards both indexes and the
 * composed header as TITLE, so the next screen can extend the breadcrumb.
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
import info.allara.telegrambot.model.NoorListItem;

import java.util.ArrayList;
import java.util.List;

public class Layer_2_List_Activity extends ListActivity {
	Typeface tf;
	TextView tvTitle;

	NoorListItem[] ItemsArray;

	AppConfiguration appConfig;

	int Layer1ItemIndex;
	String PreTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layer_2_list_activity_layout);
		appConfig = new AppConfiguration(getApplicationContext());

		Bundle extras = getIntent().getExtras();
		Layer1ItemIndex = extras.getInt("Layer1ItemIndex");
		// Extras are read before setViewStyles because it needs both Layer1ItemIndex and PreTitle
		// to build the header.
		PreTitle = extras.getString("TITLE");

		this.setViewStyles();

		BindList();

	}

	private void setViewStyles() {
		tf = Typeface.createFromAsset(getAssets(), "fonts/byekan.otf");

		tvTitle = (TextView) findViewById(R.id.tvTitle);
		TextView tvAppName = (TextView) findViewById(R.id.tvAppName);

		tvTitle.setTypeface(tf);
		tvAppName.setTypeface(tf);

		String strTitle = getResources().getString(
				getResources().getIdentifier("title_" + Integer.toString(Layer1ItemIndex + 1), "string", getPackageName()));

		// With PreTitle "A" and index 2 whose title_3 is "C", the header shows "A / C"; an empty
		// PreTitle shows just "C".
		if (PreTitle.length() != 0)
			tvTitle.setText(PreTitle + " / " + strTitle);
		else
			tvTitle.setText(strTitle);

	}

	public void BindList() {

		List<NoorListItem> items = new ArrayList<NoorListItem>();
		NoorListItem itm;
		// The loop is one-based to match the resource names, so list position p corresponds to
		// title_{index+1}_{p+1}.
		for (int i = 1; i <= AppConfiguration.AppLayer_2_ItemsCount[Layer1ItemIndex]; i++) {
			itm = new NoorListItem();
			itm.Title = getResources()
					.getString(getResources().getIdentifier(
							"title_" + (Layer1ItemIndex + 1) + "_" + Integer.toString(i), "string", getPackageName()));
			items.add(itm);
		}

		ItemsArray = new NoorListItem[items.size()];
		ItemsArray = items.toArray(ItemsArray);

		NoorListAdapter adapter = new NoorListAdapter(this, ItemsArray);
		setListAdapter(adapter);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {

		Intent intent;
		switch (AppConfiguration.AppLayer[2]) {
			case List:
				intent = new Intent(this, Layer_3_List_Activity.class);
				break;
			case ImageList:
				intent = new Intent(this, Layer_3_ImageList_Activity.class);
				break;
			default:
				intent = new Intent(this, Layer_3_List_Activity.class);
				break;
		}

		intent.putExtra("Layer1ItemIndex", Layer1ItemIndex);
		intent.putExtra("Layer2ItemIndex", position);
		// This screen always sends MODE blank.
		intent.putExtra("MODE", "");
		intent.putExtra("TITLE", tvTitle.getText().toString());
		startActivity(intent);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	public void backClick(View v) {
		finish();
	}

}
