/*
 * A plain BaseAdapter that shows each string in a TextView. The item equal to selectedText gets
 * the main colour, and every other item gets the light black font colour. selectedText is fixed at
 * construction. getView reuses convertView through a holder stored as its tag.
 */
package com.common.base.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.common.base.R;

import java.util.List;

public class SelectableTextAdapter extends BaseAdapter {

	private Context context;
	private List<String> items;
	/**
	 * Compared with TextUtils.equals, so null matches only a null item. No setter exists, so
	 * changing the highlight means creating a new adapter.
	 */
	private String selectedText;

	public SelectableTextAdapter(Context context, List<String> items, String selectedText) {

		this.context = context;

		this.items = items;

		this.selectedText = selectedText;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		SelectableTextViewHolder holder;
		// A new row stores its holder as the tag, so later calls with that view read the TextView
		// from the tag instead of searching again.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.common_item_selectable_text, null);

			holder = new SelectableTextViewHolder();

			convertView.setTag(holder);

			holder.textView = convertView.findViewById(R.id.tv_name);
		} else {
			holder = (SelectableTextViewHolder) convertView.getTag();
		}

		holder.textView.setText(items.get(position));


		// Both branches set a colour, so a recycled view never keeps the highlight of an earlier
		// item.
		if (TextUtils.equals(selectedText, items.get(position)))
			holder.textView.setTextColor(context.getResources().getColor(R.color.main));

		else
			holder.textView.setTextColor(context.getResources().getColor(R.color.common_font_light_black));

		return convertView;
	}

	static class SelectableTextViewHolder {
		TextView textView;
	}

}
