/*
 * Static values shared between screens: MainActivity sets Player_name before opening
 * Activity_Get_Data, and the spinner indexes start at 0.
 */
package com.king.world.game.calories.burn.calculator;

public class MyGlobal_Class {

    public static String Player_name;
    public static String folder_name = ".King";
    public static int Current_spinner_gender = 0;
    public static int Current_spinner_style = 0;
    public static int Current_spinner_bodytype = 0;
    public static int Current_spinner_time = 0;
    public static int Current_spinner_position = 0;
}
