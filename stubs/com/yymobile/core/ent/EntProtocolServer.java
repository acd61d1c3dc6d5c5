// Stand-in for the ent-protocol server's artist-name service (max type 6001): reads a request in its wire format, answers from HostData in the reply's wire format.
package com.yymobile.core.ent;

import com.yy.mobile.yyprotocol.core.MarshalContainer;
import com.yy.mobile.yyprotocol.core.Pack;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.mobile.yyprotocol.core.UnmarshalContainer;
import com.yy.mobile.yyprotocol.core.Unpack;
import com.yymobile.core.HostData;
import com.yymobile.core.profile.EntUserInfo;
import com.yymobile.core.user.UserInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EntProtocolServer {
    private static final long ARTIST_MAX = 6001, QUERY_REQ = 1, QUERY_RSP = 2, SET_REQ = 3, SET_RSP = 4;
    private static final Uint32 KEY_NAME = new Uint32(1001);
    /** Result codes: 2 the name is another user's, 6 not a signed anchor (or unknown uid). */
    private static final int OK = 0, NAME_TAKEN = 2, NOT_ANCHOR = 6;

    /** A reply: its types and its packed body. */
    public static final class Reply {
        public final Uint32 maxType;
        public final Uint32 minType;
        public final byte[] body;

        Reply(long minType, Pack body) {
            this.maxType = new Uint32(ARTIST_MAX);
            this.minType = new Uint32(minType);
            this.body = body.toBytes();
        }
    }

    private EntProtocolServer() {
    }

    /** The answer to a request, or null for a message type that it does not serve. */
    public static Reply answer(Uint32 maxType, Uint32 minType, byte[] body) {
        if (maxType.longValue() != ARTIST_MAX) return null;
        Unpack in = new Unpack(body);
        if (minType.longValue() == QUERY_REQ) {
            Map<String, String> extendInfo = new HashMap<>();
            UnmarshalContainer.unmarshalMapStringString(in, extendInfo);
            long uid = uid(extendInfo);
            UserInfo user = HostData.users.get(uid);
            EntUserInfo profile = HostData.profiles.get(uid);
            Pack out = new Pack().push(user == null ? NOT_ANCHOR : OK).push(new Uint32(uid))
                    .push(user == null ? "" : user.reserve1)
                    .push(HostData.artistNameDates.getOrDefault(uid, 0))
                    .push(HostData.artistStyles.getOrDefault(uid, 0))
                    .push(profile == null ? "" : profile.signOwYY);
            MarshalContainer.marshalColString(out, HostData.labels.getOrDefault(uid, Collections.emptyList()));
            MarshalContainer.marshalMapStringString(out, Collections.singletonMap("bArtistStyleEditable", "0"));
            return new Reply(QUERY_RSP, out);
        }
        if (minType.longValue() == SET_REQ) {
            Map<Uint32, String> artistProp = new HashMap<>();
            Map<String, String> extendInfo = new HashMap<>();
            UnmarshalContainer.unmarshalMapUint32String(in, artistProp);
            UnmarshalContainer.unmarshalMapStringString(in, extendInfo);
            long uid = uid(extendInfo);
            String name = artistProp.get(KEY_NAME);
            UserInfo user = HostData.users.get(uid);
            EntUserInfo profile = HostData.profiles.get(uid);
            int result = user == null || profile == null || profile.userType == 0 ? NOT_ANCHOR : OK;
            for (UserInfo other : HostData.users.values()) {
                if (result == OK && name != null && other != user && name.equals(other.reserve1)) result = NAME_TAKEN;
            }
            if (result == OK && name != null) user.reserve1 = name;
            Pack out = new Pack().push(result);
            MarshalContainer.marshalMapStringString(out, extendInfo);
            return new Reply(SET_RSP, out);
        }
        return null;
    }

    private static long uid(Map<String, String> extendInfo) {
        try {
            return Long.parseLong(extendInfo.get("uid"));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
