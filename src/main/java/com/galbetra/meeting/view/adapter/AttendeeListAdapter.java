/*
 * Binds in-meeting participant records to attendee rows, showing the name with a host or self tag,
 * microphone and camera state icons, and the avatar. Each bind asks the SDK's in-meeting service
 * for the local user id and the host state, then compares them with the row's user.
 */
package com.galbetra.meeting.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.common.base.util.ImageLoader2;
import com.galbetra.meeting.R;
import com.fenratia.zhumu.ZHUMUInMeetingService;
import com.fenratia.zhumu.ZHUMUInMeetingUserInfo;
import com.fenratia.zhumu.ZHUMUSdk;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class AttendeeListAdapter extends BaseQuickAdapter<ZHUMUInMeetingUserInfo, BaseViewHolder> {
    public AttendeeListAdapter(@Nullable List<ZHUMUInMeetingUserInfo> data) {
        super(R.layout.meeting_item_attendee, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ZHUMUInMeetingUserInfo item) {
        // Looked up on every bind rather than cached, so a rebind picks up host changes made
        // during the meeting.
        ZHUMUInMeetingService meetingService = ZHUMUSdk.getInstance().getInMeetingService();

        String userName;
        // The local user is matched by id. If that user is also the host, both tags are combined
        // into one suffix instead of two.
        if (meetingService.getMyUserID() == item.getUserId()) {
            if (meetingService.isMeetingHost()) {
                userName = item.getUserName() + "(主持人，我)";
            } else {
                userName = item.getUserName() + "(我)";
            }
        } else {
            // For every other participant, the host check is done per user id through the service.
            if (meetingService.isHostUser(item.getUserId())) {
                userName = item.getUserName() + "(主持人)";
            } else {
                userName = item.getUserName();
            }
        }

        // A muted participant gets the disabled voice icon. The camera icon is enabled only while
        // video is actually being sent, so a camera that is on but not sending shows as disabled.
        helper.setText(R.id.tvName, userName)
                .setImageResource(R.id.ivVoiceController, item.getAudioStatus().isMuted() ? R.drawable.meeting_icon_voice_disabled : R.drawable.meeting_icon_voice)
                .setImageResource(R.id.ivVideoController, item.getVideoStatus().isSending() ? R.drawable.meeting_icon_video : R.drawable.meeting_icon_video_disabled);

        // Unlike the meeting list adapters, no default avatar drawable is passed here.
        ImageLoader2.loadImageWithPlaceholderAndFade(getContext(), item.getAvatarPath(), (ImageView) helper.getView(R.id.ivAvatar), 0);
    }
}
