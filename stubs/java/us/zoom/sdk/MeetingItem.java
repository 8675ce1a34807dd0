/*
 * Stand-in for the meeting SDK's MeetingItem (see PreMeetingService): a scheduled meeting: what the
 * caller fills in (topic, start, duration, password) and what scheduling gives it (its unique id
 * and meeting number).
 */
package us.zoom.sdk;

public class MeetingItem {

    /** The stand-in carries no telephone audio and records nothing: no defaults to give. */
    public enum AudioType {
    }

    public enum AutoRecordType {
    }

    long uniqueId;
    long meetingNumber;
    String owner;
    private String topic;
    private long startTime;
    private int durationInMinutes;
    private String password;

    MeetingItem() {
    }

    MeetingItem copy() {
        MeetingItem copy = new MeetingItem();
        copy.uniqueId = uniqueId;
        copy.meetingNumber = meetingNumber;
        copy.owner = owner;
        copy.topic = topic;
        copy.startTime = startTime;
        copy.durationInMinutes = durationInMinutes;
        copy.password = password;
        return copy;
    }

    public long getMeetingUniqueId() {
        return uniqueId;
    }

    public long getMeetingNumber() {
        return meetingNumber;
    }

    public String getMeetingTopic() {
        return topic;
    }

    public void setMeetingTopic(String topic) {
        this.topic = topic;
    }

    /** In milliseconds since 1970. */
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getDurationInMinutes() {
        return durationInMinutes;
    }

    public void setDurationInMinutes(int durationInMinutes) {
        this.durationInMinutes = durationInMinutes;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
