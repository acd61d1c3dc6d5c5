/*
 * Wire formats for the artist-info exchange: four message classes share the max type MOBENT_MAX
 * and each has its own min type, so a received message is identified by the pair. Requests pack
 * their maps in toString using Pack; replies read their fields in unString using Unpack in a fixed
 * order. ArtistNameImpl calls registerProtocols from its constructor to list all four classes with
 * ProtosMapper.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.artist;

import com.yy.mobile.yyprotocol.core.ByteString;
import com.yy.mobile.yyprotocol.core.MarshalContainer;
import com.yy.mobile.yyprotocol.core.Pack;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.mobile.yyprotocol.core.UnmarshalContainer;
import com.yy.mobile.yyprotocol.core.Unpack;
import com.yymobile.core.ent.ProtosMapper;
import com.yymobile.core.ent.protos.IEntProtocol;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class ArtistNameProtocol {
    public final static class MsgMaxType{
        /**
         * The max type shared by all four messages; onReceive filters on it before checking the
         * min type.
         */
        public final static Uint32 MOBENT_MAX = new Uint32(6001);
    }

    /**
     * Each request uses an odd min type and its reply uses the next even one: 1 pairs with 2, and
     * 3 pairs with 4.
     */
    public static class MsgMinType{
        /** 查询主播信息 */
        public final static Uint32 MSGMIN_QUERY_ARTIST_NAME_INFO_REQ = new Uint32(1);
        public final static Uint32 MSGMIN_QUERY_ARTIST_NAME_INFO_RSP = new Uint32(2);

        public final static Uint32 MSGMIN_SET_ARTIST_PROP_REQ = new Uint32(3);
        public final static Uint32 MSGMIN_SET_ARTIST_PROP_RSP = new Uint32(4);
    }

    public static void registerProtocols(){
        // Lists the two request classes and the two reply classes together with ProtosMapper.
        ProtosMapper.add(new Class[]{
                PQueryUserArtistNameInfoReq.class,
                PQueryUserArtistNameInfoRsp.class,

                PSetUserArtistPropReq.class,
                PSetUserArtistPropRsp.class,
        });
    }

    /** 请求获得用户的是否为主播等信息 */
    public static class PQueryUserArtistNameInfoReq implements IEntProtocol{
        public final static Uint32 sMaxType = MsgMaxType.MOBENT_MAX;
        public final static Uint32 sMinType = MsgMinType.MSGMIN_QUERY_ARTIST_NAME_INFO_REQ;

        /**
         * The request body is only this map; it is empty by default.
         */
        public Map<String, String> extendInfo = new HashMap<String, String>();

        /**
         * Left empty because this class is only packed and sent.
         */
        @Override
        public void unString(ByteString bs) {}


        @Override
        public Uint32 getMaxType() {
            return sMaxType;
        }

        @Override
        public Uint32 getMinType() {
            return sMinType;
        }

        /**
         * 打包
         * @param bs 根据具体的协议格式实现打包过程
         */
        @Override
        public void toString(ByteString bs) {
            Pack pack = new Pack();
            // The whole body is the marshalled string map, with nothing placed before it.
            MarshalContainer.marshalMapStringString(pack,extendInfo);
            bs.setBytes(pack.toBytes());
        }
    }

    public static class PQueryUserArtistNameInfoRsp implements IEntProtocol{
        public final static Uint32 sMaxType = MsgMaxType.MOBENT_MAX;
        public final static Uint32 sMinType = MsgMinType.MSGMIN_QUERY_ARTIST_NAME_INFO_RSP;

        /** 是否可以编辑地区 */
        public final static String ARTIST_STYLE_EDITABLE = "bArtistStyleEditable";

        /** 结果 */
        public Uint32 result = new Uint32(0);
        /** 用户ID */
        public Uint32 uid = new Uint32(0);
        /** 主播名 */
        public String artistName = "";
        /** 设置主播名时间 */
        public Uint32 artistNameDate = new Uint32(0);
        /** 主播标识 */
        public int artistStyle = 0;
        /** 公会名称 */
        public String guild = "";
        public Vector<String> styleList = new Vector<String>();

        /**
         * 扩展信息
         * */
        public Map<String, String> extendInfo = new HashMap<String, String>();

        @Override
        public void unString(ByteString bs) {
            // Fields are read in the order result, uid, name, name-date, style as a signed int,
            // guild, string list, string map; changing this order would misread every field after
            // the change.
            Unpack unpack = new Unpack(bs.getBytes());
            result = unpack.popUint32();
            uid = unpack.popUint32();
            artistName = unpack.popString();
            artistNameDate = unpack.popUint32();
            artistStyle =unpack.popInt();
            guild = unpack.popString();
            // Both containers are filled in place, so they start empty only on a freshly created
            // instance.
            UnmarshalContainer.unmarshalColString(unpack, styleList);
            UnmarshalContainer.unmarshalMapStringString(unpack , extendInfo);

        }

        @Override
        public Uint32 getMaxType() {
            return sMaxType;
        }

        @Override
        public Uint32 getMinType() {
            return sMinType;
        }

        /**
         * Left empty because replies are only decoded on this side.
         */
        @Override
        public void toString(ByteString bs) {

        }
    }

    /**
     * 修改主播名
     */
    public static class PSetUserArtistPropReq implements IEntProtocol{
        public final static Uint32 sMaxType = MsgMaxType.MOBENT_MAX;
        public final static Uint32 sMinType = MsgMinType.MSGMIN_SET_ARTIST_PROP_REQ;

        //-----------------------------------------------------------
        //客户端请求内容
        //-----------------------------------------------------------
        /**
         * 修改值,里面可以放入多个值,KEY值为下面的值
         * <p>
         * </> 主播名key : 1001
         * <p>
         * </> 主播标签 : 1002
         */
        public final static Uint32 ARTISTNAME_KEY_NAME = new Uint32(1001);
        public final static Uint32 ARTISTNAME_KEY_STYLE = new Uint32(1002);
        /**
         * Maps a Uint32 key such as ARTISTNAME_KEY_NAME to its new string value; it is empty by
         * default.
         */
        public Map<Uint32, String> artistProp = new HashMap<>();
        /**
         * 扩展信息
         */
        public Map<String, String> extendInfo = new HashMap<String, String>();

        @Override
        public void unString(ByteString bs) {


        }


        @Override
        public Uint32 getMaxType() {
            return sMaxType;
        }

        @Override
        public Uint32 getMinType() {
            return sMinType;
        }

        /**
         * 打包
         * @param bs 根据具体的协议格式实现打包过程
         */
        @Override
        public void toString(ByteString bs) {
            Pack pack = new Pack();
            // artistProp is packed before extendInfo; the body is these two maps in this order.
            MarshalContainer.marshalMapUint32String(pack,artistProp);
            MarshalContainer.marshalMapStringString(pack,extendInfo);
            bs.setBytes(pack.toBytes());
        }
    }

    public static class PSetUserArtistPropRsp implements IEntProtocol{
        public final static Uint32 sMaxType = MsgMaxType.MOBENT_MAX;
        public final static Uint32 sMinType = MsgMinType.MSGMIN_SET_ARTIST_PROP_RSP;

        //-----------------------------------------------------------
        //服务端返回内容
        //-----------------------------------------------------------
        /**
         * Uint32       result    0表示成功,其他失败
         */
        public Uint32 result = new Uint32(0);
        /**
         * On success, ArtistNameImpl reads the "uid" entry here to find the cached entry to patch.
         */
        public Map<String, String> extendInfo = new HashMap<String, String>();

        @Override
        public void unString(ByteString bs) {
            Unpack unpack = new Unpack(bs.getBytes());
            // The result is read first, then the map, matching the reply's field order.
            result = unpack.popUint32();
            UnmarshalContainer.unmarshalMapStringString(unpack, extendInfo);
        }


        @Override
        public Uint32 getMaxType() {
            return sMaxType;
        }

        @Override
        public Uint32 getMinType() {
            return sMinType;
        }

        @Override
        public void toString(ByteString bs) {
        }
    }
}
