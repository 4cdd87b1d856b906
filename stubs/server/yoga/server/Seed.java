package yoga.server;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 启动时的种子数据：一个公司、两家门店（教室、老师、课程、会员卡）、从昨天起一周的排课、几位固定 token 的用户、
 * 轮播图、快捷图标、公告、视频、社区话题和文章。
 */
class Seed {

    static final String COMPANY = "846782090753224704";
    static final String STORE_1 = "846782090753224701";
    /** 验证码服务不存在，所有手机号的验证码都是它 */
    static final String SMS_CODE = "123456";

    private static State st;
    private static LocalDate today;

    static void fill(State state) {
        st = state;
        today = LocalDate.now();
        switches("community", "社区", "mall", "商城", "contact_information", "联系方式", "card_buy", "购卡",
                "wechat_login", "微信登录", "alipay_login", "支付宝登录");
        st.agreements.put("invite_rule", StudioServer.obj("id", st.id(), "title", "邀请好友奖励规则",
                "content", "好友填写你的邀请码注册并首次购卡后，你可获得一张体验课券。"));

        State.User u1 = user("13800000000", "瑜伽小白", 2);
        State.User u2 = user("13800000001", "Lily教练", 2);
        State.User u3 = user("13800000002", "阿May", 2);
        State.User u4 = user("13800000003", "小林", 1);
        // 账号类测试各用一个：登出、换手机号、注销、绑定第三方、绑定上级
        for (String phone : new String[]{"13710001101", "13710001102", "13710001103", "13710001104", "13710001105"}) {
            user(phone, "学员" + phone.substring(7), 2);
        }
        u1.signature = "每天进步一点点";
        u2.is_coach = 1;
        u2.coach_status = 1;
        u2.signature = "RYT500 认证瑜伽老师";

        State.Shop s1 = shop(STORE_1, "南山旗舰店", "南山区", "科技园南路88号2楼", "22.5329", "113.9305", "0755-26660001", "王店长", 1);
        State.Shop s2 = shop(st.id(), "福田店", "福田区", "福华路168号3楼", "22.5411", "114.0553", "0755-83330002", "陈店长", 2);
        shop(st.id(), "天河店", "天河区", "天河路208号5楼", "23.1322", "113.3270", "020-38880003", "黄店长", 1).city = "广州市";

        State.Classroom roomA = classroom(s1, "A教室", 3, 10, 6, 16, 26);
        State.Classroom roomB = classroom(s1, "B教室", 0, 0);
        State.Classroom room1 = classroom(s2, "私教室1", 0, 0);
        classroom(s2, "私教室2", 0, 0);

        State.Staff lily = staff(s1, "Lily", true, "哈他瑜伽、体态矫正，授课8年");
        lily.user_uuid = u2.uuid;
        u2.staff_uuid = lily.uuid;
        State.Staff mike = staff(s1, "Mike", false, "流瑜伽、力量瑜伽");
        State.Staff anna = staff(s2, "Anna", true, "减脂塑形私教");
        State.Staff leo = staff(s2, "Leo", true, "普拉提器械私教");

        State.Course flow = course(s1, "流瑜伽", 1, "#7FB8A4", mike);
        flow.is_hot = 1;
        flow.is_line_enabled = 1;
        State.Course yin = course(s1, "阴瑜伽小班", 2, "#E8A87C", lily);
        yin.diff = 1;
        State.Course body = course(s1, "私教·体态", 3, "#C38D9E", lily);
        State.Course taste = course(s1, "入门体验课", 1, "#41B3A3", mike);
        taste.is_taste = 1;
        taste.price = "19.9";
        State.Course fat = course(s2, "私教·减脂", 3, "#C38D9E", anna);
        fat.class_type = 2;
        course(s2, "私教·普拉提", 3, "#C38D9E", leo);
        State.Course pilates = course(s2, "普拉提团课", 1, "#85DCB0", leo);

        for (int d = -1; d <= 6; d++) {
            LocalDate day = today.plusDays(d);
            schedule(flow, mike, roomA, day, "09:00", "10:00", 20);
            schedule(flow, mike, roomA, day, "19:00", "20:00", 20);
            schedule(yin, lily, roomB, day, "18:00", "19:00", 6);
            schedule(body, lily, roomB, day, "15:00", "16:00", 1);
            schedule(pilates, leo, room1, day, "10:00", "11:00", 12);
            DayOfWeek w = day.getDayOfWeek();
            if (d >= 0 && (w == DayOfWeek.SATURDAY || w == DayOfWeek.SUNDAY)) schedule(taste, mike, roomA, day, "11:00", "12:00", 10);
        }
        State.Schedule full = schedule(flow, mike, roomA, today.plusDays(1), "12:00", "13:00", 2);

        State.StoreCard year = storeCard("年卡", 1, "3650");
        year.effective_number = "365";
        year.effective_unit = "天";
        State.StoreCard times = storeCard("10次卡", 2, "1200");
        times.quota = "10";
        State.StoreCard value = storeCard("储值卡", 3, "500");

        State.UserCard u1Year = userCard(u1, year, "0", 365);
        State.UserCard u1Times = userCard(u1, times, "8", 180);
        userCard(u1, value, "350", 365);
        State.UserCard u3Times = userCard(u3, times, "5", 180);
        State.UserCard u4Times = userCard(u4, times, "5", 180);

        appoint(u1, find(flow, 1, "09:00"), u1Times, 1).seat = 5;
        appoint(u1, find(yin, -1, "18:00"), u1Times, 3);
        State.Appointment cancelled = appoint(u1, find(flow, 2, "19:00"), u1Year, 5);
        cancelled.cancel_reason = "用户取消";
        cancelled.cancel_time = LocalDateTime.now().withNano(0);
        appoint(u3, full, u3Times, 1);
        appoint(u4, full, u4Times, 1);
        appoint(u1, full, u1Times, 2).number = "0";
        comment(appoint(u3, find(yin, -1, "18:00"), u3Times, 3), 5, "老师讲解很细致，拉伸后很放松", true);
        comment(appoint(u4, find(flow, -1, "09:00"), u4Times, 3), 4, "节奏刚好，出了一身汗", false);
        comment(appoint(u3, find(flow, -1, "19:00"), u3Times, 3), 5, "晚上的课很适合下班来练", false);

        // 团课与我的预约的测试用户，每个测试一位，互不共用
        State.UserCard[] g = new State.UserCard[8];
        for (int n = 1; n <= 7; n++) g[n] = userCard(user("1373000000" + n, "学员" + n, 2), times, "10", 180);
        appoint(st.users.get(g[3].user_uuid), find(flow, 2, "09:00"), g[3], 1);
        appoint(st.users.get(g[3].user_uuid), find(yin, -1, "18:00"), g[3], 3);
        appoint(st.users.get(g[4].user_uuid), find(flow, 3, "19:00"), g[4], 1);
        appoint(st.users.get(g[5].user_uuid), find(flow, 3, "09:00"), g[5], 1);
        appoint(st.users.get(g[6].user_uuid), find(yin, -1, "18:00"), g[6], 3);
        appoint(st.users.get(g[7].user_uuid), find(flow, 4, "09:00"), g[7], 1);
        st.tasteApplies.add(g[1].user_uuid + "|" + taste.uuid);

        banner(null, "home", "新人专享体验课", 20, "");
        banner(null, "home", "品牌故事", 8, "<p>十年专注瑜伽教学，城市里的一方静地。</p>");
        banner(STORE_1, "course", "名师教培班招生中", 9, "");
        icon("团体课", 21);
        icon("私教课", 22);
        icon("视频课", 10);
        icon("名师教培班", 9);
        icon("商城", 6);
        icon("积分商城", 15);
        icon("开拓城市", 18);

        notice(null, "cms", "南山旗舰店春季课表上线", "新课表已上线，欢迎预约。");
        notice(null, "cms", "五一假期营业时间调整", "5月1日至5日营业时间为 10:00-18:00。");
        notice(null, "broadcast", "系统升级通知", "本周日凌晨系统升级，期间暂停预约。");
        notice(STORE_1, "broadcast", "门店消防演练", "本周三下午门店进行消防演练，课程照常。");

        coupon(u1, STORE_1, "满200减20", 1, "200", "20");
        coupon(u1, STORE_1, "8.8折", 2, "0", "8.8");
        // 首页、门店与通知用例各自的用户：未读公告、待弹出的优惠券互不影响
        user("13720001401", "小周", 2);
        coupon(user("13720001402", "小吴", 1), STORE_1, "满300减30", 1, "300", "30");
        user("13720001403", "小郑", 2);

        video("晨间唤醒", 0, "0", 1, "", mike);
        video("肩颈放松", 1, "19.90", 1, "", lily);
        video("核心训练", 1, "39.90", 3, today.plusMonths(1).format(State.DAY), mike);

        // 私教、名师教培班、视频课用的学员：1374000000N：1 约私教，2、5 报名教培班，3、4 买视频
        userCard(user("13740000001", "私教学员", 2), times, "10", 180);
        State.User c2 = user("13740000002", "教培学员", 2);
        userCard(c2, year, "0", 365);
        userCard(c2, times, "3", 180);
        userCard(user("13740000005", "次卡学员", 2), times, "3", 180);
        user("13740000003", "视频学员", 1);
        user("13740000004", "老学员", 1);
        State.TeacherClass hatha = teacherClass(s1, "哈他瑜伽教培班", 3, 60, 10, year, "0", times, "5", value, "300");
        hatha.schedule_uuids.add(find(yin, 3, "18:00").uuid);
        hatha.schedule_uuids.add(find(yin, 4, "18:00").uuid);
        teacherClass(s1, "阴瑜伽导师班", -30, -1, 10, times, "5");
        State.Video calm = video("每日冥想", 1, "9.90", 2, "", lily);
        calm.day = 7;

        st.follows.addAll(Arrays.asList(u1.uuid + ">" + u2.uuid, u2.uuid + ">" + u1.uuid, u3.uuid + ">" + u1.uuid, u1.uuid + ">" + u3.uuid));

        State.Category yoga = category("瑜伽", 1, 1);
        category("普拉提", 1, 2);
        State.Category daka = category("打卡", 2, 1);
        State.Category food = category("饮食", 2, 2);
        State.Community club = community("南山瑜伽社", 1, yoga.uuid, u2, 1, 0, "南山旗舰店会员的瑜伽交流社区");
        member(club, u1);
        member(club, u3);
        community("普拉提爱好者", 1, st.categories.values().toArray(new State.Category[0])[1].uuid, u3, 1, 0, "一起练普拉提");
        State.Community daily = community("每日打卡", 2, daka.uuid, u2, 1, 1, "坚持每天练习，记录你的打卡");
        State.Community diet = community("减脂餐", 2, food.uuid, u2, 1, 2, "分享你的减脂餐");
        community("新手入门", 2, daka.uuid, u2, 0, 0, "新手常见问题");

        State.Post p1 = post(u2, club, daily, "今日晨练打卡", "清晨的拜日式，开启元气一天。", 0);
        p1.is_top = 1;
        media(p1, 0, "p1a", 0);
        media(p1, 0, "p1b", 0);
        State.Post p2 = post(u3, null, diet, "我的减脂午餐", "鸡胸肉+西兰花+糙米饭。", 0);
        media(p2, 0, "p2a", 0);
        post(u1, club, daily, "", "第一次上流瑜伽，很开心！", 0);
        State.Post p4 = post(u2, club, null, "一分钟肩颈放松", "跟着视频做，办公室也能练。", 1);
        media(p4, 1, "p4", 35);
        State.Post p5 = post(u3, null, daily, "普拉提核心练习", "每天十分钟。", 1);
        media(p5, 1, "p5", 42);
        State.PostComment c1 = postComment(p1, u1, "跟着老师一起练！", null);
        postComment(p1, u3, "我也要坚持", c1);
        postComment(p2, u2, "搭配很均衡", null);
        st.likes.addAll(Arrays.asList(p1.uuid + "|" + u1.uuid, p1.uuid + "|" + u3.uuid, p4.uuid + "|" + u3.uuid));

        // 我的、粉丝关注、推送与扫码的测试用户，各测试互不共用会改动的用户
        State.User m1 = user("13750053001", "晨练阿杰", 1);
        State.User m2 = user("13750053002", "小雨", 2);
        user("13750053003", "安安", 2);
        State.User m4 = user("13750053004", "阿哲", 1);
        State.User m5 = user("13750053005", "木子", 2);
        user("13750053006", "青青", 2);
        user("13750053007", "大卫", 1);
        State.User m8 = user("13750053008", "可可", 2);
        m1.is_vip = 1;
        st.follows.addAll(Arrays.asList(m1.uuid + ">" + m8.uuid, m2.uuid + ">" + m1.uuid, m5.uuid + ">" + m4.uuid));
        st.collections.add(m1.uuid + "|" + flow.uuid);

        // 社区与文章用例的用户：13760000001 未加入社团，13760000002 有一篇图片文章
        user("13760000001", "小满", 2);
        State.User k2 = user("13760000002", "阿木", 1);
        media(post(k2, null, daily, "阿木的第一次打卡", "坚持第一天。", 0), 0, "k2a", 0);

        // 社团用例：13790000001 加入退出，13790000002 教练（创建、管理），13790000003 成员，13790000004 评论，13790000005 被移除的成员
        user("13790000001", "小溪", 2);
        State.User j2 = user("13790000002", "周教练", 2);
        j2.is_coach = 1;
        j2.coach_status = 1;
        State.User j3 = user("13790000003", "果果", 2);
        user("13790000004", "阿泽", 1);
        State.Community reading = community("晨读瑜伽会", 1, yoga.uuid, j2, 0, 0, "周教练的晨练社团");
        member(reading, j3);
        member(reading, user("13790000005", "小米", 2));
        State.Post j3Post = post(j3, reading, null, "果果的晨练", "第一次来晨读会。", 0);
        media(j3Post, 0, "j3a", 0);
        postComment(j3Post, j3, "欢迎大家来晨读会", null);
        community("周末瑜伽会", 1, yoga.uuid, j2, 0, 0, "周末一起练");

        // 发视频、分享、个人主页、二维码与打卡卡片用例：13700068001 教练，13700076001 访客，13700078001 今天签到两次
        State.User n1 = user("13700068001", "林教练", 2);
        n1.is_coach = 1;
        n1.coach_status = 1;
        community("林教练瑜伽社", 1, yoga.uuid, n1, 0, 0, "林教练的学员社团");
        user("13700076001", "小梦", 2);
        State.User n3 = user("13700078001", "打卡达人", 1);
        n3.signature = "每天进步一点点";
        State.UserCard n3Times = userCard(n3, times, "10", 180);
        appoint(n3, find(flow, 0, "09:00"), n3Times, 3);
        appoint(n3, find(flow, 0, "19:00"), n3Times, 3);

        // 上传与相册扫码用例：13711003301 有已签到的课可评价，其余各用一位
        State.User reviewer = user("13711003301", "学员3301", 2);
        appoint(reviewer, find(yin, -1, "18:00"), userCard(reviewer, times, "10", 180), 3);
        user("13711005401", "学员5401", 2);
        user("13711005701", "学员5701", 2);
        user("13711006701", "学员6701", 2);
        user("13711009501", "学员9501", 2);
    }

    private static void switches(String... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("key", kv[i]);
            m.put("key_name", kv[i + 1]);
            m.put("is_show", 1);
            st.switches.add(m);
        }
    }

    private static State.User user(String phone, String nick, int gender) {
        State.User u = new State.User();
        u.uuid = st.id();
        u.phone = phone;
        u.nick_name = nick;
        u.gender = gender;
        u.avatar_url = st.img("avatar-" + phone);
        u.background_url = st.img("bg-" + phone);
        u.birthday = "1995-6-1";
        u.invite_code = "YJ" + phone.substring(2);
        u.created = LocalDateTime.now().minusDays(90).format(State.FULL);
        u.seed = true;
        st.users.put(u.uuid, u);
        st.login(u);
        return u;
    }

    private static State.Shop shop(String uuid, String name, String county, String address, String lat, String lng, String phone, String contact, int privateType) {
        State.Shop s = new State.Shop();
        s.uuid = uuid;
        s.name = name;
        s.img = st.img("store-" + uuid);
        s.county = county;
        s.address = address;
        s.latitude = lat;
        s.longitude = lng;
        s.phone = phone;
        s.mobile = phone;
        s.user_name = contact;
        s.user_mobile = "13900000000";
        s.private_type = privateType;
        st.shops.put(uuid, s);
        return s;
    }

    private static State.Classroom classroom(State.Shop s, String name, int rows, int cols, Integer... aisles) {
        State.Classroom c = new State.Classroom();
        c.uuid = st.id();
        c.store_uuid = s.uuid;
        c.name = name;
        c.rows = rows;
        c.cols = cols;
        c.aisles.addAll(Arrays.asList(aisles));
        st.classrooms.put(c.uuid, c);
        return c;
    }

    private static State.Staff staff(State.Shop s, String name, boolean isPrivate, String intro) {
        State.Staff t = new State.Staff();
        t.uuid = st.id();
        t.store_uuid = s.uuid;
        t.name = name;
        t.img = st.img("staff-" + name);
        t.intro = intro;
        t.is_private = isPrivate;
        t.view_photo.add(st.img("staff-" + name + "-1"));
        t.view_photo.add(st.img("staff-" + name + "-2"));
        st.staff.put(t.uuid, t);
        return t;
    }

    private static State.Course course(State.Shop s, String name, int type, String color, State.Staff teacher) {
        State.Course c = new State.Course();
        c.uuid = st.id();
        c.store_uuid = s.uuid;
        c.name = name;
        c.type = type;
        c.color = color;
        c.staff_uuid = teacher.uuid;
        c.view_cover.add(st.img("course-" + c.uuid));
        c.intro = "<p>" + name + "：调息、体式与放松，适合各水平学员。</p>";
        c.guide_info = "请提前10分钟到店，穿着舒适运动服。";
        c.fees.put(1, "0");
        c.fees.put(2, "1");
        c.fees.put(3, "50");
        st.courses.put(c.uuid, c);
        return c;
    }

    private static State.Schedule schedule(State.Course c, State.Staff t, State.Classroom room, LocalDate day, String start, String end, int size) {
        State.Schedule s = new State.Schedule();
        s.uuid = st.id();
        s.course_uuid = c.uuid;
        s.store_uuid = c.store_uuid;
        s.staff_uuid = t.uuid;
        s.classroom_uuid = room.uuid;
        s.date = day;
        s.start = LocalTime.parse(start);
        s.end = LocalTime.parse(end);
        s.size = size;
        st.schedules.put(s.uuid, s);
        return s;
    }

    private static State.Schedule find(State.Course c, int dayOffset, String start) {
        for (State.Schedule s : st.schedules.values()) {
            if (s.course_uuid.equals(c.uuid) && s.date.equals(today.plusDays(dayOffset)) && s.start.equals(LocalTime.parse(start))) return s;
        }
        throw new IllegalStateException(c.name + " " + dayOffset + " " + start);
    }

    private static State.StoreCard storeCard(String name, int type, String price) {
        State.StoreCard c = new State.StoreCard();
        c.uuid = st.id();
        c.name = name;
        c.type = type;
        c.price = price;
        c.image = st.img("card-" + type);
        st.storeCards.put(c.uuid, c);
        return c;
    }

    private static State.UserCard userCard(State.User u, State.StoreCard card, String residue, int days) {
        State.UserCard c = new State.UserCard();
        c.uuid = st.id();
        c.user_uuid = u.uuid;
        c.store_card_uuid = card.uuid;
        c.card_no = "NO." + (10001 + st.userCards.size());
        c.card_name = card.name;
        c.type = card.type;
        c.residue = new BigDecimal(residue);
        c.start = today.minusDays(30);
        c.end = today.plusDays(days);
        st.userCards.put(c.uuid, c);
        return c;
    }

    private static State.Appointment appoint(State.User u, State.Schedule s, State.UserCard card, int status) {
        State.Appointment a = new State.Appointment();
        a.uuid = st.id();
        a.user_uuid = u.uuid;
        a.schedule_uuid = s.uuid;
        a.user_card_uuid = card.uuid;
        a.card_type = card.type;
        a.number = st.courses.get(s.course_uuid).fees.get(card.type);
        a.status = status;
        a.subscribe_time = s.date.minusDays(2).atTime(20, 0);
        if (status == 3) a.sign_time = st.startOf(s).minusMinutes(10);
        st.appointments.put(a.uuid, a);
        return a;
    }

    private static void comment(State.Appointment a, int level, String content, boolean withImage) {
        State.Schedule s = st.schedules.get(a.schedule_uuid);
        State.CourseComment c = new State.CourseComment();
        c.uuid = st.id();
        c.appointment_uuid = a.uuid;
        c.user_uuid = a.user_uuid;
        c.schedule_uuid = s.uuid;
        c.course_uuid = s.course_uuid;
        c.staff_uuid = s.staff_uuid;
        c.store_uuid = s.store_uuid;
        c.course_type = st.courses.get(s.course_uuid).type;
        c.level = level;
        c.content = content;
        if (withImage) c.img.add(st.img("comment-" + c.uuid));
        c.created = st.endOf(s).plusHours(1);
        st.courseComments.put(c.uuid, c);
    }

    private static void banner(String store, String place, String name, int jumpType, String content) {
        State.Banner b = new State.Banner();
        b.uuid = st.id();
        b.store_uuid = store;
        b.place = place;
        b.img = st.img("banner-" + b.uuid);
        b.jump_type = jumpType;
        b.content = content;
        b.priority = st.banners.size() + 1;
        st.banners.add(b);
    }

    private static void icon(String name, int jumpType) {
        State.Icon i = new State.Icon();
        i.uuid = st.id();
        i.img = st.img("icon-" + i.uuid);
        i.name = name;
        i.jump_type = jumpType;
        i.priority = st.icons.size() + 1;
        st.icons.add(i);
    }

    private static void notice(String store, String kind, String name, String content) {
        State.Notice n = new State.Notice();
        n.uuid = st.id();
        n.store_uuid = store;
        n.kind = kind;
        n.name = name;
        n.content = content;
        n.push_time = LocalDateTime.now().withNano(0).minusHours(st.notices.size() + 1);
        st.notices.put(n.uuid, n);
    }

    private static void coupon(State.User u, String store, String name, int discountType, String price, String reduce) {
        State.Coupon c = new State.Coupon();
        c.uuid = st.id();
        c.coupon_uuid = st.id();
        c.user_uuid = u.uuid;
        c.store_uuid = store;
        c.name = name;
        c.discount_type = discountType;
        c.price = price;
        c.reduce = reduce;
        st.coupons.put(c.uuid, c);
    }

    private static State.Video video(String name, int isPay, String price, int showType, String endTime, State.Staff teacher) {
        State.Video v = new State.Video();
        v.uuid = st.id();
        v.store_uuid = STORE_1;
        v.staff_uuid = teacher.uuid;
        v.name = name;
        v.intro = "<p>" + name + "，跟着老师在家练。</p>";
        // App 把不含 https 的地址当作其媒体域名下的路径
        v.url = "static/video-" + v.uuid + ".mp4";
        v.logo_url = st.img("video-" + v.uuid);
        v.imgs.add(v.logo_url);
        v.duration = "15";
        v.is_pay = isPay;
        v.price = price;
        v.show_type = showType;
        v.end_time = endTime;
        v.play_number = 100 + st.videos.size() * 37;
        v.created = LocalDateTime.now().withNano(0).minusDays(10 - st.videos.size());
        st.videos.put(v.uuid, v);
        return v;
    }

    /** 名师教培班：从今天起 startDay 天开班、endDay 天结课；cardPrices 为 会员卡模板, 报名价 … */
    private static State.TeacherClass teacherClass(State.Shop s, String name, int startDay, int endDay, int limit, Object... cardPrices) {
        State.TeacherClass c = new State.TeacherClass();
        c.uuid = st.id();
        c.store_uuid = s.uuid;
        c.name = name;
        c.img = st.img("class-" + c.uuid);
        c.description = name + "：体式精讲、教学法与实习，结业颁发证书。";
        c.intro = "<p>" + name + "，小班授课，名师带教。</p>";
        c.class_guide = "请携带瑜伽垫与笔记本。";
        c.start = today.plusDays(startDay).atTime(9, 0);
        c.end = today.plusDays(endDay).atTime(21, 0);
        c.limit_number = limit;
        for (int i = 0; i < cardPrices.length; i += 2) c.prices.put(((State.StoreCard) cardPrices[i]).uuid, (String) cardPrices[i + 1]);
        st.teacherClasses.put(c.uuid, c);
        return c;
    }

    private static State.Category category(String name, int type, int sort) {
        State.Category c = new State.Category();
        c.uuid = st.id();
        c.name = name;
        c.community_type = type;
        c.sort = sort;
        st.categories.put(c.uuid, c);
        return c;
    }

    private static State.Community community(String name, int type, String category, State.User owner, int isTop, int isHot, String intro) {
        State.Community c = new State.Community();
        c.uuid = st.id();
        c.name = name;
        c.img = st.img("community-" + c.uuid);
        c.introduction = intro;
        c.category_uuid = category;
        c.owner_uuid = owner.uuid;
        c.community_type = type;
        c.is_top = isTop;
        c.is_hot = isHot;
        c.created = LocalDateTime.now().withNano(0).minusDays(30 - st.communities.size());
        st.communities.put(c.uuid, c);
        member(c, owner);
        return c;
    }

    private static State.Member member(State.Community c, State.User u) {
        State.Member m = new State.Member();
        m.uuid = st.id();
        m.community_uuid = c.uuid;
        m.user_uuid = u.uuid;
        m.created = LocalDateTime.now().withNano(0);
        st.members.put(m.uuid, m);
        return m;
    }

    private static State.Post post(State.User u, State.Community club, State.Community topic, String title, String content, int mediaType) {
        State.Post p = new State.Post();
        p.uuid = st.id();
        p.user_uuid = u.uuid;
        p.community_uuid = club == null ? null : club.uuid;
        p.topic_uuid = topic == null ? null : topic.uuid;
        p.title = title;
        p.content = content;
        p.media_type = mediaType;
        p.created = LocalDateTime.now().withNano(0).minusHours(10 - st.posts.size());
        st.posts.put(p.uuid, p);
        return p;
    }

    private static void media(State.Post p, int type, String name, int seconds) {
        State.Media m = new State.Media();
        m.uuid = st.id();
        m.media_type = type;
        m.media_img = type == 1 ? st.host + "/static/" + name + ".mp4" : st.img(name);
        if (type == 1) m.video_cover = st.img(name + "-cover");
        m.video_time = seconds;
        p.media.add(m);
    }

    private static State.PostComment postComment(State.Post p, State.User u, String content, State.PostComment replyTo) {
        State.PostComment c = new State.PostComment();
        c.uuid = st.id();
        c.post_uuid = p.uuid;
        c.user_uuid = u.uuid;
        c.content = content;
        if (replyTo != null) {
            c.is_reply = 1;
            c.root_uuid = replyTo.root_uuid != null ? replyTo.root_uuid : replyTo.uuid;
            c.reply_user_uuid = replyTo.user_uuid;
        }
        c.created = LocalDateTime.now().withNano(0).minusMinutes(60 - st.postComments.size());
        st.postComments.put(c.uuid, c);
        return c;
    }
}
