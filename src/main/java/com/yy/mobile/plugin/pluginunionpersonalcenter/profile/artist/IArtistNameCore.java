/*
 * The contract for the artist-info core: send query and update requests, read cached artist info
 * by UID, and patch a cached entry from a string map; ArtistNameImpl implements it.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.artist;

import com.yy.mobile.yyprotocol.core.Uint32;

import java.util.Map;

public interface IArtistNameCore {

    /**
     * 查询主播信息
     */
    public void queryUserArtistNameInfo(Map<String, String> extendInfo);

    /**
     * 设置主播信息,如名字
     */
    public void setUserArtistPropReq(final Map<Uint32, String> artistProp, final Map<String, String> extendInfo);

    /**
     * In ArtistNameImpl, this returns null when the uid has not been cached.
     */
    public ArtistNameInfo getArtistNameInfoMap(Long uid);

    public void setArtistNameInfoMap(Long uid, Map<String, String> extendInfo);
}
