package yoga.server;

import static yoga.server.StudioServer.obj;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 首页、配置、门店、公告、优惠券、会员卡与视频课。
 */
class HomeRoutes {

    static void register(StudioServer s) {
        State st = s.state;

        s.open("GET", "mini/config/hidden-switch", r -> obj("total", st.switches.size(), "data", st.switches));
        s.open("GET", "mini/config/agreements", r -> {
            Map<String, Object> a = st.agreements.get(r.q("key"));
            if (a == null) throw new StudioServer.Fail("协议不存在");
            return a;
        });
        s.open("GET", "biz/yoga-setting", r -> obj("home_url", st.host + "/h5/mall", "points_order_url", st.host + "/h5/points-order",
                "points_home_url", st.host + "/h5/points"));

        s.open("GET", "mini/banners", r -> banners(st, "home", null));
        s.open("GET", "mini/course/banners/{store_uuid}", r -> banners(st, "course", r.p("store_uuid")));

        s.open("GET", "mini/shortcut-icons", r -> {
            List<Object> list = new ArrayList<>();
            for (State.Icon i : st.icons) {
                list.add(obj("uuid", i.uuid, "img", i.img, "name", i.name, "priority", String.valueOf(i.priority), "url", i.url,
                        "jump_type", i.jump_type, "content", i.content));
            }
            return list;
        });

        s.open("GET", "mini/notices/cms", r -> notices(st, "cms", null));
        s.open("GET", "mini/notices/{storeUuid}", r -> notices(st, "broadcast", r.p("storeUuid")));
        s.open("GET", "mini/notices/detail/{uuid}", r -> {
            State.Notice n = st.notices.get(r.p("uuid"));
            if (n == null) throw new StudioServer.Fail("通知不存在");
            return noticeVo(n);
        });
        // 没有未读广播时 data 为空，app 就不弹窗
        s.auth("GET", "mini/notices/broadcast", r -> unread(st, r.user, null));
        s.auth("GET", "mini/notices/broadcast/{storeUuid}", r -> unread(st, r.user, r.p("storeUuid")));
        s.auth("PUT", "mini/notices/{uuid}", r -> {
            st.noticeReads.add(r.user.uuid + "|" + r.p("uuid"));
            return "ok";
        });

        s.open("GET", "mini/best-store", r -> {
            // 城市里没有门店时，取各城市里离所给坐标最近的门店
            State.Shop best = nearest(st, r.q("city"), r);
            return st.shopVo(best != null ? best : nearest(st, "", r), r.q("latitude"), r.q("longitude"));
        });
        s.open("GET", "mini/stores/list", r -> {
            List<State.Shop> list = new ArrayList<>();
            for (State.Shop shop : st.shops.values()) {
                String k = r.q("keyword");
                if (!r.q("city").isEmpty() && !r.q("city").equals(shop.city)) continue;
                if (!r.q("county").isEmpty() && !r.q("county").equals(shop.county)) continue;
                if (!k.isEmpty() && !shop.name.contains(k) && !shop.address.contains(k)) continue;
                list.add(shop);
            }
            list.sort(Comparator.comparingDouble(shop -> State.km(shop, r.q("latitude"), r.q("longitude"))));
            List<Object> out = new ArrayList<>();
            for (State.Shop shop : list) out.add(st.shopVo(shop, r.q("latitude"), r.q("longitude")));
            return out;
        });
        s.open("GET", "mini/stores/{uuid}", r -> {
            State.Shop shop = st.shops.get(r.p("uuid"));
            if (shop == null) throw new StudioServer.Fail("门店不存在");
            return st.shopVo(shop, r.q("latitude"), r.q("longitude"));
        });
        // 门店详情页的名师教培班：本门店未结课的班
        s.open("GET", "mini/stores/{uuid}/classes", r -> {
            List<Object> list = new ArrayList<>();
            for (State.TeacherClass c : st.teacherClasses.values()) {
                if (!c.store_uuid.equals(r.p("uuid")) || c.end.isBefore(st.now())) continue;
                list.add(obj("uuid", c.uuid, "name", c.name, "img", c.img, "start_time", c.start.format(State.DAY), "end_time", c.end.format(State.DAY)));
            }
            return list;
        });
        s.open("GET", "mini/locations/county-list", r -> {
            List<String> list = new ArrayList<>();
            if ("深圳市".equals(r.q("city"))) list.addAll(Arrays.asList("南山区", "福田区", "宝安区"));
            if ("广州市".equals(r.q("city"))) list.add("天河区");
            return list;
        });
        s.open("GET", "mini/all-cities", r -> Arrays.asList(obj("name", "深圳市"), obj("name", "广州市"), obj("name", "北京市")));

        s.open("GET", "mini/teachers", r -> teachers(st, r.q("store_uuid"), "", true));
        s.open("GET", "mini/stores/teachers", r -> teachers(st, r.q("store_uuid"), r.q("keyword"), false));

        s.open("POST", "mini/center/commodity-cards", r -> {
            List<Object> list = new ArrayList<>();
            for (State.StoreCard c : st.storeCards.values()) {
                if (c.store_uuid != null && !c.store_uuid.equals(r.b("store_uuid"))) continue;
                list.add(obj("uuid", c.uuid, "type", c.type, "name", c.name, "price", c.price, "card_type", String.valueOf(c.type),
                        "price_type", "2", "image", c.image, "quota", c.quota, "effective_number", c.effective_number,
                        "effective_unit", c.effective_unit));
            }
            return obj("total", list.size(), "data", list);
        });

        // 同一路由两种用法：带 store_uuid 查未弹过的券（查过即标记已弹），带 uuid 领取
        s.auth("POST", "mini/coupons/received-coupons", r -> {
            List<Object> list = new ArrayList<>();
            if (!r.b("uuid").isEmpty()) {
                State.Coupon c = st.coupons.get(r.b("uuid"));
                if (c == null || !c.user_uuid.equals(r.user.uuid)) throw new StudioServer.Fail("优惠券不存在");
                c.claimed = true;
                return list;
            }
            for (State.Coupon c : st.coupons.values()) {
                if (!c.user_uuid.equals(r.user.uuid) || c.shown || !c.store_uuid.equals(r.b("store_uuid"))) continue;
                c.shown = true;
                list.add(obj("uuid", c.uuid, "coupon_uuid", c.coupon_uuid, "name", c.name, "discount_type", c.discount_type,
                        "price", c.price, "reduce", c.reduce, "type", c.type));
            }
            return list;
        });

        s.open("POST", "mini/video/store-video-list", r -> {
            List<State.Video> list = new ArrayList<>();
            for (State.Video v : st.videos.values()) {
                if (!r.b("is_pay").isEmpty() && !r.b("is_pay").equals(String.valueOf(v.is_pay))) continue;
                if (!r.b("name").isEmpty() && !v.name.contains(r.b("name"))) continue;
                list.add(v);
            }
            Comparator<State.Video> price = Comparator.comparingDouble(v -> Double.parseDouble(v.price));
            Comparator<State.Video> sales = Comparator.comparingInt(v -> v.sale);
            switch (r.i("sort", 0)) {
                case 1: list.sort(price.reversed()); break;
                case 2: list.sort(price); break;
                case 3: list.sort(sales.reversed()); break;
                case 4: list.sort(sales); break;
                default: list.sort(Comparator.comparing((State.Video v) -> v.created).reversed());
            }
            List<Object> out = new ArrayList<>();
            for (State.Video v : list) out.add(videoVo(st, v, r.user));
            return StudioServer.page(out, r);
        });
        s.open("POST", "mini/video/store-video-detail", r -> {
            State.Video v = st.videos.get(r.b("uuid"));
            if (v == null) throw new StudioServer.Fail("视频不存在");
            return videoVo(st, v, r.user);
        });
    }

    private static List<Object> banners(State st, String place, String store) {
        List<Object> list = new ArrayList<>();
        for (State.Banner b : st.banners) {
            if (!b.place.equals(place) || (store != null && !store.equals(b.store_uuid))) continue;
            list.add(obj("img", b.img, "jump_type", b.jump_type, "jump_target_uuid", b.jump_target_uuid, "jump_url", b.jump_url,
                    "place", b.place, "priority", String.valueOf(b.priority), "content", b.content));
        }
        return list;
    }

    private static Map<String, Object> noticeVo(State.Notice n) {
        return obj("uuid", n.uuid, "name", n.name, "content", n.content, "push_time", n.push_time.format(State.FULL));
    }

    private static List<Object> notices(State st, String kind, String store) {
        List<Object> list = new ArrayList<>();
        for (State.Notice n : st.notices.values()) {
            if (n.kind.equals(kind) && (n.store_uuid == null || n.store_uuid.equals(store))) list.add(noticeVo(n));
        }
        return list;
    }

    /** 最新一条未读广播：store 为空时取全局广播，否则取该门店的 */
    private static Object unread(State st, State.User u, String store) {
        State.Notice best = null;
        for (State.Notice n : st.notices.values()) {
            if (!"broadcast".equals(n.kind) || st.noticeReads.contains(u.uuid + "|" + n.uuid)) continue;
            if (store == null ? n.store_uuid != null : !store.equals(n.store_uuid)) continue;
            if (best == null || n.push_time.isAfter(best.push_time)) best = n;
        }
        return best == null ? null : noticeVo(best);
    }

    /** 离请求坐标最近的门店，city 非空时只看该城市的；没有时为 null */
    private static State.Shop nearest(State st, String city, StudioServer.Req r) {
        State.Shop best = null;
        for (State.Shop shop : st.shops.values()) {
            if (!city.isEmpty() && !city.equals(shop.city)) continue;
            if (best == null || State.km(shop, r.q("latitude"), r.q("longitude")) < State.km(best, r.q("latitude"), r.q("longitude"))) best = shop;
        }
        return best;
    }

    /** 老师列表；onlyPrivate 为首页的私教老师 */
    static List<Object> teachers(State st, String store, String keyword, boolean onlyPrivate) {
        List<Object> list = new ArrayList<>();
        for (State.Staff t : st.staff.values()) {
            if (!store.isEmpty() && !store.equals(t.store_uuid)) continue;
            if ((onlyPrivate && !t.is_private) || (!keyword.isEmpty() && !t.name.contains(keyword))) continue;
            int taught = 0;
            for (State.Appointment a : st.appointments.values()) {
                if (a.status == 3 && t.uuid.equals(st.schedules.get(a.schedule_uuid).staff_uuid)) taught++;
            }
            list.add(obj("uuid", t.uuid, "name", t.name, "intro", t.intro, "img", t.img, "course_num", String.valueOf(taught), "is_hide_course", "0"));
        }
        return list;
    }

    private static Map<String, Object> videoVo(State st, State.Video v, State.User u) {
        State.VideoOrder order = VideoRoutes.paid(st, v, u);
        return obj("uuid", v.uuid, "staff_uuid", v.staff_uuid, "company_uuid", Seed.COMPANY, "store_uuid", v.store_uuid, "name", v.name,
                "intro", v.intro, "url", v.url, "img", v.logo_url, "play_number", v.play_number, "visit", v.play_number,
                "duration", v.duration, "show_type", v.show_type, "sale", v.sale, "day", v.day, "price", v.price, "is_pay", v.is_pay,
                "is_show", 1, "imgs", v.imgs, "logo_url", v.logo_url, "end_time", order == null ? v.end_time : VideoRoutes.endDay(st, order),
                "create_time", v.created.format(State.FULL), "my_pay_status", order == null ? 0 : 1,
                "my_collection_status", u != null && st.collections.contains(u.uuid + "|" + v.uuid) ? 1 : 0);
    }
}
