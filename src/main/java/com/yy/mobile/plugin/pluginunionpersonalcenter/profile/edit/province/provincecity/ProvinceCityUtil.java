/*
 * Loads the province and city tree from the XML asset "provinces_citys.xml" and answers name
 * lookups by numeric id. getProvinces parses the whole file with a pull parser on every call. Both
 * lookups call it and scan the result linearly. instance must be called with a context first,
 * because parsing reads the asset through the statically held application context.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.province.provincecity;

import android.content.Context;
import android.util.Xml;

import com.yy.mobile.util.log.MLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ProvinceCityUtil {
    private static ProvinceCityUtil _self = null;
    private final static String PROVINCES_CITY_XML_FILE = "provinces_citys.xml";

    private static final String TAG_PROVINCE = "province";
    private static final String TAG_CITY = "city";
    private static final String TAG_ID = "id";
    private static final String TAG_NAME = "name";

    private static Context mContext;
    /**
     * Created on the first call; later calls return the same object and ignore their context
     * argument.
     */
    public static ProvinceCityUtil instance(Context c ){
        if( _self == null ){
            _self = new ProvinceCityUtil();
            // Stores the application context rather than the caller's, so the static field does
            // not keep an activity alive.
            mContext = c.getApplicationContext();
        }
        return _self;
    }

    public String getProvince( int idOfProvince ){
        List<Province> provinces = getProvinces();
        for( int i=0;i<provinces.size();i++ ){
            // Ids are matched as text against the decimal form of the int, ignoring case; for
            // example, 11 matches "11" but not "011". Returns "" when no province matches.
            if( provinces.get(i).getId().equalsIgnoreCase("" + idOfProvince)){
                return provinces.get(i).getName();
            }
        }

        return "";
    }

    public String getCity( int idOfProvince, int idOfCity ){
        List<Province> provinces = getProvinces();
        for( int i=0;i<provinces.size();i++ ){
            // Only cities of a province with the matching id are searched; if that province lacks
            // the city, the scan goes on and ends with "".
            if( provinces.get(i).getId().equalsIgnoreCase("" + idOfProvince)){
                List<City> cities = provinces.get(i).getCityList();
                for( int j=0;j<cities.size();j++){
                    if( cities.get(j).getId().equalsIgnoreCase("" + idOfCity )){
                        return cities.get(j).getName();
                    }
                }
            }
        }

        return "";
    }


    public List<Province> getProvinces() {
        // A new list is built on each call, with no caching between calls.
        List<Province> provinceList = new ArrayList<Province>();
        Province province = null;
        List<City> cityList = null;
        City city = null;
        InputStream in = null;
        XmlPullParser parseProvincesCity = Xml.newPullParser();

        try {
            in = mContext.getResources().getAssets().open(PROVINCES_CITY_XML_FILE);
            parseProvincesCity.setInput(in, "utf-8");
            int eventType = parseProvincesCity.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = parseProvincesCity.getName();
                        // Tag names compare case-insensitively; a province tag starts a new
                        // province and an empty city list, discarding any unfinished one.
                        if (tagName.equalsIgnoreCase(TAG_PROVINCE)) {
                            province = new Province();
                            province.setId(parseProvincesCity.getAttributeValue(null, TAG_ID));
                            province.setName(parseProvincesCity.getAttributeValue(null, TAG_NAME));
                            cityList = new ArrayList<City>();
                        } else if (province != null) {
                            if (tagName.equalsIgnoreCase(TAG_CITY)) {
                                city = new City();
                                city.setId(parseProvincesCity.getAttributeValue(null, TAG_ID));
                                city.setName(parseProvincesCity.getAttributeValue(null, TAG_NAME));
                                cityList.add(city);
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // A province joins the result only at its closing tag, so one cut off by
                        // an error is dropped.
                        if (parseProvincesCity.getName().equalsIgnoreCase(TAG_PROVINCE) && provinceList != null) {
                            province.setCityList(cityList);
                            provinceList.add(province);
                            province = null;
                            cityList = null;
                        }
                        break;
                    default:
                        break;
                }
                eventType = parseProvincesCity.next();
            }
        } catch (XmlPullParserException e) {
            MLog.error("hsj", "ProvinceCityUtil xmlParse: ", e);
        } catch (IOException e) {
            MLog.error("hsj", "ProvinceCityUtil io: ", e);
        } finally {
            // The asset stream is closed in every case; a failure to close is only logged.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    MLog.error("hsj", "ProvinceCityUtil close: ", e);
                }
            }
        }
        return provinceList;
    }
}
