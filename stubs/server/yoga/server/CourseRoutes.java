package yoga.server;

import static yoga.server.StudioServer.obj;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import com.google.gson.JsonElement;

/**
 * 课表、约课、排队、选座、签到、评价与我的预约。
 */
class CourseRoutes {

    static void register(StudioServer s) {
        State st = s.state;

        s.open("GET", "mini/course/day-of-schedules", r -> {
            LocalDate day = parseDay(r.q("date"));
            List<Object> list = new ArrayList<>();
            for (State.Schedule sc : sorted(st)) {
                if (!sc.date.equals(day) || !sc.store_uuid.equals(r.q("store_uuid"))) continue;
                if (!r.q("type").isEmpty() && !r.q("type").equals(String.valueOf(st.courses.get(sc.course_uuid).type))) continue;
                list.add(couseVo(st, sc, r.user));
            }
            return list;
        });

        s.open("GET", "mini/course/recommend", r -> {
            List<Object> list = new ArrayList<>();
            for (State.Schedule sc : sorted(st)) {
                if (!sc.store_uuid.equals(r.q("store_uuid")) || sc.date.isAfter(LocalDate.now().plusDays(1)) || list.size() >= 5) continue;
                int status = st.appointmentStatus(sc, r.user);
                if (status == 3 || status == 5) list.add(couseVo(st, sc, r.user));
            }
            return list;
        });

        // 当天有私教课的老师（门店为自由预约私教模式时的私教列表）
        s.open("GET", "mini/course/private-of-schedules", r -> {
            List<Object> list = new ArrayList<>();
            for (State.Staff t : st.staff.values()) {
                if (t.is_private && t.store_uuid.equals(r.q("store_uuid"))) {
                    list.add(obj("uuid", t.uuid, "name", t.name, "img", t.img, "intro", t.intro, "is_hide_course", "0"));
                }
            }
            return list;
        });

        s.open("GET", "mini/course/week-of-schedules", r -> {
            LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY).plusWeeks(r.i("week", 0));
            TreeSet<LocalTime> times = new TreeSet<>();
            List<State.Schedule> week = new ArrayList<>();
            for (State.Schedule sc : sorted(st)) {
                if (!sc.store_uuid.equals(r.q("store_uuid")) || sc.date.isBefore(monday) || !sc.date.isBefore(monday.plusDays(7))) continue;
                week.add(sc);
                times.add(sc.start);
            }
            List<Object> rows = new ArrayList<>();
            for (LocalTime time : times) {
                List<Object> cells = new ArrayList<>();
                for (int d = 0; d < 7; d++) {
                    Object cell = null;
                    for (State.Schedule sc : week) {
                        if (cell == null && sc.start.equals(time) && sc.date.equals(monday.plusDays(d))) {
                            State.Course c = st.courses.get(sc.course_uuid);
                            cell = obj("schedules_uuid", sc.uuid, "start_date", sc.date.format(State.DAY), "course_name", c.name,
                                    "color", c.color, "course_type", c.type, "appointment_status", st.appointmentStatus(sc, r.user),
                                    "start_time", sc.start.format(State.HM), "end_time", sc.end.format(State.HM));
                        }
                    }
                    cells.add(cell);
                }
                rows.add(obj("time", time.format(State.HM), "course", cells));
            }
            return obj("start_time", monday.format(State.DAY), "end_time", monday.plusDays(6).format(State.DAY), "schedules", rows.isEmpty() ? null : rows);
        });

        s.open("GET", "mini/course/search", r -> {
            List<Object> list = new ArrayList<>();
            String k = r.q("keyword");
            for (State.Schedule sc : sorted(st)) {
                State.Course c = st.courses.get(sc.course_uuid);
                if (!sc.store_uuid.equals(r.q("store_uuid")) || st.endOf(sc).isBefore(st.now())) continue;
                if (k.isEmpty() || c.name.contains(k) || st.staff.get(sc.staff_uuid).name.contains(k)) list.add(couseVo(st, sc, r.user));
            }
            return list;
        });

        s.open("GET", "mini/course/{schedulesUuid}", r -> detail(st, schedule(st, r.p("schedulesUuid")), r.user));

        s.open("GET", "mini/course/user-list/{schedulesUuid}", r -> {
            List<Object> list = new ArrayList<>();
            for (State.Appointment a : st.appointmentsOf(schedule(st, r.p("schedulesUuid")), 1, 3, 8)) {
                State.User u = st.users.get(a.user_uuid);
                list.add(obj("avatar_url", u.avatar_url, "gender", u.gender == 1 ? "1" : "0", "nick_name", u.nick_name, "remark", a.remark,
                        "signature", u.signature));
            }
            return list;
        });

        s.open("GET", "mini/course/comment-list", r -> {
            String target = r.q("schedules_uuid");
            State.Schedule sc = st.schedules.get(target);
            if (sc != null) target = sc.course_uuid;
            List<Object> list = new ArrayList<>();
            for (State.CourseComment c : comments(st)) {
                if (!target.isEmpty() && !target.equals(c.course_uuid)) continue;
                if (!r.q("staff_uuid").isEmpty() && !r.q("staff_uuid").equals(c.staff_uuid)) continue;
                if (!r.q("course_type").isEmpty() && !r.q("course_type").equals(String.valueOf(c.course_type))) continue;
                if (!r.q("store_uuid").isEmpty() && !r.q("store_uuid").equals(c.store_uuid)) continue;
                list.add(commentVo(st, c));
            }
            return StudioServer.page(list, r);
        });

        s.auth("POST", "mini/course/collect", r -> {
            String key = r.user.uuid + "|" + r.b("course_uuid");
            if (!st.collections.remove(key)) st.collections.add(key);
            return "ok";
        });

        s.auth("GET", "mini/course/appoint-info/{schedulesUuid}", r -> {
            State.Schedule sc = schedule(st, r.p("schedulesUuid"));
            State.Course c = st.courses.get(sc.course_uuid);
            State.Staff t = st.staff.get(sc.staff_uuid);
            return obj("course_diff_level", c.diff, "course_name", c.name, "duration", String.valueOf(minutes(sc)), "course_uuid", c.uuid,
                    "schedules_uuid", sc.uuid, "start_date", sc.date.format(State.DAY), "start_time", sc.start.format(State.HM),
                    "end_time", sc.end.format(State.HM), "config_info", config(c), "staff_info", staffInfo(t), "staff_uuid", t.uuid,
                    "store_name", st.shop(sc.store_uuid).name, "surplus_appointment_num", String.valueOf(Math.max(0, sc.size - st.booked(sc))),
                    "type", c.type, "video", c.video, "view_cover", c.view_cover, "is_show_staff", 1);
        });

        s.auth("GET", "mini/course/support-card", r -> {
            State.Course c = st.courses.get(r.q("course_uuid"));
            if (c == null) throw new StudioServer.Fail("课程不存在");
            LocalDate day = parseDay(r.q("start_date").length() >= 10 ? r.q("start_date").substring(0, 10) : "");
            List<Object> list = new ArrayList<>();
            for (State.UserCard card : st.userCards.values()) {
                if (!card.user_uuid.equals(r.user.uuid) || usable(c, card, day) != null) continue;
                list.add(obj("card_name", card.card_name, "card_no", card.card_no, "card_type", card.type, "fee", c.fees.get(card.type),
                        "residue_amount", State.money(card.type, card.residue), "user_card_uuid", card.uuid, "uuid", card.uuid,
                        "end_Time", card.end.format(State.DAY), "store_card_uuid", card.store_card_uuid));
            }
            return list;
        });

        s.auth("POST", "mini/course/appoint", r -> {
            State.Schedule sc = schedule(st, r.b("schedules_uuid"));
            State.Course c = st.courses.get(sc.course_uuid);
            int status = st.appointmentStatus(sc, r.user);
            switch (status) {
                case 1: throw new StudioServer.Fail("课程已结束");
                case 2: throw new StudioServer.Fail("已过预约时间");
                case 4: throw new StudioServer.Fail("已约满");
                case 6: throw new StudioServer.Fail("排队已截止");
                case 7: throw new StudioServer.Fail("暂不可预约");
                case 8: case 9: throw new StudioServer.Fail("您已预约该课程");
                default: break;
            }
            State.UserCard card = st.userCards.get(r.b("user_card_uuid"));
            if (card == null || !card.user_uuid.equals(r.user.uuid)) throw new StudioServer.Fail("用户会员卡不能为空");
            String why = usable(c, card, sc.date);
            if (why != null) throw new StudioServer.Fail(why);
            State.Appointment a = appointment(st, r, sc, card);
            if (status == 5) {
                a.status = 2;
            } else {
                a.status = 1;
                charge(a, c, card);
            }
            st.appointments.put(a.uuid, a);
            State.Classroom room = st.classrooms.get(sc.classroom_uuid);
            return obj("subscribe_uuid", a.uuid, "store_uuid", sc.store_uuid, "schedules_uuid", sc.uuid, "classroom_uuid", sc.classroom_uuid,
                    "integral", a.status == 1 ? 1 : 0, "time", (int) java.time.Duration.between(st.lineEnd(sc), st.startOf(sc)).toMinutes(),
                    "status", a.status == 2 ? 5 : 1, "is_open_seat", a.status == 1 && room.rows > 0 ? 1 : 0);
        });

        s.auth("POST", "mini/course/cancel-line", r -> {
            State.Appointment a = mine(st, r.b("subscribe_uuid"), r.user);
            if (a.status != 2) throw new StudioServer.Fail("当前不在排队中");
            a.status = 5;
            a.cancel_reason = "用户取消排队";
            a.cancel_time = st.now();
            return "ok";
        });

        s.auth("PUT", "mini/course/cancel-subscribe/{subscribeUuid}", r -> {
            State.Appointment a = mine(st, r.p("subscribeUuid"), r.user);
            State.Schedule sc = st.schedules.get(a.schedule_uuid);
            if (a.status == 2) {
                a.status = 5;
            } else {
                if (canCancel(st, a) == 0) throw new StudioServer.Fail("已超过可取消时间");
                a.status = 5;
                refund(st, a);
                promote(st, sc);
            }
            a.cancel_reason = "用户取消";
            a.cancel_time = st.now();
            return "ok";
        });

        s.auth("GET", "mini/mine/appointments", r -> {
            List<Integer> statuses = "2".equals(r.q("type")) ? List.of(3) : "3".equals(r.q("type")) ? List.of(5, 6, 7) : List.of(1, 2, 8);
            List<State.Appointment> mine = new ArrayList<>();
            for (State.Appointment a : st.appointments.values()) {
                if (a.user_uuid.equals(r.user.uuid) && statuses.contains(a.status)) mine.add(a);
            }
            Comparator<State.Appointment> byTime = Comparator.comparing(a -> st.startOf(st.schedules.get(a.schedule_uuid)));
            mine.sort("1".equals(r.q("type")) || r.q("type").isEmpty() ? byTime : byTime.reversed());
            List<Object> list = new ArrayList<>();
            for (State.Appointment a : mine) list.add(appointmentVo(st, a));
            return list;
        });

        s.auth("GET", "mini/mine/appointments/{uuid}", r -> {
            State.Appointment a = mine(st, r.p("uuid"), r.user);
            State.UserCard card = st.userCards.get(a.user_card_uuid);
            Map<String, Object> message = obj("appoint_time", a.subscribe_time.format(State.FULL), "status", a.status, "is_no_sign", 0,
                    "sign_time", a.sign_time == null ? "" : a.sign_time.format(State.FULL),
                    "cancel_time", a.cancel_time == null ? "" : a.cancel_time.format(State.FULL));
            Object cardVo = card == null ? null : obj("uuid", card.uuid, "card_name", card.card_name, "card_no", card.card_no,
                    "store_name", st.shop(st.schedules.get(a.schedule_uuid).store_uuid).name, "user_name", r.user.nick_name,
                    "user_phone", r.user.phone, "card_type", card.type, "type", card.type, "gender", r.user.gender,
                    "end_time", card.end.format(State.DAY));
            return obj("mini_appointment_vo", appointmentVo(st, a), "mini_appointment_message_vo", message, "mini_appointment_card_vo", cardVo);
        });

        s.auth("PUT", "mini/mine/appointments/sign/{uuid}", r -> {
            State.Appointment a = mine(st, r.p("uuid"), r.user);
            if (canSign(st, a) == 0) throw new StudioServer.Fail("当前不可签到");
            a.status = 3;
            a.sign_time = st.now();
            return "ok";
        });

        s.auth("POST", "mini/mine/appointments/comments/{subscribe_uuid}", r -> {
            State.Appointment a = mine(st, r.p("subscribe_uuid"), r.user);
            if (a.status != 3) throw new StudioServer.Fail("签到后才能评价");
            if (commentOf(st, a) != null) throw new StudioServer.Fail("您已评价过");
            State.Schedule sc = st.schedules.get(a.schedule_uuid);
            State.CourseComment c = new State.CourseComment();
            c.uuid = st.id();
            c.appointment_uuid = a.uuid;
            c.user_uuid = a.user_uuid;
            c.schedule_uuid = sc.uuid;
            c.course_uuid = sc.course_uuid;
            c.staff_uuid = sc.staff_uuid;
            c.store_uuid = sc.store_uuid;
            c.course_type = st.courses.get(sc.course_uuid).type;
            c.level = r.i("level", 5);
            c.content = r.b("content");
            if (r.body.has("img") && r.body.get("img").isJsonArray()) {
                for (JsonElement e : r.body.getAsJsonArray("img")) c.img.add(e.getAsString());
            }
            c.created = st.now();
            st.courseComments.put(c.uuid, c);
            return "ok";
        });

        s.auth("GET", "mini/mine/appointments/comments/{subscribe_uuid}", r -> {
            State.CourseComment c = commentOf(st, mine(st, r.p("subscribe_uuid"), r.user));
            if (c == null) throw new StudioServer.Fail("暂无评价");
            return obj("content", c.content, "img", c.img, "level", c.level);
        });

        s.open("GET", "mini/course/seat-info", r -> {
            State.Schedule sc = schedule(st, r.q("schedules_uuid"));
            State.Classroom room = st.classrooms.get(sc.classroom_uuid);
            List<Object> seats = new ArrayList<>(), users = new ArrayList<>();
            List<State.Appointment> taken = st.appointmentsOf(sc, 1, 3, 8);
            for (int n = 1; n <= room.rows * room.cols; n++) {
                String status = room.aisles.contains(n) ? "2" : "1";
                for (State.Appointment a : taken) {
                    if (a.seat == n) status = r.user != null && a.user_uuid.equals(r.user.uuid) ? "4" : "3";
                }
                seats.add(obj("num", String.valueOf(n), "status", status));
            }
            for (State.Appointment a : taken) {
                if (a.seat > 0) users.add(obj("select_seat", a.seat, "user_name", st.users.get(a.user_uuid).nick_name));
            }
            return obj("list", room.cols, "row", room.rows, "seat_info", seats, "user_info_vos", users);
        });

        s.auth("POST", "mini/course/seat-select", r -> {
            State.Appointment a = mine(st, r.b("subscribe_uuid"), r.user);
            State.Schedule sc = st.schedules.get(a.schedule_uuid);
            State.Classroom room = st.classrooms.get(sc.classroom_uuid);
            int n = r.i("seat", 0);
            if (a.status != 1 && a.status != 8) throw new StudioServer.Fail("预约状态不可选座");
            if (n < 1 || n > room.rows * room.cols || room.aisles.contains(n)) throw new StudioServer.Fail("座位不存在");
            for (State.Appointment other : st.appointmentsOf(sc, 1, 3, 8)) {
                if (other != a && other.seat == n) throw new StudioServer.Fail("该座位已被选");
            }
            a.seat = n;
            return "ok";
        });

        s.open("GET", "mini/course/private-info/{staffUuid}", r -> {
            State.Staff t = st.staff.get(r.p("staffUuid"));
            if (t == null) throw new StudioServer.Fail("老师不存在");
            State.Shop shop = st.shop(t.store_uuid);
            int comments = 0;
            for (State.CourseComment c : st.courseComments.values()) if (t.uuid.equals(c.staff_uuid)) comments++;
            return obj("uuid", t.uuid, "user_uuid", t.user_uuid, "name", t.name, "img", t.img, "intro", t.intro, "score", t.score,
                    "view_photo", t.view_photo, "store_info", st.shopVo(shop, "", ""), "private_type", shop.private_type,
                    "comment_total", comments, "is_show_staff", 1);
        });

        // 老师的课程：自由预约私教门店的私教课按课程列出，其余按当天排课列出
        s.open("GET", "mini/course/private-course-list", r -> {
            List<Object> list = new ArrayList<>();
            String type = r.q("course_type");
            if ("3".equals(type) && st.shop(r.q("store_uuid")).private_type == 2) {
                for (State.Course c : st.courses.values()) {
                    if (c.type == 3 && c.staff_uuid.equals(r.q("staff_uuid"))) {
                        list.add(obj("uuid", c.uuid, "course_uuid", c.uuid, "course_name", c.name, "view_cover", c.view_cover.get(0),
                                "course_diff_level", c.diff, "staff_name", st.staff.get(c.staff_uuid).name, "start_time", "",
                                "course_type", c.type, "type", "3", "appointment_status", 3));
                    }
                }
                return list;
            }
            LocalDate day = parseDay(r.q("date"));
            for (State.Schedule sc : sorted(st)) {
                if (sc.staff_uuid.equals(r.q("staff_uuid")) && sc.date.equals(day)
                        && (type.isEmpty() || type.equals(String.valueOf(st.courses.get(sc.course_uuid).type)))) list.add(couseVo(st, sc, r.user));
            }
            return list;
        });

        // 可传课程或排课的 uuid
        s.open("GET", "mini/course/private-course-info/{courseUuid}", r -> {
            State.Schedule sc = st.schedules.get(r.p("courseUuid"));
            if (sc != null) return detail(st, sc, r.user);
            State.Course c = st.courses.get(r.p("courseUuid"));
            if (c == null) throw new StudioServer.Fail("课程不存在");
            State.Shop shop = st.shop(c.store_uuid);
            List<Object> commentList = new ArrayList<>();
            int total = 0;
            for (State.CourseComment cc : comments(st)) {
                if (!cc.course_uuid.equals(c.uuid)) continue;
                total++;
                if (commentList.size() < 2) commentList.add(commentVo(st, cc));
            }
            return obj("course_uuid", c.uuid, "course_name", c.name, "type", c.type, "course_diff_level", c.diff, "view_cover", c.view_cover,
                    "video", c.video, "intro", c.intro, "guide_info", c.guide_info, "duration", String.valueOf(c.duration),
                    "staff_info", staffInfo(st.staff.get(c.staff_uuid)), "is_show_staff", 1, "store_info", st.shopVo(shop, "", ""),
                    "store_uuid", shop.uuid, "store_name", shop.name, "classroom_name", "", "config_info", config(c),
                    "comment_total", total, "comment_list", commentList,
                    "is_collect", r.user != null && st.collections.contains(r.user.uuid + "|" + c.uuid) ? 1 : 0,
                    "is_card", c.fees.isEmpty() ? 0 : 1, "is_taste", c.is_taste, "appointment_status", 3, "is_line_enabled", 0,
                    "schedules_uuid", "", "subscribe_uuid", "", "user_img_list", new ArrayList<>());
        });

        s.auth("GET", "mini/course/free-appoint-info/{courseUuid}", r -> {
            State.Course c = st.courses.get(r.p("courseUuid"));
            if (c == null) throw new StudioServer.Fail("课程不存在");
            State.Staff t = st.staff.get(c.staff_uuid);
            return obj("course_uuid", c.uuid, "course_name", c.name, "type", c.type, "course_diff_level", c.diff, "duration", String.valueOf(c.duration),
                    "staff_uuid", t.uuid, "staff_info", staffInfo(t), "is_show_staff", 1, "config_info", config(c), "view_cover", c.view_cover,
                    "video", c.video, "store_name", st.shop(c.store_uuid).name, "start_date", LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("MM-dd")),
                    "start_time", "", "end_time", "");
        });

        // 老师当天的时间格：每半小时一格，已过去或与其排课冲突的不可约
        s.open("GET", "mini/course/staff-wr", r -> {
            LocalDate day = parseDay(r.q("date"));
            List<Object> list = new ArrayList<>();
            for (LocalTime t = LocalTime.of(9, 0); t.isBefore(LocalTime.of(21, 0)); t = t.plusMinutes(30)) {
                boolean free = day.atTime(t).isAfter(st.now()) && staffFree(st, r.q("staff_uuid"), day, t, t.plusMinutes(30));
                list.add(obj("time", t.format(State.HM), "is_work", free ? 1 : 0));
            }
            return list;
        });

        s.open("GET", "mini/course/course-classrooms", r -> {
            State.Course c = st.courses.get(r.q("course_uuid"));
            if (c == null) throw new StudioServer.Fail("课程不存在");
            LocalDate day = parseDay(r.q("start_date"));
            LocalTime from = r.q("start_time").isEmpty() ? LocalTime.MIN : LocalTime.parse(r.q("start_time"));
            LocalTime to = r.q("end_time").isEmpty() ? LocalTime.MAX : LocalTime.parse(r.q("end_time"));
            List<Object> list = new ArrayList<>();
            for (State.Classroom room : st.classrooms.values()) {
                if (room.store_uuid.equals(c.store_uuid) && roomFree(st, room.uuid, day, from, to)) {
                    list.add(obj("classroom", room.name, "classroom_uuid", room.uuid));
                }
            }
            return list;
        });

        // 自由预约私教：为这一时段新建一节一人的排课，再预约它
        s.auth("POST", "mini/course/private-appoint", r -> {
            State.Course c = st.courses.get(r.b("course_uuid"));
            if (c == null || c.type != 3) throw new StudioServer.Fail("课程不存在");
            LocalDate day = parseDay(r.b("start_date"));
            LocalTime from = LocalTime.parse(r.b("start_time"));
            LocalTime to = LocalTime.parse(r.b("end_time"));
            if (!day.atTime(from).isAfter(st.now())) throw new StudioServer.Fail("已过预约时间");
            if (!staffFree(st, c.staff_uuid, day, from, to)) throw new StudioServer.Fail("该时段老师已有安排");
            State.Classroom room = st.classrooms.get(r.b("classroom_uuid"));
            if (room == null) {
                // 不选教室（class_type 1 或"全部"）时取门店第一间空闲教室
                for (State.Classroom free : st.classrooms.values()) {
                    if (room == null && free.store_uuid.equals(c.store_uuid) && roomFree(st, free.uuid, day, from, to)) room = free;
                }
            }
            if (room == null || !roomFree(st, room.uuid, day, from, to)) throw new StudioServer.Fail("该时段没有空闲教室");
            State.UserCard card = st.userCards.get(r.b("user_card_uuid"));
            if (card == null || !card.user_uuid.equals(r.user.uuid)) throw new StudioServer.Fail("用户会员卡不能为空");
            String why = usable(c, card, day);
            if (why != null) throw new StudioServer.Fail(why);
            State.Schedule sc = new State.Schedule();
            sc.uuid = st.id();
            sc.course_uuid = c.uuid;
            sc.store_uuid = c.store_uuid;
            sc.staff_uuid = c.staff_uuid;
            sc.classroom_uuid = room.uuid;
            sc.date = day;
            sc.start = from;
            sc.end = to;
            sc.size = 1;
            sc.adhoc = true;
            st.schedules.put(sc.uuid, sc);
            State.Appointment a = appointment(st, r, sc, card);
            a.status = 1;
            charge(a, c, card);
            st.appointments.put(a.uuid, a);
            return obj("subscribe_uuid", a.uuid, "store_uuid", sc.store_uuid, "schedules_uuid", sc.uuid, "classroom_uuid", room.uuid,
                    "integral", 1, "time", 0, "status", 1, "is_open_seat", 0);
        });

        // 体验课申请由 H5 页面提交，这里只判断能否申请
        s.auth("GET", "mini/taste/course-is-apply/{courseUuid}", r -> {
            State.Course c = st.courses.get(r.p("courseUuid"));
            if (c == null || c.is_taste != 1) throw new StudioServer.Fail("该课程不是体验课");
            if (st.tasteApplies.contains(r.user.uuid + "|" + c.uuid)) throw new StudioServer.Fail("您已申请过该体验课");
            return "ok";
        });

        // 视频课（course_type 2）与名师教培班（4）的收藏：op_type 1 收藏，2 取消
        s.auth("POST", "mini/collection/user-collection-click", r -> {
            String key = r.user.uuid + "|" + (r.i("course_type", 0) == 2 ? r.b("video_uuid") : r.b("class_uuid"));
            if (r.i("op_type", 0) == 1) st.collections.add(key);
            else st.collections.remove(key);
            return "ok";
        });

        s.open("GET", "mini/stores/{uuid}/taste-courses", r -> {
            List<Object> list = new ArrayList<>();
            for (State.Course c : st.courses.values()) {
                if (c.is_taste == 1 && c.store_uuid.equals(r.p("uuid"))) {
                    list.add(obj("uuid", c.uuid, "course_name", c.name, "price", c.price, "cover", c.view_cover.get(0), "cover_array", c.view_cover));
                }
            }
            return list;
        });
    }

    // ---------- 辅助 ----------

    /** "2024-5-1" 之类的日期；解析不了时当作今天 */
    static LocalDate parseDay(String s) {
        try {
            String[] p = s.split("-");
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            return LocalDate.now();
        }
    }

    private static List<State.Schedule> sorted(State st) {
        List<State.Schedule> list = new ArrayList<>(st.schedules.values());
        list.sort(Comparator.comparing(st::startOf));
        return list;
    }

    private static List<State.CourseComment> comments(State st) {
        List<State.CourseComment> list = new ArrayList<>(st.courseComments.values());
        list.sort(Comparator.comparing((State.CourseComment c) -> c.created).reversed());
        return list;
    }

    private static State.Schedule schedule(State st, String uuid) {
        State.Schedule sc = st.schedules.get(uuid);
        if (sc == null) throw new StudioServer.Fail("课程不存在");
        return sc;
    }

    private static State.Appointment mine(State st, String uuid, State.User u) {
        State.Appointment a = st.appointments.get(uuid);
        if (a == null || !a.user_uuid.equals(u.uuid)) throw new StudioServer.Fail("预约不存在");
        return a;
    }

    private static long minutes(State.Schedule sc) {
        return java.time.Duration.between(sc.start, sc.end).toMinutes();
    }

    /** 会员卡能否用于该课程，能用返回 null，否则返回原因 */
    private static String usable(State.Course c, State.UserCard card, LocalDate day) {
        if (card.store_uuid != null && !card.store_uuid.equals(c.store_uuid)) return "该会员卡不适用于本门店";
        if (card.end.isBefore(day)) return "会员卡已过期";
        String fee = c.fees.get(card.type);
        if (fee == null) return "该课程不支持此卡";
        if (card.type != 1 && card.residue.compareTo(new BigDecimal(fee)) < 0) return "会员卡余额不足";
        return null;
    }

    private static void charge(State.Appointment a, State.Course c, State.UserCard card) {
        String fee = c.fees.get(card.type);
        a.number = fee;
        if (card.type != 1) card.residue = card.residue.subtract(new BigDecimal(fee));
    }

    private static void refund(State st, State.Appointment a) {
        State.UserCard card = st.userCards.get(a.user_card_uuid);
        if (card != null && card.type != 1) card.residue = card.residue.add(new BigDecimal(a.number));
    }

    /** 有人取消后，排队中的第一位转为候补成功（余额不足的记候补失败） */
    private static void promote(State st, State.Schedule sc) {
        List<State.Appointment> queue = st.appointmentsOf(sc, 2);
        queue.sort(Comparator.comparing(a -> a.subscribe_time));
        State.Course c = st.courses.get(sc.course_uuid);
        for (State.Appointment a : queue) {
            if (st.booked(sc) >= sc.size) return;
            State.UserCard card = st.userCards.get(a.user_card_uuid);
            if (card != null && usable(c, card, sc.date) == null) {
                charge(a, c, card);
                a.status = 8;
            } else {
                a.status = 7;
                a.cancel_reason = "候补失败";
            }
        }
    }

    private static boolean overlaps(State.Schedule sc, LocalDate day, LocalTime from, LocalTime to) {
        return sc.date.equals(day) && sc.start.isBefore(to) && from.isBefore(sc.end);
    }

    /** 老师在该时段没有排课（自由预约生成的排课取消后不再占用） */
    private static boolean staffFree(State st, String staff, LocalDate day, LocalTime from, LocalTime to) {
        for (State.Schedule sc : st.schedules.values()) {
            if (sc.staff_uuid.equals(staff) && overlaps(sc, day, from, to) && (!sc.adhoc || st.booked(sc) > 0)) return false;
        }
        return true;
    }

    private static boolean roomFree(State st, String room, LocalDate day, LocalTime from, LocalTime to) {
        for (State.Schedule sc : st.schedules.values()) {
            if (sc.classroom_uuid.equals(room) && overlaps(sc, day, from, to) && (!sc.adhoc || st.booked(sc) > 0)) return false;
        }
        return true;
    }

    private static int canCancel(State st, State.Appointment a) {
        State.Schedule sc = st.schedules.get(a.schedule_uuid);
        State.Course c = st.courses.get(sc.course_uuid);
        LocalDateTime limit = c.cancel_type == 1 ? st.startOf(sc).minusMinutes(c.cancel_min)
                : c.cancel_type == 2 ? st.startOf(sc).plusMinutes(c.cancel_min) : st.endOf(sc).plusMinutes(c.cancel_min);
        return (a.status == 1 || a.status == 8) && st.now().isBefore(limit) ? 1 : 0;
    }

    /** 课程结束前都可签到 */
    private static int canSign(State st, State.Appointment a) {
        return (a.status == 1 || a.status == 8) && !st.now().isAfter(st.endOf(st.schedules.get(a.schedule_uuid))) ? 1 : 0;
    }

    private static State.CourseComment commentOf(State st, State.Appointment a) {
        for (State.CourseComment c : st.courseComments.values()) if (a.uuid.equals(c.appointment_uuid)) return c;
        return null;
    }

    static Map<String, Object> couseVo(State st, State.Schedule sc, State.User u) {
        State.Course c = st.courses.get(sc.course_uuid);
        return obj("uuid", sc.uuid, "schedules_uuid", sc.uuid, "course_uuid", c.uuid, "course_name", c.name, "name", c.name,
                "view_cover", c.view_cover.get(0), "cover", c.view_cover.get(0), "color", c.color, "course_diff_level", c.diff,
                "is_hot", c.is_hot, "staff_name", st.staff.get(sc.staff_uuid).name, "is_show_staff", 1,
                "classroom_name", st.classrooms.get(sc.classroom_uuid).name, "start_date", sc.date.format(State.DAY),
                "start_time", sc.start.format(State.HM), "end_time", sc.end.format(State.HM), "course_type", c.type,
                "type", String.valueOf(c.type), "appointment_status", st.appointmentStatus(sc, u));
    }

    private static Map<String, Object> config(State.Course c) {
        return obj("before_start_minute", c.before_start_minute, "cancel_type", c.cancel_type, "cancel_min", c.cancel_min,
                "is_show_member", c.is_show_member, "show_occupied_num", c.show_occupied_num, "class_type", c.class_type);
    }

    private static Map<String, Object> staffInfo(State.Staff t) {
        return obj("staff_uuid", t.uuid, "staff_name", t.name, "staff_img", t.img, "staff_intro", t.intro);
    }

    private static Map<String, Object> commentVo(State st, State.CourseComment c) {
        State.User u = st.users.get(c.user_uuid);
        return obj("uuid", c.uuid, "avatar_url", u.avatar_url, "nick_name", u.nick_name, "level", c.level,
                "store_name", st.shop(c.store_uuid).name, "create_time", c.created.format(State.FULL), "content", c.content,
                "course_name", st.courses.get(c.course_uuid).name, "view_img", c.img);
    }

    /** 团课/小班课详情 SchdulesCouseInfoModel */
    private static Map<String, Object> detail(State st, State.Schedule sc, State.User u) {
        State.Course c = st.courses.get(sc.course_uuid);
        State.Shop shop = st.shop(sc.store_uuid);
        Map<String, Object> m = couseVo(st, sc, u);
        int booked = st.booked(sc);
        List<State.Appointment> queue = st.appointmentsOf(sc, 2);
        queue.sort(Comparator.comparing(a -> a.subscribe_time));
        State.Appointment mine = st.activeOf(sc, u);
        int lineNum = queue.size();
        if (mine != null && mine.status == 2) lineNum = queue.indexOf(mine);
        List<String> avatars = new ArrayList<>();
        for (State.Appointment a : st.appointmentsOf(sc, 1, 3, 8)) if (avatars.size() < 3) avatars.add(st.users.get(a.user_uuid).avatar_url);
        List<Object> commentList = new ArrayList<>();
        int commentTotal = 0;
        for (State.CourseComment cc : comments(st)) {
            if (!cc.course_uuid.equals(c.uuid)) continue;
            commentTotal++;
            if (commentList.size() < 2) commentList.add(commentVo(st, cc));
        }
        m.put("view_cover", c.view_cover);
        m.put("video", c.video);
        m.put("type", c.type);
        m.put("intro", c.intro);
        m.put("guide_info", c.guide_info);
        m.put("duration", String.valueOf(minutes(sc)));
        m.put("staff_info", staffInfo(st.staff.get(sc.staff_uuid)));
        m.put("store_info", st.shopVo(shop, "", ""));
        m.put("store_uuid", shop.uuid);
        m.put("store_name", shop.name);
        m.put("size", sc.size);
        m.put("appointment_num", booked);
        m.put("surplus_appointment_num", Math.max(0, sc.size - booked));
        m.put("limit_number", sc.limit_number);
        m.put("config_info", config(c));
        m.put("user_img_list", avatars);
        m.put("comment_total", commentTotal);
        m.put("comment_list", commentList);
        m.put("is_collect", u != null && st.collections.contains(u.uuid + "|" + c.uuid) ? 1 : 0);
        m.put("is_card", c.fees.isEmpty() ? 0 : 1);
        m.put("is_taste", c.is_taste);
        m.put("is_stop", sc.is_stop);
        m.put("is_line_enabled", c.is_line_enabled);
        m.put("line_num", lineNum);
        m.put("line_end_time", st.lineEnd(sc).format(State.FULL));
        m.put("subscribe_uuid", mine == null ? "" : mine.uuid);
        return m;
    }

    /** 我的预约一行（CouseSubStateListModel 与 MiniAppointmentVo 共用） */
    private static Map<String, Object> appointmentVo(State st, State.Appointment a) {
        State.Schedule sc = st.schedules.get(a.schedule_uuid);
        State.Course c = st.courses.get(sc.course_uuid);
        State.Shop shop = st.shop(sc.store_uuid);
        State.Classroom room = st.classrooms.get(sc.classroom_uuid);
        State.UserCard card = st.userCards.get(a.user_card_uuid);
        State.CourseComment comment = commentOf(st, a);
        return obj("uuid", a.uuid, "status", a.status, "type", a.card_type, "number", a.number, "user_card_uuid", a.user_card_uuid,
                "card_name", card == null ? "" : card.card_name, "card_no", card == null ? "" : card.card_no,
                "course_uuid", c.uuid, "course_name", c.name, "course_type", c.type, "course_diff_level", c.diff, "is_taste", c.is_taste,
                "schedules_uuid", sc.uuid, "classroom_uuid", room.uuid, "classroom", room.name, "seat", a.seat, "is_seat", room.rows > 0 ? 1 : 0,
                "class_time", st.startOf(sc).format(State.FULL), "class_end_time", st.endOf(sc).format(State.FULL),
                "staff_name", st.staff.get(sc.staff_uuid).name, "is_show_staff", 1, "store_name", shop.name, "store_phone", shop.phone,
                "subscribe_time", a.subscribe_time.format(State.FULL), "cancel_reason", a.cancel_reason, "is_no_sign", 0,
                "is_can_cancel", canCancel(st, a), "is_can_sign", canSign(st, a), "is_comment", comment == null ? 0 : 1,
                "is_can_comment", a.status == 3 && comment == null ? 1 : 0);
    }

    private static State.Appointment appointment(State st, StudioServer.Req r, State.Schedule sc, State.UserCard card) {
        State.Appointment a = new State.Appointment();
        a.uuid = st.id();
        a.user_uuid = r.user.uuid;
        a.schedule_uuid = sc.uuid;
        a.user_card_uuid = card.uuid;
        a.card_type = card.type;
        a.remark = r.b("remark");
        a.subscribe_time = st.now();
        return a;
    }
}
