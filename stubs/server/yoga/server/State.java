package yoga.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * 服务端的全部内存数据，以及各接口共用的派生值（预约状态、用户/门店的返回结构等）。
 */
class State {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    static final DateTimeFormatter FULL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final String host;
    final byte[] png;
    private long nextId = 900000000000000001L;

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new LinkedHashMap<>();
    final Map<String, Code> codes = new LinkedHashMap<>();
    final Set<String> verifiedPhones = new HashSet<>();
    /** 未注册手机号登录前扫码得到的上级：手机号 -> 上级 uuid，注册时绑定 */
    final Map<String, String> pendingSuperiors = new LinkedHashMap<>();
    final Map<String, Shop> shops = new LinkedHashMap<>();
    final Map<String, Classroom> classrooms = new LinkedHashMap<>();
    final Map<String, Staff> staff = new LinkedHashMap<>();
    final Map<String, Course> courses = new LinkedHashMap<>();
    final Map<String, Schedule> schedules = new LinkedHashMap<>();
    final Map<String, StoreCard> storeCards = new LinkedHashMap<>();
    final Map<String, UserCard> userCards = new LinkedHashMap<>();
    final Map<String, Appointment> appointments = new LinkedHashMap<>();
    final Map<String, CourseComment> courseComments = new LinkedHashMap<>();
    final List<Map<String, Object>> switches = new ArrayList<>();
    /** 协议与规则：key -> {id, title, content} */
    final Map<String, Map<String, Object>> agreements = new LinkedHashMap<>();
    final List<Banner> banners = new ArrayList<>();
    final List<Icon> icons = new ArrayList<>();
    final Map<String, Notice> notices = new LinkedHashMap<>();
    final Set<String> noticeReads = new HashSet<>();
    final Map<String, Coupon> coupons = new LinkedHashMap<>();
    final Map<String, Video> videos = new LinkedHashMap<>();
    final Map<String, VideoOrder> videoOrders = new LinkedHashMap<>();
    final Map<String, TeacherClass> teacherClasses = new LinkedHashMap<>();
    final Map<String, ClassApply> classApplies = new LinkedHashMap<>();
    final Map<String, Category> categories = new LinkedHashMap<>();
    final Map<String, Community> communities = new LinkedHashMap<>();
    final Map<String, Member> members = new LinkedHashMap<>();
    final Map<String, Post> posts = new LinkedHashMap<>();
    final Map<String, PostComment> postComments = new LinkedHashMap<>();
    /** 关注关系 "关注者>被关注者" */
    final Set<String> follows = new HashSet<>();
    /** 点赞 "对象uuid|用户uuid"（文章与评论共用） */
    final Set<String> likes = new HashSet<>();
    /** 收藏 "用户uuid|对象uuid" */
    final Set<String> collections = new HashSet<>();
    /** 社区举报 */
    final List<Map<String, Object>> reports = new ArrayList<>();
    /** 体验课申请 "用户uuid|课程uuid"（由 H5 页面提交） */
    final Set<String> tasteApplies = new HashSet<>();
    /** 意见反馈 */
    final List<Map<String, Object>> feedbacks = new ArrayList<>();
    /** 打卡卡片背景：用户uuid -> 图片 */
    final Map<String, String> dakaImgs = new LinkedHashMap<>();

    State(String host) {
        this.host = host;
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        png = out.toByteArray();
    }

    String id() {
        return String.valueOf(nextId++);
    }

    String img(String name) {
        return host + "/static/" + name + ".png";
    }

    LocalDateTime now() {
        return LocalDateTime.now().withNano(0);
    }

    // ---------- 实体 ----------

    static class User {
        String uuid, phone, nick_name, avatar_url = "", background_url = "", birthday = "", birthday_type = "1";
        String privince = "广东省", city = "深圳市", county = "", height = "", signature = "", invite_code, superior_uuid;
        String customer_service = "0755-88886666", staff_uuid, wx_id, ali_id;
        int gender, is_vip, is_coach, coach_status, is_remind_course = 1, is_remind_user = 1;
        String created;
        boolean seed;
    }

    static class Code {
        String uuid, phone, code;
        LocalDateTime expires;
    }

    static class Shop {
        String uuid, name, img, province = "广东省", city = "深圳市", county, address, latitude, longitude, phone, mobile, user_name, user_mobile;
        int private_type;
    }

    static class Classroom {
        String uuid, store_uuid, name;
        int rows, cols;
        Set<Integer> aisles = new HashSet<>();
    }

    static class Staff {
        String uuid, store_uuid, user_uuid, name, img, intro, score = "4.8";
        List<String> view_photo = new ArrayList<>();
        boolean is_private;
    }

    static class Course {
        String uuid, store_uuid, name, video = "", intro, guide_info, color, price = "0", staff_uuid;
        int type, diff = 2, duration = 60, is_hot, is_taste, is_line_enabled, class_type = 1;
        int before_start_minute = 0, cancel_type = 1, cancel_min = 60, show_occupied_num = 1, is_show_member = 1;
        List<String> view_cover = new ArrayList<>();
        /** 各卡种的扣费：卡类型 -> fee（1 期限卡、2 次卡、3 储值卡） */
        Map<Integer, String> fees = new LinkedHashMap<>();
    }

    static class Schedule {
        String uuid, course_uuid, store_uuid, staff_uuid, classroom_uuid;
        LocalDate date;
        LocalTime start, end;
        int size, limit_number, is_stop;
        /** 自由预约私教时临时生成的排课 */
        boolean adhoc;
    }

    static class StoreCard {
        String uuid, store_uuid, name, price, image, quota = "", effective_number = "", effective_unit = "";
        int type;
    }

    static class UserCard {
        String uuid, user_uuid, store_card_uuid, store_uuid, card_no, card_name;
        int type;
        BigDecimal residue = BigDecimal.ZERO;
        LocalDate start, end;
    }

    static class Appointment {
        String uuid, user_uuid, schedule_uuid, user_card_uuid, number = "0", remark = "", cancel_reason = "";
        int card_type, status, seat;
        LocalDateTime subscribe_time, sign_time, cancel_time;
    }

    static class CourseComment {
        String uuid, appointment_uuid, user_uuid, schedule_uuid, course_uuid, staff_uuid, store_uuid, content;
        int course_type, level;
        List<String> img = new ArrayList<>();
        LocalDateTime created;
    }

    static class Banner {
        String uuid, store_uuid, place, img, jump_target_uuid = "", jump_url = "", content = "";
        int jump_type, priority;
    }

    static class Icon {
        String uuid, img, name, url = "", content = "";
        int jump_type, priority;
    }

    static class Notice {
        String uuid, store_uuid, kind, name, content;
        LocalDateTime push_time;
    }

    static class Coupon {
        String uuid, coupon_uuid, user_uuid, store_uuid, name, price, reduce;
        int discount_type, type = 1;
        boolean shown, claimed;
    }

    static class Video {
        String uuid, store_uuid, staff_uuid, name, intro, url, logo_url, duration, price = "0", end_time = "";
        List<String> imgs = new ArrayList<>();
        int show_type = 1, day, is_pay, play_number, sale;
        LocalDateTime created;
    }

    static class VideoOrder {
        String uuid, out_trade_no, user_uuid, video_uuid, price;
        int pay_type, pay_status;
        LocalDateTime created, pay_time, first_play;
    }

    /** 名师教培班 */
    static class TeacherClass {
        String uuid, store_uuid, name, img, intro, description, class_guide = "";
        LocalDateTime start, end;
        int limit_number;
        /** 报名价：会员卡模板 uuid -> 价格（期限卡不扣，次卡扣次数，储值卡扣金额） */
        Map<String, String> prices = new LinkedHashMap<>();
        List<String> schedule_uuids = new ArrayList<>();
    }

    static class ClassApply {
        String uuid, class_uuid, user_uuid, user_card_uuid, price;
        LocalDateTime created;
    }

    static class Category {
        String uuid, name;
        int community_type, sort;
    }

    static class Community {
        String uuid, name, img, introduction = "", category_uuid, owner_uuid;
        int community_type, is_top, is_hot, sort;
        boolean deleted;
        LocalDateTime created;
    }

    static class Member {
        String uuid, community_uuid, user_uuid;
        LocalDateTime created;
    }

    static class Post {
        String uuid, user_uuid, community_uuid, topic_uuid, title = "", content = "", address = "";
        double latitude, longitude;
        int media_type, is_top, is_essence;
        List<Media> media = new ArrayList<>();
        boolean deleted;
        LocalDateTime created;
    }

    static class Media {
        String uuid, media_img, video_cover = "";
        int media_type, video_time;
    }

    static class PostComment {
        String uuid, post_uuid, user_uuid, content, root_uuid, reply_user_uuid;
        int is_reply;
        boolean deleted;
        LocalDateTime created;
    }

    // ---------- 查询与派生 ----------

    User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        String uuid = sessions.get(token);
        return uuid == null ? null : users.get(uuid);
    }

    User userByPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    /** 为用户开一个会话；种子用户的 token 固定，重启后仍有效 */
    String login(User u) {
        String token = u.seed ? "seed-token-" + u.phone : "token-" + id();
        sessions.put(token, u.uuid);
        return token;
    }

    Shop shop(String uuid) {
        Shop s = shops.get(uuid);
        return s != null ? s : shops.get(Seed.STORE_1);
    }

    LocalDateTime startOf(Schedule s) {
        return s.date.atTime(s.start);
    }

    LocalDateTime endOf(Schedule s) {
        return s.date.atTime(s.end);
    }

    LocalDateTime lineEnd(Schedule s) {
        return startOf(s).minusMinutes(60);
    }

    List<Appointment> appointmentsOf(Schedule s, int... statuses) {
        List<Appointment> list = new ArrayList<>();
        for (Appointment a : appointments.values()) {
            if (a.schedule_uuid.equals(s.uuid) && Arrays.stream(statuses).anyMatch(x -> x == a.status)) list.add(a);
        }
        return list;
    }

    /** 占名额的预约：已预约、已签到、候补成功 */
    int booked(Schedule s) {
        return appointmentsOf(s, 1, 3, 8).size();
    }

    Appointment activeOf(Schedule s, User u) {
        if (u == null) return null;
        for (Appointment a : appointmentsOf(s, 1, 2, 3, 8)) if (a.user_uuid.equals(u.uuid)) return a;
        return null;
    }

    /** 用户对某节排课的预约状态 */
    int appointmentStatus(Schedule s, User u) {
        LocalDateTime now = now();
        if (now.isAfter(endOf(s))) return 1;
        Appointment a = activeOf(s, u);
        if (a != null) return a.status == 2 ? 9 : 8;
        if (s.is_stop == 1) return 7;
        Course c = courses.get(s.course_uuid);
        if (now.isAfter(startOf(s).minusMinutes(c.before_start_minute))) return 2;
        if (booked(s) >= s.size) {
            if (c.is_line_enabled == 1) return now.isBefore(lineEnd(s)) ? 5 : 6;
            return 4;
        }
        return 3;
    }

    /** 排队截止后仍在排队的预约记为候补失败 */
    void settle() {
        LocalDateTime now = now();
        for (Appointment a : appointments.values()) {
            if (a.status == 2 && now.isAfter(lineEnd(schedules.get(a.schedule_uuid)))) {
                a.status = 7;
                a.cancel_reason = "候补失败";
            }
        }
    }

    static String money(int type, BigDecimal v) {
        return type == 3 ? v.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString() : v.stripTrailingZeros().toPlainString();
    }

    // ---------- 返回结构 ----------

    Map<String, Object> shopVo(Shop s, String lat, String lng) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uuid", s.uuid);
        m.put("name", s.name);
        m.put("img", s.img);
        m.put("province", s.province);
        m.put("city", s.city);
        m.put("county", s.county);
        m.put("address", s.address);
        m.put("latitude", s.latitude);
        m.put("longitude", s.longitude);
        m.put("phone", s.phone);
        m.put("mobile", s.mobile);
        m.put("user_name", s.user_name);
        m.put("user_mobile", s.user_mobile);
        m.put("private_type", s.private_type);
        m.put("distance", distance(s, lat, lng));
        return m;
    }

    /** 直线距离，如 "1.2km"；没有坐标时为空串 */
    static String distance(Shop s, String lat, String lng) {
        double km = km(s, lat, lng);
        return km < 0 ? "" : String.format("%.1fkm", km);
    }

    static double km(Shop s, String lat, String lng) {
        try {
            double la1 = Math.toRadians(Double.parseDouble(lat)), lo1 = Math.toRadians(Double.parseDouble(lng));
            double la2 = Math.toRadians(Double.parseDouble(s.latitude)), lo2 = Math.toRadians(Double.parseDouble(s.longitude));
            double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin((lo2 - lo1) / 2), 2);
            return 2 * 6371 * Math.asin(Math.sqrt(h));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    int fansCount(User u) {
        int n = 0;
        for (String f : follows) if (f.endsWith(">" + u.uuid)) n++;
        return n;
    }

    int focusCount(User u) {
        int n = 0;
        for (String f : follows) if (f.startsWith(u.uuid + ">")) n++;
        return n;
    }

    int collectionCount(User u) {
        int n = 0;
        for (String c : collections) if (c.startsWith(u.uuid + "|")) n++;
        return n;
    }

    int likeTotal(User u) {
        int n = 0;
        for (Post p : posts.values()) if (!p.deleted && p.user_uuid.equals(u.uuid)) n += likeCount(p.uuid);
        return n;
    }

    int likeCount(String target) {
        int n = 0;
        for (String l : likes) if (l.startsWith(target + "|")) n++;
        return n;
    }

    boolean liked(String target, User viewer) {
        return viewer != null && likes.contains(target + "|" + viewer.uuid);
    }

    boolean follows(User viewer, String other) {
        return viewer != null && follows.contains(viewer.uuid + ">" + other);
    }

    /** UserInfoModel.user_vo / 社区 UserVOBean（社区里各字段均为字符串，Gson 读取时可互转）；不含手机号 */
    Map<String, Object> userVo(User u, User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uuid", u.uuid);
        m.put("company_uuid", Seed.COMPANY);
        m.put("nick_name", u.nick_name);
        m.put("avatar_url", u.avatar_url);
        m.put("gender", u.gender);
        m.put("invite_code", u.invite_code);
        m.put("birthday", u.birthday);
        m.put("birthday_type", u.birthday_type);
        m.put("privince", u.privince);
        m.put("city", u.city);
        m.put("county", u.county);
        m.put("signature", u.signature);
        m.put("height", u.height);
        m.put("background_url", u.background_url);
        m.put("is_remind_course", u.is_remind_course);
        m.put("is_remind_user", u.is_remind_user);
        m.put("create_time", u.created);
        m.put("fans_count", String.valueOf(fansCount(u)));
        m.put("focus_count", String.valueOf(focusCount(u)));
        m.put("collection_count", String.valueOf(collectionCount(u)));
        m.put("is_vip", String.valueOf(u.is_vip));
        m.put("is_focus", follows(viewer, u.uuid) ? "1" : "0");
        return m;
    }

    /** 登录/注册的返回 UserInfoModel */
    Map<String, Object> userInfo(User u, String token) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("access_token", token);
        m.put("is_register", 1);
        m.put("user_uuid", u.uuid);
        m.put("phone", u.phone);
        m.put("native_code", "86");
        Map<String, Object> vo = userVo(u, u);
        vo.put("phone", u.phone);
        m.put("user_vo", vo);
        if (u.staff_uuid != null) {
            Staff s = staff.get(u.staff_uuid);
            Map<String, Object> staffVo = new LinkedHashMap<>();
            staffVo.put("uuid", s.uuid);
            staffVo.put("name", s.name);
            staffVo.put("img", s.img);
            staffVo.put("store_uuid", s.store_uuid);
            staffVo.put("is_coach", "1");
            staffVo.put("is_private", s.is_private ? "1" : "0");
            m.put("staff_info_vo", staffVo);
        }
        return m;
    }
}
