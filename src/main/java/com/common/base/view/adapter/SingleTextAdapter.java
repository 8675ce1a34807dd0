/*
 * A plain BaseAdapter that shows each string of items in one TextView per row. It inflates
 * common_item_single_text only when no view is given for reuse, and it caches the TextView in a
 * holder stored as the view's tag.
 */
package com.common.base.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.common.base.R;

import java.util.List;

public class SingleTextAdapter extends BaseAdapter {

	private Context context;
	private List<String> items;

	public SingleTextAdapter(Context context, List<String> items) {

		this.context = context;

		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are the positions themselves, so an id follows the slot, not the string.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		SingleTextViewHolder holder;
		// The holder is tagged when the row is inflated and read back from the tag on reuse, so
		// findViewById runs once per inflated row.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.common_item_single_text, null);

			holder = new SingleTextViewHolder();

			convertView.setTag(holder);

			holder.textView = convertView.findViewById(R.id.tv_name);
		} else {
			holder = (SingleTextViewHolder) convertView.getTag();
		}

		holder.textView.setText(items.get(position));
		return convertView;
	}

	static class SingleTextViewHolder{
		TextView textView;
	}
}
