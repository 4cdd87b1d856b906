package yoga.server;

import static yoga.server.StudioServer.obj;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;

/**
 * 我的：意见反馈。
 */
class MineRoutes {

    static void register(StudioServer s) {
        State st = s.state;

        s.auth("POST", "mini/mine/user-feedback", r -> {
            List<String> imgs = new ArrayList<>();
            if (r.body.has("img") && r.body.get("img").isJsonArray()) {
                for (JsonElement e : r.body.getAsJsonArray("img")) imgs.add(e.getAsString());
            }
            if (r.b("content").isBlank() && imgs.isEmpty()) throw new StudioServer.Fail("请填写反馈意见或添加图片");
            st.feedbacks.add(obj("uuid", st.id(), "user_uuid", r.user.uuid, "content", r.b("content"), "img", imgs,
                    "create_time", st.now().format(State.FULL)));
            return "ok";
        });
    }
}
