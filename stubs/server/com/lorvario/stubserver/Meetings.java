/*
 * Stub server module (see StubServer): meetings. Kept per user:
 * - the meeting-SDK account the server issues on first asking (GET asc/conference/zhumu/user): the
 *   e-mail and password the app signs the SDK in with, the user's personal meeting code and type;
 * - the longest meeting the user may schedule, in hours (GET asc/conference/max_time_limit);
 * - the meetings the user creates (POST asc/conference/simple, FAST or PLANNED, each with a meeting
 *   number the server issues, or the personal code when asked; FAST ones get a password too), edits
 *   (PUT asc/conference/simple) and cancels (POST asc/conference/simple/cancel); one by id
 *   (GET asc/conference/{id}) or by meeting number (GET asc/conference/find?zhumuConferenceId=);
 *   the user's meetings that have not ended, by start time
 *   (GET asc/conference/not_end/list?offset&limit&keyword&conferenceStatus=NOT_END); each meeting
 *   made or edited is the user's SDK account's in the meeting SDK's cloud too, so that account hosts it;
 * - the meetings the user joined (POST asc/conference_participant/join/simpleConference, which the
 *   meeting screen sends once in the meeting) and left (POST asc/conference_participant/leave with
 *   {callerName: the meeting's id, the server's or the SDK's, callerId: INITIATIVE|PASSIVE},
 *   MeetingApiProvider's path), listed as
 *   the history report (POST analytic/report/execute/v2/com.galbetra:conference_history_list, rows
 *   of eight columns: id, name, meeting number, originator, image, join, leave and start time;
 *   parameters keyword, limit and offset), and hidden from it (POST asc/conference_participant/update
 *   {conferenceId, isDisplay:false});
 * - the applause and flowers sent in a meeting (POST asc/conference/{id}/interaction with
 *   {linkUrl: APPLAUD|FLOWERS}) and their counts (GET asc/conference/{id}/interaction, MeetingApiProvider's
 *   path: pageSize flowers, pageIndex applause).
 * Times are ISO instants in UTC, as the app sends them ("2024-05-01T08:00:00.000Z").
 */
package com.lorvario.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.MockResponse;
import us.zoom.sdk.PreMeetingService;

public final class Meetings implements StubServer.Module {

    /** The meeting-SDK account of one user. */
    public static final class SdkAccount {
        public final String email;
        public final String password;
        public final String zcode;
        /** NORMAL (an app user), MARK or VIRTUAL. */
        public volatile String systemUserType = "NORMAL";
        /** The longest meeting the user may schedule, in hours. */
        public volatile int maxHours = 24;

        SdkAccount(String email, String password, String zcode) {
            this.email = email;
            this.password = password;
            this.zcode = zcode;
        }

        Map<String, Object> toUserInfo(Accounts.User user) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("username", user.name);
            info.put("email", email);
            info.put("usertype", 1);
            info.put("cloudrecording", false);
            info.put("autolocalrecording", false);
            info.put("autocloudrecording", false);
            info.put("planid", "");
            info.put("zcode", zcode);
            info.put("zhumuPassword", password);
            info.put("systemUserType", systemUserType);
            info.put("isNormal", "NORMAL".equals(systemUserType));
            return info;
        }
    }

    /** One meeting a user created. */
    public static final class Meeting {
        public final String id;
        public final String type;
        public final Accounts.User originator;
        public volatile String name;
        public volatile String number;
        public volatile String password;
        public volatile boolean needPassword;
        public volatile boolean openVideo;
        public volatile boolean personalCode;
        public volatile Instant start;
        public volatile Instant end;
        public volatile boolean cancelled;
        final AtomicInteger applause = new AtomicInteger();
        final AtomicInteger flowers = new AtomicInteger();

        Meeting(String id, String type, Accounts.User originator) {
            this.id = id;
            this.type = type;
            this.originator = originator;
        }

        /** The applause and flowers sent in the meeting. */
        public int applause() {
            return applause.get();
        }

        public int flowers() {
            return flowers.get();
        }

        /** The label the app shows: 待开始, 进行中, 已结束 or 已取消. */
        public String status(Instant now) {
            return cancelled ? "已取消" : now.isBefore(start) ? "待开始" : now.isBefore(end) ? "进行中" : "已结束";
        }

        Map<String, Object> toItem(Instant now) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", id);
            item.put("name", name);
            item.put("conferenceType", type);
            item.put("originatorId", originator.userId);
            item.put("originatorName", originator.name);
            item.put("img", null);
            item.put("zhumuConferenceId", number);
            item.put("password", password);
            item.put("needPassword", needPassword);
            item.put("openVideo", openVideo);
            item.put("usePersonalZcode", personalCode);
            item.put("startTime", format(start));
            item.put("endTime", format(end));
            item.put("conferenceStatus", status(now));
            return item;
        }
    }

    /** One user's part in one meeting: the last join and leave. */
    public static final class Participation {
        public final Meeting meeting;
        public final Accounts.User user;
        public volatile Instant joined;
        public volatile Instant left;
        public volatile String leaveType;
        public volatile boolean display = true;

        Participation(Meeting meeting, Accounts.User user) {
            this.meeting = meeting;
            this.user = user;
        }
    }

    static final String HISTORY_REPORT = "com.galbetra:conference_history_list";
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final Pattern BY_ID = Pattern.compile("asc/conference/([^/]+)");
    private static final Pattern INTERACTION = Pattern.compile("asc/conference/([^/]+)/interaction");

    private final SecureRandom random = new SecureRandom();
    private final Map<String, SdkAccount> sdkAccounts = new ConcurrentHashMap<>();
    private final Map<String, Meeting> meetings = new ConcurrentHashMap<>();
    private final List<Participation> participations = new ArrayList<>();
    private final AtomicInteger nextId = new AtomicInteger(5001);

    Meetings() {
    }

    /** The user's SDK account, issued the first time it is asked for. */
    public SdkAccount sdkAccount(Accounts.User user) {
        return sdkAccounts.computeIfAbsent(user.userId, id -> new SdkAccount(
                "u" + id + "@meeting.example",
                Long.toString(random.nextLong() & Long.MAX_VALUE, 36),
                String.valueOf(1_000_000_000L + (random.nextLong() & Long.MAX_VALUE) % 9_000_000_000L)));
    }

    public Meeting meeting(String id) {
        return meetings.get(id);
    }

    /** The meetings the user created, oldest first. */
    public List<Meeting> meetingsOf(Accounts.User user) {
        return meetings.values().stream().filter(m -> m.originator == user)
                .sorted(Comparator.comparing((Meeting m) -> Integer.valueOf(m.id))).collect(Collectors.toList());
    }

    /** The user's part in the meeting, or null. */
    public synchronized Participation participation(Accounts.User user, String meetingId) {
        for (Participation p : participations) {
            if (p.user == user && p.meeting.id.equals(meetingId)) {
                return p;
            }
        }
        return null;
    }

    /**
     * The part a leave report ends: the meeting's by the server's id, else (the meeting screen
     * sends the SDK's own meeting id) the one the user joined last and has not left, as a user is
     * in one meeting at a time.
     */
    private synchronized Participation leaving(Accounts.User user, String meetingId) {
        Participation p = participation(user, meetingId);
        if (p != null) {
            return p;
        }
        return participations.stream().filter(q -> q.user == user && q.joined != null && q.left == null)
                .max(Comparator.comparing((Participation q) -> q.joined)).orElse(null);
    }

    public static String format(Instant instant) {
        return ISO.format(instant);
    }

    @Override
    public MockResponse handle(Exchange ex) throws IOException {
        Instant now = Instant.now();
        if (ex.is("GET", "asc/conference/zhumu/user")) {
            Accounts.User user = ex.user();
            return ex.ok(sdkAccount(user).toUserInfo(user));
        }
        if (ex.is("GET", "asc/conference/max_time_limit")) {
            return ex.ok(sdkAccount(ex.user()).maxHours);
        }
        if (ex.is("POST", "asc/conference/simple") || ex.is("PUT", "asc/conference/simple")) {
            return save(ex, ex.user(), ex.json(), now);
        }
        if (ex.is("POST", "asc/conference/simple/cancel")) {
            Meeting meeting = meetings.get(string(ex.json(), "id"));
            if (meeting == null || meeting.originator != ex.user()) {
                return ex.fail(404, "会议不存在");
            }
            if (!now.isBefore(meeting.end) || meeting.cancelled) {
                return ex.fail(400, "会议已结束");
            }
            meeting.cancelled = true;
            return ex.ok(meeting.status(now));
        }
        if (ex.is("GET", "asc/conference/not_end/list")) {
            return ex.ok(notEnded(ex.user(), ex.query("keyword"), integer(ex.query("offset"), 0),
                    integer(ex.query("limit"), Integer.MAX_VALUE), now));
        }
        if (ex.is("GET", "asc/conference/find")) {
            ex.user();
            Meeting meeting = byNumber(ex.query("zhumuConferenceId"));
            return meeting == null ? ex.fail(404, "会议不存在") : ex.ok(meeting.toItem(now));
        }
        if (ex.is("POST", "asc/conference_participant/join/simpleConference")) {
            return join(ex, ex.user(), byNumber(string(ex.json(), "zhumuConferenceId")), now);
        }
        if (ex.is("POST", "asc/conference_participant/leave")) {
            JsonObject body = ex.json();
            Participation p = leaving(ex.user(), string(body, "callerName"));
            if (p == null) {
                return ex.fail(404, "未参加该会议");
            }
            p.left = now;
            p.leaveType = string(body, "callerId");
            return ex.ok(null);
        }
        if (ex.is("POST", "asc/conference_participant/update")) {
            JsonObject body = ex.json();
            Participation p = participation(ex.user(), string(body, "conferenceId"));
            if (p == null) {
                return ex.fail(404, "未参加该会议");
            }
            p.display = body.has("isDisplay") && body.get("isDisplay").getAsBoolean();
            return ex.ok(p.meeting.id);
        }
        if (ex.is("POST", "analytic/report/execute/v2/" + HISTORY_REPORT)) {
            return ex.ok(history(ex.user(), ex.json()));
        }
        Matcher interaction = INTERACTION.matcher(ex.path);
        if (interaction.matches()) {
            return interaction(ex, interaction.group(1));
        }
        Matcher byId = BY_ID.matcher(ex.path);
        if (ex.method.equals("GET") && byId.matches()) {
            ex.user();
            Meeting meeting = meetings.get(byId.group(1));
            return meeting == null ? ex.fail(404, "会议不存在") : ex.ok(meeting.toItem(now));
        }
        return null;
    }

    /** Creates (no id) or edits (id) a meeting of the user, after the checks a meeting must pass. */
    private MockResponse save(Exchange ex, Accounts.User user, JsonObject body, Instant now) {
        String id = string(body, "id");
        Meeting meeting;
        if (id == null) {
            String type = string(body, "conferenceType");
            if (!"FAST".equals(type) && !"PLANNED".equals(type)) {
                return ex.fail(400, "不支持的会议类型");
            }
            meeting = new Meeting(String.valueOf(nextId.getAndIncrement()), type, user);
        } else {
            meeting = meetings.get(id);
            if (meeting == null || meeting.originator != user) {
                return ex.fail(404, "会议不存在");
            }
            if (meeting.cancelled || !now.isBefore(meeting.end) || "FAST".equals(meeting.type)) {
                return ex.fail(400, "该会议不能再修改");
            }
        }
        SdkAccount account = sdkAccount(user);
        String name = string(body, "name");
        boolean needPassword = flag(body, "isNeedPassword");
        String password = string(body, "password");
        Instant start;
        Instant end;
        if ("FAST".equals(meeting.type)) {
            name = user.name + "的快速会议";
            start = now;
            end = now.plus(Duration.ofHours(account.maxHours));
            needPassword = true;
            password = String.format("%06d", random.nextInt(1_000_000));
        } else {
            try {
                start = Instant.parse(string(body, "startTime"));
                end = Instant.parse(string(body, "endTime"));
            } catch (DateTimeParseException | NullPointerException e) {
                return ex.fail(400, "请选择会议时间");
            }
            if (name == null || name.trim().isEmpty()) {
                return ex.fail(400, "请输入会议主题");
            }
            if (start.isBefore(now.minusSeconds(60))) {
                return ex.fail(400, "开始时间需晚于当前时间");
            }
            if (!start.isBefore(end)) {
                return ex.fail(400, "结束时间需晚于开始时间");
            }
            if (Duration.between(start, end).compareTo(Duration.ofHours(account.maxHours)) > 0) {
                return ex.fail(400, "会议持续时长不得超过" + account.maxHours + "小时");
            }
            if (needPassword && (password == null || password.isEmpty())) {
                return ex.fail(400, "请输入会议密码");
            }
            if (!needPassword) {
                password = "";
            }
        }
        boolean personalCode = flag(body, "isUsePersonalZcode");
        synchronized (this) {
            if (meeting.number == null || personalCode != meeting.personalCode) {
                meeting.number = personalCode ? account.zcode : newNumber();
            }
            meeting.personalCode = personalCode;
            meeting.name = name;
            meeting.needPassword = needPassword;
            meeting.password = password;
            meeting.openVideo = flag(body, "isOpenVideo");
            meeting.start = start;
            meeting.end = end;
            meetings.put(meeting.id, meeting);
        }
        // made in the vendor's cloud under the user's SDK account, which hosts it
        PreMeetingService.scheduleForAccount(account.email, Long.parseLong(meeting.number), meeting.name, meeting.password,
                start.toEpochMilli(), (int) Duration.between(start, end).toMinutes());
        return ex.ok(meeting.toItem(now));
    }

    private String newNumber() {
        while (true) {
            String number = String.valueOf(100_000_000 + random.nextInt(900_000_000));
            if (meetings.values().stream().noneMatch(m -> number.equals(m.number))) {
                return number;
            }
        }
    }

    /** The meeting with the number (spaces ignored) that is still on; the latest when a code was reused. */
    private Meeting byNumber(String number) {
        String digits = number == null ? "" : number.replaceAll("\\s", "");
        Instant now = Instant.now();
        return meetings.values().stream()
                .filter(m -> digits.equals(m.number) && !m.cancelled && now.isBefore(m.end))
                .max(Comparator.comparing((Meeting m) -> Integer.valueOf(m.id))).orElse(null);
    }

    private List<Map<String, Object>> notEnded(Accounts.User user, String keyword, int offset, int limit, Instant now) {
        String key = keyword == null ? "" : keyword.trim();
        List<Map<String, Object>> page = new ArrayList<>();
        meetings.values().stream()
                .filter(m -> !m.cancelled && now.isBefore(m.end))
                .filter(m -> m.originator == user || participation(user, m.id) != null)
                .filter(m -> m.name.contains(key) || m.number.contains(key))
                .sorted(Comparator.comparing((Meeting m) -> m.start).thenComparing(m -> Integer.valueOf(m.id)))
                .skip(offset).limit(limit)
                .forEach(m -> page.add(m.toItem(now)));
        return page;
    }

    private MockResponse join(Exchange ex, Accounts.User user, Meeting meeting, Instant now) {
        if (meeting == null) {
            return ex.fail(404, "会议不存在");
        }
        Participation p;
        synchronized (this) {
            p = participation(user, meeting.id);
            if (p == null) {
                p = new Participation(meeting, user);
                participations.add(p);
            }
            p.joined = now;
            p.left = null;
            p.display = true;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("id", meeting.id);
        result.put("conferenceId", Integer.valueOf(meeting.id));
        result.put("number", meeting.number);
        result.put("title", meeting.name);
        result.put("userId", user.userId);
        result.put("name", user.name);
        result.put("joinTime", format(now));
        return ex.ok(result);
    }

    /** The report's one data set ("1"): the user's shown meetings, latest start first. */
    private Map<String, Object> history(Accounts.User user, JsonObject body) {
        Map<String, String> params = new LinkedHashMap<>();
        if (body.has("parameterList") && body.get("parameterList").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("parameterList")) {
                JsonObject param = e.getAsJsonObject();
                params.put(string(param, "key"), param.getAsJsonArray("value").get(0).getAsString());
            }
        }
        String key = params.getOrDefault("keyword", "").trim();
        List<Participation> shown;
        synchronized (this) {
            shown = participations.stream()
                    .filter(p -> p.user == user && p.display)
                    .filter(p -> p.meeting.name.contains(key) || p.meeting.number.contains(key))
                    .sorted(Comparator.comparing((Participation p) -> p.meeting.start).reversed()
                            .thenComparing(p -> p.joined, Comparator.reverseOrder()))
                    .collect(Collectors.toList());
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        shown.stream().skip(integer(params.get("offset"), 0)).limit(integer(params.get("limit"), Integer.MAX_VALUE))
                .forEach(p -> rows.add(Map.of("columns", Arrays.asList(p.meeting.id, p.meeting.name, p.meeting.number,
                        p.meeting.originator.name, "", format(p.joined), p.left == null ? "" : format(p.left),
                        format(p.meeting.start)))));
        Map<String, Object> dataSet = new LinkedHashMap<>();
        dataSet.put("label", "conference_history_list");
        dataSet.put("rows", rows);
        dataSet.put("totalCount", shown.size());
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("widgetName", HISTORY_REPORT);
        report.put("dataSets", Map.of("1", dataSet));
        return report;
    }

    private MockResponse interaction(Exchange ex, String id) {
        Accounts.User user = ex.user();
        Meeting meeting = meetings.get(id);
        if (meeting == null) {
            return ex.fail(404, "会议不存在");
        }
        if (ex.method.equals("POST")) {
            if (participation(user, id) == null) {
                return ex.fail(403, "未参加该会议");
            }
            String type = string(ex.json(), "linkUrl");
            ("FLOWERS".equals(type) ? meeting.flowers : meeting.applause).incrementAndGet();
        }
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("pageSize", meeting.flowers.get());
        config.put("pageIndex", meeting.applause.get());
        config.put("title", meeting.name);
        config.put("subtitle", meeting.originator.name);
        config.put("status", 1);
        config.put("enabled", true);
        return ex.ok(config);
    }

    private static String string(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static boolean flag(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() && o.get(name).getAsBoolean();
    }

    private static int integer(String value, int otherwise) {
        try {
            return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
