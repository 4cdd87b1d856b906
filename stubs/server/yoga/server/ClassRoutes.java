package yoga.server;

import static yoga.server.StudioServer.obj;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 名师教培班：列表、详情、可用会员卡、报名与报名用户。
 */
class ClassRoutes {

    static void register(StudioServer s) {
        State st = s.state;

        // query_type 2 为报名成功页的推荐：本门店其余可报名的班
        s.open("POST", "mini/class/store-class-list", r -> {
            List<Object> list = new ArrayList<>();
            for (State.TeacherClass c : st.teacherClasses.values()) {
                if (!"true".equals(r.b("query_all")) && !c.store_uuid.equals(r.b("store_uuid"))) continue;
                if (!r.b("name").isEmpty() && !c.name.contains(r.b("name"))) continue;
                int status = applyStatus(st, c, r.user);
                if ("2".equals(r.b("query_type")) && status != 0) continue;
                list.add(obj("uuid", c.uuid, "name", c.name, "img", c.img, "start_time", c.start.format(State.DAY),
                        "end_time", c.end.format(State.DAY), "my_apply_status", status));
            }
            return StudioServer.page(list, r);
        });

        s.open("POST", "mini/class/store-class-detail", r -> detail(st, teacherClass(st, r.b("uuid")), r.user));

        // 详情页对游客也会调用，游客没有卡
        s.open("POST", "mini/class/store-class-apply-pop", r -> {
            State.TeacherClass c = teacherClass(st, r.b("uuid"));
            List<Object> list = new ArrayList<>();
            for (State.UserCard card : st.userCards.values()) {
                if (r.user == null || !card.user_uuid.equals(r.user.uuid) || (card.store_uuid != null && !card.store_uuid.equals(c.store_uuid))) continue;
                list.add(obj("uuid", card.uuid, "card_uuid", card.uuid, "store_card_uuid", card.store_card_uuid, "card_name", card.card_name,
                        "card_no", card.card_no, "type", card.type, "residue_amount", State.money(card.type, card.residue),
                        "deal_price", c.prices.getOrDefault(card.store_card_uuid, "0"), "end_time", card.end.format(State.DAY)));
            }
            return obj("total", list.size(), "data", list);
        });

        s.auth("POST", "mini/class/store-class-apply", r -> {
            State.TeacherClass c = teacherClass(st, r.b("class_uuid"));
            switch (applyStatus(st, c, r.user)) {
                case 0: break;
                case 4: throw new StudioServer.Fail("已约满");
                case 1: throw new StudioServer.Fail("您已报名该班级");
                default: throw new StudioServer.Fail("已过报名时间");
            }
            State.UserCard card = st.userCards.get(r.b("user_card_uuid"));
            if (card == null || !card.user_uuid.equals(r.user.uuid)) throw new StudioServer.Fail("用户会员卡不能为空");
            if (card.end.isBefore(st.now().toLocalDate())) throw new StudioServer.Fail("会员卡已过期");
            String price = c.prices.get(card.store_card_uuid);
            if (price == null) throw new StudioServer.Fail("该班级不支持此卡");
            if (card.type != 1) {
                if (card.residue.compareTo(new BigDecimal(price)) < 0) throw new StudioServer.Fail(card.type == 2 ? "卡内次数不足" : "卡内余额不足");
                card.residue = card.residue.subtract(new BigDecimal(price));
            }
            State.ClassApply a = new State.ClassApply();
            a.uuid = st.id();
            a.class_uuid = c.uuid;
            a.user_uuid = r.user.uuid;
            a.user_card_uuid = card.uuid;
            a.price = price;
            a.created = st.now();
            st.classApplies.put(a.uuid, a);
            return a.uuid;
        });

        s.open("POST", "mini/class/store-class-user-list", r -> {
            List<Object> list = new ArrayList<>();
            for (State.ClassApply a : applies(st, teacherClass(st, r.b("uuid")))) {
                State.User u = st.users.get(a.user_uuid);
                list.add(obj("avatar_url", u.avatar_url, "gender", u.gender == 1 ? "1" : "0", "nick_name", u.nick_name, "remark", "",
                        "signature", u.signature));
            }
            return list;
        });
    }

    private static State.TeacherClass teacherClass(State st, String uuid) {
        State.TeacherClass c = st.teacherClasses.get(uuid);
        if (c == null) throw new StudioServer.Fail("班级不存在");
        return c;
    }

    private static List<State.ClassApply> applies(State st, State.TeacherClass c) {
        List<State.ClassApply> list = new ArrayList<>();
        for (State.ClassApply a : st.classApplies.values()) if (a.class_uuid.equals(c.uuid)) list.add(a);
        return list;
    }

    private static State.ClassApply mine(State st, State.TeacherClass c, State.User u) {
        for (State.ClassApply a : applies(st, c)) if (u != null && a.user_uuid.equals(u.uuid)) return a;
        return null;
    }

    /** 0 可报名、1 已报名、2 已过期（开班后未报名）、3 已结课、4 已约满 */
    private static int applyStatus(State st, State.TeacherClass c, State.User u) {
        if (mine(st, c, u) != null) return st.now().isAfter(c.end) ? 3 : 1;
        if (st.now().isAfter(c.start)) return 2;
        if (c.limit_number > 0 && applies(st, c).size() >= c.limit_number) return 4;
        return 0;
    }

    private static Map<String, Object> detail(State st, State.TeacherClass c, State.User u) {
        State.Shop shop = st.shop(c.store_uuid);
        List<Object> users = new ArrayList<>();
        for (State.ClassApply a : applies(st, c)) {
            State.User au = st.users.get(a.user_uuid);
            if (users.size() < 3) users.add(obj("avatar_url", au.avatar_url, "name", au.nick_name));
        }
        List<Object> lessons = new ArrayList<>();
        for (String id : c.schedule_uuids) {
            State.Schedule sc = st.schedules.get(id);
            Map<String, Object> m = CourseRoutes.couseVo(st, sc, u);
            m.put("course_diff_level", String.valueOf(st.courses.get(sc.course_uuid).diff));
            lessons.add(m);
        }
        Map<Integer, List<Object>> byType = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : c.prices.entrySet()) {
            State.StoreCard card = st.storeCards.get(e.getKey());
            byType.computeIfAbsent(card.type, k -> new ArrayList<>())
                    .add(obj("card_name", card.name, "price", Double.parseDouble(e.getValue()), "store_card_uuid", card.uuid));
        }
        List<Object> support = new ArrayList<>();
        for (Map.Entry<Integer, List<Object>> e : byType.entrySet()) support.add(obj("card_type", e.getKey(), "fee", 0, "name_rolist", e.getValue()));
        State.ClassApply mine = mine(st, c, u);
        return obj("uuid", c.uuid, "store_uuid", c.store_uuid, "name", c.name, "img", c.img, "video_url", "", "description", c.description,
                "intro", c.intro, "class_guide", c.class_guide, "start_time", c.start.format(State.FULL), "end_time", c.end.format(State.FULL),
                "num", c.schedule_uuids.size(), "limit_number", c.limit_number, "apply_num", applies(st, c).size(), "price", "", "discount", "",
                "store_name", shop.name, "store_address", shop.address, "store_phone", shop.phone, "latitude", shop.latitude,
                "longitude", shop.longitude, "user_list", users,
                "my_collection_status", u != null && st.collections.contains(u.uuid + "|" + c.uuid) ? 1 : 0,
                "my_apply_status", applyStatus(st, c, u), "user_class_uuid", mine == null ? "" : mine.uuid,
                "course_list_vo_list", lessons, "support_volist", support, "view_cover", List.of(c.img), "store_info", st.shopVo(shop, "", ""));
    }
}
