/*
 * Builds the first navigation level: a list whose rows are titled from the string resources
 * title_1 up to title_N, where N is AppConfiguration.AppLayer_1_ItemsCount, drawn in a custom
 * asset font. onCreate sets the layout, styles the header and then binds the list, so tvTitle is
 * ready before any row click reads it. A click opens the second-level screen type chosen by
 * AppConfiguration.AppLayer[1], passing the zero-based row position and the current header text.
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

public class Layer_1_List_Activity extends ListActivity {
	Typeface tf;
	TextView tvTitle;

	NoorListItem[] ItemsArray;

	AppConfiguration appConfig;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because requesting a window feature after content is
		// set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layer_1_list_activity_layout);

		appConfig = new AppConfiguration(getApplicationContext());

		this.setViewStyles();

		BindList();

	}

	private void setViewStyles() {
		tf = Typeface.createFromAsset(getAssets(), "fonts/byekan.otf");

		tvTitle = (TextView) findViewById(R.id.tvTitle);
		TextView tvAppName = (TextView) findViewById(R.id.tvAppName);

		tvTitle.setTypeface(tf);
		tvAppName.setTypeface(tf);
	}

	public void BindList() {

		List<NoorListItem> items = new ArrayList<NoorListItem>();
		NoorListItem itm;
		// One-based: the first item is titled from the string resource "title_1".
		for (int i = 1; i <= AppConfiguration.AppLayer_1_ItemsCount; i++) {
			itm = new NoorListItem();
			// getIdentifier returns 0 when no resource has that name, and getString then throws,
			// so every title from title_1 to title_N must exist.
			itm.Title = getResources().getString(
					getResources().getIdentifier("title_" + Integer.toString(i), "string", getPackageName()));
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
		switch (AppConfiguration.AppLayer[1]) {
			case List:
				intent = new Intent(this, Layer_2_List_Activity.class);
				break;
			case ImageList:
				intent = new Intent(this, Layer_2_ImageList_Activity.class);
				break;
			default:
				intent = new Intent(this, Layer_2_List_Activity.class);
				break;
		}

		// The row position is zero-based while resource names are one-based: position 0 is the row
		// titled from title_1.
		intent.putExtra("Layer1ItemIndex", position);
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
