/*
 * Stand-in for the meeting SDK's RoomSystemDevice (see InviteRoomSystemHelper): a room system to
 * call out to, reached at its IP address or else its E.164 number (its name is not sent).
 */
package us.zoom.sdk;

import android.text.TextUtils;

public class RoomSystemDevice {
    private final String ip;
    private final String e164num;
    private final int deviceType;
    private final int encrypt;

    public RoomSystemDevice(String name, String ip, String e164num, int deviceType, int encrypt) {
        this.ip = ip;
        this.e164num = e164num;
        this.deviceType = deviceType;
        this.encrypt = encrypt;
    }

    public String getAddress() {
        return TextUtils.isEmpty(ip) ? e164num : ip;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getEncrypt() {
        return encrypt;
    }
}
