/*
 * Groups two enums: content activity types and network connection kinds.
 */
package info.allara.telegrambot.common;

public  class Enum {

    public enum ActivityType {
        List,
        HtmlArticle,
        Image,
        ImageList
    }






public enum ConnectionType {
    WIFI,
    MOBILE,
    Active,
    NotConnect;
}

}
