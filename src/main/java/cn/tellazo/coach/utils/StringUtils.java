/*
 * Pulls one query-parameter value out of a URL string by plain text splitting.
 */
package cn.tellazo.coach.utils;

public class StringUtils {

    /**
     * Takes the text after the first "?" (or the whole string if there is none), splits it on "&"
     * and returns the first pair that starts with name + "=", without URL-decoding. For example,
     * ("a?x=1&y=2", "y") gives "2", but "xy=3" does not match "y". Returns null for a null or
     * empty url or when nothing matches.
     */
    public static String readValueFromUrlStrByParamName(String url,String name){
        if(url!=null&&url.length()>0){
            String urlStr = url;
            int index = urlStr.indexOf("?");
            if(index>=0){
                urlStr = urlStr.substring(index+1);
            }
            String[] strings = urlStr.split("&");
            String nameSearchStr = name + "=";
            for(String param : strings){
               index = param.indexOf(nameSearchStr);
               if(index ==0){
                   return param.substring(nameSearchStr.length());
               }
            }
        }
        return null;
    }
}
