/*
 * Holds app-wide mutable flags, the intent action strings that the notification service and the
 * main activity use to talk to each other, and the notification id.
 */
package com.lorvelor.radio.Constants;

public class Constants {

    public static Boolean FLAG_WHEN_ONCLICK_FAVORITE_BUTTON = false;
    public static Boolean FLAG_CHECK_FAVORITE = false;
    public static Boolean FLAG_CHECK_HISTORY = false;

    /**
     * MAIN_ACTION goes on the intent the notification opens, and the other action strings are what
     * CreateSeviceOfRadio.onStartCommand compares incoming intents against.
     */
    public static String MAIN_ACTION = "Main.action";
    public static String STARTNOTIFICATION_ACTION = "Action.startSendService";
    public static String CLOSENOTIFICATION_ACTION = "Action.stopSendService";
    public static String CLOSENOTIFICATION = "Action.closenotificationbar";


    public static String EXITAPP_ACTION = "Action.TurnoffApp";
    public static String KEY = "Mbprota";



    /**
     * The foreground notification always uses this one id.
     */
    public interface NOTIFICATION_ID {
        public static int NOTIFICATION_SERVICE = 1001;
    }

}
