/*
 * Plain data holder describing one notification through public fields.
 */
package info.allara.telegrambot.model;

public class NotificationEntity {
    /**
     * Dates, times and colours are kept as plain strings, and nothing here checks their format.
     */
    public String StartDate;
    public String EndDate;
    public String StartTime;
    public String EndTime;
    public String BackColor;
    public String ForeColor;
    public String Footer;
    public String Ticker;
    public String Title;
    public String Description;
    public String NotificationID;
    public String Link;
}
