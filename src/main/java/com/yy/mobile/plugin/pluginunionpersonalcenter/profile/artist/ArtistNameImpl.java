/*
 * A client core that sends artist-info query and update requests and turns their replies into a
 * per-UID cache and client bus events. The constructor binds the event binder and registers the
 * four protocol classes, so replies reach onReceive. A successful query reply stores a new
 * ArtistNameInfo under its UID, and a successful update reply patches the cached entry named by
 * the "uid" value in its extendInfo. Both kinds of reply are reposted as client events whatever
 * their result, and getArtistNameInfoMap reads from the cache.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.artist;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.annotation.sneak.DartsRegister;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IArtistNameClient_onQueryUserArtistNameInfo_EventArgs;
import com.yy.mobile.plugin.main.events.IArtistNameClient_onSetUserArtistPropRsp_EventArgs;
import com.yy.mobile.plugin.main.events.IEntClient_onReceive_EventArgs;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.AbstractBaseCore;
import com.yymobile.core.ent.protos.IEntProtocol;

import java.util.HashMap;
import java.util.Map;

/**
 * 主播信息添加接口协议接口
 */
@DartsRegister(dependent = IArtistNameCore.class)
public class ArtistNameImpl extends AbstractBaseCore implements IArtistNameCore{

    private static final String TAG = "ArtistNameImpl";
    /**
     * Created on the first onEventBind and reused when binding again.
     */
    private EventBinder mArtistNameImplSniperEventBinder;

    public ArtistNameImpl() {
        // Binding happens in the constructor, so each instance listens for replies from the moment
        // it is created.
        onEventBind();
        // 上行协议mapper注册
        ArtistNameProtocol.registerProtocols();
    }

    @Override
    public void queryUserArtistNameInfo(Map<String, String> extendInfo) {
        MLog.info(TAG, "pro --queryUserArtistNameInfo-- extendInfo " + (extendInfo == null ? "null" : extendInfo));
        ArtistNameProtocol.PQueryUserArtistNameInfoReq entProtocol = new ArtistNameProtocol.PQueryUserArtistNameInfoReq();
        // With a null argument, the request keeps its default empty map, so the packer still
        // receives a map.
        if (extendInfo != null) {
            entProtocol.extendInfo = extendInfo;
        }
        sendEntRequest(entProtocol);
    }

    @Override
    public void setUserArtistPropReq(Map<Uint32, String> artistProp, Map<String, String> extendInfo) {
        MLog.info(TAG, "pro--setUserArtistPropReq--extendInfo "+ (extendInfo == null ? "null" : extendInfo) + " artistProp = " + (artistProp == null ? "null" : artistProp));

        ArtistNameProtocol.PSetUserArtistPropReq entProtocol = new ArtistNameProtocol.PSetUserArtistPropReq();
        // Same as extendInfo: a null argument leaves the request's empty default map in place.
        if (artistProp != null) {
            entProtocol.artistProp = artistProp;
        }
        if (extendInfo != null) {
            entProtocol.extendInfo = extendInfo;
        }
        sendEntRequest(entProtocol);
    }

    /**
     * 接收协议
     *
     * @param busEventArgs event
     */
    @BusEvent()
    public void onReceive(IEntClient_onReceive_EventArgs busEventArgs) {
        IEntProtocol p = busEventArgs.getProtocol();
        // Only MOBENT_MAX messages are handled; the min type then selects the query reply or the
        // update reply, and any other min type is ignored.
        if (p.getMaxType().equals(ArtistNameProtocol.MsgMaxType.MOBENT_MAX)) {
            if (p.getMinType().equals(ArtistNameProtocol.PQueryUserArtistNameInfoRsp.sMinType)) {
                ArtistNameProtocol.PQueryUserArtistNameInfoRsp userInfoRsp = (ArtistNameProtocol.PQueryUserArtistNameInfoRsp) p;
                // A result of 0 counts as success; only then is an entry built, and it replaces
                // any earlier entry for the same uid.
                if (userInfoRsp.result.longValue() == 0) {
                    ArtistNameInfo artistNameInfo = new ArtistNameInfo();
                    artistNameInfo.uid = userInfoRsp.uid.longValue();
                    artistNameInfo.artistName = userInfoRsp.artistName;
                    artistNameInfo.artistNameDate = Uint32.toUInt(userInfoRsp.artistNameDate.longValue());
                    // The numeric style becomes a decimal string; for example, 3 becomes "3".
                    artistNameInfo.artistStyle = String.valueOf(userInfoRsp.artistStyle);
                    artistNameInfo.guild = userInfoRsp.guild;
                    artistNameInfo.styleList = userInfoRsp.styleList;
                    // "0" makes the style editable and "1" makes it not editable; a missing, empty
                    // or other value leaves the default of true.
                    String strKey = userInfoRsp.extendInfo.get(ArtistNameProtocol.PQueryUserArtistNameInfoRsp.ARTIST_STYLE_EDITABLE);
                    if (!StringUtils.isEmptyString(strKey)) {
                        if (strKey.equals("0")) {
                            artistNameInfo.bArtistStyleEditable = true;
                        } else if (strKey.equals("1")) {
                            artistNameInfo.bArtistStyleEditable = false;
                        }
                    }
                    artistNameInfoMap.put(artistNameInfo.uid, artistNameInfo);
                }

                MLog.info(TAG,
                        "pro onQueryUserArtistNameInfo PQueryUserArtistNameInfoRsp result=" + userInfoRsp.result.longValue() + " uid=" + userInfoRsp.uid.longValue() + " artistName=" + userInfoRsp.artistName + " artistNameDate=" + userInfoRsp.artistNameDate.longValue() + " artistStyle=" + userInfoRsp.artistStyle + " styleList=" + userInfoRsp.styleList + " guild=" + userInfoRsp.guild + " extendInfo=" + userInfoRsp.extendInfo);
                // Posted for every query reply, including failures, so listeners must check the
                // result value themselves.
                RxBus.getDefault().post(new IArtistNameClient_onQueryUserArtistNameInfo_EventArgs(userInfoRsp.result.longValue(), userInfoRsp.uid.longValue(), userInfoRsp.artistName, userInfoRsp.artistNameDate.longValue(), userInfoRsp.artistStyle, userInfoRsp.styleList, userInfoRsp.guild, userInfoRsp.extendInfo));
            } else if (p.getMinType().equals(ArtistNameProtocol.PSetUserArtistPropRsp.sMinType)) {
                ArtistNameProtocol.PSetUserArtistPropRsp userPropRsp = (ArtistNameProtocol.PSetUserArtistPropRsp) p;
                if(userPropRsp.result.longValue() == 0){
                    // The uid to patch comes only from the reply's extendInfo; without a "uid"
                    // key, the cache is left unchanged.
                    if (userPropRsp.extendInfo != null && userPropRsp.extendInfo.containsKey(ArtistNameInfo.KEY_UID)) {
                        try {
                            String strUidKey = userPropRsp.extendInfo.get(ArtistNameInfo.KEY_UID);
                            // A non-numeric uid throws here; the error is caught and logged, and
                            // the client event below is still posted.
                            long uid = Long.parseLong(strUidKey);
                            // This only patches an existing entry; if no successful query has
                            // cached this uid, nothing changes.
                            setArtistNameInfoMap(uid, userPropRsp.extendInfo);
                        } catch (Throwable e) {
                            MLog.error(TAG, e);
                        }
                    }
                }
                MLog.info(TAG, "pro onSetUserArtistPropRsp PSetUserArtistPropRsp result=" + userPropRsp.result.longValue() + " extendInfo=" + userPropRsp.extendInfo);
                RxBus.getDefault().post(new IArtistNameClient_onSetUserArtistPropRsp_EventArgs(userPropRsp.result.longValue(), userPropRsp.extendInfo));
            }
        }
    }

    /**
     * Field initializers run before the constructor body, so the map exists by the time the
     * constructor binds events, even though it is declared here.
     */
    private Map<Long, ArtistNameInfo> artistNameInfoMap = new HashMap<Long, ArtistNameInfo>();

    @Override
    public ArtistNameInfo getArtistNameInfoMap(Long uid) {
        // Returns null when the uid has not been cached by a successful query, including for a
        // null uid, so callers must handle null.
        if (artistNameInfoMap != null && artistNameInfoMap.size() > 0 && artistNameInfoMap.containsKey(uid)) {
            return artistNameInfoMap.get(uid);
        }
        return null;
    }

    @Override
    public void setArtistNameInfoMap(Long uid, Map<String, String> extendInfo) {
        // Only entries already created by a successful query are updated; the extendInfo must also
        // name the same uid, because setArtistNameInfo checks it.
        if (artistNameInfoMap != null && artistNameInfoMap.size() > 0 && artistNameInfoMap.containsKey(uid)) {
            ArtistNameInfo info = artistNameInfoMap.get(uid);
            if (info != null && extendInfo != null){
                info.setArtistNameInfo(extendInfo);
            }
        }
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        if (mArtistNameImplSniperEventBinder == null) {
            mArtistNameImplSniperEventBinder = new ArtistNameImpl$$EventBinder();
        }
        // Calling this again reuses the binder, whose guard prevents a second subscription.
        mArtistNameImplSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        // Unbinding goes through the same binder instance that bindEvent was called on.
        if (mArtistNameImplSniperEventBinder != null) {
            mArtistNameImplSniperEventBinder.unBindEvent();
        }
    }
}
