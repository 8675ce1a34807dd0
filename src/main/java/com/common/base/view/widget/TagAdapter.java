/*
 * Adapts a list of tag strings to rows of a tag layout. Each row is inflated once and then reused
 * through a ViewHolder kept in the view's tag. As an OnInitSelectedPosition, it reports no
 * position as initially selected.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.util.TextViewHelper;
import com.hhl.library.OnInitSelectedPosition;

import java.util.List;

public class TagAdapter extends BaseAdapter implements OnInitSelectedPosition {
    private Context context;
    private List<String> tags;
    public TagAdapter(Context context, List<String> tags){
        this.context=context;
        this.tags=tags;
    }
    @Override
    public int getCount() {
        // A null list reports zero items, so no row is requested.
        return tags==null?0:tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder in its tag, so only new rows are inflated
        // and have their text view looked up.
        if (convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.common_item_home_article_tag,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        // The text is set on every call, because a recycled row still shows its previous tag.
        TextViewHelper.setObjectTextSafe(viewHolder.tagText,tags.get(position));
        return convertView;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        return false;
    }

    private static class ViewHolder{
        TextView tagText;
        public ViewHolder(View view){
            tagText=view.findViewById(R.id.tv_tag);
        }
    }
}
