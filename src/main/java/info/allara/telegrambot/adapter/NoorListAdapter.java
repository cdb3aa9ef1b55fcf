/*
 * Shows an array of NoorListItem objects as rows of R.layout.list_item, each row showing the
 * item's Title in the bundled font. Rows are recycled with a ViewHolder, so inflating the view and
 * finding the TextView only happen for new rows.
 */
package info.allara.telegrambot.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import info.allara.telegrambot.R;
import info.allara.telegrambot.model.NoorListItem;

public class NoorListAdapter extends ArrayAdapter<NoorListItem> {

	private final Context context;
	/**
	 * Indexed by position in getView; the same array is given to the base ArrayAdapter for
	 * counting.
	 */
	private final NoorListItem[] values;

	public NoorListAdapter(Context context, NoorListItem[] values) {
		super(context, R.layout.list_item, values);
		this.context = context;
		this.values = values;
	}

	
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView=convertView;
		
		
		// Only new rows are inflated and given the font; recycled rows keep their holder and
		// typeface.
		if (rowView == null)
		{
			// The font asset is loaded again for each newly inflated row, but not for recycled
			// ones.
			Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/byekan.otf");
				
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with no parent, so the layout's root parameters are not resolved against
			// the list.
			rowView = inflater.inflate(R.layout.list_item, null);
			// configure view holder
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.title = (TextView) rowView.findViewById(R.id.txtTitle);
			viewHolder.title.setTypeface(tf);
			
			rowView.setTag(viewHolder);
		}
		
		// fill data
		ViewHolder holder = (ViewHolder) rowView.getTag();
		// Position must be within values; the list only asks for positions below getCount, which
		// is the array's length.
		NoorListItem obj = values[position];
		
		holder.title.setText(obj.Title);
		
		return rowView;
	}

	static class ViewHolder {
		public TextView title;
	}

	
}
