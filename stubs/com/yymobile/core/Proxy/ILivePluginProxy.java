// Stand-in for the host's command proxy into the live plug-in.
package com.yymobile.core.Proxy;

public interface ILivePluginProxy {
    /** "cmdQueryUserNobleInfo", uid: answers IEntIdentityClient_onNNobleInfoNotify_EventArgs. */
    Object operatorByCmd(String cmd, Object... args);

    /** "cmdGetVulgarTag": the noble type boundary, as a decimal string. */
    String object2string(String cmd);
}
