/*
 * Stub server module (see StubServer): comments on resources (any type and id) with their
 * replies, likes of resources and of comments, and collections, kept per resource and per user.
 * Comment lists come newest first, paged by the id of the last root comment held.
 */
package com.lorvario.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.mockwebserver.MockResponse;

public final class Comments implements StubServer.Module {

    /** One comment: a root comment (level 1) on a resource, or a reply under a root. */
    public static final class Comment {
        public final long id;
        public final String resourceKey;
        public final Accounts.User owner;
        public final boolean anonymous;
        public final String content;
        public final int level;
        public final String createTime;
        /** The root comment of a reply; null for a root. */
        public final Comment root;
        /** The comment a reply answers; null for a root. */
        public final Comment replyTo;
        public final Set<String> likedBy = new LinkedHashSet<>();
        public final List<Comment> replies = new ArrayList<>();
        public volatile boolean featured;

        Comment(long id, String resourceKey, Accounts.User owner, boolean anonymous, String content,
                int level, Comment root, Comment replyTo) {
            this.id = id;
            this.resourceKey = resourceKey;
            this.owner = owner;
            this.anonymous = anonymous;
            this.content = content;
            this.level = level;
            this.root = root;
            this.replyTo = replyTo;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            this.createTime = format.format(new Date());
        }
    }

    private final Accounts accounts;
    private final AtomicLong nextId = new AtomicLong(5001);
    /** Root comments per resource ("type/id"), oldest first. */
    private final Map<String, List<Comment>> roots = new HashMap<>();
    private final Map<Long, Comment> byId = new HashMap<>();
    /** Users who liked each resource ("type/id"). */
    private final Map<String, Set<String>> votes = new HashMap<>();
    /** Resources ("type/id") each user collected. */
    private final Map<String, Set<String>> collections = new HashMap<>();

    Comments(Accounts accounts) {
        this.accounts = accounts;
    }

    private static String key(String type, String id) {
        return type + "/" + id;
    }

    /** The root comments of a resource, oldest first (a copy). */
    public synchronized List<Comment> roots(String type, String id) {
        return new ArrayList<>(roots.getOrDefault(key(type, id), new ArrayList<>()));
    }

    /** Marks a root comment as featured, as the site's editors do. */
    public synchronized void feature(long id) {
        byId.get(id).featured = true;
    }

    /** How many users like the resource. */
    public synchronized int votes(String type, String id) {
        return votes.getOrDefault(key(type, id), new LinkedHashSet<>()).size();
    }

    public synchronized boolean collected(String username, String type, String id) {
        Accounts.User user = accounts.user(username);
        return collections.getOrDefault(user.userId, new LinkedHashSet<>()).contains(key(type, id));
    }

    /** A comment posted by the user, as the app posts it. */
    public synchronized Comment post(Accounts.User user, String type, String id, String replyToId, String content, boolean anonymous) {
        String resourceKey = key(type, id);
        Comment target = replyToId == null || replyToId.equals(id) ? null : byId.get(Long.parseLong(replyToId));
        Comment root = target == null ? null : (target.root == null ? target : target.root);
        Comment comment = new Comment(nextId.getAndIncrement(), resourceKey, user, anonymous, content,
                target == null ? 1 : target.level + 1, root, target);
        byId.put(comment.id, comment);
        if (root == null) {
            roots.computeIfAbsent(resourceKey, k -> new ArrayList<>()).add(comment);
        } else {
            root.replies.add(comment);
        }
        return comment;
    }

    private int count(String resourceKey) {
        int count = 0;
        for (Comment root : roots.getOrDefault(resourceKey, new ArrayList<>())) {
            count += 1 + root.replies.size();
        }
        return count;
    }

    /** Up to 10000 as the number, then in units of 10000 (万) with one decimal. */
    private static String fuzzy(int count) {
        return count < 10000 ? String.valueOf(count) : String.format(Locale.ROOT, "%.1f万", count / 10000.0);
    }

    private Map<String, Object> owner(Accounts.User user, boolean anonymous) {
        Map<String, Object> owner = new LinkedHashMap<>();
        owner.put("userId", anonymous ? null : user.userId);
        owner.put("name", anonymous ? "匿名用户" : user.name);
        owner.put("anonymous", anonymous);
        owner.put("hospitalName", anonymous ? null : "示例医院");
        owner.put("profileImage", null);
        owner.put("tags", anonymous ? new ArrayList<>() : java.util.Arrays.asList("医生"));
        return owner;
    }

    private Map<String, Object> toJson(Comment c, Accounts.User viewer) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", c.id);
        json.put("content", c.content);
        json.put("createTime", c.createTime);
        json.put("level", c.level);
        json.put("likeCount", c.likedBy.size());
        json.put("fuzzyLikeCount", fuzzy(c.likedBy.size()));
        json.put("currentUserVoted", viewer != null && c.likedBy.contains(viewer.userId));
        json.put("owner", owner(c.owner, c.anonymous));
        json.put("replyTo", c.replyTo == null ? null : owner(c.replyTo.owner, c.replyTo.anonymous));
        return json;
    }

    private List<Object> list(Exchange ex, Accounts.User viewer) {
        List<Comment> all = new ArrayList<>(roots.getOrDefault(key(ex.query("resourceType"), ex.query("resourceId")), new ArrayList<>()));
        java.util.Collections.reverse(all);
        boolean onlyFeatured = Boolean.parseBoolean(ex.query("onlyFeatured"));
        String start = ex.query("startCommentId");
        int limit = ex.query("limit") == null ? 10 : Integer.parseInt(ex.query("limit"));
        int replyOffset = ex.query("replyOffset") == null ? 0 : Integer.parseInt(ex.query("replyOffset"));
        int replyLimit = ex.query("replyLimit") == null ? 1000 : Integer.parseInt(ex.query("replyLimit"));
        boolean started = start == null;
        List<Object> page = new ArrayList<>();
        for (Comment root : all) {
            if (!started) {
                started = String.valueOf(root.id).equals(start);
                continue;
            }
            if (onlyFeatured && !root.featured) {
                continue;
            }
            if (page.size() == limit) {
                break;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("rootComment", toJson(root, viewer));
            List<Object> replies = new ArrayList<>();
            for (int i = replyOffset; i < root.replies.size() && replies.size() < replyLimit; i++) {
                replies.add(toJson(root.replies.get(i), viewer));
            }
            item.put("childComments", replies);
            page.add(item);
        }
        return page;
    }

    private static String text(JsonObject json, String name) {
        JsonElement e = json.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    @Override
    public synchronized MockResponse handle(Exchange ex) throws IOException {
        String path = ex.path;
        if (ex.is("GET", "bff/comment/count")) {
            return ex.ok(count(key(ex.query("resourceType"), ex.query("resourceId"))));
        }
        if (ex.is("GET", "bff/comment/list")) {
            return ex.ok(list(ex, accounts.userOfToken(ex.header("token"))));
        }
        if (ex.is("POST", "bff/comment/v2")) {
            Accounts.User user = ex.user();
            JsonObject body = ex.json();
            String content = text(body, "content");
            if (content == null || content.trim().isEmpty()) {
                return ex.fail(400, "评论内容不能为空");
            }
            Comment c = post(user, text(body, "rootResourceType"), text(body, "rootResourceId"),
                    text(body, "replyToResourceId"), content, body.has("anonymous") && body.get("anonymous").getAsBoolean());
            return ex.ok(toJson(c, user));
        }
        if (ex.method.equals("DELETE") && path.startsWith("bff/comment/revoke/")) {
            Accounts.User user = ex.user();
            Comment c = byId.get(Long.parseLong(path.substring("bff/comment/revoke/".length())));
            if (c == null) {
                return ex.fail(404, "评论不存在");
            }
            if (c.owner != user) {
                return ex.fail(403, "只能删除自己的评论");
            }
            if (c.root == null) {
                roots.get(c.resourceKey).remove(c);
                for (Comment reply : c.replies) {
                    byId.remove(reply.id);
                }
            } else {
                c.root.replies.remove(c);
            }
            byId.remove(c.id);
            return ex.ok(null);
        }
        if (ex.is("POST", "bff/vote")) {
            Accounts.User user = ex.user();
            JsonObject body = ex.json();
            String type = text(body, "sourceType");
            String id = text(body, "sourceId");
            if ("COMMENT".equals(type)) {
                Comment c = byId.get(Long.parseLong(id));
                if (c == null) {
                    return ex.fail(404, "评论不存在");
                }
                c.likedBy.add(user.userId);
                return ex.ok(fuzzy(c.likedBy.size()));
            }
            Set<String> users = votes.computeIfAbsent(key(type, id), k -> new LinkedHashSet<>());
            users.add(user.userId);
            return ex.ok(fuzzy(users.size()));
        }
        String[] parts = path.split("/");
        if (ex.method.equals("GET") && parts.length == 5 && parts[0].equals("bff") && parts[1].equals("vote")) {
            Set<String> users = votes.getOrDefault(key(parts[3], parts[2]), new LinkedHashSet<>());
            if (parts[4].equals("is_vote")) {
                return ex.ok(users.contains(ex.user().userId));
            }
            if (parts[4].equals("fuzzyCount")) {
                return ex.ok(fuzzy(users.size()));
            }
        }
        if (ex.method.equals("GET") && parts.length == 5 && parts[1].equals("collection") && parts[4].equals("is_collected")) {
            return ex.ok(collections.getOrDefault(ex.user().userId, new LinkedHashSet<>()).contains(key(parts[3], parts[2])));
        }
        if (ex.is("POST", "bff/collection") || ex.is("POST", "bff/collection/cancel")) {
            Accounts.User user = ex.user();
            JsonObject body = ex.json();
            Set<String> mine = collections.computeIfAbsent(user.userId, k -> new LinkedHashSet<>());
            String resource = key(text(body, "resourceType"), text(body, "resourceId"));
            if (path.endsWith("cancel")) {
                mine.remove(resource);
            } else {
                mine.add(resource);
            }
            return ex.ok(null);
        }
        return null;
    }
}
