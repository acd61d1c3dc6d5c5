// Stand-in for the server's data: the one in-memory store every host core answers from; tests fill it directly, the example by load(json).
package com.yymobile.core;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.yy.mobile.http.RequestError;
import com.yymobile.core.profile.EntUserInfo;
import com.yymobile.core.profile.RePlayMergeWorksInfo;
import com.yymobile.core.profile.RePlayWorksInfo;
import com.yymobile.core.profile.SmallVideoWorksInfo;
import com.yymobile.core.profile.WorksInfo;
import com.yymobile.core.user.UserInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * load(json) adds to what is there; every key is optional; map keys are uids:
 * <pre>
 * {
 *   "users":      [{"userId": 1001, "yyId": 90001, "nickName": "...", "iconUrl": "...", "iconUrl_100_100": "...",
 *                   "iconUrl_144_144": "...", "iconUrl_640_640": "...", "reserve1": "artist name", "credits": 120,
 *                   "gender": 0, "province": 110000, "city": 110101, "hometownProvince": 110000, "hometownCity": 110101,
 *                   "signature": "...", "description": "..."}],
 *   "profiles":   [{"uid": 1001, "userType": 1, "roomId": 0, "roomIdLong": 123456, "signOwYY": "...", "signChLong": "...",
 *                   "lastLiveTime": "...", "isLiving": 1, "topId": 123456, "subId": 123456}],
 *   "fans":       {"1001": [1002, 1003]},         fans of a uid, in order; a fan follows (subscribes) that uid
 *   "authLevels": {"1002": 2},                    0 none, 1 VIP, 2 authenticated
 *   "works":      {"1001": [{"worksType": "0", "liveId": "...", "uid": "1001", "title": "...", "snapshot": "...",
 *                            "imageUrl": "...", "videoUrl": "...", "storeReason": "0", "vr": "0", "count": 10, "dpi": 1.3},
 *                           {"worksType": "2", "snapshoturl": "...", "resdesc": "...", "resourcetype": "1", "watchcount": "99"},
 *                           {"worksType": "3", "imageUrl": "...", "storeReason": "1024", "maxScore": "98"}]},
 *                                                 worksType "0" replay, "1"/"2" song / small video, "3" a category of replays
 *   "labels":     {"1001": ["...", "..."]},
 *   "channelIds": {"1001": [123456, 8888]},       room id and short room id
 *   "nobles":     {"1001": 3},                    noble type, 0 none
 *   "entLevels":  {"1001": 12},                   entertainment grade
 *   "vipLevels":  {"1001": 2},
 *   "friends":    {"1002": {"1001": "remark"}},   friends of a uid with that uid's remark for each
 *   "artistNameDates": {"1001": 1},               artist-name date flag, 1: the name cannot be changed now
 *   "artistStyles":    {"1001": 1},               artist style
 *   "pageSize":   10
 * }
 * </pre>
 */
public final class HostData {
    public static final Map<Long, UserInfo> users = new ConcurrentHashMap<>();
    public static final Map<Long, EntUserInfo> profiles = new ConcurrentHashMap<>();
    public static final Map<Long, List<Long>> fans = new ConcurrentHashMap<>();
    public static final Map<Long, Integer> authLevels = new ConcurrentHashMap<>();
    public static final Map<Long, List<WorksInfo>> works = new ConcurrentHashMap<>();
    public static final Map<Long, List<String>> labels = new ConcurrentHashMap<>();
    public static final Map<Long, long[]> channelIds = new ConcurrentHashMap<>();
    public static final Map<Long, Integer> nobles = new ConcurrentHashMap<>();
    public static final Map<Long, Integer> entLevels = new ConcurrentHashMap<>();
    public static final Map<Long, Integer> vipLevels = new ConcurrentHashMap<>();
    public static final Map<Long, Map<Long, String>> friends = new ConcurrentHashMap<>();
    public static final Map<Long, Integer> artistNameDates = new ConcurrentHashMap<>();
    public static final Map<Long, Integer> artistStyles = new ConcurrentHashMap<>();
    /** Page size of works and replays. */
    public static int pageSize = 10;
    /** When set, portrait uploads fail with this error. */
    public static RequestError uploadError;

    private static final Gson GSON = new Gson();

    private HostData() {
    }

    public static void reset() {
        for (Map<?, ?> m : new Map<?, ?>[]{users, profiles, fans, authLevels, works, labels, channelIds, nobles,
                entLevels, vipLevels, friends, artistNameDates, artistStyles}) {
            m.clear();
        }
        pageSize = 10;
        uploadError = null;
    }

    public static long fansCount(long uid) {
        List<Long> list = fans.get(uid);
        return list == null ? 0 : list.size();
    }

    /** A deep copy (through Gson), so what a core hands out never aliases the stored data. */
    @SuppressWarnings("unchecked")
    public static <T> T copy(T o) {
        return o == null ? null : (T) GSON.fromJson(GSON.toJson(o), o.getClass());
    }

    public static void load(String json) {
        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
        if (root.has("users")) {
            for (JsonElement e : root.getAsJsonArray("users")) {
                UserInfo u = GSON.fromJson(e, UserInfo.class);
                users.put(u.userId, u);
            }
        }
        if (root.has("profiles")) {
            for (JsonElement e : root.getAsJsonArray("profiles")) {
                EntUserInfo p = GSON.fromJson(e, EntUserInfo.class);
                profiles.put(p.uid, p);
            }
        }
        read(root, "fans", fans, new TypeToken<Map<Long, ArrayList<Long>>>() {}.getType());
        read(root, "authLevels", authLevels, new TypeToken<Map<Long, Integer>>() {}.getType());
        read(root, "labels", labels, new TypeToken<Map<Long, ArrayList<String>>>() {}.getType());
        read(root, "channelIds", channelIds, new TypeToken<Map<Long, long[]>>() {}.getType());
        read(root, "nobles", nobles, new TypeToken<Map<Long, Integer>>() {}.getType());
        read(root, "entLevels", entLevels, new TypeToken<Map<Long, Integer>>() {}.getType());
        read(root, "vipLevels", vipLevels, new TypeToken<Map<Long, Integer>>() {}.getType());
        read(root, "artistNameDates", artistNameDates, new TypeToken<Map<Long, Integer>>() {}.getType());
        read(root, "artistStyles", artistStyles, new TypeToken<Map<Long, Integer>>() {}.getType());
        read(root, "friends", friends, new TypeToken<Map<Long, java.util.HashMap<Long, String>>>() {}.getType());
        if (root.has("works")) {
            for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("works").entrySet()) {
                List<WorksInfo> list = new ArrayList<>();
                for (JsonElement w : e.getValue().getAsJsonArray()) {
                    JsonElement type = w.getAsJsonObject().get("worksType");
                    String t = type == null ? "0" : type.getAsString();
                    list.add(GSON.fromJson(w, t.equals("0") ? RePlayWorksInfo.class
                            : t.equals("3") ? RePlayMergeWorksInfo.class : SmallVideoWorksInfo.class));
                }
                works.put(Long.parseLong(e.getKey()), list);
            }
        }
        if (root.has("pageSize")) pageSize = root.get("pageSize").getAsInt();
    }

    private static <V> void read(JsonObject root, String key, Map<Long, V> into, Type type) {
        if (root.has(key)) into.putAll(GSON.<Map<Long, V>>fromJson(root.get(key), type));
    }
}
