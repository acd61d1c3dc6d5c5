// Stand-in for the host's bus event carrying a portrait upload result: icons by size ("60*60", "100*100", "144*144", "640*640") or an error.
package com.yy.mobile.plugin.main.events;

import com.yy.mobile.http.RequestError;
import java.util.Map;

public class IUserClient_onUploadPortrait_EventArgs {
    private final String clipPath;
    private final Map<String, String> icons;
    private final RequestError error;

    public IUserClient_onUploadPortrait_EventArgs(String clipPath, Map<String, String> icons, RequestError error) {
        this.clipPath = clipPath;
        this.icons = icons;
        this.error = error;
    }

    public String getClipPath() {
        return clipPath;
    }

    public Map<String, String> getIcons() {
        return icons;
    }

    public RequestError getError() {
        return error;
    }
}
