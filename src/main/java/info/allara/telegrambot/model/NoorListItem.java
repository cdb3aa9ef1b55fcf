/*
 * Plain holder for an item title, with one static array of items shared program-wide.
 */
package info.allara.telegrambot.model;

public class NoorListItem {
    public String Title;

    public static NoorListItem[] NoorListItems ;
}
