/*
 * Describes a chat target: its user ids, name, portrait, gender, target and conversation types,
 * whether it is accessible, and a nested ConversationInfoBean with the state of the conversation.
 * Both classes are plain holders with getters and setters and no logic or parcelling. Every value
 * is exactly what was last set or filled in by whatever builds the object.
 */
package com.common.base.model.healthRecord;

public class ImTargetDetail {

	private String dzjUserId;
	private String name;
	private String profileImage;
	private String targetType;
	private String conversationType;
	private String imUserId;
	private String gender;
	/**
	 * Primitive boolean, so a target whose flag was never set reads as not accessible.
	 */
	private boolean accessible;
	/**
	 * Null until set, so callers reading conversation fields must check it first.
	 */
	private ConversationInfoBean conversationInfo;

	public ConversationInfoBean getConversationInfo() {
		return conversationInfo;
	}

	public String getConversationType() {
		return conversationType;
	}

	public String getDzjUserId() {
		return dzjUserId;
	}

	public String getGender() {
		return gender;
	}

	public String getImUserId() {
		return imUserId;
	}

	public String getName() {
		return name;
	}

	public String getProfileImage() {
		return profileImage;
	}

	public String getTargetType() {
		return targetType;
	}

	public boolean isAccessible() {
		return accessible;
	}

	public void setAccessible(boolean accessible) {
		this.accessible = accessible;
	}

	public void setConversationInfo(ConversationInfoBean conversationInfo) {
		this.conversationInfo = conversationInfo;
	}

	public void setConversationType(String conversationType) {
		this.conversationType = conversationType;
	}

	public void setDzjUserId(String dzjUserId) {
		this.dzjUserId = dzjUserId;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setImUserId(String imUserId) {
		this.imUserId = imUserId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProfileImage(String profileImage) {
		this.profileImage = profileImage;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	/**
	 * Snapshot of one conversation: target, type and title, top flag, received and sent times,
	 * latest message and its sender, notification and delivery status, portrait, draft, unread and
	 * mention counts, and active time.
	 */
	public static class ConversationInfoBean {

		private String targetId;
		private String conversationType;
		private String conversationTitle;
		private boolean isTop;
		/**
		 * Times are primitive longs, so a time that was never set reads as 0 rather than null.
		 */
		private long receivedTime;
		private long sentTime;
		private String objectName;
		private String senderUserId;
		private String senderUserName;
		private long latestMessageId;
		private String latestMessage;
		private String notificationStatus;
		/**
		 * receivedStatus is an int while sentStatus is a String, so the two statuses cannot be
		 * compared or stored the same way.
		 */
		private int receivedStatus;
		private String sentStatus;
		private String portraitUrl;
		private String draft;
		/**
		 * Both counts are primitive ints and read as 0 until set, so a zero cannot tell "none"
		 * apart from "not filled in".
		 */
		private int unreadMessageCount;
		private int mentionedCount;
		/**
		 * activeTime is a String, unlike the long receivedTime and sentTime, so it holds whatever
		 * text form it was given.
		 */
		private String activeTime;

		public String getActiveTime() {
			return activeTime;
		}

		public String getConversationTitle() {
			return conversationTitle;
		}

		public String getConversationType() {
			return conversationType;
		}

		public String getDraft() {
			return draft;
		}

		public String getLatestMessage() {
			return latestMessage;
		}

		public long getLatestMessageId() {
			return latestMessageId;
		}

		public int getMentionedCount() {
			return mentionedCount;
		}

		public String getNotificationStatus() {
			return notificationStatus;
		}

		public String getObjectName() {
			return objectName;
		}

		public String getPortraitUrl() {
			return portraitUrl;
		}

		public int getReceivedStatus() {
			return receivedStatus;
		}

		public long getReceivedTime() {
			return receivedTime;
		}

		public String getSenderUserId() {
			return senderUserId;
		}

		public String getSenderUserName() {
			return senderUserName;
		}

		public String getSentStatus() {
			return sentStatus;
		}

		public long getSentTime() {
			return sentTime;
		}

		public String getTargetId() {
			return targetId;
		}

		public int getUnreadMessageCount() {
			return unreadMessageCount;
		}

		/**
		 * Getter for the isTop field, paired with setIsTop below; it returns false until set.
		 */
		public boolean isIsTop() {
			return isTop;
		}

		public void setActiveTime(String activeTime) {
			this.activeTime = activeTime;
		}

		public void setConversationTitle(String conversationTitle) {
			this.conversationTitle = conversationTitle;
		}

		public void setConversationType(String conversationType) {
			this.conversationType = conversationType;
		}

		public void setDraft(String draft) {
			this.draft = draft;
		}

		public void setIsTop(boolean isTop) {
			this.isTop = isTop;
		}

		public void setLatestMessage(String latestMessage) {
			this.latestMessage = latestMessage;
		}

		public void setLatestMessageId(int latestMessageId) {
			this.latestMessageId = latestMessageId;
		}

		public void setMentionedCount(int mentionedCount) {
			this.mentionedCount = mentionedCount;
		}

		public void setNotificationStatus(String notificationStatus) {
			this.notificationStatus = notificationStatus;
		}

		public void setObjectName(String objectName) {
			this.objectName = objectName;
		}

		public void setPortraitUrl(String portraitUrl) {
			this.portraitUrl = portraitUrl;
		}

		public void setReceivedStatus(int receivedStatus) {
			this.receivedStatus = receivedStatus;
		}

		public void setReceivedTime(long receivedTime) {
			this.receivedTime = receivedTime;
		}

		public void setSenderUserId(String senderUserId) {
			this.senderUserId = senderUserId;
		}

		public void setSenderUserName(String senderUserName) {
			this.senderUserName = senderUserName;
		}

		public void setSentStatus(String sentStatus) {
			this.sentStatus = sentStatus;
		}

		public void setSentTime(long sentTime) {
			this.sentTime = sentTime;
		}

		public void setTargetId(String targetId) {
			this.targetId = targetId;
		}

		public void setUnreadMessageCount(int unreadMessageCount) {
			this.unreadMessageCount = unreadMessageCount;
		}
	}
}
