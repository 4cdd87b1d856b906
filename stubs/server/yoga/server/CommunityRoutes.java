package yoga.server;

import static yoga.server.StudioServer.obj;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * 社区：社团与话题、文章、评论、点赞、关注。
 */
class CommunityRoutes {

    static void register(StudioServer s) {
        State st = s.state;

        s.open("POST", "mini/community/listPage", r -> {
            List<Object> list = new ArrayList<>();
            for (State.Community c : communities(st)) {
                if (r.i("community_type", 0) != 0 && c.community_type != r.i("community_type", 0)) continue;
                if (r.flag("is_top") != null && r.flag("is_top") == 1 && c.is_top != 1) continue;
                if (!r.b("community_category_uuid").isEmpty() && !r.b("community_category_uuid").equals(c.category_uuid)) continue;
                list.add(communityVo(st, c, r.user));
            }
            return StudioServer.page(list, r);
        });

        // 社区页一建好就会请求，未登录时给空页而不是 401
        s.open("POST", "mini/community/listUserPage", r -> {
            List<Object> list = new ArrayList<>();
            if (r.user != null) {
                for (State.Community c : joinedBy(st, r.user)) {
                    if (r.i("community_type", 0) == 0 || c.community_type == r.i("community_type", 0)) list.add(communityVo(st, c, r.user));
                }
            }
            return StudioServer.page(list, r);
        });

        s.open("POST", "mini/communityCategory/listPage", r -> {
            List<Object> list = new ArrayList<>();
            for (State.Category c : st.categories.values()) {
                if (r.i("community_type", 0) != 0 && c.community_type != r.i("community_type", 0)) continue;
                int count = 0;
                for (State.Community k : communities(st)) if (c.uuid.equals(k.category_uuid)) count++;
                list.add(obj("uuid", c.uuid, "category_name", c.name, "community_type", c.community_type, "sort", c.sort,
                        "total_count", count, "company_uuid", Seed.COMPANY, "is_delete", 0));
            }
            return StudioServer.page(list, r);
        });

        s.open("GET", "mini/community/{uuid}", r -> {
            State.Community c = community(st, r.p("uuid"));
            Map<String, Object> m = communityVo(st, c, r.user);
            State.User owner = st.users.get(c.owner_uuid);
            m.put("coach_avatar", owner.avatar_url);
            List<Object> members = new ArrayList<>();
            for (State.Member mb : membersOf(st, c)) members.add(memberVo(st, mb, r.user));
            m.put("members", members);
            return m;
        });

        s.auth("GET", "mini/community/join", r -> {
            State.Community c = community(st, r.q("community_uuid"));
            State.Member mb = memberOf(st, c, r.user);
            if ("1".equals(r.q("join_flag"))) {
                if (mb == null) addMember(st, c, r.user);
            } else {
                if (r.user.uuid.equals(c.owner_uuid)) throw new StudioServer.Fail("创建者不能退出");
                if (mb != null) st.members.remove(mb.uuid);
            }
            return "ok";
        });

        s.auth("POST", "mini/community/listUserPostTopic", r -> {
            List<Object> list = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (State.Post p : posts(st)) {
                if (p.user_uuid.equals(r.user.uuid) && p.topic_uuid != null && !seen.contains(p.topic_uuid)) {
                    seen.add(p.topic_uuid);
                    list.add(communityVo(st, st.communities.get(p.topic_uuid), r.user));
                }
            }
            return list;
        });

        s.open("POST", "mini/communityPost/listPage", r -> {
            List<State.Post> list = new ArrayList<>();
            for (State.Post p : posts(st)) {
                if (!r.b("community_uuid").isEmpty() && !r.b("community_uuid").equals(p.community_uuid)) continue;
                if (!r.b("topic_uuid").isEmpty() && !r.b("topic_uuid").equals(p.topic_uuid)) continue;
                if (!r.b("user_uuid").isEmpty() && !r.b("user_uuid").equals(p.user_uuid)) continue;
                if (r.flag("is_essence") != null && r.flag("is_essence") == 1 && p.is_essence != 1) continue;
                if (r.flag("is_top") != null && r.flag("is_top") == 1 && p.is_top != 1) continue;
                list.add(p);
            }
            if (r.flag("is_hot") != null && r.flag("is_hot") == 1) {
                list.sort(Comparator.comparingInt((State.Post p) -> st.likeCount(p.uuid) + commentCount(st, p)).reversed());
            } else if (r.flag("is_new") == null || r.flag("is_new") != 1) {
                list.sort(Comparator.comparingInt((State.Post p) -> -p.is_top));
            }
            return postPage(st, list, r);
        });

        // 关注页：我关注的人、我加入的社团以及我自己的文章；未登录给空页
        s.open("POST", "mini/communityPost/listMyFocusPage", r -> {
            List<State.Post> list = new ArrayList<>();
            if (r.user != null) {
                List<State.Community> joined = joinedBy(st, r.user);
                for (State.Post p : posts(st)) {
                    boolean inClub = false;
                    for (State.Community c : joined) inClub |= c.uuid.equals(p.community_uuid) || c.uuid.equals(p.topic_uuid);
                    if (inClub || p.user_uuid.equals(r.user.uuid) || st.follows(r.user, p.user_uuid)) list.add(p);
                }
            }
            return postPage(st, list, r);
        });

        s.open("GET", "mini/communityPost/{uuid}", r -> {
            State.Post p = post(st, r.p("uuid"));
            Map<String, Object> m = postVo(st, p, r.user);
            List<Object> likers = new ArrayList<>();
            for (String l : st.likes) {
                if (l.startsWith(p.uuid + "|")) {
                    State.User u = st.users.get(l.substring(l.indexOf('|') + 1));
                    likers.add(obj("uuid", u.uuid, "nick_name", u.nick_name, "avatar_url", u.avatar_url));
                }
            }
            m.put("like_user_list", likers);
            return m;
        });

        s.auth("GET", "mini/communityPost/like/{uuid}", r -> {
            st.likes.add(post(st, r.p("uuid")).uuid + "|" + r.user.uuid);
            return "ok";
        });
        s.auth("GET", "mini/communityPost/dis/like/{uuid}", r -> {
            st.likes.remove(post(st, r.p("uuid")).uuid + "|" + r.user.uuid);
            return "ok";
        });
        s.auth("DELETE", "mini/communityPost/{uuid}", r -> {
            State.Post p = post(st, r.p("uuid"));
            State.Community c = p.community_uuid == null ? null : st.communities.get(p.community_uuid);
            if (!p.user_uuid.equals(r.user.uuid) && (c == null || !r.user.uuid.equals(c.owner_uuid))) throw new StudioServer.Fail("只能删除自己或自己社群里的文章");
            p.deleted = true;
            return "ok";
        });

        s.auth("POST", "mini/communityPost/add", r -> {
            State.Post p = new State.Post();
            p.uuid = st.id();
            p.user_uuid = r.user.uuid;
            p.community_uuid = r.b("community_uuid").isEmpty() ? null : community(st, r.b("community_uuid")).uuid;
            p.topic_uuid = r.b("topic_uuid").isEmpty() ? null : community(st, r.b("topic_uuid")).uuid;
            p.title = r.b("post_title");
            p.content = r.b("post_content");
            p.address = r.b("post_address");
            p.latitude = r.b("latitude").isEmpty() ? 0 : Double.parseDouble(r.b("latitude"));
            p.longitude = r.b("longitude").isEmpty() ? 0 : Double.parseDouble(r.b("longitude"));
            if (r.body.has("media_vos") && r.body.get("media_vos").isJsonArray()) {
                for (JsonElement e : r.body.getAsJsonArray("media_vos")) {
                    JsonObject o = e.getAsJsonObject();
                    State.Media m = new State.Media();
                    m.uuid = st.id();
                    m.media_type = o.has("media_type") ? o.get("media_type").getAsInt() : 0;
                    m.media_img = o.has("media_img") ? o.get("media_img").getAsString() : "";
                    m.video_cover = o.has("video_cover") && !o.get("video_cover").isJsonNull() ? o.get("video_cover").getAsString() : "";
                    m.video_time = o.has("video_time") && !o.get("video_time").isJsonNull() ? o.get("video_time").getAsInt() : 0;
                    if (m.media_type == 1) p.media_type = 1;
                    p.media.add(m);
                }
            }
            p.created = st.now();
            st.posts.put(p.uuid, p);
            return p.uuid;
        });

        s.open("POST", "mini/communityPostComment/listPage", r -> {
            List<Object> list = new ArrayList<>();
            for (State.PostComment c : commentsOf(st, r.b("post_uuid"))) {
                if (c.root_uuid != null) continue;
                Map<String, Object> m = commentVo(st, c, r.user);
                List<Object> children = new ArrayList<>();
                for (State.PostComment child : commentsOf(st, c.post_uuid)) {
                    if (c.uuid.equals(child.root_uuid)) children.add(commentVo(st, child, r.user));
                }
                m.put("child_comments", children);
                m.put("child_comment_count", children.size());
                list.add(m);
            }
            return StudioServer.page(list, r);
        });

        s.auth("POST", "mini/communityPostComment/add", r -> {
            State.Post p = post(st, r.b("post_uuid"));
            State.PostComment c = new State.PostComment();
            c.uuid = st.id();
            c.post_uuid = p.uuid;
            c.user_uuid = r.user.uuid;
            c.content = r.b("comment_content");
            if (r.i("is_reply", 0) == 1) {
                State.PostComment to = st.postComments.get(r.b("comment_uuid"));
                if (to == null || to.deleted) throw new StudioServer.Fail("评论不存在");
                c.is_reply = 1;
                c.root_uuid = to.root_uuid != null ? to.root_uuid : to.uuid;
                c.reply_user_uuid = to.user_uuid;
            }
            c.created = st.now();
            st.postComments.put(c.uuid, c);
            return c.uuid;
        });

        s.auth("POST", "mini/userFocus/focus", r -> {
            String other = r.b("focus_user_uuid");
            if (!st.users.containsKey(other) || other.equals(r.user.uuid)) throw new StudioServer.Fail("用户不存在");
            if (r.i("focus_flag", 0) == 1) st.follows.add(r.user.uuid + ">" + other);
            else st.follows.remove(r.user.uuid + ">" + other);
            return "ok";
        });

        s.auth("GET", "mini/mine/fans", r -> fans(st, r, r.user, true));
        s.auth("GET", "mini/mine/focus-list", r -> fans(st, r, r.user, false));
        s.auth("PUT", "mini/mine/focus-list/{uuid}", r -> {
            if (!st.users.containsKey(r.p("uuid")) || r.p("uuid").equals(r.user.uuid)) throw new StudioServer.Fail("用户不存在");
            st.follows.add(r.user.uuid + ">" + r.p("uuid"));
            return "ok";
        });
        s.auth("DELETE", "mini/mine/focus-list/{uuid}", r -> {
            st.follows.remove(r.user.uuid + ">" + r.p("uuid"));
            return "ok";
        });
        s.open("POST", "mini/userFocus/myFans/{uuid}", r -> relations(st, r, true));
        s.open("POST", "mini/userFocus/myFocus/{uuid}", r -> relations(st, r, false));
        s.open("POST", "mini/communityMember/listPage", r -> {
            List<Object> list = new ArrayList<>();
            for (State.Member mb : membersOf(st, community(st, r.b("community_uuid")))) {
                if (r.b("user_name").isEmpty() || st.users.get(mb.user_uuid).nick_name.contains(r.b("user_name"))) list.add(memberVo(st, mb, r.user));
            }
            return StudioServer.page(list, r);
        });
        s.auth("DELETE", "mini/communityMember/{uuid}", r -> {
            State.Member mb = st.members.get(r.p("uuid"));
            if (mb == null) throw new StudioServer.Fail("成员不存在");
            State.Community c = community(st, mb.community_uuid);
            if (!c.owner_uuid.equals(r.user.uuid) || mb.user_uuid.equals(c.owner_uuid)) throw new StudioServer.Fail("无权移除该成员");
            st.members.remove(mb.uuid);
            return "ok";
        });

        s.auth("POST", "mini/community/add", r -> {
            State.Community c = new State.Community();
            c.uuid = st.id();
            c.owner_uuid = r.user.uuid;
            c.created = st.now();
            editCommunity(st, c, r);
            st.communities.put(c.uuid, c);
            addMember(st, c, r.user);
            return c.uuid;
        });
        s.auth("POST", "mini/community/update", r -> editCommunity(st, own(st, r), r).uuid);
        s.auth("DELETE", "mini/community/{uuid}", r -> {
            own(st, r).deleted = true;
            return "ok";
        });

        // 置顶/精华：仅社团创建者
        s.auth("GET", "mini/communityPost/top/{uuid}", r -> mark(st, r, true, 1));
        s.auth("GET", "mini/communityPost/dis/top/{uuid}", r -> mark(st, r, true, 0));
        s.auth("GET", "mini/communityPost/essence/{uuid}", r -> mark(st, r, false, 1));
        s.auth("GET", "mini/communityPost/dis/essence/{uuid}", r -> mark(st, r, false, 0));

        s.auth("GET", "mini/communityPostComment/like/{uuid}", r -> {
            st.likes.add(comment(st, r.p("uuid")).uuid + "|" + r.user.uuid);
            return "ok";
        });
        s.auth("GET", "mini/communityPostComment/disLike/{uuid}", r -> {
            st.likes.remove(comment(st, r.p("uuid")).uuid + "|" + r.user.uuid);
            return "ok";
        });
        s.auth("DELETE", "mini/communityPostComment/{uuid}", r -> {
            State.PostComment c = comment(st, r.p("uuid"));
            if (!c.user_uuid.equals(r.user.uuid)) throw new StudioServer.Fail("只能删除自己的评论");
            c.deleted = true;
            for (State.PostComment child : st.postComments.values()) if (c.uuid.equals(child.root_uuid)) child.deleted = true;
            return "ok";
        });

        // 竖屏视频：第 count 个视频文章（从新到旧）
        s.open("GET", "mini/communityPostMedia/nextVideo/{count}", r -> {
            List<Object> list = new ArrayList<>();
            int n = 0;
            for (State.Post p : posts(st)) {
                if (p.media_type != 1) continue;
                if (n++ == Integer.parseInt(r.p("count"))) {
                    State.Media m = p.media.get(0);
                    list.add(obj("post_uuid", p.uuid, "uuid", m.uuid, "community_uuid", p.community_uuid, "media_type", 1,
                            "media_img", m.media_img, "video_cover", m.video_cover, "video_time", m.video_time, "sort", 0));
                }
            }
            return obj("total", n, "data", list);
        });

        s.auth("POST", "mini/communityReport/add", r -> {
            String target = r.b("relative_uuid");
            if (r.i("report_type", 0) == 4 ? st.postComments.get(target) == null : st.posts.get(target) == null) throw new StudioServer.Fail("举报对象不存在");
            st.reports.add(obj("uuid", st.id(), "relative_uuid", target, "report_type", r.i("report_type", 0),
                    "report_reason", r.b("report_reason"), "create_uuid", r.user.uuid));
            return "举报成功";
        });

        s.open("GET", "mini/communityMember/{uuid}", r -> {
            State.User u = st.users.get(r.p("uuid"));
            if (u == null) throw new StudioServer.Fail("用户不存在");
            Map<String, Object> m = AccountRoutes.userInfo(st, u);
            m.put("is_focus", st.follows(r.user, u.uuid) ? 1 : 0);
            m.keySet().removeAll(List.of("phone", "customer_service", "invite_code_url", "user_invite_code"));
            return m;
        });
    }

    // ---------- 辅助 ----------

    private static State.Community editCommunity(State st, State.Community c, StudioServer.Req r) {
        if (r.b("community_name").isEmpty()) throw new StudioServer.Fail("请输入名称");
        c.name = r.b("community_name");
        c.introduction = r.b("community_introduction");
        c.img = r.b("community_img");
        c.category_uuid = r.b("community_category_uuid");
        if (r.i("community_type", 0) != 0) c.community_type = r.i("community_type", 0);
        return c;
    }

    /** 当前用户创建的社团/话题（uuid 取自路径或请求体） */
    private static State.Community own(State st, StudioServer.Req r) {
        State.Community c = community(st, r.p("uuid") != null ? r.p("uuid") : r.b("uuid"));
        if (!c.owner_uuid.equals(r.user.uuid)) throw new StudioServer.Fail("无权操作");
        return c;
    }

    private static String mark(State st, StudioServer.Req r, boolean top, int value) {
        State.Post p = post(st, r.p("uuid"));
        State.Community c = p.community_uuid == null ? null : st.communities.get(p.community_uuid);
        if (c == null || !c.owner_uuid.equals(r.user.uuid)) throw new StudioServer.Fail("无权操作");
        if (top) p.is_top = value;
        else p.is_essence = value;
        return "ok";
    }

    private static State.PostComment comment(State st, String uuid) {
        State.PostComment c = st.postComments.get(uuid);
        if (c == null || c.deleted) throw new StudioServer.Fail("评论不存在");
        return c;
    }

    /** "我的"粉丝/关注：focus_status 1 为互相关注 */
    private static Map<String, Object> fans(State st, StudioServer.Req r, State.User u, boolean fans) {
        List<Object> list = new ArrayList<>();
        for (State.User other : st.users.values()) {
            boolean in = fans ? st.follows(other, u.uuid) : st.follows(u, other.uuid);
            boolean back = fans ? st.follows(u, other.uuid) : st.follows(other, u.uuid);
            if (in) list.add(obj("uuid", other.uuid, "nick_name", other.nick_name, "avatar_url", other.avatar_url, "focus_status", back ? 1 : 0));
        }
        return StudioServer.page(list, r);
    }

    /** 某人的粉丝/关注列表（社区个人主页），is_focus 相对当前用户 */
    private static Map<String, Object> relations(State st, StudioServer.Req r, boolean fans) {
        State.User u = st.users.get(r.p("uuid"));
        if (u == null) throw new StudioServer.Fail("用户不存在");
        List<Object> list = new ArrayList<>();
        for (State.User other : st.users.values()) {
            if (!(fans ? st.follows(other, u.uuid) : st.follows(u, other.uuid))) continue;
            if (!r.b("user_name").isEmpty() && !other.nick_name.contains(r.b("user_name"))) continue;
            list.add(obj("uuid", other.uuid, "user_uuid", other.uuid, "nick_name", other.nick_name, "avatar_url", other.avatar_url,
                    "is_focus", st.follows(r.user, other.uuid) ? "1" : "0", "user_vo", st.userVo(other, r.user)));
        }
        return StudioServer.page(list, r);
    }

    private static List<State.Community> communities(State st) {
        List<State.Community> list = new ArrayList<>();
        for (State.Community c : st.communities.values()) if (!c.deleted) list.add(c);
        list.sort(Comparator.comparingInt((State.Community c) -> -c.is_top).thenComparing(c -> c.created));
        return list;
    }

    private static State.Community community(State st, String uuid) {
        State.Community c = st.communities.get(uuid);
        if (c == null || c.deleted) throw new StudioServer.Fail("社区不存在");
        return c;
    }

    /** 用户加入（含创建）的社团与话题 */
    static List<State.Community> joinedBy(State st, State.User u) {
        List<State.Community> list = new ArrayList<>();
        for (State.Community c : communities(st)) if (memberOf(st, c, u) != null) list.add(c);
        return list;
    }

    private static List<State.Member> membersOf(State st, State.Community c) {
        List<State.Member> list = new ArrayList<>();
        for (State.Member m : st.members.values()) if (m.community_uuid.equals(c.uuid)) list.add(m);
        return list;
    }

    private static State.Member memberOf(State st, State.Community c, State.User u) {
        if (u == null) return null;
        for (State.Member m : membersOf(st, c)) if (m.user_uuid.equals(u.uuid)) return m;
        return null;
    }

    private static void addMember(State st, State.Community c, State.User u) {
        State.Member m = new State.Member();
        m.uuid = st.id();
        m.community_uuid = c.uuid;
        m.user_uuid = u.uuid;
        m.created = st.now();
        st.members.put(m.uuid, m);
    }

    private static List<State.Post> posts(State st) {
        List<State.Post> list = new ArrayList<>();
        for (State.Post p : st.posts.values()) if (!p.deleted) list.add(p);
        list.sort(Comparator.comparing((State.Post p) -> p.created).reversed());
        return list;
    }

    private static State.Post post(State st, String uuid) {
        State.Post p = st.posts.get(uuid);
        if (p == null || p.deleted) throw new StudioServer.Fail("文章不存在");
        return p;
    }

    private static List<State.PostComment> commentsOf(State st, String post) {
        List<State.PostComment> list = new ArrayList<>();
        for (State.PostComment c : st.postComments.values()) if (!c.deleted && c.post_uuid.equals(post)) list.add(c);
        list.sort(Comparator.comparing(c -> c.created));
        return list;
    }

    private static int commentCount(State st, State.Post p) {
        return commentsOf(st, p.uuid).size();
    }

    static Map<String, Object> communityVo(State st, State.Community c, State.User viewer) {
        State.User owner = st.users.get(c.owner_uuid);
        State.Category cat = st.categories.get(c.category_uuid);
        int posts = 0;
        for (State.Post p : posts(st)) if (c.uuid.equals(p.community_uuid) || c.uuid.equals(p.topic_uuid)) posts++;
        return obj("uuid", c.uuid, "community_name", c.name, "community_img", c.img, "community_introduction", c.introduction,
                "community_type", c.community_type, "community_category_uuid", c.category_uuid, "type_name", cat == null ? "" : cat.name,
                "community_status", 1, "company_uuid", Seed.COMPANY, "create_time", c.created.format(State.FULL), "create_uuid", c.owner_uuid,
                "is_delete", 0, "is_top", c.is_top, "is_hot", c.is_hot, "sort", c.sort, "coach_name", owner.nick_name,
                "staff_user_uuid", c.owner_uuid, "staff_uuid", owner.staff_uuid, "member_count", membersOf(st, c).size(),
                "post_count", posts, "is_join", memberOf(st, c, viewer) != null ? 1 : 0);
    }

    private static Map<String, Object> memberVo(State st, State.Member m, State.User viewer) {
        State.User u = st.users.get(m.user_uuid);
        return obj("uuid", m.uuid, "community_uuid", m.community_uuid, "user_uuid", u.uuid, "nick_name", u.nick_name,
                "avatar_url", u.avatar_url, "is_focus", st.follows(viewer, u.uuid) ? "1" : "0", "create_time", m.created.format(State.FULL),
                "user_vo", st.userVo(u, viewer));
    }

    private static Map<String, Object> postPage(State st, List<State.Post> posts, StudioServer.Req r) {
        List<Object> list = new ArrayList<>();
        for (State.Post p : posts) list.add(postVo(st, p, r.user));
        return StudioServer.page(list, r);
    }

    static Map<String, Object> postVo(State st, State.Post p, State.User viewer) {
        List<Object> media = new ArrayList<>();
        // 文章的 media_img 是第一项的图片或视频本身；视频封面在 media_vos 的 video_cover
        String first = "";
        for (int i = 0; i < p.media.size(); i++) {
            State.Media m = p.media.get(i);
            if (i == 0) first = m.media_img;
            media.add(obj("uuid", m.uuid, "post_uuid", p.uuid, "media_type", m.media_type, "media_img", m.media_img, "sort", i,
                    "video_time", m.video_time, "video_cover", m.video_cover));
        }
        return obj("uuid", p.uuid, "community_uuid", p.community_uuid, "user_uuid", p.user_uuid, "post_title", p.title,
                "post_content", p.content, "like_count", st.likeCount(p.uuid), "comment_count", commentCount(st, p),
                "post_address", p.address, "longitude", p.longitude, "latitude", p.latitude, "is_essence", p.is_essence, "is_top", p.is_top,
                "media_type", p.media_type, "media_img", first, "media_vos", media, "is_shield", 0, "is_delete", 0,
                "is_like", st.liked(p.uuid, viewer) ? 1 : 0, "user_vo", st.userVo(st.users.get(p.user_uuid), viewer),
                "create_uuid", p.user_uuid, "create_time", p.created.format(State.FULL), "create_time_str", ago(st, p.created),
                "community_vo", p.community_uuid == null ? null : communityVo(st, st.communities.get(p.community_uuid), viewer),
                "topic_vo", p.topic_uuid == null ? null : communityVo(st, st.communities.get(p.topic_uuid), viewer));
    }

    private static Map<String, Object> commentVo(State st, State.PostComment c, State.User viewer) {
        return obj("uuid", c.uuid, "post_uuid", c.post_uuid, "comment_content", c.content, "comment_uuid", c.root_uuid,
                "community_user_vo", st.userVo(st.users.get(c.user_uuid), viewer), "create_uuid", c.user_uuid,
                "create_time", c.created.format(State.FULL), "create_time_str", ago(st, c.created), "is_reply", c.is_reply,
                "like_count", st.likeCount(c.uuid), "is_like", st.liked(c.uuid, viewer) ? 1 : 0,
                "reply_user_vo", c.reply_user_uuid == null ? null : st.userVo(st.users.get(c.reply_user_uuid), viewer));
    }

    private static String ago(State st, LocalDateTime t) {
        long min = Duration.between(t, st.now()).toMinutes();
        if (min < 1) return "刚刚";
        if (min < 60) return min + "分钟前";
        if (min < 24 * 60) return min / 60 + "小时前";
        if (min < 30 * 24 * 60) return min / (24 * 60) + "天前";
        return t.format(State.DAY);
    }
}
