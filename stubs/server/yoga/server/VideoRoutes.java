package yoga.server;

import static yoga.server.StudioServer.obj;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 视频课的下单、支付结果、播放与我的视频/订单。
 * 没有真实的支付通道：订单一直未支付，直到支付通道的通知到来（{@link StudioServer#wechatPaid}，只有测试调用）；
 * 查询支付结果只读订单的状态。
 */
class VideoRoutes {

    static void register(StudioServer s) {
        State st = s.state;

        s.auth("POST", "mini/video/store-video-pay", r -> {
            State.Video v = st.videos.get(r.b("video_uuid"));
            if (v == null) throw new StudioServer.Fail("视频不存在");
            if (v.is_pay != 1) throw new StudioServer.Fail("免费视频无需购买");
            if (paid(st, v, r.user) != null) throw new StudioServer.Fail("您已购买该视频");
            State.VideoOrder o = new State.VideoOrder();
            o.uuid = st.id();
            o.out_trade_no = "V" + o.uuid;
            o.user_uuid = r.user.uuid;
            o.video_uuid = v.uuid;
            o.price = v.price;
            o.pay_type = r.i("pay_type", 0);
            o.created = st.now();
            st.videoOrders.put(o.uuid, o);
            String partner = "1900000109", prepay = "wx" + o.uuid, stamp = String.valueOf(System.currentTimeMillis() / 1000);
            // The signed string leaves out appid and the merchant key. WeChat Pay's MD5 signing
            // also includes appid among the sorted parameters and appends "&key=" plus the
            // merchant key before hashing, so this value will not match a sign computed by WeChat
            // Pay.
            String sign = md5("noncestr=" + o.uuid + "&package=Sign=WXPay&partnerid=" + partner + "&prepayid=" + prepay + "&timestamp=" + stamp);
            return obj("business_uuid", o.uuid, "order_uuid", o.uuid, "business_number", o.out_trade_no, "partner_id", partner,
                    "prepay_id", prepay, "nonce_str", o.uuid, "time_stamp", stamp, "pay_sign", sign,
                    "sign_type", "MD5", "package_str", "Sign=WXPay", "result", "out_trade_no=" + o.out_trade_no + "&total_amount=" + o.price);
        });

        s.auth("GET", "mini/video/store-video-pay-success", r -> {
            State.VideoOrder o = st.videoOrders.get(r.q("uuid"));
            if (o == null || !o.user_uuid.equals(r.user.uuid)) throw new StudioServer.Fail("订单不存在");
            return obj("pay_status", o.pay_status, "uuid", o.uuid);
        });

        s.auth("POST", "mini/video/store-video-play", r -> {
            State.Video v = st.videos.get(r.b("uuid"));
            if (v == null) throw new StudioServer.Fail("视频不存在");
            State.VideoOrder o = paid(st, v, r.user);
            if (o != null && o.first_play == null) o.first_play = st.now();
            v.play_number++;
            return "ok";
        });

        s.auth("GET", "mini/mine/videos", r -> {
            List<Object> list = new ArrayList<>();
            for (State.VideoOrder o : orders(st, r.user)) {
                if (o.pay_status != 1 || expired(st, o) != "2".equals(r.q("type"))) continue;
                State.Video v = st.videos.get(o.video_uuid);
                list.add(obj("uuid", v.uuid, "name", v.name, "url", v.url, "logo_url", v.logo_url, "imgs_array", v.imgs, "show_type", v.show_type,
                        "day", v.day, "duration", v.duration, "end_time", endDay(st, o)));
            }
            return StudioServer.page(list, r);
        });

        s.auth("GET", "mini/mine/video-orders", r -> {
            List<Object> list = new ArrayList<>();
            for (State.VideoOrder o : orders(st, r.user)) if (o.pay_status == 1) list.add(orderVo(st, o));
            return StudioServer.page(list, r).get("data");
        });

        s.auth("GET", "mini/mine/video-orders/{uuid}", r -> {
            State.VideoOrder o = st.videoOrders.get(r.p("uuid"));
            if (o == null || !o.user_uuid.equals(r.user.uuid)) throw new StudioServer.Fail("订单不存在");
            return orderVo(st, o);
        });
    }

    /** 支付通道对预支付单 prepayId 的成功通知：订单记为已支付 */
    static void notifyPaid(State st, String prepayId) {
        State.VideoOrder o = st.videoOrders.get(prepayId.substring("wx".length()));
        if (o == null || o.pay_status == 1) return;
        o.pay_status = 1;
        o.pay_time = st.now();
        st.videos.get(o.video_uuid).sale++;
    }

    /** 用户已支付的订单，没有时为 null */
    static State.VideoOrder paid(State st, State.Video v, State.User u) {
        for (State.VideoOrder o : st.videoOrders.values()) {
            if (u != null && o.user_uuid.equals(u.uuid) && o.video_uuid.equals(v.uuid) && o.pay_status == 1) return o;
        }
        return null;
    }

    private static List<State.VideoOrder> orders(State st, State.User u) {
        List<State.VideoOrder> list = new ArrayList<>();
        for (State.VideoOrder o : st.videoOrders.values()) if (o.user_uuid.equals(u.uuid)) list.add(0, o);
        return list;
    }

    /** 观看截止：show_type 1 不限，2 首次播放后 day 天，3 到 end_time 当天结束 */
    private static LocalDateTime end(State st, State.VideoOrder o) {
        State.Video v = st.videos.get(o.video_uuid);
        if (v.show_type == 2) return o.first_play == null ? null : o.first_play.plusDays(v.day);
        if (v.show_type == 3) return LocalDate.parse(v.end_time).atTime(23, 59, 59);
        return null;
    }

    /** 大写十六进制的 MD5：微信支付 MD5 签名的算法 */
    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 买家的观看截止日，不限时（或尚未首次播放）时为空 */
    static String endDay(State st, State.VideoOrder o) {
        LocalDateTime end = end(st, o);
        return end == null ? "" : end.format(State.DAY);
    }

    private static boolean expired(State st, State.VideoOrder o) {
        LocalDateTime end = end(st, o);
        return end != null && st.now().isAfter(end);
    }

    private static Map<String, Object> orderVo(State st, State.VideoOrder o) {
        State.Video v = st.videos.get(o.video_uuid);
        LocalDateTime end = end(st, o);
        return obj("uuid", o.uuid, "name", v.name, "img", v.logo_url, "out_trade_no", o.out_trade_no,
                "pay_time", o.pay_time == null ? "" : o.pay_time.format(State.FULL), "end_time", end == null ? "" : end.format(State.FULL),
                "price", o.price, "type", o.pay_type == 0 ? 1 : o.pay_type == 3 ? 2 : 3, "is_forever", end == null ? 1 : 0, "url", v.url);
    }
}
