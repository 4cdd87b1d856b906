package yoga.server;

import static yoga.server.StudioServer.obj;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * 打卡卡片：本月在该门店的签到次数与时长、背景图。
 */
class BodyRoutes {

    static void register(StudioServer s) {
        State st = s.state;

        s.auth("GET", "mini/account/user-body-data/{storeUuid}", r -> {
            State.Shop shop = shop(st, r.p("storeUuid"));
            int times = 0, minutes = 0;
            LocalDate month = LocalDate.now().withDayOfMonth(1);
            for (State.Appointment a : st.appointments.values()) {
                State.Schedule sc = st.schedules.get(a.schedule_uuid);
                if (!a.user_uuid.equals(r.user.uuid) || a.status != 3 || !sc.store_uuid.equals(shop.uuid) || sc.date.isBefore(month)) continue;
                times++;
                minutes += st.courses.get(sc.course_uuid).duration;
            }
            return obj("nick_name", r.user.nick_name, "signature", r.user.signature, "avatar_url", r.user.avatar_url,
                    "this_month_num", String.valueOf(times), "duration", String.valueOf(minutes), "store_uuid", shop.uuid,
                    "img", st.dakaImgs.getOrDefault(r.user.uuid, st.img("daka-1")), "code_url", st.img("daka-code-" + shop.uuid), "is_change", "1");
        });

        // 换一张背景：从图库里取与当前不同的一张并记住
        s.auth("GET", "mini/account/user-body-img/{storeUuid}", r -> {
            shop(st, r.p("storeUuid"));
            String now = st.dakaImgs.getOrDefault(r.user.uuid, st.img("daka-1"));
            List<String> pool = new ArrayList<>();
            for (int i = 1; i <= 3; i++) if (!st.img("daka-" + i).equals(now)) pool.add(st.img("daka-" + i));
            String next = pool.get((int) (Math.random() * pool.size()));
            st.dakaImgs.put(r.user.uuid, next);
            return next;
        });
    }

    private static State.Shop shop(State st, String uuid) {
        State.Shop shop = st.shops.get(uuid);
        if (shop == null) throw new StudioServer.Fail("门店不存在");
        return shop;
    }
}
