/*
 * Wraps the default MMKV instance in static getters and setters, most of them bound to one fixed
 * string key, with primitives stored directly and model objects stored as Gson JSON strings.
 * saveUserInfo is the login entry point: it writes the token and the login flag and then caches
 * the user model, and a false flag also resets the JPush alias. saveRecommendStores keeps the
 * store UUID key in step with the cached store. The topic methods keep a most-recent-first list of
 * at most three RecommendCommunityBean entries. clear wipes every key at once, after which each
 * getter falls back to its default.
 */
package com.dk.yoga.util;

import android.text.TextUtils;
import android.util.Log;

import cn.tellazo.coach.model.RecommendCommunityBean;
import cn.jpush.android.api.JPushInterface;

import com.dk.yoga.MyApp;
import com.dk.yoga.bo.ViewConfigBO;
import com.dk.yoga.key.KeyName;
import com.dk.yoga.model.MallModel;
import com.dk.yoga.model.MyInfoModel;
import com.dk.yoga.model.StoreItemModel;
import com.dk.yoga.model.UserInfoModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Random;

/**
 * mmkv 缓存管理类
 */
public class MMKVManager implements KeyName {

    /**
     * Removes every key in the default instance, including the login flag and token, so isLogin
     * then returns false and every getter returns its default until written again.
     */
    public static void clear() {
        MMKV.defaultMMKV().clear();
    }

    public static boolean isLogin() {
        // Reads the flag that changeLoginState writes; a missing key reads as false.
        return MMKV.defaultMMKV().decodeBool("login_steate", false);
    }

    /**
     * Private, so the flag changes only through saveUserInfo. On logout the alias is replaced by a
     * random int, so the device stops carrying the previous user's alias; the null callback means
     * the outcome of that call is not observed.
     */
    private static void changeLoginState(boolean isLogin) {
        MMKV.defaultMMKV().encode("login_steate", isLogin);
        if (!isLogin) {
            //退出登录后 把别名设置为随机的；
            JPushInterface.setAlias(MyApp.getInstance().getApplicationContext(), new Random().nextInt()
                    , null);
            Log.d("设置别名", "停止推送");
        }
    }


    /**
     * 获取用户消息推送开关
     */
    public static boolean switch_User_Message() {
        return MMKV.defaultMMKV().decodeBool("user_message_switch", false);
    }

    /**
     * 修改用户消息推送开关
     */
    public static void changeUserMessageSwitch(boolean open) {
        MMKV.defaultMMKV().encode("user_message_switch", open);

    }

    /**
     * 获取用户课程消息推送开关
     */
    public static boolean switch_User_Couse_Message() {
        return MMKV.defaultMMKV().decodeBool("user_couse_message_switch", false);
    }

    /**
     * 修改用户课程消息推送开关
     */
    public static void changeUserCouseMessageSwitch(boolean open) {
        MMKV.defaultMMKV().encode("user_couse_message_switch", open);

    }

    /**
     * 获取用户TOKEN
     */
    public static String getToken() {
        // changeToken is private and saveUserInfo is its only caller here, so the token changes
        // only together with the login flag.
        return MMKV.defaultMMKV().decodeString("user_token", "");
    }

    /**
     * 修改用户TOKEN
     */
    private static void changeToken(String token) {
        MMKV.defaultMMKV().encode("user_token", token);
    }

    /**
     * 获取CompanyID
     */
    public static String getCompanyUUid() {
        // No setter for this key exists in this class, so the fixed default is returned unless
        // something else writes the key.
        return MMKV.defaultMMKV().decodeString("company_uuid", "846782090753224704");
    }


    /**
     * 修改用户信息
     */
    public static void saveUserInfo(UserInfoModel userModel) {
        // userModel must be non-null. The login flag is true only when user_vo is non-null and has
        // a non-empty uuid, so a model that carries just a token counts as logged out and also
        // triggers the alias reset.
        changeToken(userModel.getAccess_token());
        changeLoginState(userModel.getUser_vo() != null && !TextUtils.isEmpty(userModel.getUser_vo().getUuid()));
        MMKV.defaultMMKV().encode("user_info_cache", new Gson().toJson(userModel));
    }

    /**
     * 获取用户信息
     */
    public static UserInfoModel getUserInfo() {
        // Gson's fromJson returns null for empty text, so this returns null when nothing is cached
        // or after clear; callers must check.
        return new Gson().fromJson(MMKV.defaultMMKV().decodeString("user_info_cache", ""), UserInfoModel.class);
    }

    /**
     * 修改用户信息  顾客模式
     */
    public static void saveMineUserInfo(MyInfoModel myInfoModel) {
        MMKV.defaultMMKV().encode("mine_user_info_cache", new Gson().toJson(myInfoModel));
    }

    /**
     * 获取用户信息  顾客模式
     */
    public static MyInfoModel getMineUserInfo() {
        // Kept under a separate key from getUserInfo, so the two cached models are saved and read
        // independently; this also returns null when nothing is cached.
        return new Gson().fromJson(MMKV.defaultMMKV().decodeString("mine_user_info_cache", ""), MyInfoModel.class);
    }

    /**
     * 获取 商家UUID
     */
    public static String getStoreUUid() {
        // The decode default only covers a missing key; saveRecommendStores(null) stores an empty
        // string, so the isEmpty check maps that case back to the same fallback UUID.
        String store_uuid = MMKV.defaultMMKV().decodeString("store_uuid", "846782090753224701");
        if (!TextUtils.isEmpty(store_uuid)) {
            return store_uuid;
        } else {
            return "846782090753224701";
        }

    }

    /**
     * 修改商家UUID
     */
    public static void changeStoreUUid(String store_uuid) {
        MMKV.defaultMMKV().encode("store_uuid", store_uuid);
    }

    /**
     * 获取纬度
     */
    public static String getLatitude() {
        return MMKV.defaultMMKV().decodeString("latitude", "");
    }

    /**
     * 修改纬度
     */
    public static void changeLatitude(String latitude) {
        MMKV.defaultMMKV().encode("latitude", latitude);

    }

    /**
     * 获取经度
     */
    public static String getLongitude() {
        return MMKV.defaultMMKV().decodeString("longitude", "");
    }

    /**
     * 修改经度
     */
    public static void changeLongitude(String longitude) {
        MMKV.defaultMMKV().encode("longitude", longitude);

    }

    /**
     * 获取位置信息
     */
    public static String getLocationCity() {
        // location_city and mcurrent_location_city are separate keys, each falling back to the
        // same city name when unset, so writing one never changes the other.
        return MMKV.defaultMMKV().decodeString("location_city", "深圳市");
    }

    /**
     * 修改位置信息  location_city
     */
    public static void changeLocationCity(String location_city) {
        MMKV.defaultMMKV().encode("location_city", location_city);

    }

    /**
     * 获取定位城市
     */
    public static String getCurrentLocationCity() {
        return MMKV.defaultMMKV().decodeString("mcurrent_location_city", "深圳市");
    }

    /**
     * 修改定位城市
     */
    public static void changeCurrentLocationCity(String mcurrent_location_city) {
        MMKV.defaultMMKV().encode("mcurrent_location_city", mcurrent_location_city);

    }


    /**
     * 缓存 推荐门店
     */
    public static void saveRecommendStores(StoreItemModel storeItemModel) {
        // A null store clears both the store UUID and the cached JSON to empty strings, after
        // which getStoreUUid returns its fallback and getRecommendStores returns null.
        if (storeItemModel == null) {
            changeStoreUUid("");
            MMKV.defaultMMKV().encode("recommend_stores", "");
        } else {
            changeStoreUUid(storeItemModel.getUuid());
            MMKV.defaultMMKV().encode("recommend_stores", new Gson().toJson(storeItemModel));
        }
    }

    /**
     * 获取 推荐门店
     */
    public static StoreItemModel getRecommendStores() {
        return new Gson().fromJson(MMKV.defaultMMKV().decodeString("recommend_stores", ""), StoreItemModel.class);
    }

    /**
     * A null config is stored as an empty string, which getViewShowConfig reads back as null, the
     * same as a missing key.
     */
    public static void saveViewConfig(ViewConfigBO viewShowPO) {
        if (viewShowPO == null) {
            MMKV.defaultMMKV().encode("view_show_config", "");

        } else {
            MMKV.defaultMMKV().encode("view_show_config", new Gson().toJson(viewShowPO));

        }
    }

    public static ViewConfigBO getViewShowConfig() {
        return new Gson().fromJson(MMKV.defaultMMKV().decodeString("view_show_config", ""), ViewConfigBO.class);
    }

    public static void saveMaillConfig(MallModel mallModel) {
        // Gson serialises a null mallModel as the text null, which getMaillConfig reads back as
        // null.
        MMKV.defaultMMKV().encode("maill_config", new Gson().toJson(mallModel));
    }

    public static MallModel getMaillConfig() {
        return new Gson().fromJson(MMKV.defaultMMKV().decodeString("maill_config", ""), MallModel.class);
    }


    /**
     * Matching is by uuid, so stored entries and selectedTopic need non-null uuids. Example:
     * stored [A,B,C], selecting B gives [B,A,C]; selecting D gives [D,A,B,C], trimmed to [D,A,B].
     * With nothing stored, a one-element list is written.
     */
    public static void saveSelectedTopic(RecommendCommunityBean selectedTopic) {
        ArrayList<RecommendCommunityBean> lastThreeTopics = getSelectedLastThreeTopics();
        if (lastThreeTopics != null) {
            int selectedTopicIndex = -1;
            for (int i = 0; i < lastThreeTopics.size(); i++) {
                if (lastThreeTopics.get(i).getUuid().equals(selectedTopic.getUuid())) {
                    selectedTopicIndex = i;
                    break;
                }
            }
            if (selectedTopicIndex > -1) {
                //已存在
                lastThreeTopics.remove(selectedTopicIndex);
                lastThreeTopics.add(0, selectedTopic);
            } else {
                //新增
                lastThreeTopics.add(0, selectedTopic);
            }
            // One removal is enough because each call adds a single element and this method never
            // saves more than three, so the list holds at most four here.
            if (lastThreeTopics.size() > 3) {
                lastThreeTopics.remove(lastThreeTopics.size() - 1);
            }
        } else {
            lastThreeTopics = new ArrayList<>();
            lastThreeTopics.add(selectedTopic);
        }

        String jsonData = new Gson().toJson(lastThreeTopics);
        MMKV.defaultMMKV().encode("user_selected_last_three_topic", jsonData);
    }

    public static ArrayList<RecommendCommunityBean> getSelectedLastThreeTopics() {
        // Returns null rather than an empty list when the key is missing or empty, which
        // saveSelectedTopic relies on to start a fresh list.
        String lastThreeTopics = MMKV.defaultMMKV().decodeString("user_selected_last_three_topic", "");
        if (!TextUtils.isEmpty(lastThreeTopics)) {
            // The TypeToken subclass keeps the generic element type; with a raw ArrayList Gson
            // would build map objects instead of RecommendCommunityBean entries.
            Type type = new TypeToken<ArrayList<RecommendCommunityBean>>() {
            }.getType();
            ArrayList<RecommendCommunityBean> cacheLastThreeTopics = new Gson().fromJson(lastThreeTopics, type);
            return cacheLastThreeTopics;
        }
        return null;
    }

    public static void saveFollowArticleCount(int count) {
        // Stores a plain int count; getFollowArticleCount reads it back, defaulting to 0.
        MMKV.defaultMMKV().encode("viewed_article_ids", count);
    }

    public static int getFollowArticleCount() {
        return MMKV.defaultMMKV().getInt("viewed_article_ids", 0);
    }

    /**
     * 是否显示过上传健康文档弹框
     */
    public static boolean isHealthDocumentDialogShowed() {
        return MMKV.defaultMMKV().decodeBool("showed_health_doc_dialog", false);
    }

    /**
     * 记录显示过上传健康文档弹框
     */
    public static void healthDocumentDialogShowed() {
        // Only ever writes true; nothing in this class resets it except clear.
        MMKV.defaultMMKV().encode("showed_health_doc_dialog", true);
    }

    /**
     * 保存上家邀请码
     */
    public static void saveSuperiorCode(String code) {
        // The pending code and the bound code below use separate keys, so saving one leaves the
        // other unchanged; each reads back empty when unset.
        MMKV.defaultMMKV().encode("superior_invite_code", code);
    }

    /**
     * 获取上家邀请码
     */
    public static String getSuperiorCode() {
        return MMKV.defaultMMKV().decodeString("superior_invite_code", "");
    }

    /**
     * 保存已绑定的上家邀请码
     */
    public static void saveSuperiorBindCode(String code) {
        MMKV.defaultMMKV().encode("superior_invite_code_bind", code);
    }

    /**
     * 获取已绑定的上家邀请码
     */
    public static String getSuperiorBindCode() {
        return MMKV.defaultMMKV().decodeString("superior_invite_code_bind", "");
    }

    /**
     * Only the flag is kept, without a time, so it stays set until changed or cleared.
     */
    public static void setUserRejectLocationPermission(boolean isRejected) {
        MMKV.defaultMMKV().encode("user_reject_location_permission", isRejected);
    }

    public static boolean isUserRejectLocationPermission() {
        return MMKV.defaultMMKV().decodeBool("user_reject_location_permission", false);
    }

    public static void setUserRejectNotificationPermission(boolean isRejected) {
        MMKV.defaultMMKV().encode("user_reject_notification_permission", isRejected);
    }

    public static boolean isUserRejectNotificationPermission() {
        return MMKV.defaultMMKV().decodeBool("user_reject_notification_permission", false);
    }
}
