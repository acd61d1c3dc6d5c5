// Stand-in for the host's live core: joining a channel is recorded (the live room itself is not here).
package com.yymobile.core.live;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LiveCore {
    public static final class JoinChannelIntent {
        /** Every channel joined, in order. */
        public static final List<JoinChannelIntent> joined = new ArrayList<>();
        public final long sid;
        public final long ssid;
        public final String src;

        private JoinChannelIntent(long sid, long ssid, String src) {
            this.sid = sid;
            this.ssid = ssid;
            this.src = src;
        }

        public static Builder instance(long sid, long ssid) {
            return new Builder(sid, ssid);
        }

        public void joinChannel(Context context) {
            joined.add(this);
        }

        public static final class Builder {
            private final long sid;
            private final long ssid;
            private String src = "";

            private Builder(long sid, long ssid) {
                this.sid = sid;
                this.ssid = ssid;
            }

            public Builder src(String src) {
                this.src = src;
                return this;
            }

            public JoinChannelIntent build() {
                return new JoinChannelIntent(sid, ssid, src);
            }
        }
    }
}
