/*
 * Handles a tap on a JPush notification. The extras JSON is parsed into a JPushMessageModel, and
 * the model's info string is parsed again into a map. The known keys are copied into a
 * JPushMessageInfo builder, and both objects go to ClickEventAction. Keys absent from the map
 * leave their builder fields unset.
 */
package com.dk.yoga.receive;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.dk.yoga.model.JPushMessageModel;
import com.dk.yoga.util.ClickEventAction;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class JCousePushMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        //获取极光推送消息
        String messageCotent = notificationMessage.notificationExtras;
        Log.d("messageCotent:", "messageCotent:" + messageCotent);
        // Null extras make Gson return null, which is handled below; malformed JSON throws
        // JsonSyntaxException out of this method.
        JPushMessageModel jPushMessageModel = new Gson().fromJson(messageCotent, JPushMessageModel.class);
        if (null == jPushMessageModel){
            Log.d("messageCotent:", "jPushMessageModel is Null:" );
            return;
        }
        Gson gson = new Gson();
        // A null info string gives null here, so the map falls back to empty and no info fields
        // are set.
        Map<String,Object> map = gson.fromJson(jPushMessageModel.getInfo(),new TypeToken<HashMap<String,Object>>(){}.getType());
        if (null == map){
            map = new HashMap<>();
        }
        JPushMessageModel.JPushMessageInfo.JPushMessageInfoBuilder builder = JPushMessageModel.JPushMessageInfo.builder();
        if(map.containsKey("course_type")){
            // Gson reads untyped JSON numbers as Double, so 2 arrives as 2.0; going through
            // toString and BigDecimal turns "2.0" into 2, and also accepts numbers sent as strings
            // such as "2".
            builder.course_type(new BigDecimal(map.get("course_type").toString()).intValue());
        }if(map.containsKey("type")){
            builder.type(new BigDecimal(map.get("type").toString()).intValue());
        }
        if(map.containsKey("store_uuid")){
            builder.store_uuid(map.get("store_uuid").toString());
        }if(map.containsKey("subscribe_uuid")){
            builder.subscribe_uuid(map.get("subscribe_uuid").toString());
        }if(map.containsKey("user_class_uuid")){
            builder.user_class_uuid(map.get("user_class_uuid").toString());
        }if(map.containsKey("private_type")){
            builder.private_type(new BigDecimal(map.get("private_type").toString()).intValue());
        }if(map.containsKey("course_uuid")){
            builder.course_uuid(map.get("course_uuid").toString());
        }if(map.containsKey("class_uuid")){
            builder.class_uuid(map.get("class_uuid").toString());
        }if(map.containsKey("schedules_uuid")){
            builder.schedules_uuid(map.get("schedules_uuid").toString());
        }if(map.containsKey("user_commodity_card_uuid")){
            builder.user_commodity_card_uuid(map.get("user_commodity_card_uuid").toString());
        }if(map.containsKey("user_card_uuid")){
            builder.user_card_uuid(map.get("user_card_uuid").toString());
        }if(map.containsKey("order_uuid")){
            builder.order_uuid(map.get("order_uuid").toString());
        }if(map.containsKey("user_uuid")){
            // The payload key user_uuid is stored as community_user_uuid.
            builder.community_user_uuid(map.get("user_uuid").toString());
        }
        if(map.containsKey("community_post_uuid")){
            builder.community_post_uuid(map.get("community_post_uuid").toString());
        }
        if(map.containsKey("community_uuid")){
            builder.community_uuid(map.get("community_uuid").toString());
        }
        // Runs even when no known key was present, passing an info object whose fields are all
        // left at their builder defaults.
        ClickEventAction.JpushMessageOpenEvent(context,  jPushMessageModel,builder.build());
    }
}
