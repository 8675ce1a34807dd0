/*
 * Lists AllMessage conversations as rows in the forward-message layout, each with a round avatar
 * and a conversation name. Each bind passes the conversation profile image and the team group
 * drawable to the loader for the head view, then sets the name text. No item click is bound by
 * this adapter.
 */
package com.common.base.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.R;
import com.common.base.model.message.AllMessage;
import com.common.base.util.TextViewHelper;
import com.common.base.util.ImageLoader2;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;

import java.util.List;

public class ForwardMessageChatItemAdapter<T extends AllMessage> extends BaseRecyclerViewAdapter<T> {
    public ForwardMessageChatItemAdapter(Context context, @NonNull List<T> data) {
        super(context, data);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.common_item_forward_message_work_chat;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(View itemView) {
        return new TeamViewHolder(itemView);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions past the end of data do nothing.
        if (data.size() > position) {
            TeamViewHolder teamViewHolder = (TeamViewHolder) holder;
            final AllMessage chatTeamBean = data.get(position);
            // A null message skips both the image load and the text update, so the row keeps
            // whatever the recycled holder showed.
            if (chatTeamBean != null) {
                ImageLoader2.loadCircleImageSimple(context,
                        chatTeamBean.getConversationProfileImage(),
                        R.drawable.iv_chat_team_group,
                        teamViewHolder.headImageView);
                TextViewHelper.setObjectTextSafe(teamViewHolder.teamNameView, chatTeamBean.getConversationName());
            }
        }
    }

    /**
     * Caches the avatar view and the name view, looked up once per inflated row.
     */
    static class TeamViewHolder extends RecyclerView.ViewHolder {
        ImageView headImageView;
        TextView teamNameView;

        TeamViewHolder(View itemView) {
            super(itemView);
            this.headImageView = (ImageView) itemView.findViewById(R.id.iv_head_img);
            this.teamNameView = (TextView) itemView.findViewById(R.id.tv_team_name);
        }
    }
}
