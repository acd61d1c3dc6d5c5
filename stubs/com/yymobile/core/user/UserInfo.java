// Stand-in for the host's user model: public fields as the plug-in reads them; Gson fills it by field name.
package com.yymobile.core.user;

import java.io.Serializable;

public class UserInfo implements Serializable {
    public long userId;
    public long yyId;
    public String nickName = "";
    /** Portrait urls, smallest (60x60) to largest. */
    public String iconUrl;
    public String iconUrl_100_100;
    public String iconUrl_144_144;
    public String iconUrl_640_640;
    public int iconIndex;
    /** Artist name. */
    public String reserve1 = "";
    public int credits;
    /** 0 = male, 1 = female. */
    public int gender;
    /** Where the user lives and the user's hometown: province / city ids of assets/provinces_citys.xml. */
    public int province;
    public int city;
    public int hometownProvince;
    public int hometownCity;
    public String signature = "";
    public String description = "";
}
