/*
 * A serializable record of one user's artist data, filled from a query reply and later updated
 * from update-reply maps. setArtistNameInfo copies name, style, guild and name-date from a string
 * map, but only when the map's "uid" entry equals this object's uid written as a decimal string.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.artist;

import com.yy.mobile.util.log.MLog;
import com.yy.mobile.yyprotocol.core.Uint32;

import java.io.Serializable;
import java.util.Map;
import java.util.Vector;

public class ArtistNameInfo  implements Serializable{

    private final static String TAG = "ArtistNameInfo";

    /**
     * 是否可以编辑地区
     */
    public boolean bArtistStyleEditable = true;

    /**
     * 主播名修改时间
     */
    public Uint32 artistNameDate = new Uint32(0);
    /**
     * 图片标签
     */
    public String artistStyle = "";
    /**
     * 主播名
     */
    public String artistName = "";
    /**
     * 所属公会名称
     */
    public String guild = "";
    /**
     * Holds the style list exactly as the query reply decoded it.
     */
    public Vector<String> styleList = new Vector<>();

    /**
     * Key 用户ID
     */
    public static final String KEY_UID = "uid";
    /**
     * Key 主播名
     */
    public static final String KEY_ARTIST_NAME = "artistName";
    /**
     *  Key主播名修改时间
     */
    public static final String KEY_ARTIST_NAME_DATE = "artistNameDate";
    /**
     * Key 图片标签
     */
    public static final String KEY_ARTIST_STYLE = "artistStyle";
    /**
     * Key 所属公会名称
     */
    public static final String KEY_ARTIST_GUILD = "guild";

    /**
     * Example: for an object with uid 42, the map {"uid":"42","artistName":"A"} changes only
     * artistName, while "uid":"43" changes nothing. Keys that are absent leave their fields as
     * they are. A non-numeric artistNameDate throws after name, style and guild have already been
     * copied; the error is logged and those copied values remain.
     */
    public void setArtistNameInfo(Map<String, String> extendInfo){
        if(extendInfo != null && extendInfo.size() > 0){
            try {
                if(extendInfo.containsKey(ArtistNameInfo.KEY_UID)) {
                    String strUidKey = extendInfo.get(ArtistNameInfo.KEY_UID);
                    // The stored long is converted to a decimal string, so the map value must use
                    // the same form, for example "42" and not "042".
                    if (strUidKey.equals(String.valueOf(this.uid))){
                        if(extendInfo.containsKey(ArtistNameInfo.KEY_ARTIST_NAME)){
                            this.artistName = extendInfo.get(ArtistNameInfo.KEY_ARTIST_NAME);
                        }
                        if(extendInfo.containsKey(ArtistNameInfo.KEY_ARTIST_STYLE)){
                            this.artistStyle = extendInfo.get(ArtistNameInfo.KEY_ARTIST_STYLE);
                        }
                        if(extendInfo.containsKey(ArtistNameInfo.KEY_ARTIST_GUILD)){
                            this.guild = extendInfo.get(ArtistNameInfo.KEY_ARTIST_GUILD);
                        }
                        if(extendInfo.containsKey(ArtistNameInfo.KEY_ARTIST_NAME_DATE)){
                            String strValue = extendInfo.get(ArtistNameInfo.KEY_ARTIST_NAME_DATE);
                            this.artistNameDate = Uint32.toUInt(Long.parseLong(strValue));
                        }
                    }
                }
            }catch (Throwable throwable){
                MLog.error(TAG, throwable);
            }
        }
}

    /**
     * 用户ID
     */
    public long uid;

}
