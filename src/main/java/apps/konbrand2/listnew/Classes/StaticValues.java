/*
 * Process-wide mutable statics that screens share: the package name, the one database helper and
 * the loaded article list, none of them guarded by locks.
 */
package apps.konbrand2.listnew.Classes;

import apps.konbrand2.listnew.DataBaseHelper;

import java.util.ArrayList;

public class StaticValues {
    public static String PACKAGE_NAME;
    public static DataBaseHelper myDbHelper;
    public static ArrayList<Articles> ArticlesList;
}
