package yoga.server;

import static yoga.server.StudioServer.obj;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 登录、注册与个人信息。
 */
class AccountRoutes {

    static void register(StudioServer s) {
        State st = s.state;

        s.open("GET", "mini/account/phone/normal-send", r -> sendCode(st, r));
        s.open("GET", "mini/account/phone/verify-send", r -> sendCode(st, r));

        s.open("POST", "mini/account/phone/verify-code", r -> {
            String phone = checkCode(st, r);
            st.verifiedPhones.add(phone);
            State.User u = st.userByPhone(phone);
            if (u == null || !r.b("type").isEmpty()) {
                // 新手机号（或第三方登录绑定手机）：先去填写资料再注册
                return obj("access_token", "", "is_register", u == null ? 0 : 1, "phone", phone, "native_code", "86");
            }
            return st.userInfo(u, st.login(u));
        });

        s.open("POST", "mini/account/register", r -> {
            String phone = r.b("phone");
            if (!st.verifiedPhones.contains(phone)) throw new StudioServer.Fail("请先验证手机号");
            State.User u = st.userByPhone(phone);
            if (u == null) {
                u = new State.User();
                u.uuid = st.id();
                u.phone = phone;
                u.nick_name = r.b("nick_name").isEmpty() ? "用户" + phone.substring(phone.length() - 4) : r.b("nick_name");
                u.avatar_url = r.b("avatar_url");
                u.birthday = r.b("birthday");
                if (!r.b("birthday_type").isEmpty()) u.birthday_type = r.b("birthday_type");
                u.gender = r.i("gender", 0);
                u.invite_code = "YJ" + u.uuid.substring(u.uuid.length() - 6);
                u.created = st.now().format(State.FULL);
                State.User inviter = byInviteCode(st, r.b("invite_code"));
                if (inviter != null) u.superior_uuid = inviter.uuid;
                else u.superior_uuid = st.pendingSuperiors.remove(phone);
                st.users.put(u.uuid, u);
            }
            if ("0".equals(r.b("type"))) u.wx_id = r.b("third_id");
            if ("3".equals(r.b("type"))) u.ali_id = r.b("third_id");
            st.verifiedPhones.remove(phone);
            return st.userInfo(u, st.login(u));
        });

        s.auth("GET", "mini/account/userInfo", r -> userInfo(st, r.user));

        s.auth("POST", "mini/account/updateUserInfo", r -> {
            State.User u = r.user;
            if (!r.b("nick_name").isEmpty()) u.nick_name = r.b("nick_name");
            if (!r.b("signature").isEmpty()) u.signature = r.b("signature");
            if (r.i("gender", 0) != 0) u.gender = r.i("gender", 0);
            if (!r.b("avatar_url").isEmpty()) u.avatar_url = r.b("avatar_url");
            if (!r.b("background_url").isEmpty()) u.background_url = r.b("background_url");
            if (!r.b("birthday").isEmpty()) u.birthday = r.b("birthday");
            if (!r.b("height").isEmpty()) u.height = r.b("height");
            if (!r.b("city").isEmpty()) {
                u.privince = r.b("privince");
                u.city = r.b("city");
                u.county = r.b("county");
            }
            return "ok";
        });

        s.auth("GET", "mini/mine/phone/normal-send", r -> {
            if (!r.q("phone").equals(r.user.phone)) throw new StudioServer.Fail("请输入当前绑定的手机号");
            return sendCode(st, r);
        });
        s.auth("POST", "mini/mine/phone/verify-code", r -> {
            if (!checkCode(st, r).equals(r.user.phone)) throw new StudioServer.Fail("请输入当前绑定的手机号");
            st.verifiedPhones.add(r.user.phone);
            return "ok";
        });
        s.auth("GET", "mini/mine/new-phone/normal-send", r -> {
            if (st.userByPhone(r.q("phone")) != null) throw new StudioServer.Fail("该手机号已被使用");
            return sendCode(st, r);
        });
        s.auth("POST", "mini/mine/new-phone/verify-code", r -> {
            if (!st.verifiedPhones.contains(r.user.phone)) throw new StudioServer.Fail("请先验证原手机号");
            String phone = checkCode(st, r);
            if (st.userByPhone(phone) != null) throw new StudioServer.Fail("该手机号已被使用");
            st.verifiedPhones.remove(r.user.phone);
            r.user.phone = phone;
            return "ok";
        });
        s.auth("PUT", "store/user/user-delete", r -> {
            if (!st.verifiedPhones.remove(r.user.phone)) throw new StudioServer.Fail("请先验证手机号");
            // 注销：会话作废，账号匿名化（预约、文章等记录仍指向它）
            st.sessions.values().removeIf(uuid -> uuid.equals(r.user.uuid));
            r.user.phone = "";
            r.user.nick_name = "已注销用户";
            r.user.avatar_url = "";
            return "ok";
        });

        // 绑定上级：邀请码属于别人且自己还没有上级时绑定成功（type 1）。
        // 登录页验证码之前也会调用（未登录），此时按手机号找人；号码尚未注册时记下，注册时绑定
        s.open("GET", "mini/mine/verify/is-there-superior", r -> {
            State.User user = r.user != null ? r.user : st.userByPhone(r.q("phone"));
            State.User inviter = byInviteCode(st, r.q("invite_code"));
            if (inviter == null || inviter == user) return obj("type", 0, "remark", "邀请码无效");
            if (user == null) {
                st.pendingSuperiors.put(r.q("phone"), inviter.uuid);
                return obj("type", 1, "remark", "");
            }
            if (user.superior_uuid != null && !user.superior_uuid.equals(inviter.uuid)) return obj("type", 0, "remark", "已有上级");
            user.superior_uuid = inviter.uuid;
            return obj("type", 1, "remark", "");
        });

        // 第三方登录：jsCode 即第三方身份；已绑定的账号直接登录，否则返回第三方资料去绑定手机号
        s.open("GET", "mini/account/app-wx-register", r -> thirdLogin(st, r, "微信用户", true));
        s.open("GET", "mini/account/app-ali-register", r -> thirdLogin(st, r, "支付宝用户", false));

        s.auth("GET", "mini/mine/app-wx-binding", r -> {
            if (thirdUser(st, r.q("jsCode"), true) != null) throw new StudioServer.Fail("该微信已绑定其他账号");
            r.user.wx_id = r.q("jsCode");
            return "ok";
        });
        s.auth("GET", "mini/mine/app-ali-binding", r -> {
            if (thirdUser(st, r.q("jsCode"), false) != null) throw new StudioServer.Fail("该支付宝已绑定其他账号");
            r.user.ali_id = r.q("jsCode");
            return "ok";
        });
        // 解绑前须先验证当前手机号（mini/mine/phone/verify-code）
        s.auth("DELETE", "mini/mine/app-binding", r -> {
            if (!st.verifiedPhones.remove(r.user.phone)) throw new StudioServer.Fail("请先验证手机号");
            if ("0".equals(r.q("type"))) r.user.wx_id = null;
            if ("3".equals(r.q("type"))) r.user.ali_id = null;
            return "ok";
        });

        s.auth("GET", "mini/mine/log-out", r -> {
            st.sessions.values().removeIf(uuid -> uuid.equals(r.user.uuid));
            return "ok";
        });

        s.auth("GET", "mini/mine/remind-config", r -> obj("is_remind_course", r.user.is_remind_course, "is_remind_user", r.user.is_remind_user));
        s.auth("PUT", "mini/mine/remind-config/course-remind", r -> {
            r.user.is_remind_course = r.i("status", 0);
            return "ok";
        });
        s.auth("PUT", "mini/mine/remind-config/user-remind", r -> {
            r.user.is_remind_user = r.i("status", 0);
            return "ok";
        });

        // 直传 OSS 的临时凭证：这里没有 OSS，只能给占位值
        s.open("GET", "cms/common/get/android-ios-token", r -> obj("StatusCode", "200", "AccessKeyId", "local", "AccessKeySecret", "local", "SecurityToken", "local"));
        s.open("GET", "mini/account/get/ali-auth-sign", r -> obj("sign_info", "apiname=com.alipay.account.auth&app_id=local"));
    }

    private static Object sendCode(State st, StudioServer.Req r) {
        String phone = r.q("phone");
        if (!phone.matches("1\\d{10}")) throw new StudioServer.Fail("请输入正确的手机号");
        State.Code c = new State.Code();
        c.uuid = st.id();
        c.phone = phone;
        c.code = Seed.SMS_CODE;
        c.expires = st.now().plusMinutes(10);
        st.codes.put(c.uuid, c);
        return obj("uuid", c.uuid);
    }

    /** 校验验证码，返回验证过的手机号 */
    static String checkCode(State st, StudioServer.Req r) {
        State.Code c = st.codes.get(r.b("code_uuid"));
        if (c == null || !c.phone.equals(r.b("phone")) || !c.code.equals(r.b("code"))) throw new StudioServer.Fail("验证码错误");
        if (LocalDateTime.now().isAfter(c.expires)) throw new StudioServer.Fail("验证码已过期");
        st.codes.remove(c.uuid);
        return c.phone;
    }

    private static Object thirdLogin(State st, StudioServer.Req r, String nick, boolean wx) {
        String id = r.q("jsCode");
        if (id.isEmpty()) throw new StudioServer.Fail("授权失败");
        State.User u = thirdUser(st, id, wx);
        if (u != null) return st.userInfo(u, st.login(u));
        return obj("access_token", "", "is_register", 0, "wx_user_vo", obj("third_id", id, "third_nick_name", nick,
                "third_secret", "", "avatar_url", "", "session_key", "", "type", wx ? 0 : 3));
    }

    private static State.User thirdUser(State st, String id, boolean wx) {
        for (State.User u : st.users.values()) if (id.equals(wx ? u.wx_id : u.ali_id)) return u;
        return null;
    }

    private static State.User byInviteCode(State st, String code) {
        for (State.User u : st.users.values()) if (!code.isEmpty() && code.equals(u.invite_code)) return u;
        return null;
    }

    /** mini/account/userInfo：MyInfoModel 与 PersonPageDetailBean 两个模型共用，字段取并集 */
    static Map<String, Object> userInfo(State st, State.User u) {
        Map<String, Object> m = st.userVo(u, u);
        m.put("phone", u.phone);
        int age = 0;
        try {
            age = LocalDate.now().getYear() - Integer.parseInt(u.birthday.split("-")[0]);
        } catch (RuntimeException ignored) {
            // 生日未填
        }
        m.put("age", age);
        m.put("birthday_type", Integer.parseInt(u.birthday_type));
        m.put("fans_count", st.fansCount(u));
        m.put("focus_count", st.focusCount(u));
        m.put("collection_count", st.collectionCount(u));
        m.put("like_total", st.likeTotal(u));
        m.put("is_vip", u.is_vip);
        m.put("is_focus", 0);
        m.put("user_invite_code", u.invite_code);
        m.put("invite_code_url", st.host + "/h5/invite?code=" + u.invite_code);
        m.put("customer_service", u.customer_service);
        m.put("is_binding_wx", u.wx_id == null ? 0 : 1);
        m.put("is_binding_ali", u.ali_id == null ? 0 : 1);
        m.put("is_empower", 1);
        m.put("is_coach", u.is_coach);
        m.put("coach_status", u.coach_status);
        List<Object> joined = new ArrayList<>(), created = new ArrayList<>();
        for (State.Community c : CommunityRoutes.joinedBy(st, u)) {
            (u.uuid.equals(c.owner_uuid) ? created : joined).add(CommunityRoutes.communityVo(st, c, u));
        }
        m.put("join_community", joined);
        m.put("create_community", created);
        return m;
    }
}
